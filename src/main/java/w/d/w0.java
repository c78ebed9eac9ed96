/*
 * Backs a Workout with a row in the "Workout" table: each getter and setter reads or writes that
 * row through a shared state object (m), using column keys cached in a (l). The state is filled
 * from the context returned by w.d.a.o.get(), which z0 sets just before constructing a proxy and
 * clears just after; r0 then copies it into the proxy. z0 copies a plain Workout into a realm,
 * inserting a row or overwriting the row with the same id. B0 copies a stored Workout back out
 * into plain objects, and u0 handles the linked Program in both directions. The static block
 * declares the table schema.
 */
package w.d;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.model2.Program;
import app.model2.Workout;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements both the proxy interface w.d.y0.n, whose state is exposed through X, and the accessor
 * contract x0; equality and hashing depend on row identity, not on field values.
 */
public class w0 extends Workout
        implements w.d.y0.n, x0 {

    /**
     * Column keys for the 11 Workout fields, one long per field from e (id) to o (caloriesBurnt);
     * the super call passes the same count of 11.
     */
    public static final class a extends w.d.y0.c {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;

        /**
         * Resolves each key by field name from the "Workout" entry in schemaInfo; the order of the
         * a(...) calls fixes which field lands in which of e through o.
         */
        public a(OsSchemaInfo schemaInfo) {
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Workout");
            this.e = this.a("id", "id", objectSchemaInfo);
            this.f = this.a("program", "program", objectSchemaInfo);
            this.g = this.a("exerciseDuration", "exerciseDuration", objectSchemaInfo);
            this.h = this.a("restDuration", "restDuration", objectSchemaInfo);
            this.i = this.a("totalDuration", "totalDuration", objectSchemaInfo);
            this.j = this.a("date", "date", objectSchemaInfo);
            this.k = this.a("workoutDay", "workoutDay", objectSchemaInfo);
            this.l = this.a("year", "year", objectSchemaInfo);
            this.m = this.a("month", "month", objectSchemaInfo);
            this.n = this.a("dayOfMonth", "dayOfMonth", objectSchemaInfo);
            this.o = this.a("caloriesBurnt", "caloriesBurnt", objectSchemaInfo);
        }

        /**
         * Copies every column key from src into dst so that dst takes over src's layout; both
         * arguments must be w0.a instances or the casts throw ClassCastException.
         */
        @Override
        public final void b(w.d.y0.c src, w.d.y0.c dst) {
            final w0.a srcInfo = (w0.a) src;
            final w0.a dstInfo = (w0.a) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
        }
    }

    /**
     * Column keys used by every accessor; set by r0 from the context.
     */
    public w0.a l;
    /**
     * Per-proxy state: c is the owning realm, b the row, a marks construction in progress, and d
     * and e decide which writes are accepted during construction (see the setters).
     */
    public x_2<Workout> m;
    /**
     * Schema description assembled in the static block below.
     */
    public static final OsObjectSchemaInfo n;

    public w0() {
        m.b();
    }

    /**
     * Fills l and m from the context at most once; a later call returns at once because m is
     * already set.
     */
    @Override
    public void r0() {
        if (this.m != null) {
            return;
        }
        // The context must already be filled for this object; its c is cast to w0.a, so it must
        // hold Workout column info.
        final w.d.a.c context = (w.d.a.c) w.d.a.o.get();
        this.l = (w0.a) context.c;
        x_2<Workout> state = new x_2<>(this);
        this.m = state;
        state.c = context.a;
        state.b = context.b;
        state.d = context.d;
        state.e = context.e;
    }

    /**
     * Getter pattern used throughout: call b() on the owning realm first, then read the column
     * through the row using the key from l.
     */
    @Override
    @SuppressWarnings("cast")
    public String a() {
        m.c.b();
        return m.b.F(l.e);
    }

    /**
     * Stores nothing on either path; in z0 the id reaches the row through the object builder
     * instead.
     */
    @Override
    public void b(String value) {
        x_2<Workout> state = this.m;
        // Ignored while the object is still being constructed; afterwards the primary key is fixed.
        if (!state.a) {
            state.c.b();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the link column is empty; otherwise asks the realm for a Program bound to
     * the linked row key, with no excluded fields.
     */
    @Override
    public Program a0() {
        this.m.c.b();
        if (this.m.b.k(l.f)) {
            return null;
        }
        x_2<Workout> state = this.m;
        return state.c.f(Program.class, state.b.B(l.f), false, Collections.<String>emptyList());
    }

    /**
     * During construction (state.a), the write is skipped when d is false or "program" is listed
     * in e. An unmanaged Program is first copied into the realm via E so that it has a row to link
     * to, and the link is then set natively with the default flag true. Outside construction, null
     * clears the link with Q and any other value is linked by its row key through G.
     */
    @Override
    public void w(Program value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            if (state.e.contains("program")) {
                return;
            }
            if (value != null && !(value instanceof w.d.y0.n)) {
                value = ((y_2) this.m.c).E(value);
            }
            x_2<Workout> current = this.m;
            w.d.y0.p row = current.b;
            if (value == null) {
                row.Q(this.l.f);
                return;
            }
            // current.a(value) runs before the target's row key is read, on both paths.
            current.a(value);

            Table table = row.j();
            long columnIndex = this.l.f;
            long rowIndex = row.S();
            // Row key of the target Program, taken from its proxy state.
            long valueIndex = ((w.d.y0.n) value).X().b.S();
            table.b();
            Table.nativeSetLink(table.g, columnIndex, rowIndex, valueIndex, true);
            return;
        }

        state.c.b();
        if (value == null) {
            this.m.b.Q(this.l.f);
            return;
        }
        this.m.a(value);
        this.m.b.G(this.l.f, ((w.d.y0.n) value).X().b.S());
    }

    /**
     * The column holds a 64-bit integer; the cast keeps only the low 32 bits, so values written
     * through f(int) come back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int n() {
        m.c.b();
        return (int) m.b.E(l.g);
    }

    /**
     * Setter pattern shared by the int fields. During construction it writes only when d is true,
     * storing through the table with the default flag true. Otherwise it runs the realm check and
     * sets the value on the row with I.
     */
    @Override
    public void f(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.g, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.g, value);
    }

    /**
     * Reads restDuration; same pattern and int cast as n().
     */
    @Override
    @SuppressWarnings("cast")
    public int c() {
        m.c.b();
        return (int) m.b.E(l.h);
    }

    @Override
    public void e(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.h, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.h, value);
    }

    /**
     * Reads totalDuration, written by x(int).
     */
    @Override
    @SuppressWarnings("cast")
    public int E() {
        m.c.b();
        return (int) m.b.E(l.i);
    }

    @Override
    public void x(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.i, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.i, value);
    }

    /**
     * Reads the date column as a Date through J.
     */
    @Override
    public Date V() {
        m.c.b();
        return m.b.J(l.j);
    }

    /**
     * The date column does not accept null, so null is rejected on both paths with
     * IllegalArgumentException. During construction with d false, the method returns before the
     * check, so null is then ignored. The construction path stores milliseconds from getTime() via
     * nativeSetTimestamp.
     */
    @Override
    public void p0(Date value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            Table table = row.j();
            long columnIndex = this.l.j;
            long rowIndex = row.S();
            table.b();
            Table.nativeSetTimestamp(table.g, columnIndex, rowIndex, value.getTime(), true);
            return;
        }

        state.c.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        this.m.b.O(this.l.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String v() {
        m.c.b();
        return m.b.F(l.k);
    }

    /**
     * Same null handling as p0, including the early return before the check when d is false during
     * construction; strings go through the table's p or the row's i.
     */
    @Override
    public void n0(String value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workoutDay' to null.");
            }
            row.j().p(l.k, row.S(), value, true);
            return;
        }

        state.c.b();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'workoutDay' to null.");
        }
        this.m.b.i(l.k, value);
    }

    /**
     * K and L read and write year; A/l0 cover month, S/c0 dayOfMonth and I/d0 caloriesBurnt, all
     * with the int pattern of n and f.
     */
    @Override
    @SuppressWarnings("cast")
    public int K() {
        m.c.b();
        return (int) m.b.E(l.l);
    }

    @Override
    public void L(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.l, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int A() {
        m.c.b();
        return (int) m.b.E(l.m);
    }

    @Override
    public void l0(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.m, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.m, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int S() {
        m.c.b();
        return (int) m.b.E(l.n);
    }

    @Override
    public void c0(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.n, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.n, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int I() {
        m.c.b();
        return (int) m.b.E(l.o);
    }

    @Override
    public void d0(int value) {
        x_2<Workout> state = this.m;
        if (state.a) {
            if (!state.d) {
                return;
            }
            w.d.y0.p row = state.b;
            row.j().o(l.o, row.S(), value, true);
            return;
        }

        state.c.b();
        this.m.b.I(l.o, value);
    }

    // Schema of the "Workout" table.
    static {
        // Declares 11 persisted fields and 0 computed ones, in the same order as the lookups in a.
        // Only id has the first flag set; it is the column z0 searches by id.
        OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Workout", 11, 0);
        builder.b("id", RealmFieldType.STRING, true, false, true);
        // program is a link to the Program table, so it is added through a(...) rather than
        // b(...).
        builder.a("program", RealmFieldType.OBJECT, "Program");
        builder.b("exerciseDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("restDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("totalDuration", RealmFieldType.INTEGER, false, false, true);
        builder.b("date", RealmFieldType.DATE, false, false, true);
        builder.b("workoutDay", RealmFieldType.STRING, false, false, true);
        builder.b("year", RealmFieldType.INTEGER, false, false, true);
        builder.b("month", RealmFieldType.INTEGER, false, false, true);
        builder.b("dayOfMonth", RealmFieldType.INTEGER, false, false, true);
        builder.b("caloriesBurnt", RealmFieldType.INTEGER, false, false, true);
        n = builder.c();
    }

    /**
     * Creates column info for Workout from the given schema.
     */
    public static w0.a A0(OsSchemaInfo schemaInfo) {
        return new w0.a(schemaInfo);
    }

    // Builds an unmanaged copy, following links no deeper than maxDepth.
    public static Workout B0(Workout realmObject, int currentDepth, int maxDepth, Map<f0, w.d.y0.n.a<f0>> cache) {
        // Depth 0 is the top object and each followed link adds 1; the Program is requested at
        // currentDepth + 1, so with maxDepth 0 that request already exceeds the limit.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache maps each source object to its copy and the depth at which it was made. A copy
        // made at the same or a smaller depth is reused as is. A copy made deeper is reused but
        // refilled below, since links past its old limit may have been cut off. For example, a
        // copy cached at depth 2 and met again at depth 1 gets depth 1 and all fields copied
        // again.
        w.d.y0.n.a<f0> cachedObject = cache.get(realmObject);
        Workout unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Workout();
            // Registered before the fields are copied, so a lookup of the same source during the
            // nested Program copy gets this object.
            cache.put(realmObject, new w.d.y0.n.a<f0>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Workout) cachedObject.b;
            }
            unmanagedObject = (Workout) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.b(realmObject.a());
        unmanagedObject.w(u0.E0(realmObject.a0(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.f(realmObject.n());
        unmanagedObject.e(realmObject.c());
        unmanagedObject.x(realmObject.E());
        unmanagedObject.p0(realmObject.V());
        unmanagedObject.n0(realmObject.v());
        unmanagedObject.L(realmObject.K());
        unmanagedObject.l0(realmObject.A());
        unmanagedObject.c0(realmObject.S());
        unmanagedObject.d0(realmObject.I());
        return unmanagedObject;
    }

    // Copies the object into the realm; with update set, an existing row with the same id is overwritten instead.
    public static Workout z0(y_2 realm, w0.a columnInfo, Workout object, boolean update, Map<f0, w.d.y0.n> cache, Set<o> flags) {
        // A proxy already bound to a realm with the same path is returned unchanged, and one whose
        // realm has a different h is rejected. This check runs only when h0.w0 returns false for
        // the object.
        if (object instanceof w.d.y0.n && !h0.w0(object)) {
            w.d.y0.n proxy = (w.d.y0.n) object;
            if (proxy.X().c != null) {
                w.d.a otherRealm = proxy.X().c;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c_3.equals(realm.i.c_3)) {
                    return object;
                }
            }
        }
        w.d.a.c objectContext = (w.d.a.c) w.d.a.o.get();
        // Each source object is copied at most once per call tree, because the cache maps it to
        // the proxy made for it. Repeated references therefore resolve to that proxy.
        w.d.y0.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Workout) cachedRealmObject;
        }
        Program program = null;
        Workout realmObject;
        boolean canUpdate;
        // With update set, the row is looked up by id in column e. A result of -1 means no row has
        // that id, and the code then falls through to a plain insert.
        if (update) {
            Table table = realm.p.f(Workout.class);
            long objKey = table.c(columnInfo.e, object.a());
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                // The context is set only while the proxy is constructed and is cleared by a() in
                // the finally block, so a failure in new w0() does not leave it pointing at this
                // row.
                try {
                    UncheckedRow row = table.k(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new w0();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }
        // Overwrite path: writes every field, id included, through one builder and applies it with
        // m(); the proxy built above already points at the row. A missing Program writes null, and
        // a Program already copied in this call is reused from the cache. Any other Program is
        // copied through u0.C0 with update true.
        if (canUpdate) {
            Table table = realm.p.f(Workout.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.e, object.a());
            Program programObj = object.a0();
            if (programObj == null) {
                long programColumnKey = columnInfo.f;
                OsObjectBuilder.nativeAddNull(builder.i, programColumnKey);
            } else {
                Program cachedprogram = (Program) cache.get(programObj);
                if (cachedprogram != null) {
                    builder.e(columnInfo.f, cachedprogram);
                } else {
                    long programColumnKey = columnInfo.f;
                    l0 schema = realm.p;
                    schema.a();
                    builder.e(programColumnKey, u0.C0(realm, (u0.a) schema.f.a(Program.class), programObj, true, cache, flags));
                }
            }
            builder.b(columnInfo.g, object.n());
            builder.b(columnInfo.h, object.c());
            builder.b(columnInfo.i, object.E());
            // A null date is written as null here, unlike p0, which rejects it.
            long dateColumnKey = columnInfo.j;
            Date date = object.V();
            if (date == null) {
                OsObjectBuilder.nativeAddNull(builder.i, dateColumnKey);
            } else {
                OsObjectBuilder.nativeAddDate(builder.i, dateColumnKey, date.getTime());
            }
            builder.j(columnInfo.k, object.v());
            builder.b(columnInfo.l, object.K());
            builder.b(columnInfo.m, object.A());
            builder.b(columnInfo.n, object.S());
            builder.b(columnInfo.o, object.I());
            builder.m();
        } else {
            // Insert path: l() creates the row with every scalar field. A proxy is then built for
            // that row and cached before the program link is handled, so a nested copy that
            // reaches this object again finds it in the cache.
            w.d.y0.n cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (Workout) cachedProxy;
            } else {
                Table table = realm.p.f(Workout.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.e, object.a());
                builder.b(columnInfo.g, object.n());
                builder.b(columnInfo.h, object.c());
                builder.b(columnInfo.i, object.E());
                long dateColumnKey = columnInfo.j;
                Date date = object.V();
                if (date == null) {
                    OsObjectBuilder.nativeAddNull(builder.i, dateColumnKey);
                } else {
                    OsObjectBuilder.nativeAddDate(builder.i, dateColumnKey, date.getTime());
                }
                builder.j(columnInfo.k, object.v());
                builder.b(columnInfo.l, object.K());
                builder.b(columnInfo.m, object.A());
                builder.b(columnInfo.n, object.S());
                builder.b(columnInfo.o, object.I());
                UncheckedRow row = builder.l();
                w.d.a.c context = (w.d.a.c) w.d.a.o.get();
                l0 schema = realm.p;
                schema.a();
                w.d.y0.c rowColumnInfo = schema.f.a(Workout.class);
                List<String> excludeFields = Collections.emptyList();
                context.a = realm;
                context.b = row;
                context.c = rowColumnInfo;
                context.d = false;
                context.e = excludeFields;
                w0 proxy = new w0();
                realmObject = proxy;
                context.a();
                ((Map) cache).put(object, realmObject);
                Program programObj = object.a0();
                // The link is set after the row exists because w writes to the row. A Program
                // already in the cache is linked and returned early; otherwise it is copied with
                // the caller's update flag. A null Program leaves program null, so w clears the
                // link.
                if (programObj != null) {
                    Program cachedprogram = (Program) cache.get(programObj);
                    if (cachedprogram != null) {
                        proxy.w(cachedprogram);
                        return realmObject;
                    }
                    l0 programSchema = realm.p;
                    programSchema.a();
                    program = u0.C0(realm, (u0.a) programSchema.f.a(Program.class), programObj, update, cache, flags);
                }
                proxy.w(program);
            }
        }
        return realmObject;
    }

    /**
     * Exposes the proxy state required by w.d.y0.n.
     */
    @Override
    public x_2<?> X() {
        return m;
    }

    /**
     * Gives "Invalid object" when h0.x0 rejects this proxy; the Program link is shown only as
     * "Program" or "null" rather than printing the linked object.
     */
    @Override
    public String toString() {
        if (!h0.x0(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Workout = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{program:");
        stringBuilder.append(a0() != null ? "Program" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exerciseDuration:");
        stringBuilder.append(n());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restDuration:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDuration:");
        stringBuilder.append(E());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(V());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workoutDay:");
        stringBuilder.append(v());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(K());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(A());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayOfMonth:");
        stringBuilder.append(S());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caloriesBurnt:");
        stringBuilder.append(I());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same identity that equals compares: realm path, table name and row key. The
     * 64-bit key is folded by XOR with its upper half; for example, key 5 contributes 5 and key
     * 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = m.c.i.c_3;
        String tableName = m.b.j().i();
        long rowIndex = m.b.S();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are exactly this class, their realms share path, m()
     * result and version ID, and they point at the same table and row key; field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || w0.class != o.getClass()) return false;

        w0 aWorkout = (w0) o;

        w.d.a realm = m.c;
        w.d.a otherRealm = aWorkout.m.c;
        String path = realm.i.c_3;
        String otherPath = otherRealm.i.c_3;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.m() != otherRealm.m()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = m.b.j().i();
        String otherTableName = aWorkout.m.b.j().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (m.b.S() != aWorkout.m.b.S()) return false;

        return true;
    }
}
