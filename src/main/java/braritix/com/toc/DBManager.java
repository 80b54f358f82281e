/*
 * Keeps the MCQ bank in SQLite. The first open of the database creates the table and loads each
 * non-blank line of the raw file. The query methods return cursors whose columns follow COLUMNS,
 * and each caller closes the cursor it gets and the helper it made. The bookmark flag lives only
 * in the table, so it lasts between screens and is lost when onUpgrade rebuilds the table.
 */
package braritix.com.toc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Holds the MCQs in one table, filled on first open from res/raw/mcqs.txt (one MCQ a line:
 * id|question|optionA|optionB|optionC|optionD|answer). The answer is the right option's text, and
 * the id is the MCQ number that the topic ranges name.
 */
public class DBManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mcqs.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_MCQS = "mcqs";
    public static final String ID = "id", QUESTION = "question", ANSWER = "answer", BOOKMARK = "bookmark";
    public static final String OPTION_A = "optionA", OPTION_B = "optionB", OPTION_C = "optionC", OPTION_D = "optionD";
    /**
     * The column order is the field order of a file line. onCreate splits it back into names to
     * pair with the fields, and every query selects in this order, so the question is at cursor
     * index 1 and the options at 2 to 5. The bookmark column is left out, so the file can't set it
     * and it starts at its default 0.
     */
    private static final String COLUMNS = ID + ", " + QUESTION + ", " + OPTION_A + ", " + OPTION_B + ", "
            + OPTION_C + ", " + OPTION_D + ", " + ANSWER;

    /**
     * Read only in onCreate, which runs on the first getReadableDatabase or getWritableDatabase
     * call.
     */
    Context context;

    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MCQS + " (" + ID + " INTEGER PRIMARY KEY, " + QUESTION + " TEXT, "
                + OPTION_A + " TEXT, " + OPTION_B + " TEXT, " + OPTION_C + " TEXT, " + OPTION_D + " TEXT, "
                + ANSWER + " TEXT, " + BOOKMARK + " INTEGER DEFAULT 0)");

        String[] columns = COLUMNS.split(", ");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.mcqs), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // The bar is escaped because split takes a regular expression. A line with fewer
                // than seven fields throws at fields[i], and extra fields are ignored.
                String[] fields = line.split("\\|");
                ContentValues contentValues = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    // Every value goes in as text. The id column's integer type makes SQLite store
                    // the id as a number, and that is what lets getmcqs compare ids numerically.
                    contentValues.put(columns[i], fields[i].trim());
                }
                db.insert(TABLE_MCQS, null, contentValues);
            }
        } catch (IOException e) {
            // The exception aborts onCreate, so the table is not kept and the next open runs
            // onCreate again.
            throw new RuntimeException("Cannot read the MCQs", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MCQS);
        onCreate(db);
    }

    public Cursor getbookmarkedmcqs(SQLiteDatabase db) {
        return db.rawQuery("SELECT " + COLUMNS + " FROM " + TABLE_MCQS + " WHERE " + BOOKMARK + " = ? ORDER BY " + ID,
                new String[]{"1"});
    }

    /** The MCQs whose ids run from start to end, both included, in id order. */
    public Cursor getmcqs(SQLiteDatabase db, String start, String end) {
        // The bounds arrive as text but compare as numbers against the integer id. So start 3 and
        // end 131 match 101 and 131 as well as 3, instead of comparing strings, where "101" sorts
        // below "3".
        return db.rawQuery("SELECT " + COLUMNS + " FROM " + TABLE_MCQS + " WHERE " + ID + " BETWEEN ? AND ? ORDER BY " + ID,
                new String[]{start, end});
    }

    /** At most count MCQs, in random order. */
    public Cursor getrandommcqs(SQLiteDatabase db, int count) {
        return db.rawQuery("SELECT " + COLUMNS + " FROM " + TABLE_MCQS + " ORDER BY RANDOM() LIMIT ?",
                new String[]{String.valueOf(count)});
    }

    public void bookmarkmcq(SQLiteDatabase db, int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(BOOKMARK, 1);
        db.update(TABLE_MCQS, contentValues, ID + " = ?", new String[]{String.valueOf(id)});
    }
}
