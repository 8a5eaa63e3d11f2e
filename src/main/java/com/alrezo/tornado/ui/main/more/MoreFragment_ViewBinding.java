/*
 * Connects a MoreFragment to the views of its layout. Each id is found under the given root view,
 * checked against the field's type and stored, and thirteen of these views also get a debouncing
 * listener. Every one of those listeners sends the tapped View to the single target.click(v), so
 * the fragment can tell the rows apart only from the view it receives. Each clickable view is also
 * kept in a private field here, because unbind needs it to remove the listener after the
 * fragment's own field is nulled. unbind runs once; a second call throws.
 */
package com.alrezo.tornado.ui.main.more;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind nulls this to mark the binding as spent.
   */
  private MoreFragment target;

  /**
   * Each ClickableView field below mirrors one listener set in the constructor and exists only so
   * unbind can clear that listener.
   */
  private View titleBackClickableView;

  private View titleRightClickableView;

  private View noticeLayoutClickableView;

  private View aboutLayoutClickableView;

  private View instructionLayoutClickableView;

  private View cacheLayoutClickableView;

  private View uploadLayoutClickableView;

  private View feedBackLayoutClickableView;

  private View contactLayoutClickableView;

  private View exitClickableView;

  private View aboutXcLayoutClickableView;

  private View xcReleaseLayoutClickableView;

  private View xcAnnounceLayoutClickableView;

  /**
   * Only a source-taking constructor exists, so the caller must pass the fragment's inflated root
   * view; ids outside that tree count as missing and throw.
   */
  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, cast into the field, and then given the listener, so the
    // field and the click target are the same View.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickableView = view;
    // Every listener forwards v to the same click method, so v is the only thing that separates
    // the rows there; adding a row means handling it in click as well as here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // titleCenter and imgTitleRight are stored for display only and get no listener.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'click'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.notice_layout, "field 'noticeLayout' and method 'click'");
    target.noticeLayout = Utils.castView(view, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    noticeLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'click'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", LinearLayout.class);
    aboutLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.instruction_layout, "field 'instructionLayout' and method 'click'");
    target.instructionLayout = Utils.castView(view, R.id.instruction_layout, "field 'instructionLayout'", LinearLayout.class);
    instructionLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cache_layout, "field 'cacheLayout' and method 'click'");
    target.cacheLayout = Utils.castView(view, R.id.cache_layout, "field 'cacheLayout'", LinearLayout.class);
    cacheLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_layout, "field 'uploadLayout' and method 'click'");
    target.uploadLayout = Utils.castView(view, R.id.upload_layout, "field 'uploadLayout'", LinearLayout.class);
    uploadLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // versionTag, like the other plain lookups placed between clickable rows, is only stored; its
    // place in the sequence affects only which missing id is reported first, since the first
    // failed lookup throws.
    target.versionTag = Utils.findRequiredViewAsType(source, R.id.version_tag, "field 'versionTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_back_layout, "field 'feedBackLayout' and method 'click'");
    target.feedBackLayout = Utils.castView(view, R.id.feed_back_layout, "field 'feedBackLayout'", LinearLayout.class);
    feedBackLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contactLayout' and method 'click'");
    target.contactLayout = Utils.castView(view, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
    contactLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // exit must be a Button; castView throws if this id names a widget that is not one.
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'click'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", Button.class);
    exitClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mRelativeLayoutVersion = Utils.findRequiredViewAsType(source, R.id.relative_layout_version, "field 'mRelativeLayoutVersion'", RelativeLayout.class);
    // mButtonGotoEinstein is bound as a Button, but this binding sets no click handling for it.
    target.mButtonGotoEinstein = Utils.findRequiredViewAsType(source, R.id.button_goto_einstein, "field 'mButtonGotoEinstein'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
    // The three rows from here on use m-prefixed field names but feed the same click(v) as the
    // rows above.
    view = Utils.findRequiredView(source, R.id.about_xc_layout, "field 'mAboutXcLayout' and method 'click'");
    target.mAboutXcLayout = Utils.castView(view, R.id.about_xc_layout, "field 'mAboutXcLayout'", LinearLayout.class);
    aboutXcLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xc_release_layout, "field 'mXcReleaseLayout' and method 'click'");
    target.mXcReleaseLayout = Utils.castView(view, R.id.xc_release_layout, "field 'mXcReleaseLayout'", LinearLayout.class);
    xcReleaseLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xc_announce_layout, "field 'mXcAnnounceLayout' and method 'click'");
    target.mXcAnnounceLayout = Utils.castView(view, R.id.xc_announce_layout, "field 'mXcAnnounceLayout'", LinearLayout.class);
    xcAnnounceLayoutClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the private clickable-view fields still hold
    // the views, so the removal below works after the fragment's fields are gone.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.noticeLayout = null;
    target.aboutLayout = null;
    target.instructionLayout = null;
    target.cacheLayout = null;
    target.uploadLayout = null;
    target.versionTag = null;
    target.feedBackLayout = null;
    target.contactLayout = null;
    target.exit = null;
    target.mRelativeLayoutVersion = null;
    target.mButtonGotoEinstein = null;
    target.mLinearLayout = null;
    target.mAboutXcLayout = null;
    target.mXcReleaseLayout = null;
    target.mXcAnnounceLayout = null;

    // Each removal drops a listener that captured the fragment, so a view that outlives the
    // fragment does not keep it reachable; the private reference is then cleared as well.
    titleBackClickableView.setOnClickListener(null);
    titleBackClickableView = null;
    titleRightClickableView.setOnClickListener(null);
    titleRightClickableView = null;
    noticeLayoutClickableView.setOnClickListener(null);
    noticeLayoutClickableView = null;
    aboutLayoutClickableView.setOnClickListener(null);
    aboutLayoutClickableView = null;
    instructionLayoutClickableView.setOnClickListener(null);
    instructionLayoutClickableView = null;
    cacheLayoutClickableView.setOnClickListener(null);
    cacheLayoutClickableView = null;
    uploadLayoutClickableView.setOnClickListener(null);
    uploadLayoutClickableView = null;
    feedBackLayoutClickableView.setOnClickListener(null);
    feedBackLayoutClickableView = null;
    contactLayoutClickableView.setOnClickListener(null);
    contactLayoutClickableView = null;
    exitClickableView.setOnClickListener(null);
    exitClickableView = null;
    aboutXcLayoutClickableView.setOnClickListener(null);
    aboutXcLayoutClickableView = null;
    xcReleaseLayoutClickableView.setOnClickListener(null);
    xcReleaseLayoutClickableView = null;
    xcAnnounceLayoutClickableView.setOnClickListener(null);
    xcAnnounceLayoutClickableView = null;
  }
}
