// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; constants and the generic result callback.
package com.raldazo.im;

public class JIMConst {

    /** Error code of every operation that needs the server: there is no connection. */
    public static final int ERROR_NOT_CONNECTED = -1;

    public enum PullDirection {
        NEWER,
        OLDER
    }

    public enum ConnectionStatus {
        IDLE,
        CONNECTED,
        DISCONNECTED,
        CONNECTING,
        FAILURE
    }

    public interface IResultCallback<T> {
        void onSuccess(T data);

        void onError(int errorCode);
    }
}
