/*
 * Lists the enabled programs from ItemViewModel in a RecyclerView and preselects one. programs
 * holds the enabled Program objects, adapterItems holds one ProgramRow for each of them, and
 * updateAdapter rebuilds the rows from programs and notifies the adapter. reload refills programs
 * later. onCreate finds the index of the program whose id matches the
 * INTENT_DEFAULT_SELECTED_PROGRAM extra, or uses 0 when there is no extra, stores that program's
 * id, and launches SelectProgramDelay with the index. A result with request code 101 and RESULT_OK
 * closes the screen.
 */
package fr.ralvonix.qoach.view.program.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.billing.BaseActivity;
import app.billing.Row;
import app.model2.Program;
import app.program.adapter.ProgramAdapter;
import app.program.adapter.ProgramRow;
import app.program.select.ProgramSelectionHandler;
import app.program.select.SelectProgramDelay;
import app.viewmodel.ItemViewModel;

import com.google.android.material.textview.MaterialTextView;

import fr.ralvonix.qoach.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * An activity representing a list of Programs.
 */

public final class SelectProgramActivity extends BaseActivity {


    public static final Companion Companion = new Companion(null);

    public HashMap viewCache;
    /**
     * Holds only programs whose getEnabled() is true; onCreate and reload both clear it before
     * refilling.
     */
    public ArrayList<Program> programs = new ArrayList<>();
    /**
     * Passed to ProgramAdapter in onCreate; updateAdapter clears and refills this same list in
     * place and then notifies the adapter.
     */
    public final ArrayList<Row> adapterItems = new ArrayList<>();
    /**
     * Resolved on the first getValue() in onCreate, using the activity's ViewModelStore and
     * default factory.
     */
    public final Lazy<ItemViewModel> viewModel = new ViewModelLazy<ItemViewModel>(Reflection.getOrCreateKotlinClass(ItemViewModel.class),
            new ViewModelStoreProvider(this),new ViewModelFactoryProvider(this));
    public ProgramAdapter adapter;
    /**
     * Stays "" when the list is empty or the requested id is not found.
     */
    public String selectedProgramId = "";

    @Override
    public void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);
        this.setContentView(R.layout.activity_select_program);

        this.programs.clear();
        // The results are untyped, so each item is cast to Program before its enabled flag is
        // checked.
        Iterable results = ItemViewModel.copyResults(viewModel.getValue(), false, 1);
        ArrayList<Program> selectablePrograms = new ArrayList<>();
        for (Object item : results) {
            if (((Program) item).getEnabled()) {
                selectablePrograms.add((Program) item);
            }
        }
        this.programs.addAll(selectablePrograms);

        // At this point adapter is still null, so only the rows are built and no notify happens;
        // the adapter created below starts with them already filled.
        this.updateAdapter();

        this.setSupportActionBar((Toolbar)this.findCachedViewById(ResourceIds.selectProgramToolbar));

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null){
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar3 = this.getSupportActionBar();
        if (actionBar3 != null){
            actionBar3.setTitle("");
        }
        this.adapter = new ProgramAdapter(this.adapterItems);
        this.adapter.onProgramSelected = new ProgramSelectionHandler(this);

        RecyclerView view = (RecyclerView) findCachedViewById(ResourceIds.selectProgramRecyclerView);


        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        // The item size does not depend on the adapter contents, which lets RecyclerView skip
        // relayout of itself when rows change.
        view.setHasFixedSize(true);
        view.setAdapter(adapter);

        /* Nullable, so the case where no default program is given is handled below */
        String default_selected_program = this.getIntent().getStringExtra("INTENT_DEFAULT_SELECTED_PROGRAM");
        // 0 selects the first program when no default id is given; -1 means a default id was given
        // but not found.
        int newIndex = 0;
        if(default_selected_program != null){
            Iterator iterator = this.programs.iterator();

            while(true){
                if (!iterator.hasNext()) {
                    // Reached after every program has been checked without a match, e.g. ids [a,
                    // b] and extra "z" give -1.
                    newIndex = -1;
                    break;
                }
                // For example, ids [a, b, c] and extra "b": a fails and newIndex becomes 1, then b
                // matches and the loop stops with newIndex 1.
                if (Objects.equals(((Program)iterator.next()).getId(), default_selected_program)) break;
                ++newIndex;
            }
        }
        // Without this emptiness check, an empty list with no extra would leave newIndex 0 and
        // get(0) would throw IndexOutOfBoundsException.
        if(!this.programs.isEmpty() && newIndex != -1){
            this.selectedProgramId = this.programs.get(newIndex).getId();
        }

        if (newIndex != -1){
            // Runs on the main dispatcher in GlobalScope, receiving this activity and the chosen
            // index.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SelectProgramDelay(this, newIndex));
        }

        ((MaterialTextView)this.findCachedViewById(ResourceIds.selectProgramTitle)).setText(R.string.select_program_title);
        TextView view_2 = ((MaterialTextView)this.findCachedViewById
                (ResourceIds.selectProgramTitle));
        // 17 is Gravity.CENTER, which centres the title both horizontally and vertically.
        view_2.setGravity(17);
        // The adapter exists now, so this call also runs notifyDataSetChanged.
        this.updateAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other request code or result code leaves the screen open.
        if (requestCode == 101 && resultCode == -1) {
            this.finish();
        }

    }

    /* Reads the selectable programs again, for a program that needed an update. */
    public final void reload() {
        // selectedProgramId is not touched here, so it can keep an id that is no longer listed.
        this.programs.clear();
        for (Program program : viewModel.getValue().copyResults()) {
            if (program.getEnabled()) {
                this.programs.add(program);
            }
        }
        this.updateAdapter();
    }

    /* Rebuilds the adapter rows from the current programs and notifies the adapter. */
    public final void updateAdapter() {
        this.adapterItems.clear();
        Iterator iterator = this.programs.iterator();

        while(iterator.hasNext()) {
            Program element = (Program)iterator.next();
            ArrayList items = this.adapterItems;
            ProgramRow row = new ProgramRow(element);
            items.add(row);
        }

        // Null until onCreate creates the adapter, so calls made before then only rebuild the
        // rows.
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same memoising lookup as in the details screen: a null result is stored but looked up again
     * on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view ==null){
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion{

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Gives ViewModelLazy the activity's ViewModelStore, read only when invoke() runs.
     */
    private static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        private final ComponentActivity activity;

        @Override
        public ViewModelStore invoke() {
            ViewModelStore store =  this.activity.getViewModelStore();
            return store;
        }

        public ViewModelStoreProvider(ComponentActivity activity){
            super(0);
            this.activity = activity;
        }

    }

    /**
     * Gives ViewModelLazy the activity's default factory, read only when invoke() runs.
     */
    private static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        private final ComponentActivity activity;

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            return factory;
        }

        public ViewModelFactoryProvider(ComponentActivity activity){
            super(0);
            this.activity = activity;
        }
    }




}
