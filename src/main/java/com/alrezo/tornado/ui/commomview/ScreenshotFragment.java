/*
 * Builds a share card from a screenshot and a QR code, then lets the user save it to the gallery
 * or share it. The screenshot image arrives as a FirstEvent on EventBus and is loaded into
 * iviewScreen. The QR code encodes merchantID and keyID. Save and Share run saveBitmap on a new
 * thread, which draws rlayoutShareContent into a bitmap and writes it as a JPEG under
 * SAVE_PIC_PATH. Each worker reports to the main-thread handler with a SAVE, SHARE or FAILE
 * message. onAttach must set SAVE_PIC_PATH first, and onActivityCreated registers EventBus and two
 * media observers that onDetach unregisters.
 */
package com.alrezo.tornado.ui.commomview;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.MediaContentObserver;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 截图分享页面
 */
public class ScreenshotFragment extends Fragment {
    ImageView iviewScreen;
    ImageView iviewQr;
    RelativeLayout rlayoutShareContent;
    ImageView iviewClose;
    TextView txtSave;
    TextView txtShare;
    /**
     * Set only by the two-argument constructor; the no-argument constructor, which the system uses
     * to recreate a fragment, leaves both at 0, so the QR link then carries 0-0.
     */
    private int merchantID;
    private int keyID;
    // 保存图片的文件夹
    private String SAVE_PIC_PATH = "";
    private static final String SAVE_REAL_PATH = "/Camera";
    /**
     * Message codes for handler: SAVE and SHARE mean success, and FAILE carries its error text in
     * msg.obj.
     */
    private static final int SAVE = 100;
    private static final int SHARE = 200;
    private static final int FAILE = 400;
    public static final String CLOSESCREENSHOTFRAGMENT_ACTION="CLOSESCREENSHOTFRAGMENT_ACTION";

    ProgressDialog pd;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * toasts and the share call run there rather than on the worker threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SAVE:
                    pd.dismiss();
                    ToastUtil.showToast("图片已保存在相册");
                    break;
                case SHARE:
                    LLog.d("sharePic", "SHARE");
                    Bundle bundle = msg.getData();
                    pd.dismiss();
                    // Reads the absolute file path that Share put under the "path" key.
                    ShareUtilKt.shareImageTo(ScreenshotFragment.this, bundle.getString("path"));
                    break;
                case FAILE:
                    // The progress dialog is not dismissed here; the worker's finally block
                    // already calls pd.dismiss().
                    ToastUtil.showToast((String) msg.obj);
                    break;
            }
        }
    };

    void clickclose() {
        // Only posts the close action on EventBus; this method does not remove the fragment
        // itself.
        EventBus.getDefault().post(new FirstEvent("CLOSESCREENSHOTFRAGMENT_ACTION"));
    }

    void clickcsave() {
        Save();
    }

    void clickshare() {
        Share();
    }

    public ScreenshotFragment() {
    }

    public ScreenshotFragment(int merchantID, int keyID) {
        this.merchantID = merchantID;
        this.keyID = keyID;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screenshot, container, false);
        initViews(view);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("请稍后...");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDetach; screenshot() receives events only between the
        // two.
        EventBus.getDefault().register(this);
        // Gives the observers a background looper, so their change callbacks do not run on the
        // main thread.
        mHandlerThread = new HandlerThread("Screenshot_Observer");
        mHandlerThread.start();
        mHandler1 = new Handler(mHandlerThread.getLooper());
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler1, getActivity());
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler1, getActivity());

        // 注册内容观察者
        getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
        // merchantID and keyID are joined with "-" between fixed text, for example 4-12-7 for
        // merchant 12 and key 7.
        createChineseQRCode("https://app.example/share/turn.html?param=4-" + merchantID + "-" + keyID + "!param");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 需要已附加的 Context，所以在此处确定保存目录
        SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
                ? context.getExternalFilesDirs(Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + SAVE_REAL_PATH
                : "";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops queued SAVE, SHARE and FAILE messages, so none of them reaches the toasts or the
        // share call after the fragment detaches.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        getActivity().getContentResolver().unregisterContentObserver(mInternalObserver);
        getActivity().getContentResolver().unregisterContentObserver(mExternalObserver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenshot(FirstEvent firstEvent) {
        // Ignores every other FirstEvent message; the event's extend value is passed straight to
        // Glide as the image source.
        if (firstEvent.getMsg().equals("SCREENSHOT_ACTION")) {
            Glide.with(getActivity()).load(firstEvent.getExtend()).into(iviewScreen);
        }
    }

    private void createChineseQRCode(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Generate QR code bitmap
                    Bitmap bitmap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null);
                    return bitmap;
                } catch (WriterException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // Guards against a view that is no longer bound when the background task
                    // finishes.
                    if (iviewQr != null) {
                        iviewQr.setImageBitmap(bitmap);
                    }

                } else {
                    ToastUtil.showToast("生成中文二维码失败");
                }
            }

        }.execute();
    }

    public void Save() {

        if (TextUtils.isEmpty(SAVE_PIC_PATH)) {
            return;
        }
        // Shown before the worker starts; the SAVE, SHARE and finally paths each dismiss it.
        pd.show();
        new Thread(new Runnable() {// 开启子线程
            @Override
            public void run() {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_hhmmss");
                    // 图片文件名
                    String filePath = dateFormat.format(new Date()) + ".jpg";
                    // Null means getScreen refused, because the estimated bitmap size reached the
                    // heap limit.
                    File file = saveBitmap(filePath);
                    if (file == null) {
                        Message message = new Message();
                        message.what = FAILE;
                        message.obj = "保存失败,文件过大!";
                        handler.sendMessage(message);
                    } else {
                        try {
                            // Copies the image into the system gallery; a FileNotFoundException is
                            // only printed, and the flow still deletes the file and reports SAVE.
                            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The gallery holds its own copy, so the file under SAVE_PIC_PATH is no
                        // longer needed.
                        file.delete();
                        //  放进相册后就删除
                        Message message = handler.obtainMessage(SAVE);
                        Bundle bundle = new Bundle();
                        bundle.putString("path", file.getAbsolutePath());
                        message.setData(bundle);
                        message.sendToTarget();
                        handler.sendEmptyMessage(SAVE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = FAILE;
                    message.obj = "保存失败," + e.getMessage();
                    handler.sendMessage(message);
                } finally {
                    pd.dismiss();
                }
            }
        }).start();
    }

    public void Share() {
        if (TextUtils.isEmpty(SAVE_PIC_PATH)) {
            return;
        }
        pd.show();
        new Thread(new Runnable() {// 开启子线程
            @Override
            public void run() {
                try {
                    // 图片文件路径
                    File file = saveBitmap("share.jpg");
                    if (file == null) {
                        Message message = new Message();
                        message.obj = "分享失败,文件过大!";
                        message.what = FAILE;
                        handler.sendMessage(message);
                        LLog.d("sharePic", "文件过大");
                    } else {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("path", file.getAbsolutePath());
                        message.what = SHARE;
                        message.setData(bundle);
                        handler.sendMessage(message);
                        LLog.d("sharePic", "sendAuctionMessage");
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

    /**
     * Draws the card, creates SAVE_PIC_PATH and the file when missing, writes a JPEG at quality
     * 100, then recycles the bitmap and returns the file, or null when getScreen refuses.
     */
    private File saveBitmap(String bitName) throws Exception {
        Bitmap bitmap = getScreen();
        if (bitmap == null) {
            return null;
        }
        File file = new File(SAVE_PIC_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileImage = new File(file, bitName);
        if (!fileImage.exists()) {
            fileImage.createNewFile();
        }
        // FileOutputStream truncates an existing file, so a reused name such as share.jpg is fully
        // replaced.
        FileOutputStream out = new FileOutputStream(fileImage);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        return fileImage;
    }

    /**
     * 将分享内容区域绘制为截图，内存不足时返回 null
     */
    public Bitmap getScreen() {
        // A one-row bitmap gives the byte width of a row; ARGB_4444 uses 2 bytes per pixel, so a
        // width of 1080 gives 2160 bytes. Multiplied by a height of 1920, that is 4,147,200 bytes,
        // which the next line compares with the heap limit.
        Bitmap testBitmap = Bitmap.createBitmap(rlayoutShareContent.getWidth(), 1, Bitmap.Config.ARGB_4444);
        if (testBitmap.getRowBytes() * rlayoutShareContent.getHeight() >= getAvailMemory()) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(rlayoutShareContent.getWidth(), rlayoutShareContent.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        // Renders the whole view subtree, so the loaded screenshot and the QR image both appear in
        // the bitmap.
        rlayoutShareContent.draw(canvas);

        return bmp;
    }


    private long getAvailMemory() {
        // Returns the VM's maximum heap size, not the memory that is currently free.
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * Registered in onActivityCreated and unregistered in onDetach.
     */
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;

    /**
     * Bound to mHandlerThread's looper and handed to both observers.
     */
    private Handler mHandler1;
    private HandlerThread mHandlerThread;

    /**
     * Must run before any other method touches these views, because it binds them and wires the
     * close, save and share clicks.
     */
    private void initViews(View view) {
        this.iviewScreen = view.findViewById(R.id.iview_screen);
        this.iviewQr = view.findViewById(R.id.iview_qr);
        this.rlayoutShareContent = view.findViewById(R.id.rlayout_share_content);
        this.iviewClose = view.findViewById(R.id.iview_close);
        this.txtSave = view.findViewById(R.id.txt_save);
        this.txtShare = view.findViewById(R.id.txt_share);
        this.iviewClose.setOnClickListener(v -> clickclose());

        this.txtSave.setOnClickListener(v -> clickcsave());

        this.txtShare.setOnClickListener(v -> clickshare());
    }

}
