package app.program.details;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.billing.DividerItemDecoration;
import app.billing.PrefsFragment;
import app.billing.Row;
import app.billing.RowAdapter;
import app.data.repository.ProgramRepository;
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

import q.a.t0;

import s.m.d.m0;
import s.p.c0_2;
import s.t.e.r_2;
import s.x.m;

import app.data.d0;
import app.data.y_2;

import y.c;

/**
 * Fragment for displaying program details
 */
public final class ProgramDetailsFragment extends PrefsFragment {
    public WorkoutRowAdapter adapter;
    public Boolean resetRequested;
    public boolean viewCreated;
    public int itemCount;
    public final c viewModelLazy;
    public ArrayList<Row> items;
    public boolean resetMode;
    public Program program;
    public HashMap viewCache;

    public ProgramDetailsFragment() {
        // The view model is resolved lazily from this fragment's own store.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        y.r.b viewModelClass = y.o.c.q_2.a(ItemViewModel.class);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(fragmentProvider);
        m0 factoryProducer = new m0(this);
        viewModelLazy = new c0_2<>(viewModelClass, storeProducer, factoryProducer);
        items = new ArrayList<>();
    }

    public final ItemViewModel getViewModel() {
        return (ItemViewModel) viewModelLazy.getValue();
    }

    /**
     * The layout switch happens at once. Rows reload here only once the view exists; before that,
     * onViewCreated loads them. A null program leaves reset mode.
     */
    public final void setProgram(Program program) {
        this.program = program;
        applyResetLayout(program != null ? program.hasResetLayout() : false);
        if (this.viewCreated) {
            loadItems();
        }
    }

    public final void applyResetLayout(boolean resetLayout) {
        // Only switch the layout when the reset status changes
        if (this.resetMode != resetLayout) {
            // resetMode is updated even when the host is some other activity. A later call with
            // the same value will then not animate.
            this.resetMode = resetLayout;

            // Animate changes if the parent activity is the program details screen
            s.m.d.e hostActivity = getActivity();
            if (hostActivity != null && hostActivity instanceof ProgramDetailsActivity) {
                ProgramDetailsActivity activity = (ProgramDetailsActivity) hostActivity;
                boolean resetLayout1 = this.resetMode;
                s.g.c.e constraintSet = new s.g.c.e();
                constraintSet.c(activity, resetLayout1 ? R.layout.activity_program_details_reset : R.layout.activity_program_details);
                m.a((ConstraintLayout) activity.findCachedViewById(ResourceIds.programDetailsContainer), null);
                ConstraintLayout container = (ConstraintLayout) activity.findCachedViewById(ResourceIds.programDetailsContainer);
                // The constraints loaded from the chosen layout are applied to the live container
                // before it is laid out again.
                constraintSet.b(container, true);
                container.setConstraintSet(null);
                container.requestLayout();
            }
        }
    }

    /**
     * Marks the program modified, writes it, then, when saveExercises is set, rewrites the
     * exercise list. Needs onViewCreated to have run first, because the exercise pass reads
     * this.adapter.
     */
    public final void saveProgram(final boolean saveExercises) {
        c0.a.a.a("updateProgram");
        Program program = this.program;
        if (program != null) {
            program.setHasBeenModified(true);
        }
        // Each of the two writes re-reads this.program and repeats the realm check on its own. A
        // null program makes both writes do nothing.
        Program program2 = this.program;
        if (program2 != null) {
            ItemViewModel viewModel = getViewModel();
            w.d.a baseRealm = viewModel.realm;
            if (!baseRealm.l()) {
                y_2 realm = viewModel.realm;
                ProgramRepository repository = u.d.d.o.q_2.L1(realm);
                c0.a.a.a("createOrUpdateProgram: " + program2);
                repository.realm.a();
                repository.realm.F(program2);
                repository.realm.d();
            }
        }

        if (saveExercises) {
            ArrayList exercisesList = new ArrayList<>();
            RowAdapter rowAdapter = this.adapter;
            // Indices follow the current row order, so a dragged order is kept. Non-exercise rows
            // are skipped and do not use up an index. For example, three exercise rows get indices
            // 0, 1 and 2.
            Iterator<? extends Row> iterator = rowAdapter.rows.iterator();
            int exerciseIndex = 0;
            while (iterator.hasNext()) {
                Row item = iterator.next();
                if (item instanceof ExerciseRow) {
                    ProgramExercise programExercise = ((ExerciseRow) item).programExercise;
                    programExercise.setIndex(exerciseIndex);
                    exercisesList.add(programExercise);
                    exerciseIndex++;
                }
            }

            Program program3 = this.program;
            if (program3 != null) {
                ItemViewModel viewModel = getViewModel();
                w.d.a baseRealm = viewModel.realm;
                if (!baseRealm.l()) {
                    y_2 realm = viewModel.realm;
                    ProgramRepository repository = u.d.d.o.q_2.L1(realm);
                    repository.realm.a();
                    // Replace the stored exercises with the reordered list
                    Program storedProgram = repository.getProgramById(program3.getId());
                    if (storedProgram != null) {
                        d0 storedExercises = storedProgram.getExercises();
                        if (storedExercises != null) {
                            storedExercises.n();
                        }
                    }

                    // The live program's list is replaced only after the stored copy has been
                    // handled. Otherwise the cleared list would be the one the repository works
                    // on.
                    program3.getExercises().clear();
                    program3.getExercises().addAll(exercisesList);
                    repository.realm.F(program3);
                    repository.realm.d();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be returned once a new view
        // is created.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before anything else so that a later setProgram call knows it may reload rows.
        this.viewCreated = true;
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        ((RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView decoratedView = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        Context context = requireContext();
        List dividerPositions = u.d.d.o.q_2.j1(new Integer[]{6, 1});
        decoratedView.g(new DividerItemDecoration(context, 1, false, dividerPositions, false));
        // The adapter wraps this same list instance. loadItems clears it and UpdateUiCoroutine
        // refills it, so the adapter must be notified after each refill.
        ArrayList<Row> rows = this.items;
        this.adapter = new WorkoutRowAdapter(rows);
        RecyclerView adapterView = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        WorkoutRowAdapter workoutRowAdapter = this.adapter;
        adapterView.setAdapter(workoutRowAdapter);
        ProgramItemTouchCallback callback = new ProgramItemTouchCallback(this);
        r_2 touchHelper = new r_2(callback);
        RecyclerView rv = (RecyclerView) findCachedView(ResourceIds.programDetailsRecyclerView);
        // Attach the touch helper to the list, detaching it from any previous one
        RecyclerView attachedView = touchHelper.r;
        // Nothing changes when the helper is already attached to this list.
        if (attachedView != rv) {
            if (attachedView != null) {
                attachedView.f0(touchHelper);
                RecyclerView previousView = touchHelper.r;
                RecyclerView.q_2 touchListener = touchHelper.B;
                previousView.v.remove(touchListener);
                if (previousView.w == touchListener) {
                    previousView.w = null;
                }
                List<RecyclerView.o> attachListeners = touchHelper.r.I;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                for (int i = touchHelper.p.size() - 1; i >= 0; i--) {
                    r_2.f recoverAnimation = touchHelper.p.get(0);
                    touchHelper.m_2.a(recoverAnimation.e);
                }
                touchHelper.p.clear();
                touchHelper.x = null;
                touchHelper.y_3 = -1;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                r_2.e gestureListener = touchHelper.A;
                if (gestureListener != null) {
                    gestureListener.g = false;
                    touchHelper.A = null;
                }
                if (touchHelper.z != null) {
                    touchHelper.z = null;
                }
            }
            // Drag thresholds and touch slop come from the list's own resources and context.
            touchHelper.r = rv;
            if (rv != null) {
                Resources resources = rv.getResources();
                touchHelper.f = resources.getDimension(s.t.b.item_touch_helper_swipe_escape_velocity);
                touchHelper.g = resources.getDimension(s.t.b.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.g(touchHelper);
                RecyclerView listenerView = touchHelper.r;
                RecyclerView.q_2 touchListener = touchHelper.B;
                listenerView.v.add(touchListener);
                RecyclerView stateView = touchHelper.r;
                if (stateView.I == null) {
                    stateView.I = new ArrayList<>();
                }
                stateView.I.add(touchHelper);
                touchHelper.A = touchHelper.new e();
                Context gestureContext = touchHelper.r.getContext();
                r_2.e gestureListener = touchHelper.A;
                touchHelper.z = new s.i.l.d(gestureContext, gestureListener);
            }
        }
        // Covers setProgram having been called before the view existed.
        if (this.program != null) {
            this.loadItems();
        }
    }

    /**
     * Caches lookups by id for the current view. It returns null when there is no view. A missing
     * id is stored as null and looked up again on the next call.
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

    /**
     * The list is emptied at once. It stays empty or partly filled until ViewRefreshCoroutine
     * notifies the adapter.
     */
    public final void loadItems() {
        this.items.clear();
        u.d.d.o.q_2.g1(t0.g, null, null, new UpdateUiCoroutine(this, null), 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_details, container, false);
    }

    @Override
    public void refresh() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

}
