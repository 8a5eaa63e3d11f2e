/*
 * Connects ConsultDetailActivity's annotated fields to the views of its layout and routes three
 * clickable ids to its single click(View) method. The constructor looks up each id under the given
 * root and stores it in the matching field. title_back, txt_click_in and txt_send_liuyan each get
 * a DebouncingOnClickListener that passes the clicked view on, so click can branch on its id.
 * unbind nulls every field, removes the three listeners and drops the target; calling it a second
 * time throws IllegalStateException.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class ConsultDetailActivity_ViewBinding implements Unbinder {
  private ConsultDetailActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View titleBackView;

  private View txtClickInView;

  private View txtSendLiuyanView;

  @UiThread
  public ConsultDetailActivity_ViewBinding(ConsultDetailActivity target) {
    // Uses the window's decor view as root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDetailActivity_ViewBinding(final ConsultDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and the
    // method it feeds.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the switch in click can tell the three bound ids
        // apart.
        target.click(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // The list is bound by type; its loading listener is set later in onCreate, not here.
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
    // The send view is debounced like the others, so a quick double tap runs one send.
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
  @CallSuper
  public void unbind() {
    ConsultDetailActivity target = this.target;
    // A second unbind call fails here, because the target was already cleared by the first one.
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

    // Each listener is removed before its reference is dropped, so no view keeps the activity
    // alive through its anonymous handler.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtClickInView.setOnClickListener(null);
    txtClickInView = null;
    txtSendLiuyanView.setOnClickListener(null);
    txtSendLiuyanView = null;
  }
}
