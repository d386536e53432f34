/*
 * Part of the stand-in for Realm (io.realm). Realm is served, but its native library is built for
 * Android only and its models need a Gradle-only bytecode transformer, so it cannot run on this JVM
 * host; this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * The data of one Realm file (one per configuration path), shared by every thread of the process:
 * one table per model class holding the stored model instances in insertion order. Reads and
 * writes synchronise on the store; a write transaction also holds the write lock, so transactions
 * of different threads run one after the other. Each transaction remembers the tables and every
 * stored object's field values, so a cancel puts back both (setters on stored objects included).
 * Readers on other threads see a transaction's changes before it commits.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static RealmStore forPath(String path) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(path, p -> new RealmStore());
        }
    }

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();

    // What the open write transaction changed or will put back on cancel.
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;
    private List<RealmObject> touched;
    /** Counts deletions, so results can drop deleted objects when it moves. */
    private long removals;

    private RealmStore() {
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction on this thread.");
        }
        writeLock.lock();
        try {
            synchronized (this) {
                Map<Class<?>, List<RealmObject>> tablesThen = new HashMap<>();
                Map<RealmObject, Object[]> valuesThen = new IdentityHashMap<>();
                for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                    tablesThen.put(e.getKey(), new ArrayList<>(e.getValue()));
                    Schema schema = Schema.of(e.getKey());
                    for (RealmObject o : e.getValue()) {
                        valuesThen.put(o, schema.read(o));
                    }
                }
                savedTables = tablesThen;
                savedValues = valuesThen;
                touched = new ArrayList<>();
            }
        } catch (RuntimeException | Error e) {
            writeLock.unlock();
            throw e;
        }
    }

    void commit() {
        requireWrite();
        synchronized (this) {
            savedTables = null;
            savedValues = null;
            touched = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        requireWrite();
        synchronized (this) {
            // Objects stored or removed during the transaction become plain unmanaged objects,
            // then everything stored at its start is stored again with its values of then.
            for (RealmObject o : touched) {
                o.realmStore = null;
                o.realmRemoved = false;
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
                RealmObject o = e.getKey();
                Schema.of(o.getClass()).write(o, e.getValue());
                o.realmStore = this;
                o.realmRemoved = false;
            }
            removals++;
            savedTables = null;
            savedValues = null;
            touched = null;
        }
        writeLock.unlock();
    }

    /** True when the calling thread holds this store's write transaction. */
    boolean inWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    private void requireWrite() {
        if (!inWrite()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a write transaction.");
        }
    }

    // ---- writes ----

    /** Stores o itself; with a primary key, o takes the place of the stored object with its key. */
    void insertOrUpdate(RealmObject o) {
        if (o == null) {
            throw new IllegalArgumentException("Null objects cannot be stored in Realm.");
        }
        requireWrite();
        synchronized (this) {
            if (o.realmStore != null && o.realmStore != this) {
                throw new IllegalArgumentException("The object belongs to another Realm.");
            }
            if (o.realmRemoved) {
                throw new IllegalArgumentException("The object was deleted from the Realm and is no longer valid.");
            }
            if (o.realmStore == this) {
                return; // already stored: its changes are already seen
            }
            Schema schema = Schema.of(o.getClass());
            List<RealmObject> table = tables.computeIfAbsent(o.getClass(), k -> new ArrayList<>());
            if (schema.primaryKey != null) {
                Object key = schema.get(schema.primaryKey, o);
                for (int i = 0; i < table.size(); i++) {
                    if (Objects.equals(key, schema.get(schema.primaryKey, table.get(i)))) {
                        RealmObject old = table.set(i, o);
                        old.realmRemoved = true;
                        touched.add(old);
                        removals++;
                        attach(o);
                        return;
                    }
                }
            }
            table.add(o);
            attach(o);
        }
    }

    private void attach(RealmObject o) {
        o.realmStore = this;
        o.realmRemoved = false;
        touched.add(o);
    }

    void delete(RealmObject o) {
        requireWrite();
        synchronized (this) {
            if (o.realmStore != this) {
                throw new IllegalArgumentException("The object is not managed by this Realm.");
            }
            if (o.realmRemoved) {
                throw new IllegalStateException("The object was already deleted and is no longer valid.");
            }
            remove(Collections.singletonList(o));
        }
    }

    /** Deletes those of the objects that are still stored here; true when any was. */
    boolean deleteAll(List<? extends RealmObject> objects) {
        requireWrite();
        synchronized (this) {
            List<RealmObject> live = new ArrayList<>();
            for (RealmObject o : objects) {
                if (o.realmStore == this && !o.realmRemoved) {
                    live.add(o);
                }
            }
            remove(live);
            return !live.isEmpty();
        }
    }

    private void remove(List<RealmObject> objects) {
        if (objects.isEmpty()) {
            return;
        }
        Set<RealmObject> dead = Collections.newSetFromMap(new IdentityHashMap<>());
        dead.addAll(objects);
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(dead::contains);
        }
        for (RealmObject o : objects) {
            o.realmRemoved = true;
            touched.add(o);
        }
        removals++;
    }

    // ---- reads ----

    /** The stored objects of type that match, in insertion order. */
    synchronized <E> List<E> find(Class<E> type, Predicate<Object> filter) {
        List<E> out = new ArrayList<>();
        List<RealmObject> table = tables.get(type);
        if (table != null) {
            for (RealmObject o : table) {
                if (filter.test(o)) {
                    out.add(type.cast(o));
                }
            }
        }
        return out;
    }

    synchronized long removals() {
        return removals;
    }

    /** A model class's persisted fields: its own and its superclasses' (up to RealmObject). */
    static final class Schema {
        private static final Map<Class<?>, Schema> CACHE = new ConcurrentHashMap<>();

        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new LinkedHashMap<>();
        final Field primaryKey;

        static Schema of(Class<?> type) {
            return CACHE.computeIfAbsent(type, Schema::new);
        }

        private Schema(Class<?> type) {
            this.type = type;
            Field key = null;
            for (Class<?> k = type; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || byName.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                        if (key != null) {
                            throw new IllegalArgumentException(type.getName() + " has more than one @PrimaryKey.");
                        }
                        key = f;
                    }
                }
            }
            primaryKey = key;
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Field '" + name + "' does not exist in class '"
                        + type.getSimpleName() + "'.");
            }
            return f;
        }

        Object get(Field f, Object o) {
            try {
                return f.get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object[] read(Object o) {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(fields.get(i), o);
            }
            return values;
        }

        void write(Object o, Object[] values) {
            try {
                for (int i = 0; i < values.length; i++) {
                    fields.get(i).set(o, values[i]);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
