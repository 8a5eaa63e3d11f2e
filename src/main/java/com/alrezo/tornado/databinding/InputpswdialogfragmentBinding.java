package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrezo.tornado.R;

/**
 * View binding of layout inputpswdialogfragment.
 */
public final class InputpswdialogfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final TextView textViewForget;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewDelete;

  @NonNull
  public final TextView textViewInput1;

  @NonNull
  public final TextView textViewInput2;

  @NonNull
  public final TextView textViewInput3;

  @NonNull
  public final TextView textViewInput4;

  @NonNull
  public final TextView textViewInput5;

  @NonNull
  public final TextView textViewInput6;

  private InputpswdialogfragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewExit, @NonNull TextView textViewForget, @NonNull TextView textView0, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textViewDelete, @NonNull TextView textViewInput1, @NonNull TextView textViewInput2, @NonNull TextView textViewInput3, @NonNull TextView textViewInput4, @NonNull TextView textViewInput5, @NonNull TextView textViewInput6) {
    this.rootView = rootView;
    this.imageViewExit = imageViewExit;
    this.textViewForget = textViewForget;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewDelete = textViewDelete;
    this.textViewInput1 = textViewInput1;
    this.textViewInput2 = textViewInput2;
    this.textViewInput3 = textViewInput3;
    this.textViewInput4 = textViewInput4;
    this.textViewInput5 = textViewInput5;
    this.textViewInput6 = textViewInput6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result stays detached. Layout params on the root element are
   * not resolved against any parent.
   */
  @NonNull
  public static InputpswdialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputpswdialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate() with true would return the parent, not
    // the layout root, and bind() would then search and cast the wrong view. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.inputpswdialogfragment, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole subtree under rootView, not just direct children. rootView must be the root
   * of this layout, or a view whose subtree holds every id below.
   */
  @NonNull
  public static InputpswdialogfragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break it names the view that was not
    // found.
    int id;
    // Lookups run in field order. The first missing view ends the block, so only that one is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.imageViewExit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.textViewForget;
      TextView textViewForget = ViewBindings.findChildViewById(rootView, id);
      if (textViewForget == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewDelete;
      TextView textViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewInput1;
      TextView textViewInput1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput1 == null) {
        break missingId;
      }

      id = R.id.textViewInput2;
      TextView textViewInput2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput2 == null) {
        break missingId;
      }

      id = R.id.textViewInput3;
      TextView textViewInput3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput3 == null) {
        break missingId;
      }

      id = R.id.textViewInput4;
      TextView textViewInput4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput4 == null) {
        break missingId;
      }

      id = R.id.textViewInput5;
      TextView textViewInput5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput5 == null) {
        break missingId;
      }

      id = R.id.textViewInput6;
      TextView textViewInput6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInput6 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all twenty child
      // views were found.
      return new InputpswdialogfragmentBinding((LinearLayout) rootView, imageViewExit, textViewForget, textView0, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textViewDelete, textViewInput1, textViewInput2, textViewInput3, textViewInput4, textViewInput5, textViewInput6);
    }
    // Reached only through a break. getResourceName gives the full "package:id/name" form, for
    // example "...:id/textViewInput4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
