/*
 * Runs one of eight settings actions against a GeneralSettingsFragment, selected by the action
 * code. The actions open the website, open the subscription screen, step the saved body weight
 * down or up, switch the weight unit to kilograms or pounds, show the reminder time picker, and
 * share the app. The two weight steppers save through Weight.save, then rewrite the weight row's
 * text and ask the list adapter to redraw only that row.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

import app.billing.Row;
import app.billing.RowStepper;
import app.model.Weight;
import app.model.WeightUnit;
import app.settings.general.GeneralSettingsFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsFragmentAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    public SettingsFragmentAction(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        int i = this.action;
        if (i == 0) {
            Fragment fragment = (GeneralSettingsFragment) this.target;
            // An ACTION_VIEW intent with a web URI lets the system pick a browser to show the
            // site.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://fitapp.example"));
            fragment.startActivity(intent);
            return Unit.INSTANCE;
        } else if (i == 1) {
            Fragment fragment2 = (GeneralSettingsFragment) this.target;
            Context context = fragment2.requireContext();
            Intent intent = new Intent(context, SubscriptionActivity.class);
            // Starts the subscription screen through the fragment's host, expecting a result
            // A detached fragment has no host, so it throws IllegalStateException instead of
            // launching.
            // Request code 100 lets the fragment match the result when the subscription screen
            // closes.
            fragment2.startActivityForResult(intent, 100);
            return Unit.INSTANCE;
        } else if (i == 2) {
            // 60 is the weight saved when the stored weight is 0.
            int weightValue = 60;
            // A stored weight of 0 is treated as unset, so the first decrement saves 60 instead of
            // stepping down.
            if (GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target).weight == 0) {
                Weight userWeight = GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target);
                Context context = ((GeneralSettingsFragment) this.target).requireContext();
                Weight.save(userWeight, context, weightValue, (WeightUnit) null, 4);
            } else if (Weight.getDisplayWeight(GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target), false, 1) > 10) {
                Weight userWeight2 = GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target);
                Context context2 = ((GeneralSettingsFragment) this.target).requireContext();
                weightValue = Weight.getDisplayWeight(GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target), false, 1) - 1;
                Weight.save(userWeight2, context2, weightValue, (WeightUnit) null, 4);
            }
            // The row text is refreshed from the stored weight even when nothing was saved.
            GeneralSettingsFragment.getRowWeight((GeneralSettingsFragment) this.target).setValue(Weight.formatWeight(GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target), false, 1));
            GeneralSettingsFragment fragment = (GeneralSettingsFragment) this.target;
            RecyclerView.Adapter<?> adapter = fragment.adapter;
            // adapter and rowWeight are lateinit properties, and reading either before it is set
            // throws UninitializedPropertyAccessException naming it.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList<Row> rows = fragment.rows;
            RowStepper rowWeight = fragment.rowWeight;
            if (rowWeight == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rowWeight");
                throw null;
            }
            // Passing a payload to notifyItemChanged requests a partial rebind of only the weight
            // row's position, not a full redraw.
            adapter.notifyItemChanged(rows.indexOf(rowWeight), Unit.INSTANCE);
            return Unit.INSTANCE;
        } else if (i == 3) {
            // An unset weight of 0 becomes 60; otherwise the displayed value rises by one, for
            // example from 70 to 71.
            int newWeight = GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target).weight != 0
                    ? Weight.getDisplayWeight(GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target), false, 1) + 1 : 60;
            Weight userWeight3 = GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target);
            Context context3 = ((GeneralSettingsFragment) this.target).requireContext();
            // Unlike the decrement, this path always saves before refreshing the row.
            Weight.save(userWeight3, context3, newWeight, (WeightUnit) null, 4);
            GeneralSettingsFragment.getRowWeight((GeneralSettingsFragment) this.target).setValue(Weight.formatWeight(GeneralSettingsFragment.getUserWeight((GeneralSettingsFragment) this.target), false, 1));
            GeneralSettingsFragment fragment3 = (GeneralSettingsFragment) this.target;
            RecyclerView.Adapter<?> adapter2 = fragment3.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList<Row> rows2 = fragment3.rows;
            RowStepper rowWeight2 = fragment3.rowWeight;
            if (rowWeight2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rowWeight");
                throw null;
            }
            adapter2.notifyItemChanged(rows2.indexOf(rowWeight2), Unit.INSTANCE);
            return Unit.INSTANCE;
        } else if (i == 4) {
            // Codes 4 and 5 hand the chosen unit to the fragment's refreshWeightUnits helper.
            GeneralSettingsFragment.refreshWeightUnits((GeneralSettingsFragment) this.target, WeightUnit.KILOGRAM);
            return Unit.INSTANCE;
        } else if (i == 5) {
            GeneralSettingsFragment.refreshWeightUnits((GeneralSettingsFragment) this.target, WeightUnit.POUND);
            return Unit.INSTANCE;
        } else if (i == 6) {
            // The picker opens only when the reminder flag written by SettingsToggleAction is on,
            // and the flag defaults to off.
            if (((GeneralSettingsFragment) this.target).getPreferences().getBoolean("sp_reminder_enabled", false)) {
                GeneralSettingsFragment.showTimePicker((GeneralSettingsFragment) this.target);
            }
            return Unit.INSTANCE;
        } else if (i == 7) {
            Intent intent2 = new Intent();
            // A plain-text SEND intent carrying the app's store link is shown through a chooser
            // with no title.
            intent2.setAction("android.intent.action.SEND");
            intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.fitapp");
            intent2.setType("text/plain");
            ((GeneralSettingsFragment) this.target).startActivity(Intent.createChooser(intent2, (CharSequence) null));
            return Unit.INSTANCE;
        } else {
            // Codes beyond 7 throw NullPointerException.
            throw null;
        }
    }
}
