package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.presenter.GetFreightManagementListPresenter;
import com.alrezo.tornado.presenter.SaveDraftPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {

    TemplateTitleBar mTemplateBlurTitle;
    TextView mTextViewLabelTitleAndTip;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TextView mTextViewImageTitleAndTip;
    TextView mTextViewSaleTypeTitleAndTip;
    RelativeLayout mRelativeLayoutDefaultExpress;
    TextView mTextViewDefaultExpress;
    TextView mTextViewDefaultExpressInfo;
    ImageView mImageViewSelfClearDefaultExpress;
    AppCompatButton mButtonEditExpress;
    CheckBox mCheckBoxPreSale;
    TextView mTextViewPreSaleTip;
    ExpansionLayout mExpansionLayoutPreSale;

    private int mSetFreightManagementKeyId = 0;

    private UpLoadFilePresenter upLoadFilePresenter;
    private SaveDraftPresenter mSaveDraftPresenter;
    private GetFreightManagementListPresenter mGetFreightManagementListPresenter;

    private PostVideoFragment mPostVideoFragment;
    private ReleaseSaleTypeMergeFragment mReleaseOnSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleasePreSaleFragment;
    private ReleaseSaleTypeMergeFragment mReleaseGroupPurchaseFragment;
    private ReleaseSaleTypeMergeFragment mReleaseActivitySaleFragment;
    private BaoDanFragment mBaoDanFragment;
    private MyLoadingDialog mMyLoadingDialog;

    private void initView() {
        mTemplateBlurTitle.getBinding().imageViewMore.setOnClickListener(view -> {
            startActivity(WebViewActivity.newIntent(this, 73, "发布商品操作指引"));
        });
        mTemplateBlurTitle.getBinding().textViewMore.setOnClickListener(view -> {
            // A draft is saved only after validation passes. If getSaveCommon() returns null, the
            // dialog is closed at once, because no request will come back to close it.
            if (checkValid()) {
                mMyLoadingDialog.showDialog();
                HashMap<String, String> params = getSaveCommon();
                if (params != null) {
                    mSaveDraftPresenter.saveDraft(params);
                } else {
                    mMyLoadingDialog.closeDialog();
                }
            }
        });
        mTemplateBlurTitle.getBinding().imageViewBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        // The dialog is created after the listeners above are attached. Those listeners only use
        // it when clicked, and that can only happen after this line has run.
        mMyLoadingDialog = new MyLoadingDialog(this);
        SpannableString spannableString = new SpannableString("商品关键字（选填）添加标签可以让买家更快、更准的搜索到你的商品。");
        // The same span instance is attached to three different SpannableStrings. Each string
        // keeps its own span range, so sharing it here is harmless.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
        // Characters 0–4 are the bold heading "商品关键字" and everything after them is gray tip text.
        // The split index depends on the heading length, so it must be updated if the heading
        // wording changes.
        spannableString.setSpan(foregroundColorSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewLabelTitleAndTip.setText(spannableString);
        spannableString = new SpannableString("商品图片（必填，最多上传 5 张），拖动图片可调整位置");
        // Here the heading "商品图片" is 4 characters long, so the split is at 4.
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewImageTitleAndTip.setText(spannableString);
        spannableString = new SpannableString("销售模式（至少发布一种，发布活动模式时，其他三种不能发布。）");
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewSaleTypeTitleAndTip.setText(spannableString);
        // Video size is not limited for commodity videos.
        mPostVideoFragment = new PostVideoFragment();
        mPostVideoFragment.setLimitVideoSize(false);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout_video_content, mPostVideoFragment)
                .commit();

        // The picker's maximum is derived from this value, so the cap in the tip text and this
        // number have to be changed together.
        mSelectPhotoLayout.setMaxItemCount(5);
        mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, final int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Only the local grid item is removed. Nothing is sent to the server.
                mSelectPhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                previewPhotoWrapper(position, models);
            }

            // Dragging reorders the models inside the layout itself, so no extra handling is
            // needed here.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // The arguments 1–4 select on-sale, pre-sale, group purchase and activity sale. Each mode
        // gets its own container, so the four fragments are added in separate transactions.
        mReleaseOnSaleFragment = ReleaseSaleTypeMergeFragment.newInstance(1);
        mReleasePreSaleFragment = ReleaseSaleTypeMergeFragment.newInstance(2);
        mReleaseGroupPurchaseFragment = ReleaseSaleTypeMergeFragment.newInstance(3);
        mReleaseActivitySaleFragment = ReleaseSaleTypeMergeFragment.newInstance(4);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.on_sale_pattern_container, mReleaseOnSaleFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.pre_sale_pattern_container, mReleasePreSaleFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.group_purchase_pattern_container, mReleaseGroupPurchaseFragment)
                .commit();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_sale_pattern_container, mReleaseActivitySaleFragment)
                .commit();
        mRelativeLayoutDefaultExpress.setOnClickListener(view -> {
            // The dialog is shown before the template list request. The presenter's callback is
            // expected to close it and then present the choices.
            mMyLoadingDialog.showDialog();
            mGetFreightManagementListPresenter.getFreightManagementList();
        });
        mImageViewSelfClearDefaultExpress.setOnClickListener(view -> {
            // Clearing the template resets the key to 0, which stands for no template selected,
            // and hides the info and clear views.
            mSetFreightManagementKeyId = 0;
            mTextViewDefaultExpress.setText("");
            mTextViewDefaultExpressInfo.setText("");
            mTextViewDefaultExpressInfo.setVisibility(View.GONE);
            mImageViewSelfClearDefaultExpress.setVisibility(View.GONE);
        });
        // Templates are edited in a separate screen. Coming back from it does not refresh the
        // template selected here.
        mButtonEditExpress.setOnClickListener(view -> {
            startActivity(CommodityTemplateActivity.newIntent(this));
        });
        mBaoDanFragment = new BaoDanFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout_bao_dan_content, mBaoDanFragment)
                .commit();
        // The pre-sale mode is locked only when the merchant has a non-empty auth list that
        // contains neither "6" nor "8". An empty or null list leaves pre-sale enabled. contains()
        // matches substrings, so a list entry such as "16" or "18" also counts as a match.
        if (!TextUtils.isEmpty(FengViewModel.getUserBean().getMerchantInfo().getAuthList())
                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("6")
                && !FengViewModel.getUserBean().getMerchantInfo().getAuthList().contains("8")) {
            mTextViewPreSaleTip.setHint("你的店铺不能发布预售商品");
            mCheckBoxPreSale.setChecked(false);
            mExpansionLayoutPreSale.setEnabled(false);
        }
        initClick();
    }

    private void previewPhotoWrapper(int position, ArrayList<String> models) {
        // Requests storage and camera together and emits one combined result. While the request is
        // pending, the rationale dialog for type 6 is shown.
        new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Preview opens only when every requested permission was granted.
                        if (permission.granted) {
                            PictureSelector.create(ReleaseCommodityActivityNew.this)
                                    .openPreview()
                                    .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                                    .setImageEngine(CoilEngine.INSTANCE)
                                    .startActivityPreview(position, false, SelectorHelper.convert2LocalMedias(models));
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                            ToastUtil.showToast("请授予读取图片权限");
                        } else {
                            // "Never ask again" was chosen, so the system dialog can no longer be
                            // shown. The user is sent to the app settings instead.
                            ToastUtil.showToast("请授予读取图片权限");
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }
                });
    }

    private void choicePhotoWrapper() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mMyLoadingDialog.showDialog();
                        // Runs on the picker callback thread and blocks there until the whole list
                        // is mapped; with a small in-memory source like this,
                        // toList().blockingGet() completes synchronously. Each picked media
                        // becomes a File from its resolved path, and all of them go up in one
                        // multi-file upload. The loading dialog opened here has to be closed by
                        // whatever handles the upload result.
                        upLoadFilePresenter.upLoadMultiFile(Observable.fromIterable(result).map((media) -> new File(SelectorHelper.getFilePath(media))).toList().blockingGet());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

}
