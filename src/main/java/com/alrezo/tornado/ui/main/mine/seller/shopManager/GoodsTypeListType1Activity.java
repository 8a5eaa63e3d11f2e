/*
 * First-level category picker: it receives a GoodsTypeListModel as a Serializable extra and shows
 * its content list in a three-column grid. On a tap it returns the chosen category to the caller
 * and closes. The result uses code 3 rather than RESULT_OK, so the caller has to check for 3 in
 * its result handler. The extra key is public so that callers can use the same constant.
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
import com.alrezo.tornado.adapter.GoodsTypeListType1Adapter;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;

/**
 * 商品管理 - 系统分类 - 一级分类
 */
@Deprecated
public class GoodsTypeListType1Activity extends BaseDartBarActivity {
    public static final String GOODSTYPELISTMODEL_KEY = "GOODSTYPELISTMODEL_KEY";

    TextView titleCenter;
    RelativeLayout titleRight;
    RecyclerView rcviewContent;

    private GoodsTypeListModel goodsTypeListModel;
    private GoodsTypeListType1Adapter goodsTypeListType1Adapter;

    private String selectContent;
    private int selectTypeID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type_list);
        initViews();

        // Null when the extra is missing; the grid then gets no data and stays empty.
        goodsTypeListModel = (GoodsTypeListModel) getIntent().getSerializableExtra(GOODSTYPELISTMODEL_KEY);
        LLog.d("saaaaaa", goodsTypeListModel);

        titleRight.setVisibility(View.GONE);
        titleCenter.setText("分类");

        goodsTypeListType1Adapter = new GoodsTypeListType1Adapter();

        rcviewContent.setLayoutManager(new GridLayoutManager(this, 3));
        rcviewContent.setAdapter(goodsTypeListType1Adapter);
        if (null != goodsTypeListModel) {
            goodsTypeListType1Adapter.notifyDataChange(goodsTypeListModel.getContent());
        }

        goodsTypeListType1Adapter.setItemClickLisenter(new GoodsTypeListType1Adapter.ItemClickLisenter() {
            @Override
            public void clickItem(int position) {
                // The position is the adapter index, which matches the content list because that
                // same list was handed to the adapter above.
                selectTypeID = goodsTypeListModel.getContent().get(position).getTypeID();
                selectContent = goodsTypeListModel.getContent().get(position).getName();

                Intent intent = new Intent();
                // Returns the name, the type id and the tapped position; for example, a tap on the
                // fifth cell returns position 4.
                intent.putExtra("TYPE1_KEY", selectContent);
                intent.putExtra("TYPEID1_KEY", selectTypeID);
                intent.putExtra("TYPE1_CLICKPOSITION_KEY",position);
                setResult(3,intent);
                finish();
            }
        });
    }

    private void initViews() {


        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        rcviewContent = findViewById(R.id.rcview_content);


        // Backing out finishes without setResult, so the caller receives RESULT_CANCELED and no
        // data.
        findViewById(R.id.title_back).setOnClickListener(view -> { finish(); });
    }
}
