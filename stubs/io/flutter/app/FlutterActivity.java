// Stand-in for the Flutter v1 embedding (io.flutter, not served): a plain stand-in for the Flutter engine, which is
// not part of this build; an activity showing an empty FlutterView (a FragmentActivity, so that the pages' permission
// requests and dialogs have their fragment host).
package io.flutter.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

public class FlutterActivity extends FragmentActivity implements PluginRegistry {
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getFlutterView());
    }

    public FlutterView getFlutterView() {
        if (flutterView == null) flutterView = new FlutterView(this);
        return flutterView;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        // A repeated plugin key gets a fresh registrar here; Flutter throws IllegalStateException
        // for it.
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterActivity.this;
            }

            @Override
            public Context context() {
                return getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return getFlutterView();
            }
        };
    }
}
