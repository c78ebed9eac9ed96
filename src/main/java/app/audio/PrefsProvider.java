/*
 * Hands out the default SharedPreferences through one static method, so every caller reaches the
 * same file.
 */
package app.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The one app-wide preferences file. */
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
