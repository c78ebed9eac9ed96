/*
 * Checks that the stored theme preference chooses AppCompat's default night mode when the
 * application starts. restart() builds a second QoachApplication on the running application's base
 * context, so it reads the same preferences and files. It then runs onCreate the way the system
 * would. The method is public so that other tests can restart the app in the same way.
 */
package fr.ralvonix.qoach;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.appcompat.app.AppCompatDelegate;
import app.audio.PrefsProvider;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Starts the application again in this process, over the same files and preferences. */
    public static QoachApplication restart() throws Exception {
        QoachApplication app = new QoachApplication();
        // attachBaseContext is protected in ContextWrapper, so reflection is needed. Without it,
        // onCreate would run with no base context behind the wrapper.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void storedThemeSetsTheNightModeAtStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before restart() reads the
        // preferences.
        PrefsProvider.getPreferences(context).edit().putInt("sp_theme", 2).commit();
        restart();
        // The default night mode is static AppCompat state that outlives the first restart. The
        // second half, with sp_theme 0, therefore proves that startup actively sets MODE_NIGHT_NO
        // rather than keeping the earlier YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        PrefsProvider.getPreferences(context).edit().putInt("sp_theme", 0).commit();
        restart();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
