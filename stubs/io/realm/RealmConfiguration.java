// Stand-in for Realm's RealmConfiguration (io.realm): file name, schema version and migration.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File realmDirectory;
    final String realmFileName;
    final long schemaVersion;
    final RealmMigration migration;
    /** The canonical path, under the name the generated proxies read. */
    public final String c_3;

    RealmConfiguration(Builder builder) {
        this.realmDirectory = builder.directory;
        this.realmFileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.c_3 = getPath();
    }

    public String getPath() {
        // The path is absolute but not canonical, unlike Realm, so links and dot segments stay
        // unresolved.
        return new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        File directory;
        String fileName = Realm.DEFAULT_REALM_NAME;
        long schemaVersion;
        RealmMigration migration;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder directory(File directory) {
            // Any directory is taken as it is, null included, without the checks Realm makes on
            // it.
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            // A null migration is accepted here, while Realm throws for one.
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
