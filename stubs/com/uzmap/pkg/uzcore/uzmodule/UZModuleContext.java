package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

// Stand-in for the APICloud engine's call context: the script's arguments and its error callback.
public class UZModuleContext extends JSONObject {
    private final Consumer<JSONObject> callback;

    public UZModuleContext(String arguments, Consumer<JSONObject> callback) throws JSONException {
        super(arguments);
        this.callback = callback;
    }

    public void error(JSONObject error) {
        callback.accept(error);
    }
}
