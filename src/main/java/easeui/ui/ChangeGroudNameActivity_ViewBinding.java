/*
 * Binds the rename-group screen's views and click handlers: it finds the title text, the
 * title-right icon and its container, and the name edit text, and assigns them to the activity's
 * fields. Taps on the back and confirm views run the activity's back() and sure() through
 * debouncing listeners. unbind() then clears the same fields and listeners, and a second call
 * throws.
 */
package easeui.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ChangeGroudNameActivity_ViewBinding implements Unbinder {
  private ChangeGroudNameActivity target;

  /**
   * Held only so unbind() can detach the back listener, because the activity has no field for this
   * view.
   */
  private View titleBackView;

  private View btnSureView;

  @UiThread
  public ChangeGroudNameActivity_ViewBinding(ChangeGroudNameActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole content the activity has set. A required lookup that finds nothing throws, with the
    // quoted field or method name in its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeGroudNameActivity_ViewBinding(final ChangeGroudNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.etxtName = Utils.findRequiredViewAsType(source, R.id.etxt_name, "field 'etxtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGroudNameActivity target = this.target;
    // A repeated unbind() stops here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.etxtName = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous classes that point back at the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
