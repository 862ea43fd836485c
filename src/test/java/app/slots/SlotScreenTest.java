/*
 * Holds the checks shared by both slot screens; each subclass names its Activity through screen()
 * and inherits every test. Tests build the screen with Robolectric, click its views and read back
 * TextView and EditText contents. They move the main looper by hand with idleFor or runTasksWhile,
 * so spin animations and timers can be stepped. Most tests call startWithReels first, because the
 * reels exist only after the screen's timer has ticked.
 */
package app.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import mini777.casino.R.id;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The jobs that both slot screens share, driven through their views. */
public abstract class SlotScreenTest {
    /**
     * Set by each test after the screen is built; view() reads from it, so it must be set first.
     */
    protected Activity activity;

    protected abstract Class<? extends Activity> screen();

    /** Starts the screen and waits past the 9th timer tick, which builds the reels. */
    protected void startWithReels() throws InterruptedException {
        activity = Robolectric.buildActivity(screen()).setup().get();
        // Real time passes here, not looper time; idleFor(0) then runs whatever was posted to the
        // main looper in the meantime.
        Thread.sleep(5000);
        idleFor(0);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs main looper tasks one by one while the condition holds, a bounded number of them. */
    private static void runTasksWhile(BooleanSupplier condition) {
        // Capped at 10000 tasks so a condition that never turns false cannot hang the test;
        // hitting the cap ends the loop silently and leaves the caller's assertions to fail.
        for (int i = 0; i < 10000 && condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    protected View view(int viewId) {
        return activity.findViewById(viewId);
    }

    private double number(int viewId) {
        // A view that shows non-numeric text makes this throw NumberFormatException.
        return Double.parseDouble(((TextView) view(viewId)).getText().toString());
    }

    private Animation reelAnimation() {
        // The first child of reel one; a new Animation object on it marks a new spin.
        return ((LinearLayout) view(id.slot1)).getChildAt(0).getAnimation();
    }

    private void assertControlsClickable(boolean clickable) {
        // These five buttons lock together while a round runs and unlock when it settles.
        for (int viewId : new int[] {id.plus, id.minus, id.turbo, id.auto, id.info}) {
            assertEquals(clickable, view(viewId).isClickable());
        }
    }

    /** Asserts that the balance moved from before by one round at the given stake. */
    private void assertOneRoundSettled(double before, double stake) {
        double win = number(id.win);
        double balance = number(id.balance);
        if (win > 0) {
            // A win must equal the stake truncated to int or twice that, so a stake of 2 wins 2 or
            // 4, and the balance rises by exactly the win.
            assertTrue(win == (int) stake || win == 2 * (int) stake);
            assertEquals(before + win, balance, 0.001);
        } else {
            // A loss subtracts the stake and floors the result, so 1000 minus 2 gives 998 and 1000
            // minus 1000 gives 0.
            assertEquals(Math.floor(before - stake), balance, 0.001);
        }
    }

    private void typeBet(String bet) {
        ((EditText) view(id.total_bet)).setText(bet);
    }

    @Test
    public void startBuildsFiveReelsAndShowsBalanceAndCoinValue() throws Exception {
        startWithReels();
        for (int reel : new int[] {id.slot1, id.slot2, id.slot3, id.slot4, id.slot5}) {
            assertEquals(50, ((LinearLayout) view(reel)).getChildCount());
        }
        assertEquals("1000.00", ((TextView) view(id.balance)).getText().toString());
        assertEquals("0.10", ((TextView) view(id.coin_value)).getText().toString());
    }

    @Test
    public void spinSettlesOneRoundAndLocksControlsMeanwhile() throws Exception {
        startWithReels();
        // A bet of 20 at the starting coin value of 0.10 stakes 2, which is the stake the settle
        // check uses.
        typeBet("20");
        view(id.spin).performClick();
        // Runs tasks until the controls lock, which shows the spin has really started.
        runTasksWhile(() -> view(id.plus).isClickable());
        assertControlsClickable(false);
        // 2500 ms of looper time outlasts an 1800 ms normal spin.
        idleFor(2500);
        assertOneRoundSettled(1000, 2);
        assertControlsClickable(true);
    }

    @Test
    public void zeroBetBecomesTenAndEmptyOrNonIntBetKeepsTheLastOne() throws Exception {
        startWithReels();
        typeBet("0");
        view(id.spin).performClick();
        idleFor(2500);
        // A zero bet is replaced by 10, which stakes 1.
        assertEquals("10", ((EditText) view(id.total_bet)).getText().toString());
        double before = number(id.balance);
        // Empty text keeps the last bet of 10, so the stake is again 1.
        typeBet("");
        view(id.spin).performClick();
        idleFor(2500);
        assertOneRoundSettled(before, 1);
        before = number(id.balance);
        // This exceeds the int range, so it is handled like empty text and the field goes back to
        // the last bet of 10.
        typeBet("99999999999");
        view(id.spin).performClick();
        idleFor(2500);
        assertEquals("10", ((EditText) view(id.total_bet)).getText().toString());
        assertOneRoundSettled(before, 1);
    }

    @Test
    public void stakeAboveTheBalanceIsCutToTheBalance() throws Exception {
        startWithReels();
        typeBet("20000");
        view(id.spin).performClick();
        idleFor(2500);
        // 20000 at 0.10 would stake 2000, more than the 1000 balance, so the bet is cut to 10000
        // and the whole balance is staked.
        assertEquals("10000", ((EditText) view(id.total_bet)).getText().toString());
        assertOneRoundSettled(1000, 1000);
    }

    @Test
    public void spinDuringSpinSettlesAtOnceAndEndsAutoSpin() throws Exception {
        startWithReels();
        typeBet("20");
        view(id.auto).performClick();
        runTasksWhile(() -> view(id.plus).isClickable());
        double before = number(id.balance);
        // A spin press during an auto round settles that round at once, without any looper time
        // passing.
        view(id.spin).performClick();
        assertOneRoundSettled(before, 2);
        assertControlsClickable(true);
        // Auto-spin is over: the next spin ends by itself after one round.
        view(id.spin).performClick();
        // Waits for the lock and then for the unlock; reaching the unlock shows that no further
        // round was started.
        runTasksWhile(() -> view(id.plus).isClickable());
        runTasksWhile(() -> !view(id.plus).isClickable());
        assertControlsClickable(true);
    }

    @Test
    public void autoSpinKeepsStartingRoundsUntilSpinIsPressed() throws Exception {
        startWithReels();
        typeBet("20");
        view(id.auto).performClick();
        Animation first = reelAnimation();
        // Runs tasks until the reel's Animation is replaced, meaning auto-spin has begun another
        // round on its own.
        runTasksWhile(() -> reelAnimation() == first);
        assertNotSame(first, reelAnimation());
        assertControlsClickable(false);
        view(id.spin).performClick();
        assertControlsClickable(true);
    }

    @Test
    public void turboSwitchesTheSpinDuration() throws Exception {
        startWithReels();
        view(id.turbo).performClick();
        view(id.spin).performClick();
        // Turbo gives a 900 ms spin, and a second tap brings back 1800 ms.
        assertEquals(900, reelAnimation().getDuration());
        // Lets the turbo round finish before turbo is toggled back.
        idleFor(2500);
        view(id.turbo).performClick();
        view(id.spin).performClick();
        assertEquals(1800, reelAnimation().getDuration());
    }

    @Test
    public void plusAndMinusStepTheCoinValueAndWrap() throws Exception {
        startWithReels();
        TextView coinValue = (TextView) view(id.coin_value);
        // Plus steps 0.10 to 0.20; two minus presses pass 0.10 and wrap to the top value 2.00, and
        // plus from 2.00 wraps back to 0.10.
        view(id.plus).performClick();
        assertEquals("0.20", coinValue.getText().toString());
        view(id.minus).performClick();
        view(id.minus).performClick();
        assertEquals("2.00", coinValue.getText().toString());
        view(id.plus).performClick();
        assertEquals("0.10", coinValue.getText().toString());
    }

    @Test
    public void backDoesNothingAndBackgroundTapHidesKeyboard() {
        // The reels are not needed here, so the test skips the five-second wait.
        activity = Robolectric.buildActivity(screen()).setup().get();
        // The back press is swallowed and the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(view(id.total_bet), 0);
        // A click on the background view must hide the soft keyboard shown just before it.
        view(id.back).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
