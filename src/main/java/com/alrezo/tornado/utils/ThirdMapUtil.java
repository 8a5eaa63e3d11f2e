/*
 * Hands map requests to an external app through an implicit intent started from the application
 * context. The first method shows one point; the second asks for a route between two points. Any
 * failure to resolve or start the intent is caught, logged and answered with a toast.
 */
package com.alrezo.tornado.utils;

import android.content.Intent;
import android.net.Uri;

import com.alrezo.tornado.MyApplication;

public class ThirdMapUtil {

    public static void openThirdMap(double longitude, double latitude, String address) {
        try {
            // The geo URI puts latitude before longitude, the reverse of the parameter order.
            Uri uri = Uri.parse("geo:" + latitude + "," + longitude +
                    "?q=" + address);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent is started from the application context, not an activity, so it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("请安装高德或百度地图");
            e.printStackTrace();
        }
    }

    /**
     * 打开地图
     *
     * @param longitudeFrom 初始位置经度
     * @param latitudeFrom  初始位置纬度
     * @param addressFrom   初始位置地址
     * @param longitudeTo   目标位置经度
     * @param latitudeTo    目标位置纬度
     * @param addressTo     目标位置地址
     */
    public static void openMapA2B(double longitudeFrom, double latitudeFrom, String addressFrom, double longitudeTo,
                           double latitudeTo, String addressTo) {
        try {
            // Builds a route URI with start coordinates in slat/slon and destination coordinates
            // in dlat/dlon. Intent.getIntent parses the string, and a parse error lands in the
            // catch below.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&slat=" +
                    latitudeFrom + "&slon=" +
                    longitudeFrom + "&sname=" + addressFrom + "&dlat=" +
                    latitudeTo +
                    "&dlon=" +
                    longitudeTo +
                    "&dname=" +
                    addressTo +
                    "&dev=0&m=0&t=1");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Shows the same toast as openThirdMap when no app handles the route intent.
            ToastUtil.showToast("请安装高德或百度地图");
        }
    }
}
