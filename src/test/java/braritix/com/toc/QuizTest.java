/*
 * Covers the quiz from setup to solved list. It checks the setup screen's guards and extras,
 * choices kept across navigation, the score, the arrays handed on, and the countdown ending the
 * quiz.
 */
package braritix.com.toc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void selectAsksForBothChoicesThenStartsTheQuiz() {
        Activity activity = Robolectric.buildActivity(QuizSelectActivity.class).setup().get();
        // Runs pending main-thread work, here and after each setSelection, so layout and selection
        // callbacks have run before the taps.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());
        // A missing time still blocks the start, even with a question count picked.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((Spinner) activity.findViewById(R.id.spiner_time)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizStartsActivity.class.getName(), intent.getComponent().getClassName());
        // The test expects question pick 3 to give "20" and time pick 2 to give "15".
        assertEquals("20", intent.getStringExtra("No.ofQuestions"));
        assertEquals("15", intent.getStringExtra("time"));
    }

    private static QuizStartsActivity quiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizStartsActivity.class)
                .putExtra("No.ofQuestions", "10").putExtra("time", "10");
        return Robolectric.buildActivity(QuizStartsActivity.class, intent).setup().get();
    }

    /** Checks the option of the shown question whose text is, or is not, the answer. */
    private static void choose(QuizStartsActivity quiz, boolean right) {
        // Looks the answer up by question text, since that is what the screen shows for the row.
        String question = ((TextView) quiz.findViewById(R.id.tv_question)).getText().toString();
        DBManager dbManager = new DBManager(RuntimeEnvironment.getApplication());
        Cursor cursor = dbManager.getReadableDatabase().rawQuery(
                "SELECT answer FROM mcqs WHERE question = ?", new String[]{question});
        cursor.moveToFirst();
        for (int id : new int[]{R.id.rb_optionA, R.id.rb_optionB, R.id.rb_optionC, R.id.rb_optionD}) {
            RadioButton option = quiz.findViewById(id);
            // Clicks the first option whose match with the answer equals right. With right false,
            // that is the first wrong option.
            if (option.getText().toString().equals(cursor.getString(0)) == right) {
                // performClick checks the radio button, which keepChoice reads later.
                option.performClick();
                break;
            }
        }
        cursor.close();
        dbManager.close();
    }

    @Test
    public void quizKeepsChoicesScoresAndHandsOnTheSolvedQuiz() {
        QuizStartsActivity quiz = quiz();
        GridView grid = quiz.findViewById(R.id.grid_view);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("10:00", ((TextView) quiz.findViewById(R.id.tv_timer)).getText().toString());

        choose(quiz, true);
        // Next stores the choice for question 1 before moving.
        quiz.findViewById(R.id.btn_next).performClick();
        choose(quiz, true);
        quiz.findViewById(R.id.btn_next).performClick();
        choose(quiz, false);
        // The grid jump stores question 3's wrong choice and shows question 1 with its saved
        // choice checked again.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("1", ((TextView) quiz.findViewById(R.id.question_no)).getText().toString());
        assertTrue(quiz.radio_group.getCheckedRadioButtonId() != -1);
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        // Question 6's choice is stored only by finishQuiz's own keepChoice, since nothing
        // navigates after it.
        choose(quiz, true);

        quiz.findViewById(R.id.btn_finish).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Questions 1, 2 and 6 are right and 3 is wrong, giving 3 of 10.
        assertEquals("Score: 3 / 10", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent solved = shadowOf(quiz).getNextStartedActivity();
        // View Answers started the solved quiz and finished the quiz screen.
        assertTrue(quiz.isFinishing());
        String[] questions = solved.getStringArrayExtra("Questions_Array");
        assertEquals(10, questions.length);
        assertEquals(10, solved.getStringArrayExtra("Received_OptionsD_Array").length);

        Activity activity = Robolectric.buildActivity(SolvedQuizActivity.class, solved).setup().get();
        ListView listView = activity.findViewById(R.id.list_view);
        assertEquals(10, listView.getAdapter().getCount());
        assertEquals("Question: " + questions[9], TopicsListTest.text(listView, 9, R.id.tv_question));
        View row = listView.getAdapter().getView(0, null, listView);
        int[] options = {R.id.optionAtext, R.id.optionBtext, R.id.optionCtext, R.id.optionDtext};
        String[][] arrays = {solved.getStringArrayExtra("Received_OptionsA_Array"), solved.getStringArrayExtra("Received_OptionsB_Array"),
                solved.getStringArrayExtra("Received_OptionsC_Array"), solved.getStringArrayExtra("Received_OptionsD_Array")};
        for (int i = 0; i < options.length; i++) {
            // Option i of row 0 should be green exactly when its text equals the first answer.
            boolean right = arrays[i][0].equals(solved.getStringArrayExtra("Answers_Array")[0]);
            assertEquals(right ? Color.parseColor("#98fd7f") : Color.WHITE, McqScreensTest.colour(row.findViewById(options[i])));
        }
    }

    @Test
    public void countdownEndFinishesTheQuiz() {
        QuizStartsActivity quiz = quiz();
        choose(quiz, true);
        // Nine of the ten minutes pass with no dialog yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The last minute reaches onFinish, which writes 00:00 and scores the one right choice
        // made on question 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("00:00", ((TextView) quiz.findViewById(R.id.tv_timer)).getText().toString());
        assertEquals("Score: 1 / 10", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
