/*
 * Binds SHDChexiaoActivity's annotated view fields and its two click methods to the layout, and
 * reverses that on unbind. The constructor finds each id in the source view, checks its type and
 * assigns it. title_back and btn_apply_again also get a debouncing listener that calls clickback
 * or clickapplyagain, and those two views are kept here for unbinding. unbind nulls the activity's
 * fields, removes both listeners and throws on a second call.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDChexiaoActivity_ViewBinding implements Unbinder {
  private SHDChexiaoActivity target;

  private View view2131298849;

  private View view2131296609;

  @UiThread
  public SHDChexiaoActivity_ViewBinding(SHDChexiaoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDChexiaoActivity_ViewBinding(final SHDChexiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the source, and the
    // quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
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
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    target.activityShouHouDetailProcessing = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detail_processing, "field 'activityShouHouDetailProcessing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_again, "field 'btnApplyAgain' and method 'clickapplyagain'");
    // castView throws if the view with this id is not a Button.
    target.btnApplyAgain = Utils.castView(view, R.id.btn_apply_again, "field 'btnApplyAgain'", Button.class);
    view2131296609 = view;
    // A quick double tap opens the application screen only once, because the listener ignores
    // clicks until its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapplyagain();
      }
    });
    target.llayoutApply = Utils.findRequiredViewAsType(source, R.id.llayout_apply, "field 'llayoutApply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDChexiaoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.bigTitle = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetailProcessing = null;
    target.btnApplyAgain = null;
    target.llayoutApply = null;

    // Only the two clickable views were kept, so these are the only listeners to remove, which
    // drops the views' references to the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
