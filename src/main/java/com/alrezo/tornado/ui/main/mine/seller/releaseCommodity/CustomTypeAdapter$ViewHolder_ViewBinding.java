package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * The ButterKnife binding of the four row views of CustomTypeAdapter.ViewHolder.
 */
public class CustomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomTypeAdapter.ViewHolder target;

  @UiThread
  public CustomTypeAdapter$ViewHolder_ViewBinding(CustomTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type. The field
    // name goes into the message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTextViewDelete = Utils.findRequiredViewAsType(source, R.id.text_view_delete, "field 'mTextViewDelete'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", AppCompatRadioButton.class);
    target.mLinearLayoutAddItem = Utils.findRequiredViewAsType(source, R.id.linear_layout_add_item, "field 'mLinearLayoutAddItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTypeAdapter.ViewHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mRelativeLayout = null;
    target.mTextViewDelete = null;
    target.mRadioButton = null;
    target.mLinearLayoutAddItem = null;
  }
}
