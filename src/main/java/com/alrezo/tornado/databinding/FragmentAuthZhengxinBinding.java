/*
 * Binds the views of the fragment_auth_zhengxin layout to typed fields, so callers can reach them
 * without repeated lookups. Callers use one of the inflate methods, which inflate the layout and
 * hand its root to bind, or they call bind directly on a root they already have. bind finds every
 * required child by id in a fixed order and wraps the three included pick layouts in their own
 * ItemPickFileBinding. It then passes all results to the private constructor, so a returned
 * instance always has every field set. If any lookup fails, bind throws instead of returning a
 * partial binding.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.nioleaf.lib.FlowLayout;
import com.alrezo.tornado.R;

/**
 * Holds one reference per required view of a single inflated tree. Every field is final and set
 * once by the constructor, so the references never change after bind returns.
 */
public final class FragmentAuthZhengxinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to CoordinatorLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The two barriers are ConstraintLayout helpers, yet they are required like any visible view: if
   * either id is removed from the layout, bind throws.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  /**
   * Typed as the carbon widget rather than the androidx class, so the element under this id must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The personal, enterprise and other sets each have a FlowLayout, a Group and an
   * ItemPickFileBinding.
   */
  @NonNull
  public final FlowLayout flowLayoutEnterprise;

  @NonNull
  public final FlowLayout flowLayoutOther;

  @NonNull
  public final FlowLayout flowLayoutPersonal;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * hiding a group here can hide views that are also bound to their own fields.
   */
  @NonNull
  public final Group groupEnterprise;

  @NonNull
  public final Group groupOther;

  @NonNull
  public final Group groupPersonal;

  @NonNull
  public final ImageView imageViewSuccess;

  @NonNull
  public final LinearLayout linearLayoutNote;

  /**
   * Not a View but the nested binding of an included layout. Its own root and children are reached
   * through it, and bind builds it from the view found under this id.
   */
  @NonNull
  public final ItemPickFileBinding pickLayoutEnterprise;

  @NonNull
  public final ItemPickFileBinding pickLayoutOther;

  @NonNull
  public final ItemPickFileBinding pickLayoutPersonal;

  @NonNull
  public final TextView textViewAddEnterprise;

  @NonNull
  public final TextView textViewAddEnterpriseDelete;

  @NonNull
  public final TextView textViewAddPersonal;

  @NonNull
  public final TextView textViewAddPersonalDelete;

  @NonNull
  public final TextView textViewAddedEnterprise;

  @NonNull
  public final TextView textViewAddedOther;

  @NonNull
  public final TextView textViewAddedPersonal;

  @NonNull
  public final TextView textViewEnterpriseTip;

  @NonNull
  public final TextView textViewErrorTip;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewNoteOne;

  @NonNull
  public final TextView textViewNoteReadme;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewOtherTip;

  @NonNull
  public final TextView textViewOtherTitle;

  @NonNull
  public final TextView textViewPay;

  @NonNull
  public final TextView textViewPersonalTip;

  @NonNull
  public final TextView textViewTermOfValidity;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations on the fields hold. Many arguments share the type TextView, so a
   * swapped argument would still compile: the order must match both the field list and the call in
   * bind.
   */
  private FragmentAuthZhengxinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout constraintLayout, @NonNull FlowLayout flowLayoutEnterprise,
      @NonNull FlowLayout flowLayoutOther, @NonNull FlowLayout flowLayoutPersonal,
      @NonNull Group groupEnterprise, @NonNull Group groupOther, @NonNull Group groupPersonal,
      @NonNull ImageView imageViewSuccess, @NonNull LinearLayout linearLayoutNote,
      @NonNull ItemPickFileBinding pickLayoutEnterprise, @NonNull ItemPickFileBinding pickLayoutOther,
      @NonNull ItemPickFileBinding pickLayoutPersonal, @NonNull TextView textViewAddEnterprise,
      @NonNull TextView textViewAddEnterpriseDelete, @NonNull TextView textViewAddPersonal,
      @NonNull TextView textViewAddPersonalDelete, @NonNull TextView textViewAddedEnterprise,
      @NonNull TextView textViewAddedOther, @NonNull TextView textViewAddedPersonal,
      @NonNull TextView textViewEnterpriseTip, @NonNull TextView textViewErrorTip,
      @NonNull TextView textViewNote, @NonNull TextView textViewNoteOne,
      @NonNull TextView textViewNoteReadme, @NonNull TextView textViewOk,
      @NonNull TextView textViewOtherTip, @NonNull TextView textViewOtherTitle,
      @NonNull TextView textViewPay, @NonNull TextView textViewPersonalTip,
      @NonNull TextView textViewTermOfValidity, @NonNull TextView textViewTip,
      @NonNull TextView textViewTitle, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.constraintLayout = constraintLayout;
    this.flowLayoutEnterprise = flowLayoutEnterprise;
    this.flowLayoutOther = flowLayoutOther;
    this.flowLayoutPersonal = flowLayoutPersonal;
    this.groupEnterprise = groupEnterprise;
    this.groupOther = groupOther;
    this.groupPersonal = groupPersonal;
    this.imageViewSuccess = imageViewSuccess;
    this.linearLayoutNote = linearLayoutNote;
    this.pickLayoutEnterprise = pickLayoutEnterprise;
    this.pickLayoutOther = pickLayoutOther;
    this.pickLayoutPersonal = pickLayoutPersonal;
    this.textViewAddEnterprise = textViewAddEnterprise;
    this.textViewAddEnterpriseDelete = textViewAddEnterpriseDelete;
    this.textViewAddPersonal = textViewAddPersonal;
    this.textViewAddPersonalDelete = textViewAddPersonalDelete;
    this.textViewAddedEnterprise = textViewAddedEnterprise;
    this.textViewAddedOther = textViewAddedOther;
    this.textViewAddedPersonal = textViewAddedPersonal;
    this.textViewEnterpriseTip = textViewEnterpriseTip;
    this.textViewErrorTip = textViewErrorTip;
    this.textViewNote = textViewNote;
    this.textViewNoteOne = textViewNoteOne;
    this.textViewNoteReadme = textViewNoteReadme;
    this.textViewOk = textViewOk;
    this.textViewOtherTip = textViewOtherTip;
    this.textViewOtherTitle = textViewOtherTitle;
    this.textViewPay = textViewPay;
    this.textViewPersonalTip = textViewPersonalTip;
    this.textViewTermOfValidity = textViewTermOfValidity;
    this.textViewTip = textViewTip;
    this.textViewTitle = textViewTitle;
    this.topAppbar = topAppbar;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind. This is the view to hand to
   * whatever hosts this layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentAuthZhengxinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root that suit the parent's type.
   * The hard-coded false keeps the inflater from attaching the root, so inflate returns the layout
   * root itself rather than the parent, which is what bind needs. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentAuthZhengxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_zhengxin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout containing all the required ids, not
   * only one produced by inflate.
   */
  @NonNull
  public static FragmentAuthZhengxinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup and never after it. When the block is left early, id
    // still holds the id of the first view that was not found. Later views are not searched for,
    // so only one missing id is reported per failure.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, and its generic result is checked at this
      // assignment. A view with the right id but the wrong class therefore throws
      // ClassCastException instead of taking the null path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flowLayoutEnterprise;
      FlowLayout flowLayoutEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutEnterprise == null) {
        break missingId;
      }

      id = R.id.flowLayoutOther;
      FlowLayout flowLayoutOther = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutOther == null) {
        break missingId;
      }

      id = R.id.flowLayoutPersonal;
      FlowLayout flowLayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutPersonal == null) {
        break missingId;
      }

      id = R.id.groupEnterprise;
      Group groupEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (groupEnterprise == null) {
        break missingId;
      }

      id = R.id.groupOther;
      Group groupOther = ViewBindings.findChildViewById(rootView, id);
      if (groupOther == null) {
        break missingId;
      }

      id = R.id.groupPersonal;
      Group groupPersonal = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonal == null) {
        break missingId;
      }

      id = R.id.imageViewSuccess;
      ImageView imageViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSuccess == null) {
        break missingId;
      }

      id = R.id.linearLayoutNote;
      LinearLayout linearLayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNote == null) {
        break missingId;
      }

      id = R.id.pickLayoutEnterprise;
      // Looked up as a plain View because the type of an included layout's root is set by that
      // layout. ItemPickFileBinding.bind then resolves that layout's own children against the
      // found view.
      View pickLayoutEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (pickLayoutEnterprise == null) {
        break missingId;
      }
      // Whatever the nested bind throws is not caught here and leaves this method directly,
      // without going through the missing-id message below.
      ItemPickFileBinding binding_pickLayoutEnterprise = ItemPickFileBinding.bind(pickLayoutEnterprise);

      id = R.id.pickLayoutOther;
      View pickLayoutOther = ViewBindings.findChildViewById(rootView, id);
      if (pickLayoutOther == null) {
        break missingId;
      }
      ItemPickFileBinding binding_pickLayoutOther = ItemPickFileBinding.bind(pickLayoutOther);

      id = R.id.pickLayoutPersonal;
      View pickLayoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (pickLayoutPersonal == null) {
        break missingId;
      }
      ItemPickFileBinding binding_pickLayoutPersonal = ItemPickFileBinding.bind(pickLayoutPersonal);

      // The remaining lookups follow the same pattern, and their order decides which id is
      // reported when several are missing. For example, if both textViewOk and textViewTitle are
      // absent, only textViewOk is named, because it is searched first.
      id = R.id.textViewAddEnterprise;
      TextView textViewAddEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddEnterprise == null) {
        break missingId;
      }

      id = R.id.textViewAddEnterpriseDelete;
      TextView textViewAddEnterpriseDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddEnterpriseDelete == null) {
        break missingId;
      }

      id = R.id.textViewAddPersonal;
      TextView textViewAddPersonal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddPersonal == null) {
        break missingId;
      }

      id = R.id.textViewAddPersonalDelete;
      TextView textViewAddPersonalDelete = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddPersonalDelete == null) {
        break missingId;
      }

      id = R.id.textViewAddedEnterprise;
      TextView textViewAddedEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedEnterprise == null) {
        break missingId;
      }

      id = R.id.textViewAddedOther;
      TextView textViewAddedOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedOther == null) {
        break missingId;
      }

      id = R.id.textViewAddedPersonal;
      TextView textViewAddedPersonal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddedPersonal == null) {
        break missingId;
      }

      id = R.id.textViewEnterpriseTip;
      TextView textViewEnterpriseTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterpriseTip == null) {
        break missingId;
      }

      id = R.id.textViewErrorTip;
      TextView textViewErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTip == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewNoteOne;
      TextView textViewNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteOne == null) {
        break missingId;
      }

      id = R.id.textViewNoteReadme;
      TextView textViewNoteReadme = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteReadme == null) {
        break missingId;
      }

      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewOtherTip;
      TextView textViewOtherTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherTip == null) {
        break missingId;
      }

      id = R.id.textViewOtherTitle;
      TextView textViewOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherTitle == null) {
        break missingId;
      }

      id = R.id.textViewPay;
      TextView textViewPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPay == null) {
        break missingId;
      }

      id = R.id.textViewPersonalTip;
      TextView textViewPersonalTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalTip == null) {
        break missingId;
      }

      id = R.id.textViewTermOfValidity;
      TextView textViewTermOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermOfValidity == null) {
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

      // This is the last lookup, so reaching the return below means all 34 child references were
      // found.
      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after every child has been found. A wrong root
      // type therefore surfaces as a ClassCastException, not as a missing-id error.
      return new FragmentAuthZhengxinBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          barrier2, constraintLayout, flowLayoutEnterprise, flowLayoutOther, flowLayoutPersonal,
          groupEnterprise, groupOther, groupPersonal, imageViewSuccess, linearLayoutNote,
          binding_pickLayoutEnterprise, binding_pickLayoutOther, binding_pickLayoutPersonal,
          textViewAddEnterprise, textViewAddEnterpriseDelete, textViewAddPersonal,
          textViewAddPersonalDelete, textViewAddedEnterprise, textViewAddedOther,
          textViewAddedPersonal, textViewEnterpriseTip, textViewErrorTip, textViewNote,
          textViewNoteOne, textViewNoteReadme, textViewOk, textViewOtherTip, textViewOtherTitle,
          textViewPay, textViewPersonalTip, textViewTermOfValidity, textViewTip, textViewTitle,
          topAppbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name. For example, if only the toolbar is
    // missing, the message ends in id/topAppbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
