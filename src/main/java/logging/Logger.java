/*
 * Writes info lines to the Android log under one shared tag; its Reporter writes warnings that put
 * a numeric code before the message.
 */
package logging;

import android.util.Log;

public class Logger {
    public static final String TAG = "mini777";
    public static final Logger instance = new Logger();

    public final Reporter reporter = new Reporter();

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static class Reporter {
        public void report(int code, String message) {
            Log.w(TAG, "report " + code + ": " + message);
        }
    }
}
