/*
 * Shows a summary card above the chat for the order, after-sales case or good being discussed.
 * newInstance packs the model, buyer flag and chat kind into the arguments, and onCreate reads the
 * model and kind back. onCreateView then inflates the card, binds views with ButterKnife and fills
 * them according to the kind. The send-link button serializes the model with getJsonString and
 * hands it to the listener set through setSendMessageLisenter. onDestroyView releases the bound
 * views through the Unbinder.
 */
package easeui.ui.orderChat;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.OrderStateStringUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;

import easeui.EaseConstant;
import easeui.model.OrderChatModel;

public class OrderChatTopContentFragment extends Fragment {


    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.txt_order_state)
    TextView txtOrderState;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.btn_send_link)
    Button btnSendLink;
    @BindView(R.id.llayout_order_state)
    LinearLayout llayoutOrderState;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    /**
     * onCreateView uses the model without a null check, so newInstance must be given a non-null
     * model.
     */
    private OrderChatModel orderChatModel;
    private int chatKind;

    public static OrderChatTopContentFragment newInstance(OrderChatModel orderChatModel, boolean isBuyer, int chatKind) {
        OrderChatTopContentFragment fragment = new OrderChatTopContentFragment();
        Bundle args = new Bundle();
        args.putBoolean(EaseConstant.ISBUYER, isBuyer);
        args.putInt(EaseConstant.CHAT_KIND, chatKind);
        args.putSerializable(EaseConstant.ORDERCHATMODEL, orderChatModel);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments the model stays null and chatKind keeps its default of 0.
        if (getArguments() != null) {
            orderChatModel = (OrderChatModel) getArguments().getSerializable(EaseConstant.ORDERCHATMODEL);
            chatKind = getArguments().getInt(EaseConstant.CHAT_KIND);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_chat_top_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The kind decides which extra views appear. Goods shows the price prefixed with ¥. Order
        // shows the order number and the state row. After-sales shows the order number and sets an
        // after-sales state text. The unknown kind adds nothing.
        if (chatKind == EaseConstant.CHAT_KIND_GOODS) {
            goodsPrice.setVisibility(View.VISIBLE);
            goodsPrice.setText("¥" + orderChatModel.getGoodPrice());
        } else if (chatKind == EaseConstant.CHAT_KIND_UNKNOW) {

        } else if (chatKind == EaseConstant.CHAT_KIND_ORDER) {
            txtOrderno.setVisibility(View.VISIBLE);
            txtOrderno.setText("订单号: " + orderChatModel.getOrderNo());
            llayoutOrderState.setVisibility(View.VISIBLE);
            txtOrderState.setText(OrderStateStringUtil.getOrderStateString(orderChatModel.getOrderState()));
        } else if (chatKind == EaseConstant.CHAT_KIND_SHOUHOU) {
            txtOrderno.setVisibility(View.VISIBLE);
            txtOrderno.setText("订单号: " + orderChatModel.getOrderNo());
            txtOrderState.setText(ShouhouTypeUtil.getShouhouState(orderChatModel.getShouhouState()));
        }
        // The image and good name are filled for every kind, including unknown.
        Glide.with(getActivity()).load(orderChatModel.getGoodImg()).into(iviewGood);
        txtGoodsName.setText(orderChatModel.getGoodName());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, so views are not used after this
        // point.
        unbinder.unbind();
    }

    public interface SendMessageLisenter {
        public void sendOrderInfo(String orderInfo);
    }

    /**
     * Does nothing unless a listener was registered with setSendMessageLisenter.
     */
    @OnClick(R.id.btn_send_link)
    void clicksend() {
        if (sendMessageLisenter != null) {
            sendMessageLisenter.sendOrderInfo(orderChatModel.getJsonString(orderChatModel));
        }
    }

    private SendMessageLisenter sendMessageLisenter;

    public void setSendMessageLisenter(SendMessageLisenter sendMessageLisenter) {
        this.sendMessageLisenter = sendMessageLisenter;
    }

}
