package com.alrezo.tornado.utils;

/**
 * Entry of the form-post helper: NetWorkUtils.post().url(..).params(..).build().execute(callback).
 */
public class NetWorkUtils {

    /**
     * Each call returns a new builder, so no fields or headers carry over from one request to the
     * next.
     */
    public static NetWorkBuilder post() {
        return new NetWorkBuilder();
    }
}
