/*
 * Inflates the fragment_collector layout and resolves each view that layout identifies by id into
 * a typed final field, so a fragment can reach every view without repeated findViewById calls.
 * Control runs inflate(inflater) into the three-argument inflate, which inflates the layout,
 * optionally attaches it, and hands the root to bind. bind looks up every id beneath that root in
 * a fixed order and builds the binding through the private constructor only when each lookup has
 * returned a view. If any id is not found, construction stops at that id and a
 * NullPointerException naming its resource entry is thrown instead.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.beta.AppBarLayout;
import carbon.beta.CollapsingToolbarLayout;
import carbon.widget.ConstraintLayout;
import carbon.widget.CoordinatorLayout;
import carbon.widget.FrameLayout;
import carbon.widget.GridLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jalvolix.echartsandroid.EChartsWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;

/**
 * Holds references only; it keeps no other state, so a new instance must be created for each newly
 * inflated view tree, and its fields go stale if that tree is discarded.
 */
public final class FragmentCollectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as the carbon FrameLayout rather than a plain View because
   * bind casts the view it receives to that type after all child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the views it references, so it
   * is held here for code that changes those references or reads its position, not for anything
   * drawn.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Both button fields are carbon TextView instances, not Button, so any click handling is
   * attached to them as to any other clickable view.
   */
  @NonNull
  public final TextView buttonData;

  @NonNull
  public final TextView buttonRelatively;

  /**
   * calendarLayout and calendarView come from the com.haibin.calendarview library; bind requires
   * both ids independently, so the layout must keep each.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * CollapsingToolbarLayout here is the carbon.beta variant, as is appBarLayout, not the Material
   * Components classes, while topAppbar below is a Material Components MaterialToolbar.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * All three ConstraintLayout fields use carbon.widget.ConstraintLayout, so they support carbon
   * styling attributes in addition to the androidx constraint behaviour.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAnalyzeData;

  @NonNull
  public final ConstraintLayout constraintLayoutDataView;

  @NonNull
  public final ConstraintLayout constraintLayoutModeling;

  /**
   * carbon CoordinatorLayout; reached by id beneath the root, which bind requires to be a carbon
   * FrameLayout, so this coordinator is never the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A WebView-based chart view from the com.jalvolix.echartsandroid package, held alongside
   * echartsFragment, which is a separate container into which a fragment can be placed.
   */
  @NonNull
  public final EChartsWebView echarts;

  /**
   * FragmentContainerView only hosts a fragment; the fragment itself is not part of this binding
   * and must be added through a FragmentManager using this view's id.
   */
  @NonNull
  public final FragmentContainerView echartsFragment;

  /**
   * carbon GridLayout; its children, including any of the image views below, are located by id
   * from the root, not by their position in the grid.
   */
  @NonNull
  public final GridLayout gridLayout;

  /**
   * imageView0 to imageView6 are seven independent ids; no array groups them, so code that treats
   * them as a series has to name each field.
   */
  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * The image views from imageViewEdit through imageViewMock are carbon ImageView instances, like
   * the numbered ones above.
   */
  @NonNull
  public final ImageView imageViewEdit;

  @NonNull
  public final ImageView imageViewFullScreen;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewMock;

  /**
   * All LinearLayout fields use carbon.widget.LinearLayout; each is required by bind even if a
   * caller uses only some of them.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayoutByAny;

  @NonNull
  public final LinearLayout linearLayoutCycle;

  @NonNull
  public final LinearLayout linearLayoutToggleRange;

  @NonNull
  public final LinearLayout linearLayoutToggleRelatively;

  @NonNull
  public final LinearLayout linearLayoutToggleWindStyle;

  @NonNull
  public final LinearLayout linearLayoutToolBar;

  /**
   * The three progress bars are the platform android.widget.ProgressBar, unlike most other fields
   * here which use carbon widgets; processBar keeps the id's spelling.
   */
  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final ProgressBar progressBarAnalyze;

  @NonNull
  public final ProgressBar progressBarParams;

  /**
   * carbon RecyclerView; this binding does not set an adapter or layout manager, so the caller
   * must supply both before items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewScheme;

  /**
   * SmartRefreshLayout from com.scwang.smartrefresh.layout; pull-to-refresh listeners are not set
   * here and must be registered by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * carbon RelativeLayout, one of the container fields whose children are also bound directly as
   * their own fields.
   */
  @NonNull
  public final RelativeLayout relativeLayoutStatus;

  /**
   * Every TextView field from here on is carbon.widget.TextView; text-reading and text-setting
   * calls on them follow the platform TextView API that carbon extends.
   */
  @NonNull
  public final TextView textViewAnalyzeInfo;

  @NonNull
  public final TextView textViewAvgLabel;

  @NonNull
  public final TextView textViewAvgWaveLabel;

  @NonNull
  public final TextView textViewByDay;

  @NonNull
  public final TextView textViewByMonth;

  @NonNull
  public final TextView textViewByRealtime;

  @NonNull
  public final TextView textViewCalendarEdit;

  @NonNull
  public final TextView textViewCreateTimeLabel;

  @NonNull
  public final TextView textViewDataInfo;

  @NonNull
  public final TextView textViewDayAvg;

  @NonNull
  public final TextView textViewDayMax;

  @NonNull
  public final TextView textViewDayMin;

  @NonNull
  public final TextView textViewDayWave;

  @NonNull
  public final TextView textViewHistoryAvg;

  @NonNull
  public final TextView textViewHistoryLabel;

  @NonNull
  public final TextView textViewHistoryMax;

  @NonNull
  public final TextView textViewHistoryMin;

  @NonNull
  public final TextView textViewHistoryWave;

  @NonNull
  public final TextView textViewLabelBase;

  @NonNull
  public final TextView textViewLabelModeling;

  @NonNull
  public final TextView textViewLabelTrend;

  @NonNull
  public final TextView textViewLastTime;

  @NonNull
  public final TextView textViewLine;

  @NonNull
  public final TextView textViewMaxLabel;

  @NonNull
  public final TextView textViewMinLabel;

  @NonNull
  public final TextView textViewMonthAvg;

  @NonNull
  public final TextView textViewMonthLabel;

  @NonNull
  public final TextView textViewMonthMax;

  @NonNull
  public final TextView textViewMonthMin;

  @NonNull
  public final TextView textViewMonthWave;

  @NonNull
  public final TextView textViewMore;

  @NonNull
  public final TextView textViewNearly1Month;

  @NonNull
  public final TextView textViewNearly1year;

  @NonNull
  public final TextView textViewNearly6Month;

  @NonNull
  public final TextView textViewRose;

  @NonNull
  public final TextView textViewSchemeTip;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTemp;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewToday;

  @NonNull
  public final TextView textViewTodayLabel;

  @NonNull
  public final TextView textViewUnit;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final TextView textViewYearAvg;

  @NonNull
  public final TextView textViewYearLabel;

  @NonNull
  public final TextView textViewYearMax;

  @NonNull
  public final TextView textViewYearMin;

  @NonNull
  public final TextView textViewYearWave;

  /**
   * The only Material Components widget among the fields; it is looked up last in bind, so it is
   * the one checked after all other ids succeed.
   */
  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private so that the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null; the constructor itself performs no checks and simply stores each
   * reference.
   */
  private FragmentCollectorBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier, @NonNull TextView buttonData, @NonNull TextView buttonRelatively,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayoutAnalyzeData,
      @NonNull ConstraintLayout constraintLayoutDataView,
      @NonNull ConstraintLayout constraintLayoutModeling,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EChartsWebView echarts,
      @NonNull FragmentContainerView echartsFragment, @NonNull GridLayout gridLayout,
      @NonNull ImageView imageView0, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewEdit,
      @NonNull ImageView imageViewFullScreen, @NonNull ImageView imageViewInfo,
      @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewMock,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayoutByAny,
      @NonNull LinearLayout linearLayoutCycle, @NonNull LinearLayout linearLayoutToggleRange,
      @NonNull LinearLayout linearLayoutToggleRelatively,
      @NonNull LinearLayout linearLayoutToggleWindStyle,
      @NonNull LinearLayout linearLayoutToolBar, @NonNull ProgressBar processBar,
      @NonNull ProgressBar progressBarAnalyze, @NonNull ProgressBar progressBarParams,
      @NonNull RecyclerView recyclerViewScheme, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayoutStatus, @NonNull TextView textViewAnalyzeInfo,
      @NonNull TextView textViewAvgLabel, @NonNull TextView textViewAvgWaveLabel,
      @NonNull TextView textViewByDay, @NonNull TextView textViewByMonth,
      @NonNull TextView textViewByRealtime, @NonNull TextView textViewCalendarEdit,
      @NonNull TextView textViewCreateTimeLabel, @NonNull TextView textViewDataInfo,
      @NonNull TextView textViewDayAvg, @NonNull TextView textViewDayMax,
      @NonNull TextView textViewDayMin, @NonNull TextView textViewDayWave,
      @NonNull TextView textViewHistoryAvg, @NonNull TextView textViewHistoryLabel,
      @NonNull TextView textViewHistoryMax, @NonNull TextView textViewHistoryMin,
      @NonNull TextView textViewHistoryWave, @NonNull TextView textViewLabelBase,
      @NonNull TextView textViewLabelModeling, @NonNull TextView textViewLabelTrend,
      @NonNull TextView textViewLastTime, @NonNull TextView textViewLine,
      @NonNull TextView textViewMaxLabel, @NonNull TextView textViewMinLabel,
      @NonNull TextView textViewMonthAvg, @NonNull TextView textViewMonthLabel,
      @NonNull TextView textViewMonthMax, @NonNull TextView textViewMonthMin,
      @NonNull TextView textViewMonthWave, @NonNull TextView textViewMore,
      @NonNull TextView textViewNearly1Month, @NonNull TextView textViewNearly1year,
      @NonNull TextView textViewNearly6Month, @NonNull TextView textViewRose,
      @NonNull TextView textViewSchemeTip, @NonNull TextView textViewScore,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTemp,
      @NonNull TextView textViewTitle, @NonNull TextView textViewToday,
      @NonNull TextView textViewTodayLabel, @NonNull TextView textViewUnit,
      @NonNull TextView textViewValue, @NonNull TextView textViewYearAvg,
      @NonNull TextView textViewYearLabel, @NonNull TextView textViewYearMax,
      @NonNull TextView textViewYearMin, @NonNull TextView textViewYearWave,
      @NonNull MaterialToolbar topAppbar) {
    // Assignments follow the parameter order, which matches the order of the fields and of the
    // lookups in bind; adding a view means keeping field, parameter, assignment and lookup in
    // step.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.buttonData = buttonData;
    this.buttonRelatively = buttonRelatively;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayoutAnalyzeData = constraintLayoutAnalyzeData;
    this.constraintLayoutDataView = constraintLayoutDataView;
    this.constraintLayoutModeling = constraintLayoutModeling;
    this.coordinatorLayout = coordinatorLayout;
    this.echarts = echarts;
    this.echartsFragment = echartsFragment;
    this.gridLayout = gridLayout;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageViewEdit = imageViewEdit;
    this.imageViewFullScreen = imageViewFullScreen;
    this.imageViewInfo = imageViewInfo;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewMock = imageViewMock;
    this.linearLayout1 = linearLayout1;
    this.linearLayoutByAny = linearLayoutByAny;
    this.linearLayoutCycle = linearLayoutCycle;
    this.linearLayoutToggleRange = linearLayoutToggleRange;
    this.linearLayoutToggleRelatively = linearLayoutToggleRelatively;
    this.linearLayoutToggleWindStyle = linearLayoutToggleWindStyle;
    this.linearLayoutToolBar = linearLayoutToolBar;
    this.processBar = processBar;
    this.progressBarAnalyze = progressBarAnalyze;
    this.progressBarParams = progressBarParams;
    this.recyclerViewScheme = recyclerViewScheme;
    this.refreshLayout = refreshLayout;
    this.relativeLayoutStatus = relativeLayoutStatus;
    this.textViewAnalyzeInfo = textViewAnalyzeInfo;
    this.textViewAvgLabel = textViewAvgLabel;
    this.textViewAvgWaveLabel = textViewAvgWaveLabel;
    this.textViewByDay = textViewByDay;
    this.textViewByMonth = textViewByMonth;
    this.textViewByRealtime = textViewByRealtime;
    this.textViewCalendarEdit = textViewCalendarEdit;
    this.textViewCreateTimeLabel = textViewCreateTimeLabel;
    this.textViewDataInfo = textViewDataInfo;
    this.textViewDayAvg = textViewDayAvg;
    this.textViewDayMax = textViewDayMax;
    this.textViewDayMin = textViewDayMin;
    this.textViewDayWave = textViewDayWave;
    this.textViewHistoryAvg = textViewHistoryAvg;
    this.textViewHistoryLabel = textViewHistoryLabel;
    this.textViewHistoryMax = textViewHistoryMax;
    this.textViewHistoryMin = textViewHistoryMin;
    this.textViewHistoryWave = textViewHistoryWave;
    this.textViewLabelBase = textViewLabelBase;
    this.textViewLabelModeling = textViewLabelModeling;
    this.textViewLabelTrend = textViewLabelTrend;
    this.textViewLastTime = textViewLastTime;
    this.textViewLine = textViewLine;
    this.textViewMaxLabel = textViewMaxLabel;
    this.textViewMinLabel = textViewMinLabel;
    this.textViewMonthAvg = textViewMonthAvg;
    this.textViewMonthLabel = textViewMonthLabel;
    this.textViewMonthMax = textViewMonthMax;
    this.textViewMonthMin = textViewMonthMin;
    this.textViewMonthWave = textViewMonthWave;
    this.textViewMore = textViewMore;
    this.textViewNearly1Month = textViewNearly1Month;
    this.textViewNearly1year = textViewNearly1year;
    this.textViewNearly6Month = textViewNearly6Month;
    this.textViewRose = textViewRose;
    this.textViewSchemeTip = textViewSchemeTip;
    this.textViewScore = textViewScore;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTemp = textViewTemp;
    this.textViewTitle = textViewTitle;
    this.textViewToday = textViewToday;
    this.textViewTodayLabel = textViewTodayLabel;
    this.textViewUnit = textViewUnit;
    this.textViewValue = textViewValue;
    this.textViewYearAvg = textViewYearAvg;
    this.textViewYearLabel = textViewYearLabel;
    this.textViewYearMax = textViewYearMax;
    this.textViewYearMin = textViewYearMin;
    this.textViewYearWave = textViewYearWave;
    this.topAppbar = topAppbar;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the concrete root
   * type without a cast; this is the view a fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent container; the root is inflated without a parent,
   * so LayoutInflater has no parent from which to build layout params for it.
   */
  @NonNull
  public static FragmentCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from ever being used in addView, since the attach branch
    // in the three-argument method is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Central inflation path used by both public inflate methods; when attachToParent is true,
   * parent must be non-null, because the method calls addView on it directly.
   */
  @NonNull
  public static FragmentCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets LayoutInflater build the
    // root's layout params from parent without adding it, and guarantees inflate returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_collector, parent, false);
    // Attaching manually after inflation gives the same tree as attaching during inflation, but
    // keeps root pointing at the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, binding starts from the inflated root, so ids are
    // looked up beneath the layout and not across the rest of the parent's children.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it is a carbon FrameLayout and
   * holds every required id among its descendants; otherwise it throws rather than returning a
   * partial binding.
   */
  @NonNull
  public static FragmentCollectorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // Labeled block used as a single exit for failures: any null lookup breaks out past the
    // return, so the code after the block runs only when some view was missing.
    missingId: {
      // Each step first records the id in id and only then searches for it, so a failure at any
      // step leaves id set to exactly the id that was not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches beneath rootView, and the cast to each local's
      // type is inferred from the assignment, so a view of the wrong class under this id would
      // fail with ClassCastException rather than a missing-id error.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonData;
      TextView buttonData = ViewBindings.findChildViewById(rootView, id);
      if (buttonData == null) {
        break missingId;
      }

      id = R.id.buttonRelatively;
      TextView buttonRelatively = ViewBindings.findChildViewById(rootView, id);
      if (buttonRelatively == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAnalyzeData;
      ConstraintLayout constraintLayoutAnalyzeData = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAnalyzeData == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDataView;
      ConstraintLayout constraintLayoutDataView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDataView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutModeling;
      ConstraintLayout constraintLayoutModeling = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutModeling == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // Only the first missing id is ever reported: if both echarts and echartsFragment were
      // absent, id stops at R.id.echarts and the later lookups are never attempted.
      id = R.id.echarts;
      EChartsWebView echarts = ViewBindings.findChildViewById(rootView, id);
      if (echarts == null) {
        break missingId;
      }

      id = R.id.echartsFragment;
      FragmentContainerView echartsFragment = ViewBindings.findChildViewById(rootView, id);
      if (echartsFragment == null) {
        break missingId;
      }

      // Lookups run in a fixed order that follows the field names alphabetically rather than the
      // layout structure, so the order only decides which id is reported when several are missing.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imageView0;
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewEdit;
      ImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = R.id.imageViewFullScreen;
      ImageView imageViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreen == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewMock;
      ImageView imageViewMock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMock == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutByAny;
      LinearLayout linearLayoutByAny = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutByAny == null) {
        break missingId;
      }

      id = R.id.linearLayoutCycle;
      LinearLayout linearLayoutCycle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCycle == null) {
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

      id = R.id.linearLayoutToolBar;
      LinearLayout linearLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolBar == null) {
        break missingId;
      }

      // The id lookups use R.id constants from com.alrezo.tornado.R, so a renamed id in the layout
      // file changes these constants and must be renamed here too.
      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.progressBarAnalyze;
      ProgressBar progressBarAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnalyze == null) {
        break missingId;
      }

      id = R.id.progressBarParams;
      ProgressBar progressBarParams = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParams == null) {
        break missingId;
      }

      id = R.id.recyclerViewScheme;
      RecyclerView recyclerViewScheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScheme == null) {
        break missingId;
      }

      // Each lookup is a separate search of the tree, so binding cost grows with both the number
      // of fields and the size of the view tree; it runs once per binding.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutStatus;
      RelativeLayout relativeLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutStatus == null) {
        break missingId;
      }

      id = R.id.textViewAnalyzeInfo;
      TextView textViewAnalyzeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnalyzeInfo == null) {
        break missingId;
      }

      id = R.id.textViewAvgLabel;
      TextView textViewAvgLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvgLabel == null) {
        break missingId;
      }

      id = R.id.textViewAvgWaveLabel;
      TextView textViewAvgWaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvgWaveLabel == null) {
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

      id = R.id.textViewCalendarEdit;
      TextView textViewCalendarEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendarEdit == null) {
        break missingId;
      }

      id = R.id.textViewCreateTimeLabel;
      TextView textViewCreateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateTimeLabel == null) {
        break missingId;
      }

      id = R.id.textViewDataInfo;
      TextView textViewDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataInfo == null) {
        break missingId;
      }

      id = R.id.textViewDayAvg;
      TextView textViewDayAvg = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayAvg == null) {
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

      id = R.id.textViewDayWave;
      TextView textViewDayWave = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayWave == null) {
        break missingId;
      }

      id = R.id.textViewHistoryAvg;
      TextView textViewHistoryAvg = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryAvg == null) {
        break missingId;
      }

      id = R.id.textViewHistoryLabel;
      TextView textViewHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryLabel == null) {
        break missingId;
      }

      id = R.id.textViewHistoryMax;
      TextView textViewHistoryMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryMax == null) {
        break missingId;
      }

      id = R.id.textViewHistoryMin;
      TextView textViewHistoryMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryMin == null) {
        break missingId;
      }

      id = R.id.textViewHistoryWave;
      TextView textViewHistoryWave = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryWave == null) {
        break missingId;
      }

      id = R.id.textViewLabelBase;
      TextView textViewLabelBase = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBase == null) {
        break missingId;
      }

      id = R.id.textViewLabelModeling;
      TextView textViewLabelModeling = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelModeling == null) {
        break missingId;
      }

      id = R.id.textViewLabelTrend;
      TextView textViewLabelTrend = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTrend == null) {
        break missingId;
      }

      id = R.id.textViewLastTime;
      TextView textViewLastTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastTime == null) {
        break missingId;
      }

      id = R.id.textViewLine;
      TextView textViewLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine == null) {
        break missingId;
      }

      id = R.id.textViewMaxLabel;
      TextView textViewMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxLabel == null) {
        break missingId;
      }

      id = R.id.textViewMinLabel;
      TextView textViewMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinLabel == null) {
        break missingId;
      }

      id = R.id.textViewMonthAvg;
      TextView textViewMonthAvg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthAvg == null) {
        break missingId;
      }

      id = R.id.textViewMonthLabel;
      TextView textViewMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthLabel == null) {
        break missingId;
      }

      id = R.id.textViewMonthMax;
      TextView textViewMonthMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthMax == null) {
        break missingId;
      }

      id = R.id.textViewMonthMin;
      TextView textViewMonthMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthMin == null) {
        break missingId;
      }

      id = R.id.textViewMonthWave;
      TextView textViewMonthWave = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthWave == null) {
        break missingId;
      }

      id = R.id.textViewMore;
      TextView textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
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

      id = R.id.textViewNearly6Month;
      TextView textViewNearly6Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearly6Month == null) {
        break missingId;
      }

      id = R.id.textViewRose;
      TextView textViewRose = ViewBindings.findChildViewById(rootView, id);
      if (textViewRose == null) {
        break missingId;
      }

      id = R.id.textViewSchemeTip;
      TextView textViewSchemeTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchemeTip == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTemp;
      TextView textViewTemp = ViewBindings.findChildViewById(rootView, id);
      if (textViewTemp == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewToday;
      TextView textViewToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewToday == null) {
        break missingId;
      }

      id = R.id.textViewTodayLabel;
      TextView textViewTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayLabel == null) {
        break missingId;
      }

      id = R.id.textViewUnit;
      TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnit == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.textViewYearAvg;
      TextView textViewYearAvg = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearAvg == null) {
        break missingId;
      }

      id = R.id.textViewYearLabel;
      TextView textViewYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearLabel == null) {
        break missingId;
      }

      id = R.id.textViewYearMax;
      TextView textViewYearMax = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearMax == null) {
        break missingId;
      }

      id = R.id.textViewYearMin;
      TextView textViewYearMin = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearMin == null) {
        break missingId;
      }

      id = R.id.textViewYearWave;
      TextView textViewYearWave = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearWave == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, all fields are known to be non-null and the block
      // falls through to the constructor call.
      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The cast to carbon FrameLayout happens only here, after all ids are found, so a root of
      // another type throws ClassCastException even though every child view was present.
      return new FragmentCollectorBinding((FrameLayout) rootView, appBarLayout, barrier, buttonData,
          buttonRelatively, calendarLayout, calendarView, collapsingToolbarLayout,
          constraintLayoutAnalyzeData, constraintLayoutDataView, constraintLayoutModeling,
          coordinatorLayout, echarts, echartsFragment, gridLayout, imageView0, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageViewEdit, imageViewFullScreen,
          imageViewInfo, imageViewLiveStatus, imageViewMock, linearLayout1, linearLayoutByAny,
          linearLayoutCycle, linearLayoutToggleRange, linearLayoutToggleRelatively,
          linearLayoutToggleWindStyle, linearLayoutToolBar, processBar, progressBarAnalyze,
          progressBarParams, recyclerViewScheme, refreshLayout, relativeLayoutStatus,
          textViewAnalyzeInfo, textViewAvgLabel, textViewAvgWaveLabel, textViewByDay, textViewByMonth,
          textViewByRealtime, textViewCalendarEdit, textViewCreateTimeLabel, textViewDataInfo,
          textViewDayAvg, textViewDayMax, textViewDayMin, textViewDayWave, textViewHistoryAvg,
          textViewHistoryLabel, textViewHistoryMax, textViewHistoryMin, textViewHistoryWave,
          textViewLabelBase, textViewLabelModeling, textViewLabelTrend, textViewLastTime, textViewLine,
          textViewMaxLabel, textViewMinLabel, textViewMonthAvg, textViewMonthLabel, textViewMonthMax,
          textViewMonthMin, textViewMonthWave, textViewMore, textViewNearly1Month, textViewNearly1year,
          textViewNearly6Month, textViewRose, textViewSchemeTip, textViewScore, textViewSubtitle,
          textViewTemp, textViewTitle, textViewToday, textViewTodayLabel, textViewUnit, textViewValue,
          textViewYearAvg, textViewYearLabel, textViewYearMax, textViewYearMin, textViewYearWave,
          topAppbar);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its
    // package:type/entry form, for example a missing barrier gives a name ending in id/barrier.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a binding with any unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
