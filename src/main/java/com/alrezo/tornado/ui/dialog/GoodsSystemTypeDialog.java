/*
 * Lists system goods categories loaded through a presenter and hands the tapped entry to an
 * optional listener, then closes. onCreateView inflates the layout, creates the loading dialog and
 * a presenter whose callback pushes the returned content into the adapter, and starts the request
 * with the fixed "3,4,5" and either "0" or typeID. It then shows the loading dialog, builds the
 * adapter, binds it to the list and wires item taps. Both callbacks close the loading dialog;
 * failure also shows the error message.
 */
package com.alrezo.tornado.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GoodsSystemDialogAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

/**
 * 系统分类
 */
public class GoodsSystemTypeDialog extends DialogFragment {
    /**
     * Package-private; set by initViews from the inflated layout.
     */
    RecyclerView rcviewContent;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private MyLoadingDialog myLoadingDialog;
    private GoodsSystemDialogAdapter mGoodsSystemDialogAdapter;
    private boolean isParent;
    /**
     * Set only by the two-argument constructor; the other constructors leave it null.
     */
    private String typeID;

    public GoodsSystemTypeDialog(boolean isParent, String typeID) {
        this.isParent = isParent;
        this.typeID = typeID;
    }

    public GoodsSystemTypeDialog(boolean isParent) {
        this.isParent = isParent;
    }

    public GoodsSystemTypeDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.goodssystemtypedialog_layout, container, false);
        initViews(inflate);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        // The anonymous view receives the presenter's result and closes the loading dialog in both
        // outcomes.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(GoodsSystemModel object) {
                myLoadingDialog.closeDialog();
                // A null or empty content list leaves the adapter as it was, so the list stays
                // blank.
                if (object.getContent() != null && object.getContent().size() > 0) {
                    mGoodsSystemDialogAdapter.nitifyDataChange(object.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
        // isParent asks with id "0"; otherwise the request uses typeID, which is null unless the
        // two-argument constructor set it.
        if (isParent) {
            mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0", false);
        } else {
            mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", typeID, false);
        }
        myLoadingDialog.showDialog();
        mGoodsSystemDialogAdapter = new GoodsSystemDialogAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mGoodsSystemDialogAdapter);
        // A tap forwards the item's ContentBean and dismisses; with no listener set the tap only
        // closes the dialog.
        mGoodsSystemDialogAdapter.setClickLisenter(new GoodsSystemDialogAdapter.ClickLisenter() {
            @Override
            public void clickItem(GoodsSystemModel.ContentBean contentBean) {
                if (mClickLisenter != null) {
                    mClickLisenter.clickItem(contentBean);
                }
                GoodsSystemTypeDialog.this.dismiss();
            }
        });
        return inflate;
    }

    private void initViews(View inflate) {
        rcviewContent = inflate.findViewById(R.id.rcview_content);
    }

    /**
     * Optional listener; may be set before or after show.
     */
    private ClickLisenter mClickLisenter;

    public void setClickLisenter(ClickLisenter mClickLisenter) {
        this.mClickLisenter = mClickLisenter;
    }

    public interface ClickLisenter {
        void clickItem(GoodsSystemModel.ContentBean contentBean);
    }
}
