/*
 * Sends all three buttons to one click handler, which picks the next screen by the tapped view's
 * id, starts it and finishes this one.
 */
package braritix.com.toc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: opens the practice topics, the solved topics or the quiz, and finishes, since every
 * screen starts it anew on Home and Back.
 */
public class SelectOptionActivity extends Activity implements View.OnClickListener {

    Button btn_practice, btn_solved, btn_quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);

        btn_practice = (Button)findViewById(R.id.btn_practice);
        btn_solved = (Button)findViewById(R.id.btn_solved);
        btn_quiz = (Button)findViewById(R.id.btn_quiz);
        btn_practice.setOnClickListener(this);
        btn_solved.setOnClickListener(this);
        btn_quiz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.btn_practice:
                intent = new Intent(SelectOptionActivity.this, MainActivity.class);
                break;
            case R.id.btn_solved:
                intent = new Intent(SelectOptionActivity.this, TopicsListActivity.class);
                break;
            // Any id other than the first two, btn_quiz included, opens the quiz setup screen.
            default:
                intent = new Intent(SelectOptionActivity.this, QuizSelectActivity.class);
                break;
        }
        startActivity(intent);
        finish();
    }
}
