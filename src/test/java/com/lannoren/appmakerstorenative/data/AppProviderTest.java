package com.lannoren.appmakerstorenative.data;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.lannoren.appmakerstorenative.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Exercises AppProvider through the ContentResolver. It covers inserts, queries, updates and
 * deletes on table and single-item URIs, and the two bulk-insert conflict behaviours. It also
 * covers the joined sub gadget view, limit and group-by URIs, change notification with its
 * no-notify variants, rollback of a failing batch, and rejection of URIs the provider does not
 * serve. Each test starts from the empty state set up by AppTest, so counts and title lists can be
 * checked exactly.
 */
public class AppProviderTest extends AppTest {

    /**
     * The _id is set explicitly so tests can address each row by a known id.
     */
    private ContentValues gadget(long id, String key, String title, int position) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("key", key);
        values.put("title", title);
        values.put("position", position);
        return values;
    }

    /**
     * Titles are ordered by _id and each is followed by ';', so no rows gives "" and two rows give
     * "A;B;".
     */
    private String titles(Uri uri, String selection, String[] args) {
        Cursor cursor = app.getContentResolver().query(uri, new String[]{"title"}, selection, args, "_id");
        StringBuilder titles = new StringBuilder();
        while (cursor.moveToNext()) {
            titles.append(cursor.getString(0)).append(';');
        }
        cursor.close();
        return titles.toString();
    }

    @Test
    public void writesAndReadsTablesAndItems() {
        ContentResolver resolver = app.getContentResolver();
        Uri inserted = resolver.insert(AppProvider.contentUri("gadget"), gadget(5, "blog", "Blog", 1));
        // The returned URI is the item URI built from the inserted row's id, 5.
        assertEquals(AppProvider.contentUri("gadget", 5), inserted);
        assertEquals("Blog;", titles(AppProvider.contentUri("gadget", "5"), null, null));

        ContentValues[] rows = {gadget(5, "blog", "News", 1), gadget(6, "stamp", "Stamps", 2)};
        // In INSERT mode row 5 already exists and is kept unchanged, so only row 6 counts (1) and
        // the titles read "Blog;Stamps;".
        assertEquals(1, resolver.bulkInsert(AppProvider.contentUriBulkInsert("gadget", AppProvider.BulkInsertConflictMode.INSERT), rows));
        assertEquals("Blog;Stamps;", titles(AppProvider.contentUri("gadget"), null, null));
        // Bulk insert on the plain URI replaces existing rows: both count (2) and row 5 now reads
        // News.
        assertEquals(2, resolver.bulkInsert(AppProvider.contentUri("gadget"), rows));
        assertEquals("News;Stamps;", titles(AppProvider.contentUri("gadget"), null, null));

        ContentValues title = new ContentValues();
        title.put("title", "Loyalty");
        // The item URI's id and the selection both apply: row 6 has key stamp, so key = blog
        // matches nothing and 0 rows change.
        assertEquals(0, resolver.update(AppProvider.contentUri("gadget", 6), title, "key = ?", new String[]{"blog"}));
        assertEquals(1, resolver.update(AppProvider.contentUri("gadget", 6), title, "key = ?", new String[]{"stamp"}));
        assertEquals(1, resolver.delete(AppProvider.contentUri("gadget", 5), null, null));
        // Row 5 is deleted and row 6 retitled, so only Loyalty remains.
        assertEquals("Loyalty;", titles(AppProvider.contentUri("gadget"), null, null));
        // An item URI reports the single-item MIME type.
        assertEquals("vnd.android.cursor.item/vnd.com.lannoren.appmakerstorenative.appStarLiving.provider.data.item",
                resolver.getType(AppProvider.contentUri("gadget", 6)));

        // Phone numbers are kept as written, a leading zero included.
        ContentValues qrCode = new ContentValues();
        qrCode.put("_id", 1);
        qrCode.put("phone", "0301234567");
        resolver.insert(AppProvider.contentUri("qr_code_item"), qrCode);
        Cursor read = resolver.query(AppProvider.contentUri("qr_code_item", 1), new String[]{"phone"}, null, null, null);
        assertTrue(read.moveToFirst());
        assertEquals("0301234567", read.getString(0));
        read.close();
    }

    @Test
    public void queriesViewsWithLimitAndGroupBy() {
        ContentResolver resolver = app.getContentResolver();
        // Two gadgets share the key blog so the group-by query has something to collapse.
        resolver.bulkInsert(AppProvider.contentUri("gadget"), new ContentValues[]{
                gadget(1, "stamp", "Stamps", 1), gadget(2, "blog", "Blog", 2), gadget(3, "blog", "More blog", 3)});
        for (long id = 1; id <= 3; id++) {
            ContentValues sub = new ContentValues();
            sub.put("gadget_id", id);
            // All three sub gadgets hang under parent 9, so the view query below matches each of
            // them.
            sub.put("parent_gadget_id", 9);
            sub.put("parent_id", 9);
            resolver.insert(AppProvider.contentUri("sub_gadget"), sub);
        }
        // The view joins sub gadgets to their gadgets with prefixed column names; ordering by
        // Gadget_position puts Stamps, position 1, first.
        Cursor joined = resolver.query(AppProvider.contentUri("subgadget_with_gadget"), new String[]{"Gadget_title"},
                "sub_gadget_parent_id = ?", new String[]{"9"}, "Gadget_position");
        assertEquals(3, joined.getCount());
        assertTrue(joined.moveToFirst());
        assertEquals("Stamps", joined.getString(0));
        joined.close();

        // The limit keeps the first two rows in _id order, Stamps and Blog, and leaves out More
        // blog.
        assertEquals("Stamps;Blog;", titles(AppProvider.contentUriWithLimit("gadget", 2), null, null));
        Cursor grouped = resolver.query(AppProvider.contentUriGroupBy("gadget", "key"), new String[]{"key"}, null, null, null);
        // Grouping by key folds the two blog rows into one, giving the groups stamp and blog.
        assertEquals(2, grouped.getCount());
        grouped.close();
    }

    @Test
    public void notifiesWritesUnlessNoNotify() {
        // A one-element array lets the anonymous observer change the count.
        final int[] changes = {0};
        // Descendant notification is on, so changes reported on item URIs under the gadget table
        // also reach this observer.
        app.getContentResolver().registerContentObserver(AppProvider.contentUri("gadget"), true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes[0]++;
            }
        });
        app.getContentResolver().insert(AppProvider.contentUriInsertNoNotify("gadget", 5), gadget(1, "blog", "Blog", 1));
        app.getContentResolver().delete(AppProvider.contentUriNoNotify("gadget", 1), null, null);
        idleUntil(() -> true);
        // Both writes went through no-notify URIs, so the observer was never called.
        assertEquals(0, changes[0]);
        app.getContentResolver().insert(AppProvider.contentUri("gadget"), gadget(1, "blog", "Blog", 1));
        // A plain insert notifies once.
        idleUntil(() -> changes[0] == 1);
    }

    @Test
    public void applyBatchRollsBackWhenAnOperationFails() throws Exception {
        // The second operation updates a view, which the provider rejects with
        // IllegalArgumentException.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(Arrays.asList(
                ContentProviderOperation.newInsert(AppProvider.contentUri("gadget")).withValues(gadget(1, "blog", "Blog", 1)).build(),
                ContentProviderOperation.newUpdate(AppProvider.contentUri("subgadget_with_gadget")).withValue("title", "x").build()));
        try {
            app.getContentResolver().applyBatch(AppProvider.AUTHORITY, operations);
            fail("A view cannot be written");
        } catch (IllegalArgumentException expected) {
            // The insert that ran before the failing operation is rolled back, so the table is
            // still empty.
            assertEquals("", titles(AppProvider.contentUri("gadget"), null, null));
        }
        operations.remove(1);
        // With only the insert left, the batch commits.
        app.getContentResolver().applyBatch(AppProvider.AUTHORITY, operations);
        assertEquals("Blog;", titles(AppProvider.contentUri("gadget"), null, null));
    }

    @Test
    public void unknownUrisThrow() {
        // One URI names no table and the other asks for a single item of the view; the provider
        // serves neither.
        for (Uri uri : new Uri[]{AppProvider.contentUri("nothing"), AppProvider.contentUri("subgadget_with_gadget", 1)}) {
            try {
                app.getContentResolver().query(uri, null, null, null, null);
                fail(uri + " is not served");
            } catch (IllegalArgumentException expected) {
                // The rejection carries a non-empty message.
                assertFalse(expected.getMessage().isEmpty());
            }
        }
    }
}
