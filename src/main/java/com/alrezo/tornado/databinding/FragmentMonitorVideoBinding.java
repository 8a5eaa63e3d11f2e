package com.alrezo.tornado.databinding;

import am.widget.smoothinputlayout.SmoothInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.DivergeView2;
import com.alrezo.tornado.view.WaterRippleView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.jyn.marqueetextview.MarqueeView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import pl.droidsonroids.gif.GifImageView;

/**
 * View binding of layout fragment_monitor_video.
 */
public final class FragmentMonitorVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final MotionLayout constraintLayout;

  @NonNull
  public final MotionLayout constraintLayoutMoreInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutFloor;

  @NonNull
  public final DivergeView2 divergeView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final EditText editTextResult;

  @NonNull
  public final ImageView floatActionButtonDelete;

  @NonNull
  public final Flow flow;

  @NonNull
  public final RelativeLayout frameLayoutThing;

  @NonNull
  public final FrameLayout frameLayoutTwoFloor;

  @NonNull
  public final ImageView imageViewAllList;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewArrow2;

  @NonNull
  public final ImageView imageViewBgStatic;

  @NonNull
  public final ImageView imageViewCastDiscover;

  @NonNull
  public final ImageView imageViewCastMonitor;

  @NonNull
  public final ImageView imageViewCloesHint;

  @NonNull
  public final ImageView imageViewClosePane;

  @NonNull
  public final ImageView imageViewCommodityImage;

  @NonNull
  public final ImageView imageViewEmoji;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final ImageView imageViewFollow;

  @NonNull
  public final ImageView imageViewFullScreen;

  @NonNull
  public final ImageView imageViewHandle0;

  @NonNull
  public final ImageView imageViewHandle1;

  @NonNull
  public final ImageView imageViewHandle2;

  @NonNull
  public final ImageView imageViewInputMore;

  @NonNull
  public final ImageView imageViewInputSend;

  @NonNull
  public final ImageView imageViewInviteFriend;

  @NonNull
  public final ImageView imageViewLike;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewLockBg;

  @NonNull
  public final ImageView imageViewLockEar;

  @NonNull
  public final ImageView imageViewLockMain;

  @NonNull
  public final ImageView imageViewLockStop;

  @NonNull
  public final ImageView imageViewMic;

  @NonNull
  public final ImageView imageViewMicBg0;

  @NonNull
  public final ImageView imageViewMicBg1;

  @NonNull
  public final ImageView imageViewMicOptionCancel;

  @NonNull
  public final ImageView imageViewMicOptionCancelBg;

  @NonNull
  public final ImageView imageViewMicOptionSendSound;

  @NonNull
  public final ImageView imageViewMicOptionSendSoundBg;

  @NonNull
  public final ImageView imageViewMicOptionToText;

  @NonNull
  public final ImageView imageViewMicOptionToTextBg;

  @NonNull
  public final ImageView imageViewMicrophone;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ImageView imageViewMoreCamera;

  @NonNull
  public final ImageView imageViewMorePhoto;

  @NonNull
  public final ImageView imageViewMute;

  @NonNull
  public final ImageView imageViewNjfLogo;

  @NonNull
  public final ImageView imageViewOpenGoods;

  @NonNull
  public final ImageView imageViewRoomNameArrow;

  @NonNull
  public final ImageView imageViewSecondFloor;

  @NonNull
  public final ImageView imageViewSmallVideo;

  @NonNull
  public final GifImageView imageViewThings;

  @NonNull
  public final ImageView imageViewUmber;

  @NonNull
  public final ImageView imageViewUmber2;

  @NonNull
  public final ImageView imageViewUserImage;

  @NonNull
  public final ImageView imageViewVoiceLine0;

  @NonNull
  public final ImageView imageViewVoiceLine1;

  @NonNull
  public final ImageView imageViewVoiceLine2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayoutAddItem;

  @NonNull
  public final LinearLayout linearLayoutBottomInput;

  @NonNull
  public final LinearLayout linearLayoutChatBottom;

  @NonNull
  public final LinearLayout linearLayoutFansAndView;

  @NonNull
  public final LinearLayout linearLayoutIn1;

  @NonNull
  public final LinearLayout linearLayoutIn2;

  @NonNull
  public final LinearLayout linearLayoutInToolbar;

  @NonNull
  public final LinearLayout linearLayoutIndicator;

  @NonNull
  public final LinearLayout linearLayoutInviteLive;

  @NonNull
  public final LinearLayout linearLayoutMicOptionCancel;

  @NonNull
  public final LinearLayout linearLayoutMicOptionSendSound;

  @NonNull
  public final LinearLayout linearLayoutMicOptionToText;

  @NonNull
  public final LinearLayout linearLayoutRoomName;

  @NonNull
  public final LinearLayout linearLayoutShopNameContainer;

  @NonNull
  public final LinearLayout linearLayoutToTextResultTip;

  @NonNull
  public final LinearLayout linearLayoutToolbar;

  @NonNull
  public final LinearLayout linearLayoutUserInfo;

  @NonNull
  public final LinearLayout linearLayoutVideoOption;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Placeholder placeholderCenterTopChat;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final ProgressBar processBarInit;

  @NonNull
  public final RecyclerView recyclerViewAssociatedStores;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final SwipeRecyclerView recyclerViewEmoji;

  @NonNull
  public final RelativeLayout relativeLayoutAiragContainer;

  @NonNull
  public final RelativeLayout relativeLayoutBottomOption;

  @NonNull
  public final RelativeLayout relativeLayoutCast;

  @NonNull
  public final RelativeLayout relativeLayoutChat;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final RelativeLayout relativeLayoutEmoji;

  @NonNull
  public final RelativeLayout relativeLayoutFollow;

  @NonNull
  public final RelativeLayout relativeLayoutInContainer;

  @NonNull
  public final RelativeLayout relativeLayoutLike;

  @NonNull
  public final RelativeLayout relativeLayoutLiveStart;

  @NonNull
  public final RelativeLayout relativeLayoutMicContainer;

  @NonNull
  public final RelativeLayout relativeLayoutMicOptionCancel;

  @NonNull
  public final RelativeLayout relativeLayoutMicOptionLock;

  @NonNull
  public final RelativeLayout relativeLayoutMicOptionSend;

  @NonNull
  public final RelativeLayout relativeLayoutMicOptionToText;

  @NonNull
  public final RelativeLayout relativeLayoutMicResult;

  @NonNull
  public final RelativeLayout relativeLayoutMock;

  @NonNull
  public final RelativeLayout relativeLayoutMore;

  @NonNull
  public final RelativeLayout relativeLayoutOpenGoods;

  @NonNull
  public final RelativeLayout relativeLayoutPane;

  @NonNull
  public final RelativeLayout relativeLayoutPaneEmoji;

  @NonNull
  public final RelativeLayout relativeLayoutPaneMore;

  @NonNull
  public final RelativeLayout relativeLayoutResult;

  @NonNull
  public final RelativeLayout relativeLayoutShare;

  @NonNull
  public final RelativeLayout relativeLayoutThingBg;

  @NonNull
  public final RelativeLayout relativeLayoutUmber;

  @NonNull
  public final LinearLayout relativeLayoutVideo;

  @NonNull
  public final LinearLayout relativeLayoutVideoContainer;

  @NonNull
  public final RelativeLayout relativeLayoutViewPager;

  @NonNull
  public final RelativeLayout relativeLayoutVoiceLine;

  @NonNull
  public final RelativeLayout relativeLayoutVoiceLine2;

  @NonNull
  public final MarqueeView scrollTextView;

  @NonNull
  public final SmoothInputLayout smoothInputLayout;

  @NonNull
  public final Space spaceToolbarBottom;

  @NonNull
  public final Space spacerIn1;

  @NonNull
  public final View spacerKeyboardHeight;

  @NonNull
  public final Space spacerLocation;

  @NonNull
  public final Space spacerStatusBar;

  @NonNull
  public final Space spacerStatusBarLeft;

  @NonNull
  public final Space spacerStatusBarRight;

  @NonNull
  public final View spacerThingBg;

  @NonNull
  public final TextView textViewFansNumber;

  @NonNull
  public final TextView textViewFollow;

  @NonNull
  public final TextView textViewHandle;

  @NonNull
  public final TextView textViewInviteStartLive;

  @NonNull
  public final Chronometer textViewMicTime;

  @NonNull
  public final TextView textViewMockTip;

  @NonNull
  public final TextView textViewMonitorName;

  @NonNull
  public final TextView textViewMoreMessage;

  @NonNull
  public final TextView textViewOpenGoodsNumber;

  @NonNull
  public final TextView textViewReLoad;

  @NonNull
  public final TextView textViewRoomId;

  @NonNull
  public final TextView textViewRoomName;

  @NonNull
  public final TextView textViewSomeoneEnter;

  @NonNull
  public final TextView textViewTipStop;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewViewNumber;

  @NonNull
  public final View viewCartTarget;

  @NonNull
  public final View viewIn12;

  @NonNull
  public final View viewMicBg;

  @NonNull
  public final ViewPager2 viewPagerVideo;

  @NonNull
  public final View viewScrollTextViewMask;

  @NonNull
  public final View viewThingBg;

  @NonNull
  public final View viewTopGradient;

  @NonNull
  public final View viewTopGradient2;

  @NonNull
  public final View viewTopGradient3;

  @NonNull
  public final WaterRippleView waterRippleView;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final SwipeRecyclerView recyclerViewGoods;

  @NonNull
  public final android.widget.TextView textViewEnterCartNumber;

  @NonNull
  public final android.widget.ImageView imageViewHeadIconFollowStatus;

  @NonNull
  public final android.widget.ImageView imageViewOneHalfFloor;

  @NonNull
  public final android.widget.TextView textViewRoomName2;

  @NonNull
  public final RelativeLayout relativeLayoutHandle;

  @NonNull
  public final android.widget.TextView textViewViewNumber2;

  @NonNull
  public final android.widget.TextView textViewRoomInfo;

  @NonNull
  public final android.widget.TextView textViewFarmAddress;

  @NonNull
  public final android.widget.ImageView imageViewShopIcon;

  @NonNull
  public final android.widget.TextView textViewShopNameGoods;

  @NonNull
  public final android.widget.TextView textViewAddress;

  @NonNull
  public final android.widget.ImageView imageViewShopType;

  @NonNull
  public final android.widget.LinearLayout linearLayoutStarGrade;

  @NonNull
  public final android.widget.ImageView imageViewHandle;

  @NonNull
  public final android.widget.TextView textViewHalfFloorTip;

  @NonNull
  public final android.widget.LinearLayout linearLayoutAddress;

  @NonNull
  public final android.widget.TextView textViewEnter;

  @NonNull
  public final FrameLayout frameLayoutMore;

  @NonNull
  public final FrameLayout frameLayoutEmoji;

  @NonNull
  public final View bottomView;

  @NonNull
  public final android.widget.ImageView imageViewEnterCart;

  @NonNull
  public final ProgressBar processBarFollow;

  @NonNull
  public final android.widget.RelativeLayout relativeLayoutBottomClose;

  @NonNull
  public final android.widget.LinearLayout linearLayoutToolbarHint;

  @NonNull
  public final android.widget.ImageView imageViewRotation;

  @NonNull
  public final View viewRoomNameSpliter;

  @NonNull
  public final android.widget.ImageView imageViewInvite;

  @NonNull
  public final ConstraintLayout constraintLayoutDetailInfo;

  @NonNull
  public final android.widget.TextView textViewAddressLabel;

  @NonNull
  public final android.widget.ImageView imageViewShare;

  @NonNull
  public final android.widget.ImageView imageViewDown;

  @NonNull
  public final Button buttonCloseGoods;

  @NonNull
  public final android.widget.ImageView imageViewBuy;

  @NonNull
  public final android.widget.TextView textViewFansNumber2;

  @NonNull
  public final android.widget.TextView mTextViewDebug;

  @NonNull
  public final android.widget.TextView textViewHint;

  @NonNull
  public final FrameLayout frameLayoutNotice;

  @NonNull
  public final android.widget.LinearLayout linearLayoutAddressNav;

  @NonNull
  public final android.widget.ImageView imageViewClose;

  private FragmentMonitorVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull RealtimeBlurView blurView, @NonNull MotionLayout constraintLayout, @NonNull MotionLayout constraintLayoutMoreInfo, @NonNull CoordinatorLayout coordinatorLayoutFloor, @NonNull DivergeView2 divergeView, @NonNull AppCompatEditText editText, @NonNull EditText editTextResult, @NonNull ImageView floatActionButtonDelete, @NonNull Flow flow, @NonNull RelativeLayout frameLayoutThing, @NonNull FrameLayout frameLayoutTwoFloor, @NonNull ImageView imageViewAllList, @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewArrow2, @NonNull ImageView imageViewBgStatic, @NonNull ImageView imageViewCastDiscover, @NonNull ImageView imageViewCastMonitor, @NonNull ImageView imageViewCloesHint, @NonNull ImageView imageViewClosePane, @NonNull ImageView imageViewCommodityImage, @NonNull ImageView imageViewEmoji, @NonNull ImageView imageViewExit, @NonNull ImageView imageViewFollow, @NonNull ImageView imageViewFullScreen, @NonNull ImageView imageViewHandle0, @NonNull ImageView imageViewHandle1, @NonNull ImageView imageViewHandle2, @NonNull ImageView imageViewInputMore, @NonNull ImageView imageViewInputSend, @NonNull ImageView imageViewInviteFriend, @NonNull ImageView imageViewLike, @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewLockBg, @NonNull ImageView imageViewLockEar, @NonNull ImageView imageViewLockMain, @NonNull ImageView imageViewLockStop, @NonNull ImageView imageViewMic, @NonNull ImageView imageViewMicBg0, @NonNull ImageView imageViewMicBg1, @NonNull ImageView imageViewMicOptionCancel, @NonNull ImageView imageViewMicOptionCancelBg, @NonNull ImageView imageViewMicOptionSendSound, @NonNull ImageView imageViewMicOptionSendSoundBg, @NonNull ImageView imageViewMicOptionToText, @NonNull ImageView imageViewMicOptionToTextBg, @NonNull ImageView imageViewMicrophone, @NonNull ImageView imageViewMore, @NonNull ImageView imageViewMoreCamera, @NonNull ImageView imageViewMorePhoto, @NonNull ImageView imageViewMute, @NonNull ImageView imageViewNjfLogo, @NonNull ImageView imageViewOpenGoods, @NonNull ImageView imageViewRoomNameArrow, @NonNull ImageView imageViewSecondFloor, @NonNull ImageView imageViewSmallVideo, @NonNull GifImageView imageViewThings, @NonNull ImageView imageViewUmber, @NonNull ImageView imageViewUmber2, @NonNull ImageView imageViewUserImage, @NonNull ImageView imageViewVoiceLine0, @NonNull ImageView imageViewVoiceLine1, @NonNull ImageView imageViewVoiceLine2, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayoutAddItem, @NonNull LinearLayout linearLayoutBottomInput, @NonNull LinearLayout linearLayoutChatBottom, @NonNull LinearLayout linearLayoutFansAndView, @NonNull LinearLayout linearLayoutIn1, @NonNull LinearLayout linearLayoutIn2, @NonNull LinearLayout linearLayoutInToolbar, @NonNull LinearLayout linearLayoutIndicator, @NonNull LinearLayout linearLayoutInviteLive, @NonNull LinearLayout linearLayoutMicOptionCancel, @NonNull LinearLayout linearLayoutMicOptionSendSound, @NonNull LinearLayout linearLayoutMicOptionToText, @NonNull LinearLayout linearLayoutRoomName, @NonNull LinearLayout linearLayoutShopNameContainer, @NonNull LinearLayout linearLayoutToTextResultTip, @NonNull LinearLayout linearLayoutToolbar, @NonNull LinearLayout linearLayoutUserInfo, @NonNull LinearLayout linearLayoutVideoOption, @NonNull MagicIndicator magicIndicator, @NonNull Placeholder placeholderCenterTopChat, @NonNull ProgressBar processBar, @NonNull ProgressBar processBarInit, @NonNull RecyclerView recyclerViewAssociatedStores, @NonNull RecyclerView recyclerViewChat, @NonNull SwipeRecyclerView recyclerViewEmoji, @NonNull RelativeLayout relativeLayoutAiragContainer, @NonNull RelativeLayout relativeLayoutBottomOption, @NonNull RelativeLayout relativeLayoutCast, @NonNull RelativeLayout relativeLayoutChat, @NonNull RelativeLayout relativeLayoutContainer, @NonNull RelativeLayout relativeLayoutEmoji, @NonNull RelativeLayout relativeLayoutFollow, @NonNull RelativeLayout relativeLayoutInContainer, @NonNull RelativeLayout relativeLayoutLike, @NonNull RelativeLayout relativeLayoutLiveStart, @NonNull RelativeLayout relativeLayoutMicContainer, @NonNull RelativeLayout relativeLayoutMicOptionCancel, @NonNull RelativeLayout relativeLayoutMicOptionLock, @NonNull RelativeLayout relativeLayoutMicOptionSend, @NonNull RelativeLayout relativeLayoutMicOptionToText, @NonNull RelativeLayout relativeLayoutMicResult, @NonNull RelativeLayout relativeLayoutMock, @NonNull RelativeLayout relativeLayoutMore, @NonNull RelativeLayout relativeLayoutOpenGoods, @NonNull RelativeLayout relativeLayoutPane, @NonNull RelativeLayout relativeLayoutPaneEmoji, @NonNull RelativeLayout relativeLayoutPaneMore, @NonNull RelativeLayout relativeLayoutResult, @NonNull RelativeLayout relativeLayoutShare, @NonNull RelativeLayout relativeLayoutThingBg, @NonNull RelativeLayout relativeLayoutUmber, @NonNull LinearLayout relativeLayoutVideo, @NonNull LinearLayout relativeLayoutVideoContainer, @NonNull RelativeLayout relativeLayoutViewPager, @NonNull RelativeLayout relativeLayoutVoiceLine, @NonNull RelativeLayout relativeLayoutVoiceLine2, @NonNull MarqueeView scrollTextView, @NonNull SmoothInputLayout smoothInputLayout, @NonNull Space spaceToolbarBottom, @NonNull Space spacerIn1, @NonNull View spacerKeyboardHeight, @NonNull Space spacerLocation, @NonNull Space spacerStatusBar, @NonNull Space spacerStatusBarLeft, @NonNull Space spacerStatusBarRight, @NonNull View spacerThingBg, @NonNull TextView textViewFansNumber, @NonNull TextView textViewFollow, @NonNull TextView textViewHandle, @NonNull TextView textViewInviteStartLive, @NonNull Chronometer textViewMicTime, @NonNull TextView textViewMockTip, @NonNull TextView textViewMonitorName, @NonNull TextView textViewMoreMessage, @NonNull TextView textViewOpenGoodsNumber, @NonNull TextView textViewReLoad, @NonNull TextView textViewRoomId, @NonNull TextView textViewRoomName, @NonNull TextView textViewSomeoneEnter, @NonNull TextView textViewTipStop, @NonNull TextView textViewUserName, @NonNull TextView textViewViewNumber, @NonNull View viewCartTarget, @NonNull View viewIn12, @NonNull View viewMicBg, @NonNull ViewPager2 viewPagerVideo, @NonNull View viewScrollTextViewMask, @NonNull View viewThingBg, @NonNull View viewTopGradient, @NonNull View viewTopGradient2, @NonNull View viewTopGradient3, @NonNull WaterRippleView waterRippleView, @NonNull RecyclerView recyclerViewVideo, @NonNull SwipeRecyclerView recyclerViewGoods, @NonNull android.widget.TextView textViewEnterCartNumber, @NonNull android.widget.ImageView imageViewHeadIconFollowStatus, @NonNull android.widget.ImageView imageViewOneHalfFloor, @NonNull android.widget.TextView textViewRoomName2, @NonNull RelativeLayout relativeLayoutHandle, @NonNull android.widget.TextView textViewViewNumber2, @NonNull android.widget.TextView textViewRoomInfo, @NonNull android.widget.TextView textViewFarmAddress, @NonNull android.widget.ImageView imageViewShopIcon, @NonNull android.widget.TextView textViewShopNameGoods, @NonNull android.widget.TextView textViewAddress, @NonNull android.widget.ImageView imageViewShopType, @NonNull android.widget.LinearLayout linearLayoutStarGrade, @NonNull android.widget.ImageView imageViewHandle, @NonNull android.widget.TextView textViewHalfFloorTip, @NonNull android.widget.LinearLayout linearLayoutAddress, @NonNull android.widget.TextView textViewEnter, @NonNull FrameLayout frameLayoutMore, @NonNull FrameLayout frameLayoutEmoji, @NonNull View bottomView, @NonNull android.widget.ImageView imageViewEnterCart, @NonNull ProgressBar processBarFollow, @NonNull android.widget.RelativeLayout relativeLayoutBottomClose, @NonNull android.widget.LinearLayout linearLayoutToolbarHint, @NonNull android.widget.ImageView imageViewRotation, @NonNull View viewRoomNameSpliter, @NonNull android.widget.ImageView imageViewInvite, @NonNull ConstraintLayout constraintLayoutDetailInfo, @NonNull android.widget.TextView textViewAddressLabel, @NonNull android.widget.ImageView imageViewShare, @NonNull android.widget.ImageView imageViewDown, @NonNull Button buttonCloseGoods, @NonNull android.widget.ImageView imageViewBuy, @NonNull android.widget.TextView textViewFansNumber2, @NonNull android.widget.TextView mTextViewDebug, @NonNull android.widget.TextView textViewHint, @NonNull FrameLayout frameLayoutNotice, @NonNull android.widget.LinearLayout linearLayoutAddressNav, @NonNull android.widget.ImageView imageViewClose) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutMoreInfo = constraintLayoutMoreInfo;
    this.coordinatorLayoutFloor = coordinatorLayoutFloor;
    this.divergeView = divergeView;
    this.editText = editText;
    this.editTextResult = editTextResult;
    this.floatActionButtonDelete = floatActionButtonDelete;
    this.flow = flow;
    this.frameLayoutThing = frameLayoutThing;
    this.frameLayoutTwoFloor = frameLayoutTwoFloor;
    this.imageViewAllList = imageViewAllList;
    this.imageViewArrow = imageViewArrow;
    this.imageViewArrow2 = imageViewArrow2;
    this.imageViewBgStatic = imageViewBgStatic;
    this.imageViewCastDiscover = imageViewCastDiscover;
    this.imageViewCastMonitor = imageViewCastMonitor;
    this.imageViewCloesHint = imageViewCloesHint;
    this.imageViewClosePane = imageViewClosePane;
    this.imageViewCommodityImage = imageViewCommodityImage;
    this.imageViewEmoji = imageViewEmoji;
    this.imageViewExit = imageViewExit;
    this.imageViewFollow = imageViewFollow;
    this.imageViewFullScreen = imageViewFullScreen;
    this.imageViewHandle0 = imageViewHandle0;
    this.imageViewHandle1 = imageViewHandle1;
    this.imageViewHandle2 = imageViewHandle2;
    this.imageViewInputMore = imageViewInputMore;
    this.imageViewInputSend = imageViewInputSend;
    this.imageViewInviteFriend = imageViewInviteFriend;
    this.imageViewLike = imageViewLike;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewLockBg = imageViewLockBg;
    this.imageViewLockEar = imageViewLockEar;
    this.imageViewLockMain = imageViewLockMain;
    this.imageViewLockStop = imageViewLockStop;
    this.imageViewMic = imageViewMic;
    this.imageViewMicBg0 = imageViewMicBg0;
    this.imageViewMicBg1 = imageViewMicBg1;
    this.imageViewMicOptionCancel = imageViewMicOptionCancel;
    this.imageViewMicOptionCancelBg = imageViewMicOptionCancelBg;
    this.imageViewMicOptionSendSound = imageViewMicOptionSendSound;
    this.imageViewMicOptionSendSoundBg = imageViewMicOptionSendSoundBg;
    this.imageViewMicOptionToText = imageViewMicOptionToText;
    this.imageViewMicOptionToTextBg = imageViewMicOptionToTextBg;
    this.imageViewMicrophone = imageViewMicrophone;
    this.imageViewMore = imageViewMore;
    this.imageViewMoreCamera = imageViewMoreCamera;
    this.imageViewMorePhoto = imageViewMorePhoto;
    this.imageViewMute = imageViewMute;
    this.imageViewNjfLogo = imageViewNjfLogo;
    this.imageViewOpenGoods = imageViewOpenGoods;
    this.imageViewRoomNameArrow = imageViewRoomNameArrow;
    this.imageViewSecondFloor = imageViewSecondFloor;
    this.imageViewSmallVideo = imageViewSmallVideo;
    this.imageViewThings = imageViewThings;
    this.imageViewUmber = imageViewUmber;
    this.imageViewUmber2 = imageViewUmber2;
    this.imageViewUserImage = imageViewUserImage;
    this.imageViewVoiceLine0 = imageViewVoiceLine0;
    this.imageViewVoiceLine1 = imageViewVoiceLine1;
    this.imageViewVoiceLine2 = imageViewVoiceLine2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayoutAddItem = linearLayoutAddItem;
    this.linearLayoutBottomInput = linearLayoutBottomInput;
    this.linearLayoutChatBottom = linearLayoutChatBottom;
    this.linearLayoutFansAndView = linearLayoutFansAndView;
    this.linearLayoutIn1 = linearLayoutIn1;
    this.linearLayoutIn2 = linearLayoutIn2;
    this.linearLayoutInToolbar = linearLayoutInToolbar;
    this.linearLayoutIndicator = linearLayoutIndicator;
    this.linearLayoutInviteLive = linearLayoutInviteLive;
    this.linearLayoutMicOptionCancel = linearLayoutMicOptionCancel;
    this.linearLayoutMicOptionSendSound = linearLayoutMicOptionSendSound;
    this.linearLayoutMicOptionToText = linearLayoutMicOptionToText;
    this.linearLayoutRoomName = linearLayoutRoomName;
    this.linearLayoutShopNameContainer = linearLayoutShopNameContainer;
    this.linearLayoutToTextResultTip = linearLayoutToTextResultTip;
    this.linearLayoutToolbar = linearLayoutToolbar;
    this.linearLayoutUserInfo = linearLayoutUserInfo;
    this.linearLayoutVideoOption = linearLayoutVideoOption;
    this.magicIndicator = magicIndicator;
    this.placeholderCenterTopChat = placeholderCenterTopChat;
    this.processBar = processBar;
    this.processBarInit = processBarInit;
    this.recyclerViewAssociatedStores = recyclerViewAssociatedStores;
    this.recyclerViewChat = recyclerViewChat;
    this.recyclerViewEmoji = recyclerViewEmoji;
    this.relativeLayoutAiragContainer = relativeLayoutAiragContainer;
    this.relativeLayoutBottomOption = relativeLayoutBottomOption;
    this.relativeLayoutCast = relativeLayoutCast;
    this.relativeLayoutChat = relativeLayoutChat;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.relativeLayoutEmoji = relativeLayoutEmoji;
    this.relativeLayoutFollow = relativeLayoutFollow;
    this.relativeLayoutInContainer = relativeLayoutInContainer;
    this.relativeLayoutLike = relativeLayoutLike;
    this.relativeLayoutLiveStart = relativeLayoutLiveStart;
    this.relativeLayoutMicContainer = relativeLayoutMicContainer;
    this.relativeLayoutMicOptionCancel = relativeLayoutMicOptionCancel;
    this.relativeLayoutMicOptionLock = relativeLayoutMicOptionLock;
    this.relativeLayoutMicOptionSend = relativeLayoutMicOptionSend;
    this.relativeLayoutMicOptionToText = relativeLayoutMicOptionToText;
    this.relativeLayoutMicResult = relativeLayoutMicResult;
    this.relativeLayoutMock = relativeLayoutMock;
    this.relativeLayoutMore = relativeLayoutMore;
    this.relativeLayoutOpenGoods = relativeLayoutOpenGoods;
    this.relativeLayoutPane = relativeLayoutPane;
    this.relativeLayoutPaneEmoji = relativeLayoutPaneEmoji;
    this.relativeLayoutPaneMore = relativeLayoutPaneMore;
    this.relativeLayoutResult = relativeLayoutResult;
    this.relativeLayoutShare = relativeLayoutShare;
    this.relativeLayoutThingBg = relativeLayoutThingBg;
    this.relativeLayoutUmber = relativeLayoutUmber;
    this.relativeLayoutVideo = relativeLayoutVideo;
    this.relativeLayoutVideoContainer = relativeLayoutVideoContainer;
    this.relativeLayoutViewPager = relativeLayoutViewPager;
    this.relativeLayoutVoiceLine = relativeLayoutVoiceLine;
    this.relativeLayoutVoiceLine2 = relativeLayoutVoiceLine2;
    this.scrollTextView = scrollTextView;
    this.smoothInputLayout = smoothInputLayout;
    this.spaceToolbarBottom = spaceToolbarBottom;
    this.spacerIn1 = spacerIn1;
    this.spacerKeyboardHeight = spacerKeyboardHeight;
    this.spacerLocation = spacerLocation;
    this.spacerStatusBar = spacerStatusBar;
    this.spacerStatusBarLeft = spacerStatusBarLeft;
    this.spacerStatusBarRight = spacerStatusBarRight;
    this.spacerThingBg = spacerThingBg;
    this.textViewFansNumber = textViewFansNumber;
    this.textViewFollow = textViewFollow;
    this.textViewHandle = textViewHandle;
    this.textViewInviteStartLive = textViewInviteStartLive;
    this.textViewMicTime = textViewMicTime;
    this.textViewMockTip = textViewMockTip;
    this.textViewMonitorName = textViewMonitorName;
    this.textViewMoreMessage = textViewMoreMessage;
    this.textViewOpenGoodsNumber = textViewOpenGoodsNumber;
    this.textViewReLoad = textViewReLoad;
    this.textViewRoomId = textViewRoomId;
    this.textViewRoomName = textViewRoomName;
    this.textViewSomeoneEnter = textViewSomeoneEnter;
    this.textViewTipStop = textViewTipStop;
    this.textViewUserName = textViewUserName;
    this.textViewViewNumber = textViewViewNumber;
    this.viewCartTarget = viewCartTarget;
    this.viewIn12 = viewIn12;
    this.viewMicBg = viewMicBg;
    this.viewPagerVideo = viewPagerVideo;
    this.viewScrollTextViewMask = viewScrollTextViewMask;
    this.viewThingBg = viewThingBg;
    this.viewTopGradient = viewTopGradient;
    this.viewTopGradient2 = viewTopGradient2;
    this.viewTopGradient3 = viewTopGradient3;
    this.waterRippleView = waterRippleView;
    this.recyclerViewVideo = recyclerViewVideo;
    this.recyclerViewGoods = recyclerViewGoods;
    this.textViewEnterCartNumber = textViewEnterCartNumber;
    this.imageViewHeadIconFollowStatus = imageViewHeadIconFollowStatus;
    this.imageViewOneHalfFloor = imageViewOneHalfFloor;
    this.textViewRoomName2 = textViewRoomName2;
    this.relativeLayoutHandle = relativeLayoutHandle;
    this.textViewViewNumber2 = textViewViewNumber2;
    this.textViewRoomInfo = textViewRoomInfo;
    this.textViewFarmAddress = textViewFarmAddress;
    this.imageViewShopIcon = imageViewShopIcon;
    this.textViewShopNameGoods = textViewShopNameGoods;
    this.textViewAddress = textViewAddress;
    this.imageViewShopType = imageViewShopType;
    this.linearLayoutStarGrade = linearLayoutStarGrade;
    this.imageViewHandle = imageViewHandle;
    this.textViewHalfFloorTip = textViewHalfFloorTip;
    this.linearLayoutAddress = linearLayoutAddress;
    this.textViewEnter = textViewEnter;
    this.frameLayoutMore = frameLayoutMore;
    this.frameLayoutEmoji = frameLayoutEmoji;
    this.bottomView = bottomView;
    this.imageViewEnterCart = imageViewEnterCart;
    this.processBarFollow = processBarFollow;
    this.relativeLayoutBottomClose = relativeLayoutBottomClose;
    this.linearLayoutToolbarHint = linearLayoutToolbarHint;
    this.imageViewRotation = imageViewRotation;
    this.viewRoomNameSpliter = viewRoomNameSpliter;
    this.imageViewInvite = imageViewInvite;
    this.constraintLayoutDetailInfo = constraintLayoutDetailInfo;
    this.textViewAddressLabel = textViewAddressLabel;
    this.imageViewShare = imageViewShare;
    this.imageViewDown = imageViewDown;
    this.buttonCloseGoods = buttonCloseGoods;
    this.imageViewBuy = imageViewBuy;
    this.textViewFansNumber2 = textViewFansNumber2;
    this.mTextViewDebug = mTextViewDebug;
    this.textViewHint = textViewHint;
    this.frameLayoutNotice = frameLayoutNotice;
    this.linearLayoutAddressNav = linearLayoutAddressNav;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      MotionLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMoreInfo;
      MotionLayout constraintLayoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMoreInfo == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayoutFloor = (CoordinatorLayout) rootView;

      id = R.id.diverge_view;
      DivergeView2 divergeView = ViewBindings.findChildViewById(rootView, id);
      if (divergeView == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_result;
      EditText editTextResult = ViewBindings.findChildViewById(rootView, id);
      if (editTextResult == null) {
        break missingId;
      }

      id = R.id.float_action_button_delete;
      ImageView floatActionButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (floatActionButtonDelete == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.frame_layout_thing;
      RelativeLayout frameLayoutThing = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutThing == null) {
        break missingId;
      }

      id = R.id.frameLayoutTwoFloor;
      FrameLayout frameLayoutTwoFloor = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutTwoFloor == null) {
        break missingId;
      }

      id = R.id.image_view_all_list;
      ImageView imageViewAllList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAllList == null) {
        break missingId;
      }

      id = R.id.image_view_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.image_view_arrow2;
      ImageView imageViewArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow2 == null) {
        break missingId;
      }

      id = R.id.image_view_bg_static;
      ImageView imageViewBgStatic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgStatic == null) {
        break missingId;
      }

      id = R.id.image_view_cast_discover;
      ImageView imageViewCastDiscover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCastDiscover == null) {
        break missingId;
      }

      id = R.id.image_view_cast_monitor;
      ImageView imageViewCastMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCastMonitor == null) {
        break missingId;
      }

      id = R.id.image_view_cloes_hint;
      ImageView imageViewCloesHint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloesHint == null) {
        break missingId;
      }

      id = R.id.imageViewClosePane;
      ImageView imageViewClosePane = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClosePane == null) {
        break missingId;
      }

      id = R.id.image_view_commodity_image;
      ImageView imageViewCommodityImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCommodityImage == null) {
        break missingId;
      }

      id = R.id.image_view_emoji;
      ImageView imageViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.image_view_exit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.image_view_follow;
      ImageView imageViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFollow == null) {
        break missingId;
      }

      id = R.id.image_view_full_screen;
      ImageView imageViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreen == null) {
        break missingId;
      }

      id = R.id.imageViewHandle0;
      ImageView imageViewHandle0 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle0 == null) {
        break missingId;
      }

      id = R.id.imageViewHandle1;
      ImageView imageViewHandle1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle1 == null) {
        break missingId;
      }

      id = R.id.imageViewHandle2;
      ImageView imageViewHandle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle2 == null) {
        break missingId;
      }

      id = R.id.image_view_input_more;
      ImageView imageViewInputMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInputMore == null) {
        break missingId;
      }

      id = R.id.image_view_input_send;
      ImageView imageViewInputSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInputSend == null) {
        break missingId;
      }

      id = R.id.image_view_invite_friend;
      ImageView imageViewInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInviteFriend == null) {
        break missingId;
      }

      id = R.id.image_view_like;
      ImageView imageViewLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLike == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.image_view_lock_bg;
      ImageView imageViewLockBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockBg == null) {
        break missingId;
      }

      id = R.id.image_view_lock_ear;
      ImageView imageViewLockEar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockEar == null) {
        break missingId;
      }

      id = R.id.image_view_lock_main;
      ImageView imageViewLockMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockMain == null) {
        break missingId;
      }

      id = R.id.image_view_lock_stop;
      ImageView imageViewLockStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockStop == null) {
        break missingId;
      }

      id = R.id.image_view_mic;
      ImageView imageViewMic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.image_view_mic_bg_0;
      ImageView imageViewMicBg0 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicBg0 == null) {
        break missingId;
      }

      id = R.id.image_view_mic_bg_1;
      ImageView imageViewMicBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicBg1 == null) {
        break missingId;
      }

      id = R.id.image_view_mic_option_cancel;
      ImageView imageViewMicOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicOptionCancel == null) {
        break missingId;
      }

      id = R.id.image_view_mic_option_cancel_bg;
      ImageView imageViewMicOptionCancelBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicOptionCancelBg == null) {
        break missingId;
      }

      id = R.id.image_view_mic_option_send_sound;
      ImageView imageViewMicOptionSendSound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicOptionSendSound == null) {
        break missingId;
      }

      id = R.id.image_view_mic_option_send_sound_bg;
      ImageView imageViewMicOptionSendSoundBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicOptionSendSoundBg == null) {
        break missingId;
      }

      id = R.id.image_view_mic_option_to_text;
      ImageView imageViewMicOptionToText = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicOptionToText == null) {
        break missingId;
      }

      id = R.id.image_view_mic_option_to_text_bg;
      ImageView imageViewMicOptionToTextBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicOptionToTextBg == null) {
        break missingId;
      }

      id = R.id.imageViewMicrophone;
      ImageView imageViewMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMicrophone == null) {
        break missingId;
      }

      id = R.id.imageViewMore;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.image_view_more_camera;
      ImageView imageViewMoreCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreCamera == null) {
        break missingId;
      }

      id = R.id.image_view_more_photo;
      ImageView imageViewMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMorePhoto == null) {
        break missingId;
      }

      id = R.id.image_view_mute;
      ImageView imageViewMute = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMute == null) {
        break missingId;
      }

      id = R.id.image_view_njf_logo;
      ImageView imageViewNjfLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNjfLogo == null) {
        break missingId;
      }

      id = R.id.image_view_open_goods;
      ImageView imageViewOpenGoods = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpenGoods == null) {
        break missingId;
      }

      id = R.id.image_view_room_name_arrow;
      ImageView imageViewRoomNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRoomNameArrow == null) {
        break missingId;
      }

      id = R.id.imageViewSecondFloor;
      ImageView imageViewSecondFloor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecondFloor == null) {
        break missingId;
      }

      id = R.id.image_view_small_video;
      ImageView imageViewSmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmallVideo == null) {
        break missingId;
      }

      id = R.id.image_view_things;
      GifImageView imageViewThings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThings == null) {
        break missingId;
      }

      id = R.id.image_view_umber;
      ImageView imageViewUmber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUmber == null) {
        break missingId;
      }

      id = R.id.image_view_umber_2;
      ImageView imageViewUmber2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUmber2 == null) {
        break missingId;
      }

      id = R.id.image_view_user_image;
      ImageView imageViewUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserImage == null) {
        break missingId;
      }

      id = R.id.image_view_voice_line_0;
      ImageView imageViewVoiceLine0 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoiceLine0 == null) {
        break missingId;
      }

      id = R.id.image_view_voice_line_1;
      ImageView imageViewVoiceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoiceLine1 == null) {
        break missingId;
      }

      id = R.id.image_view_voice_line_2;
      ImageView imageViewVoiceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVoiceLine2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linear_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linear_layout_6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linear_layout_add_item;
      LinearLayout linearLayoutAddItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddItem == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_input;
      LinearLayout linearLayoutBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomInput == null) {
        break missingId;
      }

      id = R.id.linear_layout_chat_bottom;
      LinearLayout linearLayoutChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutChatBottom == null) {
        break missingId;
      }

      id = R.id.linear_layout_fans_and_view;
      LinearLayout linearLayoutFansAndView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFansAndView == null) {
        break missingId;
      }

      id = R.id.linear_layout_in_1;
      LinearLayout linearLayoutIn1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIn1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_in_2;
      LinearLayout linearLayoutIn2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIn2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_in_toolbar;
      LinearLayout linearLayoutInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInToolbar == null) {
        break missingId;
      }

      id = R.id.linear_layout_indicator;
      LinearLayout linearLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.linear_layout_invite_live;
      LinearLayout linearLayoutInviteLive = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInviteLive == null) {
        break missingId;
      }

      id = R.id.linear_layout_mic_option_cancel;
      LinearLayout linearLayoutMicOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMicOptionCancel == null) {
        break missingId;
      }

      id = R.id.linear_layout_mic_option_send_sound;
      LinearLayout linearLayoutMicOptionSendSound = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMicOptionSendSound == null) {
        break missingId;
      }

      id = R.id.linear_layout_mic_option_to_text;
      LinearLayout linearLayoutMicOptionToText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMicOptionToText == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoomName;
      LinearLayout linearLayoutRoomName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoomName == null) {
        break missingId;
      }

      id = R.id.linear_layout_shop_name_container;
      LinearLayout linearLayoutShopNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShopNameContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_to_text_result_tip;
      LinearLayout linearLayoutToTextResultTip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToTextResultTip == null) {
        break missingId;
      }

      id = R.id.linear_layout_toolbar;
      LinearLayout linearLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.linear_layout_user_info;
      LinearLayout linearLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.linear_layout_video_option;
      LinearLayout linearLayoutVideoOption = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVideoOption == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.placeholder_center_top_chat;
      Placeholder placeholderCenterTopChat = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCenterTopChat == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.process_bar_init;
      ProgressBar processBarInit = ViewBindings.findChildViewById(rootView, id);
      if (processBarInit == null) {
        break missingId;
      }

      id = R.id.recyclerViewAssociatedStores;
      RecyclerView recyclerViewAssociatedStores = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssociatedStores == null) {
        break missingId;
      }

      id = R.id.recycler_view_chat;
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = R.id.recycler_view_emoji;
      SwipeRecyclerView recyclerViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmoji == null) {
        break missingId;
      }

      id = R.id.relative_layout_airag_container;
      RelativeLayout relativeLayoutAiragContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutAiragContainer == null) {
        break missingId;
      }

      id = R.id.relative_layout_bottom_option;
      RelativeLayout relativeLayoutBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottomOption == null) {
        break missingId;
      }

      id = R.id.relative_layout_cast;
      RelativeLayout relativeLayoutCast = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCast == null) {
        break missingId;
      }

      id = R.id.relative_layout_chat;
      RelativeLayout relativeLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutChat == null) {
        break missingId;
      }

      id = R.id.relative_layout_container;
      RelativeLayout relativeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.relative_layout_emoji;
      RelativeLayout relativeLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.relative_layout_follow;
      RelativeLayout relativeLayoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFollow == null) {
        break missingId;
      }

      id = R.id.relative_layout_in_container;
      RelativeLayout relativeLayoutInContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutInContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLike;
      RelativeLayout relativeLayoutLike = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLike == null) {
        break missingId;
      }

      id = R.id.relative_layout_live_start;
      RelativeLayout relativeLayoutLiveStart = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLiveStart == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic_container;
      RelativeLayout relativeLayoutMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMicContainer == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic_option_cancel;
      RelativeLayout relativeLayoutMicOptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMicOptionCancel == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic_option_lock;
      RelativeLayout relativeLayoutMicOptionLock = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMicOptionLock == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic_option_send;
      RelativeLayout relativeLayoutMicOptionSend = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMicOptionSend == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic_option_to_text;
      RelativeLayout relativeLayoutMicOptionToText = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMicOptionToText == null) {
        break missingId;
      }

      id = R.id.relative_layout_mic_result;
      RelativeLayout relativeLayoutMicResult = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMicResult == null) {
        break missingId;
      }

      id = R.id.relative_layout_mock;
      RelativeLayout relativeLayoutMock = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMock == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMore;
      RelativeLayout relativeLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMore == null) {
        break missingId;
      }

      id = R.id.relative_layout_open_goods;
      RelativeLayout relativeLayoutOpenGoods = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOpenGoods == null) {
        break missingId;
      }

      id = R.id.relative_layout_pane;
      RelativeLayout relativeLayoutPane = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPane == null) {
        break missingId;
      }

      id = R.id.relative_layout_pane_emoji;
      RelativeLayout relativeLayoutPaneEmoji = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaneEmoji == null) {
        break missingId;
      }

      id = R.id.relative_layout_pane_more;
      RelativeLayout relativeLayoutPaneMore = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPaneMore == null) {
        break missingId;
      }

      id = R.id.relative_layout_result;
      RelativeLayout relativeLayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutResult == null) {
        break missingId;
      }

      id = R.id.relativeLayoutShare;
      RelativeLayout relativeLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutShare == null) {
        break missingId;
      }

      id = R.id.relative_layout_thing_bg;
      RelativeLayout relativeLayoutThingBg = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutThingBg == null) {
        break missingId;
      }

      id = R.id.relative_layout_umber;
      RelativeLayout relativeLayoutUmber = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUmber == null) {
        break missingId;
      }

      id = R.id.relative_layout_video;
      LinearLayout relativeLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideo == null) {
        break missingId;
      }

      id = R.id.relativeLayoutVideoContainer;
      LinearLayout relativeLayoutVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideoContainer == null) {
        break missingId;
      }

      id = R.id.relative_layout_view_pager;
      RelativeLayout relativeLayoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutViewPager == null) {
        break missingId;
      }

      id = R.id.relative_layout_voice_line;
      RelativeLayout relativeLayoutVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVoiceLine == null) {
        break missingId;
      }

      id = R.id.relative_layout_voice_line_2;
      RelativeLayout relativeLayoutVoiceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVoiceLine2 == null) {
        break missingId;
      }

      id = R.id.scroll_text_view;
      MarqueeView scrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextView == null) {
        break missingId;
      }

      id = R.id.smoothInputLayout;
      SmoothInputLayout smoothInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smoothInputLayout == null) {
        break missingId;
      }

      id = R.id.space_toolbar_bottom;
      Space spaceToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceToolbarBottom == null) {
        break missingId;
      }

      id = R.id.spacer_in_1;
      Space spacerIn1 = ViewBindings.findChildViewById(rootView, id);
      if (spacerIn1 == null) {
        break missingId;
      }

      id = R.id.spacer_keyboard_height;
      View spacerKeyboardHeight = ViewBindings.findChildViewById(rootView, id);
      if (spacerKeyboardHeight == null) {
        break missingId;
      }

      id = R.id.spacer_location;
      Space spacerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spacerLocation == null) {
        break missingId;
      }

      id = R.id.spacer_status_bar;
      Space spacerStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (spacerStatusBar == null) {
        break missingId;
      }

      id = R.id.spacer_status_bar_left;
      Space spacerStatusBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacerStatusBarLeft == null) {
        break missingId;
      }

      id = R.id.spacer_status_bar_right;
      Space spacerStatusBarRight = ViewBindings.findChildViewById(rootView, id);
      if (spacerStatusBarRight == null) {
        break missingId;
      }

      id = R.id.spacer_thing_bg;
      View spacerThingBg = ViewBindings.findChildViewById(rootView, id);
      if (spacerThingBg == null) {
        break missingId;
      }

      id = R.id.text_view_fans_number;
      TextView textViewFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewFansNumber == null) {
        break missingId;
      }

      id = R.id.text_view_follow;
      TextView textViewFollow = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollow == null) {
        break missingId;
      }

      id = R.id.textViewHandle;
      TextView textViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHandle == null) {
        break missingId;
      }

      id = R.id.text_view_invite_start_live;
      TextView textViewInviteStartLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewInviteStartLive == null) {
        break missingId;
      }

      id = R.id.text_view_mic_time;
      Chronometer textViewMicTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMicTime == null) {
        break missingId;
      }

      id = R.id.text_view_mock_tip;
      TextView textViewMockTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewMockTip == null) {
        break missingId;
      }

      id = R.id.text_view_monitor_name;
      TextView textViewMonitorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonitorName == null) {
        break missingId;
      }

      id = R.id.text_view_more_message;
      TextView textViewMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreMessage == null) {
        break missingId;
      }

      id = R.id.text_view_open_goods_number;
      TextView textViewOpenGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenGoodsNumber == null) {
        break missingId;
      }

      id = R.id.text_view_re_load;
      TextView textViewReLoad = ViewBindings.findChildViewById(rootView, id);
      if (textViewReLoad == null) {
        break missingId;
      }

      id = R.id.text_view_room_id;
      TextView textViewRoomId = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomId == null) {
        break missingId;
      }

      id = R.id.textViewRoomName;
      TextView textViewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomName == null) {
        break missingId;
      }

      id = R.id.text_view_someone_enter;
      TextView textViewSomeoneEnter = ViewBindings.findChildViewById(rootView, id);
      if (textViewSomeoneEnter == null) {
        break missingId;
      }

      id = R.id.text_view_tip_stop;
      TextView textViewTipStop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipStop == null) {
        break missingId;
      }

      id = R.id.text_view_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.text_view_view_number;
      TextView textViewViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewNumber == null) {
        break missingId;
      }

      id = R.id.view_cart_target;
      View viewCartTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewCartTarget == null) {
        break missingId;
      }

      id = R.id.view_in_1_2;
      View viewIn12 = ViewBindings.findChildViewById(rootView, id);
      if (viewIn12 == null) {
        break missingId;
      }

      id = R.id.view_mic_bg;
      View viewMicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMicBg == null) {
        break missingId;
      }

      id = R.id.view_pager_video;
      ViewPager2 viewPagerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVideo == null) {
        break missingId;
      }

      id = R.id.view_scroll_text_view_mask;
      View viewScrollTextViewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollTextViewMask == null) {
        break missingId;
      }

      id = R.id.view_thing_bg;
      View viewThingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewThingBg == null) {
        break missingId;
      }

      id = R.id.view_top_gradient;
      View viewTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient == null) {
        break missingId;
      }

      id = R.id.view_top_gradient2;
      View viewTopGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient2 == null) {
        break missingId;
      }

      id = R.id.view_top_gradient3;
      View viewTopGradient3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGradient3 == null) {
        break missingId;
      }

      id = R.id.water_ripple_view;
      WaterRippleView waterRippleView = ViewBindings.findChildViewById(rootView, id);
      if (waterRippleView == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoods;
      SwipeRecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = R.id.textViewEnterCartNumber;
      android.widget.TextView textViewEnterCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterCartNumber == null) {
        break missingId;
      }

      id = R.id.imageViewHeadIconFollowStatus;
      android.widget.ImageView imageViewHeadIconFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeadIconFollowStatus == null) {
        break missingId;
      }

      id = R.id.imageViewOneHalfFloor;
      android.widget.ImageView imageViewOneHalfFloor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOneHalfFloor == null) {
        break missingId;
      }

      id = R.id.textViewRoomName2;
      android.widget.TextView textViewRoomName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomName2 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHandle;
      RelativeLayout relativeLayoutHandle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHandle == null) {
        break missingId;
      }

      id = R.id.textViewViewNumber2;
      android.widget.TextView textViewViewNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewNumber2 == null) {
        break missingId;
      }

      id = R.id.textViewRoomInfo;
      android.widget.TextView textViewRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomInfo == null) {
        break missingId;
      }

      id = R.id.textViewFarmAddress;
      android.widget.TextView textViewFarmAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewFarmAddress == null) {
        break missingId;
      }

      id = R.id.imageViewShopIcon;
      android.widget.ImageView imageViewShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopIcon == null) {
        break missingId;
      }

      id = R.id.textViewShopNameGoods;
      android.widget.TextView textViewShopNameGoods = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopNameGoods == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      android.widget.TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.imageViewShopType;
      android.widget.ImageView imageViewShopType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopType == null) {
        break missingId;
      }

      id = R.id.linearLayoutStarGrade;
      android.widget.LinearLayout linearLayoutStarGrade = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStarGrade == null) {
        break missingId;
      }

      id = R.id.imageViewHandle;
      android.widget.ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
        break missingId;
      }

      id = R.id.textViewHalfFloorTip;
      android.widget.TextView textViewHalfFloorTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewHalfFloorTip == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddress;
      android.widget.LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.textViewEnter;
      android.widget.TextView textViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnter == null) {
        break missingId;
      }

      id = R.id.frameLayoutMore;
      FrameLayout frameLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMore == null) {
        break missingId;
      }

      id = R.id.frameLayoutEmoji;
      FrameLayout frameLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imageViewEnterCart;
      android.widget.ImageView imageViewEnterCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnterCart == null) {
        break missingId;
      }

      id = R.id.processBarFollow;
      ProgressBar processBarFollow = ViewBindings.findChildViewById(rootView, id);
      if (processBarFollow == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBottomClose;
      android.widget.RelativeLayout relativeLayoutBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottomClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolbarHint;
      android.widget.LinearLayout linearLayoutToolbarHint = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolbarHint == null) {
        break missingId;
      }

      id = R.id.imageViewRotation;
      android.widget.ImageView imageViewRotation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRotation == null) {
        break missingId;
      }

      id = R.id.viewRoomNameSpliter;
      View viewRoomNameSpliter = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomNameSpliter == null) {
        break missingId;
      }

      id = R.id.imageViewInvite;
      android.widget.ImageView imageViewInvite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvite == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDetailInfo;
      ConstraintLayout constraintLayoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.textViewAddressLabel;
      android.widget.TextView textViewAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressLabel == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      android.widget.ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewDown;
      android.widget.ImageView imageViewDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDown == null) {
        break missingId;
      }

      id = R.id.buttonCloseGoods;
      Button buttonCloseGoods = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseGoods == null) {
        break missingId;
      }

      id = R.id.imageViewBuy;
      android.widget.ImageView imageViewBuy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBuy == null) {
        break missingId;
      }

      id = R.id.textViewFansNumber2;
      android.widget.TextView textViewFansNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewFansNumber2 == null) {
        break missingId;
      }

      id = R.id.mTextViewDebug;
      android.widget.TextView mTextViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDebug == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      android.widget.TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.frameLayoutNotice;
      FrameLayout frameLayoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNotice == null) {
        break missingId;
      }

      id = R.id.linearLayoutAddressNav;
      android.widget.LinearLayout linearLayoutAddressNav = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressNav == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      android.widget.ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      return new FragmentMonitorVideoBinding((CoordinatorLayout) rootView, blurView, constraintLayout, constraintLayoutMoreInfo, coordinatorLayoutFloor, divergeView, editText, editTextResult, floatActionButtonDelete, flow, frameLayoutThing, frameLayoutTwoFloor, imageViewAllList, imageViewArrow, imageViewArrow2, imageViewBgStatic, imageViewCastDiscover, imageViewCastMonitor, imageViewCloesHint, imageViewClosePane, imageViewCommodityImage, imageViewEmoji, imageViewExit, imageViewFollow, imageViewFullScreen, imageViewHandle0, imageViewHandle1, imageViewHandle2, imageViewInputMore, imageViewInputSend, imageViewInviteFriend, imageViewLike, imageViewLiveStatus, imageViewLockBg, imageViewLockEar, imageViewLockMain, imageViewLockStop, imageViewMic, imageViewMicBg0, imageViewMicBg1, imageViewMicOptionCancel, imageViewMicOptionCancelBg, imageViewMicOptionSendSound, imageViewMicOptionSendSoundBg, imageViewMicOptionToText, imageViewMicOptionToTextBg, imageViewMicrophone, imageViewMore, imageViewMoreCamera, imageViewMorePhoto, imageViewMute, imageViewNjfLogo, imageViewOpenGoods, imageViewRoomNameArrow, imageViewSecondFloor, imageViewSmallVideo, imageViewThings, imageViewUmber, imageViewUmber2, imageViewUserImage, imageViewVoiceLine0, imageViewVoiceLine1, imageViewVoiceLine2, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayoutAddItem, linearLayoutBottomInput, linearLayoutChatBottom, linearLayoutFansAndView, linearLayoutIn1, linearLayoutIn2, linearLayoutInToolbar, linearLayoutIndicator, linearLayoutInviteLive, linearLayoutMicOptionCancel, linearLayoutMicOptionSendSound, linearLayoutMicOptionToText, linearLayoutRoomName, linearLayoutShopNameContainer, linearLayoutToTextResultTip, linearLayoutToolbar, linearLayoutUserInfo, linearLayoutVideoOption, magicIndicator, placeholderCenterTopChat, processBar, processBarInit, recyclerViewAssociatedStores, recyclerViewChat, recyclerViewEmoji, relativeLayoutAiragContainer, relativeLayoutBottomOption, relativeLayoutCast, relativeLayoutChat, relativeLayoutContainer, relativeLayoutEmoji, relativeLayoutFollow, relativeLayoutInContainer, relativeLayoutLike, relativeLayoutLiveStart, relativeLayoutMicContainer, relativeLayoutMicOptionCancel, relativeLayoutMicOptionLock, relativeLayoutMicOptionSend, relativeLayoutMicOptionToText, relativeLayoutMicResult, relativeLayoutMock, relativeLayoutMore, relativeLayoutOpenGoods, relativeLayoutPane, relativeLayoutPaneEmoji, relativeLayoutPaneMore, relativeLayoutResult, relativeLayoutShare, relativeLayoutThingBg, relativeLayoutUmber, relativeLayoutVideo, relativeLayoutVideoContainer, relativeLayoutViewPager, relativeLayoutVoiceLine, relativeLayoutVoiceLine2, scrollTextView, smoothInputLayout, spaceToolbarBottom, spacerIn1, spacerKeyboardHeight, spacerLocation, spacerStatusBar, spacerStatusBarLeft, spacerStatusBarRight, spacerThingBg, textViewFansNumber, textViewFollow, textViewHandle, textViewInviteStartLive, textViewMicTime, textViewMockTip, textViewMonitorName, textViewMoreMessage, textViewOpenGoodsNumber, textViewReLoad, textViewRoomId, textViewRoomName, textViewSomeoneEnter, textViewTipStop, textViewUserName, textViewViewNumber, viewCartTarget, viewIn12, viewMicBg, viewPagerVideo, viewScrollTextViewMask, viewThingBg, viewTopGradient, viewTopGradient2, viewTopGradient3, waterRippleView, recyclerViewVideo, recyclerViewGoods, textViewEnterCartNumber, imageViewHeadIconFollowStatus, imageViewOneHalfFloor, textViewRoomName2, relativeLayoutHandle, textViewViewNumber2, textViewRoomInfo, textViewFarmAddress, imageViewShopIcon, textViewShopNameGoods, textViewAddress, imageViewShopType, linearLayoutStarGrade, imageViewHandle, textViewHalfFloorTip, linearLayoutAddress, textViewEnter, frameLayoutMore, frameLayoutEmoji, bottomView, imageViewEnterCart, processBarFollow, relativeLayoutBottomClose, linearLayoutToolbarHint, imageViewRotation, viewRoomNameSpliter, imageViewInvite, constraintLayoutDetailInfo, textViewAddressLabel, imageViewShare, imageViewDown, buttonCloseGoods, imageViewBuy, textViewFansNumber2, mTextViewDebug, textViewHint, frameLayoutNotice, linearLayoutAddressNav, imageViewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
