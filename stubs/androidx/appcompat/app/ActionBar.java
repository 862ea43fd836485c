// Stand-in for the support library's action bar (shrunk name g.c.b.a) that e_2.v() returns.
package g.c.b;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the action bar. */
    public void t() {
        actionBar.hide();
    }
}
