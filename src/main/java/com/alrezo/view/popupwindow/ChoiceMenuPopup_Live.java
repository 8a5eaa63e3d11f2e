/*
 * Shows a wrap-content popup whose RecyclerView lists ChoiceMenuBean items, stacked vertically in
 * portrait and laid out in one row in landscape. Item clicks reported by ChoiceMenuLiveAdapter are
 * forwarded by position to the caller's listener, and nothing here dismisses the popup.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alrezo.adapter.ChoiceMenuLiveAdapter;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.R;

import java.util.List;

public class ChoiceMenuPopup_Live extends PopupWindow {

    public ChoiceMenuPopup_Live(Context context, final ChoiceMenuLiveAdapter.ClickLisenter clickLisenter, List<ChoiceMenuBean> bean, boolean isPortrait) {
        View view = LayoutInflater.from(context).inflate(R.layout.choice_menu_live_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.rcview_content);

        if (isPortrait) {//竖屏线性排列
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {//横屏网格排列
            // The span count equals the item count, so all items share a single row: four items
            // give four columns. In landscape the list must hold at least one item, because
            // GridLayoutManager rejects a span count of zero.
            recyclerView.setLayoutManager(new GridLayoutManager(context, bean.size()));
        }

        ChoiceMenuLiveAdapter choiceMenuLiveAdapter = new ChoiceMenuLiveAdapter(bean);
        recyclerView.setAdapter(choiceMenuLiveAdapter);
        // The wrapper only passes the position on, so the caller gets the same index the adapter
        // reported, counted within bean.
        choiceMenuLiveAdapter.setClickLisenter(new ChoiceMenuLiveAdapter.ClickLisenter() {
            @Override
            public void clickItem(int position) {
                clickLisenter.clickItem(position);
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }
}
