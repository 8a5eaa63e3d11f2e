/*
 * Opens external map apps from the application context with FLAG_ACTIVITY_NEW_TASK, which is
 * needed when starting an activity from a non-Activity context. openThirdMap shows a point through
 * a geo: URI, but only if one of three map packages is installed. openMap asks the androidamap
 * scheme for a route and shows a toast when no app can take it.
 */
package com.alrezo.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.alrezo.MyApplication;

import java.net.URISyntaxException;

public class ThirdMapUtil {
    /**
     * 打开第三方地图
     * @param longitude 经度
     * @param latitude  纬度
     * @param name 名字
     */
    public static void openThirdMap(double longitude, double latitude, String name) {

        // The geo: intent itself is generic, so any app handling that scheme may answer; this
        // check only decides whether to try.
        if (!IsClientAvailable.isAvilible("com.baidu.BaiduMap")
                && !IsClientAvailable.isAvilible("com.google.android.apps.maps")
                && !IsClientAvailable.isAvilible("com.autonavi.minimap")) {
            Toast.makeText(MyApplication.applicationContext, "请安装高德或百度地图", Toast.LENGTH_SHORT).show();

        } else {
            // The geo URI puts latitude before longitude, the reverse of the parameter order.
            String uri = "geo:" + latitude + "," + longitude + "?q=" + name;
            Uri mUri = Uri.parse(uri);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.applicationContext.startActivity(mIntent);

        }


    }

    /**
     * 用高德地图打开起点到终点的路线
     */
    public static void openMap(double longitudeFrom, double latitudeFrom, String startName, double longitudeTo, double latitudeTo, String endName) {

        try {
            // Parsing the URI string can throw URISyntaxException, and starting the intent throws
            // ActivityNotFoundException when nothing handles androidamap. Both are caught below.
            Intent intent = Intent.getIntent("androidamap://route?" +
                    "sourceApplication=" + "softname" +
                    "&slat=" + latitudeFrom +
                    "&slon=" + longitudeFrom +
                    "&sname=" + startName +
                    "&dlat=" + latitudeTo +
                    "&dlon=" + longitudeTo +
                    "&dname=" + endName +
                    "&dev=0" +
                    "&m=0" +
                    "&t=1");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.applicationContext.startActivity(intent);

        } catch (URISyntaxException | ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.applicationContext, "未找到地图应用", Toast.LENGTH_SHORT).show();

        }

    }

}
