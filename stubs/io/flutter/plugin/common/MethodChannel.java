// Stand-in for io.flutter.plugin.common.MethodChannel of the Flutter embedding (io.flutter.plugin.common, not served).
package io.flutter.plugin.common;

public class MethodChannel {
}
