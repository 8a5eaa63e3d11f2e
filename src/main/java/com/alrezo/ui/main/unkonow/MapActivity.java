/*
 * Shows a Baidu map centered on the device's current position and displays the resolved street
 * address. onCreate initializes the map SDK before inflating the layout and creates the
 * LocationUtil; initView then asks it for location fixes. Each fix updates the my-location marker,
 * but only the first one moves the camera and fills the address text. onDestroy turns the location
 * layer off, destroys the MapView and nulls mView, which makes any later callback return early.
 */
package com.alrezo.ui.main.unkonow;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.alrezo.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LocationUtil;

import java.util.List;

public class MapActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.mView)
    MapView mView;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout contains a MapView, so the SDK is initialized with the application context
        // before setContentView inflates it.
        SDKInitializer.initialize(MyApplication.applicationContext);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // local must exist before initView, which registers the location listener on it.
        local = new LocationUtil();
        initView();
    }

    BitmapDescriptor mCurrentMarker = null;
    /**
     * Set to false on the first non-null fix. Later fixes still move the marker but no longer
     * re-center the map or overwrite the address text.
     */
    boolean isFirstLoc = true;// 是否首次定位
    LocationUtil local = null;

    private void initView() {
        titleCenter.setText("定位地址");
        titleRight.setVisibility(View.INVISIBLE);
        BaiduMap map = mView.getMap();
        map.setMyLocationEnabled(true);
        local.getMyLocation(new LocationUtil.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null || mView == null) {
                    return;
                }
                // The accuracy circle uses the fix radius, while the heading is a fixed 100
                // degrees rather than a sensor reading.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                map.setMyLocationData(locData);

                // The POI list is only formatted for the log and nothing from it reaches the
                // screen. For example, two POIs give a size line followed by two lines of id, name
                // and rank.
                StringBuffer sb = new StringBuffer(256);

                List<Poi> list = location.getPoiList();// POI数据
                if (list != null) {
                    sb.append("\npoilist size = : ");
                    sb.append(list.size());
                    for (Poi p : list) {
                        sb.append("\npoi= : ");
                        sb.append(p.getId() + " " + p.getName() + " "
                                + p.getRank());
                    }
                }
                Log.e("qqq", sb.toString());
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // The new center and zoom level 16 are applied together as one animated
                    // update.
                    MapStatusUpdate update = MapStatusUpdateFactory
                            .newLatLngZoom(new LatLng(location.getLatitude(),
                                    location.getLongitude()), 16);
                    map.animateMapStatus(update);
                    address.setText(location.getAddrStr());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The location layer is disabled and the MapView destroyed before super.onDestroy. mView
        // is set to null so that the listener's null check stops a late fix from touching the
        // destroyed map.
        mView.getMap().setMyLocationEnabled(false);
        mView.onDestroy();
        mView = null;
        super.onDestroy();
    }
}
