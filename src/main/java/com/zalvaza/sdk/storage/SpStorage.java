/*
 * Wraps the private "zalvaza_sdk" preferences file. Values are written as strings and applied
 * asynchronously, while reads return whatever type is stored.
 */
package com.zalvaza.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store on SharedPreferences.
 */
public class SpStorage {
    public final SharedPreferences preferences;

    public SpStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SpStorage getInstance(Context context) {
        // Builds a new wrapper on each call; every wrapper shares the same preferences file.
        return new SpStorage(context.getSharedPreferences("zalvaza_sdk", Context.MODE_PRIVATE));
    }

    public Object get(String key, Object defaultValue) {
        // Goes through getAll so one method serves every stored type. A missing key gives
        // defaultValue.
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public void put(String key, String value) {
        // apply writes in the background, so the value is readable at once but may not be on disk
        // yet.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
