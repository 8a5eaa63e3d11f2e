/*
 * Hosts two pages in a ViewPager, a price page built from keyID and a chat page built from the
 * chat room id, with two text tabs that switch between them. newInstance stores both values in a
 * Bundle, onCreate reads them back, and onCreateView binds the views and then calls initView to
 * wire the pager. Each tab click recolors both tabs, moves the pager and shows or hides the host
 * AdAuctionActivity's chat input row, so this fragment only works inside that activity. The public
 * priceFragment and msgFragment fields expose the live page instances to other classes.
 */
package com.alrezo.ui.main.mine.seller.adManager.auctionfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.ui.main.mine.seller.adManager.AdAuctionActivity;

import java.util.ArrayList;
import java.util.List;

public class AuctionMsgFragment extends Fragment {
    /**
     * Bundle keys; newInstance writes and onCreate reads with the same constants, so both sides
     * must keep using them.
     */
    private static final String KEYID_KEY = "KEYID_KEY";
    private static final String CHATROOMIDPAIQUAN_KEY = "CHATROOMIDPAIQUAN_KEY";
    /**
     * Passed to PriceFragment; stays 0 when the fragment has no arguments.
     */
    private int keyID;
    /**
     * Passed to MsgFragment as its chat room id; stays null when the fragment has no arguments.
     */
    private String chatRoomIDPaiQuan;


    @BindView(R.id.txt_history_price)
    TextView txtHistoryPrice;
    @BindView(R.id.txt_paiquan)
    TextView txtPaiquan;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Filled on the first initView call only, so a recreated view reuses the same two pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Rebuilt on every initView call, so each new view gets its own adapter over the same
     * fragmentList.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Reassigned in instantiateItem so they point at the instances the pager actually shows,
     * including ones restored by the child fragment manager.
     */
    public PriceFragment priceFragment;
    public MsgFragment msgFragment;


    /**
     * Selects the price page, marking its tab with the theme color and dimming the other. The cast
     * fails with ClassCastException if the host activity is not AdAuctionActivity.
     */
    @OnClick(R.id.txt_history_price)
    void clickHistoryPrice() {
        txtHistoryPrice.setTextColor(getResources().getColor(R.color.themecolor));
        txtPaiquan.setTextColor(getResources().getColor(R.color.word_color));
        viewpager.setCurrentItem(0);
        ((AdAuctionActivity)getActivity()).llayoutChatEtxt.setVisibility(View.GONE);

    }

    /**
     * Mirror of clickHistoryPrice for page 1, the chat page, which also makes the activity's chat
     * input row visible.
     */
    @OnClick(R.id.txt_paiquan)
    void clickPaiquan() {
        txtHistoryPrice.setTextColor(getResources().getColor(R.color.word_color));
        txtPaiquan.setTextColor(getResources().getColor(R.color.themecolor));
        viewpager.setCurrentItem(1);
        ((AdAuctionActivity)getActivity()).llayoutChatEtxt.setVisibility(View.VISIBLE);

    }

    public AuctionMsgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param keyID Parameter 1.
     * @return A new instance of fragment AuctionMsgFragment.
     */
    public static AuctionMsgFragment newInstance(int keyID, String chatroomidpaiquan) {
        // Values go into the arguments Bundle rather than fields because Android recreates
        // fragments through the empty constructor and only the arguments come back.
        AuctionMsgFragment fragment = new AuctionMsgFragment();
        Bundle args = new Bundle();
        args.putInt(KEYID_KEY, keyID);
        args.putString(CHATROOMIDPAIQUAN_KEY, chatroomidpaiquan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, 0 and null, and those defaults reach
        // the page factories.
        if (getArguments() != null) {
            keyID = getArguments().getInt(KEYID_KEY);
            chatRoomIDPaiQuan = getArguments().getString(CHATROOMIDPAIQUAN_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auction_msg, container, false);
        // Binding must come before initView, which uses viewpager.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    private void initView() {
        // The page fragments are built once and reused when the view is recreated while the
        // fragment lives.
        if (fragmentList.isEmpty()) {
            priceFragment = PriceFragment.newInstance(keyID);
            msgFragment = MsgFragment.newInstance(chatRoomIDPaiQuan);
            fragmentList.add(priceFragment);
            fragmentList.add(msgFragment);
        }
        // Uses the child fragment manager so the pages are nested in this fragment and follow its
        // lifecycle.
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
                // Keeps fragmentList in step with the instance the pager returned, so getItem and
                // the public fields agree after a restore.
                fragmentList.set(position, fragment);
                // getCount is 2, so the else branch only ever sees position 1, the MsgFragment.
                if (position == 0) {
                    priceFragment = (PriceFragment) fragment;
                } else {
                    msgFragment = (MsgFragment) fragment;
                }
                return fragment;
            }
        };
        // With only two pages a limit of 1 keeps both alive, so the chat page keeps its listeners
        // registered while the price page is shown.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(fragmentPagerAdapter);
        // Opens on the price page each time the view is built.
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
