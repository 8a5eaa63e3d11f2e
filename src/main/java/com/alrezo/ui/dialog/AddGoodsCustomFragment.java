/*
 * Collects a name for a new custom goods category and submits it through
 * Del_AddCustomTypePresenter, showing a loading dialog while the request runs. On success, the
 * optional ClickLisenter is told and the dialog closes. On failure, the error is toasted and the
 * dialog stays open for another try. The presenter is created with each view and detached when
 * that view is destroyed.
 */
package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.MyApplication;
import com.alrezo.contract.Del_AddCustomTypeView;
import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.Del_AddCustomTypePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog for entering a new custom goods category name. State comes through the constructors; only
 * cusIDS is also kept in the arguments, so a fragment recreated by the system keeps its parent and
 * has isParent false.
 */
@SuppressLint("ValidFragment")
public class AddGoodsCustomFragment extends DialogFragment implements View.OnClickListener, Del_AddCustomTypeView {

    private EditText mEditText;
    private TextView cancle;
    private TextView enter;
    /**
     * Defaults to "0" when no arguments were set; onCreateView replaces it from the arguments when
     * they exist.
     */
    private String cusIDS= "0";
    private boolean isParent;
    private Del_AddCustomTypePresenter mDel_addCustomTypePresenter;
    public static final String EVENTBUS_ACTION_ADDTYPESUCCESS = "EVENTBUS_ACTION_ADDTYPESUCCESS";
    private MyLoadingDialog myLoadingDialog;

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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle sadInstanceState) {
        // In this class, arguments are set only by the two-argument constructor, which always
        // stores this key.
        if (getArguments() != null) {
            cusIDS = getArguments().getString("cusIDS");
        }
        // Needs a context, so it is built here, once the fragment is attached, and not in a
        // constructor.
        myLoadingDialog = new MyLoadingDialog(getContext());

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null root, so any layout params on the root element of dialog_my_alert
        // are ignored.
        View view = inflater.inflate(R.layout.dialog_my_alert, null);
        // A fresh presenter per view; onDestroyView detaches it, and the next onCreateView builds
        // another.
        mDel_addCustomTypePresenter = new Del_AddCustomTypePresenter(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDel_addCustomTypePresenter.detachPresenter();
    }

    private void initView(View v){
        mEditText = (EditText) v.findViewById(R.id.namees);
        cancle = (TextView) v.findViewById(R.id.cancle);
        enter = (TextView) v.findViewById(R.id.enter);

        cancle.setOnClickListener(this);
        enter.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle:
                dismiss();
                break;
            case R.id.enter:

                String name = mEditText.getText().toString();
                // isEmpty covers null and "", but a name made only of spaces passes and is sent.
                if (TextUtils.isEmpty(name)){
                    Toast.makeText(MyApplication.applicationContext,"分类不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    // Sends the merchant ID from LauncherActivity.userBean, so that static must
                    // already be filled. The literal "0" goes before and after cusIDS, and "1"
                    // goes last, with the name read again from the field. The loading dialog is
                    // shown after the presenter call returns.
                    mDel_addCustomTypePresenter.addCustomType(LauncherActivity.userBean.content.merchantID,"0",cusIDS,mEditText.getText().toString(),"0","1");
                    myLoadingDialog.showDialog();
                }
                break;

        }
    }

    private void initData(){
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("typeID", "0");
        if (isParent){
            map.put("parent", "0");
        }else{
            map.put("parent", cusIDS);
        }
        map.put("name", mEditText.getText().toString());
        map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext,"merchantID",0)+"");
        map.put("sort", "0");
        map.put("isShow", "1");

        NetWorkUtils.post().url(Constants.BASE_URL+"goods/addMType.do")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(e.getMessage());
            }


            @Override
            public void onResponse(String response, int id) {
                LLog.e("qqq",response+":::::shangchuan shuju");
                myLoadingDialog.closeDialog();
                if((GsonUtils.isJson(response))==0) {
                    Toast.makeText(MyApplication.applicationContext,"分类上传成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new FirstEvent(EVENTBUS_ACTION_ADDTYPESUCCESS));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void DelCustomTypeSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        if (mClickLisenter!=null){
            mClickLisenter.addCustomSuccess();
        }
        dismiss();
    }

    @Override
    public void AddCustomTypeSuccess(AddCustomModel addCustomModel) {
        // The listener runs before the loader closes and the dialog dismisses.
        if (mClickLisenter!=null){
            mClickLisenter.addCustomSuccess();
        }
        myLoadingDialog.closeDialog();
        dismiss();
    }

    @Override
    public void Del_AddCustomTypeFail(String error) {
        // The dialog is left open with the typed name, so the user can edit it and press enter
        // again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);

    }

    /**
     * Tells the host that an add succeeded; it carries no data, so the host gets neither the new
     * name nor any ID.
     */
    public interface ClickLisenter {
        void addCustomSuccess();
    }

    private ClickLisenter mClickLisenter;

    /**
     * Optional; with no listener set, success only closes the loader and the dialog.
     */
    public void setClickLisenter(ClickLisenter lisenter)
    {
        mClickLisenter = lisenter;
    }

}
