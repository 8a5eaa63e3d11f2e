/*
 * Provides view-binding access to the sample user-confirmation layout. It exposes its cancel
 * button, confirm button and prompt text as final fields. The inflate overloads delegate to bind.
 * bind returns a complete binding when all three views are found and otherwise throws naming the
 * first missing ID.
 */
package com.lornera.tornado.qigsaw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.lornera.tornado.qigsaw.R;

public final class ActivitySampleObtainUserConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sampleUserCancel;

  @NonNull
  public final Button sampleUserConfirm;

  @NonNull
  public final TextView sampleUserConformationTv;

  private ActivitySampleObtainUserConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button sampleUserCancel, @NonNull Button sampleUserConfirm,
      @NonNull TextView sampleUserConformationTv) {
    this.rootView = rootView;
    this.sampleUserCancel = sampleUserCancel;
    this.sampleUserConfirm = sampleUserConfirm;
    this.sampleUserConformationTv = sampleUserConformationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleObtainUserConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleObtainUserConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_obtain_user_confirmation, parent, false);
    // The layout is inflated unattached; only when attachToParent is true is it added to parent,
    // which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleObtainUserConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order cancel, confirm, text; a break skips the constructor call, leaving
    // id set to the failed lookup for the error below.
    missingId: {
      Button sampleUserCancel = rootView.findViewById(id = R.id.sample_user_cancel);
      if (sampleUserCancel == null) {
        break missingId;
      }

      Button sampleUserConfirm = rootView.findViewById(id = R.id.sample_user_confirm);
      if (sampleUserConfirm == null) {
        break missingId;
      }

      TextView sampleUserConformationTv = rootView.findViewById(id = R.id.sample_user_conformation_tv);
      if (sampleUserConformationTv == null) {
        break missingId;
      }

      return new ActivitySampleObtainUserConfirmationBinding((LinearLayout) rootView,
          sampleUserCancel, sampleUserConfirm, sampleUserConformationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
