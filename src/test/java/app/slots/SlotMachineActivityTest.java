/*
 * Runs the shared slot screen checks on SlotMachineActivity and adds checks of its GIF background.
 * A tap on the loading screen hides it and reveals the GIF view, and taps on the GIF start and
 * stop its animation. Each finished loop swaps in the other GIF, stopped.
 */
package app.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import mini777.casino.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotMachineActivityTest extends SlotScreenTest {
    @Override
    protected Class<? extends Activity> screen() {
        return SlotMachineActivity.class;
    }

    private Drawable gif() {
        // Reads the drawable currently on the GIF view; casting it to Animatable gives its running
        // state.
        return ((ImageView) view(R.id.givBg)).getDrawable();
    }

    @Test
    public void loadingTapShowsTheGifAndGifTapStartsAndStopsIt() {
        activity = Robolectric.buildActivity(SlotMachineActivity.class).setup().get();
        view(R.id.loading_screen).performClick();
        assertEquals(View.GONE, view(R.id.loading_screen).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.givBg).getVisibility());
        // The GIF is shown stopped; only a tap on it starts it.
        assertFalse(((Animatable) gif()).isRunning());
        view(R.id.givBg).performClick();
        assertTrue(((Animatable) gif()).isRunning());
        view(R.id.givBg).performClick();
        assertFalse(((Animatable) gif()).isRunning());
    }

    @Test
    public void aFinishedLoopShowsTheOtherGifStopped() {
        activity = Robolectric.buildActivity(SlotMachineActivity.class).setup().get();
        Drawable normal = gif();
        view(R.id.givBg).performClick();
        // One second of looper time is taken to cover a whole loop, after which the loop listener
        // has replaced the drawable.
        idleFor(1000);
        Drawable turbo = gif();
        assertNotSame(normal, turbo);
        assertFalse(((Animatable) turbo).isRunning());
        view(R.id.givBg).performClick();
        idleFor(1000);
        // The second loop brings back the very same normal drawable object rather than a new one.
        assertSame(normal, gif());
        assertFalse(((Animatable) normal).isRunning());
    }
}
