/*
 * Turns bracketed emoji codes such as "[001]" inside text into inline bitmap image spans.
 * getExpressionString compiles a pattern for any bracketed run and hands it to dealExpression.
 * dealExpression walks the matches, finds each one's index in initStr, and takes the image
 * resource at that same index from the EmojiBean list it was given. Because of that, the order of
 * the list must line up with initStr. Any exception thrown during replacement is caught and
 * ignored, so the caller still gets a SpannableString holding the spans set before the failure.
 */
package com.alrezo.tornado.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.EmojiBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class EmojiUtils {

    @Deprecated
    public SpannableString getExpressionString(Context context, String text, List<EmojiBean> emotionsBeans) {
        SpannableString spannableString = new SpannableString(text);
        // Matches "[" then one or more non-"]" characters then "]", so text like "[abc]" matches
        // too; only exact entries of initStr end up with an image.
        String zhengze = "\\[[^\\]]+\\]";
        // 正则表达式比配字符串里是否含有表情，  
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            // A start offset of 0 means every match in the text is considered.
            dealExpression(context, spannableString, sinaPatten, 0, emotionsBeans);
        } catch (Exception e) {
        }
        return spannableString;
    }

    /**
     * 86 codes, "[001]" through "[086]"; position i is the lookup key that selects entry i of the
     * EmojiBean list.
     */
    @Deprecated
    public static final String[] initStr = {"[001]", "[002]", "[003]", "[004]", "[005]",
            "[006]", "[007]", "[008]", "[009]", "[010]", "[011]", "[012]", "[013]", "[014]",
            "[015]", "[016]", "[017]", "[018]", "[019]", "[020]", "[021]", "[022]", "[023]",
            "[024]", "[025]", "[026]", "[027]", "[028]", "[029]", "[030]", "[031]", "[032]",
            "[033]", "[034]", "[035]", "[036]", "[037]", "[038]", "[039]", "[040]", "[041]",
            "[042]", "[043]", "[044]", "[045]", "[046]", "[047]", "[048]", "[049]", "[050]",
            "[051]", "[052]", "[053]", "[054]", "[055]", "[056]", "[057]", "[058]", "[059]",
            "[060]", "[061]", "[062]", "[063]", "[064]", "[065]", "[066]", "[067]", "[068]",
            "[069]", "[070]", "[071]", "[072]", "[073]", "[074]", "[075]", "[076]", "[077]",
            "[078]", "[079]", "[080]", "[081]", "[082]", "[083]", "[084]", "[085]", "[086]"};

    @Deprecated
    public void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start, List<EmojiBean> listEmojiBeans) throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Matches that begin before start are skipped, so a caller can limit replacement to
            // the tail of the text.
            if (matcher.start() < start) {
                continue;
            }
            // The loop is bounded by initImg.length, which equals initStr.length (86 each), so
            // initStr[i] stays in range.
            for (int i = 0; i < initImg.length; i++) {
                if (key.equals(initStr[i])) {
                    // The image comes from listEmojiBeans.get(i).imgID, not from initImg; a list
                    // too short for the matched index throws, and getExpressionString's catch then
                    // ends all further replacement.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), listEmojiBeans.get(i).imgID);
                    // Each hit decodes a fresh bitmap and scales it to 45dp by 45dp, converted to
                    // pixels by ScreenUtils.dip2px, with filtering on.
                    bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(context, 45), ScreenUtils.dip2px(context, 45), true);
                    ImageSpan imageSpan = new ImageSpan(bitmap);

                    // end is the index just past the closing bracket, so the span covers the whole
                    // code; for example, "[005]" found at 10 spans 10 to 15.
                    int end = matcher.start() + key.length();
                    spannableString.setSpan(imageSpan,
                            matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The codes in initStr are distinct, so once one matches, no later entry can
                    // match and the search stops.
                    break;
                }
            }

        }
    }

    /**
     * Holds 85 numbered drawables plus del_emoji_normal as the 86th; in this class it is read only
     * for its length, as the loop bound in dealExpression.
     */
    @Deprecated
    public static final int[] initImg = {R.drawable.a_001, R.drawable.a_002, R.drawable.a_003,
            R.drawable.a_004, R.drawable.a_005, R.drawable.a_006, R.drawable.a_007,
            R.drawable.a_008, R.drawable.a_009, R.drawable.a_010, R.drawable.a_011,
            R.drawable.a_012, R.drawable.a_013, R.drawable.a_014, R.drawable.a_015,
            R.drawable.a_016, R.drawable.a_017, R.drawable.a_018, R.drawable.a_019,
            R.drawable.a_020, R.drawable.a_021, R.drawable.a_022, R.drawable.a_023,
            R.drawable.a_024, R.drawable.a_025, R.drawable.a_026, R.drawable.a_027,
            R.drawable.a_028, R.drawable.a_029, R.drawable.a_030, R.drawable.a_031,
            R.drawable.a_032, R.drawable.a_033, R.drawable.a_034, R.drawable.a_035,
            R.drawable.a_036, R.drawable.a_037, R.drawable.a_038, R.drawable.a_039,
            R.drawable.a_040, R.drawable.a_041, R.drawable.a_042, R.drawable.a_043,
            R.drawable.a_044, R.drawable.a_045, R.drawable.a_046, R.drawable.a_047,
            R.drawable.a_048, R.drawable.a_049, R.drawable.a_050, R.drawable.a_051,
            R.drawable.a_052, R.drawable.a_053, R.drawable.a_054, R.drawable.a_055,
            R.drawable.a_056, R.drawable.a_057, R.drawable.a_058, R.drawable.a_059,
            R.drawable.a_060, R.drawable.a_061, R.drawable.a_062, R.drawable.a_063,
            R.drawable.a_064, R.drawable.a_065, R.drawable.a_066, R.drawable.a_067,
            R.drawable.a_068, R.drawable.a_069, R.drawable.a_070, R.drawable.a_071,
            R.drawable.a_072, R.drawable.a_073, R.drawable.a_074, R.drawable.a_075,
            R.drawable.a_076, R.drawable.a_077, R.drawable.a_078, R.drawable.a_079,
            R.drawable.a_080, R.drawable.a_081, R.drawable.a_082, R.drawable.a_083,
            R.drawable.a_084, R.drawable.a_085, R.drawable.del_emoji_normal};
}
