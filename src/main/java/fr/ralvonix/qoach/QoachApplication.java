package fr.ralvonix.qoach;

import android.app.Application;
import android.content.SharedPreferences;

import app.audio.PrefsProvider;
import app.db.migration.ProgramSchemaMigration;
import app.model.ThemeMode;

import s.b.k.g_2;

import u.d.a.c.m.k;
import u.d.d.d;
import u.d.d.n.e.k.g0;
import u.d.d.n.e.k.m0;
import u.d.d.o.c;
import u.d.d.o.q_2;
import u.d.d.o.v.h;
import u.e.a.a;

import app.data.c0_2;
import app.data.y_2;

public final class QoachApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        PrefsProvider prefsProvider = PrefsProvider.instance;
        // The stored theme code maps 0 to light, 1 to auto and 2 to dark. An unset preference
        // reads as 1 (auto). Any other value leaves the current night mode unchanged.
        int code = prefsProvider.getPreferences(this).getInt("sp_theme", 1);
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
            g_2.p(mode.getNightMode());

        // One-time registration of the rules initializer
        if (!a.a.getAndSet(true)) {
            // The flag is set before the checks, so this block runs at most once per process. If
            // the initializer slot is already filled, startup throws rather than replacing it.
            u.e.a.b initializer = new u.e.a.b(this);
            if (b0.b.a.u.g_2.a.get()) {
                throw new IllegalStateException("Already initialized");
            }
            if (!b0.b.a.u.g_2.b.compareAndSet(null, initializer)) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }

        // Crash reporting collection
        d firebaseApp = d.c();
        firebaseApp.a();
        u.d.d.n.d crashlytics = firebaseApp.d_4.a(u.d.d.n.d.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        g0 core = crashlytics.a;
        // Collection is forced on. Because the value is non-null, the fallback branch below is
        // never taken, and true is persisted.
        Boolean enabled = Boolean.TRUE;
        m0 arbiter = core.c;
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                d defaultApp = arbiter.b_3;
                defaultApp.a();
                collectionEnabled = arbiter.a(defaultApp.a_5);
            }
            arbiter.g = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // commit() writes synchronously, so the setting is stored before the state below is
            // updated.
            editor.commit();
            // The e flag makes d get resolved only once while collection is on, and reset when it
            // is off.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.b(null);
                        arbiter.e = true;
                    }
                } else if (arbiter.e) {
                    arbiter.d = new k<>();
                    arbiter.e = false;
                }
            }
        }

        // persistences
        u.d.d.o.g_2 database = q_2.G0(u.d.d.x.a.a);
        // Persistence has to be enabled before any other use of this database instance, or both
        // checks throw. That is why this block comes before the path references below.
        synchronized (database) {
            if (database.c != null) {
                throw new c("Calls to " + "setPersistenceEnabled"
                        + "() must be made before any other usage of FirebaseDatabase instance.");
            }
            h config = database.b;
            synchronized (config) {
                if (config.k) {
                    throw new c("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.h = true;
            }
        }

        q_2.G0(u.d.d.x.a.a).b("v1/exercises").c(true);
        q_2.G0(u.d.d.x.a.a).b("v1/exercises_content").c(true);
        q_2.G0(u.d.d.x.a.a).b("v1/programs").c(true);
        q_2.G0(u.d.d.x.a.a).b("v1/programs_content").c(true);

        // Database
        y_2.K(this);
        c0_2.a realmBuilder = new c0_2.a(w.d.a.n);
        realmBuilder.b = "default.realm";
        // Schema version 2. Files at a lower version go through ProgramSchemaMigration.
        realmBuilder.d = 2;
        realmBuilder.e = new ProgramSchemaMigration();
        y_2.P(realmBuilder.a());

        // Opening and closing the default instance once applies the configuration, and runs any
        // migration now rather than on first use.
        y_2 defaultRealm = y_2.I();
        defaultRealm.close();
    }
}
