/*
 * Binds a SharePindanFragment to its layout. The constructor resolves nine required views into the
 * fragment's fields and wires six of them to click methods through debouncing listeners. unbind()
 * clears those fields and detaches the listeners, so it belongs after the constructor and may be
 * called only once.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SharePindanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null check in unbind() relies on this to reject
   * a second release.
   */
  private SharePindanFragment target;

  /**
   * These six fields duplicate the clickable views the fragment also holds, so unbind() can still
   * reach them after it has nulled the fragment's own references.
   */
  private View rlayoutParentClickView;

  private View rlayoutWechatClickView;

  private View rlayoutQqClickView;

  private View rlayoutQqzoneClickView;

  private View rlayoutSaoClickView;

  private View rlayoutQrcodeContentClickView;

  /**
   * The caller supplies the inflated root as source. A missing id or a view of the wrong class
   * makes Utils throw IllegalStateException with the field name in its message, so every id used
   * below must exist in that layout.
   */
  public SharePindanFragment_ViewBinding(final SharePindanFragment target, View source) {
    this.target = target;

    View view;
    target.txtLackNum = Utils.findRequiredViewAsType(source, R.id.txt_lack_num, "field 'txtLackNum'", TextView.class);
    // The lookup message names both the field and the click method, so a failure points at each
    // use of this id.
    view = Utils.findRequiredView(source, R.id.rlayout_parent, "field 'rlayoutParent' and method 'clickparentview'");
    target.rlayoutParent = Utils.castView(view, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    rlayoutParentClickView = view;
    // The listener holds the final target, so each click calls the fragment's method, and the
    // reference lasts until unbind() clears the listener. Clicks repeated in quick succession are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickparentview();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_wechat, "field 'rlayoutWechat' and method 'clickwechat'");
    target.rlayoutWechat = Utils.castView(view, R.id.rlayout_wechat, "field 'rlayoutWechat'", LinearLayout.class);
    rlayoutWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_qq, "field 'rlayoutQq' and method 'clickqq'");
    target.rlayoutQq = Utils.castView(view, R.id.rlayout_qq, "field 'rlayoutQq'", LinearLayout.class);
    rlayoutQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickqq();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_qqzone, "field 'rlayoutQqzone' and method 'clickqqzone'");
    target.rlayoutQqzone = Utils.castView(view, R.id.rlayout_qqzone, "field 'rlayoutQqzone'", LinearLayout.class);
    rlayoutQqzoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickqqzone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_sao, "field 'rlayoutSao' and method 'clicksao'");
    target.rlayoutSao = Utils.castView(view, R.id.rlayout_sao, "field 'rlayoutSao'", LinearLayout.class);
    rlayoutSaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksao();
      }
    });
    // Bound without a listener; only the fragment's code uses these views.
    target.llayoutShareContent = Utils.findRequiredViewAsType(source, R.id.llayout_share_content, "field 'llayoutShareContent'", LinearLayout.class);
    target.iviewQrcode = Utils.findRequiredViewAsType(source, R.id.iview_qrcode, "field 'iviewQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_qrcode_content, "field 'rlayoutQrcodeContent' and method 'clickqrcode_content'");
    target.rlayoutQrcodeContent = Utils.castView(view, R.id.rlayout_qrcode_content, "field 'rlayoutQrcodeContent'", RelativeLayout.class);
    rlayoutQrcodeContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickqrcode_content();
      }
    });
  }

  @Override
  public void unbind() {
    SharePindanFragment target = this.target;
    // Failing here on a second call keeps unbind() from running twice on the same fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLackNum = null;
    target.rlayoutParent = null;
    target.rlayoutWechat = null;
    target.rlayoutQq = null;
    target.rlayoutQqzone = null;
    target.rlayoutSao = null;
    target.llayoutShareContent = null;
    target.iviewQrcode = null;
    target.rlayoutQrcodeContent = null;

    // Detaching the listeners comes after the fields are cleared and uses this binding's own
    // copies of the views; afterwards clicks no longer reach the fragment.
    rlayoutParentClickView.setOnClickListener(null);
    rlayoutParentClickView = null;
    rlayoutWechatClickView.setOnClickListener(null);
    rlayoutWechatClickView = null;
    rlayoutQqClickView.setOnClickListener(null);
    rlayoutQqClickView = null;
    rlayoutQqzoneClickView.setOnClickListener(null);
    rlayoutQqzoneClickView = null;
    rlayoutSaoClickView.setOnClickListener(null);
    rlayoutSaoClickView = null;
    rlayoutQrcodeContentClickView.setOnClickListener(null);
    rlayoutQrcodeContentClickView = null;
  }
}
