// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): the chat input bar: a text box and a send
// button (voice, emoticon and more panels are not built here); sending asks the ChatView to send the text.
package com.tencent.qcloud.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.presentation.viewfeatures.ChatView;

public class ChatInput extends LinearLayout {
    public enum InputMode { TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE }

    public interface OnSendVoiceCallbacks {
        void onChangeAudioDialogWantCancel();

        void onChangeAudioDialogWantSending();

        float onGetVoiceToBottomY();

        void onCancel();
    }

    public interface EditTextOnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface SwitchFunctionListener {
        boolean onSwitchToEmoticon(InputMode currentInputMode);
    }

    public interface OnFunctionClickListener {
        void onSendCommodity();
    }

    private final EditText editText;
    private InputMode inputMode = InputMode.NONE;
    private ChatView chatView;
    private Activity activity;
    private OnSendVoiceCallbacks voiceCallbacks;
    private SwitchFunctionListener switchFunctionListener;
    private OnFunctionClickListener functionClickListener;

    public ChatInput(Context context) {
        this(context, null);
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (chatView != null && editText.getText().length() > 0) chatView.sendText();
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) inputMode = InputMode.TEXT;
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    public void setInputMode(InputMode mode) {
        inputMode = mode;
        if (mode == InputMode.TEXT) editText.requestFocus();
        else if (mode == InputMode.NONE) editText.clearFocus();
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setOnSendVoiceCallbacks(OnSendVoiceCallbacks callbacks) {
        voiceCallbacks = callbacks;
    }

    public void setEditTextOnFocusChangeListener(EditTextOnFocusChangeListener listener) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) inputMode = InputMode.TEXT;
            listener.onFocusChange(v, hasFocus);
        });
    }

    public void setSwitchFunctionListener(SwitchFunctionListener listener) {
        switchFunctionListener = listener;
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        functionClickListener = listener;
    }
}
