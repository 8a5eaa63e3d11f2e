/*
 * Lets a seller pick one video, shows its thumbnail and duration, and uploads it straight away
 * through UpLoadFilePresenter, reporting upload state and the resulting URL to the host through
 * Callbacks. A pick runs clickvideo, then a permission request, then dispatchPickVideoIntent, then
 * the result callback or onActivityResult. That callback cancels any earlier upload, checks the
 * size, reads the duration with MediaPlayer and starts the upload. setVideoUrl instead loads an
 * existing video on a worker thread that posts handler messages to update the views. videoUrl,
 * mLocalFileUrl and mDuration are state shared by all these paths, so views from onCreateView and
 * a host set in onAttach must exist first.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.FilesUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.ZhengfangxingImageView;
import com.alrezo.tornado.view.video.SimplePlayerActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PostVideoFragment extends BaseFragment {
    /**
     * Host set in onAttach and cleared in onDetach; every change of upload state is reported here.
     */
    private Callbacks mCallbacks;
    /**
     * Frame grabbed by the setVideoUrl worker, shown by the handler on message 200 and recycled in
     * onDestroyView.
     */
    private Bitmap bitmap;
    private static final String TAG = "PostVideoFragment";
    /**
     * Request code matched in onActivityResult for a picked video.
     */
    private static final int REQUEST_VIDEO_PICK = 7;
    ZhengfangxingImageView iviewVideo;
    ImageView iviewDelete;
    TextView mTextViewTotalDuration;
    ImageView iviewVideoback;
    MaterialProgressBar mProcessBar;
    private MaterialProgressBar processBar;
    /**
     * Remote URL of the video; empty means none is uploaded or preset, and cancelUploadVideo
     * branches on it.
     */
    public String videoUrl = "";
    @Deprecated
    private UpLoadFilePresenter upLoadFilePresenter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Size cap in bytes, 100 × 1024 × 1024 = 104,857,600, checked only when limitVideoSize is
     * true.
     */
    public static final long VIDEO_SIZE = 100 * 1024 * 1024;
    /**
     * 视频时长(毫秒)
     */
    private int mDuration;
    /**
     * file-scheme URL of the last picked local file; playback prefers it over videoUrl.
     */
    private String mLocalFileUrl;
    /**
     * 是否限制视频文件大小,默认无限制
     */
    private boolean limitVideoSize;
    /**
     * Worker started by setVideoUrl; onDestroyView checks whether it is alive before recycling
     * bitmap.
     */
    private Thread thread;
    /**
     * requestEachCombined emits one combined Permission, so the picker opens only if storage and
     * camera are both granted; a denial with no rationale also sends the user to app settings.
     */
    void clickvideo() {
        //动态申请存储权限
        new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            dispatchPickVideoIntent();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.need_storage));
                        } else {
                            ToastUtil.showToast(getString(R.string.need_storage));
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }
                });
    }




    /**
     * Resets to the empty state: hides the delete, play and progress views, clears the URL and
     * duration, and restores the placeholder image.
     */
    void clickdelete1() {
        iviewDelete.setVisibility(View.GONE);
        iviewVideoback.setVisibility(View.GONE);
        mProcessBar.setVisibility(View.GONE);
        // Restores the spinner so the next upload spins until its first progress value arrives.
        mProcessBar.setIndeterminate(true);
        // videoUrl must be cleared before cancelUploadVideo below, so that call takes its cancel
        // branch instead of calling back into this method.
        videoUrl = "";
        mDuration=0;
        mTextViewTotalDuration.setVisibility(View.GONE);
        mCallbacks.isVideoUploading(false);
        cancelUploadVideo();
        Glide.with(getActivity()).load(R.drawable.select_img_bag).into(iviewVideo);
    }

    public PostVideoFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before any pick; its callbacks drive the progress bar
        // and the host.
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> filePaths, BaseModel baseModel) {
                mCallbacks.isVideoUploading(false);
                // The server returns the remote URL in content; it is stored before notifying the
                // host, so getVideUrl returns it.
                videoUrl = baseModel.getContent();
                mCallbacks.onVideoUploadingSuccess(getVideUrl());
                LLog.d("上传视频成功", videoUrl);
                mProcessBar.setVisibility(View.GONE);
                mProcessBar.setIndeterminate(true);
                ToastUtil.showToast("上传视频成功");

            }

            @Override
            public void upLoadFileFail(String errormsg) {
                mCallbacks.isVideoUploading(false);
                ToastUtil.showToast("上传视频失败:" + errormsg);
                mProcessBar.setVisibility(View.GONE);
                mProcessBar.setIndeterminate(true);
            }

            @Override
            public void onProgressUpdate(int progress) {
                // The first progress value switches the bar from spinner to determinate.
                if (mProcessBar.isIndeterminate()) {
                    mProcessBar.setIndeterminate(false);
                }
                mProcessBar.setProgress(progress);

            }

            @Override
            public void onSuccess(BaseAbsModel baseAbsModel) {
                // These generic callbacks only clear the host's uploading flag.
                mCallbacks.isVideoUploading(false);

            }

            @Override
            public void onFailure(String msg) {
                mCallbacks.isVideoUploading(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_video, container, false);
        initViews(view);
        return view;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //播放已选视频
        RxPermissions rxPermissions = new RxPermissions(this);
        // Tapping the play overlay plays the local file if one was picked, otherwise the remote
        // URL.
        iviewVideoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sources empty means there is nothing to play, so show a toast and stop.
                if (TextUtils.isEmpty(mLocalFileUrl) && TextUtils.isEmpty(videoUrl)) {
                    ToastUtil.showToast("不能播放空视频");
                    return;
                }
                //动态申请存储权限
                rxPermissions.requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(PostVideoFragment.this, 6))
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    startActivity(SimplePlayerActivity.newIntent(getContext(), TextUtils.isEmpty(mLocalFileUrl) ? videoUrl : mLocalFileUrl));
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtil.showToast(getString(R.string.need_storage));
                                } else {
                                    ToastUtil.showToast(getString(R.string.need_storage));
                                    PrivacySettingFragment.jumpToAppSetting();
                                }
                            }
                        });
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Ignores cancelled picks and results without data.
        if (!(resultCode == Activity.RESULT_OK && intent != null)) {
            return;
        }
        File file;
        switch (requestCode) {
            case REQUEST_VIDEO_PICK:
                try {
                    // Cancels before replacing: a finished upload resets everything, and an upload
                    // still in flight is cancelled.
                    cancelUploadVideo();
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(intent);
                    // Only the first item is used.
                    LocalMedia media = selectList.get(0);
                    file = new File(SelectorHelper.getFilePath(media));
                    mLocalFileUrl = FilesUtils.getFileSchemeUrl(file);
                    final long size = file.length();
                    LLog.d("onActivityResult", "视频大小" + size);
                    // For example, a 150 MB file is 157,286,400 bytes, which exceeds 104,857,600,
                    // so a toast is shown and nothing is uploaded.
                    if (limitVideoSize && size > VIDEO_SIZE) {
                        ToastUtil.showToast("请上传小于100M的视频");
                        return;
                    }
                    Glide.with(getActivity()).load(Uri.fromFile(file)).
                            transition(DrawableTransitionOptions.withCrossFade())
                            .into(iviewVideo);

                    // Prepared synchronously only to read the duration; finally releases the
                    // player even if prepare throws.
                    MediaPlayer mp = new MediaPlayer();//实例化多媒体
                    try {
                        mp.setDataSource(file.getPath());//设置多媒体路径加载
                        mp.prepare();
                        mDuration = mp.getDuration();//获得媒体的总时长
                    } finally {
                        mp.release();
                    }
                    // A duration of zero or less, including -1 when none is available, hides the
                    // label.
                    if (mDuration > 0) {
                        mTextViewTotalDuration.setVisibility(View.VISIBLE);
                        mTextViewTotalDuration.setText(TimeUtil.changeMillisDHMS(mDuration));
                    } else {
                        mTextViewTotalDuration.setVisibility(View.GONE);
                    }
                    iviewDelete.setVisibility(View.VISIBLE);
                    iviewVideoback.setVisibility(View.VISIBLE);
                    mProcessBar.setVisibility(View.VISIBLE);
                    // The host is told uploading starts before the call; success, failure or
                    // delete later sets it back to false.
                    mCallbacks.isVideoUploading(true);
                    upLoadFilePresenter.upLoadFile(file);

                } catch (final Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Takes effect for the next pick; the default false means no size limit.
     */
    public void setLimitVideoSize(boolean limitVideoSize) {
        this.limitVideoSize = limitVideoSize;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Throws unless the host implements Callbacks, so mCallbacks is non-null while attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callbacks) {
            mCallbacks = (Callbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callbacks");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
        // Detaches the presenter so later upload callbacks no longer reach this fragment.
        upLoadFilePresenter.detachPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending worker messages so the handler does not touch destroyed views.
        handler.removeCallbacksAndMessages(null);
        // Recycles the frame only once the worker has finished with it.
        if (bitmap != null && !thread.isAlive()) {
            bitmap.recycle();
        }
    }

    /**
     * 从相册选择视频后 获取路径
     */
    private String getRealPathFromURI_video(Context context, Uri contentUri) {
        // file 协议直接返回本地路径
        if (contentUri.getScheme().equals("file")) {
            // A file URI already carries the local path.
            return contentUri.getEncodedPath();
        }

        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Video.Media.DATA};
            // Asks the content resolver for the DATA column; a null cursor yields an empty string.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return "";
            } else {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Reads the path from the first row.
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    //相册

    private void dispatchPickVideoIntent() {
        // Opens a single-selection video gallery; the result arrives in the listener below rather
        // than in onActivityResult.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        File file;
                        // Same steps as the REQUEST_VIDEO_PICK branch of onActivityResult: cancel,
                        // size check, thumbnail, duration, upload.
                        LocalMedia media = result.get(0);
                        file = new File(SelectorHelper.getFilePath(media));
                        try {
                            cancelUploadVideo();
                            mLocalFileUrl = FilesUtils.getFileSchemeUrl(file);
                            final long size = file.length();
                            LLog.d("onActivityResult", "视频大小" + size);
                            if (limitVideoSize && size > VIDEO_SIZE) {
                                ToastUtil.showToast("请上传小于100M的视频");
                                return;
                            }
                            Glide.with(getActivity()).load(Uri.fromFile(file)).
                                    transition(DrawableTransitionOptions.withCrossFade())
                                    .into(iviewVideo);

                            MediaPlayer mp = new MediaPlayer();//实例化多媒体
                            try {
                                mp.setDataSource(file.getPath());//设置多媒体路径加载
                                mp.prepare();
                                mDuration = mp.getDuration();//获得媒体的总时长
                            } finally {
                                mp.release();
                            }
                            if (mDuration > 0) {
                                mTextViewTotalDuration.setVisibility(View.VISIBLE);
                                mTextViewTotalDuration.setText(TimeUtil.changeMillisDHMS(mDuration));
                            } else {
                                mTextViewTotalDuration.setVisibility(View.GONE);
                            }
                            iviewDelete.setVisibility(View.VISIBLE);
                            iviewVideoback.setVisibility(View.VISIBLE);
                            mProcessBar.setVisibility(View.VISIBLE);
                            mCallbacks.isVideoUploading(true);
                            upLoadFilePresenter.upLoadFile(file);

                        } catch (final Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    // Cancelling the picker leaves the current video and upload untouched.
                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Empty until an upload succeeds or the setVideoUrl worker runs.
     */
    public String getVideUrl() {
        return videoUrl;
    }

    /**
     * Runs on the thread that created the fragment. Message 100 shows progress as the worker
     * starts, 200 shows the grabbed frame and controls, and 500 hides progress after a failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 100:
                    mProcessBar.setVisibility(View.VISIBLE);
                    break;
                case 200:
                    // The worker sets bitmap before it sends 200.
                    iviewVideo.setImageBitmap(bitmap);
                    iviewDelete.setVisibility(View.VISIBLE);
                    iviewVideoback.setVisibility(View.VISIBLE);
                    mProcessBar.setVisibility(View.GONE);
                    // mDuration may have been refreshed from the media by the worker.
                    if (mDuration > 0) {
                        mTextViewTotalDuration.setVisibility(View.VISIBLE);
                        mTextViewTotalDuration.setText(TimeUtil.changeMillisDHMS(mDuration));
                    } else {
                        mTextViewTotalDuration.setVisibility(View.GONE);
                    }
                    break;
                case 500:
                    mProcessBar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 设置已有视频
     * @param videoUrl1           http地址或其他文件路径
     */
    public void setVideoUrl(final String videoUrl1, int duration) {
        // Shows the controls and the caller's duration at once; the worker may overwrite mDuration
        // later from the media itself.
        mTextViewTotalDuration.setVisibility(View.GONE);
        iviewDelete.setVisibility(View.VISIBLE);
        iviewVideoback.setVisibility(View.VISIBLE);
        mDuration = duration;
        if (mDuration > 0) {
            mTextViewTotalDuration.setVisibility(View.VISIBLE);
            mTextViewTotalDuration.setText(TimeUtil.changeMillisDHMS(mDuration));
        }

        // An empty URL only updates the labels; no frame is loaded.
        if (!TextUtils.isEmpty(videoUrl1)) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(100);
                    MediaMetadataRetriever retriever = null;
                    try {
                        // Set inside the worker, so getVideUrl and cancelUploadVideo see it only
                        // after the thread starts.
                        videoUrl = videoUrl1;
                        //媒体文件元数据检索的方法
                        retriever = new MediaMetadataRetriever();
                        //设置数据源和请求头
                        retriever.setDataSource(videoUrl, new HashMap<String, String>());
                        //通过流加载多媒体, 获取总时长
                        MediaPlayer mp = new MediaPlayer();//实例化多媒体
                        try {
                            // Opening the URI with MediaPlayer reads the real duration, replacing
                            // the value passed in.
                            mp.setDataSource(getActivity(), Uri.parse(videoUrl));//设置多媒体路径加载
                            mp.prepare();
                            mDuration = mp.getDuration();//获得媒体的总时长
                        } finally {
                            mp.release();
                        }
                        //获得一帧图片
                        bitmap = retriever.getFrameAtTime();

                        // Writes the frame as a JPEG at quality 10 into the external cache dir,
                        // named with a timestamp.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(getActivity().getExternalCacheDir().getAbsolutePath() + "/njf_" + System.currentTimeMillis() + ".jpg"));
                        //把bitmap写到文件，并尝试进行压缩
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fileOutputStream);
                        fileOutputStream.close();//关闭文件流

                        retriever.release();
                        handler.sendEmptyMessage(200);
                    } catch (Exception ex) {
                        // On any failure the retriever is released and 500 hides progress; an
                        // IOException from release is rethrown unchecked.
                        if (retriever != null) {
                            try {
                                retriever.release();
                            } catch (IOException exception) {
                                throw new RuntimeException(exception);
                            }
                        }
                        handler.sendEmptyMessage(500);
                        ex.printStackTrace();
                    }
                }
            });
            thread.start();
        }
    }
    /**
     * With a URL already set, an upload finished or a preset, resets through clickdelete1;
     * otherwise cancels any upload in flight and clears the duration.
     */
    public void cancelUploadVideo(){
        if(!TextUtils.isEmpty(videoUrl)){
            //之前上传成功了
            clickdelete1();
        }else{
            upLoadFilePresenter.cancel();
            mDuration=0;
            mTextViewTotalDuration.setVisibility(View.GONE);
        }

    }

    /**
     * Milliseconds; 0 after a reset.
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * Replaces the duration; a value of zero or less hides the label.
     */
    public void setDuration(int duration) {
        mTextViewTotalDuration.setVisibility(View.GONE);
        mDuration = duration;
        if (mDuration > 0) {
            mTextViewTotalDuration.setVisibility(View.VISIBLE);
            mTextViewTotalDuration.setText(TimeUtil.changeMillisDHMS(mDuration));
        }
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface Callbacks {
        void onVideoUploadingSuccess( String videoUrl);

        /**
         * true when an upload starts; false on success, failure, generic result or delete.
         */
        void isVideoUploading(boolean isUploading);
    }


    /**
     * Binds views and clicks: tapping the video opens the picker, and the delete icon resets the
     * state.
     */
    private void initViews(View view) {
        iviewVideo =(ZhengfangxingImageView) view.findViewById(R.id.iview_video);
        iviewDelete = view.findViewById(R.id.iview_Delete);
        mTextViewTotalDuration = view.findViewById(R.id.text_view_total_duration);
        iviewVideoback = view.findViewById(R.id.iview_videoback);
        processBar = view.findViewById(R.id.process_bar);
        // Both fields refer to the same bar.
        mProcessBar = processBar;
        iviewVideo.setOnClickListener(view1 -> clickvideo());
        iviewDelete.setOnClickListener(view1 -> clickdelete1());
    }
}
