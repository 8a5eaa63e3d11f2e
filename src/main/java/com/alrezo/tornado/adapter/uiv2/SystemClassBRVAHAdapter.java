/*
 * Shows each GoodsSystemModel entry as a card holding its name and a three-column grid of its
 * sub-list. The card width is 0.618 of the screen width measured when a holder is created.
 * Sub-item taps go to the callback given to setOnClickSubClassItemCallbacks. When no callback is
 * given, a tap opens IndustryActivity for the tapped sub-item and its parent.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.uiv2.home.industry.IndustryActivity;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;

public class SystemClassBRVAHAdapter extends BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder> {
    private int[] mScreenSize;
    private SubClassBRVAHAdapter.OnClickSubClassItemCallbacks mOnClickSubClassItemCallbacks;

    public SystemClassBRVAHAdapter(List<GoodsSystemModel.ContentBean> data) {
        super(R.layout.item_system_class, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Screen size is read here, before any convert call uses it.
        mScreenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsSystemModel.ContentBean item) {
        View linearLayout = helper.getView(R.id.linear_layout);
        // On a 1080-pixel-wide screen, (int)(1080 × 0.618) gives a card width of 667.
        linearLayout.getLayoutParams().width = (int) (mScreenSize[0] * 0.618);
        helper.setText(R.id.text_view, item.getName());
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        // The grid cannot scroll vertically and nested scrolling is off, so the outer list does
        // all the scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is built on each bind, so a recycled card shows the current item's
        // sub-list.
        SubClassBRVAHAdapter subClassBRVAHAdapter = new SubClassBRVAHAdapter(item.getSubList());
        subClassBRVAHAdapter.setOnClickSubClassItemCallbacks(mOnClickSubClassItemCallbacks == null ? (holder, bean) -> {
            // The default tap handler builds a parent bean from the tapped sub-item's parent id
            // and name, because newIntent takes both the parent and the child.
            GoodsSystemModel.ContentBean contentBean = new GoodsSystemModel.ContentBean();
            contentBean.setTypeID(bean.getParent());
            contentBean.setName(bean.getParentName());
            mContext.startActivity(IndustryActivity.newIntent(mContext, contentBean, bean));
        } : mOnClickSubClassItemCallbacks);
        subClassBRVAHAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Each card reads this field when it is bound, so cards bound before this call keep the
     * callback they already had.
     */
    public void setOnClickSubClassItemCallbacks(SubClassBRVAHAdapter.OnClickSubClassItemCallbacks onClickSubClassItemCallbacks) {
        mOnClickSubClassItemCallbacks = onClickSubClassItemCallbacks;
    }
}
