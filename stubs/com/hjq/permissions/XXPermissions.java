// Stand-in for XXPermissions (com.hjq.permissions, not served): asks for runtime permissions through the served
// RxPermissions stand-in's headless fragment and reports the granted and denied ones.
package com.hjq.permissions;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (!(context instanceof FragmentActivity)) return;
        String[] asked = permissions.toArray(new String[0]);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        new RxPermissions((FragmentActivity) context).requestEach(asked).subscribe(p -> {
            (p.granted ? granted : denied).add(p.name);
            if (granted.size() + denied.size() < asked.length) return;
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            // never is always false in this stub; the library sets it for permissions denied for
            // good.
            if (!denied.isEmpty()) callback.onDenied(denied, false);
        });
    }
}
