// Stand-in for Firebase Realtime Database's DataSnapshot: a node's value, mapped onto classes by their
// properties (setters or public fields, named by @PropertyName where present).
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** Maps, lists, strings, longs, doubles and booleans, as the tree holds them. */
    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Type type = ((ParameterizedType) typeIndicator.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (T) convert(value, type);
    }

    static Object toValue(JsonElement node) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        if (node.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (node.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : node.getAsJsonArray()) {
                list.add(toValue(element));
            }
            return list;
        }
        JsonPrimitive primitive = node.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) && !primitive.getAsString().contains(".") ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }

    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> entry : asMap(value).entrySet()) {
                    map.put((String) entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                Collection<?> items = value instanceof Map ? ((Map<?, ?>) value).values() : asList(value);
                ArrayList<Object> list = new ArrayList<>();
                for (Object item : items) {
                    list.add(convert(item, arguments[0]));
                }
                return list;
            }
            return convert(value, raw);
        }
        Class<?> target = (Class<?>) type;
        if (target == Object.class || target.isInstance(value) && !(value instanceof Number)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (target == Integer.class || target == int.class) {
                // A value outside the 32-bit range wraps silently here, where Firebase throws a
                // DatabaseException.
                return number.intValue();
            }
            if (target == Long.class || target == long.class) {
                return number.longValue();
            }
            if (target == Double.class || target == double.class) {
                return number.doubleValue();
            }
            if (target == Float.class || target == float.class) {
                return number.floatValue();
            }
        }
        if ((target == Boolean.class || target == boolean.class) && value instanceof Boolean) {
            return value;
        }
        // Enums are not read from their names here, so a string meant for an enum throws, unlike
        // Firebase, which sets the enum constant of that name.
        if (target == String.class || target.isPrimitive() || Number.class.isAssignableFrom(target)
                || !(value instanceof Map)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + target.getName());
        }
        return toBean(asMap(value), target);
    }

    private static Object toBean(Map<?, ?> values, Class<?> target) {
        Object bean;
        try {
            // The constructor is not made accessible, so a private no-argument constructor fails
            // here, where Firebase still uses it.
            bean = target.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + target.getName() + " does not define a no-argument constructor.", e);
        }
        Map<String, Method> setters = new HashMap<>();
        // @Exclude is not checked here, unlike Firebase, which leaves excluded setters and fields
        // out.
        for (Method method : target.getMethods()) {
            if (method.getName().startsWith("set") && method.getName().length() > 3
                    && method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())) {
                PropertyName name = method.getAnnotation(PropertyName.class);
                String property = method.getName().substring(3);
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                setters.put(name != null ? name.value() : property, method);
            }
        }
        Map<String, Field> fields = new HashMap<>();
        for (Field field : target.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                PropertyName name = field.getAnnotation(PropertyName.class);
                fields.put(name != null ? name.value() : field.getName(), field);
            }
        }
        // A key with no setter or field is skipped without the warning Firebase logs, and
        // @ThrowOnExtraProperties is not honored.
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String property = (String) entry.getKey();
            try {
                Method setter = setters.get(property);
                Field field = fields.get(property);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                } else if (field != null) {
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set property " + property + " on " + target.getName(), e);
            }
        }
        return bean;
    }

    private static Map<?, ?> asMap(Object value) {
        if (!(value instanceof Map)) {
            throw new DatabaseException("Expected a Map while deserializing, but got a " + value.getClass());
        }
        return (Map<?, ?>) value;
    }

    private static List<?> asList(Object value) {
        if (!(value instanceof List)) {
            throw new DatabaseException("Expected a List while deserializing, but got a " + value.getClass());
        }
        return (List<?>) value;
    }
}
