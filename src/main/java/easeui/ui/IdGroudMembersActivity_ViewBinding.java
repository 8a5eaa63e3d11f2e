/*
 * Binds the views of IdGroudMembersActivity to its fields and wires two click handlers, then
 * undoes both on unbind. The constructor looks up each required view by id under the source view,
 * and fails if one is missing or has the wrong type. title_right is stored in a field and also
 * gets a listener that calls make(). title_back gets only a listener that calls back(). unbind()
 * is meant to run once after binding: it clears target first, so any later call throws, then nulls
 * the activity's fields and detaches both listeners.
 */
package easeui.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ContactsListView;

public class IdGroudMembersActivity_ViewBinding implements Unbinder {
  private IdGroudMembersActivity target;

  private View titleRightView;
  private View titleBackView;

  @UiThread
  public IdGroudMembersActivity_ViewBinding(IdGroudMembersActivity target) {
    // Searches from the window's decor view, so the lookups only succeed once the activity's
    // content layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdGroudMembersActivity_ViewBinding(final IdGroudMembersActivity target, View source) {
    this.target = target;

    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    View view;
    // The view is also kept in titleRightView so unbind can remove its listener after the
    // activity's field has been nulled.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'make'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // A debounced listener drops taps that arrive too soon after a previous one, so quick double
    // taps do not run make() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.make();
      }
    });
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.etxt_search, "field 'etxtSearch'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.contactview = Utils.findRequiredViewAsType(source, R.id.contactview, "field 'contactview'", ContactsListView.class);
    // title_back has no field on the activity; this binding's own reference is the only way to
    // detach its listener later.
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
    IdGroudMembersActivity target = this.target;
    // A second unbind lands here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.titleRight = null;
    target.etxtSearch = null;
    target.searchLayout = null;
    target.contactview = null;

    // Listeners are removed as well as references dropped, so later taps cannot reach an activity
    // whose bindings are gone.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
