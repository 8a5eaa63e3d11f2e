/*
 * Connects a SharePinDanDialogFragment to the views of its inflated layout. The constructor looks
 * up each required view by resource id, stores it in the fragment's fields, and sends clicks on
 * six of them to the fragment's click methods through debouncing listeners. unbind() undoes this
 * by nulling the fragment's view fields and detaching every listener. It must run after the
 * constructor and only once, because a second call throws IllegalStateException.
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

public class SharePinDanDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(); a null value marks the binding as
   * already released.
   */
  private SharePinDanDialogFragment target;

  /**
   * Each ClickView field keeps its own reference to a clickable view. unbind() nulls the
   * fragment's fields before it detaches listeners, so without these it would have no view left to
   * call setOnClickListener(null) on.
   */
  private View rlayoutParentClickView;

  private View rlayoutWechatClickView;

  private View rlayoutQqClickView;

  private View rlayoutQqzoneClickView;

  private View rlayoutSaoClickView;

  private View rlayoutQrcodeContentClickView;

  /**
   * source is the root view the fragment inflated, and there is no one-argument constructor, so
   * the caller must pass it. If an id is missing under source, or is found with the wrong widget
   * type, Utils throws IllegalStateException naming the field, so a layout edit that drops one of
   * these ids fails here at bind time.
   */
  public SharePinDanDialogFragment_ViewBinding(final SharePinDanDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
    target.txtLackNum = Utils.findRequiredViewAsType(source, R.id.txt_lack_num, "field 'txtLackNum'", TextView.class);
    // The view is looked up once as a plain View, so the same object serves as the typed field and
    // as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.rlayout_parent, "field 'rlayoutParent' and method 'clickparentview'");
    target.rlayoutParent = Utils.castView(view, R.id.rlayout_parent, "field 'rlayoutParent'", RelativeLayout.class);
    rlayoutParentClickView = view;
    // The anonymous listener captures target, so the view keeps a path back to the fragment until
    // unbind() removes it; the debouncing base class drops rapid repeated clicks.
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
    // These two views are bound for field access only and get no click handler, so unbind() has no
    // listener to remove for them.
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
    SharePinDanDialogFragment target = this.target;
    // Copying the field into a local before nulling it lets the rest of the method clear the
    // fragment while the binding already counts as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewClose = null;
    target.txtLackNum = null;
    target.rlayoutParent = null;
    target.rlayoutWechat = null;
    target.rlayoutQq = null;
    target.rlayoutQqzone = null;
    target.rlayoutSao = null;
    target.llayoutShareContent = null;
    target.iviewQrcode = null;
    target.rlayoutQrcodeContent = null;

    // Removing each listener drops its captured reference to the fragment, so a view that outlives
    // the teardown no longer holds the fragment.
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
