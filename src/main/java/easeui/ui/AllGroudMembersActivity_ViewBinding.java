/*
 * Binds the activity's views and its back click. The constructor looks up each required view by id
 * and stores it in the activity's fields, then attaches a debounced listener to the back view.
 * unbind nulls those fields, removes the listener and can run only once.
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

public class AllGroudMembersActivity_ViewBinding implements Unbinder {
  private AllGroudMembersActivity target;

  /**
   * Kept so unbind can remove the listener it attached.
   */
  private View view2131298849;

  @UiThread
  public AllGroudMembersActivity_ViewBinding(AllGroudMembersActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGroudMembersActivity_ViewBinding(final AllGroudMembersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
    target.rcviewMembers = Utils.findRequiredViewAsType(source, R.id.rcview_members, "field 'rcviewMembers'", RecyclerView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131298849 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so back() is not
    // fired twice by one tap.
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
    AllGroudMembersActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewMembers = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;

    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
