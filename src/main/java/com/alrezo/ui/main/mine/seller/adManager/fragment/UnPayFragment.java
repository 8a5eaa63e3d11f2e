/*
 * Shows a paged list of the user's ads in an XRecyclerView and lets the user pay for an entry or
 * contact the platform. onCreateView binds the views, wires the adapter and registers this
 * fragment as both the list's loading listener and the adapter's click listener. getData,
 * reGetData, onRefresh and onLoadMore each ask adManagerPresenter for the current page with the
 * same fixed filter arguments. notifyData and getDataError end the list's refresh and load-more
 * state and keep page in step. The page field and the accumulated datasList are shared by these
 * callbacks and by clickPay, which reads rows by adapter position.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.ad_adapter.UnPayFragmentAdapter;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnPayFragment extends AdBaseFragment implements  XRecyclerView.LoadingListener, UnPayFragmentAdapter.ClickLisenter {
    Unbinder unbinder;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;

   private UnPayFragmentAdapter unPayFragmentAdapter;
   /**
    * Page of the latest request, starting at 1. onRefresh resets it, onLoadMore advances it,
    * getDataError steps it back and reGetData sets it directly.
    */
   private int page=1;
   /**
    * Rows gathered across all loaded pages. notifyData hands the whole list to the adapter, and
    * clickPay indexes it by position.
    */
   private  List<AdManagerContentModel> datasList=new ArrayList<>();
    public UnPayFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment UnPayFragment.
     */
    public static UnPayFragment newInstance() {
        UnPayFragment fragment = new UnPayFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_up_pay, container, false);
        // Binding has to happen before rcviewContent is used below; onDestroyView releases the
        // returned Unbinder.
        unbinder=ButterKnife.bind(this,view);
        unPayFragmentAdapter=new UnPayFragmentAdapter();
        unPayFragmentAdapter.setClickLisenter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(unPayFragmentAdapter);
        rcviewContent.setLoadingListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Unlike getData, this shows no loading dialog; later load-more or error handling counts from
     * the page set here.
     */
    public void reGetData(int page) {
        this.page=page;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID,1,0, 0,page);
    }

    @Override
    public void getData() {
        myLoadingDialog.showDialog();
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID,1,0, 0,page);

    }

    @Override
    public void getDataError() {
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        // The guard keeps page at least 1, so a failed refresh on page 1 leaves it unchanged.
        if (page > 1) page--;
    }

    @Override
    public void notifyData(List<AdManagerContentModel> datasList) {
        // An empty page switches load-more off until a refresh turns it back on.
        if (datasList.size()==0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }
        // Page 1 means a first load or refresh, so old rows are replaced rather than appended.
        // With 10 rows per page, two pages give 20 rows in total.
        if (page==1) {
            this.datasList.clear();
        }
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
        this.datasList.addAll(datasList);
        // The adapter gets the full accumulated list, not just the page that arrived.
        unPayFragmentAdapter.notifyDataChange(this.datasList);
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
        // Releases the binding made in onCreateView; a second unbind would throw from the binding
        // class.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page=1;
        // Turns load-more back on in case notifyData switched it off after an empty page.
        rcviewContent.setLoadingMoreEnabled(true);
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID,1,0, 0,page);
    }

    /**
     * page moves forward before the request is made, and getDataError() steps it back, so a failed
     * load asks for that page again.
     */
    @Override
    public void onLoadMore() {
        page++;
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID,1,0, 0,page);
    }

    @Override
    public void clickContactPlatform() {
        // The host activity must be an AdvertisementManagerActivity, or the casts below throw
        // ClassCastException. The service-info request and its loading dialog belong to that
        // activity.
        ToastUtil.showToastDebug("click");
        ((AdvertisementManagerActivity)getActivity()).serviceInfosPresneter.getServiceInfos(""+LauncherActivity.userBean.content.userID);
        ((AdvertisementManagerActivity)getActivity()).myLoadingDialog.showDialog();

    }

    @Override
    public void clickPay(int position) {
        ToastUtil.showToastDebug("click");
        // Opens OrderPayActivity for the tapped row. It passes type 8 plus the row's key id, order
        // number and price, and position must be a valid index into datasList.
        Intent intent=new Intent(getContext(), OrderPayActivity.class);
        intent.putExtra("TYPE_KEY",8);
        intent.putExtra("KEYID_KEY",""+datasList.get(position).getKeyID());
        intent.putExtra("ORDERID_KEY",datasList.get(position).getOrderNo());
        intent.putExtra("PRICE_KEY",""+datasList.get(position).getChuPrice());
        getActivity().startActivity(intent);
        System.out.println("------------------>"+datasList.get(position).getKeyID());
    }
}
