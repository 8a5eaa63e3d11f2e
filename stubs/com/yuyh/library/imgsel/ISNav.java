// Stand-in for ISNav of ImageSelector (com.yuyh.library.imgsel, not served): opens the system image picker for an
// activity or fragment result (no own gallery screen here).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /**
     * Only multiSelect is used; the library also applies maxNum, crop and camera.
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
        if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent, requestCode);
        } else if (source instanceof Fragment) {
            ((Fragment) source).startActivityForResult(intent, requestCode);
        }
    }
}
