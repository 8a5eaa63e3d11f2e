/*
 * Binds a dialog layout whose carbon RelativeLayout root holds an EditText, an image, a
 * LinearLayout and five text views, so callers reach each one through a typed field. inflate
 * builds the tree and passes its root to bind. bind resolves all eight children in a fixed order
 * and constructs the binding only once every one is found, and a binding stays tied to that single
 * view tree.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ModityshopcarnumdialogfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etxtNumbers;

  @NonNull
  public final AppCompatImageView imgFengexian;

  @NonNull
  public final LinearLayout llayoutBtn;

  @NonNull
  public final TextView txtAdd;

  /**
   * txtAdd and txtMinus are carbon TextViews while txtDismiss, txtSure and txtTip are platform
   * TextViews; the fully qualified name keeps the two classes apart, and a view of the other class
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final android.widget.TextView txtDismiss;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final android.widget.TextView txtSure;

  @NonNull
  public final android.widget.TextView txtTip;

  private ModityshopcarnumdialogfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etxtNumbers, @NonNull AppCompatImageView imgFengexian,
      @NonNull LinearLayout llayoutBtn, @NonNull TextView txtAdd,
      @NonNull android.widget.TextView txtDismiss, @NonNull TextView txtMinus,
      @NonNull android.widget.TextView txtSure, @NonNull android.widget.TextView txtTip) {
    this.rootView = rootView;
    this.etxtNumbers = etxtNumbers;
    this.imgFengexian = imgFengexian;
    this.llayoutBtn = llayoutBtn;
    this.txtAdd = txtAdd;
    this.txtDismiss = txtDismiss;
    this.txtMinus = txtMinus;
    this.txtSure = txtSure;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModityshopcarnumdialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModityshopcarnumdialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout itself, not parent, because attachToRoot is false; the manual
    // addView afterwards gives the attach effect while keeping that return value.
    View root = inflater.inflate(R.layout.modityshopcarnumdialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModityshopcarnumdialogfragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the id of the first child found
    // missing; children after it are never looked at.
    missingId: {
      id = R.id.etxt_numbers;
      EditText etxtNumbers = ViewBindings.findChildViewById(rootView, id);
      if (etxtNumbers == null) {
        break missingId;
      }

      id = R.id.img_fengexian;
      AppCompatImageView imgFengexian = ViewBindings.findChildViewById(rootView, id);
      if (imgFengexian == null) {
        break missingId;
      }

      id = R.id.llayout_btn;
      LinearLayout llayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (llayoutBtn == null) {
        break missingId;
      }

      // For instance, if the first three children exist but txt_add does not, the break leaves id
      // equal to R.id.txt_add and the message ends in "id/txt_add", even if txt_sure is missing
      // too.
      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_dismiss;
      android.widget.TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txt_minus;
      TextView txtMinus = ViewBindings.findChildViewById(rootView, id);
      if (txtMinus == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      android.widget.TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      android.widget.TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The root cast demands a carbon RelativeLayout at the top of the layout; another type
      // throws ClassCastException here, after all lookups succeed.
      return new ModityshopcarnumdialogfragmentBinding((RelativeLayout) rootView, etxtNumbers,
          imgFengexian, llayoutBtn, txtAdd, txtDismiss, txtMinus, txtSure, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
