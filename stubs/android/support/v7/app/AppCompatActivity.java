/*
 * Stand-in for appcompat-v7's AppCompatActivity. The appcompat-v7 AAR is served, but its
 * android.arch.lifecycle dependencies are not, and Maven cannot put an AAR on the class path. The
 * screens that extend it use nothing beyond Activity's own members, so it is a plain Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
