/*
 * Connects the contact fragment's search box, clear button, group entry row and contact list view
 * from an inflated layout, and sends clicks on the group row to myGroud(). unbind() clears those
 * four fields and the row's listener, and throws if it is called twice.
 */
package easeui.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ContactsListView;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Held only so unbind() can remove the row's click listener.
   */
  private View llayoutMygroudView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    // This view both fills a field and gets a click handler, so it is found once and then cast;
    // the message names both uses in case it is missing.
    view = Utils.findRequiredView(source, R.id.llayout_mygroud, "field 'llayoutMygroud' and method 'myGroud'");
    target.llayoutMygroud = Utils.castView(view, R.id.llayout_mygroud, "field 'llayoutMygroud'", LinearLayout.class);
    llayoutMygroudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.myGroud();
      }
    });
    target.contactview = Utils.findRequiredViewAsType(source, R.id.contactview, "field 'contactview'", ContactsListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.llayoutMygroud = null;
    target.contactview = null;

    // Detaching the listener drops the view's reference to the anonymous class that holds the
    // fragment.
    llayoutMygroudView.setOnClickListener(null);
    llayoutMygroudView = null;
  }
}
