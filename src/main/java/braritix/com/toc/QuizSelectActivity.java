/*
 * Lets the user pick a question count and a time limit from two spinners, then starts
 * QuizStartsActivity with both choices as the string extras "No.ofQuestions" and "time". Both
 * spinners report to the one onItemSelected, which tells them apart by view id and stores the
 * chosen text in selecteditem or time_selecteditem. The start button reads those two fields later.
 * If either spinner is left on "Select", the start stops with a toast naming the missing choice.
 * The back button, home button and back key each open SelectOptionActivity and finish this screen.
 */
package braritix.com.toc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    ImageButton Imbtn_home, imgbtn_back;
    Button btn_startquiz;

    private String TAG_SENT;
    private String TAG_SelectOptionActivity = "SelectOptionActivity";
    private String TAG_MainActivity = "MainActivity";

    /**
     * Text of the current choice in each spinner, written by onItemSelected and read when the
     * start button is tapped; "Select" means no choice has been made.
     */
    String selecteditem, time_selecteditem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_select);

        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        imgbtn_back = (ImageButton)findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_startquiz = (Button)findViewById(R.id.btn_startquiz);

        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });


        btn_startquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                Log.w("Panama", selecteditem+" "+ time_selecteditem);

                // Count is checked before time, so with both unset only the count toast shows.
                if (selecteditem.equals("Select")){
                    Toast.makeText(getApplicationContext(), "Please! Select No. of Questions", Toast.LENGTH_SHORT).show();
                }
                else if (time_selecteditem.equals("Select")){
                    Toast.makeText(getApplicationContext(), "Please! Select Time", Toast.LENGTH_SHORT).show();

                }
                else if (selecteditem.equals("10")){
                    intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "10");

                    // Time maps the same way in every count branch: "10" and "15" pass through and
                    // anything else becomes "20". Since "Select" was rejected above, that else is
                    // reached only for "20".
                    if (time_selecteditem.equals("10")){
                        intent.putExtra("time", "10");
                    }
                    else if (time_selecteditem.equals("15")){
                        intent.putExtra("time", "15");
                    }
                    else{
                        intent.putExtra("time", "20");
                    }

                    startActivity(intent);
                    finish();
                }

                else if(selecteditem.equals("15")){
                    intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "15");
                    if (time_selecteditem.equals("10")){
                        intent.putExtra("time", "10");
                    }
                    else if (time_selecteditem.equals("15")){
                        intent.putExtra("time", "15");
                    }
                    else{
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                }
                else if (selecteditem.equals("20")){
                    intent = new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "20");
                    if (time_selecteditem.equals("10")){
                        intent.putExtra("time", "10");
                    }
                    else if (time_selecteditem.equals("15")){
                        intent.putExtra("time", "15");
                    }
                    else{
                        intent.putExtra("time", "20");
                    }
                    startActivity(intent);
                }
            }
        });


        // Both spinners share this activity as their listener, so onItemSelected must tell them
        // apart by view id.
        Spinner spinner = (Spinner)findViewById(R.id.spinner);
        Spinner spiner_time = (Spinner)findViewById(R.id.spiner_time);
        spinner.setOnItemSelectedListener(this);
        spiner_time.setOnItemSelectedListener(this);

        // Entry 0 of each list is the "Select" placeholder that the start button rejects. The
        // other entries must match the exact strings the button compares against, or no branch
        // starts the quiz.
        List<String> numberofQuestion = new ArrayList<String>();
        numberofQuestion.add("Select");
        numberofQuestion.add("10");
        numberofQuestion.add("15");
        numberofQuestion.add("20");

        List<String> totaltime = new ArrayList<String>();
        totaltime.add("Select");
        totaltime.add("10");
        totaltime.add("15");
        totaltime.add("20");

        // Rows use spinner_layout with the text placed in tv_selectitem, both for the closed
        // spinner and for its dropdown.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.tv_selectitem, numberofQuestion);
        ArrayAdapter<String> dataAdapter_time = new ArrayAdapter<String>(this, R.layout.spinner_layout, R.id.tv_selectitem, totaltime);

        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        dataAdapter_time.setDropDownViewResource(R.layout.spinner_layout);

        spinner.setAdapter(dataAdapter);
        spiner_time.setAdapter(dataAdapter_time);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A selection from a view with any other id is ignored.
        switch (parent.getId()){
            case R.id.spinner:
                selecteditem = parent.getItemAtPosition(position).toString();
                break;
            case R.id.spiner_time:
                time_selecteditem = parent.getItemAtPosition(position).toString();
                break;
        }

    }

    /**
     * Nothing is reset here; the last stored choice is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The back key returns to SelectOptionActivity rather than only closing this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SelectOptionActivity.class));
        finish();
    }

}
