/*
 * Shows the signed-in agency user's invite code page: avatar and agency name, a tappable help
 * note, a QR code built from server content, a copyable agency identifier and a share action.
 * onCreate reads the agency model and builds a QR presenter whose success callback encodes the QR
 * on a background task and reveals the copy row. onCreateView binds views, stretches the blurred
 * header for the status bar, then calls initView, which sends the QR request. onDestroyView
 * detaches the presenter, cancels the QR task and unbinds views.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.barlibrary.ImmersionBar;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.MyApplication;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.RoundImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class AgencyInviteCodeFragment extends BaseFragment {
  private static final String TAG = AgencyInviteCodeFragment.class.getSimpleName();
  /**
   * Bundle key for the serialized agency model; newInstance writes it and onCreate reads it back.
   */
  private static final String ARGS_MODEL = "args_model";

  @BindView(R.id.image_view_group_qr) ImageView mImageViewGroupQr;
  @BindView(R.id.card_view) CardView mCardView;
  @BindView(R.id.image_view_share_qr) ImageView mImageViewShareQr;
  @BindView(R.id.relative_layout_title_info) RelativeLayout mRelativeLayoutTitleInfo;
  @BindView(R.id.relative_layout_title_bar) RelativeLayout mRelativeLayoutTitleBar;
  @BindView(R.id.image_view_title_back) ImageView mImageViewTitleBack;
  @BindView(R.id.text_view_sweep_code_tip) TextView mTextViewSweepCodeTip;
  @BindView(R.id.text_view_invite_code_tip) TextView mTextViewInviteCodeTip;
  @BindView(R.id.relative_layout_group_master) RelativeLayout mRelativeLayoutGroupMaster;
  @BindView(R.id.image_view_master) RoundImageView mImageViewMaster;
  @BindView(R.id.text_view_master_name) TextView mTextViewMasterName;
  @BindView(R.id.view_blur_view_bg) View mViewBlurViewBg;
  @BindView(R.id.blur_view) RealtimeBlurView mBlurView;
  @BindView(R.id.title_back) RelativeLayout mTitleBack;
  @BindView(R.id.title_center) TextView mTitleCenter;
  @BindView(R.id.title_right0) TextView mTitleRight0;
  @BindView(R.id.title_right) TextView mTitleRight;
  @BindView(R.id.llayout_right_txts) LinearLayout mLlayoutRightTxts;
  @BindView(R.id.linear_layout_agency_uuid_copy) LinearLayout mLinearLayoutAgencyUuidCopy;
  @BindView(R.id.text_view_agency_uuid) TextView mTextViewAgencyUuid;

  private Unbinder unbinder;
  private ImmersionBar mImmersionBar;
  /**
   * Created in onCreate, before any view exists, and detached in onDestroyView; its success
   * callback writes to bound view fields.
   */
  private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
  private AgencyInfoModel mAgencyInfoModel;
  /**
   * Becomes true when the QR task finishes, even if encoding returned no bitmap.
   */
  private boolean mIsCreateQred;
  /**
   * Kept so onDestroyView can cancel an encode still in progress.
   */
  private AsyncTask<Void, Void, Bitmap> mAsyncTask;

  /**
   * Storing the model in the arguments bundle lets it survive the fragment manager recreating the
   * fragment.
   */
  public static AgencyInviteCodeFragment newInstance(@NonNull AgencyInfoModel model) {

    Bundle args = new Bundle();
    args.putSerializable(ARGS_MODEL, model);
    AgencyInviteCodeFragment fragment = new AgencyInviteCodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The model read here supplies the agency name that initView shows.
    if (getArguments() != null) {
      mAgencyInfoModel = (AgencyInfoModel) getArguments().getSerializable(ARGS_MODEL);
    }
    // The presenter is built here, but its request is sent from initView, after the views it
    // touches have been bound.
    mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
      @Override public void onSuccess(BaseModel model) {
        // The server content is Base64-encoded and appended as the query value of a fixed share
        // address, and that whole string is what the QR image encodes.
        String base64_content = Base64Util.encodeData(model.getContent());
        createChineseQRCode("https://app.example/share/t.html?s=" + base64_content);

        // The copy row is revealed only on success; after a failure it keeps the visibility the
        // layout declares.
        mLinearLayoutAgencyUuidCopy.setVisibility(View.VISIBLE);
        // The identifier shown and copied comes from the global user session, not from the
        // fragment's agency model.
        mTextViewAgencyUuid.setText(LauncherActivity.userBean.content.getAgencyUUID());
        mLinearLayoutAgencyUuidCopy.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {

            ClipboardManager clipboard =
                    (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The session value is read again on each tap, so the copied text reflects the value
            // at click time.
            ClipData clip =
                    ClipData.newPlainText("njf agency uuid clipboard", LauncherActivity.userBean.content.getAgencyUUID());
            // A null clipboard service skips both the copy and the success toast.
            if (clipboard != null) {
              clipboard.setPrimaryClip(clip);
              ToastUtil.showToast("复制成功");
            }
          }
        });
      }

      // A failure is logged and shown as an error toast, and the QR image and copy row stay unset.
      @Override public void onFailure(String error) {
        LLog.d(TAG, error);
        ToastUtil.showToastError(error);
      }
    });
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_agency_invite_code, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The blur background and blur view grow by the status bar height so the header also covers
    // the area under the status bar. For example, 200 px plus a 60 px status bar gives 260 px.
    // Each onCreateView starts from a fresh inflate, so the extra height never accumulates.
    ViewGroup.LayoutParams layoutParams = mViewBlurViewBg.getLayoutParams();
    layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
    mViewBlurViewBg.setLayoutParams(layoutParams);

    ViewGroup.LayoutParams blurviewlayoutParams = mBlurView.getLayoutParams();
    blurviewlayoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
    mBlurView.setLayoutParams(blurviewlayoutParams);

    // Pushes the title bar below the status bar, uses dark status bar icons and sets the
    // navigation bar color; onDestroyView resets and destroys it.
    mImmersionBar = ImmersionBar.with(getActivity());
    mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.navigation_bar_color)
            .init();

    // mutate gives this drawable its own state, so tinting the back arrow with the theme color
    // does not recolor other uses of the same resource.
    Drawable wrap = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back).mutate());
    ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor));
    DrawableCompat.setTintList(wrap, csl);
    mImageViewTitleBack.setImageDrawable(wrap);
    // initView must follow binding: it reads bound fields, sets their listeners and starts the QR
    // request.
    initView();
    return view;
  }

  private void initView() {

    mTitleBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getActivity().finish();
      }
    });
    mTitleCenter.setText("我的拉新邀请码");
    mTitleRight.setText("分享");

    // The clickable span runs from the opening 《 through the closing 》, whose end index is made
    // inclusive by adding one. Tapping it opens the platform instruction page with the fixed id
    // 63. Both brackets must stay in this text, because a missing one gives index -1 and an
    // invalid span range.
    String content = "在新注册用户没有通过正常方式关联上邀请人（你）的时候，可以通过引导新用户进入“买家” - “账户管理” - “填写邀请码”页面进行补填邀请码，或者直接通过农卷风首页的扫码功能扫邀请码即可关联。注意：每用户只能关联一位邀请人。详细方法请阅读《新手指南》。";
    SpannableString spString = new SpannableString(content);
    spString.setSpan(new ClickableSpan() {

      @Override public void onClick(View widget) {
        PlatformInstructionActivity.intentThere(getContext(), String.valueOf(63),"推广联盟新手指南");

      }
    }, content.indexOf("《") , content.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod is what delivers taps to the span; without it the text renders but does
    // not react.
    mTextViewInviteCodeTip.setMovementMethod(LinkMovementMethod.getInstance());
    mTextViewInviteCodeTip.setHighlightColor(getResources().getColor(R.color.share_color));
    mTextViewInviteCodeTip.setText(spString);

    // The QR view is made a square half the first element of the screen size wide, for example
    // 1080 gives 540 by 540.
    ViewGroup.LayoutParams layoutParams = mImageViewGroupQr.getLayoutParams();
    int[] screenSize = ScreenUtils.getScreenSize(getContext(), false);
    layoutParams.width = screenSize[0] / 2;
    layoutParams.height = screenSize[0] / 2;
    mImageViewGroupQr.setLayoutParams(layoutParams);

    // The share model's string form is the request body; the reply arrives in the presenter
    // callback built in onCreate.
    ShareModel shareModel = new ShareModel(10, true);
    mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

    // The avatar comes from the global session, while the name beside it comes from the agency
    // model passed in.
    Glide.with(getContext()).load(LauncherActivity.userBean.content.userImage).into(mImageViewMaster);
    mTextViewMasterName.setText(mAgencyInfoModel.getContent().getAgencyName());

    mTitleRight.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("CheckResult") @Override public void onClick(View v) {
        // Each tap requests storage write permission again; requestEach emits one result for that
        // single permission.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                  @Override public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                      try {
                        // The header card is drawn into a bitmap at its current laid-out size, so
                        // it includes whatever QR image is showing at tap time.
                        Bitmap bitmap =
                                BitmapHelper.captureView(mRelativeLayoutTitleInfo, mRelativeLayoutTitleInfo.getWidth(), mRelativeLayoutTitleInfo.getHeight());

                        // The bitmap goes to the share utility with a click listener, and that
                        // listener opens a one-key share of the same header view aimed at QQ.
                        ShareUtil.sharePic(bitmap, new View.OnClickListener() {
                          @Override public void onClick(View v) {
                            OnekeyShare oks = new OnekeyShare();
                            oks.setViewToShare(mRelativeLayoutTitleInfo);
                            oks.setPlatform(QQ.NAME);
                            oks.setCallback(new PlatformActionListener() {
                              @Override
                              public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                com.alrezo.utils.LLog.d("分享回调", "onComplete:" + platform.getName() + "\n" + i +
                                        "\n" + hashMap);
                                // The three callbacks differ only in wording: the WeChat favorites
                                // platform gets collect messages, and every other platform gets
                                // share messages.
                                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                                  ToastUtil.showToast("收藏成功");
                                } else {
                                  ToastUtil.showToast("分享成功");
                                }
                              }

                              @Override public void onError(Platform platform, int i, Throwable throwable) {
                                com.alrezo.utils.LLog.d("分享回调", "onError:" + platform.getName() + "\n" + i +
                                        "\n" + throwable);
                                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                                  ToastUtil.showToast("收藏失败");
                                } else {
                                  ToastUtil.showToast("分享失败");
                                }
                              }

                              @Override public void onCancel(Platform platform, int i) {
                                com.alrezo.utils.LLog.d("分享回调", "onCancel:" + platform.getName() + "\n" + i);
                                if (platform.getName().equalsIgnoreCase(WechatFavorite.NAME)) {
                                  ToastUtil.showToast("已取消收藏");
                                } else {
                                  ToastUtil.showToast("已取消分享");
                                }
                              }
                            });
                            // The share UI is shown with the application context rather than the
                            // activity.
                            oks.show(MyApplication.getInstance());
                          }
                        });
                      } catch (Throwable throwable) {
                        // Errors from capturing or starting the share are only printed, so the tap
                        // ends with no message.
                        throwable.printStackTrace();
                      }

                    } else if (permission.shouldShowRequestPermissionRationale) {
                      // Both denial branches show the same message, whether or not the system
                      // would still show a rationale.
                      ToastUtil.showToast(getString(R.string.need_write));

                    } else {
                      ToastUtil.showToast(getString(R.string.need_write));
                    }
                  }
                });
      }
    });
  }

  /**
   * Encodes the text into a QR bitmap off the main thread and places it in the QR view when done.
   * A later call replaces the stored task, so only the newest one can be cancelled.
   */
  @SuppressLint("StaticFieldLeak") private void createChineseQRCode(final String content) {

    mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
      @Override protected Bitmap doInBackground(Void... voids) {
        // The bitmap is 150 by 150 px, and no logo bitmap is passed.
        return CodeUtils.createImage(content, 150, 150, null);
      }

      @Override protected void onPostExecute(Bitmap bitmap) {

        if (bitmap != null) {
          // Guards against the view field having been cleared by unbind before the result is
          // delivered.
          if (mImageViewGroupQr != null) {
            mImageViewGroupQr.setImageBitmap(bitmap);
          }
        }
        mIsCreateQred = true;
      }
    };
    mAsyncTask.execute();
  }

  /**
   * Left empty: all loading starts from onCreateView, not from the base class's lazy hook.
   */
  @Override protected void lazyLoad() {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Teardown mirrors setup: detach the presenter from onCreate, cancel a running encode and
    // reset the immersion bar, with views unbound last.
    mGenerateQRCodeSourcePresenter.detachPresenter();

    if (mAsyncTask != null) {
      // cancel(true) may interrupt the background encode, and a cancelled AsyncTask skips
      // onPostExecute.
      mAsyncTask.cancel(true);
    }

    mImmersionBar.reset().destroy();
    // The binding throws on a second unbind, so this must run exactly once per onCreateView.
    unbinder.unbind();
  }
}
