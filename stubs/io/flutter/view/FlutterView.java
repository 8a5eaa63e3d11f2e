// Stand-in for the Flutter v1 embedding (io.flutter, not served): a plain stand-in for the Flutter engine, which is
// not part of this build; the view that would show the Dart UI (shows nothing).
package io.flutter.view;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.BinaryMessenger;

public class FlutterView extends View implements BinaryMessenger {
    public FlutterView(Context context) {
        super(context);
    }
}
