/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey. Realm is served, but its native library is
 * built for Android only and its models need a Gradle-only bytecode transformer, so it cannot run on
 * this JVM host; this package is a small in-memory replacement written from the app's callers.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a row: insertOrUpdate replaces the stored object with the same
 * key. Field-only, so on a Kotlin property (constructor properties included) it lands on the
 * backing field, where the stand-in reads it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
