/*
 * Binds the seven view fields of a GroupListAdapter.ViewHolder to the children of an item view,
 * looked up by resource id, and clears them again on unbind. The constructor must run before the
 * holder's fields are read. Each lookup fails with a message naming the field when the id is
 * absent or the view has the wrong type. After unbind the holder's fields are null again.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupListAdapter.ViewHolder target;

  @UiThread
  public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGroupNumber = Utils.findRequiredViewAsType(source, R.id.group_number, "field 'mGroupNumber'", TextView.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'mGroupTime'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundImageView.class);
    target.mTextViewJoinGroupTip = Utils.findRequiredViewAsType(source, R.id.text_view_join_group_tip, "field 'mTextViewJoinGroupTip'", TextView.class);
    target.mLinearLayoutJoinGroup = Utils.findRequiredViewAsType(source, R.id.linear_layout_join_group, "field 'mLinearLayoutJoinGroup'", LinearLayout.class);
    target.mLinearLayoutGroupInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_info, "field 'mLinearLayoutGroupInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are nulled, so a later unbind fails at the check above
    // even though this call goes on to clear the holder.
    this.target = null;

    target.mName = null;
    target.mGroupNumber = null;
    target.mGroupTime = null;
    target.mImg = null;
    target.mTextViewJoinGroupTip = null;
    target.mLinearLayoutJoinGroup = null;
    target.mLinearLayoutGroupInfo = null;
  }
}
