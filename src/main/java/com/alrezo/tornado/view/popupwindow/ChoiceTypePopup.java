/*
 * Shows a full-width grid of goods types loaded by one of two presenters, and reports the tapped
 * type through EventBus. The type argument picks the source: 0 loads system types, 1 loads custom
 * types under parent, and any other value loads nothing. Each success callback builds a fresh
 * adapter from the returned content and sets it on the grid. A tap posts a FirstEvent whose text
 * joins a prefix, the item name and its type ID with commas, then closes the popup.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ChoiceTypeAdater;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.presenter.CustomTypePresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChoiceTypePopup extends PopupWindow {

    /**
     * mAdapter stays null until the first successful load. Until then the grid has no adapter, so
     * there is nothing to tap.
     */
    GridView mgGrid;
    ChoiceTypeAdater mAdapter;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private CustomTypePresenter mCustomTypePresenter;

    public ChoiceTypePopup(final Context context, final String parent, final int type) {
        View conentView = LayoutInflater.from(context).inflate(
                R.layout.popup_choice_ligistics, null);
        // The callbacks use mgGrid, which is assigned below before either load starts.
        mCustomTypePresenter = new CustomTypePresenter((View) null, new AbstractBaseView<GoodsCustomModel>() {
            @Override
            public void onSuccess(GoodsCustomModel data) {
                // A new adapter replaces the old one, so a repeated load shows only the latest
                // content.
                mAdapter = new ChoiceTypeAdater(context);
                mAdapter.addItem(data.getContent());
                mgGrid.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToastError(msg);
            }
        });
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter((View) null, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(GoodsSystemModel data) {
                mAdapter = new ChoiceTypeAdater(context);
                mAdapter.addItem(data.getContent());
                mgGrid.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToastError(msg);
            }
        });
        mgGrid = (GridView) conentView.findViewById(R.id.choice_grid);
        mgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentview, View view, int position, long id) {
                GoodsSystemModel.ContentBean contentBean = (GoodsSystemModel.ContentBean) mAdapter.getItem(position);

                // The prefix depends on type and on whether parent is exactly "0". For example,
                // type 1 with parent "12", name Shoes and ID 7 gives "cCcustomType,Shoes,7".
                // parent must not be null here.
                if (type == 0) {
                    if (parent.equals("0")) {
                        EventBus.getDefault().post(new FirstEvent("choiceType," + contentBean.getName()+","+ contentBean.getTypeID()));
                    } else {
                        EventBus.getDefault().post(new FirstEvent("childType," + contentBean.getName()+","+ contentBean.getTypeID()));
                    }
                } else if (type == 1) {
                    if (parent.equals("0")) {
                        EventBus.getDefault().post(new FirstEvent("customType," + contentBean.getName()+","+ contentBean.getTypeID()));
                    } else {
                        EventBus.getDefault().post(new FirstEvent("cCcustomType," + contentBean.getName()+","+ contentBean.getTypeID()));
                    }
                }
                // The popup closes on every tap, even when type is neither 0 nor 1 and nothing is
                // posted.
                dismiss();
            }
        });

        if (type == 0) {
            initData(context, parent);
        } else if (type == 1) {
            // A null or empty parent only shows a warning toast. The method does not return, so
            // the load below still runs.
            if (TextUtils.isEmpty(parent)){
                Toast.makeText(context, "主分类不能为空", Toast.LENGTH_SHORT).show();
            }
            initCustomData(context, parent);
        }

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 设置允许在外点击消失
        this.setBackgroundDrawable(new ColorDrawable(50000000));

    }

    private void initCustomData(final Context context, String parent) {
        mCustomTypePresenter.getCustomType(parent);
    }

    private void initData(final Context context, String parent) {
        // The arguments go to the presenter unchanged, and results arrive in the constructor's
        // success callback.
        mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5",parent, false);
    }

}
