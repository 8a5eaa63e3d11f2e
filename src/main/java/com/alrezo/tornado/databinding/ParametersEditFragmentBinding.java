/*
 * Binds one inflated parameters-editing layout to typed references, so callers can reach each
 * child view without their own lookups. Both inflate overloads inflate
 * R.layout.parameters_edit_fragment, may attach the result to a parent, and then hand the root to
 * bind. bind looks up the required ids in a fixed order and stops at the first one it cannot find.
 * When every id resolves, bind passes all the found views to the private constructor, which stores
 * them in final public fields, and getRoot returns the root FrameLayout. Instances share no state,
 * and a binding never changes after it is built.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alrezo.tornado.R;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.wheel.WheelView;

/**
 * Holds one final reference per bound view plus the root. All of them are non-null by
 * construction, because bind builds no instance while any lookup has failed. The constructor is
 * private, so instances come only from bind or the two inflate overloads. This class sets no
 * listeners, adapters, text or visibility on any view; it only stores references. Holding a
 * binding keeps every referenced view reachable, so the whole hierarchy stays in memory until the
 * holder drops the binding.
 */
public final class ParametersEditFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to carbon's FrameLayout; getRoot returns it. It is the
   * only field that is not public. The public frameLayout field refers to this same object,
   * because bind fills both from the root itself rather than from a child lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four ConstraintLayout fields are carbon.widget classes, not androidx ones, as the imports
   * show. The layout must declare views of that class, or a subclass, under these ids. Otherwise
   * the typed assignment in bind fails with a ClassCastException instead of the missing-view
   * NullPointerException. The same rule holds for every carbon FrameLayout, ImageView,
   * LinearLayout, RelativeLayout and TextView field below.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutColor;

  @NonNull
  public final ConstraintLayout constraintLayoutDatePicker;

  @NonNull
  public final ConstraintLayout constraintLayoutEditText;

  @NonNull
  public final ConstraintLayout constraintLayoutNaturalMonth;

  /**
   * The three DatePickerView fields come from the zyyoona7 picker library. Like every other child,
   * each is found by id anywhere below the root. Their nesting in the layout can therefore change
   * without touching this class, as long as each id and view class stays the same.
   */
  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final DatePickerView datePickerFinish;

  @NonNull
  public final DatePickerView datePickerHistoryLine;

  /**
   * Flow is the only field whose class comes from androidx.constraintlayout; it is a helper rather
   * than a carbon view. bind still requires its id like any other view, so removing the helper
   * from the layout makes bind throw even though nothing else in this class reads it.
   */
  @NonNull
  public final Flow flowColor;

  /**
   * This is the same object as rootView, not a separate child, because bind assigns it from the
   * cast root. Changing frameLayout and getRoot() is therefore changing a single view twice, and
   * state set through one reference is visible through the other.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The clear icons form a set of seven: a plain imageViewClear plus one each for DayMax, DayMin,
   * DaySuit, NightMax, NightMin and NightSuit. These six suffixes match the six TextInputEditText
   * and TextInputLayout pairs further down. This class attaches nothing to any of them, so the
   * only link between an icon and an input is their shared suffix.
   */
  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView imageViewClearDayMax;

  @NonNull
  public final ImageView imageViewClearDayMin;

  @NonNull
  public final ImageView imageViewClearDaySuit;

  @NonNull
  public final ImageView imageViewClearNightMax;

  @NonNull
  public final ImageView imageViewClearNightMin;

  @NonNull
  public final ImageView imageViewClearNightSuit;

  /**
   * imageViewClock and imageViewTodayClock are distinct ids looked up separately. The layout has
   * to keep both, even if only one of them is shown at a time.
   */
  @NonNull
  public final ImageView imageViewClock;

  /**
   * imageViewColor and imageViewColorArrow share their name stem with constraintLayoutColor,
   * flowColor and textViewCloseColorPane. The binding keeps all five as unrelated flat fields, and
   * no container object groups them, so code acting on that part of the screen must reach each
   * field by name.
   */
  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageView imageViewColorArrow;

  /**
   * Each index from 0 through 9 has a triple of ImageViews (the plain one, a Front one and an
   * Uncheck one) plus a RelativeLayout of the same index further down, forty views in all. No
   * array holds them, so code that handles all ten indices has to name each field. Adding an index
   * means adding the fields, constructor parameters, assignments and bind lookups, each placed at
   * the same position in its list.
   */
  @NonNull
  public final ImageView imageViewDmpc0;

  @NonNull
  public final ImageView imageViewDmpc0Front;

  @NonNull
  public final ImageView imageViewDmpc0Uncheck;

  @NonNull
  public final ImageView imageViewDmpc1;

  @NonNull
  public final ImageView imageViewDmpc1Front;

  @NonNull
  public final ImageView imageViewDmpc1Uncheck;

  @NonNull
  public final ImageView imageViewDmpc2;

  @NonNull
  public final ImageView imageViewDmpc2Front;

  @NonNull
  public final ImageView imageViewDmpc2Uncheck;

  @NonNull
  public final ImageView imageViewDmpc3;

  @NonNull
  public final ImageView imageViewDmpc3Front;

  @NonNull
  public final ImageView imageViewDmpc3Uncheck;

  @NonNull
  public final ImageView imageViewDmpc4;

  @NonNull
  public final ImageView imageViewDmpc4Front;

  @NonNull
  public final ImageView imageViewDmpc4Uncheck;

  @NonNull
  public final ImageView imageViewDmpc5;

  @NonNull
  public final ImageView imageViewDmpc5Front;

  @NonNull
  public final ImageView imageViewDmpc5Uncheck;

  @NonNull
  public final ImageView imageViewDmpc6;

  @NonNull
  public final ImageView imageViewDmpc6Front;

  @NonNull
  public final ImageView imageViewDmpc6Uncheck;

  @NonNull
  public final ImageView imageViewDmpc7;

  @NonNull
  public final ImageView imageViewDmpc7Front;

  @NonNull
  public final ImageView imageViewDmpc7Uncheck;

  @NonNull
  public final ImageView imageViewDmpc8;

  @NonNull
  public final ImageView imageViewDmpc8Front;

  @NonNull
  public final ImageView imageViewDmpc8Uncheck;

  @NonNull
  public final ImageView imageViewDmpc9;

  @NonNull
  public final ImageView imageViewDmpc9Front;

  @NonNull
  public final ImageView imageViewDmpc9Uncheck;

  /**
   * imageViewStart and imageViewEnd sit beside textViewStartTime and textViewEndTime only by name.
   * bind finds all four independently, so if any one of them is removed from the layout, bind
   * fails even when the other three remain.
   */
  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewGfBg;

  @NonNull
  public final ImageView imageViewGfBorder;

  @NonNull
  public final ImageView imageViewHandle;

  /**
   * The six imageViewHelp* icons are DayNight, HistoryLine, Level, NaturalMonth, Repeat and Title.
   * They are plain ImageView fields with no click handling attached here, so what tapping them
   * does is decided entirely by the code that holds the binding.
   */
  @NonNull
  public final ImageView imageViewHelpDayNight;

  @NonNull
  public final ImageView imageViewHelpHistoryLine;

  @NonNull
  public final ImageView imageViewHelpLevel;

  @NonNull
  public final ImageView imageViewHelpNaturalMonth;

  @NonNull
  public final ImageView imageViewHelpRepeat;

  @NonNull
  public final ImageView imageViewHelpTitle;

  @NonNull
  public final ImageView imageViewHistoryLineArrow;

  @NonNull
  public final ImageView imageViewImport;

  @NonNull
  public final ImageView imageViewLevelArrow;

  @NonNull
  public final ImageView imageViewMask;

  @NonNull
  public final ImageView imageViewMerge;

  @NonNull
  public final ImageView imageViewNaturalMonth;

  @NonNull
  public final ImageView imageViewRepeatArrow;

  @NonNull
  public final ImageView imageViewRepeatFinishArrow;

  @NonNull
  public final ImageView imageViewSplit;

  @NonNull
  public final ImageView imageViewStart;

  @NonNull
  public final ImageView imageViewTodayClock;

  /**
   * linearLayoutContainer is bound like any leaf view; being a container gives it no special role.
   * Views nested inside it are found directly from the root, not through it, so moving them out of
   * this container does not affect bind.
   */
  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * The Max, Min and Suit rows appear twice, once as linearLayoutDayNight* and once as
   * linearLayoutNight*, next to linearLayoutTemp. Each of these is a separate required id. Merging
   * any two of them in the layout means removing a field, its parameter, its assignment and its
   * lookup together.
   */
  @NonNull
  public final LinearLayout linearLayoutDayNightMax;

  @NonNull
  public final LinearLayout linearLayoutDayNightMin;

  @NonNull
  public final LinearLayout linearLayoutDayNightSuit;

  /**
   * linearLayoutFinishPicker, linearLayoutFinishRepeat and linearLayoutRepeatFinishBg follow two
   * different word orders, Finish…Repeat and Repeat…Finish, while imageViewRepeatFinishArrow and
   * textViewRepeatFinish use the second. The ids must be spelled exactly as written here, since
   * bind looks each one up by its own R.id constant.
   */
  @NonNull
  public final LinearLayout linearLayoutFinishPicker;

  @NonNull
  public final LinearLayout linearLayoutFinishRepeat;

  /**
   * The HistoryLine and Level groups each have a row LinearLayout, a Bg LinearLayout, a Picker
   * LinearLayout, an arrow ImageView, a TextView and a WheelView, all named after the same stem.
   * HistoryLine also has datePickerHistoryLine. Nothing in this class ties the members of a group
   * together.
   */
  @NonNull
  public final LinearLayout linearLayoutHistoryLine;

  @NonNull
  public final LinearLayout linearLayoutHistoryLineBg;

  @NonNull
  public final LinearLayout linearLayoutHistoryLinePicker;

  @NonNull
  public final LinearLayout linearLayoutLevel;

  @NonNull
  public final LinearLayout linearLayoutLevelBg;

  @NonNull
  public final LinearLayout linearLayoutLevelPicker;

  @NonNull
  public final LinearLayout linearLayoutNightMax;

  @NonNull
  public final LinearLayout linearLayoutNightMin;

  @NonNull
  public final LinearLayout linearLayoutNightSuit;

  /**
   * The Repeat group mirrors the HistoryLine and Level groups, with row, Bg and Picker layouts, an
   * arrow and a TextView. It differs in having three wheels, wheelViewRepeatFrequency,
   * wheelViewRepeatOther and wheelViewRepeatTimes, plus the separate textViewRepeatTip.
   */
  @NonNull
  public final LinearLayout linearLayoutRepeat;

  @NonNull
  public final LinearLayout linearLayoutRepeatBg;

  @NonNull
  public final LinearLayout linearLayoutRepeatFinishBg;

  @NonNull
  public final LinearLayout linearLayoutRepeatPicker;

  /**
   * linearLayoutShutdown shares its stem with switchCompatShutdown and textViewShutdownTip. All
   * three are required independently, so the shutdown row cannot be dropped from the layout
   * without removing its three fields here.
   */
  @NonNull
  public final LinearLayout linearLayoutShutdown;

  @NonNull
  public final LinearLayout linearLayoutTemp;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final LinearLayout linearLayoutToday;

  /**
   * navScrollView is an androidx NestedScrollView, not a carbon view. The layout must use that
   * class or a subclass of it under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView navScrollView;

  /**
   * The unsuffixed relativeLayout is a separate id from the ten numbered Dmpc containers and from
   * relativeLayoutHistoryDeviceCreateTime. Each of them is required on its own.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * relativeLayoutDmpc0 through relativeLayoutDmpc9 complete the per-index sets that start at
   * imageViewDmpc0, one container per index. They are looked up only after all thirty Dmpc images,
   * so a missing container is reported later than a missing image.
   */
  @NonNull
  public final RelativeLayout relativeLayoutDmpc0;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc1;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc2;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc3;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc4;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc5;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc6;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc7;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc8;

  @NonNull
  public final RelativeLayout relativeLayoutDmpc9;

  /**
   * relativeLayoutHistoryDeviceCreateTime is bound alongside three separate TextViews, for the
   * year, the month and the day. This class stores them only and does no date formatting, so
   * whatever text each shows is set by the caller.
   */
  @NonNull
  public final RelativeLayout relativeLayoutHistoryDeviceCreateTime;

  /**
   * There are three SwitchCompat fields: the unsuffixed switchCompat, switchCompatNaturalMonth and
   * switchCompatShutdown. All of them are androidx.appcompat classes, and the layout must declare
   * SwitchCompat or a subclass under each id. The binding reads no checked state; callers query
   * the views directly.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SwitchCompat switchCompatNaturalMonth;

  @NonNull
  public final SwitchCompat switchCompatShutdown;

  /**
   * There are seven material TextInputEditText fields: an unsuffixed one plus the DayMax, DayMin,
   * DaySuit, NightMax, NightMin and NightSuit ones. Only the six suffixed edits have a
   * TextInputLayout field of the same suffix, and the unsuffixed textInputEditText has none. The
   * binding reads and validates no text.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputEditText textInputEditTextDayMax;

  @NonNull
  public final TextInputEditText textInputEditTextDayMin;

  @NonNull
  public final TextInputEditText textInputEditTextDaySuit;

  @NonNull
  public final TextInputEditText textInputEditTextNightMax;

  @NonNull
  public final TextInputEditText textInputEditTextNightMin;

  @NonNull
  public final TextInputEditText textInputEditTextNightSuit;

  /**
   * The six TextInputLayout fields match the suffixed edit texts one to one by name. They are
   * separate lookups, so bind checks only that each id exists and has the right class, not that an
   * edit text actually sits inside its layout.
   */
  @NonNull
  public final TextInputLayout textInputLayoutDayMax;

  @NonNull
  public final TextInputLayout textInputLayoutDayMin;

  @NonNull
  public final TextInputLayout textInputLayoutDaySuit;

  @NonNull
  public final TextInputLayout textInputLayoutNightMax;

  @NonNull
  public final TextInputLayout textInputLayoutNightMin;

  @NonNull
  public final TextInputLayout textInputLayoutNightSuit;

  /**
   * The TextView fields are carbon.widget.TextView, which includes textViewCancel and
   * textViewSave. No click handler is set on them here, so whatever saving or cancelling happens
   * is wired up by the caller.
   */
  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewCloseColorPane;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewHistoryDeviceCreateTimeDay;

  @NonNull
  public final TextView textViewHistoryDeviceCreateTimeMonth;

  @NonNull
  public final TextView textViewHistoryDeviceCreateTimeYear;

  @NonNull
  public final TextView textViewHistoryLine;

  @NonNull
  public final TextView textViewLevel;

  @NonNull
  public final TextView textViewMagic;

  @NonNull
  public final TextView textViewNaturalMonth;

  @NonNull
  public final TextView textViewRepeat;

  @NonNull
  public final TextView textViewRepeatFinish;

  @NonNull
  public final TextView textViewRepeatTip;

  @NonNull
  public final TextView textViewSave;

  @NonNull
  public final TextView textViewShutdownTip;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final TextView textViewSwitchTip;

  /**
   * This field's resource id is text_view_title, the only id that does not match its field name.
   * Errors and layout edits must use the resource spelling, not the field name.
   */
  @NonNull
  public final TextView textViewTitle;

  /**
   * There are seven WheelView fields from the zyyoona7 wheel library: FinishTimes, FinishType,
   * HistoryLine, Level, RepeatFrequency, RepeatOther and RepeatTimes. The binding gives them no
   * data or selection, so each wheel shows whatever the layout and the caller provide.
   */
  @NonNull
  public final WheelView wheelViewFinishTimes;

  @NonNull
  public final WheelView wheelViewFinishType;

  @NonNull
  public final WheelView wheelViewHistoryLine;

  @NonNull
  public final WheelView wheelViewLevel;

  @NonNull
  public final WheelView wheelViewRepeatFrequency;

  @NonNull
  public final WheelView wheelViewRepeatOther;

  @NonNull
  public final WheelView wheelViewRepeatTimes;

  /**
   * Takes every view in the same order as the fields are declared; bind is its only caller, since
   * the constructor is private. Many parameters share a type, so swapping two ImageView or
   * TextView arguments at the call in bind still compiles while tying a field to the wrong view.
   * Keep the parameter list, the assignments and the call in bind in step.
   */
  private ParametersEditFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayoutColor,
      @NonNull ConstraintLayout constraintLayoutDatePicker,
      @NonNull ConstraintLayout constraintLayoutEditText,
      @NonNull ConstraintLayout constraintLayoutNaturalMonth, @NonNull DatePickerView datePicker,
      @NonNull DatePickerView datePickerFinish, @NonNull DatePickerView datePickerHistoryLine,
      @NonNull Flow flowColor, @NonNull FrameLayout frameLayout, @NonNull ImageView imageViewClear,
      @NonNull ImageView imageViewClearDayMax, @NonNull ImageView imageViewClearDayMin,
      @NonNull ImageView imageViewClearDaySuit, @NonNull ImageView imageViewClearNightMax,
      @NonNull ImageView imageViewClearNightMin, @NonNull ImageView imageViewClearNightSuit,
      @NonNull ImageView imageViewClock, @NonNull ImageView imageViewColor,
      @NonNull ImageView imageViewColorArrow, @NonNull ImageView imageViewDmpc0,
      @NonNull ImageView imageViewDmpc0Front, @NonNull ImageView imageViewDmpc0Uncheck,
      @NonNull ImageView imageViewDmpc1, @NonNull ImageView imageViewDmpc1Front,
      @NonNull ImageView imageViewDmpc1Uncheck, @NonNull ImageView imageViewDmpc2,
      @NonNull ImageView imageViewDmpc2Front, @NonNull ImageView imageViewDmpc2Uncheck,
      @NonNull ImageView imageViewDmpc3, @NonNull ImageView imageViewDmpc3Front,
      @NonNull ImageView imageViewDmpc3Uncheck, @NonNull ImageView imageViewDmpc4,
      @NonNull ImageView imageViewDmpc4Front, @NonNull ImageView imageViewDmpc4Uncheck,
      @NonNull ImageView imageViewDmpc5, @NonNull ImageView imageViewDmpc5Front,
      @NonNull ImageView imageViewDmpc5Uncheck, @NonNull ImageView imageViewDmpc6,
      @NonNull ImageView imageViewDmpc6Front, @NonNull ImageView imageViewDmpc6Uncheck,
      @NonNull ImageView imageViewDmpc7, @NonNull ImageView imageViewDmpc7Front,
      @NonNull ImageView imageViewDmpc7Uncheck, @NonNull ImageView imageViewDmpc8,
      @NonNull ImageView imageViewDmpc8Front, @NonNull ImageView imageViewDmpc8Uncheck,
      @NonNull ImageView imageViewDmpc9, @NonNull ImageView imageViewDmpc9Front,
      @NonNull ImageView imageViewDmpc9Uncheck, @NonNull ImageView imageViewEnd,
      @NonNull ImageView imageViewGfBg, @NonNull ImageView imageViewGfBorder,
      @NonNull ImageView imageViewHandle, @NonNull ImageView imageViewHelpDayNight,
      @NonNull ImageView imageViewHelpHistoryLine, @NonNull ImageView imageViewHelpLevel,
      @NonNull ImageView imageViewHelpNaturalMonth, @NonNull ImageView imageViewHelpRepeat,
      @NonNull ImageView imageViewHelpTitle, @NonNull ImageView imageViewHistoryLineArrow,
      @NonNull ImageView imageViewImport, @NonNull ImageView imageViewLevelArrow,
      @NonNull ImageView imageViewMask, @NonNull ImageView imageViewMerge,
      @NonNull ImageView imageViewNaturalMonth, @NonNull ImageView imageViewRepeatArrow,
      @NonNull ImageView imageViewRepeatFinishArrow, @NonNull ImageView imageViewSplit,
      @NonNull ImageView imageViewStart, @NonNull ImageView imageViewTodayClock,
      @NonNull LinearLayout linearLayoutContainer,
      @NonNull LinearLayout linearLayoutDayNightMax,
      @NonNull LinearLayout linearLayoutDayNightMin,
      @NonNull LinearLayout linearLayoutDayNightSuit,
      @NonNull LinearLayout linearLayoutFinishPicker,
      @NonNull LinearLayout linearLayoutFinishRepeat,
      @NonNull LinearLayout linearLayoutHistoryLine, @NonNull LinearLayout linearLayoutHistoryLineBg,
      @NonNull LinearLayout linearLayoutHistoryLinePicker, @NonNull LinearLayout linearLayoutLevel,
      @NonNull LinearLayout linearLayoutLevelBg, @NonNull LinearLayout linearLayoutLevelPicker,
      @NonNull LinearLayout linearLayoutNightMax, @NonNull LinearLayout linearLayoutNightMin,
      @NonNull LinearLayout linearLayoutNightSuit, @NonNull LinearLayout linearLayoutRepeat,
      @NonNull LinearLayout linearLayoutRepeatBg, @NonNull LinearLayout linearLayoutRepeatFinishBg,
      @NonNull LinearLayout linearLayoutRepeatPicker, @NonNull LinearLayout linearLayoutShutdown,
      @NonNull LinearLayout linearLayoutTemp, @NonNull LinearLayout linearLayoutTitle,
      @NonNull LinearLayout linearLayoutToday, @NonNull NestedScrollView navScrollView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayoutDmpc0,
      @NonNull RelativeLayout relativeLayoutDmpc1, @NonNull RelativeLayout relativeLayoutDmpc2,
      @NonNull RelativeLayout relativeLayoutDmpc3, @NonNull RelativeLayout relativeLayoutDmpc4,
      @NonNull RelativeLayout relativeLayoutDmpc5, @NonNull RelativeLayout relativeLayoutDmpc6,
      @NonNull RelativeLayout relativeLayoutDmpc7, @NonNull RelativeLayout relativeLayoutDmpc8,
      @NonNull RelativeLayout relativeLayoutDmpc9,
      @NonNull RelativeLayout relativeLayoutHistoryDeviceCreateTime,
      @NonNull SwitchCompat switchCompat, @NonNull SwitchCompat switchCompatNaturalMonth,
      @NonNull SwitchCompat switchCompatShutdown, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputEditText textInputEditTextDayMax,
      @NonNull TextInputEditText textInputEditTextDayMin,
      @NonNull TextInputEditText textInputEditTextDaySuit,
      @NonNull TextInputEditText textInputEditTextNightMax,
      @NonNull TextInputEditText textInputEditTextNightMin,
      @NonNull TextInputEditText textInputEditTextNightSuit,
      @NonNull TextInputLayout textInputLayoutDayMax, @NonNull TextInputLayout textInputLayoutDayMin,
      @NonNull TextInputLayout textInputLayoutDaySuit,
      @NonNull TextInputLayout textInputLayoutNightMax,
      @NonNull TextInputLayout textInputLayoutNightMin,
      @NonNull TextInputLayout textInputLayoutNightSuit, @NonNull TextView textViewCancel,
      @NonNull TextView textViewCloseColorPane, @NonNull TextView textViewEndTime,
      @NonNull TextView textViewHistoryDeviceCreateTimeDay,
      @NonNull TextView textViewHistoryDeviceCreateTimeMonth,
      @NonNull TextView textViewHistoryDeviceCreateTimeYear, @NonNull TextView textViewHistoryLine,
      @NonNull TextView textViewLevel, @NonNull TextView textViewMagic,
      @NonNull TextView textViewNaturalMonth, @NonNull TextView textViewRepeat,
      @NonNull TextView textViewRepeatFinish, @NonNull TextView textViewRepeatTip,
      @NonNull TextView textViewSave, @NonNull TextView textViewShutdownTip,
      @NonNull TextView textViewStartTime, @NonNull TextView textViewSwitchTip,
      @NonNull TextView textViewTitle, @NonNull WheelView wheelViewFinishTimes,
      @NonNull WheelView wheelViewFinishType, @NonNull WheelView wheelViewHistoryLine,
      @NonNull WheelView wheelViewLevel, @NonNull WheelView wheelViewRepeatFrequency,
      @NonNull WheelView wheelViewRepeatOther, @NonNull WheelView wheelViewRepeatTimes) {
    // These are plain stores with no checks, because @NonNull is not enforced here. Every field is
    // non-null only because bind has already rejected each null lookup before it calls this
    // constructor.
    this.rootView = rootView;
    this.constraintLayoutColor = constraintLayoutColor;
    this.constraintLayoutDatePicker = constraintLayoutDatePicker;
    this.constraintLayoutEditText = constraintLayoutEditText;
    this.constraintLayoutNaturalMonth = constraintLayoutNaturalMonth;
    this.datePicker = datePicker;
    this.datePickerFinish = datePickerFinish;
    this.datePickerHistoryLine = datePickerHistoryLine;
    this.flowColor = flowColor;
    // frameLayout receives the same reference as rootView, because bind passes the cast root for
    // both arguments. The two fields always alias the same object.
    this.frameLayout = frameLayout;
    this.imageViewClear = imageViewClear;
    this.imageViewClearDayMax = imageViewClearDayMax;
    this.imageViewClearDayMin = imageViewClearDayMin;
    this.imageViewClearDaySuit = imageViewClearDaySuit;
    this.imageViewClearNightMax = imageViewClearNightMax;
    this.imageViewClearNightMin = imageViewClearNightMin;
    this.imageViewClearNightSuit = imageViewClearNightSuit;
    this.imageViewClock = imageViewClock;
    this.imageViewColor = imageViewColor;
    this.imageViewColorArrow = imageViewColorArrow;
    this.imageViewDmpc0 = imageViewDmpc0;
    this.imageViewDmpc0Front = imageViewDmpc0Front;
    this.imageViewDmpc0Uncheck = imageViewDmpc0Uncheck;
    this.imageViewDmpc1 = imageViewDmpc1;
    this.imageViewDmpc1Front = imageViewDmpc1Front;
    this.imageViewDmpc1Uncheck = imageViewDmpc1Uncheck;
    this.imageViewDmpc2 = imageViewDmpc2;
    this.imageViewDmpc2Front = imageViewDmpc2Front;
    this.imageViewDmpc2Uncheck = imageViewDmpc2Uncheck;
    this.imageViewDmpc3 = imageViewDmpc3;
    this.imageViewDmpc3Front = imageViewDmpc3Front;
    this.imageViewDmpc3Uncheck = imageViewDmpc3Uncheck;
    this.imageViewDmpc4 = imageViewDmpc4;
    this.imageViewDmpc4Front = imageViewDmpc4Front;
    this.imageViewDmpc4Uncheck = imageViewDmpc4Uncheck;
    this.imageViewDmpc5 = imageViewDmpc5;
    this.imageViewDmpc5Front = imageViewDmpc5Front;
    this.imageViewDmpc5Uncheck = imageViewDmpc5Uncheck;
    this.imageViewDmpc6 = imageViewDmpc6;
    this.imageViewDmpc6Front = imageViewDmpc6Front;
    this.imageViewDmpc6Uncheck = imageViewDmpc6Uncheck;
    this.imageViewDmpc7 = imageViewDmpc7;
    this.imageViewDmpc7Front = imageViewDmpc7Front;
    this.imageViewDmpc7Uncheck = imageViewDmpc7Uncheck;
    this.imageViewDmpc8 = imageViewDmpc8;
    this.imageViewDmpc8Front = imageViewDmpc8Front;
    this.imageViewDmpc8Uncheck = imageViewDmpc8Uncheck;
    this.imageViewDmpc9 = imageViewDmpc9;
    this.imageViewDmpc9Front = imageViewDmpc9Front;
    this.imageViewDmpc9Uncheck = imageViewDmpc9Uncheck;
    this.imageViewEnd = imageViewEnd;
    this.imageViewGfBg = imageViewGfBg;
    this.imageViewGfBorder = imageViewGfBorder;
    this.imageViewHandle = imageViewHandle;
    this.imageViewHelpDayNight = imageViewHelpDayNight;
    this.imageViewHelpHistoryLine = imageViewHelpHistoryLine;
    this.imageViewHelpLevel = imageViewHelpLevel;
    this.imageViewHelpNaturalMonth = imageViewHelpNaturalMonth;
    this.imageViewHelpRepeat = imageViewHelpRepeat;
    this.imageViewHelpTitle = imageViewHelpTitle;
    this.imageViewHistoryLineArrow = imageViewHistoryLineArrow;
    this.imageViewImport = imageViewImport;
    this.imageViewLevelArrow = imageViewLevelArrow;
    this.imageViewMask = imageViewMask;
    this.imageViewMerge = imageViewMerge;
    this.imageViewNaturalMonth = imageViewNaturalMonth;
    this.imageViewRepeatArrow = imageViewRepeatArrow;
    this.imageViewRepeatFinishArrow = imageViewRepeatFinishArrow;
    this.imageViewSplit = imageViewSplit;
    this.imageViewStart = imageViewStart;
    this.imageViewTodayClock = imageViewTodayClock;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutDayNightMax = linearLayoutDayNightMax;
    this.linearLayoutDayNightMin = linearLayoutDayNightMin;
    this.linearLayoutDayNightSuit = linearLayoutDayNightSuit;
    this.linearLayoutFinishPicker = linearLayoutFinishPicker;
    this.linearLayoutFinishRepeat = linearLayoutFinishRepeat;
    this.linearLayoutHistoryLine = linearLayoutHistoryLine;
    this.linearLayoutHistoryLineBg = linearLayoutHistoryLineBg;
    this.linearLayoutHistoryLinePicker = linearLayoutHistoryLinePicker;
    this.linearLayoutLevel = linearLayoutLevel;
    this.linearLayoutLevelBg = linearLayoutLevelBg;
    this.linearLayoutLevelPicker = linearLayoutLevelPicker;
    this.linearLayoutNightMax = linearLayoutNightMax;
    this.linearLayoutNightMin = linearLayoutNightMin;
    this.linearLayoutNightSuit = linearLayoutNightSuit;
    this.linearLayoutRepeat = linearLayoutRepeat;
    this.linearLayoutRepeatBg = linearLayoutRepeatBg;
    this.linearLayoutRepeatFinishBg = linearLayoutRepeatFinishBg;
    this.linearLayoutRepeatPicker = linearLayoutRepeatPicker;
    this.linearLayoutShutdown = linearLayoutShutdown;
    this.linearLayoutTemp = linearLayoutTemp;
    this.linearLayoutTitle = linearLayoutTitle;
    this.linearLayoutToday = linearLayoutToday;
    this.navScrollView = navScrollView;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutDmpc0 = relativeLayoutDmpc0;
    this.relativeLayoutDmpc1 = relativeLayoutDmpc1;
    this.relativeLayoutDmpc2 = relativeLayoutDmpc2;
    this.relativeLayoutDmpc3 = relativeLayoutDmpc3;
    this.relativeLayoutDmpc4 = relativeLayoutDmpc4;
    this.relativeLayoutDmpc5 = relativeLayoutDmpc5;
    this.relativeLayoutDmpc6 = relativeLayoutDmpc6;
    this.relativeLayoutDmpc7 = relativeLayoutDmpc7;
    this.relativeLayoutDmpc8 = relativeLayoutDmpc8;
    this.relativeLayoutDmpc9 = relativeLayoutDmpc9;
    this.relativeLayoutHistoryDeviceCreateTime = relativeLayoutHistoryDeviceCreateTime;
    this.switchCompat = switchCompat;
    this.switchCompatNaturalMonth = switchCompatNaturalMonth;
    this.switchCompatShutdown = switchCompatShutdown;
    this.textInputEditText = textInputEditText;
    this.textInputEditTextDayMax = textInputEditTextDayMax;
    this.textInputEditTextDayMin = textInputEditTextDayMin;
    this.textInputEditTextDaySuit = textInputEditTextDaySuit;
    this.textInputEditTextNightMax = textInputEditTextNightMax;
    this.textInputEditTextNightMin = textInputEditTextNightMin;
    this.textInputEditTextNightSuit = textInputEditTextNightSuit;
    this.textInputLayoutDayMax = textInputLayoutDayMax;
    this.textInputLayoutDayMin = textInputLayoutDayMin;
    this.textInputLayoutDaySuit = textInputLayoutDaySuit;
    this.textInputLayoutNightMax = textInputLayoutNightMax;
    this.textInputLayoutNightMin = textInputLayoutNightMin;
    this.textInputLayoutNightSuit = textInputLayoutNightSuit;
    this.textViewCancel = textViewCancel;
    this.textViewCloseColorPane = textViewCloseColorPane;
    this.textViewEndTime = textViewEndTime;
    this.textViewHistoryDeviceCreateTimeDay = textViewHistoryDeviceCreateTimeDay;
    this.textViewHistoryDeviceCreateTimeMonth = textViewHistoryDeviceCreateTimeMonth;
    this.textViewHistoryDeviceCreateTimeYear = textViewHistoryDeviceCreateTimeYear;
    this.textViewHistoryLine = textViewHistoryLine;
    this.textViewLevel = textViewLevel;
    this.textViewMagic = textViewMagic;
    this.textViewNaturalMonth = textViewNaturalMonth;
    this.textViewRepeat = textViewRepeat;
    this.textViewRepeatFinish = textViewRepeatFinish;
    this.textViewRepeatTip = textViewRepeatTip;
    this.textViewSave = textViewSave;
    this.textViewShutdownTip = textViewShutdownTip;
    this.textViewStartTime = textViewStartTime;
    this.textViewSwitchTip = textViewSwitchTip;
    this.textViewTitle = textViewTitle;
    this.wheelViewFinishTimes = wheelViewFinishTimes;
    this.wheelViewFinishType = wheelViewFinishType;
    this.wheelViewHistoryLine = wheelViewHistoryLine;
    this.wheelViewLevel = wheelViewLevel;
    this.wheelViewRepeatFrequency = wheelViewRepeatFrequency;
    this.wheelViewRepeatOther = wheelViewRepeatOther;
    this.wheelViewRepeatTimes = wheelViewRepeatTimes;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to carbon's FrameLayout, so callers can use
   * FrameLayout methods on the root without a cast. It returns the object bind received, whether
   * or not that object was attached to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when no parent exists yet. Without a parent, LayoutInflater builds no layout
   * params from the root element's layout_ attributes, so the returned root has none until a
   * container adds it.
   */
  @NonNull
  public static ParametersEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. Because this overload always passes false,
    // parent.addView in the three-argument overload never runs on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build the root's layout params during inflation and, only
   * when attachToParent is true, as the container the root is added to. For example,
   * inflate(inflater, container, false) returns a detached root sized by container's params, the
   * usual pattern inside a fragment's onCreateView. inflate(inflater, container, true) also calls
   * container.addView(root) before binding. Passing attachToParent as true with a null parent
   * throws a NullPointerException from addView.
   */
  @NonNull
  public static ParametersEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag handed to LayoutInflater is always false, so inflate returns the layout's
    // own root rather than the parent. bind therefore searches and casts the FrameLayout root.
    // Attaching through LayoutInflater would return the parent instead, and bind would search the
    // parent and try to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.parameters_edit_fragment, parent, false);
    // Attachment is done by hand after inflation. addView then uses the layout params that
    // inflation already generated from parent, so the root is sized as the layout declares.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the root has already been added
    // to parent by the time the NullPointerException propagates.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, such as a view already in a hierarchy; it inflates nothing
   * itself. It can be called more than once on the same root, and each call builds a new binding
   * over the same view objects. The root must be a carbon FrameLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ParametersEditFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found aborts with its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with a single break,
    // skipping the constructor call. id is left holding the resource that failed. Control can
    // leave the block normally only through its closing return, so the code after the block runs
    // only after a break.
    missingId: {
      // id is written before each lookup, never after, so at any break it names exactly the lookup
      // that returned null. If the assignment moved below its lookup, the error message would name
      // the previously found view instead.
      id = R.id.constraintLayoutColor;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. Its generic result is cast to the declared type at this
      // assignment. An id that exists but belongs to a view of an unrelated class therefore throws
      // ClassCastException here and never reaches the missing-view message.
      ConstraintLayout constraintLayoutColor = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutColor == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, so when several ids are missing only the
      // first in this order is reported. For example, if both datePicker and wheelViewLevel are
      // absent, the message names datePicker; once datePicker is restored, the next call fails on
      // wheelViewLevel.
      id = R.id.constraintLayoutDatePicker;
      ConstraintLayout constraintLayoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDatePicker == null) {
        break missingId;
      }

      id = R.id.constraintLayoutEditText;
      ConstraintLayout constraintLayoutEditText = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEditText == null) {
        break missingId;
      }

      id = R.id.constraintLayoutNaturalMonth;
      ConstraintLayout constraintLayoutNaturalMonth = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNaturalMonth == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datePickerFinish;
      DatePickerView datePickerFinish = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFinish == null) {
        break missingId;
      }

      id = R.id.datePickerHistoryLine;
      DatePickerView datePickerHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHistoryLine == null) {
        break missingId;
      }

      id = R.id.flowColor;
      Flow flowColor = ViewBindings.findChildViewById(rootView, id);
      if (flowColor == null) {
        break missingId;
      }

      // The root is used for frameLayout instead of a lookup, because findChildViewById never
      // examines the root. This cast also fails for a root that is not a FrameLayout, but only
      // after the eight lookups above have succeeded. If one of those is missing, the
      // NullPointerException path is taken first.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.imageViewClearDayMax;
      ImageView imageViewClearDayMax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearDayMax == null) {
        break missingId;
      }

      id = R.id.imageViewClearDayMin;
      ImageView imageViewClearDayMin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearDayMin == null) {
        break missingId;
      }

      id = R.id.imageViewClearDaySuit;
      ImageView imageViewClearDaySuit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearDaySuit == null) {
        break missingId;
      }

      id = R.id.imageViewClearNightMax;
      ImageView imageViewClearNightMax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearNightMax == null) {
        break missingId;
      }

      id = R.id.imageViewClearNightMin;
      ImageView imageViewClearNightMin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearNightMin == null) {
        break missingId;
      }

      id = R.id.imageViewClearNightSuit;
      ImageView imageViewClearNightSuit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearNightSuit == null) {
        break missingId;
      }

      id = R.id.imageViewClock;
      ImageView imageViewClock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClock == null) {
        break missingId;
      }

      id = R.id.imageViewColor;
      ImageView imageViewColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColor == null) {
        break missingId;
      }

      id = R.id.imageViewColorArrow;
      ImageView imageViewColorArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorArrow == null) {
        break missingId;
      }

      // The Dmpc lookups go index by index from 0 to 9, taking the plain, Front and Uncheck images
      // in that order. For example, if only imageViewDmpc3Uncheck is missing, the twelve images
      // for indices 0 to 2 and the two earlier images of index 3 are found first, and the error
      // names imageViewDmpc3Uncheck.
      id = R.id.imageViewDmpc0;
      ImageView imageViewDmpc0 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc0 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc0Front;
      ImageView imageViewDmpc0Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc0Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc0Uncheck;
      ImageView imageViewDmpc0Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc0Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc1;
      ImageView imageViewDmpc1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc1 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc1Front;
      ImageView imageViewDmpc1Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc1Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc1Uncheck;
      ImageView imageViewDmpc1Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc1Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc2;
      ImageView imageViewDmpc2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc2 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc2Front;
      ImageView imageViewDmpc2Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc2Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc2Uncheck;
      ImageView imageViewDmpc2Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc2Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc3;
      ImageView imageViewDmpc3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc3 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc3Front;
      ImageView imageViewDmpc3Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc3Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc3Uncheck;
      ImageView imageViewDmpc3Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc3Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc4;
      ImageView imageViewDmpc4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc4 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc4Front;
      ImageView imageViewDmpc4Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc4Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc4Uncheck;
      ImageView imageViewDmpc4Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc4Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc5;
      ImageView imageViewDmpc5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc5 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc5Front;
      ImageView imageViewDmpc5Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc5Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc5Uncheck;
      ImageView imageViewDmpc5Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc5Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc6;
      ImageView imageViewDmpc6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc6 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc6Front;
      ImageView imageViewDmpc6Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc6Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc6Uncheck;
      ImageView imageViewDmpc6Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc6Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc7;
      ImageView imageViewDmpc7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc7 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc7Front;
      ImageView imageViewDmpc7Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc7Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc7Uncheck;
      ImageView imageViewDmpc7Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc7Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc8;
      ImageView imageViewDmpc8 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc8 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc8Front;
      ImageView imageViewDmpc8Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc8Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc8Uncheck;
      ImageView imageViewDmpc8Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc8Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc9;
      ImageView imageViewDmpc9 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc9 == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc9Front;
      ImageView imageViewDmpc9Front = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc9Front == null) {
        break missingId;
      }

      id = R.id.imageViewDmpc9Uncheck;
      ImageView imageViewDmpc9Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDmpc9Uncheck == null) {
        break missingId;
      }

      id = R.id.imageViewEnd;
      ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      id = R.id.imageViewGfBg;
      ImageView imageViewGfBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGfBg == null) {
        break missingId;
      }

      id = R.id.imageViewGfBorder;
      ImageView imageViewGfBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGfBorder == null) {
        break missingId;
      }

      id = R.id.imageViewHandle;
      ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
        break missingId;
      }

      id = R.id.imageViewHelpDayNight;
      ImageView imageViewHelpDayNight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelpDayNight == null) {
        break missingId;
      }

      id = R.id.imageViewHelpHistoryLine;
      ImageView imageViewHelpHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelpHistoryLine == null) {
        break missingId;
      }

      id = R.id.imageViewHelpLevel;
      ImageView imageViewHelpLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelpLevel == null) {
        break missingId;
      }

      id = R.id.imageViewHelpNaturalMonth;
      ImageView imageViewHelpNaturalMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelpNaturalMonth == null) {
        break missingId;
      }

      id = R.id.imageViewHelpRepeat;
      ImageView imageViewHelpRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelpRepeat == null) {
        break missingId;
      }

      id = R.id.imageViewHelpTitle;
      ImageView imageViewHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelpTitle == null) {
        break missingId;
      }

      id = R.id.imageViewHistoryLineArrow;
      ImageView imageViewHistoryLineArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHistoryLineArrow == null) {
        break missingId;
      }

      id = R.id.imageViewImport;
      ImageView imageViewImport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImport == null) {
        break missingId;
      }

      id = R.id.imageViewLevelArrow;
      ImageView imageViewLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLevelArrow == null) {
        break missingId;
      }

      id = R.id.imageViewMask;
      ImageView imageViewMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMask == null) {
        break missingId;
      }

      id = R.id.imageViewMerge;
      ImageView imageViewMerge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMerge == null) {
        break missingId;
      }

      id = R.id.imageViewNaturalMonth;
      ImageView imageViewNaturalMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNaturalMonth == null) {
        break missingId;
      }

      id = R.id.imageViewRepeatArrow;
      ImageView imageViewRepeatArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRepeatArrow == null) {
        break missingId;
      }

      id = R.id.imageViewRepeatFinishArrow;
      ImageView imageViewRepeatFinishArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRepeatFinishArrow == null) {
        break missingId;
      }

      id = R.id.imageViewSplit;
      ImageView imageViewSplit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplit == null) {
        break missingId;
      }

      id = R.id.imageViewStart;
      ImageView imageViewStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStart == null) {
        break missingId;
      }

      id = R.id.imageViewTodayClock;
      ImageView imageViewTodayClock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodayClock == null) {
        break missingId;
      }

      // LinearLayout lookups follow the field order and are carbon LinearLayout casts. A plain
      // android LinearLayout declared under one of these ids is found but fails the cast.
      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutDayNightMax;
      LinearLayout linearLayoutDayNightMax = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDayNightMax == null) {
        break missingId;
      }

      id = R.id.linearLayoutDayNightMin;
      LinearLayout linearLayoutDayNightMin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDayNightMin == null) {
        break missingId;
      }

      id = R.id.linearLayoutDayNightSuit;
      LinearLayout linearLayoutDayNightSuit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDayNightSuit == null) {
        break missingId;
      }

      id = R.id.linearLayoutFinishPicker;
      LinearLayout linearLayoutFinishPicker = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFinishPicker == null) {
        break missingId;
      }

      id = R.id.linearLayoutFinishRepeat;
      LinearLayout linearLayoutFinishRepeat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFinishRepeat == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistoryLine;
      LinearLayout linearLayoutHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHistoryLine == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistoryLineBg;
      LinearLayout linearLayoutHistoryLineBg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHistoryLineBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutHistoryLinePicker;
      LinearLayout linearLayoutHistoryLinePicker = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHistoryLinePicker == null) {
        break missingId;
      }

      id = R.id.linearLayoutLevel;
      LinearLayout linearLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevel == null) {
        break missingId;
      }

      id = R.id.linearLayoutLevelBg;
      LinearLayout linearLayoutLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevelBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutLevelPicker;
      LinearLayout linearLayoutLevelPicker = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLevelPicker == null) {
        break missingId;
      }

      id = R.id.linearLayoutNightMax;
      LinearLayout linearLayoutNightMax = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNightMax == null) {
        break missingId;
      }

      id = R.id.linearLayoutNightMin;
      LinearLayout linearLayoutNightMin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNightMin == null) {
        break missingId;
      }

      id = R.id.linearLayoutNightSuit;
      LinearLayout linearLayoutNightSuit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNightSuit == null) {
        break missingId;
      }

      id = R.id.linearLayoutRepeat;
      LinearLayout linearLayoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRepeat == null) {
        break missingId;
      }

      id = R.id.linearLayoutRepeatBg;
      LinearLayout linearLayoutRepeatBg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRepeatBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutRepeatFinishBg;
      LinearLayout linearLayoutRepeatFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRepeatFinishBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutRepeatPicker;
      LinearLayout linearLayoutRepeatPicker = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRepeatPicker == null) {
        break missingId;
      }

      id = R.id.linearLayoutShutdown;
      LinearLayout linearLayoutShutdown = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShutdown == null) {
        break missingId;
      }

      id = R.id.linearLayoutTemp;
      LinearLayout linearLayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTemp == null) {
        break missingId;
      }

      id = R.id.linearLayoutTitle;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutToday;
      LinearLayout linearLayoutToday = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToday == null) {
        break missingId;
      }

      // navScrollView is looked up among the children like every other id. If it is the root's
      // direct child, findChildViewById matches it on that child itself; otherwise the search goes
      // deeper into the tree.
      id = R.id.navScrollView;
      NestedScrollView navScrollView = ViewBindings.findChildViewById(rootView, id);
      if (navScrollView == null) {
        break missingId;
      }

      // The RelativeLayout lookups come after all the ImageView and LinearLayout lookups. A
      // missing relativeLayoutDmpc index is therefore reported only after every Dmpc image has
      // been found.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc0;
      RelativeLayout relativeLayoutDmpc0 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc0 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc1;
      RelativeLayout relativeLayoutDmpc1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc2;
      RelativeLayout relativeLayoutDmpc2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc2 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc3;
      RelativeLayout relativeLayoutDmpc3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc3 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc4;
      RelativeLayout relativeLayoutDmpc4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc4 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc5;
      RelativeLayout relativeLayoutDmpc5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc5 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc6;
      RelativeLayout relativeLayoutDmpc6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc6 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc7;
      RelativeLayout relativeLayoutDmpc7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc7 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc8;
      RelativeLayout relativeLayoutDmpc8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc8 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutDmpc9;
      RelativeLayout relativeLayoutDmpc9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDmpc9 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHistoryDeviceCreateTime;
      RelativeLayout relativeLayoutHistoryDeviceCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHistoryDeviceCreateTime == null) {
        break missingId;
      }

      // SwitchCompat lookups start here; each one needs an androidx SwitchCompat or a subclass
      // under its id, and the three are checked in field order.
      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switchCompatNaturalMonth;
      SwitchCompat switchCompatNaturalMonth = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatNaturalMonth == null) {
        break missingId;
      }

      id = R.id.switchCompatShutdown;
      SwitchCompat switchCompatShutdown = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatShutdown == null) {
        break missingId;
      }

      // The unsuffixed textInputEditText is looked up before the six suffixed ones, and every edit
      // text is found before any TextInputLayout. A layout missing both textInputEditTextDayMax
      // and textInputLayoutDayMax reports the edit text.
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDayMax;
      TextInputEditText textInputEditTextDayMax = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDayMax == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDayMin;
      TextInputEditText textInputEditTextDayMin = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDayMin == null) {
        break missingId;
      }

      id = R.id.textInputEditTextDaySuit;
      TextInputEditText textInputEditTextDaySuit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextDaySuit == null) {
        break missingId;
      }

      id = R.id.textInputEditTextNightMax;
      TextInputEditText textInputEditTextNightMax = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNightMax == null) {
        break missingId;
      }

      id = R.id.textInputEditTextNightMin;
      TextInputEditText textInputEditTextNightMin = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNightMin == null) {
        break missingId;
      }

      id = R.id.textInputEditTextNightSuit;
      TextInputEditText textInputEditTextNightSuit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNightSuit == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDayMax;
      TextInputLayout textInputLayoutDayMax = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDayMax == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDayMin;
      TextInputLayout textInputLayoutDayMin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDayMin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutDaySuit;
      TextInputLayout textInputLayoutDaySuit = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDaySuit == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNightMax;
      TextInputLayout textInputLayoutNightMax = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNightMax == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNightMin;
      TextInputLayout textInputLayoutNightMin = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNightMin == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNightSuit;
      TextInputLayout textInputLayoutNightSuit = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNightSuit == null) {
        break missingId;
      }

      // TextView lookups follow the alphabetical field order used throughout, from textViewCancel
      // to textViewTitle. A missing textViewSave is reported only after textViewCancel through
      // textViewRepeatTip have been found.
      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewCloseColorPane;
      TextView textViewCloseColorPane = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloseColorPane == null) {
        break missingId;
      }

      id = R.id.textViewEndTime;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textViewHistoryDeviceCreateTimeDay;
      TextView textViewHistoryDeviceCreateTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryDeviceCreateTimeDay == null) {
        break missingId;
      }

      id = R.id.textViewHistoryDeviceCreateTimeMonth;
      TextView textViewHistoryDeviceCreateTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryDeviceCreateTimeMonth == null) {
        break missingId;
      }

      id = R.id.textViewHistoryDeviceCreateTimeYear;
      TextView textViewHistoryDeviceCreateTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryDeviceCreateTimeYear == null) {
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

      id = R.id.textViewMagic;
      TextView textViewMagic = ViewBindings.findChildViewById(rootView, id);
      if (textViewMagic == null) {
        break missingId;
      }

      id = R.id.textViewNaturalMonth;
      TextView textViewNaturalMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNaturalMonth == null) {
        break missingId;
      }

      id = R.id.textViewRepeat;
      TextView textViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeat == null) {
        break missingId;
      }

      id = R.id.textViewRepeatFinish;
      TextView textViewRepeatFinish = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeatFinish == null) {
        break missingId;
      }

      id = R.id.textViewRepeatTip;
      TextView textViewRepeatTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeatTip == null) {
        break missingId;
      }

      id = R.id.textViewSave;
      TextView textViewSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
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

      id = R.id.textViewSwitchTip;
      TextView textViewSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwitchTip == null) {
        break missingId;
      }

      // This is the only id whose resource name differs from its field name. It is text_view_title
      // in the resources, while the field is textViewTitle, so a failure here reports
      // text_view_title. Renaming the id in the layout to textViewTitle would make this lookup
      // fail.
      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The WheelView lookups come last. A missing wheel is reported only after every other view
      // in the layout has resolved, which makes it the last class of failure to show up during
      // layout edits.
      id = R.id.wheelViewFinishTimes;
      WheelView wheelViewFinishTimes = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewFinishTimes == null) {
        break missingId;
      }

      id = R.id.wheelViewFinishType;
      WheelView wheelViewFinishType = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewFinishType == null) {
        break missingId;
      }

      id = R.id.wheelViewHistoryLine;
      WheelView wheelViewHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHistoryLine == null) {
        break missingId;
      }

      id = R.id.wheelViewLevel;
      WheelView wheelViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewLevel == null) {
        break missingId;
      }

      id = R.id.wheelViewRepeatFrequency;
      WheelView wheelViewRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.wheelViewRepeatOther;
      WheelView wheelViewRepeatOther = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewRepeatOther == null) {
        break missingId;
      }

      // This is the last lookup. Past it every local is non-null, which lets the constructor's
      // @NonNull parameters hold without further checks.
      id = R.id.wheelViewRepeatTimes;
      WheelView wheelViewRepeatTimes = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewRepeatTimes == null) {
        break missingId;
      }

      // The arguments follow the parameter order exactly. The root is cast again for the rootView
      // parameter, giving the same object already held in the local frameLayout. An argument moved
      // among others of the same type would still compile, so any change here must be checked
      // against the parameter list.
      return new ParametersEditFragmentBinding((FrameLayout) rootView, constraintLayoutColor,
          constraintLayoutDatePicker, constraintLayoutEditText, constraintLayoutNaturalMonth,
          datePicker, datePickerFinish, datePickerHistoryLine, flowColor, frameLayout,
          imageViewClear, imageViewClearDayMax, imageViewClearDayMin, imageViewClearDaySuit,
          imageViewClearNightMax, imageViewClearNightMin, imageViewClearNightSuit, imageViewClock,
          imageViewColor, imageViewColorArrow, imageViewDmpc0, imageViewDmpc0Front,
          imageViewDmpc0Uncheck, imageViewDmpc1, imageViewDmpc1Front, imageViewDmpc1Uncheck,
          imageViewDmpc2, imageViewDmpc2Front, imageViewDmpc2Uncheck, imageViewDmpc3,
          imageViewDmpc3Front, imageViewDmpc3Uncheck, imageViewDmpc4, imageViewDmpc4Front,
          imageViewDmpc4Uncheck, imageViewDmpc5, imageViewDmpc5Front, imageViewDmpc5Uncheck,
          imageViewDmpc6, imageViewDmpc6Front, imageViewDmpc6Uncheck, imageViewDmpc7,
          imageViewDmpc7Front, imageViewDmpc7Uncheck, imageViewDmpc8, imageViewDmpc8Front,
          imageViewDmpc8Uncheck, imageViewDmpc9, imageViewDmpc9Front, imageViewDmpc9Uncheck,
          imageViewEnd, imageViewGfBg, imageViewGfBorder, imageViewHandle, imageViewHelpDayNight,
          imageViewHelpHistoryLine, imageViewHelpLevel, imageViewHelpNaturalMonth,
          imageViewHelpRepeat, imageViewHelpTitle, imageViewHistoryLineArrow, imageViewImport,
          imageViewLevelArrow, imageViewMask, imageViewMerge, imageViewNaturalMonth,
          imageViewRepeatArrow, imageViewRepeatFinishArrow, imageViewSplit, imageViewStart,
          imageViewTodayClock, linearLayoutContainer, linearLayoutDayNightMax,
          linearLayoutDayNightMin, linearLayoutDayNightSuit, linearLayoutFinishPicker,
          linearLayoutFinishRepeat, linearLayoutHistoryLine, linearLayoutHistoryLineBg,
          linearLayoutHistoryLinePicker, linearLayoutLevel, linearLayoutLevelBg,
          linearLayoutLevelPicker, linearLayoutNightMax, linearLayoutNightMin,
          linearLayoutNightSuit, linearLayoutRepeat, linearLayoutRepeatBg,
          linearLayoutRepeatFinishBg, linearLayoutRepeatPicker, linearLayoutShutdown,
          linearLayoutTemp, linearLayoutTitle, linearLayoutToday, navScrollView, relativeLayout,
          relativeLayoutDmpc0, relativeLayoutDmpc1, relativeLayoutDmpc2, relativeLayoutDmpc3,
          relativeLayoutDmpc4, relativeLayoutDmpc5, relativeLayoutDmpc6, relativeLayoutDmpc7,
          relativeLayoutDmpc8, relativeLayoutDmpc9, relativeLayoutHistoryDeviceCreateTime,
          switchCompat, switchCompatNaturalMonth, switchCompatShutdown, textInputEditText,
          textInputEditTextDayMax, textInputEditTextDayMin, textInputEditTextDaySuit,
          textInputEditTextNightMax, textInputEditTextNightMin, textInputEditTextNightSuit,
          textInputLayoutDayMax, textInputLayoutDayMin, textInputLayoutDaySuit,
          textInputLayoutNightMax, textInputLayoutNightMin, textInputLayoutNightSuit,
          textViewCancel, textViewCloseColorPane, textViewEndTime,
          textViewHistoryDeviceCreateTimeDay, textViewHistoryDeviceCreateTimeMonth,
          textViewHistoryDeviceCreateTimeYear, textViewHistoryLine, textViewLevel, textViewMagic,
          textViewNaturalMonth, textViewRepeat, textViewRepeatFinish, textViewRepeatTip,
          textViewSave, textViewShutdownTip, textViewStartTime, textViewSwitchTip, textViewTitle,
          wheelViewFinishTimes, wheelViewFinishType, wheelViewHistoryLine, wheelViewLevel,
          wheelViewRepeatFrequency, wheelViewRepeatOther, wheelViewRepeatTimes);
    }
    // Reached only through a break, with id holding the resource id whose lookup returned null.
    // getResourceName returns the full package:type/entry form, so a missing imageViewMask
    // produces "<package>:id/imageViewMask". If the id were unknown to these resources,
    // getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every call to bind or inflate that returns yields a
    // binding whose fields are all non-null. A caller that wants to survive a mismatched layout
    // has to catch this exception, along with the ClassCastException raised by wrong view classes.
    // For example, the message reads "Missing required view with ID: <package>:id/datePicker" when
    // datePicker is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
