/*
 * Shows the share panel of the ShareSDK OnekeyShare library for goods, for the app and for images.
 * shareCommodity and shareApp each set the title, text, link and icon, and add a result listener
 * that shows a toast. They then add custom entries: SMS and clipboard copy go through the private
 * sendSMS and copy helpers, "more" fires a plain ACTION_SEND, and QR and cover clicks go back to
 * the caller through Callbacks. The bitmap form of sharePic swaps the built-in QQ entry for the
 * caller's own and adds a save-to-album entry backed by saveBitmap. All of this runs on
 * MyApplication.applicationContext, so every activity it starts carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.alrezo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.alrezo.MyApplication;
import com.alrezo.tornado.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ShareUtil {
    /**
     * Base for share links. It ends in an open "s=" query parameter, so a caller appends the value
     * directly to the string.
     */
    public static final String SHAREH5_URL = "https://app.harvest-market.example/share/t.html?s=";
    public static final String APPICON_URL = "https://app.harvest-market.example/share/images/i920170508081925.png";
    public static final String APPDOWNLOAD_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.alrezo.tornado";

    /**
     * callbacks is dereferenced without a check, and only when the QR or cover entry is tapped. It
     * must therefore be non-null whenever those entries can be used.
     */
    public static void shareCommodity(final String strTitle, final String strSubTitle, String shareUrl, String strIconUrl, final Callbacks callbacks) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode(true);
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(strTitle);
        // 分享文本
        oks.setText(strSubTitle);
        // The same shareUrl serves as both the title link and the content link, so platforms that
        // use either one open the same page.
        oks.setTitleUrl(shareUrl);
        oks.setImageUrl(strIconUrl);
        oks.setUrl(shareUrl);

        // 分享结果的监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i + "\n" + hashMap);
                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) { // 收藏
                    ToastUtil.showToast("收藏成功");
                } else {
                    ToastUtil.showToast("分享成功");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i + "\n" + throwable);
                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) { // 收藏
                    ToastUtil.showToast("收藏失败");
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) { // 收藏
                    ToastUtil.showToast("已取消收藏");
                } else {
                    ToastUtil.showToast("已取消分享");
                }
            }
        });

        oks.setComment("分享");

        oks.setSite("丰收集市");
        oks.setSiteUrl("https://www.harvest-market.example/");

        oks.setVenueName("丰收集市");
        oks.setVenueDescription("欢迎使用丰收集市");

        //自定义短信图标
        Bitmap messageBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage);
        String messageLabel = "短信";
        View.OnClickListener messageClickListener = new View.OnClickListener() {
            public void onClick(View v) {

                // The SMS body joins title and subtitle with a hyphen, so "Apples" and "Fresh
                // today" become "Apples-Fresh today".
                sendSMS(strTitle + "-" + strSubTitle);
            }
        };
        oks.setCustomerLogo(messageBitmap, messageLabel, messageClickListener);

        //自定义二维码图标
        Bitmap qrBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.qr);
        String qrLabel = "二维码";
        View.OnClickListener qrClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // The panel itself builds nothing here; producing the QR image is left entirely to
                // the caller.
                callbacks.onShareQr();
            }
        };
        oks.setCustomerLogo(qrBitmap, qrLabel, qrClickListener);

        //自定义封面图标
        Bitmap coverBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.cover);
        String coverLabel = "封面";
        View.OnClickListener coverClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Building the cover image is likewise delegated to the caller's Callbacks
                // implementation.
                callbacks.onShareCover();
            }
        };
        oks.setCustomerLogo(coverBitmap, coverLabel, coverClickListener);

        //自定义复制链接图标
        Bitmap copyBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.copy);
        String copyLabel = "复制链接";
        View.OnClickListener copyClickListener = new View.OnClickListener() {

            public void onClick(View v) {
                // This copies strSubTitle, not shareUrl, so a link reaches the clipboard only if
                // the caller put it inside the subtitle text.
                copy(MyApplication.applicationContext, strSubTitle);
                ToastUtil.showToast("复制成功，赶快告诉你的朋友吧！");
            }
        };
        oks.setCustomerLogo(copyBitmap, copyLabel, copyClickListener);

        //自定义更多图标
        Bitmap moreBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.more);
        String moreLabel = "更多";
        View.OnClickListener moreClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("更多", "点击更多");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, strSubTitle);
                sendIntent.setType("text/plain");
                // Starting an activity from the application context, which is not an activity,
                // needs FLAG_ACTIVITY_NEW_TASK; without it startActivity can throw.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.applicationContext.startActivity(sendIntent);

            }
        };
        oks.setCustomerLogo(moreBitmap, moreLabel, moreClickListener);

        // 启动分享界面
        oks.show(MyApplication.applicationContext);


    }

    /**
     * This follows the same setup as shareCommodity, with three differences: dialog mode is off,
     * there are no QR or cover entries, and the SMS body is the subtitle alone. Every argument is
     * logged before use.
     */
    public static void shareApp(String strTitle, String strSubTitle, String shareUrl, String strIconUrl) {
        LLog.d("shareApppp", "strTitle:" + strTitle + "\nstrSubTitle:" + strSubTitle + "\nshareUrl:" + shareUrl + "\nstrIconUrl:" + strIconUrl);
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(false);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // This differs from shareCommodity, which sets dialog mode to true, so the two methods
        // present the panel in different modes.
        oks.setDialogMode(false);
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(strTitle);
        // 分享文本
        oks.setText(strSubTitle);
        oks.setTitleUrl(shareUrl);
        oks.setImageUrl(strIconUrl);
        oks.setUrl(shareUrl);

        // 分享结果的监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i + "\n" + hashMap);
                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) { // 收藏
                    ToastUtil.showToast("收藏成功");
                } else {
                    ToastUtil.showToast("分享成功");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i + "\n" + throwable);
                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) { // 收藏
                    ToastUtil.showToast("收藏失败");
                } else {
                    ToastUtil.showToast("分享失败");
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) { // 收藏
                    ToastUtil.showToast("已取消收藏");
                } else {
                    ToastUtil.showToast("已取消分享");
                }
            }
        });

        oks.setComment("分享");

        oks.setSite("丰收集市");
        oks.setSiteUrl("https://www.harvest-market.example/");

        oks.setVenueName("丰收集市");
        oks.setVenueDescription("欢迎使用丰收集市");

        //自定义短信图标
        Bitmap messageBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.ssdk_oks_classic_shortmessage);
        String messageLabel = "短信";
        View.OnClickListener messageClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike shareCommodity, the title is not prepended here; only strSubTitle is
                // sent.
                sendSMS(strSubTitle);
            }
        };
        oks.setCustomerLogo(messageBitmap, messageLabel, messageClickListener);

        //自定义复制链接图标
        Bitmap copyBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.copy);
        String copyLabel = "复制链接";
        View.OnClickListener copyClickListener = new View.OnClickListener() {

            public void onClick(View v) {
                // As in shareCommodity, the copied text is the subtitle, not shareUrl.
                copy(MyApplication.applicationContext, strSubTitle);
                ToastUtil.showToast("复制成功，赶快告诉你的朋友吧！");
            }
        };
        oks.setCustomerLogo(copyBitmap, copyLabel, copyClickListener);

        //自定义更多图标
        Bitmap moreBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.more);
        String moreLabel = "更多";
        View.OnClickListener moreClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("更多", "点击更多");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, strSubTitle);
                sendIntent.setType("text/plain");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.applicationContext.startActivity(sendIntent);

            }
        };
        oks.setCustomerLogo(moreBitmap, moreLabel, moreClickListener);

        // 启动分享界面
        oks.show(MyApplication.applicationContext);


    }

    /**
     * 分享本地图片
     *
     * @param shareUrl 图片路径
     */
    public static void sharePic(String shareUrl) {
        // Only the image path is set: no title, text, listener or custom entries. Results
        // therefore produce no toast.
        LLog.d("sharePic", "sharePic");
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.setImagePath(shareUrl);


        oks.show(MyApplication.applicationContext);
    }

    /**
     * 分享图片，QQ 由调用方处理，另可保存到相册
     *
     * @param bitmap          图片
     * @param qqClickListener QQ 图标的点击处理
     */
    public static void sharePic(final Bitmap bitmap, View.OnClickListener qqClickListener) {
        // The caller's qqClickListener fully replaces the built-in QQ entry, which is hidden
        // below, so QQ handling of the bitmap is the caller's job.
        OnekeyShare oks = new OnekeyShare();
        // 隐藏自带的 QQ，改用自定义图标
        oks.addHiddenPlatform(QQ.NAME);
        Bitmap qqBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.qq_icon);

        oks.setCustomerLogo(qqBitmap, "QQ", qqClickListener);

        // The same bitmap object is both the shared image data and the object the save listener
        // captures, so a caller must not recycle it while the panel is open.
        oks.setImageData(bitmap);
        Bitmap saveBitmap = BitmapFactory.decodeResource(MyApplication.applicationContext.getResources(), R.drawable.download);
        String saveLabel = "保存到相册";
        oks.setCustomerLogo(saveBitmap, saveLabel, new View.OnClickListener() {
            public void onClick(View v) {
                saveBitmap(MyApplication.applicationContext, bitmap);
            }
        });

        oks.show(MyApplication.applicationContext);
    }

    /**
     * A null bitmap is ignored with no toast. The file is written to the public Pictures directory
     * as "hm_" plus a 14-digit timestamp, running from year to second, plus ".jpg".
     */
    private static void saveBitmap(Context context, Bitmap bmp) {
        if (bmp != null) {
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());//设置日期格式
            String dateString = simpleDate.format(new Date().getTime());
            String fileName = "hm_" + dateString;   //生成文件名
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".jpg");
                // Two saves within the same second get the same name. Deleting first makes the
                // later save replace the earlier one.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream out = new FileOutputStream(file);
                // The bitmap is encoded as PNG, where Bitmap.compress ignores the quality argument
                // of 100. isSave only selects which toast appears; the stream is flushed and
                // closed whatever it holds.
                boolean isSave = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // The media-scanner broadcast asks the system to index the new file so that
                // gallery apps list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                context.sendBroadcast(intent);
                ToastUtil.showToast(isSave ? "已保存到相册" : "保存失败");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("保存失败");
            }
        }
    }

    /**
     * 发送短信文本
     *
     * @param webUrl 短信内容
     */
    private static void sendSMS(String webUrl) {

        // 短信内容
        String smsBody = webUrl;
        // 有待发送对象的URI设置为smsto
        Uri smsToUri = Uri.parse("smsto:");

        // 创建发送消息的Intent对象
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        // 设置消息文本
        sendIntent.putExtra("sms_body", smsBody);
        // 设置类型
        sendIntent.setType("vnd.android-dir/mms-sms");
        // webUrl holds the whole message body, not just a link: shareCommodity passes
        // "title-subtitle" and shareApp passes the subtitle. The flag is needed because the
        // activity is started from the application context.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 激活发送窗口
        MyApplication.applicationContext.startActivity(sendIntent);
    }

    /**
     * 实现文本复制功能
     *
     * @param content content
     */
    private static void copy(Context context, String content) {


        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied, yet the callers still show their
        // "copied" toast.
        if (cmb != null) {
            // "hm copy" is only the clip's label; the text pasted elsewhere is content.
            cmb.setPrimaryClip(ClipData.newPlainText("hm copy", content));
        }


    }

    /**
     * Used by shareCommodity: each method runs when the user taps the matching custom entry in the
     * panel.
     */
    public interface Callbacks {

        void onShareQr();

        void onShareCover();
    }

}
