/*
 * Looks up the chat fragment's content container in the given view and assigns it to the fragment.
 * unbind() clears it and throws on a second call.
 */
package easeui.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EaseChatFragment_ViewBinding implements Unbinder {
  private EaseChatFragment target;

  @UiThread
  public EaseChatFragment_ViewBinding(EaseChatFragment target, View source) {
    this.target = target;

    target.mLinearLayoutContent = Utils.findRequiredViewAsType(source, R.id.linear_layout_content, "field 'mLinearLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() hit the exception above.
    this.target = null;

    target.mLinearLayoutContent = null;
  }
}
