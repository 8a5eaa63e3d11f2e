// Stand-in for BGAImage of bga-photopicker 1.2.x (cn.bingoogolapple.photopicker.imageloader; the served 1.1.9 lacks
// setImageLoader). It has the same name as the jar's class and is compiled ahead of it: the picker's static calls go
// to the loader the app sets (nothing is shown before a loader is set).
package cn.bingoogolapple.photopicker.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class BGAImage {
    private static BGAImageLoader sImageLoader;

    public static void setImageLoader(BGAImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static void displayImage(Activity activity, ImageView imageView, String path, int loadingResId,
                                    int failResId, int width, int height, BGAImageLoader.DisplayDelegate delegate) {
        // Without a loader set, nothing happens here; the library finds one itself.
        if (sImageLoader != null) {
            sImageLoader.displayImage(activity, imageView, path, loadingResId, failResId, width, height, delegate);
        }
    }

    public static void downloadImage(Context context, String path, BGAImageLoader.DownloadDelegate delegate) {
        if (sImageLoader != null) sImageLoader.downloadImage(context, path, delegate);
    }

    public static void pause(Activity activity) {
        if (sImageLoader != null) sImageLoader.pause(activity);
    }

    public static void resume(Activity activity) {
        if (sImageLoader != null) sImageLoader.resume(activity);
    }
}
