/*
 * Turns bracketed codes in a string into inline emoji pictures for display. getExpressionString
 * wraps the text in a SpannableString and builds a pattern for any bracketed run. It passes both
 * to dealExpression, which looks each match up in initStr and, on a hit, covers the match with an
 * ImageSpan holding a scaled bitmap. The picture comes from the caller's EmojiBean list at the
 * same index as the matched code, not from initImg.
 */
package com.alrezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.alrezo.model.bean.EmojiBean;
import com.alrezo.tornado.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe: 表情工具类
 * 正则匹配更改组件
 */
public class EmojiUtils {

    /**
     * Holds 86 drawable IDs: 85 numbered faces plus the delete key as the last entry. Its length
     * bounds the lookup loop in dealExpression, which indexes initStr with the same counter, so
     * both arrays must stay the same length.
     */
    public static final int[] initImg = {R.drawable.a_001, R.drawable.a_002, R.drawable.a_003, R.drawable.a_004, R.drawable.a_005, R.drawable.a_006, R.drawable.a_007, R.drawable.a_008, R.drawable.a_009
            , R.drawable.a_010, R.drawable.a_011, R.drawable.a_012, R.drawable.a_013, R.drawable.a_014, R.drawable.a_015, R.drawable.a_016, R.drawable.a_017, R.drawable.a_018, R.drawable.a_019, R.drawable.a_020
            , R.drawable.a_021, R.drawable.a_022, R.drawable.a_023, R.drawable.a_024, R.drawable.a_025, R.drawable.a_026, R.drawable.a_027, R.drawable.a_028, R.drawable.a_029, R.drawable.a_030
            , R.drawable.a_031, R.drawable.a_032, R.drawable.a_033, R.drawable.a_034, R.drawable.a_035, R.drawable.a_036, R.drawable.a_037, R.drawable.a_038, R.drawable.a_039, R.drawable.a_040
            , R.drawable.a_041, R.drawable.a_042, R.drawable.a_043, R.drawable.a_044, R.drawable.a_045, R.drawable.a_046, R.drawable.a_047, R.drawable.a_048, R.drawable.a_049, R.drawable.a_050
            , R.drawable.a_051, R.drawable.a_052, R.drawable.a_053, R.drawable.a_054, R.drawable.a_055, R.drawable.a_056, R.drawable.a_057, R.drawable.a_058, R.drawable.a_059, R.drawable.a_060
            , R.drawable.a_061, R.drawable.a_062, R.drawable.a_063, R.drawable.a_064, R.drawable.a_065, R.drawable.a_066, R.drawable.a_067, R.drawable.a_068, R.drawable.a_069, R.drawable.a_070
            , R.drawable.a_071, R.drawable.a_072, R.drawable.a_073, R.drawable.a_074, R.drawable.a_075, R.drawable.a_076, R.drawable.a_077, R.drawable.a_078, R.drawable.a_079, R.drawable.a_080
            , R.drawable.a_081, R.drawable.a_082, R.drawable.a_083, R.drawable.a_084, R.drawable.a_085, R.drawable.del_emoji_normal};
    /**
     * The 86 codes, in the same order as initImg; "[086]" shares its index with the delete
     * drawable. A code's position here is the index used to fetch its picture from the EmojiBean
     * list.
     */
    public static final String[] initStr = {"[001]", "[002]", "[003]", "[004]", "[005]", "[006]", "[007]", "[008]", "[009]", "[010]"
            , "[011]", "[012]", "[013]", "[014]", "[015]", "[016]", "[017]", "[018]", "[019]", "[020]"
            , "[021]", "[022]", "[023]", "[024]", "[025]", "[026]", "[027]", "[028]", "[029]", "[030]"
            , "[031]", "[032]", "[033]", "[034]", "[035]", "[036]", "[037]", "[038]", "[039]", "[040]"
            , "[041]", "[042]", "[043]", "[044]", "[045]", "[046]", "[047]", "[048]", "[049]", "[050]"
            , "[051]", "[052]", "[053]", "[054]", "[055]", "[056]", "[057]", "[058]", "[059]", "[060]"
            , "[061]", "[062]", "[063]", "[064]", "[065]", "[066]", "[067]", "[068]", "[069]", "[070]"
            , "[071]", "[072]", "[073]", "[074]", "[075]", "[076]", "[077]", "[078]", "[079]", "[080]"
            , "[081]", "[082]", "[083]", "[084]", "[085]","[086]"};

    //解析字符串中的表情
    public SpannableString getExpressionString(Context context, String str, List<EmojiBean> mEmojiList){
        SpannableString spannableString = new SpannableString(str);
        //正则表达式是查看是否有[xxx]格式
        Pattern sinaPatten = Pattern.compile("\\[[^\\]]+\\]",Pattern.CASE_INSENSITIVE);
        // Any exception from dealExpression is swallowed here, for example an EmojiBean list too
        // short for a matched index. Spans set before the failure stay, so the result can be
        // partly converted.
        try {
            dealExpression(context, spannableString, sinaPatten, 0, mEmojiList);
        } catch (Exception e) {
        }
        return spannableString;
    }

    //处理解析转义表情
    public void dealExpression(Context context, SpannableString spannableString,
                               Pattern patten,int start,List<EmojiBean> mEmojiList)throws Exception{
        int index = 0;
        Matcher matcher = patten.matcher(spannableString);
        // The pattern matches any bracketed run without an inner ], so text like "[ok]" is found
        // too but stays plain because no code equals it.
        while (matcher.find()){
            String key = matcher.group();
            // Matches that begin before start are passed over; with the 0 passed by
            // getExpressionString, none are.
            if(matcher.start() < start)continue;
            for (int i = 0; i < initImg.length; i++) {
                if(key.equals(initStr[i])){
                    // For "hi[002]" the match starts at 2 and equals initStr[1], so the bitmap is
                    // decoded from mEmojiList.get(1).imgID.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            mEmojiList.get(i).imgID);
                    bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(context, 45), ScreenUtils.dip2px(context, 45), true);
                    ImageSpan span = new ImageSpan(bitmap);
                    // index is the end of the match, e.g. 2 + 5 = 7 for "[002]" above, so the span
                    // covers exactly the code's characters.
                    index = matcher.start() + key.length();
                    // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it, while
                    // text added at its end does not.
                    spannableString.setSpan(span, matcher.start(), index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
            }

        }
    }


}
