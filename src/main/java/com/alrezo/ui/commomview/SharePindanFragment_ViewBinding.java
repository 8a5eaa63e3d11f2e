/*
 * Wires a SharePindanFragment to its inflated layout. The constructor looks up nine views by
 * resource id and stores each in a field of the fragment. Six of those views get click listeners
 * that forward to the fragment's click methods. Those six are also kept in this object's own
 * fields so that unbind can detach their listeners after it has cleared the fragment's fields. The
 * constructor runs once against a layout that holds every id, and unbind may then be called only
 * once.
 */
package com.alrezo.ui.commomview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SharePindanFragment target;

  /**
   * Clickable views are kept here as well as on the fragment because unbind nulls the fragment's
   * fields before it removes these listeners.
   */
  private View rlayoutParentView;
  private View rlayoutWechatView;
  private View rlayoutQqView;
  private View rlayoutQqzoneView;
  private View rlayoutSaoView;
  private View rlayoutQrcodeContentView;

  @UiThread
  public SharePindanFragment_ViewBinding(final SharePindanFragment target, View source) {
    this.target = target;

    View view;
    target.txtLackNum = Utils.findRequiredViewAsType(source, R.id.txt_lack_num, "field 'txtLackNum'", TextView.class);
    // Fetched first as a plain View so the same reference can serve the typed fragment field, the
    // listener and the saved field below.
    view = Utils.findRequiredView(source, R.id.rlayout_parent, "field 'rlayoutParent' and method 'clickparentview'");
    target.rlayoutParent = Utils.castView(view, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    rlayoutParentView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps reaches
    // clickparentview once. The captured final target keeps working even after this.target is
    // cleared, until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickparentview();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_wechat, "field 'rlayoutWechat' and method 'clickwechat'");
    target.rlayoutWechat = Utils.castView(view, R.id.rlayout_wechat, "field 'rlayoutWechat'", LinearLayout.class);
    rlayoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickwechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_qq, "field 'rlayoutQq' and method 'clickqq'");
    target.rlayoutQq = Utils.castView(view, R.id.rlayout_qq, "field 'rlayoutQq'", LinearLayout.class);
    rlayoutQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickqq();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_qqzone, "field 'rlayoutQqzone' and method 'clickqqzone'");
    target.rlayoutQqzone = Utils.castView(view, R.id.rlayout_qqzone, "field 'rlayoutQqzone'", LinearLayout.class);
    rlayoutQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickqqzone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_sao, "field 'rlayoutSao' and method 'clicksao'");
    target.rlayoutSao = Utils.castView(view, R.id.rlayout_sao, "field 'rlayoutSao'", LinearLayout.class);
    rlayoutSaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicksao();
      }
    });
    // These two views have no click handler, so each is bound by type in one step and not saved
    // here.
    target.llayoutShareContent = Utils.findRequiredViewAsType(source, R.id.llayout_share_content, "field 'llayoutShareContent'", LinearLayout.class);
    target.iviewQrcode = Utils.findRequiredViewAsType(source, R.id.iview_qrcode, "field 'iviewQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_qrcode_content, "field 'rlayoutQrcodeContent' and method 'clickqrcode_content'");
    target.rlayoutQrcodeContent = Utils.castView(view, R.id.rlayout_qrcode_content, "field 'rlayoutQrcodeContent'", RelativeLayout.class);
    rlayoutQrcodeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickqrcode_content();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading into a local and then clearing the field first means a second unbind call hits the
    // null check and throws IllegalStateException.
    SharePindanFragment target = this.target;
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

    // Removing the listeners drops the anonymous classes that still hold the fragment, so these
    // views no longer keep it reachable.
    rlayoutParentView.setOnClickListener(null);
    rlayoutParentView = null;
    rlayoutWechatView.setOnClickListener(null);
    rlayoutWechatView = null;
    rlayoutQqView.setOnClickListener(null);
    rlayoutQqView = null;
    rlayoutQqzoneView.setOnClickListener(null);
    rlayoutQqzoneView = null;
    rlayoutSaoView.setOnClickListener(null);
    rlayoutSaoView = null;
    rlayoutQrcodeContentView.setOnClickListener(null);
    rlayoutQrcodeContentView = null;
  }
}
