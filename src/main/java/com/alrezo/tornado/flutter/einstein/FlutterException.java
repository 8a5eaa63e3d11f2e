package com.alrezo.tornado.flutter.einstein;

/**
 * An error that the Flutter side reports to the native side, thrown so that it is logged, sent to
 * the crash report and answered to Flutter as an error.
 */
public class FlutterException extends RuntimeException {
    /**
     * Keeps only the message; no cause is chained.
     */
    public FlutterException(String message) {
        super(message);
    }
}
