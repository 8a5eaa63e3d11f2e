/*
 * Screen where a merchant creates a listing or, when started in edit mode, loads an existing one
 * through the goods-detail presenter and fills the form from the reply. Two image grids (goods
 * photos, up to five, and policy photos, up to three) each end with an "img" placeholder tile.
 * Tapping that tile opens the picker, each pick is uploaded through the upload presenter, and the
 * returned URLs replace the placeholder. Categories, region, custom types and rich-text sections
 * arrive later as EventBus string messages parsed in onEvent. Pressing release runs judgeEmpty,
 * which calls initCommit only when every required field passed; initCommit flattens the form into
 * query parameters for goods/addGoods.do.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.adapter.ReleaseCommodityImageAdapter;
import com.alrezo.contract.GoodsDetail2View;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsContentGoodsModel;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetGoodsDetail2Presenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.commom.ChoiceAddressActivity;
import com.alrezo.ui.main.mine.seller.informationManager.EditDetailsActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.IsTextViewEmptyUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceTypePopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布商品
 */
@Deprecated
public class ReleaseCommodityActivity extends AppCompatActivity implements View.OnClickListener, GoodsDetail2View, UpLoadFileView {

    /**
     * Intent extra key for the goods id to edit; onCreate reads it with a default of 0 and
     * initCommit always sends it as "goodsID".
     */
    public static final String GOODSID_KEY = "GOODSID_KEY";
    /**
     * Intent extra key for the mode flag; onCreate compares its value with isChangeGoodsInfo to
     * decide whether to fetch existing goods details.
     */
    public static final String CHANGEGOODS_KEY = "CHANGEGOODS_KEY";
    /**
     * Value of the CHANGEGOODS_KEY extra that switches the screen into edit mode; any other value,
     * including the missing-extra default 0, means a new listing.
     */
    public static final int isChangeGoodsInfo = 1;//发布或修改商品，0为发布，1位修改，修改需要掉商品详情接口

    /**
     * Request code used when replacing one existing image (single); onActivityResult uses it to
     * drop the tapped image at pos before uploading the new pick.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Request code used when the placeholder tile opens the multi-image picker.
     */
    private static final int REQUEST_CODES = 1;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    private TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    private LinearLayout buyAct, buyNow, buyPre, buyGroup;

    private TextView release, buyNowType1, buyNowType2, buyPreType1, buyPreType2, groupType1, groupType2, actType1, actType2, customType1, customType2;

    private EditText cmdName, buyPrePrice, buyPreUnit,buyPreSpe, buyPreStoken, buyPreMoney, buyPreNum, groupPrice, groupUnit,groupSpe, groupStoken, groupPeopleNum,
            actPrice, actActPrice, actStoken,actUnit,actSpe;
    private TextView buyNowPrice,buyNowUnit,buyNowSpe, buyNowStoken;

    private String cityCode;
    private String provinceCode;

    private LinearLayout buyNowLayout, buyPreLayout, groupLayout, actLayout;
    private ReleaseCommodityImageAdapter commodityAdapter, baoDanAdapter;
    /**
     * Selected sale mode, 1 to 4 as described here; it picks which form block judgeEmpty
     * validates, which fields initCommit sends and which type labels onEvent updates.
     */
    private int sType = 1;//商品售卖类型：1-直接购买，2-预售预付款，3-拼团价，4-活动价
    private ImageView buyNowImg, buyPreImg, buyGroupImg, buyActImg;

    /**
     * Category ids filled either by onEvent messages or by getGoodsDetailSuccess; initCommit sends
     * them as typeID, typeID2, MTypeID and MTypeID2.
     */
    private String parentID, childID, cusID1, cusID2,cusName1,cusName2;

    private ChoiceTypePopup mChioce;
    /**
     * Region code set by an onEvent region message (level 3) or from loaded goods details; sent as
     * "area".
     */
    private String areaCode;
    private String provinceStr,cityStr,areaStr;
    private String addressStr;

    /**
     * Year-month-day picker built in initView; its selection is written into buyPreDate, the
     * delivery date of the pre-sale mode.
     */
    TimePickerView pvTime;
    private TextView buyPreDate;

    @BindView(R.id.rcview_commodity)
    RecyclerView rcviewCommodity;
    @BindView(R.id.rcview_baodan)
    RecyclerView rcviewBaodan;
    /**
     * Model behind the goods image grid: uploaded image URLs followed, while below five images, by
     * the literal "img" placeholder that the adapter shows as the add tile.
     */
    private List<String> commoditImgsList;
    /**
     * Same layout as commoditImgsList for the policy image grid, with a limit of three images.
     */
    private List<String> baoDanImgsList;
    /**
     * Coordinates sent with the listing; initView takes them from the logged-in user and
     * getGoodsDetailSuccess overwrites them with the stored goods location.
     */
    private String laiStr, longStr;
    /**
     * Index of the image tile tapped for replacement; onActivityResult removes that entry when the
     * single picker returns.
     */
    private int pos;

    @BindView(R.id.local_address_layout)
    LinearLayout localAddress;
    @BindView(R.id.address_details)
    EditText addressDetails;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.act_rules_layout)
    LinearLayout act_rules_layout;
    @BindView(R.id.policy_num)
    EditText policyNum;
    @BindView(R.id.tag1)
    TextView descriptionTag;
    @BindView(R.id.tag2)
    TextView shengChanGuiFanTag;
    @BindView(R.id.tag3)
    TextView xianShouGuiZeTag;
    /**
     * Rich-text bodies for the three detail sections; onEvent fills them from EditDetailsActivity
     * results and initCommit sends them as description, shengChanGuiFan and xianShouGuiZe.
     */
    private String descriptionStr = "", shengChanGuiFanStr = "", xianShouGuiZeStr = "";
    /**
     * Scratch list used by onActivityResult to hold the trimmed head of a picked path list while
     * the original is cleared and refilled.
     */
    private List<String> tList = new ArrayList();

    private GetGoodsDetail2Presenter getGoodsDetail2Presenter;
    private CommodityDetailsModel commodityDetailsModel;
    private int goodsID;
    private UpLoadFilePresenter upLoadFilePresenter;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Collects the validation results of judgeEmpty; its isContinue flag is reset before each
     * check round and read once at the end.
     */
    private IsTextViewEmptyUtil textViewEmptyUtil = new IsTextViewEmptyUtil();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView already touches bound views
        // such as titleRight and both RecyclerViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodity);
        ButterKnife.bind(this);
        //上传商品
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        // Reads the stored merchant id only to log it.
        Log.e("qqq", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) + "：：：：商家ID");
        // Registered before any picker or sub-screen can be opened so that onEvent receives their
        // replies; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // Created after initView but before the edit-mode branch below, which shows it while the
        // detail request runs; getGoodsDetailSuccess or getGoodsDetailFail close it.
        myLoadingDialog = new MyLoadingDialog(this);
        goodsID = getIntent().getIntExtra(GOODSID_KEY,0);
        // Edit mode: fetch the stored goods so getGoodsDetailSuccess can fill every field; in
        // create mode the form starts empty with goodsID 0.
        if(getIntent().getIntExtra(CHANGEGOODS_KEY,0) == isChangeGoodsInfo){
            getGoodsDetail2Presenter = new GetGoodsDetail2Presenter(this);
            getGoodsDetail2Presenter.getGoodsDetail2(LauncherActivity.userBean.content.userID ,LauncherActivity.userBean.content.merchantID,goodsID);
            //打开进度条
            myLoadingDialog.showDialog();
        }
        LLog.d("getIntentData","goodsID:" + goodsID + "\n" + "isChangeGoodsInfo:" + getIntent().getIntExtra(CHANGEGOODS_KEY,0));
    }

    /**
     * 活动规则
     */
    @OnClick(R.id.act_rules_layout)
    public void actRules(){
        // Opens the detail editor with the current activity-rules text and section code 3; the
        // edited text comes back through onEvent as an "ImgAndWord" message with section "3".
        EditDetailsActivity.intentThere(this, xianShouGuiZeStr, 3);
    }


    /**
     * 本地地址
     */
    @OnClick(R.id.local_address_layout)
    public void localAddress() {
        // Opens the region picker with type 1; the chosen province, city and area come back
        // through onEvent as messages ending in "sxmdsess".
        Intent intent = new Intent(this,
                ChoiceAddressActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Opens the picker for one image to replace the tile at pos; the result returns to
     * onActivityResult with REQUEST_CODE.
     */
    public void single() {
        SelectImageUtil.singleSelect(this, REQUEST_CODE);
    }

    /**
     * Opens the picker allowing up to nine images; onActivityResult trims the pick to the free
     * slots of the active grid before uploading.
     */
    public void multiselect() {
        SelectImageUtil.multiSelect(this, 9, REQUEST_CODES);
    }

    private List<String> commoditImgs_PathList = new ArrayList<>();
    private List<String> baoDanImgs_PathList = new ArrayList<>();

    /**
     * Comma-joined goods image URLs built by initCommit, and also filled from loaded details in
     * edit mode.
     */
    String commodityImgStr;
    String policyImgStr = "";

    /**
     * Which grid the current pick and upload belong to: 1 for goods images, 2 for policy images.
     * clickItem sets it before the picker opens, and both onActivityResult and upLoadFileSuccess
     * read it, so only one pick-and-upload round can be handled at a time.
     */
    private int isUpLoadCommodity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data change nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (isUpLoadCommodity == 1) {
                // The picker returns file paths under "result"; these local paths are uploaded,
                // and only the returned URLs enter the grid in upLoadFileSuccess.
                List<String> pathes = data.getStringArrayListExtra("result");
                commoditImgs_PathList.clear();
                commoditImgs_PathList.addAll(pathes);
                // For a replacement pick the old image at pos is removed now; the uploaded
                // replacement is appended at the end later, so its position in the grid changes.
                if (requestCode == REQUEST_CODE) {
                    commoditImgsList.remove(pos);
                }
                // The size minus one is the image count without the placeholder. Example: three
                // entries (two images plus "img") and six picked paths give 2 + 6 = 8 > 5, so
                // lastIndex = 5 - 3 + 1 = 3 and only the first three paths are kept, filling the
                // grid to five.
                if ((commoditImgsList.size() - 1 + commoditImgs_PathList.size()) > 5) {
                    tList.clear();
                    int lastIndex = 5 - commoditImgsList.size() + 1;
                    LLog.d("chulishuju", "lastIndex:" + lastIndex + "\n" + "size:" + commoditImgs_PathList.size());
                    tList.addAll(commoditImgs_PathList.subList(0, lastIndex));
                    commoditImgs_PathList.clear();
                    commoditImgs_PathList.addAll(tList);
                }
                upLoadFilePresenter.upLoadMultiFile(commoditImgs_PathList);
                myLoadingDialog.showDialog();
            } else if (isUpLoadCommodity == 2) {
                List<String> pathes = data.getStringArrayListExtra("result");
                baoDanImgs_PathList.clear();
                baoDanImgs_PathList.addAll(pathes);
                if (requestCode == REQUEST_CODE) {
                    baoDanImgsList.remove(pos);
                }
                // Same trimming as for the goods grid but with a limit of three: two entries (one
                // image plus "img") and four picks give 1 + 4 = 5 > 3, lastIndex = 3 - 2 + 1 = 2,
                // leaving three images.
                if ((baoDanImgsList.size() - 1 + baoDanImgs_PathList.size()) > 3) {
                    tList.clear();
                    int lastIndex = 3 - baoDanImgsList.size() + 1;
                    tList.addAll(baoDanImgs_PathList.subList(0, lastIndex));
                    baoDanImgs_PathList.clear();
                    baoDanImgs_PathList.addAll(tList);
                }
                upLoadFilePresenter.upLoadMultiFile(baoDanImgs_PathList);
                myLoadingDialog.showDialog();
            }
        }
    }

    private void initView() {
        // Reads location straight from the logged-in user bean, so LauncherActivity.userBean must
        // already be set when this screen opens.
        longStr = LauncherActivity.userBean.content.longitude;
        laiStr = LauncherActivity.userBean.content.latitude;

        //日期选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                buyPreDate.setText(DateUtils.getTime(date));
            }
        });

        // Both grids start with a lone placeholder so the add tile is the first thing shown.
        commoditImgsList = new ArrayList<>();
        baoDanImgsList = new ArrayList<>();
        baoDanImgsList.add("img");
        commoditImgsList.add("img");

        // The title bar's right slot is hidden.
        titleRight.setVisibility(View.INVISIBLE);

        commodityAdapter = new ReleaseCommodityImageAdapter();
        rcviewCommodity.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewCommodity.setAdapter(commodityAdapter);
        commodityAdapter.notifyDataChange(commoditImgsList);
        // Tile listener for the goods grid; it handles both the delete badge and a tap on a tile.
        commodityAdapter.setImageAdapterDeleteClickLisenter(new ReleaseCommodityImageAdapter.ImageAdapterDeleteClickLisenter() {
            @Override
            public void clickDelete(int position) {
                LLog.d("shanchuweizhi", "" + position);
                // After removal, the add tile is restored when the last entry is now an image.
                // Example: a full grid of five images has no placeholder; deleting one leaves four
                // images and the trailing "img" is appended again.
                commoditImgsList.remove(position);
                if (!commoditImgsList.get(commoditImgsList.size() - 1).equals("img")) {
                    commoditImgsList.add("img");
                }
                commodityAdapter.notifyDataChange(commoditImgsList);
            }

            @Override
            public void clickItem(int position) {
                // Must be set before the picker starts, because onActivityResult and
                // upLoadFileSuccess route the result by this flag.
                isUpLoadCommodity = 1;
                // The placeholder tile adds images; any other tile is replaced by a single new
                // pick.
                if (commoditImgsList.get(position).equals("img")) {
                    multiselect();
                } else {
                    pos = position;
                    single();
                }

            }
        });

        baoDanAdapter = new ReleaseCommodityImageAdapter();
        rcviewBaodan.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewBaodan.setAdapter(baoDanAdapter);
        baoDanAdapter.notifyDataChange(baoDanImgsList);

        // Tile listener for the policy grid, same rules as the goods grid with flag value 2.
        baoDanAdapter.setImageAdapterDeleteClickLisenter(new ReleaseCommodityImageAdapter.ImageAdapterDeleteClickLisenter() {
            @Override
            public void clickDelete(int position) {
                baoDanImgsList.remove(position);
                // Restores the add tile once the policy grid is no longer full, for example going
                // from three images down to two.
                if (!baoDanImgsList.get(baoDanImgsList.size() - 1).equals("img")) {
                    baoDanImgsList.add("img");
                }
                baoDanAdapter.notifyDataChange(baoDanImgsList);

            }

            @Override
            public void clickItem(int position) {
                isUpLoadCommodity = 2;
                if (baoDanImgsList.get(position).equals("img")) {
                    multiselect();
                } else {
                    pos = position;
                    single();
                }
            }
        });
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText(getResources().getString(R.string.release_shop));


        buyAct = (LinearLayout) findViewById(R.id.buy_act);
        buyActImg = (ImageView) findViewById(R.id.buy_act_img);
        buyNow = (LinearLayout) findViewById(R.id.buy_now);
        buyNowImg = (ImageView) findViewById(R.id.buy_now_img);
        buyPre = (LinearLayout) findViewById(R.id.buy_pre);
        buyPreImg = (ImageView) findViewById(R.id.buy_pre_img);
        buyGroup = (LinearLayout) findViewById(R.id.buy_group);
        buyGroupImg = (ImageView) findViewById(R.id.buy_group_img);


        release = (TextView) findViewById(R.id.release);
        cmdName = (EditText) findViewById(R.id.cmd_name);

        buyNowType1 = (TextView) findViewById(R.id.buy_now_type1);
        buyNowType2 = (TextView) findViewById(R.id.buy_now_type2);
        buyPreType1 = (TextView) findViewById(R.id.buy_pre_type1);
        buyPreType2 = (TextView) findViewById(R.id.buy_pre_type2);
        groupType1 = (TextView) findViewById(R.id.group_type1);
        groupType2 = (TextView) findViewById(R.id.group_type2);
        actType1 = (TextView) findViewById(R.id.act_type1);
        actType2 = (TextView) findViewById(R.id.act_type2);
        customType1 = (TextView) findViewById(R.id.custom_type1);
        customType2 = (TextView) findViewById(R.id.custom_type2);

        buyNowLayout = (LinearLayout) findViewById(R.id.buy_now_layout);
        buyNowPrice = (TextView) findViewById(R.id.buy_now_price);
        buyNowUnit = (TextView) findViewById(R.id.buy_now_unit);
        buyNowSpe = (TextView) findViewById(R.id.buy_now_specifacation);
        buyNowStoken = (TextView) findViewById(R.id.buy_now_stoken);

        buyPreLayout = (LinearLayout) findViewById(R.id.buy_pre_layout);
        buyPrePrice = (EditText) findViewById(R.id.buy_pre_price);
        buyPreUnit = (EditText) findViewById(R.id.buy_pre_unit);
        buyPreSpe = (EditText) findViewById(R.id.buy_pre_specification);
        buyPreStoken = (EditText) findViewById(R.id.buy_pre_stoken);
        buyPreDate = (TextView) findViewById(R.id.buy_pre_date);
        buyPreNum = (EditText) findViewById(R.id.etxt_pre_minbuy_num);
        buyPreMoney = (EditText) findViewById(R.id.buy_pre_money);

        groupLayout = (LinearLayout) findViewById(R.id.group_layout);
        groupPrice = (EditText) findViewById(R.id.group_price);
        groupUnit = (EditText) findViewById(R.id.group_unit);
        groupSpe = (EditText) findViewById(R.id.group_specification);
        groupStoken = (EditText) findViewById(R.id.group_stoken);
        groupPeopleNum = (EditText) findViewById(R.id.edit_text_group_people_num);

        actLayout = (LinearLayout) findViewById(R.id.act_layout);
        actPrice = (EditText) findViewById(R.id.act_price);
        actActPrice = (EditText) findViewById(R.id.act_act_price);
        actStoken = (EditText) findViewById(R.id.act_stoken);
        actUnit = (EditText) findViewById(R.id.act_unit);
        actSpe = (EditText) findViewById(R.id.act_specification);



        findViewById(R.id.commodity_detailes_layout).setOnClickListener(this);
        buyGroup.setOnClickListener(this);
        buyPre.setOnClickListener(this);
        buyAct.setOnClickListener(this);
        buyNow.setOnClickListener(this);
        release.setOnClickListener(this);

        buyNowType1.setOnClickListener(this);
        buyNowType2.setOnClickListener(this);
        buyPreType1.setOnClickListener(this);
        buyPreType2.setOnClickListener(this);
        groupType1.setOnClickListener(this);
        groupType2.setOnClickListener(this);
        actType1.setOnClickListener(this);
        actType2.setOnClickListener(this);

        customType1.setOnClickListener(this);
        customType2.setOnClickListener(this);

        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.production_spe_layout).setOnClickListener(this);
        // The delivery date field opens the date picker instead of the keyboard.
        buyPreDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Single click dispatcher registered by initView for most clickable views on the form.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.commodity_detailes_layout://商品详情
                // Opens the detail editor for section 1 with the current text; the result returns
                // through onEvent.
                EditDetailsActivity.intentThere(this, descriptionStr, 1);
                break;

            case R.id.production_spe_layout://生产规范
                EditDetailsActivity.intentThere(this, shengChanGuiFanStr, 2);
                break;

            // Each sale-mode row sets sType and shows only its own form block; values typed into
            // the other blocks stay but are neither validated nor sent.
            case R.id.buy_now:
                sType = 1;
                initSaleTypeView(buyNowLayout, buyNowImg);
                break;

            case R.id.buy_pre:
                sType = 2;
                initSaleTypeView(buyPreLayout, buyPreImg);
                break;
            case R.id.buy_group:
                sType = 3;
                initSaleTypeView(groupLayout, buyGroupImg);
                break;
            case R.id.buy_act:
                sType = 4;
                initSaleTypeView(actLayout, buyActImg);
                break;
            case R.id.release:
                // Release runs validation first; the request is only sent from inside judgeEmpty
                // when all checks pass.
                judgeEmpty();
                break;

            case R.id.custom_type1:
            case R.id.custom_type2:

                break;
        }
    }




    /**
     * 初始化售卖类型布局
     */
    private void initSaleTypeView(LinearLayout relativeLayout, ImageView relativeImageView) {
        // Every radio image and form block is reset before the chosen pair is switched on, so
        // exactly one sale mode appears selected.
        buyNowImg.setBackgroundResource(R.drawable.selecte_un);
        buyPreImg.setBackgroundResource(R.drawable.selecte_un);
        buyGroupImg.setBackgroundResource(R.drawable.selecte_un);
        buyActImg.setBackgroundResource(R.drawable.selecte_un);

        buyNowLayout.setVisibility(View.GONE);
        buyPreLayout.setVisibility(View.GONE);
        groupLayout.setVisibility(View.GONE);
        actLayout.setVisibility(View.GONE);

        relativeLayout.setVisibility(View.VISIBLE);
        relativeImageView.setBackgroundResource(R.drawable.selecte);
    }

    private void judgeEmpty() {
        // Each check below may clear isContinue; resetting it first keeps a failure from an
        // earlier press from blocking a corrected form.
        textViewEmptyUtil.isContinue = true;//每次提交前重置为true
        textViewEmptyUtil.editTextEmpty(cmdName, "商品名称不能为空");
        textViewEmptyUtil.isListEmpty(commoditImgsList, "请添加商品图片");
        // Only the fields of the current sale mode are checked, matching the fields initCommit
        // sends for that mode.
        if (sType == 1) {
            textViewEmptyUtil.textViewEmpty(buyNowType1, "请选择商品分类");
            textViewEmptyUtil.textViewEmpty(buyNowType2, "请选择子分类");
            textViewEmptyUtil.textViewEmpty(buyNowPrice, "请输入商品价格");
            textViewEmptyUtil.textViewEmpty(buyNowUnit, "请输入商品单位");
            textViewEmptyUtil.textViewEmpty(buyNowStoken, "请输入商品库存");
        } else if (sType == 2) {
            textViewEmptyUtil.textViewEmpty(buyPreType1, "请输入商品可预订数量");
            textViewEmptyUtil.textViewEmpty(buyPreType2, "请选择子分类");
            textViewEmptyUtil.textViewEmpty(buyPrePrice, "请输入商品价格");
            textViewEmptyUtil.textViewEmpty(buyPreUnit, "请输入商品单位");
            textViewEmptyUtil.textViewEmpty(buyPreStoken, "请输入商品可预订数量");
            textViewEmptyUtil.textViewEmpty(buyPreDate, "请输入交期时间");
            textViewEmptyUtil.textViewEmpty(buyPreMoney, "请输入预售预付款比例");
            textViewEmptyUtil.textViewEmpty(buyPreNum, "请输入最低起订量");
            // The prepayment ratio is parsed as a whole number; a value above 100 triggers this
            // toast.
            if (!TextUtils.isEmpty(buyPreMoney.getText().toString())
                    && Integer.parseInt(buyPreMoney.getText().toString()) > 100) {
                ToastUtil.showToast("预付款设置0-100之间");
            }

        } else if (sType == 3) {
            textViewEmptyUtil.textViewEmpty(groupType1, "请选择商品分类");
            textViewEmptyUtil.textViewEmpty(groupType2, "请选择子分类");
            textViewEmptyUtil.textViewEmpty(groupPrice, "请输入商品价格");
            textViewEmptyUtil.textViewEmpty(groupUnit, "请输入商品单位");
            textViewEmptyUtil.textViewEmpty(groupStoken, "请输入商品库存");
            textViewEmptyUtil.textViewEmpty(groupPeopleNum, "请输入拼团人数");
        } else if (sType == 4) {
            textViewEmptyUtil.textViewEmpty(actType1, "请选择商品分类");
            textViewEmptyUtil.textViewEmpty(actType2, "请选择子分类");
            textViewEmptyUtil.textViewEmpty(actPrice, "请输入商品价格");
            textViewEmptyUtil.textViewEmpty(actActPrice, "请输入活动价格");
            textViewEmptyUtil.textViewEmpty(actStoken, "请输入商品库存");
            textViewEmptyUtil.textViewEmpty(actUnit, "请填写单位");
        }
        // Checks shared by all sale modes: custom categories, the three detail sections (their
        // labels read "已设置" once set) and the address.
        textViewEmptyUtil.textViewEmpty(customType1, "请添加商品自定义分类");
        textViewEmptyUtil.textViewEmpty(customType2, "请添加商品自定义子分类");

        textViewEmptyUtil.textViewEmpty(descriptionTag, "请输入商品详情");
        textViewEmptyUtil.textViewEmpty(shengChanGuiFanTag, "请输入生产规范");
        textViewEmptyUtil.textViewEmpty(xianShouGuiZeTag, "请输入活动规则");

        textViewEmptyUtil.editTextEmpty(addressDetails, "请输入详细地址");
        textViewEmptyUtil.textViewEmpty(address,"请选择省市区");
        // The request is sent only when no check above reported an empty field.
        if (textViewEmptyUtil.isContinue) {
            initCommit();
        }
        LLog.d("isContinue", " " + textViewEmptyUtil.isContinue);
    }

    /**
     * 提交
     */
    private void initCommit() {
        Map<String, String> map = new HashMap<>();
        commodityImgStr = "";
        // The trailing placeholder is removed from the grid list itself before joining, so only
        // URLs are sent.
        if (commoditImgsList.get(commoditImgsList.size() - 1).equals("img")) {
            commoditImgsList.remove(commoditImgsList.size() - 1);
        }
        // Each URL is put in front of the string built so far, so the order is reversed. Example:
        // [a, b, c] becomes "a,", then "b,a,", then "c,b,a,", and the trailing comma is cut below
        // to give "c,b,a".
        for (String img : commoditImgsList) {
            commodityImgStr = img + "," + commodityImgStr;
        }
        commodityImgStr = commodityImgStr.substring(0, commodityImgStr.length() - 1);

        // The policy image string is rebuilt from the grid only when the grid holds images. An
        // empty string leaves "nongYeBaoDan" out of the request.
        policyImgStr = "";
        // A grid whose first entry is the placeholder holds no images, so the policy string stays
        // empty.
        if (!baoDanImgsList.isEmpty() && !baoDanImgsList.get(0).equals("img")) {
            if (baoDanImgsList.get(baoDanImgsList.size() - 1).equals("img")) {
                baoDanImgsList.remove(baoDanImgsList.size() - 1);
            }
            for (String img : baoDanImgsList) {
                policyImgStr = img + "," + policyImgStr;
            }
            policyImgStr = policyImgStr.substring(0, policyImgStr.length() - 1);
        }

        // In create mode goodsID is 0, taken from the missing intent extra.
        map.put("goodsID", goodsID+"");
        map.put("goodsName", cmdName.getText().toString());
        map.put("saleType", sType + "");
        map.put("typeID", parentID);
        map.put("typeID2", childID);
        map.put("MTypeID", cusID1);
        map.put("MTypeID2", cusID2);

        // Per-mode fields; for modes 1 to 3 the same price is sent as both goodsPrice and
        // discountPrice, while mode 4 sends its separate activity price as discountPrice.
        if (sType == 1) {
            map.put("unit",buyNowUnit.getText().toString());
            map.put("guiGe", buyNowSpe.getText().toString());
            map.put("goodsPrice", buyNowPrice.getText().toString());
            map.put("discountPrice", buyNowPrice.getText().toString());
            map.put("goodsStock", buyNowStoken.getText().toString());

        } else if (sType == 2) {
            map.put("unit", buyPreUnit.getText().toString());
            map.put("guiGe", buyPreSpe.getText().toString());
            map.put("goodsPrice", buyPrePrice.getText().toString());
            map.put("discountPrice", buyPrePrice.getText().toString());
            map.put("goodsStock", buyPreStoken.getText().toString());
            map.put("yuShouJiaoQiDate", buyPreDate.getText().toString());
            map.put("yuShouYuFuKuan_minTuanGou", buyPreMoney.getText().toString());
            map.put("minOrderDigit", buyPreNum.getText().toString());
        } else if (sType == 3) {
            map.put("unit", groupUnit.getText().toString());
            map.put("guiGe", groupSpe.getText().toString());
            map.put("goodsPrice", groupPrice.getText().toString());
            map.put("discountPrice", groupPrice.getText().toString());
            map.put("goodsStock", groupStoken.getText().toString());
            // In group mode the people count travels in the same parameter the pre-sale mode uses
            // for its prepayment ratio.
            map.put("yuShouYuFuKuan_minTuanGou", groupPeopleNum.getText().toString());
        } else if (sType == 4) {
            map.put("unit", actUnit.getText().toString());
            map.put("guiGe", actSpe.getText().toString());
            map.put("goodsPrice", actPrice.getText().toString());
            map.put("discountPrice", actActPrice.getText().toString());
            map.put("goodsStock", actStoken.getText().toString());
        }
        // Postage is always sent as zero.
        map.put("postage", "0");
        // Merchant and user ids come from stored preferences, defaulting to 0 when absent.
        map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"merchantID",0) + "");
        map.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"userID",0) + "");

        // The policy number is optional and only sent when filled in.
        if (!TextUtils.isEmpty(policyNum.getText().toString())) {
            map.put("baoDanNo", policyNum.getText().toString());
        }
        // The cover image is the first entry of the reversed string, which is the last image in
        // the grid.
        map.put("goodsImg",commodityImgStr.split(",")[0]);
        map.put("province", provinceCode);
        map.put("city", cityCode);
        map.put("area", areaCode);
        map.put("address", addressDetails.getText().toString());
        map.put("longitude", longStr);
        map.put("latitude", laiStr);
        map.put("goodsImgs", commodityImgStr);
        map.put("description", descriptionStr);
        map.put("shengChanGuiFan", shengChanGuiFanStr);
        map.put("xianShouGuiZe", xianShouGuiZeStr);

        if (!TextUtils.isEmpty(policyImgStr)) {
            map.put("nongYeBaoDan", policyImgStr);
        }

        LLog.d("上传参数", map.toString());
        // Sent as a GET with every field as a query parameter.
        NetWorkUtils.get().url(Constants.BASE_URL + "goods/addGoods.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseCommodityActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // isJson sorts the reply: 0 is treated as success and 1 as an error body carrying
                // an error message; other values do nothing.
                if (GsonUtils.isJson(response) == 0) {
                    Toast.makeText(ReleaseCommodityActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    //刷新待审核
                    EventBus.getDefault().post(new FirstEvent("GETDATA_IN_REVIEW_STATE"));
                    //刷新已下架
                    EventBus.getDefault().post(new FirstEvent("GETDATA_REMOVE_STH_STATE"));
                    //刷新审核失败的
                    EventBus.getDefault().post(new FirstEvent("GETDATA_REVIEW_FAIL_STATE"));
                    // Three refresh events go out so other list screens reload before this screen
                    // closes.
                    finish();
                } else if (GsonUtils.isJson(response) == 1) {
                    Gson gson = new Gson();
                    // Error replies are parsed into BaseBean to show its error text.
                    BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    Toast.makeText(ReleaseCommodityActivity.this, bean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 接受选择分类的消息
     */
    @Subscribe
    public void onEvent(FirstEvent messageEvent) {
        // Messages from picker and editor screens all arrive here as plain strings; each prefix or
        // suffix below selects a format and a field.
        Log.e("qqq", messageEvent.getMsg() + ":获取的信息");
        if (!TextUtils.isEmpty(messageEvent.getMsg())) {
            // Format "choiceType,name,id": the name goes to the first category label of the
            // current sale mode and the id becomes parentID; messages with other part counts are
            // ignored.
            if (messageEvent.getMsg().startsWith("choiceType")) {
                String[] str = messageEvent.getMsg().split(",");
                if (str.length == 3) {
                    if (sType == 1) {
                        buyNowType1.setText(str[1]);
                    } else if (sType == 2) {
                        buyPreType1.setText(str[1]);
                    } else if (sType == 3) {
                        groupType1.setText(str[1]);
                    } else if (sType == 4) {
                        actType1.setText(str[1]);
                    }
                    parentID = str[2];
                }
            }
            // Format "childType,name,id", same handling for the sub-category and childID.
            if (messageEvent.getMsg().startsWith("childType")) {
                String[] str = messageEvent.getMsg().split(",");
                if (str.length == 3) {
                    if (sType == 1) {
                        buyNowType2.setText(str[1]);
                    } else if (sType == 2) {
                        buyPreType2.setText(str[1]);
                    } else if (sType == 3) {
                        groupType2.setText(str[1]);
                    } else if (sType == 4) {
                        actType2.setText(str[1]);
                    }
                    childID = str[2];
                }
            }

            // Format with "@&@&@@" separators: section code 1, 2 or 3, then the edited text, which
            // fills the matching section string and marks its label as set.
            if (messageEvent.getMsg().startsWith("ImgAndWord")) {
                String[] str = messageEvent.getMsg().split("@&@&@@");
                if (str.length == 3) {
                    if (str[1].equals("1")) {
                        descriptionTag.setText("已设置");
                        descriptionStr = str[2];
                        LLog.d("商品详情", descriptionStr);
                    } else if (str[1].equals("2")) {
                        shengChanGuiFanTag.setText("已设置");
                        shengChanGuiFanStr = str[2];
                        LLog.d("生产规范", shengChanGuiFanStr);
                    } else if (str[1].equals("3")) {
                        xianShouGuiZeTag.setText("已设置");
                        xianShouGuiZeStr = str[2];
                        LLog.d("活动规则", xianShouGuiZeStr);
                    }
                }
            }
            // Region messages end with "sxmdsess" and split into four parts: code, level (1
            // province, 2 city, 3 area), name and the suffix.
            if (messageEvent.getMsg().endsWith("sxmdsess")) {
                String[] str = messageEvent.getMsg().split(",");
                if (str.length == 4) {
                if (str[1].equals("1")) {
                    provinceCode = str[0];
                    provinceStr = str[2];
                }
                if (str[1].equals("2")) {
                    cityCode = str[0];
                    cityStr = str[2];
                }
                if (str[1].equals("3")) {
                    areaCode = str[0];
                    areaStr = str[2];
                }
            }

                // The address label is only written once all three region names have arrived, in
                // any order.
                if (provinceStr != null && cityStr != null && areaStr !=null){
                    address.setText(provinceStr + " " + cityStr + " " + areaStr);
                }
            }

            if (messageEvent.getMsg().startsWith("address")) {
                String[] str = messageEvent.getMsg().split(",");
                if (str.length == 4) {

                }
            }
            // Custom category messages use "&@&@" separators: tag, name, id. Choosing a new
            // first-level custom category clears the chosen second level, so a stale child id is
            // not sent with the new parent.
            if (messageEvent.getMsg().startsWith("popooo")) {
                String[] str = messageEvent.getMsg().split("&@&@");
                if (str.length == 3) {
                    cusName1 = str[1];
                    customType1.setText(cusName1);
                    cusID1 = str[2];
                    //清除子分类
                    cusName2 = "";
                    cusID2 = "";
                    customType2.setText("");
                }
            }
            // Second-level custom category: tag, name, id, with no effect on the first level.
            if (messageEvent.getMsg().startsWith("ooppp")) {
                String[] str = messageEvent.getMsg().split("&@&@");
                if (str.length == 3) {
                    cusName2 = str[1];
                    cusID2 = str[2];
                    customType2.setText(cusName2);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed screen, and the upload presenter is
        // detached so late callbacks do not reach it.
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
    }

    @Override
    public void getGoodsDetailSuccess(CommodityDetailsModel model) {
        commodityDetailsModel = model;
        CommodityDetailsContentGoodsModel contentModel = model.getContent().getGoodsModel();
        myLoadingDialog.closeDialog();
        LLog.d("getGoodsDetailSuccess", commodityDetailsModel);
        cmdName.setText(contentModel.getGoodsName());
        // sType is taken from the stored goods before the per-mode block below, so the matching
        // form block is the one shown and filled.
        sType = contentModel.getSaleType();
        // Numeric ids become strings by appending "", so they can be sent unchanged by initCommit.
        parentID = contentModel.getTypeID()+"";
        childID = contentModel.getTypeID2()+"";
        cusID1 = contentModel.getMtypeID()+"";
        cusID2 = contentModel.getMtypeID2()+"";


        if(sType == 1){
            setSystemType(buyNowType1,buyNowType2,model);
            initSaleTypeView(buyNowLayout,buyNowImg);
            buyNowUnit.setText(contentModel.getUnit());
            buyNowSpe.setText(contentModel.getGuiGe()+"");
            buyNowPrice.setText(contentModel.getGoodsPrice()+"");
            buyNowPrice.setText(contentModel.getDiscountPrice()+"");
            buyNowStoken.setText(contentModel.getGoodsStock()+"");
        }else if(sType == 2){
            setSystemType(buyPreType1,buyPreType2,model);
            initSaleTypeView(buyPreLayout,buyPreImg);
            buyPreUnit.setText(contentModel.getUnit());
            buyPreSpe.setText(contentModel.getGuiGe()+"");
            buyPrePrice.setText(contentModel.getGoodsPrice()+"");
            buyPrePrice.setText(contentModel.getDiscountPrice()+"");
            buyPreStoken.setText(contentModel.getGoodsStock()+"");
            buyPreDate.setText(contentModel.getYuShouJiaoQiDate());
            buyPreMoney.setText(contentModel.getYuShouYuFuKuan_minTuanGou()+"");
            buyPreNum.setText(contentModel.getMinOrderDigit()+"");
        }else if(sType == 3){
            setSystemType(groupType1,groupType2,model);
            initSaleTypeView(groupLayout,buyGroupImg);
            groupUnit.setText(contentModel.getUnit());
            groupSpe.setText(contentModel.getGuiGe()+"");
            groupPrice.setText(contentModel.getGoodsPrice()+"");
            groupPrice.setText(contentModel.getDiscountPrice()+"");
            groupStoken.setText(contentModel.getGoodsStock()+"");
            groupPeopleNum.setText(contentModel.getYuShouYuFuKuan_minTuanGou()+"");
        }else if(sType == 4){
            setSystemType(actType1,actType2,model);
            initSaleTypeView(actLayout,buyActImg);
            actUnit.setText(contentModel.getUnit());
            actSpe.setText(contentModel.getGuiGe()+"");
            actPrice.setText(contentModel.getGoodsPrice()+"");
            actActPrice.setText(contentModel.getDiscountPrice()+"");
            actStoken.setText(contentModel.getGoodsStock()+"");
        }
        // Fields from here on are shared by all sale modes.
        policyNum.setText(contentModel.getBaoDanNo());

        commodityImgStr = model.getContent().getGoodsDetails().getGoodsImgs();

        provinceCode = contentModel.getProvince();
        cityCode = contentModel.getCity();
        areaCode = contentModel.getArea();
        addressDetails.setText(contentModel.getAddress());
        address.setText(contentModel.getProvinceName() + " " + contentModel.getCityName() + " " + contentModel.getAreaName());
        longStr = contentModel.getLongitude()+"";
        laiStr = contentModel.getLatitude()+"";
        // Appending "" turns a null section text into the string "null" rather than leaving it
        // null.
        descriptionStr = model.getContent().getGoodsDetails().getDescription()+"";
        shengChanGuiFanStr = model.getContent().getGoodsDetails().getShengChanGuiFan()+"";
        xianShouGuiZeStr = model.getContent().getGoodsDetails().getXianShouGuiZe()+"";
        customType1.setText(contentModel.getMtypeIDName());
        customType2.setText(contentModel.getMtypeID2Name());

        // All three section labels are marked as set, so judgeEmpty treats the sections as filled.
        descriptionTag.setText("已设置");
        shengChanGuiFanTag.setText("已设置");
        xianShouGuiZeTag.setText("已设置");
        // A non-empty image string replaces the initial lone placeholder with the stored URLs and
        // adds the add tile back while fewer than five are present.
        if(model.getContent().getGoodsDetails().getGoodsImgs().length() > 0){
            String[] strImg = model.getContent().getGoodsDetails().getGoodsImgs().split(",");
            commoditImgsList.remove(0);
            for (String str :strImg){
                commoditImgsList.add(str);
            }
            if (commoditImgsList.size() < 5) {
                commoditImgsList.add("img");
            }
            commodityAdapter.notifyDataChange(commoditImgsList);
        }
        // Same rebuild for the policy grid with its three-image limit.
        if(model.getContent().getGoodsDetails().getNongYeBaoDan().length() > 0){
            String[] strImg = model.getContent().getGoodsDetails().getNongYeBaoDan().split(",");
            //去掉一个img，以便一会添加图片
            baoDanImgsList.remove(0);
            for (String str :strImg){
                baoDanImgsList.add(str);
            }
            if (baoDanImgsList.size() < 3) {
                baoDanImgsList.add("img");
            }
            baoDanAdapter.notifyDataChange(baoDanImgsList);
        }
    }

    /**
     * Writes the stored category names into the two category labels of the chosen sale mode.
     */
    private void setSystemType(TextView type1,TextView type2,CommodityDetailsModel model){
        type1.setText(model.getContent().getGoodsModel().getTypeIDName());
        type2.setText(model.getContent().getGoodsModel().getTypeID2Name());
    }

    @Override
    public void getGoodsDetailFail(String error) {
        // The loading dialog shown in onCreate is closed on failure as well, and the error is
        // shown to the user.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {

        // The placeholder is dropped, the URLs are appended, and it is added again only below the
        // limit. Example: four images plus "img", one URL returned gives five images and no add
        // tile.
        if (isUpLoadCommodity == 1) {
            if (commoditImgsList.get(commoditImgsList.size() - 1).equals("img")) {
                commoditImgsList.remove(commoditImgsList.size() - 1);
            }
            commoditImgsList.addAll(list);
            if (commoditImgsList.size() < 5) {
                commoditImgsList.add("img");
            }
            commodityAdapter.notifyDataChange(commoditImgsList);
        } else if (isUpLoadCommodity == 2) {
            if (baoDanImgsList.get(baoDanImgsList.size() - 1).equals("img")) {
                baoDanImgsList.remove(baoDanImgsList.size() - 1);
            }
            baoDanImgsList.addAll(list);
            if (baoDanImgsList.size() < 3) {
                baoDanImgsList.add("img");
            }
            baoDanAdapter.notifyDataChange(baoDanImgsList);
        }
        myLoadingDialog.closeDialog();
    }

    @Override
    public void upLoadFileFail(String error) {
        // A failed upload leaves the grids unchanged; only the message is shown and the dialog
        // closed.
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void onSuccess(BaseAbsModel baseModel) {

    }

    @Override
    public void onFailure(String error) {

    }
}
