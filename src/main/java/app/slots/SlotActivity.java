/*
 * Runs a five-reel slot screen in which every spin shares one bounce animation and settles a
 * random win or loss against an in-memory coin balance. onCreate binds the views and their click
 * handlers, then a 500 ms timer builds the 250 symbol views once the layout has sizes. startSpin
 * creates the animation: its start listener reads and clamps the bet and locks the side buttons,
 * and its end listener settles coins, then either chains another spin in auto mode or unlocks the
 * controls. Pressing spin mid-spin settles the result at once and detaches that listener. The
 * fields below are shared state among all these callbacks.
 */
package app.slots;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import a0.b.c;
import androidx.appcompat.app.AppCompatActivity;
import mini777.casino.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SlotActivity extends AppCompatActivity
{
    /** Immersive sticky full screen: status and navigation bars hidden until a swipe. */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Stake in coins, read from the bet field at each spin start; it stays 0 until a non-empty
     * field has been parsed.
     */
    public int bet = 0;
    /**
     * Balance as a whole number; win and loss arithmetic with the float multiplier is truncated
     * back to int.
     */
    public int coins = 1000;
    public int winAmount = 0;
    /**
     * Counts timer runs; only the values 9 and 16 trigger anything.
     */
    public int tick = 0;
    /**
     * Animation length in ms for the next spin, switched between 1800 and 900 by the turbo button.
     */
    public int spinDuration = 1800;

    /**
     * Scales the stake into the amount won or lost; the plus and minus buttons keep it cycling
     * between 0.1 and 2 in 0.1 steps.
     */
    public float betMultiplier = 0.1f;

    /**
     * DecimalFormat follows the default locale, so every caller replaces a comma separator with a
     * dot, giving a text such as 1000.00 in any locale.
     */
    public DecimalFormat formatter = new DecimalFormat("0.00");
    /**
     * The twelve drawables that setupReels picks from uniformly for each symbol view.
     */
    public Integer symbolIds[] = {R.drawable.s_1, R.drawable.s_2, R.drawable.s_3, R.drawable.s_4, R.drawable.s_5, R.drawable.s_6, R.drawable.s_7, R.drawable.s_8, R.drawable.s_9, R.drawable.s_10, R.drawable.s_11, R.drawable.s_12};

    /**
     * Filled with 250 views by setupReels; indexes 0 to 49 form the first reel, 50 to 99 the
     * second, and so on.
     */
    public ArrayList<ImageView> symbolViews = new ArrayList<>();

    public Timer timer;
    public Intent intent;
    public String title;
    public EditText betInput;
    public Random random = new Random();
    public TextView coinValueView, balanceView, winView;
    public LinearLayout backLayout, reel1, reel2, reel3, reel4, reel5;
    public TranslateAnimation spinAnimation;
    public ImageButton spinButton, turboButton, autoButton, minusButton, plusButton, infoButton;
    /**
     * spinning mirrors whether a spin is running and picks which branch the spin button takes;
     * autoPlay makes the end listener start the next spin instead of unlocking the controls.
     */
    public boolean autoPlay = false, turboMode = false, spinning = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phbetyphbet_main_mini777);
        getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }

        bindViews();

        // Ticks every 500 ms; the reels are built once the layout has been measured
        timer = new Timer();
        // The first run happens at once, so tick reaches 9 about 4 seconds in and 16 about 7.5
        // seconds in.
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // TimerTask runs on a background thread, and views may only be touched on the UI
                // thread, hence the hand-off.
                runOnUiThread(new Runnable()
                {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run()
                    {
                        tick++;

                        // By now the layout has been measured, so setupReels reads non-zero widths
                        // and heights for the reels and buttons.
                        if (tick == 9)
                        {
                            coinValueView.setText(formatter.format(betMultiplier).replace(",","."));
                            balanceView.setText(formatter.format(coins).replace(",","."));

                            setupReels();
                        }
                        else if (tick == 16)
                        {
                            // After tick 16 the timer has no further work, so it is cancelled to
                            // stop the background thread.
                            timer.cancel();
                        }
                    }
                });
            }
        }, 0, 500);
    }

    @Override
    public void onBackPressed()
    {
        //On back pressed nothing happens
    }

    @Override
    public void onResume()
    {
        // onCreate runs once per instance, so the full-screen flags and hidden action bar are
        // applied again on each resume.
        getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().hide();
        }

        super.onResume();
    }

    private void bindViews()
    {
        backLayout = findViewById(R.id.back);
        reel1 = findViewById(R.id.slot1);
        reel2 = findViewById(R.id.slot2);
        reel3 = findViewById(R.id.slot3);
        reel4 = findViewById(R.id.slot4);
        reel5 = findViewById(R.id.slot5);
        spinButton = findViewById(R.id.spin);
        turboButton = findViewById(R.id.turbo);
        autoButton = findViewById(R.id.auto);
        minusButton = findViewById(R.id.minus);
        plusButton = findViewById(R.id.plus);
        infoButton = findViewById(R.id.info);
        betInput = findViewById(R.id.total_bet);
        coinValueView = findViewById(R.id.coin_value);
        balanceView = findViewById(R.id.balance);
        winView = findViewById(R.id.win);

        // Tapping the background closes the soft keyboard opened by the bet field.
        backLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hideKeyboard();
            }
        });

        spinButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Stopping mid-spin settles the result here instead of in the end listener, and
                // clears autoPlay so no further spin follows.
                if (spinning)
                {
                    if (autoPlay)
                    {
                        autoPlay = false;
                    }

                    spinButton.setBackgroundResource(R.drawable.b_5);

                    spinning = false;

                    spinButton.setClickable(true);
                    plusButton.setClickable(true);
                    minusButton.setClickable(true);
                    infoButton.setClickable(true);
                    turboButton.setClickable(true);
                    autoButton.setClickable(true);

                    // Same coin-flip rule as the end listener: with bet 100 at multiplier 0.1 a
                    // win pays 10 or 20 and a loss takes 10.
                    if (random.nextBoolean())
                    {
                        winAmount = (int)(bet*betMultiplier)*(random.nextInt(2) + 1);
                        coins += winAmount;
                        winView.setText(formatter.format(winAmount).replace(",","."));
                        balanceView.setText(formatter.format(coins).replace(",","."));
                    }
                    else
                    {
                        winAmount = 0;
                        coins -= bet*betMultiplier;
                        winView.setText(formatter.format(winAmount).replace(",","."));
                        balanceView.setText(formatter.format(coins).replace(",","."));
                    }

                    // Removing the listener before cancel keeps the cancel from reaching
                    // onAnimationEnd, which would settle this spin a second time and could restart
                    // it.
                    spinAnimation.setAnimationListener(null);
                    spinAnimation.cancel();
                }
                else
                {
                    spinning = true;

                    // Detaching the previous animation from every symbol view first lets startSpin
                    // attach a fresh one to all of them.
                    for (ImageView slot: symbolViews)
                    {
                        slot.clearAnimation();
                    }

                    startSpin();

                    spinButton.setBackgroundResource(R.drawable.b_6);
                }
            }
        });

        turboButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Squeezes the button to 80 percent on both axes as press feedback; each end
                // listener snaps its axis back to 1.
                final ObjectAnimator oa1 = ObjectAnimator.ofFloat(turboButton, "scaleX", 0.8f);
                oa1.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        turboButton.setScaleX(1f);
                        animation.cancel();
                        animation.addListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                });

                final ObjectAnimator oa2 = ObjectAnimator.ofFloat(turboButton, "scaleY", 0.8f);
                oa2.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        turboButton.setScaleY(1f);
                        animation.cancel();
                        animation.addListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                });

                oa1.start();
                oa2.start();

                // The new duration only affects the next startSpin call, since the running
                // animation's duration was fixed when it was created.
                if (turboMode)
                {
                    turboMode = false;
                    spinDuration = 1800;
                }
                else if (!turboMode)
                {
                    turboMode = true;
                    spinDuration = 900;
                }
            }
        });

        autoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Turning auto on starts a spin right away; while reels move this button is made
                // unclickable, so an auto run is ended through the spin button.
                if (autoPlay)
                {
                    autoPlay = false;
                }
                else
                {
                    autoPlay = true;

                    for (ImageView slot: symbolViews)
                    {
                        slot.clearAnimation();
                    }

                    startSpin();

                    spinButton.setBackgroundResource(R.drawable.b_6);

                    spinning = true;
                }
            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Going past 2 wraps to 0.1, so repeated presses cycle through the range.
                betMultiplier = betMultiplier + 0.1f;
                if (betMultiplier > 2f)
                {
                    betMultiplier = 0.1f;
                }

                coinValueView.setText(formatter.format(betMultiplier).replace(",","."));
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Going below 0.1 wraps to 2, the mirror of the plus button.
                betMultiplier = betMultiplier - 0.1f;
                if (betMultiplier < 0.1f)
                {
                    betMultiplier = 2f;
                }

                coinValueView.setText(formatter.format(betMultiplier).replace(",","."));
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                c.a("");
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * start is the first index and end the exclusive end into symbolViews.
     */
    private void fillReel(int start, int end, LinearLayout reel)
    {
        reel.removeAllViews();
        for (int i = start; i < end; i++) {
            reel.addView(symbolViews.get(i));
        }
    }

    public void setupReels()
    {
        // Both buttons become squares sized by their measured height, which is only known after
        // layout.
        spinButton.setLayoutParams(new LinearLayout.LayoutParams(spinButton.getHeight(), spinButton.getHeight()));
        infoButton.setLayoutParams(new LinearLayout.LayoutParams(infoButton.getHeight(), infoButton.getHeight()));

        // Fifty symbols per reel gives enough height for the long drop that startSpin animates.
        for (int i = 0; i < 250; i++)
        {
            ImageView imageView = new ImageView(this);
            // Each symbol is a quarter of the reel's height, so four symbols fill the visible reel
            // window.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(reel1.getWidth(), reel1.getHeight()/4));
            imageView.setBackgroundResource(symbolIds[random.nextInt(symbolIds.length)]);
            symbolViews.add(imageView);
        }

        fillReel(0, 50, reel1);
        fillReel(50,100, reel2);
        fillReel(100,150, reel3);
        fillReel(150,200, reel4);
        fillReel(200,250, reel5);
    }

    public void startSpin()
    {
        // The reel content starts 46 symbol heights higher and drops to rest; 50 symbols minus the
        // 4 visible leaves 46 rows of travel.
        spinAnimation = new TranslateAnimation( 0, 0, (reel1.getHeight()/4)*(-46), 0);
        spinAnimation.setInterpolator(new BounceInterpolator());
        spinAnimation.setDuration(spinDuration);
        spinAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                // The bet is read when each spin starts. An empty field or text that is not an int
                // keeps the previous bet, 0 is replaced by 10, and a stake above the balance is cut
                // to what the balance covers.
                if (!betInput.getText().toString().isEmpty())
                {
                    try
                    {
                        bet = Integer.parseInt(betInput.getText().toString());
                    }
                    catch (NumberFormatException e)
                    {
                        betInput.setText(String.valueOf(bet));
                    }

                    if (bet == 0)
                    {
                        bet = 10;
                        betInput.setText(String.valueOf(bet));
                    }
                }

                // Example: 1000 coins at multiplier 0.1 with bet 20000 gives a stake of 2000, so
                // bet is cut to roughly 10000.
                if (bet*betMultiplier > coins)
                {
                    bet = (int)(coins/betMultiplier);
                    betInput.setText(String.valueOf(bet));
                }

                // The spin button stays clickable so the player can stop the spin; the other
                // controls are locked until the spin settles.
                plusButton.setClickable(false);
                minusButton.setClickable(false);
                infoButton.setClickable(false);
                turboButton.setClickable(false);
                autoButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                for (ImageView slot: symbolViews)
                {
                    slot.clearAnimation();
                }

                // Half the spins win: the truncated stake times 1 or 2 is added, otherwise the
                // stake is taken away.
                if (random.nextBoolean())
                {
                    winAmount = (int)(bet*betMultiplier)*(random.nextInt(2) + 1);
                    coins += winAmount;
                    winView.setText(formatter.format(winAmount).replace(",","."));
                    balanceView.setText(formatter.format(coins).replace(",","."));
                }
                else
                {
                    winAmount = 0;
                    // Compound assignment casts the float result back to int, so a fractional
                    // stake is truncated from the new balance.
                    coins -= bet*betMultiplier;
                    winView.setText(formatter.format(winAmount).replace(",","."));
                    balanceView.setText(formatter.format(coins).replace(",","."));
                }

                animation.cancel();
                animation.setAnimationListener(null);

                // In auto mode a new animation and listener are built for the next spin, so the
                // bet is read again each round.
                if (autoPlay)
                {
                    for (ImageView slot: symbolViews)
                    {
                        slot.clearAnimation();
                    }

                    startSpin();
                }
                else
                {
                    // Restores the idle spin image and the clickability locked in
                    // onAnimationStart.
                    spinButton.setBackgroundResource(R.drawable.b_5);

                    spinning = false;

                    spinButton.setClickable(true);
                    plusButton.setClickable(true);
                    minusButton.setClickable(true);
                    infoButton.setClickable(true);
                    turboButton.setClickable(true);
                    autoButton.setClickable(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // One animation object is shared by all 250 views, so every reel moves in step and the
        // listener belongs to the whole spin.
        for (ImageView slot: symbolViews)
        {
            slot.setAnimation(spinAnimation);
        }

        spinAnimation.start();
    }
}
