/*
 * Stand-in for Realm's io.realm.RealmConfiguration. Realm is served, but its native library is
 * built for Android only and its models need a Gradle-only bytecode transformer, so it cannot run on
 * this JVM host; this package is a small in-memory replacement written from the app's callers.
 */
package io.realm;

import java.io.File;

/**
 * Names one Realm: a file name in the app's files directory (the one Realm.init was given).
 * Every instance opened with the same path shares one in-memory store for the life of the process.
 */
public final class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static final class Builder {
        private final File directory;
        private String name = "default.realm";

        public Builder() {
            directory = Realm.filesDir();
            if (directory == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration.");
            }
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided.");
            }
            name = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath());
        }
    }
}
