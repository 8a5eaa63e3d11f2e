/*
 * Connects ApplyPlatformInActivity's annotated fields and click methods to the views of its
 * layout. The constructor looks up each id under the given root view and stores it in the matching
 * field. It also wires title_back to clickback and btn_apply to clickapply through
 * DebouncingOnClickListener. unbind reverses this: it nulls every field, removes both listeners
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ApplyPlatformInActivity_ViewBinding implements Unbinder {
  private ApplyPlatformInActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View titleBackView;

  private View btnApplyView;

  @UiThread
  public ApplyPlatformInActivity_ViewBinding(ApplyPlatformInActivity target) {
    // Uses the window's decor view as root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPlatformInActivity_ViewBinding(final ApplyPlatformInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the root; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on a bound view runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.txtInputLimitTip = Utils.findRequiredViewAsType(source, R.id.txt_input_limit_tip, "field 'txtInputLimitTip'", TextView.class);
    target.etxtInput = Utils.findRequiredViewAsType(source, R.id.etxt_input, "field 'etxtInput'", EditText.class);
    target.llayoutInput = Utils.findRequiredViewAsType(source, R.id.llayout_input, "field 'llayoutInput'", LinearLayout.class);
    target.rlayoutImgContent = Utils.findRequiredViewAsType(source, R.id.rlayout_img_content, "field 'rlayoutImgContent'", RelativeLayout.class);
    // The apply button gets the same debounced listener, which keeps a double tap from sending two
    // requests.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'clickapply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPlatformInActivity target = this.target;
    // A second unbind call fails here, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtInputLimitTip = null;
    target.etxtInput = null;
    target.llayoutInput = null;
    target.rlayoutImgContent = null;
    target.btnApply = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous handlers.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
