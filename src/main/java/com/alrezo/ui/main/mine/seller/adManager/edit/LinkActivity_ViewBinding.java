/*
 * Binds LinkActivity's title bar and four category rows to its fields. Clicks on the rows go to
 * clickgoods, clicklive, clicknews and clickdingchuang, and the back row goes to clickBack. Each
 * clickable view is also kept in a field of this binding, so unbind can detach its listener after
 * the activity's fields are set to null. A binding can be used only once, and unbind throws if it
 * is called a second time.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

  private View titleBackView;
  private View goodsView;
  private View liveView;
  private View newsView;
  private View dingchuangView;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run, as it
    // does in LinkActivity.onCreate before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field and method, when the ID is not in
    // activity_link.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debouncing ignores a quick second tap. This matters here because each row starts an activity
    // and then closes the chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Title bar views have no click handlers, so each is found and cast in a single call.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // Each of the four rows is bound the same way as the back row: find, cast, keep the view, then
    // attach a listener that forwards the click.
    view = Utils.findRequiredView(source, R.id.rlayout_goods, "field 'rlayoutGoods' and method 'clickgoods'");
    target.rlayoutGoods = Utils.castView(view, R.id.rlayout_goods, "field 'rlayoutGoods'", RelativeLayout.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_live, "field 'rlayoutLive' and method 'clicklive'");
    target.rlayoutLive = Utils.castView(view, R.id.rlayout_live, "field 'rlayoutLive'", RelativeLayout.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_news, "field 'rlayoutNews' and method 'clicknews'");
    target.rlayoutNews = Utils.castView(view, R.id.rlayout_news, "field 'rlayoutNews'", RelativeLayout.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicknews();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_dingchuang, "field 'rlayoutDingchuang' and method 'clickdingchuang'");
    target.rlayoutDingchuang = Utils.castView(view, R.id.rlayout_dingchuang, "field 'rlayoutDingchuang'", RelativeLayout.class);
    dingchuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickdingchuang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivity target = this.target;
    // Guards against a second unbind, since target is null after the first call.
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

    // Listeners are cleared through the stored views, because the activity's fields were just set
    // to null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    dingchuangView.setOnClickListener(null);
    dingchuangView = null;
  }
}
