/*
 * Lets a seller build the list of on-sale specifications for a commodity and packs them, with a
 * postage choice and optional rule text, into a ReleaseOnSaleModel. Rows are added through the
 * footer's edit dialog or edited by tapping a row. Tapping first fetches the full record through
 * the presenter and then opens the same dialog, and both paths end in addOrReplaceSpecification.
 * mSpecificationModelList is the one source for the adapter, drag reordering, swipe deletion and
 * both model builders. Each change re-sends the list to the adapter and reports validity to the
 * host callbacks. The host may preload a commodity with setData and read results back, but only
 * after the view exists.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.contract.GetSpecificationView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.ReleaseOnSaleModel;
import com.alrezo.model.bean.ReleasePreSaleModel;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.presenter.GetSpecificationPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Host callbacks of type ReleaseModelCallbacks come from the base class as mFragmentCallbacks.
 * They receive dialog open and close reports and validity results.
 */
public class ReleaseOnSaleFragment extends BaseFragmentWithCallback<ReleaseModelCallbacks> {

    private static final String TAG = ReleaseOnSaleFragment.class.getSimpleName();

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.recycler_view_specification)
    SwipeMenuRecyclerView mRecyclerViewSpecification;
    @BindView(R.id.text_view_on_sale_tip)
    TextView mTextViewOnSaleTip;
    @BindView(R.id.linear_layout_on_sale_rule)
    LinearLayout mLinearLayoutOnSaleRule;
    @BindView(R.id.check_box_exemption_from_postage)
    RadioButton mCheckBoxExemptionFromPostage;
    @BindView(R.id.check_box_self_express)
    RadioButton mCheckBoxSelfExpress;
    @BindView(R.id.radio_group_express)
    RadioGroup mRadioGroupExpress;

    /**
     * Specifications in display order, used directly as adapter positions by the drag and delete
     * handlers. It is built in initView, so it is null until the view exists.
     */
    private List<SpecificationModel> mSpecificationModelList;
    private ReleaseSpecificationAdapter mSpecificationAdapter;
    /**
     * Modal spinner shown while a tapped row's record is fetched, and closed by both presenter
     * callbacks.
     */
    private MaterialDialog mProcessingDialog;
    private GetSpecificationPresenter mGetSpecificationPresenter;
    /**
     * Rule text for the model. setRuleString turns null or empty into an empty string, while
     * setData leaves it unchanged when the incoming rule is empty.
     */
    private String ruleString;
    /**
     * Goods ID from setData. It stays -1 when setData was never called, and getReleaseModel then
     * leaves the goods ID unset.
     */
    private int mGoodsID=-1;


    public static ReleaseOnSaleFragment newInstance() {

        Bundle args = new Bundle();

        ReleaseOnSaleFragment fragment = new ReleaseOnSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here so it lives as long as the fragment. Its callbacks use mProcessingDialog from
        // initView, but they can only fire after a row tap, which needs the view.
        mGetSpecificationPresenter = new GetSpecificationPresenter(new GetSpecificationView() {
            @Override
            public void onSuccess(SpecificationModel model) {

                // The fetched content seeds the same dialog the footer uses. Saving goes through
                // addOrReplaceSpecification, so a record whose key ID is already listed replaces
                // its row instead of adding a duplicate.
                SpecificationEditDialogFragment dialogFragment = SpecificationEditDialogFragment.newInstance(1, model.getContent());
                dialogFragment.setCancelable(false);
                dialogFragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onSaveSuccess(SpecificationModel model) {
                        addOrReplaceSpecification(model);
                    }

                    @Override
                    public void onDismiss() {
                        // Pairs with the true report sent after show, so the host sees both the
                        // opening and the closing of each dialog.
                        mFragmentCallbacks.onSpecificationDialogShow(false);
                    }

                    @Override
                    public ReleasePreSaleModel onInitPreSaleModel() {
                        return null;
                    }

                    @Override
                    public void finishActivity() {

                    }
                });
                // The spinner is closed before the edit dialog appears, so the two never stack.
                mProcessingDialog.dismiss();
                dialogFragment.show(getChildFragmentManager(), "EditSpecification");
                mFragmentCallbacks.onSpecificationDialogShow(true);
            }

            @Override
            public void onFailure(String error) {
                // On failure the spinner is closed and the error is only logged; the user sees no
                // message.
                mProcessingDialog.dismiss();
                LLog.d(TAG, error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release_on_sale, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Cannot be cancelled and is modal, so no other row can be tapped while a fetch is
        // pending.
        mProcessingDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.processing)
                .content(R.string.please_wait)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .cancelable(false)
                .build();


        // A fresh empty list is created each time the view is created, so rows from an earlier
        // view are not carried over.
        mSpecificationModelList = new ArrayList<>();
        mSpecificationAdapter = new ReleaseSpecificationAdapter(getActivity());
        mSpecificationAdapter.setCallbacks(new ReleaseSpecificationAdapter.Callbacks() {
            @Override
            public void onItemClick(int position) {
                mProcessingDialog.show();
                // Only the tapped row's key ID is sent; onSuccess receives the full record from
                // the presenter.
                mGetSpecificationPresenter.getSpecification(mSpecificationModelList.get(position).getContent().getGoodsMultiSpecificationKeyID());

            }

            @Override
            public void onItemDeleteClick(int position) {
                // The delete icon only opens the row's right swipe menu. Removal happens in the
                // swipe menu listener, after confirmation.
                mRecyclerViewSpecification.smoothOpenRightMenu(position);
            }

            @Override
            public void onDrag(RecyclerView.ViewHolder viewHolder) {
                mRecyclerViewSpecification.startDrag(viewHolder);
            }
        });
        mRecyclerViewSpecification.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Inflated against the recycler for layout params but not attached, because addFooterView
        // attaches it.
        View footView = getLayoutInflater().inflate(R.layout.item_add_specification_foot_view, mRecyclerViewSpecification, false);
        footView.findViewById(R.id.linear_layout_add_specification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no content, unlike the row-tap path, which passes the fetched content.
                SpecificationEditDialogFragment dialogFragment = SpecificationEditDialogFragment.newInstance(1, null);
                dialogFragment.setCancelable(false);
                dialogFragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onSaveSuccess(SpecificationModel model) {
                        addOrReplaceSpecification(model);

                    }

                    @Override
                    public void onDismiss() {
                        mFragmentCallbacks.onSpecificationDialogShow(false);
                    }

                    @Override
                    public ReleasePreSaleModel onInitPreSaleModel() {
                        return null;
                    }

                    @Override
                    public void finishActivity() {

                    }
                });
                dialogFragment.show(getChildFragmentManager(), "SpecificationEditDialogFragment");
                // Reported after show. The dialog's onDismiss later sends false.
                mFragmentCallbacks.onSpecificationDialogShow(true);
            }
        });

        mRecyclerViewSpecification.addFooterView(footView);
        mRecyclerViewSpecification.addItemDecoration(new DefaultItemDecoration(getActivity().getResources().getColor(R.color.line_color)));
        // Long press starts a drag, and the adapter's onDrag hook starts one too.
        mRecyclerViewSpecification.setLongPressDragEnabled(true);
        mRecyclerViewSpecification.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Refuses a move between different view types, so a specification row is never
                // swapped with a row of another type.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Swaps the backing entries so getReleaseModel emits IDs in the shown order. For
                // example, dragging row 0 over row 1 turns IDs [5, 8] into [8, 5].
                Collections.swap(mSpecificationModelList, fromPosition, toPosition);

                mSpecificationAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });
        mRecyclerViewSpecification.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setText(R.string.delete);
                deleteItem.setTextColor(getActivity().getResources().getColor(R.color.white));
                deleteItem.setBackground(R.color.red);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(128);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        mRecyclerViewSpecification.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(final SwipeMenuBridge menuBridge) {
                // Asks for confirmation, naming the row's specification description, before
                // anything is removed.
                new MaterialDialog.Builder(getContext())
                        .title("删除规格")
                        .content("确认删除规格： " + mSpecificationModelList.get(menuBridge.getAdapterPosition()).getContent().getSpecificationDescribe() + "？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Closes the menu, then removes the entry at the bridge's adapter
                                // position and re-sends the list. The container is hidden once the
                                // list is empty, and validity is re-reported, so removing the last
                                // row tells the host the form is invalid.
                                menuBridge.closeMenu();
                                mSpecificationModelList.remove(menuBridge.getAdapterPosition());
                                mSpecificationAdapter.setData(mSpecificationModelList);
                                mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
                                checkValid(false);
                            }
                        })
                        .show();
            }
        });
        mRecyclerViewSpecification.setAdapter(mSpecificationAdapter);

        mLinearLayoutOnSaleRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = EditDetailActivity.newIntent(getActivity(), 1, ruleString);
                // Started through the activity, so the result with request code 1026 goes to the
                // host activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, 1026);
            }
        });

        // The list starts empty, so the specification container starts hidden.
        mSpecificationAdapter.setData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Matches on key ID. With IDs [5, 8], a saved model with ID 8 replaces index 1 and keeps its
     * position, while ID 9 is appended as index 2. The list is then re-sent, the container shown
     * and validity reported.
     */
    private void addOrReplaceSpecification(SpecificationModel model) {
        boolean isReplace = false;
        for (int i = 0; i < mSpecificationModelList.size(); i++) {
            if (mSpecificationModelList.get(i).getContent().getGoodsMultiSpecificationKeyID() == model.getContent().getGoodsMultiSpecificationKeyID()) {
                mSpecificationModelList.set(i, model);
                isReplace = true;
                break;
            }
        }
        if (!isReplace) {
            mSpecificationModelList.add(model);
        }
        mSpecificationAdapter.setData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        checkValid(false);
    }

    /**
     * Reports to the host on every call: success when at least one specification exists, failure
     * otherwise. With needToast and an empty list it also shows a toast asking for an on-sale
     * specification, and sends a failure report on top of the one below. Returns whether the list
     * is non-empty.
     */
    public boolean checkValid(boolean needToast) {
        if (mSpecificationModelList.size() == 0 && needToast) {
            ToastUtil.showToast("请添加现售规格");
            mFragmentCallbacks.onCheckValidFailure(1);
        }
        if (mSpecificationModelList.size() != 0) {
            mFragmentCallbacks.onCheckValidSuccess(1);
        } else {
            mFragmentCallbacks.onCheckValidFailure(1);
        }
        return mSpecificationModelList.size() != 0;

    }

    /**
     * Returns null when no specification exists. Otherwise it delegates with needCheck false,
     * since the check has just run; each check still reports to the host.
     */
    public ReleaseOnSaleModel getReleaseModel() {
        if (!checkValid(false)) {
            return null;
        }

        return getReleaseModel(false);
    }

    public ReleaseOnSaleModel getReleaseModel(boolean needCheck) {
        if (needCheck) {
            if (!checkValid(false)) {
                return null;
            }
        }

        // Only key IDs go into the model, in current list order, which drag reordering changes.
        List<Integer> list = new ArrayList<>();
        for (SpecificationModel model : mSpecificationModelList) {
            list.add(model.getContent().getGoodsMultiSpecificationKeyID());
        }

        ReleaseOnSaleModel mReleaseOnSaleModel = new ReleaseOnSaleModel();
        // Express is 0 when the postage exemption button is checked and 2 otherwise. The value is
        // 2 both when the self express button is checked and when neither button is.
        mReleaseOnSaleModel.setExpress(mCheckBoxExemptionFromPostage.isChecked() ? 0 : 2);
        mReleaseOnSaleModel.setRule(this.ruleString);
        mReleaseOnSaleModel.setSpecificationList(list);
        // Set only when setData supplied a goods ID.
        if (mGoodsID != -1) {
            mReleaseOnSaleModel.setGoodsId(mGoodsID);
        }

        return mReleaseOnSaleModel;
    }

    /**
     * Only switches the label between edited and not edited (optional). Unlike setRuleString, it
     * leaves ruleString untouched.
     */
    public void setRuleId(boolean isEdit) {
        if (isEdit) {
            mTextViewOnSaleTip.setText("已编辑");
        } else {
            mTextViewOnSaleTip.setText("未编辑(选填)");
        }
    }

    public void setRuleString(String ruleString) {
        // Null and empty both become an empty string and show the not-edited label. Any other text
        // is stored and shows the edited label.
        if (TextUtils.isEmpty(ruleString)) {
            this.ruleString = "";
            mTextViewOnSaleTip.setText("未编辑(选填)");
        } else {
            this.ruleString = ruleString;
            mTextViewOnSaleTip.setText("已编辑");
        }
    }

    /**
     * May be null when neither setRuleString nor setData with a non-empty rule has run.
     */
    public String getRuleString() {
        return ruleString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, while the list and adapter fields keep their references.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is made in onCreate, so it is detached when the fragment goes away, not
        // with the view; a re-created view reuses the same presenter instance.
        mGetSpecificationPresenter.detachPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    public List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>
    getMultiSpecificationModelList() {
        // Builds a new list on each call, converting each specification's content field by field
        // into the commodity detail bean, in current list order.
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> list = new ArrayList<>();
        for (SpecificationModel model : mSpecificationModelList) {
            SpecificationModel.ContentBean bean = model.getContent();
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specification
                    = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean(bean.getGoodsMultiSpecificationKeyID(),
                    bean.getGoodsID(), bean.getSpecificationDescribe(), bean.getSpecificationImg(), bean.getInventory(),
                    bean.getUnit(), bean.getPrice(), bean.getSaleType(), bean.getMerchantID(), bean.getSpecificationTag(),
                    bean.getRemark(), bean.getTemplateName(), bean.getGoodsPrice(), bean.getMoq(), bean.getWholesaleState(), bean.getPostageState(),
                    bean.getPreSaleLastDate(), bean.getDeliveryMode(), bean.getPresaleDeliveryTime(), bean.getDuration(), bean.getPrepaymentRatio());
            list.add(specification);
        }

        return list;
    }

    /**
     * Must run after onViewCreated, because it uses the label, adapter and list built in initView.
     * Incoming specifications are appended after any already listed. Validity is reported even
     * when none arrive.
     */
    public void setData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean) {
        mGoodsID = goodsSaleTypeBean.getGoodsID();
        // An empty incoming rule keeps the previous ruleString and label.
        if (!TextUtils.isEmpty(goodsSaleTypeBean.getRule())) {
            ruleString = goodsSaleTypeBean.getRule();
            mTextViewOnSaleTip.setText("已编辑");
        }

        if (goodsSaleTypeBean.getMultiSpecification() != null) {
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specification : goodsSaleTypeBean.getMultiSpecification()) {
                // The last five content fields get fixed values ("", 1, "", "", 0) instead of
                // values read from the incoming bean.
                SpecificationModel.ContentBean specificationContentBean = new SpecificationModel.ContentBean(specification.getGoodsMultiSpecificationKeyID(), specification.getGoodsID(),
                        specification.getSpecificationDescribe(), specification.getSpecificationImg(), specification.getInventory(), specification.getUnit(),
                        specification.getPrice(), specification.getGoodsPrice(), specification.getSaleType(), specification.getMerchantID(),
                        specification.getSpecificationTag(), specification.getRemark(), specification.getTemplateName(), specification.getMoq(), specification.getWholesaleState(),
                        specification.getPostageState(), "", 1, "", "", 0);

                mSpecificationModelList.add(new SpecificationModel(specificationContentBean));
            }

            // The empty-state layout's visibility is refreshed here, as in the add and delete
            // paths.
            mSpecificationAdapter.setData(mSpecificationModelList);
            mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        }

        checkValid(false);
    }
}
