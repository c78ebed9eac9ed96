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
     * Valid only after J has assigned prefs; before that this method never returns normally.
     */
    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.l("sharedPreferences");
        throw null;
    }

    @Override
    public void J(Bundle bundle) {
        super.J(bundle);
        PrefsProvider prefsProvider = PrefsProvider.instance;
        Context context = this.requireContext();
        Intrinsics.d(context, "requireContext()");
        this.prefs = prefsProvider.getPreferences(context);
    }

    @Override
    public void N() {
        J = true;
    }

    @Override
    public void O() {
        J = true;
        // refresh runs on every O call; the base version does nothing, so subclasses may override
        // it.
        this.refresh();
    }

    public void refresh() {
    }
}
