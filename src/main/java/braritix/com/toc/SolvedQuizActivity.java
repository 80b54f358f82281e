/*
 * Shows a finished quiz as a scrollable list of solved questions. onCreate loads an ad, wires the
 * back, home and share buttons, then reads six parallel string arrays from the starting intent.
 * For each question index it builds a ReadingsListProvider with the one-based number, question,
 * answer and four options. Each one is added to a ReadingsListAdapter that is already attached to
 * the list view. The arrays are matched only by index, so entry i of every array must belong to
 * question i.
 */
package braritix.com.toc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SolvedQuizActivity extends AppCompatActivity {

    String[] Received_Questions_Array,Received_Answers_Array;
    private String[] Received_OptionsA_Array,Received_OptionsB_Array,Received_OptionsC_Array,Received_OptionsD_Array;
    private TextView question_no,optionAtext,optionCtext,optionBtext,optionDtext;
    private ImageButton imgbtn_back,Imbtn_home,Imbtn_share;

    ListView listView;
    ReadingsListAdapter readingsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_quiz);

        optionAtext = (TextView)findViewById(R.id.optionAtext);
        optionBtext = (TextView)findViewById(R.id.optionBtext);
        optionCtext = (TextView)findViewById(R.id.optionCtext);
        optionDtext = (TextView)findViewById(R.id.optionDtext);

        // The ad view is looked up in this layout, so loading it depends on setContentView having
        // run first.
        MobileAds.initialize(getApplicationContext(),getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        imgbtn_back = (ImageButton)findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        question_no = (TextView)findViewById(R.id.question_no);

        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home starts the option-selection screen and finishes this one, so pressing back
                // from there does not return to the solved quiz.
                Intent intent = new Intent(SolvedQuizActivity.this,SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Imbtn_share = (ImageButton)findViewById(R.id.Imbtn_share);
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Automata Theory tests and improve your score with the latest Android app 'Automata Theory MCQs' : http://play.google.com/store/apps/details?id=braritix.com.toc" );
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent,"Share via"));
            }
        });

        // The question and answer arrays use keys without a prefix, while the option arrays use
        // keys starting with Received_. The sending screen must put its extras under exactly these
        // names, or getStringArrayExtra returns null for that array.
        Received_Questions_Array = getIntent().getStringArrayExtra("Questions_Array");
        Received_Answers_Array = getIntent().getStringArrayExtra("Answers_Array");
        Received_OptionsA_Array = getIntent().getStringArrayExtra("Received_OptionsA_Array");
        Received_OptionsB_Array = getIntent().getStringArrayExtra("Received_OptionsB_Array");
        Received_OptionsC_Array = getIntent().getStringArrayExtra("Received_OptionsC_Array");
        Received_OptionsD_Array = getIntent().getStringArrayExtra("Received_OptionsD_Array");


        listView = (ListView)findViewById(R.id.list_view);
        readingsListAdapter = new ReadingsListAdapter(getApplication(),R.layout.solved_quiz_rowlayout);
        // With notify-on-change set, each add in the loop below refreshes the attached list at
        // once.
        readingsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(readingsListAdapter);

        int count = 0;
        ReadingsListProvider readingsListProvider;
        // The question array sets the row count, and every other array must be at least as long or
        // indexing throws. For three questions the rows are numbered "1", "2" and "3".
        while (count<Received_Questions_Array.length){
            readingsListProvider = new ReadingsListProvider(""+(count+1),Received_Questions_Array[count],Received_Answers_Array[count],Received_OptionsA_Array[count],Received_OptionsB_Array[count],Received_OptionsC_Array[count],Received_OptionsD_Array[count]);
            readingsListAdapter.add(readingsListProvider);
            count++;
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
