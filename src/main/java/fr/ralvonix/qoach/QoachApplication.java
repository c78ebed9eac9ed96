/*
 * Runs once at process start and sets up shared state before any screen opens. It applies the
 * saved theme, registers the date-time rules, turns on crash reporting, turns on offline caching
 * for four Firebase Realtime Database paths and registers the default Realm configuration. The
 * database steps must run in the order shown: persistence is enabled before any reference is
 * taken, and Realm is configured before its first instance is opened.
 */
package fr.ralvonix.qoach;

import android.app.Application;
import android.content.SharedPreferences;

import app.audio.PrefsProvider;
import app.db.migration.ProgramSchemaMigration;
import app.model.ThemeMode;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class QoachApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // A stored code of 0, 1 or 2 selects LIGHT, AUTO or DARK. A missing key reads as 1 (AUTO).
        // Any other value leaves mode null, so the night mode is left unchanged.
        int code = PrefsProvider.getPreferences(this).getInt("sp_theme", 1);
        ThemeMode mode = null;
        switch (code) {
            case 0:
                mode = ThemeMode.LIGHT;
                break;
            case 1:
                mode = ThemeMode.AUTO;
                break;
            case 2:
                mode = ThemeMode.DARK;
                break;
        }

        if (mode != null)
            AppCompatDelegate.setDefaultNightMode(mode.getNightMode());

        // One-time registration of the rules initializer
        AndroidThreeTen.init(this);

        // Crash reporting collection
        // Collection is forced on.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // persistences
        // Persistence has to be enabled before any other use of this database instance. That is
        // why this call comes before the path references below.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // keepSynced keeps each of these four trees in the local cache and refreshed even when no
        // listener is attached, so their content can be read offline.
        FirebaseDatabase.getInstance().getReference("v1/exercises").keepSynced(true);
        FirebaseDatabase.getInstance().getReference("v1/exercises_content").keepSynced(true);
        FirebaseDatabase.getInstance().getReference("v1/programs").keepSynced(true);
        FirebaseDatabase.getInstance().getReference("v1/programs_content").keepSynced(true);

        // Database
        Realm.init(this);
        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.name("default.realm");
        // Realm compares this version with the version of the file on disk and runs
        // ProgramSchemaMigration when the file is older. A change to the model schema therefore
        // needs this number raised together with the migration.
        realmBuilder.schemaVersion(2);
        realmBuilder.migration(new ProgramSchemaMigration());
        Realm.setDefaultConfiguration(realmBuilder.build());

        // Opening and then closing the default instance forces the file to open now, so a
        // migration runs at startup instead of on the first later use.
        Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.close();
    }
}
