/*
 * Fills a list adapter from an MCQ cursor in onCreate, then closes the cursor and database, so the
 * list lives on in the adapter alone. getTitleText and getMCQs are the two hooks BookmarkActivity
 * overrides to reuse this screen for bookmarks. getMCQs is called only after dbManager and
 * sqLiteDatabase are set, so an override can query through them.
 */
package braritix.com.toc;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the solved MCQs of a topic, the MCQs from the "start" to the "end" extra, with the right
 * option green.
 */
public class SolvedMCQsActivity extends Activity {

    TextView tv_title;
    ImageButton Imbtn_home;
    ListView listView;
    ReadingsListAdapter readingsListAdapter;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_mcqs);

        tv_title = (TextView)findViewById(R.id.tv_title);
        // Called before the database opens, so a title must not depend on dbManager.
        tv_title.setText(getTitleText());

        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        listView = (ListView)findViewById(R.id.list_view);
        readingsListAdapter = new ReadingsListAdapter(getApplicationContext(), R.layout.solved_quiz_rowlayout);
        // Each add below refreshes the list at once.
        readingsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(readingsListAdapter);

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getReadableDatabase();
        Cursor cursor = getMCQs();
        // Serial numbers count rows in the list from 1, not MCQ ids. The fourth row of range 187
        // to 221 shows 4.
        int count = 0;
        while (cursor.moveToNext()){
            count++;
            // The constructor takes the answer before the four options.
            readingsListAdapter.add(new ReadingsListProvider(""+count,
                    cursor.getString(cursor.getColumnIndexOrThrow(DBManager.QUESTION)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBManager.ANSWER)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBManager.OPTION_A)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBManager.OPTION_B)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBManager.OPTION_C)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBManager.OPTION_D))));
        }
        cursor.close();
        dbManager.close();
    }

    String getTitleText() {
        return getIntent().getStringExtra("topic");
    }

    Cursor getMCQs() {
        return dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"));
    }

    @Override
    public void onBackPressed() {
        // Like the practice screen, it starts a fresh launcher and finishes this screen.
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }
}
