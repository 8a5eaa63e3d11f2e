package easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alrezo.tornado.R;

/**
 * The chat's input bar: a text field and a send button. The chat that uses it hands it a listener, which
 * gets each text that is sent; the field is emptied after a send.
 */
public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setId(R.id.et_sendmessage);
        editText.setHint(R.string.ease_input_hint);
        // Weight 1 with zero width lets the field take all the room the button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.btn_send);
        send.setText(R.string.ease_send);
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Blank or space-only text is neither sent nor cleared. Text that passes is sent
            // untrimmed, and the field is emptied before the listener runs.
            if (listener != null && !TextUtils.isEmpty(content.trim())) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Puts text into the field, as a long press on a member's avatar does with "@name ". */
    public void insertText(String text) {
        // Inserts at the cursor, not at the end, so text already typed around it stays.
        editText.getText().insert(editText.getSelectionStart(), text);
    }
}
