/*
 * ButterKnife binding for PostSalesReturnInfosActivity. The constructor finds every annotated view
 * by id under the source view and assigns it to the activity's field. It also wires clicks on
 * title_back, llayout_kuaidi and btn_post to clickback, clickkuaidi and clickpost. unbind nulls
 * all twelve fields and removes those three listeners, and it may run only once. ButterKnife.bind
 * on the activity creates this object from the activity's decor view.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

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

public class PostSalesReturnInfosActivity_ViewBinding implements Unbinder {
  private PostSalesReturnInfosActivity target;

  /**
   * These three fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View titleBackView;

  private View llayoutKuaidiView;

  private View btnPostView;

  @UiThread
  public PostSalesReturnInfosActivity_ViewBinding(PostSalesReturnInfosActivity target) {
    // The decor view is used as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSalesReturnInfosActivity_ViewBinding(final PostSalesReturnInfosActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that carry both a field and a click method are found once, cast for the field and then
    // given a listener; a missing id throws and names both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    target.txtKuaidi = Utils.findRequiredViewAsType(source, R.id.txt_kuaidi, "field 'txtKuaidi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_kuaidi, "field 'llayoutKuaidi' and method 'clickkuaidi'");
    target.llayoutKuaidi = Utils.castView(view, R.id.llayout_kuaidi, "field 'llayoutKuaidi'", LinearLayout.class);
    llayoutKuaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickkuaidi();
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.etxtKuaidiNo = Utils.findRequiredViewAsType(source, R.id.etxt_kuaidi_no, "field 'etxtKuaidiNo'", EditText.class);
    target.txtInputHint = Utils.findRequiredViewAsType(source, R.id.txt_input_hint, "field 'txtInputHint'", TextView.class);
    target.rlayoutImg = Utils.findRequiredViewAsType(source, R.id.rlayout_img, "field 'rlayoutImg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'clickpost'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    btnPostView = view;
    // Debouncing collapses rapid repeat taps, so one burst of taps reaches clickpost once rather
    // than sending several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpost();
      }
    });
    target.etxtLiuyan = Utils.findRequiredViewAsType(source, R.id.etxt_liuyan, "field 'etxtLiuyan'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSalesReturnInfosActivity target = this.target;
    // target is cleared before the fields are, so any later call trips this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.txtKuaidi = null;
    target.llayoutKuaidi = null;
    target.etxtKuaidiNo = null;
    target.txtInputHint = null;
    target.rlayoutImg = null;
    target.btnPost = null;
    target.etxtLiuyan = null;

    // Each listener is removed before its view reference is dropped, because the listener's
    // anonymous class holds the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llayoutKuaidiView.setOnClickListener(null);
    llayoutKuaidiView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
