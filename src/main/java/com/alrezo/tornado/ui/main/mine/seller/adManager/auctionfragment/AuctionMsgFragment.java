package com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A simple {@link Fragment} subclass.
 * Use the {@link AuctionMsgFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AuctionMsgFragment extends Fragment {

    private static final String KEYID_KEY = "KEYID_KEY";
    private static final String CHATROOMIDPAIQUAN_KEY = "CHATROOMIDPAIQUAN_KEY";

    private int keyID;
    private String chatRoomIDPaiQuan;
    private FragmentPagerAdapter fragmentPagerAdapter;
    public PriceFragment priceFragment;
    public MsgFragment msgFragment;

    private List<Fragment> fragmentList = new ArrayList<>();

    TextView txtHistoryPrice;
    TextView txtPaiquan;
    ViewPager viewpager;
    private LinearLayout linearLayoutTabLayout;
    private Callbacks mCallbacks;
    LinearLayout mLinearLayoutTabLayout;


    public AuctionMsgFragment() {
        // Required empty public constructor
    }

    /**
     * Lets the host show or hide its chat input when the user switches tabs.
     */
    public interface Callbacks {
        void onShowChatInputPanel();
        void onHideCHatInputPanel();
    }

    /**
     * Tab 0 is the price history; the chat input is hidden because it belongs only to the other
     * tab.
     */
    void clickHistoryPrice() {
        txtHistoryPrice.setTextColor(getResources().getColor(R.color.themecolor));
        txtPaiquan.setTextColor(getResources().getColor(R.color.word_color));
        viewpager.setCurrentItem(0);
        if (mCallbacks != null){
            mCallbacks.onHideCHatInputPanel();
        }
    }

    /**
     * Tab 1 is the auction room's messages; the host shows its chat input for it.
     */
    void clickPaiquan() {
        txtHistoryPrice.setTextColor(getResources().getColor(R.color.word_color));
        txtPaiquan.setTextColor(getResources().getColor(R.color.themecolor));
        viewpager.setCurrentItem(1);
        if (mCallbacks != null){
            mCallbacks.onShowChatInputPanel();
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param keyID Parameter 1.
     * @param chatRoomIDPaiQuan
     * @return A new instance of fragment AuctionMsgFragment.
     */
    public static AuctionMsgFragment newInstance(int keyID, String chatRoomIDPaiQuan) {
        AuctionMsgFragment fragment = new AuctionMsgFragment();
        Bundle args = new Bundle();
        args.putInt(KEYID_KEY, keyID);
        args.putString(CHATROOMIDPAIQUAN_KEY, chatRoomIDPaiQuan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments keyID stays 0 and the chat room id stays null.
        if (getArguments() != null) {
            keyID = getArguments().getInt(KEYID_KEY);
            chatRoomIDPaiQuan = getArguments().getString(CHATROOMIDPAIQUAN_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_auction_msg, container, false);
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        // The page fragments are built once and reused when the view is recreated while the
        // fragment lives.
        if (fragmentList.isEmpty()) {
            priceFragment = PriceFragment.newInstance(keyID);
            fragmentList.add(priceFragment);
            msgFragment = MsgFragment.newInstance(chatRoomIDPaiQuan);
            fragmentList.add(msgFragment);
        }
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the pager hands back the pages the child fragment manager kept,
                // so the list and the public fields follow them.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                if (position == 0) {
                    priceFragment = (PriceFragment) fragment;
                } else {
                    msgFragment = (MsgFragment) fragment;
                }
                return fragment;
            }
        };
        // An offscreen limit of 1 keeps the page next to the current one alive instead of
        // destroying it.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.setCurrentItem(0);
    }

    /**
     * The message is ignored; the user only sees a "coming soon" toast.
     */
    public void sendAuctionMessage(String msg) {
        ToastUtil.showToast("敬请期待");
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    private void initViews(View view) {
        txtHistoryPrice = (TextView) view.findViewById(R.id.txt_history_price);
        txtPaiquan = (TextView) view.findViewById(R.id.txt_paiquan);
        linearLayoutTabLayout = (LinearLayout) view.findViewById(R.id.linear_layout_tab_layout);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);

        txtHistoryPrice.setOnClickListener(v -> clickHistoryPrice());
        txtPaiquan.setOnClickListener(v -> clickPaiquan());
    }
}
