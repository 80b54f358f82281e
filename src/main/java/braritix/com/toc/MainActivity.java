/*
 * Shows the numbered list of topics from the topics string array, filters it as the user types,
 * and opens DisplayData for a tapped topic with that topic's range of question ids. The search
 * watcher and the item click handler share the topics array and the listView field, which are both
 * assigned later in onCreate. The click handler maps the tapped row back to its index in the full
 * array, so filtered rows still open the right range. The bottom buttons share the app, return to
 * SelectOptionActivity, or open BookmarkActivity only when the database holds bookmarked
 * questions.
 */
package braritix.com.toc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends Activity{

    private static final String TAG = "MainActivity";

    Context context;

    EditText edt_search;
    ListView listView;
    TopicsListAdapter topicsListAdapter;
    String topic;
    int start, end;
    /**
     * Length of the raw search text, refreshed on every change and used to skip topics shorter
     * than the query.
     */
    int textlength=0;
    /**
     * Topics matching the current search, cleared and refilled on each text change, in the same
     * order as the topics array.
     */
    ArrayList<String> array_sort= new ArrayList<String>();
    TextView tv_topics;
    ImageButton Imbtn_info, Imbtn_share, Imbtn_bookmark, Imbtn_home, Imbtn_quiz;
    /**
     * Full topic list from resources. The filter always searches this array rather than the rows
     * on screen, and the click handler looks up indexes in it.
     */
    String[] topics;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialised with the app id before the banner's request is built and
        // loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edt_search=(EditText)findViewById(R.id.edt_search);

        // The watcher reads topics and listView, which are assigned further down in onCreate. It
        // only runs on later edits, so by then both are set.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's whole text is read rather than the changed part, so this is the full
                // current query.
                textlength = edt_search.getText().length();
                array_sort.clear();
                for (int i = 0; i < topics.length; i++)
                {
                    // A topic shorter than the query cannot contain it, so it is skipped before
                    // the substring test.
                    if (textlength <= topics[i].length())
                    {
                        Log.d("ertyyy",topics[i].toLowerCase().trim());
                        // Matching is a case-insensitive substring test with both sides trimmed.
                        // For example, the query " AB" becomes "ab" and matches a topic "Cab
                        // list", because "ab" occurs in "cab list".
                        if(topics[i].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim()))
                        {
                            array_sort.add(topics[i]);
                        }
                    }
                }
                String[] arrayfilteredList = new String[array_sort.size()];

                arrayfilteredList = array_sort.toArray(arrayfilteredList);
                // The list is detached and a fresh adapter is built so the old rows disappear. If
                // nothing matches, the loop below never runs, the list keeps no adapter, and it
                // shows no rows.
                listView.setAdapter(null);

                topicsListAdapter = new TopicsListAdapter(getApplicationContext(),R.layout.row_layout);

                for (int i=0; i<array_sort.size(); i++){
                    // Filtered rows are renumbered from 1, so a row's number is its place in the
                    // result, not in the full list.
                    String index = String.valueOf(i+1);
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(index, arrayfilteredList[i]);

                    topicsListAdapter.add(topicsListDataProvider);

                    listView.setAdapter(topicsListAdapter);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Imbtn_bookmark = (ImageButton)findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_share = (ImageButton)findViewById(R.id.Imbtn_share);

        // Sends a fixed plain-text message through the system chooser, so the user picks the
        // target app.
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();

                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Automata Theory tests and improve your score with the latest Android app 'Automata Theory MCQs' : http://play.google.com/store/apps/details?id=braritix.com.toc");

                sendIntent.setType("text/plain");

                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        // Opens SelectOptionActivity and finishes this screen, so it is not kept beneath it.
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is opened and closed on each tap, and the bookmark screen is started
                // only when the query returns at least one row; otherwise the user stays here and
                // sees a toast.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();

                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                // moveToFirst is false for an empty result. It is read before the cursor and
                // helper are closed, because the result is needed after both are closed.
                boolean hasBookmarks = cursor.moveToFirst();
                cursor.close();
                dbManager.close();
                if (hasBookmarks){
                    Intent intent_bookmark = new Intent(MainActivity.this, BookmarkActivity.class);
                    finish();
                    startActivity(intent_bookmark);
                }
                else{
                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Initial list: every topic, numbered from 1 in array order.
        listView = (ListView)findViewById(R.id.lv_topics);
        topics = getResources().getStringArray(R.array.topics);
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);

        for (int count=0; count<topics.length; count++){
            String index = String.valueOf(count+1);
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(index, topics[count]);

            topicsListAdapter.add(topicsListDataProvider);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The topic is read from the tapped row's tv_topics text, not from position i,
                // because after filtering position i no longer follows the full array's order.
                String topic = ((TextView) view.findViewById(R.id.tv_topics)).getText().toString().trim();
                Intent intent;


                // each topic maps to its own range of question ids
                switch (Arrays.asList(topics).indexOf(topic))
                {
                    // The index comes from indexOf on the full array. Text that matches no entry
                    // gives -1 and, like any index above 8, falls to default, so the tap does
                    // nothing. Ranges are inclusive, contiguous and passed as strings; for example
                    // index 2 opens ids 131 to 158, right after index 1's 101 to 130.
                    case 0:
                        Log.w("Tracelog", "OnItemClickListener Method accessed");
                        Log.w("Tracelog", String.valueOf(adapterView.getItemIdAtPosition(i)));

                        // This screen is finished before DisplayData starts, so it is not on the
                        // back stack beneath it.
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","1");
                        intent.putExtra("end","100");
                        finish();
                        startActivity(intent);
                        break;

                    case 1:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","101");
                        intent.putExtra("end","130");
                        finish();
                        startActivity(intent);
                        break;

                    case 2:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","131");
                        intent.putExtra("end","158");
                        finish();
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","159");
                        intent.putExtra("end","186");
                        finish();
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","187");
                        intent.putExtra("end","220");
                        finish();
                        startActivity(intent);
                        break;

                    case 5:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","221");
                        intent.putExtra("end","282");
                        finish();
                        startActivity(intent);
                        break;

                    case 6:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","283");
                        intent.putExtra("end","338");
                        finish();
                        startActivity(intent);
                        break;

                    case 7:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","339");
                        intent.putExtra("end","393");
                        finish();
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(MainActivity.this, DisplayData.class);
                        intent.putExtra("topic", topic);
                        intent.putExtra("start","394");
                        intent.putExtra("end","410");
                        finish();
                        startActivity(intent);
                        break;
                    // Unknown topics and indexes past the last range are ignored.
                    default:
                        break;

                }

            }
        });
    }

    /**
     * The back key returns to SelectOptionActivity instead of only closing this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }
}
