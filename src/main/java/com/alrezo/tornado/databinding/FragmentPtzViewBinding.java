/*
 * Maps the views of the fragment_ptz_view layout onto typed, final fields so callers can reach
 * each PTZ panel widget without calling findViewById themselves. Callers get an instance from one
 * of the inflate overloads, which inflate the layout and pass its root to bind, or by calling bind
 * directly on a root they already have. bind looks up every required child by id and fails with a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field filled. Instances only hold references to the views and share no state with each other.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

/**
 * Each public field is assigned exactly once, by the private constructor, so a maintainer can read
 * these references freely but must add or rename them together with the layout, the constructor
 * and bind.
 */
public final class FragmentPtzViewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which satisfies the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutCollection;

  @NonNull
  public final ConstraintLayout constraintLayoutMirror;

  @NonNull
  public final ConstraintLayout constraintLayoutPtzPanel;

  /**
   * A ConstraintLayout Flow helper that positions the views it references, so moving one of those
   * option views in code competes with the Flow's own placement.
   */
  @NonNull
  public final Flow flowPtzOption;

  @NonNull
  public final ImageView imageViewPTZClose;

  @NonNull
  public final ImageView imageViewPTZClose2;

  @NonNull
  public final ImageView imageViewPtzArrowBottom;

  @NonNull
  public final ImageView imageViewPtzArrowLeft;

  @NonNull
  public final ImageView imageViewPtzArrowRight;

  @NonNull
  public final ImageView imageViewPtzArrowTop;

  @NonNull
  public final ImageView imageViewPtzLoop;

  @NonNull
  public final ImageView imageViewPtzPanel2;

  @NonNull
  public final ImageView imageViewPtzReset;

  /**
   * This holds the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup; changes to either reference affect one view.
   */
  @NonNull
  public final LinearLayout linearLayoutPTZUI;

  @NonNull
  public final RecyclerView recyclerViewCollection;

  @NonNull
  public final RelativeLayout relativeLayoutPtzTitle;

  @NonNull
  public final TextView textViewEditCollection;

  @NonNull
  public final TextView textViewFlipCenter;

  @NonNull
  public final TextView textViewFlipHorizontal;

  @NonNull
  public final TextView textViewFlipVertical;

  @NonNull
  public final TextView textViewPatrol;

  @NonNull
  public final TextView textViewPtzCollection;

  @NonNull
  public final TextView textViewPtzTip;

  @NonNull
  public final TextView textViewPtzZoomIn;

  @NonNull
  public final TextView textViewPtzZoomOut;

  @NonNull
  public final TextView textViewPtzZoomReset;

  @NonNull
  public final TextView textViewTitleCollection;

  @NonNull
  public final TextView textViewTitleMirror;

  @NonNull
  public final TextView textViewTitlePtz;

  @NonNull
  public final TextView textViewToZero;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * passed its null check before it is stored.
   */
  private FragmentPtzViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCollection,
      @NonNull ConstraintLayout constraintLayoutMirror,
      @NonNull ConstraintLayout constraintLayoutPtzPanel, @NonNull Flow flowPtzOption,
      @NonNull ImageView imageViewPTZClose, @NonNull ImageView imageViewPTZClose2,
      @NonNull ImageView imageViewPtzArrowBottom, @NonNull ImageView imageViewPtzArrowLeft,
      @NonNull ImageView imageViewPtzArrowRight, @NonNull ImageView imageViewPtzArrowTop,
      @NonNull ImageView imageViewPtzLoop, @NonNull ImageView imageViewPtzPanel2,
      @NonNull ImageView imageViewPtzReset, @NonNull LinearLayout linearLayoutPTZUI,
      @NonNull RecyclerView recyclerViewCollection,
      @NonNull RelativeLayout relativeLayoutPtzTitle, @NonNull TextView textViewEditCollection,
      @NonNull TextView textViewFlipCenter, @NonNull TextView textViewFlipHorizontal,
      @NonNull TextView textViewFlipVertical, @NonNull TextView textViewPatrol,
      @NonNull TextView textViewPtzCollection, @NonNull TextView textViewPtzTip,
      @NonNull TextView textViewPtzZoomIn, @NonNull TextView textViewPtzZoomOut,
      @NonNull TextView textViewPtzZoomReset, @NonNull TextView textViewTitleCollection,
      @NonNull TextView textViewTitleMirror, @NonNull TextView textViewTitlePtz,
      @NonNull TextView textViewToZero) {
    this.rootView = rootView;
    this.constraintLayoutCollection = constraintLayoutCollection;
    this.constraintLayoutMirror = constraintLayoutMirror;
    this.constraintLayoutPtzPanel = constraintLayoutPtzPanel;
    this.flowPtzOption = flowPtzOption;
    this.imageViewPTZClose = imageViewPTZClose;
    this.imageViewPTZClose2 = imageViewPTZClose2;
    this.imageViewPtzArrowBottom = imageViewPtzArrowBottom;
    this.imageViewPtzArrowLeft = imageViewPtzArrowLeft;
    this.imageViewPtzArrowRight = imageViewPtzArrowRight;
    this.imageViewPtzArrowTop = imageViewPtzArrowTop;
    this.imageViewPtzLoop = imageViewPtzLoop;
    this.imageViewPtzPanel2 = imageViewPtzPanel2;
    this.imageViewPtzReset = imageViewPtzReset;
    this.linearLayoutPTZUI = linearLayoutPTZUI;
    this.recyclerViewCollection = recyclerViewCollection;
    this.relativeLayoutPtzTitle = relativeLayoutPtzTitle;
    this.textViewEditCollection = textViewEditCollection;
    this.textViewFlipCenter = textViewFlipCenter;
    this.textViewFlipHorizontal = textViewFlipHorizontal;
    this.textViewFlipVertical = textViewFlipVertical;
    this.textViewPatrol = textViewPatrol;
    this.textViewPtzCollection = textViewPtzCollection;
    this.textViewPtzTip = textViewPtzTip;
    this.textViewPtzZoomIn = textViewPtzZoomIn;
    this.textViewPtzZoomOut = textViewPtzZoomOut;
    this.textViewPtzZoomReset = textViewPtzZoomReset;
    this.textViewTitleCollection = textViewTitleCollection;
    this.textViewTitleMirror = textViewTitleMirror;
    this.textViewTitlePtz = textViewTitlePtz;
    this.textViewToZero = textViewToZero;
  }

  /**
   * Returns the inflated or bound root, typed as the carbon LinearLayout rather than plain View,
   * so callers can use its specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the result is detached and its root gets no layout
   * params from a container until it is added somewhere.
   */
  @NonNull
  public static FragmentPtzViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentPtzViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params that match the parent's
    // type while not attaching yet, so attachment happens only below and only when requested.
    View root = inflater.inflate(R.layout.fragment_ptz_view, parent, false);
    // Attaching before bind means a layout with a missing id is already in the parent when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a carbon LinearLayout; any other class fails the casts
   * below with a ClassCastException before any binding is returned.
   */
  @NonNull
  public static FragmentPtzViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one exit: a break lands at the error path after
    // the block, and only the return at its end leaves the method normally.
    missingId: {
      // id is set before each lookup so that when a lookup returns null and breaks out, id still
      // holds the id that was missing; this ordering is what makes the error message name the
      // right view.
      id = R.id.constraintLayoutCollection;
      // The lookup searches the root's children, so the views must be descendants of rootView; a
      // view found under the id but of another widget class fails the assignment with a
      // ClassCastException.
      ConstraintLayout constraintLayoutCollection = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first missing view, so if several ids are absent
      // only the first one in this sequence is reported.
      if (constraintLayoutCollection == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMirror;
      ConstraintLayout constraintLayoutMirror = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMirror == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPtzPanel;
      ConstraintLayout constraintLayoutPtzPanel = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPtzPanel == null) {
        break missingId;
      }

      id = R.id.flowPtzOption;
      Flow flowPtzOption = ViewBindings.findChildViewById(rootView, id);
      if (flowPtzOption == null) {
        break missingId;
      }

      id = R.id.imageViewPTZClose;
      ImageView imageViewPTZClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPTZClose == null) {
        break missingId;
      }

      id = R.id.imageViewPTZClose2;
      ImageView imageViewPTZClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPTZClose2 == null) {
        break missingId;
      }

      id = R.id.imageViewPtzArrowBottom;
      ImageView imageViewPtzArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzArrowBottom == null) {
        break missingId;
      }

      id = R.id.imageViewPtzArrowLeft;
      ImageView imageViewPtzArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzArrowLeft == null) {
        break missingId;
      }

      id = R.id.imageViewPtzArrowRight;
      ImageView imageViewPtzArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzArrowRight == null) {
        break missingId;
      }

      id = R.id.imageViewPtzArrowTop;
      ImageView imageViewPtzArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzArrowTop == null) {
        break missingId;
      }

      id = R.id.imageViewPtzLoop;
      ImageView imageViewPtzLoop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzLoop == null) {
        break missingId;
      }

      id = R.id.imageViewPtzPanel2;
      ImageView imageViewPtzPanel2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzPanel2 == null) {
        break missingId;
      }

      id = R.id.imageViewPtzReset;
      ImageView imageViewPtzReset = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPtzReset == null) {
        break missingId;
      }

      // The root cannot be found by id through the child search, so it is taken by casting; no id
      // is assigned here because this step cannot fail with a missing view.
      LinearLayout linearLayoutPTZUI = (LinearLayout) rootView;

      id = R.id.recyclerViewCollection;
      RecyclerView recyclerViewCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollection == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPtzTitle;
      RelativeLayout relativeLayoutPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPtzTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditCollection;
      TextView textViewEditCollection = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditCollection == null) {
        break missingId;
      }

      id = R.id.textViewFlipCenter;
      TextView textViewFlipCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlipCenter == null) {
        break missingId;
      }

      id = R.id.textViewFlipHorizontal;
      TextView textViewFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.textViewFlipVertical;
      TextView textViewFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlipVertical == null) {
        break missingId;
      }

      id = R.id.textViewPatrol;
      TextView textViewPatrol = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrol == null) {
        break missingId;
      }

      id = R.id.textViewPtzCollection;
      TextView textViewPtzCollection = ViewBindings.findChildViewById(rootView, id);
      if (textViewPtzCollection == null) {
        break missingId;
      }

      id = R.id.textViewPtzTip;
      TextView textViewPtzTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewPtzTip == null) {
        break missingId;
      }

      id = R.id.textViewPtzZoomIn;
      TextView textViewPtzZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewPtzZoomIn == null) {
        break missingId;
      }

      id = R.id.textViewPtzZoomOut;
      TextView textViewPtzZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewPtzZoomOut == null) {
        break missingId;
      }

      id = R.id.textViewPtzZoomReset;
      TextView textViewPtzZoomReset = ViewBindings.findChildViewById(rootView, id);
      if (textViewPtzZoomReset == null) {
        break missingId;
      }

      id = R.id.textViewTitleCollection;
      TextView textViewTitleCollection = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCollection == null) {
        break missingId;
      }

      id = R.id.textViewTitleMirror;
      TextView textViewTitleMirror = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMirror == null) {
        break missingId;
      }

      id = R.id.textViewTitlePtz;
      TextView textViewTitlePtz = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitlePtz == null) {
        break missingId;
      }

      id = R.id.textViewToZero;
      TextView textViewToZero = ViewBindings.findChildViewById(rootView, id);
      if (textViewToZero == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null views, which is what backs the
      // NonNull annotations on every field.
      return new FragmentPtzViewBinding((LinearLayout) rootView, constraintLayoutCollection,
          constraintLayoutMirror, constraintLayoutPtzPanel, flowPtzOption, imageViewPTZClose,
          imageViewPTZClose2, imageViewPtzArrowBottom, imageViewPtzArrowLeft,
          imageViewPtzArrowRight, imageViewPtzArrowTop, imageViewPtzLoop, imageViewPtzPanel2,
          imageViewPtzReset, linearLayoutPTZUI, recyclerViewCollection, relativeLayoutPtzTitle,
          textViewEditCollection, textViewFlipCenter, textViewFlipHorizontal, textViewFlipVertical,
          textViewPatrol, textViewPtzCollection, textViewPtzTip, textViewPtzZoomIn,
          textViewPtzZoomOut, textViewPtzZoomReset, textViewTitleCollection, textViewTitleMirror,
          textViewTitlePtz, textViewToZero);
    }
    // Turns the numeric id left over from the failed lookup into its resource name in
    // package:type/entry form, so a missing textViewPatrol, for example, is reported as an id
    // ending in id/textViewPatrol instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so callers expecting a binding never get a
    // partially filled one or a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
