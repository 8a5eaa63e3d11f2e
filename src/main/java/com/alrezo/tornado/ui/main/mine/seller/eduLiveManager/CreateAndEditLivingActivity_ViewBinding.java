/*
 * Connects the views of a live-class create and edit screen to fields of
 * CreateAndEditLivingActivity and routes clicks on five of those views to its methods. The
 * two-argument constructor looks up each view id under a root view and type-checks it into the
 * matching activity field. For each clickable view it also keeps the view in a private field and
 * installs a debouncing listener that calls the activity. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses all of this and may run only once per
 * binding, after which the activity's view fields are null.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

/**
 * Keeps only the clickable views as fields, because unbind must reach them again to detach their
 * listeners; views that are only looked up need no field here.
 */
public class CreateAndEditLivingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null marks a binding that has already been
   * released.
   */
  private CreateAndEditLivingActivity target;

  private View titleBackView;

  private View imgView;

  private View type1View;

  private View type2View;

  private View appcationView;

  @UiThread
  public CreateAndEditLivingActivity_ViewBinding(CreateAndEditLivingActivity target) {
    // Every id is searched in the whole window, so the activity's content view must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAndEditLivingActivity_ViewBinding(final CreateAndEditLivingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and its
    // message includes this description string; castView throws if the view is not of the
    // requested class.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.clsName = Utils.findRequiredViewAsType(source, R.id.cls_name, "field 'clsName'", EditText.class);
    // The img view is stored like the back button, and a click on it calls target.img().
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'img'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img();
      }
    });
    // type1 and type2 each get their own listener, which calls the activity method of the same
    // name.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'type1'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type1();
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'type2'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type2();
      }
    });
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", EditText.class);
    target.introductionCls = Utils.findRequiredViewAsType(source, R.id.introduction_cls, "field 'introductionCls'", EditText.class);
    target.introductionTeacher = Utils.findRequiredViewAsType(source, R.id.introduction_teacher, "field 'introductionTeacher'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.teacherPhone = Utils.findRequiredViewAsType(source, R.id.teacher_phone, "field 'teacherPhone'", EditText.class);
    target.teacherGuPhone = Utils.findRequiredViewAsType(source, R.id.teacher_gu_phone, "field 'teacherGuPhone'", EditText.class);
    target.livePrice = Utils.findRequiredViewAsType(source, R.id.live_price, "field 'livePrice'", EditText.class);
    target.livePriceDian = Utils.findRequiredViewAsType(source, R.id.live_price_dian, "field 'livePriceDian'", EditText.class);
    target.cameraId = Utils.findRequiredViewAsType(source, R.id.camera_id, "field 'cameraId'", EditText.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTime'", EditText.class);
    // The field keeps the spelling appcation while the method it triggers is application; both
    // names must match the activity's members exactly.
    view = Utils.findRequiredView(source, R.id.appcation, "field 'appcation' and method 'application'");
    target.appcation = Utils.castView(view, R.id.appcation, "field 'appcation'", TextView.class);
    appcationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.application();
      }
    });
    target.activityCreateLiving = Utils.findRequiredViewAsType(source, R.id.activity_create_living, "field 'activityCreateLiving'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call fail at once with
    // IllegalStateException, before any view is touched.
    CreateAndEditLivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.clsName = null;
    target.img = null;
    target.type1 = null;
    target.type2 = null;
    target.teacherName = null;
    target.introductionCls = null;
    target.introductionTeacher = null;
    target.startTime = null;
    target.teacherPhone = null;
    target.teacherGuPhone = null;
    target.livePrice = null;
    target.livePriceDian = null;
    target.cameraId = null;
    target.liveTime = null;
    target.appcation = null;
    target.activityCreateLiving = null;

    // Each anonymous listener holds the activity, so the listeners are removed to stop the views
    // from keeping the activity reachable after unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    appcationView.setOnClickListener(null);
    appcationView = null;
  }
}
