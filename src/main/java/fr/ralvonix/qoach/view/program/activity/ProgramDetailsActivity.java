/*
 * Shows a single program whose id arrives in the launching Intent. Companion.createIntent puts the
 * id into the Intent, and onCreate reads it back and looks the program up through an ItemViewModel
 * that is created on first use. onCreate then sets up the toolbar and title, connects the select
 * and reset buttons to ProgramActionClickListener, and attaches a ProgramDetailsFragment before
 * passing it the program. View lookups go through findCachedViewById, which stores each result in
 * a HashMap keyed by view id.
 */
package fr.ralvonix.qoach.view.program.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.ResourceIds;
import app.billing.BaseActivity;
import app.model2.Program;
import app.program.details.ProgramDetailsFragment;
import app.viewmodel.ItemViewModel;

import com.google.android.material.textview.MaterialTextView;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.ButtonView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import unnamed.ProgramActionClickListener;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

/**
 * The activity that handles the display of a [Program]
 */
public final class ProgramDetailsActivity extends BaseActivity {

    /**
     * Built with a null marker; its createIntent is how callers start this screen.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Extra key used both by Companion.createIntent to write the id and by onCreate to read it, so
     * the two always agree.
     */
    private static final String  INTENT_PROGRAM_ID = "INTENT_PROGRAM_ID";

    /**
     * ViewModelLazy asks the two providers for the store and the factory only on the first
     * getValue(), which happens in onCreate once the activity is attached and its ViewModelStore
     * can be read.
     */
    public final Lazy<ItemViewModel> viewModel;

    /**
     * Stays null when the Intent carries no program id; the title and the fragment then receive
     * null.
     */
    public Program program;

    /**
     * Created on the first findCachedViewById call.
     */
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(R.layout.activity_program_details);

        String program_id;

        // Assignment inside the condition: the lookup runs only when the extra is present.
        if ((program_id = getIntent().getStringExtra(INTENT_PROGRAM_ID)) != null){
            program  = this.viewModel.getValue().findById(program_id);;
        }

        // The toolbar must become the support action bar first, otherwise the three
        // getSupportActionBar calls below would not configure it; each call is null-checked on its
        // own.
        this.setSupportActionBar((Toolbar) this.findCachedViewById(ResourceIds.programDetailsToolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = this.getSupportActionBar();
        if(actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar3 = this.getSupportActionBar();
        if(actionBar3 != null) {
            // An empty title hides the default activity label, since the program name is shown in
            // its own text view instead.
            actionBar3.setTitle("");
        }
        TextView programDetailsTitle = (MaterialTextView) findCachedViewById(ResourceIds.programDetailsTitle);
        // With no program, setText(null) leaves the title empty instead of throwing.
        programDetailsTitle.setText((program !=null)? program.getDisplayName(this):null);

        ((ButtonView)findCachedViewById(ResourceIds.programDetailsSelectProgram)).setOnClickListener(new ProgramActionClickListener(0, this));

        // Created before the reset listener so that listener can hold this same instance.
        ProgramDetailsFragment detailsFragment = new ProgramDetailsFragment();

        (findCachedViewById(ResourceIds.programDetailsReset)).setOnClickListener(new ProgramActionClickListener(1, detailsFragment));

        FragmentManager manager = this.getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.programDetailsFragmentContainerView, detailsFragment, "program_details");
        // commitNow attaches the fragment synchronously, whereas commit() would queue the
        // transaction and the fragment would not yet be attached on the next line.
        transaction.commitNow();
        // The program is handed to the fragment once it is attached, so a modified program
        // switches to the reset layout.
        detailsFragment.setProgram(program);
    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored view. A stored null reads back as null, so a missing view is looked up again on every
     * call.
     */
    public View findCachedViewById(int id){
        if (this.viewCache == null){
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null){
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }



    public static final class Companion{

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * For example, createIntent(context, "p1") returns an Intent for this activity carrying
         * INTENT_PROGRAM_ID = "p1".
         */
        public final Intent createIntent(Context context, String programId) {
            Intent intent = (new Intent(context, ProgramDetailsActivity.class)).putExtra(INTENT_PROGRAM_ID, programId);
            return intent;
        }


    }

    /**
     * Holds only the activity, so nothing is read from it until invoke() is called.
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
     * Hands ViewModelLazy the activity's default factory only when invoke() is called.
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

    /**
     * The providers capture this but read nothing from it yet, so building the lazy here in the
     * constructor is fine.
     */
    public ProgramDetailsActivity() {
        ViewModelStoreProvider viewModelStoreProvider= new ViewModelStoreProvider(this);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);

        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ItemViewModel.class), viewModelStoreProvider,
                viewModelFactoryProvider);
    }


}
