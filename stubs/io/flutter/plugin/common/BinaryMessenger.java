// Stand-in for the Flutter v1 embedding (io.flutter, not served): a plain stand-in for the Flutter engine, which is
// not part of this build; the channel to the Dart side (no messages arrive).
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
