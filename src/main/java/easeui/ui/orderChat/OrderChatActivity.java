/*
 * Opens a one-to-one chat screen from the extras that intentThere packs, puts the partner's name
 * in the title bar, and shows OrderChatFragment with, when an OrderChatModel came in, a header
 * fragment for that subject above it. On a fresh start onCreate builds both fragments itself; when
 * the activity is recreated, the fragment manager has already put them back, so onCreate only sets
 * the chat's two flags again and reconnects the order header's send callback. The order header
 * reaches the chat only through that callback, which points at sendTextMessage.
 */
package easeui.ui.orderChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;

import easeui.EaseConstant;
import easeui.model.OrderChatModel;

/**
 * A chat with one user about goods, an order, an after-sale or a shop: the header of the subject
 * (OrderChatTopContentFragment, or ShopDetailChatTopContentFragment for a shop), whose link button
 * sends the subject into the chat, above the chat itself (OrderChatFragment).
 */
public class OrderChatActivity extends BaseActivity {
    /**
     * These keys name both the Intent extras that intentThere writes and the entries of the Bundle
     * handed to the chat fragment.
     */
    private static final String USER_ID = "userId";
    private static final String CHAT_TYPE = "chatType";
    private static final String USER_NAME = "chatName";
    private static final String USER_IMAGE = "userImage";

    /**
     * orderChatModel may be null, and then onCreate shows no header. chatKind picks the header:
     * CHAT_KIND_SHOPDETAIL gives the shop header, and any other value gives the order header,
     * which also takes isBuyer.
     */
    public static void intentThere(Context context, int chatType, String userId, String userName, String userImage,
                                   int chatKind, boolean isBuyer, OrderChatModel orderChatModel) {
        Intent intent = new Intent(context, OrderChatActivity.class);
        intent.putExtra(CHAT_TYPE, chatType);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_IMAGE, userImage);
        intent.putExtra(EaseConstant.CHAT_KIND, chatKind);
        intent.putExtra(EaseConstant.ISBUYER, isBuyer);
        intent.putExtra(EaseConstant.ORDERCHATMODEL, orderChatModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_chat);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title_center)).setText(intent.getStringExtra(USER_NAME));
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // A saved state means both fragments are already back in their containers, and adding them
        // again would put a second pair on top. The method returns early so that only the plain
        // fields below are set.
        if (savedInstanceState != null) {
            OrderChatFragment restoredChat = (OrderChatFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.rlayout_chat_content);
            if (restoredChat != null) {
                // These flags are fields and are not part of the fragment's arguments, so they are
                // set on the restored instance just as on a new one.
                restoredChat.isGoneTitle = true;
                restoredChat.isReadMessage = true;
                Fragment restoredTop = getSupportFragmentManager().findFragmentById(R.id.rlayout_top_content);
                // Only the order header takes a send callback, as on the fresh path; a restored
                // shop header is left as it is.
                if (restoredTop instanceof OrderChatTopContentFragment) {
                    ((OrderChatTopContentFragment) restoredTop).setSendMessageLisenter(restoredChat::sendTextMessage);
                }
            }
            return;
        }
        OrderChatFragment chatFragment = new OrderChatFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, intent.getStringExtra(USER_ID));
        // If the chatType extra is missing, the chat type falls back to 1.
        args.putInt(CHAT_TYPE, intent.getIntExtra(CHAT_TYPE, 1));
        args.putString(USER_NAME, intent.getStringExtra(USER_NAME));
        chatFragment.setArguments(args);
        chatFragment.isGoneTitle = true;
        chatFragment.isReadMessage = true;
        // The chat is added before the model check, so a chat opened without an OrderChatModel
        // still shows, only without a header.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_chat_content, chatFragment).commit();

        OrderChatModel orderChatModel = (OrderChatModel) intent.getSerializableExtra(EaseConstant.ORDERCHATMODEL);
        // A missing chat kind reads as CHAT_KIND_UNKNOW, which falls into the order-header branch
        // below.
        int chatKind = intent.getIntExtra(EaseConstant.CHAT_KIND, EaseConstant.CHAT_KIND_UNKNOW);
        if (orderChatModel == null) {
            return;
        }
        if (chatKind == EaseConstant.CHAT_KIND_SHOPDETAIL) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rlayout_top_content, ShopDetailChatTopContentFragment.newInstance(orderChatModel)).commit();
        } else {
            OrderChatTopContentFragment top = OrderChatTopContentFragment.newInstance(orderChatModel,
                    intent.getBooleanExtra(EaseConstant.ISBUYER, true), chatKind);
            top.setSendMessageLisenter(chatFragment::sendTextMessage);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_top_content, top).commit();
        }
    }
}
