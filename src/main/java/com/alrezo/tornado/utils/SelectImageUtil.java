/*
 * Opens an image picker through ISNav with a config built on each call, so callers can pick one or
 * many images, optionally cropped or taken with the camera, and get them back under their own
 * request code. Every public method follows the same path: it rejects a source that is neither an
 * Activity nor a Fragment, builds an ISListConfig with the shared theme colors, back icon and
 * white title text, then hands source, config and request code to the ISNav singleton. The
 * builders read colors through MyApplication.instance, so that static field must be set before any
 * of these calls.
 */
package com.alrezo.tornado.utils;

import android.app.Activity;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Stateless holder of static launchers. The variants differ only in multi-select, crop settings,
 * title text and the maximum number of images.
 */
public class SelectImageUtil {
    /**
     * 设置头像
     */
    public static void avatarSelect(Object source, int REQUEST_CODE) {

        // This check runs before anything else, so a wrong caller fails with a RuntimeException
        // before any resource lookup or navigation happens.
        if (!(source instanceof Activity) && !(source instanceof Fragment)) {

            throw new RuntimeException("source must be instance of activity or v4 fragment");

        }

        // This is a fixed square crop. The cropSize arguments follow the pattern aspect X, aspect
        // Y, output width, output height, as the five-argument singleSelect shows; here that is
        // 1:1 at 400 by 400. Cropping is switched on and at most one image can be picked.
        ISListConfig config = new ISListConfig.Builder()

                // 是否多选

                .multiSelect(false)

                // 是否记住上次选中记录

                .rememberSelected(false)


                // "确定"按钮背景色

                .btnBgColor(Color.WHITE)


                // "确定"按钮文字颜色

                .btnTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor))


                // 状态栏颜色

                .statusBarColor(MyApplication.instance.getResources().getColor(R.color.white))



                // 返回图标ResId

                .backResId(R.drawable.back)


                // 标题

                .title("\u9009\u62e9\u56fe\u7247")


                // 标题文字颜色

                .titleColor(Color.WHITE)


                // TitleBar背景色

                .titleBgColor(MyApplication.instance.getResources().getColor(R.color.themecolor))

                .cropSize(1,1,400,400)


                .needCrop(true)

                .needCamera(true)

                // 最大选择数量

                .maxNum(1)

                .build();


        // The request code is passed through unchanged, so the caller matches the returned result
        // against the same value it supplied.
        ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);
    }
    /**
     * 单选
     */
    public static void singleSelect(Object source, int REQUEST_CODE) {

        if (!(source instanceof Activity) && !(source instanceof Fragment)) {

            throw new RuntimeException("source must be instance of activity or v4 fragment");

        }

        // This is a plain single pick. Unlike avatarSelect, no crop size is set and needCrop is
        // never called, so cropping is left to the builder's own setting.
        ISListConfig config = new ISListConfig.Builder()

                // 是否多选

                .multiSelect(false)

                // 是否记住上次选中记录

                .rememberSelected(false)


                // "确定"按钮背景色

                .btnBgColor(Color.WHITE)


                // "确定"按钮文字颜色

                .btnTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor))


                // 状态栏颜色

                .statusBarColor(MyApplication.instance.getResources().getColor(R.color.white))



                // 返回图标ResId

                .backResId(R.drawable.back)


                // 标题

                .title("\u9009\u62e9\u56fe\u7247")



                // 标题文字颜色

                .titleColor(Color.WHITE)


                // TitleBar背景色

                .titleBgColor(MyApplication.instance.getResources().getColor(R.color.themecolor))



                .needCamera(true)

                // 最大选择数量

                .maxNum(1)

                .build();


        // 跳转到图片选择器

        ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);

    }


    /**
     * 单选裁剪
     */
    public static void singleSelect(Object source, boolean crop, int aspectX, int aspectY, int REQUEST_CODE) {

        if (!(source instanceof Activity) && !(source instanceof Fragment)) {

            throw new RuntimeException("source must be instance of activity or v4 fragment");

        }

        // The crop output scales with the ratio at 300 pixels per aspect unit, so aspectX 4 and
        // aspectY 3 give 1200 by 900. The crop flag decides whether that size is used at all.
        ISListConfig config = new ISListConfig.Builder()

                // 是否多选

                .multiSelect(false)

                // 是否记住上次选中记录

                .rememberSelected(false)


                // "确定"按钮背景色

                .btnBgColor(Color.WHITE)


                // "确定"按钮文字颜色

                .btnTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor))


                // 状态栏颜色

                .statusBarColor(MyApplication.instance.getResources().getColor(R.color.white))



                // 返回图标ResId

                .backResId(R.drawable.back)


                // 标题

                .title("\u9009\u62e9\u56fe\u7247")


                // 标题文字颜色

                .titleColor(Color.WHITE)


                // TitleBar背景色

                .titleBgColor(MyApplication.instance.getResources().getColor(R.color.themecolor))

                .cropSize(aspectX,aspectY,aspectX*300,aspectY*300)


                .needCrop(crop)

                .needCamera(true)

                // 最大选择数量

                .maxNum(1)

                .build();


        // 跳转到图片选择器

        ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);

    }

    /**
     * 多选
     */
    public static void multiSelect(Object source, int number, int REQUEST_CODE) {

        if (!(source instanceof Activity) && !(source instanceof Fragment)) {

            throw new RuntimeException("source must be instance of activity or v4 fragment");

        }

        // Multi-select is capped at number images, and cropping is turned off explicitly. The
        // title is built by putting the number between two fixed pieces of text, so number 9
        // yields the first piece, then "9", then the second piece.
        ISListConfig config = new ISListConfig.Builder()

                // 是否多选

                .multiSelect(true)

                // 是否记住上次选中记录

                .rememberSelected(false)


                // "确定"按钮背景色

                .btnBgColor(Color.WHITE)


                // "确定"按钮文字颜色

                .btnTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor))


                // 状态栏颜色

                .statusBarColor(MyApplication.instance.getResources().getColor(R.color.white))



                // 返回图标ResId

                .backResId(R.drawable.back)


                // 标题

                .title("\u6700\u591a\u9009\u62e9"+ number +"\u5f20\u56fe\u7247")

                // 标题文字颜色

                .titleColor(Color.WHITE)


                // TitleBar背景色

                .titleBgColor(MyApplication.instance.getResources().getColor(R.color.themecolor))

                .needCrop(false)

                .needCamera(true)

                // 最大选择数量

                .maxNum(number)

                .build();


        // 跳转到图片选择器

        ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);

    }
    /**
     * Works like the three-argument multiSelect, but with the crop sizing of the five-argument
     * singleSelect. For example, aspectX 2 and aspectY 1 give 600 by 300, applied only when crop
     * is true.
     */
    public static void multiSelect(Object source, boolean crop, int aspectX, int aspectY, int number, int REQUEST_CODE) {

        if (!(source instanceof Activity) && !(source instanceof Fragment)) {

            throw new RuntimeException("source must be instance of activity or v4 fragment");

        }

        ISListConfig config = new ISListConfig.Builder()

                // 是否多选

                .multiSelect(true)

                // 是否记住上次选中记录

                .rememberSelected(false)


                // "确定"按钮背景色

                .btnBgColor(Color.WHITE)


                // "确定"按钮文字颜色

                .btnTextColor(MyApplication.instance.getResources().getColor(R.color.themecolor))


                // 状态栏颜色

                .statusBarColor(MyApplication.instance.getResources().getColor(R.color.white))



                // 返回图标ResId

                .backResId(R.drawable.back)


                // 标题

                .title("\u6700\u591a\u9009\u62e9"+ number +"\u5f20\u56fe\u7247")

                // 标题文字颜色

                .titleColor(Color.WHITE)


                // TitleBar背景色

                .titleBgColor(MyApplication.instance.getResources().getColor(R.color.themecolor))
                .cropSize(aspectX,aspectY,aspectX*300,aspectY*300)
                .needCrop(crop)

                .needCamera(true)

                // 最大选择数量

                .maxNum(number)

                .build();


        // 跳转到图片选择器

        ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);

    }
}
