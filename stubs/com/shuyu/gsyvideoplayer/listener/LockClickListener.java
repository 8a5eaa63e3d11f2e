// Stand-in for LockClickListener of GSYVideoPlayer (com.shuyu.gsyvideoplayer, refused by the registry).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
