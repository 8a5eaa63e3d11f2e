/*
 * Binds the seven views of a consultation list row to the fields of
 * ConsultationManagerAdapter.MyViewHolder and clears them on unbind.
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

public class ConsultationManagerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ConsultationManagerAdapter.MyViewHolder target;

  @UiThread
  public ConsultationManagerAdapter$MyViewHolder_ViewBinding(
      ConsultationManagerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup throws when source lacks the id or the view has another class, and the message
    // names the field.
    target.iviewPic = Utils.findRequiredViewAsType(source, R.id.iview_pic, "field 'iviewPic'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtViewNumber = Utils.findRequiredViewAsType(source, R.id.txt_view_number, "field 'txtViewNumber'", TextView.class);
    target.txtLikeNumber = Utils.findRequiredViewAsType(source, R.id.txt_like_number, "field 'txtLikeNumber'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'", LinearLayout.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationManagerAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the row's views from the holder.
    target.iviewPic = null;
    target.txtTitle = null;
    target.txtViewNumber = null;
    target.txtLikeNumber = null;
    target.txtTime = null;
    target.llayoutItem = null;
    target.txtSubtitle = null;
  }
}
