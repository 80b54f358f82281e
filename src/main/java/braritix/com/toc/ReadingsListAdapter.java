/*
 * Adapter that shows one solved multiple-choice question per row: its number, question text and
 * four labelled options. The option whose text equals the correct answer gets a highlight
 * background, and the others get white. Items are kept both in the base ArrayAdapter and in this
 * class's own list, and the count and item lookups read only the own list. Row views are inflated
 * once and reused through a LayoutHandler stored as the view's tag.
 */
package braritix.com.toc;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ReadingsListAdapter extends ArrayAdapter {
    /**
     * Mirror of every added item. getCount and getItem read this list, so an item must go through
     * add to be shown.
     */
    List list = new ArrayList();

    public ReadingsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void add(Object object) {
        super.add(object);
        list.add(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutHandler layoutHandler;
        View row = convertView;
        // A new row is inflated and its views are looked up once; a recycled row brings the same
        // lookups back from its tag.
        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.solved_quiz_rowlayout, parent, false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_question_no = (TextView)row.findViewById(R.id.question_no);
            layoutHandler.tv_question = (TextView)row.findViewById(R.id.tv_question);
            layoutHandler.tv_correct_answer = (TextView)row.findViewById(R.id.tv_correct_answer);
            layoutHandler.tv_OptionA = (TextView)row.findViewById(R.id.optionAtext);
            layoutHandler.tv_OptionB = (TextView)row.findViewById(R.id.optionBtext);
            layoutHandler.tv_OptionC = (TextView)row.findViewById(R.id.optionCtext);
            layoutHandler.tv_OptionD = (TextView)row.findViewById(R.id.optionDtext);
            row.setTag(layoutHandler);
        }
        else {
            layoutHandler = (LayoutHandler)row.getTag();
        }

        // Every added item must be a ReadingsListProvider, or this cast fails.
        ReadingsListProvider readingsListProvider = (ReadingsListProvider)this.getItem(position);
        layoutHandler.tv_question_no.setText(readingsListProvider.getQuestion_no());
        layoutHandler.tv_question.setText("Question: " + readingsListProvider.getQuestion());
        layoutHandler.tv_OptionA.setText("A. "+readingsListProvider.getOptionA());
        layoutHandler.tv_OptionB.setText("B. "+readingsListProvider.getOptionB());
        layoutHandler.tv_OptionC.setText("C. "+readingsListProvider.getOptionC());
        layoutHandler.tv_OptionD.setText("D. "+readingsListProvider.getOptionD());

        // highlight the correct option, reset the others (rows are recycled)
        if (readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionA())) {
            layoutHandler.tv_OptionA.setBackgroundColor(Color.parseColor("#98fd7f"));
        }
        else if (!readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionA())) {
            layoutHandler.tv_OptionA.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        if (readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionB())) {
            layoutHandler.tv_OptionB.setBackgroundColor(Color.parseColor("#98fd7f"));
        }

        else if (!readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionB())) {
            layoutHandler.tv_OptionB.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        if (readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionC())) {
            layoutHandler.tv_OptionC.setBackgroundColor(Color.parseColor("#98fd7f"));
        }
        else if (!readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionC())) {
            layoutHandler.tv_OptionC.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionD())) {
            layoutHandler.tv_OptionD.setBackgroundColor(Color.parseColor("#98fd7f"));
        }
        else if (!readingsListProvider.getCorrect_Answer().equals(readingsListProvider.getOptionD())) {
            layoutHandler.tv_OptionD.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return row;
    }

    /**
     * View holder kept in each row's tag, so the lookups happen once per inflated row.
     */
    static class LayoutHandler{
        ProgressBar progressbar;
        TextView tv_question_no, tv_correct_answer, tv_question;
        TextView tv_OptionA, tv_OptionB, tv_OptionC, tv_OptionD;
    }
}
