// Stand-in for the native side of android-gif-drawable (pl.droidsonroids.gif, served as 1.2.29): the served
// GifInfoHandle loads libpl_droidsonroids_gif.so, an Android library that a JVM cannot load, so a GifImageView
// that is given a drawable failed with ExceptionInInitializerError. Here no decoder is loaded: every open fails
// with the library's own GifIOException, and the library's views then show the image as a plain ImageView does.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

final class GifInfoHandle {
    private static final String NO_DECODER = "no native GIF decoder on this JVM";

    GifInfoHandle() {
    }

    GifInfoHandle(FileDescriptor fd) throws GifIOException {
        throw openFailed();
    }

    GifInfoHandle(byte[] bytes) throws GifIOException {
        throw openFailed();
    }

    GifInfoHandle(ByteBuffer buffer) throws GifIOException {
        throw openFailed();
    }

    GifInfoHandle(String filePath) throws GifIOException {
        throw openFailed();
    }

    GifInfoHandle(InputStream stream) throws GifIOException {
        throw openFailed();
    }

    GifInfoHandle(AssetFileDescriptor afd) throws IOException {
        throw openFailed();
    }

    static GifInfoHandle openUri(ContentResolver resolver, Uri uri) throws IOException {
        throw openFailed();
    }

    private static GifIOException openFailed() {
        return new GifIOException(GifError.OPEN_FAILED.errorCode, NO_DECODER);
    }
}
