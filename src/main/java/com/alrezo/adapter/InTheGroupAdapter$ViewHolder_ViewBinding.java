/*
 * Connects the six view fields of InTheGroupAdapter.ViewHolder to the views of one row and later
 * releases them, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id inside source and casts it to the field's type. unbind nulls every field and the stored
 * target, so the holder no longer references the row's views.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class InTheGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InTheGroupAdapter.ViewHolder target;

  @UiThread
  public InTheGroupAdapter$ViewHolder_ViewBinding(InTheGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field when the id is
    // missing or has another view type. A layout that does not match the holder therefore fails as
    // soon as the row is bound.
    target.mIviewAvatar = Utils.findRequiredViewAsType(source, R.id.iview_avatar, "field 'mIviewAvatar'", ImageView.class);
    target.mTxtJoinGroup = Utils.findRequiredViewAsType(source, R.id.txt_join_group, "field 'mTxtJoinGroup'", TextView.class);
    target.mTxtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'mTxtUsername'", TextView.class);
    target.mGroupNumber = Utils.findRequiredViewAsType(source, R.id.group_number, "field 'mGroupNumber'", TextView.class);
    target.mGroupTime = Utils.findRequiredViewAsType(source, R.id.group_time, "field 'mGroupTime'", TextView.class);
    target.mLinearLayoutGroupInfo = Utils.findRequiredViewAsType(source, R.id.linear_layout_group_info, "field 'mLinearLayoutGroupInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InTheGroupAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIviewAvatar = null;
    target.mTxtJoinGroup = null;
    target.mTxtUsername = null;
    target.mGroupNumber = null;
    target.mGroupTime = null;
    target.mLinearLayoutGroupInfo = null;
  }
}
