/*
 * Defines the contract between a share-commodity page and its host. The host pushes QR and
 * mini-program code results into the page through the abstract methods. The page asks the host for
 * code data, or reports generation results, through Callbacks. The host registers itself with
 * setCallbacks, and onDestroyView drops that reference so nothing is forwarded once the view is
 * gone.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.graphics.Bitmap;

import com.alrezo.tornado.ui.base.BaseFragment;

public abstract class BaseShareCommodityFragment extends BaseFragment {

    protected Callbacks mCallbacks;

    /**
     * Tells the host whether the page has reached its ready state; each subclass decides what that
     * means.
     */
    abstract boolean isInitSuccess();

    /**
     * 保存图片到本地
     */
    abstract void saveBitmap();

    /**
     * 二维码成功回调
     */
    abstract void getQrSuccess(String content);

    /**
     * 二维码失败回调
     */
    abstract void getQrFailure();

    /**
     * 小程序码成功回调
     */
    abstract void getMiniSuccess(String url);

    /**
     * 小程序码失败回调
     */
    abstract void getMiniFailure();

    /**
     * 获取当前的bitmap
     */
    abstract Bitmap getShareBitmap();

    /**
     * 隐藏或显示商品信息
     */
    abstract void hideShowCommodityInfo(boolean hide);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Methods the page invokes on its host; each call site in the subclass checks mCallbacks for
     * null first.
     */
    public interface Callbacks {
        /**
         * 获取二维码信息
         */
        void onGetQrInfo();

        /**
         * 获取小程序信息
         */
        void onGetMiniInfo();

        /**
         * 二维码生成成功回调
         */
        void onGenerateQrSuccess();

        /**
         * 二维码生成失败回调
         */
        void onGenerateQrFailure();

        /**
         * 点击事件回调
         */
        void onFrameClick(String pageName);
    }
}
