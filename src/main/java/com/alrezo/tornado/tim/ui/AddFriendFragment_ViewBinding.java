/*
 * Connects an AddFriendFragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor resolves each field from the source view by resource id.
 * unbind clears the same fields so the fragment stops referencing its views. Construction needs
 * the inflated layout as source, and unbind may run only once.
 */
package com.alrezo.tornado.tim.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.tencent.qcloud.ui.CircleImageView;
import com.tencent.qcloud.ui.LineControllerView;

public class AddFriendFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, which marks the binding as cleared.
     */
    private AddFriendFragment target;

    public AddFriendFragment_ViewBinding(AddFriendFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type, so every one of these ids must exist in the fragment's
        // layout.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", ImageView.class);
        target.mTextViewTag = Utils.findRequiredViewAsType(source, R.id.text_view_tag, "field 'mTextViewTag'", TextView.class);
        target.mTextViewTagName = Utils.findRequiredViewAsType(source, R.id.text_view_tag_name, "field 'mTextViewTagName'", TextView.class);
        target.mTextViewTagValue = Utils.findRequiredViewAsType(source, R.id.text_view_tag_value, "field 'mTextViewTagValue'", TextView.class);
        target.mLinearLayoutTagAndName = Utils.findRequiredViewAsType(source, R.id.linear_layout_tag_and_name, "field 'mLinearLayoutTagAndName'", LinearLayout.class);
        // The id, remark, blacklist, group, description and report rows are all LineControllerView
        // instances.
        target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", LineControllerView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", LineControllerView.class);
        target.mBlackList = Utils.findRequiredViewAsType(source, R.id.blackList, "field 'mBlackList'", LineControllerView.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", LineControllerView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", LineControllerView.class);
        target.mReportView = Utils.findRequiredViewAsType(source, R.id.report, "field 'mReportView'", LineControllerView.class);
        target.mTextViewAddFriendTip = Utils.findRequiredViewAsType(source, R.id.text_view_add_friend_tip, "field 'mTextViewAddFriendTip'", TextView.class);
        // The delete, chat and add buttons and the delete-and-chat container are bound along with
        // the profile views.
        target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'mBtnDel'", Button.class);
        target.mBtnChat = Utils.findRequiredViewAsType(source, R.id.btnChat, "field 'mBtnChat'", Button.class);
        target.mLinearLayoutDeleteAndChat = Utils.findRequiredViewAsType(source, R.id.linear_layout_delete_and_chat, "field 'mLinearLayoutDeleteAndChat'", LinearLayout.class);
        target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'mBtnAdd'", Button.class);
    }

    @Override
    public void unbind() {
        AddFriendFragment target = this.target;
        // A second call to unbind reaches this check and throws, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself drops its reference to the fragment.
        this.target = null;

        // Each field set in the constructor is reset here in the same order, so the fragment keeps
        // no references to detached views.
        target.mAvatar = null;
        target.mName = null;
        target.mGender = null;
        target.mTextViewTag = null;
        target.mTextViewTagName = null;
        target.mTextViewTagValue = null;
        target.mLinearLayoutTagAndName = null;
        target.mId = null;
        target.mRemark = null;
        target.mBlackList = null;
        target.mGroup = null;
        target.mDescription = null;
        target.mReportView = null;
        target.mTextViewAddFriendTip = null;
        target.mBtnDel = null;
        target.mBtnChat = null;
        target.mLinearLayoutDeleteAndChat = null;
        target.mBtnAdd = null;
    }
}
