/*
 * Runs a five-reel slot game screen: a timer builds 250 random symbol views a few seconds after
 * creation, and each spin slides all of them down together with one bouncing translate animation.
 * The spin outcome is a coin flip made by random and is not read from the symbols shown; a win
 * adds the stake times 1 or 2 to credits, and a loss subtracts the stake. A spin starts from the
 * spin or auto button, and its stake is checked when the animation starts. It is settled either
 * when the animation ends or when the spin button is pressed again mid-spin. The spinning,
 * autoSpin and turboMode flags are shared by all the click handlers and the animation listener.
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

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import androidx.appcompat.app.AppCompatActivity;

import mini777.casino.R;

public class SlotMachineActivity extends AppCompatActivity {
    /**
     * Formats amounts with two decimals; every caller swaps commas for dots, so a locale that uses
     * a decimal comma still shows 0.50 rather than 0,50.
     */
    public DecimalFormat numberFormat = new DecimalFormat("0.00");

    public TextView winText;
    public TextView balanceText;
    public TextView coinValueText;
    public EditText betInput;

    public LinearLayout reel1Layout;
    public LinearLayout reel2Layout;
    public LinearLayout reel3Layout;
    public LinearLayout reel4Layout;
    public LinearLayout reel5Layout;
    public LinearLayout backLayout;

    public ImageView loadingScreen;
    public GifImageView gifView;
    public GifDrawable currentGif;
    public GifDrawable normalGif;
    public GifDrawable turboGif;

    public ImageButton spinButton;
    public ImageButton plusButton;
    public ImageButton minusButton;
    public ImageButton autoButton;
    public ImageButton turboButton;
    public ImageButton infoButton;

    public Random random;

    public int gifIndex;
    /**
     * Whole-number stake read from betInput at the start of each spin; the amount actually won or
     * lost is bet times betLevel.
     */
    public int bet = 0;
    public int credits = 1000;
    public int winAmount = 0;
    public int tickCount = 0;
    /**
     * Animation length in ms for the next spin: 1800 normally and 900 in turbo mode, read only
     * when startSpin builds the animation.
     */
    public int spinDuration = 1800;

    /**
     * Multiplier applied to bet, stepped by 0.1 within 0.1 to 2.0 by the plus and minus buttons.
     */
    public float betLevel = 0.1f;

    /**
     * Twelve symbol drawables; setupReels picks an index from 0 to 11 for each symbol view.
     */
    public Integer[] symbolIds = { R.drawable.s_1, R.drawable.s_2, R.drawable.s_3, R.drawable.s_4, R.drawable.s_5, R.drawable.s_6, R.drawable.s_7, R.drawable.s_8, R.drawable.s_9, R.drawable.s_10, R.drawable.s_11, R.drawable.s_12 };

    /**
     * All 250 symbol views in reel order: indices 0-49 fill reel 1, 50-99 reel 2, and so on up to
     * 200-249 for reel 5.
     */
    public ArrayList<ImageView> symbols = new ArrayList<ImageView>();
    /**
     * Animation of the current spin, shared by all symbol views; the spin button uses it to stop a
     * spin early.
     */
    public TranslateAnimation reelAnimation;
    public Intent intent;
    public String label;
    public Timer timer;

    public boolean autoSpin = false;
    public boolean turboMode = false;
    /**
     * True from the moment a spin starts until it is settled; the spin button uses it to choose
     * between starting and stopping.
     */
    public boolean spinning = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yphbet_phbet_giif_mini777);

        // Hides the status and navigation bars; sticky immersive mode lets them reappear briefly
        // on a swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        initViews();

        random = new Random();
        gifIndex = 1;

        // Ticks every 500 ms on the UI thread. Tick 1 runs at once, so tick 9 lands about 4 s in
        // and builds the reels, and tick 16 at about 7.5 s stops the timer. setupReels sizes
        // symbols from reel heights, which are zero until layout has run, so it cannot run
        // straight from onCreate.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void run() {
                        tickCount++;

                        if (tickCount == 9) {
                            coinValueText.setText(numberFormat.format(betLevel).replace(",", "."));
                            balanceText.setText(numberFormat.format(credits).replace(",", "."));

                            setupReels();
                        } else if (tickCount == 16) {
                            timer.cancel();
                        }
                    }
                });
            }
        }, 0, 500);
    }

    /**
     * Looks up every view and wires the click handlers; setupReels and all the handlers read the
     * fields set here.
     */
    private void initViews()
    {
        backLayout = findViewById(R.id.back);
        reel1Layout = findViewById(R.id.slot1);
        reel2Layout = findViewById(R.id.slot2);
        reel3Layout = findViewById(R.id.slot3);
        reel4Layout = findViewById(R.id.slot4);
        reel5Layout = findViewById(R.id.slot5);

        spinButton = findViewById(R.id.spin);
        turboButton = findViewById(R.id.turbo);
        autoButton = findViewById(R.id.auto);
        minusButton = findViewById(R.id.minus);
        plusButton = findViewById(R.id.plus);
        infoButton = findViewById(R.id.info);

        betInput = findViewById(R.id.total_bet);
        coinValueText = findViewById(R.id.coin_value);
        balanceText = findViewById(R.id.balance);
        winText = findViewById(R.id.win);


        // Tapping empty background dismisses the soft keyboard left open by the bet field.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });

        loadingScreen = findViewById(R.id.loading_screen);
        gifView = findViewById(R.id.givBg);

        // The loading screen covers the animated background until it is tapped once.
        loadingScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingScreen.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
            }
        });

        // Both GIFs are loaded up front and held stopped; gf1 is shown first and plays only once
        // the background is tapped.
        try {
            normalGif = new GifDrawable(getResources(), R.drawable.gf1);
            turboGif = new GifDrawable(getResources(), R.drawable.gf2);
            currentGif = normalGif;
            gifView.setImageDrawable(currentGif);
            currentGif.stop();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When the normal GIF completes, the view switches to the turbo GIF and leaves it stopped
        // until the next tap. The turbo listener below switches back, so successive plays
        // alternate between the two. gifIndex records which one is showing: 1 for normal, 2 for
        // turbo.
        normalGif.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                currentGif.stop();
                gifIndex = 2;
                currentGif = turboGif;
                gifView.setImageDrawable(currentGif);
                currentGif.stop();
            }
        });

        turboGif.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                currentGif.stop();
                gifIndex = 1;
                currentGif = normalGif;
                gifView.setImageDrawable(currentGif);
                currentGif.stop();
            }

        });

        // Tapping the background toggles play and pause of whichever GIF is current.
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentGif == null)
                    return;

                if(!currentGif.isRunning())
                    currentGif.start();
                else
                    currentGif.stop();
            }
        });

        // A press while spinning stops the spin at once: it turns off auto-spin and settles the
        // outcome here. It then detaches the animation listener before cancelling, because cancel
        // would otherwise fire onAnimationEnd, settle the same spin a second time and possibly
        // start another.
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(spinning) {
                    if(autoSpin) autoSpin = false;

                    spinButton.setBackgroundResource(R.drawable.b_5);

                    spinning = false;
                    spinButton.setClickable(true);
                    plusButton.setClickable(true);
                    minusButton.setClickable(true);
                    infoButton.setClickable(true);
                    turboButton.setClickable(true);
                    autoButton.setClickable(true);

                    if (random.nextBoolean()) {
                        // The multiplier is nextInt(2) + 1, so 1 or 2. With bet 10 and betLevel
                        // 0.5: (int)(10 * 0.5f) = 5, so win 5 or 10.
                        winAmount = (int) (bet * betLevel) * (random.nextInt((2 - 1) + 1) + 1);
                        credits += winAmount;

                        winText.setText(numberFormat.format(winAmount).replace(",", "."));
                        balanceText.setText(numberFormat.format(credits).replace(",", "."));
                    } else {
                        winAmount = 0;
                        // Compound assignment truncates back to int: credits 1000, bet 15 and
                        // betLevel 0.5 give 1000 - 7.5 = 992.5, which is stored as 992. A win on
                        // the same stake pays (int) 7.5 = 7, or 14.
                        credits -= (bet * betLevel);

                        winText.setText(numberFormat.format(winAmount).replace(",", "."));
                        balanceText.setText(numberFormat.format(credits).replace(",", "."));
                    }

                    reelAnimation.setAnimationListener(null);
                    reelAnimation.cancel();

                    return;
                }

                // Clears any leftover animation from the previous spin before startSpin attaches a
                // fresh one to every symbol.
                spinning = true;

                for(ImageView symbol : symbols)
                    symbol.clearAnimation();

                startSpin();
                spinButton.setBackgroundResource(R.drawable.b_6);
            }
        });

        // Shrinks the button to 80% as press feedback and snaps it back to full size when each
        // animator ends, then flips turbo mode. The new duration applies from the next spin, since
        // a running animation keeps its own.
        turboButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator button_animationX = ObjectAnimator.ofFloat(turboButton, "scaleX", 0.8f);
                button_animationX.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        turboButton.setScaleX(1.0f);
                        animation.cancel();
                        animation.addListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                });
                ObjectAnimator button_animationY = ObjectAnimator.ofFloat(turboButton, "scaleY", 0.8f);
                button_animationY.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) { }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        turboButton.setScaleY(1.0f);
                        animation.cancel();
                        animation.addListener(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) { }

                    @Override
                    public void onAnimationRepeat(Animator animation) { }
                });
                button_animationX.start();
                button_animationY.start();

                if (turboMode) {
                    turboMode = false;
                    spinDuration = 1800;
                } else if (!turboMode) {
                    turboMode = true;
                    spinDuration = 900;
                }
            }
        });

        // Turning auto-spin on begins a spin right away, and each spin's end starts the next while
        // autoSpin stays true. This button is not clickable during a spin, so a running auto-spin
        // is stopped through the spin button.
        autoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(autoSpin)
                    autoSpin = false;
                else {
                    autoSpin = true;

                    for(ImageView symbol : symbols)
                        symbol.clearAnimation();

                    startSpin();
                    spinButton.setBackgroundResource(R.drawable.b_6);
                    spinning = true;
                }
            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up by 0.1 and wraps back to 0.1 once the value passes 2.0.
                betLevel += 0.1f;

                if(betLevel > 2.0f)
                    betLevel = 0.1f;

                coinValueText.setText(numberFormat.format(betLevel).replace(",", "."));
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by 0.1 and wraps to 2.0 below 0.1, so plus and minus cycle over the
                // same range.
                betLevel -= 0.1f;

                if(betLevel < 0.1f)
                    betLevel = 2.0f;

                coinValueText.setText(numberFormat.format(betLevel).replace(",", "."));
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Replaces a reel's children with symbols from start up to but not including end, so
     * fillReel(0, 50, ...) adds 50 views.
     */
    private void fillReel(int start, int end, LinearLayout reelLayout) {
        reelLayout.removeAllViews();
        for(int i = start; i < end; i++)
            reelLayout.addView(symbols.get(i));

    }

    /**
     * Squares the spin and info buttons using their current heights. It then creates 250 symbol
     * views, each as wide as reel 1 and a quarter of its height, so four rows show per reel. These
     * sizes need a finished layout, which is why the timer calls this late. Each call appends to
     * symbols rather than replacing them.
     */
    public void setupReels() {
        spinButton.setLayoutParams(new LinearLayout.LayoutParams(spinButton.getHeight(), spinButton.getHeight()));
        infoButton.setLayoutParams(new LinearLayout.LayoutParams(infoButton.getHeight(), infoButton.getHeight()));

        int min = 0;
        int max = (symbolIds.length - 1);

        // 250 symbols, 50 per reel
        for(int i = 0; i < 250; i++) {
            ImageView symbol = new ImageView(SlotMachineActivity.this);
            symbol.setLayoutParams(new LinearLayout.LayoutParams(reel1Layout.getWidth(), reel1Layout.getHeight() / 4));

            // Uniform index from min to max inclusive: nextInt(12) + 0 gives 0 to 11.
            int randomSymbol = random.nextInt((max - min) + 1) + min;

            symbol.setBackgroundResource(symbolIds[randomSymbol]);
            symbols.add(symbol);
        }

        fillReel(0, 50, reel1Layout);
        fillReel(50, 100, reel2Layout);
        fillReel(100, 150, reel3Layout);
        fillReel(150, 200, reel4Layout);
        fillReel(200, 250, reel5Layout);
    }

    @Override
    public void onResume() {
        // Reapplies the same immersive flags as onCreate each time the activity returns to the
        // foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        super.onResume();
    }

    /**
     * Back presses are ignored, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() { }

    /**
     * Builds one animation and attaches it to every symbol, so all five reels move in step. The
     * symbols start shifted up by 46 rows and slide down to rest. With 50 symbols per reel and
     * four visible rows, 50 - 4 = 46, so a spin opens on symbols 46-49 and settles on 0-3. With a
     * reel height of 400 px, rowHeight is 100 and the start offset is -4600 px.
     */
    public void startSpin() {
        int rowHeight = reel1Layout.getHeight() / 4;
        reelAnimation = new TranslateAnimation(0f, 0f, -46 * rowHeight, 0f);
        reelAnimation.setInterpolator(new BounceInterpolator());
        reelAnimation.setDuration(spinDuration);
        reelAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                for (ImageView symbol : symbols)
                    symbol.clearAnimation();

                if (random.nextBoolean()) {
                    winAmount = (int) (bet * betLevel) * (random.nextInt((2 - 1) + 1) + 1);
                    credits += winAmount;

                    winText.setText(numberFormat.format(winAmount).replace(",", "."));
                    balanceText.setText(numberFormat.format(credits).replace(",", "."));
                } else {
                    winAmount = 0;
                    credits -= (bet * betLevel);

                    winText.setText(numberFormat.format(winAmount).replace(",", "."));
                    balanceText.setText(numberFormat.format(credits).replace(",", "."));
                }

                animation.cancel();
                animation.setAnimationListener(null);

                // With auto-spin on, the next spin starts from inside this callback and the
                // buttons stay locked; otherwise the spin button resets and every button unlocks.
                if (autoSpin) {
                    for(ImageView symbol : symbols)
                        symbol.clearAnimation();

                    startSpin();
                } else {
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
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationStart(Animation animation) {
                // An empty field or text that is not an int keeps the previous bet, 0 becomes 10,
                // and a stake above the balance is cut to what the balance covers.
                if (!betInput.getText().toString().isEmpty()) {
                    try {
                        bet = Integer.parseInt(betInput.getText().toString());
                    } catch (NumberFormatException e) {
                        betInput.setText(String.valueOf(bet));
                    }

                    if(bet == 0) {
                        bet = 10;
                        betInput.setText(String.valueOf(bet));
                    }
                }

                // Example: credits 50, betLevel 0.5 and bet 200 make a stake of 100, so bet
                // becomes (int)(50 / 0.5) = 100, a stake of exactly 50.
                if (bet * betLevel > credits) {
                    bet = (int) (credits / betLevel);
                    betInput.setText(String.valueOf(bet));
                }

                // The spin button stays clickable so a press can stop the spin; the others stay
                // locked until onAnimationEnd unlocks them.
                plusButton.setClickable(false);
                minusButton.setClickable(false);
                infoButton.setClickable(false);
                turboButton.setClickable(false);
                autoButton.setClickable(false);
            }
        });

        // setAnimation only assigns the animation; the shared animation is then started once for
        // all views.
        for(ImageView symbol : symbols)
            symbol.setAnimation(reelAnimation);

        reelAnimation.start();
    }

    /**
     * Hides the soft keyboard using the decor view's window token, which covers whichever view in
     * the window holds focus.
     */
    @SuppressLint("WrongConstant")
    public void hideKeyboard() {
        View view = this.getWindow().getDecorView();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
