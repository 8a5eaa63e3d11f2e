/*
 * Shows a detail panel for one model handed to the constructor, with a description, contact name,
 * phone, address and a transport text. The model's key ID picks the data source: 0 means the
 * fields come from its nested merchant info and the description and transport views are hidden;
 * any other value means the fields come from the model itself. onCreateView binds the views and
 * then fills them. The description text, address icon and phone icon open a full-text screen, a
 * map, or a call dialog, and the last two apply the same key ID rule.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailMerchantInfoModel;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.main.home.dignchuangliving.InstructionActivity;
import com.alrezo.tornado.utils.ThirdMapUtil;

public class DingFragment extends BaseFragment {


    private CallPhoneDialogFragment callPhoneDialogFragment;


    /**
     * The empty constructor leaves the model null, so the views stay unfilled and every click
     * handler does nothing.
     */
    public DingFragment() {
        // Required empty public constructor
    }

    /**
     * Set only through the second constructor; every method below checks it for null before use.
     */
    private DingchuangDetailContentModel dingchuangDetailContentModel;
    private DingchuangDetailMerchantInfoModel mMerchantInfo;
    /**
     * Takes the model directly instead of through arguments, so the data lives only in this
     * instance's field.
     */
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ding, container, false);
        // Order matters: initView writes into the view fields, which initViews must assign first.
        initViews(view);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView() {
        if (dingchuangDetailContentModel != null) {
            // Key ID 0 selects the nested merchant info as the source and hides the description
            // and transport views, which have no data in that case.
            if (dingchuangDetailContentModel.getKeyID()==0){
                etxtContent.setVisibility(View.GONE);
                instruction.setVisibility(View.GONE);
                contact.setText(dingchuangDetailContentModel.getMerchantInfo().getShopName());
                phone.setText(dingchuangDetailContentModel.getMerchantInfo().getPhone());
                address.setText(dingchuangDetailContentModel.getMerchantInfo().getAddress());
            }else {
                etxtContent.setText(dingchuangDetailContentModel.getJiaoTong());
                instruction.setText(dingchuangDetailContentModel.getDingChuangInfo());
                contact.setText(dingchuangDetailContentModel.getShopName());
                if (!TextUtils.isEmpty(dingchuangDetailContentModel.getShopName())){
                    contact.setText(dingchuangDetailContentModel.getShopName());
                }
                phone.setText(dingchuangDetailContentModel.getPhone());
                address.setText(dingchuangDetailContentModel.getAddress());
            }

        }
    }

    TextView instruction;
    TextView contact;
    TextView address;
    ImageView iviewAddress;
    LinearLayout addressLayout;
    TextView phone;
    ImageView iviewPhone;
    LinearLayout phoneLayout;
    TextView etxtContent;
    private void initViews(View view) {
        instruction = (TextView) view.findViewById(R.id.instruction);
        contact = (TextView) view.findViewById(R.id.contact);
        address = (TextView) view.findViewById(R.id.address);
        iviewAddress = (ImageView) view.findViewById(R.id.iview_address);
        addressLayout = (LinearLayout) view.findViewById(R.id.address_layout);
        phone = (TextView) view.findViewById(R.id.phone);
        iviewPhone = (ImageView) view.findViewById(R.id.iview_phone);
        phoneLayout = (LinearLayout) view.findViewById(R.id.phone_layout);
        etxtContent = (TextView) view.findViewById(R.id.etxt_content);
        // Each click goes to a helper that returns early when the model is null.
        instruction.setOnClickListener(view1 -> instruction());
        iviewAddress.setOnClickListener(view1 -> address());
        iviewPhone.setOnClickListener(view1 -> phone());
    }

    void instruction() {
        if (dingchuangDetailContentModel == null) {
            return;
        }
        // Passes the full description and a fixed title to InstructionActivity, which shows both
        // as given.
        InstructionActivity.intentThere(getContext(),dingchuangDetailContentModel.getDingChuangInfo(),"简介");
    }
    void address() {
        if (dingchuangDetailContentModel == null) {
            return;
        }
        if (dingchuangDetailContentModel.getKeyID()==0){
            // Longitude comes before latitude, followed by the address as a label, taken from
            // merchant info or the model by the same key ID rule as initView.
            ThirdMapUtil.openThirdMap(dingchuangDetailContentModel.getMerchantInfo().getLongitude(), dingchuangDetailContentModel.getMerchantInfo().getLatitude(), dingchuangDetailContentModel.getMerchantInfo().getAddress());
        }else{
            ThirdMapUtil.openThirdMap(dingchuangDetailContentModel.getLongitude(), dingchuangDetailContentModel.getLatitude(), dingchuangDetailContentModel.getAddress());
        }
    }
    void phone() {
        if (dingchuangDetailContentModel == null) {
            return;
        }
        // The dialog is built on the first tap and kept, so the number picked then is reused on
        // every later tap.
        if (callPhoneDialogFragment == null) {
            if (dingchuangDetailContentModel.getKeyID()==0){
                callPhoneDialogFragment = new CallPhoneDialogFragment(dingchuangDetailContentModel.getMerchantInfo().getPhone());
            }else {
                callPhoneDialogFragment = new CallPhoneDialogFragment(dingchuangDetailContentModel.getPhone());
            }
        }
        // Shown under a fixed tag through the fragment manager on each tap.
        callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
    }
}
