package braritix.com.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of the topic lists: the serial and the topic text alone, since a tap reads the topic back
 * from tv_topics. It keeps its items in ReadingsListAdapter's own list, so they are added through
 * add().
 */
public class TopicsListAdapter extends ReadingsListAdapter {

    public TopicsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutHandler layoutHandler;
        View row = convertView;
        // A recycled row keeps its holder in the tag, so findViewById runs only when a row is
        // inflated.
        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layoutInflater.inflate(R.layout.row_layout, parent, false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_sr_no = (TextView)row.findViewById(R.id.tv_sr_no);
            layoutHandler.tv_topics = (TextView)row.findViewById(R.id.tv_topics);
            row.setTag(layoutHandler);
        }
        else {
            layoutHandler = (LayoutHandler)row.getTag();
        }

        // Every item must be a TopicsListDataProvider; any other item type throws
        // ClassCastException here.
        TopicsListDataProvider topicsListDataProvider = (TopicsListDataProvider)this.getItem(position);
        layoutHandler.tv_sr_no.setText(topicsListDataProvider.getsr_no());
        layoutHandler.tv_topics.setText(topicsListDataProvider.gettopic());
        return row;
    }

    /**
     * Holds the row's two views, kept in the row's tag.
     */
    static class LayoutHandler{
        TextView tv_sr_no, tv_topics;
    }
}
