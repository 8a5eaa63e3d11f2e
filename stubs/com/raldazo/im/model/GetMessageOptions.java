// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; options of a history query.
package com.raldazo.im.model;

public class GetMessageOptions {

    private int mCount;
    private long mStartTime;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }
}
