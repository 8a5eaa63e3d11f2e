/*
 * Gives typed access to the views of the activity_edit_address layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. The root must be a LinearLayout because bind casts it to
 * that type. Every field is final and is set once in the private constructor, so a returned
 * binding always holds all eleven child references non-null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final EditText etxtAddressDetails;

  @NonNull
  public final EditText etxtPhoneNum;

  @NonNull
  public final EditText etxtReceiver;

  @NonNull
  public final FrameLayout frameLayoutContact;

  @NonNull
  public final FrameLayout frameLayoutLocation;

  @NonNull
  public final LinearLayout linearLayoutSuggestPhone;

  @NonNull
  public final TemplateTitleBar templateTitleBar;

  @NonNull
  public final TextView textViewSuggestPhone;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDiqu;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected any null
   * argument.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLayout, @NonNull EditText etxtAddressDetails,
      @NonNull EditText etxtPhoneNum, @NonNull EditText etxtReceiver,
      @NonNull FrameLayout frameLayoutContact, @NonNull FrameLayout frameLayoutLocation,
      @NonNull LinearLayout linearLayoutSuggestPhone, @NonNull TemplateTitleBar templateTitleBar,
      @NonNull TextView textViewSuggestPhone, @NonNull TextView txtArea, @NonNull TextView txtDiqu) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.etxtAddressDetails = etxtAddressDetails;
    this.etxtPhoneNum = etxtPhoneNum;
    this.etxtReceiver = etxtReceiver;
    this.frameLayoutContact = frameLayoutContact;
    this.frameLayoutLocation = frameLayoutLocation;
    this.linearLayoutSuggestPhone = linearLayoutSuggestPhone;
    this.templateTitleBar = templateTitleBar;
    this.textViewSuggestPhone = textViewSuggestPhone;
    this.txtArea = txtArea;
    this.txtDiqu = txtDiqu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent; the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the add happens below. This way root stays the layout's own top view rather than
    // the parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. When several views are absent, only the first one in this order, starting at
    // area_layout, is reported.
    missingId: {
      id = R.id.area_layout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.etxt_address_details;
      EditText etxtAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etxtAddressDetails == null) {
        break missingId;
      }

      id = R.id.etxt_phone_num;
      EditText etxtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etxtPhoneNum == null) {
        break missingId;
      }

      id = R.id.etxt_receiver;
      EditText etxtReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etxtReceiver == null) {
        break missingId;
      }

      id = R.id.frame_layout_contact;
      FrameLayout frameLayoutContact = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContact == null) {
        break missingId;
      }

      id = R.id.frame_layout_location;
      FrameLayout frameLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLocation == null) {
        break missingId;
      }

      id = R.id.linear_layout_suggest_phone;
      LinearLayout linearLayoutSuggestPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSuggestPhone == null) {
        break missingId;
      }

      id = R.id.templateTitleBar;
      TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleBar == null) {
        break missingId;
      }

      id = R.id.text_view_suggest_phone;
      TextView textViewSuggestPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuggestPhone == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_diqu;
      TextView txtDiqu = ViewBindings.findChildViewById(rootView, id);
      if (txtDiqu == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout, even though every child was found.
      return new ActivityEditAddressBinding((LinearLayout) rootView, areaLayout, etxtAddressDetails,
          etxtPhoneNum, etxtReceiver, frameLayoutContact, frameLayoutLocation,
          linearLayoutSuggestPhone, templateTitleBar, textViewSuggestPhone, txtArea, txtDiqu);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing R.id.txt_diqu produces a message ending in com.alrezo.tornado:id/txt_diqu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
