/*
 * Binds the fragment's rlayoutContent field to the R.id.rlayout_content view found under the root
 * view the caller passes in, and clears that field again on unbind, where a second unbind call
 * throws instead of doing nothing.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AnchorDingtuanFragment_ViewBinding implements Unbinder {
  private AnchorDingtuanFragment target;

  public AnchorDingtuanFragment_ViewBinding(AnchorDingtuanFragment target, View source) {
    this.target = target;

    target.rlayoutContent = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlayoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnchorDingtuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutContent = null;
  }
}
