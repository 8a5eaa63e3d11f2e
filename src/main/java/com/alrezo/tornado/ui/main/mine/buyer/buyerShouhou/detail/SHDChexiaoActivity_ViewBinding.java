/*
 * Binds SHDChexiaoActivity's layout views to its fields and sends two clicks, back and apply
 * again, to its methods. The constructor finds each view by id, casts it to the field's type and
 * throws at the first view that is missing or of the wrong type. The two clickable views are kept
 * in private fields so unbind can detach their listeners. unbind nulls the target, its eleven view
 * fields and both listeners, and a second call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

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
  /**
   * Becomes null once unbind has run. That null is the only marker of a finished binding.
   */
  private SHDChexiaoActivity target;

  private View titleBackListenerView;
  private View applyAgainListenerView;

  public SHDChexiaoActivity_ViewBinding(SHDChexiaoActivity target) {
    // The decor view search root means the activity's layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public SHDChexiaoActivity_ViewBinding(final SHDChexiaoActivity target, View source) {
    this.target = target;

    View view;
    // A missing title_back id throws IllegalStateException, whose message uses this description,
    // and binding stops before any other field is set.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackListenerView = view;
    // The debouncing listener lets one click through and then ignores clicks until the main thread
    // re-enables it.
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
    // The cast is to Button here, so changing this view to another widget type in the layout makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.btn_apply_again, "field 'btnApplyAgain' and method 'clickapplyagain'");
    target.btnApplyAgain = Utils.castView(view, R.id.btn_apply_again, "field 'btnApplyAgain'", Button.class);
    applyAgainListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickapplyagain();
      }
    });
    target.llayoutApply = Utils.findRequiredViewAsType(source, R.id.llayout_apply, "field 'llayoutApply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SHDChexiaoActivity target = this.target;
    // A repeat call throws instead of calling setOnClickListener on listener fields that are
    // already null.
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

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    titleBackListenerView.setOnClickListener(null);
    titleBackListenerView = null;
    applyAgainListenerView.setOnClickListener(null);
    applyAgainListenerView = null;
  }
}
