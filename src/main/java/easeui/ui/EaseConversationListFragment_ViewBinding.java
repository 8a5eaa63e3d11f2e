/*
 * Fills six view fields of the conversation list fragment from the given root: the search box,
 * clear button, apply-notification row, error frame, contact row and conversation list. No click
 * handlers are attached here. A missing id or a view of the wrong type throws during construction,
 * and unbind() nulls the same six fields.
 */
package easeui.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

import easeui.widget.EaseConversationList;

public class EaseConversationListFragment_ViewBinding implements Unbinder {
  private EaseConversationListFragment target;

  @UiThread
  public EaseConversationListFragment_ViewBinding(EaseConversationListFragment target, View source) {
    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.rlayoutApplyNotifycation = Utils.findRequiredViewAsType(source, R.id.rlayout_apply_notifycation, "field 'rlayoutApplyNotifycation'", RelativeLayout.class);
    target.flErrorItem = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'flErrorItem'", FrameLayout.class);
    target.llayoutContact = Utils.findRequiredViewAsType(source, R.id.llayout_contact, "field 'llayoutContact'", LinearLayout.class);
    // The view at R.id.list must be an EaseConversationList, or the typed lookup fails.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", EaseConversationList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseConversationListFragment target = this.target;
    // A second unbind() fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.rlayoutApplyNotifycation = null;
    target.flErrorItem = null;
    target.llayoutContact = null;
    target.list = null;
  }
}
