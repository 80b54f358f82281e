package braritix.com.toc;

import android.database.Cursor;

/**
 * Lists the bookmarked MCQs on the solved MCQs screen.
 */
public class BookmarkActivity extends SolvedMCQsActivity {

    @Override
    String getTitleText() {
        return "Bookmarked MCQs";
    }

    @Override
    Cursor getMCQs() {
        // Only rows whose bookmark is 1, in id order.
        return dbManager.getbookmarkedmcqs(sqLiteDatabase);
    }
}
