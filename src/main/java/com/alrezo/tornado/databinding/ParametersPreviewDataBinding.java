/*
 * Gives typed, direct access to the views of the parameters_preview_data layout, so callers read
 * fields instead of searching the view tree each time. Either inflate overload builds the tree
 * from R.layout.parameters_preview_data and passes it to bind. bind can also be called on a tree
 * inflated elsewhere; it looks up thirty-two views below the root by id and hands them, with the
 * root, to the private constructor. Every field is final and set once, so an instance always
 * points into a single tree. If any lookup fails, no instance is made and a NullPointerException
 * names the missing id.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.Divider;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the layout root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ParametersPreviewDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view object that bind received,
   * not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutDayNight;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Divider divider;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. bind still requires
   * it to exist like any ordinary child, and the same applies to flowDayNight.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow flowDayNight;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageView imageViewDayNight;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewHandle;

  /**
   * Found by the id linearLayout somewhere below the root, so it is a different view from rootView
   * even though both are carbon LinearLayout instances.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutHistoryLine;

  @NonNull
  public final LinearLayout linearLayoutLevel;

  @NonNull
  public final LinearLayout linearLayoutRepeat;

  @NonNull
  public final LinearLayout linearLayoutShutdownTip;

  @NonNull
  public final LinearLayout linearLayoutTime;

  @NonNull
  public final TextView textViewCopy;

  @NonNull
  public final TextView textViewDayMax;

  @NonNull
  public final TextView textViewDayMin;

  @NonNull
  public final TextView textViewDaySuit;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewHistoryLine;

  @NonNull
  public final TextView textViewLevel;

  @NonNull
  public final TextView textViewNightMax;

  @NonNull
  public final TextView textViewNightMin;

  @NonNull
  public final TextView textViewNightSuit;

  @NonNull
  public final TextView textViewRepeat;

  @NonNull
  public final TextView textViewShutdownTip;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTitleTemp;

  private ParametersPreviewDataBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutDayNight,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Divider divider, @NonNull Flow flow,
      @NonNull Flow flowDayNight, @NonNull ImageView imageViewColor,
      @NonNull ImageView imageViewDayNight, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewHandle, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutHistoryLine, @NonNull LinearLayout linearLayoutLevel,
      @NonNull LinearLayout linearLayoutRepeat, @NonNull LinearLayout linearLayoutShutdownTip,
      @NonNull LinearLayout linearLayoutTime, @NonNull TextView textViewCopy,
      @NonNull TextView textViewDayMax, @NonNull TextView textViewDayMin,
      @NonNull TextView textViewDaySuit, @NonNull TextView textViewEdit,
      @NonNull TextView textViewEndTime, @NonNull TextView textViewHistoryLine,
      @NonNull TextView textViewLevel, @NonNull TextView textViewNightMax,
      @NonNull TextView textViewNightMin, @NonNull TextView textViewNightSuit,
      @NonNull TextView textViewRepeat, @NonNull TextView textViewShutdownTip,
      @NonNull TextView textViewStartTime, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTitleTemp) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutDayNight = constraintLayoutDayNight;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.flow = flow;
    this.flowDayNight = flowDayNight;
    this.imageViewColor = imageViewColor;
    this.imageViewDayNight = imageViewDayNight;
    this.imageViewDelete = imageViewDelete;
    this.imageViewHandle = imageViewHandle;
    this.linearLayout = linearLayout;
    this.linearLayoutHistoryLine = linearLayoutHistoryLine;
    this.linearLayoutLevel = linearLayoutLevel;
    this.linearLayoutRepeat = linearLayoutRepeat;
    this.linearLayoutShutdownTip = linearLayoutShutdownTip;
    this.linearLayoutTime = linearLayoutTime;
    this.textViewCopy = textViewCopy;
    this.textViewDayMax = textViewDayMax;
    this.textViewDayMin = textViewDayMin;
    this.textViewDaySuit = textViewDaySuit;
    this.textViewEdit = textViewEdit;
    this.textViewEndTime = textViewEndTime;
    this.textViewHistoryLine = textViewHistoryLine;
    this.textViewLevel = textViewLevel;
    this.textViewNightMax = textViewNightMax;
    this.textViewNightMin = textViewNightMin;
    this.textViewNightSuit = textViewNightSuit;
    this.textViewRepeat = textViewRepeat;
    this.textViewShutdownTip = textViewShutdownTip;
    this.textViewStartTime = textViewStartTime;
    this.textViewTitle = textViewTitle;
    this.textViewTitleTemp = textViewTitleTemp;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout methods
   * without a cast. After inflate, this is the layout's own top view, never the parent passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the layout gets no parent layout parameters and stays detached, so
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ParametersPreviewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersPreviewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs.
    // Passing true would make it return the parent instead. The parent is still passed so the root
    // receives layout parameters built by that parent.
    View root = inflater.inflate(R.layout.parameters_preview_data, parent, false);
    // attachToParent may be true only with a non-null parent. Otherwise addView is called on null
    // and throws, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Applies exactly the same checks as a direct bind call, so an inflated layout lacking any
    // required id throws here.
    return bind(root);
  }

  /**
   * Resolves views in a fixed order with ViewBindings.findChildViewById, which searches below
   * rootView rather than matching rootView itself. The first id not found ends the search, so when
   * several are missing only the earliest in this order is reported. Each result is cast to its
   * declared type on assignment, so a view of the wrong class fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public static ParametersPreviewDataBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Example: if constraintLayout is found but constraintLayoutDayNight is not, the break at
      // the second check leaves id equal to R.id.constraintLayoutDayNight. That id's resource name
      // then goes into the exception message.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDayNight;
      ConstraintLayout constraintLayoutDayNight = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDayNight == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flowDayNight;
      Flow flowDayNight = ViewBindings.findChildViewById(rootView, id);
      if (flowDayNight == null) {
        break missingId;
      }

      id = R.id.imageViewColor;
      ImageView imageViewColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColor == null) {
        break missingId;
      }

      id = R.id.imageViewDayNight;
      ImageView imageViewDayNight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDayNight == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.imageViewHandle;
      ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistoryLine;
      LinearLayout linearLayoutHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHistoryLine == null) {
        break missingId;
      }

      id = R.id.linearLayoutLevel;
      LinearLayout linearLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevel == null) {
        break missingId;
      }

      id = R.id.linearLayoutRepeat;
      LinearLayout linearLayoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRepeat == null) {
        break missingId;
      }

      id = R.id.linearLayoutShutdownTip;
      LinearLayout linearLayoutShutdownTip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShutdownTip == null) {
        break missingId;
      }

      id = R.id.linearLayoutTime;
      LinearLayout linearLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTime == null) {
        break missingId;
      }

      id = R.id.textViewCopy;
      TextView textViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopy == null) {
        break missingId;
      }

      id = R.id.textViewDayMax;
      TextView textViewDayMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayMax == null) {
        break missingId;
      }

      id = R.id.textViewDayMin;
      TextView textViewDayMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayMin == null) {
        break missingId;
      }

      id = R.id.textViewDaySuit;
      TextView textViewDaySuit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDaySuit == null) {
        break missingId;
      }

      id = R.id.textViewEdit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textViewEndTime;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textViewHistoryLine;
      TextView textViewHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryLine == null) {
        break missingId;
      }

      id = R.id.textViewLevel;
      TextView textViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevel == null) {
        break missingId;
      }

      id = R.id.textViewNightMax;
      TextView textViewNightMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewNightMax == null) {
        break missingId;
      }

      id = R.id.textViewNightMin;
      TextView textViewNightMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewNightMin == null) {
        break missingId;
      }

      id = R.id.textViewNightSuit;
      TextView textViewNightSuit = ViewBindings.findChildViewById(rootView, id);
      if (textViewNightSuit == null) {
        break missingId;
      }

      id = R.id.textViewRepeat;
      TextView textViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeat == null) {
        break missingId;
      }

      id = R.id.textViewShutdownTip;
      TextView textViewShutdownTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewShutdownTip == null) {
        break missingId;
      }

      id = R.id.textViewStartTime;
      TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor only after all thirty-two checks
      // pass, so a partly filled binding is never returned.
      id = R.id.textViewTitleTemp;
      TextView textViewTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTemp == null) {
        break missingId;
      }

      // The root is cast here, after every child is found. A root that is not a carbon
      // LinearLayout therefore throws a ClassCastException only when all ids are present.
      return new ParametersPreviewDataBinding((LinearLayout) rootView, constraintLayout,
          constraintLayoutDayNight, coordinatorLayout, divider, flow, flowDayNight, imageViewColor,
          imageViewDayNight, imageViewDelete, imageViewHandle, linearLayout,
          linearLayoutHistoryLine, linearLayoutLevel, linearLayoutRepeat, linearLayoutShutdownTip,
          linearLayoutTime, textViewCopy, textViewDayMax, textViewDayMin, textViewDaySuit,
          textViewEdit, textViewEndTime, textViewHistoryLine, textViewLevel, textViewNightMax,
          textViewNightMin, textViewNightSuit, textViewRepeat, textViewShutdownTip,
          textViewStartTime, textViewTitle, textViewTitleTemp);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName turns
    // that number into the full package:type/entry name, so the message points at the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning anything, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
