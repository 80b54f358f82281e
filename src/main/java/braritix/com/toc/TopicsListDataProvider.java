/*
 * Holds one topic row's one-based serial number and topic name as strings, and logs a warning each
 * time an instance is built.
 */
package braritix.com.toc;

import android.util.Log;

public class TopicsListDataProvider {
    private String sr_no, topic;

    public String getsr_no() {
        return sr_no;
    }

    public void setsr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String gettopic() {
        return topic;
    }

    public void settopic(String topic) {
        this.topic = topic;
    }

    public TopicsListDataProvider(String sr_no, String topic){
        this.sr_no = sr_no;
        this.topic = topic;
        Log.w("Jalen","ReadingsListProvider Class accessed");
    }
}
