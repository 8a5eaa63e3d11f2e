/*
 * Second-level category picker that reuses the first-level layout: it receives one
 * GoodsTypeListContentModel, shows its sub list in a three-column grid, and returns the tapped
 * entry's name and type id. Its result code is 4, unlike the 3 used by the first-level picker. It
 * returns no position.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GoodsTypeListType2Adapter;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;

/**
 * 商品管理 - 系统分类 - 二级分类
 */
@Deprecated
public class GoodsTypeListType2Activity extends BaseDartBarActivity {
    public static final String GOODSTYPELISTCONTENTMODEL_KEY = "GOODSTYPELISTCONTENTMODEL_KEY";

    TextView titleCenter;
    RelativeLayout titleRight;
    RecyclerView rcviewContent;

    private GoodsTypeListContentModel goodsTypeListContentModel;
    private GoodsTypeListType2Adapter goodsTypeListType2Adapter;

    private String selectContent;
    private int selectTypeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type_list);
        initViews();
        // Null if the extra is missing, in which case the grid gets no data.
        goodsTypeListContentModel = (GoodsTypeListContentModel) getIntent().getSerializableExtra(GOODSTYPELISTCONTENTMODEL_KEY);
        LLog.d("saaaaaa", goodsTypeListContentModel);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("分类");

        goodsTypeListType2Adapter = new GoodsTypeListType2Adapter();

        rcviewContent.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewContent.setAdapter(goodsTypeListType2Adapter);
        if (null != goodsTypeListContentModel) {
            goodsTypeListType2Adapter.notifyDataChange(goodsTypeListContentModel.getSubList());
        }

        goodsTypeListType2Adapter.setItemClickLisenter(new GoodsTypeListType2Adapter.ItemClickLisenter() {
            @Override
            public void clickItem(int position) {
                // The position indexes getSubList directly and relies on the adapter showing that
                // same list in the same order.
                selectTypeID = goodsTypeListContentModel.getSubList().get(position).getTypeID();
                selectContent = goodsTypeListContentModel.getSubList().get(position).getName();

                Intent intent = new Intent();
                intent.putExtra("TYPE2_KEY", selectContent);
                intent.putExtra("TYPEID2_KEY", selectTypeID);
                // Result code 4, not RESULT_OK; the caller must match on 4 to read TYPE2_KEY and
                // TYPEID2_KEY.
                setResult(4, intent);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {


        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        rcviewContent = findViewById(R.id.rcview_content);


        // Backing out calls finish without setResult, so the caller receives RESULT_CANCELED and
        // no data.
        findViewById(R.id.title_back).setOnClickListener(view -> {
            finish();

        });
    }
}
