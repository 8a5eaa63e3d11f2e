/*
 * Connects ProfileFragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id in source and assigns the view to its field. unbind nulls the
 * same fields and the stored target, so it works only once per binding.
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

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * findRequiredViewAsType throws with the given field description in its message if an id is
   * missing or the view has another type.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", ImageView.class);
    target.mTextViewTag = Utils.findRequiredViewAsType(source, R.id.text_view_tag, "field 'mTextViewTag'", TextView.class);
    target.mTextViewTagName = Utils.findRequiredViewAsType(source, R.id.text_view_tag_name, "field 'mTextViewTagName'", TextView.class);
    target.mTextViewTagValue = Utils.findRequiredViewAsType(source, R.id.text_view_tag_value, "field 'mTextViewTagValue'", TextView.class);
    target.mLinearLayoutTagAndName = Utils.findRequiredViewAsType(source, R.id.linear_layout_tag_and_name, "field 'mLinearLayoutTagAndName'", LinearLayout.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", LineControllerView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", LineControllerView.class);
    target.mBlackList = Utils.findRequiredViewAsType(source, R.id.blackList, "field 'mBlackList'", LineControllerView.class);
    target.mReportView = Utils.findRequiredViewAsType(source, R.id.report, "field 'mReportView'", LineControllerView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", LineControllerView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", LineControllerView.class);
    target.mBtnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'mBtnDel'", Button.class);
    target.mBtnChat = Utils.findRequiredViewAsType(source, R.id.btnChat, "field 'mBtnChat'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, late callbacks in the fragment can detect a destroyed view by
    // checking for null.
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
    target.mReportView = null;
    target.mGroup = null;
    target.mDescription = null;
    target.mBtnDel = null;
    target.mBtnChat = null;
  }
}
