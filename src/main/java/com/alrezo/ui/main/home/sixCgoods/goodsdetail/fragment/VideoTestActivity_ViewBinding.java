/*
 * Connects VideoTestActivity to its layout: fills videoView and wires three buttons to the
 * activity's click methods, keeping each button so unbind can detach its listener.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.IjkVideoView;

public class VideoTestActivity_ViewBinding implements Unbinder {
  private VideoTestActivity target;

  /**
   * Keeps the button that calls clickbtn1; the two fields below do the same for clickbtn2 and
   * clickbtn.
   */
  private View view2131296579;

  private View view2131296580;

  private View view2131296578;

  @UiThread
  public VideoTestActivity_ViewBinding(VideoTestActivity target) {
    // With only the activity given, the window's decor view becomes the search root, so the whole
    // window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTestActivity_ViewBinding(final VideoTestActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "method 'clickbtn1'");
    view2131296579 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so one tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'clickbtn2'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbtn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'clickbtn'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTestActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // Detaching listeners stops the buttons from calling into the activity after unbinding.
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
