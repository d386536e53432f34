/*
 * Stand-in for Realm's io.realm.RealmQuery. Realm is served, but its native library is built for
 * Android only and its models need a Gradle-only bytecode transformer, so it cannot run on this JVM
 * host; this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A query on one model class. Conditions are joined by AND; or() starts a new run of AND-joined
 * conditions, and AND binds tighter than OR (a.b.or().c means (a AND b) OR c); beginGroup() and
 * endGroup() bracket conditions that then count as one (a.beginGroup().b.or().c.endGroup() means
 * a AND (b OR c)). The conditions
 * select the rows first; sort and limit then apply in the order they were called, so
 * sort(..).limit(20) keeps the first 20 of the sorted rows. Unsorted rows come in insertion order.
 * Field names are checked against the model's fields (and their types) when the condition is added.
 */
public class RealmQuery<E> {

    private static final Set<Class<?>> INTEGRAL = new HashSet<>(Arrays.asList(
            byte.class, short.class, int.class, long.class, Byte.class, Short.class, Integer.class, Long.class));
    private static final Set<Class<?>> FLOATING = new HashSet<>(Arrays.asList(
            float.class, double.class, Float.class, Double.class));
    private static final Set<Class<?>> STRING = new HashSet<>(Arrays.asList(String.class));
    private static final Set<Class<?>> SORTABLE = new HashSet<>();

    static {
        SORTABLE.addAll(INTEGRAL);
        SORTABLE.addAll(FLOATING);
        SORTABLE.addAll(STRING);
        SORTABLE.addAll(Arrays.asList(boolean.class, Boolean.class, Date.class));
    }

    private final Realm realm;
    private final Class<E> type;
    private final RealmStore.Schema schema;
    /** OR of AND-joined conditions, of the innermost group still open. */
    private List<List<Predicate<Object>>> clauses = new ArrayList<>();
    /** The enclosing levels of the groups still open, innermost first. */
    private final Deque<List<List<Predicate<Object>>>> enclosing = new ArrayDeque<>();
    /** sort and limit steps, in call order. */
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        this.schema = RealmStore.Schema.of(type);
        clauses.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field f = field(schema, fieldName, STRING, "a String");
        return add(o -> Objects.equals(schema.get(f, o), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Field f = field(schema, fieldName, INTEGRAL, "an integer");
        return add(o -> {
            Object v = schema.get(f, o);
            return value == null ? v == null : v != null && ((Number) v).longValue() == value.longValue();
        });
    }

    /** Case-sensitive substring match; a null field never matches. */
    public RealmQuery<E> contains(String fieldName, String value) {
        if (value == null) {
            throw new IllegalArgumentException("contains() needs a non-null value.");
        }
        Field f = field(schema, fieldName, STRING, "a String");
        return add(o -> {
            Object v = schema.get(f, o);
            return v != null && ((String) v).contains(value);
        });
    }

    /** A null field never matches. */
    public RealmQuery<E> lessThan(String fieldName, long value) {
        Field f = field(schema, fieldName, INTEGRAL, "an integer");
        return add(o -> {
            Object v = schema.get(f, o);
            return v != null && ((Number) v).longValue() < value;
        });
    }

    /** A null field never matches. */
    public RealmQuery<E> greaterThan(String fieldName, long value) {
        Field f = field(schema, fieldName, INTEGRAL, "an integer");
        return add(o -> {
            Object v = schema.get(f, o);
            return v != null && ((Number) v).longValue() > value;
        });
    }

    public RealmQuery<E> or() {
        if (clauses.get(clauses.size() - 1).isEmpty()) {
            throw new IllegalStateException("or() needs a condition before it.");
        }
        clauses.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        enclosing.push(clauses);
        clauses = new ArrayList<>();
        clauses.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (enclosing.isEmpty()) {
            throw new IllegalStateException("endGroup() needs a beginGroup() before it.");
        }
        if (clauses.get(clauses.size() - 1).isEmpty()) {
            throw new IllegalStateException("endGroup() needs a condition before it.");
        }
        List<List<Predicate<Object>>> group = clauses;
        clauses = enclosing.pop();
        return add(row -> matches(group, row));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> order = comparator(schema, fieldName, sortOrder);
        Field f = schema.field(fieldName);
        steps.add(rows -> sorted(rows, f, order));
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        steps.add(rows -> rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkUsable();
        long removals = realm.store().removals();
        return new RealmResults<>(realm, type, run(), removals);
    }

    /** The first row of findAll, or null. */
    public E findFirst() {
        realm.checkUsable();
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        clauses.get(clauses.size() - 1).add(condition);
        return this;
    }

    private List<E> run() {
        if (clauses.size() > 1 && clauses.get(clauses.size() - 1).isEmpty()) {
            throw new IllegalStateException("or() needs a condition after it.");
        }
        if (!enclosing.isEmpty()) {
            throw new IllegalStateException("beginGroup() needs an endGroup() after it.");
        }
        List<E> rows = realm.store().find(type, row -> matches(clauses, row));
        for (UnaryOperator<List<E>> step : steps) {
            rows = step.apply(rows);
        }
        return rows;
    }

    private static boolean matches(List<List<Predicate<Object>>> clauses, Object row) {
        for (List<Predicate<Object>> clause : clauses) {
            boolean all = true;
            for (Predicate<Object> condition : clause) {
                if (!condition.test(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static Field field(RealmStore.Schema schema, String name, Set<Class<?>> types, String what) {
        Field f = schema.field(name);
        if (!types.contains(f.getType())) {
            throw new IllegalArgumentException("Field '" + name + "' of class '" + schema.type.getSimpleName()
                    + "' is " + f.getType().getSimpleName() + ", not " + what + " field.");
        }
        return f;
    }

    /** Orders field values: nulls first when ascending (last when descending). */
    static Comparator<Object> comparator(RealmStore.Schema schema, String fieldName, Sort sortOrder) {
        if (sortOrder == null) {
            throw new IllegalArgumentException("A sort order is required.");
        }
        Field f = field(schema, fieldName, SORTABLE, "a sortable");
        Comparator<Object> values;
        if (INTEGRAL.contains(f.getType())) {
            values = (a, b) -> Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        } else if (FLOATING.contains(f.getType())) {
            values = (a, b) -> Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else {
            values = (a, b) -> {
                @SuppressWarnings("unchecked")
                Comparable<Object> c = (Comparable<Object>) a;
                return c.compareTo(b);
            };
        }
        Comparator<Object> ascending = Comparator.nullsFirst(values);
        return sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
    }

    /** A stable sort of rows by field; each row's value is read once. */
    static <T> List<T> sorted(List<T> rows, Field field, Comparator<Object> order) {
        List<Object[]> keyed = new ArrayList<>(rows.size());
        for (T row : rows) {
            try {
                keyed.add(new Object[]{field.get(row), row});
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        keyed.sort((a, b) -> order.compare(a[0], b[0]));
        List<T> out = new ArrayList<>(rows.size());
        for (Object[] k : keyed) {
            @SuppressWarnings("unchecked")
            T row = (T) k[1];
            out.add(row);
        }
        return out;
    }
}
