// Stand-in for the support library's AppCompatActivity: a plain android.app.Activity that hands
// out the window's action bar.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** The support action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
