/*
 * Shows one workout program as a list of rows and writes each user change back to the Realm
 * database. setProgram stores the program, and once onViewCreated has built the list, adapter and
 * drag helper, loadItems clears the rows and launches UpdateUiCoroutine to refill them. Row
 * callbacks and the drag helper call applyResetLayout(true) and saveProgram, which persists the
 * program and, on request, the exercise order taken from the adapter rows. The view model is
 * looked up lazily in the fragment's own store.
 */
package app.program.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.ResourceIds;
import app.billing.ViewTypeDividerItemDecoration;
import app.billing.PrefsFragment;
import app.billing.Row;
import app.billing.RowAdapter;
import app.data.repository.ProgramRepository;
import app.data.repository.Repositories;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.program.adapter.ExerciseRow;
import app.program.adapter.WorkoutRowAdapter;
import app.viewmodel.ItemViewModel;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.view.program.activity.ProgramDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import timber.log.Timber;

/**
 * Fragment for displaying program details
 */
public final class ProgramDetailsFragment extends PrefsFragment {
    /**
     * Set only in onViewCreated; saveProgram(true) reads its rows, so it must not run before the
     * view exists.
     */
    public WorkoutRowAdapter adapter;
    public Boolean resetRequested;
    /**
     * setProgram reloads rows at once only when this is true; otherwise onViewCreated loads them.
     */
    public boolean viewCreated;
    /**
     * Index of the first exercise row, written by UpdateUiCoroutine.
     */
    public int itemCount;
    public final Lazy viewModelLazy;
    /**
     * Row list handed to the adapter and filled by UpdateUiCoroutine; the drag callback swaps
     * entries in it.
     */
    public ArrayList<Row> items;
    public boolean resetMode;
    public Program program;
    public HashMap viewCache;

    public ProgramDetailsFragment() {
        // The view model is scoped to this fragment: the store producer asks FragmentProvider for
        // the owner, which is this fragment, and the factory is the fragment's default one.
        // Nothing is created until getViewModel first reads the lazy value.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(fragmentProvider);
        Function0<ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
        viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
        items = new ArrayList<>();
    }

    public final ItemViewModel getViewModel() {
        return (ItemViewModel) viewModelLazy.getValue();
    }

    public final void setProgram(Program program) {
        this.program = program;
        // A null program counts as unmodified, so the normal layout is chosen.
        applyResetLayout(program != null ? program.getHasBeenModified() : false);
        if (this.viewCreated) {
            loadItems();
        }
    }

    public final void applyResetLayout(boolean resetLayout) {
        // Only switch the layout when the reset status changes
        if (this.resetMode != resetLayout) {
            this.resetMode = resetLayout;

            // Animate changes if the parent activity is the program details screen
            FragmentActivity hostActivity = getActivity();
            // resetMode changes even when another activity hosts the fragment, so a later call
            // with the same value does not animate. Example: with resetMode false,
            // applyResetLayout(true) inside ProgramDetailsActivity swaps to the reset layout, and
            // a second applyResetLayout(true) does nothing.
            if (hostActivity != null && hostActivity instanceof ProgramDetailsActivity) {
                ProgramDetailsActivity activity = (ProgramDetailsActivity) hostActivity;
                boolean resetLayout1 = this.resetMode;
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(activity, resetLayout1 ? R.layout.activity_program_details_reset : R.layout.activity_program_details);
                // The delayed transition must begin before the constraint set is applied so that
                // the switch between the two layouts is animated.
                TransitionManager.beginDelayedTransition((ConstraintLayout) activity.findCachedViewById(ResourceIds.programDetailsContainer), null);
                ConstraintLayout container = (ConstraintLayout) activity.findCachedViewById(ResourceIds.programDetailsContainer);
                constraintSet.applyTo(container);
            }
        }
    }

    /**
     * Persists the displayed program in up to two Realm transactions, each skipped when there is
     * no program or the view model's realm is closed. The first marks the program modified and
     * copies it. With saveExercises, the second rebuilds its exercise list from the adapter rows
     * in display order.
     */
    public final void saveProgram(final boolean saveExercises) {
        Timber.d("updateProgram");
        Program program = this.program;
        if (program != null) {
            // setProgram reads this flag to pick the reset layout when the program is shown again.
            program.setHasBeenModified(true);
        }
        Program program2 = this.program;
        if (program2 != null) {
            ItemViewModel viewModel = getViewModel();
            BaseRealm baseRealm = viewModel.realm;
            if (!baseRealm.isClosed()) {
                Realm realm = viewModel.realm;
                ProgramRepository repository = Repositories.programRepository(realm);
                Timber.d("createOrUpdateProgram: " + program2);
                repository.realmDb.beginTransaction();
                repository.realmDb.copyToRealmOrUpdate(program2);
                repository.realmDb.commitTransaction();
            }
        }

        if (saveExercises) {
            ArrayList exercisesList = new ArrayList<>();
            RowAdapter rowAdapter = this.adapter;
            Iterator<? extends Row> iterator = rowAdapter.rows.iterator();
            // Order values count exercise rows only: rows [title, A, B, C] give A 0, B 1 and C 2,
            // and header rows add nothing.
            int exerciseIndex = 0;
            while (iterator.hasNext()) {
                Row item = iterator.next();
                if (item instanceof ExerciseRow) {
                    ProgramExercise programExercise = ((ExerciseRow) item).programExercise;
                    programExercise.setOrder(exerciseIndex);
                    exercisesList.add(programExercise);
                    exerciseIndex++;
                }
            }

            Program program3 = this.program;
            if (program3 != null) {
                ItemViewModel viewModel = getViewModel();
                BaseRealm baseRealm = viewModel.realm;
                if (!baseRealm.isClosed()) {
                    Realm realm = viewModel.realm;
                    ProgramRepository repository = Repositories.programRepository(realm);
                    repository.realmDb.beginTransaction();
                    // Replace the stored exercises with the reordered list
                    Program storedProgram = repository.getProgramById(program3.getId());
                    if (storedProgram != null) {
                        RealmList storedExercises = storedProgram.getExercises();
                        if (storedExercises != null) {
                            storedExercises.deleteAllFromRealm();
                        }
                    }

                    // exercisesList was collected before this clear, so clearing the program's own
                    // list does not lose the entries added back next.
                    program3.getExercises().clear();
                    program3.getExercises().addAll(exercisesList);
                    repository.realmDb.copyToRealmOrUpdate(program3);
                    repository.realmDb.commitTransaction();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        // Cached views belong to the destroyed view hierarchy; clearing the cache makes
        // findCachedView look them up again in the next one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.viewCreated = true;
        // Called only for its check: it throws IllegalStateException if the fragment is not
        // attached.
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        ((RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView decoratedView = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        Context context = requireContext();
        List dividerPositions = CollectionsKt.listOf(new Integer[]{6, 1});
        decoratedView.addItemDecoration(new ViewTypeDividerItemDecoration(context, DividerItemDecoration.VERTICAL, false, dividerPositions, false));
        ArrayList<Row> rows = this.items;
        // The adapter is built from this fragment's items list, which loadItems refills.
        this.adapter = new WorkoutRowAdapter(rows);
        RecyclerView adapterView = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        WorkoutRowAdapter workoutRowAdapter = this.adapter;
        adapterView.setAdapter(workoutRowAdapter);
        ProgramItemTouchCallback callback = new ProgramItemTouchCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        RecyclerView rv = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        // Attach the touch helper to the list, detaching it from any previous one
        touchHelper.attachToRecyclerView(rv);
        // If setProgram ran before the view existed, its rows are loaded here.
        if (this.program != null) {
            this.loadItems();
        }
    }

    /**
     * Finds views under the fragment's root by id and remembers each result in viewCache. When the
     * fragment has no view it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final ItemViewModel viewModelOf(ProgramDetailsFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void updateResetLayout(ProgramDetailsFragment fragment, boolean reset) {
        fragment.applyResetLayout(reset);
    }

    public final void loadItems() {
        // Clearing first drops the old rows, and the coroutine then appends the new ones. With an
        // empty context it runs on the default dispatcher and passes the adapter refresh to the
        // main thread.
        this.items.clear();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUiCoroutine(this, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_details, container, false);
    }

    @Override
    public void refresh() {
        // Drops cached views so that they are looked up again.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
