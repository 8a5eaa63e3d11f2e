// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant of the Flutter embedding (io.flutter.plugins, not served).
package io.flutter.plugins;

public class GeneratedPluginRegistrant {
}
