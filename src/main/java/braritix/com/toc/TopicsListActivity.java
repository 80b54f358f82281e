/*
 * Lists the topics from the topics string-array resource, numbered from 1, and lets the user
 * filter them with a search box, open bookmarks, share, or go home. Tapping a row looks up that
 * topic's index in the full resource array. It then starts SolvedMCQsActivity with the topic name
 * and a start and end MCQ number for that topic, and finishes this screen. The search watcher
 * swaps in a freshly built adapter on every edit, while the first adapter is filled once in
 * onCreate. The click handler works with either because it reads the row's text rather than its
 * position.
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

public class TopicsListActivity extends Activity {
    private static final String TAG = "TopicsListActivity";

    ListView listView;
    TopicsListAdapter topicsListAdapter;

    ImageButton Imbtn_home,Imbtn_share,Imbtn_bookmark,Imbtn_info,Imbtn_quiz;

    String[] topics;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1,sqLiteDatabase2;
    Cursor cursor;
    String topic;
    int start,end;
    TextView tv_topics;
    Context context;

    EditText edt_search;
    /**
     * Length of the current query, recomputed on every edit; topics shorter than it are skipped
     * before the contains test.
     */
    int textlength=0;
    /**
     * Topics that match the current query, in resource order; cleared and refilled on every edit.
     */
    ArrayList<String> array_sort=new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);

        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        edt_search = (EditText)findViewById(R.id.edt_search);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after each change to the search text. It reads topics, which is only
                // assigned further down in onCreate, so it depends on no text change arriving
                // before that assignment.
                textlength = edt_search.getText().length();
                array_sort.clear();
                for (int i = 0; i < topics.length; i++)
                {
                    // Matching ignores case and surrounding spaces. With a query of "reg", a topic
                    // "Regular Languages" is kept, while a topic shorter than three characters is
                    // skipped without being compared.
                    if (textlength <= topics[i].length())
                    {
                        Log.d("ertyyy",topics[i].toLowerCase().trim());
                        if(topics[i].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim()))
                        {
                            array_sort.add(topics[i]);
                        }
                    }
                }
                String[] arrayfilteredList = array_sort.toArray(new String[array_sort.size()]);
                TopicsListDataProvider topicsListDataProvider;

                // The list is detached first and a new adapter is built, so the old rows vanish.
                // Numbering restarts at 1, so a row's number reflects its place in the filtered
                // list, not in the full one.
                listView.setAdapter(null);
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(),R.layout.row_layout);

                for(int i=0;i<array_sort.size();i++){
                    topicsListDataProvider = new TopicsListDataProvider(""+(i+1),arrayfilteredList[i]);
                    topicsListAdapter.add(topicsListDataProvider);
                    // Because attaching happens inside the loop, the list gets an adapter only
                    // when at least one topic matches; with no matches it stays empty.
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
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser lists every app that accepts plain text, and this screen stays open
                // underneath it.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Automata Theory tests and improve your score with the latest Android app 'Automata Theory MCQs' : http://play.google.com/store/apps/details?id=braritix.com.toc" );
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent,"Share via"));
            }
        });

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
                Intent intent;
                // Each press opens a readable database and cursor, closed again once they show
                // whether any bookmark exists; the bookmarks screen is opened only when the cursor
                // has a first row.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                boolean hasBookmarks = cursor.moveToFirst();
                cursor.close();
                dbManager.close();

                // Finishing before starting the bookmarks screen removes this activity from the
                // back stack.
                if(hasBookmarks){
                    intent = new Intent(TopicsListActivity.this, BookmarkActivity.class);
                    TopicsListActivity.this.finish();
                    startActivity(intent);
                }else{
                    Toast.makeText(TopicsListActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }

            }
        });


        listView = (ListView)findViewById(R.id.lv_topics);
        // Resource order defines the topic indices that the click handler's switch relies on, so
        // reordering the array changes which MCQ range each topic opens.
        topics = getResources().getStringArray(R.array.topics);

        // This first adapter is replaced by the search watcher on any edit of the search box.
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(),R.layout.row_layout);
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);

        TopicsListDataProvider topicsListDataProvider;
        int count=0;

        // Serial numbers are one-based strings, so the topic at index 0 is shown as "1".
        while (count < topics.length){
            topicsListDataProvider = new TopicsListDataProvider(""+(count+1),topics[count]);
            topicsListAdapter.add(topicsListDataProvider);
            count++;
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The topic is read from the tapped row's own text view and mapped back to its
                // index in the full array, because after filtering the row position no longer
                // matches that index. For example, a filtered list whose only row is the fifth
                // topic still resolves to index 4. Text not found in the array gives -1, and no
                // case runs.
                String topic = ((TextView)view.findViewById(R.id.tv_topics)).getText().toString().trim();

                // Each topic maps to a fixed range of MCQ numbers
                switch (Arrays.asList(topics).indexOf(topic)){
                    // The ranges abut, each start being the previous end plus one: 1 to 100, 101
                    // to 130, and so on up to 394 to 410. They travel as strings, so
                    // SolvedMCQsActivity receives text, not numbers. Only indices 0 to 8 are
                    // handled, so a tenth topic in the resource would open nothing.
                    case 0:
                        Log.w("Jalen","OnItemClickListener Method accessed");
                        Log.w("Jalen",String.valueOf(parent.getItemIdAtPosition(position)));
                        Intent intent0 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent0.putExtra("topic",topic);
                        intent0.putExtra("start","1");
                        intent0.putExtra("end","100");
                        // Finishing before starting means back from SolvedMCQsActivity does not
                        // land on this list.
                        TopicsListActivity.this.finish();
                        startActivity(intent0);
                        break;

                    case 1:
                        Intent intent1 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent1.putExtra("topic",topic);
                        intent1.putExtra("start","101");
                        intent1.putExtra("end","130");
                        TopicsListActivity.this.finish();
                        startActivity(intent1);
                        break;

                    case 2:
                        Intent intent2 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent2.putExtra("topic",topic);
                        intent2.putExtra("start","131");
                        intent2.putExtra("end","158");
                        TopicsListActivity.this.finish();
                        startActivity(intent2);
                        break;

                    case 3:
                        Intent intent3 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent3.putExtra("topic",topic);
                        intent3.putExtra("start","159");
                        intent3.putExtra("end","186");
                        TopicsListActivity.this.finish();
                        startActivity(intent3);
                        break;

                    case 4:
                        Intent intent4 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent4.putExtra("topic",topic);
                        intent4.putExtra("start","187");
                        intent4.putExtra("end","220");
                        TopicsListActivity.this.finish();
                        startActivity(intent4);
                        break;

                    case 5:
                        Intent intent5 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent5.putExtra("topic",topic);
                        intent5.putExtra("start","221");
                        intent5.putExtra("end","282");
                        TopicsListActivity.this.finish();
                        startActivity(intent5);
                        break;

                    case 6:
                        Intent intent6 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent6.putExtra("topic",topic);
                        intent6.putExtra("start","283");
                        intent6.putExtra("end","338");
                        TopicsListActivity.this.finish();
                        startActivity(intent6);
                        break;

                    case 7:
                        Intent intent7 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent7.putExtra("topic",topic);
                        intent7.putExtra("start","339");
                        intent7.putExtra("end","393");
                        TopicsListActivity.this.finish();
                        startActivity(intent7);
                        break;

                    case 8:
                        Intent intent8 = new Intent(TopicsListActivity.this,SolvedMCQsActivity.class);
                        intent8.putExtra("topic",topic);
                        intent8.putExtra("start","394");
                        intent8.putExtra("end","410");
                        TopicsListActivity.this.finish();
                        startActivity(intent8);
                        break;
                }

            }
        });

    } //End of OnCreate Method


    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),SelectOptionActivity.class));
        finish();
    }
}
