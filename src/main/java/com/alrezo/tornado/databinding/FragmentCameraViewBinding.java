/*
 * Gives typed, non-null references to the views of the fragment_camera_view layout, so callers
 * need not look each one up by ID. A caller gets an instance through one of the inflate methods,
 * which build the view tree from the layout and pass its root to bind, or calls bind directly on a
 * tree that already exists. bind searches the tree for every required ID in a fixed order. On the
 * first ID it cannot find, it throws with that ID's resource name. Only when all IDs are found
 * does it call the private constructor, which stores each view in a final field. The root must be
 * a MotionLayout, and getRoot returns that same object.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.beta.AppBarLayout;
import carbon.widget.ConstraintLayout;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.MotionLayout;
import carbon.widget.ProgressView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

import moe.codeest.enviews.ENDownloadView;

/**
 * Implements ViewBinding so that code accepting any binding can reach the layout root through
 * getRoot. Every view field is public and final, so an instance refers to the views of one
 * inflated tree only. A newly inflated tree needs a new instance from bind or inflate.
 */
public final class FragmentCameraViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very object also stored in
   * constraintLayout, because bind passes the same root for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a separate child view. bind casts the root view itself to MotionLayout and stores it here,
   * so this field and getRoot return the same instance, and changes made through one are seen
   * through the other.
   */
  @NonNull
  public final MotionLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutBackplay;

  @NonNull
  public final ConstraintLayout constraintLayoutDefence;

  @NonNull
  public final ConstraintLayout constraintLayoutPTZ;

  @NonNull
  public final ConstraintLayout constraintLayoutTalk;

  /**
   * Typed as ENDownloadView from an external library. bind finds it by ID like any other view. If
   * the view under this ID is of another class, the assignment in bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ENDownloadView enDownloadView;

  /**
   * This and the other three FragmentContainerView fields are only located by bind. Nothing in
   * this class adds a fragment to any of them.
   */
  @NonNull
  public final FragmentContainerView fragmentDefence;

  @NonNull
  public final FragmentContainerView fragmentPtz;

  @NonNull
  public final FragmentContainerView fragmentRecord;

  @NonNull
  public final FragmentContainerView fragmentTalk;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout gridLayout;

  @NonNull
  public final ImageView imageViewBackplay;

  @NonNull
  public final ImageView imageViewBackplay2;

  @NonNull
  public final ImageView imageViewCastScreen;

  @NonNull
  public final ImageView imageViewDefence;

  @NonNull
  public final ImageView imageViewDefence2;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final ImageView imageViewFull;

  @NonNull
  public final ImageView imageViewPTZ;

  @NonNull
  public final ImageView imageViewPTZ2;

  @NonNull
  public final ImageView imageViewPauseCapture;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewPlayCenter;

  @NonNull
  public final ImageView imageViewRecord;

  @NonNull
  public final ImageView imageViewRecordCloudInfo;

  @NonNull
  public final ImageView imageViewRecordLocalInfo;

  @NonNull
  public final ImageView imageViewScreenshot;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final ImageView imageViewTalk;

  @NonNull
  public final ImageView imageViewTalk2;

  @NonNull
  public final ImageView imageViewVolume;

  @NonNull
  public final LinearLayout linearLayoutAppBar;

  @NonNull
  public final LinearLayout linearLayoutOption;

  @NonNull
  public final LinearLayout linearLayoutOption2;

  @NonNull
  public final LinearLayout linearLayoutRecordState;

  @NonNull
  public final LinearLayout linearlayoutStatusBar;

  /**
   * This and the other four ProgressView fields are carbon.widget.ProgressView, per the imports,
   * so the layout must use that class under each of these IDs.
   */
  @NonNull
  public final ProgressView processBarBackplay;

  @NonNull
  public final ProgressView processBarDefence;

  @NonNull
  public final ProgressView processBarPTZ;

  @NonNull
  public final ProgressView processBarRecord;

  @NonNull
  public final ProgressView processBarTalk;

  @NonNull
  public final RelativeLayout relativeLayoutBg;

  @NonNull
  public final RelativeLayout relativeLayoutRecord;

  @NonNull
  public final RelativeLayout relativeLayoutVideo;

  @NonNull
  public final RelativeLayout relativeLayoutVideoInfo;

  /**
   * Holds the view with ID scrollView. bind assigns it to a LinearLayout, so the field type
   * follows that assignment, not the ID.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final Space spacerStatusBar;

  /**
   * A plain android.view.SurfaceView. The platform creates its drawing surface asynchronously, so
   * holding this reference does not mean the surface is ready to draw on.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SurfaceView surfaceViewBack;

  @NonNull
  public final TextView textViewBackInfo;

  @NonNull
  public final TextView textViewBackplay;

  @NonNull
  public final TextView textViewDefence;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLinkTip;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPTZ;

  @NonNull
  public final TextView textViewQuality;

  @NonNull
  public final TextView textViewRecordTime;

  @NonNull
  public final TextView textViewTalk;

  /**
   * This and viewScrollViewBg are typed as plain View, so bind accepts any view class under their
   * IDs without a cast failure.
   */
  @NonNull
  public final View viewBg;

  /**
   * Typed RelativeLayout although its ID is viewCapture. bind requires a RelativeLayout under that
   * ID.
   */
  @NonNull
  public final RelativeLayout viewCapture;

  @NonNull
  public final View viewScrollViewBg;

  private FragmentCameraViewBinding(@NonNull MotionLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MotionLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutBackplay,
      @NonNull ConstraintLayout constraintLayoutDefence,
      @NonNull ConstraintLayout constraintLayoutPTZ,
      @NonNull ConstraintLayout constraintLayoutTalk,
      @NonNull ENDownloadView enDownloadView, @NonNull FragmentContainerView fragmentDefence,
      @NonNull FragmentContainerView fragmentPtz,
      @NonNull FragmentContainerView fragmentRecord,
      @NonNull FragmentContainerView fragmentTalk, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout gridLayout, @NonNull ImageView imageViewBackplay,
      @NonNull ImageView imageViewBackplay2, @NonNull ImageView imageViewCastScreen,
      @NonNull ImageView imageViewDefence, @NonNull ImageView imageViewDefence2,
      @NonNull ImageView imageViewExit, @NonNull ImageView imageViewFull,
      @NonNull ImageView imageViewPTZ, @NonNull ImageView imageViewPTZ2,
      @NonNull ImageView imageViewPauseCapture, @NonNull ImageView imageViewPlay,
      @NonNull ImageView imageViewPlayCenter, @NonNull ImageView imageViewRecord,
      @NonNull ImageView imageViewRecordCloudInfo, @NonNull ImageView imageViewRecordLocalInfo,
      @NonNull ImageView imageViewScreenshot, @NonNull ImageView imageViewSetting,
      @NonNull ImageView imageViewTalk, @NonNull ImageView imageViewTalk2,
      @NonNull ImageView imageViewVolume, @NonNull LinearLayout linearLayoutAppBar,
      @NonNull LinearLayout linearLayoutOption, @NonNull LinearLayout linearLayoutOption2,
      @NonNull LinearLayout linearLayoutRecordState, @NonNull LinearLayout linearlayoutStatusBar,
      @NonNull ProgressView processBarBackplay, @NonNull ProgressView processBarDefence,
      @NonNull ProgressView processBarPTZ, @NonNull ProgressView processBarRecord,
      @NonNull ProgressView processBarTalk, @NonNull RelativeLayout relativeLayoutBg,
      @NonNull RelativeLayout relativeLayoutRecord, @NonNull RelativeLayout relativeLayoutVideo,
      @NonNull RelativeLayout relativeLayoutVideoInfo, @NonNull LinearLayout scrollView,
      @NonNull Space spacerStatusBar, @NonNull SurfaceView surfaceView,
      @NonNull SurfaceView surfaceViewBack, @NonNull TextView textViewBackInfo,
      @NonNull TextView textViewBackplay, @NonNull TextView textViewDefence,
      @NonNull TextView textViewError, @NonNull TextView textViewLinkTip,
      @NonNull TextView textViewName, @NonNull TextView textViewPTZ,
      @NonNull TextView textViewQuality, @NonNull TextView textViewRecordTime,
      @NonNull TextView textViewTalk, @NonNull View viewBg, @NonNull RelativeLayout viewCapture,
      @NonNull View viewScrollViewBg) {
    // Stored separately from constraintLayout even though bind passes the same object for both.
    // getRoot reads this field.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutBackplay = constraintLayoutBackplay;
    this.constraintLayoutDefence = constraintLayoutDefence;
    this.constraintLayoutPTZ = constraintLayoutPTZ;
    this.constraintLayoutTalk = constraintLayoutTalk;
    this.enDownloadView = enDownloadView;
    this.fragmentDefence = fragmentDefence;
    this.fragmentPtz = fragmentPtz;
    this.fragmentRecord = fragmentRecord;
    this.fragmentTalk = fragmentTalk;
    this.frameLayout = frameLayout;
    this.gridLayout = gridLayout;
    this.imageViewBackplay = imageViewBackplay;
    this.imageViewBackplay2 = imageViewBackplay2;
    this.imageViewCastScreen = imageViewCastScreen;
    this.imageViewDefence = imageViewDefence;
    this.imageViewDefence2 = imageViewDefence2;
    this.imageViewExit = imageViewExit;
    this.imageViewFull = imageViewFull;
    this.imageViewPTZ = imageViewPTZ;
    this.imageViewPTZ2 = imageViewPTZ2;
    this.imageViewPauseCapture = imageViewPauseCapture;
    this.imageViewPlay = imageViewPlay;
    this.imageViewPlayCenter = imageViewPlayCenter;
    this.imageViewRecord = imageViewRecord;
    this.imageViewRecordCloudInfo = imageViewRecordCloudInfo;
    this.imageViewRecordLocalInfo = imageViewRecordLocalInfo;
    this.imageViewScreenshot = imageViewScreenshot;
    this.imageViewSetting = imageViewSetting;
    this.imageViewTalk = imageViewTalk;
    this.imageViewTalk2 = imageViewTalk2;
    this.imageViewVolume = imageViewVolume;
    this.linearLayoutAppBar = linearLayoutAppBar;
    this.linearLayoutOption = linearLayoutOption;
    this.linearLayoutOption2 = linearLayoutOption2;
    this.linearLayoutRecordState = linearLayoutRecordState;
    this.linearlayoutStatusBar = linearlayoutStatusBar;
    this.processBarBackplay = processBarBackplay;
    this.processBarDefence = processBarDefence;
    this.processBarPTZ = processBarPTZ;
    this.processBarRecord = processBarRecord;
    this.processBarTalk = processBarTalk;
    this.relativeLayoutBg = relativeLayoutBg;
    this.relativeLayoutRecord = relativeLayoutRecord;
    this.relativeLayoutVideo = relativeLayoutVideo;
    this.relativeLayoutVideoInfo = relativeLayoutVideoInfo;
    this.scrollView = scrollView;
    this.spacerStatusBar = spacerStatusBar;
    this.surfaceView = surfaceView;
    this.surfaceViewBack = surfaceViewBack;
    this.textViewBackInfo = textViewBackInfo;
    this.textViewBackplay = textViewBackplay;
    this.textViewDefence = textViewDefence;
    this.textViewError = textViewError;
    this.textViewLinkTip = textViewLinkTip;
    this.textViewName = textViewName;
    this.textViewPTZ = textViewPTZ;
    this.textViewQuality = textViewQuality;
    this.textViewRecordTime = textViewRecordTime;
    this.textViewTalk = textViewTalk;
    this.viewBg = viewBg;
    this.viewCapture = viewCapture;
    this.viewScrollViewBg = viewScrollViewBg;
  }

  /**
   * Returns the root passed to the constructor. The return type narrows ViewBinding's View to
   * MotionLayout, so callers can use MotionLayout methods without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, LayoutInflater does not turn
    // the root's layout attributes into LayoutParams, so the root gets params only when a
    // container later adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must pass a non-null parent, since parent.addView runs
   * without a check. When it is false, parent may be null and serves only to shape the root's
   * LayoutParams.
   */
  @NonNull
  public static FragmentCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. With true, LayoutInflater.inflate
    // returns the parent instead of the layout root, and bind would then search and cast the wrong
    // view. Passing parent still lets the root's layout attributes become LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.fragment_camera_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attachToRoot true, while root still names
      // the layout root. addView with no index places it after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attachment. If an ID is missing, bind throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Use this when the tree already exists. rootView must be the root of fragment_camera_view, or
   * the cast to MotionLayout fails. Each lookup uses ViewBindings.findChildViewById, which
   * searches the root's descendants and never matches the root itself. That is why the root is
   * cast directly rather than found by ID.
   */
  @NonNull
  public static FragmentCameraViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null result breaks out of this block to the error path below. The block ends in a
    // return, so control reaches the code after it only through a break. Lookups run in a fixed
    // order and stop at the first miss, so only one missing ID is reported even if several are
    // absent.
    missingId: {
      // id is set before each search, so at any break it holds the ID that just failed. If
      // appBarLayout is absent, id is still R.id.appBarLayout, and that name goes into the
      // exception message.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the MotionLayout. A root of
      // another type throws ClassCastException here rather than the missing-view error.
      MotionLayout constraintLayout = (MotionLayout) rootView;

      // From here each step follows the same pattern: set id, search, then break on null. A view
      // found under the right ID but of the wrong class fails on the implicit cast when assigned
      // to the typed local.
      id = R.id.constraintLayoutBackplay;
      ConstraintLayout constraintLayoutBackplay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBackplay == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDefence;
      ConstraintLayout constraintLayoutDefence = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDefence == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPTZ;
      ConstraintLayout constraintLayoutPTZ = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPTZ == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTalk;
      ConstraintLayout constraintLayoutTalk = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTalk == null) {
        break missingId;
      }

      id = R.id.enDownloadView;
      ENDownloadView enDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (enDownloadView == null) {
        break missingId;
      }

      id = R.id.fragmentDefence;
      FragmentContainerView fragmentDefence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefence == null) {
        break missingId;
      }

      id = R.id.fragmentPtz;
      FragmentContainerView fragmentPtz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPtz == null) {
        break missingId;
      }

      id = R.id.fragmentRecord;
      FragmentContainerView fragmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecord == null) {
        break missingId;
      }

      id = R.id.fragmentTalk;
      FragmentContainerView fragmentTalk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTalk == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      ConstraintLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // ImageView here is carbon.widget.ImageView from the imports, not android.widget.ImageView.
      // A plain platform ImageView under this or the other image IDs fails the cast.
      id = R.id.imageViewBackplay;
      ImageView imageViewBackplay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackplay == null) {
        break missingId;
      }

      id = R.id.imageViewBackplay2;
      ImageView imageViewBackplay2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackplay2 == null) {
        break missingId;
      }

      id = R.id.imageViewCastScreen;
      ImageView imageViewCastScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCastScreen == null) {
        break missingId;
      }

      id = R.id.imageViewDefence;
      ImageView imageViewDefence = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDefence == null) {
        break missingId;
      }

      id = R.id.imageViewDefence2;
      ImageView imageViewDefence2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDefence2 == null) {
        break missingId;
      }

      id = R.id.imageViewExit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.imageViewFull;
      ImageView imageViewFull = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFull == null) {
        break missingId;
      }

      id = R.id.imageViewPTZ;
      ImageView imageViewPTZ = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPTZ == null) {
        break missingId;
      }

      id = R.id.imageViewPTZ2;
      ImageView imageViewPTZ2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPTZ2 == null) {
        break missingId;
      }

      id = R.id.imageViewPauseCapture;
      ImageView imageViewPauseCapture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPauseCapture == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewPlayCenter;
      ImageView imageViewPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayCenter == null) {
        break missingId;
      }

      id = R.id.imageViewRecord;
      ImageView imageViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecord == null) {
        break missingId;
      }

      id = R.id.imageViewRecordCloudInfo;
      ImageView imageViewRecordCloudInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecordCloudInfo == null) {
        break missingId;
      }

      id = R.id.imageViewRecordLocalInfo;
      ImageView imageViewRecordLocalInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecordLocalInfo == null) {
        break missingId;
      }

      id = R.id.imageViewScreenshot;
      ImageView imageViewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewScreenshot == null) {
        break missingId;
      }

      id = R.id.imageViewSetting;
      ImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = R.id.imageViewTalk;
      ImageView imageViewTalk = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTalk == null) {
        break missingId;
      }

      id = R.id.imageViewTalk2;
      ImageView imageViewTalk2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTalk2 == null) {
        break missingId;
      }

      id = R.id.imageViewVolume;
      ImageView imageViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVolume == null) {
        break missingId;
      }

      // LinearLayout is carbon.widget.LinearLayout. The same class is required for scrollView
      // further down, even though that ID names no LinearLayout.
      id = R.id.linearLayoutAppBar;
      LinearLayout linearLayoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAppBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutOption;
      LinearLayout linearLayoutOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOption == null) {
        break missingId;
      }

      id = R.id.linearLayoutOption2;
      LinearLayout linearLayoutOption2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOption2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecordState;
      LinearLayout linearLayoutRecordState = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecordState == null) {
        break missingId;
      }

      id = R.id.linearlayoutStatusBar;
      LinearLayout linearlayoutStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatusBar == null) {
        break missingId;
      }

      id = R.id.processBarBackplay;
      ProgressView processBarBackplay = ViewBindings.findChildViewById(rootView, id);
      if (processBarBackplay == null) {
        break missingId;
      }

      id = R.id.processBarDefence;
      ProgressView processBarDefence = ViewBindings.findChildViewById(rootView, id);
      if (processBarDefence == null) {
        break missingId;
      }

      id = R.id.processBarPTZ;
      ProgressView processBarPTZ = ViewBindings.findChildViewById(rootView, id);
      if (processBarPTZ == null) {
        break missingId;
      }

      id = R.id.processBarRecord;
      ProgressView processBarRecord = ViewBindings.findChildViewById(rootView, id);
      if (processBarRecord == null) {
        break missingId;
      }

      id = R.id.processBarTalk;
      ProgressView processBarTalk = ViewBindings.findChildViewById(rootView, id);
      if (processBarTalk == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBg;
      RelativeLayout relativeLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBg == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRecord;
      RelativeLayout relativeLayoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRecord == null) {
        break missingId;
      }

      id = R.id.relativeLayoutVideo;
      RelativeLayout relativeLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideo == null) {
        break missingId;
      }

      id = R.id.relativeLayoutVideoInfo;
      RelativeLayout relativeLayoutVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideoInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Space is androidx.legacy.widget.Space, not android.widget.Space, so the layout must use
      // the androidx class under spacerStatusBar.
      id = R.id.spacerStatusBar;
      Space spacerStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spacerStatusBar == null) {
        break missingId;
      }

      // Both SurfaceView lookups expect android.view.SurfaceView, the only platform widget class
      // besides View that bind looks up here.
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.surfaceViewBack;
      SurfaceView surfaceViewBack = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewBack == null) {
        break missingId;
      }

      // TextView is carbon.widget.TextView, so each of the text IDs from here through textViewTalk
      // must hold that class.
      id = R.id.textViewBackInfo;
      TextView textViewBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackInfo == null) {
        break missingId;
      }

      id = R.id.textViewBackplay;
      TextView textViewBackplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackplay == null) {
        break missingId;
      }

      id = R.id.textViewDefence;
      TextView textViewDefence = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefence == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewLinkTip;
      TextView textViewLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTip == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPTZ;
      TextView textViewPTZ = ViewBindings.findChildViewById(rootView, id);
      if (textViewPTZ == null) {
        break missingId;
      }

      id = R.id.textViewQuality;
      TextView textViewQuality = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuality == null) {
        break missingId;
      }

      id = R.id.textViewRecordTime;
      TextView textViewRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordTime == null) {
        break missingId;
      }

      id = R.id.textViewTalk;
      TextView textViewTalk = ViewBindings.findChildViewById(rootView, id);
      if (textViewTalk == null) {
        break missingId;
      }

      // Typed View, so this step can fail only when the ID is absent, never because of the view's
      // class.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewCapture;
      RelativeLayout viewCapture = ViewBindings.findChildViewById(rootView, id);
      if (viewCapture == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every required ID was found under the root.
      id = R.id.viewScrollViewBg;
      View viewScrollViewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollViewBg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as constraintLayout, so those two fields
      // share one object. The argument order must match the constructor's parameter list. Many
      // neighbouring parameters share a type, so a swap would still compile but store views in the
      // wrong fields.
      return new FragmentCameraViewBinding((MotionLayout) rootView, appBarLayout, constraintLayout,
          constraintLayoutBackplay, constraintLayoutDefence, constraintLayoutPTZ,
          constraintLayoutTalk, enDownloadView, fragmentDefence, fragmentPtz, fragmentRecord,
          fragmentTalk, frameLayout, gridLayout, imageViewBackplay, imageViewBackplay2,
          imageViewCastScreen, imageViewDefence, imageViewDefence2, imageViewExit, imageViewFull,
          imageViewPTZ, imageViewPTZ2, imageViewPauseCapture, imageViewPlay, imageViewPlayCenter,
          imageViewRecord, imageViewRecordCloudInfo, imageViewRecordLocalInfo, imageViewScreenshot,
          imageViewSetting, imageViewTalk, imageViewTalk2, imageViewVolume, linearLayoutAppBar,
          linearLayoutOption, linearLayoutOption2, linearLayoutRecordState, linearlayoutStatusBar,
          processBarBackplay, processBarDefence, processBarPTZ, processBarRecord, processBarTalk,
          relativeLayoutBg, relativeLayoutRecord, relativeLayoutVideo, relativeLayoutVideoInfo,
          scrollView, spacerStatusBar, surfaceView, surfaceViewBack, textViewBackInfo,
          textViewBackplay, textViewDefence, textViewError, textViewLinkTip, textViewName,
          textViewPTZ, textViewQuality, textViewRecordTime, textViewTalk, viewBg, viewCapture,
          viewScrollViewBg);
    }
    // Reached only through a break, with id set to the ID that was not found. getResourceName
    // turns the integer into its full name, in the package:type/entry form. For example, a missing
    // surfaceView is reported by a name ending in id/surfaceView rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException, so callers see the same exception class as for any unexpected
    // null. Nothing here catches it, and the views already found are discarded with the local
    // variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
