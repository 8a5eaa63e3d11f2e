/*
 * Collects the sale settings for a commodity being released: which of four sale forms (now sale,
 * pre-sale, group purchase, activity) are selected, their price and stock inputs, the system and
 * custom category levels, the postage mode, merchant monitoring and several rich-text descriptions
 * and rules. A four-tab TabLayout tied to a ViewPager of blank pages acts as the sale-form switch,
 * and each tab selection or reselection runs showLayoutType, which toggles that form and shows its
 * input block. Rich-text fields are edited in EditDetailActivity and come back either through
 * onActivityResult or as FirstEvent messages on EventBus, which stays registered from onCreate to
 * onDetach. On view creation the presenter loads the merchant's top-level custom categories and
 * then the children of the first one, while initView seeds the system categories from
 * LauncherActivity's merchant model. All chosen values end up in public fields of the fragment.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.alrezo.adapter.FragmentPager.CommodityFragmentAdapter;
import com.alrezo.contract.CustomTypeView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.presenter.CustomTypePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.GoodsSystemTypeDialog;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CustomTypeView so that CustomTypePresenter can hand custom category lists back
 * through getCustomTypeSuccess and getCustomTypeFail.
 */
@Deprecated
public class SaleTypeFragment extends Fragment implements CustomTypeView {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	@BindView(R.id.tab_saletype) TabLayout tabSaletype;
	@BindView(R.id.viewpager) ViewPager viewpager;
	@BindView(R.id.txt_goods_detail_tip) TextView txtGoodsDetailTip;
	@BindView(R.id.txt_guifan_tip) TextView txtGuifanTip;
	@BindView(R.id.txt_now_tip) TextView txtNowTip;
	@BindView(R.id.txt_pre_tip) TextView txtPreTip;
	@BindView(R.id.txt_gro_tip) TextView txtGroTip;
	@BindView(R.id.txt_act_tip) TextView txtActTip;
	@BindView(R.id.buy_now_img) ImageView buyNowImg;
	@BindView(R.id.buy_pre_img) ImageView buyPreImg;
	@BindView(R.id.buy_group_img) ImageView buyGroupImg;
	@BindView(R.id.buy_act_img) ImageView buyActImg;
	@BindView(R.id.text_view_system_type1) TextView txtSystemType1;
	@BindView(R.id.text_view_system_type2) TextView txtSystemType2;
	@BindView(R.id.text_view_custom_type1) TextView txtCustomType1;
	@BindView(R.id.txt_custom_type2) TextView txtCustomType2;

	//商品详细
	@BindView(R.id.llayout_goods_detail) LinearLayout llayoutGoodsDetail;
	//生产规范
	@BindView(R.id.llayout_guifan) LinearLayout llayoutGuifan;
	//现售规则
	@BindView(R.id.llayout_now_rule) LinearLayout llayoutNowRule;
	//现售布局
	@BindView(R.id.buy_now_layout) LinearLayout buyNowLayout;
	//现售
	@BindView(R.id.buy_now) LinearLayout buyNow;
	//预售布局
	@BindView(R.id.buy_pre_layout) LinearLayout buyPreLayout;
	//预售时间
	@BindView(R.id.buy_pre_date) TextView buyPreDate;
	//预售时间选择器
	private TimePickerView pvTime;
	//团购布局
	@BindView(R.id.group_layout) LinearLayout groupLayout;
	//活动布局
	@BindView(R.id.act_layout) LinearLayout actLayout;

	//现售价格
	@BindView(R.id.buy_now_price) EditText buyNowPrice;
	//现售规格
	@BindView(R.id.buy_now_specifacation) EditText buyNowSpecifacation;
	//现售库存
	@BindView(R.id.buy_now_stoken) EditText buyNowStoken;
	//现售单位
	@BindView(R.id.buy_now_unit) EditText buyNowUnit;

	//预售价格
	@BindView(R.id.buy_pre_price) EditText buyPrePrice;
	@BindView(R.id.buy_pre_specification) EditText buyPreSpecification;
	@BindView(R.id.buy_pre_stoken) EditText buyPreStoken;
	@BindView(R.id.buy_pre_unit) EditText buyPreUnit;
	@BindView(R.id.buy_pre_money) EditText buyPreMoney;

	//团购
	@BindView(R.id.group_price) EditText groupPrice;
	@BindView(R.id.group_specification) EditText groupSpecification;
	@BindView(R.id.group_stoken) EditText groupStoken;
	@BindView(R.id.group_unit) EditText groupUnit;

	//活动
	@BindView(R.id.act_price) EditText actPrice;
	@BindView(R.id.act_act_price) EditText actActPrice;
	@BindView(R.id.act_specification) EditText actSpecification;
	@BindView(R.id.act_stoken) EditText actStoken;
	@BindView(R.id.act_unit) EditText actUnit;

	//商户监管
	@BindView(R.id.text_view_merchant_monitoring) TextView mTextViewMerchantMonitoring;
	@BindView(R.id.llayout_pre_rule) LinearLayout llayoutPreRule;
	//规则
	@BindView(R.id.llayout_gro_rule) LinearLayout llayoutGroRule;
	@BindView(R.id.llayout_act_rule) LinearLayout llayoutActRule;
	@BindView(R.id.textView2) TextView textView2;
	@BindView(R.id.textView3) TextView textView3;
	@BindView(R.id.etxt_get) CheckBox etxtGet;
	@BindView(R.id.etxt_exemption_from_postage) CheckBox etxtExemptionFromPostage;
	//0包邮 2到店自取
	public int postAgeState = 0;

	@BindView(R.id.buy_pre) LinearLayout buyPre;
	@BindView(R.id.buy_group) LinearLayout buyGroup;
	@BindView(R.id.buy_act) LinearLayout buyAct;
	@BindView(R.id.etxt_buynow_minbuy_num) EditText etxtBuynowMinbuyNum;
	@BindView(R.id.etxt_pre_minbuy_num) EditText etxtPreMinbuyNum;
	@BindView(R.id.etxt_group_minbuy_num) EditText etxtGroupMinbuyNum;
	@BindView(R.id.etxt_activity_minbuy_num) EditText etxtActivityMinbuyNum;
	@BindView(R.id.remark_buy_now) EditText remarkBuyNow;
	@BindView(R.id.remark_buy_pre) EditText remarkBuyPre;
	@BindView(R.id.remark_group_purchase) EditText remarkGroupPurchase;
	@BindView(R.id.remark_activity) EditText remarkActivity;
	@BindView(R.id.edit_text_group_people_num) EditText groupPeopleNum;
	/**
	 * Rich-text contents from the editor, in order: product description, production specification,
	 * then the rules for now sale, pre-sale, group purchase and activity. Each stays empty until
	 * it is set.
	 */
	public String descriptionStr = "";
	public String shengChanGuiFanStr = "";
	public String xianShouGuiZeStr = "";
	public String yuShouGuiZeStr = "";
	public String tuangouGuiZeStr = "";
	public String huodongGuiZeStr = "";
	/**
	 * System category IDs (typeID, typeID2) and custom category IDs (MTypeID, MTypeID2), kept as
	 * strings. The second level of each pair is cleared whenever its first level is picked again.
	 */
	public String typeID;
	public String MTypeID;
	public String typeID2;
	public String MTypeID2;
	private boolean isRefreshParentCustom;
	/**
	 * Holds the first custom-category response. While it is null, getCustomTypeSuccess treats a
	 * response as the top-level list; after that, every response is treated as the child list.
	 */
	private GoodsCustomModel mGoodsCustomModel;
	private GoodsCustomModel mGoodsCustomModel_child;
	/**
	 * Parent ID sent with the request for top-level custom categories.
	 */
	private String customParent = "0";

	/**
	 * 各销售形式是否选中
	 */
	public boolean isSelectedNowSale = true;
	/**
	 * Only now sale starts selected. showLayoutType flips these flags together with the matching
	 * selecte/selecte_un icon.
	 */
	public boolean isSelectedPreSale = false;
	public boolean isSelectedGroudSale = false;
	public boolean isSelectedActivitySale = false;
	private CommodityFragmentAdapter mAdapter;
	private List<String> mTitleList = new ArrayList<>();//页卡标题集合
	private List<Fragment> mViewList = new ArrayList<>();//页卡视图集合
	Unbinder unbinder;
	/**
	 * Request code for the merchant monitoring picker. The detail editors use 1024 (description),
	 * 1025 (production specification) and 1026 (all four sale rules).
	 */
	private static final int REQUEST_CODE_MONITORING = 1023;

	private CustomTypePresenter mCustomTypePresenter;

	/**
	 * Choosing a first-level system category stores its typeID and blanks the second level, so a
	 * second level never stays paired with a different first level.
	 */
	@OnClick(R.id.text_view_system_type1)
	void clicksystemType1() {
		GoodsSystemTypeDialog goodsSystemTypeDialog = new GoodsSystemTypeDialog(true);
		goodsSystemTypeDialog.show(getFragmentManager(), "goodsSystemTypeDialog");
		goodsSystemTypeDialog.setClickLisenter(new GoodsSystemTypeDialog.ClickLisenter() {
			@Override
			public void clickItem(GoodsSystemModel.ContentBean contentBean) {
				txtSystemType1.setText(contentBean.getName());
				typeID = ""+contentBean.getTypeID();
				txtSystemType2.setText("");
				typeID2 = "";
			}
		});
	}
	/**
	 * The second-level dialog is built from the current typeID. When no first level is set, only a
	 * toast is shown.
	 */
	@OnClick(R.id.text_view_system_type2)
	void clicksystemType2() {
		if(TextUtils.isEmpty(typeID)){

			Toast.makeText(getContext(), "请选择第一分类", Toast.LENGTH_SHORT).show();
		}else{
			GoodsSystemTypeDialog goodsSystemTypeDialog = new GoodsSystemTypeDialog(false,typeID);
			goodsSystemTypeDialog.show(getFragmentManager(), "goodsSystemTypeDialog");
			goodsSystemTypeDialog.setClickLisenter(new GoodsSystemTypeDialog.ClickLisenter() {
				@Override
				public void clickItem(GoodsSystemModel.ContentBean contentBean) {
					txtSystemType2.setText(contentBean.getName());
					typeID2 = ""+contentBean.getTypeID();
				}
			});
		}
	}
	/**
	 * Same flow as the system pickers, but with the merchant's own categories; choosing here
	 * resets MTypeID2 and its label.
	 */
	@OnClick(R.id.text_view_custom_type1)
	void clickcustomType1() {
		GoodsCustomTypeDialog goodsCustomTypeDialog = new GoodsCustomTypeDialog(true);
		goodsCustomTypeDialog.show(getFragmentManager(), "goodsCustomTypeDialog");
		goodsCustomTypeDialog.setClickLisenter(new GoodsCustomTypeDialog.ClickLisenter() {
			@Override
			public void clickItem(GoodsCustomModel.ContentBean contentBean) {
				txtCustomType1.setText(contentBean.getName());
				txtCustomType2.setText("");
				MTypeID= ""+contentBean.getTypeID();
				MTypeID2 = "";
			}
		});
	}
	/**
	 * Requires MTypeID, which is filled either by the user or automatically from the first
	 * top-level entry in getCustomTypeSuccess.
	 */
	@OnClick(R.id.txt_custom_type2)
	void clickcustomType2() {
		if(TextUtils.isEmpty(MTypeID)){
			Toast.makeText(getContext(), "请先选择自定义第一分类", Toast.LENGTH_SHORT).show();
		}else {
			GoodsCustomTypeDialog goodsCustomTypeDialog = new GoodsCustomTypeDialog(MTypeID,false);
			goodsCustomTypeDialog.show(getFragmentManager(), "goodsCustomTypeDialog");
			goodsCustomTypeDialog.setClickLisenter(new GoodsCustomTypeDialog.ClickLisenter() {
				@Override
				public void clickItem(GoodsCustomModel.ContentBean contentBean) {
					txtCustomType2.setText(contentBean.getName());
					MTypeID2 = ""+contentBean.getTypeID();
				}
			});
		}
	}

	/**
	 * Each editor launch passes the current text and a numeric kind (5 description, 6
	 * specification, 1 to 4 for the sale rules). The edited text returns in onActivityResult under
	 * the request code used here.
	 */
	@OnClick(R.id.llayout_goods_detail)
	void clickllayoutgoodsdetail() {
		Intent intent = EditDetailActivity.newIntent(getContext(), true, 5, descriptionStr);
		startActivityForResult(intent, 1024);
	}
	@OnClick(R.id.llayout_guifan)
	void clickllayoutguifan() {
		Intent intent = EditDetailActivity.newIntent(getContext(), true,6 , shengChanGuiFanStr);
		startActivityForResult(intent, 1025);
	}
	@OnClick(R.id.llayout_now_rule)
	void clickllayoutnowrule() {
		Intent intent = EditDetailActivity.newIntent(getContext(), true, 1, xianShouGuiZeStr);
		startActivityForResult(intent, 1026);
	}
	/**
	 * The four rule editors share request code 1026; onActivityResult tells them apart by the type
	 * extra in the result.
	 */
	@OnClick(R.id.llayout_pre_rule)
	void clickllayoutprerule() {
		Intent intent = EditDetailActivity.newIntent(getContext(), true, 2, yuShouGuiZeStr);
		startActivityForResult(intent, 1026);
	}
	@OnClick(R.id.llayout_gro_rule)
	void clickllayoutgrorule() {
		Intent intent = EditDetailActivity.newIntent(getContext(), true, 3, tuangouGuiZeStr);
		startActivityForResult(intent, 1026);
	}
	@OnClick(R.id.llayout_act_rule)
	void clickllayoutactrule() {
		Intent intent = EditDetailActivity.newIntent(getContext(), true, 4, huodongGuiZeStr);
		startActivityForResult(intent, 1026);
	}
	/**
	 * pvTime is created in initView, so this click only works once onCreateView has run.
	 */
	@OnClick(R.id.buy_pre_date)
	void clickpredate() {
		pvTime.show();
	}



	public SaleTypeFragment() {
	}

	/**
	 * Registration lasts until onDetach, which is longer than the view lives, so FirstEvent can
	 * arrive after the bound views are gone.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_sale_type, container, false);
		unbinder = ButterKnife.bind(this, view);
		mCustomTypePresenter = new CustomTypePresenter(this);
		// Reset before the request so that the first response is always read as the top-level
		// list, even when the view is recreated.
		mGoodsCustomModel = null;
		// Fetches top-level custom categories for the merchant in LauncherActivity.userBean; the
		// result arrives through getCustomTypeSuccess.
		mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID,customParent);
		initView();
		return view;
	}


	@Override public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override public void onDetach() {
		super.onDetach();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		// ButterKnife's unbind sets the bound view fields to null, so callbacks that run later
		// must check the views before using them.
		super.onDestroyView();
		mCustomTypePresenter.detachPresenter();
		unbinder.unbind();
	}

	@Subscribe
	public void onEvent(FirstEvent event) {
		LLog.e("获取的信息",event.getMsg());
		if (!TextUtils.isEmpty(event.getMsg()) && event.getMsg().startsWith("ImgAndWord")) {
			String[] s = event.getMsg().split("@&@&@@");
			if (s.length==3) {
				if (s[1].equals("1")) {
					markSet(txtGoodsDetailTip);
					descriptionStr = s[2];
					LLog.d("商品详情",descriptionStr);
				} else if (s[1].equals("2")) {
					markSet(txtGuifanTip);
					shengChanGuiFanStr = s[2];
					LLog.d("生产规范",shengChanGuiFanStr);
				} else if (s[1].equals("3")) {
					markSet(txtNowTip);
					xianShouGuiZeStr = s[2];
					LLog.d("现售规则",xianShouGuiZeStr);
				} else if (s[1].equals("6")) {
					markSet(txtPreTip);
					yuShouGuiZeStr = s[2];
					LLog.d("预售规则",yuShouGuiZeStr);
				} else if (s[1].equals("7")) {
					markSet(txtGroTip);
					tuangouGuiZeStr = s[2];
					LLog.d("团购规则",tuangouGuiZeStr);
				} else if (s[1].equals("8")) {
					markSet(txtActTip);
					huodongGuiZeStr = s[2];
					LLog.d("活动规则",huodongGuiZeStr);
				}
			}
		}
	}

	/**
	 * The null check covers events that arrive between onDestroyView and onDetach, when the tip
	 * views have already been unbound.
	 */
	private void markSet(TextView tip) {
		if (tip != null) {
			tip.setText("已设置");
		}
	}

	/**
	 * Toggles the sale form at position (0 now sale, 1 pre-sale, 2 group, 3 activity) and shows
	 * only that form's input block. Rule rows stay visible for every form that is still selected.
	 */
	private void showLayoutType(int position) {
		// Pre-sale needs "6" or "8" in the merchant's auth list. Without either, it returns before
		// any layout or flag changes.
		if (position == 1 && !LauncherActivity.merchantModel.getContent().getAuthList().contains("6") && !LauncherActivity.merchantModel.getContent().getAuthList().contains("8")) {
			ToastUtil.showToast("暂未开通盯窗认证，无法发布预售商品");
			return;
		}
		buyNowLayout.setVisibility(View.GONE);
		buyPreLayout.setVisibility(View.GONE);
		groupLayout.setVisibility(View.GONE);
		actLayout.setVisibility(View.GONE);
		llayoutNowRule.setVisibility(View.GONE);
		llayoutPreRule.setVisibility(View.GONE);
		llayoutGroRule.setVisibility(View.GONE);
		llayoutActRule.setVisibility(View.GONE);
		// Rule rows are rebuilt from the selection flags after all of them were hidden above.
		if (isSelectedNowSale) {
			llayoutNowRule.setVisibility(View.VISIBLE);
		}
		if (isSelectedPreSale) {
			llayoutPreRule.setVisibility(View.VISIBLE);
		}
		if (isSelectedGroudSale) {
			llayoutGroRule.setVisibility(View.VISIBLE);
		}
		if (isSelectedActivitySale) {
			llayoutActRule.setVisibility(View.VISIBLE);
		}
		// When the host ReleaseCommodityActivity2 reports isEdited, every form is deselected
		// first, so the toggle below leaves only the tapped form selected.
		if (((ReleaseCommodityActivity2) getActivity()).isEdited) {
			isSelectedNowSale = false;
			isSelectedPreSale = false;
			isSelectedGroudSale = false;
			isSelectedActivitySale = false;
			buyNowImg.setBackgroundResource(R.drawable.selecte_un);
			buyPreImg.setBackgroundResource(R.drawable.selecte_un);
			buyGroupImg.setBackgroundResource(R.drawable.selecte_un);
			buyActImg.setBackgroundResource(R.drawable.selecte_un);
			llayoutNowRule.setVisibility(View.GONE);
			llayoutPreRule.setVisibility(View.GONE);
			llayoutGroRule.setVisibility(View.GONE);
			llayoutActRule.setVisibility(View.GONE);
		}
		// The input block and rule row of the tapped form are shown whatever the toggle result.
		// Example: now sale starts true, so tapping tab 0 sets it to false and shows the
		// unselected icon, yet its price fields and rule row stay visible.
		switch (position) {
			case 0:
				buyNowLayout.setVisibility(View.VISIBLE);
				llayoutNowRule.setVisibility(View.VISIBLE);

				if (isSelectedNowSale) {
					isSelectedNowSale = false;
					buyNowImg.setBackgroundResource(R.drawable.selecte_un);
				} else {
					isSelectedNowSale = true;
					buyNowImg.setBackgroundResource(R.drawable.selecte);
				}
				break;
			case 1:
				buyPreLayout.setVisibility(View.VISIBLE);
				llayoutPreRule.setVisibility(View.VISIBLE);
				if (isSelectedPreSale) {
					isSelectedPreSale = false;
					buyPreImg.setBackgroundResource(R.drawable.selecte_un);
				} else {
					isSelectedPreSale = true;
					buyPreImg.setBackgroundResource(R.drawable.selecte);
				}
				break;
			case 2:
				groupLayout.setVisibility(View.VISIBLE);
				llayoutGroRule.setVisibility(View.VISIBLE);
				if (isSelectedGroudSale) {
					isSelectedGroudSale = false;
					buyGroupImg.setBackgroundResource(R.drawable.selecte_un);
				} else {
					isSelectedGroudSale = true;
					buyGroupImg.setBackgroundResource(R.drawable.selecte);
				}

				break;
			case 3:
				actLayout.setVisibility(View.VISIBLE);
				llayoutActRule.setVisibility(View.VISIBLE);
				if (isSelectedActivitySale) {
					isSelectedActivitySale = false;
					buyActImg.setBackgroundResource(R.drawable.selecte_un);
				} else {
					isSelectedActivitySale = true;
					buyActImg.setBackgroundResource(R.drawable.selecte);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Must run after ButterKnife.bind, because every step here uses bound views and
	 * LauncherActivity.merchantModel.
	 */
	private void initView() {
		//如果未选择到店自取和快递俩种方式，其中一种选择默认勾选
		etxtExemptionFromPostage.setOnCheckedChangeListener((compoundButton, b) -> {
			// Unchecking one box checks the other, so exactly one stays checked. Unticking postage
			// ticks pickup, whose listener sets postAgeState to 2. Its call to uncheck postage
			// changes nothing and fires no callback, and this branch then sets 2 again.
			if (b) {
				postAgeState = 0;
				etxtGet.setChecked(false);
			} else {
				etxtGet.setChecked(true);
				postAgeState = 2;
			}
		});

		// Mirror of the listener above, so both boxes keep postAgeState consistent no matter which
		// one the user taps.
		etxtGet.setOnCheckedChangeListener((compoundButton, b) -> {
			if (b) {
				postAgeState = 2;
				etxtExemptionFromPostage.setChecked(false);
			} else {
				etxtExemptionFromPostage.setChecked(true);
				postAgeState = 0;
			}
		});

		// Date-only picker starting at today. The chosen date is shown in buyPreDate, formatted by
		// DateUtils.getTime.
		pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(date -> {

			buyPreDate.setText(DateUtils.getTime(date));
		});

		// Seeds both system category levels from the merchant's own type, so they already have
		// values before the user opens a dialog. The "" + prefix turns the IDs into strings.
		txtSystemType1.setText(LauncherActivity.merchantModel.getContent().getTypeName());
		txtSystemType2.setText(LauncherActivity.merchantModel.getContent().getType2Name());
		typeID = ""+LauncherActivity.merchantModel.getContent().getTypeID();
			typeID2 = ""+LauncherActivity.merchantModel.getContent().getTypeID2();

		// Selection and reselection both toggle, so tapping the same tab twice deselects that form
		// again. Unselecting a tab changes nothing.
		tabSaletype.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override public void onTabSelected(TabLayout.Tab tab) {
				showLayoutType(tab.getPosition());
			}

			@Override public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override public void onTabReselected(TabLayout.Tab tab) {
				showLayoutType(tab.getPosition());
			}
		});

		// The chosen monitoring entry comes back under REQUEST_CODE_MONITORING in
		// onActivityResult.
		mTextViewMerchantMonitoring.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(MerchantMonitoringActivity.newIntent(getContext()), REQUEST_CODE_MONITORING);
			}
		});

		initViewPager();

	}

	//商户监管主键
	int monitoringManageKeyID;
	//商户监管名称
	String monitoringManageName;

	/**
	 * Only RESULT_OK is handled, so a cancelled editor leaves every stored text and tip unchanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_MONITORING:{
					if (null != data) {
						// The key ID falls back to 0 when the result carries no such extra.
						monitoringManageKeyID = data.getIntExtra("result_key_monitoring_key_id", 0);
						monitoringManageName = data.getStringExtra("result_key_monitoring_name");
						mTextViewMerchantMonitoring.setText(monitoringManageName);
					}
					break;
				}
				case 1024:
					descriptionStr = data.getStringExtra("exrea_detail_content");
					txtGoodsDetailTip.setText("已设置");
					break;
				case 1025:
					shengChanGuiFanStr = data.getStringExtra("exrea_detail_content");
					txtGuifanTip.setText("已设置");
					break;
				case 1026:
					// The type extra is expected to echo the kind passed at launch (1 to 4). Any
					// other value matches no case and stores nothing.
					int type = data.getIntExtra("type", 0);
					switch (type) {
						case 1:
							xianShouGuiZeStr = data.getStringExtra("exrea_detail_content");
							txtNowTip.setText("已设置");
							break;
						case 2:
							yuShouGuiZeStr = data.getStringExtra("exrea_detail_content");
							txtPreTip.setText("已设置");
							break;
						case 3:
							tuangouGuiZeStr = data.getStringExtra("exrea_detail_content");
							txtGroTip.setText("已设置");
							break;
						case 4:
							huodongGuiZeStr = data.getStringExtra("exrea_detail_content");
							txtActTip.setText("已设置");
							break;
					}
					break;
			}

		}
	}

	// 初始化页卡
	private void initViewPager() {

		// 页卡标题集合

		mTitleList.clear();
		// Four empty titles and four blank fragments: the pages carry no content. The pager only
		// gives the tabs something to follow, and the tab listener does the real work.
		mViewList.clear();
		mTitleList.add("");
		mTitleList.add("");
		mTitleList.add("");
		mTitleList.add("");
		// 页卡视图集合

		mViewList.add(new Fragment());
		mViewList.add(new Fragment());
		mViewList.add(new Fragment());
		mViewList.add(new Fragment());
		// The adapter is given the activity's fragment manager, not this fragment's child manager.
		mAdapter = new CommodityFragmentAdapter(getActivity().getSupportFragmentManager(), mTitleList, mViewList);
		viewpager.setAdapter(mAdapter);
		//将TabLayout和ViewPager关联起来。
		tabSaletype.setupWithViewPager(viewpager);
		//固定模式，不可滑动
		tabSaletype.setTabMode(TabLayout.MODE_FIXED);
		// A limit of 3 on each side keeps all four blank pages alive, so switching tabs never
		// recreates them.
		viewpager.setOffscreenPageLimit(3);
		viewpager.setCurrentItem(0);
	}

	/**
	 * Example: with page 0 showing, setCurrentItem(2) moves the pager and the tab listener toggles
	 * group purchase. setCurrentItem(0) leaves the page where it is, so now sale is toggled by the
	 * direct call below.
	 */
	public void setCurrentItem(int postion) {
		boolean samePage = viewpager.getCurrentItem() == postion;
		viewpager.setCurrentItem(postion);
		// A page change toggles that sale form through the tab listener, the same as a user tab
		// click; the current page fires no listener, so it is toggled here.
		if (!samePage) {
			return;
		}
		showLayoutType(postion);
	}

	/**
	 * First call: stores the top-level list, selects its first entry as MTypeID with its label,
	 * then requests that entry's children. The next call lands in the else branch and selects the
	 * first child as MTypeID2. If the top-level list is empty, no child request is made and both
	 * custom levels keep their old values.
	 */
	@Override
	public void getCustomTypeSuccess(GoodsCustomModel goodsCustomModel) {
		if (mGoodsCustomModel==null){
			mGoodsCustomModel = goodsCustomModel;
			if (mGoodsCustomModel.getContent()!=null&&mGoodsCustomModel.getContent().size()>0){
				MTypeID = ""+mGoodsCustomModel.getContent().get(0).getTypeID();
				txtCustomType1.setText(mGoodsCustomModel.getContent().get(0).getName());
				mCustomTypePresenter.getCustomType(LauncherActivity.userBean.content.merchantID,MTypeID);
			}
		}else {
			mGoodsCustomModel_child = goodsCustomModel;
			if (mGoodsCustomModel_child.getContent()!=null&&mGoodsCustomModel_child.getContent().size()>0){
				MTypeID2 = ""+mGoodsCustomModel_child.getContent().get(0).getTypeID();
				txtCustomType2.setText(mGoodsCustomModel_child.getContent().get(0).getName());
			}
		}

	}
	/**
	 * Failures are ignored, so the custom category labels and IDs keep whatever they held before.
	 */
	@Override
	public void getCustomTypeFail(String errotMsg) {

	}
}
