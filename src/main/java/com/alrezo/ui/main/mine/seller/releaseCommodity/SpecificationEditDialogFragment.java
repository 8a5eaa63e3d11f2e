/*
 * Lets a seller add a goods specification or edit one passed in, with extra price fields for sale
 * type 4 and pre-sale date, delivery and deposit fields for sale type 2. Text watchers and the
 * picture child fragment set flags in the seven-slot correct array, and checkCorrect turns those
 * flags plus an uploaded picture into the enabled state of the confirm button. Confirm runs the
 * stricter checkValid (and checkPreSaleValid for type 2), copies the form into a ContentBean and
 * passes it to the save presenter, whose success reports to the host through Callbacks and closes
 * the dialog. The form is filled from the edited bean, the host's pre-sale model or a chosen
 * template, always through setText, so the same watchers refresh the flags. Cancel, back and
 * template selection ask before discarding input when checkClose finds any entered data.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.contract.GetTemplateInfoListView;
import com.alrezo.contract.SaveGoodsMultiSpecificationInfoView;
import com.alrezo.model.bean.ReleasePreSaleModel;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.bean.TemplateInfoListModel;
import com.alrezo.presenter.GetTemplateInfoListPresenter;
import com.alrezo.presenter.SaveGoodsMultiSpecificationInfoPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.FragmentCallbacks;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新增/编辑商品规格对话框
 */
public class SpecificationEditDialogFragment extends DialogFragment {

    /**
     * Bundle keys under which newInstance stores the sale type and the bean to edit; onCreate
     * reads both back from the arguments.
     */
    private static final String ARGS_SPECIFICATION_MODEL = "args_specification_model";
    private static final String ARGS_SALE_TYPE = "ARGS_SALE_TYPE";

    private static final String TAG = SpecificationEditDialogFragment.class.getSimpleName();

    /**
     * The views below are injected by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(com.gxz.R.id.title)
    TextView mTitle;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.edit_text_specification_title)
    MaterialEditText mEditTextSpecificationTitle;
    @BindView(R.id.edit_text_price)
    MaterialEditText mEditTextPrice;
    @BindView(R.id.edit_text_unit)
    MaterialEditText mEditTextUnit;
    @BindView(R.id.edit_text_stock)
    MaterialEditText mEditTextStock;
    @BindView(R.id.edit_text_moq)
    MaterialEditText mEditTextMoq;
    @BindView(R.id.edit_text_remark)
    MaterialEditText mEditTextRemark;
    @BindView(R.id.check_box_save_template)
    CheckBox mCheckBoxSaveTemplate;
    @BindView(R.id.edit_text_template_name)
    MaterialEditText mEditTextTemplateName;
    @BindView(R.id.button_select_template)
    Button mButtonSelectTemplate;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.button_confirm)
    Button mButtonConfirm;
    @BindView(R.id.multi_pic_container)
    FrameLayout mMultiPicContainer;
    @BindView(R.id.check_box_self_express)
    RadioButton mCheckBoxSelfExpress;
    @BindView(R.id.check_box_exemption_from_postage)
    RadioButton mCheckBoxExemptionFromPostage;
    @BindView(R.id.radio_group_express)
    RadioGroup mRadioGroupExpress;

    @BindView(R.id.switch_wholesale)
    SwitchCompat mSwitchWholesale;
    @BindView(R.id.linear_layout_wholesale)
    LinearLayout mLinearLayoutWholesale;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.linear_layout_activity_sale)
    LinearLayout mLinearLayoutActivitySale;
    @BindView(R.id.edit_text_activity_price_activity_sale)
    MaterialEditText mEditTextActivityPriceActivitySale;
    @BindView(R.id.edit_text_price_activity_sale)
    MaterialEditText mEditTextPriceActivitySale;

    @BindView(R.id.linear_layout_pre_sale)
    LinearLayout mLinearLayoutPreSale;
    @BindView(R.id.text_view_pre_sale_last_date)
    TextView mTextViewPreSaleLastDate;
    @BindView(R.id.text_view_pre_sale_send_date)
    TextView mTextViewPreSaleSendDate;

    /**
     * A plain TextView used as a toggle; its click listener in initView swaps between the
     * delivery-date panel and the delivery-days panel.
     */
    @BindView(R.id.switch_pre_send_date_pattern)
    TextView mSwitchPreSendDatePattern;
    @BindView(R.id.linear_layout_delivery_date)
    LinearLayout mLinearLayoutDeliveryDate;
    @BindView(R.id.linear_layout_delivery_days)
    LinearLayout mLinearLayoutDeliveryDays;

    @BindView(R.id.edit_text_send_days)
    EditText mEditTextSendDays;
    @BindView(R.id.edit_text_pre_money_percent)
    EditText mEditTextPreMoneyPercent;

    /**
     * Parses stored pre-sale timestamps of the form yyyy-MM-dd HH:mm:ss into milliseconds; the
     * labels show only the part before the space, the yyyy-MM-dd date.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Unbinder unbinder;

    /**
     * Built in initView as a non-cancelable progress dialog; it is shown before each presenter
     * request and dismissed in every presenter callback, success or failure.
     */
    private MaterialDialog mProcessingDialog;

    private UploadMuchPicFragment mUploadMuchPicFragment;

    private Callbacks mCallbacks;

    /**
     * Read from the arguments, default 1. Type 2 turns on the pre-sale panel and checks, type 4
     * swaps the single price for the original/activity price pair, and types 1 and 2 show the
     * wholesale switch.
     */
    private int mSaleType;
    /**
     * True when pre-sale delivery is given as a number of days (mPreSaleSendDays), false when it
     * is a fixed date (mPreSaleSendDate); it decides which panel shows, which value
     * checkPreSaleValid requires and what confirm writes.
     */
    private boolean isPreSaleSendDaysModel;

    private SaveGoodsMultiSpecificationInfoPresenter mSaveGoodsMultiSpecificationInfoPresenter;
    private GetTemplateInfoListPresenter mGetTemplateInfoListPresenter;

    /**
     * The bean being edited, or null when adding; confirm writes the form into this same object
     * when it is present instead of creating a new one.
     */
    private SpecificationModel.ContentBean mContentBean;


    /**
     * Per-field validity flags: 0 title, 1 price, 2 unit, 3 stock, 4 template name, 5 original
     * price and 6 activity price. Slots 5 and 6 only count for sale type 4, where slot 1 is
     * skipped; checkClose reads the same flags as a sign that something was entered.
     */
    private boolean[] correct = new boolean[7];
    /**
     * 0 means no date chosen yet; checkPreSaleValid and the confirm handler both test against 0
     * rather than using a separate flag.
     */
    private long mPreSaleLastDate;//预售截止日期
    private long mPreSaleSendDate;//预售发货日期
    private String mPreSaleSendDays;//预售发货时长
    /**
     * 0 means not set; the percent watcher otherwise keeps it within 1..100.
     */
    private int mPreSalePayPercent;//预售定金比例

    /**
     * Implemented by the host: onSaveSuccess runs after the presenter saves, onDismiss whenever
     * the dialog closes, and onInitPreSaleModel is asked for pre-sale defaults when a new
     * specification is added.
     */
    public interface Callbacks extends FragmentCallbacks {
        void onSaveSuccess(SpecificationModel model);

        void onDismiss();

        ReleasePreSaleModel onInitPreSaleModel();//初始化预售信息
    }


    /**
     * Keeps both values in the arguments Bundle, which the framework restores when the fragment is
     * recreated; pass a null model to open the dialog in add mode.
     */
    public static SpecificationEditDialogFragment newInstance(int saleType, SpecificationModel.ContentBean model) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SALE_TYPE, saleType);
        args.putSerializable(ARGS_SPECIFICATION_MODEL, model);
        SpecificationEditDialogFragment fragment = new SpecificationEditDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sale type 1 is used when the argument is absent; the bean stays null in add mode.
        mSaleType = getArguments().getInt(ARGS_SALE_TYPE, 1);
        mContentBean = (SpecificationModel.ContentBean) getArguments().getSerializable(ARGS_SPECIFICATION_MODEL);

        // On success the progress dialog closes, the host gets the saved model and the dialog is
        // dismissed; on failure the error is logged and toasted and the dialog stays open so the
        // user can correct the form and retry.
        mSaveGoodsMultiSpecificationInfoPresenter = new SaveGoodsMultiSpecificationInfoPresenter(new SaveGoodsMultiSpecificationInfoView() {
            @Override
            public void onSuccess(SpecificationModel model) {
                mProcessingDialog.dismiss();

                if (mCallbacks != null) {
                    mCallbacks.onSaveSuccess(model);
                }

                // Dismissing the dialog also runs this fragment's onDismiss, which forwards to
                // Callbacks.onDismiss.
                getDialog().dismiss();
            }

            @Override
            public void onFailure(String error) {
                mProcessingDialog.dismiss();
                LLog.d(TAG, error);

                ToastUtil.showToastError(error);
            }
        });

        // Fetches saved templates for the current sale type and lets the user pick one to fill the
        // form with.
        mGetTemplateInfoListPresenter = new GetTemplateInfoListPresenter(new GetTemplateInfoListView() {
            @Override
            public void onSuccess(final TemplateInfoListModel model) {

                // An empty list closes the progress dialog and only shows an information dialog;
                // the form is not touched.
                if (model.getContent().size() == 0) {
                    mProcessingDialog.dismiss();
                    new MaterialDialog.Builder(getActivity())
                            .cancelable(true)
                            .title("没有模板")
                            .content("本店在该规格没有模板")
                            .positiveText("好的")
                            .show();
                } else {

                    // The selection is handled by the adapter's own item callback below; the
                    // dialog's itemsCallback only dismisses, so picking a row goes through
                    // setTemplateData.
                    TemplateInfoAdapter adapter = new TemplateInfoAdapter(getActivity());
                    adapter.setData(model.getContent());
                    final MaterialDialog dialog1 = new MaterialDialog.Builder(getActivity())
                            .title("选择模板")
                            .adapter(adapter, null)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                                    dialog.dismiss();

                                }
                            })
                            .build();

                    adapter.setCallbacks(new TemplateInfoAdapter.Callbacks() {
                        @Override
                        public void onItemClick(int position) {

                            // position indexes the same list handed to the adapter, and
                            // setTemplateData overwrites every form field it covers.
                            setTemplateData(model.getContent().get(position));

                            dialog1.dismiss();
                        }
                    });

                    mProcessingDialog.dismiss();
                    dialog1.show();

                }
            }

            @Override
            public void onFailure(String error) {

                mProcessingDialog.dismiss();
                LLog.d(TAG, error);

                ToastUtil.showToastError(error);
            }
        });

    }

    /**
     * Sets up the window (no title, anchored to the bottom and centered horizontally), inflates
     * and binds the layout, attaches the picture child fragment, then wires everything in
     * initView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        View inflate = inflater.inflate(R.layout.fragment_dialog_specification_edit, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // On recreation the child fragment manager may already hold the picture fragment, and it
        // is reused in that case. Only a new one is added.
        mUploadMuchPicFragment = (UploadMuchPicFragment) getChildFragmentManager().findFragmentById(R.id.multi_pic_container);
        if (mUploadMuchPicFragment == null) {
            mUploadMuchPicFragment = new UploadMuchPicFragment(1);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.multi_pic_container, mUploadMuchPicFragment)
                    .commit();
        }

        // Must come after binding and after mUploadMuchPicFragment is assigned, because initView
        // registers callbacks on the picture fragment and listeners on the bound views.
        initView();

        return inflate;
    }


    /**
     * Stretches the dialog window to match the parent in both directions. The fragment lifecycle
     * calls this after onStart, so these attributes are written after the 90% width set there.
     */
    @Override
    public void onResume() {
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        super.onResume();
    }

    //获取状态栏高度
    private int getStatusBarHeight() {
        int result = 0;
        // Looks the platform dimension up by name; getIdentifier returns 0 when it does not exist,
        // which leaves result at 0, and 45 is added in both cases.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result + 45;
    }

    /**
     * Builds the progress dialog, registers every listener, applies the sale-type visibility and
     * ends with a first checkCorrect. The confirm button starts disabled and is only enabled by
     * checkCorrect.
     */
    private void initView() {

        // Not cancelable, so the user cannot close it while a presenter request is running; each
        // presenter callback dismisses it.
        mProcessingDialog = new MaterialDialog.Builder(getContext())
                .title(R.string.processing)
                .content(R.string.please_wait)
                .progressIndeterminateStyle(true)
                .progress(true, 0)
                .cancelable(false)
                .build();

        // Both upload success and picture-set changes re-run checkCorrect, because a non-empty
        // picture URL is part of the rule for enabling confirm.
        mUploadMuchPicFragment.setCallbacks(new UploadMuchPicFragment.Callbacks() {
            @Override
            public void onUpdateSuccess(String multiImageUrl) {
                checkCorrect();
            }

            @Override
            public void onViewCreated() {

                // Edit mode: the fields are filled once the picture fragment reports its view
                // created, and notifyPic shows the stored picture. Each setText fires the
                // TextWatchers, so correct[] and the confirm button follow the loaded values.
                if (mContentBean != null) {
                    SpecificationModel.ContentBean bean = mContentBean;
                    mEditTextSpecificationTitle.setText(bean.getSpecificationDescribe());
                    // Numbers become text by string concatenation; a double price of 10 shows as
                    // "10.0", which the price watcher accepts (one decimal).
                    mEditTextPrice.setText("" + bean.getPrice());
                    mEditTextUnit.setText(bean.getUnit());
                    mEditTextStock.setText("" + bean.getInventory());
                    mEditTextMoq.setText("" + bean.getMoq());
                    mEditTextRemark.setText(bean.getRemark());
                    mEditTextTemplateName.setText(bean.getTemplateName());
                    mUploadMuchPicFragment.notifyPic(bean.getSpecificationImg());

                    // Wholesale is on only for state exactly 1. Postage 0 selects free shipping
                    // and 2 selects self delivery; any other value leaves the radio group as it
                    // is.
                    mSwitchWholesale.setChecked(bean.getWholesaleState() == 1);
                    switch (bean.getPostageState()) {
                        case 0:
                            mCheckBoxExemptionFromPostage.setChecked(true);
                            break;
                        case 2:
                            mCheckBoxSelfExpress.setChecked(true);
                            break;
                    }

                    // For type 4 the goods price is the original price and price is the activity
                    // price, matching how confirm writes them back.
                    if (mSaleType == 4) {
                        mEditTextPriceActivitySale.setText("" + bean.getGoodsPrice());
                        mEditTextActivityPriceActivitySale.setText("" + bean.getPrice());

                    }

                    // A timestamp that fails to parse is only printed, leaving mPreSaleLastDate at
                    // its previous value (0 when unset).
                    if (mSaleType == 2) {
                        if (!TextUtils.isEmpty(bean.getPreSaleLastDate())) {
                            try {
                                mPreSaleLastDate = format.parse(bean.getPreSaleLastDate()).getTime();
                                mTextViewPreSaleLastDate.setText(bean.getPreSaleLastDate().split(" ")[0]);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }

                        // Mode 1 restores a fixed delivery date, mode 2 a number of days; any
                        // other mode leaves isPreSaleSendDaysModel and the panel visibility
                        // unchanged.
                        switch (bean.getDeliveryMode()) {
                            case 1:
                                isPreSaleSendDaysModel = false;
                                mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                                mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                                try {
                                    mPreSaleSendDate = format.parse(bean.getPresaleDeliveryTime()).getTime();
                                    mTextViewPreSaleSendDate.setText(bean.getPresaleDeliveryTime().split(" ")[0]);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                isPreSaleSendDaysModel = true;
                                mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                                mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                                mPreSaleSendDays = bean.getDuration();
                                mEditTextSendDays.setText(bean.getDuration());
                                break;
                        }

                        // A ratio of 0 counts as unset, so the percent field stays empty and
                        // mPreSalePayPercent stays 0.
                        if (bean.getPrepaymentRatio() != 0) {
                            mPreSalePayPercent = bean.getPrepaymentRatio();
                            mEditTextPreMoneyPercent.setText("" + bean.getPrepaymentRatio());
                        }
                    }

                } else {

                    // Add mode: pre-sale defaults come from the host. Unlike the edit branch, this
                    // branch does not check the sale type, and nothing is filled when no callback
                    // is set or the host returns null.
                    if (mCallbacks != null) {
                        ReleasePreSaleModel releasePreSaleModel = mCallbacks.onInitPreSaleModel();
                        if (releasePreSaleModel != null) {
                            if (!TextUtils.isEmpty(releasePreSaleModel.getPreSaleLastDate())) {
                                try {
                                    mPreSaleLastDate = format.parse(releasePreSaleModel.getPreSaleLastDate()).getTime();
                                    mTextViewPreSaleLastDate.setText(releasePreSaleModel.getPreSaleLastDate().split(" ")[0]);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                            switch (releasePreSaleModel.getDeliveryMode()) {
                                case 1:
                                    isPreSaleSendDaysModel = false;
                                    mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                                    mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                                    try {
                                        // In this model the fixed delivery date is read from
                                        // getBuyPreDate and parsed with the same yyyy-MM-dd
                                        // HH:mm:ss pattern.
                                        mPreSaleSendDate = format.parse(releasePreSaleModel.getBuyPreDate()).getTime();
                                        mTextViewPreSaleSendDate.setText(releasePreSaleModel.getBuyPreDate().split(" ")[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    isPreSaleSendDaysModel = true;
                                    mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                                    mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                                    mPreSaleSendDays = releasePreSaleModel.getDuration();
                                    mEditTextSendDays.setText(releasePreSaleModel.getDuration());
                                    break;
                            }

                            if (releasePreSaleModel.getPrePayPercent() != 0) {
                                mPreSalePayPercent = releasePreSaleModel.getPrePayPercent();
                                mEditTextPreMoneyPercent.setText("" + releasePreSaleModel.getPrePayPercent());
                            }
                        }
                    }
                }



            }

            @Override
            public void onDataSetChange() {
                checkCorrect();
            }
        });

        // Disabled until checkCorrect finds every required flag set and a picture uploaded.
        mButtonConfirm.setEnabled(false);

        // The same stock field means bookable quantity in pre-sale mode, so only its hint and
        // label change.
        if (mSaleType == 2) {
            mEditTextStock.setHint("可预订数量(必填，减可预订数量方式：付款即减)");
            mEditTextStock.setFloatingLabelText("可预订数量");
        } else {
            mEditTextStock.setHint("库存(必填，减库存方式：付款即减库存)");
            mEditTextStock.setFloatingLabelText("库存");
        }

        // Valid when the trimmed title has 1 to 40 characters; "   " gives false. checkValid later
        // measures the untrimmed length against 40.
        mEditTextSpecificationTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                correct[0] = !charSequence.toString().isEmpty()
                        && charSequence.toString().trim().length() > 0
                        && charSequence.toString().trim().length() <= 40;
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditTextPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Empty text leaves correct[1] at its previous value; only non-empty text is
                // judged.
                if (!charSequence.toString().isEmpty()) {

                    // A single character is valid unless it is ".", which also shows an inline
                    // error.
                    if (charSequence.toString().trim().length() == 1) {
                        if (charSequence.toString().trim().contains(".")) {
                            correct[1] = false;
                            mEditTextPrice.setError("价格格式错误");
                        } else {
                            correct[1] = true;
                        }
                    } else if (charSequence.toString().trim().length() > 1) {

                        // With a decimal point, text over 66 characters is cut to 65 and the
                        // method returns early; the setText fires this watcher again, and that
                        // call runs checkCorrect.
                        if (charSequence.toString().trim().contains(".")) {

                            if (charSequence.toString().trim().length() > 66) {

                                String substring = charSequence.toString().substring(0, 65);
                                mEditTextPrice.setText(substring);
                                mEditTextPrice.setSelection(substring.length());
                                return;

                            } else if (charSequence.length() - (charSequence.toString().trim().indexOf(".") + 1) > 2) {
                                // More than two digits after the point drops the last character:
                                // "12.345" gives 6 - (2 + 1) = 3 > 2, so the field becomes
                                // "12.34", and that setText re-enters this watcher with the
                                // shorter text.
                                String substring = charSequence.toString().trim().substring(0, charSequence.length() - 1);
                                mEditTextPrice.setText(substring);
                                mEditTextPrice.setSelection(substring.length());
                            }

                        }

                        // Any text over 64 characters is cut to 63 with an early return;
                        // everything else reaching here marks the price valid.
                        if (charSequence.toString().trim().length() > 64) {

                            String substring = charSequence.toString().substring(0, 63);
                            mEditTextPrice.setText(substring);
                            mEditTextPrice.setSelection(substring.length());
                            return;

                        } else {

                            correct[1] = true;

                        }

                    }

                }

                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditTextUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The unit only needs to be non-empty; checkValid later rejects whitespace-only
                // text.
                correct[2] = !charSequence.toString().isEmpty();
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditTextStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Text longer than 9 characters is cut to its first 8: "1234567890" becomes
                // "12345678". The setText re-runs this watcher with the shorter value.
                if (charSequence.toString().length() > 9){

                    String substring = charSequence.toString().substring(0, 8);
                    mEditTextStock.setText(substring);
                    mEditTextStock.setSelection(substring.length());

                }

                // Judged on the text this call received; any non-empty text counts as valid here,
                // and numeric range checks wait for checkValid.
                correct[3] = !charSequence.toString().isEmpty();
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only caps the length, in the same way as the stock field; it sets no flag, so the
        // minimum order quantity does not affect the confirm button.
        mEditTextMoq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.toString().length() > 9){

                    String substring = charSequence.toString().substring(0, 8);
                    mEditTextMoq.setText(substring);
                    mEditTextMoq.setSelection(substring.length());

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Checking shows the name field and makes slot 4 false until a name is typed; unchecking
        // hides it and sets slot 4 back to true. The view then scrolls to the bottom and focuses
        // the name field.
        mCheckBoxSaveTemplate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                mEditTextTemplateName.setVisibility(b ? View.VISIBLE : View.GONE);
                correct[4] = !b;
                mScrollView.fullScroll(ScrollView.FOCUS_DOWN);

                mEditTextTemplateName.requestFocus();

                checkCorrect();
            }
        });
        // The template name is only required once the box is checked, so this flag starts true.
        correct[4] = true;

        mEditTextTemplateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Slot 4 depends on the name only while the box is checked; otherwise any text
                // here keeps it true.
                if (mCheckBoxSaveTemplate.isChecked()) {
                    correct[4] = !charSequence.toString().isEmpty();
                } else {
                    correct[4] = true;
                }

                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Loading a template overwrites the form, so when checkClose finds entered data the user
        // must confirm losing it before the list is requested.
        mButtonSelectTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkClose()) {
                    new MaterialDialog.Builder(getActivity())
                            .cancelable(true)
                            .title("内容未保存")
                            .content("内容未保存，继续将丢失数据！")
                            .positiveText("不保存")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();

                                    mProcessingDialog.show();

                                    mGetTemplateInfoListPresenter.getTemplateInfoList(mSaleType);
                                }
                            })
                            .show();

                } else {

                    mProcessingDialog.show();

                    mGetTemplateInfoListPresenter.getTemplateInfoList(mSaleType);
                }

            }
        });

        // Closes the dialog, asking first when checkClose reports entered data; "再想想" just closes
        // the question and keeps the form.
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkClose()) {
                    new MaterialDialog.Builder(getActivity())
                            .cancelable(true)
                            .title("内容未保存")
                            .content("内容未保存，继续将丢失数据！")
                            .positiveText("不保存")
                            .negativeText("再想想")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();

                                    getDialog().dismiss();
                                }
                            })
                            .show();

                } else {

                    getDialog().dismiss();

                }

            }
        });

        // The flags only gate the button; this handler repeats the full checks, builds the bean
        // and starts the save request.
        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkValid toasts its own message on failure, and the pre-sale check runs with
                // tips enabled for type 2 only.
                if (!checkValid()) {
                    return;
                }

                if (mSaleType == 2 && !checkPreSaleValid(true)) {
                    return;
                }

                mProcessingDialog.show();

                SpecificationModel.ContentBean bean = new SpecificationModel.ContentBean();
                if (mContentBean != null) {
                    // In edit mode the existing bean is updated in place, so fields that the form
                    // does not set keep their stored values.
                    bean = mContentBean;
                }

                bean.setSaleType(mSaleType);
                bean.setSpecificationDescribe(mEditTextSpecificationTitle.getText().toString().trim());

                // Type 4 saves the original price as goods price and the activity price as price;
                // other types save the single price field.
                if (mSaleType == 4) {

                    bean.setGoodsPrice(Double.parseDouble(mEditTextPriceActivitySale.getText().toString().trim()));
                    bean.setPrice(Double.parseDouble(mEditTextActivityPriceActivitySale.getText().toString().trim()));

                } else {

                    bean.setPrice(Double.parseDouble(mEditTextPrice.getText().toString().trim()));
                }

                // The picture URL comes from the child fragment; checkCorrect already required it
                // to be non-empty before confirm was enabled.
                bean.setSpecificationImg(mUploadMuchPicFragment.getPicUrl());
                bean.setUnit(mEditTextUnit.getText().toString().trim());
                // checkValid has confirmed that stock is non-empty; the length watcher keeps it to
                // at most 9 characters, so the value fits in an int.
                bean.setInventory(Integer.parseInt(mEditTextStock.getText().toString().trim()));
                // An empty minimum order quantity is saved as 1.
                if (TextUtils.isEmpty(mEditTextMoq.getText().toString().trim())) {
                    bean.setMoq(1);
                } else {
                    bean.setMoq(Integer.parseInt(mEditTextMoq.getText().toString().trim()));
                }
                bean.setRemark(mEditTextRemark.getText().toString().trim());
                // Tag 2 marks the specification to be saved as a template under the name below; 1
                // means a plain specification.
                bean.setSpecificationTag(mCheckBoxSaveTemplate.isChecked() ? 2 : 1);
                bean.setTemplateName(mEditTextTemplateName.getText().toString().trim());
                bean.setWholesaleState(mSwitchWholesale.isChecked() ? 1 : 0);
                // Free shipping saves 0; otherwise 2 is saved.
                bean.setPostageState(!mCheckBoxExemptionFromPostage.isChecked() ? 2 : 0);

                // Pre-sale fields are written whenever they hold values, not only for sale type 2.
                if (mPreSaleLastDate != 0) {
                    bean.setPreSaleLastDate(DateUtils.getTime(new Date(mPreSaleLastDate)));
                }

                // In date mode the delivery mode and time are written only when a date was chosen;
                // days mode always writes mode 2 and the days text.
                if (!isPreSaleSendDaysModel) {//模式一
                    if (mPreSaleSendDate != 0) {
                        bean.setDeliveryMode(1);
                        bean.setPresaleDeliveryTime(DateUtils.getTime(new Date(mPreSaleSendDate)));
                    }
                } else {
                    bean.setDeliveryMode(2);
                    bean.setDuration(mPreSaleSendDays);
                }

                // Written as is, so it stays 0 when no percentage was entered.
                bean.setPrepaymentRatio(mPreSalePayPercent);

                mSaveGoodsMultiSpecificationInfoPresenter.saveGoodsMultiSpecificationInfo(bean);

            }
        });

        // Original price for type 4: the single-character and two-decimal checks of the price
        // watcher, recorded in correct[5].
        mEditTextPriceActivitySale.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().isEmpty()) {

                    if (s.toString().trim().length() == 1) {
                        if (s.toString().trim().contains(".")) {
                            correct[5] = false;
                            mEditTextPriceActivitySale.setError("价格格式错误");
                        } else {
                            correct[5] = true;
                        }
                    } else if (s.toString().trim().length() > 1) {

                        if (s.toString().trim().contains(".")) {

                            if (s.toString().trim().length() > 66) {

                                String substring = s.toString().substring(0, 65);
                                mEditTextPrice.setText(substring);
                                mEditTextPrice.setSelection(substring.length());
                                return;

                            } else if (s.length() - (s.toString().trim().indexOf(".") + 1) > 2) {
                                // For example "9.999": 5 - (1 + 1) = 3 > 2, so the field becomes
                                // "9.99".
                                String substring = s.toString().trim().substring(0, s.length() - 1);
                                mEditTextPriceActivitySale.setText(substring);
                                mEditTextPriceActivitySale.setSelection(substring.length());
                            }

                        }

                        if (s.toString().trim().length() > 64) {

                            String substring = s.toString().substring(0, 63);
                            mEditTextPrice.setText(substring);
                            mEditTextPrice.setSelection(substring.length());
                            return;

                        } else {

                            correct[5] = true;

                        }

                    }

                }

                checkCorrect();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Activity price for type 4, checked the same way and recorded in correct[6].
        mEditTextActivityPriceActivitySale.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().isEmpty()) {

                    if (s.toString().trim().length() == 1) {
                        if (s.toString().trim().contains(".")) {
                            correct[6] = false;
                            mEditTextActivityPriceActivitySale.setError("价格格式错误");
                        } else {
                            correct[6] = true;
                        }
                    } else if (s.toString().trim().length() > 1) {

                        if (s.toString().trim().contains(".")) {

                            if (s.toString().trim().length() > 66) {

                                String substring = s.toString().substring(0, 65);
                                mEditTextPrice.setText(substring);
                                mEditTextPrice.setSelection(substring.length());
                                return;

                            } else if (s.length() - (s.toString().trim().indexOf(".") + 1) > 2) {
                                String substring = s.toString().trim().substring(0, s.length() - 1);
                                mEditTextActivityPriceActivitySale.setText(substring);
                                mEditTextActivityPriceActivitySale.setSelection(substring.length());
                            }

                        }

                        if (s.toString().trim().length() > 64) {

                            String substring = s.toString().substring(0, 63);
                            mEditTextPrice.setText(substring);
                            mEditTextPrice.setSelection(substring.length());
                            return;

                        } else {

                            correct[6] = true;

                        }

                    }
                }

                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Wholesale is offered for sale types 1 and 2; for other types the section keeps the
        // visibility the layout gives it.
        if (mSaleType == 1 ||
                mSaleType == 2) {
            mLinearLayoutWholesale.setVisibility(View.VISIBLE);
        }

        if (mSaleType == 2) {
            mLinearLayoutPreSale.setVisibility(View.VISIBLE);
        }

        //日期样式切换
        mSwitchPreSendDatePattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current panel decides the new mode. Neither stored value is cleared, so
                // confirm and checkPreSaleValid use whichever one matches the mode at that moment.
                if (mLinearLayoutDeliveryDate.getVisibility() == View.VISIBLE) {
                    isPreSaleSendDaysModel = true;
                    mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                    mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                    mEditTextSendDays.requestFocus();
                } else {
                    isPreSaleSendDaysModel = false;
                    mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                    mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                    mEditTextPreMoneyPercent.requestFocus();
                }
            }
        });

        //时间选择
        mTextViewPreSaleLastDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks the pre-sale deadline; a valid choice updates the label and
                // mPreSaleLastDate, an invalid one only shows a toast.
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                                Date date = new Date(millseconds);

                                // Only a moment strictly after now is accepted. The picker reaches
                                // back 86400000 * 7 ms (7 days, 604800000, which fits in an int),
                                // but such choices are rejected here.
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("预售截止日期不能小于今天");
                                    return;
                                }

                                // When a delivery date exists, the deadline must fall strictly
                                // before it; without one any future date is taken.
                                if (mPreSaleSendDate != 0) {
                                    if (new Date(mPreSaleSendDate).after(date)) {
                                        mTextViewPreSaleLastDate.setText(DateUtils.getYMD(date));
                                        mPreSaleLastDate = date.getTime();
                                    } else {
                                        ToastUtil.showToast("预售截止日期大于发货日期！");
                                        return;
                                    }
                                } else {
                                    mTextViewPreSaleLastDate.setText(DateUtils.getYMD(date));
                                    mPreSaleLastDate = date.getTime();
                                }

                                // Runs the pre-sale check without toasts.
                                checkPreSaleValid(false);
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("设置预售截止日期")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - (86400000 * 7))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(SpecificationEditDialogFragment.this.getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(SpecificationEditDialogFragment.this.getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(SpecificationEditDialogFragment.this.getResources().getColor(R.color.black))
                        .build();

                // Shown through the child fragment manager, so the picker belongs to this dialog
                // fragment.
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

                                // The delivery date must also be strictly after now.
                                if (!new Date().before(date)) {
                                    ToastUtil.showToast("发货日期不能小于今天");
                                    return;
                                }

                                // When a deadline exists, the delivery date must be strictly after
                                // it, the mirror of the deadline picker's rule.
                                if (mPreSaleLastDate != 0) {
                                    if (new Date(mPreSaleLastDate).before(date)) {
                                        mTextViewPreSaleSendDate.setText(DateUtils.getYMD(date));
                                        mPreSaleSendDate = date.getTime();
                                    } else {
                                        ToastUtil.showToast("发货日期不能小于预售截止日期！");
                                        return;
                                    }
                                } else {
                                    mTextViewPreSaleSendDate.setText(DateUtils.getYMD(date));
                                    mPreSaleSendDate = date.getTime();
                                }

                                checkPreSaleValid(false);
                            }
                        })
                        .setCancelStringId("取消")
                        .setSureStringId("确认")
                        .setTitleStringId("设置预售发货日期")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - (86400000 * 7))
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(SpecificationEditDialogFragment.this.getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(SpecificationEditDialogFragment.this.getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(SpecificationEditDialogFragment.this.getResources().getColor(R.color.black))
                        .build();

                mDialogAll.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });

        mEditTextSendDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Stores the trimmed days text; empty input resets the value to "" and puts the
                // hint back, which makes checkPreSaleValid fail in days mode.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mPreSaleSendDays = s.toString().trim();
                } else {
                    mPreSaleSendDays = "";
                    mEditTextSendDays.setHint("发货天数");
                }

                checkPreSaleValid(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditTextPreMoneyPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Values above 100 are replaced by "100" and 0 by "1"; each setText re-enters this
                // watcher, which then stores the clamped number, so typing 150 ends with
                // mPreSalePayPercent = 100.
                if (!TextUtils.isEmpty(s.toString().trim())){
                    if (Integer.parseInt(s.toString().trim()) > 100){
                        ToastUtil.showToast("定金比例不能大于100%");
                        mEditTextPreMoneyPercent.setText("100");
                        mEditTextPreMoneyPercent.setSelection(mEditTextPreMoneyPercent.getText().length());
                    }else if (Integer.parseInt(s.toString().trim()) == 0){
                        ToastUtil.showToast("定金比例不能小于1%");
                        mEditTextPreMoneyPercent.setText("1");
                        mEditTextPreMoneyPercent.setSelection(mEditTextPreMoneyPercent.getText().length());
                    }else{
                        mPreSalePayPercent = Integer.parseInt(s.toString().trim());
                    }

                }else {
                    // Clearing the field sets the ratio back to 0, the unset value.
                    mPreSalePayPercent = 0;
                    mEditTextPreMoneyPercent.setHint("1-100");
                }

                checkPreSaleValid(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //特卖模式
        if (mSaleType == 4) {
            // Type 4 hides the single price field and shows the original/activity price pair
            // instead; checkCorrect skips slot 1 to match.
            mEditTextPrice.setVisibility(View.GONE);
            mLinearLayoutActivitySale.setVisibility(View.VISIBLE);
        }

        // Sets the button from whatever flags the fills and listeners have produced so far.
        checkCorrect();
    }

    /**
     * Checks, in order, deadline, then delivery date or days depending on the mode, then deposit
     * percentage; the first gap decides the toast (only when showTip is true), and true comes back
     * only when all four are present.
     */
    private boolean checkPreSaleValid(boolean showTip) {
        if (mPreSaleLastDate == 0) {
            if (showTip)
                ToastUtil.showToast("请添加预售截止日期");
        } else if (!isPreSaleSendDaysModel && mPreSaleSendDate == 0) {
            if (showTip)
                ToastUtil.showToast("请添加预售发货日期");
        } else if (isPreSaleSendDaysModel && TextUtils.isEmpty(mPreSaleSendDays)) {
            if (showTip)
                ToastUtil.showToast("请添加预售发货时长");
        } else if (mPreSalePayPercent == 0) {
            if (showTip)
                ToastUtil.showToast("请添加定金比例");
        } else {
            return true;
        }

        return false;
    }

    /**
     * The full check run on confirm; it toasts the first problem it finds and returns false, or
     * true when everything passes.
     */
    private boolean checkValid() {

        // Here the raw length counts, including leading and trailing spaces, and must be at most
        // 40.
        if (!TextUtils.isEmpty(mEditTextSpecificationTitle.getText().toString().trim())
                && mEditTextSpecificationTitle.getText().toString().length() <= 40) {


            if (mSaleType == 4) {
                if (TextUtils.isEmpty(mEditTextPriceActivitySale.getText().toString().trim())) {
                    ToastUtil.showToast("请填写原价");
                    return false;
                } else {

                    try {
                        // An original price of 0 is refused; text that Double cannot parse returns
                        // false with no toast.
                        if (Double.parseDouble(mEditTextPriceActivitySale.getText().toString().trim()) == 0) {
                            ToastUtil.showToast("原价不能为 0");
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }

                    if (mEditTextPriceActivitySale.getText().toString().trim().length() == 1
                            && mEditTextPriceActivitySale.getText().toString().trim().equals(".")) {
                        ToastUtil.showToast("原价格式错误");
                        return false;
                    }

                }


                if (TextUtils.isEmpty(mEditTextActivityPriceActivitySale.getText().toString().trim())) {
                    ToastUtil.showToast("请填写活动价");
                    return false;
                } else {


                    if (mEditTextActivityPriceActivitySale.getText().toString().trim().length() == 1
                            && mEditTextActivityPriceActivitySale.getText().toString().trim().equals(".")) {
                        ToastUtil.showToast("活动价格式错误");
                        return false;
                    }

                    // The original price must not be below the activity price: 80 against 99 is
                    // refused.
                    if (Double.parseDouble(mEditTextPriceActivitySale.getText().toString().trim()) <
                            Double.parseDouble(mEditTextActivityPriceActivitySale.getText().toString().trim())) {
                        ToastUtil.showToast("原价不能小于活动价");
                        return false;
                    }

                }

            } else {
                if (TextUtils.isEmpty(mEditTextPrice.getText().toString().trim())) {
                    ToastUtil.showToast("请填写价格");
                    return false;
                } else if (mEditTextPrice.getText().toString().trim().length() == 1
                        && mEditTextPrice.getText().toString().trim().equals(".")) {
                    ToastUtil.showToast("价格格式错误");
                    return false;
                }
            }

            // Each branch of this chain toasts and falls through to the final return false; only
            // the last else returns true.
            if (TextUtils.isEmpty(mEditTextUnit.getText().toString().trim())) {
                ToastUtil.showToast("请填写单位");
            } else if (TextUtils.isEmpty(mEditTextStock.getText().toString().trim())) {
                if (mSaleType == 2) {
                    ToastUtil.showToast("请填写可预订数量");
                } else {
                    ToastUtil.showToast("请填写库存");
                }
            } else if (TextUtils.isEmpty(mEditTextMoq.getText().toString().trim())) {
                ToastUtil.showToast("请填写起订量");
            } else if (!TextUtils.isEmpty(mEditTextStock.getText().toString().trim()) &&
                    Integer.parseInt(mEditTextStock.getText().toString().trim()) < Integer.parseInt(mEditTextMoq.getText().toString().trim())) {
                // Stock must be at least the minimum order quantity: stock 5 with quantity 10 is
                // refused.
                if (mSaleType == 2) {
                    ToastUtil.showToast("起订量不能大于可预订数量");
                } else {
                    ToastUtil.showToast("起订量不能大于库存");
                }
            } else if (!TextUtils.isEmpty(mEditTextRemark.getText().toString().trim()) &&
                    mEditTextRemark.getText().toString().trim().length() > 200) {
                // Remarks longer than 200 characters after trimming are refused.
                ToastUtil.showToast("备注字数超限");
            } else {
                return true;
            }
        } else {
            // Reached when the title is blank or over 40 characters.
            ToastUtil.showToast("请检查品种/规格/参数/方式");
        }

        return false;

    }

    /**
     * Opens the template list as a child dialog fragment for the current sale type; a chosen
     * template fills the form through setTemplateData and closes the progress dialog.
     */
    private void showTemplateInfoListDialog() {
        TemplateInfoListDialogFragment fragment = TemplateInfoListDialogFragment.newInstance(mSaleType);
        fragment.setCancelable(true);
        fragment.setCallbacks(new TemplateInfoListDialogFragment.Callbacks() {
            @Override
            public void onSetTemplateData(SpecificationModel.ContentBean templateModel) {
                setTemplateData(templateModel);
                mProcessingDialog.dismiss();
            }
        });
        mProcessingDialog.dismiss();
        fragment.show(getChildFragmentManager(), "TemplateInfoListDialog");
    }

    /**
     * Enables confirm only when every relevant flag is true and a picture URL exists. For type 4
     * it checks slots 0, 2, 3, 4, 5 and 6; for other types slots 0 to 4.
     */
    private void checkCorrect() {
        boolean allCorrect = true;
        for (int i = 0; i < correct.length; i++) {
            // Type 4 hides the single price, so its flag is not required.
            if (mSaleType == 4 && i == 1) {
                continue;
            }

            // Slots 5 and 6 belong to the type 4 price pair, so other types stop scanning here.
            if (mSaleType != 4 && i == 5) {
                break;
            }

            if (!correct[i]) {
                allCorrect = false;
                break;
            }
        }
        if (allCorrect) {
            // Even with every flag set, the button stays disabled until the picture fragment
            // reports a URL.
            if (TextUtils.isEmpty(mUploadMuchPicFragment.getPicUrl())) {
                mButtonConfirm.setEnabled(false);
            } else {
                mButtonConfirm.setEnabled(true);
            }
        } else {
            mButtonConfirm.setEnabled(false);
        }
    }

    /**
     * Reports whether anything worth keeping was entered: true when any flag is set, skipping slot
     * 4 (which is true by default). Other types scan slots 0 to 4, type 4 slots 0 to 6; for
     * example, typing only a unit sets slot 2, and closing then asks first.
     */
    private boolean checkClose() {

        int correctLenth;

        if (mSaleType == 4) {
            correctLenth = correct.length;
        } else {
            correctLenth = correct.length - 2;
        }

        boolean hasData = false;
        for (int i = 0; i < correctLenth; i++) {
            if (i == 4) continue;
            if (correct[i]) {
                hasData = true;
                break;
            }
        }

        return hasData;

    }

    /**
     * Fills the form from a template; null is ignored. Like edit mode it goes through setText, so
     * the watchers update the flags, but a minimum order quantity of 0 shows as empty and any
     * nonzero wholesale state switches wholesale on.
     */
    private void setTemplateData(SpecificationModel.ContentBean content) {

        if (content != null) {

            mEditTextSpecificationTitle.setText(content.getSpecificationDescribe());
            mEditTextPrice.setText("" + content.getPrice());
            mEditTextUnit.setText(content.getUnit());
            mEditTextStock.setText("" + content.getInventory());
            mEditTextMoq.setText(content.getMoq() == 0 ? "" : "" + content.getMoq());
            mEditTextRemark.setText(content.getRemark());
            mUploadMuchPicFragment.notifyPic(content.getSpecificationImg());

            if (mSaleType == 4) {
                mEditTextPriceActivitySale.setText("" + content.getGoodsPrice());
                mEditTextActivityPriceActivitySale.setText("" + content.getPrice());
            }

            mSwitchWholesale.setChecked(content.getWholesaleState() != 0);
            switch (content.getPostageState()) {
                case 0:
                    mCheckBoxExemptionFromPostage.setChecked(true);
                    break;
                case 2:
                    mCheckBoxSelfExpress.setChecked(true);
                    break;
            }

            if (mSaleType == 4) {
                mEditTextPriceActivitySale.setText("" + content.getGoodsPrice());
                mEditTextActivityPriceActivitySale.setText("" + content.getPrice());
            }

            // Pre-sale values are copied only in sale type 2, with the same parsing and mode rules
            // as the edit branch.
            if (mSaleType == 2) {
                if (!TextUtils.isEmpty(content.getPreSaleLastDate())) {
                    try {
                        mPreSaleLastDate = format.parse(content.getPreSaleLastDate()).getTime();
                        mTextViewPreSaleLastDate.setText(content.getPreSaleLastDate().split(" ")[0]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                switch (content.getDeliveryMode()) {
                    case 1:
                        isPreSaleSendDaysModel = false;
                        mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                        mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                        try {
                            mPreSaleSendDate = format.parse(content.getPresaleDeliveryTime()).getTime();
                            mTextViewPreSaleSendDate.setText(content.getPresaleDeliveryTime().split(" ")[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        isPreSaleSendDaysModel = true;
                        mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                        mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                        mPreSaleSendDays = content.getDuration();
                        mEditTextSendDays.setText(content.getDuration());
                        break;
                }

                if (content.getPrepaymentRatio() != 0) {
                    mPreSalePayPercent = content.getPrepaymentRatio();
                    mEditTextPreMoneyPercent.setText("" + content.getPrepaymentRatio());
                }
            }
        }
    }

    /**
     * Sizes the window to 90% of the screen width with wrapped height (1080 px gives 972) and
     * takes over the back key.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = (int) (dm.widthPixels * 0.9);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(width, height);

            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The back key is consumed (true) and handled like cancel, asking first when
                    // data exists; any other key returns false and keeps its normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
                        if (checkClose()) {
                            new MaterialDialog.Builder(getActivity())
                                    .cancelable(true)
                                    .title("内容未保存")
                                    .content("内容未保存，继续将丢失数据！")
                                    .positiveText("不保存")
                                    .negativeText("再想想")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();

                                            getDialog().dismiss();

                                        }
                                    })
                                    .show();
                        } else {
                            getDialog().dismiss();
                        }

                    } else {
                        return false;
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Detaches both presenters, drops the host callback and unbinds the views, in that order.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mSaveGoodsMultiSpecificationInfoPresenter.detachPresenter();
        mGetTemplateInfoListPresenter.detachPresenter();

        if (mCallbacks != null) {
            mCallbacks = null;
        }

        unbinder.unbind();
    }

    /**
     * Tells the host the dialog has closed, if a callback is still set; onDestroyView clears it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mCallbacks != null) {
            mCallbacks.onDismiss();
        }
    }

    /**
     * Must be called by the host after creating the fragment; the field is not kept in the
     * arguments, so it is not restored when the fragment is recreated.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
