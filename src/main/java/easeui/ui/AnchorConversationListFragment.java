/*
 * Fragment listing, as plain text rows, the keys of the EaseMob client's one-to-one (Chat type)
 * conversations, which serve as the user ids; group and room conversations are left out. The id
 * list is also the adapter's backing list, so refresh clears and refills it in place and then
 * notifies the adapter. A tap posts a SingleChatEvent whose user id and user name are both the
 * row's id.
 */
package easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.eventbus.SingleChatEvent;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The anchor's one-to-one conversations in a live room, one row a user; a tapped row posts a
 * SingleChatEvent (chat type 1), on which the host page opens that chat. Before the EaseMob client
 * is signed in there is no conversation.
 */
public class AnchorConversationListFragment extends Fragment {

    /**
     * Shared with the adapter as its backing list, so it is changed only in place, never replaced.
     */
    private final List<String> userIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, userIds);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SingleChatEvent event = new SingleChatEvent();
            event.setChatType(1);
            event.setToChatUserID(userIds.get(position));
            event.setToChatUserName(userIds.get(position));
            EventBus.getDefault().post(event);
        });
        // Runs after the adapter exists so that the first fill is shown. A call made before
        // onCreateView only fills the list, with no adapter to notify.
        refresh();
        return listView;
    }

    /** Reloads the conversations, so that a chat that was just read or started shows. */
    public void refresh() {
        userIds.clear();
        if (EMClient.getInstance().isSdkInited()) {
            for (Map.Entry<String, EMConversation> entry
                    : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
                if (entry.getValue().getType() == EMConversation.EMConversationType.Chat) {
                    userIds.add(entry.getKey());
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
