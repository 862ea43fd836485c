package config;

import org.json.JSONObject;

/**
 * What the config server sent. The fields are written on the HTTP client's threads.
 */
public class ConfigStore {
    public static final ConfigStore current = new ConfigStore();

    /**
     * Volatile so a value written on a client thread is seen by readers on other threads.
     */
    public volatile String apConfigUrl;
    public volatile JSONObject apConfig;
    public volatile JSONObject apsConfig;
}
