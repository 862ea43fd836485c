// Stand-in for android-gif-drawable's animation listener (shrunk name z.a.a.a).
package z.a.a;

public interface a {
    /** Called each time the GIF has played one whole loop; loopNumber counts from 1. */
    void a(int loopNumber);
}
