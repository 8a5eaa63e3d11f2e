/*
 * Opens the ISNav image picker from an Activity or a support Fragment, using one of five preset
 * configurations: an avatar pick with a square crop, a single pick with or without a crop, and a
 * multi-pick with or without a crop. Each method builds its own ISListConfig with the same look: a
 * white confirm button, theme-colour button text, theme-colour status bar and title bar, the back
 * drawable, and the camera entry. A style change therefore has to be repeated in all five methods.
 * REQUEST_CODE and the source are passed straight to ISNav.toListActivity.
 */
package com.alrezo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.alrezo.MyApplication;
import com.alrezo.tornado.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

public class SelectImageUtil {

    /**
     * 头像
     */
    public static void avatarSelect(Object source, int REQUEST_CODE){
        // Only an Activity or an android.support.v4 Fragment passes this check. A framework
        // android.app.Fragment, any other object, or null fails it and reaches the
        // RuntimeException below.
        if (source instanceof Activity || source instanceof Fragment) {
            // The avatar preset fixes the crop at a 1:1 ratio with a 400 by 400 output and allows
            // only one image.
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选, 默认true
                    .multiSelect(false)
                    // 是否记住上次选中记录, 仅当multiSelect为true的时候显示, 默认为true
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(Color.WHITE)
                    // “确定”按钮文字颜色
                    .btnTextColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    // // 使用沉浸式状态栏
                    .statusBarColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    //返回图标ResId
                    .backResId(R.drawable.back)
                    .title("选择图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    .needCrop(true)
                    .needCamera(true)
                    // 第一个是否显示相机，默认true
                    .maxNum(1)// 最大选择图片数量
                    .cropSize(1, 1, 400, 400)// 裁剪尺寸
                    .build();

            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);
        }else {
            // Thrown before any config is built or picker opened, so the caller sees the failure
            // right at the call.
            throw new RuntimeException("source must be instance of activity or v4 fragment");
        }
    }

    /**
     * 单选
     */
    public static void singleSelect(Object source, int REQUEST_CODE){
        // Unlike avatarSelect, this preset never calls needCrop or cropSize, so cropping is left
        // to the builder's own default.
        if (source instanceof Activity || source instanceof Fragment) {
            // Apart from the missing crop settings, this matches the avatar preset: the camera
            // entry stays on and maxNum is 1.
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选, 默认true
                    .multiSelect(false)
                    // 是否记住上次选中记录, 仅当multiSelect为true的时候显示, 默认为true
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(Color.WHITE)
                    // “确定”按钮文字颜色
                    .btnTextColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    // // 使用沉浸式状态栏
                    .statusBarColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    //返回图标ResId
                    .backResId(R.drawable.back)
                    .title("选择图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    .needCamera(true)
                    // 第一个是否显示相机，默认true
                    .maxNum(1)// 最大选择图片数量
                    .build();

            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);
        }else {
            throw new RuntimeException("source must be instance of activity or v4 fragment");
        }
    }
    /**
     * 单选
     * @param   crop ：  boolean 是否裁减
     */
    public static void singleSelect(Object source, boolean crop,int  aspectX,int aspectY,int REQUEST_CODE){
        if (source instanceof Activity || source instanceof Fragment) {
            // cropSize multiplies the ratio by 300 to get the output size. With aspectX 3 and
            // aspectY 4, the crop is 3:4 and saved at 900 by 1200. The size is set even when crop
            // is false.
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选, 默认true
                    .multiSelect(false)
                    // 是否记住上次选中记录, 仅当multiSelect为true的时候显示, 默认为true
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(Color.WHITE)
                    // “确定”按钮文字颜色
                    .btnTextColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    // // 使用沉浸式状态栏
                    .statusBarColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    //返回图标ResId
                    .backResId(R.drawable.back)
                    .title("选择图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    .cropSize(aspectX,aspectY,300*aspectX,300*aspectY)
                    .needCrop(crop)
                    .needCamera(true)
                    // 第一个是否显示相机，默认true
                    .maxNum(1)// 最大选择图片数量
                    .build();

            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);
        }else {
            throw new RuntimeException("source must be instance of activity or v4 fragment");
        }
    }

    /**
     * 多选
     */
    public static void multiSelect(Object source,int number,int REQUEST_CODE){
        // number sets both the picker's limit and its title. For example, 9 gives the title
        // 最多选择9张图片 and allows at most nine images.
        if (source instanceof Activity || source instanceof Fragment) {
            // multiSelect(true) is the only change in selection mode from the single presets, and
            // needCrop(false) switches cropping off for this preset.
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选, 默认true
                    .multiSelect(true)
                    // 是否记住上次选中记录, 仅当multiSelect为true的时候显示, 默认为true
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(Color.WHITE)
                    // “确定”按钮文字颜色
                    .btnTextColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    // // 使用沉浸式状态栏
                    .statusBarColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    //返回图标ResId
                    .backResId(R.drawable.back)
                    .title("最多选择"+number+"张图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    .needCrop(false)
                    .needCamera(true)
                    // 第一个是否显示相机，默认true  true是显示，false是不显示
                    // 最大选择图片数量
                    .maxNum(number)
                    .build();

            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);
        }else {
            throw new RuntimeException("source must be instance of activity or v4 fragment");
        }
    }

    /**
     * 多选
     */
    public static void multiSelect(Object source,boolean crop,int aspectX, int aspectY,int number,int REQUEST_CODE){
        // Combines the multi-pick with the same 300-times crop sizing as the cropping
        // singleSelect. For example, aspectX 1 and aspectY 1 give a 300 by 300 output for each
        // picked image.
        if (source instanceof Activity || source instanceof Fragment) {
            ISListConfig config = new ISListConfig.Builder()
                    // 是否多选, 默认true
                    .multiSelect(true)
                    // 是否记住上次选中记录, 仅当multiSelect为true的时候显示, 默认为true
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(Color.WHITE)
                    // “确定”按钮文字颜色
                    .btnTextColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    // // 使用沉浸式状态栏
                    .statusBarColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    //返回图标ResId
                    .backResId(R.drawable.back)
                    .title("最多选择"+number+"张图片")
                    .titleColor(Color.WHITE)
                    .titleBgColor(MyApplication.getInstance().getResources().getColor(R.color.themecolor))
                    .cropSize(aspectX,aspectY,300*aspectX,300*aspectY)
                    .needCrop(crop)
                    .needCamera(true)
                    // 第一个是否显示相机，默认true
                    // 最大选择图片数量
                    .maxNum(number)
                    .build();

            // 跳转到图片选择器
            ISNav.getInstance().toListActivity(source, config, REQUEST_CODE);
        }else {
            throw new RuntimeException("source must be instance of activity or v4 fragment");
        }
    }

}
