// Part of the Realm stand-in (io.realm): unmanaged copies of stored objects. A class with a
// generated proxy copies itself (DefaultRealmModuleMediator); the others are copied field by field.
package io.realm;

import io.realm.internal.OsSharedRealm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

final class Detach {
    private static Method mediator;
    private static boolean mediatorLooked;

    private Detach() {
    }

    static <E> E copy(E object, int maxDepth) {
        return copy(object, maxDepth, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object, int maxDepth, Map<Object, Object> cache) {
        Method generated = mediator();
        if (generated != null) {
            try {
                Object copy = generated.invoke(null, object, maxDepth, cache);
                if (copy != null) {
                    return (E) copy;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (E) copy(object, 0, maxDepth, cache);
    }

    /** Field-by-field copy, links followed down to maxDepth. */
    static Object copy(Object object, int depth, int maxDepth, Map<Object, Object> cache) {
        // A negative maxDepth yields null here, whereas Realm's copyFromRealm throws
        // IllegalArgumentException.
        if (object == null || depth > maxDepth) {
            return null;
        }
        Object cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Object copy = OsSharedRealm.newInstance(object.getClass());
        cache.put(object, copy);
        for (Field field : OsSharedRealm.fieldsOf(object.getClass())) {
            Object value = OsSharedRealm.get(field, object);
            if (value != null && OsSharedRealm.isModel(field.getType())) {
                value = copy(value, depth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                if (depth == maxDepth) {
                    value = null;
                } else {
                    RealmList<Object> list = OsSharedRealm.newList(field);
                    for (Object item : (RealmList<?>) value) {
                        list.add(item != null && OsSharedRealm.isModel(item.getClass()) ? copy(item, depth + 1, maxDepth, cache) : item);
                    }
                    value = list;
                }
            }
            try {
                field.set(copy, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }

    private static synchronized Method mediator() {
        if (!mediatorLooked) {
            mediatorLooked = true;
            try {
                mediator = Class.forName("io.realm.DefaultRealmModuleMediator").getMethod("createDetachedCopy", Object.class, int.class, Map.class);
            } catch (ReflectiveOperationException e) {
                mediator = null;
            }
        }
        return mediator;
    }
}
