/*
 * Wires the edit form's views into the fields of a CreateAndEditDingchaungActivity and routes taps
 * on seven views to its handler methods through ButterKnife. The constructor looks up every view
 * by id in one pass and fails fast if any required id is missing or has the wrong type. It keeps a
 * reference to each clickable view so that unbind can later detach its listener. unbind may be
 * called only once; afterwards the activity's view fields are null and none of these views can
 * reach a handler.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class CreateAndEditDingchaungActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value means the bindings were already
   * cleared.
   */
  private CreateAndEditDingchaungActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners. Views bound without
   * a handler need no such reference.
   */
  private View titleBackView;
  private View cls1View;
  private View cls2View;
  private View commitView;
  private View activityAtTheWindowManagerView;
  private View imgView;
  private View llayoutParentView;

  @UiThread
  public CreateAndEditDingchaungActivity_ViewBinding(CreateAndEditDingchaungActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // view hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAndEditDingchaungActivity_ViewBinding(final CreateAndEditDingchaungActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and puts the quoted field and method
    // description in its message. castView then throws if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops a repeat tap that arrives before it resets, so a quick double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by this class.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cls1, "field 'cls1' and method 'cls1'");
    target.cls1 = Utils.castView(view, R.id.cls1, "field 'cls1'", TextView.class);
    cls1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cls1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cls2, "field 'cls2' and method 'cls2'");
    target.cls2 = Utils.castView(view, R.id.cls2, "field 'cls2'", TextView.class);
    cls2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cls2();
      }
    });
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", EditText.class);
    target.productionSpe = Utils.findRequiredViewAsType(source, R.id.production_spe, "field 'productionSpe'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.guPhone = Utils.findRequiredViewAsType(source, R.id.gu_phone, "field 'guPhone'", EditText.class);
    target.cameraId = Utils.findRequiredViewAsType(source, R.id.camera_id, "field 'cameraId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_at_the_window_manager, "field 'activityAtTheWindowManager' and method 'clickparent'");
    target.activityAtTheWindowManager = Utils.castView(view, R.id.activity_at_the_window_manager, "field 'activityAtTheWindowManager'", LinearLayout.class);
    activityAtTheWindowManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickparent();
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'imgs'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgs();
      }
    });
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtJiaotong = Utils.findRequiredViewAsType(source, R.id.etxt_jiaotong, "field 'etxtJiaotong'", EditText.class);
    // This root view has a click handler but no activity field. unbind therefore clears its
    // listener but sets no field on the target.
    view = Utils.findRequiredView(source, R.id.llayout_parent, "method 'clickparent2'");
    llayoutParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickparent2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAndEditDingchaungActivity target = this.target;
    // A second call to unbind fails here instead of running again on a target that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields, so any later call to unbind hits the check
    // above.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.name = null;
    target.cls1 = null;
    target.cls2 = null;
    target.introduction = null;
    target.productionSpe = null;
    target.phone = null;
    target.guPhone = null;
    target.cameraId = null;
    target.commit = null;
    target.activityAtTheWindowManager = null;
    target.img = null;
    target.imgTitleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtJiaotong = null;

    // Removing each listener drops the anonymous callbacks, which capture the activity, so these
    // views no longer reach it.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cls1View.setOnClickListener(null);
    cls1View = null;
    cls2View.setOnClickListener(null);
    cls2View = null;
    commitView.setOnClickListener(null);
    commitView = null;
    activityAtTheWindowManagerView.setOnClickListener(null);
    activityAtTheWindowManagerView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    llayoutParentView.setOnClickListener(null);
    llayoutParentView = null;
  }
}
