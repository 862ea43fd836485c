package apconfig;

import config.ConfigCallback;
import config.ConfigStore;
import org.json.JSONObject;

/** Keeps the AP config answer as the APS config. */
public class ApsConfigCallback extends ConfigCallback {
    @Override
    protected void keep(JSONObject json) {
        // Stored apart from apConfig, so fetching one never overwrites the other.
        ConfigStore.current.apsConfig = json;
    }
}
