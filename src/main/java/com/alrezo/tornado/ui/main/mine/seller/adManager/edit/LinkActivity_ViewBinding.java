/*
 * Binds the link selection screen's title bar and four tappable rows. Taps on the back bar and on
 * each row go to the activity's clickBack, clickgoods, clicklive, clicknews and clickdingchuang.
 * Each tappable view is saved here as well as in the activity, so unbind can clear the activity's
 * fields first and then detach all five listeners. The one-argument constructor uses the window's
 * decor view, so the content view must be set beforehand, and a second unbind throws
 * IllegalStateException.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  /**
   * One saved view per click target: the back bar and the four rows. unbind needs these to remove
   * listeners after nulling the activity's fields.
   */
  private View viewTitleBack;

  private View viewGoods;

  private View viewLive;

  private View viewNews;

  private View viewDingchuang;

  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target must be final because each of the five anonymous listeners captures it. Those listeners
   * keep the activity reachable from the views until unbind.
   */
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same sequence: find it as a plain View, cast it into the
    // activity field, store a copy, then set a debounced listener. A missing id throws
    // IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // Every row must be a RelativeLayout or the cast throws. A goods row tap calls clickgoods.
    view = Utils.findRequiredView(source, R.id.rlayout_goods, "field 'rlayoutGoods' and method 'clickgoods'");
    target.rlayoutGoods = Utils.castView(view, R.id.rlayout_goods, "field 'rlayoutGoods'", RelativeLayout.class);
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgoods();
      }
    });
    // Debouncing is shared across these listeners. A tap on another row arriving before the main
    // thread runs again is dropped too.
    view = Utils.findRequiredView(source, R.id.rlayout_live, "field 'rlayoutLive' and method 'clicklive'");
    target.rlayoutLive = Utils.castView(view, R.id.rlayout_live, "field 'rlayoutLive'", RelativeLayout.class);
    viewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklive();
      }
    });
    // The news row forwards taps to clicknews.
    view = Utils.findRequiredView(source, R.id.rlayout_news, "field 'rlayoutNews' and method 'clicknews'");
    target.rlayoutNews = Utils.castView(view, R.id.rlayout_news, "field 'rlayoutNews'", RelativeLayout.class);
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicknews();
      }
    });
    // The last row forwards taps to clickdingchuang.
    view = Utils.findRequiredView(source, R.id.rlayout_dingchuang, "field 'rlayoutDingchuang' and method 'clickdingchuang'");
    target.rlayoutDingchuang = Utils.castView(view, R.id.rlayout_dingchuang, "field 'rlayoutDingchuang'", RelativeLayout.class);
    viewDingchuang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdingchuang();
      }
    });
  }

  @Override
  public void unbind() {
    LinkActivity target = this.target;
    // Rejects a second unbind. Nulling the target first makes this check the single gate.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.rlayoutGoods = null;
    target.rlayoutLive = null;
    target.rlayoutNews = null;
    target.rlayoutDingchuang = null;

    // Listeners are detached through the saved copies. Removing them drops each captured reference
    // to the activity held by the views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewDingchuang.setOnClickListener(null);
    viewDingchuang = null;
  }
}
