/*
 * Base for the ad-manager list screens: it inflates a fixed layout and, once the host activity
 * exists, creates the loading dialog and an AdManagerPresenter tied to itself, then calls the
 * subclass's getData. The presenter answers through the AdManagerView callbacks. A success closes
 * the dialog, copies the content into a list the base owns and passes it to notifyData. A failure
 * calls getDataError and then shows the error text as a toast. Subclasses supply the request and
 * the list handling through the three abstract hooks.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.contract.AdManagerView;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.model.bean.AdManager.AdManagerModel;
import com.alrezo.presenter.AdManagerPresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public abstract class AdBaseFragment extends Fragment implements AdManagerView {
    /**
     * Cleared and refilled on every success, so notifyData receives only the rows of the latest
     * response; subclasses keep their own accumulated lists.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    public MyLoadingDialog myLoadingDialog;
    public AdManagerPresenter adManagerPresenter;
    public AdBaseFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_base, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both objects are created before getData runs, because the subclasses' requests use the
        // presenter and dialog; until this callback they are null.
        myLoadingDialog = new MyLoadingDialog(getContext());
        adManagerPresenter = new AdManagerPresenter(this);
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Needs onActivityCreated to have run, since adManagerPresenter is only assigned there.
        adManagerPresenter.detachPresenter();
        super.onDetach();
    }

    @Override
    public void getAdManagerSuccess(AdManagerModel adManagerModel) {
        myLoadingDialog.closeDialog();
        datasList.clear();
        datasList.addAll(adManagerModel.getContent());
        notifyData(datasList);
    }

    @Override
    public void getAdManagerFail(String error) {
        // The subclass hook runs first so it can roll back its page and stop the list's spinners;
        // the server's message is then shown.
        getDataError();
        ToastUtil.showToast(error);
    }

    public abstract void getData();
    public abstract void getDataError();
    public abstract void notifyData(List<AdManagerContentModel> dataList);

}
