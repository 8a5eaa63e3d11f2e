/*
 * Shows goods system types in a title-less dialog and hands the picked entry to a ClickLisenter.
 * onCreateView binds the RecyclerView and asks GoodsSystemTypePresenter for types with the fixed
 * filter "3,4,5", using a parent ID of "0" or the given typeID. It then shows a loading dialog and
 * attaches the adapter. The presenter answers through the GoodsSystemTypeView callbacks, which
 * close the loading dialog and then either fill the adapter or show a toast. onDestroyView
 * detaches the presenter before unbinding the views.
 */
package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.adapter.GoodsSystemDialogAdapter;
import com.alrezo.contract.GoodsSystemTypeView;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

public class GoodsSystemTypeDialog extends DialogFragment implements GoodsSystemTypeView {
    Unbinder unbinder;
    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    private ClickLisenter mClickLisenter;

    private GoodsSystemDialogAdapter mGoodsSystemDialogAdapter;

    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private MyLoadingDialog myLoadingDialog;

    /**
     * true requests top-level types (parent "0"); false requests the children of typeID.
     */
    private boolean isParent;

    /**
     * Read only when isParent is false.
     */
    private String typeID;

    /**
     * With this constructor isParent is false and typeID is null, so onCreateView asks for
     * children of a null ID.
     */
    public GoodsSystemTypeDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ValidFragment")
    public GoodsSystemTypeDialog(boolean isParent) {
        this.isParent = isParent;
    }


    @SuppressLint("ValidFragment")
    public GoodsSystemTypeDialog(boolean isParent, String typeID) {
        this.isParent = isParent;
        this.typeID = typeID;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.goodssystemtypedialog_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created for each view before the request is sent, so that both result callbacks can
        // close it.
        myLoadingDialog = new MyLoadingDialog(getContext());
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(this);
        // Only the parent ID differs between the branches; the "3,4,5" filter is the same.
        if (isParent) {
            mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0");
        } else {
            mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", typeID);
        }
        myLoadingDialog.showDialog();
        mGoodsSystemDialogAdapter = new GoodsSystemDialogAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mGoodsSystemDialogAdapter);
        // A tap forwards the item to mClickLisenter when one is set, and dismisses the dialog in
        // both cases.
        mGoodsSystemDialogAdapter.setClickLisenter(new GoodsSystemDialogAdapter.ClickLisenter() {
            @Override
            public void clickItem(GoodsSystemModel.ContentBean contentBean) {
                if (mClickLisenter != null) {
                    mClickLisenter.clickItem(contentBean);

                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter link made in onCreateView, then clears the bound RecyclerView.
        mGoodsSystemTypePresenter.detachPresenter();
        unbinder.unbind();
    }


    @Override
    public void getGoodsSystemTypeSuccess(GoodsSystemModel goodsSystemModel) {
        myLoadingDialog.closeDialog();
        // A null or empty content list leaves the adapter untouched, so the dialog keeps showing
        // no rows on first load.
        if (goodsSystemModel.getContent() != null && goodsSystemModel.getContent().size() > 0) {
            mGoodsSystemDialogAdapter.nitifyDataChange(goodsSystemModel.getContent());
        }
    }

    @Override
    public void getGoodsSystemTypeFail(String str) {
        // The loading dialog also closes on failure, and the message string is shown unchanged.
        myLoadingDialog.closeDialog();

        ToastUtil.showToast(str);
    }

    public void setClickLisenter(ClickLisenter mClickLisenter) {
        this.mClickLisenter = mClickLisenter;
    }

    /**
     * Receives the ContentBean of the tapped row.
     */
    public interface ClickLisenter {
        void clickItem(GoodsSystemModel.ContentBean str);
    }
}
