/*
 * Holds direct references to the views of the fragment_record_view layout, so callers use fields
 * instead of searching the tree each time. Either inflate overload builds the tree from that
 * layout and hands its root to bind, which finds each required child by id and passes them all to
 * the private constructor. bind can also be called on a root that was inflated elsewhere. An
 * instance exists only when every lookup succeeded, so each public field is set once and is
 * non-null for the object's life. The root must be a LinearLayout, and it doubles as the
 * linearLayoutRecordUI field.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.jalvolix.scheduletimeruler.ScheduleTimeRulerView;
import com.alrezo.tornado.R;

public final class FragmentRecordViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it was given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTimeLine;

  @NonNull
  public final Group groupRecord;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRecordClose;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewVideoCamOff;

  @NonNull
  public final ImageView imageViewZoomIn;

  @NonNull
  public final ImageView imageViewZoomOut;

  @NonNull
  public final LinearLayout linearLayoutMoreRecord;

  @NonNull
  public final LinearLayout linearLayoutRecordProgress;

  @NonNull
  public final LinearLayout linearLayoutRecordTime;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * rather than searching for a child.
   */
  @NonNull
  public final LinearLayout linearLayoutRecordUI;

  @NonNull
  public final LinearLayout linearLayoutZoom;

  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final RelativeLayout relativeLayoutRecordCtrl;

  @NonNull
  public final RelativeLayout relativeLayoutTimeRulerView;

  @NonNull
  public final TextView textViewGetMoreRecord;

  @NonNull
  public final TextView textViewLetGo;

  @NonNull
  public final TextView textViewRecordDate;

  @NonNull
  public final TextView textViewRecordProgress;

  @NonNull
  public final ScheduleTimeRulerView timeRulerView;

  @NonNull
  public final ImageView viewRecordProgressLine;

  /**
   * Only bind calls this, after every argument has passed its null check, so nothing is checked
   * again here. Many parameters share a type (seven ImageView, six LinearLayout, four TextView),
   * so a swapped argument would still compile but wire a field to the wrong view; the order must
   * match the call in bind exactly.
   */
  private FragmentRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTimeLine, @NonNull Group groupRecord,
      @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewRecordClose,
      @NonNull ImageView imageViewRight, @NonNull ImageView imageViewVideoCamOff,
      @NonNull ImageView imageViewZoomIn, @NonNull ImageView imageViewZoomOut,
      @NonNull LinearLayout linearLayoutMoreRecord,
      @NonNull LinearLayout linearLayoutRecordProgress,
      @NonNull LinearLayout linearLayoutRecordTime, @NonNull LinearLayout linearLayoutRecordUI,
      @NonNull LinearLayout linearLayoutZoom, @NonNull Placeholder placeholder,
      @NonNull RelativeLayout relativeLayoutRecordCtrl,
      @NonNull RelativeLayout relativeLayoutTimeRulerView, @NonNull TextView textViewGetMoreRecord,
      @NonNull TextView textViewLetGo, @NonNull TextView textViewRecordDate,
      @NonNull TextView textViewRecordProgress, @NonNull ScheduleTimeRulerView timeRulerView,
      @NonNull ImageView viewRecordProgressLine) {
    this.rootView = rootView;
    this.constraintLayoutTimeLine = constraintLayoutTimeLine;
    this.groupRecord = groupRecord;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRecordClose = imageViewRecordClose;
    this.imageViewRight = imageViewRight;
    this.imageViewVideoCamOff = imageViewVideoCamOff;
    this.imageViewZoomIn = imageViewZoomIn;
    this.imageViewZoomOut = imageViewZoomOut;
    this.linearLayoutMoreRecord = linearLayoutMoreRecord;
    this.linearLayoutRecordProgress = linearLayoutRecordProgress;
    this.linearLayoutRecordTime = linearLayoutRecordTime;
    this.linearLayoutRecordUI = linearLayoutRecordUI;
    this.linearLayoutZoom = linearLayoutZoom;
    this.placeholder = placeholder;
    this.relativeLayoutRecordCtrl = relativeLayoutRecordCtrl;
    this.relativeLayoutTimeRulerView = relativeLayoutTimeRulerView;
    this.textViewGetMoreRecord = textViewGetMoreRecord;
    this.textViewLetGo = textViewLetGo;
    this.textViewRecordDate = textViewRecordDate;
    this.textViewRecordProgress = textViewRecordProgress;
    this.timeRulerView = timeRulerView;
    this.viewRecordProgressLine = viewRecordProgressLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without any parent and is left
    // unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned view is the layout's own root, not the
    // parent; attaching is done by hand just below when it is asked for.
    View root = inflater.inflate(R.layout.fragment_record_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so if a lookup fails, bind throws while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // holding the first missing view's id. A successful run returns from inside the block and
    // never reaches the lines after it. Lookups stop at the first miss, so only one absent view is
    // reported even when several are gone.
    missingId: {
      id = R.id.constraintLayoutTimeLine;
      // findChildViewById returns null when no view under rootView carries this id; that null is
      // what each following check tests.
      ConstraintLayout constraintLayoutTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTimeLine == null) {
        break missingId;
      }

      id = R.id.groupRecord;
      Group groupRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupRecord == null) {
        break missingId;
      }

      id = R.id.imageViewLeft;
      ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewRecordClose;
      ImageView imageViewRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecordClose == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageViewVideoCamOff;
      ImageView imageViewVideoCamOff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoCamOff == null) {
        break missingId;
      }

      id = R.id.imageViewZoomIn;
      ImageView imageViewZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoomIn == null) {
        break missingId;
      }

      id = R.id.imageViewZoomOut;
      ImageView imageViewZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZoomOut == null) {
        break missingId;
      }

      id = R.id.linearLayoutMoreRecord;
      LinearLayout linearLayoutMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMoreRecord == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecordProgress;
      LinearLayout linearLayoutRecordProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecordProgress == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecordTime;
      LinearLayout linearLayoutRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecordTime == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is this layout, so it is cast directly and id
      // is left unchanged. A root of any other type fails here with ClassCastException.
      LinearLayout linearLayoutRecordUI = (LinearLayout) rootView;

      id = R.id.linearLayoutZoom;
      LinearLayout linearLayoutZoom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutZoom == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Placeholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRecordCtrl;
      RelativeLayout relativeLayoutRecordCtrl = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecordCtrl == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTimeRulerView;
      RelativeLayout relativeLayoutTimeRulerView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTimeRulerView == null) {
        break missingId;
      }

      id = R.id.textViewGetMoreRecord;
      TextView textViewGetMoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetMoreRecord == null) {
        break missingId;
      }

      id = R.id.textViewLetGo;
      TextView textViewLetGo = ViewBindings.findChildViewById(rootView, id);
      if (textViewLetGo == null) {
        break missingId;
      }

      id = R.id.textViewRecordDate;
      TextView textViewRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordDate == null) {
        break missingId;
      }

      id = R.id.textViewRecordProgress;
      TextView textViewRecordProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordProgress == null) {
        break missingId;
      }

      id = R.id.timeRulerView;
      ScheduleTimeRulerView timeRulerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerView == null) {
        break missingId;
      }

      id = R.id.viewRecordProgressLine;
      ImageView viewRecordProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordProgressLine == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found their views. rootView is cast to LinearLayout again
      // for the root field, so the root and linearLayoutRecordUI end up as the same view.
      return new FragmentRecordViewBinding((LinearLayout) rootView, constraintLayoutTimeLine,
          groupRecord, imageViewLeft, imageViewRecordClose, imageViewRight, imageViewVideoCamOff,
          imageViewZoomIn, imageViewZoomOut, linearLayoutMoreRecord, linearLayoutRecordProgress,
          linearLayoutRecordTime, linearLayoutRecordUI, linearLayoutZoom, placeholder,
          relativeLayoutRecordCtrl, relativeLayoutTimeRulerView, textViewGetMoreRecord,
          textViewLetGo, textViewRecordDate, textViewRecordProgress, timeRulerView,
          viewRecordProgressLine);
    }
    // Example: if the layout has no groupRecord view, the constraintLayoutTimeLine check passes,
    // id becomes R.id.groupRecord, that lookup returns null and control jumps here. The resource
    // name of that id, in package:type/entry form, is then fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException naming the view, rather than by returning
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
