/*
 * Shows one level of a merchant's custom goods categories in a dialog that neither the back key
 * nor an outside tap closes, and lets the user pick, delete or add entries. CustomTypePresenter
 * loads the level. It asks for "0" at the top level, or for the children of MTypeID otherwise, and
 * its callback hands the rows to the adapter. A tapped row goes to the ClickLisenter before the
 * dialog dismisses. A delete remembers the row, goes through Del_AddCustomTypePresenter and drops
 * the row locally on success. Adding opens AddGoodsCustomFragment and reloads the same level once
 * that fragment reports success.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.adapter.GoodsCustomTypeDialogAdapter;
import com.alrezo.contract.CustomTypeView;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.Del_AddCustomTypeView;
import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.CustomTypePresenter;
import com.alrezo.tornado.presenter.Del_AddCustomTypePresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.dialog.AddGoodsCustomFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsCustomTypeDialog extends DialogFragment implements Del_AddCustomTypeView , CustomTypeView {

    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;
    @BindView(R.id.txt_add_type)
    TextView txtAddType;
    Unbinder unbinder;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private List<GoodsCustomModel.ContentBean> datasList = new ArrayList<>();
    private CustomTypePresenter mCustomTypePresenter;
    private Del_AddCustomTypePresenter mDel_addCustomTypePresenter;
    private GoodsCustomTypeDialogAdapter mGoodsCustomTypeDialogAdapter;
    private ClickLisenter mClickLisenter;
    /**
     * Row whose delete request is pending; a second delete before the reply overwrites it, so only
     * the latest row is removed locally.
     */
    private GoodsCustomModel.ContentBean deleteContentBean;
    private String MTypeID ;
    /**
     * True shows the top level, fetched with "0"; false shows the children of MTypeID, which stays
     * null when the one-argument constructor is used.
     */
    private boolean isParent ;
    /**
     * Each branch reloads the level this dialog shows after a successful add, so the new entry
     * appears at once; only the child branch passes MTypeID to the add fragment.
     */
    @OnClick(R.id.txt_add_type)
    void clickadd() {
        if (isParent) {
            AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(isParent);
            addGoodsCustomFragment.show(getFragmentManager(), "addGoodsCustomFragment");
            addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                @Override
                public void addCustomSuccess() {
                    mCustomTypePresenter.getCustomType("0");
                }
            });
        }else {
            AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(isParent,MTypeID);
            addGoodsCustomFragment.show(getFragmentManager(), "addGoodsCustomFragment");
            addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                @Override
                public void addCustomSuccess() {
                    mCustomTypePresenter.getCustomType(MTypeID);
                }
            });
        }

    }
    /**
     * The system recreates the fragment through this no-arg constructor. The other constructors
     * store their values only in fields, not in the arguments Bundle, so after recreation MTypeID
     * is null and isParent is false.
     */
    public GoodsCustomTypeDialog() {
    }
    @SuppressLint("ValidFragment")
    public GoodsCustomTypeDialog(String MTypeID, boolean isParent) {
        this.MTypeID = MTypeID;
        this.isParent = isParent;
    }
    @SuppressLint("ValidFragment")
    public GoodsCustomTypeDialog(boolean isParent) {
        this.isParent = isParent;
    }

    @Override     
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes both press and release, so with
        // setCanceledOnTouchOutside(false) neither back nor an outside tap closes the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        View view = inflater.inflate(R.layout.goodscustomtypedialog_lay, container, false);
        unbinder = ButterKnife.bind(this, view);
        mCustomTypePresenter = new CustomTypePresenter(this, new AbstractBaseView<GoodsCustomModel>() {
            @Override
            public void onSuccess(GoodsCustomModel response) {
                getCustomTypeSuccess(response);
            }

            @Override
            public void onFailure(String msg) {
                getCustomTypeFail(msg);
            }
        });
        // Views are bound before txtTitle is set, and the presenter is built before this first
        // fetch.
        if (isParent) {
            txtTitle.setText("自定义主分类");
            mCustomTypePresenter.getCustomType("0");
        }else {
            txtTitle.setText("自定义子分类");
            mCustomTypePresenter.getCustomType(MTypeID);
        }
        mDel_addCustomTypePresenter = new Del_AddCustomTypePresenter(this);
        mGoodsCustomTypeDialogAdapter = new GoodsCustomTypeDialogAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mGoodsCustomTypeDialogAdapter);
        mGoodsCustomTypeDialogAdapter.setClickLisenter(new GoodsCustomTypeDialogAdapter.ClickLisenter() {
            @Override
            public void clickItem(GoodsCustomModel.ContentBean contentBean) {
                // Without a listener a tap does nothing and the dialog stays open.
                if (mClickLisenter!=null) {
                    mClickLisenter.clickItem(contentBean);
                    dismiss();
                }
            }

            @Override
            public void clickDelete(GoodsCustomModel.ContentBean contentBean) {
                // Remembered for DelCustomTypeSuccess. The merchant ID is read from the user held
                // statically on LauncherActivity, which must be set by this point. Concatenating
                // with "" turns the type ID into a string, e.g. 12 becomes "12".
                deleteContentBean = contentBean;
                mDel_addCustomTypePresenter.delCustomType(LauncherActivity.userBean.getContent().getMerchantID(),contentBean.getTypeID()+"");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both presenters are detached when the view goes away; unbind then nulls rcviewContent,
        // txtAddType and txtTitle, and it throws if called twice.
        super.onDestroyView();
        mDel_addCustomTypePresenter.detachPresenter();
        if (mCustomTypePresenter!=null)
            mCustomTypePresenter.detachPresenter();
        unbinder.unbind();
    }

    @Override
    public void getCustomTypeSuccess(GoodsCustomModel goodsCustomModel) {
        // Null content leaves the current rows as they are; otherwise the list is replaced and the
        // adapter redrawn with it.
        if (goodsCustomModel.getContent()!=null) {
            datasList = goodsCustomModel.getContent();
            mGoodsCustomTypeDialogAdapter.nitifyDataChange(datasList);
        }
    }

    @Override
    public void getCustomTypeFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void DelCustomTypeSuccess(BaseModel baseModel) {
        if (mClickLisenter!=null) {
            // List.remove matches by equals and leaves the list alone when nothing matches; this
            // local removal and refresh run only while a selection listener is set.
            datasList.remove(deleteContentBean);
            mGoodsCustomTypeDialogAdapter.nitifyDataChange(datasList);
        }
    }

    @Override
    public void AddCustomTypeSuccess(AddCustomModel baseModel) {

    }

    @Override
    public void Del_AddCustomTypeFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * Receives the tapped row; until it is set, taps are ignored and successful deletes are not
     * reflected in the list.
     */
    public void setClickLisenter(ClickLisenter mClickLisenter){
        this.mClickLisenter = mClickLisenter;
    }

    public interface ClickLisenter{
        void clickItem(GoodsCustomModel.ContentBean contentBean);
    }
}
