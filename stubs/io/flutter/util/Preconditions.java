// Stand-in for io.flutter.util.Preconditions of the Flutter embedding (io.flutter.util, not served).
package io.flutter.util;

public class Preconditions {
}
