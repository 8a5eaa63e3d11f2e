package easeui.ui.education;

import easeui.ui.EaseChatFragment;

/**
 * The one-to-one chat that an education live room's anchor opens from the conversation list
 * (EduSingleChatFragment): an EaseChatFragment whose arguments carry ISLIVING_SINGLE_ANCHOR, so it
 * types into the anchor screen's input_menu_single.
 */
public class EduLivieEaseChatFragment extends EaseChatFragment {
}
