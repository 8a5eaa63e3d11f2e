// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the connection manager. It never connects: listeners are
// kept, and no status other than "not connected" exists.
package com.raldazo.im.internal;

import com.raldazo.im.JIMConst;
import com.raldazo.im.interfaces.IConnectionManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class OfflineConnectionManager implements IConnectionManager {

    private final Map<String, IConnectionStatusListener> listeners = new LinkedHashMap<>();

    @Override
    public synchronized void addConnectionStatusListener(String key, IConnectionStatusListener listener) {
        listeners.put(key, listener);
    }

    @Override
    public synchronized void removeConnectionStatusListener(String key) {
        listeners.remove(key);
    }

}
