/*
 * Shows a full-screen bottom dialog where a seller creates or edits one product specification: its
 * price, stock, unit, photos, freight template and, for sale type 2, pre-sale dates and deposit
 * ratio. onCreate reads the sale type and any existing bean from the arguments and builds four
 * presenters whose callbacks drive the dialog. onCreateView binds the views, wires the watchers,
 * fills the form from the bean or from the host's pre-sale defaults, then loads the freight
 * template list into the spinner. Picking a template sets the freight id, the unit and the content
 * field. Confirm validates the form, copies it into a bean and saves it, and success hands the
 * result to Callbacks.onSaveSuccess before dismissing.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.github.florent37.viewanimator.ViewAnimator;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetFreightManagementListView;
import com.alrezo.tornado.contract.GetTemplateInfoListView;
import com.alrezo.tornado.contract.SaveGoodsMultiSpecificationInfoView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.BillingMethodModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetFreightManagementListPresenter;
import com.alrezo.tornado.presenter.GetTemplateInfoListPresenter;
import com.alrezo.tornado.presenter.SaveGoodsMultiSpecificationInfoPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateFragment;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use the {@link SpecificationEditDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SpecificationEditDialogFragment extends BaseDialogFragment<SpecificationEditDialogFragment.Callbacks> {
    private static final String TAG = SpecificationEditDialogFragment.class.getSimpleName();
    /**
     * Request codes for the photo preview, photo picker and template-creation screens;
     * onActivityResult switches on them to decide whether to replace the photos, upload new ones
     * or reload the template list.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 1024;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1025;
    private static final int REQUEST_CODE_CREATE_TEMPLATE = 1026;

    /**
     * Argument keys written by newInstance and read back in onCreate; the two must stay in step.
     */
    private static final String ARGS_SALE_TYPE = "ARGS_SALE_TYPE";
    private static final String ARGS_SPECIFICATION_MODEL = "args_specification_model";
    TextView mTitle;
    TextView mTextViewSpecificationId;
    MaterialEditText mEditTextSpecificationTitle;
    MaterialEditText mEditTextPrice;
    MaterialEditText mEditTextActivityPriceActivitySale;
    MaterialEditText mEditTextPriceActivitySale;
    LinearLayout mLinearLayoutActivitySale;
    MaterialEditText mEditTextStock;
    TextView mTextViewUnitTipStock;
    MaterialEditText mEditTextMoq;
    /**
     * Kept for older specifications: these postage radio buttons are only checked when a bean or
     * template is loaded, from its postage state (0 or 2), and nothing reads them back on save.
     */
    @Deprecated
    RadioButton mCheckBoxExemptionFromPostage;
    @Deprecated
    RadioButton mCheckBoxSelfExpress;
    @Deprecated
    RadioGroup mRadioGroupExpress;
    /**
     * Visible only when the loaded bean has no freight template id (id not above 0); for new
     * specifications its layout default applies.
     */
    LinearLayout mLinearLayoutOldExpress;
    AppCompatButton mButtonEditExpress;
    TextView mTextViewExpressNameTip;
    AppCompatSpinner mSpinnerShipping;
    ImageView mImageViewRefreshTemplateList;
    TextView mTextViewExpressInfo;
    MaterialEditText mEditTextExpressContent;
    TextView mTextViewUnitTip;
    TextView mTextViewContentTip;
    LinearLayout mLinearLayoutSpecificationContent;
    MaterialEditText mEditTextUnit;
    TextView mTextViewUnitTipMoq;
    SwitchCompat mSwitchCompatFreightOverlay;
    TextView mTextViewFreightOverlayTip;
    MaterialEditText mEditTextRemark;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TextView mTextViewPreSaleLastDate;
    TextView mTextViewPreSaleSendDate;
    LinearLayout mLinearLayoutDeliveryDate;
    EditText mEditTextSendDays;
    LinearLayout mLinearLayoutDeliveryDays;
    TextView mSwitchPreSendDatePattern;
    EditText mEditTextPreMoneyPercent;
    LinearLayout mLinearLayoutPreSale;
    SwitchCompat mSwitchWholesale;
    LinearLayout mLinearLayoutWholesale;
    CheckBox mCheckBoxSaveTemplate;
    MaterialEditText mEditTextTemplateName;
    NestedScrollView mScrollView;
    LinearLayout mRelativeLayoutContent;
    Button mButtonSelectTemplate;
    Button mButtonCancel;
    Button mButtonConfirm;
    RelativeLayout mBottomLayout;
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Per-field flags set by the text watchers: 0 title, 1 price, 2 unit, 3 stock, 4 template
     * name, 5 original price and 6 activity price (the last two only for sale type 4). checkClose
     * reads them to decide whether leaving needs a confirm.
     */
    private boolean[] correct = new boolean[7];
    private GetTemplateInfoListPresenter mGetTemplateInfoListPresenter;
    private SaveGoodsMultiSpecificationInfoPresenter mSaveGoodsMultiSpecificationInfoPresenter;
    private MyLoadingDialog mLoadingDialog;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mContentBean;
    private UpLoadFilePresenter upLoadFilePresenter;
    private GetFreightManagementListPresenter mGetFreightManagementListPresenter;
    /**
     * Freight template chosen for this specification; 0 means none and makes checkValid refuse to
     * save. It is set from the loaded bean or template, from the host's default id, and from each
     * spinner selection through showExpressInfo.
     */
    private int mSetFreightManagementKeyId;
    private ExpressTemplateModel mExpressTemplateModel;
    /**
     * Pre-sale deadline and delivery date as epoch milliseconds; 0 means not set, and
     * checkPreSaleValid and the confirm handler both treat 0 that way.
     */
    private long mPreSaleLastDate;
    private long mPreSaleSendDate;
    /**
     * True when pre-sale delivery is given as a number of days (delivery mode 2) rather than a
     * fixed date (mode 1); it follows which of the two delivery layouts is visible.
     */
    private boolean isPreSaleSendDaysModel;
    /**
     * Deposit percentage kept in 1..100 by its watcher; 0 means unset and fails checkPreSaleValid.
     */
    private int mPreSalePayPercent;
    private String mPreSaleSendDays;
    /**
     * Sale type from the arguments, 1 when missing. Type 2 shows the pre-sale section and relabels
     * stock as a bookable quantity; type 4 swaps the single price for an original/activity price
     * pair; types 1 and 2 show the wholesale switch.
     */
    private int mSaleType;
    /**
     * Pattern the server dates are parsed with when a bean, template or pre-sale default is
     * loaded; the labels show only the part before the space.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds the refresh icon's spin only while a user-started template refresh is running; the
     * list callbacks and onDismiss cancel it and set it back to null, and a non-null value is what
     * makes a successful refresh show its toast.
     */
    private ViewAnimator mRefreshTemplateList;

    public SpecificationEditDialogFragment() {
    }

    /**
     * Packs the sale type and the specification bean into the arguments; the bean goes in as
     * Serializable, and passing null opens an empty form for a new specification.
     */
    public static SpecificationEditDialogFragment newInstance(int saleType, CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean specificationModel) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SALE_TYPE, saleType);
        args.putSerializable(ARGS_SPECIFICATION_MODEL, specificationModel);
        SpecificationEditDialogFragment fragment = new SpecificationEditDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetStyle() {
        // No title bar, with the style that makes the dialog fill the screen and slide in from the
        // bottom.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so finishThis can hear template-save events; onDestroyView undoes the
        // registration.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mSaleType = getArguments().getInt(ARGS_SALE_TYPE, 1);
            mContentBean = (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean) getArguments().getSerializable(ARGS_SPECIFICATION_MODEL);
        }
        // On success the server's bean, not the edited one, goes to the host, then the dialog
        // closes; on failure the loading dialog closes and the form stays open so the user can
        // retry.
        mSaveGoodsMultiSpecificationInfoPresenter = new SaveGoodsMultiSpecificationInfoPresenter(new SaveGoodsMultiSpecificationInfoView() {
            @Override
            public void onSuccess(AbsBaseModel<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> model) {
                mLoadingDialog.closeDialog();
                if (SpecificationEditDialogFragment.this.mCallbacks != null) {
                    mCallbacks.onSaveSuccess(model.getContent());
                }
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });
        // Answers the select-template button. An empty list shows a notice; otherwise the
        // templates fill a list dialog, and tapping one asks for confirmation before
        // setTemplateData overwrites the form and the list dialog closes.
        mGetTemplateInfoListPresenter = new GetTemplateInfoListPresenter(new GetTemplateInfoListView() {
            @Override
            public void onSuccess(AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> model) {
                mLoadingDialog.closeDialog();
                if (model.getContent().size() == 0) {
                    new MaterialDialog.Builder(getActivity())
                            .cancelable(true)
                            .title("没有模板")
                            .content("本店在该规格没有模板")
                            .positiveText("好的")
                            .show();
                } else {
                    TemplateInfoAdapter adapter = new TemplateInfoAdapter(getActivity());
                    adapter.setData(model.getContent());
                    MaterialDialog listDialog = new MaterialDialog.Builder(getActivity())
                            .title("选择模板")
                            .adapter(adapter, null)
                            .show();
                    // position indexes the same list handed to the adapter, so the confirm reads
                    // the matching template from model.getContent().
                    adapter.setCallbacks(new TemplateInfoAdapter.Callbacks() {
                        @Override
                        public void onItemClick(int position) {
                            new MaterialDialog.Builder(getActivity())
                                    .cancelable(true)
                                    .title("提醒")
                                    .content("内容未保存，继续将丢失数据！")
                                    .positiveText("直接填充模板")
                                    .negativeText("再想想")
                                    .negativeColorRes(R.color.gray)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            setTemplateData(model.getContent().get(position));
                                            listDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });
        // Upload results arrive here after the photo picker returns: the uploaded addresses are
        // appended to the photo layout, so the layout holds server addresses that the confirm
        // handler joins into one string.
        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void upLoadFileSuccess(List<String> imgUrlList, BaseModel msg) {
                mLoadingDialog.closeDialog();
                mSelectPhotoLayout.addMoreData((ArrayList<String>) imgUrlList);
                checkCorrect();
            }

            @Override
            public void upLoadFileFail(String msg) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
                checkCorrect();
            }

            @Override
            public void onProgressUpdate(int percentDone) {
                LLog.d(TAG, "progress: " + percentDone + "%");
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(BaseAbsModel model) {

            }
        });
        // Fills the freight spinner from the template list and reselects the current freight id;
        // it runs after initView, after a manual refresh, after creating a template, after
        // setTemplateData and on matching save events.
        mGetFreightManagementListPresenter = new GetFreightManagementListPresenter(new GetFreightManagementListView() {
            @Override
            public void onSuccess(AbsNewBaseModel<List<ExpressTemplateModel>> model) {
                mLoadingDialog.closeDialog();
                if (mRefreshTemplateList != null) {
                    ToastUtil.showToast("刷新模板列表成功");
                    mRefreshTemplateList.cancel();
                    mRefreshTemplateList = null;
                }
                // With no template chosen yet, the host supplies a default id so a new
                // specification starts on it.
                if (mSetFreightManagementKeyId <= 0) {
                    if (mCallbacks != null) {
                        mSetFreightManagementKeyId = mCallbacks.onGetDefaultExpressId();
                    }
                }
                // Builds the spinner labels in the same order as the templates, so spinner
                // position i is template i. The loop also finds the index whose key id matches the
                // current id; if ids were 3, 7, 9 and the current id 7, onDisplayKey ends as 1.
                String[] bill = new String[model.getContent().getContent().size()];
                boolean hasOnDisplay = false;
                int onDisplayKey = -1;
                for (int i = 0; i < model.getContent().getContent().size(); i++) {
                    bill[i] = model.getContent().getContent().get(i).getTemplateName();
                    if (model.getContent().getContent().get(i).getFreightManagementKeyId() == mSetFreightManagementKeyId) {
                        hasOnDisplay = true;
                        onDisplayKey = i;
                    }
                }
                // With no templates, the spinner is hidden and the tip opens the template editor
                // for a result; onActivityResult then reloads the list.
                if (bill.length > 0) {
                    mSpinnerShipping.setVisibility(View.VISIBLE);
                    mTextViewExpressNameTip.setVisibility(View.GONE);
                    mTextViewExpressNameTip.setOnClickListener(null);
                } else {
                    mSpinnerShipping.setVisibility(View.GONE);
                    mTextViewExpressNameTip.setVisibility(View.VISIBLE);
                    mTextViewExpressNameTip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(EditTemplateActivity.newIntent(getContext()), REQUEST_CODE_CREATE_TEMPLATE);
                        }
                    });
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), com.alrezo.tornado.R.layout.simple_spinner_item_theme_color, bill);
                adapter.setDropDownViewResource(com.alrezo.tornado.R.layout.simple_spinner_dropdown_item_theme_color);
                mSpinnerShipping.setAdapter(adapter);
                // Every selection goes through showExpressInfo, which also replaces the freight
                // id, the unit text and the content field, so a selection overwrites what the user
                // typed there.
                mSpinnerShipping.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ExpressTemplateModel expressTemplateModel = model.getContent().getContent().get(position);
                        showExpressInfo(expressTemplateModel);
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                mSpinnerShipping.setSelected(false);
                // Only a matched id moves the spinner; an id absent from the list leaves the
                // selection where the adapter puts it.
                if (hasOnDisplay && onDisplayKey >= 0) {
                    mSpinnerShipping.setSelection(onDisplayKey);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Closes the loading dialog and stops the refresh spin; the error is toasted in
                // any case.
                mLoadingDialog.closeDialog();
                if (mRefreshTemplateList != null) {
                    mRefreshTemplateList.cancel();
                    mRefreshTemplateList = null;
                    ToastUtil.showToastError(msg);
                }
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
            }
        });
    }

    /**
     * Requests storage and camera together, showing the rationale dialog when the request starts.
     * When granted, the preview opens with the current photos as both previewed and selected, so
     * removals made there come back through REQUEST_CODE_PHOTO_PREVIEW and replace the layout's
     * data.
     */
    private void previewPhotoWrapper(int currentPosition, ArrayList<String> photoList) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> {
                    /* 需要申请的权限 */
                    PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(SpecificationEditDialogFragment.this, 6);
                })
                .subscribe(permission -> {
                    // Denied with "ask again" still possible only toasts; denied for good also
                    // sends the user to the app's system settings.
                    if (permission.granted) {
                        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(getContext())
                                .previewPhotos(photoList) // 当前预览的图片路径集合
                                .selectedPhotos(photoList) // 当前已选中的图片路径集合
                                .maxChooseCount(mSelectPhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                                .currentPosition(currentPosition) // 当前预览图片的索引
                                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                                .build(), REQUEST_CODE_PHOTO_PREVIEW);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』
                        ToastUtil.showToast("请授予读取图片权限");
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtil.showToast("请授予读取图片权限");
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                });
    }

    /**
     * Same permission flow as previewPhotoWrapper, but opens the picker for new photos. The pick
     * limit is the free slots: with a maximum of 9 and 4 photos held, at most 5 can be chosen.
     * Camera shots go to an "njf" folder in the first app-specific pictures directory.
     */
    private void choicePhotoWrapper() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> {
                    /* 需要申请的权限 */
                    PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(SpecificationEditDialogFragment.this, 6);
                })
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 拍照后照片的存放目录
                        File takePhotoDir = new File(requireContext().getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");
                        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getContext())
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build(), REQUEST_CODE_CHOOSE_PHOTO);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』
                        ToastUtil.showToast("请授予读取图片权限");
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtil.showToast("请授予读取图片权限");
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Chosen photos are not shown directly: they are uploaded
        // first and added when the upload callback runs; preview results replace the list; a
        // created template triggers a list reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    mLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    LLog.d(TAG, BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                    mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                    checkCorrect();
                    break;
                case REQUEST_CODE_CREATE_TEMPLATE:
                    refreshTemplateList();
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run before the photo delegate and initView are set up, because both
        // dereference the bound view fields.
        setFullScreenAndBottom();
        View view = inflater.inflate(R.layout.fragment_dialog_specification_edit, container, false);
        initViews(view);
        mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mSelectPhotoLayout.removeItem(position);
                checkCorrect();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                previewPhotoWrapper(position, models);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        initView();
        // Handles the back key on the dialog's window. Only ACTION_UP is acted on, so one press
        // runs once, and returning true keeps the default dismissal from also happening.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // checkClose is true when any tracked field has content, and then the user
                    // must confirm before data is lost; an untouched form closes at once.
                    if (checkClose()) {
                        new MaterialDialog.Builder(getActivity())
                                .title("内容未保存")
                                .content("内容未保存，继续将丢失数据！")
                                .positiveText("不保存")
                                .negativeText("再想想")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (getDialog() != null) {
                                            SpecificationEditDialogFragment.super.onDismiss(dialog);
                                        }
                                    }
                                })
                                .show();
                    } else {
                        dismiss();
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });
        return view;
    }

    private void initView() {
        // Created first because every presenter callback and several click handlers call it.
        mLoadingDialog = new MyLoadingDialog(getActivity());
        // Letting the scroll view take focus before its children lets a tap on empty space pull
        // focus out of an edit text.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        // Hides the keyboard on any touch in the scroll area; returning false leaves the touch
        // unconsumed so scrolling still works.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //点击空白处隐藏软键盘，并获取焦点
                mScrollView.setFocusable(true);
                mScrollView.setFocusableInTouchMode(true);
                mScrollView.requestFocus();
                InputMethodManager im1 = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (im1 != null) {
                    im1.hideSoftInputFromWindow(mScrollView.getWindowToken(), 0);
                }
                return false;
            }
        });
        if (mSaleType == 2) {
            mEditTextStock.setHint("可预订数量");
            mEditTextStock.setFloatingLabelText("可预订数量");
            mEditTextStock.setHelperText("必填，减可预订数量方式：付款即减");
        } else {
            mEditTextStock.setHint("库存");
            mEditTextStock.setFloatingLabelText("库存");
            mEditTextStock.setHelperText("必填，减库存方式：付款即减库存");
        }
        // Valid when the trimmed title has 1 to 40 characters; an all-space title such as "   " is
        // empty after trimming and marks the flag false.
        mEditTextSpecificationTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                correct[0] = !(s.toString().isEmpty() || s.toString().trim().length() <= 0 || s.toString().trim().length() > 40);
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Price limits: a lone "." is flagged as an error; with a decimal point, text over 15
        // characters is cut to 15 and more than two decimals drops the last character, so "12.345"
        // becomes "12.34". Any text over 14 characters is cut to 13. Each setText calls this
        // watcher again with the shorter text, which then sets the flag.
        mEditTextPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    if (s.toString().trim().length() == 1) {
                        if (s.toString().trim().contains(".")) {
                            correct[1] = false;
                            mEditTextPrice.setError("价格格式错误");
                        } else {
                            correct[1] = true;
                        }
                    } else if (s.toString().trim().length() > 1) {
                        if (s.toString().trim().contains(".")) {
                            if (s.toString().trim().length() > 15) {
                                String newStr = s.toString().substring(0, 15);
                                mEditTextPrice.setText(newStr);
                                mEditTextPrice.setSelection(newStr.length());
                                return;
                            }
                            if (s.length() - (s.toString().trim().indexOf(".") + 1) > 2) {
                                String newStr = s.toString().trim().substring(0, s.length() - 1);
                                mEditTextPrice.setText(newStr);
                                mEditTextPrice.setSelection(newStr.length());
                            }
                        }
                        if (s.toString().trim().length() > 14) {
                            String newStr = s.toString().substring(0, 13);
                            mEditTextPrice.setText(newStr);
                            mEditTextPrice.setSelection(newStr.length());
                            return;
                        }
                        correct[1] = true;
                    }
                }
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only needs some unit text; the unit is usually written by showExpressInfo from the
        // template's pricing method.
        mEditTextUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                correct[2] = !(s.toString().isEmpty());
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Text over 9 characters is cut to 8, so the stock holds at most 9 digits (999,999,999),
        // below the int limit that Integer.parseInt needs on confirm; the flag records only
        // whether the field is non-empty.
        mEditTextStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    String newStr = s.toString().substring(0, 8);
                    mEditTextStock.setText(newStr);
                    mEditTextStock.setSelection(newStr.length());
                }
                correct[3] = !(s.toString().isEmpty());
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 9-character cap as stock, keeping the minimum order quantity within int range; it
        // sets no flag.
        mEditTextMoq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    String newStr = s.toString().substring(0, 8);
                    mEditTextMoq.setText(newStr);
                    mEditTextMoq.setSelection(newStr.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same 9-character cap as stock; after each change the content tip is rebuilt from the
        // current template's pricing method, showing 1 piece, the typed kg or the typed m³. Before
        // any template is shown the tip is left alone.
        mEditTextExpressContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 9) {
                    String newStr = s.toString().substring(0, 8);
                    mEditTextExpressContent.setText(newStr);
                    mEditTextExpressContent.setSelection(newStr.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mExpressTemplateModel != null) {
                    switch (mExpressTemplateModel.getPricingMethod()) {
                        case 0:
                            mTextViewContentTip.setText("当前规格含量：按每规格 1 件计费（计件模式不可修改）");
                            break;
                        case 1:
                            mTextViewContentTip.setText("当前规格含量：按每规格 " + s + " kg 计费");
                            break;
                        case 2:
                            mTextViewContentTip.setText("当前规格含量：按每规格 " + s + " m³ 计费");
                            break;
                    }
                }
            }
        });

        // Saving as a template needs a name, so checking the box shows the name field and clears
        // flag 4 until a name is typed. The scroll to the bottom is posted so it runs after the
        // newly shown field has been laid out.
        mCheckBoxSaveTemplate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEditTextTemplateName.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                correct[4] = !isChecked;
                mEditTextTemplateName.requestFocus();
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
                checkCorrect();
            }
        });
        // The save-as-template box starts unchecked, so the name is not needed yet.
        correct[4] = true;
        mEditTextTemplateName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mCheckBoxSaveTemplate.isChecked()) {
                    correct[4] = !(s.toString().isEmpty());
                } else {
                    correct[4] = true;
                }
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens template management without awaiting a result; edits there come back through
        // finishThis or the refresh icon.
        mButtonEditExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CommodityTemplateActivity.newIntent(getContext()));
            }
        });
        // Starts a 300 ms rotation on the icon and keeps it in mRefreshTemplateList so the list
        // callbacks can stop it when the reload ends.
        mImageViewRefreshTemplateList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mRefreshTemplateList = ViewAnimator
                        .animate(mImageViewRefreshTemplateList)
                        .rotation(0, 360)
                        .duration(300)
                        .repeatMode(ValueAnimator.RESTART)
                        .start();
                refreshTemplateList();
            }
        });
        // Loads the stored specification templates for this sale type; the result arrives in the
        // template-list presenter's callback, which closes the loading dialog.
        mButtonSelectTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingDialog.showDialog();
                mGetTemplateInfoListPresenter.getTemplateInfoList(mSaleType);
            }
        });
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
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    dismiss();
                                }
                            })
                            .show();
                } else {
                    dismiss();
                }
            }
        });
        // Saving runs checkValid first and, for sale type 2, checkPreSaleValid with toasts; any
        // failure stops before the loading dialog opens.
        mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValid()) {
                    if (mSaleType == 2) {
                        if (!checkPreSaleValid(true)) {
                            return;
                        }
                    }
                    mLoadingDialog.showDialog();
                    CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model = new CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean();
                    // When editing, the loaded bean itself is updated, so the server key id and
                    // any fields this form does not show carry over to the save.
                    if (mContentBean != null) {
                        model = mContentBean;
                    }
                    model.setSaleType(mSaleType);
                    model.setSpecificationDescribe(mEditTextSpecificationTitle.getText().toString().trim());
                    // Sale type 4 stores the original price as goodsPrice and the activity price
                    // as price; other types store the single price field as price.
                    if (mSaleType == 4) {
                        model.setGoodsPrice(Double.parseDouble(mEditTextPriceActivitySale.getText().toString().trim()));
                        model.setPrice(Double.parseDouble(mEditTextActivityPriceActivitySale.getText().toString().trim()));
                    } else {
                        model.setPrice(Double.parseDouble(mEditTextPrice.getText().toString().trim()));
                    }
                    // Joins the photo addresses with commas: a list of u1 and u2 prints as "[u1,
                    // u2]", and removing brackets and all whitespace leaves "u1,u2", the form
                    // splitSpecificationImg reads back. Whitespace inside an address is removed as
                    // well.
                    model.setSpecificationImg(Arrays.toString(mSelectPhotoLayout.getData().toArray()).replaceAll("[\\[\\]\\s]", ""));
                    model.setUnit(mEditTextUnit.getText().toString().trim());
                    model.setInventory(Integer.parseInt(mEditTextStock.getText().toString().trim()));
                    // An empty minimum order quantity is stored as 1.
                    if (TextUtils.isEmpty(mEditTextMoq.getText().toString().trim())) {
                        model.setMoq(1);
                    } else {
                        model.setMoq(Integer.parseInt(mEditTextMoq.getText().toString().trim()));
                    }

                    model.setRemark(mEditTextRemark.getText().toString().trim());
                    // Tag 2 marks the specification to be kept as a template under the typed name;
                    // 1 means it is not.
                    model.setSpecificationTag(mCheckBoxSaveTemplate.isChecked() ? 2 : 1);
                    model.setTemplateName(mEditTextTemplateName.getText().toString().trim());
                    model.setWholesaleState(mSwitchWholesale.isChecked() ? 1 : 0);
                    model.setFreightManagementKeyId(mSetFreightManagementKeyId);
                    // This parses the raw text without trimming. checkValid only demands content
                    // for kg or m³ units, and piece mode fills in "1". An empty field leaves the
                    // bean's content as it is.
                    if (!TextUtils.isEmpty(mEditTextExpressContent.getText().toString().trim())) {
                        model.setSpecificationContent(Double.parseDouble(mEditTextExpressContent.getText().toString()));
                    }
                    if (mSpinnerShipping.getSelectedItem() != null) {
                        model.setFreightManagementName(mSpinnerShipping.getSelectedItem().toString());
                    }
                    model.setMergerOrderStatus(mSwitchCompatFreightOverlay.isChecked() ? 1 : 0);
                    // Pre-sale dates are only written when set; 0 leaves the bean's existing
                    // value.
                    if (mPreSaleLastDate != 0) {
                        model.setPreSaleLastDate(DateUtils.getTime(new Date(mPreSaleLastDate)));
                    }
                    // Delivery mode 1 stores a fixed date and mode 2 a day count. In date mode
                    // with no date chosen, neither the mode nor the time is written.
                    if (!isPreSaleSendDaysModel) {
                        if (mPreSaleSendDate != 0) {
                            model.setDeliveryMode(1);
                            model.setPresaleDeliveryTime(DateUtils.getTime(new Date(mPreSaleSendDate)));
                        }
                    } else {
                        model.setDeliveryMode(2);
                        model.setDuration(mPreSaleSendDays);
                    }
                    model.setPrepaymentRatio(mPreSalePayPercent);
                    mSaveGoodsMultiSpecificationInfoPresenter.saveGoodsMultiSpecificationInfo(model);
                }
            }
        });
        // Same rules as the single price field, but a decimal value is cut only when it passes 16
        // characters (to 15); flag 5 then records a valid original price.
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
                            if (s.toString().trim().length() > 16) {
                                String newStr = s.toString().substring(0, 15);
                                mEditTextPriceActivitySale.setText(newStr);
                                mEditTextPriceActivitySale.setSelection(newStr.length());
                                return;
                            }
                            if (s.length() - (s.toString().trim().indexOf(".") + 1) > 2) {
                                String newStr = s.toString().trim().substring(0, s.length() - 1);
                                mEditTextPriceActivitySale.setText(newStr);
                                mEditTextPriceActivitySale.setSelection(newStr.length());
                            }
                        }
                        if (s.toString().trim().length() > 14) {
                            String newStr = s.toString().substring(0, 13);
                            mEditTextPriceActivitySale.setText(newStr);
                            mEditTextPriceActivitySale.setSelection(newStr.length());
                            return;
                        }
                        correct[5] = true;
                    }
                }
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rules as the original price watcher, feeding flag 6 for the activity price.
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
                            if (s.toString().trim().length() > 16) {
                                String newStr = s.toString().substring(0, 15);
                                mEditTextActivityPriceActivitySale.setText(newStr);
                                mEditTextActivityPriceActivitySale.setSelection(newStr.length());
                                return;
                            }
                            if (s.length() - (s.toString().trim().indexOf(".") + 1) > 2) {
                                String newStr = s.toString().trim().substring(0, s.length() - 1);
                                mEditTextActivityPriceActivitySale.setText(newStr);
                                mEditTextActivityPriceActivitySale.setSelection(newStr.length());
                            }
                        }
                        if (s.toString().trim().length() > 14) {
                            String newStr = s.toString().substring(0, 13);
                            mEditTextActivityPriceActivitySale.setText(newStr);
                            mEditTextActivityPriceActivitySale.setSelection(newStr.length());
                            return;
                        }
                        correct[6] = true;
                    }
                }
                checkCorrect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Types 1 and 2 allow wholesale; only type 2 shows the pre-sale section, so the pre-sale
        // fields stay hidden but untouched for other types.
        if (mSaleType == 1 || mSaleType == 2) {
            mLinearLayoutWholesale.setVisibility(View.VISIBLE);
        }
        if (mSaleType == 2) {
            mLinearLayoutPreSale.setVisibility(View.VISIBLE);
        }
        // Toggles between the fixed-date and day-count delivery layouts, and the flag follows
        // whichever becomes visible so checkPreSaleValid and the save use that mode.
        mSwitchPreSendDatePattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The deadline must be later than now and, when a delivery date exists, earlier than it; a
        // rejected pick toasts and keeps the old value. The picker starts 7 days back
        // (7*24*60*60*1000L ms), so those past days can be picked but are refused.
        mTextViewPreSaleLastDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date setDate = new Date(millseconds);
                                if (new Date().before(setDate)) {
                                    if (mPreSaleSendDate != 0) {
                                        if (new Date(mPreSaleSendDate).after(setDate)) {
                                            mTextViewPreSaleLastDate.setText(DateUtils.getYMD(setDate));
                                            mPreSaleLastDate = setDate.getTime();
                                        } else {
                                            ToastUtil.showToast("预售截止日期大于发货日期！");
                                        }
                                    } else {
                                        mTextViewPreSaleLastDate.setText(DateUtils.getYMD(setDate));
                                        mPreSaleLastDate = setDate.getTime();
                                    }
                                } else {
                                    ToastUtil.showToast("预售截止日期不能小于今天");
                                }
                                // Re-checks silently; the result is only acted on when confirm
                                // calls it with toasts.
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
                        .setMinMillseconds(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();
                mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        // The delivery date must be later than now and, when a deadline exists, later than the
        // deadline; together with the deadline rule this keeps deadline before delivery whichever
        // is picked first.
        mTextViewPreSaleSendDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                Date setDate = new Date(millseconds);
                                if (new Date().before(setDate)) {
                                    if (mPreSaleLastDate != 0) {
                                        if (new Date(mPreSaleLastDate).before(setDate)) {
                                            mTextViewPreSaleSendDate.setText(DateUtils.getYMD(setDate));
                                            mPreSaleSendDate = setDate.getTime();
                                        } else {
                                            ToastUtil.showToast("发货日期不能小于预售截止日期！");
                                        }
                                    } else {
                                        mTextViewPreSaleSendDate.setText(DateUtils.getYMD(setDate));
                                        mPreSaleSendDate = setDate.getTime();
                                    }

                                } else {

                                    ToastUtil.showToast("发货日期不能小于今天");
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
                        .setMinMillseconds(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.themecolor))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                        .build();

                mDialogYearMonthDay.show(getChildFragmentManager(), "TimePickerDialog");
            }
        });
        mTextViewFreightOverlayTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web page for the freight template guide.
                startActivity(WebViewActivity.newIntent(getContext(), 74, "运费模板使用指南"));
            }
        });
        // Stores the trimmed day count as text; clearing it sets "" so checkPreSaleValid treats
        // days as missing, and restores the hint.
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
                checkPreSaleValid(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clamps the deposit ratio to 1..100: typing "150" toasts and sets "100", which re-runs
        // this watcher and stores 100; "0" becomes "1" the same way. An empty field resets the
        // ratio to 0, meaning unset.
        mEditTextPreMoneyPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (Integer.parseInt(s.toString().trim()) > 100) {
                        ToastUtil.showToast("订金比例不能大于100%");
                        mEditTextPreMoneyPercent.setText("100");
                        mEditTextPreMoneyPercent.setSelection(mEditTextPreMoneyPercent.getText().length());
                    } else if (Integer.parseInt(s.toString().trim()) == 0) {
                        ToastUtil.showToast("订金比例不能小于1%");
                        mEditTextPreMoneyPercent.setText("1");
                        mEditTextPreMoneyPercent.setSelection(mEditTextPreMoneyPercent.getText().length());
                    } else {
                        mPreSalePayPercent = Integer.parseInt(s.toString().trim());
                    }
                } else {
                    mPreSalePayPercent = 0;
                    mEditTextPreMoneyPercent.setHint("1-100");
                }
                checkPreSaleValid(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Editing: each setText fires its watcher, so the flags and length caps apply to the
        // loaded values too. Numbers are shown through string concatenation, so a price is shown
        // as Java prints the double.
        if (mContentBean != null) {
            mTextViewSpecificationId.setText("ID" + mContentBean.getGoodsMultiSpecificationKeyID());
            mEditTextSpecificationTitle.setText(mContentBean.getSpecificationDescribe());
            mEditTextPrice.setText(mContentBean.getPrice() + "");
            mEditTextUnit.setText(Html.fromHtml(mContentBean.getUnit()));
            mEditTextStock.setText(mContentBean.getInventory() + "");
            mEditTextMoq.setText(mContentBean.getMoq() + "");
            mEditTextRemark.setText(mContentBean.getRemark());
            mEditTextTemplateName.setText(mContentBean.getTemplateName());
            mSwitchWholesale.setChecked(mContentBean.getWholesaleState() == 1);
            mLinearLayoutOldExpress.setVisibility(mContentBean.getFreightManagementKeyId() > 0 ? View.GONE : View.VISIBLE);
            mEditTextExpressContent.setText(mContentBean.getSpecificationContent() + "");
            switch (mContentBean.getPostageState()) {
                case 0:
                    mCheckBoxExemptionFromPostage.setChecked(true);
                    break;
                case 2:
                    mCheckBoxSelfExpress.setChecked(true);
                    break;
            }
            // A stored id above 0 is kept so the template list reload at the end selects it;
            // otherwise 0 lets the list callback ask the host for a default.
            if (mContentBean.getFreightManagementKeyId() > 0) {
                mSetFreightManagementKeyId = mContentBean.getFreightManagementKeyId();
            } else {
                mSetFreightManagementKeyId = 0;
            }
            mSwitchCompatFreightOverlay.setChecked(mContentBean.getMergerOrderStatus() == 1);
            if (mSaleType == 4) {
                mEditTextPriceActivitySale.setText(mContentBean.getGoodsPrice() + "");
                mEditTextActivityPriceActivitySale.setText(mContentBean.getPrice() + "");
            }
            // Pre-sale values are parsed with the shared pattern; an unparsable date is only
            // logged and leaves the field at 0, unset.
            if (mSaleType == 2) {
                if (!TextUtils.isEmpty(mContentBean.getPreSaleLastDate())) {
                    try {
                        mPreSaleLastDate = format.parse(mContentBean.getPreSaleLastDate()).getTime();
                        mTextViewPreSaleLastDate.setText(mContentBean.getPreSaleLastDate().split(" ")[0]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                switch (mContentBean.getDeliveryMode()) {
                    case 1:
                        isPreSaleSendDaysModel = false;
                        mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                        mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                        try {
                            mPreSaleSendDate = format.parse(mContentBean.getPresaleDeliveryTime()).getTime();
                            mTextViewPreSaleSendDate.setText(mContentBean.getPresaleDeliveryTime().split(" ")[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        isPreSaleSendDaysModel = true;
                        mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                        mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                        mPreSaleSendDays = mContentBean.getDuration();
                        mEditTextSendDays.setText(mContentBean.getDuration());
                        break;
                }
                // A ratio of 0 is left unset so the user must enter one before confirm passes.
                if (mContentBean.getPrepaymentRatio() != 0) {
                    mPreSalePayPercent = mContentBean.getPrepaymentRatio();
                    mEditTextPreMoneyPercent.setText(mContentBean.getPrepaymentRatio() + "");
                }
            }
            // The stored image string is split on commas, as written by the confirm handler, into
            // one entry per address. Empty parts are skipped.
            mSelectPhotoLayout.setData(splitSpecificationImg(mContentBean.getSpecificationImg()));
            checkCorrect();
        } else if (mCallbacks != null) {
            CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean preSaleModel = mCallbacks.onInitPreSaleModel();
            if (preSaleModel != null) {
                if (!TextUtils.isEmpty(preSaleModel.getPreSaleLastDate())) {
                    try {
                        mPreSaleLastDate = format.parse(preSaleModel.getPreSaleLastDate()).getTime();
                        mTextViewPreSaleLastDate.setText(preSaleModel.getPreSaleLastDate().split(" ")[0]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                switch (preSaleModel.getDeliveryMode()) {
                    case 1:
                        isPreSaleSendDaysModel = false;
                        mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                        mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                        try {
                            mPreSaleSendDate = format.parse(preSaleModel.getYuShouJiaoQiDate()).getTime();
                            mTextViewPreSaleSendDate.setText(preSaleModel.getYuShouJiaoQiDate().split(" ")[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        isPreSaleSendDaysModel = true;
                        mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                        mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                        mPreSaleSendDays = preSaleModel.getDuration();
                        mEditTextSendDays.setText(preSaleModel.getDuration());
                        break;
                }
                if (preSaleModel.getYuShouYuFuKuan_minTuanGou() != 0) {
                    mPreSalePayPercent = preSaleModel.getYuShouYuFuKuan_minTuanGou();
                    mEditTextPreMoneyPercent.setText(preSaleModel.getYuShouYuFuKuan_minTuanGou() + "");
                }
            }
        }
        // Sale type 4 hides the single price and shows the original/activity price pair.
        if (mSaleType == 4) {
            mEditTextPrice.setVisibility(View.GONE);
            mLinearLayoutActivitySale.setVisibility(View.VISIBLE);
        }
        // Loaded last so the freight id set above is in place when the list callback selects the
        // spinner item.
        refreshTemplateList();
        checkCorrect();
    }

    /**
     * Turns a freight template into the summary text and syncs the form with it. Pricing method 0
     * counts pieces, 1 weight in kg and 2 volume in m³. The heading before "[" and the
     * free-shipping word inside the brackets are bold: with a 3-character heading, "[" is at index
     * 3, so spans 0..3 and 4 to the "]" index are bold.
     */
    private void showExpressInfo(ExpressTemplateModel model) {
        mExpressTemplateModel = model;
        mTextViewExpressInfo.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        switch (model.getPricingMethod()) {
            case 0:
                builder
                        .append("按件数")
                        .append("[" + (model.getWhetherItIsFree() == 0 ? "不包邮" : "包邮") + "]")
                        .append(TextUtils.isEmpty(model.getDeliverTime()) ? ("从【" + model.getAddress() + "】发货") : (model.getDeliverTime() + "从【" + model.getAddress() + "】发货"));
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("[") + 1, builder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only billing entries with default mode 0 are printed; piece mode prints counts
                // with intValue so they show as whole numbers.
                if (model.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : model.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            builder
                                    .append("\n快递")
                                    .append("\n　　" + "首 " + billingMethodModel.getFirst().intValue() + " 件 " + billingMethodModel.getFirstPrice() + " 元，" + "每增加 " + billingMethodModel.getAddTo().intValue() + " 件，" + "加 " + billingMethodModel.getAddToPrice() + " 元；");
                            builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("快递"), builder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // only the first default billing method is shown
                            break;
                        }
                    }
                }

                // With area codes set, the merchant delivery line shows the area names cut to 10
                // characters plus "..."; otherwise it shows the mileage fee. The goods fee line
                // follows in both cases and the 4-character heading is bold.
                if (model.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(model.getMerchantDeliveryModel().getAreaCodes())) {
                        builder
                                .append("\n商家配送\n　　指定地区：" + (model.getMerchantDeliveryModel().getAreaNames().length() > 10 ? model.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : model.getMerchantDeliveryModel().getAreaNames()));
                    } else {
                        builder
                                .append("\n商家配送\n　　里程费：首 " + model.getMerchantDeliveryModel().getBasisMileage() + " km " + model.getMerchantDeliveryModel().getMileageFreight() + " 元，" + "每增加 " + model.getMerchantDeliveryModel().getAddMileage() + " km，" + "加 " + model.getMerchantDeliveryModel().getAddMileageFreight() + " 元；");
                    }
                    builder
                            .append("\n　　商品费：首 " + model.getMerchantDeliveryModel().getGoodsBasis().intValue() + " 件 " + model.getMerchantDeliveryModel().getGoodsBasisFreight() + " 元，" + "每增加 " + model.getMerchantDeliveryModel().getAddGoods().intValue() + " 件，" + "加 " + model.getMerchantDeliveryModel().getAddGoodsFreight() + " 元；");
                    builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("商家配送"), builder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 1:
                builder
                        .append("按重量")
                        .append("[" + (model.getWhetherItIsFree() == 0 ? "不包邮" : "包邮") + "]")
                        .append(TextUtils.isEmpty(model.getDeliverTime()) ? ("从【" + model.getAddress() + "】发货") : (model.getDeliverTime() + "从【" + model.getAddress() + "】发货"));
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("[") + 1, builder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (model.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : model.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            builder
                                    .append("\n快递")
                                    .append("\n　　" + "首 " + billingMethodModel.getFirst() + " kg " + billingMethodModel.getFirstPrice() + " 元，" + "每增加 " + billingMethodModel.getAddTo() + " kg，" + "加 " + billingMethodModel.getAddToPrice() + " 元；");
                            builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("快递"), builder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // only the first default billing method is shown
                            break;
                        }
                    }
                }
                if (model.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(model.getMerchantDeliveryModel().getAreaCodes())) {
                        builder
                                .append("\n商家配送\n　　指定地区：" + (model.getMerchantDeliveryModel().getAreaNames().length() > 10 ? model.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : model.getMerchantDeliveryModel().getAreaNames()));
                    } else {
                        builder
                                .append("\n商家配送\n　　里程费：首 " + model.getMerchantDeliveryModel().getBasisMileage() + " km " + model.getMerchantDeliveryModel().getMileageFreight() + " 元，" + "每增加 " + model.getMerchantDeliveryModel().getAddMileage() + " km，" + "加 " + model.getMerchantDeliveryModel().getAddMileageFreight() + " 元；");
                    }
                    builder
                            .append("\n　　商品费：首 " + model.getMerchantDeliveryModel().getGoodsBasis() + " kg " + model.getMerchantDeliveryModel().getGoodsBasisFreight() + " 元，" + "每增加 " + model.getMerchantDeliveryModel().getAddGoods() + " kg，" + "加 " + model.getMerchantDeliveryModel().getAddGoodsFreight() + " 元；");
                    builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("商家配送"), builder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 2:
                builder
                        .append("按体积")
                        .append("[" + (model.getWhetherItIsFree() == 0 ? "不包邮" : "包邮") + "]")
                        .append(TextUtils.isEmpty(model.getDeliverTime()) ? ("从【" + model.getAddress() + "】发货") : (model.getDeliverTime() + "从【" + model.getAddress() + "】发货"));
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.toString().indexOf("["), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("[") + 1, builder.toString().indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (model.getBillingMethodModels() != null) {
                    for (BillingMethodModel billingMethodModel : model.getBillingMethodModels()) {
                        if (billingMethodModel.getDefaultMode() == 0) {
                            builder
                                    .append("\n快递")
                                    .append("\n　　 " + "首 " + billingMethodModel.getFirst() + " m³ " + billingMethodModel.getFirstPrice() + " 元，" + "每增加 " + billingMethodModel.getAddTo() + " m³，" + "加 " + billingMethodModel.getAddToPrice() + " 元；");
                            builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("快递"), builder.toString().indexOf("快递") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // only the first default billing method is shown
                            break;
                        }
                    }
                }
                if (model.getMerchantDeliveryModel() != null) {
                    if (!TextUtils.isEmpty(model.getMerchantDeliveryModel().getAreaCodes())) {
                        builder
                                .append("\n商家配送\n　　指定地区：" + (model.getMerchantDeliveryModel().getAreaNames().length() > 10 ? model.getMerchantDeliveryModel().getAreaNames().substring(0, 10) + "..." : model.getMerchantDeliveryModel().getAreaNames()));
                    } else {
                        builder
                                .append("\n商家配送\n　　里程费：首 " + model.getMerchantDeliveryModel().getBasisMileage() + " km " + model.getMerchantDeliveryModel().getMileageFreight() + " 元，" + "每增加 " + model.getMerchantDeliveryModel().getAddMileage() + " km，" + "加 " + model.getMerchantDeliveryModel().getAddMileageFreight() + " 元；");
                    }
                    builder
                            .append("\n　　商品费：首 " + model.getMerchantDeliveryModel().getGoodsBasis() + " m³ " + model.getMerchantDeliveryModel().getGoodsBasisFreight() + " 元，" + "每增加 " + model.getMerchantDeliveryModel().getAddGoods() + " m³，" + "加 " + model.getMerchantDeliveryModel().getAddGoodsFreight() + " 元；");
                    builder.setSpan(new StyleSpan(Typeface.BOLD), builder.toString().indexOf("商家配送"), builder.toString().indexOf("商家配送") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
        }
        mTextViewExpressInfo.setText(builder);
        // The spinner choice becomes the freight id saved on confirm.
        mSetFreightManagementKeyId = model.getFreightManagementKeyId();
        mScrollView.requestFocus();
        // Keeps the unit and content in step with the template: piece mode forces the unit and a
        // fixed, disabled content of "1", while kg and m³ modes enable the content field, which
        // checkValid then requires to be above 0.
        switch (model.getPricingMethod()) {
            case 0:
                mTextViewUnitTip.setText("件");
                mEditTextUnit.setText("件");
                mEditTextExpressContent.setText("1");
                mEditTextExpressContent.setEnabled(false);
                mEditTextExpressContent.setHint("规格含量");
                mEditTextExpressContent.setFloatingLabelText("规格含量");
                mTextViewContentTip.setHint("当前规格含量：未设置");
                mTextViewContentTip.setText("当前规格含量：按每规格 1 件计费（计件模式不可修改）");
                break;
            case 1:
                mTextViewUnitTip.setText("kg");
                mEditTextUnit.setText("kg");
                mEditTextExpressContent.setEnabled(true);
                mEditTextExpressContent.setHint("规格含量");
                mEditTextExpressContent.setFloatingLabelText("规格含量");
                mTextViewContentTip.setHint("当前规格含量：未设置");
                if (!TextUtils.isEmpty(mEditTextExpressContent.getText())) {
                    mTextViewContentTip.setText("当前规格含量：按每规格 " + mEditTextExpressContent.getText().toString() + " kg 计费");
                }
                break;
            case 2:
                mTextViewUnitTip.setText("m³");
                mEditTextUnit.setText("m³");
                mEditTextExpressContent.setEnabled(true);
                mEditTextExpressContent.setHint("规格含量");
                mEditTextExpressContent.setFloatingLabelText("规格含量");
                mTextViewContentTip.setHint("当前规格含量：未设置");
                if (!TextUtils.isEmpty(mEditTextExpressContent.getText())) {
                    mTextViewContentTip.setText("当前规格含量：按每规格 " + mEditTextExpressContent.getText().toString() + " m³ 计费");
                }
                break;
        }
    }

    /**
     * Asynchronous; the freight list callback rebuilds the spinner when the response arrives.
     */
    private void refreshTemplateList() {
        mGetFreightManagementListPresenter.getFreightManagementList();
    }

    /**
     * Inverse of the join in the confirm handler: null or empty gives an empty list, and "a, ,b"
     * gives a and b, since parts are trimmed and blank ones skipped.
     */
    private ArrayList<String> splitSpecificationImg(String img) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {
            for (String item : img.split(",")) {
                if (!TextUtils.isEmpty(item.trim())) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    /**
     * Checks, in order, deadline, then delivery date or day count by mode, then deposit ratio; the
     * first missing one returns false, with a toast only when hasToast is true, as it is from
     * confirm.
     */
    private boolean checkPreSaleValid(boolean hasToast) {
        if (mPreSaleLastDate == 0) {
            if (hasToast) {
                ToastUtil.showToast("请添加预售截止日期");
            }
            return false;
        }
        if (!isPreSaleSendDaysModel) {
            if (mPreSaleSendDate == 0) {
                if (hasToast) {
                    ToastUtil.showToast("请添加预售发货日期");
                }
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mPreSaleSendDays)) {
                if (hasToast) {
                    ToastUtil.showToast("请添加预售发货时长");
                }
                return false;
            }
        }
        if (mPreSalePayPercent == 0) {
            if (hasToast) {
                ToastUtil.showToast("请添加订金比例");
            }
            return false;
        }
        return true;
    }

    /**
     * Checks fields in form order and toasts only the first failure. Sale type 4 needs a non-zero
     * original price, where a parse error returns false without a toast, and an activity price not
     * above it: original 10 with activity 12 is refused. Other types need a price that is not a
     * lone ".".
     */
    private boolean checkValid() {
        if (TextUtils.isEmpty(mEditTextSpecificationTitle.getText().toString().trim())
                || mEditTextSpecificationTitle.getText().toString().length() > 40) {
            ToastUtil.showToast("规格名称字数超限(应小于40字)");
            return false;
        } else {
            if (mSaleType == 4) {
                if (TextUtils.isEmpty(mEditTextPriceActivitySale.getText().toString().trim())) {
                    ToastUtil.showToast("请填写原价");
                    return false;
                } else {
                    try {
                        if (Double.parseDouble(mEditTextPriceActivitySale.getText().toString().trim()) == 0) {
                            ToastUtil.showToast("原价不能为 0");
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    if (mEditTextPriceActivitySale.getText().toString().trim().length() == 1) {
                        if (mEditTextPriceActivitySale.getText().toString().trim().equals(".")) {
                            ToastUtil.showToast("原价格式错误");
                            return false;
                        }
                    }
                }
                if (TextUtils.isEmpty(mEditTextActivityPriceActivitySale.getText().toString().trim())) {
                    ToastUtil.showToast("请填写活动价");
                    return false;
                } else if (mEditTextActivityPriceActivitySale.getText().toString().trim().length() == 1) {
                    if (mEditTextActivityPriceActivitySale.getText().toString().trim().equals(".")) {
                        ToastUtil.showToast("活动价格式错误");
                        return false;
                    }
                }
                if (Double.parseDouble(mEditTextPriceActivitySale.getText().toString().trim()) < Double.parseDouble(mEditTextActivityPriceActivitySale.getText().toString().trim())) {
                    ToastUtil.showToast("原价不能小于活动价");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(mEditTextPrice.getText().toString().trim())) {
                    ToastUtil.showToast("请填写价格");
                    return false;
                } else if (mEditTextPrice.getText().toString().trim().length() == 1) {
                    if (mEditTextPrice.getText().toString().trim().equals(".")) {
                        ToastUtil.showToast("价格格式错误");
                        return false;
                    }
                }
            }
            // No template chosen means nothing to compute freight from, so saving is refused.
            if (mSetFreightManagementKeyId == 0) {
                ToastUtil.showToast("请选择运费模板");
                return false;
            }
            if (TextUtils.isEmpty(mEditTextUnit.getText().toString().trim())) {
                ToastUtil.showToast("请填写单位");
                return false;
            }
            if (TextUtils.isEmpty(mEditTextStock.getText().toString().trim())) {
                if (mSaleType == 2) {
                    ToastUtil.showToast("请填写可预订数量");
                } else {
                    ToastUtil.showToast("请填写库存");
                }
                return false;
            }
            if (TextUtils.isEmpty(mEditTextMoq.getText().toString().trim())) {
                ToastUtil.showToast("请填写起订量");
                return false;
            }
            // Stock must cover the minimum order quantity: stock 5 with minimum 10 is refused,
            // with the wording switched for the pre-sale type.
            if (!TextUtils.isEmpty(mEditTextMoq.getText().toString().trim())) {
                if (!TextUtils.isEmpty(mEditTextStock.getText().toString().trim())) {
                    if (Integer.parseInt(mEditTextStock.getText().toString().trim()) < Integer.parseInt(mEditTextMoq.getText().toString().trim())) {
                        if (mSaleType == 2) {
                            ToastUtil.showToast("起订量不能大于可预订数量");
                        } else {
                            ToastUtil.showToast("起订量不能大于库存");
                        }
                        return false;
                    }
                }
            }
            // Weight and volume units need a content above 0, since that content is what freight
            // is charged by.
            if (!TextUtils.isEmpty(mEditTextUnit.getText())) {
                if (mEditTextUnit.getText().toString().contains("kg") || mEditTextUnit.getText().toString().contains("m³")) {
                    if (TextUtils.isEmpty(mEditTextExpressContent.getText())) {
                        ToastUtil.showToast("请填写" + mEditTextExpressContent.getHint());
                        return false;
                    } else if (Double.parseDouble(mEditTextExpressContent.getText().toString()) <= 0) {
                        ToastUtil.showToast(mEditTextExpressContent.getHint() + "不能小于 0");
                        return false;
                    }
                }
            }
            if (!TextUtils.isEmpty(mEditTextRemark.getText().toString().trim())) {
                if (mEditTextRemark.getText().toString().trim().length() > 200) {
                    ToastUtil.showToast("备注字数超限");
                    return false;
                }
            }
            // At least one photo is required.
            if (mSelectPhotoLayout.getData() == null || mSelectPhotoLayout.getData().size() == 0) {
                ToastUtil.showToast("请选择规格图片");
                return false;
            }
            // With save-as-template checked, the trimmed name must have 1 to 24 characters.
            if (mCheckBoxSaveTemplate.isChecked()) {
                if (TextUtils.isEmpty(mEditTextTemplateName.getText().toString().trim())
                        || mEditTextTemplateName.getText().toString().trim().length() > 24) {
                    ToastUtil.showToast("规格模板名字数超限(应小于24字)");
                    return false;
                }
            }
            return true;
        }
    }

    private void showTemplateInfoListDialog() {
        TemplateInfoListDialogFragment fragment = TemplateInfoListDialogFragment.newInstance(mSaleType);
        fragment.setCancelable(true);
        fragment.setCallbacks(new TemplateInfoListDialogFragment.Callbacks() {
            @Override
            public void onSetTemplateData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model) {
                setTemplateData(model);
                mLoadingDialog.closeDialog();
            }
        });
        mLoadingDialog.closeDialog();
        fragment.show(getChildFragmentManager(), "TemplateInfoListDialog");
    }

    private void checkCorrect() {
        for (int i = 0; i < correct.length; i++) {
            if (mSaleType == 4 && i == 1) {
                continue;
            } else if (mSaleType != 4 && i == 5) {
                break;
            }
            if (!correct[i]) {
                return;
            }
        }
    }

    /**
     * Reports whether the form holds any input worth confirming before leaving. Index 4 is skipped
     * because it is true by default, and flags 5 and 6 count only for sale type 4: for type 1 with
     * only the stock typed, flag 3 makes this return true.
     */
    private boolean checkClose() {
        boolean hasCorrect = false;
        int fastJudge = mSaleType == 4 ? correct.length : correct.length - 2;
        for (int i = 0; i < fastJudge; i++) {
            if (i == 4) {
                continue;
            }
            if (correct[i]) {
                hasCorrect = true;
                break;
            }
        }
        return hasCorrect;
    }

    /**
     * Fills the form from a chosen template through the same setters as an edit, so the watchers
     * run again. A minimum order of 0 shows as empty, and the freight id is applied before the
     * list reload so the spinner reselects it. mContentBean is not replaced, so confirm still
     * updates the specification being edited.
     */
    private void setTemplateData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean model) {
        if (model != null) {
            mEditTextSpecificationTitle.setText(model.getSpecificationDescribe());
            mEditTextPrice.setText(model.getPrice() + "");
            mEditTextUnit.setText(Html.fromHtml(model.getUnit()));
            mEditTextStock.setText(model.getInventory() + "");
            mEditTextMoq.setText(model.getMoq() == 0 ? "" : model.getMoq() + "");
            mEditTextRemark.setText(model.getRemark());
            if (mSaleType == 4) {
                mEditTextPriceActivitySale.setText(model.getGoodsPrice() + "");
                mEditTextActivityPriceActivitySale.setText(model.getPrice() + "");
            }
            mSwitchWholesale.setChecked(model.getWholesaleState() != 0);
            switch (model.getPostageState()) {
                case 0:
                    mCheckBoxExemptionFromPostage.setChecked(true);
                    break;
                case 2:
                    mCheckBoxSelfExpress.setChecked(true);
                    break;
            }
            if (model.getFreightManagementKeyId() > 0) {
                mSetFreightManagementKeyId = model.getFreightManagementKeyId();
            } else {
                mSetFreightManagementKeyId = 0;
            }
            refreshTemplateList();
            if (mSaleType == 4) {
                mEditTextPriceActivitySale.setText(model.getGoodsPrice() + "");
                mEditTextActivityPriceActivitySale.setText(model.getPrice() + "");
            }
            if (mSaleType == 2) {
                if (!TextUtils.isEmpty(model.getPreSaleLastDate())) {
                    try {
                        mPreSaleLastDate = format.parse(model.getPreSaleLastDate()).getTime();
                        mTextViewPreSaleLastDate.setText(model.getPreSaleLastDate().split(" ")[0]);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                switch (model.getDeliveryMode()) {
                    case 1:
                        isPreSaleSendDaysModel = false;
                        mLinearLayoutDeliveryDate.setVisibility(View.VISIBLE);
                        mLinearLayoutDeliveryDays.setVisibility(View.GONE);
                        try {
                            mPreSaleSendDate = format.parse(model.getPresaleDeliveryTime()).getTime();
                            mTextViewPreSaleSendDate.setText(model.getPresaleDeliveryTime().split(" ")[0]);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        isPreSaleSendDaysModel = true;
                        mLinearLayoutDeliveryDate.setVisibility(View.GONE);
                        mLinearLayoutDeliveryDays.setVisibility(View.VISIBLE);
                        mPreSaleSendDays = model.getDuration();
                        mEditTextSendDays.setText(model.getDuration());
                        break;
                }
                if (model.getPrepaymentRatio() != 0) {
                    mPreSalePayPercent = model.getPrepaymentRatio();
                    mEditTextPreMoneyPercent.setText(model.getPrepaymentRatio() + "");
                }
            }
            // Same load as when an existing specification is restored: the image string is split
            // on commas into one photo entry per address.
            mSelectPhotoLayout.setData(splitSpecificationImg(model.getSpecificationImg()));
            checkCorrect();
        }
    }

    /**
     * Template editing posts this event with the saved template's id as text; only a match with
     * the current freight id reloads the list, so the summary shows the edited terms. Extend "7"
     * with id 7 triggers a reload.
     */
    @Subscribe
    public void finishThis(FirstEvent event) {
        if (event.getMsg().equals(EditTemplateFragment.ON_SAVE_TEMPLATE) && !TextUtils.isEmpty(event.getExtend())) {
            if (event.getExtend().equals(mSetFreightManagementKeyId + "")) {
                refreshTemplateList();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering and detaching the presenters stops late responses and events from reaching
        // views that no longer exist.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mSaveGoodsMultiSpecificationInfoPresenter.detachPresenter();
        mGetTemplateInfoListPresenter.detachPresenter();
        upLoadFilePresenter.detachPresenter();
        mGetFreightManagementListPresenter.detachPresenter();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Stops the refresh spin so it does not keep running once the dialog has gone.
        if (mRefreshTemplateList != null) {
            mRefreshTemplateList.cancel();
            mRefreshTemplateList = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * Binds every view field from the inflated layout; all later setup assumes these are in place.
     */
    private void initViews(View view) {
        mTitle = view.findViewById(R.id.title);
        mTextViewSpecificationId = view.findViewById(R.id.text_view_specification_id);
        mEditTextSpecificationTitle = view.findViewById(R.id.edit_text_specification_title);
        mEditTextPrice = view.findViewById(R.id.edit_text_price);
        mEditTextActivityPriceActivitySale = view.findViewById(R.id.edit_text_activity_price_activity_sale);
        mEditTextPriceActivitySale = view.findViewById(R.id.edit_text_price_activity_sale);
        mLinearLayoutActivitySale = view.findViewById(R.id.linear_layout_activity_sale);
        mEditTextStock = view.findViewById(R.id.edit_text_stock);
        mTextViewUnitTipStock = view.findViewById(R.id.text_view_unit_tip_stock);
        mEditTextMoq = view.findViewById(R.id.edit_text_moq);
        mTextViewUnitTipMoq = view.findViewById(R.id.text_view_unit_tip_moq);
        mCheckBoxExemptionFromPostage = view.findViewById(R.id.check_box_exemption_from_postage);
        mCheckBoxSelfExpress = view.findViewById(R.id.check_box_self_express);
        mRadioGroupExpress = view.findViewById(R.id.radio_group_express);
        mLinearLayoutOldExpress = view.findViewById(R.id.linear_layout_old_express);
        mButtonEditExpress = view.findViewById(R.id.button_edit_express);
        mTextViewExpressNameTip = view.findViewById(R.id.text_view_express_name_tip);
        mSpinnerShipping = view.findViewById(R.id.spinner_shipping);
        mImageViewRefreshTemplateList = view.findViewById(R.id.image_view_refresh_template_list);
        mTextViewExpressInfo = view.findViewById(R.id.text_view_express_info);
        mEditTextExpressContent = view.findViewById(R.id.edit_text_express_content);
        mTextViewUnitTip = view.findViewById(R.id.text_view_unit_tip);
        mTextViewContentTip = view.findViewById(R.id.text_view_content_tip);
        mLinearLayoutSpecificationContent = view.findViewById(R.id.linear_layout_specification_content);
        mEditTextUnit = view.findViewById(R.id.edit_text_unit);
        mSwitchCompatFreightOverlay = view.findViewById(R.id.switch_compat_freight_overlay);
        mTextViewFreightOverlayTip = view.findViewById(R.id.text_view_freight_overlay_tip);
        mEditTextRemark = view.findViewById(R.id.edit_text_remark);
        mSelectPhotoLayout = view.findViewById(R.id.select_photo_layout);
        mTextViewPreSaleLastDate = view.findViewById(R.id.text_view_pre_sale_last_date);
        mTextViewPreSaleSendDate = view.findViewById(R.id.text_view_pre_sale_send_date);
        mLinearLayoutDeliveryDate = view.findViewById(R.id.linear_layout_delivery_date);
        mEditTextSendDays = view.findViewById(R.id.edit_text_send_days);
        mLinearLayoutDeliveryDays = view.findViewById(R.id.linear_layout_delivery_days);
        mSwitchPreSendDatePattern = view.findViewById(R.id.switch_pre_send_date_pattern);
        mEditTextPreMoneyPercent = view.findViewById(R.id.edit_text_pre_money_percent);
        mLinearLayoutPreSale = view.findViewById(R.id.linear_layout_pre_sale);
        mSwitchWholesale = view.findViewById(R.id.switch_wholesale);
        mLinearLayoutWholesale = view.findViewById(R.id.linear_layout_wholesale);
        mCheckBoxSaveTemplate = view.findViewById(R.id.check_box_save_template);
        mEditTextTemplateName = view.findViewById(R.id.edit_text_template_name);
        mScrollView = view.findViewById(R.id.scroll_view);
        mRelativeLayoutContent = view.findViewById(R.id.relative_layout_content);
        mButtonSelectTemplate = view.findViewById(R.id.button_select_template);
        mButtonCancel = view.findViewById(R.id.button_cancel);
        mButtonConfirm = view.findViewById(R.id.button_confirm);
        mBottomLayout = view.findViewById(R.id.bottom_layout);
        mCoordinatorLayout = view.findViewById(R.id.coordinator_layout);
    }

    /**
     * Contract with the host: onSaveSuccess receives the server's saved bean,
     * onGetDefaultExpressId supplies a freight id when none is chosen, and onInitPreSaleModel
     * supplies pre-sale defaults for a new specification.
     */
    public interface Callbacks extends BaseDialogFragment.Callbacks {
        void onSaveSuccess(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean spData);

        int onGetDefaultExpressId();

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean onInitPreSaleModel();
    }
}
