/*
 * Binds the views of SHDPlatformComingActivity's layout to its fields and routes the back bar's
 * taps to clickback. Lookups run in declaration order inside the constructor, and any missing or
 * mistyped view stops binding with an exception. unbind clears every assigned field and removes
 * the back listener, after which the binding cannot be reused.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDPlatformComingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so it doubles as the "already unbound" marker.
   */
  private SHDPlatformComingActivity target;

  /**
   * Separate from target.titleBack so the listener can be detached after the activity's fields are
   * cleared.
   */
  private View titleBackView;

  public SHDPlatformComingActivity_ViewBinding(SHDPlatformComingActivity target) {
    // The decor view is only a valid root once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public SHDPlatformComingActivity_ViewBinding(final SHDPlatformComingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // target is declared final so this anonymous listener can capture it; each debounced tap
    // forwards to the activity.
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
    target.llayoutJintuikuanTuihuo = Utils.findRequiredViewAsType(source, R.id.llayout_jintuikuan_tuihuo, "field 'llayoutJintuikuanTuihuo'", LinearLayout.class);
    target.llayoutHuanhuo = Utils.findRequiredViewAsType(source, R.id.llayout_huanhuo, "field 'llayoutHuanhuo'", LinearLayout.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
    // If this or any earlier lookup throws, the fields bound before it stay assigned and the back
    // listener stays attached.
    target.activityShouHouDetialSuccessJintuikuan = Utils.findRequiredViewAsType(source, R.id.activity_shou_hou_detial_success_jintuikuan, "field 'activityShouHouDetialSuccessJintuikuan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SHDPlatformComingActivity target = this.target;
    // Guards against double release: the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.goodsImageView = null;
    target.bigTitle = null;
    target.llayoutJintuikuanTuihuo = null;
    target.llayoutHuanhuo = null;
    target.rlayoutCommomContent = null;
    target.activityShouHouDetialSuccessJintuikuan = null;

    // Without this the view would keep the listener, and through it the activity, alive.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
