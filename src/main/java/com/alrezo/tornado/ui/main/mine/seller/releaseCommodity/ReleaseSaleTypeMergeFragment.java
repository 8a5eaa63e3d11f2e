package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.old.library.adapter.base.listener.OnItemDragListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetSpecificationView;
import com.alrezo.tornado.contract.SetRecommendedSpecificationsView;
import com.alrezo.tornado.contract.SynchronizeDataView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.SetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetSpecificationPresenter;
import com.alrezo.tornado.presenter.SetRecommendedSpecificationsPresenter;
import com.alrezo.tornado.presenter.SynchronizeDataPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Host callbacks of type ReleaseModelCallbacks are held by the base class as fragmentCallbacks.
 * Every report to the host passes mSaleType, so one host can tell several instances of this
 * fragment apart, one per sale type.
 */
public class ReleaseSaleTypeMergeFragment extends BaseFragmentWithCallback<ReleaseModelCallbacks> {


    /**
     * View references bound in initViews from fragment_release_sale_type_merge. The layout holds
     * the sections for all four sale types, but initView makes only the section matching mSaleType
     * visible and wires only its listeners.
     */
    TextView mTextViewOnSaleTip;
    LinearLayout mLinearLayoutOnSaleRule;
    RadioButton mCheckBoxOnSaleExemptionFromPostage;
    RadioButton mCheckBoxOnSaleSelfExpress;
    RadioGroup mRadioGroupOnSaleExpress;
    LinearLayout mLinearLayoutOnSale;
    TextView mTextViewPreSaleTip;
    LinearLayout mLinearLayoutPreSaleRule;
    TextView mTextViewPreSaleSyncDate;
    TextView mTextViewPreSaleVerticalDivider;
    TextView mTextViewPreSaleLastDate;
    LinearLayout mLinearLayoutPreSaleLastDate;
    View mViewPreSaleDateDivider;
    TextView mTextViewPreSaleSendDate;
    LinearLayout mLinearLayoutPreSaleDeliveryDate;
    EditText mEditTextPreSaleSendDays;
    LinearLayout mLinearLayoutPreSaleDeliveryDays;
    TextView mSwitchPreSalePreSendDatePattern;
    EditText mEditTextPreSalePreMoneyPercent;
    TextView mTextViewPreSaleSyncPercent;
    RadioButton mCheckBoxPreSaleExemptionFromPostage;
    RadioButton mCheckBoxPreSaleSelfExpress;
    RadioGroup mRadioGroupPreSaleExpress;
    LinearLayout mLinearLayoutPreSale;
    TextView mTextViewGroupTip;
    LinearLayout mLinearLayoutGroupRule;
    EditText mEditTextGroupPeopleNum;
    RadioButton mCheckBoxGroupExemptionFromPostage;
    RadioButton mCheckBoxGroupSelfExpress;
    RadioGroup mRadioGroupGroupExpress;
    LinearLayout mLinearLayoutGroupSale;
    TextView mTextViewActivitySaleTip;
    LinearLayout mLinearLayoutActivitySaleRule;
    EditText mEditTextLimitActivitySale;
    TextView mTextViewActivityStartTime;
    TextView mTextViewActivityEndTime;
    TextView mTextViewActivityConsumeTime;
    TextView mTextViewActivitySaleClearConsumeTime;
    SwitchCompat mSwitchActivitySaleCanRetreat;
    SwitchCompat mSwitchActivitySaleSweepGoods;
    FrameLayout mActivityAdPicContainer;
    RadioButton mCheckBoxActivitySaleExemptionFromPostage;
    RadioButton mCheckBoxActivitySaleSelfExpress;
    RadioGroup mRadioGroupActivitySaleExpress;
    LinearLayout mLinearLayoutActivitySale;
    ImageView mImageViewRecommendInfo;
    LinearLayout mLinearLayoutSetRecommend;
    RelativeLayout mRelativeLayoutIsRecommend;
    private TextView mTextViewIndex;
    TextView mTextViewTitle;
    TextView mTextViewPrice;
    TextView mTextViewStock;
    private TextView mTextViewExpressName;
    private ImageView mImageViewItemImage;
    ImageView mImageViewWholesaleTag;
    LinearLayout mLinearLayout;
    SwipeRecyclerView mRecyclerViewSpecification;

    private SetRecommendedSpecificationsPresenter mSetRecommendedSpecificationsPresenter;
    private MaterialDialog mSetRecommendDialog;
    private GetSpecificationPresenter mGetSpecificationPresenter;
    private SynchronizeDataPresenter mSynchronizeDataPresenter;
    private MyLoadingDialog mMyLoadingDialog;
    private View mDragTipView;

    private static final String ARGS_SALE_TYPE = "args_sale_type";

    /**
     * Sale type read from the arguments in onCreate; each switch in this class branches on it, and
     * a value outside 1 to 4 makes checkValid and getReleaseModel return false or null.
     */
    private int mSaleType;
    private ReleaseSpecificationAdapter mSpecificationAdapter;
    /**
     * The specification list itself. The same object is handed to the adapter through setNewData
     * and returned by getMultiSpecificationModelList, so setData refills it with clear and addAll
     * rather than replacing the reference.
     */
    private List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> mSpecificationModelList = new ArrayList<>();
    private UploadMuchPicFragment mUploadMuchPicFragment;

    /**
     * Activity sale times in epoch milliseconds, where 0 means not chosen yet. The pickers compare
     * against these values, and checkValid and getReleaseModel test them against 0.
     */
    private long mActivityStartTime;
    private long mActivityEndTime;
    private long mActivityConsumeTime;
    /**
     * True when pre-sale delivery is given as a number of days after ordering, and false when it
     * is given as a fixed delivery date. The pattern toggle and setData set it, and the date sync
     * reads it to choose which parameter to send.
     */
    private boolean isPreSaleSendDaysModel;
    /**
     * Pre-sale order deadline and fixed delivery date in epoch milliseconds, 0 when unset. Each
     * date picker checks its new value against the other one, so the deadline stays before the
     * delivery date.
     */
    private long mPreSaleLastDate;
    private long mPreSaleSendDate;
    /**
     * Delivery-days text exactly as typed, trimmed, or an empty string after the field is cleared;
     * the sync sends it unparsed as the duration value.
     */
    private String mPreSaleSendDays;
    /**
     * Group size accepted by the group watcher or loaded by setData; checkValid treats anything
     * below 2, including the initial 0, as invalid.
     */
    private int mGroupPeopleNum;
    /**
     * Rule text edited in EditDetailActivity and passed back through setRuleString, or loaded by
     * setData; getReleaseModel copies it into every sale type's bean.
     */
    private String ruleString;
    /**
     * Goods id from setData; -1 means setData has not run, and getReleaseModel then leaves the
     * bean's goods id untouched.
     */
    private int mGoodsID = -1;
    /**
     * Deposit percent from 1 to 100 once set, 0 while the field is empty; the ratio sync refuses
     * to run at 0.
     */
    private int mPreSalePayPercent;

    private final static String TAG = ReleaseSaleTypeMergeFragment.class.getSimpleName();


    /**
     * Creates the fragment with the sale type stored in its arguments, so the type survives
     * re-creation by the fragment manager.
     */
    public static ReleaseSaleTypeMergeFragment newInstance(int saleType) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SALE_TYPE, saleType);
        ReleaseSaleTypeMergeFragment fragment = new ReleaseSaleTypeMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to type 1, while missing arguments leave mSaleType at its
            // default of 0.
            mSaleType = getArguments().getInt(ARGS_SALE_TYPE, 1);
        }

        // Fetches one specification by key when a row is tapped, then opens the edit dialog filled
        // with the fetched data instead of the possibly shorter row model.
        mGetSpecificationPresenter = new GetSpecificationPresenter(new GetSpecificationView() {
            @Override
            public void onSuccess(AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> model) {
                // The dialog is not cancelable, so it closes only through its own actions, which
                // report back through onDialogDismiss and onSaveSuccess.
                final SpecificationEditDialogFragment fragment = SpecificationEditDialogFragment.newInstance(mSaleType, model.getContent());
                fragment.setCancelable(false);
                fragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        fragmentCallbacks.onSpecificationDialogShow(false);
                    }

                    @Override
                    public void onSaveSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model) {
                        // A saved specification replaces the row with the same key or is appended;
                        // see addOrReplaceSpecification.
                        addOrReplaceSpecification(model);
                    }

                    @Override
                    public int onGetDefaultExpressId() {
                        return fragmentCallbacks.onGetDefaultExpressId();
                    }

                    @Override
                    public CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean onInitPreSaleModel() {
                        // Returns no pre-sale model to the dialog. The two other places that open
                        // the edit dialog return null here too.
                        return null;
                    }
                });
                // The loading dialog was shown by the row click; it is closed before the edit
                // dialog opens so the two do not overlap.
                mMyLoadingDialog.closeDialog();
                fragment.show(getChildFragmentManager(), "EditSpecification");
                // Tells the host that a specification dialog is open; onDialogDismiss above sends
                // false when it closes.
                fragmentCallbacks.onSpecificationDialogShow(true);
            }

            @Override
            public void onFailure(String message) {
                // A failed fetch only closes the loading dialog and logs; the user sees no
                // message.
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, message);
            }
        });


        // Sets or clears the recommended specification on the server. The recommend dialog stays
        // open until this success callback dismisses it.
        mSetRecommendedSpecificationsPresenter = new SetRecommendedSpecificationsPresenter(new SetRecommendedSpecificationsView() {
            @Override
            public void onSuccess(SetRecommendedSpecificationsModel setRecommendedSpecificationsModel) {
                if (mSetRecommendDialog != null) {
                    mSetRecommendDialog.dismiss();
                }
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                    // Only the key returned by the server gets the presenter's current flag and
                    // every other row gets 0, so at most one row stays recommended. Example: rows
                    // with keys 11 and 12, server answers 12, flag 1, gives flags 0 and 1; a reset
                    // sends flag 0 and clears both.
                    bean.setIsRecommend(bean.getGoodsMultiSpecificationKeyID() == setRecommendedSpecificationsModel.getContent().getContent() ? mSetRecommendedSpecificationsPresenter.getIsRecommend() : 0);
                }
                mMyLoadingDialog.closeDialog();
                mSpecificationAdapter.setNewData(mSpecificationModelList);
                // Reports to the host whether this sale type now has a recommended specification.
                fragmentCallbacks.setRecommended(mSaleType, mSetRecommendedSpecificationsPresenter.getIsRecommend() == 1);
            }

            @Override
            public void onFailure(String message) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToastError(message);
                LLog.d(TAG, message);
            }
        });

        // Pushes pre-sale dates or the deposit ratio to every specification on the server, then
        // mirrors the same values into the local list so the rows match without a reload.
        mSynchronizeDataPresenter = new SynchronizeDataPresenter(new SynchronizeDataView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();

                // The tags in this switch are the ones passed as the second argument of
                // synchronizeData in the two sync handlers of initPreSaleClick; any other tag only
                // closes the loader and shows the success dialog.
                switch (mSynchronizeDataPresenter.getTempKey()) {
                    case "syncDate":
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                            // The deadline goes into every row. Days mode stores delivery mode 2
                            // with the day count, and date mode stores mode 1 with the formatted
                            // delivery date. These are the same modes setData reads back through
                            // getDeliveryMode.
                            bean.setPreSaleLastDate(DateUtils.getTime(new Date(mPreSaleLastDate)));
                            if (isPreSaleSendDaysModel) {
                                bean.setDeliveryMode(2);
                                bean.setDuration(mPreSaleSendDays);
                            } else {
                                bean.setDeliveryMode(1);
                                bean.setPresaleDeliveryTime(DateUtils.getTime(new Date(mPreSaleSendDate)));
                            }
                        }
                        mSpecificationAdapter.setNewData(mSpecificationModelList);
                        break;
                    case "syncRatio":
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                            // Every row takes the same deposit percent that the sync request just
                            // sent.
                            bean.setPrepaymentRatio(mPreSalePayPercent);
                        }
                        mSpecificationAdapter.setNewData(mSpecificationModelList);
                        break;
                }

                new MaterialDialog.Builder(getContext()).autoDismiss(true).content("同步成功").positiveText("好的").show();
            }

            @Override
            public void onFailure(String message) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound right after inflation so that onViewCreated and initView can use the
        // fields.
        View view = inflater.inflate(R.layout.fragment_release_sale_type_merge, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listener and adapter setup happens here, after the fields are bound; setData and
        // checkValid depend on this setup having run.
        initView();

    }

    private void initView() {

        // The presenter callbacks from onCreate close this dialog. Every request starts from a
        // listener registered below, so the dialog exists before any callback can arrive.
        mMyLoadingDialog = new MyLoadingDialog(getActivity());

        mRecyclerViewSpecification.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, presumably so that an enclosing scroll container takes
        // the scroll gestures.
        mRecyclerViewSpecification.setNestedScrollingEnabled(false);
        // The footer row holds the add-specification button and the drag tip. It is inflated
        // against the RecyclerView for its layout params and attached later with addFooterView.
        View footView = (getLayoutInflater().inflate(R.layout.item_add_specification_foot_view, mRecyclerViewSpecification, false));

        // The drag tip is hidden whenever the list is empty. Every path that changes the list size
        // updates this view and mLinearLayout together.
        mDragTipView = footView.findViewById(R.id.text_view_drag_tip);
        footView.findViewById(R.id.linear_layout_add_specification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null specification opens the editor in create mode; the saved result is
                // appended by addOrReplaceSpecification because no row has its key yet.
                SpecificationEditDialogFragment fragment = SpecificationEditDialogFragment.newInstance(mSaleType, null);
                fragment.setCancelable(false);
                fragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onDialogDismiss() {
                        fragmentCallbacks.onSpecificationDialogShow(false);
                    }

                    @Override
                    public void onSaveSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model) {
                        addOrReplaceSpecification(model);
                    }

                    @Override
                    public int onGetDefaultExpressId() {
                        return fragmentCallbacks.onGetDefaultExpressId();
                    }

                    @Override
                    public CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean onInitPreSaleModel() {
                        return null;
                    }
                });
                fragment.show(getChildFragmentManager(), "SpecificationEditDialogFragment");
                fragmentCallbacks.onSpecificationDialogShow(true);
            }
        });
        mRecyclerViewSpecification.addFooterView(footView);
        mRecyclerViewSpecification.addItemDecoration(new DefaultItemDecoration(getActivity().getResources().getColor(R.color.line_color)));
        // Gives every row a right-side swipe menu with a single delete item; the viewType
        // parameter is ignored, so all rows get the same menu.
        mRecyclerViewSpecification.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setText(R.string.delete);//文字。
                deleteItem.setTextColor(getActivity().getResources().getColor(R.color.white));//字体颜色
                deleteItem.setBackground(R.color.red);//背景颜色，已经有里面的文字，item的背景。
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(128);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        mRecyclerViewSpecification.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(final SwipeMenuBridge menuBridge, final int adapterPosition) {
                // The confirmation dialog shows the description of the swiped row. The removal
                // waits for the positive button, so cancelling leaves both the list and the open
                // swipe menu as they were.
                new MaterialDialog.Builder(getContext()).title("删除规格")
                        .content("确认删除规格： " + mSpecificationModelList.get(adapterPosition).getSpecificationDescribe() + "？")
                        .positiveText("删除").negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                menuBridge.closeMenu();
                                // The row is removed only from the local list. Nothing is sent to
                                // the server here; the change reaches the release through the
                                // specification string that getReleaseModel builds.
                                mSpecificationModelList.remove(adapterPosition);
                                mSpecificationAdapter.notifyItemRemoved(adapterPosition);
                                // Hides the list block and the drag tip once the last row is gone,
                                // then re-validates so the host learns the type may have become
                                // invalid.
                                mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
                                mDragTipView.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
                                checkValid(false);
                            }
                        }).show();
            }
        });

        mSpecificationAdapter = new ReleaseSpecificationAdapter();
        mSpecificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Starts the fetch-and-edit flow handled by mGetSpecificationPresenter; the
                // loading dialog stays up until its success or failure callback runs.
                mMyLoadingDialog.showDialog();
                mGetSpecificationPresenter.getSpecification(mSpecificationModelList.get(position).getGoodsMultiSpecificationKeyID());

            }
        });
        final ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mSpecificationAdapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerViewSpecification);
        // Dragging starts from the item image view, and the true flag lets a touch on it begin the
        // drag.
        mSpecificationAdapter.enableDragItem(itemTouchHelper, R.id.image_view_item_image, true);
        mSpecificationAdapter.setOnItemDragListener(new OnItemDragListener() {
            // Position where the current drag began, kept between the start and end callbacks.
            private int mStart;
            private int mEnd;

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mStart = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mEnd = pos;
                if (mStart != pos) {
                    // Rebinds every row between the two positions, since each of them moved by one
                    // slot. Example: a drag from position 1 to 4 refreshes positions 1 to 4, with
                    // start 1 and count 4 minus 1 plus 1, which is 4.
                    mSpecificationAdapter.notifyItemRangeChanged(Math.min(mStart, mEnd), Math.max(mStart, mEnd) - Math.min(mStart, mEnd) + 1);
                }
            }
        });

        // The adapter is attached before it gets the list, and the visibility below is computed
        // from the list as it stands. On a first creation that list is still empty.
        mRecyclerViewSpecification.setAdapter(mSpecificationAdapter);
        mSpecificationAdapter.setNewData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        mDragTipView.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);

        // 1: on sale, 2: pre-sale, 3: group buying, 4: activity sale
        switch (mSaleType) {
            case 1:
                mLinearLayoutOnSale.setVisibility(View.VISIBLE);
                // The rule editor is started from the activity with request code 1026, so its
                // result comes back to the activity's onActivityResult and not to this fragment;
                // the rule text is expected to return through setRuleString.
                mLinearLayoutOnSaleRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = EditDetailActivity.newIntent(getActivity(), 1, ruleString);
                        if (getActivity() != null) {
                            getActivity().startActivityForResult(intent, 1026);
                        }
                    }
                });
                break;
            case 2:
                mLinearLayoutPreSale.setVisibility(View.VISIBLE);
                mLinearLayoutPreSaleRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = EditDetailActivity.newIntent(getActivity(), 2, ruleString);
                        if (getActivity() != null) {
                            getActivity().startActivityForResult(intent, 1026);
                        }
                    }
                });

                // Pre-sale needs extra listeners for the dates, delivery days, deposit percent and
                // the two sync actions.
                initPreSaleClick();

                break;
            case 3:
                mLinearLayoutGroupSale.setVisibility(View.VISIBLE);
                mLinearLayoutGroupRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = EditDetailActivity.newIntent(getActivity(), 3, ruleString);
                        if (getActivity() != null) {
                            getActivity().startActivityForResult(intent, 1026);
                        }
                    }
                });
                // Group size must be from 2 to 100. Values from 2 to 100 are stored in
                // mGroupPeopleNum.
                mEditTextGroupPeopleNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Input with one or two digits is stored when it is 2 or more. Input with
                        // three or more digits above 100 is replaced with "100"; that setText
                        // re-enters this watcher, which then stores 100. Example: "150" shows a
                        // toast and the field becomes "100", and "5" stores 5.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            if (charSequence.toString().trim().length() < 3) {
                                if (Integer.parseInt(charSequence.toString().trim()) < 2) {
                                    ToastUtil.showToast("拼单最少2人");
                                } else {
                                    mGroupPeopleNum = Integer.parseInt(charSequence.toString().trim());
                                }
                            } else {
                                if (Integer.parseInt(charSequence.toString().trim()) > 100) {
                                    ToastUtil.showToast("拼单最多100人");
                                    mEditTextGroupPeopleNum.setText("100");
                                    mEditTextGroupPeopleNum.setSelection(mEditTextGroupPeopleNum.getText().length());
                                } else {
                                    mGroupPeopleNum = Integer.parseInt(charSequence.toString().trim());
                                }
                            }
                        }

                        // Runs on every keystroke, so the host's validity state follows the group
                        // size as it is typed.
                        checkValid(false);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case 4:
                mLinearLayoutActivitySale.setVisibility(View.VISIBLE);
                mLinearLayoutActivitySaleRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = EditDetailActivity.newIntent(getActivity(), 4, ruleString);
                        if (getActivity() != null) {
                            getActivity().startActivityForResult(intent, 1026);
                        }
                    }
                });
                mEditTextLimitActivitySale.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        if (charSequence.toString().length() > 9) {
                            String newStr = charSequence.toString().substring(0, 8);
                            mEditTextLimitActivitySale.setText(newStr);
                            mEditTextLimitActivitySale.setSelection(newStr.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                mTextViewActivityStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start-time picker. The picker's lower bound sits a fixed span before
                        // now, so earlier dates can be scrolled to, but the callback rejects any
                        // time that is not in the future.
                        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        Date date = new Date(millseconds);
                                        // The start time must be in the future and no later than
                                        // the end time or the order validity time, when those are
                                        // set; 0 means unset and skips that check. Equal times
                                        // pass because the checks use "not before".
                                        if (new Date().before(date)) {

                                            if (mActivityEndTime == 0 || !new Date(mActivityEndTime).before(date)) {

                                                if (mActivityConsumeTime == 0 || !new Date(mActivityConsumeTime).before(date)) {
                                                    mTextViewActivityStartTime.setText(DateUtils.getTime(date));
                                                    mActivityStartTime = date.getTime();
                                                    checkValid(false);
                                                } else {
                                                    ToastUtil.showToast("开售时间不能大于订单有效期！");
                                                }

                                            } else {
                                                ToastUtil.showToast("开售时间不能大于停售时间！");
                                            }
                                        } else {
                                            ToastUtil.showToast("开售时间不能小于今天");
                                        }
                                    }
                                })
                                .setCancelStringId("取消")
                                .setSureStringId("确认")
                                .setTitleStringId("选择开售时间")
                                .setYearText("年")
                                .setMonthText("月")
                                .setDayText("日")
                                .setHourText("时")
                                .setMinuteText("分")
                                .setCyclic(false)
                                .setMinMillseconds(System.currentTimeMillis() - 2592000000L)
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.themecolor))
                                .setType(Type.ALL)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                                .build();
                        mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
                    }
                });
                mTextViewActivityEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        Date date = new Date(millseconds);
                                        if (new Date().before(date)) {
                                            // The end time must be in the future, no earlier than
                                            // the start time and no later than the validity time,
                                            // when those are set. Example: with start at hour 10
                                            // and end picked at hour 9 on the same day, the toast
                                            // shows and mActivityEndTime keeps its old value.
                                            if (mActivityStartTime == 0 || !(new Date(mActivityStartTime).after(date))) {
                                                if (mActivityConsumeTime == 0 || !new Date(mActivityConsumeTime).before(date)) {
                                                    mTextViewActivityEndTime.setText(DateUtils.getTime(date));
                                                    mActivityEndTime = date.getTime();
                                                    checkValid(false);
                                                } else {
                                                    ToastUtil.showToast("停售时间不能大于订单有效期！");
                                                }
                                            } else {
                                                ToastUtil.showToast("停售时间不能小于开售时间！");
                                            }
                                        } else {
                                            ToastUtil.showToast("停售时间不能小于今天");
                                        }
                                    }
                                })
                                .setCancelStringId("取消")
                                .setSureStringId("确认")
                                .setTitleStringId("选择停售时间")
                                .setYearText("年")
                                .setMonthText("月")
                                .setDayText("日")
                                .setHourText("时")
                                .setMinuteText("分")
                                .setCyclic(false)
                                .setMinMillseconds(System.currentTimeMillis() - 864000000L)
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.themecolor))
                                .setType(Type.ALL)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                                .build();
                        mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
                    }
                });
                mTextViewActivityConsumeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order validity time must be in the future and no earlier than the
                        // start or the end time. Unlike the other two pickers, it has no upper
                        // bound.
                        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                                .setCallBack(new OnDateSetListener() {
                                    @Override
                                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                        Date date = new Date(millseconds);
                                        if (new Date().before(date)) {

                                            if (mActivityStartTime != 0 && new Date(mActivityStartTime).after(date)) {
                                                ToastUtil.showToast("订单有效期不能小于开售时间！");
                                            } else if (mActivityEndTime != 0 && new Date(mActivityEndTime).after(date)) {
                                                ToastUtil.showToast("订单有效期不能小于停售时间！");
                                            } else {
                                                mTextViewActivityConsumeTime.setText(DateUtils.getTime(date));
                                                mActivityConsumeTime = date.getTime();
                                                // Setting a validity time forces the self-pickup
                                                // option and reveals the clear button. A set
                                                // validity time and free postage exclude each other,
                                                // which the postage listener below also enforces.
                                                mCheckBoxActivitySaleSelfExpress.setChecked(true);
                                                mTextViewActivitySaleClearConsumeTime.setVisibility(View.VISIBLE);
                                                checkValid(false);
                                            }
                                        } else {
                                            ToastUtil.showToast("订单有效期不能小于今天");
                                        }
                                    }
                                })
                                .setCancelStringId("取消")
                                .setSureStringId("确认")
                                .setTitleStringId("选择订单有效期")
                                .setYearText("年")
                                .setMonthText("月")
                                .setDayText("日")
                                .setHourText("时")
                                .setMinuteText("分")
                                .setCyclic(false)
                                .setMinMillseconds(System.currentTimeMillis() - 864000000L)
                                .setCurrentMillseconds(System.currentTimeMillis())
                                .setThemeColor(getResources().getColor(R.color.themecolor))
                                .setType(Type.ALL)
                                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                                .build();
                        mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
                    }
                });
                mTextViewActivitySaleClearConsumeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the validity time resets it to 0 and also turns off
                        // can-retreat, because that switch refuses to stay on without a validity
                        // time.
                        mTextViewActivityConsumeTime.setText("");
                        mTextViewActivityConsumeTime.setHint("点击设置时间（选填）");
                        mActivityConsumeTime = 0;
                        mSwitchActivitySaleCanRetreat.setChecked(false);
                        mTextViewActivitySaleClearConsumeTime.setVisibility(View.GONE);
                    }
                });
                mSwitchActivitySaleCanRetreat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Switching on with no validity time flips the switch back off at once.
                        // That inner setChecked(false) re-enters this listener with isChecked
                        // false, and the listener then does nothing.
                        if (isChecked) {
                            if (mActivityConsumeTime == 0) {
                                mSwitchActivitySaleCanRetreat.setChecked(false);
                                ToastUtil.showToast("请先设置订单“有效期”");
                            } else {
                                mCheckBoxActivitySaleSelfExpress.setChecked(true);
                            }

                        }
                    }
                });
                mSwitchActivitySaleSweepGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            // Scan settlement also forces the self-pickup option, just as a
                            // validity time does.
                            mCheckBoxActivitySaleSelfExpress.setChecked(true);
                        }
                    }
                });
                mCheckBoxActivitySaleExemptionFromPostage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            // Choosing free postage while a validity time or scan settlement is
                            // set asks the user to pick one side. Keeping free postage clears the
                            // validity time, can-retreat and scan settlement; cancelling moves the
                            // radio group back to self pickup.
                            if (mActivityConsumeTime != 0 || mSwitchActivitySaleSweepGoods.isChecked()) {
                                new MaterialDialog.Builder(getContext())
                                        .content("设置了“有效期”、“扫码结算”的商品配送方式只能选择“自提或到付”")
                                        .positiveText("包邮").negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                mTextViewActivityConsumeTime.setText("");
                                                mTextViewActivityConsumeTime.setHint("点击设置时间（选填）");
                                                mActivityConsumeTime = 0;
                                                mSwitchActivitySaleCanRetreat.setChecked(false);
                                                mTextViewActivitySaleClearConsumeTime.setVisibility(View.GONE);
                                                // The free-postage button is checked again here,
                                                // while its state may already be checked; in that
                                                // case no change event follows and the dialog does
                                                // not reopen.
                                                mCheckBoxActivitySaleExemptionFromPostage.setChecked(true);
                                                mSwitchActivitySaleSweepGoods.setChecked(false);
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Checks the self-pickup button by its view id within the
                                        // radio group.
                                        mRadioGroupActivitySaleExpress.check(R.id.check_box_self_express);
                                    }
                                }).show();
                            }
                        }
                    }
                });

                // On re-creation the child fragment manager has already restored the upload
                // fragment, so it is looked up by container id first to avoid adding a second
                // copy.
                mUploadMuchPicFragment = (UploadMuchPicFragment) getChildFragmentManager().findFragmentById(R.id.activity_ad_pic_container);
                if (mUploadMuchPicFragment == null) {
                    mUploadMuchPicFragment = new UploadMuchPicFragment(1);
                    // The add runs only for a new fragment. The committed transaction is
                    // asynchronous, so the fragment attaches later.
                    getChildFragmentManager().beginTransaction().add(R.id.activity_ad_pic_container, mUploadMuchPicFragment).commit();
                }

                break;
        }

        // The recommend controls are wired for all four sale types, after the type-specific
        // section.
        initClick();
    }

    private void initClick() {
        // Shows only an explanation of recommended specifications and sends no request.
        mImageViewRecommendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext()).title("设置推荐规格").content("选中一个规格设置为“推荐规格”，买家在第一次进入该商品详情页面时会优先看到（并选中）该规格。\n一个商品只能设置一个“推荐规格”。本功能为可选项，如果一个商品没有设置推荐规格，系统会按照一定算法设置某一个规格为“推荐规格”。").positiveText("明白").show();
            }
        });

        mLinearLayoutSetRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser needs at least one specification; with an empty list the else branch
                // offers to add one instead.
                if (mSpecificationModelList.size() > 0) {
                    final List<String> list = new ArrayList<>();
                    // One-element arrays let the anonymous dialog callbacks read values computed
                    // in this loop, since local variables they capture must be effectively final.
                    final int[] preSelectIndex = {-1};
                    final int[] preSelectKeyId = {-1};
                    for (int i = 0; i <
                            mSpecificationModelList.size(); i++) {
                        list.add(mSpecificationModelList.get(i).getSpecificationDescribe());

                        // If several rows carry flag 1, the last of them wins, because the loop
                        // keeps overwriting both values.
                        if (mSpecificationModelList.get(i).getIsRecommend() == 1) {
                            preSelectIndex[0] = i;
                            preSelectKeyId[0] = mSpecificationModelList.get(i).getGoodsMultiSpecificationKeyID();
                        }
                    }
                    // With autoDismiss false the buttons do not close the dialog on their own.
                    // Save keeps it open until the presenter's success callback dismisses
                    // mSetRecommendDialog, and failure leaves it open so the user can retry.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext()).cancelable(false).autoDismiss(false).title("设置推荐规格（可选）")
                            .content("选择一个规格设置为“推荐规格”，买家在第一次进入该商品详情页面时会优先看到（并选中）该规格。")
                            .items(list)
                            .itemsCallbackSingleChoice(preSelectIndex[0] == -1 ? 0 : preSelectIndex[0], new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // Returning true accepts each tap as the new selection; the
                                    // choice is read later from dialog.getSelectedIndex().
                                    return true;
                                }
                            }).positiveText("保存").negativeText("取消")
                            .positiveColorRes(R.color.themecolor).negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Sends a request only when the choice differs from the
                                    // current recommendation, or when none exists yet. Re-saving
                                    // the same row just closes the dialog.
                                    if (preSelectIndex[0] != -1) {
                                        if (preSelectKeyId[0] != mSpecificationModelList.get(dialog.getSelectedIndex()).getGoodsMultiSpecificationKeyID()) {
                                            mMyLoadingDialog.showDialog();
                                            mSetRecommendedSpecificationsPresenter.setRecommendedSpecifications(fragmentCallbacks.onGetCommodityDetailKeyId(), mSpecificationModelList.get(dialog.getSelectedIndex()).getGoodsMultiSpecificationKeyID(), 1);
                                        } else {
                                            dialog.dismiss();
                                        }
                                    } else {
                                        mMyLoadingDialog.showDialog();
                                        mSetRecommendedSpecificationsPresenter.setRecommendedSpecifications(fragmentCallbacks.onGetCommodityDetailKeyId(), mSpecificationModelList.get(dialog.getSelectedIndex()).getGoodsMultiSpecificationKeyID(), 1);
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                    // Reset appears only when a recommendation exists. It sends flag 0 for the
                    // current key, and the success callback then sets every row's flag to 0.
                    if (preSelectIndex[0] != -1) {
                        builder.neutralText("重置").onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mMyLoadingDialog.showDialog();
                                mSetRecommendedSpecificationsPresenter.setRecommendedSpecifications(fragmentCallbacks.onGetCommodityDetailKeyId(), preSelectKeyId[0], 0);
                            }
                        });
                    }
                    // Kept so the recommend presenter's success callback can dismiss this dialog.
                    mSetRecommendDialog = builder.show();
                } else {
                    // With no specifications the dialog offers to add one, and the editor it opens
                    // uses the same callbacks as the footer button.
                    new MaterialDialog.Builder(getContext()).title("设置推荐规格").content("选择一个规格设置为“推荐规格”，买家在第一次进入该商品详情页面时会优先看到（并选中）该规格。\n\n一个商品只能设置一个“推荐规格”。\n本功能为可选项，如果一个商品没有设置推荐规格，系统会按照一定算法设置某一个规格为“推荐规格”。\n\n在此之前，请先添加一个规格。").positiveText("明白").neutralText("添加规格").onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            SpecificationEditDialogFragment fragment = SpecificationEditDialogFragment.newInstance(mSaleType, null);
                            fragment.setCancelable(false);
                            fragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                                @Override
                                public void onDialogDismiss() {
                                    fragmentCallbacks.onSpecificationDialogShow(false);
                                }

                                @Override
                                public void onSaveSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model) {
                                    addOrReplaceSpecification(model);
                                }

                                @Override
                                public int onGetDefaultExpressId() {
                                    return fragmentCallbacks.onGetDefaultExpressId();
                                }

                                @Override
                                public CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean onInitPreSaleModel() {
                                    return null;
                                }
                            });
                            fragment.show(getChildFragmentManager(), "SpecificationEditDialogFragment");
                            fragmentCallbacks.onSpecificationDialogShow(true);
                        }
                    }).show();
                }
            }
        });
    }

    private void initPreSaleClick() {
        // Switches between a fixed delivery date and a number of delivery days, using the current
        // visibility of the date row as the state; the flag and both rows change together.
        mSwitchPreSalePreSendDatePattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinearLayoutPreSaleDeliveryDate.getVisibility() == View.VISIBLE) {
                    isPreSaleSendDaysModel = true;
                    mLinearLayoutPreSaleDeliveryDate.setVisibility(View.GONE);
                    mLinearLayoutPreSaleDeliveryDays.setVisibility(View.VISIBLE);
                } else {
                    isPreSaleSendDaysModel = false;
                    mLinearLayoutPreSaleDeliveryDate.setVisibility(View.VISIBLE);
                    mLinearLayoutPreSaleDeliveryDays.setVisibility(View.GONE);
                }
            }
        });

        mTextViewPreSaleLastDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                if (new Date().before(date)) {
                                    // The deadline must be in the future and strictly before the
                                    // delivery date, if one is set. Example: with delivery on day
                                    // 20, a deadline on day 20 is rejected, while day 19 passes.
                                    if (mPreSaleSendDate == 0 || (new Date(mPreSaleSendDate).after(date))) {
                                        mTextViewPreSaleLastDate.setText(DateUtils.getYMD(date));
                                        mPreSaleLastDate = date.getTime();
                                    } else {
                                        ToastUtil.showToast("预售截止日期大于发货日期！");
                                    }
                                } else {
                                    ToastUtil.showToast("预售截止日期不能小于今天");
                                }

                                // Runs even when the chosen date was rejected; pre-sale validity
                                // depends only on the specification list, so nothing else changes.
                                checkValid(false);
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("选择预售截止日期")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - 604800000L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });

        mTextViewPreSaleSendDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);

                                if (new Date().before(date)) {
                                    // The delivery date must be in the future and strictly after
                                    // the deadline, if one is set, which mirrors the deadline
                                    // picker's rule.
                                    if (mPreSaleLastDate == 0 || (new Date(mPreSaleLastDate).before(date))) {
                                        mTextViewPreSaleSendDate.setText(DateUtils.getYMD(date));
                                        mPreSaleSendDate = date.getTime();
                                    } else {
                                        ToastUtil.showToast("发货日期不能小于预售截止日期！");
                                    }
                                } else {
                                    ToastUtil.showToast("发货日期不能小于今天");
                                }

                                checkValid(false);
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("选择发货日期")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - 604800000L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        mEditTextPreSaleSendDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the trimmed text as given. An empty field stores "", which the date sync
                // treats as missing in days mode.
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    mPreSaleSendDays = charSequence.toString().trim();
                } else {
                    mPreSaleSendDays = "";
                    mEditTextPreSaleSendDays.setHint("发货天数");
                }
                checkValid(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditTextPreSalePreMoneyPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    // A value above 100 is replaced by "100" and 0 by "1". Each setText re-enters
                    // this watcher, which then stores the clamped value. Example: typing "250"
                    // leaves "100" in the field and 100 in mPreSalePayPercent.
                    if (Integer.parseInt(charSequence.toString().trim()) > 100) {
                        ToastUtil.showToast("订金比例不能大于100%");
                        mEditTextPreSalePreMoneyPercent.setText("100");
                        mEditTextPreSalePreMoneyPercent.setSelection(mEditTextPreSalePreMoneyPercent.getText().length());
                    } else if (Integer.parseInt(charSequence.toString().trim()) == 0) {
                        ToastUtil.showToast("订金比例不能小于1%");
                        mEditTextPreSalePreMoneyPercent.setText("1");
                        mEditTextPreSalePreMoneyPercent.setSelection(mEditTextPreSalePreMoneyPercent.getText().length());
                    } else {
                        mPreSalePayPercent = Integer.parseInt(charSequence.toString().trim());
                    }

                } else {
                    // An empty field stores 0, which blocks the ratio sync until a percent is
                    // typed again.
                    mPreSalePayPercent = 0;
                    mEditTextPreSalePreMoneyPercent.setHint("1-100");
                }
                checkValid(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTextViewPreSaleSyncDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date sync checks its preconditions in order: specifications exist, a
                // deadline is shown, then either the day count or the delivery date for the
                // current mode. The first one missing produces a toast and returns.
                if (mSpecificationModelList != null && mSpecificationModelList.size() != 0) {
                    if (!TextUtils.isEmpty(mTextViewPreSaleLastDate.getText())) {
                        if (isPreSaleSendDaysModel) {
                            if (TextUtils.isEmpty(mPreSaleSendDays)) {
                                ToastUtil.showToast("请先设置发货日期");
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(mTextViewPreSaleSendDate.getText())) {
                                ToastUtil.showToast("请先设置发货日期");
                                return;
                            }
                        }
                    } else {
                        ToastUtil.showToast("请先设置订单截止日期");
                        return;
                    }


                    // The confirmation text describes either the days-after-ordering form or the
                    // fixed date, matching the mode that the request will send.
                    new MaterialDialog.Builder(getContext()).autoDismiss(true).title("请注意").content("将同步订单截止日期“" + mTextViewPreSaleLastDate.getText() + "”和发货日期“" + (isPreSaleSendDaysModel ? "下单" + mPreSaleSendDays + "天后" : mTextViewPreSaleSendDate.getText() + "后") + "”到所有规格中，该操作不可恢复！").positiveText("同步").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mMyLoadingDialog.showDialog();
                            HashMap<String, String> params = new HashMap<>();
                            // The key list's toString output is stripped of brackets, whitespace
                            // and the other characters in the class, leaving a comma-separated id
                            // list. Example: [3, 7, 12] becomes 3,7,12.
                            params.put("goodsMultiSpecificationKeyIDs", getMultiSpecificationKeys().toString().replaceAll("[\\[|\\]\\s*]", ""));
                            params.put("preSaleLastDate", DateUtils.getTime(new Date(mPreSaleLastDate)));
                            // Days mode sends the raw day text as duration, and date mode sends
                            // the formatted delivery date as presaleDeliveryTime; the success
                            // callback applies the same choice to the local rows.
                            params.put(isPreSaleSendDaysModel ? "duration" : "presaleDeliveryTime", isPreSaleSendDaysModel ? mPreSaleSendDays : DateUtils.getTime(new Date(mPreSaleSendDate)));
                            LLog.d(TAG, "syncDate " + params.toString());
                            mSynchronizeDataPresenter.synchronizeData(params, "syncDate");
                        }
                    }).show();
                } else {
                    ToastUtil.showToast("当前销售模式没有规格");
                }
            }
        });

        mTextViewPreSaleSyncPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpecificationModelList != null && mSpecificationModelList.size() != 0) {
                    // 0 means no percent has been entered, because the watcher never stores 0 from
                    // a non-empty field.
                    if (mPreSalePayPercent == 0) {
                        ToastUtil.showToast("请先设置订金比例");
                        return;
                    }
                    new MaterialDialog.Builder(getContext()).autoDismiss(true).title("请注意").content("将同步订金比例“" + mPreSalePayPercent + "%”到所有规格中，该操作不可恢复！").positiveText("同步").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mMyLoadingDialog.showDialog();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("goodsMultiSpecificationKeyIDs", getMultiSpecificationKeys().toString().replaceAll("[\\[|\\]\\s*]", ""));
                            params.put("prepaymentRatio", mPreSalePayPercent + "");
                            LLog.d(TAG, "syncRatio " + params.toString());
                            mSynchronizeDataPresenter.synchronizeData(params, "syncRatio");
                        }
                    }).show();
                } else {
                    ToastUtil.showToast("当前销售模式没有规格");
                }
            }
        });
    }

    /**
     * Collects the specification keys in list order, so the ids sent to the server follow the rows
     * as currently dragged into place.
     */
    private List<Integer> getMultiSpecificationKeys() {
        if (mSpecificationModelList == null) {
            return new ArrayList<>();
        }
        List<Integer> keys = new ArrayList<>();
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
            keys.add(bean.getGoodsMultiSpecificationKeyID());
        }

        return keys;
    }

    /**
     * Binds every view field by id. It runs from onCreateView before any other method touches the
     * views.
     */
    private void initViews(View view) {
        mTextViewOnSaleTip = view.findViewById(R.id.text_view_on_sale_tip);
        mLinearLayoutOnSaleRule = view.findViewById(R.id.linear_layout_on_sale_rule);
        mCheckBoxOnSaleExemptionFromPostage = view.findViewById(R.id.check_box_on_sale_exemption_from_postage);
        mCheckBoxOnSaleSelfExpress = view.findViewById(R.id.check_box_on_sale_self_express);
        mRadioGroupOnSaleExpress = view.findViewById(R.id.radio_group_on_sale_express);
        mLinearLayoutOnSale = view.findViewById(R.id.linear_layout_on_sale);
        mTextViewPreSaleTip = view.findViewById(R.id.text_view_pre_sale_tip);
        mLinearLayoutPreSaleRule = view.findViewById(R.id.linear_layout_pre_sale_rule);
        mTextViewPreSaleSyncDate = view.findViewById(R.id.text_view_pre_sale_sync_date);
        mTextViewPreSaleVerticalDivider = view.findViewById(R.id.text_view_pre_sale_vertical_divider);
        mTextViewPreSaleLastDate = view.findViewById(R.id.text_view_pre_sale_last_date);
        mLinearLayoutPreSaleLastDate = view.findViewById(R.id.linear_layout_pre_sale_last_date);
        mViewPreSaleDateDivider = view.findViewById(R.id.view_pre_sale_date_divider);
        mTextViewPreSaleSendDate = view.findViewById(R.id.text_view_pre_sale_send_date);
        mLinearLayoutPreSaleDeliveryDate = view.findViewById(R.id.linear_layout_pre_sale_delivery_date);
        mEditTextPreSaleSendDays = view.findViewById(R.id.edit_text_pre_sale_send_days);
        mLinearLayoutPreSaleDeliveryDays = view.findViewById(R.id.linear_layout_pre_sale_delivery_days);
        mSwitchPreSalePreSendDatePattern = view.findViewById(R.id.switch_pre_sale_pre_send_date_pattern);
        mEditTextPreSalePreMoneyPercent = view.findViewById(R.id.edit_text_pre_sale_pre_money_percent);
        mTextViewPreSaleSyncPercent = view.findViewById(R.id.text_view_pre_sale_sync_percent);
        mCheckBoxPreSaleExemptionFromPostage = view.findViewById(R.id.check_box_pre_sale_exemption_from_postage);
        mCheckBoxPreSaleSelfExpress = view.findViewById(R.id.check_box_pre_sale_self_express);
        mRadioGroupPreSaleExpress = view.findViewById(R.id.radio_group_pre_sale_express);
        mLinearLayoutPreSale = view.findViewById(R.id.linear_layout_pre_sale);
        mTextViewGroupTip = view.findViewById(R.id.text_view_group_tip);
        mLinearLayoutGroupRule = view.findViewById(R.id.linear_layout_group_rule);
        mEditTextGroupPeopleNum = view.findViewById(R.id.edit_text_group_people_num);
        mCheckBoxGroupExemptionFromPostage = view.findViewById(R.id.check_box_group_exemption_from_postage);
        mCheckBoxGroupSelfExpress = view.findViewById(R.id.check_box_group_self_express);
        mRadioGroupGroupExpress = view.findViewById(R.id.radio_group_group_express);
        mLinearLayoutGroupSale = view.findViewById(R.id.linear_layout_group_sale);
        mTextViewActivitySaleTip = view.findViewById(R.id.text_view_activity_sale_tip);
        mLinearLayoutActivitySaleRule = view.findViewById(R.id.linear_layout_activity_sale_rule);
        mEditTextLimitActivitySale = view.findViewById(R.id.edit_text_limit_activity_sale);
        mTextViewActivityStartTime = view.findViewById(R.id.text_view_activity_start_time);
        mTextViewActivityEndTime = view.findViewById(R.id.text_view_activity_end_time);
        mTextViewActivityConsumeTime = view.findViewById(R.id.text_view_activity_consume_time);
        mTextViewActivitySaleClearConsumeTime = view.findViewById(R.id.text_view_activity_sale_clear_consume_time);
        mSwitchActivitySaleCanRetreat = view.findViewById(R.id.switch_activity_sale_can_retreat);
        mSwitchActivitySaleSweepGoods = view.findViewById(R.id.switch_activity_sale_sweep_goods);
        mActivityAdPicContainer = view.findViewById(R.id.activity_ad_pic_container);
        mCheckBoxActivitySaleExemptionFromPostage = view.findViewById(R.id.check_box_activity_sale_exemption_from_postage);
        mCheckBoxActivitySaleSelfExpress = view.findViewById(R.id.check_box_activity_sale_self_express);
        mRadioGroupActivitySaleExpress = view.findViewById(R.id.radio_group_activity_sale_express);
        mLinearLayoutActivitySale = view.findViewById(R.id.linear_layout_activity_sale);
        mImageViewRecommendInfo = view.findViewById(R.id.image_view_recommend_info);
        mLinearLayoutSetRecommend = view.findViewById(R.id.linear_layout_set_recommend);
        mRelativeLayoutIsRecommend = view.findViewById(R.id.relative_layout_is_recommend);
        mTextViewIndex = view.findViewById(R.id.text_view_index);
        mTextViewTitle = view.findViewById(R.id.text_view_title);
        mTextViewPrice = view.findViewById(R.id.text_view_price);
        mTextViewStock = view.findViewById(R.id.text_view_stock);
        mTextViewExpressName = view.findViewById(R.id.text_view_express_name);
        mImageViewItemImage = view.findViewById(R.id.image_view_item_image);
        mImageViewWholesaleTag = view.findViewById(R.id.image_view_wholesale_tag);
        mLinearLayout = view.findViewById(R.id.linear_layout);
        mRecyclerViewSpecification = view.findViewById(R.id.recycler_view_specification);
    }

    /**
     * Finds a row with the same specification key and replaces it; otherwise position stays equal
     * to the size and the model is appended. Example: with keys 5, 6, 7, a save for key 6 replaces
     * position 1, while key 9 is appended at position 3.
     */
    private void addOrReplaceSpecification(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model) {
        int position = mSpecificationModelList.size();
        for (int i = 0; i < mSpecificationModelList.size(); i++) {
            if (mSpecificationModelList.get(i).getGoodsMultiSpecificationKeyID() == model.getGoodsMultiSpecificationKeyID()) {
                position = i;
                mSpecificationModelList.set(i, model);
                break;
            }
        }

        // Still equal to the size only when no key matched, since a match sets position below the
        // size.
        if (position == mSpecificationModelList.size()) {
            mSpecificationModelList.add(model);
            mSpecificationAdapter.notifyItemInserted(position);
        }

        // A replaced row is refreshed here. An appended row also passes this test, because the
        // size grew by one, so it gets a change notice right after its insert notice.
        if (position < mSpecificationModelList.size()) {
            mSpecificationAdapter.notifyItemChanged(position);
        }
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        mDragTipView.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        // Updates the block and drag tip visibility, then re-validates so the host sees the new
        // count and the wholesale flag.
        checkValid(false);
    }

    /**
     * Validates this sale type and pushes the result to the host through onCheckValidSuccess or
     * onCheckValidFailure, plus onCheckContainWholesale. It returns true only when the list has
     * rows and the type-specific fields are set. showToast controls only the toast messages; the
     * host callbacks run either way.
     */
    public boolean checkValid(boolean showToast) {
        switch (mSaleType) {
            case 1:
                // On-sale validity depends only on a non-empty specification list.
                if (mSpecificationModelList.size() == 0 && showToast) {
                    ToastUtil.showToast("请添加现售规格");
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                }
                if (mSpecificationModelList.size() != 0) {
                    fragmentCallbacks.onCheckValidSuccess(mSaleType);

                    // Wholesale is reported as true when any row has wholesale state 1, and the
                    // loop stops at the first such row.
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                } else {
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, false);
                }
                return mSpecificationModelList.size() != 0;
            case 2:
                if (mSpecificationModelList.size() == 0 && showToast) {
                    ToastUtil.showToast("请添加预售规格");
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                }
                if (mSpecificationModelList.size() != 0) {
                    fragmentCallbacks.onCheckValidSuccess(mSaleType);
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                } else {
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, false);
                }
                return mSpecificationModelList.size() != 0;
            case 3:
                // Group buying reports the wholesale flag before checking the group size, so the
                // host gets the flag even when validation fails.
                if (mSpecificationModelList.size() > 0) {
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                } else {
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, false);
                }
                // A group size below 2, the unset 0 included, fails before the list is even
                // checked.
                if (mGroupPeopleNum == 0 || mGroupPeopleNum < 2) {
                    if (showToast) {
                        ToastUtil.showToast("请修改拼单人数");
                    }
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                    return false;
                } else {
                    if (mSpecificationModelList.size() == 0 && showToast) {
                        ToastUtil.showToast("请添加团购规格");
                        fragmentCallbacks.onCheckValidFailure(mSaleType);
                    }
                    if (mSpecificationModelList.size() != 0) {
                        fragmentCallbacks.onCheckValidSuccess(mSaleType);
                    } else {
                        fragmentCallbacks.onCheckValidFailure(mSaleType);
                    }
                    return mSpecificationModelList.size() != 0;
                }


            case 4:
                // For an activity sale, the start time, the end time and the cover picture are
                // checked in that order, and the first missing one fails; only then is the list
                // checked. The cover check uses mUploadMuchPicFragment, which initView creates
                // only in the activity-sale branch.
                if (mSpecificationModelList.size() > 0) {
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                } else {
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, false);
                }
                if (mActivityStartTime == 0) {
                    if (showToast) {
                        ToastUtil.showToast("请选择活动开售时间");
                    }

                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                    return false;
                } else if (mActivityEndTime == 0) {
                    if (showToast) {
                        ToastUtil.showToast("请选择活动停售时间");
                    }
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                    return false;
                } else if (TextUtils.isEmpty(mUploadMuchPicFragment.getPicUrl())) {
                    if (showToast) {
                        ToastUtil.showToast("请选择活动封面");
                    }
                    fragmentCallbacks.onCheckValidFailure(mSaleType);
                    return false;
                } else {
                    if (mSpecificationModelList.size() == 0 && showToast) {
                        ToastUtil.showToast("请添加活动规格");
                        fragmentCallbacks.onCheckValidFailure(mSaleType);
                    }
                    if (mSpecificationModelList.size() != 0) {
                        fragmentCallbacks.onCheckValidSuccess(mSaleType);
                    } else {
                        fragmentCallbacks.onCheckValidFailure(mSaleType);
                    }
                    return mSpecificationModelList.size() != 0;
                }
            default:
                return false;
        }
    }

    /**
     * Validates without toasts and returns null when invalid; otherwise it builds the bean through
     * the overload below.
     */
    public CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean getReleaseModel() {
        boolean valid = checkValid(false);
        if (!valid) {
            return null;
        } else {
            return getReleaseModel(false);
        }
    }

    /**
     * With needCheckValid false, it builds the bean even from incomplete input. Every branch packs
     * the rule text, a postage state and the comma-joined specification keys, then adds the fields
     * of its own type.
     */
    public CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean getReleaseModel(boolean needCheckValid) {
        if (needCheckValid && !checkValid(false)) {
            return null;
        }
        switch (mSaleType) {
            case 1: {
                List<Integer> specificationList = new ArrayList<>();
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                    specificationList.add(bean.getGoodsMultiSpecificationKeyID());
                }
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean onSaleBean = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
                // Postage state is 0 when the free-postage button is checked and 2 otherwise;
                // setData reads 0 back as free postage and any other value as self pickup.
                onSaleBean.setPostageState(mCheckBoxOnSaleExemptionFromPostage.isChecked() ? 0 : 2);
                onSaleBean.setRule(ruleString);
                // Same joining as in the sync requests. Example: keys [4, 9] become the string
                // 4,9.
                onSaleBean.setSpecificationList(specificationList.toString().replaceAll("[\\[\\]\\s]", ""));
                // The goods id is set only after setData has loaded an existing item.
                if (mGoodsID != -1)
                    onSaleBean.setGoodsID(mGoodsID);
                return onSaleBean;
            }
            case 2: {
                List<Integer> specificationList = new ArrayList<>();
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                    specificationList.add(bean.getGoodsMultiSpecificationKeyID());
                }
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean presaleBean = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
                presaleBean.setPostageState(mCheckBoxPreSaleExemptionFromPostage.isChecked() ? 0 : 2);
                presaleBean.setRule(ruleString);
                presaleBean.setSpecificationList(specificationList.toString().replaceAll("[\\[\\]\\s]", ""));
                if (mGoodsID != -1)
                    presaleBean.setGoodsID(mGoodsID);
                return presaleBean;
            }
            case 3: {

                List<Integer> specificationList = new ArrayList<>();
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                    specificationList.add(bean.getGoodsMultiSpecificationKeyID());
                }
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean groupBean = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
                // The group size goes into the same model field that setData reads as the pre-sale
                // deposit percent.
                groupBean.setYuShouYuFuKuan_minTuanGou(mGroupPeopleNum);
                groupBean.setPostageState(mCheckBoxGroupExemptionFromPostage.isChecked() ? 0 : 2);
                groupBean.setRule(ruleString);
                groupBean.setSpecificationList(specificationList.toString().replaceAll("[\\[\\]\\s]", ""));
                if (mGoodsID != -1)
                    groupBean.setGoodsID(mGoodsID);
                return groupBean;
            }
            case 4: {
                List<Integer> specificationList = new ArrayList<>();
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
                    specificationList.add(bean.getGoodsMultiSpecificationKeyID());
                }
                CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean activityBean = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean();
                activityBean.setPostageState(mCheckBoxActivitySaleExemptionFromPostage.isChecked() ? 0 : 2);
                activityBean.setRule(ruleString);
                activityBean.setSpecificationList(specificationList.toString().replaceAll("[\\[\\]\\s]", ""));
                // Unset times are left out of the bean instead of being sent as 0. The times are
                // formatted with DateUtils.getTime.
                if (mActivityStartTime != 0) {
                    activityBean.setActivityStartTime(DateUtils.getTime(new Date(mActivityStartTime)));
                }
                if (mActivityEndTime != 0) {
                    activityBean.setActivityEndTime(DateUtils.getTime(new Date(mActivityEndTime)));
                }
                if (mActivityConsumeTime != 0) {
                    activityBean.setActivityConsumeTime(DateUtils.getTime(new Date(mActivityConsumeTime)));
                }
                activityBean.setCanRetreat(mSwitchActivitySaleCanRetreat.isChecked() ? 1 : 0);
                activityBean.setSweepGoodsTag(mSwitchActivitySaleSweepGoods.isChecked() ? 1 : 0);
                activityBean.setActivityAdImg(mUploadMuchPicFragment.getPicUrl());
                if (mGoodsID != -1)
                    activityBean.setGoodsID(mGoodsID);
                // The limit is parsed only when the field is non-empty.
                if (mEditTextLimitActivitySale.getText().length() > 0) {
                    activityBean.setActivityLimit(Integer.parseInt(mEditTextLimitActivitySale.getText().toString().trim()));
                }
                return activityBean;
            }
        }
        return null;
    }


    /**
     * Switches the on-sale tip between the edited and not-edited labels.
     */
    public void setRuleId(boolean edited) {
        if (edited) {
            mTextViewOnSaleTip.setText("已编辑");
        } else {
            mTextViewOnSaleTip.setText("未编辑(选填)");
        }
    }

    /**
     * An empty or null rule is stored as "", so getRuleString and getReleaseModel see an empty
     * string, not null, after this call.
     */
    public void setRuleString(String ruleString) {
        if (TextUtils.isEmpty(ruleString)) {
            this.ruleString = "";
            mTextViewOnSaleTip.setText("未编辑(选填)");
        } else {
            this.ruleString = ruleString;
            mTextViewOnSaleTip.setText("已编辑");
        }
    }

    public String getRuleString() {
        return ruleString;
    }

    /**
     * Clears every row's recommend flag locally and refreshes the adapter; no request is sent.
     */
    public void emptyRecommend() {
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : mSpecificationModelList) {
            bean.setIsRecommend(0);
        }
        mSpecificationAdapter.setNewData(mSpecificationModelList);

    }

    /**
     * Detaches the presenters when the fragment is destroyed. The presenters were made in
     * onCreate, so they stay attached while the view is re-created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGetSpecificationPresenter.detachPresenter();
        mSetRecommendedSpecificationsPresenter.detachPresenter();
        mSynchronizeDataPresenter.detachPresenter();
    }

    /**
     * Returns the live list, not a copy, so callers see later edits and can change the rows shown
     * here.
     */
    public List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> getMultiSpecificationModelList() {
        return mSpecificationModelList;
    }

    /**
     * Fills the section for this sale type from a loaded model, then replaces the specification
     * list and re-validates. It must run after onViewCreated, because it uses the views, the
     * adapter and, for type 4, the upload fragment.
     */
    public void setData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean model) {
        mGoodsID = +model.getGoodsID();
        switch (mSaleType) {
            case 1:
                if (!TextUtils.isEmpty(model.getRule())) {
                    ruleString = model.getRule();
                    mTextViewOnSaleTip.setText("已编辑");
                }
                (model.getPostageState() == 0 ? mCheckBoxOnSaleExemptionFromPostage : mCheckBoxOnSaleSelfExpress).setChecked(true);

                // The loaded specifications replace the current list only when the model has some;
                // a null list leaves the rows already shown.
                if (model.getMultiSpecification() != null) {
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : model.getMultiSpecification()) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    // Clearing and refilling keeps the list object that the adapter and
                    // getMultiSpecificationModelList share.
                    mSpecificationModelList.clear();
                    mSpecificationModelList.addAll(model.getMultiSpecification());
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                    mSpecificationAdapter.setNewData(mSpecificationModelList);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(model.getRule())) {
                    ruleString = model.getRule();
                    mTextViewPreSaleTip.setText("已编辑");
                }
                (model.getPostageState() == 0 ? mCheckBoxPreSaleExemptionFromPostage : mCheckBoxPreSaleSelfExpress).setChecked(true);
                // Loaded dates are parsed in this pattern. A parse failure is only printed, and
                // the field keeps its previous value.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(model.getPreSaleLastDate())) {
                    try {
                        mPreSaleLastDate = format.parse(model.getPreSaleLastDate()).getTime();
                        // Only the part before the first space, the day, is shown, which matches
                        // the date-only format of the pre-sale pickers.
                        mTextViewPreSaleLastDate.setText(model.getPreSaleLastDate().split(" ")[0]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Flips the delivery pattern from its current state. The switch below then sets it
                // outright for delivery mode 1 or 2; any other mode keeps the result of this flip.
                if (mLinearLayoutPreSaleDeliveryDate.getVisibility() == View.VISIBLE) {
                    isPreSaleSendDaysModel = true;
                    mLinearLayoutPreSaleDeliveryDate.setVisibility(View.GONE);
                    mLinearLayoutPreSaleDeliveryDays.setVisibility(View.VISIBLE);
                } else {
                    isPreSaleSendDaysModel = false;
                    mLinearLayoutPreSaleDeliveryDate.setVisibility(View.VISIBLE);
                    mLinearLayoutPreSaleDeliveryDays.setVisibility(View.GONE);
                }

                // Mode 1 loads a fixed delivery date from getYuShouJiaoQiDate, and mode 2 loads a
                // day count from getDuration. These are the same modes the date sync writes into
                // each row.
                switch (model.getDeliveryMode()) {
                    case 1:
                        isPreSaleSendDaysModel = false;
                        mLinearLayoutPreSaleDeliveryDate.setVisibility(View.VISIBLE);
                        mLinearLayoutPreSaleDeliveryDays.setVisibility(View.GONE);
                        try {
                            mPreSaleSendDate = format.parse(model.getYuShouJiaoQiDate()).getTime();
                            mTextViewPreSaleSendDate.setText(model.getYuShouJiaoQiDate().split(" ")[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        isPreSaleSendDaysModel = true;
                        mLinearLayoutPreSaleDeliveryDate.setVisibility(View.GONE);
                        mLinearLayoutPreSaleDeliveryDays.setVisibility(View.VISIBLE);
                        mPreSaleSendDays = model.getDuration();
                        mEditTextPreSaleSendDays.setText(model.getDuration());
                        break;
                }

                // The deposit percent is read from the same getter that group buying uses for the
                // group size; a 0 leaves the field and the stored value untouched.
                if (model.getYuShouYuFuKuan_minTuanGou() != 0) {
                    mPreSalePayPercent = model.getYuShouYuFuKuan_minTuanGou();
                    mEditTextPreSalePreMoneyPercent.setText(model.getYuShouYuFuKuan_minTuanGou() + "");
                }

                if (model.getMultiSpecification() != null) {
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : model.getMultiSpecification()) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    mSpecificationModelList.clear();
                    mSpecificationModelList.addAll(model.getMultiSpecification());
                    mSpecificationAdapter.setNewData(mSpecificationModelList);
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(model.getRule())) {
                    ruleString = model.getRule();
                    mTextViewGroupTip.setText("已编辑");
                }
                (model.getPostageState() == 0 ? mCheckBoxGroupExemptionFromPostage : mCheckBoxGroupSelfExpress).setChecked(true);
                // A loaded group size is stored directly. setText also runs the group watcher,
                // which applies its own range rules to the same value.
                if (model.getYuShouYuFuKuan_minTuanGou() != 0) {
                    mGroupPeopleNum = model.getYuShouYuFuKuan_minTuanGou();
                    mEditTextGroupPeopleNum.setText(model.getYuShouYuFuKuan_minTuanGou() + "");
                }
                if (model.getMultiSpecification() != null) {
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : model.getMultiSpecification()) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    mSpecificationModelList.clear();
                    mSpecificationModelList.addAll(model.getMultiSpecification());
                    mSpecificationAdapter.setNewData(mSpecificationModelList);
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(model.getRule())) {
                    ruleString = model.getRule();
                    mTextViewActivitySaleTip.setText("已编辑");
                }
                (model.getPostageState() == 0 ? mCheckBoxActivitySaleExemptionFromPostage : mCheckBoxActivitySaleSelfExpress).setChecked(true);
                // A limit of 0 is treated as absent and leaves the field empty.
                if (model.getActivityLimit() != 0) {
                    mEditTextLimitActivitySale.setText("" + model.getActivityLimit());
                }
                SimpleDateFormat activityFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(model.getActivityStartTime())) {
                    try {
                        mActivityStartTime = activityFormat.parse(model.getActivityStartTime()).getTime();
                        mTextViewActivityStartTime.setText(model.getActivityStartTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(model.getActivityEndTime())) {
                    try {
                        mActivityEndTime = activityFormat.parse(model.getActivityEndTime()).getTime();
                        mTextViewActivityEndTime.setText(model.getActivityEndTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(model.getActivityConsumeTime())) {
                    try {
                        mActivityConsumeTime = activityFormat.parse(model.getActivityConsumeTime()).getTime();
                        mTextViewActivityConsumeTime.setText(model.getActivityConsumeTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The retreat switch is set before the scan switch. Each listener may force the
                // self-pickup option, and because this happens after the postage button was
                // checked above, a loaded model with either flag on ends with self pickup
                // selected.
                mSwitchActivitySaleCanRetreat.setChecked(model.getCanRetreat() == 1);
                mSwitchActivitySaleSweepGoods.setChecked(model.getSweepGoodsTag() == 1);
                // The stored picture address is passed to the upload fragment, whose getPicUrl the
                // cover check in checkValid then reads.
                if (!TextUtils.isEmpty(model.getActivityAdImg())) {
                    mUploadMuchPicFragment.notifyPic(model.getActivityAdImg());
                }

                if (model.getMultiSpecification() != null) {
                    boolean containWholesale = false;
                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : model.getMultiSpecification()) {
                        if (bean.getWholesaleState() == 1) {
                            containWholesale = true;
                            break;
                        }
                    }
                    mSpecificationModelList.clear();
                    mSpecificationModelList.addAll(model.getMultiSpecification());
                    mSpecificationAdapter.setNewData(mSpecificationModelList);
                    fragmentCallbacks.onCheckContainWholesale(mSaleType, containWholesale);
                }
                break;
        }
        // Runs for every sale type after loading, so the block visibility, the drag tip and the
        // host's validity state match the new list.
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        mDragTipView.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        checkValid(false);
    }
}
