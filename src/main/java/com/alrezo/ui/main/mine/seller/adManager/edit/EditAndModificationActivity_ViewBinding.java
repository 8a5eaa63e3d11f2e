/*
 * Connects EditAndModificationActivity's fields to views in its layout and routes clicks on the
 * back row, picture, link row and submit button to clickBack, clickAdpic, clickLink and clickSure.
 * The constructor finds each view by ID and casts it to the field's type. It keeps each clickable
 * view in a field so that unbind can remove its listener later. unbind clears every field and
 * listener, and it can run only once for each binding.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EditAndModificationActivity_ViewBinding implements Unbinder {
  private EditAndModificationActivity target;

  private View titleBackView;
  private View iviewAdpicView;
  private View txtLinkurlView;
  private View btnSureView;

  @UiThread
  public EditAndModificationActivity_ViewBinding(EditAndModificationActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAndModificationActivity_ViewBinding(final EditAndModificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the ID is missing from the layout,
    // so a missing view fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtTitle = Utils.findRequiredViewAsType(source, R.id.etxt_title, "field 'etxtTitle'", EditText.class);
    // The picture, link row and submit button follow the same steps as the back row: find, cast,
    // keep the view, then attach a listener that forwards the click.
    view = Utils.findRequiredView(source, R.id.iview_adpic, "field 'iviewAdpic' and method 'clickAdpic'");
    target.iviewAdpic = Utils.castView(view, R.id.iview_adpic, "field 'iviewAdpic'", ImageView.class);
    iviewAdpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdpic();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_linkurl, "field 'txtLinkurl' and method 'clickLink'");
    target.txtLinkurl = Utils.castView(view, R.id.txt_linkurl, "field 'txtLinkurl'", TextView.class);
    txtLinkurlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'clickSure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAndModificationActivity target = this.target;
    // A second call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so this binding no longer refers to the activity.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtTitle = null;
    target.iviewAdpic = null;
    target.txtLinkurl = null;
    target.btnSure = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    iviewAdpicView.setOnClickListener(null);
    iviewAdpicView = null;
    txtLinkurlView.setOnClickListener(null);
    txtLinkurlView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
