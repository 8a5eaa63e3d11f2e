/*
 * Gives typed access to the fragment_pick_cd layout, a carbon LinearLayout containing a Divider,
 * an EditText, a RecyclerView, a PageRefreshLayout and several ImageViews and TextViews. inflate
 * builds the tree and calls bind, which looks up each child by id, stops at the first one missing
 * and otherwise passes all of them to the private constructor. The linearLayout field is the root
 * itself rather than a child, so it and getRoot() return the same object.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Divider;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.drake.brv.PageRefreshLayout;
import com.alrezo.tornado.R;

public final class FragmentPickCdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageViewClear;

  /**
   * Set to the root view by bind rather than found by id, so it refers to the whole layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutToggle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewCancelSearch;

  @NonNull
  public final TextView textViewCreate;

  /**
   * Typed as an ImageView although named like a text view; the view with this id must be an
   * ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView textViewEditMask;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that instances come only from bind, which has checked every child for null first.
   */
  private FragmentPickCdBinding(@NonNull LinearLayout rootView, @NonNull Divider divider,
      @NonNull EditText editText, @NonNull ImageView imageViewClear,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutToggle, @NonNull RecyclerView recyclerView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull TextView textViewCancel,
      @NonNull TextView textViewCancelSearch, @NonNull TextView textViewCreate,
      @NonNull ImageView textViewEditMask, @NonNull TextView textViewOk,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.editText = editText;
    this.imageViewClear = imageViewClear;
    this.linearLayout = linearLayout;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutToggle = linearLayoutToggle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textViewCancel = textViewCancel;
    this.textViewCancelSearch = textViewCancelSearch;
    this.textViewCreate = textViewCreate;
    this.textViewEditMask = textViewEditMask;
    this.textViewOk = textViewOk;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickCdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickCdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The parent only supplies layout params and
    // addView attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pick_cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickCdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. Lookups follow field order, so only the first absent view is reported.
    missingId: {
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because ViewBindings.findChildViewById searches
      // only below the root. This cast runs between lookups, so a root of another type throws
      // ClassCastException even if the earlier views were found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linearLayoutBottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayoutToggle;
      LinearLayout linearLayoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToggle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewCancelSearch;
      TextView textViewCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelSearch == null) {
        break missingId;
      }

      id = R.id.textViewCreate;
      TextView textViewCreate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreate == null) {
        break missingId;
      }

      id = R.id.textViewEditMask;
      ImageView textViewEditMask = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditMask == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument; both casts give the same object, so
      // rootView and linearLayout are identical.
      return new FragmentPickCdBinding((LinearLayout) rootView, divider, editText, imageViewClear,
          linearLayout, linearLayoutBottom, linearLayoutToggle, recyclerView, refreshLayout,
          textViewCancel, textViewCancelSearch, textViewCreate, textViewEditMask, textViewOk,
          textViewTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
