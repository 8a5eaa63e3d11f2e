/*
 * Lets an agent edit a promotion page made of a text and at most two images, then save it, preview
 * it or copy its personal link. When the view is created the fragment fetches the saved page
 * through one presenter, and the model that comes back fills the text field, the link label and
 * the photo grid. Picked photos go to the upload presenter, and the paths it returns are appended
 * to the grid. Saving sends the grid's entries plus the trimmed text to the save presenter. The
 * preview and share buttons set a flag before saving, so the save callback knows which follow-up
 * to run.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AgencySpreadInfoView;
import com.alrezo.tornado.contract.SaveOrUpdateAgencySpreadInfoView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.AgencySpreadInfoModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.AgencySpreadInfoPresenter;
import com.alrezo.tornado.presenter.SaveOrUpdateAgencySpreadInfoPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the views, the state is mAgencySpreadInfoModel, which stays null until a fetch or
 * save succeeds, and the two follow-up flags.
 */
@Deprecated
public class AgencySpreadInfoFragment extends BaseFragment {

  private static final String TAG = "AgencySpreadInfoFragment";
  /**
   * Bundle key under which newInstance stores the serialized AgencyInfoModel and onCreate reads it
   * back.
   */
  private static final String ARGS_MODEL = "agency_model";

  View mViewBlurViewBg;
  RealtimeBlurView mBlurView;
  ImageView mImageViewTitleBack;
  RelativeLayout mTitleBack;
  TextView mTitleCenter;
  TextView mTitleRight0;
  TextView mTitleRight;
  LinearLayout mLlayoutRightTxts;
  RelativeLayout mRelativeLayoutTitleBar;
  MaterialEditText mEditTextContent;
  BGASortableNinePhotoLayout mSelectPhotoLayout;
  Button mButtonPreview;
  Button mButtonShare;
  TextView mTextViewPersonUrl;
  TextView mTextViewCopy;
  LinearLayout mLinearLayoutPersonUrl;
  TextView mTextViewSpreadInfoTip;

  private ImmersionBar mImmersionBar;
  private UpLoadFilePresenter upLoadFilePresenter;
  /**
   * 代表图片选择结果返回码
   */
  private static final int REQUEST_CODE_CHOOSE_PHOTO = 1024;
  /**
   * Request code of the photo preview screen; onActivityResult compares against it to tell a
   * preview result from a new pick.
   */
  private static final int REQUEST_CODE_PHOTO_PREVIEW = 1025;
  private AgencyInfoModel mAgencyInfoModel;
  private AgencySpreadInfoPresenter mAgencySpreadInfoPresenter;
  /**
   * Last model returned by the fetch or save presenter. Copy, preview, share and the official-page
   * link all check it for null, and checkValueChange compares the inputs with it.
   */
  private AgencySpreadInfoModel mAgencySpreadInfoModel;
  private SaveOrUpdateAgencySpreadInfoPresenter mSaveOrUpdateAgencySpreadInfoPresenter;
  private MyLoadingDialog mMyLoadingDialog;
  /**
   * Set just before saveH5 by the share dialog or the preview button; the save callback runs the
   * matching follow-up and then clears it.
   */
  private boolean mNeedShare;
  private boolean mNeedPreview;

  /**
   * The arguments must carry the model, because onCreate casts it straight out of getArguments.
   */
  public static AgencySpreadInfoFragment newInstance(AgencyInfoModel agencyInfoModel) {
    Bundle args = new Bundle();
    args.putSerializable(ARGS_MODEL, agencyInfoModel);
    AgencySpreadInfoFragment fragment = new AgencySpreadInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mAgencyInfoModel = (AgencyInfoModel) getArguments().getSerializable(ARGS_MODEL);
    // Fetch callback. It closes the loading dialog shown in onCreateView, so it relies on initView
    // having created mMyLoadingDialog.
    mAgencySpreadInfoPresenter = new AgencySpreadInfoPresenter(new AgencySpreadInfoView() {
      @Override
      public void onFailure(String error) {
        mMyLoadingDialog.closeDialog();
        LLog.d(TAG, error);
        ToastUtil.showToastError(error);
      }

      @Override
      public void onSuccess(AgencySpreadInfoModel agencySpreadInfoModel) {
        mMyLoadingDialog.closeDialog();
        mAgencySpreadInfoModel = agencySpreadInfoModel;
        mTextViewPersonUrl.setText(agencySpreadInfoModel.getContent().getPersonalUrl());
        // Empty saved text leaves the field untouched rather than clearing it.
        if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getContent())) {
          mEditTextContent.setText(agencySpreadInfoModel.getContent().getContent());
        }
        // The grid gets imgOne, then imgTwo, skipping empty ones, so a single saved image yields a
        // one-item grid; checkValueChange rebuilds its list the same way.
        List<String> paths = new ArrayList<>();
        if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgOne())) {
          paths.add(agencySpreadInfoModel.getContent().getImgOne());
        }
        if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgTwo())) {
          paths.add(agencySpreadInfoModel.getContent().getImgTwo());
        }
        // The cast holds because paths was created as an ArrayList.
        mSelectPhotoLayout.setData((ArrayList<String>) paths);
      }
    });
    // Save callback. It renders the returned model exactly like the fetch callback, then runs the
    // share or preview step requested through the flags.
    mSaveOrUpdateAgencySpreadInfoPresenter =
        new SaveOrUpdateAgencySpreadInfoPresenter(new SaveOrUpdateAgencySpreadInfoView() {
          @Override
          public void onFailure(String error) {
            mMyLoadingDialog.closeDialog();
            LLog.d(TAG, error);
            ToastUtil.showToastError(error);
          }

          @Override
          public void onSuccess(AgencySpreadInfoModel agencySpreadInfoModel) {
            mMyLoadingDialog.closeDialog();
            mAgencySpreadInfoModel = agencySpreadInfoModel;
            mTextViewPersonUrl.setText(agencySpreadInfoModel.getContent().getPersonalUrl());
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getContent())) {
              mEditTextContent.setText(agencySpreadInfoModel.getContent().getContent());
            }
            List<String> paths = new ArrayList<>();
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgOne())) {
              paths.add(agencySpreadInfoModel.getContent().getImgOne());
            }
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgTwo())) {
              paths.add(agencySpreadInfoModel.getContent().getImgTwo());
            }
            mSelectPhotoLayout.setData((ArrayList<String>) paths);
            if (mNeedShare) {
              ToastUtil.showToast("保存成功");
              shareH5();
              mNeedShare = false;
            }
            if (mNeedPreview) {
              // Preview waits for the user to confirm, so the Custom Tab reads the personal URL
              // from the model that was just stored.
              new MaterialDialog.Builder(getContext()).content("保存成功，可以预览了")
                  .positiveText("预览")
                  .negativeText("取消")
                  .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                        @NonNull DialogAction which) {
                      previewH5();
                    }
                  })
                  .show();
              mNeedPreview = false;
            }
          }
        });
    // Upload callback. A successful upload appends the returned path list to the grid and closes
    // the dialog opened in onActivityResult.
    upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
      @Override
      public void onFailure(String errMsg) {

      }

      @Override
      public void upLoadFileSuccess(List<String> baseFileModel, BaseModel data) {
        mSelectPhotoLayout.addMoreData((ArrayList<String>) baseFileModel);
        mMyLoadingDialog.closeDialog();
      }

      @Override
      public void upLoadFileFail(String error) {
        mMyLoadingDialog.closeDialog();
        LLog.e(TAG, error);
        ToastUtil.showToastError(error);
      }

      @Override
      public void onProgressUpdate(int pro) {
        // Progress is only logged; nothing on screen shows it.
        LLog.d(TAG, "progress: " + pro + "%");
      }

      @Override
      public void onSuccess(BaseAbsModel data) {

      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_agency_spread_info, container, false);
    initViews(view);
    // Both blur layers grow by the status bar height so they reach under the bar;
    // titleBarMarginTop below moves the title bar itself down by that height.
    ViewGroup.LayoutParams layoutParams = mViewBlurViewBg.getLayoutParams();
    layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
    mViewBlurViewBg.setLayoutParams(layoutParams);

    ViewGroup.LayoutParams layoutParams2 = mBlurView.getLayoutParams();
    layoutParams2.height += ImmersionBar.getStatusBarHeight(getActivity());
    mBlurView.setLayoutParams(layoutParams2);

    mImmersionBar = ImmersionBar.with(getActivity());
    mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar)
        .autoDarkModeEnable(true)
        .statusBarDarkFont(true, 0.2f)
        .navigationBarColor(R.color.white)
        .init();
    // mutate() keeps the tint from changing other users of the shared back drawable.
    Drawable back = getResources().getDrawable(R.drawable.back).mutate();
    back = DrawableCompat.wrap(back);
    DrawableCompat.setTintList(back,
        ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor)));
    mImageViewTitleBack.setImageDrawable(back);
    // initView creates the loading dialog, so it has to run before showDialog and before any
    // presenter callback can fire.
    initView();
    mMyLoadingDialog.showDialog();
    // Starts the fetch; the fetch callback fills the screen and closes the dialog.
    mAgencySpreadInfoPresenter.getAgencySpreadInfo();

    return view;
  }

  private void initView() {
    mTitleRight.setVisibility(View.GONE);
    mTitleCenter.setText("推广页面");
    mMyLoadingDialog = new MyLoadingDialog(getActivity());
    //最多上传两张图片，图片应该包含醒目的二维码信息，以便用户扫码。以上内容展示在宣传页面的最下部分，都没填写的情况下，宣传页面展示的是官方内容。点击预览官方宣传页面效果
    SpannableString spannableString = new SpannableString(
        "最多上传两张图片，图片应该包含醒目的二维码信息，以便用户扫码。以上内容展示在宣传页面的最下部分，都没填写的情况下，宣传页面展示的是官方内容。点击预览官方宣传页面效果");
    // Tapping the link opens the official URL in a Custom Tab, and does so only once a model has
    // loaded.
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        if (mAgencySpreadInfoModel != null) {
          CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
          builder.setToolbarColor(getResources().getColor(R.color.colorPrimary))
              .setShowTitle(true)
              .addDefaultShareMenuItem();
          CustomTabsIntent customTabsIntent = builder.build();
          customTabsIntent.launchUrl(getContext(),
              Uri.parse(mAgencySpreadInfoModel.getContent().getOfficialUrl()));
        }
      }
    }, 70, 82, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the ClickableSpan would not receive taps.
    mTextViewSpreadInfoTip.setMovementMethod(LinkMovementMethod.getInstance());
    mTextViewSpreadInfoTip.setHighlightColor(getResources().getColor(R.color.share_color));
    mTextViewSpreadInfoTip.setText(spannableString);
    // A limit of 2 matches the two image slots that saveH5 sends.
    mSelectPhotoLayout.setMaxItemCount(2);
    mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
      @Override
      public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
          View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
      }

      @Override
      public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
          View view, int position, String model, ArrayList<String> models) {
        // Removal only changes the grid; the saved page changes on the next save.
        mSelectPhotoLayout.removeItem(position);
      }

      @Override
      public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
          View view, int position, String model, ArrayList<String> models) {
        previewPhotoWrapper(position, models);
      }

      @Override
      public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout,
          int fromPosition, int toPosition, ArrayList<String> models) {

      }
    });
    initClick();
  }

  private void previewPhotoWrapper(int position, ArrayList<String> models) {
    // Both permissions are requested as one combined result that is granted only when all are
    // granted. A denial with "don't ask again" also sends the user to the app settings.
    new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)
        .doOnSubscribe(
            disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
        .subscribe(permission -> {
          if (permission.granted) {
            // The whole grid is passed as both the previewed and the selected photos, so
            // deselecting in preview drops items when the result returns.
            Intent photoPickerIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getContext())
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mSelectPhotoLayout.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_PHOTO_PREVIEW);
          } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtil.showToast("请授予读取图片权限");
          } else {
            ToastUtil.showToast("请授予读取图片权限");
            PrivacySettingFragment.jumpToAppSetting();
          }
        });
  }

  private void choicePhotoWrapper() {
    // Stops early when the fragment is detached, since requireContext below would throw.
    if (getActivity() == null) return;
    new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA)
        .doOnSubscribe(
            disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
        .subscribe(permission -> {
          if (permission.granted) {
            // The first entry of getExternalFilesDirs is the primary external storage; camera
            // shots are written under it.
            File takePhotoDir = new File(
                requireContext().getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
          } else if (permission.shouldShowRequestPermissionRationale) {
            ToastUtil.showToast("请授予读取图片权限");
          } else {
            ToastUtil.showToast("请授予读取图片权限");
            PrivacySettingFragment.jumpToAppSetting();
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results fall through and are ignored.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
        // Picked photos are not added directly. They are uploaded first, and the upload callback
        // adds them to the grid and closes this dialog.
        mMyLoadingDialog.showDialog();
        upLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
      } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
        LLog.d(TAG, BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        // Replaces the grid with the photos still selected when the preview closed.
        mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
      }
    }
  }

  private void initClick() {
    mTitleBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    mTextViewCopy.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (mAgencySpreadInfoModel == null) {
          ToastUtil.showToast("请先保存数据");
          return;
        }
        // Copies only when the saved model has a personal URL. The success toast shows only if the
        // clipboard service was obtained.
        if (!TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getPersonalUrl())) {
          ClipboardManager clipboard =
              (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clip = ClipData.newPlainText("njf im profile clipboard",
              mAgencySpreadInfoModel.getContent().getPersonalUrl());
          if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToast("复制成功");
          }
        } else {
          ToastUtil.showToast("请先保存数据");
        }
      }
    });
    mButtonPreview.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Preview always saves first; the confirm dialog then comes from the save callback.
        mNeedPreview = true;
        saveH5();
      }
    });
    mButtonShare.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Share asks to save only when the inputs differ from the saved model; unchanged inputs go
        // straight to shareH5.
        if (checkValueChange()) {
          new MaterialDialog.Builder(getContext()).content("内容已被修改，是否保存修改？")
              .positiveText("保存")
              .negativeText("取消")
              .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  mNeedShare = true;
                  saveH5();
                }
              })
              .show();
        } else {
          shareH5();
        }
      }
    });
  }

  /**
   * Reports whether the text or the photo list differs from the saved model. With no model yet,
   * any photo or any text counts as a change.
   */
  private boolean checkValueChange() {
    List<String> mModels = mSelectPhotoLayout.getData();
    if (mAgencySpreadInfoModel == null) {
      return mModels.size() > 0 || !TextUtils.isEmpty(mEditTextContent.getText());
    }
    // When the saved text is empty, only non-empty input counts as a change. Otherwise the strings
    // are compared exactly, so surrounding spaces in the field count as a change even though
    // saveH5 trims them.
    if (TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getContent())) {
      if (!TextUtils.isEmpty(mEditTextContent.getText())) {
        return true;
      }
    } else if (!mAgencySpreadInfoModel.getContent()
        .getContent()
        .equals(mEditTextContent.getText().toString())) {
      return true;
    }
    // The saved photos are listed the same way onSuccess fills the layout, so any added, removed
    // or moved photo counts as a change.
    List<String> saved = new ArrayList<>();
    if (!TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getImgOne())) {
      saved.add(mAgencySpreadInfoModel.getContent().getImgOne());
    }
    if (!TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getImgTwo())) {
      saved.add(mAgencySpreadInfoModel.getContent().getImgTwo());
    }
    // Order matters. Saved imgOne "a" with an empty imgTwo gives ["a"], so a grid of ["a", "b"] is
    // a change. Saved ["a", "b"] against a grid of ["b", "a"] is also a change.
    return !saved.equals(mModels);
  }

  private void saveH5() {
    List<String> mModels = mSelectPhotoLayout.getData();
    // Refuses to send when both the grid and the text are empty. Otherwise it shows the loading
    // dialog, which either save callback closes.
    if (mModels.size() == 0 && TextUtils.isEmpty(mEditTextContent.getText())) {
      ToastUtil.showToast("请输入展示内容或上传图片");
      return;
    }
    mMyLoadingDialog.showDialog();
    // The second image is sent only when exactly two are present. For example, a grid ["a"] with
    // the text " hi " sends ("a", "", "hi").
    mSaveOrUpdateAgencySpreadInfoPresenter.saveOrUpdateAgencySpreadInfo(
        mModels.size() > 0 ? mModels.get(0) : "", mModels.size() == 2 ? mModels.get(1) : "",
        !TextUtils.isEmpty(mEditTextContent.getText())
            ? mEditTextContent.getText().toString().trim() : "");
  }

  private void previewH5() {
    // Opens the saved personal URL in a Custom Tab. Without a model or a URL it only shows the
    // save-first toast.
    if (mAgencySpreadInfoModel == null) {
      ToastUtil.showToast("请先保存数据");
      return;
    }
    if (!TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getPersonalUrl())) {
      CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
      builder.setToolbarColor(getResources().getColor(R.color.colorPrimary))
          .setShowTitle(true)
          .addDefaultShareMenuItem();
      CustomTabsIntent customTabsIntent = builder.build();
      customTabsIntent.launchUrl(getContext(),
          Uri.parse(mAgencySpreadInfoModel.getContent().getPersonalUrl()));
    } else {
      ToastUtil.showToast("请先保存数据");
    }
  }

  private void shareH5() {
    // Needs a loaded model that has a personal URL; if either is missing, it shows the save-first
    // toast.
    if (mAgencySpreadInfoModel == null) {
      ToastUtil.showToast("请先保存数据");
      return;
    }
    if (!TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getPersonalUrl())) {
      return;
    }
    ToastUtil.showToast("请先保存数据");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Resets the bar settings made in onCreateView and detaches the three presenters created in
    // onCreate.
    mImmersionBar.reset();
    mAgencySpreadInfoPresenter.detachPresenter();
    mSaveOrUpdateAgencySpreadInfoPresenter.detachPresenter();
    upLoadFilePresenter.detachPresenter();
  }

  /**
   * Binds every view field from the inflated layout. It must run before initView and the blur
   * sizing, which read these fields.
   */
  private void initViews(View view) {
    mViewBlurViewBg = view.findViewById(R.id.view_blur_view_bg);
    mBlurView = (RealtimeBlurView) view.findViewById(R.id.blur_view);
    mImageViewTitleBack = (ImageView) view.findViewById(R.id.image_view_title_back);
    mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
    mTitleCenter = (TextView) view.findViewById(R.id.title_center);
    mTitleRight0 = (TextView) view.findViewById(R.id.title_right0);
    mTitleRight = (TextView) view.findViewById(R.id.title_right);
    mLlayoutRightTxts = (LinearLayout) view.findViewById(R.id.llayout_right_txts);
    mRelativeLayoutTitleBar = (RelativeLayout) view.findViewById(R.id.relative_layout_title_bar);
    mEditTextContent = (MaterialEditText) view.findViewById(R.id.edit_text_content);
    mSelectPhotoLayout = (BGASortableNinePhotoLayout) view.findViewById(R.id.select_photo_layout);
    mButtonPreview = (Button) view.findViewById(R.id.button_preview);
    mButtonShare = (Button) view.findViewById(R.id.button_share);
    mTextViewPersonUrl = (TextView) view.findViewById(R.id.text_view_person_url);
    mTextViewCopy = (TextView) view.findViewById(R.id.text_view_copy);
    mLinearLayoutPersonUrl = (LinearLayout) view.findViewById(R.id.linear_layout_person_url);
    mTextViewSpreadInfoTip = (TextView) view.findViewById(R.id.text_view_spread_info_tip);
  }
}
