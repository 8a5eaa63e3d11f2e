package com.alrezo.tornado.tim.model;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * Text message. Faces inside the text are shown by their text mark.
 */
public class TextMessage extends Message {

    private static final String FACE = "[表情]";

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text.toString());
        message.addElement(elem);
    }

    /**
     * The text of the text and face elements of a message, in order.
     */
    public static CharSequence getString(List<TIMElem> elems, Context context) {
        // Elements other than text and face add nothing.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TIMElem elem : elems) {
            if (elem.getType() == TIMElemType.Text) {
                builder.append(((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Face) {
                builder.append(FACE);
            }
        }
        return builder;
    }

    /**
     * As {@link #getString(List, Context)}, for a text of the given size in sp.
     */
    public static CharSequence getString(List<TIMElem> elems, Context context, int textSizeSp) {
        // The text size is not used; the result equals the two-argument form.
        return getString(elems, context);
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) return revokeSummary;
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
        }
        // null is passed for the context because getString does not use it. Example: "hi" followed
        // by a face gives "hi[表情]".
        return getString(elems, null).toString();
    }
}
