/*
 * Shows a category filter under a partial shadow as a five-column grid of ContentBean items. The
 * grid edits checked flags on a Gson deep copy, so the caller's list changes only on confirm.
 * Reset clears the copy's flags. Confirm writes each flag back to the original item with the same
 * type ID, then dismisses.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.SubClassBRVAHAdapter;
import com.alrezo.tornado.model.bean.GoodsSystemModel.ContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选弹出框
 */
public class CustomPartShadowPopupView extends PartShadowPopupView {

    /**
     * The caller's list, written only by the confirm handler.
     */
    private final List<ContentBean> mDatas;
    private final List<ContentBean> mInnerDatas;

    public CustomPartShadowPopupView(@NonNull Context context, List<ContentBean> datas) {
        super(context);
        this.mDatas = datas;
        Gson gson = new Gson();
        // 深拷贝一份，确认时才写回原数据
        this.mInnerDatas = gson.fromJson(gson.toJson(datas), new TypeToken<ArrayList<ContentBean>>() {
        }.getType());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_layout_home_sub_class;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given the copy, so taps in the grid never touch mDatas directly.
        SubClassBRVAHAdapter adapter = new SubClassBRVAHAdapter(mInnerDatas);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.button_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset acts on the copy only, so closing without confirm afterwards leaves the
                // caller's selection unchanged.
                for (ContentBean contentBean : mInnerDatas) {
                    contentBean.setLocalChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are matched by getTypeID, not by position; an original with no matching
                // copy keeps its flag, and n items take n times n comparisons.
                for (ContentBean bean : mDatas) {
                    for (ContentBean innerBean : mInnerDatas) {
                        if (bean.getTypeID() == innerBean.getTypeID())
                            bean.setLocalChecked(innerBean.isLocalChecked());
                    }
                }
                dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }
}
