/*
 * Shows a two-level category list and returns the category the user taps. `onCreate` asks
 * `GoodsTypeListPresenter` for either a merchant's own types (when the `MERCHANTID_KEY` extra is
 * non-zero) or the general type list. The matching success callback flattens each first-level
 * group's children into `list` and `list_typeid`, and records in `keys` where each group starts so
 * `FloatingItemDecoration` can draw group headers. A tap on a child sends its type ID back, as an
 * `EventBus` event in merchant mode or as an activity result otherwise. The title's right button
 * opens a popup menu whose entries are set up in `onCreate`.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ProductTwoCategoriesAdapter;
import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.MerchantGoodsTypeEvent;
import com.alrezo.tornado.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.FloatingItemDecoration;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 二级列表
 */

@Deprecated
public class ProductTwoCategoriesActivity extends BaseDartBarActivity implements GoodsTypeListView, ProductTwoCategoriesAdapter.ClickLisenter {

    private ProductTwoCategoriesAdapter productTwoCategoriesAdapter;
    private GoodsTypeListPresenter goodsTypeListPresenter;

    TextView titleCenter;
    RecyclerView rcviewContent;
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private RecyclerViewPopMenu mRecyclerViewPopMenu;

    private CallPhoneDialogFragment callPhoneDialogFragment;
    private int typeID;

    /**
     * First-level groups currently shown; `getGoodsTypeListSuccess` either appends to it or
     * replaces it, and `getMyTopeListSuccess` replaces it.
     */
    private List<GoodsTypeListContentModel> datasList = new ArrayList<>();
    /**
     * Flattened second-level names that back the adapter; a tapped position is an index into this
     * list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Runs parallel to `list`: the same index holds the type ID of that child, which `clickItem`
     * reads.
     */
    private List<Integer> list_typeid=new ArrayList<>();
    /**
     * Maps the position of a group's first child in `list` to the group name; groups A with 3
     * children and B with 2 give {0:"A", 3:"B"}.
     */
    private Map<Integer, String> keys = new HashMap<>();
    private GoodsTypeListContentModel goodsTypeListContentModel;
    private int merchantID;
    private static final String MERCHANTID_KEY = "MERCHANTID_KEY";

    /**
     * Builds the popup only once and reuses it on later taps; position 0 opens message management
     * and position 1 shows the call dialog, matching the order of `beans`.
     */
    public void menu() {
        if (mRecyclerViewPopMenu == null) {
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(this, beans, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (i == 0) {
                        startActivity(new Intent(ProductTwoCategoriesActivity.this, MessageManagerActivity.class));
                    } else if (i == 1) {
                        // The dialog fragment is created once and shown again on each tap.
                        if (callPhoneDialogFragment == null) {
                            callPhoneDialogFragment = new CallPhoneDialogFragment();
                        }
                        callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                    }

                }
            });
        }
        mRecyclerViewPopMenu.showPopupWindow(findViewById(R.id.title_right));
    }

    /**
     * Only the merchant ID is passed, so `typeID` stays 0 in a screen started this way.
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
        // Must run first because it assigns `titleCenter` and `rcviewContent`, which are used
        // right after and in the callbacks.
        initViews();
        titleCenter.setText("分类");
        beans.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        goodsTypeListPresenter = new GoodsTypeListPresenter(this);
        // A non-zero `typeID` limits the general list to the matching first-level group; 0 means
        // no filter.
        typeID = getIntent().getIntExtra("typeID", 0);
        merchantID = getIntent().getIntExtra(MERCHANTID_KEY, 0);
        //如果上一个页面传过来的MerchantID不为0,说明要查的是入驻商家
        if (merchantID != 0) {
            goodsTypeListPresenter.getMyTopeList(merchantID);
        } else {
            goodsTypeListPresenter.getGoodsTypeList();
        }
    }

    @Override
    public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {
        LLog.d("goodsTypeListModel1","_"+goodsTypeListModel.toString());
        try {

            // Every group whose type ID equals `typeID` is kept, so a repeated ID adds that group
            // again.
            if (typeID != 0) {

                for (int i = 0; i < goodsTypeListModel.getContent().size(); i++) {

                    if (typeID == goodsTypeListModel.getContent().get(i).getTypeID()) {
                        datasList.add(goodsTypeListModel.getContent().get(i));

                    }

                }
            }else {
                if (goodsTypeListModel.getContent().size()>0) {
                    // Without a filter, the last three groups are dropped; 10 groups show the
                    // first 7. `subList` is a view backed by the model's list.
                    datasList = goodsTypeListModel.getContent().subList(0, goodsTypeListModel.getContent().size() - 3);

                }}
            for (int i = 0; i < datasList.size(); i++) {
                // The key is stored before the children are added, so `list.size()` is the index
                // of this group's first child; a group with no children shares its index with the
                // next group, whose name then replaces it.
                keys.put(list.size(), datasList.get(i).getName());
                for (int j = 0; j < datasList.get(i).getSubList().size(); j++) {
                    list.add(datasList.get(i).getSubList().get(j).getName());
                    list_typeid.add(datasList.get(i).getSubList().get(j).getTypeID());
                }
            }


            productTwoCategoriesAdapter = new ProductTwoCategoriesAdapter(list);
            // Group headers are drawn at the `keys` positions, 50dp tall converted to pixels for
            // the current screen density.
            FloatingItemDecoration decoration = new FloatingItemDecoration(this, Color.WHITE, 1f, 1f);
            decoration.setKeys(keys);
            decoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
            rcviewContent.addItemDecoration(decoration);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcviewContent.setLayoutManager(layoutManager);
            rcviewContent.setHasFixedSize(true);
            rcviewContent.setAdapter(productTwoCategoriesAdapter);
            productTwoCategoriesAdapter.setClickLisenter(this);
        }catch (Exception e){
            ToastUtil.showToast(e.getMessage());
        }
    }

    @Override
    public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {
        LLog.d("GoodsTypeListModel111","_"+goodsTypeListModel.toString());

        try {
            datasList = goodsTypeListModel.getContent();
            for (int i = 0; i < datasList.size(); i++) {
                keys.put(list.size(), datasList.get(i).getName());
                for (int j = 0; j < datasList.get(i).getMtype2().size(); j++) {
                    list.add(datasList.get(i).getMtype2().get(j).getName());
                    list_typeid.add(datasList.get(i).getMtype2().get(j).getTypeID());
                }
            }


            productTwoCategoriesAdapter = new ProductTwoCategoriesAdapter(list);
            FloatingItemDecoration decoration = new FloatingItemDecoration(this, Color.WHITE, 1f, 1f);
            decoration.setKeys(keys);
            decoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
            rcviewContent.addItemDecoration(decoration);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcviewContent.setLayoutManager(layoutManager);
            rcviewContent.setHasFixedSize(true);
            rcviewContent.setAdapter(productTwoCategoriesAdapter);
            productTwoCategoriesAdapter.setClickLisenter(this);
        }catch (Exception e){
            ToastUtil.showToast(e.getMessage());
        }

    }

    @Override
    public void getGoodsTypeListFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void clickItem(int i) {
        if (merchantID != 0) {
            MerchantGoodsTypeEvent merchantGoodsTypeEvent = new MerchantGoodsTypeEvent();
            merchantGoodsTypeEvent.setMTypeID2(list_typeid.get(i));
            EventBus.getDefault().post(merchantGoodsTypeEvent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("result",list_typeid.get(i));
            setResult(1001, intent);
            finish();
        }
    }

    /**
     * Binds the title and list views and wires back to finish and the right button to the popup
     * menu.
     */
    private void initViews() {
        titleCenter = (TextView) findViewById(R.id.title_center);
        rcviewContent = (RecyclerView) findViewById(R.id.rcview_content);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        findViewById(R.id.title_right).setOnClickListener(v -> menu());
    }
}
