/*
 * Fills PostSalesReturnInfosActivity's view fields from its layout: a title bar, a courier row
 * with a number input, a hint text, an image area, a message input and a submit button. Three
 * views route taps to separate no-argument methods: the back area to clickback(), the courier row
 * llayout_kuaidi to clickkuaidi() and btn_post to clickpost(). The constructor fails fast on any
 * missing or mistyped id. unbind() nulls all twelve fields and then removes the three listeners,
 * and it can run only once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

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
  /**
   * Stays set until unbind(); its null state blocks a second unbind().
   */
  private PostSalesReturnInfosActivity target;

  private View titleBackView;

  /**
   * A LinearLayout row is made clickable here, not just a button, so taps anywhere on the row
   * reach clickkuaidi().
   */
  private View llayoutKuaidiView;

  private View btnPostView;

  public PostSalesReturnInfosActivity_ViewBinding(PostSalesReturnInfosActivity target) {
    // The decor view is searched, so the layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PostSalesReturnInfosActivity_ViewBinding(final PostSalesReturnInfosActivity target,
      View source) {
    this.target = target;

    View view;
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
    // Found as a plain View first so the listener can be attached to the same object that is
    // stored below.
    view = Utils.findRequiredView(source, R.id.llayout_kuaidi, "field 'llayoutKuaidi' and method 'clickkuaidi'");
    target.llayoutKuaidi = Utils.castView(view, R.id.llayout_kuaidi, "field 'llayoutKuaidi'", LinearLayout.class);
    llayoutKuaidiView = view;
    // Each listener is debounced, so a fast second tap is ignored until clicking is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickkuaidi();
      }
    });
    target.etxtKuaidiNo = Utils.findRequiredViewAsType(source, R.id.etxt_kuaidi_no, "field 'etxtKuaidiNo'", EditText.class);
    target.txtInputHint = Utils.findRequiredViewAsType(source, R.id.txt_input_hint, "field 'txtInputHint'", TextView.class);
    target.rlayoutImg = Utils.findRequiredViewAsType(source, R.id.rlayout_img, "field 'rlayoutImg'", RelativeLayout.class);
    // btn_post is found after the input fields; if any earlier id fails, the submit button is
    // never bound.
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'clickpost'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpost();
      }
    });
    target.etxtLiuyan = Utils.findRequiredViewAsType(source, R.id.etxt_liuyan, "field 'etxtLiuyan'", EditText.class);
  }

  @Override
  public void unbind() {
    PostSalesReturnInfosActivity target = this.target;
    // Throws on reuse, so callers must keep one binding per bind and unbind it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners, which works because the stored click views are
    // separate references.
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

    // Each of the three listeners holds the activity, so all must be removed to let it be
    // collected.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llayoutKuaidiView.setOnClickListener(null);
    llayoutKuaidiView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
  }
}
