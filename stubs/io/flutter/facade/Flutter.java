// Stand-in for the Flutter v1 add-to-app facade (io.flutter.facade, not served): a plain stand-in for the Flutter
// engine, which is not part of this build; the view it makes for a route is the empty FlutterView.
package io.flutter.facade;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import io.flutter.view.FlutterView;

public final class Flutter {
    private Flutter() {
    }

    public static View createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        // initialRoute and lifecycle are ignored here; Flutter starts an engine on that route.
        return new FlutterView(activity);
    }
}
