/*
 * Fills seven view fields of CollecteActivity: the tab indicator, the view pager, the title bar,
 * the edit-mode bottom bar with its count and delete texts, and the root layout. The one-argument
 * constructor reads from the activity window's decor view, so the content view must already be
 * set. unbind clears the same seven fields and can run only once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollecteActivity_ViewBinding implements Unbinder {
  private CollecteActivity target;

  /**
   * Delegates with the window's decor view as the search root. Every required id must therefore be
   * present in the activity's current content, or the two-argument constructor throws.
   */
  public CollecteActivity_ViewBinding(CollecteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollecteActivity_ViewBinding(CollecteActivity target, View source) {
    this.target = target;

    // The lookups run in order, so the first missing or mistyped id throws and leaves the
    // remaining fields unset.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mTextViewSelectCount = Utils.findRequiredViewAsType(source, R.id.text_view_select_count, "field 'mTextViewSelectCount'", TextView.class);
    target.mTextViewEditDelete = Utils.findRequiredViewAsType(source, R.id.text_view_edit_delete, "field 'mTextViewEditDelete'", TextView.class);
    // This field is bound as a RelativeLayout, so the view with id linear_layout_bottom_edit must
    // be a RelativeLayout or a subclass of it.
    target.mLinearLayoutBottomEdit = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_edit, "field 'mLinearLayoutBottomEdit'", RelativeLayout.class);
    target.mActivityCollecte = Utils.findRequiredViewAsType(source, R.id.activity_collecte, "field 'mActivityCollecte'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollecteActivity target = this.target;
    // target is copied to a local and then cleared, so a repeated unbind throws here rather than
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.mTemplateBlurTitle = null;
    target.mTextViewSelectCount = null;
    target.mTextViewEditDelete = null;
    target.mLinearLayoutBottomEdit = null;
    target.mActivityCollecte = null;
  }
}
