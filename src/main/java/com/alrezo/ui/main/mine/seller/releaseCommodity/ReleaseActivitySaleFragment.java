/*
 * Drives the activity-sale part of the commodity release form. The seller picks a sale start, a
 * sale end and an optional order-validity time, uploads one cover image, edits rule text in a
 * separate activity, sets a purchase limit, delivery and two switches, and keeps a draggable,
 * swipe-deletable list of specifications. New specifications come from
 * SpecificationEditDialogFragment. Editing a row first fetches it through
 * GetSpecificationPresenter, and the saved result goes through addOrReplaceSpecification. Changes
 * to the times, the cover or the list rerun checkValid, which reports to the host through
 * mFragmentCallbacks. The host reads the form with getReleaseModel or
 * getMultiSpecificationModelList and may prefill it with setData, which needs initView to have run
 * first.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.ReleaseActivitySaleModel;
import com.alrezo.model.bean.ReleasePreSaleModel;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.presenter.GetSpecificationPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragmentWithCallback;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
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
import java.util.List;

/**
 * 发布商品--活动销售类型
 */
public class ReleaseActivitySaleFragment extends BaseFragmentWithCallback<ReleaseModelCallbacks> {

    private static final String TAG = ReleaseActivitySaleFragment.class.getSimpleName();
    @BindView(R.id.recycler_view_specification)
    SwipeMenuRecyclerView mRecyclerViewSpecification;
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.edit_text_limit_activity_sale)
    EditText mEditTextLimitActivitySale;
    @BindView(R.id.activity_ad_pic_container)
    FrameLayout mActivityAdPicContainer;
    @BindView(R.id.text_view_activity_start_time)
    TextView mTextViewActivityStartTime;
    @BindView(R.id.text_view_activity_end_time)
    TextView mTextViewActivityEndTime;
    @BindView(R.id.text_view_activity_consume_time)
    TextView mTextViewActivityConsumeTime;
    @BindView(R.id.text_view_clear_consume_time)
    TextView mTextViewClearConsumeTime;
    @BindView(R.id.switch_can_retreat)
    SwitchCompat mSwitchCanRetreat;
    @BindView(R.id.radio_group_express)
    RadioGroup mRadioGroupExpress;
    @BindView(R.id.switch_sweep_goods)
    SwitchCompat mSwitchSweepGoods;
    @BindView(R.id.check_box_exemption_from_postage)
    RadioButton mCheckBoxExemptionFromPostage;
    @BindView(R.id.text_view_activity_sale_tip)
    TextView mTextViewActivitySaleTip;
    @BindView(R.id.check_box_self_express)
    RadioButton mCheckBoxSelfExpress;
    @BindView(R.id.linear_layout_activity_sale_rule)
    LinearLayout mLinearLayoutActivitySaleRule;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_delete)
    TextView mTextViewDelete;
    @BindView(R.id.relative_layout_delete)
    RelativeLayout mRelativeLayoutDelete;
    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;
    @BindView(R.id.text_view_stock)
    TextView mTextViewStock;
    /**
     * Rule text from the rule editor. It is null until setRuleString or setData assigns it, and it
     * is passed as is both to EditDetailActivity and into the release model.
     */
    private String ruleString;
    /**
     * Specifications shown in the recycler. The adapter, drag swaps, swipe deletes and both export
     * methods all read this one list, so a change must be made here and then pushed to the adapter
     * with setData. The list is created in initView, so nothing may touch it before the view
     * exists.
     */
    private List<SpecificationModel> mSpecificationModelList;
    private ReleaseSpecificationAdapter mSpecificationAdapter;
    private Unbinder unbinder;
    /**
     * Epoch milliseconds of the three chosen times. 0 means not set, and the pickers, checkValid
     * and getReleaseModel all test for that value.
     */
    private long mActivityStartTime, mActivityEndTime, mActivityConsumeTime;
    private UploadMuchPicFragment mUploadMuchPicFragment;
    /**
     * URL string reported by the upload fragment after a successful upload. While it is null or
     * empty, checkValid fails on the cover step.
     */
    private String mActivityAdImg;
    private GetSpecificationPresenter mGetSpecificationPresenter;
    /**
     * Non-cancelable wait dialog shown while a specification is fetched. It is built in initView
     * and dismissed by both presenter callbacks.
     */
    private MaterialDialog mProcessingDialog;
    /**
     * -1 marks a form not tied to existing goods. setData replaces it with the real ID, and
     * getReleaseModel copies the ID only when it is not -1.
     */
    private int mGoodsID = -1;

    /**
     * The arguments bundle stays empty; nothing in this fragment reads it.
     */
    public static ReleaseActivitySaleFragment newInstance() {
        Bundle args = new Bundle();
        ReleaseActivitySaleFragment fragment = new ReleaseActivitySaleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made once per fragment, before any view exists. Its callbacks use
        // mProcessingDialog, which initView builds, so a fetch may only start from the row click
        // set up there.
        mGetSpecificationPresenter = new GetSpecificationPresenter(new GetSpecificationView() {
            @Override
            public void onSuccess(SpecificationModel model) {
                // With the fetched data, open the editor prefilled with that content. Saving goes
                // through addOrReplaceSpecification, which overwrites the row whose key ID
                // matches.
                SpecificationEditDialogFragment dialogFragment = SpecificationEditDialogFragment.newInstance
                        (4, model.getContent());
                dialogFragment.setCancelable(false);
                dialogFragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onSaveSuccess(SpecificationModel model) {
                        addOrReplaceSpecification(model);
                    }

                    @Override
                    public void finishActivity() {

                    }

                    @Override
                    public void onDismiss() {
                        // Tells the host the editor has closed, pairing with the true sent right
                        // after show.
                        mFragmentCallbacks.onSpecificationDialogShow(false);
                    }

                    @Override
                    public ReleasePreSaleModel onInitPreSaleModel() {
                        return null;
                    }
                });
                // Close the wait dialog opened by onItemClick before the editor appears on top.
                mProcessingDialog.dismiss();
                dialogFragment.show(getChildFragmentManager(), "EditSpecification");
                mFragmentCallbacks.onSpecificationDialogShow(true);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed fetch only closes the wait dialog and logs the message; the user gets
                // no toast.
                mProcessingDialog.dismiss();
                LLog.d(TAG, errorMsg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release_activity_sale, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and child fragments are set up here because the bound views exist only after
        // onCreateView.
        initView();
    }

    private void initView() {
        // The user cannot cancel this indeterminate dialog, so every fetch path has to dismiss it.
        mProcessingDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.processing)
                .content(R.string.please_wait)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .cancelable(false)
                .build();
        mSpecificationModelList = new ArrayList<>();
        mSpecificationAdapter = new ReleaseSpecificationAdapter(getActivity());
        mSpecificationAdapter.setCallbacks(new ReleaseSpecificationAdapter.Callbacks() {
            @Override
            public void onItemClick(int position) {
                mProcessingDialog.show();
                // Fetches fresh data for the tapped row by its key ID instead of editing the
                // cached model. The wait dialog stays up until the presenter answers.
                mGetSpecificationPresenter.getSpecification(mSpecificationModelList.get(position).getContent().getGoodsMultiSpecificationKeyID());
            }
            @Override
            public void onItemDeleteClick (int position) {
                // The delete icon only opens the swipe menu; the removal itself waits for
                // confirmation in the swipe menu click listener.
                mRecyclerViewSpecification.smoothOpenRightMenu(position);
            }

            @Override
            public void onDrag(RecyclerView.ViewHolder viewHolder) {
                mRecyclerViewSpecification.startDrag(viewHolder);
            }
        });
        mRecyclerViewSpecification.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Footer row that adds a new specification. It is a separate view type and has no entry in
        // mSpecificationModelList.
        View footView = getLayoutInflater().inflate(R.layout.item_add_specification_foot_view, mRecyclerViewSpecification, false);
        footView.findViewById(R.id.linear_layout_add_specification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor opens empty for a new specification. The saved model is appended
                // unless its key ID matches a row already in the list.
                SpecificationEditDialogFragment dialogFragment = SpecificationEditDialogFragment.newInstance
                        (4, null);
                dialogFragment.setCancelable(false);
                dialogFragment.setCallbacks(new SpecificationEditDialogFragment.Callbacks() {
                    @Override
                    public void onSaveSuccess(SpecificationModel model) {
                        addOrReplaceSpecification(model);
                    }

                    @Override
                    public void finishActivity() {

                    }

                    @Override
                    public void onDismiss() {
                        mFragmentCallbacks.onSpecificationDialogShow(false);
                    }

                    @Override
                    public ReleasePreSaleModel onInitPreSaleModel() {
                        return null;
                    }
                });
                dialogFragment.show(getChildFragmentManager(), "SpecificationEditDialogFragment");
                mFragmentCallbacks.onSpecificationDialogShow(true);
            }
        });
        mRecyclerViewSpecification.addFooterView(footView);
        mRecyclerViewSpecification.addItemDecoration(new DefaultItemDecoration(getActivity().getResources().getColor(R.color.line_color)));
        mRecyclerViewSpecification.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Moves between different view types are refused, so a specification row cannot
                // trade places with the footer.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // The list is swapped before notifying so the data order and the row order stay
                // the same. The row count does not change, so validity is not rerun.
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
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Create menu on right
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setText(R.string.delete);
                deleteItem.setTextColor(getActivity().getResources().getColor(R.color.white));
                deleteItem.setBackground(R.color.red);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(128);
                rightMenu.addMenuItem(deleteItem);
            }
        });

        mRecyclerViewSpecification.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(final SwipeMenuBridge menuBridge) {
                // Asks for confirmation before deleting and names the row by its description.
                new MaterialDialog.Builder(getContext())
                        .title("删除规格")
                        .content("确认删除规格： " + mSpecificationModelList.get(menuBridge.getAdapterPosition()).getContent().getSpecificationDescribe() + "？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                menuBridge.closeMenu();
                                // The position is read from the bridge again at confirm time.
                                // After removal the adapter is reloaded, the container is hidden
                                // once the list is empty, and validity is rerun so the host sees
                                // the new state.
                                mSpecificationModelList.remove(menuBridge.getAdapterPosition());
                                mSpecificationAdapter.setData(mSpecificationModelList);
                                mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
                                checkValid(false);
                            }
                        }).show();
            }
        });

        mRecyclerViewSpecification.setAdapter(mSpecificationAdapter);
        mLinearLayoutActivitySaleRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rule editor with the current rule. The result goes to the host
                // activity under request code 0x402, because this fragment has no result handler;
                // setRuleString and setRuleId are where the result comes back in.
                Intent intent = EditDetailActivity.newIntent(getActivity(), 4, ruleString);
                getActivity().startActivityForResult(intent, 0x402);
            }
        });
        mEditTextLimitActivitySale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() > 9) {
                    String string = charSequence.toString().substring(0, 8);
                    mEditTextLimitActivitySale.setText(string);
                    mEditTextLimitActivitySale.setSelection(string.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Starts with an empty list, which hides the specification container until a row is added.
        mSpecificationAdapter.setData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        mTextViewActivityStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wheel reaches back 30 days (2592000000 ms), but onDateSet rejects any time
                // not later than now, so a past pick only shows a toast and keeps the old value.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                // A start must be strictly after now and, once end or validity
                                // times are set (non-zero), not later than either of them.
                                // Example: with the end at 10:00, picking 11:00 shows the second
                                // toast and leaves the start unchanged.
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("开售时间不能小于今天");
                                } else if (mActivityEndTime != 0 && new Date(mActivityEndTime).before(date)) {
                                    ToastUtil.showToast("开售时间不能大于停售时间！");
                                } else if (mActivityConsumeTime != 0 && new Date(mActivityConsumeTime).before(date)) {
                                    ToastUtil.showToast("开售时间不能大于订单有效期！");
                                } else {
                                    mTextViewActivityStartTime.setText(DateUtils.getTime(date));
                                    mActivityStartTime = date.getTime();
                                    checkValid(false);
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
            public void onClick(View view) {
                // Same picker, with a lower bound of 10 days (864000000 ms) before now.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                // An end must be after now, not before a set start and not after a
                                // set validity time. An end equal to the start passes, because
                                // after() is strict.
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("停售时间不能小于今天");
                                } else if (mActivityStartTime != 0 && new Date(mActivityStartTime).after(date)) {
                                    ToastUtil.showToast("停售时间不能小于开售时间！");
                                } else if (mActivityConsumeTime != 0 && new Date(mActivityConsumeTime).before(date)) {
                                    ToastUtil.showToast("停售时间不能大于订单有效期！");
                                } else {
                                    mTextViewActivityEndTime.setText(DateUtils.getTime(date));
                                    mActivityEndTime = date.getTime();
                                    checkValid(false);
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
            public void onClick(View view) {
                final TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date date = new Date(millseconds);
                                // A validity time must be after now and not earlier than a set
                                // start or end. Accepting it also selects self pickup, shows the
                                // clear button and reruns validation.
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("订单有效期不能小于今天");
                                } else if (mActivityStartTime != 0 && new Date(mActivityStartTime).after(date)) {
                                    ToastUtil.showToast("订单有效期不能小于开售时间！");
                                } else if (mActivityEndTime != 0 && new Date(mActivityEndTime).after(date)) {
                                    ToastUtil.showToast("订单有效期不能小于停售时间！");
                                } else {
                                    mTextViewActivityConsumeTime.setText(DateUtils.getTime(date));
                                    mActivityConsumeTime = date.getTime();
                                    // Self pickup is forced here because the postage listener
                                    // below allows no free-postage express while a validity time
                                    // exists.
                                    mCheckBoxSelfExpress.setChecked(true);
                                    mTextViewClearConsumeTime.setVisibility(View.VISIBLE);
                                    checkValid(false);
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
        mTextViewClearConsumeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the validity time and restores the hint. Can-retreat is switched off
                // because it cannot stay on without a validity time. Validation is not rerun,
                // since this time is optional.
                mTextViewActivityConsumeTime.setText("");
                mTextViewActivityConsumeTime.setHint("点击设置时间（选填）");
                mActivityConsumeTime = 0;
                mSwitchCanRetreat.setChecked(false);
                mTextViewClearConsumeTime.setVisibility(View.GONE);
            }
        });
        mSwitchCanRetreat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Can-retreat turns on only while a validity time exists. Otherwise it is switched
                // straight back off, which calls this listener again with false and does nothing.
                // A successful turn-on selects self pickup.
                if (isChecked) {
                    if (mActivityConsumeTime == 0) {
                        mSwitchCanRetreat.setChecked(false);
                        ToastUtil.showToast("请先设置订单“有效期”");
                    } else {
                        mCheckBoxSelfExpress.setChecked(true);
                    }
                }
            }
        });
        mSwitchSweepGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Turning on sweep settlement selects self pickup, matching the rule the
                    // postage dialog enforces.
                    mCheckBoxSelfExpress.setChecked(true);
                }
            }
        });
        mCheckBoxExemptionFromPostage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Free-postage express cannot coexist with a validity time or sweep settlement.
                // The dialog keeps free postage by clearing both, or cancels by reselecting self
                // pickup.
                if (checked && (mActivityConsumeTime != 0 || mSwitchSweepGoods.isChecked())) {
                    new MaterialDialog.Builder(getContext())
                            .content("设置了“有效期”、“扫码结算”的商品配送方式只能选择“自提或商议”")
                            .positiveText("快递包邮")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Resets the validity time the same way as the clear button,
                                    // then turns sweep off, so free postage no longer conflicts.
                                    mTextViewActivityConsumeTime.setText("");
                                    mTextViewActivityConsumeTime.setHint("点击设置时间（选填）");
                                    mActivityConsumeTime = 0;
                                    mSwitchCanRetreat.setChecked(false);
                                    mTextViewClearConsumeTime.setVisibility(View.GONE);
                                    mCheckBoxExemptionFromPostage.setChecked(true);
                                    mSwitchSweepGoods.setChecked(false);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Cancel puts the radio group back on self pickup, undoing the
                                    // free-postage tap.
                                    mRadioGroupExpress.check(R.id.check_box_self_express);
                                }
                            }).show();
                }
            }
        });
        // Reuses an upload fragment the child manager already holds in the container, such as one
        // restored after recreation, and makes a new one only when none is found.
        mUploadMuchPicFragment = (UploadMuchPicFragment) getChildFragmentManager().findFragmentById(R.id.activity_ad_pic_container);
        if (mUploadMuchPicFragment == null) {
            mUploadMuchPicFragment = new UploadMuchPicFragment(1);
            // Only a new fragment is added; one found in the container is already attached.
            getChildFragmentManager().beginTransaction().add(R.id.activity_ad_pic_container, mUploadMuchPicFragment).commit();
        }
        // Callbacks are set on both a new and a found fragment, so uploads always report to this
        // instance.
        mUploadMuchPicFragment.setCallbacks(new UploadMuchPicFragment.Callbacks() {
            @Override
            public void onViewCreated() {

            }

            @Override
            public void onUpdateSuccess(String multiImageUrl) {
                // The uploaded URL becomes the cover and validation reruns, since the cover is a
                // required field.
                mActivityAdImg = multiImageUrl;
                checkValid(false);
            }

            @Override
            public void onDataSetChange() {

            }
        });
    }

    /**
     * Matches rows on key ID. The first match is replaced in place and keeps its position; with no
     * match the model is appended. Example: with key IDs 5 and 7 listed, saving 7 replaces index 1
     * and saving 9 adds index 2. The adapter, container visibility and validation are then
     * refreshed.
     */
    private void addOrReplaceSpecification(SpecificationModel specificationModel) {
        boolean isFind = false;
        for (int i = 0; i < mSpecificationModelList.size(); i++) {
            if (mSpecificationModelList.get(i).getContent().getGoodsMultiSpecificationKeyID() == specificationModel
                    .getContent().getGoodsMultiSpecificationKeyID()) {
                mSpecificationModelList.set(i, specificationModel);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            mSpecificationModelList.add(specificationModel);
        }
        mSpecificationAdapter.setData(mSpecificationModelList);
        mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        checkValid(false);
    }

    /**
     * Checks the start time, end time, cover and at least one specification, in that order. The
     * first missing item fails the check and shows a toast only when showToast is true. The
     * validity time, limit and rule are optional. Each call also reports success or failure to the
     * host, and the result is true only when all four items are present.
     */
    public boolean checkValid(boolean showToast) {
        if (mActivityStartTime == 0) {
            if (showToast) {
                ToastUtil.showToast("请选择活动开售时间");
            }
            mFragmentCallbacks.onCheckValidFailure(4);
            return false;
        } else if (mActivityEndTime == 0) {
            if (showToast) {
                ToastUtil.showToast("请选择活动停售时间");
            }
            mFragmentCallbacks.onCheckValidFailure(4);
            return false;
        } else if (TextUtils.isEmpty(mActivityAdImg)) {
            if (showToast) {
                ToastUtil.showToast("请选择活动封面");
            }
            mFragmentCallbacks.onCheckValidFailure(4);
            return false;
        } else {
            // When everything but the specifications is present, the toast appears only on
            // request; the failure report below is sent either way.
            if (mSpecificationModelList.size() == 0 && showToast) {
                ToastUtil.showToast("请添加活动规格");
                mFragmentCallbacks.onCheckValidFailure(4);
            }
        }
        // Reached only once times and cover are present, so the list size alone decides the report
        // and the result.
        if (mSpecificationModelList.size() == 0) {
            mFragmentCallbacks.onCheckValidFailure(4);
        } else {
            mFragmentCallbacks.onCheckValidSuccess(4);
        }
        return mSpecificationModelList.size() != 0;
    }

    /**
     * Validates silently and returns null while the form is incomplete; otherwise builds the model
     * without checking again.
     */
    public ReleaseActivitySaleModel getReleaseModel() {
        if (!checkValid(false)) {
            return null;
        }
        return getReleaseModel(false);
    }

    /**
     * With false, builds a model from whatever is set, even an incomplete form. Unset times are
     * left out of the model rather than sent as 0.
     */
    public ReleaseActivitySaleModel getReleaseModel(boolean checkValid) {
        if (checkValid && !checkValid(false)) {
            return null;
        }
        // Only the key IDs of the specifications are sent, in display order, so a drag reorder
        // carries into the model.
        List<Integer> specificationModelList = new ArrayList<>();
        for (SpecificationModel specificationModel : mSpecificationModelList) {
            specificationModelList.add(specificationModel.getContent().getGoodsMultiSpecificationKeyID());
        }
        // Express becomes 0 when free postage is checked and 2 otherwise.
        ReleaseActivitySaleModel releaseActivitySaleModel = new ReleaseActivitySaleModel();
        // 设置配送类型
        releaseActivitySaleModel.setExpress(mCheckBoxExemptionFromPostage.isChecked() ? 0 : 2);
        releaseActivitySaleModel.setRule(ruleString);
        releaseActivitySaleModel.setSpecificationList(specificationModelList);
        if (mActivityStartTime != 0) {
            releaseActivitySaleModel.setActivityStartTime(DateUtils.getTime(new Date(mActivityStartTime)));
        }
        if (mActivityEndTime != 0) {
            releaseActivitySaleModel.setActivityEndTime(DateUtils.getTime(new Date(mActivityEndTime)));
        }
        if (mActivityConsumeTime != 0) {
            releaseActivitySaleModel.setActivityConsumeTime(DateUtils.getTime(new Date(mActivityConsumeTime)));
        }
        // The two switches are sent as 1 or 0 flags.
        releaseActivitySaleModel.setCanRetreat(mSwitchCanRetreat.isChecked() ? 1 : 0);
        releaseActivitySaleModel.setSweepGoodsTag(mSwitchSweepGoods.isChecked() ? 1 : 0);
        releaseActivitySaleModel.setActivityAdImg(mActivityAdImg);
        if (mGoodsID != -1) {
            releaseActivitySaleModel.setGoodsId(mGoodsID);
        }
        // The limit is set only when the field has text; an empty field leaves the model's own
        // default in place.
        if (mEditTextLimitActivitySale.getText().length() > 0) {
            releaseActivitySaleModel.setActivityLimit(Integer.parseInt(mEditTextLimitActivitySale.getText().toString().trim()));
        }
        return releaseActivitySaleModel;
    }

    /**
     * Only updates the tip text; ruleString is left unchanged.
     */
    public void setRuleId(boolean ruleEdit) {
        if (ruleEdit) {
            mTextViewActivitySaleTip.setText("已编辑");
        } else {
            mTextViewActivitySaleTip.setText("未编辑(选填)");
        }
    }

    /**
     * Null or empty input is stored as an empty string, so the rule read back after this call is
     * never null.
     */
    public void setRuleString(String ruleString) {
        if (TextUtils.isEmpty(ruleString)) {
            this.ruleString = "";
            mTextViewActivitySaleTip.setText("未编辑(选填)");
        } else {
            this.ruleString = ruleString;
            mTextViewActivitySaleTip.setText("已编辑");
        }
    }

    public String getRuleString() {
        return ruleString;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the presenter is kept until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is made in onCreate, so it is detached when the fragment goes away, not
        // with the view; a re-created view keeps getting its callbacks.
        mGetSpecificationPresenter.detachPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Copies each specification's content into the goods bean type in list order. The fields are
     * passed by position, so their order must follow that constructor.
     */
    public List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> getMultiSpecificationModelList() {
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> list = new ArrayList<>();
        for (SpecificationModel specificationModel : mSpecificationModelList) {
            SpecificationModel.ContentBean content = specificationModel.getContent();
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean = new
                    CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean(
                    content.getGoodsMultiSpecificationKeyID(),
                    content.getGoodsID(),
                    content.getSpecificationDescribe(),
                    content.getSpecificationImg(),
                    content.getInventory(),
                    content.getUnit(),
                    content.getPrice(),
                    content.getSaleType(),
                    content.getMerchantID(),
                    content.getSpecificationTag(),
                    content.getRemark(),
                    content.getTemplateName(),
                    content.getGoodsPrice(),
                    content.getMoq(),
                    content.getWholesaleState(),
                    content.getPostageState(),
                    content.getPreSaleLastDate(),
                    content.getDeliveryMode(),
                    content.getPresaleDeliveryTime(),
                    content.getDuration(),
                    content.getPrepaymentRatio());
            list.add(bean);
        }
        return list;
    }

    /**
     * Prefills the form from existing goods and needs initView to have run, since it uses the
     * views, the upload fragment and the list. The rule and limit are applied only when non-empty
     * or non-zero, and specifications are appended to rows already listed.
     */
    public void setData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean) {
        mGoodsID = goodsSaleTypeBean.getGoodsID();

        if (!TextUtils.isEmpty(goodsSaleTypeBean.getRule())) {
            this.ruleString = goodsSaleTypeBean.getRule();
            mTextViewActivitySaleTip.setText("已编辑");
        }
        if (goodsSaleTypeBean.getActivityLimit() != 0) {
            mEditTextLimitActivitySale.setText(goodsSaleTypeBean.getActivityLimit() + "");
        }
        // Times are parsed as yyyy-MM-dd HH:mm:ss in the device time zone. A value that fails to
        // parse stays unset (0), its label is left alone, and the stack trace is printed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(goodsSaleTypeBean.getActivityStartTime())) {
            try {
                mActivityStartTime = format.parse(goodsSaleTypeBean.getActivityStartTime()).getTime();
                mTextViewActivityStartTime.setText(goodsSaleTypeBean.getActivityStartTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(goodsSaleTypeBean.getActivityEndTime())) {
            try {
                mActivityEndTime = format.parse(goodsSaleTypeBean.getActivityEndTime()).getTime();
                mTextViewActivityEndTime.setText(goodsSaleTypeBean.getActivityEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(goodsSaleTypeBean.getActivityConsumeTime())) {
            try {
                mActivityConsumeTime = format.parse(goodsSaleTypeBean.getActivityConsumeTime()).getTime();
                mTextViewActivityConsumeTime.setText(goodsSaleTypeBean.getActivityConsumeTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Setting the switches fires their listeners. The validity time is parsed above first, so
        // can-retreat is accepted whenever a validity time was loaded, and turning on sweep
        // selects self pickup.
        mSwitchCanRetreat.setChecked(goodsSaleTypeBean.getCanRetreat() == 1);
        mSwitchSweepGoods.setChecked(goodsSaleTypeBean.getSweepGoodsTag() == 1);
        if (!TextUtils.isEmpty(goodsSaleTypeBean.getActivityAdImg())) {
            // The cover is shown through the upload fragment. mActivityAdImg is not assigned here;
            // in this file it changes only through onUpdateSuccess.
            mUploadMuchPicFragment.notifyPic(goodsSaleTypeBean.getActivityAdImg());
        }
        if (goodsSaleTypeBean.getMultiSpecification() != null) {
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean : goodsSaleTypeBean.getMultiSpecification()) {
                // The last five constructor arguments are fixed literals rather than fields of the
                // bean.
                SpecificationModel.ContentBean contentBean = new SpecificationModel.ContentBean(
                        bean.getGoodsMultiSpecificationKeyID(),
                        bean.getGoodsID(),
                        bean.getSpecificationDescribe(),
                        bean.getSpecificationImg(),
                        bean.getInventory(),
                        bean.getUnit(),
                        bean.getPrice(),
                        bean.getGoodsPrice(),
                        bean.getSaleType(),
                        bean.getMerchantID(),
                        bean.getSpecificationTag(),
                        bean.getRemark(),
                        bean.getTemplateName(),
                        bean.getMoq(),
                        bean.getWholesaleState(),
                        bean.getPostageState(),
                        "",
                        1,
                        "",
                        "",
                        0
                );
                mSpecificationModelList.add(new SpecificationModel(contentBean));
            }
            mSpecificationAdapter.setData(mSpecificationModelList);
            mLinearLayout.setVisibility(mSpecificationModelList.size() == 0 ? View.GONE : View.VISIBLE);
        }
        // Reports the prefilled state to the host without any toast.
        checkValid(false);
    }
}
