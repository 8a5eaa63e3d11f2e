/*
 * Binds the manual camera-add layout, rooted in a carbon LinearLayout, to an input field, two
 * images, the app's TemplateTitleBar and three text views. inflate builds the tree from
 * R.layout.fragment_camera_manual_add and defers to bind. bind resolves seven children in order
 * and throws on the first absent one; only then does the private constructor store them. The
 * fields are final, so they keep pointing at those same views for the life of the binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentCameraManualAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewScan;

  /**
   * A custom view from this app's view package, resolved by id exactly like the carbon widgets.
   */
  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewAddLink;

  @NonNull
  public final TextView textViewTrusteeship;

  private FragmentCameraManualAddBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull ImageView imageViewScan,
      @NonNull TemplateTitleBar templateTitleBar, @NonNull TextView textView,
      @NonNull TextView textViewAddLink, @NonNull TextView textViewTrusteeship) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.imageViewScan = imageViewScan;
    this.templateTitleBar = templateTitleBar;
    this.textView = textView;
    this.textViewAddLink = textViewAddLink;
    this.textViewTrusteeship = textViewTrusteeship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraManualAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means no container layout params; use the three-argument form when the eventual
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraManualAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the layout's own root; an attach request is
    // honoured by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_camera_manual_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraManualAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editText;
      // A view under this id that is not a carbon EditText throws ClassCastException at this
      // assignment instead of taking the break.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewScan;
      // imageView and imageViewScan share a type but have separate ids, so each gets its own
      // lookup and either one can be the missing view reported.
      ImageView imageViewScan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScan == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewAddLink;
      TextView textViewAddLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddLink == null) {
        break missingId;
      }

      id = R.id.textViewTrusteeship;
      TextView textViewTrusteeship = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrusteeship == null) {
        break missingId;
      }

      // Casting the root here requires the layout's top view to be a carbon LinearLayout; any
      // other type throws ClassCastException after every lookup succeeded.
      return new FragmentCameraManualAddBinding((LinearLayout) rootView, editText, imageView,
          imageViewScan, templateTitleBar, textView, textViewAddLink, textViewTrusteeship);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing editText
    // is reported by its id name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
