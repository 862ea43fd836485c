// Stand-in for the support library's activity base class (shrunk name g.c.b.e_2): a plain
// android.app.Activity that hands out the window's action bar.
package g.c.b;

import android.app.Activity;

public class e_2 extends Activity {
    /** The support action bar, or null when the window has none. */
    public a v() {
        return getActionBar() == null ? null : new a(getActionBar());
    }
}
