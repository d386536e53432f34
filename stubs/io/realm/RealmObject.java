/*
 * Stand-in for Realm's io.realm.RealmObject. Realm is served, but its native library is built for
 * Android only and its models need a Gradle-only bytecode transformer, so it cannot run on this JVM
 * host; this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

/**
 * Base class of the app's models. The stand-in stores the model instances themselves, so an object
 * is "managed" from the moment it is stored: later changes to it are seen by later queries.
 * The persisted fields are the model's own declared fields (this class's are transient).
 */
public abstract class RealmObject {

    /** The store holding this object, or null while it is unmanaged. */
    transient volatile RealmStore realmStore;
    /** Set once the object was deleted from (or replaced in) its store. */
    transient volatile boolean realmRemoved;

    public RealmObject() {
    }

    /** Deletes this object from its Realm; only inside a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }

    /** False once the object was deleted from its Realm; unmanaged objects are always valid. */
    public final boolean isValid() {
        return !realmRemoved;
    }
}
