/*
 * Grid popup that shows a list of strings and reports which one the user taps. The constructor
 * numbers each input string by its list index as a CustomerTypeBean, loads those beans into the
 * adapter, and fills the screen width with a fade animation. A tap forwards its position to the
 * optional listener and then dismisses the popup. The listener can be set at any time after
 * construction, because it is read on each click.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alrezo.adapter.CustomerTypeAdater;
import com.alrezo.model.bean.CustomerTypeBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性列表
 */
public class CustomerTypePopup extends PopupWindow {

    /**
     * Holds the beans built in the constructor; the grid's click handler reads from it by
     * position.
     */
    CustomerTypeAdater mAdapter;
    GridView mgGrid;
    /**
     * Stays null until setClickItemLisenter is called; clicks made before then only dismiss the
     * popup.
     */
    private ClickItemLisenter clickItemLisenter = null;

    public CustomerTypePopup(final Context context, List<String> list) {

        View view = LayoutInflater.from(context).inflate(R.layout.popup_customer_type, null);

        mgGrid = (GridView) view.findViewById(R.id.choice_grid);
        // The handler is attached before mAdapter is assigned, but clicks can only happen once
        // setAdapter has run, so mAdapter is set by then.
        mgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerTypeBean customerTypeBean = (CustomerTypeBean) mAdapter.getItem(position);
                if (clickItemLisenter != null) {
                    // The position passed on equals the bean's id, because beans are numbered by
                    // list index. For example, in [A, B], tapping B reports 1.
                    clickItemLisenter.clickItem(position);
                }
                // Dismisses whether or not a listener is present.
                dismiss();
            }
        });

        List<CustomerTypeBean> list1 = new ArrayList<>();
        // An empty input list produces an empty grid, and no item click can occur.
        for (int i = 0; i < list.size(); i++) {
            CustomerTypeBean customerTypeBean = new CustomerTypeBean(i, list.get(i));
            list1.add(customerTypeBean);
        }

        mAdapter = new CustomerTypeAdater(context);
        mAdapter.addItem(list1);
        mgGrid.setAdapter(mAdapter);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimFade2);
        // The background colour comes from the transparency_80 resource rather than a literal
        // value.
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparency_80));
        setBackgroundDrawable(dw);
        // Applies the size, focus and background just set, in case the window is already showing.
        update();
    }


    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setClickItemLisenter(ClickItemLisenter clickItemLisenter) {
        this.clickItemLisenter = clickItemLisenter;
    }

    public interface ClickItemLisenter {
        void clickItem(int pos);
    }
}
