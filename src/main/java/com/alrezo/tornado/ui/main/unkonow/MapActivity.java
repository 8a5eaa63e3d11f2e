/*
 * Shows the device's current position on a Baidu map along with its address. onCreate inflates the
 * layout, binds the views and creates a LocationUtil, then calls initView, which enables the map's
 * location layer and registers a callback. Every fix moves the location marker and logs the fix's
 * POI list. The first fix also animates the camera to that point at zoom 16 and fills in the
 * address text. onDestroy switches the layer off and destroys the map view.
 */
package com.alrezo.tornado.ui.main.unkonow;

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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LocationUtil;

import java.util.List;

public class MapActivity extends BaseDartBarActivity {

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
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    BitmapDescriptor mCurrentMarker = null;
    /**
     * Cleared on the first accepted fix, so the camera is moved and the address set once rather
     * than on every update.
     */
    boolean isFirstLoc = true;
    LocationUtil local = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        ButterKnife.bind(MapActivity.this);
        local = new LocationUtil();
        initView();
    }


    private void initView() {
        titleCenter.setText("定位地址");
        titleRight.setVisibility(View.INVISIBLE);
        BaiduMap mBaiduMap = mView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        local.getMyLocation(new LocationUtil.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // mView is set to null in onDestroy, so any fix that arrives afterwards is ignored
                // here.
                if (location == null || mView == null) {
                    return;
                }

                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 方向，顺时针0-360，此处为固定值
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                // The POI text is built only for the log line below and is never shown on screen.
                StringBuffer sb = new StringBuffer(256);
                List<Poi> list = location.getPoiList();// POI数据
                if (list != null) {
                    sb.append("\npoilist size = : ");
                    sb.append(list.size());
                    for (Poi p : list) {
                        sb.append("\npoi= : ");
                        sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                    }
                }
                Log.e("qqq", sb.toString());
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 16);
                    mBaiduMap.animateMapStatus(u);
                    address.setText(location.getAddrStr());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Turns off the location layer before destroying the view, then nulls mView so the
        // callback's guard keeps later fixes away from the map.
        mView.getMap().setMyLocationEnabled(false);
        mView.onDestroy();
        mView = null;
        super.onDestroy();
    }


}
