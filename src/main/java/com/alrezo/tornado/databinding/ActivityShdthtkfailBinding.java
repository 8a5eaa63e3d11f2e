/*
 * Binds activity_shdthtkfail to typed fields. These are a RelativeLayout root, the
 * rlayout_commom_content container, a TextView for the sale state, a title wrapped in
 * TitileLeftImgRightImgBinding, and a TextView for contacting the platform. inflate builds the
 * tree and passes it to bind, which checks four children in order and builds the binding only if
 * all exist. Otherwise bind throws a NullPointerException naming the first absent ID. It matches
 * the activity_shdtkfail binding except for text_view_sale_state, which is checked between the
 * content container and the title.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;

public final class ActivityShdthtkfailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout activityShouHouDetailProcessing;

  @NonNull
  public final RelativeLayout rlayoutCommomContent;

  @NonNull
  public final TextView textViewSaleState;

  /**
   * A nested binding over the title view, stored in place of the view, so the title's children are
   * reached through it.
   */
  @NonNull
  public final TitileLeftImgRightImgBinding title;

  @NonNull
  public final TextView txtContactPlatform;

  private ActivityShdthtkfailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShouHouDetailProcessing,
      @NonNull RelativeLayout rlayoutCommomContent, @NonNull TextView textViewSaleState,
      @NonNull TitileLeftImgRightImgBinding title, @NonNull TextView txtContactPlatform) {
    this.rootView = rootView;
    this.activityShouHouDetailProcessing = activityShouHouDetailProcessing;
    this.rlayoutCommomContent = rlayoutCommomContent;
    this.textViewSaleState = textViewSaleState;
    this.title = title;
    this.txtContactPlatform = txtContactPlatform;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShdthtkfailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShdthtkfailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_shdthtkfail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShdthtkfailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout activityShouHouDetailProcessing = (RelativeLayout) rootView;

      id = R.id.rlayout_commom_content;
      RelativeLayout rlayoutCommomContent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutCommomContent == null) {
        break missingId;
      }

      id = R.id.text_view_sale_state;
      TextView textViewSaleState = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleState == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only with a non-null title, because the check above breaks out first.
      TitileLeftImgRightImgBinding binding_title = TitileLeftImgRightImgBinding.bind(title);

      // Checked after the title binding is built, so a missing txt_contact_platform is reported
      // only once the title has been found and bound.
      id = R.id.txt_contact_platform;
      TextView txtContactPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtContactPlatform == null) {
        break missingId;
      }

      return new ActivityShdthtkfailBinding((RelativeLayout) rootView,
          activityShouHouDetailProcessing, rlayoutCommomContent, textViewSaleState, binding_title,
          txtContactPlatform);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName gives the
    // package:type/name string placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
