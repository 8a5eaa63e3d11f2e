/*
 * Binds the fragment_hori_echarts layout to final fields: a ConstraintLayout root holding an
 * EChartsWebView, two image views, four linear layouts and eighteen text views. inflate builds the
 * tree and passes it to bind. bind looks up twenty-five child views by id one after another and
 * stops at the first missing one, throwing with its resource name; otherwise it returns a binding
 * holding them all. The widget types are the imported carbon.widget classes, not android.widget,
 * so each view in the layout must be of the matching carbon class for its lookup to succeed.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.jalvolix.echartsandroid.EChartsWebView;
import com.alrezo.tornado.R;

public final class FragmentHoriEchartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field, it is set once from a successful bind and is never null afterwards.
   */
  @NonNull
  public final TextView buttonData;

  @NonNull
  public final TextView buttonRelatively;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Found by id like the others, so a layout without R.id.echarts fails bind before any of the
   * image, layout or text views are checked.
   */
  @NonNull
  public final EChartsWebView echarts;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewStatus;

  @NonNull
  public final LinearLayout linearLayoutByAny;

  @NonNull
  public final LinearLayout linearLayoutToggleRange;

  @NonNull
  public final LinearLayout linearLayoutToggleRelatively;

  @NonNull
  public final LinearLayout linearLayoutToggleWindStyle;

  @NonNull
  public final TextView textViewAllDate;

  @NonNull
  public final TextView textViewByDay;

  @NonNull
  public final TextView textViewByMonth;

  @NonNull
  public final TextView textViewByRealtime;

  @NonNull
  public final TextView textViewHistoryAvg;

  @NonNull
  public final TextView textViewLine;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNearly1Month;

  @NonNull
  public final TextView textViewNearly1year;

  @NonNull
  public final TextView textViewNearly3year;

  @NonNull
  public final TextView textViewNearly6Month;

  @NonNull
  public final TextView textViewRangeAvg;

  @NonNull
  public final TextView textViewRose;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewThisYear;

  @NonNull
  public final TextView textViewToday;

  /**
   * Private, taking the root plus twenty-six views in field order. bind passes them by position,
   * so reordering parameters of the same type, such as the many TextViews, would swap fields
   * without any compile error.
   */
  private FragmentHoriEchartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonData, @NonNull TextView buttonRelatively,
      @NonNull ConstraintLayout constraintLayout, @NonNull EChartsWebView echarts,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewStatus,
      @NonNull LinearLayout linearLayoutByAny, @NonNull LinearLayout linearLayoutToggleRange,
      @NonNull LinearLayout linearLayoutToggleRelatively,
      @NonNull LinearLayout linearLayoutToggleWindStyle, @NonNull TextView textViewAllDate,
      @NonNull TextView textViewByDay, @NonNull TextView textViewByMonth,
      @NonNull TextView textViewByRealtime, @NonNull TextView textViewHistoryAvg,
      @NonNull TextView textViewLine, @NonNull TextView textViewName,
      @NonNull TextView textViewNearly1Month, @NonNull TextView textViewNearly1year,
      @NonNull TextView textViewNearly3year, @NonNull TextView textViewNearly6Month,
      @NonNull TextView textViewRangeAvg, @NonNull TextView textViewRose,
      @NonNull TextView textViewStatus, @NonNull TextView textViewThisYear,
      @NonNull TextView textViewToday) {
    this.rootView = rootView;
    this.buttonData = buttonData;
    this.buttonRelatively = buttonRelatively;
    this.constraintLayout = constraintLayout;
    this.echarts = echarts;
    this.imageViewClose = imageViewClose;
    this.imageViewStatus = imageViewStatus;
    this.linearLayoutByAny = linearLayoutByAny;
    this.linearLayoutToggleRange = linearLayoutToggleRange;
    this.linearLayoutToggleRelatively = linearLayoutToggleRelatively;
    this.linearLayoutToggleWindStyle = linearLayoutToggleWindStyle;
    this.textViewAllDate = textViewAllDate;
    this.textViewByDay = textViewByDay;
    this.textViewByMonth = textViewByMonth;
    this.textViewByRealtime = textViewByRealtime;
    this.textViewHistoryAvg = textViewHistoryAvg;
    this.textViewLine = textViewLine;
    this.textViewName = textViewName;
    this.textViewNearly1Month = textViewNearly1Month;
    this.textViewNearly1year = textViewNearly1year;
    this.textViewNearly3year = textViewNearly3year;
    this.textViewNearly6Month = textViewNearly6Month;
    this.textViewRangeAvg = textViewRangeAvg;
    this.textViewRose = textViewRose;
    this.textViewStatus = textViewStatus;
    this.textViewThisYear = textViewThisYear;
    this.textViewToday = textViewToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoriEchartsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching; the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoriEchartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the ConstraintLayout root rather than
    // parent, which bind needs for its cast, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_hori_echarts, parent, false);
    if (attachToParent) {
      // Attaching by hand calls addView on parent, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoriEchartsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding that view's id,
    // skipping the return. For example, if textViewLine and textViewToday are both missing, the
    // loop stops at textViewLine and the message names it, since it is checked earlier.
    missingId: {
      id = R.id.buttonData;
      // The generic lookup casts to the declared carbon type, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      TextView buttonData = ViewBindings.findChildViewById(rootView, id);
      if (buttonData == null) {
        break missingId;
      }

      id = R.id.buttonRelatively;
      TextView buttonRelatively = ViewBindings.findChildViewById(rootView, id);
      if (buttonRelatively == null) {
        break missingId;
      }

      // Taken straight from the root with no null check, since the root itself is being bound. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the two button
      // lookups have already succeeded.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.echarts;
      EChartsWebView echarts = ViewBindings.findChildViewById(rootView, id);
      if (echarts == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewStatus;
      ImageView imageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStatus == null) {
        break missingId;
      }

      // The four LinearLayout lookups follow the same pattern; a missing one stops bind before any
      // of the sixteen text views after it are looked up.
      id = R.id.linearLayoutByAny;
      LinearLayout linearLayoutByAny = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutByAny == null) {
        break missingId;
      }

      id = R.id.linearLayoutToggleRange;
      LinearLayout linearLayoutToggleRange = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToggleRange == null) {
        break missingId;
      }

      id = R.id.linearLayoutToggleRelatively;
      LinearLayout linearLayoutToggleRelatively = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToggleRelatively == null) {
        break missingId;
      }

      id = R.id.linearLayoutToggleWindStyle;
      LinearLayout linearLayoutToggleWindStyle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToggleWindStyle == null) {
        break missingId;
      }

      // From here on, sixteen TextView lookups run in alphabetical order of their ids, and that
      // order decides which id is reported when several are absent.
      id = R.id.textViewAllDate;
      TextView textViewAllDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllDate == null) {
        break missingId;
      }

      id = R.id.textViewByDay;
      TextView textViewByDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewByDay == null) {
        break missingId;
      }

      id = R.id.textViewByMonth;
      TextView textViewByMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewByMonth == null) {
        break missingId;
      }

      id = R.id.textViewByRealtime;
      TextView textViewByRealtime = ViewBindings.findChildViewById(rootView, id);
      if (textViewByRealtime == null) {
        break missingId;
      }

      id = R.id.textViewHistoryAvg;
      TextView textViewHistoryAvg = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryAvg == null) {
        break missingId;
      }

      id = R.id.textViewLine;
      TextView textViewLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNearly1Month;
      TextView textViewNearly1Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearly1Month == null) {
        break missingId;
      }

      id = R.id.textViewNearly1year;
      TextView textViewNearly1year = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearly1year == null) {
        break missingId;
      }

      id = R.id.textViewNearly3year;
      TextView textViewNearly3year = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearly3year == null) {
        break missingId;
      }

      id = R.id.textViewNearly6Month;
      TextView textViewNearly6Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearly6Month == null) {
        break missingId;
      }

      id = R.id.textViewRangeAvg;
      TextView textViewRangeAvg = ViewBindings.findChildViewById(rootView, id);
      if (textViewRangeAvg == null) {
        break missingId;
      }

      id = R.id.textViewRose;
      TextView textViewRose = ViewBindings.findChildViewById(rootView, id);
      if (textViewRose == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewThisYear;
      TextView textViewThisYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewThisYear == null) {
        break missingId;
      }

      id = R.id.textViewToday;
      TextView textViewToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewToday == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // constraintLayout, so getRoot and constraintLayout always agree.
      return new FragmentHoriEchartsBinding((ConstraintLayout) rootView, buttonData,
          buttonRelatively, constraintLayout, echarts, imageViewClose, imageViewStatus,
          linearLayoutByAny, linearLayoutToggleRange, linearLayoutToggleRelatively,
          linearLayoutToggleWindStyle, textViewAllDate, textViewByDay, textViewByMonth,
          textViewByRealtime, textViewHistoryAvg, textViewLine, textViewName, textViewNearly1Month,
          textViewNearly1year, textViewNearly3year, textViewNearly6Month, textViewRangeAvg,
          textViewRose, textViewStatus, textViewThisYear, textViewToday);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field; the caller sees the
    // missing view's name at bind time instead of meeting a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
