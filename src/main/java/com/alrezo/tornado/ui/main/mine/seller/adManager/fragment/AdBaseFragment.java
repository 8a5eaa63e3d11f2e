/*
 * Base class for the ad-manager list tabs. Once the host activity exists, it builds the loading
 * dialog and the presenter, then asks the subclass to load its first page through getData. The
 * presenter answers through getAdManagerSuccess or getAdManagerFail. Those hand the page to
 * notifyData or report the failure through getDataError, so each subclass supplies only its
 * request parameters and how its list shows the result.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AdManagerView;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.presenter.AdManagerPresenter;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class AdBaseFragment extends Fragment implements AdManagerView {
    public AdManagerPresenter adManagerPresenter;
    public MyLoadingDialog myLoadingDialog;
    /**
     * Holds only the latest response, because it is cleared and refilled on each success;
     * subclasses copy it into their own lists instead of keeping it.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_base, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the subclass's onCreateView, so getData below can already use the list views;
        // the presenter must exist before getData calls it.
        myLoadingDialog = new MyLoadingDialog(getActivity());
        adManagerPresenter = new AdManagerPresenter(this);
        getData();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDetach() {
        // Relies on onActivityCreated having run, since that is where the presenter is created.
        adManagerPresenter.detachPresenter();
        super.onDetach();
    }

    public abstract void getData();

    public abstract void getDataError();

    public abstract void notifyData(List<AdManagerContentModel> datasList);

    @Override
    public void getAdManagerSuccess(AdManagerModel adManagerModel) {
        myLoadingDialog.closeDialog();
        datasList.clear();
        datasList.addAll(adManagerModel.getContent());
        notifyData(datasList);
    }

    @Override
    public void getAdManagerFail(String error) {
        // Lets the subclass roll back its page and stop the list spinners before the error text is
        // shown.
        getDataError();
        ToastUtil.showToast(error);
    }
}
