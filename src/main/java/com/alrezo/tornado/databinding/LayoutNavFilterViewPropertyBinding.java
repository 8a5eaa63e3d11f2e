/*
 * Binds R.layout.layout_nav_filter_view_property to four rows, each a plain android LinearLayout,
 * with a checked text view for each row, a title and a carbon RelativeLayout. The root itself is a
 * carbon LinearLayout. Both inflate overloads end in bind, which resolves the ten children by id
 * one after another and either returns the filled holder or throws naming the first id it could
 * not find. All fields are final and set once in the private constructor.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;

public final class LayoutNavFilterViewPropertyBinding implements ViewBinding {
  /**
   * The root is the carbon LinearLayout imported above, while the rows below use the fully
   * qualified android.widget.LinearLayout so that the two same-named classes can coexist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout linearLayoutAi;

  @NonNull
  public final android.widget.LinearLayout linearLayoutDing;

  @NonNull
  public final android.widget.LinearLayout linearLayoutLive;

  @NonNull
  public final android.widget.LinearLayout linearLayoutVideo;

  /**
   * A descendant found by id, not the root, so it is a different object from getRoot().
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatCheckedTextView textViewAi;

  @NonNull
  public final AppCompatCheckedTextView textViewDing;

  @NonNull
  public final AppCompatCheckedTextView textViewLive;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final AppCompatCheckedTextView textViewVideo;

  /**
   * Parameters follow alphabetical field order, so textViewTitle sits between textViewLive and
   * textViewVideo. Same-typed parameters are positional, so a swapped call would still compile.
   */
  private LayoutNavFilterViewPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull android.widget.LinearLayout linearLayoutAi,
      @NonNull android.widget.LinearLayout linearLayoutDing,
      @NonNull android.widget.LinearLayout linearLayoutLive,
      @NonNull android.widget.LinearLayout linearLayoutVideo,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatCheckedTextView textViewAi,
      @NonNull AppCompatCheckedTextView textViewDing, @NonNull AppCompatCheckedTextView textViewLive,
      @NonNull TextView textViewTitle, @NonNull AppCompatCheckedTextView textViewVideo) {
    this.rootView = rootView;
    this.linearLayoutAi = linearLayoutAi;
    this.linearLayoutDing = linearLayoutDing;
    this.linearLayoutLive = linearLayoutLive;
    this.linearLayoutVideo = linearLayoutVideo;
    this.relativeLayout = relativeLayout;
    this.textViewAi = textViewAi;
    this.textViewDing = textViewDing;
    this.textViewLive = textViewLive;
    this.textViewTitle = textViewTitle;
    this.textViewVideo = textViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavFilterViewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavFilterViewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the same bind call serves both the attached and the detached
    // case. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_nav_filter_view_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavFilterViewPropertyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching so that, if the search breaks out, id names the view
      // that was not found.
      id = R.id.linear_layout_ai;
      android.widget.LinearLayout linearLayoutAi = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAi == null) {
        break missingId;
      }

      id = R.id.linear_layout_ding;
      android.widget.LinearLayout linearLayoutDing = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDing == null) {
        break missingId;
      }

      id = R.id.linear_layout_live;
      android.widget.LinearLayout linearLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLive == null) {
        break missingId;
      }

      id = R.id.linear_layout_video;
      android.widget.LinearLayout linearLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVideo == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view_ai;
      AppCompatCheckedTextView textViewAi = ViewBindings.findChildViewById(rootView, id);
      if (textViewAi == null) {
        break missingId;
      }

      id = R.id.text_view_ding;
      AppCompatCheckedTextView textViewDing = ViewBindings.findChildViewById(rootView, id);
      if (textViewDing == null) {
        break missingId;
      }

      id = R.id.text_view_live;
      AppCompatCheckedTextView textViewLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewLive == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Checked last despite being the video row's label, because lookups go by field name rather
      // than layout position.
      id = R.id.text_view_video;
      AppCompatCheckedTextView textViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a carbon LinearLayout.
      return new LayoutNavFilterViewPropertyBinding((LinearLayout) rootView, linearLayoutAi,
          linearLayoutDing, linearLayoutLive, linearLayoutVideo, relativeLayout, textViewAi,
          textViewDing, textViewLive, textViewTitle, textViewVideo);
    }
    // For example, a layout lacking only text_view_live passes seven checks, breaks at the eighth,
    // and reports text_view_live by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
