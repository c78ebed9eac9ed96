package fr.ralvonix.qoach.view.program.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import app.ResourceIds;
import app.billing.BaseActivity;
import app.model2.Program;
import app.program.details.ProgramDetailsFragment;
import app.viewmodel.ItemViewModel;

import com.google.android.material.textview.MaterialTextView;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.ButtonView;

import s.m.d.q_2;
import s.m.d.y_2;
import s.p.c0_2;
import s.p.e0;
import s.p.i0;

import unnamed.ProgramActionClickListener;

import y.o.b.a;

import java.util.HashMap;

/**
 * The activity that handles the display of a [Program]
 */
public final class ProgramDetailsActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Key shared by createIntent and onCreate. Both must use this constant or the program id is
     * never read back.
     */
    private static final String  INTENT_PROGRAM_ID = "INTENT_PROGRAM_ID";

    public final y.c<ItemViewModel> viewModel;

    /**
     * Stays null when the intent has no program id. The title then gets null text and the fragment
     * is given a null program.
     */
    public Program program;

    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(R.layout.activity_program_details);

        String program_id;

        if ((program_id = getIntent().getStringExtra(INTENT_PROGRAM_ID)) != null){
            program  = this.viewModel.getValue().findById(program_id);;
        }

        this.v((Toolbar) this.findCachedViewById(ResourceIds.programDetailsToolbar));
        s.b.k.a actionBar = this.s();
        if(actionBar != null) {
            actionBar.m(true);
        }
        s.b.k.a actionBar2 = this.s();
        if(actionBar2 != null) {
            actionBar2.n(true);
        }
        s.b.k.a actionBar3 = this.s();
        if(actionBar3 != null) {
            actionBar3.p("");
        }
        TextView programDetailsTitle = (MaterialTextView) findCachedViewById(ResourceIds.programDetailsTitle);
        programDetailsTitle.setText((program !=null)? program.getTitle():null);

        ((ButtonView)findCachedViewById(ResourceIds.programDetailsSelectProgram)).setOnClickListener(new ProgramActionClickListener(0, this));

        // The program is handed to the fragment before it is added, whatever the lookup returned,
        // null included.
        ProgramDetailsFragment detailsFragment = new ProgramDetailsFragment();
        detailsFragment.setProgram(program);

        (findCachedViewById(ResourceIds.programDetailsReset)).setOnClickListener(new ProgramActionClickListener(1, detailsFragment));

        q_2 manager = this.n();

        y_2 transaction = new s.m.d.a(manager);
        transaction.d(R.id.programDetailsFragmentContainerView, detailsFragment, "program_details", 1);
        transaction.c();
    }

    /**
     * Each view is looked up once per id and then kept. A null result is stored too, but it reads
     * as a miss, so that id is looked up again on the next call.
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

        public Companion(y.o.c.f marker) {
        }

        /**
         * programId is the only extra onCreate reads. Passing null opens the screen without a
         * program.
         */
        public final Intent createIntent(Context context, String programId) {
            Intent intent = (new Intent(context, ProgramDetailsActivity.class)).putExtra(INTENT_PROGRAM_ID, programId);
            return intent;
        }


    }

    /**
     * Holds only the activity, so nothing is read from it until a() is called.
     */
    private static final class ViewModelStoreProvider extends y.o.c.i implements a<i0> {
        private final ComponentActivity activity;

        @Override
        public i0 a() {
            i0 store =  this.activity.h();
            return store;
        }

        public ViewModelStoreProvider(ComponentActivity activity){
            super(0);
            this.activity = activity;
        }

    }

    private static final class ViewModelFactoryProvider extends y.o.c.i implements a<e0> {
        private final ComponentActivity activity;

        @Override
        public e0 a() {
            e0 factory = this.activity.k();
            return factory;
        }

        public ViewModelFactoryProvider(ComponentActivity activity){
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Both providers capture this activity. Nothing is fetched from it while it is being
     * constructed.
     */
    public ProgramDetailsActivity() {
        ViewModelStoreProvider viewModelStoreProvider= new ViewModelStoreProvider(this);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);

        this.viewModel = new c0_2<>(y.o.c.q_2.a(ItemViewModel.class), viewModelStoreProvider,
                viewModelFactoryProvider);
    }


}
