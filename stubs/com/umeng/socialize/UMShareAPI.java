// Stand-in for UMShareAPI of the Umeng share SDK (com.umeng.socialize, not served): a plain sign-in/share stand-in;
// no platform app counts as installed and asking for platform info reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 2, new IllegalStateException(platform + " sign-in is not available"));
    }

    /** A platform's sign-in or share screen hands its result back here; no platform runs, so there is none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
