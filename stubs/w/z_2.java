// Stand-in for the HTTP client (shrunk name w.z_2); it hands each call on to a real OkHttpClient.
package w;

import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class z_2 {
    private static final OkHttpClient client = new OkHttpClient();

    public a a(b0_2 request) {
        return new a(client.newCall(request.request));
    }

    /** A call, sent once it is given its callback. */
    public static class a {
        private final okhttp3.Call call;

        a(okhttp3.Call call) {
            this.call = call;
        }

        /** Sends the request asynchronously; the answer reaches the callback on OkHttp's threads. */
        public void a(Callback callback) {
            call.enqueue(callback);
        }
    }
}
