/*
 * Robolectric tests drive the app's screens in a simulated Android runtime and check which
 * activity each action starts. The launcher test confirms that the start screen is the option
 * screen and that each of its buttons opens its own screen. The two list tests share checkList,
 * which runs one screen through its whole flow in order: the listing, search filtering, a row
 * click, then the share, home and back buttons.
 */
package braritix.com.toc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies Android classes off-device, and shadowOf exposes the intents an activity
 * started.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsListTest {

    @Test
    public void launcherOpensOptionScreenWhoseButtonsOpenTheirScreens() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("braritix.com.toc");
        // The package manager's launch intent must resolve to the option screen.
        assertEquals(SelectOptionActivity.class.getName(), launch.getComponent().getClassName());

        // buttons and screens are parallel arrays, so index i pairs a button with the screen it
        // should start; keep their order and length matched.
        int[] buttons = {R.id.btn_practice, R.id.btn_solved, R.id.btn_quiz};
        Class<?>[] screens = {MainActivity.class, TopicsListActivity.class, QuizSelectActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh option screen is built on each pass because every click is expected to
            // finish it.
            Activity option = Robolectric.buildActivity(SelectOptionActivity.class).setup().get();
            option.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(option).getNextStartedActivity().getComponent().getClassName());
            assertTrue(option.isFinishing());
        }
    }

    @Test
    public void practiceListShowsFiltersAndOpensDisplayData() {
        checkList(MainActivity.class, DisplayData.class);
    }

    @Test
    public void solvedListShowsFiltersAndOpensSolvedMCQs() {
        checkList(TopicsListActivity.class, SolvedMCQsActivity.class);
    }

    private void checkList(Class<? extends Activity> screen, Class<?> opened) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView listView = activity.findViewById(R.id.lv_topics);
        assertEquals(9, listView.getAdapter().getCount());
        // Position 8 is the last of the nine rows, and its serial number is "9", so numbering
        // starts at 1.
        assertEquals("9", text(listView, 8, R.id.tv_sr_no));
        assertEquals("Computational Complexity", text(listView, 8, R.id.tv_topics));

        EditText search = activity.findViewById(R.id.edt_search);
        search.setText("xyz");
        // When no topic matches, the list is expected to have no adapter at all rather than an
        // empty one.
        assertNull(listView.getAdapter());
        // Upper-case "REGULAR" still finds two topics, so matching ignores case. The second match
        // shows "2", so numbers follow the filtered rows.
        search.setText("REGULAR");
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("2", text(listView, 1, R.id.tv_sr_no));
        assertEquals("Properties of Regular Languages", text(listView, 1, R.id.tv_topics));

        listView.performItemClick(listView.getAdapter().getView(1, null, listView), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        assertEquals("Properties of Regular Languages", intent.getStringExtra("topic"));
        // Page bounds travel as string extras: 131 to 158 for this topic.
        assertEquals("131", intent.getStringExtra("start"));
        assertEquals("158", intent.getStringExtra("end"));

        activity.findViewById(R.id.Imbtn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Automata Theory MCQs"));

        activity.findViewById(R.id.Imbtn_home).performClick();
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        // getNextStartedActivity removes each intent it returns, so this check sees the back
        // press's intent, not the home button's.
        assertEquals(SelectOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each call inflates a fresh row through getView with no recycled view, so it reads what the
     * adapter would show at that position.
     */
    static String text(ListView listView, int position, int id) {
        ListAdapter adapter = listView.getAdapter();
        View row = adapter.getView(position, null, listView);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
