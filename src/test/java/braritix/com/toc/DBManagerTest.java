/*
 * Checks the range query and the bookmark flag against the database Robolectric builds from the
 * raw MCQ file for each test.
 */
package braritix.com.toc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void rangeReturnsItsMCQsBothEndsIncludedAndEachAnswerIsAnOption() {
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = dbManager.getReadableDatabase();
        Cursor range = dbManager.getmcqs(db, "3", "131");
        String ids = "";
        while (range.moveToNext()) {
            ids += range.getInt(range.getColumnIndexOrThrow(DBManager.ID)) + " ";
        }
        // Ids in between have no rows, and the numeric comparison places 101 to 131 after 3.
        assertEquals("3 101 102 103 131 ", ids);

        Cursor all = dbManager.getmcqs(db, "1", "410");
        // The range 1 to 410 holds 27 MCQs.
        assertEquals(27, all.getCount());
        while (all.moveToNext()) {
            // Indices 2 to 5 are the options in COLUMNS order. The question at index 1 serves as
            // the failure message.
            String[] options = {all.getString(2), all.getString(3), all.getString(4), all.getString(5)};
            assertTrue(all.getString(1), Arrays.asList(options).contains(all.getString(all.getColumnIndexOrThrow(DBManager.ANSWER))));
        }
        dbManager.close();
    }

    @Test
    public void bookmarkButtonToastsWhenNoneThenOpensBookmarks() {
        Activity activity = Robolectric.buildActivity(TopicsListActivity.class).setup().get();
        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        // With no row flagged, the tap only shows a toast and starts nothing.
        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        // Flags MCQ 159 through a separate helper on the same database file, so the second tap
        // finds it.
        dbManager.bookmarkmcq(dbManager.getWritableDatabase(), 159);
        dbManager.close();
        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
