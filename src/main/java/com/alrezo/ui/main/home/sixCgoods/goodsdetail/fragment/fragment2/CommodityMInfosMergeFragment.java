/*
 * Shows the shop and sale summary of one commodity on a detail screen: price, name, sales count,
 * distance, production standard, monitoring animation, shop badge, certifications, a shop QR code
 * and, for group sales, a list of open groups. The model arrives serialized in the arguments, is
 * read back in onCreate, and is rendered by initView after ButterKnife binds the views in
 * onCreateView. Taps go through click, which either starts activities directly or forwards to the
 * host through the Callbacks passed to setCallbacks. A presenter loads the group list into an
 * adapter and a cached list, and an EventBus login event reuses that cached list; onDestroyView
 * detaches the presenters and unbinds the views.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.GroupsDialogFragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.GroupListAdapter;
import com.alrezo.tornado.adapter.InTheGroupAdapter;
import com.alrezo.tornado.contract.CanTuanListView;
import com.alrezo.tornado.contract.GetSeeWindowsInfoView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.presenter.GetCanTuanListPresenter;
import com.alrezo.tornado.presenter.GetSeeWindowsInfoPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;

/**
 * Fragment that renders one CommodityContentGroupModel. It must be built with newInstance so the
 * model is in the arguments, and it stays registered on the default EventBus from onCreate until
 * onDestroy.
 */
@Deprecated
public class CommodityMInfosMergeFragment extends Fragment {

    private static final String TAG = CommodityMInfosMergeFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the model and onCreate reads it back.
     */
    public static final String COMMODITYCONTENTGROUPMODEL_PARAMS = "COMMODITYCONTENTGROUPMODEL_PARAMS";
    /**
     * The model being shown. onCreate fills it from the arguments and initView replaces it, and
     * every click branch reads merchant and commodity data from it.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;

    /**
     * Sale-mode icons for modes 1 to 3. The loop over sale types in initView only ever makes them
     * visible and never hides them again.
     */
    @BindView(R.id.iview_salenow) ImageView iviewSalenow;
    @BindView(R.id.iview_salepre) ImageView iviewSalepre;
    @BindView(R.id.iview_salegroup) ImageView iviewSalegroup;
    @BindView(R.id.iview_monitor) ImageView iviewMonitor;
    @BindView(R.id.iview_map_icon)
    ImageView iviewMapIcon;
    @BindView(R.id.text_view_distance)
    TextView textViewDistance;
    @BindView(R.id.btn_contact_seller)
    TextView mTextViewContactSeller;
    @BindView(R.id.llayout_auth_grade)
    LinearLayout llayoutAuthGrade;



    @BindView(R.id.txt_commodity_name) TextView txtCommodityName;
    @BindView(R.id.txt_yushouliang) TextView txtYushouliang;
    @BindView(R.id.txt_distance) TextView txtDistance;
    @BindView(R.id.img_shop_logo) ImageView imgShopLogo;
    @BindView(R.id.txt_shop_name) TextView txtShopName;
    @BindView(R.id.txt_score_grade) TextView txtScoreGrade;
    @BindView(R.id.rlayout_shop_infos) LinearLayout rlayoutShopInfos;
    @BindView(R.id.txt_commodity_price) TextView txtCommodityPrice;

    @BindView(R.id.iview_shop_qr) ImageView iviewShopQr;

    @BindView(R.id.linear_layout_more_join_group_info)
    LinearLayout mLinearLayoutMoreJoinGroupInfo;
    @BindView(R.id.text_view_join_group_number)
    TextView mTextViewJoinGroupNumber;

    @BindView(R.id.llayout_group_infos)
    LinearLayout llayoutGroupInfos;
    @BindView(R.id.rcview_group_content)
    RecyclerView mRecyclerViewGroupContent;

    @BindView(R.id.text_view_production_standard)
    TextView mTextViewProductionStandard;
    @BindView(R.id.text_view_tag_production_standard)
    TextView mTextViewTagProductionStandard;
    @BindView(R.id.relative_layout_production_standard)
    RelativeLayout mRelativeLayoutProductionStandard;
    @BindView(R.id.rlayout_address)
    LinearLayout rlayoutAddress;
    /**
     * Last group list returned by the group presenter, cached so that toLoginStatus can push it
     * into the adapter again without a new request.
     */
    private GroupListBean mGroupListBean;

    /**
     * One handler for all listed views. ButterKnife wires these ids when bind runs in
     * onCreateView, so each id must exist in the inflated layout.
     */
    @OnClick({
            R.id.btn_contact_seller,
            R.id.iview_monitor,
            R.id.rlayout_saletype_infos,
            R.id.iview_shop_qr,
            R.id.relative_layout_production_standard,
            R.id.rlayout_address,
            R.id.rlayout_shop_infos,
            R.id.linear_layout_share,})
    void click(View view){
        // Every branch reads the model, so taps that arrive before a model is set are ignored
        // rather than dereferencing null.
        if (mCommodityContentGroupModel != null) {
            switch (view.getId()) {
                case R.id.rlayout_saletype_infos: {
                    // Forwarded to the host. If no callbacks were registered the tap does nothing;
                    // the same holds for the contact, share and production standard branches.
                    if (mCallbacks != null)
                        mCallbacks.onClickSaleTypeInfo();
                }
                break;
                case R.id.iview_shop_qr: {
                    // Opens the QR screen with the same share URL that createChineseQRCode draws,
                    // built from the merchant ID, so the enlarged code matches the thumbnail.
                    Intent intent = QRCodeActivity.newIntent(
                            getActivity(),
                            "https://app.shop.example/share/t.html?s=?param=1-"+mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()+"!param", 2);
                    // Shared-element transitions need API 21. The transition name "qrcodeImage"
                    // must match the one the target screen gives its image, or the animation falls
                    // back to none.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                                iviewShopQr, "qrcodeImage").toBundle();
                        startActivity(intent, bundle);
                    } else {
                        startActivity(intent);
                    }
                }
                break;
                case R.id.btn_contact_seller: {
                    if (mCallbacks != null)
                        mCallbacks.connectionCommodity();
                }
                break;
                case R.id.iview_monitor: {
                    // Picks which monitor room to open. If the commodity has a corresponding
                    // monitor, or failing that a nonzero seeWindowId, that id is used directly.
                    // Only when both are zero does it look up the merchant's window over the
                    // network.
                    if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCorrespondingMonitoring() != 0) {
                        startActivity(MonitorRoomActivity.newIntent(getActivity(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSeeWindowId()));
                    } else {
                        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSeeWindowId() != 0) {
                            startActivity(MonitorRoomActivity.newIntent(getActivity(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSeeWindowId()));
                        } else {
                            // The lookup presenter is created lazily and reused on later taps
                            // until the view is destroyed.
                            if (mGetSeeWindowsInfoPresenter == null)
                                mGetSeeWindowsInfoPresenter = new GetSeeWindowsInfoPresenter(new GetSeeWindowsInfoView() {
                                    @Override
                                    public void onGetSeeWindowsInfoSuccess(DingchuangDetailModel detailModel) {
                                        // Opens the room only when the response carries merchant
                                        // info, using the window key from the response rather than
                                        // the commodity's own id.
                                        if (detailModel.getContent().getMerchantInfo() != null) {
                                            Intent intent = MonitorRoomActivity.newIntent(getActivity(), detailModel.getContent().getSeeWindowKeyID());
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onGetSeeWindowsInfoFail(String error) {
                                        LLog.d(TAG, error);
                                        // On failure the error text is both logged and shown to
                                        // the user, and no screen is opened.
                                        ToastUtil.showToast(error);
                                    }
                                });
                            // 查询相应的监控

                                mGetSeeWindowsInfoPresenter.getGetSeeWindowsInfo(
                                        mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());

                        }
                    }
                }
                break;
                case R.id.linear_layout_share: {
                    if (mCallbacks != null)
                        mCallbacks.onShare();
                }
                break;
                case R.id.rlayout_shop_infos: {
                    // Opens the shop page for the merchant that owns this commodity.
                    ShopDetailsActivity2.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
                }
                break;
               case R.id.relative_layout_production_standard: {
                    if (mCallbacks != null)
                        mCallbacks.onClickProductionStandard();
               }
                break;
                case R.id.rlayout_address:  {
                    // Hands the merchant's coordinates and address to an external map app. The
                    // longitude is passed before the latitude.
                    ThirdMapUtil.openThirdMap(
                            mCommodityContentGroupModel.getContent().getMerchantModel().getLongitude(),
                            mCommodityContentGroupModel.getContent().getMerchantModel().getLatitude(),
                            mCommodityContentGroupModel.getContent().getMerchantModel().getAddress()
                    );
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Adapter for the inline group list. It is created only when a group-sale type with at least
     * one open group is found, so it stays null otherwise; toLoginStatus checks for that.
     */
    private GroupListAdapter groupListAdapter;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment. The data comes
     * from the arguments.
     */
    public CommodityMInfosMergeFragment() {}

    /**
     * Puts the model in the arguments as a Serializable, so it is restored with the fragment after
     * recreation instead of being lost with a constructor field.
     */
    public static CommodityMInfosMergeFragment newInstance(CommodityContentGroupModel mCommodityContentGroupModel) {
        CommodityMInfosMergeFragment fragment = new CommodityMInfosMergeFragment();
        Bundle args = new Bundle();
        args.putSerializable(COMMODITYCONTENTGROUPMODEL_PARAMS, mCommodityContentGroupModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus events here and unregisters in onDestroy; the two calls must stay
        // paired across the same lifecycle span.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(COMMODITYCONTENTGROUPMODEL_PARAMS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_commodity_minfos_merge, container, false);
        // Binding must happen before initView, because initView writes to the bound views. The
        // unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        initView(mCommodityContentGroupModel);
        return v;
    }

    @BindView(R.id.linear_layout_share)
    LinearLayout mLinearLayoutShare;


    @BindView(R.id.iview_saleactivity)
    ImageView mIviewSaleactivity;


    @BindView(R.id.linear_layout_price_name_cat)
    LinearLayout mLinearLayoutPriceNameCat;

    @BindView(R.id.rlayout_more_group)
    RelativeLayout rlayoutMoreGroup;

    @BindView(R.id.rlayout_saletype_infos)
    RelativeLayout rlayoutSaletypeInfos;

    @BindView(R.id.txt_check_more_group)
    TextView txtCheckMoreGroup;

    @BindView(R.id.text_view_tag_sale_mode)
    TextView mTextViewTagSaleMode;

    @BindView(R.id.linear_layout_sale_volume)
    LinearLayout mLinearLayoutSaleVolume;

    @BindView(R.id.image_view_production_standard)
    ImageView mImageViewProductionStandard;

    /**
     * Public so a host can render a new model into the already created views. It must only run
     * while the views are bound. A null model leaves the views untouched.
     */
    public void initView(CommodityContentGroupModel Model) {
        this.mCommodityContentGroupModel = Model;
        if (mCommodityContentGroupModel != null) {
            List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean> saleTypeList = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList();
            // Example: a minimum price of 12.5 gives "¥12.5起", six characters long. The currency
            // sign (0..1) is drawn at 0.8 size, "12.5" (1..5) at 1.2 and the final character
            // (5..6) at 0.7.
            String price = "¥" + mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinPrice() + "起";
            //初始化内容及属性
            SpannableString spannableString = new SpannableString(price);
            RelativeSizeSpan sizeSpan01 = new RelativeSizeSpan(0.8f);
            RelativeSizeSpan sizeSpan02 = new RelativeSizeSpan(1.2f);
            RelativeSizeSpan sizeSpan03 = new RelativeSizeSpan(0.7f);
            //设置字体大小
            spannableString.setSpan(sizeSpan01, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan02, 1, price.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan03, price.length() - 1, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //内容显示
            txtCommodityPrice.setText(spannableString);

            txtCommodityName.setText(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName());
            txtYushouliang.setText("" + mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSalesVolume());

            // A distance is shown only when the stored location has exactly two parts around a
            // dash. Otherwise the text changes and the map icon and distance label are hidden.
            String location = PreferenceUtils.getDynamicLocation(getContext());
            if (location.contains("-") && location.split("-").length == 2) {
                // The server distance is divided by 1000 before formatting, so a value of 2350
                // becomes 2.35 followed by the kilometre unit.
                txtDistance.setText(
                        StringUtils.doubleToString(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getDistance() / 1000d) +
                                "公里");
            } else {
                txtDistance.setText("在地图上查看商家");
                iviewMapIcon.setVisibility(View.GONE);
                textViewDistance.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan())) {
                // The production standard arrives as HTML. Jsoup's text() keeps only the visible
                // text, so "<p>a <b>b</b></p>" is shown as "a b". When the field is empty the
                // layout's default text stays.
                org.jsoup.nodes.Document document = Jsoup.parse(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan());
                mTextViewProductionStandard.setText(document.text());
            }

            // 设置animation
            if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveLive() == 1 &&
                    mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveMonitoring() == 1) {
                iviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation);
            } else {
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveMonitoring() == 1 && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveLive() != 1) {
                    iviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noliving);
                } else {
                    if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveMonitoring() != 1 && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveLive() != 1) {
                        iviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noall);
                    }
                }
            }
            // The chosen background is cast to AnimationDrawable and looped forever. Any
            // background reaching this line, including the layout's, has to be an animation-list
            // drawable.
            AnimationDrawable animation = (AnimationDrawable) iviewMonitor.getBackground();
            animation.setOneShot(false);
            animation.start();

            Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getMerchantModel().getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.shop_icon_blue)).into(imgShopLogo);
            // Draws the share QR thumbnail off the main thread. The URL must stay the same as the
            // one the QR click opens.
            createChineseQRCode("https://app.shop.example/share/t.html?s=?param=1-"+mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID()+"!param");
            // The two characters before the space hold places in the text that an ImageSpan then
            // covers with a shop-type badge. The badge is twice the text size wide and one text
            // size high, aligned to the bottom.
            SpannableString shopSpannableString = new SpannableString("占位 " + mCommodityContentGroupModel.getContent().getMerchantModel().getShopName());
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getShopType().equals("ziYing")) {
                Drawable drawable = getResources().getDrawable(R.drawable.self_surport_bg);
                drawable.setBounds(0, 0, (int) (txtShopName.getTextSize() * 2), (int) txtShopName.getTextSize());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                shopSpannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtShopName.setText(shopSpannableString);
            } else {
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getShopType().equals("yaoYue")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.yao_yue_bg);
                    drawable.setBounds(0, 0, (int) (txtShopName.getTextSize() * 2), (int) txtShopName.getTextSize());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    shopSpannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtShopName.setText(shopSpannableString);
                } else {
                    // Other shop types show the bare shop name with no badge.
                    txtShopName.setText(mCommodityContentGroupModel.getContent().getMerchantModel().getShopName());
                }
            }
            txtScoreGrade.setText(mCommodityContentGroupModel.getContent().getMerchantModel().getJiFenLevel() + "");
            // authList is a string, and each check is a substring match with String.contains. For
            // example "1,3" shows the badges tied to 1 and 3. An empty string leaves the
            // certification row in its layout state.
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().length() > 0) {
                // Old badges are cleared first, so calling initView again does not stack a second
                // certification row.
                llayoutAuthGrade.removeAllViews();
                llayoutAuthGrade.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);

                llayoutAuthGrade.addView(view);

                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("1"))
                    view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("2"))
                    view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("3"))
                    view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("4"))
                    view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("5"))
                    view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("6"))
                    view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("7"))
                    view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
                // "8" turns on the first six badges together. It does not turn on the one tied to
                // "7".
                if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("8")) {
                    view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
            }

            // Each sale type turns on its own icon. Type 3 also builds the group section, and type
            // 4 shows the activity icon. The saleTypeList is iterated without a null check, so the
            // model must carry a list, even an empty one.
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : saleTypeList) {
                if (bean.getSaleType() == 1) iviewSalenow.setVisibility(View.VISIBLE);
                if (bean.getSaleType() == 2) iviewSalepre.setVisibility(View.VISIBLE);
                if (bean.getSaleType() == 3) {
                    iviewSalegroup.setVisibility(View.VISIBLE);

                    // Kept so initGroupDate can fetch the group list again for the same goods ID
                    // later.
                    mGroupSaleTypeBean = bean;
                    // 1 , 初始化参团个数
                    if (bean.getGroupBuyNum() > 0) {
                        mTextViewJoinGroupNumber.setText(bean.getGroupBuyNum() + "人正在拼团");
                        llayoutGroupInfos.setVisibility(View.VISIBLE);
                        // 1 , 更多按钮
                        if (bean.getGroupBuyNum() > 2) {
                            // 大于2显示更多按钮
                            mLinearLayoutMoreJoinGroupInfo.setVisibility(View.VISIBLE);
                        } else {
                            mLinearLayoutMoreJoinGroupInfo.setVisibility(View.GONE);
                        }
                        // 2 , 初始化内容列表
                        groupListAdapter = new GroupListAdapter(null, false);
                        groupListAdapter.setGroupItemClickLisenter(new GroupListAdapter.GroupItemClickLisenter() {
                            @Override
                            public void onGroupListItemClick(GroupListBean.Content item) {
                                if (mCallbacks != null) {
                                    mCallbacks.joinGroup(item);
                                }
                            }

                            @Override
                            public void onJoinItemClick(GroupListBean.Content item) {
                                mCallbacks.shareGroup(item);
                            }
                        });
                        // A new presenter is made on each initView that reaches this point.
                        // onDestroyView detaches whichever one was made last.
                        mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
                            @Override
                            public void getCanTuanListSuccess(final GroupListBean groupListBean) {
                                // The list is cached here so a login event can rebind the rows.
                                // The "more" listener is only attached after data arrives, so
                                // tapping it earlier does nothing.
                                CommodityMInfosMergeFragment.this.mGroupListBean = groupListBean;
                                groupListAdapter.setNewData(groupListBean.content);
                                // 拼团更多按钮
                                mLinearLayoutMoreJoinGroupInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        InTheGroupAdapter mInTheGroupAdapter = new InTheGroupAdapter(groupListBean.getContent());
                                        mInTheGroupAdapter.setClickListener(new InTheGroupAdapter.ClickListener() {
                                            @Override
                                            public void clickJoin(int position, String mPateItem) {
                                                if (mCallbacks != null) {
                                                    mCallbacks.joinGroup(groupListBean.getContent().get(position));
                                                }
                                            }

                                            @Override
                                            public void clickShare(int position) {
                                                if (mCallbacks != null) {
                                                    mCallbacks.shareGroup(groupListBean.getContent().get(position));
                                                }
                                            }
                                        });
                                        // The dialog gets the same list. Each of its actions
                                        // dismisses the dialog first and then forwards to the
                                        // host, but only when callbacks are set.
                                        GroupsDialogFragment mGroupsDialogFragment = GroupsDialogFragment.newInstance(groupListBean);
                                        mGroupsDialogFragment.setCallbacks(new GroupsDialogFragment.Callbacks() {
                                            @Override
                                            public void joinGroup(GroupListBean.Content content) {
                                                if (mCallbacks != null) {
                                                    mGroupsDialogFragment.dismiss();
                                                    mCallbacks.joinGroup(content);
                                                }
                                            }

                                            @Override
                                            public void shareGroup(GroupListBean.Content content) {
                                                if (mCallbacks != null) {
                                                    mGroupsDialogFragment.dismiss();
                                                    mCallbacks.shareGroup(content);
                                                }
                                            }
                                        });
                                        // The dialog cannot be dismissed with back or an outside
                                        // tap, so it closes only through its own actions. It is
                                        // hosted by the child fragment manager and lives with this
                                        // fragment.
                                        mGroupsDialogFragment.setCancelable(false);
                                        mGroupsDialogFragment.show(getChildFragmentManager(), "mGroupsDialogFragment");
                                    }
                                });
                            }

                            @Override
                            public void getCanTuanListError(String error) {
                                LLog.d(TAG, error);
                                ToastUtil.showToast(error);
                                // A failed load hides the group section entirely instead of
                                // showing an empty list.
                                llayoutGroupInfos.setVisibility(View.GONE);
                            }
                        });


                        mRecyclerViewGroupContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        mRecyclerViewGroupContent.setAdapter(groupListAdapter);
                        // 3 , 获取数据
                        mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID(), 0);
                    } else {
                        llayoutGroupInfos.setVisibility(View.GONE);
                    }
                }
                if (bean.getSaleType() == 4) mIviewSaleactivity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread, since it touches the adapter. On a "LOGIN_STATUS" message it pushes
     * the cached list into the adapter again so rows redraw for the new login state. It does
     * nothing until both the adapter and a loaded list exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("LOGIN_STATUS") && groupListAdapter != null && mGroupListBean != null) {
            groupListAdapter.setNewData(mGroupListBean.content);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String qrContent) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return CodeUtils.createImage(qrContent, 400, 400, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The view field can already be cleared by unbind if the view is destroyed before
                // the task finishes, so both the bitmap and the view are checked.
                if (bitmap != null)
                    if (iviewShopQr != null)
                        iviewShopQr.setImageBitmap(bitmap);
            }
        }.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The monitor lookup presenter is detached and set to null, so the next tap after the view
        // is recreated makes a fresh one.
        if (mGetSeeWindowsInfoPresenter != null) {
            mGetSeeWindowsInfoPresenter.detachPresenter();
            mGetSeeWindowsInfoPresenter = null;
        }
        if (mGetCanTuanListPresenter != null)
            mGetCanTuanListPresenter.detachPresenter();;
        // Unbind runs last, after the presenters are detached, and clears the bound view fields.
        unbinder.unbind();
    }

    private Unbinder unbinder;
    private GetSeeWindowsInfoPresenter mGetSeeWindowsInfoPresenter;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGroupSaleTypeBean;
    private GetCanTuanListPresenter mGetCanTuanListPresenter;

    /**
     * Implemented by the host to handle actions this fragment does not perform itself: joining or
     * sharing a group, contacting the seller, opening sale type info, sharing and showing the
     * production standard.
     */
    public interface Callbacks {

        void joinGroup(GroupListBean.Content item);

        void shareGroup(GroupListBean.Content content);

        void connectionCommodity();

        void onClickSaleTypeInfo();

        void onShare();

        void onClickProductionStandard();
    }

    /**
     * Optional host listener set through setCallbacks. It may be null.
     */
    private Callbacks mCallbacks;

    /**
     * Reloads the group list for the goods ID kept from the last group-sale bean. It does nothing
     * unless initView has created the group presenter, which needs a type 3 sale with at least one
     * open group.
     */
    public void initGroupDate() {
        if (mGetCanTuanListPresenter != null)
            mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID(), 0);
    }

    /**
     * Can be called at any time. Later taps and group actions go to the new listener.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }
}
