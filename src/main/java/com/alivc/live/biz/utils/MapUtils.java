package com.alivc.live.biz.utils;

import java.util.Map;

/**
 * Utility class for safely retrieving primitive types from a String Map,
 * handling potential parsing errors and null values gracefully.
 */
public class MapUtils {

    /**
     * Retrieves an integer value from the map for the given key.
     * Returns 0 if the map is null, the key is null, the key doesn't exist,
     * the value is null, or the value cannot be parsed as an integer.
     *
     * @param map The map to retrieve the value from.
     * @param key The key of the value to retrieve.
     * @return The integer value, or 0 if any parsing error or absence occurs.
     */
    public static int getInt(final Map<String, String> map, final String key) {
        // containsKey is checked separately so a key present with a null value falls through to
        // the null check below.
        if (map == null || key == null || !map.containsKey(key)) {
            return 0;
        }
        String value = map.get(key);
        if (value == null) {
            return 0;
        }
        try {
            // Accepts only plain decimal strings, with an optional sign; "1.5" or " 3" give 0,
            // just like a missing key, so callers cannot tell the two apart.
            return Integer.parseInt(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return 0;
        }
    }

    /**
     * Retrieves a long value from the map for the given key.
     * Returns 0 if the map is null, the key is null, the key doesn't exist,
     * the value is null, or the value cannot be parsed as a long.
     *
     * @param map The map to retrieve the value from.
     * @param key The key of the value to retrieve.
     * @return The long value, or 0 if any parsing error or absence occurs.
     */
    public static long getLong(final Map<String, String> map, final String key) {
        if (map == null || key == null || !map.containsKey(key)) {
            return 0L;
        }
        String value = map.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            // Values outside the long range fail to parse and also return 0.
            return Long.parseLong(value);
        } catch (Throwable t) {
            t.printStackTrace();
            return 0L;
        }
    }
}
