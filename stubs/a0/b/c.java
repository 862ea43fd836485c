// Stand-in for a library helper (shrunk name a0.b.c) that SlotActivity's info button calls; nothing
// shows its purpose, so it only writes the string it is given to the log.
package a0.b;

import android.util.Log;

public class c {
    public static void a(String message) {
        Log.i("a0.b.c", message);
    }
}
