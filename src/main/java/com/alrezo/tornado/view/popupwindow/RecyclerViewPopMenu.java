/*
 * Shows ChoiceMenuBean entries as a vertical list menu inside a BasePopupWindow. The shorter
 * constructors chain to the four-argument one, passing autoDismiss true and null for an omitted
 * list or listener. That constructor builds the list and binds ItemPopMenuAdapter before
 * installing the listener. setOnClickListener wraps the caller's listener, so each tap first
 * reports the popup, adapter, view and position, then dismisses when mAutoDismiss is set.
 */
package com.alrezo.tornado.view.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.view.popupwindow.adapter.ItemPopMenuAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

@Deprecated
public class RecyclerViewPopMenu extends BasePopupWindow {

    private ItemPopMenuAdapter mItemPopMenuAdapter;

    /**
     * Set by the four-argument constructor and read by the wrapped listener on each tap.
     */
    private boolean mAutoDismiss = true;


    public RecyclerViewPopMenu(Context context) {
        this(context, null, null);
    }

    public RecyclerViewPopMenu(Context context, List<ChoiceMenuBean> choiceMenuBeans) {
        this(context, choiceMenuBeans, null);
    }


    public RecyclerViewPopMenu(Context context, List<ChoiceMenuBean> choiceMenuBeans, OnItemClickListener onItemClickListener) {
        this(context, true, choiceMenuBeans, onItemClickListener);
    }


    public RecyclerViewPopMenu(Context context, boolean autoDismiss, List<ChoiceMenuBean> choiceMenuBeans, OnItemClickListener onItemClickListener) {
        super(context);
        setContentView(createPopupById(R.layout.menu_pop_recycler_view));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mItemPopMenuAdapter = new ItemPopMenuAdapter(choiceMenuBeans);
        mItemPopMenuAdapter.bindToRecyclerView(recyclerView);
        mAutoDismiss = autoDismiss;
        setOnClickListener(onItemClickListener);
    }


    /**
     * null is passed on to the adapter unchanged.
     */
    public void setIconColorFilter(@Nullable Integer iconColorFilter) {
        mItemPopMenuAdapter.setIconColorFilter(iconColorFilter);
    }

    public void setChoiceMenuBeans(List<ChoiceMenuBean> choiceMenuBeans) {
        if (mItemPopMenuAdapter != null) {
            mItemPopMenuAdapter.setNewData(choiceMenuBeans);
        }
    }

    /**
     * Returns the adapter's current list, or null only when no adapter exists.
     */
    public List<ChoiceMenuBean> getChoiceMenuBeans() {
        if (mItemPopMenuAdapter != null) {
            return mItemPopMenuAdapter.getData();
        }
        return null;
    }


    /**
     * Replaces any listener on the adapter; passing null clears it, so taps then neither report
     * nor dismiss.
     */
    public void setOnClickListener(final OnItemClickListener onItemClickListener) {
        if (mItemPopMenuAdapter != null) {
            if (onItemClickListener != null) {
                mItemPopMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The caller runs before the auto-dismiss, so it can still act on the
                        // popup it is handed.
                        onItemClickListener.onItemClick(RecyclerViewPopMenu.this, adapter, view, position);
                        if (mAutoDismiss) {
                            dismiss();
                        }
                    }
                });
            } else {
                mItemPopMenuAdapter.setOnItemClickListener(null);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(RecyclerViewPopMenu popup, BaseQuickAdapter adapter, View view, int position);
    }

}
