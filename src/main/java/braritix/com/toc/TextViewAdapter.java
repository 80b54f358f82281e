/*
 * Supplies an AbsListView with square, white, centred number labels from 1 up to the limit given
 * at construction. getCount returns that limit, and getView sets each label to its position plus
 * one. When the container passes in a recycled view, getView reuses it instead of building a new
 * TextView.
 */
package braritix.com.toc;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextViewAdapter extends BaseAdapter {
    private Context CTX;
    Integer[] id;
    private int arraylimit;
    int start;

    public TextViewAdapter(Context CTX, int arraylimit)
    {
        this.CTX=CTX;
        this.arraylimit = arraylimit;
        // Filled so that id[k] is k+1; for example, a limit of 3 gives {1, 2, 3} and a limit of 0
        // gives no items.
        id = new Integer[this.arraylimit];
        for(start=0;start<this.arraylimit;start++)
        {
            id[start]= (start+1);
        }

    }

    @Override
    public int getCount() {
        return id.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView==null)
        {

            textView = new TextView(CTX);
            textView.setLayoutParams(new AbsListView.LayoutParams(80, 80));
            textView.setPadding(5,5,5,5);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
        }
        else
        {
            textView = (TextView) convertView;
        }
        textView.setText(""+id[position]);

        return textView;
    }
}
