package easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import easeui.domain.EaseEmojicon;
import easeui.model.EaseDefaultEmojiconDatas;

/**
 * Turns the emoji codes of a chat text ("[001]") into their pictures.
 */
public class EaseSmileUtils {
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory.newSpannable(text);
        String string = text.toString();
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            String code = emojicon.getEmojiText();
            // Each search resumes past the previous match, so every occurrence gets its own
            // ImageSpan. Setting one span object twice would move it rather than add a second.
            for (int start = string.indexOf(code); start >= 0; start = string.indexOf(code, start + code.length())) {
                spannable.setSpan(new ImageSpan(context, emojicon.getIcon()), start, start + code.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
