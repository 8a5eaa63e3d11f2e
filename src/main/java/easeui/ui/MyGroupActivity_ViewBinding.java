/*
 * Binds MyGroupActivity's four view fields by id and attaches a debounced click listener on
 * title_back that calls back(). unbind() clears the fields and the listener, and it works only
 * once.
 */
package easeui.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MyGroupActivity_ViewBinding implements Unbinder {
  private MyGroupActivity target;

  private View titleBackView;

  @UiThread
  public MyGroupActivity_ViewBinding(MyGroupActivity target) {
    // Using the decor view as the search root means the content layout must already be set, as
    // onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupActivity_ViewBinding(final MyGroupActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
    View view;
    // title_back is bound only to a method, so the view is held here for unbind rather than on the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewContent = null;

    // Detaching the listener stops later taps from calling back() on an activity that has been
    // unbound.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
