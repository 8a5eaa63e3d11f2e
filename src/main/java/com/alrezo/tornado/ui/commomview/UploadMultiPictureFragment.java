/*
 * Manages a reorderable picture grid whose chosen photos are uploaded, with a loading dialog shown
 * while each upload runs. Adding or previewing first requests storage and camera permission
 * through RxPermissions. Once both are granted, it starts a BGA picker or preview activity, and
 * onActivityResult routes the result by request code. A chosen batch goes to UpLoadFilePresenter
 * as paths; the success callback appends the returned list and closes the dialog. A preview result
 * instead replaces the grid with the photos still selected. Hosts set the limit and the initial
 * pictures, and read them back as a list or as a comma-joined string.
 */
package com.alrezo.tornado.ui.commomview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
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
import java.util.Arrays;
import java.util.List;

public class UploadMultiPictureFragment extends BaseFragment
{

    private static final String TAG = UploadMultiPictureFragment.class.getSimpleName();
    /**
     * Looked up in initViews. It is null until onCreateView has run, which is why the getters
     * check it.
     */
    BGASortableNinePhotoLayout mSelectPhotoLayout;


    /**
     * Request codes that onActivityResult uses to tell preview results from picker results.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 1124;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1125;

    /**
     * Created in initView and shown before each upload. Both upload callbacks close it.
     */
    private MyLoadingDialog mMyLoadingDialog;
    private UpLoadFilePresenter mUpLoadFilePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate and detached in onDestroy, so a view recreated
        // from the back stack keeps using the same attached presenter.
        mUpLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void onProgressUpdate(int percentage) {
                LLog.d(TAG, "progress: " + percentage + "%");
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onSuccess(BaseAbsModel baseAbsModel) {

            }

            @Override
            public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {
                // The cast requires the presenter to pass an ArrayList. The returned entries are
                // added after those already in the grid.
                mSelectPhotoLayout.addMoreData((ArrayList<String>) list);
                mMyLoadingDialog.closeDialog();
            }

            @Override
            public void upLoadFileFail(String message) {
                // The dialog is closed before the toast, so a failed upload does not leave it
                // showing.
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_upload_multi_picture, container, false);

        // initViews must run first, because initView installs the delegate on the view that
        // initViews finds.
        initViews(inflate);

        initView();
        return inflate;
    }


    private void initView() {


        // Built from the host activity, which is attached while the view is being created.
        mMyLoadingDialog = new MyLoadingDialog(getActivity());


        mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Only the grid changes; no presenter call is made.
                mSelectPhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                previewPhotoWrapper(position, models);
            }


            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
    }

    private void previewPhotoWrapper(int position, ArrayList<String> models) {

        // A fresh RxPermissions instance is created for each tap, bound to this fragment.
        RxPermissions rxPermissions = new RxPermissions(this);

        // requestEachCombined emits one result for both permissions. It is granted only if both
        // are; it carries a rationale flag if either was denied without "don't ask again";
        // otherwise the user is sent to the app settings. The rationale dialog is added when the
        // request is subscribed.
        rxPermissions
            .requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(UploadMultiPictureFragment.this, 6))
            .subscribe(granted -> {

                if (granted.granted) {
                    // The grid's list serves as both the preview set and the selection, so photos
                    // deselected in the preview drop out when it returns.
                    startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                        .previewPhotos(models) // 当前要预览的图片路径集合
                        .selectedPhotos(models)
                        .maxChooseCount(mSelectPhotoLayout.getMaxItemCount())
                        .currentPosition(position) // 当前预览图片的位置
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build(), REQUEST_CODE_PHOTO_PREVIEW);

                } else if (granted.shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast("请授予读取图片权限");
                } else {
                    ToastUtil.showToast("请授予读取图片权限");
                    PrivacySettingFragment.jumpToAppSetting();

                }

            });
    }

    /**
     * 调用BGAPhotoPickerActivity 选择照片
     */
    private void choicePhotoWrapper() {

        // Uses the same permission flow and outcomes as previewPhotoWrapper.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions
            .requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
            .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(UploadMultiPictureFragment.this, 6))
            .subscribe(granted -> {

                if (granted.granted) {
                    // 拍照后照片的存放目录
                    File takePhotoDir = new File(requireContext().getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");
                    // The picker limit is the remaining space. For example, a maximum of 9 with 7
                    // shown allows 2. No photos are preselected.
                    startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build(), REQUEST_CODE_CHOOSE_PHOTO);

                } else if (granted.shouldShowRequestPermissionRationale) {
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
        // Results other than OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:

                    // The dialog stays up until the presenter reports either success or failure.
                    mMyLoadingDialog.showDialog();
                    mUpLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    LLog.d(TAG, BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));

                    // Replaces the grid with the photos the user kept selected in the preview.
                    mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));

                    break;

            }
        }
    }

    /**
     * Calls mSelectPhotoLayout directly, so it works only after onCreateView.
     */
    public void setMaxItemCount(int max) {
        mSelectPhotoLayout.setMaxItemCount(max);
    }

    /**
     * Replaces the grid's contents. Like setMaxItemCount, call it only once the view exists.
     */
    public void setPictures(ArrayList<String> urls) {
        mSelectPhotoLayout.setData(urls);
    }

    public ArrayList<String> getPictures() {

        // Returns null before the view exists.
        if (mSelectPhotoLayout == null)
            return null;
        else
            return mSelectPhotoLayout.getData();
    }

    public String getPictureString() {

        // Builds a comma-separated string by stripping the brackets and all whitespace from
        // Arrays.toString. For example, [a.jpg, b.jpg] becomes a.jpg,b.jpg; whitespace inside an
        // entry is removed as well. Returns null before the view exists.
        if (mSelectPhotoLayout == null)
            return null;
        else
            return Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter lives from onCreate to onDestroy, outlasting any single view.
        mUpLoadFilePresenter.detachPresenter();
    }

    private void initViews(View rootView) {
        mSelectPhotoLayout =  (BGASortableNinePhotoLayout) rootView.findViewById(R.id.select_photo_layout);
    }
}
