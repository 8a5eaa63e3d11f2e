// Stand-in for ImageLoader of Banner 1.x (com.youth.banner.loader; the served Banner 2.2.3 no longer holds it): the
// loader that puts one banner item's image into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
