/*
 * Copies the version answer's apConfigUrl string into the shared ConfigStore and logs it; a
 * missing field raises JSONException, which the base callback logs.
 */
package version;

import config.ConfigCallback;
import config.ConfigStore;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the version answer's apConfigUrl. */
public class VersionCallback extends ConfigCallback {
    @Override
    protected void keep(JSONObject json) throws JSONException {
        ConfigStore.current.apConfigUrl = json.getString("apConfigUrl");
        Logger.log("apConfigUrl:" + ConfigStore.current.apConfigUrl);
    }
}
