/*
 * Drives the RemoteConfigFetcher singleton against a local MockWebServer under Robolectric. It
 * checks the requests sent, what lands in the shared ConfigStore and what reaches the log. Each
 * test points ApiUrls.versionUrl at the server, empties the store and zeroes RequestGuard.shared
 * so that no earlier call throttles the first request. Answers arrive on the HTTP client's
 * threads, so the tests poll for results instead of reading them at once.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiUrls;
import config.ConfigStore;
import guard.RequestGuard;
import logging.Logger;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetcherTest {
    private final MockWebServer server = new MockWebServer();
    private final RemoteConfigFetcher fetcher = RemoteConfigFetcher.instance;

    @Before
    public void setUp() throws Exception {
        server.start();
        ApiUrls.versionUrl = server.url("/version?t=").toString();
        ConfigStore.current.apConfigUrl = null;
        ConfigStore.current.apConfig = null;
        ConfigStore.current.apsConfig = null;
        // Zero means no request has been let through yet, so the guard's first shouldSkip returns
        // false.
        RequestGuard.shared.lastRequestAt = 0;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds, then fails if the condition
     * still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean logged(String start) {
        // ShadowLog keeps what Log.i and Log.w wrote; matching on the prefix lets a callback's
        // class name be found whatever detail follows it.
        return ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(item -> item.msg.startsWith(start));
    }

    private void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    @Test
    public void fetchDataAsksForTheVersionWithMillisAndKeepsApConfigUrl() throws Exception {
        answer("{\"apConfigUrl\":\"http://localhost/ap\"}");
        fetcher.fetchData();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // The millis must be digits with nothing between them and the appended apv parameter, for
        // example /version?t=123&apv=.
        assertTrue(request.getPath(), request.getPath().matches("/version\\?t=\\d+&apv="));
        waitFor(() -> "http://localhost/ap".equals(ConfigStore.current.apConfigUrl));
    }

    @Test
    public void fetchUrlDataAsksForTheVersionUrlAsItIs() throws Exception {
        answer("{\"apConfigUrl\":\"http://localhost/ap\"}");
        fetcher.fetchUrlData();
        assertEquals("/version?t=", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitFor(() -> "http://localhost/ap".equals(ConfigStore.current.apConfigUrl));
    }

    @Test
    public void apsAndApConfigAreFetchedFromApConfigUrlAndKept() throws Exception {
        ConfigStore.current.apConfigUrl = server.url("/ap").toString();
        // Queued answers are served in order, so the first goes to the APS request and the second
        // to the AP request; both requests go to apConfigUrl.
        answer("{\"name\":\"aps\"}");
        answer("{\"name\":\"ap\"}");
        fetcher.fetchApsConfig();
        assertEquals("/ap", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitFor(() -> ConfigStore.current.apsConfig != null);
        assertEquals("aps", ConfigStore.current.apsConfig.getString("name"));

        // Advances Robolectric's clock, which elapsedRealtime follows, by the guard's interval so
        // the AP request is not skipped as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RequestGuard.MIN_INTERVAL_MS));
        fetcher.fetchApConfig();
        assertEquals("/ap", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitFor(() -> ConfigStore.current.apConfig != null);
        assertEquals("ap", ConfigStore.current.apConfig.getString("name"));
    }

    @Test
    public void emptyApConfigUrlSendsAndReportsNothing() {
        // With an empty apConfigUrl both fetchers must send nothing and log nothing, not even a
        // skip report.
        ConfigStore.current.apConfigUrl = "";
        fetcher.fetchApsConfig();
        fetcher.fetchApConfig();
        assertEquals(0, server.getRequestCount());
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).isEmpty());
    }

    @Test
    public void aRepeatWithinTheIntervalIsSkippedAndReported() throws Exception {
        ConfigStore.current.apConfigUrl = server.url("/ap").toString();
        // Only one answer is queued. The guard is shared, so the second APS call and the AP call
        // both fall inside the 1000 ms window; each is skipped and logged as report 2 with an
        // empty message.
        answer("{}");
        fetcher.fetchApsConfig();
        fetcher.fetchApsConfig();
        fetcher.fetchApConfig();
        server.takeRequest(5, TimeUnit.SECONDS);
        // Gives any request sent by mistake time to arrive before the count is read.
        Thread.sleep(200);
        assertEquals(1, server.getRequestCount());
        assertEquals(2, ShadowLog.getLogsForTag(Logger.TAG).stream().filter(item -> item.msg.equals("report 2: ")).count());
    }

    @Test
    public void badVersionAnswersChangeNothing() throws Exception {
        ConfigStore.current.apConfigUrl = "http://localhost/kept";
        // Three bad outcomes in turn: a body that is not JSON, then status 500 with valid JSON,
        // then a connection failure after shutdown; none may change apConfigUrl.
        answer("not json");
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"apConfigUrl\":\"http://localhost/other\"}"));
        fetcher.fetchUrlData();
        waitFor(() -> logged("VersionCallback bad answer"));
        fetcher.fetchUrlData();
        waitFor(() -> logged("VersionCallback status 500"));
        server.shutdown();
        fetcher.fetchUrlData();
        waitFor(() -> logged("VersionCallback failed"));
        assertEquals("http://localhost/kept", ConfigStore.current.apConfigUrl);
        assertNull(ConfigStore.current.apConfig);
    }
}
