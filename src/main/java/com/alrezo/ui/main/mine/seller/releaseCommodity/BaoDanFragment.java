/*
 * Shows an editable list of up to three entries in a RecyclerView that does not scroll itself,
 * each entry having a number and a picture, and turns the add button on only when the entry just
 * checked is complete. To set a picture, the adapter's clickPic callback records the position and
 * single() opens a one-image picker with cropping. onActivityResult then uploads the chosen file
 * while a loading dialog shows, and the upload callback writes the returned content into the
 * recorded entry and rechecks it. A parent screen can refill the list through either notifyElement
 * overload.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.adapter.AuthInsuranceActivityAdapter;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.AuthInsuranceActivityAdapterModel;
import com.alrezo.model.bean.ReleasePolicyModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BaoDanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BaoDanFragment extends Fragment {
    /**
     * Public so other classes can reach the adapter and its mDatasList of entries.
     */
    public AuthInsuranceActivityAdapter authInsuranceActivityAdapter;
    private UpLoadFilePresenter upLoadFilePresenter;
    private MyLoadingDialog myLoadingDialog;
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The same code is passed to the picker in single() and checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 10;

    /**
     * Position whose picture is being picked; read again only when the upload answers, so a second
     * pick before that answer moves the result to the newer position.
     */
    private int clickPicPosition;
    private Unbinder unbinder;

    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    @BindView(R.id.txt_add_element)
    Button txtAddElement;

    @OnClick(R.id.txt_add_element)
    public void addElement() {
        // Turned off at once because the new entry starts empty; checkItemValid turns it back on
        // once that entry is complete.
        txtAddElement.setEnabled(false);
        // With two entries, size 2 is below 3, so a third is added at index 2; with three, only
        // the toast shows and the button stays off.
        if (authInsuranceActivityAdapter.mDatasList.size() < 3) {
            authInsuranceActivityAdapter.addOrSetElement(true, authInsuranceActivityAdapter.mDatasList.size(), "");
        } else {
            ToastUtil.showToast("最多添加3组");
        }
    }

    // TODO: Rename and change types of parameters
    public static BaoDanFragment newInstance(String param1, String param2) {
        BaoDanFragment fragment = new BaoDanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {

        // Binding must come before initView, which uses rcviewContent and txtAddElement.
        View view = inflater.inflate(R.layout.fragment_bao_dan, container, false);
        unbinder = ButterKnife.bind(this, view);
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void onSuccess(BaseAbsModel baseAbsModel) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {
                // The server's returned content is handed to the adapter for the recorded entry,
                // and that entry is rechecked so the add button matches its new state.
                myLoadingDialog.closeDialog();
                authInsuranceActivityAdapter.addOrSetElement(false, clickPicPosition, baseModel.getContent());
                checkItemValid(clickPicPosition);
            }

            @Override
            public void upLoadFileFail(String msg) {
                myLoadingDialog.closeDialog();
                // The entry is rechecked on failure too, so the button reflects the entry without
                // the new picture.
                checkItemValid(clickPicPosition);
                ToastUtil.showToast(msg);
                ToastUtil.showToast("请重新上传改图片");
            }
        });
        initView();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, missing data or another request code does nothing, and no loading
        // dialog is shown.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE) {
            List<String> pathList = data.getStringArrayListExtra("result");
            //上传图片，显示Loading
            myLoadingDialog.showDialog();
            // The dialog stays open until one of the upload callbacks closes it.
            upLoadFilePresenter.upLoadMultiFile(pathList);
        }
    }


    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity());
        authInsuranceActivityAdapter = new AuthInsuranceActivityAdapter();
        // Vertical scrolling is turned off so the list moves with the surrounding page; nested
        // scrolling is also turned off below.
        rcviewContent.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcviewContent.setAdapter(authInsuranceActivityAdapter);
        authInsuranceActivityAdapter.setCallbacks(new AuthInsuranceActivityAdapter.Callbacks() {
            @Override
            public void clickPic(String strNum, int position) {
                clickPicPosition = position;
                single();
            }

            @Override
            public void onItemContentChange(int position) {
                checkItemValid(position);
            }

            @Override
            public void onItemDelete(int position) {
                // After a delete the entry before it is checked, for example deleting index 2
                // checks index 1; deleting index 0 checks whatever is now at index 0.
                if (position != 0) {
                    checkItemValid(position - 1);
                } else {
                    checkItemValid(0);
                }
            }
        });
        rcviewContent.setNestedScrollingEnabled(false);
        // The list always starts with one empty entry at index 0.
        authInsuranceActivityAdapter.addOrSetElement(true, 0, "");
    }

    private void checkItemValid(int position) {
        // The upload callbacks can arrive after onDestroyView has unbound the views and made this
        // field null, so the check is skipped then.
        if (txtAddElement == null) {
            return;
        }
        boolean complete = authInsuranceActivityAdapter.checkItemComplete(position);
        if (complete) {
            // Index 2 is the third and last allowed entry, so even when it is complete the button
            // stays off.
            if (position == 2) {
                txtAddElement.setEnabled(false);
            } else {
                txtAddElement.setEnabled(true);
            }
        } else {
            txtAddElement.setEnabled(false);
        }
    }

    //单选图片
    public void single() {
        // One image only, cropped to a square 400 by 400, with the camera allowed as a source.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(getResources().getColor(R.color.themecolor))
                .statusBarColor(getResources().getColor(R.color.themecolor))
                .backResId(R.drawable.back)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.themecolor))
                .cropSize(1, 1, 400, 400)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();

        // The picker's result comes back to this fragment's onActivityResult under REQUEST_CODE.
        ISNav.getInstance().toListActivity(this, config, REQUEST_CODE);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        upLoadFilePresenter.detachPresenter();
    }

    //用保单号和图片地址更新保单列表
    public void notifyElement(List<String> Nums,List<String> baodanPicUrls){
        List<AuthInsuranceActivityAdapterModel> datasList = new ArrayList<>();
        // Entries are paired by index, so Nums must hold at least as many items as baodanPicUrls.
        for (int i = 0; i < baodanPicUrls.size(); i++) {
            AuthInsuranceActivityAdapterModel authInsuranceActivityAdapterModel = new AuthInsuranceActivityAdapterModel();
            authInsuranceActivityAdapterModel.setPicUrl(baodanPicUrls.get(i));
            authInsuranceActivityAdapterModel.setNum(Nums.get(i));
            datasList.add(i, authInsuranceActivityAdapterModel);
        }
        authInsuranceActivityAdapter.notifyDataChange(datasList,true);
    }
    //用保单数据更新保单列表
    public void notifyElement(List<ReleasePolicyModel>releasePolicyModelList){
        List<AuthInsuranceActivityAdapterModel> datasList = new ArrayList<>();
        for (ReleasePolicyModel releasePolicyModel : releasePolicyModelList) {
            // This constructor takes the picture first and the policy number second.
            AuthInsuranceActivityAdapterModel authInsuranceActivityAdapterModel = new AuthInsuranceActivityAdapterModel(releasePolicyModel.getPolicyPicture(),releasePolicyModel.getPolicyNumber());
            datasList.add(authInsuranceActivityAdapterModel);
        }
        authInsuranceActivityAdapter.notifyDataChange(datasList,true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why checkItemValid tests txtAddElement.
        unbinder.unbind();
    }
}
