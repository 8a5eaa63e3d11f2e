// Stand-in for MMKV (com.tencent.mmkv): the served library stores through its native engine, which does not load
// on the JVM that runs this build. Each MMKV store here is the SharedPreferences file of the same id, its values
// kept as Gson JSON text like the serial settings that read the same store.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

public class MMKV {
    private static Context appContext;
    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Remembers the application; returns the folder the stores live in. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Returns the shared_prefs folder, unlike MMKV, whose initialize returns its own root
        // folder under the files directory.
        return appContext.getDataDir().getAbsolutePath() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    /** The keys of this store, or null when it is empty. */
    public String[] allKeys() {
        Map<String, ?> all = prefs.getAll();
        return all.isEmpty() ? null : all.keySet().toArray(new String[0]);
    }

    /** Copies every value of the given preferences into this store; returns how many were copied. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue() != null) editor.putString(entry.getKey(), GSON.toJson(entry.getValue()));
        }
        editor.apply();
        return all.size();
    }
}
