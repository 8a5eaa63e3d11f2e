/*
 * Shows a list of strings as a grid of choices; each string is wrapped with its index in a
 * CustomerTypeBean for CustomerTypeAdater. Tapping a cell reports its position to the registered
 * ClickItemLisenter and then dismisses. The popup is full-width, wrap-height and focusable on a
 * half-transparent background.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.CustomerTypeAdater;
import com.alrezo.tornado.model.bean.CustomerTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 客户分类
 */
public class CustomerTypePopup extends PopupWindow {


    GridView mgGrid;
    CustomerTypeAdater mAdapter;

    /**
     * Optional; with no listener set, a tap only closes the popup.
     */
    private ClickItemLisenter clickItemLisenter;

    public CustomerTypePopup(Context context, List<String> list) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_customer_type, null);
        mgGrid=view.findViewById(R.id.choice_grid);
        mgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerTypeBean bean= (CustomerTypeBean) mAdapter.getItem(position);
                if (clickItemLisenter!=null){
                    clickItemLisenter.clickItem(position);
                }
                dismiss();
            }
        });
        List<CustomerTypeBean> bean=new ArrayList<>();
        // Index i becomes the bean's first constructor argument, so string 0 of list is bean 0,
        // matching the position a click later reports.
        for (int i = 0; i < list.size(); i++) {
            bean.add(new CustomerTypeBean(i,list.get(i)));
        }
        mAdapter=new CustomerTypeAdater(context);
        mAdapter.addItem(bean);
        mgGrid.setAdapter(mAdapter);
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparency_50)));
        this.update();
    }

    public void setClickItemLisenter(ClickItemLisenter clickItemLisenter) {
        this.clickItemLisenter = clickItemLisenter;
    }

    /**
     * id receives the tapped grid position, which equals the index of the string in the
     * constructor's list.
     */
    public interface ClickItemLisenter{
        void clickItem(int id);
    }

}
