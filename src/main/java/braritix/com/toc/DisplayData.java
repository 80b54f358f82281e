/*
 * Runs the practice screen off one cursor over the id range from the intent, held open for the
 * activity's life and closed in onDestroy. position is the cursor row shown. showMCQ moves the
 * cursor there and copies the four option texts into options. A later option tap compares those
 * texts with the answer read from the same row. Previous and Next only change position and call
 * showMCQ again.
 */
package braritix.com.toc;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Practice screen: the MCQs from the "start" to the "end" extra, one at a time. Tapping an option
 * colours the right one green and a wrong tapped one red.
 */
public class DisplayData extends Activity {

    TextView tv_title, question_no, tv_question;
    TextView[] optionTexts;
    String[] options = new String[4];
    Button btn_previous, btn_next;
    ImageButton Imbtn_home, Imbtn_bookmark;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_data);

        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("topic"));
        question_no = (TextView)findViewById(R.id.question_no);
        tv_question = (TextView)findViewById(R.id.tv_question);
        optionTexts = new TextView[]{(TextView)findViewById(R.id.optionAtext), (TextView)findViewById(R.id.optionBtext),
                (TextView)findViewById(R.id.optionCtext), (TextView)findViewById(R.id.optionDtext)};

        dbManager = new DBManager(getApplicationContext());
        // Writable because the bookmark button updates the table through this same connection.
        sqLiteDatabase = dbManager.getWritableDatabase();
        cursor = dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"));

        for (int i = 0; i < optionTexts.length; i++){
            // A final copy of the loop index for the listener to capture, so each listener knows
            // which option it belongs to.
            final int tapped = i;
            optionTexts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the answer from the row showMCQ left the cursor on. The answer is
                    // option text, so matching is by text.
                    String answer = cursor.getString(cursor.getColumnIndexOrThrow(DBManager.ANSWER));
                    // Every option whose text equals the answer turns green. For MCQ 187 with A
                    // tapped, B turns green, A red, and C and D keep the background showMCQ set.
                    for (int j = 0; j < options.length; j++){
                        if (options[j].equals(answer)){
                            optionTexts[j].setBackgroundColor(Color.parseColor("#98fd7f"));
                        }
                    }
                    if (!options[tapped].equals(answer)){
                        optionTexts[tapped].setBackgroundColor(Color.parseColor("#ff7f7f"));
                    }
                }
            });
        }

        btn_previous = (Button)findViewById(R.id.btn_previous);
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 0){
                    position--;
                    showMCQ();
                }
            }
        });
        btn_next = (Button)findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps position between 0 and the last row, so taps at either end do nothing.
                // With no rows, getCount is 0 and Next never moves.
                if (position < cursor.getCount() - 1){
                    position++;
                    showMCQ();
                }
            }
        });

        Imbtn_bookmark = (ImageButton)findViewById(R.id.Imbtn_bookmark);
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the cursor to the shown row before reading its id. A false result, as with
                // an empty range, skips both the bookmark and its toast.
                if (cursor.moveToPosition(position)){
                    dbManager.bookmarkmcq(sqLiteDatabase, cursor.getInt(cursor.getColumnIndexOrThrow(DBManager.ID)));
                    Toast.makeText(DisplayData.this, "MCQ BookMarked", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        showMCQ();
    }

    /** Shows the MCQ at position, numbered within the range from 1, with its options uncoloured. */
    void showMCQ() {
        if (!cursor.moveToPosition(position)){
            return;
        }
        question_no.setText("" + (position + 1));
        tv_question.setText(cursor.getString(cursor.getColumnIndexOrThrow(DBManager.QUESTION)));
        String[] columns = {DBManager.OPTION_A, DBManager.OPTION_B, DBManager.OPTION_C, DBManager.OPTION_D};
        for (int i = 0; i < columns.length; i++){
            options[i] = cursor.getString(cursor.getColumnIndexOrThrow(columns[i]));
            optionTexts[i].setText(options[i]);
            // Clears colours left from tapping the previous MCQ.
            optionTexts[i].setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onBackPressed() {
        // Starts a fresh launcher and finishes this screen instead of going back. The Home button
        // uses this too.
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closing the helper closes the database the cursor reads from, so the cursor is closed
        // first.
        cursor.close();
        dbManager.close();
        super.onDestroy();
    }
}
