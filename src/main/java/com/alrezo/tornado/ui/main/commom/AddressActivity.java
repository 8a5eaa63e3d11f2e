/*
 * Lets the user pick an address on a map, either as a single point under a centred pin or together
 * with a circular range, or only view a set of cities and districts drawn as shaded areas. Control
 * starts with a location permission check and goes to a location client whose first fix centres
 * the map. After that, finished map moves, list taps, keyword searches and range edits go through
 * zoomMapTo or the status-change listener, and reverse geocoding of the map centre refills the
 * list of nearby places. currentLatLng, mRange, mZoomLevel and selectedAddressModel are shared by
 * these callbacks. Confirming posts the chosen entry on EventBus and returns it as the activity
 * result. In view mode, set by a SearchModel extra, the panels are hidden, geocoding is skipped,
 * and a Handler polls for the results of district searches before framing the map.
 */
package com.alrezo.tornado.ui.main.commom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.NearByMapAdapter;
import com.alrezo.tornado.adapter.SearchShopAddressFragmentAdapter;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetworkUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.baiduAddressUtil.PoiOverlay;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhzh.rulerlib.RulerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressActivity extends BaseDartBarActivity {
    @BindView(R.id.address_map)
    MapView addressMap;
    @BindView(R.id.location)
    ImageView imageViewLocation;
    @BindView(R.id.rcview_address_content)
    RecyclerView rcviewAddressContent;
    @BindView(R.id.etxt_search)
    EditText etxtSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.relative_layout_map_container)
    RelativeLayout mRelativeLayoutMapContainer;
    @BindView(R.id.linear_layout_control)
    LinearLayout mLinearLayoutControl;
    @BindView(R.id.linear_layout_range)
    LinearLayout mLinearLayoutRange;
    @BindView(R.id.image_view_pin)
    ImageView mImageViewPin;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.ruler_view)
    RulerView mRulerView;
    @BindView(R.id.edit_text_range)
    MaterialEditText mEditTextRange;
    @BindView(R.id.image_view_reduce)
    ImageView mImageViewReduce;
    @BindView(R.id.image_view_plus)
    ImageView mImageViewPlus;
    @BindView(R.id.linear_layout_input)
    LinearLayout mLinearLayoutInput;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    /**
     * Read in onCreate into mDiyCity. The range overload of newIntent puts an empty string here,
     * so that mode starts with no city until a location fix or a city choice sets one.
     */
    private static final String EXTRA_DIY_CITY = "extra_diy_city";
    /**
     * Result key under which sure() returns the selected address model to the caller.
     */
    public static final String EXTRA_MODEL = "EXTRA_MODEL";
    private static final String TAG = AddressActivity.class.getSimpleName();
    /**
     * Used both ways: read in onCreate as the starting range, where a value above zero switches on
     * range mode, and written back by sure() with the value in the range text box.
     */
    public static final String EXTRA_RANGE = "extra_range";
    private static final String EXTRA_VIEW_CITIES = "extra_view_cities";
    /**
     * SMALL and BIG are the Handler message codes for repeated range steps. Message code 2 is used
     * separately for polling district search results.
     */
    private static final int SMALL = -1;
    private static final int BIG = 1;

    /**
     * Stays null until getLocationInfo runs after the permission is granted, so range edits made
     * earlier return before touching the map.
     */
    private BaiduMap mBaiduMap;
    private String mDiyCity;
    public MyLoadingDialog myLoadingDialog;
    private CircleOptions mCircleOptions;
    private MaterialDialog mNoCityInfoDialog; // 没有检测到定位信息时提示框
    private Overlay mCircleRange; // 定位覆盖范围
    /**
     * Zero or less means plain point picking with the pin. Any value from 1 to 999 means range
     * mode, where the circle radius is this value times 1000.
     */
    private int mRange; // 大概范围
    /**
     * The first location fix, kept so the view-mode framing can include the user's position
     * together with the district centres.
     */
    private LatLng mLocationLatLng; // 定位点的经纬度
    private int mType = BIG; // +-
    private int mReason; // 地图状态改变原因
    private MaterialDialog mJumpToAppDetailDialog; // 定位权限申请失败，跳转到App详情页
    /**
     * Counts every district search callback, failed ones included, and is compared against
     * mDistrictSearches.size() to decide when polling can stop.
     */
    private int mResultCount; // 行政信息查询结果数
    private SearchModel mViewCities;
    private NearByMapAdapter mAdapter;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity. It drives the repeating range steps while a plus or minus button
     * is held, and the one-second polling for district results.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each step schedules the next one 200 ms later, and the loop continues until the
                // touch listener removes SMALL on ACTION_UP or ACTION_CANCEL. Holding for 1.1 s
                // gives steps at 0, 500, 700, 900 and 1100 ms, which is five steps.
                case SMALL:
                    reduceRange();
                    mHandler.sendEmptyMessageDelayed(SMALL, 200);
                    break;
                case BIG:
                    plusRange();
                    mHandler.sendEmptyMessageDelayed(BIG, 200);
                    break;
                // Code 2 is first posted from onMapLoaded and re-posts itself every second until
                // every issued district search has reported back.
                case 2:
                    if (mDistrictSearches.size() > mResultCount) {
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        // 查询结束
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        // mLocationLatLng may still be null if no fix arrived. In that case only
                        // the district centres decide the bounds.
                        if (mLocationLatLng != null) {
                            builder.include(mLocationLatLng);
                        }
                        for (LatLng latLng : mResultLatLng) {
                            builder.include(latLng);
                        }
                        // Fits the camera to the box that covers the location and all district
                        // centres. The next step then reads the zoom this produced.
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                        // 扩散一下范围
                        LatLng ll = mBaiduMap.getMapStatus().target;
                        // Zooms out one level so the shaded areas are not pressed against the
                        // edges: 11 becomes 10. At 6 or below the level is kept as it is. The
                        // result is also stored in mZoomLevel.
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, mZoomLevel = mBaiduMap.getMapStatus().zoom > 6f ? mBaiduMap.getMapStatus().zoom - 1 : mBaiduMap.getMapStatus().zoom);
                        mBaiduMap.animateMapStatus(u);
                        ToastUtil.showToast("深色区域为选中的地区");
                    }
                    break;
            }
        }
    };
    /**
     * Replaced on every getLocationInfo call, and its results go to GeoListener. It must exist
     * before the first reverse geocode, which is only triggered once the map and location are
     * running.
     */
    GeoCoder mGeoCoder = null;
    public LocationClient locationClient = null;
    /**
     * True until the first location fix after start or after a tap on the location button. Only
     * that fix sets the city, centres the map and starts geocoding; later fixes only move the
     * location marker.
     */
    boolean isFirstLoc = true;
    /**
     * The entry that confirming will return. It is set to the first entry each time the list is
     * refilled, and to the tapped entry on a list tap.
     */
    public BuduMapSearchAddressContentModel selectedAddressModel;
    private SearchShopAddressFragmentAdapter searchShopAddressFragmentAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place by
     * notifyDataChange, so the adapter is told about each change through notifyDataChange on the
     * adapter.
     */
    public List<BuduMapSearchAddressContentModel> datasList = new ArrayList<BuduMapSearchAddressContentModel>();
    private PoiSearch mPoiSearch = null;
    /**
     * Result page requested from the POI search. It is reset to 0 before every new search, so only
     * the first page of 20 is ever requested.
     */
    private int loadIndex = 0;

    PoiInfo mCurentInfo;
    private ReverseGeoCodeResult.AddressComponent mAddressDetail;
    /**
     * Used by every zoomMapTo call. countZoomLevel sets it from mRange, and the view-mode framing
     * sets it after fitting the bounds.
     */
    private float mZoomLevel = 19.0f; // 地图放大级数
    /**
     * One entry per district or city search started in onMapLoaded. The list size is the target
     * for mResultCount, and onDestroy destroys each entry.
     */
    private List<DistrictSearch> mDistrictSearches = new ArrayList<>();
    /**
     * Centre point of each successful district result, used as a corner of the framing bounds.
     */
    private List<LatLng> mResultLatLng = new ArrayList<>();
    /**
     * Shared by all district searches. For a successful result it records the centre and draws
     * each boundary ring as a filled polygon. It counts the result whatever the outcome.
     */
    OnGetDistricSearchResultListener mOnGetDistricSearchResultListener = new OnGetDistricSearchResultListener() {
        @Override
        public void onGetDistrictResult(DistrictResult districtResult) {
            LLog.d(TAG, districtResult.error);
            if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
                mResultLatLng.add(districtResult.getCenterPt());
                List<List<LatLng>> polylines = districtResult.getPolylines();
                if (polylines != null) {
                    for (List<LatLng> polyline : polylines) {
                        PolygonOptions options = new PolygonOptions().
                                points(polyline).
                                fillColor(0x66B4CDB6).
                                stroke(new Stroke(5, 0xAAB4CDB6));
                        mBaiduMap.addOverlay(options);
                    }
                }
            }
            // Counted outside the success check, so an error result still brings mResultCount up
            // to the number of searches and lets the polling end.
            mResultCount += 1;
        }
    };

    /**
     * Point-picking mode starting in the given city. No range extra is added, so mRange reads as
     * 0.
     */
    public static Intent newIntent(Context packageContext, String city) {
        Intent intent = new Intent(packageContext, AddressActivity.class);
        intent.putExtra(EXTRA_DIY_CITY, city);
        return intent;
    }

    /**
     * View mode. The cities are drawn as district overlays, and the confirm button and both panels
     * are hidden.
     */
    public static Intent newIntent(Context packageContext, SearchModel cities) {
        Intent intent = new Intent(packageContext, AddressActivity.class);
        intent.putExtra(EXTRA_VIEW_CITIES, cities);
        return intent;
    }

    /**
     * Range mode with the given starting range. A value of 1 or more shows the ruler panel instead
     * of the result list.
     */
    public static Intent newIntent(Context packageContext, int range) {
        Intent intent = new Intent(packageContext, AddressActivity.class);
        intent.putExtra(EXTRA_DIY_CITY, "");
        intent.putExtra(EXTRA_RANGE, range);
        return intent;
    }

    /**
     * Sets up the mode from the intent extras, then the range controls, the list and the circle
     * style, and only then initView and the permission request. The map itself is only obtained
     * after the permission is granted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            mDiyCity = getIntent().getStringExtra(EXTRA_DIY_CITY);
            mRange = getIntent().getIntExtra(EXTRA_RANGE, 0);
            mViewCities = (SearchModel) getIntent().getSerializableExtra(EXTRA_VIEW_CITIES);
        }
        // requestWindowFeature has to come before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SDKInitializer.setHttpsEnable(true);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // Range mode swaps the result list panel for the ruler panel. A mRange of 0 or less keeps
        // the list panel.
        if (mRange > 0) {
            mLinearLayoutRange.setVisibility(View.VISIBLE);
            mLinearLayoutControl.setVisibility(View.GONE);
        } else {
            mLinearLayoutRange.setVisibility(View.GONE);
            mLinearLayoutControl.setVisibility(View.VISIBLE);
            // Sizes the list panel to whatever the screen height leaves after the status bar and a
            // square the width of the screen: with 2400 px height, 80 px status bar and 1080 px
            // width it gets 1240 px.
            mLinearLayoutControl.getLayoutParams().height = ScreenUtils.getHeight(AddressActivity.this) - ImmersionBar.getStatusBarHeight(AddressActivity.this) - ScreenUtils.getWidth(AddressActivity.this);
        }
        // View mode overrides both choices above, so neither panel shows, even when a range was
        // also passed.
        if (mViewCities != null) {
            mLinearLayoutRange.setVisibility(View.GONE);
            mLinearLayoutControl.setVisibility(View.GONE);
        }
        // 拖动事件监听
        mRulerView.setOnValueChangedListener(new RulerView.OnValueChangedListener() {
            // Clamps a drag below 1 back to 1 and scrolls the ruler to match. Writing the text box
            // then fires the text watcher, which redraws the circle and re-zooms.
            @Override
            public void onValueChanged(int value) {
                mRange = value;
                if (value < 1) {
                    mRange = 1;
                    mRulerView.scrollToValue(1);
                }
                mEditTextRange.setText(mRange + "");
                mEditTextRange.setSelection((mRange + "").length());
            }
        });
        // Single place where a new range is applied to the map. The ruler, the plus and minus
        // buttons and typing all end up here by setting the text.
        mEditTextRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is replaced with "1". That setText re-enters this watcher, which then
                // handles the non-empty value.
                if (!TextUtils.isEmpty(editable)) {
                    mRange = Integer.parseInt(String.valueOf(editable));
                    // Values out of range are corrected by rewriting the text and returning. The
                    // nested call does the real work, so typing 1200 leads to a second pass with
                    // 999.
                    if (mRange <= 0) {
                        mRange = 1;
                        mEditTextRange.setText(mRange + "");
                        return;
                    }

                    if (mRange > 999) {
                        mRange = 999;
                        mEditTextRange.setText(mRange + "");
                        return;
                    }

                    // Keeps the ruler in line when the value came from typing. When the change
                    // came from the ruler, this scrolls to the value it already shows.
                    mRulerView.scrollToValue(mRange);
                    // onCreate sets the text before the map and mCircleOptions exist, and
                    // mBaiduMap is still null then. This return stops that first pass before any
                    // map work.
                    if (mBaiduMap == null) {
                        return;
                    }
                    // 处理定位覆盖范围
                    if (mRange > 0) {
                        // Relies on currentLatLng having been set by a fix, a map move or a list
                        // tap. The old circle is removed first, so only one range overlay is on
                        // the map.
                        if (mCircleRange != null) {
                            mCircleRange.remove();
                        }
                        mCircleOptions.center(currentLatLng).radius(mRange * 1000);
                        mCircleRange = mBaiduMap.addOverlay(mCircleOptions);
                    }
                    // Picks a zoom level for the new range before zooming, so that a larger circle
                    // still fits on screen.
                    countZoomLevel();
                    // Zooms to the current centre with isPositionChange true. That sets
                    // currentLatLng again and reverse-geocodes the same point, which refreshes the
                    // nearby list.
                    BDLocation bdLocation = new BDLocation();
                    bdLocation.setLongitude(currentLatLng.longitude);
                    bdLocation.setLatitude(currentLatLng.latitude);
                    zoomMapTo(bdLocation, true);
                } else {
                    mRange = 1;
                    mEditTextRange.setText(mRange + "");
                }
            }
        });
        // Pressing takes one step at once and starts the repeat 500 ms later. Lifting or
        // cancelling removes any pending SMALL message, which ends the loop.
        mImageViewReduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 循环减小Range
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        reduceRange();
                        mHandler.sendEmptyMessageDelayed(SMALL, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.removeMessages(SMALL);
                        break;
                }
                // Returning true keeps this view as the target of the gesture. Without it the
                // ACTION_UP that stops the repeat would not arrive.
                return true;
            }
        });
        // Mirrors the minus button, using the BIG message code and plusRange.
        mImageViewPlus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 循环增加Range
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        plusRange();
                        mHandler.sendEmptyMessageDelayed(BIG, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.removeMessages(BIG);
                        break;
                }
                return true;
            }
        });
        // Puts the starting range into the ruler and the text box. The text watcher fired here
        // returns early because the map is not ready yet.
        if (mRange > 0) {
            countZoomLevel();
            mRulerView.scrollToValue(mRange);
            mEditTextRange.setText(mRange + "");
            mEditTextRange.setSelection((mRange + "").length());
        }
        // Taps on the list select one entry and pan to it. The list contents come from
        // notifyDataChange.
        searchShopAddressFragmentAdapter = new SearchShopAddressFragmentAdapter();
        rcviewAddressContent.setLayoutManager(new LinearLayoutManager(AddressActivity.this));
        rcviewAddressContent.setAdapter(searchShopAddressFragmentAdapter);
        searchShopAddressFragmentAdapter.setClickListener(new SearchShopAddressFragmentAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {
                // Clears every flag before setting the tapped one, so at most one entry shows as
                // selected.
                for (int i = 0; i < datasList.size(); i++) {
                    datasList.get(i).setSelected(false);
                }
                datasList.get(position).setSelected(true);
                searchShopAddressFragmentAdapter.notifyDataChange(datasList);
                selectedAddressModel = null;
                selectedAddressModel = datasList.get(position);
                // 移动百度地图
                BDLocation bdLocation = new BDLocation();
                bdLocation.setLongitude(selectedAddressModel.getLongitude());
                bdLocation.setLatitude(selectedAddressModel.getLatitude());
                // Pans the map without reverse geocoding. currentLatLng is set to the entry first,
                // so the pan's finish matches it and tapping a list entry does not reload the list;
                // the range circle is moved here, as the pan's finish no longer does it.
                currentLatLng = new LatLng(selectedAddressModel.getLatitude(), selectedAddressModel.getLongitude());
                if (mRange > 0 && mBaiduMap != null) {
                    if (mCircleRange != null) {
                        mCircleRange.remove();
                    }
                    mCircleOptions.center(currentLatLng).radius(mRange * 1000);
                    mCircleRange = mBaiduMap.addOverlay(mCircleOptions);
                }
                zoomMapTo(bdLocation, false);
            }
        });
        // 处理范围覆盖物
        mCircleOptions = new CircleOptions()
                .fillColor(0x66B4CDB6)
                .stroke(new Stroke(5, 0xAAB4CDB6));
        // initView creates the loading dialog and the POI search. It has to run before the
        // permission request, because getLocationInfo shows that dialog.
        initView();
        initLocationPermission();
    }

    /**
     * One step down. At 1 the decrement gives 0, which is set back to 1 without touching the
     * views, since they already show 1.
     */
    public void reduceRange() {
        --mRange;
        // Below 1 the text box is not rewritten, so no circle redraw or zoom happens for a step
        // that changes nothing.
        if (mRange <= 0) {
            mRange = 1;
        } else {
            countZoomLevel();
            mRulerView.scrollToValue(mRange);
            mEditTextRange.setText(mRange + "");
            mEditTextRange.setSelection((mRange + "").length());
        }
    }

    /**
     * One step up with a ceiling of 999. A step from 999 to 1000 is set back to 999 without
     * updating the views.
     */
    public void plusRange() {
        ++mRange;
        if (mRange > 999) {
            mRange = 999;
        } else {
            // Only updates the ruler and the text. The text watcher then redraws the circle and
            // zooms the map.
            countZoomLevel();
            mRulerView.scrollToValue(mRange);
            mEditTextRange.setText(mRange + "");
            mEditTextRange.setSelection((mRange + "").length());
        }
    }

    /**
     * Lifts the centre pin by 150 px and drops it back, 300 ms each way. It is run after a fix and
     * after each real map move outside range mode.
     */
    private void pinJump() {
        ViewAnimator
                .animate(mImageViewPin)
                .translationY(0, -150)
                .duration(300)
                .decelerate()
                .thenAnimate(mImageViewPin)
                .translationY(-150, 0)
                .duration(300)
                .accelerate()
                .start();
    }

    /**
     * Each step up in range roughly doubles the distance and lowers the zoom by one: 30 falls in
     * the up-to-40 band and gives 11, and anything above 640 gives 6. A range of 0 or less gives
     * 19, the close-up level for picking a single point.
     */
    private void countZoomLevel() { // 计算缩放级别
        if (mRange > 0) {
            if (mRange <= 1) {
                mZoomLevel = 16;
            } else if (mRange <= 2) {
                mZoomLevel = 15;
            } else if (mRange <= 5) {
                mZoomLevel = 14;
            } else if (mRange <= 10) {
                mZoomLevel = 13;
            } else if (mRange <= 20) {
                mZoomLevel = 12;
            } else if (mRange <= 40) {
                mZoomLevel = 11;
            } else if (mRange <= 80) {
                mZoomLevel = 10;
            } else if (mRange <= 160) {
                mZoomLevel = 9;
            } else if (mRange <= 320) {
                mZoomLevel = 8;
            } else if (mRange <= 640) {
                mZoomLevel = 7;
            } else {
                mZoomLevel = 6;
            }
        } else {
            mZoomLevel = 19;
        }
    }

    /**
     * Leaves without setting a result.
     */
    @OnClick(R.id.title_back)
    void back() {
        finish();
    }

    /**
     * Completes the current selection with the administrative details of the last successful
     * reverse geocode, posts it, and returns it as the activity result.
     */
    @OnClick(R.id.title_right)
    void sure() {
        if (mViewCities != null) { // 代表查看模式，则不执行以下代码
            return;
        }
        // Without a selected entry nothing is returned, and a toast is shown instead.
        if (selectedAddressModel != null) {
            // mAddressDetail is only updated by a reverse geocode that returned nearby POIs, so it
            // may describe an earlier map position than the selected entry.
            if (mAddressDetail != null) {
                selectedAddressModel.setCountryName(mAddressDetail.countryName);
                selectedAddressModel.setProvince(mAddressDetail.province);
                selectedAddressModel.setCity(mAddressDetail.city);
                selectedAddressModel.setDistrict(mAddressDetail.district);
                selectedAddressModel.setStreet(mAddressDetail.street);
                selectedAddressModel.setAdcode(mAddressDetail.adcode);
                selectedAddressModel.setCountryCode(mAddressDetail.countryCode);
                selectedAddressModel.setStreetNumber(mAddressDetail.streetNumber);
            }
            // Subscribers get the entry through EventBus, and the caller gets it through the
            // result intent below.
            EventBus.getDefault().post(selectedAddressModel);
            // mAddressDetail may be null here, for example after only a POI search, so it is posted
            // only when set.
            if (mAddressDetail != null) {
                EventBus.getDefault().post(mAddressDetail);
            }
            Intent intent = getIntent();
            intent.putExtra(AddressActivity.EXTRA_MODEL, selectedAddressModel);
            setResult(RESULT_OK, intent);
            // In range mode the current text box value is added as well, and empty text is sent as
            // 0.
            if (mRange > 0) {
                Intent intent1 = getIntent();
                intent1.putExtra(AddressActivity.EXTRA_RANGE, TextUtils.isEmpty(mEditTextRange.getText()) ? 0 : Integer.parseInt(mEditTextRange.getText().toString()));
                setResult(RESULT_OK, intent1);
            }
            finish();
        } else {
            ToastUtil.showToast("请选择地址");
        }
    }

    /**
     * Resetting isFirstLoc makes the next fix centre the map and geocode again. The location
     * client is also restarted through the permission flow.
     */
    @OnClick(R.id.location)
    void location() {
        isFirstLoc = true;
        initLocationPermission();
    }

    /**
     * Searches the text typed in the box within the current city. It is also called after a city
     * switch, where empty text leads only to a toast.
     */
    @OnClick(R.id.btn_search)
    public void search() {
        if (TextUtils.isEmpty(etxtSearch.getText())) {
            ToastUtil.showToast("请输入搜索地址");
        } else {
            searchAddress(etxtSearch.getText().toString());
        }
    }

    /**
     * Holds the list most recently shown. The POI search and the reverse geocode handlers both
     * reuse and clear it before refilling.
     */
    public BuduMapSearchAddressModel buduMapSearchAddressModel;

    /**
     * 显示附近信息
     *
     * @param nearbyMapModel
     */
    public void notifyDataChange(BuduMapSearchAddressModel nearbyMapModel) {
        // A null or empty model is ignored. Otherwise the first entry is always preselected.
        if (nearbyMapModel != null && nearbyMapModel.getAddressList().size() > 0) {
            // The model is kept and its entries are copied into datasList, so later clears of the
            // model's own list do not empty the shown list.
            buduMapSearchAddressModel = nearbyMapModel;
            datasList.clear();
            datasList.addAll(nearbyMapModel.getAddressList());
            datasList.get(0).setSelected(true);
            selectedAddressModel = datasList.get(0);
            searchShopAddressFragmentAdapter.notifyDataChange(datasList);
            // Posted so the scroll runs after the adapter has applied the new data, which brings
            // the preselected first entry into view.
            rcviewAddressContent.post(new Runnable() {
                @Override
                public void run() {
                    if (datasList.size() > 0) {
                        rcviewAddressContent.scrollToPosition(0);
                    }
                }
            });
        }
    }

    /**
     * Requests both location permissions as one combined result. It runs from onCreate, from
     * onResume and from the location button, so it may run several times per visit.
     */
    private void initLocationPermission() {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Granted only when both permissions are granted. Any dialog asking to go
                        // to the settings is closed, because the user may have come back from the
                        // settings with the permission granted.
                        if (permission.granted) { // 获取权限成功
                            if (mJumpToAppDetailDialog != null && mJumpToAppDetailDialog.isShowing()) {
                                mJumpToAppDetailDialog.dismiss();
                            }
                            // 判断网络状态
                            if (!NetworkUtil.isNetworkAvailable(AddressActivity.this)) { // 网络不可用时
                                // Without a network the location and search calls cannot work.
                                // Retry runs the whole permission and network check again, and
                                // cancel closes the screen.
                                new MaterialDialog.Builder(AddressActivity.this)
                                        .autoDismiss(false)
                                        .cancelable(false)
                                        .content("网络异常")
                                        .content(getString(R.string.network_is_not_available))
                                        .positiveText("重试")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                materialDialog.dismiss();
                                                initLocationPermission();
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                materialDialog.dismiss();
                                                finish();
                                            }
                                        })
                                        .show();
                            } else {
                                getLocationInfo();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 只是用户拒绝权限的情况
                            if (mJumpToAppDetailDialog != null && mJumpToAppDetailDialog.isShowing()) {
                                mJumpToAppDetailDialog.dismiss();
                            }
                            // Denied without "never ask again" means the system prompt can still
                            // be shown, so granting just requests again.
                            new MaterialDialog.Builder(AddressActivity.this)
                                    .cancelable(false)
                                    .content("请求定位权限")
                                    .content(getString(R.string.need_location))
                                    .positiveText("授予")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            // The dialog is not auto-dismissed by code here. A new
                                            // request result will show a new dialog or go on to
                                            // locating.
                                            initLocationPermission();
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            // 权限被拒绝，需要用户跳转详情授权
                            if (mJumpToAppDetailDialog != null && mJumpToAppDetailDialog.isShowing()) {
                                // Permanently denied. Because this runs again on every resume, an
                                // existing settings dialog is reused rather than stacked.
                                return;
                            }
                            // Sends the user to this app's system settings page. On return,
                            // onResume requests again and the granted branch closes this dialog.
                            mJumpToAppDetailDialog = new MaterialDialog.Builder(AddressActivity.this)
                                    .cancelable(false)
                                    .content("请求定位权限")
                                    .content(getString(R.string.need_location))
                                    .positiveText("去授予")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.parse("package:" + getPackageName());
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            materialDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                    }
                });

    }

    /**
     * Map point that the list and the circle refer to. It is set by the first fix, by zoomMapTo
     * with a position change, by list taps and by map moves that pass the debounce.
     */
    private LatLng currentLatLng;

    /**
     * Can be entered again on every permission grant, so it first stops the previous location
     * client and destroys the previous geocoder. Then it starts location, wires the map listeners
     * and creates a new geocoder.
     */
    private void getLocationInfo() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        mBaiduMap = addressMap.getMap();
        // If the client constructor throws, the exception is only printed, and the next line still
        // uses locationClient.
        try {
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setLocationOption();
        locationClient.registerLocationListener(myListener);
        locationClient.start();
        // Closed by the first location callback, or by a search or geocode result.
        myLoadingDialog.showDialog();
        mBaiduMap.getUiSettings().setCompassEnabled(true);
        // Dragging the map hides the soft keyboard, so it does not cover the map while the user
        // moves it.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    //隐藏键盘
                    hideSoftKeyBoard();
                }
            }
        });
        mBaiduMap.setMyLocationEnabled(true);

        // FOLLOWING mode with the direction arrow enabled and the default icon.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Runs after any camera change, whether from a user drag or an animation started by
            // code.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LLog.d(TAG, mapStatus.target);
                // Compares the last known point with the new camera target after
                // StringUtils.doubleToString with 4 as its argument. A finished move that leaves
                // both strings unchanged, such as the end of an animation that zoomMapTo already
                // geocoded, is ignored.
                if (currentLatLng != null) {
                    // 防抖动处理
                    if (!StringUtils.doubleToString(currentLatLng.latitude, 4).equals(StringUtils.doubleToString(mapStatus.target.latitude, 4)) || !StringUtils.doubleToString(currentLatLng.longitude, 4).equals(StringUtils.doubleToString(mapStatus.target.longitude, 4))) {
                        // Reads the point under the screen position of the map target rather than
                        // mapStatus.target.
                        currentLatLng = mBaiduMap.getProjection().fromScreenLocation(mBaiduMap.getMapStatus().targetScreen);
                        // View mode never geocodes, so the list and mAddressDetail stay as they
                        // are there.
                        if (mViewCities == null) {
                            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(currentLatLng);
                            mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
                        }
                        // In range mode the circle follows the new centre. Otherwise the pin
                        // bounces to show that a new point was taken.
                        if (mRange > 0) {
                            if (mCircleRange != null) {
                                mCircleRange.remove();
                            }
                            mCircleOptions.center(currentLatLng).radius(mRange * 1000);
                            mCircleRange = mBaiduMap.addOverlay(mCircleOptions);
                        } else {
                            pinJump();
                        }
                    }
                }
            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Only view mode acts here. It hides the pin and starts one district search per
                // listed district, or one for the whole city when a city has no district list.
                if (mViewCities != null) {
                    mImageViewPin.setVisibility(View.GONE);
                    for (SearchModel.DistrictSearchModel districtSearchModel : mViewCities.getModels()) {
                        // A city with districts is searched district by district under that city's
                        // name, so the shaded area covers only the chosen districts.
                        if (districtSearchModel.list != null && districtSearchModel.list.size() > 0) {
                            for (final SearchModel.DistrictSearchModel districtModel : districtSearchModel.list) {
                                DistrictSearchOption districtSearchOption = new DistrictSearchOption()
                                        .cityName(districtSearchModel.getName())
                                        .districtName(districtModel.getName());
                                DistrictSearch districtSearch = DistrictSearch.newInstance();
                                districtSearch.setOnDistrictSearchListener(mOnGetDistricSearchResultListener);
                                districtSearch.searchDistrict(districtSearchOption);
                                // Each search is recorded both for the count that ends the polling
                                // and for destruction in onDestroy.
                                mDistrictSearches.add(districtSearch);
                            }
                        } else {
                            DistrictSearchOption districtSearchOption = new DistrictSearchOption()
                                    .cityName(districtSearchModel.getName());
                            DistrictSearch districtSearch = DistrictSearch.newInstance();
                            districtSearch.setOnDistrictSearchListener(mOnGetDistricSearchResultListener);
                            districtSearch.searchDistrict(districtSearchOption);
                            mDistrictSearches.add(districtSearch);
                        }
                    }
                    // Starts the poll one second after all searches are issued. The Handler keeps
                    // checking every second until the callback count reaches the number of
                    // searches.
                    mHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        });

        // Created last and assigned to a field, so geocodes started later by map moves and fixes
        // use this instance.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);
    }

    /**
     * POI overlay whose marker taps request the POI's details and pan the map to it without a
     * reverse geocode.
     */
    private class MyPoiOverlay extends PoiOverlay {

        public MyPoiOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            // The POI is looked up by the marker index in the overlay's current result.
            super.onPoiClick(i);
            PoiInfo poiInfo = getPoiResult().getAllPoi().get(i);
            if (mPoiSearch != null) {
                mPoiSearch.searchPoiDetail((new PoiDetailSearchOption())
                        .poiUid(poiInfo.uid));
            }
            // 移动百度地图
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLongitude(poiInfo.location.longitude);
            bdLocation.setLatitude(poiInfo.location.latitude);
            // Passing false keeps currentLatLng unchanged, so the move that finishes later is
            // handled by the debounce and geocode in the map status listener.
            zoomMapTo(bdLocation, false);
            // Returns false after doing its own handling of the tap.
            return false;
        }
    }

    /**
     * Sets the title texts, which depend on the mode, and sets up the POI keyword search with its
     * result handling and the Enter-key trigger.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(AddressActivity.this, true);
        titleRight.setText("确定");
        titleCenter.setText("详细地址");
        // View mode hides the confirm button. Only the other modes let the title open the city
        // chooser.
        if (mViewCities != null) {
            titleRight.setVisibility(View.GONE);
            titleCenter.setText("模拟范围");
        } else {
            titleCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(ChoiceAddressActivity.newIntent(AddressActivity.this, 1));
                }
            });
        }
        mPoiSearch = PoiSearch.newInstance();
        // Every callback first closes the loading dialog shown by searchAddress or
        // getLocationInfo.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                myLoadingDialog.closeDialog();
                if (poiResult == null) {
                    return;
                }
                // Turns the POIs into list entries, skipping any POI without a location, and shows
                // them with the first one preselected.
                if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    if (buduMapSearchAddressModel == null) {
                        buduMapSearchAddressModel = new BuduMapSearchAddressModel();
                    }
                    buduMapSearchAddressModel.getAddressList().clear();
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        BuduMapSearchAddressContentModel buduMapSearchAddressContentModel = new BuduMapSearchAddressContentModel();
                        PoiInfo tem = poiResult.getAllPoi().get(i);
                        if (tem.location != null) {
                            buduMapSearchAddressContentModel.setName(tem.name);
                            buduMapSearchAddressContentModel.setAddress(tem.address);
                            buduMapSearchAddressContentModel.setLatitude(tem.location.latitude);
                            buduMapSearchAddressContentModel.setLongitude(tem.location.longitude);
                            buduMapSearchAddressContentModel.setCity(tem.city);
                            buduMapSearchAddressModel.getAddressList().add(buduMapSearchAddressContentModel);
                        }
                    }
                    notifyDataChange(buduMapSearchAddressModel);
                }
                // On success it pans to the preselected first entry and geocodes it. That reverse
                // geocode result then replaces the list with the places near that entry.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    BDLocation bdLocation = new BDLocation();
                    bdLocation.setLongitude(selectedAddressModel.getLongitude());
                    bdLocation.setLatitude(selectedAddressModel.getLatitude());
                    zoomMapTo(bdLocation, true);
                    // A successful search with entries ends here. A successful search with no
                    // entries goes on to the error checks below, which do not match NO_ERROR.
                    if (buduMapSearchAddressModel.getAddressList().size() > 0) {
                        return;
                    }
                }
                //检索结果
                if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                    //检索词有歧义(搜索关键字有误，搜索结果在其他城市)
                    final List<String> cityList = new ArrayList<>();
                    // Each suggested city is labelled with its name and its result count.
                    for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                        cityList.add(cityInfo.city + "（约" + cityInfo.num + "个结果）");
                    }
                    final MaterialDialog materialDialog = new MaterialDialog.Builder(AddressActivity.this)
                            .title("请选择你要查找的城市")
                            .content("在 " + mDiyCity + " 中没有找到你要的位置信息，你可以切换到以下城市中查找")
                            .positiveText("取消")
                            .items(cityList)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    if (mPoiSearch != null) {
                                        // Cuts the label at the first full-width opening
                                        // parenthesis, so only the city name is kept as the new
                                        // city. The search is then run again with the text still
                                        // in the box.
                                        setCityInfo(cityList.get(position).split("（")[0]);
                                        ToastUtil.showToast("切换到：" + mDiyCity);
                                        loadIndex = 0;
                                        search();
                                    }
                                }
                            })
                            .build();
                    materialDialog.show();
                } else if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    // Offers a city switch through the chooser, whose choice comes back through
                    // getCityAddress.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(AddressActivity.this)
                            .title("在 " + mDiyCity + " 未找到结果")
                            .content("可以尝试修改关键词或切换城市再试一次。")
                            .positiveText("好的")
                            .neutralText("切换城市")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(ChoiceAddressActivity.newIntent(AddressActivity.this, 1));
                                }
                            });
                    MaterialDialog m = builder.build();
                    m.show();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                myLoadingDialog.closeDialog();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                myLoadingDialog.closeDialog();
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiDetailSearchResult) {
                myLoadingDialog.closeDialog();
            }
        });
        // Enter released in the search box runs the same search as the button. Returning false
        // still lets the view handle the key itself.
        etxtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                return false;
            }
        });
        addressMap.showZoomControls(true);
    }

    /**
     * Shows "current city" in the title followed by a swap icon. The trailing "A" is only a
     * placeholder character that the icon span replaces.
     */
    private void setCityInfo(String city) {
        mDiyCity = city;
        SpannableString sb = new SpannableString("当前城市：" + mDiyCity + "A");
        Drawable d = getResources().getDrawable(R.drawable.ic_baseline_swap_horiz_24);
        // Scales the icon to two thirds of its minimum size, dividing before multiplying in
        // integers: a width of 50 gives 50 / 3 = 16, then 32.
        d.setBounds(0, 0, d.getMinimumWidth() / 3 * 2, d.getMinimumHeight() / 3 * 2);
        Drawable wrappedDrawable = DrawableCompat.wrap(d);
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(getResources().getColor(R.color.themecolor)));
        ImageSpan span = new ImageSpan(wrappedDrawable);
        sb.setSpan(span, sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleCenter.setText(sb);
    }

    /**
     * Searches the first page of up to 20 results for the keyword in mDiyCity. Results arrive in
     * the POI listener set up in initView.
     */
    private void searchAddress(String keyAddress) {
        if (mPoiSearch != null) {
            loadIndex = 0;
            myLoadingDialog.showDialog();
            mPoiSearch.searchInCity(new PoiCitySearchOption()
                    .city(mDiyCity)
                    .keyword(keyAddress)
                    .pageCapacity(20)
                    .pageNum(loadIndex));
        }
    }

    /**
     * Animates to the point at mZoomLevel. With isPositionChange, currentLatLng is set first and
     * then reverse-geocoded, so the map move that finishes later matches it and is not geocoded a
     * second time.
     */
    private void zoomMapTo(BDLocation bdLocation, boolean isPositionChange) {
        // View mode keeps the framing chosen by the district polling and never moves the map here.
        if (mViewCities != null) { // 代表查看模式，则不执行以下代码
            return;
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), mZoomLevel);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        if (isPositionChange) {
            currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(currentLatLng);
            mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
        }
    }

    /**
     * Receives a city chosen in the city chooser screen. It ignores an empty city, closes the
     * no-location dialog, and repeats the keyword search in the new city.
     */
    @Subscribe
    public void getCityAddress(ChoiceAddressEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getStrCity())) {
            if (mNoCityInfoDialog != null && !mNoCityInfoDialog.isCancelled()) {
                mNoCityInfoDialog.dismiss();
            }
            setCityInfo(event.getStrCity());
            ToastUtil.showToast("切换到：" + mDiyCity);
            search();
        }
    }

    /**
     * Each fix updates the location marker. Only the first fix after isFirstLoc was set picks the
     * city, centres the map, draws the circle and triggers geocoding.
     */
    private BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            myLoadingDialog.closeDialog();
            // The callback can arrive when the bound map view is gone, and then it is ignored.
            if (addressMap == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                // An empty city means the fix carries no usable address. The blocking dialog is
                // shown only when no city was passed in through the intent either.
                if (TextUtils.isEmpty(location.getCity())) {
                    if (TextUtils.isEmpty(mDiyCity)) {
                        mNoCityInfoDialog = new MaterialDialog.Builder(AddressActivity.this)
                                .cancelable(false)
                                .autoDismiss(false)
                                .title("请注意")
                                .content("获取不到定位信息，请检查定位功能是否可用。\n也可以切换城市以搜索。")
                                .neutralText("切换城市")
                                .positiveText("退出")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        materialDialog.dismiss();
                                        finish();
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        startActivity(ChoiceAddressActivity.newIntent(AddressActivity.this, 1));
                                    }
                                })
                                .show();
                    }
                } else {
                    // A city from the fix replaces any city passed in, and it is shown in the
                    // title.
                    setCityInfo(location.getCity());
                    ToastUtil.showToast("当前城市：" + mDiyCity);
                }
                // 地图定位中心点
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The first fix is also remembered as the user's own position for the view-mode
                // framing.
                mLocationLatLng = currentLatLng;
                pinJump();
                // 处理定位覆盖范围
                if (mRange > 0) {
                    if (mCircleRange != null) {
                        mCircleRange.remove();
                    }
                    mCircleOptions.center(currentLatLng).radius(mRange * 1000);
                    mCircleRange = mBaiduMap.addOverlay(mCircleOptions);
                }
                if (mViewCities != null) { // 代表查看模式，则不执行以下代码
                    return;
                }

                // Centres on the fix at mZoomLevel and reverse-geocodes it, which fills the nearby
                // list for the first time.
                zoomMapTo(location, true);
            }
        }
    };

    /**
     * Only reverse geocoding is used. A forward geocode result just closes the loading dialog.
     */
    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            myLoadingDialog.closeDialog();
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            myLoadingDialog.closeDialog();
            // A successful result with nearby POIs replaces the address detail and the list. A
            // result without POIs leaves both as they were.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                mCurentInfo = new PoiInfo();
                mCurentInfo.address = result.getAddress();
                mCurentInfo.location = result.getLocation();
                mCurentInfo.name = "[位置]";
                mAdapter = new NearByMapAdapter(AddressActivity.this);
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    mAddressDetail = result.getAddressDetail();
                    if (buduMapSearchAddressModel == null) {
                        buduMapSearchAddressModel = new BuduMapSearchAddressModel();
                    }
                    buduMapSearchAddressModel.getAddressList().clear();
                    // Entries are built in the same order as the POI list, and notifyDataChange
                    // then preselects the first one.
                    for (int i = 0; i < result.getPoiList().size(); i++) {
                        BuduMapSearchAddressContentModel buduMapSearchAddressContentModel = new BuduMapSearchAddressContentModel();
                        buduMapSearchAddressContentModel.setName(result.getPoiList().get(i).name);
                        buduMapSearchAddressContentModel.setAddress(result.getPoiList().get(i).address);
                        buduMapSearchAddressContentModel.setLatitude(result.getPoiList().get(i).location.latitude);
                        buduMapSearchAddressContentModel.setLongitude(result.getPoiList().get(i).location.longitude);
                        buduMapSearchAddressContentModel.setCity(result.getPoiList().get(i).city);
                        buduMapSearchAddressModel.getAddressList().add(i,buduMapSearchAddressContentModel);
                    }
                    notifyDataChange(buduMapSearchAddressModel);
                }
            }
        }
    };

    /**
     * Asks for GPS with high accuracy, direction and address details. The address is what lets the
     * first fix carry a city for the title.
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setNeedDeviceDirect(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
    }

    /**
     * Resumes the map view and requests the permission again on every return. getLocationInfo then
     * restarts location, but isFirstLoc is not reset, so the map keeps its position.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (addressMap != null) {
            addressMap.onResume();
        }
        initLocationPermission();
    }

    /**
     * Stops the Handler loops, leaves EventBus, and releases the district searches, map view, POI
     * search, geocoder and location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops both a held range step and the district polling, so
        // neither runs after the map is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        for (DistrictSearch districtSearch : mDistrictSearches) {
            districtSearch.destroy();
        }
        if (addressMap != null) {
            addressMap.onDestroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myListener);
            locationClient.stop();
        }
    }

    /**
     * Cities for view mode, passed as an intent extra and read back with getSerializableExtra.
     * Each top-level entry names a city, and its optional list names districts within it.
     */
    public static class SearchModel extends BaseAbsModel {
        List<DistrictSearchModel> models; // 格式长这样子{"name":"","list":[{"name":""}]}

        /**
         * Used at both levels. A top-level entry's name is a city and a nested entry's name is a
         * district; onMapLoaded does not read the list of a nested entry.
         */
        public static class DistrictSearchModel extends BaseAbsModel {
            public DistrictSearchModel(String name) {
                this.name = name;
            }

            String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Null or empty makes onMapLoaded search the whole city instead of single districts.
             */
            List<DistrictSearchModel> list;

            public List<DistrictSearchModel> getList() {
                return list;
            }

            public void setList(List<DistrictSearchModel> list) {
                this.list = list;
            }
        }

        public List<DistrictSearchModel> getModels() {
            return models;
        }

        public void setModels(List<DistrictSearchModel> models) {
            this.models = models;
        }
    }
}
