package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.audio.PrefsProvider;
import kotlin.jvm.internal.Intrinsics;

public class PrefsFragment extends Fragment {

    public SharedPreferences prefs;

    /**
     * Valid only after onCreate has assigned prefs; before that this method never returns normally.
     */
    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.prefs = PrefsProvider.getPreferences(context);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs on every onResume call; the base version does nothing, so subclasses may override
        // it.
        this.refresh();
    }

    public void refresh() {
    }
}
