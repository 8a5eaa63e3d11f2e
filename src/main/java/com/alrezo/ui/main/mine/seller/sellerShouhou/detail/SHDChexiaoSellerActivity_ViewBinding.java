/*
 * Binds the views of SHDChexiaoSellerActivity's layout to its @BindView fields and routes clicks
 * on the back view to clickback. Lookups start from a root view and fail on a missing id or a
 * wrong view class. unbind nulls each field, detaches the one listener, and throws if it is called
 * a second time.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDChexiaoSellerActivity_ViewBinding implements Unbinder {
  private SHDChexiaoSellerActivity target;

  private View titleBackView;

  @UiThread
  public SHDChexiaoSellerActivity_ViewBinding(SHDChexiaoSellerActivity target) {
    // The decor view is the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHDChexiaoSellerActivity_ViewBinding(final SHDChexiaoSellerActivity target, View source) {
    this.target = target;

    View view;
    // Only title_back has a click method, so it is the only view kept in a field and given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // The remaining views are found and cast in one call each; a missing id throws an
    // IllegalStateException that names the field.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, "field 'bigTitle'", TextView.class);
    target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHDChexiaoSellerActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields again.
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

    // Removing the listener frees the anonymous listener that holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
