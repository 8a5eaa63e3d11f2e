/*
 * Shows a dialog where the user types a name for a new custom category and sends it through a
 * presenter. onCreateView reads the parent id from the arguments, creates the loading dialog and
 * the presenter, and wires the cancel and confirm buttons. Confirm checks the name, starts the
 * request and shows the loading dialog. Each success callback closes the loading dialog, tells the
 * optional listener and dismisses; the failure callback only closes the loading dialog and shows
 * the error. The presenter is made anew on each view creation and detached in onDestroyView.
 */
package com.alrezo.tornado.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.Del_AddCustomTypeView;
import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.Del_AddCustomTypePresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

/**
 * 添加自定义分类
 */
public class AddGoodsCustomFragment extends DialogFragment implements View.OnClickListener, Del_AddCustomTypeView {

    private EditText mEditText;
    private TextView cancle;
    private TextView enter;
    private MyLoadingDialog myLoadingDialog;
    private Del_AddCustomTypePresenter mDel_addCustomTypePresenter;
    /**
     * Parent category id sent with the add request; stays "0" unless the two-argument constructor
     * supplies one, which is also kept in the arguments for a dialog the system makes again.
     */
    private String cusIDS = "0";
    private boolean isParent;
    public static final String EVENTBUS_ACTION_ADDTYPESUCCESS = "EVENTBUS_ACTION_ADDTYPESUCCESS";

    public AddGoodsCustomFragment() {
    }

    public AddGoodsCustomFragment(boolean isParent) {
        this.isParent = isParent;
    }

    public AddGoodsCustomFragment(boolean isParent, String cusIDS) {
        this.cusIDS = cusIDS;
        this.isParent = isParent;
        Bundle args = new Bundle();
        args.putString("cusIDS", cusIDS);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle sadInstanceState) {
        // Arguments are kept when the system makes the dialog again, but constructor fields are
        // not, so cusIDS is read back from them before anything uses it.
        if (getArguments() != null) {
            cusIDS = getArguments().getString("cusIDS");
        }
        myLoadingDialog = new MyLoadingDialog(getActivity());
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_my_alert, null);
        // The presenter reports back through this fragment's DelCustomTypeSuccess,
        // AddCustomTypeSuccess and Del_AddCustomTypeFail methods.
        mDel_addCustomTypePresenter = new Del_AddCustomTypePresenter(this);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter created in onCreateView, so each view lifetime has its own
        // presenter.
        mDel_addCustomTypePresenter.detachPresenter();
    }

    private void initView(View v) {
        mEditText = v.findViewById(R.id.namees);
        cancle = v.findViewById(R.id.cancle);
        enter = v.findViewById(R.id.enter);
        cancle.setOnClickListener(this);
        enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.enter:
                // Only a zero-length name is refused; a name of spaces passes this check and is
                // sent as typed.
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    Toast.makeText(MyApplication.instance, "分类不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the merchant id, cusIDS and the typed name vary; the literals "0", "0" and
                // "1" are sent unchanged on every add.
                mDel_addCustomTypePresenter.addCustomType(FengViewModel.getUserBean().getMerchantID(), "0", cusIDS, mEditText.getText().toString(), "0", "1");
                // The loading dialog stays up until one of the callbacks below closes it.
                myLoadingDialog.showDialog();
                break;
        }
    }

    @Override
    public void DelCustomTypeSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        if (mClickLisenter != null) {
            mClickLisenter.addCustomSuccess();
        }
        dismiss();
    }

    @Override
    public void AddCustomTypeSuccess(AddCustomModel addCustomModel) {
        if (mClickLisenter!=null) {
            mClickLisenter.addCustomSuccess();
        }
        myLoadingDialog.closeDialog();
        dismiss();
    }

    @Override
    public void Del_AddCustomTypeFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Optional; when null, a success just closes the dialog.
     */
    private ClickLisenter mClickLisenter;

    public void setClickLisenter(ClickLisenter mClickLisenter) {
        this.mClickLisenter = mClickLisenter;
    }

    public interface ClickLisenter {
        void addCustomSuccess();
    }
}
