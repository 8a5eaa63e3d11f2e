/*
 * Builds a contact list in code: a ListView, a right-hand bar holding a search icon and 27 index
 * letters, a hidden search field and a centred letter bubble, all stacked in one FrameLayout.
 * machiningData sorts contacts by pinyin root and inserts a header entry before each new root, and
 * both letter jumps and search work on that same list. Touching the bar maps the Y position to a
 * letter and scrolls to that letter's header, or to the next letter that has one. Typing filters
 * the list in place from a full snapshot, and clearing the text restores it and brings the bar
 * back.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MailListBean;
import com.alrezo.tornado.utils.Cn2Py;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 联系人列表ListView
 */

public class ContactsListView extends FrameLayout {
    /**
     * 索引项名称前缀
     */
    public static final String INDEXTAG = "THIS_IS_INDEX_";
    /**
     * Index order is '#' then A to Z, 27 characters; positions here match the bar's TextViews and
     * the bands tested in getCharacterByY.
     */
    private final String STR = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Visible, possibly filtered list; machiningData returns this instance, so filtering is only
     * seen if the adapter is backed by it.
     */
    private List<MailListBean> newContactsList = new ArrayList<>();
    /**
     * Full grouped list saved by machiningData, copied back into newContactsList before each
     * filter and when the query is cleared.
     */
    private List<MailListBean> newContactsListTemp = new ArrayList<>();
    /**
     * Uppercased roots that already have a header, so each root gets only one.
     */
    private StringBuffer indexTemp = new StringBuffer();
    private BaseAdapter adapter;
    private FrameLayout searchCardView;
    private ListView mListView;
    private FrameLayout rightCardView;
    private TextView tipTv;
    /**
     * Side of the search icon and of each letter in the bar; field initialisers run after the
     * superclass constructor, so resources are available here.
     */
    private final int aveHeight = dp2px(15);
    /**
     * Y of the top of the '#' band inside the bar; stays 0 until the first window focus change.
     */
    private int offset;

    public ContactsListView(Context context) {
        this(context, null);
    }

    public ContactsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        buildListView();
        buildAlphabet();
        buildSearchView();
        buildTipView();
        installViews();
    }

    private void buildSearchView() {
        searchCardView = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.topMargin = 8;
        layoutParams.leftMargin = 8;
        layoutParams.rightMargin = 8;
        searchCardView.setAlpha(0.8f);
        searchCardView.setLayoutParams(layoutParams);
        EditText searchEt = new EditText(getContext());
        searchEt.setSingleLine(true);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text refilters from the snapshot; empty text restores the full list,
                // hides the field and shows the letter bar again.
                if (s.length() > 0) {
                    matchData(s.toString());
                    return;
                }
                newContactsList.clear();
                newContactsList.addAll(newContactsListTemp);
                notifyDataChanged();
                searchCardView.setVisibility(GONE);
                rightCardView.setVisibility(VISIBLE);
            }
        });
        searchCardView.addView(searchEt);
        searchCardView.setVisibility(GONE);
    }

    private void buildListView() {
        mListView = new ListView(getContext());
        mListView.setVerticalScrollBarEnabled(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        mListView.setLayoutParams(layoutParams);
    }

    private void buildAlphabet() {
        rightCardView = new FrameLayout(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.bottomMargin = 8;
        layoutParams.topMargin = 8;
        rightCardView.setLayoutParams(layoutParams);
        // Returns true for every event so the bar keeps getting MOVE and UP after DOWN; the bubble
        // follows the finger and hides on release.
        rightCardView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getCharacterByY(event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        tipTv.setVisibility(GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        getCharacterByY(event.getY());
                        break;
                }
                return true;
            }
        });
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setImageResource(android.R.drawable.ic_menu_search);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                aveHeight,
                aveHeight
        );
        imageView.setLayoutParams(layoutParams1);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the bar for the field and focuses the EditText, which is the field's only
                // child.
                searchCardView.setVisibility(View.VISIBLE);
                rightCardView.setVisibility(View.GONE);
                searchCardView.getChildAt(0).requestFocus();
            }
        });
        linearLayout.addView(imageView);

        // Each letter reuses the icon's aveHeight square, so the column is 28 equal bands, which
        // onWindowFocusChanged and getCharacterByY rely on.
        for (int index = 0; index < 27; index++) {
            TextView textView = new TextView(getContext());
            textView.setText(STR.charAt(index) + "");
            textView.setTextColor(getResources().getColor(R.color.themecolor));
            textView.setTextSize(13);
            textView.setLayoutParams(layoutParams1);
            textView.setGravity(Gravity.CENTER);
            linearLayout.addView(textView);
        }
        rightCardView.addView(linearLayout);
    }

    private void buildTipView() {
        tipTv = new TextView(getContext());
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(24);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                dp2px(50),
                dp2px(50)
        );
        layoutParams.gravity = Gravity.CENTER;
        tipTv.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.themecolor));
        gradientDrawable.setShape(GradientDrawable.OVAL);
        tipTv.setBackground(gradientDrawable);
        tipTv.setVisibility(GONE);
    }

    private void installViews() {
        // Later children draw on top: the bubble over everything, the search field over the list
        // and the bar.
        addView(mListView);
        addView(rightCardView);
        addView(searchCardView);
        addView(tipTv);
    }

    private void getCharacterByY(float y) {
        // Bands are closed at both ends, so a Y on a boundary picks the upper letter; a Y outside
        // all 27 bands leaves this empty and nothing happens.
        String hitCharacter = "";
        for (int index = 0; index < 27; index++) {
            if (y >= aveHeight * index + offset && y <= aveHeight * (index + 1) + offset) {
                hitCharacter = STR.charAt(index) + "";
                break;
            }
        }
        if (!TextUtils.isEmpty(hitCharacter)) {
            tipTv.setVisibility(VISIBLE);
            tipTv.setText(hitCharacter);
            hitCharacter:
            for (String tempCharacter = hitCharacter; ; ) {
                boolean hit = false;
                for (int index = 0; index < newContactsList.size(); index++) {
                    MailListBean contactsBean = newContactsList.get(index);
                    if (tempCharacter.equalsIgnoreCase(contactsBean.name.replace(INDEXTAG, ""))) {
                        // A synthetic ACTION_CANCEL goes to the list first, ending any touch it is
                        // still handling before the jump.
                        MotionEvent motionEvent = MotionEvent.obtain(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_CANCEL,
                                0f,
                                0f,
                                0
                        );
                        mListView.dispatchTouchEvent(motionEvent);
                        mListView.setSelection(index);
                        hit = true;
                        break;
                    }
                }
                if (!hit) {
                    // 当前字母没有联系人时，跳到下一个字母
                    int indexJump = STR.indexOf(tempCharacter);
                    // Z is at 26, the last index, so the walk stops there and never reads past
                    // STR.
                    if (indexJump == 26) {
                        break hitCharacter;
                    }
                    tempCharacter = STR.charAt(indexJump + 1) + "";
                    continue;
                }
                break ;
            }
        }
    }

    /**
     * 焦点改变时根据索引栏高度计算字母区域的偏移
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The bar centres 28 equal bands vertically, so they start at half the spare height, and
        // one more band skips the icon. E.g. a 1500px bar with aveHeight 45 gives (1500-1260)/2+45
        // = 165, so Y 165 to 210 is '#'.
        offset = (rightCardView.getHeight() - aveHeight * 28) / 2 + aveHeight;
    }

    public ListView getListView() {
        return mListView;
    }

    public void setAdapter(BaseAdapter mAdapter) {
        adapter = mAdapter;
        mListView.setAdapter(mAdapter);
    }

    /**
     * 加工数据
     *
     * @param oldContactsList
     * @return
     */
    public List<MailListBean> machiningData(List<MailListBean> oldContactsList) {
        // Resets all three stores so a repeated call keeps no old headers or roots.
        newContactsList.clear();
        newContactsListTemp.clear();
        indexTemp.replace(0, indexTemp.length(), "");
        // Sorts the caller's list in place; the comparator may also rename empty names to '#'.
        Collections.sort(oldContactsList, new PinyinComparator());
        for (MailListBean bean : oldContactsList) {
            String fullPinyin = Cn2Py.getRootChar(bean.name);
            // After sorting equal roots are adjacent, so each header lands before its group. E.g.
            // roots A, B, B give [header A, c1, header B, c2, c3].
            if (!indexTemp.toString().contains(fullPinyin.toUpperCase())) {
                indexTemp.append(fullPinyin.toUpperCase());
                // Headers are beans named INDEXTAG plus the root, which getCharacterByY and
                // matchData recognise.
                newContactsList.add(new MailListBean("", "", INDEXTAG + fullPinyin.toUpperCase(), 0, ""));
            }
            newContactsList.add(bean);
        }
        newContactsListTemp.addAll(newContactsList);
        return newContactsList;
    }

    /**
     * 匹配数据
     *
     * @param match
     */
    private void matchData(String match) {
        // Starting from the full snapshot each time means every keystroke filters afresh instead
        // of narrowing the previous result.
        newContactsList.clear();
        newContactsList.addAll(newContactsListTemp);
        boolean hasChinese = false;
        for (int index = 0; index < match.length(); index++) {
            char trail = match.charAt(index);
            // Any character from 0x4E00 to 0x9FA5 switches to plain substring matching on the
            // name.
            if (trail >= 0x4e00 && trail <= 0x9fa5) {
                hasChinese = true;
                break;
            }
        }
        // Iterates the snapshot while removing from the other list, so removals do not disturb the
        // loop; headers are always dropped from results.
        for (MailListBean trailContacts : newContactsListTemp) {
            if (trailContacts.name.contains(INDEXTAG)) {
                newContactsList.remove(trailContacts);
                continue;
            }
            if (hasChinese) {
                if (!trailContacts.name.contains(match)) {
                    newContactsList.remove(trailContacts);
                }
                continue;
            }
            // The query is also turned into pinyin and lowercased; a contact stays if its full or
            // index pinyin, commas removed, starts with it.
            String fpy = Cn2Py.getFullPinYin(trailContacts.name).replace(",", "");
            String rpy = Cn2Py.getIndexPinYin(trailContacts.name).replace(",", "");
            String ks = Cn2Py.getFullPinYin(match).replace(",", "").toLowerCase();
            if (!(fpy.startsWith(ks) || rpy.startsWith(ks))) {
                newContactsList.remove(trailContacts);
            }
        }
        newContactsList.size();
        notifyDataChanged();
    }

    /**
     * 刷新数据
     */
    private void notifyDataChanged() {
        // Without an adapter nothing refreshes; with one, the list also jumps back to its first
        // row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            mListView.setSelection(0);
        }
    }

    /**
     * dp转px
     *
     * @param value 输入dp值
     * @return 返回px值
     */
    private int dp2px(int value) {
        float f = this.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15dp at density 2.75 gives 41.25 + 0.5 = 41.75, cast to 41.
        return (int) (value * f + 0.5F);
    }

    /**
     * Orders beans by the string from Cn2Py.getRootChar using String.compareTo, which is case
     * sensitive.
     */
    public static class PinyinComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            MailListBean mStringO1 = (MailListBean) o1;
            MailListBean mStringO2 = (MailListBean) o2;

            Log.e("pan", mStringO1.name + "lla" + mStringO2.name);

            // Empty names are overwritten with '#' on the bean itself, so sorting changes the
            // data.
            if (mStringO1.name.equals("")) {
                mStringO1.name = "#";
            }
            if (mStringO2.name.equals("")) {
                mStringO2.name = "#";
            }
            String sortString1 = Cn2Py.getRootChar(mStringO1.name);
            String sortString2 = Cn2Py.getRootChar(mStringO2.name);
            return sortString1.compareTo(sortString2);


        }
    }
}
