/*
 * Connects PlatformInstructionActivity to its layout, and ButterKnife.bind in that activity
 * reaches it by the class name suffix. The constructor looks up each required view under the given
 * root, casts it and stores it in the activity's fields. It also wires the title_back tap to the
 * activity's back method. unbind reverses this: it nulls every field, detaches the click listener,
 * and refuses to run a second time.
 */
package com.alrezo.ui.commomview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PlatformInstructionActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private PlatformInstructionActivity target;

  /**
   * Holds the title_back view so that unbind can remove the click listener it was given.
   */
  private View view2131298849;

  @UiThread
  public PlatformInstructionActivity_ViewBinding(PlatformInstructionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformInstructionActivity_ViewBinding(final PlatformInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw. The quoted description
    // names the field in that error.
    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    // title_back is fetched once as a plain View because it serves both the mTitleBack field and
    // the back click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'back'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one rapid
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mImgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'mImgTitleRight'", ImageView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", RelativeLayout.class);
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mActivityPlatformInstruction = Utils.findRequiredViewAsType(source, R.id.activity_platform_instruction, "field 'mActivityPlatformInstruction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformInstructionActivity target = this.target;
    // A second call finds target already null and throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleImageViewBack = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mImgTitleRight = null;
    target.mTitleRight = null;
    target.mRlayoutTitlebar = null;
    target.mWebView = null;
    target.mActivityPlatformInstruction = null;

    // Removing the listener drops the anonymous click handler, which holds a reference to the
    // activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
