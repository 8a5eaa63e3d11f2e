/*
 * Shows one page of an emoji grid. The constructor that takes arguments copies a slice of the
 * shared emoji list, and onCreateView shows that slice in a GridView. Each tap is posted on the
 * default EventBus as a FirstEvent: a delete request for the last cell, or "emoji," plus the
 * tapped item's imgName for any other cell.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alrezo.tornado.adapter.EmojiAdapter;
import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class EmojiFragment extends Fragment {
    private GridView gridView;
    private View view;
    private EmojiAdapter mAdapter;

    /**
     * Holds this page's cells. For pages 1 to 5 its last entry is always the source list's last
     * item.
     */
    private List<EmojiBean> mList = new ArrayList<>();

    /**
     * Used by the system when it recreates the fragment; the page is then empty.
     */
    public EmojiFragment() {
    }

    /**
     * Pages 1 to 4 copy 21 consecutive items starting at (position − 1) × 21, then overwrite cell
     * 20 with the source's last item. Page 5 copies items 84 and 85 and overwrites cell 1.
     * Example: page 2 copies items 21 to 41, then cell 20 (item 41) becomes the last item. Any
     * other position leaves the page empty. The source must hold at least 21 × position items, or
     * 86 for page 5.
     */
    public EmojiFragment(List<EmojiBean> mList, int position) {
        if (position == 1) {
            for (int i = 0; i < 21; i++) {
                this.mList.add(mList.get(i));
            }
            this.mList.set(20, mList.get(mList.size() - 1));
        } else if (position == 2) {
            for (int i = 21; i < 42; i++) {
                this.mList.add(mList.get(i));
            }
            this.mList.set(20, mList.get(mList.size() - 1));
        } else if (position == 3) {
            for (int i = 42; i < 63; i++) {
                this.mList.add(mList.get(i));
            }
            this.mList.set(20, mList.get(mList.size() - 1));
        } else if (position == 4) {
            for (int i = 63; i < 84; i++) {
                this.mList.add(mList.get(i));
            }
            this.mList.set(20, mList.get(mList.size() - 1));
        } else if (position == 5) {
            for (int i = 84; i < 86; i++) {
                this.mList.add(mList.get(i));
            }
            this.mList.set(1, mList.get(mList.size() - 1));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_emoji, null);
        initView();
        return view;
    }

    private void initView() {
        gridView = view.findViewById(R.id.grid_view);
        mAdapter = new EmojiAdapter();
        mAdapter.addItem(mList);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell is treated as delete whatever its content, which matches the
                // overwrite done in the constructor.
                if (position == mList.size() - 1) {
                    EventBus.getDefault().post(new FirstEvent("deleteEtxtContent"));
                } else {
                    EventBus.getDefault().post(new FirstEvent("emoji," + mList.get(position).imgName));
                }
            }
        });
    }
}
