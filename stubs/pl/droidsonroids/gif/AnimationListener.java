// Stand-in for android-gif-drawable's AnimationListener.
package pl.droidsonroids.gif;

public interface AnimationListener {
    /** Called each time the GIF has played one whole loop; loopNumber counts from 1. */
    void onAnimationCompleted(int loopNumber);
}
