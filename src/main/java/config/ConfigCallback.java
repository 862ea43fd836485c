package config;

import java.io.IOException;

import logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a config answer's JSON body and hands it to keep. A failed call, an unsuccessful status
 * or a body that is not JSON is logged and changes nothing.
 */
public abstract class ConfigCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Logger.log(getClass().getSimpleName() + " failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Closes the body on every path, including the early return.
        try (ResponseBody body = response.body()) {
            // Checked first: an error status's body is never parsed, even when it is valid JSON.
            if (!response.isSuccessful()) {
                Logger.log(getClass().getSimpleName() + " status " + response.code());
                return;
            }
            keep(new JSONObject(body.string()));
        } catch (JSONException e) {
            Logger.log(getClass().getSimpleName() + " bad answer: " + e.getMessage());
        }
    }

    /**
     * A JSONException thrown here counts as a bad answer and is only logged.
     */
    protected abstract void keep(JSONObject json) throws JSONException;
}
