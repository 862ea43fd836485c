/*
 * Stores a successful AP config answer's JSON as the shared ConfigStore's current apConfig.
 */
package apconfig;

import config.ConfigCallback;
import config.ConfigStore;
import org.json.JSONObject;

/** Keeps the AP config answer. */
public class ApConfigCallback extends ConfigCallback {
    @Override
    protected void keep(JSONObject json) {
        ConfigStore.current.apConfig = json;
    }
}
