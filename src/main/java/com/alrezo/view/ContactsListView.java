/*
 * Shows contacts in a ListView with an alphabet bar on the right, a hidden search box, and a round
 * tip that shows the letter under the finger. machiningData sorts the caller's contacts, inserts a
 * header entry before each new initial and returns the list the adapter should show;
 * newContactsListTemp keeps that full list for search. Dragging on the bar turns the touch height
 * into a letter and scrolls to its header, or to the nearest following one. The search icon swaps
 * the bar for the box, typing filters the shown list through matchData, and clearing the text
 * restores the full list and the bar.
 */
package com.alrezo.view;

import android.annotation.TargetApi;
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

import com.alrezo.model.bean.MailListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.Cn2Py;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactsListView extends FrameLayout {

    /**
     * Letters of the bar in row order, 27 of them with '#' first; getCharacterByY indexes it by
     * row and steps forward through it when a letter has no header.
     */
    private final String STR = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    //索引前缀
    public static final String INDEXTAG = "THIS_IS_INDEX_";
    private ListView mListView;
    private FrameLayout rightCardView;
    private FrameLayout searchCardView;
    private BaseAdapter adapter;
    private TextView tipTv;
    /**
     * The list shown by the adapter: the full list after machiningData, or a filtered version
     * during search.
     */
    private List<MailListBean> newContactsList = new ArrayList<>();
    /**
     * Unfiltered backup of the full list, restored each time the query changes or is cleared.
     */
    private List<MailListBean> newContactsListTemp = new ArrayList<>();
    /**
     * Initials that have already been given a header during machiningData.
     */
    private StringBuffer indexTemp = new StringBuffer();
    /**
     * Pixel height inside the bar where the '#' row starts; it is set on window focus change and
     * stays 0 until then.
     */
    private int offset;
    /**
     * Row height shared by the search icon and every letter, so touch heights map evenly onto
     * rows.
     */
    private final int aveHeight = dp2px(15);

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

    /**
     * installViews adds the children in order, so the tip is drawn above the search box, which is
     * drawn above the bar and the list.
     */
    private void init() {
        buildListView();
        buildAlphabet();
        buildSearchView();
        buildTipView();
        installViews();
    }


    private void buildSearchView() {
        searchCardView = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.RIGHT;
        lp1.topMargin = 8;
        lp1.leftMargin = 8;
        lp1.rightMargin = 8;
        searchCardView.setAlpha(0.8f);
        searchCardView.setLayoutParams(lp1);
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
                // Any text filters the list; empty text puts the full list back, hides the box and
                // shows the bar again.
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
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(lp);
    }

    private void buildAlphabet() {
        rightCardView = new FrameLayout(getContext());
        FrameLayout.LayoutParams rLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rLp.gravity = Gravity.RIGHT;
        rLp.bottomMargin = 8;
        rLp.topMargin = 8;
        rightCardView.setLayoutParams(rLp);
        // DOWN and MOVE both look up the letter under the finger, so dragging scrolls
        // continuously, while UP only hides the tip. Returning true keeps the rest of the gesture
        // coming to this listener.
        rightCardView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getCharacterByY(event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        getCharacterByY(event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        tipTv.setVisibility(GONE);
                        break;
                }
                return true;
            }
        });
        LinearLayout rightContentLayout = new LinearLayout(getContext());
        rightContentLayout.setOrientation(LinearLayout.VERTICAL);
        rightContentLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView img = new ImageView(getContext());
        img.setBackgroundColor(Color.TRANSPARENT);
        img.setImageResource(android.R.drawable.ic_menu_search);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(aveHeight, aveHeight);
        img.setLayoutParams(imgLp);
        // The icon swaps the bar for the search box and focuses its EditText, the box's only
        // child.
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCardView.setVisibility(VISIBLE);
                rightCardView.setVisibility(GONE);
                searchCardView.getChildAt(0).requestFocus();
            }
        });
        rightContentLayout.addView(img);
        // Makes one row per letter, reusing the icon's layout params so each row is aveHeight
        // tall.
        for (int i = 0; i < STR.length(); i++) {
            TextView characterTv = new TextView(getContext());
            characterTv.setText(String.valueOf(STR.charAt(i)));
            characterTv.setTextColor(getResources().getColor(R.color.themecolor));
            characterTv.setTextSize(13f);
            characterTv.setLayoutParams(imgLp);
            characterTv.setGravity(Gravity.CENTER);
            rightContentLayout.addView(characterTv);
        }
        rightCardView.addView(rightContentLayout);
    }

    @TargetApi(16)
    private void buildTipView() {
        tipTv = new TextView(getContext());
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setTextColor(0xFFFFFFFF);
        tipTv.setTextSize(24f);
        FrameLayout.LayoutParams lp = new LayoutParams(dp2px(50), dp2px(50));
        lp.gravity = Gravity.CENTER;
        tipTv.setLayoutParams(lp);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(R.color.themecolor));
        gd.setShape(GradientDrawable.OVAL);
        tipTv.setBackground(gd);
        tipTv.setVisibility(GONE);
    }

    private void installViews() {
        addView(mListView);
        addView(rightCardView);
        addView(searchCardView);
        addView(tipTv);
    }

    /**
     * Maps a y inside the bar to a row: with aveHeight 30 and offset 60, y 75 falls in 60..90 and
     * gives '#', and y 100 gives 'A'. A y on a boundary goes to the upper row because the loop
     * stops at the first match. Outside the rows nothing changes.
     */
    private void getCharacterByY(float y) {
        String character = "";
        for (int i = 0; i < 27; i++) {
            if (y >= aveHeight * i + offset && y <= aveHeight * (i + 1) + offset) {
                character = String.valueOf(STR.charAt(i));
                break;
            }
        }
        if (!TextUtils.isEmpty(character)) {
            tipTv.setVisibility(VISIBLE);
            tipTv.setText(character);
            boolean isHave = false;
            // Looks for the header whose name minus INDEXTAG equals the letter, ignoring case.
            // With no such header, the next letter in STR is tried, so touching 'C' with no C
            // contacts lands on 'D' or later; past 'Z' it gives up without scrolling.
            while (!isHave) {
                for (int i = 0; i < newContactsList.size(); i++) {
                    //匹配
                    if (character.equalsIgnoreCase(newContactsList.get(i).name.replace(INDEXTAG, ""))) {
                        // A synthetic ACTION_CANCEL ends any gesture the list is tracking before
                        // it jumps to the header row.
                        mListView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                        mListView.setSelection(i);
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    int index = STR.indexOf(character);
                    if (index != STR.length() - 1)
                        character = String.valueOf(STR.charAt(index + 1));
                    else
                        return;
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The 28 rows (icon plus 27 letters) are centred in the bar, so half the spare height plus
        // one row skips the icon: a 900 px bar with 30 px rows gives (900 - 840) / 2 + 30 = 60.
        offset = (rightCardView.getHeight() - aveHeight * 28) / 2 + aveHeight;
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * The adapter should be backed by the list machiningData returns, because filtering rewrites
     * that list in place and then only notifies this adapter.
     */
    public void setAdapter(BaseAdapter mAdapter) {
        this.adapter = mAdapter;
        this.mListView.setAdapter(adapter);
    }

    /**
     * 数据处理
     */
    public List<MailListBean> machiningData(List<MailListBean> oldContactsList) {
        // Clears all previous results, including the buffer of seen initials, so each call
        // rebuilds from scratch.
        newContactsList.clear();
        newContactsListTemp.clear();
        indexTemp.replace(0, indexTemp.length(), "");
        //拼音排序
        Collections.sort(oldContactsList, new PinyinComparator());
        // After sorting, a header named INDEXTAG plus the upper-cased root char goes in before the
        // first contact with that root char. If getRootChar gives A for Anna and B for Ben and
        // Bob, the result is header A, Anna, header B, Ben, Bob.
        for (MailListBean mail : oldContactsList) {
            String indexPinYin = Cn2Py.getRootChar(mail.name);
            if (!indexTemp.toString().contains(indexPinYin.toUpperCase())) {
                indexTemp.append(indexPinYin.toUpperCase());
                newContactsList.add(new MailListBean("", "", INDEXTAG + indexPinYin.toUpperCase(), 0, ""));
            }
            newContactsList.add(mail);
        }

        // The same list object is returned, and its entries are copied into the search backup.
        newContactsListTemp.addAll(newContactsList);
        return newContactsList;
    }

    /**
     * Each query starts from the full list and removes headers and non-matching contacts, so
     * search results never show headers.
     */
    private void matchData(String matchText) {
        newContactsList.clear();
        newContactsList.addAll(newContactsListTemp);
        boolean isHZ = false;
        for (int i = 0; i < matchText.length(); i++) {
            int uniCode = matchText.charAt(i);
            // A query containing any character from 19968 to 40869 (U+4E00 to U+9FA5, CJK
            // ideographs) is matched as a plain substring of the name; any other query is matched
            // as pinyin.
            if (uniCode >= 19968 && uniCode <= 40869) {
                isHZ = true;
                break;
            }
        }
        for (MailListBean mail : newContactsListTemp) {
            if (mail.name.contains(INDEXTAG)) {
                newContactsList.remove(mail);
                continue;
            }
            if (isHZ) {
                if (!mail.name.contains(matchText)) {
                    newContactsList.remove(mail);
                }
            } else {
                String fullPinYin = Cn2Py.getFullPinYin(mail.name).replace(",", "");
                String indexPinYin = Cn2Py.getIndexPinYin(mail.name).replace(",", "");
                String inputPinYin = Cn2Py.getFullPinYin(matchText).replace(",", "").toLowerCase();
                // A contact stays if its full pinyin or its initials, both with commas removed,
                // start with the query's lower-cased pinyin; for a name giving "zhangsan" and
                // "zs", both "zhang" and "zs" keep it.
                if (!fullPinYin.startsWith(inputPinYin) && !indexPinYin.startsWith(inputPinYin)) {
                    newContactsList.remove(mail);
                }
            }
        }
        if (newContactsList.size() == 0) {
            //  匹配不到
        }
        notifyDataChanged();
    }

    /**
     * Refreshes the list and scrolls back to the top; it does nothing until setAdapter has been
     * called.
     */
    private void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            mListView.setSelection(0);
        }
    }

    /**
     * 根据拼音进行排序
     */
    public class PinyinComparator implements Comparator {
        /**
         * Compares only by Cn2Py.getRootChar, so names with the same root char compare equal and
         * Collections.sort keeps their input order. An empty name is rewritten to "#" on the bean
         * itself, which also changes the name that is later shown and indexed.
         */
        public int compare(Object o1, Object o2) {
            Log.e("PinyinSort", ((MailListBean) o1).name + "lla" + ((MailListBean) o2).name);
            if (((MailListBean) o1).name.equals("")) {
                ((MailListBean) o1).name = "#";
            }
            if (((MailListBean) o2).name.equals("")) {
                ((MailListBean) o2).name = "#";
            }

            String str1 = Cn2Py.getRootChar(((MailListBean) o1).name);
            String str2 = Cn2Py.getRootChar(((MailListBean) o2).name);
            return str1.compareTo(str2);
        }

    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 3 gives 45 px.
     */
    private int dp2px(int dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
