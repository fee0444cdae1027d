/*
 * Stand-in for the unserved preferences helper: strings, ints and serializable objects (stored as
 * Base64 text) in the app's shared preferences.
 */
package com.suning.sports.modulepublic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPrefUtil {

    private final SharedPreferences preferences;

    private SharedPrefUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("resident", Context.MODE_PRIVATE);
    }

    public static SharedPrefUtil getInstance(Context context) {
        return new SharedPrefUtil(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveObject(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            saveString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The object saved under key, or null when there is none. */
    public Object getObject(String key) {
        String text = getString(key);
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void clearSharedPreferences() {
        preferences.edit().clear().apply();
    }
}
