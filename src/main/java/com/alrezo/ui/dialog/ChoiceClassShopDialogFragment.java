/*
 * Shows a title-less dialog with a vertical list driven by ChoiceClassShopAdapter and reports its
 * two footer buttons to a DialogClickLisenter. onCreateView inflates the layout, binds the views
 * through ButterKnife and wires the adapter, with this fragment registered as the adapter's click
 * receiver. A caller can store a type and an ID string through NotifyDateChange. The dialog
 * listener must be set before either footer button is pressed, because the click handler calls it
 * without a null check. onDestroyView releases the bindings made in onCreateView.
 */
package com.alrezo.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.ChoiceClassShopAdapter;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChoiceClassShopDialogFragment extends DialogFragment implements ChoiceClassShopAdapter.ClickLisenter {

    /**
     * Root view inflated in onCreateView; initview takes its context for the layout manager.
     */
    View view;
    @BindView(R.id.bu)
    TextView bu;
    @BindView(R.id.rcview_type)
    RecyclerView rcviewType;
    @BindView(R.id.txt_exit)
    TextView txtExit;
    @BindView(R.id.txt_add_type)
    TextView txtAddType;
    Unbinder unbinder;
    private List<BaseListBean.Content> datasList = new ArrayList<>();
    /**
     * Starts at 0 and changes only through NotifyDateChange.
     */
    private int type = 0;
    private String cusIDS;
    private ChoiceClassShopAdapter choiceClassShopAdapter;
    private DialogClickLisenter dialogClickLisenter;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Empty public constructor, the form Android uses when it re-creates a fragment.
     */
    @SuppressLint("ValidFragment")
    public ChoiceClassShopDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns; it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.choice_class_shop, container);
        // Fills the @BindView fields from view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it uses rcviewType.
        initview();
        return view;
    }

    /**
     * Stores the type and ID string, then reads the saved merchantID preference (0 when unset)
     * only to print it.
     */
    public void NotifyDateChange(int type, String cusIDS) {
        this.type = type;
        this.cusIDS = cusIDS;
        int merchantID = PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0);
        System.out.println("--------------merchantID--------->" + merchantID);
    }

    /**
     * Attaches a new adapter with a vertical LinearLayoutManager and registers this fragment for
     * its item and delete callbacks.
     */
    private void initview() {
        choiceClassShopAdapter = new ChoiceClassShopAdapter();
        rcviewType.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rcviewType.setAdapter(choiceClassShopAdapter);
        choiceClassShopAdapter.setClickLisenter(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and both click listeners; a second call throws.
        unbinder.unbind();
    }

    /**
     * Receives clicks from both footer TextViews through the binding's debouncing listeners. Each
     * branch notifies dialogClickLisenter first and then dismisses.
     */
    @OnClick({R.id.txt_add_type, R.id.txt_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add_type:
                dialogClickLisenter.sureClick();
                dismiss();
                break;
            case R.id.txt_exit:
                dialogClickLisenter.cancleClick();
                dismiss();
                break;
        }
    }

    /**
     * Item and delete callbacks required by ChoiceClassShopAdapter.ClickLisenter; both do nothing
     * here.
     */
    @Override
    public void itemClick(int position) {

    }

    @Override
    public void deleteClick(int position) {
    }

    public void setDialogClickLisenter(DialogClickLisenter dialogClickLisenter) {
        this.dialogClickLisenter = dialogClickLisenter;
    }

    /**
     * Shows the loading dialog, then posts the saved merchantID (0 when unset) with parent "0" to
     * goods/getMType.do under Constants.BASE_URL.
     */
    private void getData() {
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) + "");
        map.put("parent", "0");
        NetWorkUtils.post().url(Constants.BASE_URL + "goods/getMType.do").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
                myLoadingDialog.closeDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LLog.e("onResponse", response);
                if (GsonUtils.isJson(response) == 0) {
                    System.out.println("----------------->" + response);
                }
            }
        });

    }

    /**
     * Footer callbacks: cancleClick for the exit text and sureClick for the add-type text.
     */
    public interface DialogClickLisenter {
        void cancleClick();

        void sureClick();
    }
}
