package com.alrezo.tornado.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alrezo.tornado.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects across restarts: each is Java-serialized into the
 * "SaveAndGetObject" preferences under its key. Saving null removes the key; an object that
 * cannot be serialized is not stored.
 */
public class SaveAndGetObject {
    private static final String PREFERENCES = "SaveAndGetObject";

    /**
     * All instances share the one preferences file.
     */
    private SharedPreferences preferences() {
        return MyApplication.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveObject(String key, Object object) {
        if (object == null) {
            preferences().edit().remove(key).apply();
            return;
        }
        // Every object in the graph must be Serializable. If one is not, the error is logged and
        // any value stored before is kept.
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
            out.flush();
            // NO_WRAP keeps the text on one line, and readObject decodes with the same flag.
            preferences().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            LLog.e("SaveAndGetObject", "saveObject " + key + " " + e.getMessage());
        }
    }

    /**
     * The object saved under key, or null when none is stored or it cannot be read back.
     */
    public Object readObject(String key) {
        String text = preferences().getString(key, null);
        if (text == null) return null;
        // A class changed since saving may fail to deserialize. Then null is returned and the
        // stored text stays.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            LLog.e("SaveAndGetObject", "readObject " + key + " " + e.getMessage());
            return null;
        }
    }
}
