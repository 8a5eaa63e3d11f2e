/*
 * Watches a media content URI and, when the newest row's file path looks like a screenshot, posts
 * a FirstEvent on the default EventBus. On each change, onChange queries the URI stored at
 * construction, sorted by date added descending, and reads the data path and date taken from the
 * first row. It passes both to a keyword test. The path is lowercased and matched by substring
 * against a fixed list, and the decision rests on the path alone.
 */
package com.alrezo.tornado.utils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.alrezo.tornado.model.bean.FirstEvent;

import org.greenrobot.eventbus.EventBus;

public class MediaContentObserver extends ContentObserver {

    /**
     * Action string put into the posted FirstEvent.
     */
    public static final String SCREENSHOT_ACTION = "SCREENSHOT_ACTION";

    private Uri mContentUri;

    private Activity activity;
    /**
     * 截屏关键字
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "ScreenShots"};
    /**
     * 读取媒体数据库时需要读取的列
     */
    private static final String[] MEDIA_PROJECTIONS = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN,};
    private String TAG = "MediaContentObserver";
    /**
     * The activity supplies the content resolver for every query, so this observer keeps a
     * reference to it for as long as the observer lives.
     */
    public MediaContentObserver(Uri contentUri, Handler handler, Activity context) {
        super(handler);
        this.mContentUri = contentUri;

        activity = context;
    }


    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LLog.d(TAG, mContentUri.toString());
        handleMediaContentChange(mContentUri);
    }
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // 数据改变时查询数据库中最后加入的一条数据
            cursor = activity.getContentResolver()
                    .query(contentUri, MEDIA_PROJECTIONS, null, null,  MediaStore.Images.ImageColumns.DATE_ADDED + " desc");

            // A null cursor or an empty result skips the check, and no event is posted.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取各列的索引
                int dataIndex = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateTakenIndex = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

                String data = cursor.getString(dataIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                handleMediaRowData(data, dateTaken);
            }
        } catch (Exception e) {
           // Any failure while querying or reading the row is printed and swallowed, so that
           // change posts no event.
           e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String data, long dateTaken) {
        if (checkScreenShot(data, dateTaken)) {
            LLog.d(TAG, data + " " + dateTaken);
            FirstEvent mainEvent = new FirstEvent(SCREENSHOT_ACTION);
            // The screenshot's file path is carried as the event's extend value.
            mainEvent.setExtend(data);
            EventBus.getDefault().post(mainEvent);

        } else {
            LLog.d(TAG, "Not screenshot event");
        }
    }

    /**
     * 判断是否为截屏（按文件路径中的关键字）
     */
    private boolean checkScreenShot(String data, long dateTaken) {
        // For example, a path ending in "Screenshots/a.png" becomes "screenshots/a.png", which
        // contains "screenshot" and returns true. A null path would throw here, and the caller's
        // catch turns that into no event.
        data = data.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (data.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }
}
