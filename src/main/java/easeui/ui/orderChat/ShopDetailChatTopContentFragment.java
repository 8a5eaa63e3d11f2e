/*
 * Shows a shop's name, phone number, online-time text and address from an OrderChatModel at the
 * top of a chat screen, and offers a call dialog and a map action for that shop. The model travels
 * as a Serializable in the argument Bundle built by newInstance and is read back in onCreate.
 * onCreateView then binds the views with ButterKnife and calls initView to fill them. The click
 * handlers and initView skip every model access when the model is null, so a fragment created
 * without arguments shows only the static label. onDestroyView releases the binding.
 */
package easeui.ui.orderChat;

import easeui.EaseConstant;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.ThirdMapUtil;

import easeui.model.OrderChatModel;

/**
 * IM 店铺内详情状态内容Fragment
 */
public class ShopDetailChatTopContentFragment extends Fragment {
    @BindView(R.id.txt_tuanzhu)
    TextView txtTuanzhu;
    @BindView(R.id.txt_tuanzhu_name)
    TextView txtTuanzhuName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(R.id.btn_phone)
    RelativeLayout btnPhone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time_content)
    TextView timeContent;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.btn_map)
    RelativeLayout btnMap;
    @BindView(R.id.laodage)
    LinearLayout laodage;


    /**
     * Set only in onCreate from the arguments; it stays null when no arguments were supplied, and
     * both click handlers and initView check for that.
     */
    private OrderChatModel orderChatModel;
    /**
     * Holds the binding created in onCreateView; after onDestroyView unbinds it, the view fields
     * are null and must not be touched.
     */
    Unbinder unbinder;
    private CallPhoneDialogFragment callPhoneDialogFragment;//拨打电话选择dialog

    @OnClick(R.id.btn_phone)
    void clickPhone() {
        if (orderChatModel != null) {
            // Created on the first tap and reused on later taps, so the phone number passed here
            // is the one used from then on.
            if (callPhoneDialogFragment == null) {
                callPhoneDialogFragment = new CallPhoneDialogFragment(orderChatModel.getPhone());
            }
            callPhoneDialogFragment.show(getFragmentManager(), "callPhoneDialogFragment");
        }
    }

    @OnClick(R.id.btn_map)
    void clickMap() {

        // The two numeric arguments are fixed at 0; only the address string comes from the model.
        if (orderChatModel != null)
            ThirdMapUtil.openThirdMap(0, 0, orderChatModel.getAddress());

    }

    /**
     * 实例化
     *
     * @param orderChatModel 数据实体
     */
    public static ShopDetailChatTopContentFragment newInstance(OrderChatModel orderChatModel) {
        ShopDetailChatTopContentFragment fragment = new ShopDetailChatTopContentFragment();
        Bundle args = new Bundle();
        // The model goes into the arguments Bundle because the system re-creates fragments through
        // the no-argument constructor and restores only the arguments.
        args.putSerializable(EaseConstant.ORDERCHATMODEL, orderChatModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderChatModel = (OrderChatModel) getArguments().getSerializable(EaseConstant.ORDERCHATMODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail_chat_top_content, container, false);
        // Binding has to come before initView, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound fields and removes both click listeners; a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    private void initView() {
        // The label is set even without a model, so it always shows.
        txtTuanzhu.setText("店铺名称:");
        if (orderChatModel != null) {
            txtTuanzhuName.setText(orderChatModel.getShopName());
            txtPhoneNumber.setText(orderChatModel.getPhone());

            // The custom online text wins over the plain one, and if both are empty the view keeps
            // its layout text; for example, an empty custom string and an online string "A"
            // display "A".
            if(!TextUtils.isEmpty(orderChatModel.getOnlineDiyString())){
                timeContent.setText(orderChatModel.getOnlineDiyString());
            }else if(!TextUtils.isEmpty(orderChatModel.getOnlineString())){
                timeContent.setText(orderChatModel.getOnlineString());
            }

            txtAddress.setText(orderChatModel.getAddress());
        }
    }
}
