/*
 * Attaches the share dialog's widgets to fields of the dialog fragment: close controls, the page
 * container, the sharing option rows, the recent-friend list, the tip text and the check box.
 * Every lookup is required and type-checked. A layout that lacks any of these ids, or holds a view
 * of a different class under one, fails during construction. No listeners are attached here, so
 * unbind() only clears the fields.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShareCommodityMergeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null after unbind().
     */
    private ShareCommodityMergeDialogFragment target;

    /**
     * Only a two-argument form exists, so the caller supplies the inflated root view to search;
     * ids outside that tree cannot be found.
     */
    public ShareCommodityMergeDialogFragment_ViewBinding(ShareCommodityMergeDialogFragment target, View source) {
        this.target = target;

        // Each call looks up the id under source and casts it; the quoted string names the field
        // in the error raised when the lookup or cast fails.
        target.mRelativeLayoutClose = Utils.findRequiredViewAsType(source, R.id.relative_layout_close, "field 'mRelativeLayoutClose'", RelativeLayout.class);
        target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_list, "field 'mViewPager'", ViewPager.class);
        target.mLinearLayoutWeChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat, "field 'mLinearLayoutWeChat'", LinearLayout.class);
        target.mLinearLayoutWeChatMoments = Utils.findRequiredViewAsType(source, R.id.linear_layout_we_chat_moments, "field 'mLinearLayoutWeChatMoments'", LinearLayout.class);
        target.mLinearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linear_layout_qq, "field 'mLinearLayoutQq'", LinearLayout.class);
        target.mLinearLayoutSaveQr = Utils.findRequiredViewAsType(source, R.id.linear_layout_save_qr, "field 'mLinearLayoutSaveQr'", LinearLayout.class);
        target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_view_tip, "field 'mTextViewTip'", TextView.class);
        target.mRelativeLayoutControl = Utils.findRequiredViewAsType(source, R.id.relative_layout_control, "field 'mRelativeLayoutControl'", RelativeLayout.class);
        target.mRelativeLayoutControlContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_control_container, "field 'mRelativeLayoutControlContainer'", RelativeLayout.class);
        target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
        target.mRecyclerViewRecentFriend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_friend, "field 'mRecyclerViewRecentFriend'", RecyclerView.class);
        target.mLinearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom, "field 'mLinearLayoutBottom'", LinearLayout.class);
        // The check box is typed as AppCompatCheckBox, so the layout must declare that class or a
        // subclass for the cast to succeed.
        target.mCheckBoxNoContainCommodityInfo = Utils.findRequiredViewAsType(source, R.id.check_box_no_contain_commodity_info, "field 'mCheckBoxNoContainCommodityInfo'", AppCompatCheckBox.class);
        target.mLinearLayoutTipCheckBox = Utils.findRequiredViewAsType(source, R.id.linear_layout_tip_check_box, "field 'mLinearLayoutTipCheckBox'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareCommodityMergeDialogFragment target = this.target;
        // A second unbind() finds target already null and throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the old view tree, so these
        // fields must not be used until the binding is created again.
        target.mRelativeLayoutClose = null;
        target.mImageViewClose = null;
        target.mViewPager = null;
        target.mLinearLayoutWeChat = null;
        target.mLinearLayoutWeChatMoments = null;
        target.mLinearLayoutQq = null;
        target.mLinearLayoutSaveQr = null;
        target.mTextViewTip = null;
        target.mRelativeLayoutControl = null;
        target.mRelativeLayoutControlContainer = null;
        target.mRelativeLayoutContainer = null;
        target.mRecyclerViewRecentFriend = null;
        target.mLinearLayoutBottom = null;
        target.mCheckBoxNoContainCommodityInfo = null;
        target.mLinearLayoutTipCheckBox = null;
    }
}
