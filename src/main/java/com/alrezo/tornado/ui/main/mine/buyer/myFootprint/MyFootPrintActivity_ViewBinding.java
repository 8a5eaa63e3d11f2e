/*
 * Binds MyFootPrintActivity's tab indicator, pager, root layout, title bar and edit-mode bottom
 * bar views from the activity window. The one-argument constructor needs the content view in
 * place, because it searches the decor view. unbind clears the same seven fields and throws if it
 * is repeated.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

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

public class MyFootPrintActivity_ViewBinding implements Unbinder {
  private MyFootPrintActivity target;

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target) {
    // Searches the whole decor view. If an id appears more than once in the window, the view
    // Android finds first is the one bound.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target, View source) {
    this.target = target;

    // Each required lookup throws on a missing id or wrong type, so a partial layout fails fast at
    // bind time.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The root is found by the activity_collecte id, so this activity's layout must define that id
    // as a LinearLayout.
    target.activityCollecte = Utils.findRequiredViewAsType(source, R.id.activity_collecte, "field 'activityCollecte'", LinearLayout.class);
    target.mTemplateBlurTitle = Utils.findRequiredViewAsType(source, R.id.template_blur_title, "field 'mTemplateBlurTitle'", TemplateTitleBar.class);
    target.mTextViewEditDelete = Utils.findRequiredViewAsType(source, R.id.text_view_edit_delete, "field 'mTextViewEditDelete'", TextView.class);
    // Bound as a RelativeLayout despite the id's name, so the layout's view must have that type.
    target.mLinearLayoutBottomEdit = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_edit, "field 'mLinearLayoutBottomEdit'", RelativeLayout.class);
    target.mTextViewSelectCount = Utils.findRequiredViewAsType(source, R.id.text_view_select_count, "field 'mTextViewSelectCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFootPrintActivity target = this.target;
    // Prevents a double unbind by checking the field before it is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.activityCollecte = null;
    target.mTemplateBlurTitle = null;
    target.mTextViewEditDelete = null;
    target.mLinearLayoutBottomEdit = null;
    target.mTextViewSelectCount = null;
  }
}
