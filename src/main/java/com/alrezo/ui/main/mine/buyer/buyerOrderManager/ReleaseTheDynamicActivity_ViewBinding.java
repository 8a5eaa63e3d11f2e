/*
 * Connects ReleaseTheDynamicActivity's annotated fields and click methods to the views in its
 * layout. The constructor finds each view by id, casts it to the field's type, and wires the back
 * and release buttons to listeners that call back() and release(). unbind() undoes this once,
 * clearing the fields and listeners.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ReleaseTheDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private ReleaseTheDynamicActivity target;

  /**
   * The view references are kept only so unbind can remove their click listeners.
   */
  private View viewTitleBack;

  private View viewBtnRelease;

  @UiThread
  public ReleaseTheDynamicActivity_ViewBinding(ReleaseTheDynamicActivity target) {
    // Binds against the activity's whole window, so every id must be found in its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseTheDynamicActivity_ViewBinding(final ReleaseTheDynamicActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap does not
    // run back() or release() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.etxtContent = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxtContent'", EditText.class);
    target.rcviewPic = Utils.findRequiredViewAsType(source, R.id.rcview_pic, "field 'rcviewPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'release'");
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseTheDynamicActivity target = this.target;
    // Unbinding twice fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.etxtContent = null;
    target.rcviewPic = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
  }
}
