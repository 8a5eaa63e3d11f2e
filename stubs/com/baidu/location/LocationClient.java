// Stand-in for LocationClient of the Baidu location SDK (com.baidu.location, not served): start() hands its
// listeners one fix, the platform's latest known position (no city: there is no geocoding service), on the main
// thread; with no known position the fix is empty, as the SDK's failed fixes are.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        BDLocation fix = new BDLocation();
        Location last = lastKnown();
        if (last != null) {
            // Platform coordinates pass through unconverted. The SDK converts them to the
            // coordinate type set in the option.
            fix.setLatitude(last.getLatitude());
            fix.setLongitude(last.getLongitude());
            fix.setRadius(last.getAccuracy());
            fix.setDirection(last.getBearing());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) return null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (SecurityException e) {
                // no permission for this provider: no fix from it
            }
        }
        return best;
    }
}
