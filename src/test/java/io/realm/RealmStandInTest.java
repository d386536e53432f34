package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContextWrapper;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the in-memory Realm stand-in that the app's db helpers rest on. */
public class RealmStandInTest {

    public static class Msg extends RealmObject {
        @PrimaryKey private String id;
        private String user;
        private String text;
        private Long time;

        public Msg() {
        }

        Msg(String id, String user, String text, long time) {
            this.id = id;
            this.user = user;
            this.text = text;
            this.time = time;
        }
    }

    @Rule public TemporaryFolder dir = new TemporaryFolder();
    private Realm realm;

    @Before
    public void open() {
        File files = dir.getRoot();
        Realm.init(new ContextWrapper(null) {
            @Override
            public File getFilesDir() {
                return files;
            }
        });
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        while (!realm.isClosed()) {
            realm.close();
        }
    }

    private Msg store(Msg m) {
        realm.executeTransaction(r -> r.insertOrUpdate(m));
        return m;
    }

    private static List<String> texts(List<Msg> rows) {
        List<String> out = new ArrayList<>();
        for (Msg m : rows) {
            out.add(m.text);
        }
        return out;
    }

    @Test
    public void aFailedTransactionPutsBackFieldsInsertsAndDeletes() {
        Msg kept = store(new Msg("1", "u", "old", 1));
        Msg deleted = store(new Msg("2", "u", "two", 2));
        Msg added = new Msg("3", "u", "three", 3);
        try {
            realm.executeTransaction(r -> {
                kept.text = "new";
                deleted.deleteFromRealm();
                r.insertOrUpdate(added);
                throw new IllegalStateException("boom");
            });
            fail();
        } catch (IllegalStateException expected) {
            assertFalse(realm.isInTransaction());
        }
        assertEquals("old", kept.text);
        assertTrue(deleted.isValid());
        assertEquals(Arrays.asList("old", "two"), texts(realm.where(Msg.class).findAll()));
        store(added); // unmanaged again, so it may be stored later
        assertEquals(3, realm.where(Msg.class).findAll().size());
    }

    @Test
    public void thePrimaryKeyReplacesTheStoredObjectAndChangesToStoredObjectsAreSeen() {
        Msg first = store(new Msg("1", "u", "a", 1));
        Msg second = store(new Msg("1", "u", "b", 2));
        assertFalse(first.isValid());
        assertSame(second, realm.where(Msg.class).equalTo("id", "1").findFirst());
        realm.executeTransaction(r -> second.text = "c");
        assertEquals("c", realm.where(Msg.class).contains("text", "c").findFirst().text);
    }

    @Test
    public void filtersComeFirstThenSortAndLimitInCallOrder() {
        for (int t = 1; t <= 100; t++) {
            store(new Msg("m" + t, "u", "t" + t, t));
        }
        RealmResults<Msg> page = realm.where(Msg.class).equalTo("user", "u")
                .sort("time", Sort.DESCENDING).lessThan("time", 50).limit(3).findAll();
        assertEquals(Arrays.asList("t49", "t48", "t47"), texts(page));
        assertEquals(Arrays.asList("t47", "t48", "t49"), texts(page.sort("time")));
    }

    @Test
    public void andBindsTighterThanOr() {
        store(new Msg("1", "me", "apple", 1));
        store(new Msg("2", "other", "pear", 2));
        store(new Msg("3", "other", "apple", 3));
        List<Msg> rows = realm.where(Msg.class).equalTo("user", "me").contains("text", "apple")
                .or().contains("text", "pear").findAll();
        assertEquals(Arrays.asList("apple", "pear"), texts(rows));
    }

    @Test
    public void deletingNeedsATransactionAndDeletedRowsLeaveResults() {
        store(new Msg("1", "u", "a", 1));
        RealmResults<Msg> all = realm.where(Msg.class).findAll();
        try {
            all.deleteAllFromRealm();
            fail();
        } catch (IllegalStateException expected) {
        }
        realm.beginTransaction();
        assertTrue(all.deleteAllFromRealm());
        assertFalse(realm.where(Msg.class).findAll().deleteAllFromRealm());
        realm.commitTransaction();
        assertEquals(0, all.size());
    }

    @Test
    public void aThreadSharesOneInstanceUntilItsLastClose() {
        Realm again = Realm.getDefaultInstance();
        assertSame(realm, again);
        RealmResults<Msg> rows = realm.where(Msg.class).findAll();
        realm.beginTransaction();
        realm.insertOrUpdate(new Msg("1", "u", "a", 1));
        again.close();
        assertTrue(realm.isInTransaction());
        realm.close();
        assertTrue(realm.isClosed());
        try {
            rows.size();
            fail();
        } catch (IllegalStateException expected) {
        }
        realm = Realm.getDefaultInstance();
        assertNull(realm.where(Msg.class).findFirst()); // the open transaction was cancelled
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownFieldIsRejected() {
        realm.where(Msg.class).equalTo("txt", "a");
    }
}
