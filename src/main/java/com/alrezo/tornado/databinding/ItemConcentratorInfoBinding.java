/*
 * Gives typed access to the views of the item_concentrator_info layout, so callers skip repeated
 * id lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves
 * each required child by id and hands the included section to ItemConcentratorStatusBinding.bind.
 * It then passes every result to the private constructor. Objects are only created through bind,
 * so each public field holds a view that was found. An absent child aborts binding with a
 * NullPointerException that names the first id not found.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ItemConcentratorInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to carbon's ConstraintLayout without checking
   * its type first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * The same object as rootView: bind assigns the cast root here instead of looking up a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewLiveStatus;

  /**
   * Nested binding over the included status section, built by ItemConcentratorStatusBinding.bind
   * from the child found under R.id.include.
   */
  @NonNull
  public final ItemConcentratorStatusBinding include;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewIdLabel;

  @NonNull
  public final TextView textViewIndex;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNameLabel;

  @NonNull
  public final TextView textViewStatusLabel;

  @NonNull
  public final TextView textViewWindow;

  @NonNull
  public final TextView textViewWindowLabel;

  private ItemConcentratorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewLiveStatus,
      @NonNull ItemConcentratorStatusBinding include, @NonNull TextView textViewId,
      @NonNull TextView textViewIdLabel, @NonNull TextView textViewIndex,
      @NonNull TextView textViewName, @NonNull TextView textViewNameLabel,
      @NonNull TextView textViewStatusLabel, @NonNull TextView textViewWindow,
      @NonNull TextView textViewWindowLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.include = include;
    this.textViewId = textViewId;
    this.textViewIdLabel = textViewIdLabel;
    this.textViewIndex = textViewIndex;
    this.textViewName = textViewName;
    this.textViewNameLabel = textViewNameLabel;
    this.textViewStatusLabel = textViewStatusLabel;
    this.textViewWindow = textViewWindow;
    this.textViewWindowLabel = textViewWindowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container;
   * whoever adds the view later must supply layout params.
   */
  @NonNull
  public static ItemConcentratorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConcentratorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout's own root rather than the parent, which is
    // what bind expects. Attaching happens afterwards, so attachToParent may only be true with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_concentrator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConcentratorInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the failing lookup.
    // The success path returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup. A root of another type therefore throws
      // ClassCastException at this point, after the barrier check, instead of the missing-view
      // message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the nested layout raises that
      // binding's own NullPointerException, naming its id. That happens before any of the
      // remaining lookups below run.
      ItemConcentratorStatusBinding binding_include = ItemConcentratorStatusBinding.bind(include);

      id = R.id.textViewId;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.textViewIdLabel;
      TextView textViewIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewIdLabel == null) {
        break missingId;
      }

      id = R.id.textViewIndex;
      TextView textViewIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndex == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNameLabel;
      TextView textViewNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewStatusLabel;
      TextView textViewStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusLabel == null) {
        break missingId;
      }

      id = R.id.textViewWindow;
      TextView textViewWindow = ViewBindings.findChildViewById(rootView, id);
      if (textViewWindow == null) {
        break missingId;
      }

      id = R.id.textViewWindowLabel;
      TextView textViewWindowLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewWindowLabel == null) {
        break missingId;
      }

      return new ItemConcentratorInfoBinding((ConstraintLayout) rootView, barrier, constraintLayout,
          imageViewLiveStatus, binding_include, textViewId, textViewIdLabel, textViewIndex,
          textViewName, textViewNameLabel, textViewStatusLabel, textViewWindow, textViewWindowLabel);
    }
    // getResourceName gives the id in package:type/entry form. For example, if textViewIndex and
    // textViewName are both absent, only textViewIndex is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
