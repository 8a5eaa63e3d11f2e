// Stand-in for the Flutter v1 embedding (io.flutter, not served): a plain stand-in for the Flutter engine, which is
// not part of this build; registers no plugins.
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
    }
}
