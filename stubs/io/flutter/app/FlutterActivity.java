// Stand-in for io.flutter.app.FlutterActivity of the Flutter embedding (io.flutter.app, not served).
package io.flutter.app;

public class FlutterActivity extends android.app.Activity {
}
