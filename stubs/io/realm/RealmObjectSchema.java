// Stand-in for Realm's RealmObjectSchema (io.realm): adds fields to a class during a migration.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.realm.internal.Table;

import java.util.Arrays;

public class RealmObjectSchema {
    final BaseRealm realm;
    final Table table;

    RealmObjectSchema(BaseRealm realm, Table table) {
        this.realm = realm;
        this.table = table;
    }

    public String getClassName() {
        return table.getClassName();
    }

    private static JsonElement defaultValue(String type) {
        switch (type) {
            case "int":
            case "long":
                return new JsonPrimitive(0);
            case "boolean":
                return new JsonPrimitive(false);
            default:
                return type.startsWith("list:") ? new JsonArray() : JsonNull.INSTANCE;
        }
    }

    private RealmObjectSchema add(String fieldName, String type) {
        realm.sharedRealm.checkInTransaction();
        if (table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + fieldName);
        }
        table.fields.put(fieldName, type);
        for (Object row : table.rows().values()) {
            ((JsonObject) row).add(fieldName, defaultValue(type));
        }
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Any class is accepted, and its simple name becomes the stored type, while Realm throws
        // for a field type it does not support.
        add(fieldName, fieldType.getSimpleName());
        // Only PRIMARY_KEY has an effect here, while Realm also makes a REQUIRED field non-null
        // and indexes an INDEXED one.
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            table.primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return add(fieldName, "list:" + primitiveType.getSimpleName());
    }

    /** Required fields hold no null: rows that have one get the type's default (empty string, 0). */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        String type = table.fields.get(fieldName);
        if (type == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + getClassName() + "': " + fieldName);
        }
        if (required) {
            for (Object row : table.rows().values()) {
                JsonElement value = ((JsonObject) row).get(fieldName);
                if (value == null || value.isJsonNull()) {
                    ((JsonObject) row).add(fieldName, type.equals("String") ? new JsonPrimitive("") : new JsonPrimitive(0));
                }
            }
        }
        return this;
    }
}
