/*
 * Binds five title-bar and content views from a fragment's inflated layout into its fields when
 * constructed, and clears those fields again in unbind. Each lookup is required, so a missing id
 * or a view of another class fails at bind time instead of leaving a null field.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AnchorDingyueFragment_ViewBinding implements Unbinder {
  private AnchorDingyueFragment target;

  /**
   * The source is the root view the fragment inflated, and every lookup searches only inside it.
   */
  public AnchorDingyueFragment_ViewBinding(AnchorDingyueFragment target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The layout id rlayout_content1 feeds the field rlayoutContent, so renaming either side must
    // keep this pairing.
    target.rlayoutContent = Utils.findRequiredViewAsType(source, R.id.rlayout_content1, "field 'rlayoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnchorDingyueFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutContent = null;
  }
}
