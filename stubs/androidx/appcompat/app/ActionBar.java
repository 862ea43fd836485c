// Stand-in for the support library's ActionBar that AppCompatActivity.getSupportActionBar()
// returns.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hide() {
        actionBar.hide();
    }
}
