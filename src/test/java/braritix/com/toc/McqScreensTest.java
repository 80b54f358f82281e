/*
 * Drives the practice and solved screens under Robolectric with the Pushdown Automata range,
 * checking texts and option background colours.
 */
package braritix.com.toc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class McqScreensTest {

    /**
     * Builds the intent both MCQ screens read: a title and an inclusive id range.
     */
    private static Intent range(Class<?> screen, String start, String end) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("topic", "Pushdown Automata").putExtra("start", start).putExtra("end", end);
    }

    /**
     * setBackgroundColor leaves a ColorDrawable as the background, so its colour is the one last
     * set.
     */
    static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void displayDataShowsColoursStepsAndBookmarks() {
        Activity activity = Robolectric.buildActivity(DisplayData.class, range(DisplayData.class, "187", "189")).setup().get();
        assertEquals("Pushdown Automata", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Position 0 is MCQ 187, numbered 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.question_no)).getText().toString());
        assertEquals("A pushdown automaton is a finite automaton equipped with",
                ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());

        // MCQ 187: B, "A stack", is right.
        activity.findViewById(R.id.optionAtext).performClick();
        assertEquals(Color.parseColor("#98fd7f"), colour(activity.findViewById(R.id.optionBtext)));
        assertEquals(Color.parseColor("#ff7f7f"), colour(activity.findViewById(R.id.optionAtext)));
        // C was neither tapped nor right, so it keeps the background showMCQ gave it.
        assertEquals(Color.WHITE, colour(activity.findViewById(R.id.optionCtext)));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.question_no)).getText().toString());
        // Next cleared the colours from the previous MCQ.
        assertEquals(Color.WHITE, colour(activity.findViewById(R.id.optionAtext)));
        // MCQ 188: C is right, and a right tap colours no option red.
        activity.findViewById(R.id.optionCtext).performClick();
        assertEquals(Color.parseColor("#98fd7f"), colour(activity.findViewById(R.id.optionCtext)));
        assertEquals(Color.WHITE, colour(activity.findViewById(R.id.optionAtext)));

        // Bookmarks MCQ 188, the one shown. A fresh BookmarkActivity then lists it alone, as the
        // only flagged row in this test's database.
        activity.findViewById(R.id.Imbtn_bookmark).performClick();
        ListView bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get().findViewById(R.id.list_view);
        assertEquals(1, bookmarks.getAdapter().getCount());
        assertEquals("Question: Nondeterministic pushdown automata accept exactly the",
                TopicsListTest.text(bookmarks, 0, R.id.tv_question));

        activity.findViewById(R.id.Imbtn_home).performClick();
        // Home goes through onBackPressed, which starts the launcher.
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void solvedMCQsListsItsRangeWithTheRightOptionGreen() {
        Activity activity = Robolectric.buildActivity(SolvedMCQsActivity.class, range(SolvedMCQsActivity.class, "187", "221")).setup().get();
        ListView listView = activity.findViewById(R.id.list_view);
        // The range holds only four MCQs, since the ids between them have no rows.
        assertEquals(4, listView.getAdapter().getCount());
        assertEquals("4", TopicsListTest.text(listView, 3, R.id.question_no));
        assertEquals("Question: Context-free languages are closed under", TopicsListTest.text(listView, 3, R.id.tv_question));
        // Builds a row with no view to reuse, so its colours can be read.
        View row = listView.getAdapter().getView(0, null, listView);
        // Row 0 is MCQ 187, whose answer is option B.
        assertEquals(Color.parseColor("#98fd7f"), colour(row.findViewById(R.id.optionBtext)));
        assertEquals(Color.WHITE, colour(row.findViewById(R.id.optionAtext)));
    }
}
