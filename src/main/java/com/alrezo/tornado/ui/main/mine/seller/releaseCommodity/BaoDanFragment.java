/*
 * Edits up to three policy entries, each a number and a picture, in a non-scrolling list driven by
 * AuthInsuranceActivityAdapter. Tapping a row's picture opens a single-image gallery. The file is
 * then uploaded through UpLoadFilePresenter behind a loading dialog, and on success the returned
 * content is stored into the row recorded in clickPicPosition. After every upload result, edit or
 * delete, checkItemValid decides whether the add button is enabled. The two notifyElement
 * overloads load existing entries from parallel lists or from policy models.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.AuthInsuranceActivityAdapter;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AuthInsuranceActivityAdapterModel;
import com.alrezo.tornado.model.bean.ReleasePolicyModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.view.MyLoadingDialog;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaoDanFragment extends BaseFragment {
    /**
     * Request code for the activity-result path, which uploads every path in the "result" extra at
     * once.
     */
    private static final int REQUEST_CODE = 10;
    public AuthInsuranceActivityAdapter authInsuranceActivityAdapter;
    /**
     * The row whose picture is being chosen, shared by the clickPic callback and the upload
     * callbacks. A later tap overwrites it, so an upload result goes to the most recently tapped
     * row.
     */
    private int clickPicPosition;
    private static final String TAG = BaoDanFragment.class.getSimpleName();

    private MyLoadingDialog myLoadingDialog;
    private UpLoadFilePresenter upLoadFilePresenter;

    /**
     * Keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 添加报单
     */
    public void addElement() {
        // The button is disabled at once. It is re-enabled only when checkItemValid finds the
        // relevant row complete, and it stays disabled when the list is already full.
        txtAddElement.setEnabled(false);
        if (authInsuranceActivityAdapter.mDatasList.size() < 3) {
            // A blank row is appended at index size; with two rows it lands at index 2, the last
            // one allowed.
            authInsuranceActivityAdapter.addOrSetElement(true, authInsuranceActivityAdapter.mDatasList.size(), "");
        } else {
            ToastUtil.showToast("最多添加3组");
        }
    }


    public static BaoDanFragment newInstance(String param1, String param2) {
        BaoDanFragment fragment = new BaoDanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView rcviewContent;
    Button txtAddElement;

    public BaoDanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bao_dan, container, false);
        initViews(view);
        // Created after initViews but before initView. The callbacks use myLoadingDialog and the
        // adapter, which initView builds before any upload can start.
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> random, BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // Passing false sets the uploaded content on the existing row instead of adding a
                // new one, and that row's completeness is then rechecked.
                authInsuranceActivityAdapter.addOrSetElement(false, clickPicPosition, baseModel.getContent());
                checkItemValid(clickPicPosition);
            }

            @Override
            public void upLoadFileFail(String error) {
                myLoadingDialog.closeDialog();
                // A failed upload still rechecks the row so the add button matches its unchanged
                // content.
                checkItemValid(clickPicPosition);
                ToastUtil.showToastError(error);
                ToastUtil.showToast("请重新上传图片");
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onProgressUpdate(int progress) {
                LLog.d(TAG, "progress: " + progress + "%");
            }

            @Override
            public void onSuccess(BaseAbsModel baseModel) {

            }
        });
        initView();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results that carry data reach the upload.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE: {
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFilePath(result);
                    break;
                }
            }
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity());
        authInsuranceActivityAdapter = new AuthInsuranceActivityAdapter();
        // The list never scrolls vertically by itself; nested scrolling is also switched off
        // below.
        rcviewContent.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcviewContent.setAdapter(authInsuranceActivityAdapter);
        authInsuranceActivityAdapter.setCallbacks(new AuthInsuranceActivityAdapter.Callbacks() {
            @Override
            public void clickPic(String Num, int position) {

                clickPicPosition = position;
                single();
            }

            @Override
            public void onItemContentChange(int position) {
                checkItemValid(position);
            }

            @Override
            public void onItemDelete(int position) {
                // After deleting row p, row p-1 is checked. Deleting row 0 checks the new row 0,
                // which was row 1.
                if (position != 0) {
                    checkItemValid(position - 1);
                } else {
                    checkItemValid(0);
                }
            }
        });
        rcviewContent.setNestedScrollingEnabled(false);

        // The screen starts with one blank entry at index 0.
        authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
    }

    private void checkItemValid(int position) {
        if (authInsuranceActivityAdapter.checkItemComplete(position)) {
            // Index 2 is the third and last allowed row, so even a complete third row keeps the
            // button disabled.
            if (position == 2) {
                txtAddElement.setEnabled(false);
            } else {
                txtAddElement.setEnabled(true);
            }
        } else {
            txtAddElement.setEnabled(false);
        }
    }

    public void single() {

        // Opens the gallery for one image only, using the shared selector style and engine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                .setImageEngine(CoilEngine.INSTANCE)
                .setPermissionDescriptionListener(SelectorHelper.INSTANCE.onPermissionDescriptionListener(6))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Converts the picked media to files synchronously with blockingGet. Only
                        // the first file is uploaded, and an empty result starts no upload or
                        // dialog.
                        List<File> files = Observable.fromIterable(result).map(localMedia -> {
                            String path = SelectorHelper.getFilePath(localMedia);
                            return new File(path);
                        }).toList().blockingGet();
                        if (!files.isEmpty()) {
                            myLoadingDialog.showDialog();
                            upLoadFilePresenter.upLoadFile(files.get(0));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter created in onCreateView is detached here.
        upLoadFilePresenter.detachPresenter();
    }

    public void notifyElement(List<String> Nums, List<String> baodanPicUrls) {
        List<AuthInsuranceActivityAdapterModel> list = new ArrayList<>();
        // Iterates over the picture list and reads Nums at the same index, so Nums must be at
        // least as long as baodanPicUrls.
        for (int i = 0; i < baodanPicUrls.size(); i++) {
            AuthInsuranceActivityAdapterModel model = new AuthInsuranceActivityAdapterModel();
            model.setPicUrl(baodanPicUrls.get(i));
            model.setNum(Nums.get(i));
            list.add(i, model);
        }
        authInsuranceActivityAdapter.notifyDataChange(list, true);
    }

    public void notifyElement(List<ReleasePolicyModel> releasePolicyModelList) {
        List<AuthInsuranceActivityAdapterModel> list = new ArrayList<>();
        for (ReleasePolicyModel model : releasePolicyModelList) {
            // The model takes the picture first, then the number.
            list.add(new AuthInsuranceActivityAdapterModel(model.getPolicyPicture(), model.getPolicyNumber()));
        }
        authInsuranceActivityAdapter.notifyDataChange(list, true);
    }


    private void initViews(@NonNull View view) {
        rcviewContent = (RecyclerView) view.findViewById(R.id.rcview_content);
        txtAddElement = (Button) view.findViewById(R.id.txt_add_element);
        // The add button routes to addElement.
        txtAddElement.setOnClickListener(view1 -> addElement());
    }
}
