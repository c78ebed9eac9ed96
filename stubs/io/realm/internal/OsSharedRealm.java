// Stand-in for Realm's native shared realm (io.realm.internal): the tables of one realm file, kept
// in memory, written to the file as JSON at each commit and migrated on open.
package io.realm.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.DynamicRealm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> CACHE = new HashMap<>();

    public final RealmConfiguration configuration;
    public final File file;
    public long schemaVersion;
    /** Bumped at every change of a table, so results know when to evaluate again. */
    public long modCount;
    private long version;
    final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private int refCount;
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();

    private static final class Registration {
        final Object owner;
        final Object target;
        final RealmChangeListener listener;
        final Handler handler;

        Registration(Object owner, Object target, RealmChangeListener listener, Handler handler) {
            this.owner = owner;
            this.target = target;
            this.listener = listener;
            this.handler = handler;
        }
    }

    private OsSharedRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(configuration.getPath());
    }

    /** Opens (or shares) the realm of this configuration; the caller releases it on close. */
    public static OsSharedRealm acquire(RealmConfiguration configuration) {
        synchronized (CACHE) {
            // One store per file path is shared by every thread, and a later configuration for a
            // cached path is ignored in favour of the first; Realm throws when the same file is
            // opened with a different configuration, and gives each thread its own instance,
            // throwing when a managed object is used from another thread.
            OsSharedRealm shared = CACHE.get(configuration.getPath());
            if (shared == null) {
                shared = new OsSharedRealm(configuration);
                shared.open();
                CACHE.put(configuration.getPath(), shared);
            }
            shared.refCount++;
            return shared;
        }
    }

    public void release(Object owner) {
        for (Registration registration : listeners) {
            if (registration.owner == owner) {
                listeners.remove(registration);
            }
        }
        if (writeLock.isHeldByCurrentThread()) {
            cancelTransaction();
        }
        synchronized (CACHE) {
            if (--refCount == 0) {
                CACHE.remove(configuration.getPath());
            }
        }
    }

    public VersionID getVersionID() {
        return new VersionID(version);
    }

    public static final class VersionID {
        final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }

    // ---- file ----

    private void open() {
        long configured = configuration.getSchemaVersion();
        if (!file.isFile()) {
            schemaVersion = configured;
            write();
            return;
        }
        read();
        if (schemaVersion > configured) {
            throw new IllegalArgumentException("Provided schema version " + configured + " is less than last set version " + schemaVersion + ".");
        }
        // Only the two version numbers are compared; Realm also requires a migration, and throws
        // RealmMigrationNeededException, when the stored fields differ from the model classes,
        // even at an equal schema version.
        if (schemaVersion < configured) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(file.getPath(), "Migration is required due to the following errors:\n- Schema version changed from " + schemaVersion + " to " + configured);
            }
            DynamicRealm dynamicRealm = DynamicRealm.createInstance(this);
            beginTransaction();
            try {
                configuration.getMigration().migrate(dynamicRealm, schemaVersion, configured);
            } catch (RuntimeException e) {
                cancelTransaction();
                throw e;
            }
            schemaVersion = configured;
            commitTransaction();
        }
    }

    private void read() {
        tables.clear();
        try {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            schemaVersion = root.get("schemaVersion").getAsLong();
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("tables").entrySet()) {
                JsonObject raw = entry.getValue().getAsJsonObject();
                Table table = new Table(this, entry.getKey());
                for (Map.Entry<String, JsonElement> field : raw.getAsJsonObject("fields").entrySet()) {
                    table.fields.put(field.getKey(), field.getValue().getAsString());
                }
                table.primaryKey = raw.has("primaryKey") ? raw.get("primaryKey").getAsString() : null;
                for (JsonElement row : raw.getAsJsonArray("rows")) {
                    table.add(row.getAsJsonObject());
                }
                tables.put(table.name, table);
            }
        } catch (IOException | RuntimeException e) {
            throw new RealmException("Could not read the realm file " + file, e);
        }
    }

    private void write() {
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        JsonObject all = new JsonObject();
        for (Table table : tables.values()) {
            JsonObject raw = new JsonObject();
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> field : table.fields.entrySet()) {
                fields.addProperty(field.getKey(), field.getValue());
            }
            raw.add("fields", fields);
            if (table.primaryKey != null) {
                raw.addProperty("primaryKey", table.primaryKey);
            }
            JsonArray rows = new JsonArray();
            for (Object row : table.rows.values()) {
                rows.add(table.clazz == null ? (JsonObject) row : toJson(table, row));
            }
            raw.add("rows", rows);
            all.add(table.name, raw);
        }
        root.add("tables", all);
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            File tmp = new File(parent, file.getName() + ".tmp");
            Files.write(tmp.toPath(), new Gson().toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RealmException("Could not write the realm file " + file, e);
        }
    }

    // ---- transactions and notifications ----

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                version++;
                modCount++;
                write();
            }
        } finally {
            writeLock.unlock();
        }
        for (Registration registration : listeners) {
            deliver(registration);
        }
    }

    /** Drops the uncommitted changes by reading the last committed state again. */
    public void cancelTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                read();
                modCount++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    public void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void addListener(Object owner, Object target, RealmChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(new Registration(owner, target, listener, handler()));
    }

    public void removeListener(Object target, RealmChangeListener listener) {
        for (Registration registration : listeners) {
            if (registration.target == target && registration.listener.equals(listener)) {
                listeners.remove(registration);
            }
        }
    }

    public void removeAllListeners(Object target) {
        for (Registration registration : listeners) {
            if (registration.target == target) {
                listeners.remove(registration);
            }
        }
    }

    /** Runs action on the looper of the calling thread (the main one when it has none). */
    public static void post(Runnable action) {
        handler().post(action);
    }

    /** Tells the listeners of target, on their own loopers, that it changed. */
    public void notifyListeners(Object target) {
        for (Registration registration : listeners) {
            if (registration.target == target) {
                deliver(registration);
            }
        }
    }

    private void deliver(final Registration registration) {
        registration.handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(registration)) {
                    registration.listener.onChange(registration.target);
                }
            }
        });
    }

    private static Handler handler() {
        Looper looper = Looper.myLooper();
        // A thread without a looper falls back to the main looper here; Realm throws an
        // IllegalStateException when a change listener is added on a thread that has no looper.
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    // ---- tables ----

    /** The table of a stored class, its file rows turned into objects on first use. */
    public synchronized Table table(Class<?> clazz) {
        String name = clazz.getSimpleName();
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        if (table.clazz == null) {
            materialize(table, clazz);
        }
        return table;
    }

    /** A table by name, as the dynamic API sees it; null when there is none. */
    public synchronized Table table(String name) {
        return tables.get(name);
    }

    public synchronized Table createTable(String name) {
        Table table = new Table(this, name);
        tables.put(name, table);
        return table;
    }

    public synchronized void removeTable(String name) {
        tables.remove(name);
    }

    private void materialize(Table table, Class<?> clazz) {
        List<Object> raws = new ArrayList<>(table.rows.values());
        table.clear();
        table.clazz = clazz;
        table.fields.clear();
        for (Field field : fieldsOf(clazz)) {
            table.fields.put(field.getName(), typeName(field));
        }
        // The primary key is picked by the field name id alone; Realm uses the field annotated
        // with @PrimaryKey and treats a field merely named id as an ordinary one.
        table.primaryKey = table.fields.containsKey("id") ? "id" : null;
        List<Object[]> links = new ArrayList<>();
        for (Object raw : raws) {
            JsonObject json = (JsonObject) raw;
            Object object = newInstance(clazz);
            for (Field field : fieldsOf(clazz)) {
                JsonElement value = json.get(field.getName());
                if (value == null) {
                    continue;
                }
                if (isModel(field.getType()) || RealmList.class.isAssignableFrom(field.getType())) {
                    links.add(new Object[] {object, field, value});
                } else {
                    set(field, object, fromJson(field.getType(), value));
                }
            }
            table.add(object);
        }
        for (Object[] link : links) {
            Field field = (Field) link[1];
            JsonElement value = (JsonElement) link[2];
            if (isModel(field.getType())) {
                set(field, link[0], value.isJsonNull() ? null : table(field.getType()).findByPrimaryKey(value.getAsString()));
            } else {
                RealmList<Object> list = newList(field);
                Class<?> element = elementType(field);
                if (!value.isJsonNull()) {
                    for (JsonElement item : value.getAsJsonArray()) {
                        Object resolved = isModel(element) ? table(element).findByPrimaryKey(item.getAsString()) : fromJson(element, item);
                        if (resolved != null) {
                            list.add(resolved);
                        }
                    }
                }
                set(field, link[0], list);
            }
        }
        for (Object object : table.rows.values()) {
            manageLists(object);
        }
    }

    private void manageLists(Object object) {
        for (Field field : fieldsOf(object.getClass())) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<?> list = (RealmList<?>) get(field, object);
                if (list != null) {
                    list.manage(this);
                }
            }
        }
    }

    private JsonObject toJson(Table table, Object object) {
        JsonObject json = new JsonObject();
        Gson gson = new Gson();
        for (Field field : fieldsOf(table.clazz)) {
            Object value = get(field, object);
            if (value == null) {
                json.add(field.getName(), null);
            } else if (isModel(field.getType())) {
                json.addProperty(field.getName(), String.valueOf(primaryKeyOf(value)));
            } else if (value instanceof RealmList) {
                JsonArray array = new JsonArray();
                for (Object item : (RealmList<?>) value) {
                    array.add(item != null && isModel(item.getClass()) ? gson.toJsonTree(String.valueOf(primaryKeyOf(item))) : gson.toJsonTree(item));
                }
                json.add(field.getName(), array);
            } else if (value instanceof Date) {
                json.addProperty(field.getName(), ((Date) value).getTime());
            } else {
                json.add(field.getName(), gson.toJsonTree(value));
            }
        }
        return json;
    }

    // ---- objects ----

    /** Stores a copy of object (and of what it links to), or updates the stored one of the same id. */
    public Object copyToRealm(Object object, boolean update, Map<Object, Object> cache) {
        checkInTransaction();
        if (object == null) {
            return null;
        }
        Table table = table(object.getClass());
        synchronized (this) {
            if (table.keys.containsKey(object)) {
                return object;
            }
            Object cached = cache.get(object);
            if (cached != null) {
                return cached;
            }
            Object existing = table.primaryKey == null ? null : table.findByPrimaryKey(primaryKeyOf(object));
            if (existing != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyOf(object) + " .");
            }
            Object target = existing != null ? existing : newInstance(object.getClass());
            cache.put(object, target);
            for (Field field : fieldsOf(object.getClass())) {
                Object value = get(field, object);
                if (value != null && isModel(field.getType())) {
                    value = copyToRealm(value, update, cache);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = newList(field);
                    for (Object item : (RealmList<?>) value) {
                        list.add(item != null && isModel(item.getClass()) ? copyToRealm(item, update, cache) : item);
                    }
                    list.manage(this);
                    value = list;
                }
                set(field, target, value);
            }
            if (existing == null) {
                table.add(target);
            }
            modCount++;
            return target;
        }
    }

    public static boolean isManagedAnywhere(Object object) {
        synchronized (CACHE) {
            for (OsSharedRealm shared : CACHE.values()) {
                if (shared.isManaged(object)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isManaged(Object object) {
        Table table = tables.get(object.getClass().getSimpleName());
        return table != null && table.keys.containsKey(object);
    }

    /** Removes object and every link and list entry pointing at it. */
    public synchronized void delete(Table table, Object row) {
        checkInTransaction();
        if (!table.remove(row)) {
            return;
        }
        Object id = table.primaryKey == null ? null : (table.clazz == null ? ((JsonObject) row).get(table.primaryKey) : primaryKeyOf(row));
        for (Table other : tables.values()) {
            for (Map.Entry<String, String> field : other.fields.entrySet()) {
                String type = field.getValue();
                if (!type.equals("link:" + table.name) && !type.equals("list:" + table.name)) {
                    continue;
                }
                for (Object item : other.rows.values()) {
                    if (other.clazz == null) {
                        unlinkRaw((JsonObject) item, field.getKey(), type.startsWith("link:"), id);
                    } else {
                        unlink(item, field.getKey(), row);
                    }
                }
            }
        }
        modCount++;
    }

    private void unlink(Object item, String fieldName, Object row) {
        Field field = field(item.getClass(), fieldName);
        Object value = get(field, item);
        if (value == row) {
            set(field, item, null);
        } else if (value instanceof RealmList) {
            Iterator<?> iterator = ((RealmList<?>) value).iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == row) {
                    iterator.remove();
                }
            }
        }
    }

    private static void unlinkRaw(JsonObject item, String fieldName, boolean link, Object id) {
        JsonElement value = item.get(fieldName);
        if (id == null || value == null || value.isJsonNull()) {
            return;
        }
        String key = id instanceof JsonElement ? ((JsonElement) id).getAsString() : String.valueOf(id);
        if (link) {
            if (value.getAsString().equals(key)) {
                item.add(fieldName, null);
            }
        } else {
            JsonArray kept = new JsonArray();
            for (JsonElement element : value.getAsJsonArray()) {
                if (!element.getAsString().equals(key)) {
                    kept.add(element);
                }
            }
            item.add(fieldName, kept);
        }
    }

    /** The value of a stored field of a row, by its stored name. */
    public static Object valueOf(Object row, String fieldName) {
        if (row instanceof JsonObject) {
            JsonElement value = ((JsonObject) row).get(fieldName);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                return value.getAsLong();
            }
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                return value.getAsBoolean();
            }
            return value.isJsonPrimitive() ? value.getAsString() : value;
        }
        Field field = field(row.getClass(), fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in '" + row.getClass().getSimpleName() + "'.");
        }
        return get(field, row);
    }

    public static Object primaryKeyOf(Object object) {
        return valueOf(object, "id");
    }

    // ---- reflection ----

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    public static synchronized List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields are skipped, but a field marked with
                // Realm's @Ignore annotation is still stored here, whereas Realm leaves such
                // fields out of the schema.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fieldsOf(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    public static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException(field.getName(), e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException(field.getName(), e);
        }
    }

    public static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an object of " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static RealmList<Object> newList(Field field) {
        Class<?> type = field.getType();
        return (RealmList<Object>) (type.isAssignableFrom(RealmList.class) ? new RealmList<>() : newInstance(type));
    }

    static Class<?> elementType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return String.class;
    }

    static String typeName(Field field) {
        Class<?> type = field.getType();
        if (RealmList.class.isAssignableFrom(type)) {
            return "list:" + elementType(field).getSimpleName();
        }
        if (isModel(type)) {
            return "link:" + type.getSimpleName();
        }
        return type.getSimpleName();
    }

    static Object fromJson(Class<?> type, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            if (type == int.class || type == long.class) {
                return type == int.class ? (Object) 0 : (Object) 0L;
            }
            return type == boolean.class ? Boolean.FALSE : null;
        }
        if (type == int.class || type == Integer.class) {
            return value.getAsInt();
        }
        if (type == long.class || type == Long.class) {
            return value.getAsLong();
        }
        if (type == boolean.class || type == Boolean.class) {
            return value.getAsBoolean();
        }
        if (type == double.class || type == Double.class) {
            return value.getAsDouble();
        }
        if (type == float.class || type == Float.class) {
            return value.getAsFloat();
        }
        if (type == Date.class) {
            return new Date(value.getAsLong());
        }
        return value.getAsString();
    }
}
