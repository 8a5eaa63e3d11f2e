package easeui.ui.orderChat;

import easeui.ui.EaseChatFragment;

/**
 * The chat of an order, after-sale, goods or shop conversation with one user: the plain chat, whose
 * helper (OrderChatFragment) turns a tapped order message into its detail screen.
 */
public class OrderEaseChatFragment extends EaseChatFragment {
}
