/*
 * Binds the views of the dialog_video_input layout to typed fields: a record button, a camera
 * preview frame, back and switch-camera rows, and two progress bars. inflate turns the layout into
 * a view tree and passes its root to bind. bind checks each of the six child ids in turn and
 * throws on the first one absent. The finished binding keeps the root LinearLayout for getRoot.
 */
package com.tencent.qcloud.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.ui.R;

public final class DialogVideoInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRecord;

  /**
   * The binding only finds this FrameLayout; nothing here adds a child to it.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final LinearLayout linearLayoutSwitchCamera;

  @NonNull
  public final ProgressBar progressLeft;

  @NonNull
  public final ProgressBar progressRight;

  private DialogVideoInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRecord,
      @NonNull FrameLayout cameraPreview, @NonNull LinearLayout linearLayoutBack,
      @NonNull LinearLayout linearLayoutSwitchCamera, @NonNull ProgressBar progressLeft,
      @NonNull ProgressBar progressRight) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.cameraPreview = cameraPreview;
    this.linearLayoutBack = linearLayoutBack;
    this.linearLayoutSwitchCamera = linearLayoutSwitchCamera;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so the returned root has no parent until a caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters here, and the addView below does the
    // attaching. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, with id holding the last id
    // tried. For example, a layout without progress_left throws naming progress_left, after the
    // four views before it were already found.
    missingId: {
      id = R.id.btn_record;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.linear_layout_back;
      LinearLayout linearLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBack == null) {
        break missingId;
      }

      id = R.id.linear_layout_switch_camera;
      LinearLayout linearLayoutSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSwitchCamera == null) {
        break missingId;
      }

      id = R.id.progress_left;
      ProgressBar progressLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progress_right;
      ProgressBar progressRight = ViewBindings.findChildViewById(rootView, id);
      if (progressRight == null) {
        break missingId;
      }

      // Reached only with all six views non-null. rootView must also be a LinearLayout, or the
      // cast throws.
      return new DialogVideoInputBinding((LinearLayout) rootView, btnRecord, cameraPreview,
          linearLayoutBack, linearLayoutSwitchCamera, progressLeft, progressRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
