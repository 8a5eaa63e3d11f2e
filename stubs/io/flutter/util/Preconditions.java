// Stand-in for the Flutter v1 embedding (io.flutter, not served): a plain stand-in for the Flutter engine, which is
// not part of this build; argument checks.
package io.flutter.util;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
