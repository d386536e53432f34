/*
 * Stand-in for Realm's io.realm.RealmResults. Realm is served, but its native library is built for
 * Android only and its models need a Gradle-only bytecode transformer, so it cannot run on this JVM
 * host; this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The rows a query found: a read-only list of the stored instances themselves. Objects deleted
 * from the Realm later drop out of it. Like the Realm it came from, it may only be used on that
 * Realm's thread and while that Realm is open.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> type;
    private final List<E> rows;
    private long removalsSeen;

    RealmResults(Realm realm, Class<E> type, List<E> rows, long removalsSeen) {
        this.realm = realm;
        this.type = type;
        this.rows = rows;
        this.removalsSeen = removalsSeen;
    }

    private List<E> live() {
        realm.checkUsable();
        long removals = realm.store().removals();
        if (removals != removalsSeen) {
            rows.removeIf(row -> ((RealmObject) row).realmRemoved);
            removalsSeen = removals;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return live().get(location);
    }

    @Override
    public int size() {
        return live().size();
    }

    /** The same rows sorted ascending by fieldName (stable, nulls first). */
    public RealmResults<E> sort(String fieldName) {
        List<E> current = live();
        RealmStore.Schema schema = RealmStore.Schema.of(type);
        List<E> sorted = RealmQuery.sorted(current, schema.field(fieldName),
                RealmQuery.comparator(schema, fieldName, Sort.ASCENDING));
        return new RealmResults<>(realm, type, sorted, removalsSeen);
    }

    /** Deletes every row from the Realm, only inside a write transaction; true when any was deleted. */
    public boolean deleteAllFromRealm() {
        @SuppressWarnings("unchecked")
        List<? extends RealmObject> objects = (List<? extends RealmObject>) (List<?>) live();
        return realm.store().deleteAll(objects);
    }
}
