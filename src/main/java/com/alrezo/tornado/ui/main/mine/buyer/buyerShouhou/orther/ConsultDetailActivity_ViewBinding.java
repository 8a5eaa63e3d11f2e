/*
 * Fills ConsultDetailActivity's view fields from its layout, including an XRecyclerView list, an
 * input row and an add-message area. Three views send taps to the single target.click(View): the
 * title back area, txt_click_in and txt_send_liuyan. Each tap passes the tapped view along, so the
 * activity must tell them apart itself, most plainly by view id. Every lookup is required, so a
 * layout that lacks any of these ids, or uses another widget type for one, fails when the binding
 * is built. unbind() clears the fields and listeners once; a second call throws.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null state to refuse a repeat call.
   */
  private ConsultDetailActivity target;

  /**
   * The three stored click views are kept only so that unbind() can remove their listeners.
   */
  private View titleBackView;

  private View txtClickInView;

  private View txtSendLiuyanView;

  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // Binds against the whole window, which works only after the activity has inflated its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, unlike the no-argument handlers, because click() serves three
        // views.
        target.click(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // The typed lookup casts to the third-party XRecyclerView, so a plain RecyclerView with this
    // id fails the cast.
    target.rcviewXieshangGroup = Utils.findRequiredViewAsType(source, R.id.rcview_xieshang_group, "field 'rcviewXieshangGroup'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_click_in, "field 'txtClickIn' and method 'click'");
    target.txtClickIn = Utils.castView(view, R.id.txt_click_in, "field 'txtClickIn'", TextView.class);
    txtClickInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtInputLimitTip = Utils.findRequiredViewAsType(source, R.id.txt_input_limit_tip, "field 'txtInputLimitTip'", TextView.class);
    target.rlayoutAddPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_add_pic_content, "field 'rlayoutAddPicContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_send_liuyan, "field 'txtSendLiuyan' and method 'click'");
    target.txtSendLiuyan = Utils.castView(view, R.id.txt_send_liuyan, "field 'txtSendLiuyan'", TextView.class);
    txtSendLiuyanView = view;
    // Shares the debouncing listener type with the other two views, so taps on them close together
    // can be dropped as repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llayoutAddliuyan = Utils.findRequiredViewAsType(source, R.id.llayout_addliuyan, "field 'llayoutAddliuyan'", LinearLayout.class);
    target.etxtAddLiuyan = Utils.findRequiredViewAsType(source, R.id.etxt_add_liuyan, "field 'etxtAddLiuyan'", EditText.class);
  }

  @Override
  public void unbind() {
    ConsultDetailActivity target = this.target;
    // Reads the field into a local first so the check and the clearing act on the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rcviewXieshangGroup = null;
    target.txtClickIn = null;
    target.txtInputLimitTip = null;
    target.rlayoutAddPicContent = null;
    target.txtSendLiuyan = null;
    target.llayoutAddliuyan = null;
    target.etxtAddLiuyan = null;

    // Removing the listeners drops their captured reference to the activity held by these views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtClickInView.setOnClickListener(null);
    txtClickInView = null;
    txtSendLiuyanView.setOnClickListener(null);
    txtSendLiuyanView = null;
  }
}
