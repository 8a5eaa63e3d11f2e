// Stand-in for GSYVideoProgressListener of GSYVideoPlayer (com.shuyu.gsyvideoplayer, refused by the registry).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
