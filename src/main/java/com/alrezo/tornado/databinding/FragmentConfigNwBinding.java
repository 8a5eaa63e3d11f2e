/*
 * Binds the nine views of the fragment_config_nw layout, including two check boxes and a
 * TemplateTitleBar, to public final fields; the layout's root is a carbon LinearLayout. inflate
 * creates the tree without attaching it, adds it to parent if asked, and passes it to bind. bind
 * finds each view by id and builds the binding only when all are present, otherwise throwing.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class FragmentConfigNwBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to carbon.widget.LinearLayout, so a root of
   * another class throws ClassCastException after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxAccessNetwork;

  @NonNull
  public final AppCompatCheckBox checkBoxBootUp;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewActivation;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Called only from bind once every view was found, so no field of an instance refers to a
   * missing view.
   */
  private FragmentConfigNwBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxAccessNetwork, @NonNull AppCompatCheckBox checkBoxBootUp,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TemplateTitleBar templateTitleBar, @NonNull TextView textViewActivation,
      @NonNull TextView textViewNext, @NonNull TextView textViewTip, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.checkBoxAccessNetwork = checkBoxAccessNetwork;
    this.checkBoxBootUp = checkBoxBootUp;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.templateTitleBar = templateTitleBar;
    this.textViewActivation = textViewActivation;
    this.textViewNext = textViewNext;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters built from its attributes; whoever adds
    // it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind; parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_config_nw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the listed order and the first absent id ends the search: a layout lacking
    // both checkBoxBootUp and textViewTip reports only checkBoxBootUp.
    missingId: {
      id = R.id.checkBoxAccessNetwork;
      AppCompatCheckBox checkBoxAccessNetwork = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAccessNetwork == null) {
        break missingId;
      }

      id = R.id.checkBoxBootUp;
      AppCompatCheckBox checkBoxBootUp = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBootUp == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      // This id is written in lower case with underscores, unlike its field textViewActivation;
      // the view in the layout must carry exactly this id for the lookup to succeed.
      id = R.id.text_view_activation;
      TextView textViewActivation = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivation == null) {
        break missingId;
      }

      id = R.id.textViewNext;
      TextView textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two of them would still compile;
      // the order must match the constructor's parameters.
      return new FragmentConfigNwBinding((LinearLayout) rootView, checkBoxAccessNetwork,
          checkBoxBootUp, constraintLayout, imageView, templateTitleBar, textViewActivation,
          textViewNext, textViewTip, textViewTitle);
    }
    // Converts the numeric id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
