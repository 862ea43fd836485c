// Stand-in for the HTTP client's request (shrunk name w.b0_2); it wraps a real okhttp3.Request.
package w;

import okhttp3.Request;

public class b0_2 {
    final Request request;

    b0_2(Request request) {
        this.request = request;
    }

    /** The request builder. */
    public static class a {
        private final Request.Builder builder = new Request.Builder();

        /** Sets the URL. */
        public a c(String url) {
            builder.url(url);
            return this;
        }

        /** Makes the request a GET. */
        public a c() {
            builder.get();
            return this;
        }

        public b0_2 a() {
            return new b0_2(builder.build());
        }
    }
}
