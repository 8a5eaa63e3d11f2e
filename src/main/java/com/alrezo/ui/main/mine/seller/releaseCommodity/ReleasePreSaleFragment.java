/*
 * Collects the pre-sale settings of a product release form and keeps a list of specifications that
 * can be reordered and deleted by swiping. The settings are an order deadline, delivery either on
 * a fixed date or a number of days after ordering, a deposit percentage, a postage choice and
 * optional rule text. Specifications come in through an edit dialog (empty for a new one, or
 * prefilled after fetching one by key ID) and through setData when existing goods are edited. They
 * go out through getReleaseModel and getMultiSpecificationModelList. Each change to that list ends
 * in checkValid, which tells the host callbacks whether at least one specification exists. Two
 * sync buttons send the form's dates or deposit ratio for every specification key to a presenter,
 * and on success copy the same values into each local specification.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.alrezo.contract.GetSpecificationView;
import com.alrezo.contract.SynchronizeDataView;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.ReleasePreSaleModel;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetSpecificationPresenter;
import com.alrezo.presenter.SynchronizeDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.utils.DateUtils;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The generic callbacks object, used here as mFragmentCallbacks, receives the validity results
 * from checkValid and a true/false notice whenever a specification edit dialog is shown or
 * dismissed.
 */
public class ReleasePreSaleFragment extends BaseFragmentWithCallback<ReleaseModelCallbacks> {
    private static final String TAG = ReleasePreSaleFragment.class.getSimpleName();

    @BindView(R.id.radio_group_express)
    RadioGroup mRadioGroupExpress;
    @BindView(R.id.check_box_self_express)
    RadioButton mCheckBoxSelfExpress;
    @BindView(R.id.check_box_exemption_from_postage)
    RadioButton mCheckBoxExemptionFromPostage;
    @BindView(R.id.text_view_pre_sale_tip)
    TextView mTextViewPreSaleTip;
    @BindView(R.id.linear_layout_pre_sale_rule)
    LinearLayout mLinearLayoutPreSaleRule;
    @BindView(R.id.linear_layout_delivery_date)
    LinearLayout mLinearLayoutDeliveryDate;
    @BindView(R.id.linear_layout_delivery_days)
    LinearLayout mLinearLayoutDeliveryDays;
    @BindView(R.id.switch_pre_send_date_pattern)
    TextView mSwitchPreSendDatePattern;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.text_view_pre_sale_last_date)
    TextView mTextViewPreSaleLastDate;
    @BindView(R.id.text_view_pre_sale_send_date)
    TextView mTextViewPreSaleSendDate;
    @BindView(R.id.edit_text_send_days)
    EditText mEditTextSendDays;
    @BindView(R.id.edit_text_pre_money_percent)
    EditText mEditTextPreMoneyPercent;
    @BindView(R.id.recycler_view_specification)
    SwipeMenuRecyclerView mRecyclerViewSpecification;
    @BindView(R.id.text_view_pre_sale_sync_date)
    TextView mTextViewPreSaleSyncDate;
    @BindView(R.id.text_view_pre_sale_sync_percent)
    TextView mTextViewPreSaleSyncPercent;
    /**
     * Assigned by ButterKnife in onCreateView and released in onDestroyView, so the bound views
     * are only usable between those two calls.
     */
    Unbinder unbinder;

    /**
     * Epoch milliseconds of the chosen order deadline; 0 means nothing has been chosen yet, which
     * the delivery-date picker and getReleaseModel both test for.
     */
    private long mPreSaleLastDate; //预售截止
    /**
     * Epoch milliseconds of the fixed delivery date, 0 when unset; the pickers only accept values
     * that keep it strictly after mPreSaleLastDate when both are set.
     */
    private long mPreSaleSendDate; //发货日期
    /**
     * Trimmed raw text of the days field, not parsed as a number here; null until the field is
     * first edited or setData fills it, and an empty string after the field is cleared.
     */
    private String mPreSaleSendDays; //发货天数, 根据 isPreSaleSendDaysModel 判断传给服务器那个值
    /**
     * Flipped by the mode toggle in initClick and by setData; it decides which delivery value
     * getReleaseModel, the date sync request and the local sync update use.
     */
    private boolean isPreSaleSendDaysModel; //是否选择了发货天数
    /**
     * 0 means unset; any non-zero value stored by the text watcher lies in the range 1 to 100.
     */
    private int mPreSalePayPercent; // 定金比例
    /**
     * Stays -1 for new goods; setData puts the existing goods ID here, and getReleaseModel only
     * adds it to the model when it is not -1.
     */
    private int mGoodsID = -1;

    /**
     * One non-cancelable spinner shared by every presenter request: it is shown just before each
     * request, and each success and failure callback dismisses it.
     */
    private MaterialDialog mProcessingDialog;
    private GetSpecificationPresenter mGetSpecificationPresenter;
    /**
     * The single list behind the adapter. Add/replace, swipe delete, drag swaps and setData change
     * it in place, and the sync, export and validity methods read it.
     */
    private List<SpecificationModel> mSpecificationModelList;
    private ReleaseSpecificationAdapter mSpecificationAdapter;
    /**
     * Records which sync request is in flight, "syncDate" or "syncRatio", so the shared sync
     * success callback knows which fields to copy into each specification.
     */
    private String mTempKey;
    private SynchronizeDataPresenter mSynchronizeDataPresenter;
    /**
     * Rule text edited in EditDetailActivity; null until setRuleString or setData assigns it, and
     * passed unchanged into the release model.
     */
    private String ruleString;

    /**
     * Arguments stay empty; all state arrives later through setData and the public setters.
     */
    public static ReleasePreSaleFragment newInstance() {
        Bundle args = new Bundle();
        ReleasePreSaleFragment fragment = new ReleasePreSaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flow for editing a row: a row click shows the spinner and asks this presenter for the
        // specification by key ID. On success the spinner is dismissed and an edit dialog opens,
        // prefilled with the fetched content.
        mGetSpecificationPresenter = new GetSpecificationPresenter(new GetSpecificationView() {
            @Override
            public void onSuccess(SpecificationModel model) {
                // Same first argument as the add-specification dialog in initView; passing the
                // fetched content instead of null is what makes this an edit.
                SpecificationEditDialogFragment dialogFragment =
                        SpecificationEditDialogFragment.newInstance(2, model.getContent());

                // Not cancelable, so back presses and outside touches do not dismiss it; the
                // dismiss notice to the host still comes through onDismiss.
                dialogFragment.setCancelable(false);
                dialogFragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onSaveSuccess(SpecificationModel model) {
                        // A saved specification replaces the entry with the same key ID, so
                        // editing an existing row never adds a duplicate.
                        addOrReplaceSpecification(model);
                    }


                    @Override
                    public ReleasePreSaleModel onInitPreSaleModel() {
                        // Hands the dialog the form's current pre-sale values without validation,
                        // so the dialog gets a model even while the specification list is empty.
                        return getReleaseModel(false);
                    }

                    @Override
                    public void finishActivity() {
                    }

                    @Override
                    public void onDismiss() {
                        // Pairs with the true sent right after show, so the host always sees a
                        // show followed by a dismiss.
                        mFragmentCallbacks.onSpecificationDialogShow(false);
                    }
                });
                // The spinner is closed before the dialog appears, so the two modals never stack.
                mProcessingDialog.dismiss();
                dialogFragment.show(getChildFragmentManager(), "EditSpecification");
                mFragmentCallbacks.onSpecificationDialogShow(true);
            }

            @Override
            public void onFailure(String error) {
                mProcessingDialog.dismiss();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // Sync results arrive here; the server call covers every key, and the local loop below
        // copies the same values so the list matches without reloading.
        mSynchronizeDataPresenter = new SynchronizeDataPresenter(new SynchronizeDataView() {
            @Override
            public void onSuccess(BaseModel model) {
                mProcessingDialog.dismiss();

                // mTempKey was set just before the request was sent; any other value falls through
                // without touching the list but still shows the success dialog.
                switch (mTempKey) {
                    case "syncDate":
                        for (SpecificationModel mSpecificationModel : mSpecificationModelList) {
                            // Each specification gets the deadline. Then, in days mode, it gets
                            // delivery mode 2 and the duration; otherwise it gets mode 1 and the
                            // delivery time. This is the same mapping getReleaseModel uses.
                            mSpecificationModel.getContent().setPreSaleLastDate(
                                    DateUtils.getTime(new Date(mPreSaleLastDate)));
                            if (isPreSaleSendDaysModel) {
                                mSpecificationModel.getContent().setDeliveryMode(2);
                                mSpecificationModel.getContent().setDuration(mPreSaleSendDays);
                            } else {
                                mSpecificationModel.getContent().setDeliveryMode(1);
                                mSpecificationModel.getContent().setPresaleDeliveryTime(
                                        DateUtils.getTime(new Date(mPreSaleSendDate)));
                            }
                        }
                        // Re-posts the edited list so the adapter redraws with the new values.
                        mSpecificationAdapter.setData(mSpecificationModelList);
                        break;
                    case "syncRatio":
                        for (SpecificationModel mSpecificationModel : mSpecificationModelList) {
                            mSpecificationModel.getContent().setPrepaymentRatio(mPreSalePayPercent);
                        }
                        mSpecificationAdapter.setData(mSpecificationModelList);
                        break;
                    default:
                        break;
                }
                // Confirmation only; autoDismiss closes it when its button is tapped.
                new MaterialDialog.Builder(getContext()).
                        autoDismiss(true).
                        content("同步成功").
                        positiveText("好的").
                        show();
            }

            @Override
            public void onFailure(String error) {
                mProcessingDialog.dismiss();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release_pre_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Builds everything the view needs: the spinner, the adapter with its row callbacks, the
     * footer add row, divider, drag, swipe-delete menu and rule click. It ends by wiring the form
     * fields in initClick.
     */
    private void initView() {
        mProcessingDialog = new MaterialDialog.Builder(getContext()).
                title(R.string.processing).
                content(R.string.please_wait).
                progressIndeterminateStyle(true).
                progress(true, 0).
                cancelable(false).
                build();

        // A fresh empty list is made on each view creation, so specifications only last as long as
        // the current view.
        mSpecificationModelList = new ArrayList<>();
        mSpecificationAdapter = new ReleaseSpecificationAdapter(getActivity());
        mSpecificationAdapter.setCallbacks(new ReleaseSpecificationAdapter.Callbacks() {
            @Override
            public void onItemClick(int position) {
                // The spinner stays up until the fetch callback dismisses it.
                mProcessingDialog.show();
                mGetSpecificationPresenter.getSpecification(
                        mSpecificationModelList.get(position).getContent().getGoodsMultiSpecificationKeyID());
            }

            @Override
            public void onItemDeleteClick(int position) {
                // The row's delete icon only slides open the swipe menu; the actual removal
                // happens through the menu's confirm dialog.
                mRecyclerViewSpecification.smoothOpenRightMenu(position);
            }

            @Override
            public void onDrag(RecyclerView.ViewHolder viewHolder) {
                // A drag started from the row's handle, in addition to the long-press dragging
                // enabled below.
                mRecyclerViewSpecification.startDrag(viewHolder);
            }
        });
        mRecyclerViewSpecification.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Named headerView but added below as a footer, so the "add specification" row always sits
        // after the last specification.
        View headerView = this.getLayoutInflater().inflate(R.layout.item_add_specification_foot_view,
                this.mRecyclerViewSpecification, false);

        headerView.findViewById(R.id.linear_layout_add_specification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null content opens an empty dialog for a new specification; its saved result
                // goes through addOrReplaceSpecification just like an edit.
                SpecificationEditDialogFragment dialogFragment =
                        SpecificationEditDialogFragment.newInstance(2, null);

                dialogFragment.setCancelable(false);
                dialogFragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onSaveSuccess(SpecificationModel model) {
                        addOrReplaceSpecification(model);
                    }

                    @Override
                    public ReleasePreSaleModel onInitPreSaleModel() {
                        return getReleaseModel(false);
                    }


                    @Override
                    public void finishActivity() {
                    }

                    @Override
                    public void onDismiss() {
                        mFragmentCallbacks.onSpecificationDialogShow(false);
                    }
                });
                dialogFragment.show(getChildFragmentManager(), "SpecificationEditDialogFragment");
                mFragmentCallbacks.onSpecificationDialogShow(true);
            }
        });
        mRecyclerViewSpecification.addFooterView(headerView);

        // The divider color is read from resources each time the view is built.
        mRecyclerViewSpecification.addItemDecoration(new DefaultItemDecoration(getActivity().getResources().getColor(R.color.line_color)));// 添加分割线。
        mRecyclerViewSpecification.setLongPressDragEnabled(true); // 拖拽排序。
        mRecyclerViewSpecification.setOnItemMoveListener(new OnItemMoveListener() {// 监听拖拽，更新UI。
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 不同的ViewType不能拖拽换位置。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

                // Swapping the backing list as well as notifying the adapter keeps data order
                // equal to screen order. For example, dragging row 0 over row 1 turns [A, B] into
                // [B, A], and the key IDs are then exported in that order.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                Collections.swap(mSpecificationModelList, fromPosition, toPosition);
                mSpecificationAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            // 当Item被删除的时候。
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });

        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Fixed width for the single delete item; the height matches the row.
                int width = 128;
                // MATCH_PARENT 自适应高度，保持和Item一样高
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                            .setText(R.string.delete)
                            .setTextColor(getActivity().getResources().getColor(R.color.white))
                            .setBackground(R.color.red)
                            .setHeight(height)
                            .setWidth(width);

                    swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
                }
            }

        };

        // 设置菜单创建器。
        mRecyclerViewSpecification.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        mRecyclerViewSpecification.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The dialog text names the specification at the bridge's adapter position when
                // the menu item is tapped.
                new MaterialDialog.Builder(getContext())
                        .title("删除规格")
                        .content("确认删除规格： " +
                                mSpecificationModelList.get(menuBridge.getAdapterPosition())
                                        .getContent()
                                        .getSpecificationDescribe() + "？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                menuBridge.closeMenu();
                                // The position is read again when the user confirms. After removal
                                // the list is re-posted, the container is hidden if nothing is
                                // left, and checkValid reports failure for an empty list.
                                mSpecificationModelList.remove(menuBridge.getAdapterPosition());
                                mSpecificationAdapter.setData(mSpecificationModelList);
                                mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
                                checkValid(false);
                            }
                        }).show();
            }
        });
        // 添加Item的Adapter。
        mRecyclerViewSpecification.setAdapter(mSpecificationAdapter);

        mLinearLayoutPreSaleRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rule editor with the current text. It is started from the host
                // activity, so the result for request code 1026 goes to that activity's
                // onActivityResult, not to this fragment.
                Intent intent = EditDetailActivity.newIntent(getActivity(),
                        2,
                        ruleString);
                getActivity().startActivityForResult(intent, 1026);
            }
        });

        // Shows the empty list and hides the container until the first specification arrives.
        mSpecificationAdapter.setData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        initClick();
    }

    private void initClick() {
        // Switching modes clears neither value; getReleaseModel and the sync read only the value
        // of the mode that is active.
        mSwitchPreSendDatePattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否可见，是：变不可见，否：变可见
                if (mLinearLayoutDeliveryDate.getVisibility() == View.VISIBLE) {
                    isPreSaleSendDaysModel = true;

                    mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                    mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                } else {
                    isPreSaleSendDaysModel = false;

                    mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                    mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                }
            }
        });

        mTextViewPreSaleLastDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deadline picker. It shows dates back to 7 days ago (7 × 24 × 60 × 60 × 1000 =
                // 604,800,000 ms), but the callback refuses any choice not later than now.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                // Only dates strictly after the current moment pass; an earlier
                                // choice shows a toast and leaves the previous value.
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("预售截止日期不能小于今天");
                                    return;
                                }

                                // When a delivery date exists, the deadline must fall strictly
                                // before it. For example, with delivery on day 10, day 9 is
                                // accepted, while day 10 or 11 shows a toast and keeps the old
                                // deadline.
                                if (mPreSaleSendDate != 0) {
                                    if (new Date(mPreSaleSendDate).after(date)) {
                                        mTextViewPreSaleLastDate.setText(DateUtils.getYMD(date));
                                        mPreSaleLastDate = date.getTime();
                                    } else {
                                        ToastUtil.showToast("预售截止日期大于发货日期！");
                                    }
                                } else {
                                    mTextViewPreSaleLastDate.setText(DateUtils.getYMD(date));
                                    mPreSaleLastDate = date.getTime();
                                }

                                // Runs even when the date was rejected; it only looks at the
                                // specification list.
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
                        .setMinMillseconds(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L)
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
                // Delivery-date picker, with the same range and the same must-be-after-now check
                // as the deadline picker.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("发货日期不能小于今天");
                                    return;
                                }
                                // Mirror of the deadline rule: with the deadline on day 9, day 10
                                // is accepted and day 9 or earlier is refused.
                                if (mPreSaleLastDate != 0) {
                                    if (new Date(mPreSaleLastDate).before(date)) {
                                        mTextViewPreSaleSendDate.setText(DateUtils.getYMD(date));
                                        mPreSaleSendDate = date.getTime();

                                    } else {
                                        ToastUtil.showToast("发货日期不能小于预售截止日期！");
                                    }
                                } else {
                                    mTextViewPreSaleSendDate.setText(DateUtils.getYMD(date));
                                    mPreSaleSendDate = date.getTime();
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
                        .setMinMillseconds(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });

        // Keeps mPreSaleSendDays in step with the days field on every keystroke; emptying the
        // field stores "" and restores the hint.
        mEditTextSendDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mPreSaleSendDays = s.toString().trim();
                } else {
                    mPreSaleSendDays = "";
                    mEditTextSendDays.setHint("发货天数");
                }
                checkValid(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps the deposit percentage within 1 to 100 as the user types.
        mEditTextPreMoneyPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Over 100 is rewritten to "100", which fires this watcher again and then
                    // stores 100. For example, typing "150" shows a toast, the text becomes "100"
                    // and mPreSalePayPercent ends as 100.
                    if (Integer.parseInt(s.toString().trim()) > 100) {
                        ToastUtil.showToast("定金比例不能大于100%");
                        mEditTextPreMoneyPercent.setText("100");
                        // Moves the cursor to the end after the programmatic rewrite so further
                        // typing appends.
                        mEditTextPreMoneyPercent.setSelection(mEditTextPreMoneyPercent.getText().length());
                    } else if (Integer.parseInt(s.toString().trim()) == 0) {
                        ToastUtil.showToast("定金比例不能小于1%");
                        mEditTextPreMoneyPercent.setText("1");
                        mEditTextPreMoneyPercent.setSelection(mEditTextPreMoneyPercent.getText().length());
                    } else {
                        mPreSalePayPercent = Integer.parseInt(s.toString().trim());
                    }
                } else {
                    // An empty field resets to 0, which the ratio sync button treats as not set.
                    mPreSalePayPercent = 0;
                    mEditTextPreMoneyPercent.setHint("1-100");
                }

                checkValid(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Date sync requires at least one specification, a deadline, and a value for the active
        // delivery mode before it asks for confirmation.
        mTextViewPreSaleSyncDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpecificationModelList == null || mSpecificationModelList.size() == 0) {
                    ToastUtil.showToast("当前销售模式没有规格");
                    return;
                }

                // Tests the label text rather than mPreSaleLastDate; the picker and setData set
                // both together.
                if (TextUtils.isEmpty(mTextViewPreSaleLastDate.getText())) {
                    ToastUtil.showToast("请先设置订单截止日期");
                    return;
                }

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
                // The warning spells out exactly what will be pushed: the deadline, then either "N
                // days after ordering" or the fixed date, depending on the mode.
                new MaterialDialog.Builder(getContext()).
                        autoDismiss(true).
                        title("请注意").
                        content("将同步订单截止日期" + "“" + mTextViewPreSaleLastDate.getText()
                                + "”和发货日期“" + (isPreSaleSendDaysModel ? "下单" + mPreSaleSendDays + "天后" : mTextViewPreSaleSendDate.getText() + "后")
                                + "”到所有规格中，该操作不可恢复！").
                        positiveText("同步").
                        negativeText("取消").
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mProcessingDialog.show();
                                mTempKey = "syncDate";

                                // Request body: all key IDs, the deadline, and one delivery field
                                // whose key depends on the mode.
                                HashMap<String, String> prePrams = new HashMap<>();
                                // The character class strips '[', ']', '|', '*' and whitespace
                                // from the list's toString. For example, [3, 7] becomes "3,7".
                                prePrams.put("goodsMultiSpecificationKeyIDs", getMultiSpecificationKeys().toString().
                                        replaceAll("[\\[|\\]\\s*]", ""));
                                prePrams.put("preSaleLastDate", DateUtils.getTime(new Date(mPreSaleLastDate)));
                                // Days mode sends "duration" with the raw days text; date mode
                                // sends "presaleDeliveryTime" built from mPreSaleSendDate.
                                prePrams.put(isPreSaleSendDaysModel ? "duration" : "presaleDeliveryTime",
                                        isPreSaleSendDaysModel ? mPreSaleSendDays : DateUtils.getTime(new Date(mPreSaleSendDate)));
                                LLog.d(TAG, mTempKey + " " + prePrams.toString());
                                mSynchronizeDataPresenter.synchronizeData(prePrams);
                            }
                        }).show();
            }
        });


        // Ratio sync: it needs a non-empty list and a non-zero percentage, then pushes the value
        // to every key after confirmation.
        mTextViewPreSaleSyncPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpecificationModelList == null || mSpecificationModelList.size() == 0) {
                    ToastUtil.showToast("当前销售模式没有规格");
                    return;
                }

                if (mPreSalePayPercent == 0) {
                    ToastUtil.showToast("请先设置定金比例");
                    return;
                }

                new MaterialDialog.Builder(getContext()).
                        autoDismiss(true).
                        title("请注意").
                        content("将同步定金比例“" + mPreSalePayPercent + "%”到所有规格中，该操作不可恢复！").
                        positiveText("同步").
                        negativeText("取消").
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mProcessingDialog.show();
                                mTempKey = "syncRatio";

                                HashMap<String, String> prePrams = new HashMap<>();
                                prePrams.put("goodsMultiSpecificationKeyIDs", getMultiSpecificationKeys().toString().
                                        replaceAll("[\\[|\\]\\s*]", ""));
                                // Sent as a decimal string, for example 30 becomes "30".
                                prePrams.put("prepaymentRatio", mPreSalePayPercent + "");
                                LLog.d(TAG, mTempKey + " " + prePrams.toString());
                                mSynchronizeDataPresenter.synchronizeData(prePrams);
                            }
                        }).show();
            }
        });
    }

    /**
     * Returns the key IDs in current list order; a null list gives an empty list instead of
     * failing.
     */
    private List<Integer> getMultiSpecificationKeys() {
        List<Integer> specificationIdList;
        if (mSpecificationModelList == null) {
            specificationIdList = new ArrayList<>();
        } else {
            specificationIdList = new ArrayList<>();
            for (SpecificationModel specificationModel : mSpecificationModelList) {
                specificationIdList.add(specificationModel.getContent().getGoodsMultiSpecificationKeyID());
            }
        }
        return specificationIdList;
    }

    /**
     * Linear search on key ID. The first match is replaced in place, so it keeps its row position;
     * with no match the specification is appended at the end. The UI and validity are then
     * refreshed.
     */
    private void addOrReplaceSpecification(SpecificationModel specificationModel) {
        boolean replace = false;
        for (int i = 0; i < mSpecificationModelList.size(); i++) {
            if (mSpecificationModelList.get(i).getContent().getGoodsMultiSpecificationKeyID() ==
                    specificationModel.getContent().getGoodsMultiSpecificationKeyID()) {
                mSpecificationModelList.set(i, specificationModel);
                replace = true;
                break;
            }
        }

        if (!replace) {
            mSpecificationModelList.add(specificationModel);
        }

        mSpecificationAdapter.setData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        checkValid(false);
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Validity depends only on the list having at least one specification. The host gets
     * onCheckValidFailure(2) or onCheckValidSuccess(2), and needTip only adds the toast for the
     * empty case.
     */
    public boolean checkValid(boolean needTip) {
        boolean returnValue = true;
        if (mSpecificationModelList.size() == 0 && needTip) {
            ToastUtil.showToast("请添加预售规格");
            mFragmentCallbacks.onCheckValidFailure(2);
        }

        if (mSpecificationModelList.size() == 0) {
            returnValue = false;
            mFragmentCallbacks.onCheckValidFailure(2);
        } else {
            mFragmentCallbacks.onCheckValidSuccess(2);
        }
        return returnValue;
    }

    /**
     * Public entry used for release; it validates, so it returns null when there are no
     * specifications.
     */
    public ReleasePreSaleModel getReleaseModel() {
        return getReleaseModel(true);
    }

    /**
     * With needTip false it always builds a model and skips validation. With needTip true it calls
     * checkValid(false), which shows no toast, and returns null when the list is empty.
     */
    public ReleasePreSaleModel getReleaseModel(boolean needTip) {
        ReleasePreSaleModel releasePreSaleModel = null;
        if (!needTip || checkValid(false)) {
            List<Integer> specificationIdList = new ArrayList<>();
            for (SpecificationModel specificationModel : mSpecificationModelList) {
                specificationIdList.add(specificationModel.getContent().getGoodsMultiSpecificationKeyID());
            }

            releasePreSaleModel = new ReleasePreSaleModel();
            // The deadline is included only once it has been chosen.
            if (mPreSaleLastDate != 0) {
                releasePreSaleModel.setPreSaleLastDate(DateUtils.getTime(new Date(mPreSaleLastDate)));
            }

            // In date mode with no date chosen, delivery mode is left unset. Days mode always sets
            // mode 2 and turns a null or empty days value into "".
            if (!isPreSaleSendDaysModel) {
                if (mPreSaleSendDate != 0) {
                    releasePreSaleModel.setDeliveryMode(1);
                    releasePreSaleModel.setBuyPreDate(DateUtils.getTime(new Date(mPreSaleSendDate)));
                }
            }else{
                releasePreSaleModel.setDeliveryMode(2);
                releasePreSaleModel.setDuration(TextUtils.isEmpty(mPreSaleSendDays) ? "" : mPreSaleSendDays);
            }

            releasePreSaleModel.setPrePayPercent(mPreSalePayPercent);
            // 0 when the postage-exemption button is checked; otherwise 2.
            releasePreSaleModel.setExpress(mCheckBoxExemptionFromPostage.isChecked() ? 0 : 2);
            releasePreSaleModel.setRule(ruleString);
            releasePreSaleModel.setSpecificationList(specificationIdList);
            if (mGoodsID != -1) {
                releasePreSaleModel.setGoodsId(mGoodsID);
            }
        }
        return releasePreSaleModel;
    }

    /**
     * Only switches the tip label between edited and not edited; ruleString is left as is.
     */
    public void setRuleId(boolean ruleId) {
        if (ruleId) {
            mTextViewPreSaleTip.setText("已编辑");
        } else {
            mTextViewPreSaleTip.setText("未编辑(选填)");
        }
    }

    /**
     * Turns null or empty input into "" and updates the tip label to match.
     */
    public void setRuleString(String ruleString) {
        if (TextUtils.isEmpty(ruleString)) {
            this.ruleString = "";
            mTextViewPreSaleTip.setText("未编辑(选填)");
        } else {
            this.ruleString = ruleString;
            mTextViewPreSaleTip.setText("已编辑");
        }
    }

    public String getRuleString() {
        return ruleString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached when the fragment goes away so their callbacks stop touching
        // views and dialogs.
        mGetSpecificationPresenter.detachPresenter();
        mSynchronizeDataPresenter.detachPresenter();
    }

    /**
     * Converts each specification's content into the goods-detail bean, field for field and in
     * list order, which is the reverse of the conversion in setData.
     */
    public List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>
    getMultiSpecificationModelList() {
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>
                models = new ArrayList<>();
        for (SpecificationModel s : mSpecificationModelList) {
            SpecificationModel.ContentBean content = s.getContent();
            models.add(new CommodityContentGroupModel
                    .ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.
                    MultiSpecificationBean(content.getGoodsMultiSpecificationKeyID(),
                    content.getGoodsID(), content.getSpecificationDescribe(), content.getSpecificationImg(),
                    content.getInventory(), content.getUnit(), content.getPrice(),
                    content.getSaleType(), content.getMerchantID(), content.getSpecificationTag(),
                    content.getRemark(), content.getTemplateName(), content.getGoodsPrice(),
                    content.getMoq(), content.getWholesaleState(), content.getPostageState(),
                    content.getPreSaleLastDate(), content.getDeliveryMode(),
                    content.getPresaleDeliveryTime(), content.getDuration(), content.getPrepaymentRatio()));
        }
        return models;
    }

    /**
     * Fills the form from existing goods data. It sets the goods ID, rule, deadline, delivery mode
     * with its value, deposit percentage and specifications, then reports validity. It writes to
     * views and to the list and adapter made in initView, so it needs the view to exist first.
     */
    public void setData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean) {
        mGoodsID = goodsSaleTypeBean.getGoodsID();
        if (!TextUtils.isEmpty(goodsSaleTypeBean.getRule())) {
            ruleString = goodsSaleTypeBean.getRule();
            mTextViewPreSaleTip.setText("已编辑");
        }

        // Server timestamps are parsed with this pattern, while the labels show only the part
        // before the first space.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            if (!TextUtils.isEmpty(goodsSaleTypeBean.getPreSaleLastDate())) {
                // If parsing fails, the stack trace is printed and the deadline stays at its old
                // value with its label unchanged.
                mPreSaleLastDate = format.parse(goodsSaleTypeBean.getPreSaleLastDate()).getTime();
                mTextViewPreSaleLastDate.setText(goodsSaleTypeBean.getPreSaleLastDate().split(" ")[0]);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Toggles the mode from the current visibility; the switch below then sets it outright for
        // modes 1 and 2, so this toggle's result only stands for other mode values.
        if (mLinearLayoutDeliveryDate.getVisibility() == View.VISIBLE) {
            isPreSaleSendDaysModel = true;

            mLinearLayoutDeliveryDate.setVisibility(View.GONE);
            mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
        } else {
            isPreSaleSendDaysModel = false;

            mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
            mLinearLayoutDeliveryDays.setVisibility(View.GONE);
        }
        switch (goodsSaleTypeBean.getDeliveryMode()){
            case 1:
                isPreSaleSendDaysModel = false;
                mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                try {
                    // Mode 1 reads the fixed delivery date from getYuShouJiaoQiDate; a parse
                    // failure leaves mPreSaleSendDate and its label unchanged.
                    mPreSaleSendDate = format.parse(goodsSaleTypeBean.getYuShouJiaoQiDate()).getTime();
                    mTextViewPreSaleSendDate.setText(goodsSaleTypeBean.getYuShouJiaoQiDate().split(" ")[0]);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                isPreSaleSendDaysModel = true;
                mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                // Mode 2 copies the duration into both the field and mPreSaleSendDays; the setText
                // also fires the days watcher, which stores the trimmed text again.
                mPreSaleSendDays = goodsSaleTypeBean.getDuration();
                mEditTextSendDays.setText(goodsSaleTypeBean.getDuration());

                break;
                default:
                    break;

        }

        // A zero percentage is treated as absent. setText fires the percent watcher, which applies
        // its 1 to 100 rule again.
        if (goodsSaleTypeBean.getYuShouYuFuKuan_minTuanGou() != 0) {
            mPreSalePayPercent = goodsSaleTypeBean.getYuShouYuFuKuan_minTuanGou();
            mEditTextPreMoneyPercent.setText(goodsSaleTypeBean.getYuShouYuFuKuan_minTuanGou() + "");
        }

        // Server specifications are appended to the current list without clearing it. Their
        // deadline and delivery time strings are cut to the part before the first space.
        if (goodsSaleTypeBean.getMultiSpecification() != null) {
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model :
                    goodsSaleTypeBean.getMultiSpecification()) {
                SpecificationModel.ContentBean content =
                        new SpecificationModel.ContentBean(model.getGoodsMultiSpecificationKeyID(),
                                model.getGoodsID(), model.getSpecificationDescribe(), model.getSpecificationImg(),
                                model.getInventory(), model.getUnit(), model.getPrice(), model.getGoodsPrice(),
                                model.getSaleType(), model.getMerchantID(), model.getSpecificationTag(),
                                model.getRemark(), model.getTemplateName(), model.getMoq(),
                                model.getWholesaleState(), model.getPostageState(),
                                model.getPreSaleLastDate().split(" ")[0], model.getDeliveryMode(),
                                model.getPresaleDeliveryTime().split(" ")[0], model.getDuration(), model.getPrepaymentRatio());
                mSpecificationModelList.add(new SpecificationModel(content));
            }
            mSpecificationAdapter.setData(mSpecificationModelList);
            mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        }

        // Reports validity to the host once loading finishes, even when no specifications were
        // present.
        checkValid(false);
    }
}
