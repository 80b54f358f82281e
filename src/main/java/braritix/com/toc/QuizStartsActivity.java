/*
 * Loads the requested number of random MCQs into parallel arrays up front, so the cursor and
 * database are closed before the quiz starts. position is the question shown. showQuestion saves
 * the radio choice for the old position into chosen before switching, and finishQuiz saves it once
 * more, so the choice on screen when the quiz ends still counts. The timer and the Finish button
 * both end in finishQuiz. It cancels the timer and scores by comparing the chosen option text with
 * the answer text.
 */
package braritix.com.toc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * The timed quiz: "No.ofQuestions" MCQs in random order, one at a time, with a countdown of "time"
 * minutes. Finishing, or the countdown reaching zero, shows the score and then the solved quiz.
 */
public class QuizStartsActivity extends Activity {

    TextView question_no, tv_question, tv_timer;
    RadioGroup radio_group;
    RadioButton[] radioButtons;
    Button btn_previous, btn_next, btn_finish;
    GridView gridView;
    CountDownTimer countDownTimer;

    String[] Questions_Array, Answers_Array;
    /**
     * Indexed [option][question], so each row is one option letter across all questions and goes
     * out as one extra.
     */
    String[][] Options_Arrays;
    /** The index of the option chosen for each question, or -1. */
    int[] chosen;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_starts);

        question_no = (TextView)findViewById(R.id.question_no);
        tv_question = (TextView)findViewById(R.id.tv_question);
        tv_timer = (TextView)findViewById(R.id.tv_timer);
        radio_group = (RadioGroup)findViewById(R.id.radio_group);
        radioButtons = new RadioButton[]{(RadioButton)findViewById(R.id.rb_optionA), (RadioButton)findViewById(R.id.rb_optionB),
                (RadioButton)findViewById(R.id.rb_optionC), (RadioButton)findViewById(R.id.rb_optionD)};

        DBManager dbManager = new DBManager(getApplicationContext());
        // A missing or non-numeric extra makes parseInt throw NumberFormatException.
        Cursor cursor = dbManager.getrandommcqs(dbManager.getReadableDatabase(),
                Integer.parseInt(getIntent().getStringExtra("No.ofQuestions")));
        // The count can be below the request, since LIMIT only caps the rows. The arrays are sized
        // to what actually came back.
        int count = cursor.getCount();
        String[] columns = {DBManager.OPTION_A, DBManager.OPTION_B, DBManager.OPTION_C, DBManager.OPTION_D};
        Questions_Array = new String[count];
        Answers_Array = new String[count];
        Options_Arrays = new String[columns.length][count];
        chosen = new int[count];
        for (int i = 0; cursor.moveToNext(); i++){
            Questions_Array[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBManager.QUESTION));
            Answers_Array[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBManager.ANSWER));
            for (int j = 0; j < columns.length; j++){
                Options_Arrays[j][i] = cursor.getString(cursor.getColumnIndexOrThrow(columns[j]));
            }
            // -1 marks no choice, and finishQuiz skips it when scoring.
            chosen[i] = -1;
        }
        cursor.close();
        dbManager.close();

        gridView = (GridView)findViewById(R.id.grid_view);
        gridView.setAdapter(new TextViewAdapter(this, count));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                showQuestion(i);
            }
        });

        btn_previous = (Button)findViewById(R.id.btn_previous);
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showQuestion ignores out-of-range targets, so Previous on the first question and
                // Next on the last do nothing.
                showQuestion(position - 1);
            }
        });
        btn_next = (Button)findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuestion(position + 1);
            }
        });
        btn_finish = (Button)findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishQuiz();
            }
        });

        showQuestion(0);

        // The long literal makes the product a long. Ten minutes gives 600000 ms, with a tick each
        // second.
        countDownTimer = new CountDownTimer(Integer.parseInt(getIntent().getStringExtra("time")) * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. A tick at, say, 599990 ms gives 600, shown as 10:00,
                // where truncating would show 09:59. Locale.US keeps the digits ASCII.
                long seconds = (millisUntilFinished + 999) / 1000;
                tv_timer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The last tick can leave 00:01 on screen, so the end is written explicitly before
                // scoring.
                tv_timer.setText("00:00");
                finishQuiz();
            }
        }.start();
    }

    /** Keeps the choice of the shown question, then shows question i when it exists. */
    void showQuestion(int i) {
        if (i < 0 || i >= Questions_Array.length){
            return;
        }
        // Must run before position changes, so the choice is stored on the question being left.
        keepChoice();
        position = i;
        question_no.setText("" + (position + 1));
        tv_question.setText(Questions_Array[position]);
        // Clears the old question's check before restoring this question's saved one, if it has
        // one.
        radio_group.clearCheck();
        for (int j = 0; j < radioButtons.length; j++){
            radioButtons[j].setText(Options_Arrays[j][position]);
            if (chosen[position] == j){
                radioButtons[j].setChecked(true);
            }
        }
    }

    void keepChoice() {
        for (int j = 0; j < radioButtons.length; j++){
            // With no button checked, the stored choice stays as it is, so -1 remains until an
            // option is picked.
            if (radioButtons[j].isChecked()){
                chosen[position] = j;
            }
        }
    }

    /** Counts the chosen options that equal the answer and shows the score. */
    void finishQuiz() {
        // Cancelled first, so the countdown can't end the quiz a second time after Finish.
        countDownTimer.cancel();
        // Stores the choice of the shown question, which no navigation has saved yet.
        keepChoice();
        int score = 0;
        for (int i = 0; i < Questions_Array.length; i++){
            // Compares text, because the answer column holds option text. With questions 1, 2 and
            // 6 right, the message reads Score: 3 / 10.
            if (chosen[i] >= 0 && Options_Arrays[chosen[i]][i].equals(Answers_Array[i])){
                score++;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("Quiz Finished")
                .setMessage("Score: " + score + " / " + Questions_Array.length)
                .setCancelable(false)
                .setPositiveButton("View Answers", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(QuizStartsActivity.this, SolvedQuizActivity.class);
                        intent.putExtra("Questions_Array", Questions_Array);
                        intent.putExtra("Answers_Array", Answers_Array);
                        intent.putExtra("Received_OptionsA_Array", Options_Arrays[0]);
                        intent.putExtra("Received_OptionsB_Array", Options_Arrays[1]);
                        intent.putExtra("Received_OptionsC_Array", Options_Arrays[2]);
                        intent.putExtra("Received_OptionsD_Array", Options_Arrays[3]);
                        startActivity(intent);
                        // Finishing here means Back from the solved quiz does not return to the
                        // ended quiz.
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks and onFinish from touching a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
