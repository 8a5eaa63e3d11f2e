/*
 * Shows a reorderable grid of up to maxPicNumber pictures, lets the user pick more from the
 * gallery, uploads the picked files and adds the presenter's returned list to the grid. Picked
 * items, from the choicePhotoWrapper callback or from onActivityResult, are turned into a list of
 * Files and handed to UpLoadFilePresenter. Its view callback upLoadFileSuccess then appends the
 * returned entries to the grid held by mBinding. Hosts read the grid back as one comma-joined
 * string and can replace it with notifyPics or notifyPic. Every public method that touches
 * mBinding needs the view to have been created first.
 */
package com.alrezo.tornado.ui.commomview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.databinding.FragmentUploadMuchPicBinding;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadMuchPicFragment extends Fragment
{

    /**
     * Log tag taken from the class's simple name; used for the upload progress lines.
     */
    private static final String TAG = UploadMuchPicFragment.class.getSimpleName();
    private static final int REQUEST_CODE = 1;
    /**
     * Optional listener. Only its onViewCreated is called in this class, so it must be set before
     * the view is created to be told.
     */
    private Callbacks mCallbacks;

    public boolean isRcviewPicUnenable;
    private static final int REQUEST_CODES = 2;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1024;

    /**
     * Android uses this no-argument constructor when it recreates a fragment, so after recreation
     * the grid holds at most one picture.
     */
    public UploadMuchPicFragment() {
        this.maxPicNumber = 1;
    }

    public UploadMuchPicFragment(int maxPicNumber) {
        this.maxPicNumber = maxPicNumber;
    }

    /**
     * Upper bound on grid items. initView applies it to the grid, and choicePhotoWrapper uses it
     * to size each selection.
     */
    private int maxPicNumber;


    /**
     * Set in onCreateView. notifyPics, notifyPic and getPicUrl all dereference it, so they need
     * the view to exist.
     */
    private FragmentUploadMuchPicBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUploadMuchPicBinding.inflate(inflater, container, false);


        // The presenter is built with the view here, so its callbacks reach mBinding only after
        // inflation; an upload's URLs are added after the pictures already in the grid.
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {
                // The picker offers only the remaining slots, so this upload's URLs join the
                // pictures already shown.
                mBinding.selectPhotoLayout.addMoreData(new ArrayList<>(list));
                isUpLoad = false;
            }

            @Override
            public void upLoadFileFail(String message) {
                ToastUtil.showToast(message);
                isUpLoad = false;

            }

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
        });

        // initView configures the grid through mBinding, so it has to run after inflation.
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check lets the fragment work without any listener.
        if (mCallbacks != null) {
            mCallbacks.onViewCreated();
        }
    }

    private UpLoadFilePresenter upLoadFilePresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy, not in onDestroyView. The null check covers a
        // fragment destroyed before onCreateView ever ran.
        if (upLoadFilePresenter != null)
            upLoadFilePresenter.detachPresenter();
    }


    private boolean isUpLoad;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Any OK result that carries data is handled as a picker result, whatever its request
        // code.
        isUpLoad = true;
        ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);

        // blockingGet builds the File list synchronously on the calling thread before the upload
        // starts. For example, two selected items give two Files made from their SelectorHelper
        // paths.
        upLoadFilePresenter.upLoadMultiFile(
                Observable.fromIterable(result)
                        .map(localMedia -> new File(SelectorHelper.getFilePath(localMedia)))
                        .toList()
                        .blockingGet()
        );

        // Shows the local picker paths at once; a successful upload then adds the server URLs to
        // the grid in upLoadFileSuccess.
        mBinding.selectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }


    /**
     * Replaces the grid with a copy of the list, so later changes to the caller's list do not
     * reach the grid.
     */
    public void notifyPics(List<String> list) {
        mBinding.selectPhotoLayout
                .setData(new ArrayList<>(list));
    }

    /**
     * Replaces the whole grid with a single entry.
     */
    public void notifyPic(String result) {
        mBinding.selectPhotoLayout
                .setData(new ArrayList<>(Collections.singletonList(result)));
    }


    /**
     * Returns exactly what getPicUrl returns.
     */
    public String getPicUrls() {
        return getPicUrl();
    }

    /**
     * Joins the grid entries in display order with commas. For example, ["a.jpg", "b.jpg"] gives
     * "a.jpg,b.jpg".
     */
    public String getPicUrl() {
        return TextUtils.join(",", mBinding.selectPhotoLayout.getData());
    }

    private void initView() {
        // This is the limit the grid enforces and that choicePhotoWrapper subtracts the current
        // count from.
        mBinding.selectPhotoLayout.setMaxItemCount(maxPicNumber);
        mBinding.selectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Only the grid entry is removed; no presenter call is made.
                mBinding.selectPhotoLayout.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Tapping a picture opens the full-screen preview at that position.
                previewPhotoWrapper(position, models);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // Starting with an empty list gives getPicUrl a list to join before any upload.
        mBinding.selectPhotoLayout.setData(new ArrayList<>());
    }

    private void previewPhotoWrapper(int position, ArrayList<String> models) {
        // The grid's strings are converted to LocalMedia so PictureSelector can preview them from
        // the tapped position.
        PictureSelector.create(this)
                .openPreview()
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .startActivityPreview(position, false, SelectorHelper.convert2LocalMedias(models));
    }

    private void choicePhotoWrapper() {

        // The selection limit is the free space left. For example, a maximum of 9 with 4 pictures
        // shown allows 5. Each image goes through the crop engine before the result arrives.
        PictureSelector.create(UploadMuchPicFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(mBinding.selectPhotoLayout.getMaxItemCount() - mBinding.selectPhotoLayout.getItemCount())
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setCropEngine(new ImageFileCropEngine(ImageFileCropEngine.Companion.getAvatarOptions()))
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Receives the picked items and uploads them with the same File conversion
                    // that onActivityResult uses.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        isUpLoad = true;
                        // Each upload result is added to the grid in upLoadFileSuccess.
                        upLoadFilePresenter.upLoadMultiFile(
                                Observable.fromIterable(result)
                                        .map(localMedia -> new File(SelectorHelper.getFilePath(localMedia)))
                                        .toList()
                                        .blockingGet()
                        );
                    }

                    // Cancelling leaves the grid and the upload flag as they were.
                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    /**
     * Must be called before the view is created for onViewCreated to be reported.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Contract for host screens. Within this fragment, only onViewCreated is ever invoked.
     */
    public interface Callbacks {
        void onDataSetChange();

        void onViewCreated();

        void onUpdateSuccess(String result);

    }

}
