/*
 * Wires the create/edit activity's form views and click handlers to its layout, and tears them
 * down again. The constructor looks up each required view by id, casts it to the declared widget
 * type and stores it in the activity's field. For seven of the views it also installs a debounced
 * listener that forwards the click to a no-argument method on the activity. Those clicked views
 * are kept in this object's own fields so unbind can detach their listeners after nulling the
 * activity's fields. Construction must happen once the layout is in place, and unbind may run at
 * most once afterwards.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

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
   * Holds the bound activity until unbind; it is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private CreateAndEditDingchaungActivity target;

  /**
   * Each of these keeps a view that received a click listener, because the activity has no field
   * for llayout_parent and unbind still has to reach every listener.
   */
  private View titleBackClickView;
  private View cls1ClickView;
  private View cls2ClickView;
  private View commitClickView;
  private View activityAtTheWindowManagerClickView;
  private View imgClickView;
  private View llayoutParentClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup finds nothing and throws.
   */
  public CreateAndEditDingchaungActivity_ViewBinding(CreateAndEditDingchaungActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAndEditDingchaungActivity_ViewBinding(final CreateAndEditDingchaungActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the exception message thrown when the id is absent from the
    // source hierarchy.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    // castView throws if the found view is not a RelativeLayout, so changing the widget in the
    // layout means changing the field type too.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    // Debounced, so a quick double tap does not run back() twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // Same pattern as the back button: find the view, cast it, remember it for unbind, and forward
    // its click to the activity method of the same name.
    view = Utils.findRequiredView(source, R.id.cls1, "field 'cls1' and method 'cls1'");
    target.cls1 = Utils.castView(view, R.id.cls1, "field 'cls1'", TextView.class);
    cls1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cls1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cls2, "field 'cls2' and method 'cls2'");
    target.cls2 = Utils.castView(view, R.id.cls2, "field 'cls2'", TextView.class);
    cls2ClickView = view;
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
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // This container and llayout_parent below route their clicks to two different handlers,
    // clickparent and clickparent2.
    view = Utils.findRequiredView(source, R.id.activity_at_the_window_manager, "field 'activityAtTheWindowManager' and method 'clickparent'");
    target.activityAtTheWindowManager = Utils.castView(view, R.id.activity_at_the_window_manager, "field 'activityAtTheWindowManager'", LinearLayout.class);
    activityAtTheWindowManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickparent();
      }
    });
    // The field is named img but the click goes to imgs(), so renaming either side needs the
    // matching change here.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'imgs'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgs();
      }
    });
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtJiaotong = Utils.findRequiredViewAsType(source, R.id.etxt_jiaotong, "field 'etxtJiaotong'", EditText.class);
    // Bound only for its click; no activity field receives this view, so llayoutParentClickView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.llayout_parent, "method 'clickparent2'");
    llayoutParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickparent2();
      }
    });
  }

  @Override
  public void unbind() {
    CreateAndEditDingchaungActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second call hits the check above and throws.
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

    // Listeners are removed because each anonymous listener captures the activity; these
    // dereferences assume the constructor finished, since every click view is assigned there.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    cls1ClickView.setOnClickListener(null);
    cls1ClickView = null;
    cls2ClickView.setOnClickListener(null);
    cls2ClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    activityAtTheWindowManagerClickView.setOnClickListener(null);
    activityAtTheWindowManagerClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    llayoutParentClickView.setOnClickListener(null);
    llayoutParentClickView = null;
  }
}
