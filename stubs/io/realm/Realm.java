/*
 * Stand-in for Realm (io.realm.Realm). Realm is served, but its native library is built for Android
 * only and its models need a Gradle-only bytecode transformer, so it cannot run on this JVM host;
 * this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One thread's handle on a Realm. As with Realm, getInstance on a thread that already has the
 * configuration open returns the same instance and counts the reference; close() gives one back,
 * and the instance closes (cancelling an open write transaction) when the last is given back.
 * An instance, and the queries and results made from it, may only be used on its own thread.
 */
public final class Realm implements Closeable {

    /** The body of executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static volatile File filesDir;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    /** Sets the files directory Realms live in, and the default configuration ("default.realm"). */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static File filesDir() {
        return filesDir;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided.");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided.");
        }
        Map<String, Realm> open = OPEN.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(RealmStore.forPath(configuration.getPath()));
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    private final RealmStore store;
    private final Thread thread = Thread.currentThread();
    private volatile int references;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    RealmStore store() {
        return store;
    }

    /** Throws unless this instance is open and used on its own thread. */
    void checkUsable() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. A Realm instance, and what was "
                    + "read through it, can only be used on the thread that opened it.");
        }
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkUsable();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkUsable();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkUsable();
        checkInTransaction();
        store.commit();
        inTransaction = false;
    }

    /** Drops every change made since beginTransaction, field changes on stored objects included. */
    public void cancelTransaction() {
        checkUsable();
        checkInTransaction();
        store.cancel();
        inTransaction = false;
    }

    public boolean isInTransaction() {
        checkUsable();
        return inTransaction;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("The Realm is not in a write transaction.");
        }
    }

    /** Runs transaction in a write transaction: committed when it returns, cancelled if it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null.");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (references > 0 && inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Stores object itself (it is managed from now on). With a @PrimaryKey, it replaces the stored
     * object with the same key, which is no longer valid afterwards.
     */
    public void insertOrUpdate(RealmObject object) {
        checkUsable();
        checkInTransaction();
        store.insertOrUpdate(object);
    }

    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("A Realm instance can only be closed on the thread that opened it.");
        }
        if (references == 0) {
            return;
        }
        references--;
        if (references == 0) {
            if (inTransaction) {
                store.cancel();
                inTransaction = false;
            }
            OPEN.get().values().remove(this);
        }
    }

    public boolean isClosed() {
        return references == 0;
    }
}
