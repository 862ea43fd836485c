package api;

/**
 * Left non-final: tests swap in a mock server's address here.
 */
public class ApiUrls {
    /**
     * The version check's address; fetchData appends the millis and "&apv=" to it. Points at this
     * machine by default.
     */
    public static String versionUrl = "http://localhost:8080/version?t=";
}
