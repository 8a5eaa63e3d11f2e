/*
 * Gives typed access to the views of the activity_webview layout, whose root is a
 * CoordinatorLayout. The inflate overloads create that layout and pass its root to bind. bind
 * looks up fifteen child views by id in a fixed order and either throws on the first one absent or
 * passes them all to the private constructor. Most widgets are carbon.widget classes, but
 * textViewTip is a platform TextView and relativeLayout an androidx ConstraintLayout. The view
 * found under each id must be of its field's class.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot with its CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as carbon.widget.FrameLayout, so the view under the fragmentContainerView id must be
   * that class or a subclass.
   */
  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final ImageView imageViewCloseMini;

  @NonNull
  public final ImageView imageViewDot;

  @NonNull
  public final ImageView imageViewDotMini;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final LinearLayout linearLayoutTitleBar;

  @NonNull
  public final LinearLayout linearLayoutTitleBarMini;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ProgressBar processBar;

  /**
   * Declared as an androidx ConstraintLayout although its id is relative_layout.
   * AdapterMonitorItemBinding binds the same id as a carbon RelativeLayout, and both work because
   * each binding searches only its own inflated tree.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TemplateTitleBar templateBlurTitle;

  @NonNull
  public final TextView textViewMaskTip;

  /**
   * Fully qualified because the carbon.widget.TextView import already holds the simple name; this
   * is the only field of the platform class.
   */
  @NonNull
  public final android.widget.TextView textViewTip;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and passes views only after every lookup has succeeded.
   */
  private ActivityWebviewBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView cancel,
      @NonNull FrameLayout fragmentContainerView, @NonNull ImageView imageViewCloseMini,
      @NonNull ImageView imageViewDot, @NonNull ImageView imageViewDotMini,
      @NonNull ImageView imageViewMask, @NonNull LinearLayout linearLayoutTitleBar,
      @NonNull LinearLayout linearLayoutTitleBarMini, @NonNull TextView ok,
      @NonNull ProgressBar processBar, @NonNull ConstraintLayout relativeLayout,
      @NonNull TemplateTitleBar templateBlurTitle, @NonNull TextView textViewMaskTip,
      @NonNull android.widget.TextView textViewTip, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewCloseMini = imageViewCloseMini;
    this.imageViewDot = imageViewDot;
    this.imageViewDotMini = imageViewDotMini;
    this.imageViewMask = imageViewMask;
    this.linearLayoutTitleBar = linearLayoutTitleBar;
    this.linearLayoutTitleBarMini = linearLayoutTitleBarMini;
    this.ok = ok;
    this.processBar = processBar;
    this.relativeLayout = relativeLayout;
    this.templateBlurTitle = templateBlurTitle;
    this.textViewMaskTip = textViewMaskTip;
    this.textViewTip = textViewTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the CoordinatorLayout root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent; attaching is then done with
    // addView, so bind always receives the CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block to the shared throw below; id at that moment
    // holds the id that was not found.
    missingId: {
      // Unlike ActivityVideoPlay1Binding.bind, the root is cast only when the constructor is
      // called. A missing child is therefore reported before a root of the wrong type shows up as
      // a ClassCastException.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.imageViewCloseMini;
      ImageView imageViewCloseMini = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseMini == null) {
        break missingId;
      }

      id = R.id.imageViewDot;
      ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      id = R.id.imageViewDotMini;
      ImageView imageViewDotMini = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDotMini == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitleBar;
      LinearLayout linearLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitleBarMini;
      LinearLayout linearLayoutTitleBarMini = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitleBarMini == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.template_blur_title;
      TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateBlurTitle == null) {
        break missingId;
      }

      id = R.id.textViewMaskTip;
      TextView textViewMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaskTip == null) {
        break missingId;
      }

      id = R.id.text_view_tip;
      // The result is cast to the variable's type, so a platform TextView or any subclass of it
      // under text_view_tip satisfies this lookup.
      android.widget.TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((CoordinatorLayout) rootView, cancel, fragmentContainerView,
          imageViewCloseMini, imageViewDot, imageViewDotMini, imageViewMask, linearLayoutTitleBar,
          linearLayoutTitleBarMini, ok, processBar, relativeLayout, templateBlurTitle,
          textViewMaskTip, textViewTip, webView);
    }
    // Turns the failing id into its resource name, so an absent webView gives a message ending in
    // id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
