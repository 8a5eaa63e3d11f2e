/*
 * Shows ChoiceMenuBean items in a RecyclerView popup whose shape depends on screen orientation,
 * and sends each tapped position to the caller's listener. In portrait the items run down a
 * vertical list. In landscape they sit in a grid with one column per item, so they all fit on one
 * row. The adapter gets an inner listener that forwards positions to the caller's listener without
 * changing them.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ChoiceMenuLiveAdapter;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;

import java.util.List;

public class ChoiceMenuPopup_Live extends PopupWindow {


    public ChoiceMenuPopup_Live(Context context, final ChoiceMenuLiveAdapter.ClickLisenter clickLisenter, List<ChoiceMenuBean> bean, boolean isPortrait) {

        View conentView = LayoutInflater.from(context).inflate(
                R.layout.choice_menu_live_layout, null);
        RecyclerView recyclerView = conentView.findViewById(R.id.rcview_content);
        if(isPortrait){
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }else {
            // With 4 beans the span count is 4, so all four sit on one row. With an empty list the
            // span count would be 0, which GridLayoutManager rejects, so landscape callers need at
            // least one item.
            recyclerView.setLayoutManager(new GridLayoutManager(context,bean.size()));
        }
        ChoiceMenuLiveAdapter adapter = new ChoiceMenuLiveAdapter(bean);
        recyclerView.setAdapter(adapter);
        // The caller's listener is captured, not passed straight in. The popup does not close
        // itself on a tap, so the caller must call dismiss if the menu should close.
        adapter.setClickLisenter(new ChoiceMenuLiveAdapter.ClickLisenter() {
            @Override
            public void clickItem(int position) {
                clickLisenter.clickItem(position);
            }
        });
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置允许在外点击消失
        this.setBackgroundDrawable(new ColorDrawable(50000000));

    }

}
