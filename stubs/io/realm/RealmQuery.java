// Stand-in for Realm's RealmQuery (io.realm): filters on stored field names, sort, find.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final String className;
    private final Table table;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.className = null;
        this.table = realm.sharedRealm.table(clazz);
    }

    RealmQuery(BaseRealm realm, String className) {
        this.realm = realm;
        this.clazz = null;
        this.className = className;
        this.table = realm.table(className);
        if (table == null) {
            throw new IllegalArgumentException("Class does not exist in this Realm: " + className);
        }
    }

    private void checkField(String fieldName) {
        // Dotted paths through linked objects are not resolved here, though Realm queries follow
        // them.
        if (!table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getClassName() + "'.");
        }
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        realm.checkIfValid();
        checkField(fieldName);
        filters.add(row -> test.test(OsSharedRealm.valueOf(row, fieldName)));
        return this;
    }

    private static boolean sameNumber(Object stored, Number value) {
        return stored instanceof Number && value != null && ((Number) stored).longValue() == value.longValue();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        // The stored value is compared through its text, so a String compared with a number field
        // matches here: 5 stored equals "5", where Realm throws for the type mismatch.
        return filter(fieldName, stored -> stored == null ? value == null
                : value != null && (casing == Case.INSENSITIVE ? value.equalsIgnoreCase(String.valueOf(stored)) : value.equals(String.valueOf(stored))));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, stored -> stored == null ? value == null : sameNumber(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, stored -> stored == null ? value == null : sameNumber(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, stored -> stored == null ? value == null : stored.equals(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        if (values == null || values.length == 0) {
            // an empty list matches nothing (as Realm does since 5.1)
            return filter(fieldName, stored -> false);
        }
        return filter(fieldName, stored -> {
            for (String value : values) {
                if (stored == null ? value == null
                        : value != null && (casing == Case.INSENSITIVE ? value.equalsIgnoreCase(String.valueOf(stored)) : value.equals(String.valueOf(stored)))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        checkField(fieldName);
        distinctFields.add(fieldName);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        checkField(fieldName);
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    private OsResults osResults() {
        OsResults osResults = new OsResults(realm.sharedRealm, table, new ArrayList<>(filters), new ArrayList<>(sortFields), new ArrayList<>(sortOrders));
        osResults.distinct.addAll(distinctFields);
        return osResults;
    }

    private RealmResults<E> results(OsResults osResults) {
        return className != null ? new RealmResults<>((w.d.a) realm, osResults, className) : new RealmResults<>((w.d.a) realm, osResults, clazz);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return results(osResults());
    }

    /** The query runs after the caller's turn of the looper; listeners then hear of the results. */
    public RealmResults<E> findAllAsync() {
        realm.checkIfValid();
        OsResults osResults = osResults();
        osResults.loaded = false;
        RealmResults<E> results = results(osResults);
        OsSharedRealm.post(() -> {
            osResults.loaded = true;
            realm.sharedRealm.notifyListeners(results);
        });
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
