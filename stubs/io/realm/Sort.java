/*
 * Stand-in for Realm's io.realm.Sort. Realm is served, but its native library is built for Android
 * only and its models need a Gradle-only bytecode transformer, so it cannot run on this JVM host;
 * this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

/** Sort order for RealmQuery.sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
