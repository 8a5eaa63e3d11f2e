/*
 * Renders a chat row whose text body holds JSON describing an after-sales case, an order or a
 * goods item. The row picks a received or sent layout by message direction and looks up its views
 * once. onSetUpView then parses the body into OrderChatModel and shows or hides the order number,
 * state, price and address blocks by the model's type. onViewUpdate maps the message send status
 * onto the inherited progress bar and status view. The view fields are only filled in
 * onFindViewById, so the setup code relies on that lookup having run first.
 */
package easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateStringUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;

import easeui.EaseConstant;
import easeui.model.OrderChatModel;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class EaseChatRowOrderInfos extends EaseChatRow {

    private TextView txtOrderNo;
    private ImageView iviewGood;
    private TextView txtGoodName;
    private LinearLayout llayout_order_state;
    private TextView txtOrderState;
    private TextView txtPrice;
    private OrderChatModel orderChatModel;
    private LinearLayout llayoutaddress;//收货地址布局
    private TextView txtReceiver;
    private TextView txtReceiverPhone;
    private TextView txtReceiverAddress;
    private LinearLayout llayoutBubble;
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    public EaseChatRowOrderInfos(Context context, EMMessage message, int position,BaseAdapter adapter) {
        super(context, message, position,adapter);
    }

    @Override
    protected void onInflateView() {
        // Both layouts must contain every id looked up in onFindViewById, or a field stays null
        // and the setup code throws when it touches it.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_orderinfos : R.layout.ease_row_sent_orderinfo, this);
    }

    @Override
    protected void onFindViewById() {
        txtOrderNo = (TextView) findViewById(R.id.txt_orderno);

        iviewGood=(ImageView)findViewById(R.id.iview_good);
        txtGoodName=(TextView)findViewById(R.id.txt_goods_name);

        txtOrderState=(TextView)findViewById(R.id.txt_order_state);
        txtPrice=(TextView)findViewById(R.id.goods_price);

        llayout_order_state=(LinearLayout)findViewById(R.id.llayout_order_state);
        llayoutBubble=(LinearLayout)findViewById(R.id.bubble);
        llayoutaddress=(LinearLayout)findViewById(R.id.llayout_address);
        txtReceiver=(TextView)findViewById(R.id.txt_receiver);
        txtReceiverPhone=(TextView)findViewById(R.id.txt_receiverphone);
        txtReceiverAddress=(TextView)findViewById(R.id.txt_receiveraddress);

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Create and in-progress show the spinner, fail shows the status view, and success hides
        // both; any other status leaves the current visibility untouched.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetUpView() {

        // The cast assumes a text body, so a message with another body type throws here before any
        // view is set.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();


        try {
            LLog.d("txtBodyaa",txtBody.getMessage());
            // The parsed object is only logged, but a malformed body throws JSONException here, so
            // the catch below skips every view update for that row.
            JSONObject jsonObject =new JSONObject(txtBody.getMessage());
            LLog.d("jsonObject",jsonObject.toString());

            Gson gson = new Gson();
            Type type = new TypeToken<OrderChatModel>() {}.getType();
            orderChatModel = gson.fromJson(txtBody.getMessage(), type);

            LLog.d("orderChatModel",orderChatModel);
            // The address block starts hidden so that only the confirm-order branch below makes it
            // visible.
            llayoutaddress.setVisibility(View.GONE);
            // After-sales rows show the order number and a state label mapped from the after-sales
            // state, with the price hidden.
            if (orderChatModel.getType() == EaseConstant.CHAT_KIND_SHOUHOU) {
                txtOrderNo.setVisibility(View.VISIBLE);
                txtOrderNo.setText("订单编号: " + orderChatModel.getOrderNo());
                txtPrice.setVisibility(View.GONE);
                llayout_order_state.setVisibility(View.VISIBLE);
                txtOrderState.setText(ShouhouTypeUtil.getShouhouState(orderChatModel.getShouhouState()));
            } else if (orderChatModel.getType() == EaseConstant.CHAT_KIND_ORDER) {
                // A confirm-order row replaces the order number with a prompt and fills the
                // receiver name, phone and address lines.
                if(orderChatModel.isConfirmOrder()){
                    llayoutaddress.setVisibility(View.VISIBLE);
                    txtOrderNo.setText("亲，请您核对订单信息");
                    txtReceiver.setText("收货人: " + orderChatModel.getReceiver());
                    txtReceiverPhone.setText("电话: " + orderChatModel.getReceiverPhone());
                    txtReceiverAddress.setText("地址: " + orderChatModel.getReceiverAddress());
                }else{
                    txtOrderNo.setText("订单编号: " + orderChatModel.getOrderNo());
                }

                // Both order variants show the number line and a state label mapped from the order
                // state, with the price hidden.
                txtOrderNo.setVisibility(View.VISIBLE);
                txtPrice.setVisibility(View.GONE);
                llayout_order_state.setVisibility(View.VISIBLE);
                txtOrderState.setText(OrderStateStringUtil.getOrderStateString(orderChatModel.getOrderState()));
            } else if (orderChatModel.getType() == EaseConstant.CHAT_KIND_GOODS) {
                txtOrderNo.setVisibility(View.GONE);
                llayout_order_state.setVisibility(View.GONE);
                txtPrice.setVisibility(View.VISIBLE);
                txtPrice.setText("¥"+orderChatModel.getGoodPrice());
            }

            // The image and name are set for every type, including one that matched no branch.
            Glide.with(context).load(orderChatModel.getGoodImg()).into(iviewGood);
            txtGoodName.setText(orderChatModel.getGoodName());


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A newly created message shows the spinner and hides the status view, the same as
     * in-progress.
     */
    private void onMessageCreate() {



        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageSuccess() {

        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageError() {

        // Only a failed send makes the status view visible.
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void onMessageInProgress() {

        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }


}
