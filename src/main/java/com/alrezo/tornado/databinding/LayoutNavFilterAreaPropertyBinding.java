/*
 * Binds the layout_nav_filter_area_property tree, rooted at a Carbon RelativeLayout, to typed
 * references: four AppCompatCheckedTextView items and four numbered LinearLayouts, title, clear
 * and more rows, a more icon and label, a FlowLayout, a RecyclerView and an all-tag TextView. Both
 * inflate overloads end in bind, which makes 18 id lookups in declaration order, takes the root by
 * cast, and throws naming the first id that is absent. The fields are final and set once by the
 * private constructor.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.alrezo.tornado.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class LayoutNavFilterAreaPropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView imageViewMore;

  /**
   * Carbon LinearLayout from the import; the framework LinearLayout used by several other fields
   * has to be written fully qualified because the short name is taken.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * android.widget.LinearLayout; bind throws ClassCastException if the view under linear_layout_1
   * is not an instance of it.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayout1;

  @NonNull
  public final android.widget.LinearLayout linearLayout2;

  @NonNull
  public final android.widget.LinearLayout linearLayout3;

  @NonNull
  public final android.widget.LinearLayout linearLayout4;

  @NonNull
  public final android.widget.LinearLayout linearLayoutClear;

  /**
   * Carbon type again, unlike linearLayoutClear and linearLayoutTitle, so bind requires a Carbon
   * LinearLayout under linear_layout_more.
   */
  @NonNull
  public final LinearLayout linearLayoutMore;

  @NonNull
  public final android.widget.LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed as AppCompatCheckedTextView so callers can use the checkable API, such as setChecked,
   * without a cast.
   */
  @NonNull
  public final AppCompatCheckedTextView textView1;

  @NonNull
  public final AppCompatCheckedTextView textView2;

  @NonNull
  public final AppCompatCheckedTextView textView3;

  @NonNull
  public final AppCompatCheckedTextView textView4;

  /**
   * android.widget.TextView, the only TextView class imported here.
   */
  @NonNull
  public final TextView textViewAllTag;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private and called only from bind after all 18 lookups succeed, so none of these arguments is
   * null.
   */
  private LayoutNavFilterAreaPropertyBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView imageViewMore,
      @NonNull LinearLayout linearLayout, @NonNull android.widget.LinearLayout linearLayout1,
      @NonNull android.widget.LinearLayout linearLayout2,
      @NonNull android.widget.LinearLayout linearLayout3,
      @NonNull android.widget.LinearLayout linearLayout4,
      @NonNull android.widget.LinearLayout linearLayoutClear,
      @NonNull LinearLayout linearLayoutMore, @NonNull android.widget.LinearLayout linearLayoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull AppCompatCheckedTextView textView1, @NonNull AppCompatCheckedTextView textView2,
      @NonNull AppCompatCheckedTextView textView3, @NonNull AppCompatCheckedTextView textView4,
      @NonNull TextView textViewAllTag, @NonNull TextView textViewMore,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.imageViewMore = imageViewMore;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutClear = linearLayoutClear;
    this.linearLayoutMore = linearLayoutMore;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textViewAllTag = textViewAllTag;
    this.textViewMore = textViewMore;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavFilterAreaPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavFilterAreaPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nav_filter_area_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavFilterAreaPropertyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps to the throw with id holding the id last tried; if the first fifteen
    // lookups succeed but text_view_all_tag is absent, the message names R.id.text_view_all_tag.
    missingId: {
      id = R.id.flow_layout;
      // findChildViewById searches below rootView and its generic result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // rather than reaching the missing-view message.
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image_view_more;
      AppCompatImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      android.widget.LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      android.widget.LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_3;
      android.widget.LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout_4;
      android.widget.LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linear_layout_clear;
      android.widget.LinearLayout linearLayoutClear = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClear == null) {
        break missingId;
      }

      id = R.id.linear_layout_more;
      LinearLayout linearLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMore == null) {
        break missingId;
      }

      id = R.id.linear_layout_title;
      android.widget.LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is not found by lookup but cast; it comes after eleven lookups, so a missing
      // child among those is reported before a wrong root type.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.text_view_1;
      // Items one to four are looked up in ascending order, so with several missing the
      // lowest-numbered id is the one reported.
      AppCompatCheckedTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      AppCompatCheckedTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      AppCompatCheckedTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      AppCompatCheckedTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view_all_tag;
      TextView textViewAllTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllTag == null) {
        break missingId;
      }

      id = R.id.text_view_more;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; several share a type, so
      // a swap among linearLayout1 to linearLayout4 or textView1 to textView4 would still compile.
      return new LayoutNavFilterAreaPropertyBinding((RelativeLayout) rootView, flowLayout,
          imageViewMore, linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          linearLayoutClear, linearLayoutMore, linearLayoutTitle, recyclerView, relativeLayout,
          textView1, textView2, textView3, textView4, textViewAllTag, textViewMore, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name of the id, so the crash message names the
    // view rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
