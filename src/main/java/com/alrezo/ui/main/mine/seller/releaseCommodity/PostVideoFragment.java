/*
 * Lets the user pick one video from the gallery, uploads it through UpLoadFilePresenter and
 * reports progress and the resulting URL to the host activity through Callbacks, which onAttach
 * requires the host to implement. A pick returns to onActivityResult, which turns the content URI
 * into a file path, checks the size when limitVideoSize is on, shows the video and the loading
 * bar, and starts the upload; the presenter answers with upLoadFileSuccess or upLoadFileFail.
 * setVideoUrl takes another path for an existing URL: a worker thread grabs a frame into the
 * shared bitmap field and posts message 100 to the handler, which shows it on the handler's
 * thread. cancelUploadVideo and onDetach use the presenter, which exists only from
 * onActivityCreated on.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.ZhengfangxingImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PostVideoFragment extends Fragment implements UpLoadFileView {
    /**
     * The four views are filled by ButterKnife.bind in onCreateView and set back to null in
     * onDestroyView.
     */
    @BindView(R.id.iview_video)
    ZhengfangxingImageView iviewVideo;
    @BindView(R.id.iview_Delete)
    ImageView iviewDelete;
    @BindView(R.id.iview_videoback)
    ImageView iviewVideoback;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    private Unbinder unbinder;
    /**
     * Last worker started by setVideoUrl; onDestroyView asks whether it is still running before
     * recycling bitmap.
     */
    private Thread thread;
    /**
     * Written by the worker thread in setVideoUrl and read by the handler when it shows the frame.
     */
    private Bitmap bitmap;
    /**
     * Set in onAttach and cleared in onDetach; the upload callbacks and the delete click call it
     * without a null check, so they expect the fragment to be attached.
     */
    private Callbacks mCallbacks;
    private UpLoadFilePresenter upLoadFilePresenter;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // After onDestroyView the bound views are null, so a frame that arrives late
                    // is dropped here.
                    if (iviewVideo == null) {
                        break;
                    }
                    iviewVideo.setImageBitmap(bitmap);
                    iviewDelete.setVisibility(View.VISIBLE);
                    iviewVideoback.setVisibility(View.VISIBLE);
                    pbLoading.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_VIDEO_PICK = 0x07;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; the product fits in an int and is then widened to
     * long.
     */
    public static final long VIDEO_SIZE = 100 * 1024 * 1024;//100M
    /**
     * An empty string means no video; cancelUploadVideo chooses its branch on this.
     */
    public String videoUrl = "";

    @OnClick(R.id.iview_video)
    void clickvideo() {

        dispatchPickVideoIntent();
    }

    @OnClick(R.id.iview_Delete)
    void clickdelete1() {
        // Resets the picker to its placeholder state.
        iviewDelete.setVisibility(View.GONE);
        iviewVideoback.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        // videoUrl must be cleared before cancelUploadVideo: with a URL still set, that method
        // would call back into this one again and again.
        videoUrl = "";
        mCallbacks.isVideoUploading(false);
        cancelUploadVideo();
        Glide.with(getActivity()).load(R.drawable.select_img_bag).into(iviewVideo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        upLoadFilePresenter = new UpLoadFilePresenter(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled pick or a result with no intent leaves the current video as it is.
            if (resultCode != Activity.RESULT_OK || data == null)
                return;

            if (requestCode == REQUEST_VIDEO_PICK && data.getData() != null) {
                LLog.d("onActivityResult", "获取到视频" + data.getData());
                // When the content query returns no cursor the path is "", and opening that file
                // throws FileNotFoundException, which is caught below.
                File file = new File(getRealPathFromURI_video(getContext(), data.getData()));
                FileInputStream fis;
                try {
                    fis = new FileInputStream(file);
                    // On a freshly opened stream available() gives the bytes left to read, which
                    // is taken as the file size.
                    long fileLen = fis.available();
                    fis.close();
                    LLog.d("onActivityResult", "视频大小" + fileLen);
                    // The size is checked only when limitVideoSize is set; e.g. 157,286,400 bytes
                    // (150 MB) exceeds 104,857,600, so only a toast appears and nothing uploads.
                    if (limitVideoSize && fileLen > VIDEO_SIZE) {
                        ToastUtil.showToast("请上传小于100M的视频");
                    } else {
                        // Runs before the views are shown: when a previous URL exists it goes
                        // through clickdelete1, which hides them and loads the placeholder.
                        cancelUploadVideo();
                        Glide.with(getActivity()).load(data.getData()).into(iviewVideo);
                        iviewDelete.setVisibility(View.VISIBLE);
                        iviewVideoback.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.VISIBLE);
                        // The host hears that the upload has started before the presenter begins
                        // it.
                        mCallbacks.isVideoUploading(true);
                        upLoadFilePresenter.upLoadFile(file);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Defaults to false, so sizes are not checked until setLimitVideoSize(true) is called.
     */
    private boolean limitVideoSize;

    public void setLimitVideoSize(boolean limitVideoSize) {
        this.limitVideoSize = limitVideoSize;
    }

    /*
     * Deprecated on API 23; there onAttach(Context) sets the callbacks
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            // A host lacking Callbacks fails at attach time rather than at the first upload event.
            if (!(activity instanceof Callbacks)) {
                throw new RuntimeException(activity.toString()
                        + " must implement Callbacks");
            }
            mCallbacks = (Callbacks) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof Callbacks)) {
            throw new RuntimeException(context.toString() + " must implement Callbacks");
        }

        mCallbacks = (Callbacks) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
        upLoadFilePresenter.detachPresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views; removing queued messages then keeps a pending message 100
        // from reaching them.
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        // The bitmap is recycled only once the worker has finished; thread cannot be null here
        // because only that worker assigns bitmap.
        if (bitmap != null && !thread.isAlive()) {
            bitmap.recycle();
        }

    }


    /**
     * isVideoUploading gets true when an upload starts and false when it succeeds, fails or is
     * deleted; onVideoUploadingSuccess gets the URL the server returned.
     */
    public interface Callbacks {//是否动态添加了视频回调
        void isVideoUploading(boolean isUploading);

        void onVideoUploadingSuccess(String url);
    }

    private String getRealPathFromURI_video(Context context, Uri contentUri) {
        String result;
        // A file URI already carries the path; any other scheme is looked up through the content
        // resolver.
        if (contentUri.getScheme().equals("file")) {
            result = contentUri.getEncodedPath();
        } else {
            Cursor cursor = null;
            try {
                // Images.Media.DATA and the video store share the same MediaColumns data column,
                // so this projection also works for video URIs.
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                if (null == cursor) {
                    return "";
                }
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
            } finally {
                // The cursor is closed in finally on every path, including the early return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }


    private void dispatchPickVideoIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
        photoPickerIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(photoPickerIntent, REQUEST_VIDEO_PICK);
    }

    public String getVideUrl() {
        return videoUrl;
    }

    public void setVideoUrl(final String url) {
        // A null or empty URL is ignored and starts no thread.
        if (url == null || url.length() <= 0) return;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getActivity is null once the fragment is detached, so the progress bar is
                    // shown only while attached.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbLoading.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    // videoUrl is assigned on the worker thread, and getVideUrl may read it from
                    // another thread.
                    videoUrl = url;
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        // The String and headers overload of setDataSource takes a path or network
                        // URL; the headers map is left empty.
                        mmr.setDataSource(videoUrl, new HashMap<String, String>());
                        bitmap = mmr.getFrameAtTime();
                        // The frame is saved as a JPEG at quality 10 under a fixed name in the
                        // external cache directory, so each call overwrites the previous file.
                        FileOutputStream outStream = new FileOutputStream(new File(getActivity().getExternalCacheDir().getAbsolutePath() + "/" + 444 + ".jpg"));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outStream);
                        outStream.close();
                        mmr.release();
                        // Message 100 makes the handler show the frame and hide the progress bar;
                        // if extraction fails no message is sent and the bar stays visible.
                        handler.sendEmptyMessage(100);
                    } catch (Exception e) {
                        mmr.release();
                        e.printStackTrace();
                    }
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        });
        thread.start();
    }

    /**
     * videoUrl takes the server's content string before the host is handed that same value through
     * getVideUrl.
     */
    @Override
    public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {
        mCallbacks.isVideoUploading(false);
        videoUrl = baseModel.getContent();
        mCallbacks.onVideoUploadingSuccess(getVideUrl());
        LLog.d("上传视频成功", videoUrl);
        pbLoading.setVisibility(View.GONE);
        ToastUtil.showToast("上传视频成功");
    }

    @Override
    public void upLoadFileFail(String error) {
        // videoUrl keeps its earlier value on failure.
        mCallbacks.isVideoUploading(false);
        ToastUtil.showToast("上传视频失败:" + error);
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(BaseAbsModel baseAbsModel) {

    }

    @Override
    public void onFailure(String error) {

    }

    /**
     * Both branches end in a presenter cancel: with a URL set, clickdelete1 clears it and comes
     * back here, now taking the else branch.
     */
    public void cancelUploadVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            clickdelete1();//取消就是删除
        } else {
            upLoadFilePresenter.cancel();
        }
    }
}
