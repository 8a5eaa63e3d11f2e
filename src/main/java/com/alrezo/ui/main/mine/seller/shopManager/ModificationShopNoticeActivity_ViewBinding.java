/*
 * Wires ModificationShopNoticeActivity's five @BindView fields to their views and releases them
 * again. The constructor looks up each id in a source view and stores the typed view in the
 * matching activity field. unbind nulls those fields and may run only once per binding.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ModificationShopNoticeActivity_ViewBinding implements Unbinder {
  private ModificationShopNoticeActivity target;

  @UiThread
  public ModificationShopNoticeActivity_ViewBinding(ModificationShopNoticeActivity target) {
    // Without an explicit source view, the lookup starts from the activity window's decor view,
    // which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationShopNoticeActivity_ViewBinding(ModificationShopNoticeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another view type. The quoted
    // field name appears in that error message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.editInstruction = Utils.findRequiredViewAsType(source, R.id.edit_instruction, "field 'editInstruction'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationShopNoticeActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.btnCommit = null;
    target.editInstruction = null;
  }
}
