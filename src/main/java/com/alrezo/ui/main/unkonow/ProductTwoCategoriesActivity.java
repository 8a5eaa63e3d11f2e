/*
 * Lists second-level goods categories grouped under floating first-level headers and returns the
 * tapped category's type ID to the caller. onCreate picks the data source from the intent: a
 * non-zero merchant ID loads that merchant's category tree through getMyTopeList, otherwise
 * getGoodsTypeList(0) loads the general tree. The presenter answers through the GoodsTypeListView
 * callbacks, which flatten the tree into the parallel lists list and list_typeid plus the header
 * map keys, then attach the adapter and the header decoration. clickItem reads list_typeid at the
 * tapped position and, depending on the same merchant ID, either posts a MerchantGoodsTypeEvent or
 * sets result code 1001.
 */
package com.alrezo.ui.main.unkonow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.adapter.ProductTwoCategoriesAdapter;
import com.alrezo.contract.GoodsTypeListView;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.model.bean.MerchantGoodsTypeEvent;
import com.alrezo.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.FloatingItemDecoration;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductTwoCategoriesActivity extends BaseActivity implements GoodsTypeListView, ProductTwoCategoriesAdapter.ClickLisenter {
    private GoodsTypeListPresenter goodsTypeListPresenter;


    private ProductTwoCategoriesAdapter productTwoCategoriesAdapter;
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private ChoiceMenuPopup popup;
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private GoodsTypeListContentModel goodsTypeListContentModel;
    /**
     * Optional first-level type ID read from the typeID extra. When it is non-zero,
     * getGoodsTypeListSuccess keeps only the top-level entries with that ID.
     */
    private int typeID;

    private List<GoodsTypeListContentModel> datasList = new ArrayList<>();
    /**
     * list and list_typeid are filled in step, so index i in both refers to the same subcategory
     * row. clickItem relies on this to turn an adapter position into a type ID.
     */
    private List<String> list = new ArrayList<>();
    private List<Integer> list_typeid = new ArrayList<>();
    private int merchantID;
    private static final String MERCHANTID_KEY = "MERCHANTID_KEY";
    /**
     * Maps the flat row index where a group starts to that group's name, and
     * FloatingItemDecoration draws that name as a header above the row.
     */
    private Map<Integer,String> keys = new HashMap<>();
    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.title_right)
    public void menu() {
        // The popup is built once, on the first tap, from the two entries added in onCreate, so
        // the order of beans decides which position opens which action.
        if (popup == null) {
            popup = new ChoiceMenuPopup(this, onItemClickListener, beans);
        }
        // Placed at absolute screen coordinates: x is the screen width minus 120dp, and y is 40dp
        // plus the status bar height, all anchored to the window through titleCenter.
        popup.showAtLocation(titleCenter, Gravity.NO_GRAVITY, ScreenUtils.getWidth(this) - ScreenUtils.dip2px(this, 120), ScreenUtils.dip2px(this, 40) + ScreenUtils.getStatusBarHeight(this));
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order of beans from onCreate: 0 is the message entry and 1 the
            // contact-platform entry. Any other position does nothing and leaves the popup open.
            if (position == 0) {
                //我的信息
                popup.dismiss();
                startActivity(new Intent(ProductTwoCategoriesActivity.this, MessageManagerActivity.class));
            } else if (position == 1) {
                popup.dismiss();
                // The dialog fragment is created on the first tap and reused for later ones.
                if (callPhoneDialogFragment == null) {
                    callPhoneDialogFragment = new CallPhoneDialogFragment();
                }
                callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
            }
        }
    };
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;

    /**
     * Entry point for the merchant flow. A start that passes no MERCHANTID_KEY gets merchantID 0
     * and therefore the general category list.
     */
    public static void intentThere(Context context, int merchantID) {
        Intent intent = new Intent(context, ProductTwoCategoriesActivity.class);
        intent.putExtra(MERCHANTID_KEY, merchantID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_pan_activity2);
        ButterKnife.bind(this);
        titleCenter.setText("分类");
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        goodsTypeListPresenter = new GoodsTypeListPresenter(this);
        typeID = getIntent().getIntExtra("typeID", 0);
        merchantID = getIntent().getIntExtra(MERCHANTID_KEY, 0);
        // This branch decides which success callback runs and also how clickItem hands back the
        // result.
        if (merchantID != 0) {
            goodsTypeListPresenter.getMyTopeList(merchantID);

        } else {
            goodsTypeListPresenter.getGoodsTypeList(0);
        }

    }

    @Override
    public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {
        LLog.d("goodsTypeListModel1", "_" + goodsTypeListModel.toString());
        try {
            // Matching entries are appended, so datasList ends up holding only the top-level group
            // or groups whose typeID equals the requested one.
            if (typeID != 0) {
                for (int i = 0; i < goodsTypeListModel.getContent().size(); i++) {
                    if (typeID == goodsTypeListModel.getContent().get(i).getTypeID()) {
                        //把一级分类订单拿出来
                        datasList.add(goodsTypeListModel.getContent().get(i));
                    }

                }

            } else {
                //这里需要截取
                if (goodsTypeListModel.getContent().size() > 0) {
                    // Keeps all but the last three top-level entries. For example, with 10 entries
                    // subList(0, 7) keeps indices 0 to 6.
                    datasList = goodsTypeListModel.getContent().subList(0, goodsTypeListModel.getContent().size() - 3); //从0（包括0）开始的前几个数字，sub后面是几，就是截取前多少个数字
                }
            }
            for (int i = 0; i < datasList.size(); i++) {
                //标记分类的分割条
                keys.put(list.size(),datasList.get(i).getName());
                for (int j = 0; j < datasList.get(i).getSubList().size(); j++) {
                    list.add(datasList.get(i).getSubList().get(j).getName());
                    list_typeid.add(datasList.get(i).getSubList().get(j).getTypeID());
                }
            }
            productTwoCategoriesAdapter = new ProductTwoCategoriesAdapter(list);
            FloatingItemDecoration floatingItemDecoration1 = new FloatingItemDecoration(this,
                    Color.WHITE,
                    1,
                    1);
            floatingItemDecoration1.setKeys(keys);
            // The header height is 50dp converted to pixels for the current display density.
            floatingItemDecoration1.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())); // 50 是你分割条的高度
            rcviewContent.addItemDecoration(floatingItemDecoration1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcviewContent.setLayoutManager(linearLayoutManager);
            rcviewContent.setHasFixedSize(true);
            rcviewContent.setAdapter(productTwoCategoriesAdapter);
            productTwoCategoriesAdapter.setClickLisenter(this);
        } catch (Exception e) {
            ToastUtil.showToast(e.getMessage());
        }


    }

    @Override
    public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {
        LLog.d("GoodsTypeListModel111", "_" + goodsTypeListModel.toString());
        try {
            // The merchant tree replaces datasList as a whole and takes its children from
            // getMtype2 instead of getSubList. Otherwise the flattening and binding match
            // getGoodsTypeListSuccess.
            datasList = goodsTypeListModel.getContent();
            for (int i = 0; i < datasList.size(); i++) {
                //标记分类的分割条
                keys.put(list.size(),datasList.get(i).getName());
                for (int j = 0; j < datasList.get(i).getMtype2().size(); j++) {
                    list.add(datasList.get(i).getMtype2().get(j).getName());
                    list_typeid.add(datasList.get(i).getMtype2().get(j).getTypeID());
                }
            }
            productTwoCategoriesAdapter = new ProductTwoCategoriesAdapter(list);
            FloatingItemDecoration floatingItemDecoration1 = new FloatingItemDecoration(this,
                    Color.WHITE,
                    1,
                    1);
            floatingItemDecoration1.setKeys(keys);
            floatingItemDecoration1.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())); // 50 是你分割条的高度
            rcviewContent.addItemDecoration(floatingItemDecoration1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcviewContent.setLayoutManager(linearLayoutManager);
            rcviewContent.setHasFixedSize(true);
            rcviewContent.setAdapter(productTwoCategoriesAdapter);
            productTwoCategoriesAdapter.setClickLisenter(this);
        } catch (Exception e) {
            ToastUtil.showToast(e.getMessage());

        }


    }

    @Override
    public void getGoodsTypeListFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void clickItem(int position) {
        if (merchantID != 0) {
            MerchantGoodsTypeEvent merchantGoodsTypeEvent = new MerchantGoodsTypeEvent();
            // position indexes the flat list, so list_typeid.get(position) is the type ID of the
            // tapped subcategory row.
            merchantGoodsTypeEvent.setMTypeID2(list_typeid.get(position));
            EventBus.getDefault().post(merchantGoodsTypeEvent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", list_typeid.get(position));
            // In the general flow the ID goes back under the result extra with result code 1001,
            // and the caller has to test for that code.
            setResult(1001, intent);
            finish();
        }

    }
}
