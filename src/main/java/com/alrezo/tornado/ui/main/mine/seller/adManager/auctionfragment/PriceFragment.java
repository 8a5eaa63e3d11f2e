/*
 * Shows the paged bid log of one auction for the signed-in user; the auction is identified by
 * keyID from the arguments. onActivityCreated registers on EventBus, wires the RecyclerView to
 * PriceFragmentAdapter, creates the JingPaiLogPresenter and requests page 1. A scroll listener
 * asks for the next page when scrolling stops at the last row, and a FirstEvent carrying
 * AUCTION_PLUS_PRICE restarts from page 1. Each result is appended to datasList; page 1 first
 * clears it and writes its first entry's price into the host AdAuctionActivity's txtNowPrice.
 * onDestroyView unregisters and detaches the presenter.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PriceFragmentAdapter;
import com.alrezo.tornado.contract.JingPaiLogView;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.model.bean.AdManager.AdManagerModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.presenter.JingPaiLogPresenter;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdAuctionActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PriceFragment extends Fragment implements JingPaiLogView {

    private static final String KEYID_KEY = "KEYID_KEY";
    private int keyID;
    /**
     * Event text that triggers a reload from page 1; MsgFragment compares its MD5 to drop the same
     * marker from chat.
     */
    public static final String AUCTION_PLUS_PRICE = "AUCTION_PLUS_PRICE";

    public PriceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param keyID Parameter 1.
     * @return A new instance of fragment PriceFragment.
     */
    public static PriceFragment newInstance(int keyID) {
        PriceFragment fragment = new PriceFragment();
        Bundle args = new Bundle();
        args.putInt(KEYID_KEY, keyID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyID = getArguments().getInt(KEYID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_price, container, false);
        initViews(view);
        return view;
    }

    /**
     * Page to request, starting at 1; the success handler checks it to decide between replacing
     * and appending rows.
     */
    private int page = 1;
    /**
     * Set when a page comes back empty; from then on the scroll listener requests no further
     * pages.
     */
    private boolean isNomore;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        priceFragmentAdapter = new PriceFragmentAdapter();

        linearLayoutManager = new LinearLayoutManager(getContext());
        rcviewLogContent.setLayoutManager(linearLayoutManager);
        rcviewLogContent.setAdapter(priceFragmentAdapter);
        jingPaiLogPresenter = new JingPaiLogPresenter(this);
        jingPaiLogPresenter.getJingPaiLog(FengViewModel.getUserBean().getUserID(), keyID, page);

        // Load the next page when scrolled to the bottom
        rcviewLogContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 20 rows, a last visible index of 19 meets 19 >= 19 and triggers page 2.
                // With no rows, findLastVisibleItemPosition gives RecyclerView.NO_POSITION (-1),
                // which also meets -1 >= -1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1
                        && !isNomore) {
                    page++;
                    jingPaiLogPresenter.getJingPaiLog(FengViewModel.getUserBean().getUserID(), keyID, page);
                }
            }
        });
    }

    private JingPaiLogPresenter jingPaiLogPresenter;
    private PriceFragmentAdapter priceFragmentAdapter;
    private List<AdManagerContentModel> datasList = new ArrayList<>();


    @Subscribe
    public void auctionPlusPrice(FirstEvent event) {
        if (event.getMsg().equals(AUCTION_PLUS_PRICE)) {
            // Back to page 1, so the success handler clears the list and refreshes the shown
            // current price.
            page = 1;
            jingPaiLogPresenter.getJingPaiLog(FengViewModel.getUserBean().getUserID(), keyID, page);
        }
    }

    @Override
    public void getJingPaiLogSuccess(AdManagerModel adManagerModel) {
        // Page 1 replaces the earlier rows; later pages append to them.
        if (page == 1) {
            datasList.clear();
        }

        // An empty page stops further paging, and an empty page 1 leaves the price text unchanged.
        // A non-empty page 1 casts the host to AdAuctionActivity, so this fragment must live in
        // that activity.
        if (adManagerModel.getContent().size() == 0) {
            isNomore = true;
        } else if (page == 1) {
            ((AdAuctionActivity)getActivity()).txtNowPrice.setText(""+ StringUtils.doubleToString(adManagerModel.getContent().get(0).getChuPrice(), 2));
        }

        // datasList keeps all loaded pages and is passed whole to the adapter each time.
        datasList.addAll(adManagerModel.getContent());
        priceFragmentAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getJingPaiLogFail(String s) {
        ToastUtil.showToast(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        jingPaiLogPresenter.detachPresenter();
    }

    private void initViews(View view) {
        rcviewLogContent = (RecyclerView) view.findViewById(R.id.rcview_log_content);
    }

    RecyclerView rcviewLogContent;
}
