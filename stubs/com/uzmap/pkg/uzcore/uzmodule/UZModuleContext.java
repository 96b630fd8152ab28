/*
 * Stand-in for the hybrid-app engine's call context, which can't be had here: the parameters of
 * one JavaScript call and the callback that the engine registered for it.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class UZModuleContext {

    /** The JavaScript callback of the call. */
    public interface Callback {
        void onResult(JSONObject ret);
    }

    private final UZWebView page;
    private final JSONObject params;
    private Callback callback;

    public UZModuleContext(UZWebView page, JSONObject params, Callback callback) {
        this.page = page;
        this.params = params;
        this.callback = callback;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public String optString(String name, String fallback) {
        return params.optString(name, fallback);
    }

    public int optInt(String name) {
        return params.optInt(name);
    }

    public boolean optBoolean(String name) {
        return params.optBoolean(name);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return params.optBoolean(name, fallback);
    }

    public JSONObject optJSONObject(String name) {
        return params.optJSONObject(name);
    }

    public JSONArray optJSONArray(String name) {
        return params.optJSONArray(name);
    }

    /**
     * widget://x is x in the app's widget folder in its assets, fs://x is x in the app's files
     * folder; any other path stays as it is.
     */
    public String makeRealPath(String path) {
        if (path.startsWith("widget://")) {
            return "file:///android_asset/widget/" + path.substring("widget://".length());
        }
        if (path.startsWith("fs://")) {
            return new File(page.getContext().getFilesDir(), path.substring("fs://".length())).getPath();
        }
        return path;
    }

    /** Answers the callback; with deleteCallback it hears no later answer. */
    public void success(JSONObject ret, boolean deleteCallback) {
        if (callback != null) {
            callback.onResult(ret);
        }
        if (deleteCallback) {
            callback = null;
        }
    }
}
