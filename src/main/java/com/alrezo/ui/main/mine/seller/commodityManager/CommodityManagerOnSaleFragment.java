/*
 * Shows the merchant's on-sale goods (status 1) in a paged list with pull-to-refresh and
 * load-more. It also has an edit mode for taking several checked goods off sale at once. The
 * fragment is its own callback for CommodityManagerPresenter (list pages) and
 * EditGoodsStatePresenter (status changes). Both presenters are built in onCreateView, which also
 * sends the first request. All list requests share the page field, and the success handler reads
 * it to replace or append. A successful status change reloads page 1, leaves edit mode and posts
 * an EventBus event so the taken-down list refreshes.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.CommodityManagerOnSaleAdapter;
import com.alrezo.contract.CommodityManagerView;
import com.alrezo.contract.EditGoodsStateView;
import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GoodsList;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.CommodityManagerPresenter;
import com.alrezo.presenter.EditGoodsStatePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.MyBaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivity2;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CommodityManagerOnSaleFragment extends MyBaseFragment implements CommodityManagerView, EditGoodsStateView, XRecyclerView.LoadingListener {

    /**
     * Status codes sent to the server: 1 asks for on-sale goods, and 3 is the take-down state.
     */
    private static final int ON_OFFER_STATE = 1;
    private static final int REMOVE_STH_STATE = 3;//下架状态参数
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    public CommodityManagerOnSaleAdapter mCommodityManagerOnSaleAdapter;
    private CommodityManagerPresenter commodityManagerPresenter;

    private  MyLoadingDialog myLoadingDialog ;//加载对话框


    /**
     * 当前页是否是编辑状态
     */
    public boolean isEditState;
    /**
     * Shared by refresh, load-more and the reply handlers, which read it when the reply arrives to
     * decide between replace and append.
     */
    public int page=1;//当前加载页，注意这里从1开始
    private EditGoodsStatePresenter editGoodsStatePresenter;

    Unbinder unbinder;

    @Deprecated
    public static CommodityManagerOnSaleFragment newInstance(int state_param) {
        
        CommodityManagerOnSaleFragment pageFragment = new CommodityManagerOnSaleFragment();
        return pageFragment;
    }




    /**
     *
     * @param state_param 商品状态 -1 全部 0 待审核 1 已上架 2 审核失败  3 已下架
     */
    public void getData(int state_param, int page) {
        // Requests one page for the merchant; the reply arrives in getCommodityManagerDataSuccess
        // or getCommodityManagerDateFail.
        commodityManagerPresenter.getCommodityManagerData(LauncherActivity.userBean.content.merchantID,state_param,page);

    }


    /*********************************编辑功能**************************************************/
    public void toSoldout() {
        // Sends the adapter's checked ids as one string with status 3; when nothing is checked the
        // string is empty and no request is made.
        String ids = mCommodityManagerOnSaleAdapter.getCheckDatas();
        if (!TextUtils.isEmpty(ids)){
           editGoodsStatePresenter.editGoodsState(LauncherActivity.userBean.content.userID,LauncherActivity.userBean.content.merchantID,mCommodityManagerOnSaleAdapter.getCheckDatas(),REMOVE_STH_STATE);
            myLoadingDialog.showDialog();
        }
    }

    public void changeEditState() {
        // Enters edit mode only when the list has rows, and disables refresh and load-more so the
        // list cannot reload while items are being checked. The cast requires
        // CommodityManagerActivity as the host.
        if (mCommodityManagerOnSaleAdapter.getDatasList() !=null &&  mCommodityManagerOnSaleAdapter.getDatasList().size() >0) {
            isEditState=true;
            rcviewContent.setPullRefreshEnabled(false);
            rcviewContent.setLoadingMoreEnabled(false);
            mCommodityManagerOnSaleAdapter.showCanSoldout();
          ((CommodityManagerActivity)getActivity()).changeSoldoutEditState();
        }
    }
    /**
     * Leaves edit mode unconditionally and re-enables both gestures; it also runs after every
     * successful status change.
     */
    public void changeUnEditState() {
        isEditState=false;
        rcviewContent.setPullRefreshEnabled(true);
        rcviewContent.setLoadingMoreEnabled(true);
        ((CommodityManagerActivity)getActivity()).changeSoldoutUnEditState();
        mCommodityManagerOnSaleAdapter.showCanNotSoldout();
    }
    /*********************************编辑功能end**************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      
      View view= inflater.inflate(R.layout.fragment_commodity_manager_on_sale, container, false);

      unbinder = ButterKnife.bind(this, view);


        /**加载动画*/
        myLoadingDialog =new MyLoadingDialog(getContext());
        // The fragment itself receives refresh and load-more events.
        rcviewContent.setLoadingListener(this);
      mCommodityManagerOnSaleAdapter=new CommodityManagerOnSaleAdapter();
      rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
      rcviewContent.setAdapter(mCommodityManagerOnSaleAdapter);

        // clickChange opens ReleaseCommodityActivity2 with CHANGEGOODS_KEY 1 and the goods id, and
        // clickitem opens the details page with merchantModel's merchant id.
        mCommodityManagerOnSaleAdapter.setClickLisenter(new CommodityManagerOnSaleAdapter.ClickLisenter() {
            @Override
            public void clickChange(int goodsID, int position) {
                Intent intent=new Intent(getActivity(),ReleaseCommodityActivity2.class);
                intent.putExtra("CHANGEGOODS_KEY",1);

                intent.putExtra("GOODSID_KEY",goodsID);
                startActivity(intent);
            }

            @Override
            public void xiajia(int goodsID, int position) {

                // A single take-down sends one id as a string with status 3, with no confirmation;
                // it ends in the same editGoodsStateSuccess path as a batch.
                editGoodsStatePresenter.editGoodsState(LauncherActivity.userBean.content.userID,LauncherActivity.userBean.content.merchantID,goodsID+"",REMOVE_STH_STATE);
                myLoadingDialog.showDialog();//加载框
            }

            @Override
            public void clickitem(int goodsID, int position) {
                CommodityDetailsActivity2.intentThere(getContext(),goodsID, LauncherActivity.merchantModel.getContent().getMerchantID());

            }
        });

      // The presenters must exist before the first getData below, which uses
      // commodityManagerPresenter.
      commodityManagerPresenter=new CommodityManagerPresenter(this);
        editGoodsStatePresenter=new EditGoodsStatePresenter(this);

      //请求数据
      getData(ON_OFFER_STATE,page);
        // Closed again in whichever list callback answers.
        myLoadingDialog.showDialog();//加载框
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
        // Detaches both presenters from this view and then clears the bound views.
        commodityManagerPresenter.detachPresenter();
        if (editGoodsStatePresenter != null) {
            editGoodsStatePresenter.detachPresenter();
        }
        unbinder.unbind();
    }


    /*********************************接口回调**************************************************/
    @Override
    public void getCommodityManagerDataSuccess(CommodityBean0 commodityBean) {

        LLog.d("getCommodityManagerDataSuccess",commodityBean);
        myLoadingDialog.closeDialog();
        List<GoodsList> goodsLists = new ArrayList<GoodsList>();
        goodsLists = commodityBean.getContent().getGoodsListscontent();

        // Example: a page-2 reply with three goods appends them to the adapter's list, while an
        // empty page-2 reply changes nothing; a page-1 reply replaces the list and sets the empty
        // tip.
        if (page>1) {


            if(commodityBean.getContent().getGoodsListscontent().size()>0 )
            {
                mCommodityManagerOnSaleAdapter.getDatasList().addAll(goodsLists);
                mCommodityManagerOnSaleAdapter.notifyDataSetChanged();
            }

        }else if (page==1) {
            if (commodityBean.getContent().getGoodsListscontent().size()==0 ) {
                txtNodataTip.setVisibility(View.VISIBLE);
                txtNodataTip.setText("暂无商品");
            }else {
                txtNodataTip.setVisibility(View.GONE);
            }

            //每次重新获取的话，默认关闭编辑状态
            mCommodityManagerOnSaleAdapter.notifyDataChangeUncheck(goodsLists);
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
    }

    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;



    @Override
    public void getCommodityManagerDateFail(String error) {

        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        // A failed load-more for page 4 sets page back to 3; page 1 is left as is.
        if (page > 1) {
            page--;
        }

        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
    }

    @Override
    public void editGoodsStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Reloads from page 1 so the taken-down goods drop out, leaves edit mode, and notifies the
        // taken-down list through EventBus.
        page=1;
        getData(ON_OFFER_STATE,page);
        changeUnEditState();
        EventBus.getDefault().post(new FirstEvent(CommodityManagerMergeFragment.GETDATA_REMOVE_STH_STATE));//通知已下架列表刷新
    }

    @Override
    public void editGoodsStateFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply replace the list, reset the checks and re-check the
        // empty tip.
        page=1;
        getData(ON_OFFER_STATE,page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and undone on failure.
        page=page+1;
            getData(ON_OFFER_STATE,page);
    }
}
