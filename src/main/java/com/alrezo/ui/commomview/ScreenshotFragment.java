/*
 * Shows a screenshot image that arrives over EventBus, next to a QR code built from merchantID and
 * keyID, and lets the user save that combined layout to the gallery or share it. Save and Share
 * each start a worker thread, which calls saveBitmap and getScreen to draw rlayoutShareContent
 * into a bitmap and write it as a JPEG under the DCIM Camera folder. The worker reports back by
 * sending SAVE, SHARE or FAILE messages to the main-thread handler, which shows toasts, dismisses
 * the progress dialog or calls ShareUtil. onActivityCreated registers the EventBus subscriber and
 * two MediaStore observers on a private HandlerThread, and onDetach unregisters them and clears
 * pending handler messages.
 */
package com.alrezo.ui.commomview;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.utils.MediaContentObserver;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenshotFragment extends Fragment {

    /**
     * Posted when the close icon is tapped; the fragment does not remove itself, so whichever
     * EventBus subscriber handles this message has to do it.
     */
    public static final String CLOSESCREENSHOTFRAGMENT_ACTION = "CLOSESCREENSHOTFRAGMENT_ACTION";

    /**
     * These values are the message `what` codes that the handler below switches on.
     */
    private static final int SAVE = 100;
    private static final int SHARE = 200;
    private static final int FAILE = 400;
    /**
     * Created in onCreateView, shown before each worker thread starts, and dismissed both in the
     * worker's finally block and in the handler.
     */
    ProgressDialog pd;
    /**
     * 外部存储的目录
     */
    private static final String SAVE_PIC_PATH =
            Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) //判断sd卡是否存在
                    ?   Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+"/Camera"
                    : "";

    /**
     * Set only by the two-argument constructor and used only to build the QR code content.
     */
    private int merchantID;
    private int keyID;

    @BindView(R.id.iview_screen)
    ImageView iviewScreen;
    @BindView(R.id.iview_qr)
    ImageView iviewQr;
    @BindView(R.id.rlayout_share_content)
    RelativeLayout rlayoutShareContent;
    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.txt_share)
    TextView txtShare;
    Unbinder unbinder;

    /**
     * Both observers deliver their callbacks on mHandler1, whose looper belongs to mHandlerThread,
     * so the callbacks run off the main thread.
     */
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private HandlerThread mHandlerThread;
    private Handler mHandler1;

    @OnClick(R.id.iview_close)
    void clickclose(){
        // Closing is left to the receiver of this event.
        EventBus.getDefault().post(new FirstEvent(CLOSESCREENSHOTFRAGMENT_ACTION));
    }

    @OnClick(R.id.txt_save)
    void clickcsave(){
        Save();
    }

    @OnClick(R.id.txt_share)
    void clickshare(){
        Share();
    }

    public ScreenshotFragment() {
        // Required empty public constructor
    }

    /**
     * The lint check is suppressed because the platform recreates fragments through the empty
     * constructor, and values passed here would not survive that recreation.
     */
    @SuppressLint("ValidFragment")
    public ScreenshotFragment(int merchantID,int keyID) {
        this.merchantID = merchantID;
        this.keyID = keyID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screenshot, container, false);
        // Binding fills the @BindView fields and the @OnClick routes; the Unbinder is kept so that
        // onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, view);
        // The dialog needs the host activity as its context, so it is built once the view exists.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("请稍后...");
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);

        // start() must come before getLooper(), because the looper exists only once the thread is
        // running.
        mHandlerThread = new HandlerThread("Screenshot_Observer");
        mHandlerThread.start();
        mHandler1 = new Handler(mHandlerThread.getLooper());
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler1, getActivity());
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler1, getActivity());
        // With notifyForDescendants set to false, each observer is notified for changes reported
        // on its own URI or an ancestor of it, but not for changes on child URIs.
        getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
        // The QR content embeds merchantID and keyID separated by hyphens.
        createChineseQRCode("http://app.example:8080/app/turn.html?param=4-"+merchantID+"-"+keyID+"!param");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Removes any queued SAVE, SHARE or FAILE messages so that no toast or share starts after
        // the fragment has left its activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        getActivity().getContentResolver().unregisterContentObserver(mInternalObserver);
        getActivity().getContentResolver().unregisterContentObserver(mExternalObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the QR task checks iviewQr before
        // using it.
        unbinder.unbind();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenshot(FirstEvent firstEvent) {
        // Only SCREENSHOT_ACTION events are handled; their extend value is handed to Glide as the
        // image source.
        if (firstEvent.getMsg().equals("SCREENSHOT_ACTION")) {
            Glide.with(getActivity()).load(firstEvent.getExtend()).into(iviewScreen);
        }

    }

    /**
     * 生成中文二维码
     *
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String content) {
        // The QR bitmap is built in doInBackground off the main thread, and onPostExecute applies
        // it on the main thread.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Produces a 150 by 150 pixel code with no logo in the centre.
                return CodeUtils.createImage(content, 150, 150, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // The view may already be unbound if the fragment's view was destroyed before
                    // the task finished.
                    if (iviewQr != null) {
                        iviewQr.setImageBitmap(bitmap);
                    }

                } else {
                    ToastUtil.showToast("生成中文二维码失败");
                }
            }
        }.execute();
    }



    /**
     * 保存到相册
     */
    public void Save() {
        // 先判断，防止sd卡未挂载的时候获取路径的异常
        // 或放在异步中处理
        if (!TextUtils.isEmpty(SAVE_PIC_PATH)) {
            pd.show();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_hhmmss");
                        String fileName = sdf.format(new Date()) + ".jpg";
                        // A null result means getScreen judged the bitmap too large for the heap
                        // limit.
                        File realFile = saveBitmap(fileName);
                        if (realFile == null) {
                            Message message = new Message();
                            message.what = FAILE;
                            message.obj = "保存失败,文件过大!";
                            handler.sendMessage(message);
                        } else {
                            try {
                                // insertImage adds the image to the media store from this file, so
                                // the file itself is deleted afterwards; a FileNotFoundException
                                // is only logged, and the success path still runs.
                                MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), realFile.getAbsolutePath(), realFile.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            realFile.delete();
                            Message message = handler.obtainMessage(SAVE);
                            Bundle data = new Bundle();
                            data.putString("path", realFile.getAbsolutePath());
                            message.setData(data);
                            message.sendToTarget();
                            handler.sendEmptyMessage(SAVE);

                        }
                    } catch (Exception e) {
                        // Any failure while drawing or writing the file, such as a zero layout
                        // size, ends up here and is reported through a FAILE message carrying the
                        // exception text.
                        e.printStackTrace();
                        Message message = new Message();
                        message.what = FAILE;
                        message.obj = "保存失败," + e.getMessage();
                        handler.sendMessage(message);
                    } finally {
                        // Runs whatever the outcome, so the dialog never stays open after the
                        // worker finishes.
                        pd.dismiss();
                    }
                }
            }).start();

        }
    }

    /**
     * 分享
     */
    public void Share() {
        if (!TextUtils.isEmpty(SAVE_PIC_PATH)) {
            pd.show();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The name is fixed, so each share overwrites the file written by the
                        // previous one.
                        String newFileName = "share.jpg";
                        File realFile = saveBitmap(newFileName);
                        if (realFile == null) {
                            Message message = new Message();
                            message.obj = "分享失败,文件过大!";
                            message.what = FAILE;
                            handler.sendMessage(message);
                            LLog.d("sharePic", "文件过大");
                        } else {
                            Message message = new Message();
                            Bundle data = new Bundle();
                            data.putString("path", realFile.getAbsolutePath());
                            message.what = SHARE;
                            message.setData(data);
                            // The SHARE message carries the absolute path in its data Bundle, and
                            // the handler passes that path to ShareUtil.
                            handler.sendMessage(message);
                            LLog.d("sharePic", "sendMessage");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj = "分享失败," + e.getMessage();
                        message.what = FAILE;
                        handler.sendMessage(message);
                        LLog.d("sharePic", "分享失败");
                    } finally {
                        pd.dismiss();
                    }
                }
            }).start();

        }
    }

    /**
     * Returns null only when getScreen refuses; otherwise it creates the folder if needed, writes
     * the bitmap as a JPEG at quality 100 and frees the bitmap's pixels.
     */
    private File saveBitmap(String bitName) throws Exception {
        Bitmap mBitmap = getScreen();
        if (mBitmap == null)
            return null;
        File file = new File(SAVE_PIC_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File myCaptureFile = new File(file, bitName);
        // FileOutputStream truncates an existing file anyway, so a repeated name such as share.jpg
        // is simply replaced.
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(myCaptureFile);
        //try to compress
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        fos.flush();
        fos.close();
        // The bitmap is no longer needed once it has been written, so its pixel memory is released
        // right away rather than left for the garbage collector.
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();//记得释放资源，否则会内存溢出
            System.gc();
        }
        return myCaptureFile;
    }

    /**
     * A one-row bitmap is built first to learn the bytes per row for this width; the row size
     * times the height estimates the full bitmap size. For example, at 1080 px wide with ARGB_4444
     * (2 bytes per pixel) a row is 2160 bytes, and at 1920 px high the estimate is 4,147,200
     * bytes, which is compared with getAvailMemory().
     */
    public Bitmap getScreen() {
        int w = rlayoutShareContent.getWidth();
        int h = rlayoutShareContent.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_4444);
        int nLineBytes = bmp.getRowBytes();
        // If the number of occupied memory size (in bytes) is greater than the maximum available memory size than fail to create
        if (nLineBytes * h >= getAvailMemory()) {
            return null;
        }
        // Bitmap.createBitmap throws IllegalArgumentException if the layout has not been measured
        // and its width or height is 0; Save and Share catch it as a failure.
        Bitmap bmp1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp1);
        // Draws the layout and its children, meaning the screenshot image and the QR code, into
        // the bitmap as they currently appear.
        rlayoutShareContent.draw(c);
        return bmp1;
    }

    /**
     * 获取虚拟机可用的最大内存
     */
    private long getAvailMemory() {
        // maxMemory is the heap ceiling, not the amount currently free, so getScreen only rejects
        // bitmaps larger than the whole heap budget.
        return Runtime.getRuntime().maxMemory();
    }



    // 使用handler进行交互
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SAVE:
                    pd.dismiss();
                    ToastUtil.showToast("图片已保存在相册");
                    break;
                case FAILE:
                    // For FAILE, obj always holds the message text built by the worker.
                    String strData = (String) msg.obj;
                    ToastUtil.showToast(strData);
                    break;
                case SHARE:
                    LLog.d("sharePic", "SHARE");
                    Bundle data = msg.getData();
                    pd.dismiss();
                    // The path is the file written by saveBitmap as share.jpg.
                    ShareUtil.sharePic(data.getString("path"));

                    break;
            }
        }
    };
}
