/*
 * Shows contact details (name, phone, address) and two text blocks from a
 * DingchuangDetailContentModel passed to the constructor, and opens a map or a call dialog when
 * the address or phone icon is tapped. Each branch picks its source with getKeyID(): when it is 0,
 * values come from the nested merchant info; otherwise they come from the model's own fields.
 * onCreateView binds the views through ButterKnife before initView fills them, and onDestroyView
 * unbinds them again.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailMerchantInfoModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.MyBaseFragment;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.main.home.dignchuangliving.InstructionActivity;
import com.alrezo.utils.ThirdMapUtil;

public class DingFragment extends MyBaseFragment {


    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.iview_address)
    ImageView iviewAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iview_phone)
    ImageView iviewPhone;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.etxt_content)
    TextView etxtContent;
    Unbinder unbinder;

    private DingchuangDetailContentModel dingchuangDetailContentModel;
    private DingchuangDetailMerchantInfoModel mMerchantInfo;
    /**
     * Created on the first phone tap and reused afterwards, so the number it dials is fixed by
     * that first tap.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;



    public DingFragment() {
    }


    /**
     * A fragment rebuilt by the system uses the no-arg constructor, so the model stays null.
     * initView then shows nothing, and the click handlers do nothing.
     */
    @SuppressLint("ValidFragment")
    public DingFragment(DingchuangDetailContentModel dingchuangDetailContentModel) {
        this.dingchuangDetailContentModel = dingchuangDetailContentModel;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_ding, container, false);
        // Binding must come before initView, which writes to the bound fields; the Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @OnClick(R.id.instruction)
    void instruction() {
        // Like initView, this does nothing while the model is not set.
        if (dingchuangDetailContentModel == null) {
            return;
        }
        // Opens the instruction screen with the same text initView puts into the instruction view,
        // plus a fixed title string.
        InstructionActivity.intentThere(getContext(), dingchuangDetailContentModel.getDingChuangInfo(), "简介");
    }

    @OnClick(R.id.iview_address)
    void address() {
        if (dingchuangDetailContentModel == null) {
            return;
        }
        // A keyID of 0 takes the coordinates and address from getMerchantInfo(), which must then
        // be non-null; any other keyID uses the model's own location fields, matching what
        // initView displayed.
        if (dingchuangDetailContentModel.getKeyID() == 0)
            ThirdMapUtil.openThirdMap(dingchuangDetailContentModel.getMerchantInfo().getLongitude(),
                    dingchuangDetailContentModel.getMerchantInfo().getLatitude(),
                    dingchuangDetailContentModel.getMerchantInfo().getAddress());
        else {
            ThirdMapUtil.openThirdMap(dingchuangDetailContentModel.getLongitude(),
                    dingchuangDetailContentModel.getLatitude(),
                    dingchuangDetailContentModel.getAddress());
        }
    }

    @OnClick(R.id.iview_phone)
    void phone() {
        if (dingchuangDetailContentModel == null) {
            return;
        }
        // Only the first tap builds the dialog, using the same keyID choice as initView; later
        // taps show that same instance again.
        if (callPhoneDialogFragment == null) {
            if (dingchuangDetailContentModel.getKeyID() == 0)
                callPhoneDialogFragment = new CallPhoneDialogFragment(dingchuangDetailContentModel.getMerchantInfo().getPhone());
            else
                callPhoneDialogFragment = new CallPhoneDialogFragment(dingchuangDetailContentModel.getPhone());
        }
        // The tag lets the fragment manager identify this dialog among others it holds.
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so initView or a click handler that runs
        // later would find no views.
        unbinder.unbind();
    }

    /**
     * With keyID 0, the transport and instruction views are hidden and only the merchant's name,
     * phone and address are shown. Otherwise every view is filled from the model's own fields. A
     * null model leaves the layout's default content.
     */
    private void initView() {
        if (dingchuangDetailContentModel != null) {
            if (dingchuangDetailContentModel.getKeyID() == 0) {
                etxtContent.setVisibility(View.GONE);
                instruction.setVisibility(View.GONE);
                contact.setText(dingchuangDetailContentModel.getMerchantInfo().getShopName());
                phone.setText(dingchuangDetailContentModel.getMerchantInfo().getPhone());
                address.setText(dingchuangDetailContentModel.getMerchantInfo().getAddress());
            } else {
                etxtContent.setText(dingchuangDetailContentModel.getJiaoTong());
                instruction.setText(dingchuangDetailContentModel.getDingChuangInfo());
                contact.setText(dingchuangDetailContentModel.getShopName());
                if (!TextUtils.isEmpty(dingchuangDetailContentModel.getShopName()))
                    contact.setText(dingchuangDetailContentModel.getShopName());
                phone.setText(dingchuangDetailContentModel.getPhone());
                address.setText(dingchuangDetailContentModel.getAddress());
            }
        }
    }

}
