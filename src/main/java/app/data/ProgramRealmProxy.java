/*
 * Maps a Program onto a row of the "Program" table. A static schema declares sixteen columns,
 * ProgramColumnInfo resolves their indexes, and each accessor reads or writes the bound row
 * through proxyState. A proxy takes its realm, row and column indexes from the thread-local
 * BaseRealm.o context in r0, so that context must be filled before the proxy is constructed, as
 * copyOrUpdate does. copyOrUpdate turns any Program into a proxy, either overwriting the row with
 * the same id or inserting one, and copies exercises through ExerciseRealmProxy2.
 * createDetachedCopy builds a plain Program down to a given depth; both methods share a cache map
 * keyed by source object.
 */
package app.data;

import app.data.BaseRealm;
import app.data.ImportFlag;
import app.data.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import app.data.RealmList;
import app.data.RealmModel;
import io.realm.RealmObject;
import app.data.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.model2.Program;
import app.model2.ProgramExercise;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProgramRealmProxy extends Program
    implements RealmObjectProxy, ProgramRealmProxyInterface {

    /**
     * Holds the column index of each Program property, looked up by name in the "Program" object
     * schema at construction. Accessors, copyOrUpdate and toString pass these indexes to row,
     * table and builder calls. A new property therefore needs a field here, a lookup in the
     * constructor and a line in b.
     */
    public static final class ProgramColumnInfo extends ColumnInfo {

        public long idIndex;
        public long nameIndex;
        public long descriptionIndex;
        public long imageIndex;
        public long indexIndex;
        public long exercisesIndex;
        public long exerciseDurationIndex;
        public long restDurationIndex;
        public long hasBeenModifiedIndex;
        public long programStateIndex;
        public long enabledIndex;
        public long premiumIndex;
        public long availableSoonIndex;
        public long freeTrialIndex;
        public long latestUpdateIndex;
        public long levelIndex;

        public ProgramColumnInfo(OsSchemaInfo schemaInfo) {
            // 16 matches the number of index fields below and the properties declared in the
            // static schema block.
            super(16, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Program");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.imageIndex = a("image", "image", objectSchemaInfo);
            this.indexIndex = a("index", "index", objectSchemaInfo);
            this.exercisesIndex = a("exercises", "exercises", objectSchemaInfo);
            this.exerciseDurationIndex = a("exerciseDuration", "exerciseDuration", objectSchemaInfo);
            this.restDurationIndex = a("restDuration", "restDuration", objectSchemaInfo);
            this.hasBeenModifiedIndex = a("hasBeenModified", "hasBeenModified", objectSchemaInfo);
            this.programStateIndex = a("programState", "programState", objectSchemaInfo);
            this.enabledIndex = a("enabled", "enabled", objectSchemaInfo);
            this.premiumIndex = a("premium", "premium", objectSchemaInfo);
            this.availableSoonIndex = a("availableSoon", "availableSoon", objectSchemaInfo);
            this.freeTrialIndex = a("freeTrial", "freeTrial", objectSchemaInfo);
            this.latestUpdateIndex = a("latestUpdate", "latestUpdate", objectSchemaInfo);
            this.levelIndex = a("level", "level", objectSchemaInfo);
        }

        /**
         * Copies all sixteen indexes from src into dst. Both are cast to ProgramColumnInfo, so
         * passing any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final ProgramColumnInfo srcInfo = (ProgramColumnInfo) src;
            final ProgramColumnInfo dstInfo = (ProgramColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
            dstInfo.indexIndex = srcInfo.indexIndex;
            dstInfo.exercisesIndex = srcInfo.exercisesIndex;
            dstInfo.exerciseDurationIndex = srcInfo.exerciseDurationIndex;
            dstInfo.restDurationIndex = srcInfo.restDurationIndex;
            dstInfo.hasBeenModifiedIndex = srcInfo.hasBeenModifiedIndex;
            dstInfo.programStateIndex = srcInfo.programStateIndex;
            dstInfo.enabledIndex = srcInfo.enabledIndex;
            dstInfo.premiumIndex = srcInfo.premiumIndex;
            dstInfo.availableSoonIndex = srcInfo.availableSoonIndex;
            dstInfo.freeTrialIndex = srcInfo.freeTrialIndex;
            dstInfo.latestUpdateIndex = srcInfo.latestUpdateIndex;
            dstInfo.levelIndex = srcInfo.levelIndex;
        }
    }

    /**
     * Built once when the class loads, in the static block below, and not reassigned afterwards.
     */
    public static final OsObjectSchemaInfo programSchemaInfo;

    static {
        // Sixteen properties are declared here. Only exercises, a list linked to ProgramExercise,
        // is added with a; every other property is added with b.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Program", 16, 0);
        // id is the only property given true as its first flag. It is the column copyOrUpdate
        // searches with table.c, and the one setId refuses to change.
        builder.b("id", RealmFieldType.STRING, true, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("description", RealmFieldType.STRING, false, false, true);
        builder.b("image", RealmFieldType.STRING, false, false, true);
        builder.b("index", RealmFieldType.INTEGER, false, false, true);
        builder.a("exercises", RealmFieldType.LIST, "ProgramExercise");
        builder.b("exerciseDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("restDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("hasBeenModified", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("programState", RealmFieldType.INTEGER, false, false, true);
        builder.b("enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("premium", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("availableSoon", RealmFieldType.BOOLEAN, false, false, true);
        // freeTrial and latestUpdate are INTEGER columns like the int fields, but their accessors
        // keep the full long value.
        builder.b("freeTrial", RealmFieldType.INTEGER, false, false, true);
        builder.b("latestUpdate", RealmFieldType.INTEGER, false, false, true);
        builder.b("level", RealmFieldType.INTEGER, false, false, true);
        programSchemaInfo = builder.c();
    }

    /**
     * Assigned in r0 from the thread's object context. Every accessor dereferences it, so it must
     * be set before any getter or setter runs.
     */
    public ProgramColumnInfo columnInfo;
    /**
     * Holds the BaseRealm in c, the Row in b and the values d and e, all copied in r0; every
     * accessor goes through it.
     */
    public ProxyState<Program> proxyState;
    /**
     * Created lazily by getExercises and reused afterwards. setExercises writes through the row's
     * OsList without touching this field.
     */
    public RealmList<ProgramExercise> exercisesList;

    public ProgramRealmProxy() {
        proxyState.b();
    }

    // binds this proxy to the realm and row prepared in the thread's object context
    @Override
    public void r0() {
        // Calling this a second time keeps the first binding, because proxyState is only created
        // while it is still null.
        if (this.proxyState != null) return;
        // copyOrUpdate fills this context and constructs the proxy before it calls the context's
        // a(), so the values read here are the ones it just set on this thread.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (ProgramColumnInfo) context.c;
        this.proxyState = new ProxyState<Program>(this);
        proxyState.c = context.a;
        proxyState.b = context.b;
        proxyState.d = context.d;
        proxyState.e = context.e;
    }

    @Override
    public String getId() {
        // Each getter calls proxyState.c.b() on the owning realm before it reads its column from
        // the bound row.
        proxyState.c.b();
        return proxyState.b.F(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // When proxyState.a is false, this method calls c.b() and then always throws, whatever the
        // value, even if it equals the current id.
        if (proxyState.a) {
            // ignored while the object is under construction
            return;
        }
        proxyState.c.b();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getName() {
        proxyState.c.b();
        return proxyState.b.F(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // There are two write paths. With proxyState.a set, nothing is written while proxyState.d
        // is false; otherwise the value goes through the row's table, row.j(), at position
        // row.S(). Without the flag, c.b() runs and the value is written on the row itself.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            // The null check sits in both branches ahead of the write, so a null name never
            // reaches the table.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.j().p(columnInfo.nameIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.b.i(columnInfo.nameIndex, value);
    }

    @Override
    public String getDescription() {
        proxyState.c.b();
        return proxyState.b.F(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        // Same two-branch write as setName, applied to the description column, with the same null
        // rejection.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
            }
            row.j().p(columnInfo.descriptionIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'description' to null.");
        }
        proxyState.b.i(columnInfo.descriptionIndex, value);
    }

    @Override
    public String getImage() {
        proxyState.c.b();
        return proxyState.b.F(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        // Same pattern again, for the image column.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'image' to null.");
            }
            row.j().p(columnInfo.imageIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'image' to null.");
        }
        proxyState.b.i(columnInfo.imageIndex, value);
    }

    @Override
    public int getIndex() {
        proxyState.c.b();
        // The value is stored as a long and narrowed to int here, so a stored 2147483648 would
        // read back as -2147483648.
        return (int) proxyState.b.E(columnInfo.indexIndex);
    }

    @Override
    public void setIndex(int value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.indexIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.indexIndex, value);
    }

    @Override
    public RealmList<ProgramExercise> getExercises() {
        // On the first call, the row's OsList for the exercises column is wrapped in a RealmList
        // bound to the same realm. Later calls return that same instance.
        proxyState.c.b();
        // use the cached value if available
        if (exercisesList != null) {
            return exercisesList;
        } else {
            OsList osList = proxyState.b.H(columnInfo.exercisesIndex);
            exercisesList = new RealmList<ProgramExercise>(ProgramExercise.class, osList, proxyState.c);
            return exercisesList;
        }
    }

    @Override
    public void setExercises(RealmList<ProgramExercise> value) {
        // With proxyState.a set, the list is processed only when proxyState.d is true and
        // "exercises" is absent from the names in proxyState.e. copyOrUpdate puts an empty list
        // there, so for its proxies this check never skips.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }

            if (proxyState.e.contains("exercises")) {
                return;
            }
            // unmanaged items are copied into the realm first
            if (value != null && !value.s()) {
                Realm realm = (Realm) proxyState.c;
                RealmList<ProgramExercise> original = value;
                value = new RealmList<ProgramExercise>();
                for (ProgramExercise item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.E(item));
                    }
                }
            }
        }

        // Both paths reach this point. When proxyState.a is false, value is used exactly as given,
        // so each element must already be a RealmObjectProxy for the casts below to succeed.
        proxyState.c.b();
        OsList links = proxyState.b.H(columnInfo.exercisesIndex);
        // same size: overwrite the rows in place, otherwise rebuild the list
        if (value != null && value.size() == links.b()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProgramExercise linkedObject = value.get(i);
                // Each item is passed to proxyState.a before its row position, read through
                // X().b.S(), is stored; the append loop keeps the same order.
                proxyState.a(linkedObject);
                OsList.nativeSetRow(links.g, i, ((RealmObjectProxy) linkedObject).X().b.S());
            }
        } else {
            OsList.nativeRemoveAll(links.g);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProgramExercise linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(links.g, ((RealmObjectProxy) linkedObject).X().b.S());
            }
        }
    }

    @Override
    public int getExerciseDuration() {
        proxyState.c.b();
        return (int) proxyState.b.E(columnInfo.exerciseDurationIndex);
    }

    @Override
    public void setExerciseDuration(int value) {
        // Same two-branch int write as setIndex, for exerciseDuration.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.exerciseDurationIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.exerciseDurationIndex, value);
    }

    @Override
    public int getRestDuration() {
        proxyState.c.b();
        return (int) proxyState.b.E(columnInfo.restDurationIndex);
    }

    @Override
    public void setRestDuration(int value) {
        // Same two-branch int write as setIndex, for restDuration.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.restDurationIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.restDurationIndex, value);
    }

    @Override
    public boolean getAvailableSoon() {
        proxyState.c.b();
        return proxyState.b.A(columnInfo.availableSoonIndex);
    }

    @Override
    public void setAvailableSoon(boolean value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().n(columnInfo.availableSoonIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.o(columnInfo.availableSoonIndex, value);
    }

    @Override
    public int getProgramState() {
        proxyState.c.b();
        return (int) proxyState.b.E(columnInfo.programStateIndex);
    }

    @Override
    public void setProgramState(int value) {
        // Same int write as setIndex, for programState; the value is stored as given without any
        // range check.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.programStateIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.programStateIndex, value);
    }

    @Override
    public boolean getEnabled() {
        proxyState.c.b();
        return proxyState.b.A(columnInfo.enabledIndex);
    }

    @Override
    public void setEnabled(boolean value) {
        // Same boolean write as setAvailableSoon, for enabled.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().n(columnInfo.enabledIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.o(columnInfo.enabledIndex, value);
    }

    @Override
    public boolean getPremium() {
        proxyState.c.b();
        return proxyState.b.A(columnInfo.premiumIndex);
    }

    @Override
    public void setPremium(boolean value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().n(columnInfo.premiumIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.o(columnInfo.premiumIndex, value);
    }

    @Override
    public long getFreeTrial() {
        proxyState.c.b();
        // Returned as the full long, unlike the int fields, so no narrowing happens here or in
        // getLatestUpdate.
        return proxyState.b.E(columnInfo.freeTrialIndex);
    }

    @Override
    public void setFreeTrial(long value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.freeTrialIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.freeTrialIndex, value);
    }

    @Override
    public long getLatestUpdate() {
        proxyState.c.b();
        return proxyState.b.E(columnInfo.latestUpdateIndex);
    }

    @Override
    public void setLatestUpdate(long value) {
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.latestUpdateIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.latestUpdateIndex, value);
    }

    @Override
    public int getLevel() {
        proxyState.c.b();
        return (int) proxyState.b.E(columnInfo.levelIndex);
    }

    @Override
    public void setLevel(int value) {
        // Same int write as setIndex, for level.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().o(columnInfo.levelIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.I(columnInfo.levelIndex, value);
    }

    @Override
    public boolean getHasBeenModified() {
        proxyState.c.b();
        return proxyState.b.A(columnInfo.hasBeenModifiedIndex);
    }

    @Override
    public void setHasBeenModified(boolean value) {
        // Same boolean write as setAvailableSoon, for hasBeenModified.
        if (proxyState.a) {
            if (!proxyState.d) {
                return;
            }
            Row row = proxyState.b;
            row.j().n(columnInfo.hasBeenModifiedIndex, row.S(), value, true);
            return;
        }
        proxyState.c.b();
        proxyState.b.o(columnInfo.hasBeenModifiedIndex, value);
    }

    /**
     * Each call builds a new ProgramColumnInfo, resolving the indexes from schemaInfo again.
     */
    public static ProgramColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProgramColumnInfo(schemaInfo);
    }

    /**
     * Returns a proxy for object in realm. With update true, an existing row with the same id is
     * overwritten; otherwise, or when no such row exists, a new row is inserted. cache maps every
     * source object to its proxy across the whole call, nested exercise copies included, and flags
     * is handed to each OsObjectBuilder.
     */
    public static Program copyOrUpdate(Realm realm, ProgramColumnInfo columnInfo,
            Program object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A proxy whose realm has a different h is rejected. A proxy from a realm with the same h
        // and an equal i.c_3 string is returned unchanged, without any copy.
        if (object instanceof RealmObjectProxy && !RealmObject.w0(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.X().c != null) {
                BaseRealm otherRealm = proxy.X().c;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c_3.equals(realm.i.c_3)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // Checked before any lookup, so an object already copied earlier in this call tree yields
        // the same proxy instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Program) cachedRealmObject;
        }

        Program realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // table.c searches the id column for object's id. Table.NO_MATCH switches to the
            // insert branch even though update was requested.
            Table table = realm.p.f(Program.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.getId();
            long rowIndex = table.c(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context is filled only for the constructor. The finally block calls a() on
                // it even if construction throws.
                try {
                    UncheckedRow row = table.k(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new ProgramRealmProxy();
                    // Cached before the fields are written, so a nested copy that reaches the same
                    // object gets this proxy back.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // overwrite the existing row with the values of the given object
            Table table = realm.p.f(Program.class);
            // Every column is set on the builder before the closing m() call, id included with the
            // value that was just matched.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idIndex, object.getId());
            builder.j(columnInfo.nameIndex, object.getName());
            builder.j(columnInfo.descriptionIndex, object.getDescription());
            builder.j(columnInfo.imageIndex, object.getImage());
            builder.b(columnInfo.indexIndex, object.getIndex());

            // Each exercise comes from the cache or is copied with update forced to true. A null
            // source list is written as a new empty RealmList.
            RealmList<ProgramExercise> exercisesList = object.getExercises();
            if (exercisesList != null) {
                RealmList<ProgramExercise> exercisesManagedCopy = new RealmList<ProgramExercise>();
                for (int i = 0; i < exercisesList.size(); i++) {
                    ProgramExercise exercisesItem = exercisesList.get(i);
                    ProgramExercise cacheexercises = (ProgramExercise) cache.get(exercisesItem);
                    if (cacheexercises == null) {
                        RealmSchema realmSchema = realm.p;
                        realmSchema.a();
                        // The column info is fetched with ProgramExercise.class and cast to
                        // ExerciseRealmProxy2's ExerciseColumnInfo, the type its copyOrUpdate
                        // expects.
                        ExerciseRealmProxy2.ExerciseColumnInfo colInfo = (ExerciseRealmProxy2.ExerciseColumnInfo) realmSchema.f.a(ProgramExercise.class);
                        cacheexercises = ExerciseRealmProxy2.copyOrUpdate(realm, colInfo, exercisesItem, true, cache, flags);
                    }
                    exercisesManagedCopy.add(cacheexercises);
                }
                builder.f(columnInfo.exercisesIndex, exercisesManagedCopy);
            } else {
                builder.f(columnInfo.exercisesIndex, new RealmList<ProgramExercise>());
            }

            builder.b(columnInfo.exerciseDurationIndex, object.getExerciseDuration());
            builder.b(columnInfo.restDurationIndex, object.getRestDuration());
            builder.a(columnInfo.hasBeenModifiedIndex, object.getHasBeenModified());
            builder.b(columnInfo.programStateIndex, object.getProgramState());
            builder.a(columnInfo.enabledIndex, object.getEnabled());
            builder.a(columnInfo.premiumIndex, object.getPremium());
            builder.a(columnInfo.availableSoonIndex, object.getAvailableSoon());
            builder.d(columnInfo.freeTrialIndex, object.getFreeTrial());
            builder.d(columnInfo.latestUpdateIndex, object.getLatestUpdate());
            builder.b(columnInfo.levelIndex, object.getLevel());
            builder.m();
        } else {
            // The insert path, also taken when update is true but no row has this id.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Program) cachedCopy;
            } else {
                Table table = realm.p.f(Program.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.j(columnInfo.idIndex, object.getId());
                builder.j(columnInfo.nameIndex, object.getName());
                builder.j(columnInfo.descriptionIndex, object.getDescription());
                builder.j(columnInfo.imageIndex, object.getImage());
                builder.b(columnInfo.indexIndex, object.getIndex());
                builder.b(columnInfo.exerciseDurationIndex, object.getExerciseDuration());
                builder.b(columnInfo.restDurationIndex, object.getRestDuration());
                builder.a(columnInfo.hasBeenModifiedIndex, object.getHasBeenModified());
                builder.b(columnInfo.programStateIndex, object.getProgramState());
                builder.a(columnInfo.enabledIndex, object.getEnabled());
                builder.a(columnInfo.premiumIndex, object.getPremium());
                builder.a(columnInfo.availableSoonIndex, object.getAvailableSoon());
                builder.d(columnInfo.freeTrialIndex, object.getFreeTrial());
                builder.d(columnInfo.latestUpdateIndex, object.getLatestUpdate());
                builder.b(columnInfo.levelIndex, object.getLevel());

                // Create the row and cache the new proxy before copying the list
                UncheckedRow row = builder.l();
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
                RealmSchema schema = realm.p;
                schema.a();
                ColumnInfo schemaColumnInfo = schema.f.a(Program.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = schemaColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                ProgramRealmProxy realmObjectCopy = new ProgramRealmProxy();
                realmObject = realmObjectCopy;
                copyContext.a();

                // Putting the proxy in the cache now means a nested copy handed the same Program
                // returns it at the cache check instead of inserting a second row.
                cache.put(object, realmObjectCopy);
                RealmList<ProgramExercise> exercisesList = object.getExercises();

                if (exercisesList != null) {
                    // The list is taken from the new proxy, so the links land on the new row. It
                    // is cleared first and then filled in source order.
                    RealmList<ProgramExercise> exercisesRealmList = realmObjectCopy.getExercises();
                    exercisesRealmList.clear();
                    for (int i = 0; i < exercisesList.size(); i++) {
                        ProgramExercise exercisesItem = exercisesList.get(i);
                        ProgramExercise cacheexercises = (ProgramExercise) cache.get(exercisesItem);
                        if (cacheexercises == null) {
                            RealmSchema realmSchema = realm.p;
                            realmSchema.a();
                            ExerciseRealmProxy2.ExerciseColumnInfo colInfo = (ExerciseRealmProxy2.ExerciseColumnInfo) realmSchema.f.a(ProgramExercise.class);
                            // Unlike the update branch, which always passes true, nested exercises
                            // here are copied with the caller's update flag.
                            cacheexercises = ExerciseRealmProxy2.copyOrUpdate(realm, colInfo, exercisesItem, update, cache, flags);
                        }
                        exercisesRealmList.add(cacheexercises);
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Program from a managed one, recursing into exercises until maxDepth.
     * cache stores each copy with the depth it was made at, so an object reached twice maps to one
     * copy. With maxDepth 0, the top-level copy gets null exercises.
     */
    public static Program createDetachedCopy(Program realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Program unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Program();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as it is. A deeper one is
            // refilled: cached at depth 2 and reached at depth 1, its depth becomes 1 and its
            // fields are copied again, with one more level allowed.
            if (currentDepth >= cachedObject.a) {
                return (Program) cachedObject.b;
            }
            unmanagedObject = (Program) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setDescription(realmObject.getDescription());
        unmanagedObject.setImage(realmObject.getImage());
        unmanagedObject.setIndex(realmObject.getIndex());
        // At the limit, exercises become null rather than an empty list; below it, the list is
        // non-null even when empty.
        if (currentDepth == maxDepth) {
            unmanagedObject.setExercises(null);
        } else {
            RealmList<ProgramExercise> managedexercisesList = realmObject.getExercises();
            RealmList<ProgramExercise> unmanagedexercisesList = new RealmList<ProgramExercise>();
            unmanagedObject.setExercises(unmanagedexercisesList);
            // Each item is copied one level deeper with the same cache, so depth tracking is
            // shared across the whole graph.
            int nextDepth = currentDepth + 1;
            int size = managedexercisesList.size();
            for (int i = 0; i < size; i++) {
                ProgramExercise item = ExerciseRealmProxy2.createDetachedCopy(managedexercisesList.get(i), nextDepth, maxDepth, cache);
                unmanagedexercisesList.add(item);
            }
        }
        unmanagedObject.setExerciseDuration(realmObject.getExerciseDuration());
        unmanagedObject.setRestDuration(realmObject.getRestDuration());
        unmanagedObject.setHasBeenModified(realmObject.getHasBeenModified());
        unmanagedObject.setProgramState(realmObject.getProgramState());
        unmanagedObject.setEnabled(realmObject.getEnabled());
        unmanagedObject.setPremium(realmObject.getPremium());
        unmanagedObject.setAvailableSoon(realmObject.getAvailableSoon());
        unmanagedObject.setFreeTrial(realmObject.getFreeTrial());
        unmanagedObject.setLatestUpdate(realmObject.getLatestUpdate());
        unmanagedObject.setLevel(realmObject.getLevel());
        return unmanagedObject;
    }

    /**
     * Gives code that holds only a RealmObjectProxy access to proxyState, as copyOrUpdate and
     * setExercises use it to reach another object's realm and row.
     */
    @Override
    public ProxyState<?> X() {
        return proxyState;
    }

    @Override
    public String toString() {
        // When RealmObject.x0(this) is false, no getter is called and the fixed text is returned.
        if (!RealmObject.x0(this)) {
            return "Invalid object";
        }
        // Produces text such as Program =
        // proxy[{id:p1},{name:Core},...,{exercises:RealmList<ProgramExercise>[3]},...,{level:2}],
        // where the list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("Program = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(getIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exercises:");
        stringBuilder.append("RealmList<ProgramExercise>[").append(getExercises().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseDuration:");
        stringBuilder.append(getExerciseDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restDuration:");
        stringBuilder.append(getRestDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBeenModified:");
        stringBuilder.append(getHasBeenModified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{programState:");
        stringBuilder.append(getProgramState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(getEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{premium:");
        stringBuilder.append(getPremium());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableSoon:");
        stringBuilder.append(getAvailableSoon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freeTrial:");
        stringBuilder.append(getFreeTrial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latestUpdate:");
        stringBuilder.append(getLatestUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm's i.c_3 string, the table name and the row position with the 17 and
        // 31 multipliers, counting nulls as 0. equals compares these same values, so equal proxies
        // hash equally.
        String realmName = proxyState.c.i.c_3;
        String tableName = proxyState.b.j().i();
        long rowIndex = proxyState.b.S();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row position is folded into an int by XOR of its halves: row 5 gives 5, and row
        // 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so neither a plain Program nor a subclass instance is ever
        // equal to a proxy.
        if (o == null || ProgramRealmProxy.class != o.getClass()) return false;

        ProgramRealmProxy aProgram = (ProgramRealmProxy)o;

        // Two proxies are equal when their realms share the i.c_3 string, the m() result and
        // k.getVersionID(), and they point at the same table name and row position. Field values
        // are never compared.
        BaseRealm realm = proxyState.c;
        BaseRealm otherRealm = aProgram.proxyState.c;
        String path = realm.i.c_3;
        String otherPath = otherRealm.i.c_3;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.b.j().i();
        String otherTableName = aProgram.proxyState.b.j().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b.S() != aProgram.proxyState.b.S()) return false;

        return true;
    }

}
