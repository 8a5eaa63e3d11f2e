package easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;

/**
 * A group's chat (chatType 2) with the group's name in the title.
 */
public class ChatGroupActivity2 extends BaseActivity {
    /**
     * The group id is sent under the key "userId". All of these extras are passed on unchanged as
     * the chat fragment's arguments.
     */
    private static final String GROUP_ID = "userId";
    private static final String CHAT_TYPE = "chatType";
    private static final String GROUP_NAME = "chatName";

    public static void intentThere(Context context, String groupId, int chatType, String groupName) {
        Intent intent = new Intent(context, ChatGroupActivity2.class);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(CHAT_TYPE, chatType);
        intent.putExtra(GROUP_NAME, groupName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group2);
        ((TextView) findViewById(R.id.title_center)).setText(getIntent().getStringExtra(GROUP_NAME));
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        // Only on first creation. After a restore the fragment manager re-adds the existing
        // fragment, and adding here again would stack two chats.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            // These flags are set before the commit, so they are in place before the fragment is
            // created.
            chatFragment.isGoneTitle = true;
            chatFragment.isReadMessage = true;
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_chat_content, chatFragment).commit();
        }
    }
}
