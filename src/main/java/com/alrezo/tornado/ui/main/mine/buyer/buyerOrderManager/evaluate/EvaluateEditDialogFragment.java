/*
 * Shows a bottom-anchored dialog in which a buyer writes a first review, a follow-up review or a
 * reply for one order item. The draft (text, three star ratings, anonymity flag and image list) is
 * stored on the order model read from the fragment arguments, and the views are restored from it
 * when they are built. Picked photos are uploaded through the upload presenter, and only the list
 * it returns is added to the photo grid. Submitting sends the draft through the post presenter; on
 * success the fragment broadcasts EventBus events, notifies the optional callback, clears the
 * draft and dismisses itself. Reviews already on the model switch the screen into follow-up or
 * read-only modes.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.PostEvaluateView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.presenter.PostEvaluatePresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Create it through newInstance so the arguments exist, and call setCallbacks before showing it if
 * the caller needs to know about a successful post.
 */
public class EvaluateEditDialogFragment extends BaseDialogFragment {

    /**
     * Log tag for the presenter callbacks and the preview result.
     */
    private static final String TAG = "EvaluateEditDialogFragment";

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_REVIEW_TYPE = "args_review_type";

    /**
     * View references bound by initViews from the inflated layout; they stay null until
     * onCreateView runs.
     */
    ImageView mImageViewClose;
    LinearLayout mLinearLayoutTitle;
    TextView mTextViewTitle;
    ImageView mImageViewGoodsImage;
    TextView mTextViewSpecificationName;
    TextView mTextViewGoodsName;
    TextView mTextViewReviewTime;
    ImageView mImageViewQuotation;
    TextView mTextViewUserReview;
    LinearLayout mLinearLayoutReview;
    TextView mTextViewAddTip;
    TextView mTextViewAddTime;
    ImageView mImageViewQuotationAdd;
    TextView mTextViewUserReviewAdd;
    LinearLayout mLinearLayoutReviewAdd;
    EditText mEditTextContent;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    ScaleRatingBar mRatingBarViewDescribe;
    ScaleRatingBar mRatingBarViewExpress;
    ScaleRatingBar mRatingBarViewService;
    ImageView mImageViewScore;
    TextView mTextViewScoreDesc;
    LinearLayout mLinearLayoutRating;
    ImageView mImageViewAnonymous;
    LinearLayout mLinearLayoutAnonymous;
    Button mBtnLogin;
    FrameLayout mFrameLayoutBottom;
    CoordinatorLayout mCoordinatorLayout;
    RelativeLayout mRelativeLayoutOutside;

    /**
     * Both presenters are built in onCreate, before any view exists; their callbacks update views
     * and the loading dialog.
     */
    private PostEvaluatePresenter mPostEvaluatePresenter;
    private UpLoadFilePresenter mUpLoadFilePresenter;
    /**
     * Carries both the server data for the item and the buyer's local draft; it stays null when
     * the fragment was created without arguments.
     */
    private OrderListContentDataModel mOrderModel;
    /**
     * Created in initView, so the presenter callbacks that close it depend on the view having been
     * built first.
     */
    private MyLoadingDialog myLoadingDialog;

    //评论类型, 1:发表评论, 2:发表追评, 3:回复评论
    private int mReviewType;

    /**
     * The model is stored as a Serializable and the review type as an int (1 review, 2 follow-up,
     * 3 reply).
     */
    public static EvaluateEditDialogFragment newInstance(OrderListContentDataModel model, int reviewType) {

        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_MODEL, model);
        arguments.putInt(ARGS_REVIEW_TYPE, reviewType);
        EvaluateEditDialogFragment fragment = new EvaluateEditDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mOrderModel stays null and mReviewType keeps its field default of 0,
        // so no title branch in initView matches and initView then dismisses on the null model.
        if (getArguments() != null) {
            mOrderModel = (OrderListContentDataModel) getArguments().getSerializable(ARGS_MODEL);
            // A missing type key falls back to 1, a first review.
            mReviewType = getArguments().getInt(ARGS_REVIEW_TYPE, 1);
        }

        // Handles the result of a submit; the loading dialog shown for it is closed in both
        // branches.
        mPostEvaluatePresenter = new PostEvaluatePresenter(new PostEvaluateView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("提交评论成功");
                // Four action strings are posted so that subscribers elsewhere can react to the
                // new review and reload their order lists.
                EventBus.getDefault().post(new FirstEvent("FIRSTPOSTEVALUATESUCCESS_ACTION"));
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_FINISH"));
                EventBus.getDefault().post(new FirstEvent("POSTEVALUATESUCCESS_ACTION"));
                if (mCallbacks != null) {
                    mCallbacks.onPostEvaluateSuccess();
                }

                // The draft is cleared only after a successful post, so a later dialog built from
                // this same model starts empty; on failure the draft is kept and the user can
                // retry.
                mOrderModel.setLocalRatingDescribe(0);
                mOrderModel.setLocalRatingExpress(0);
                mOrderModel.setLocalRatingService(0);
                mOrderModel.setLocalComment("");
                mOrderModel.setLocalShowImage(new ArrayList<>());

                dismiss();
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG,message);
                ToastUtil.showToastError(message);
            }
        });

        // Handles uploads of picked photos; the grid changes only in upLoadFileSuccess.
        mUpLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {
            @Override
            public void onSuccess(BaseAbsModel baseModel) {
                myLoadingDialog.closeDialog();
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                LLog.e(TAG,message);
            }

            @Override
            public void upLoadFileSuccess(List<String> imgUrl, BaseModel model) {
                // The returned list is appended to the grid, and the grid's full list is then
                // written back to the model so the submit reads the same images the user sees. The
                // cast requires that the presenter hands back an ArrayList.
                mSelectPhotoLayout.addMoreData((ArrayList<String>) imgUrl);
                if (mOrderModel != null) {
                    mOrderModel.setLocalShowImage(mSelectPhotoLayout.getData());
                }
                myLoadingDialog.closeDialog();
            }

            @Override
            public void upLoadFileFail(String message) {
                myLoadingDialog.closeDialog();
                LLog.e(TAG,message);
                ToastUtil.showToastError(message);
            }

            @Override
            public void onProgressUpdate(int percentage) {
                // Upload progress is only logged; the loading dialog shows no percentage.
                LLog.d(TAG,"progress: " + percentage + "%");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Called before inflation so the dialog window is configured before its content exists.
        setFullScreenAndBottom();

        View view = inflater.inflate(R.layout.evaluate_edit_dialog_layout,container,false);
        // initViews must run first because initView reads every bound field.
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity());
        //评论类型, 1:发表评论, 2:发表追评, 3:回复评论
        switch (mReviewType) {
            // Sets the title, button label and hint for the requested type; the review loop
            // further down may override these when reviews already exist.
            case 1:
                mTextViewTitle.setText("发表评价");
                mBtnLogin.setText("发表评价");
                mEditTextContent.setHint("亲，点击写下你的评价吧");
                break;
            case 2:
                mTextViewTitle.setText("发表追评");
                mBtnLogin.setText("发表追评");
                mEditTextContent.setHint("亲，体验过后有什么感言？");
                break;
            case 3:
                mTextViewTitle.setText("回复评价");
                mBtnLogin.setText("回复评价");
                mEditTextContent.setHint("亲，点击可以回复评价");
                break;
        }

        // The close button is wired before the null check so it works even in the short path that
        // dismisses at once.
        mImageViewClose.setOnClickListener(v -> dismiss());

        // Returning here keeps every listener below from being attached to a null model.
        if (mOrderModel == null) {
            ToastUtil.showToast("初始化评论失败");
            dismiss();
            return;
        }

        Glide.with(this).load(mOrderModel.getSpecificationImg()).into(mImageViewGoodsImage);
        mTextViewGoodsName.setText(mOrderModel.getGoodsName());
        mTextViewSpecificationName.setText(mOrderModel.getSpecificationDescribe());

        // Views are filled from the draft kept on the model before any listener is attached.
        mEditTextContent.setText(mOrderModel.getLocalComment());
        mRatingBarViewDescribe.setRating(mOrderModel.getLocalRatingDescribe());
        mRatingBarViewExpress.setRating(mOrderModel.getLocalRatingExpress());
        mRatingBarViewService.setRating(mOrderModel.getLocalRatingService());
        // The score badge is refreshed from the restored ratings, so a draft with all three stars
        // set shows its verdict at once.
        refreshScore(
                mOrderModel.getLocalRatingDescribe()
                , mOrderModel.getLocalRatingExpress()
                , mOrderModel.getLocalRatingService());
        // An anonymity value of 0 shows the unselected icon and any other value the selected one,
        // matching the 0/1 toggle below.
        Glide.with(this).load(mOrderModel.getLocalAnonymous() == 0 ? R.drawable.selecte_un : R.drawable.selecte).into(mImageViewAnonymous);

        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as null; the submit check uses TextUtils.isEmpty, so null
                // and empty are both rejected.
                mOrderModel.setLocalComment(TextUtils.isEmpty(s) ? null : s.toString());
            }
        });
        // Typed content is capped at 500 characters.
        mEditTextContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        // At most three photos; the picker is later opened with the remaining room, for example 3
        // − 1 = 2 when one photo is already in the grid.
        mSelectPhotoLayout.setMaxItemCount(3);
        if (mOrderModel.getLocalShowImage() != null) {
            // The grid gets its own copy of the stored list, and every grid change is written back
            // to the model explicitly.
            mSelectPhotoLayout.setData(new ArrayList<>(mOrderModel.getLocalShowImage()));
        }
        mSelectPhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                //选择拍照
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The grid is changed first, then its list is copied back so the model matches
                // what is displayed.
                mSelectPhotoLayout.removeItem(position);
                mOrderModel.setLocalShowImage(mSelectPhotoLayout.getData());
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens the preview with the current grid list; the result replaces the grid in
                // onActivityResult.
                previewPhotoWrapper(position, models);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });

        // Star ratings are shown only for a first review, matching the submit check, which
        // requires them only for type 1.
        mLinearLayoutRating.setVisibility(mReviewType == 1 ? View.VISIBLE : View.GONE);
        // A bar in indicator mode is read-only, so a change only shows a warning and the model
        // keeps its value. Otherwise the float rating is truncated to an int (3.5 becomes 3)
        // before it is stored and the badge is recomputed from all three stored values.
        mRatingBarViewDescribe.setOnRatingChangeListener((baseRatingBar, v, b) -> {
            if (mRatingBarViewDescribe.isIndicator()) {
                ToastUtil.showToast("一旦发表，则不能修改评论星级");
                return;
            }
            mOrderModel.setLocalRatingDescribe((int) v);
            refreshScore(
                    mOrderModel.getLocalRatingDescribe()
                    , mOrderModel.getLocalRatingExpress()
                    , mOrderModel.getLocalRatingService());
        });
        // Same flow as the describe bar, writing the express rating.
        mRatingBarViewExpress.setOnRatingChangeListener((baseRatingBar, v, b) -> {
            if (mRatingBarViewExpress.isIndicator()) {
                ToastUtil.showToast("一旦发表，则不能修改评论星级");
                return;
            }
            mOrderModel.setLocalRatingExpress((int) v);
            refreshScore(
                    mOrderModel.getLocalRatingDescribe()
                    , mOrderModel.getLocalRatingExpress()
                    , mOrderModel.getLocalRatingService());
        });
        // Same flow as the describe bar, writing the service rating.
        mRatingBarViewService.setOnRatingChangeListener((baseRatingBar, v, b) -> {
            if (mRatingBarViewService.isIndicator()) {
                ToastUtil.showToast("一旦发表，则不能修改评论星级");
                return;
            }
            mOrderModel.setLocalRatingService((int) v);
            refreshScore(
                    mOrderModel.getLocalRatingDescribe()
                    , mOrderModel.getLocalRatingExpress()
                    , mOrderModel.getLocalRatingService());
        });

        // Replies carry no anonymity choice, so the row is hidden for type 3.
        mLinearLayoutAnonymous.setVisibility(mReviewType == 3 ? View.GONE : View.VISIBLE);
        mLinearLayoutAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning is shown on every tap, and then the flag flips between 0 and 1 with
                // the icon updated to match.
                ToastUtil.showToast("一旦发表，则不能修改匿名设置");

                if (mOrderModel.getLocalAnonymous() == 0) {
                    Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.selecte).into(mImageViewAnonymous);
                    mOrderModel.setLocalAnonymous(1);
                } else {
                    Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.selecte_un).into(mImageViewAnonymous);
                    mOrderModel.setLocalAnonymous(0);
                }
            }
        });

        // Validates the draft and then posts it; the loading dialog is closed by the post
        // presenter callbacks.
        mBtnLogin.setOnClickListener(v -> {

            if (mOrderModel == null) {
                ToastUtil.showToast("初始化评论失败");
                dismiss();
                return;
            }

            // A comment is required for every review type.
            if (TextUtils.isEmpty(mOrderModel.getLocalComment())) {
                ToastUtil.showToast("请填写评论");
                return;
            }
            // Stars are required only for type 1: a follow-up with all ratings at 0 passes, while
            // a first review with any bar at 0 is stopped here.
            if (mReviewType == 1 && (mOrderModel.getLocalRatingDescribe() == 0 || mOrderModel.getLocalRatingExpress() == 0 || mOrderModel.getLocalRatingService() == 0)) {
                ToastUtil.showToast("请对商品评星级");
                return;
            }

            // The image list is sent as its toString with brackets and whitespace removed, so
            // [a.jpg, b.jpg] becomes "a.jpg,b.jpg" and an empty list becomes an empty string; only
            // a null list is sent as null.
            mPostEvaluatePresenter.postEvaluate(mOrderModel.getOrderNo(),//订单号
                    mOrderModel.getLocalRatingDescribe(),//描述相符
                    mOrderModel.getLocalRatingExpress(),//发货速度
                    mOrderModel.getLocalRatingService(),//服务态度
                    mOrderModel.getLocalAnonymous(),//是否匿名
                    mOrderModel.getLocalComment(),//评论内容
                    mOrderModel.getLocalShowImage() == null ? null : mOrderModel.getLocalShowImage().toString().replaceAll("[\\[\\]\\s]", ""),//图片列表
                    mReviewType//评论类型, 1:发表评论, 2:发表追评, 3:回复评论
            );
        });

        // Each existing review entry adjusts the screen, and later entries can override earlier
        // ones. An original review (type 0 or 1) is displayed, its anonymity is locked to the
        // server value and the stars are hidden. A follow-up (type 2) is displayed and, unless
        // replying, removes the editor so nothing more can be posted. An existing reply while
        // replying also removes the editor.
        if (mOrderModel.getEvaluteContentModels() != null && mOrderModel.getEvaluteContentModels().size() > 0) {
            for (EvaluteContentModel model : mOrderModel.getEvaluteContentModels()) {
                if (model.getReviewType() == 0 || model.getReviewType() == 1) {
                    mTextViewUserReview.setText(model.getReviewContent());
                    mTextViewReviewTime.setText(model.getCreatetime());
                    mLinearLayoutReview.setVisibility(View.VISIBLE);
                    if (model.getIsGuest() == 0) {
                        Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.selecte_un).into(mImageViewAnonymous);
                    } else {
                        Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.selecte).into(mImageViewAnonymous);
                    }
                    // Replacing the click listener drops the toggle attached above, so the
                    // anonymity row now only shows the warning.
                    mLinearLayoutAnonymous.setOnClickListener(v -> ToastUtil.showToast("一旦发表，则不能修改匿名设置"));
                    mLinearLayoutRating.setVisibility(View.GONE);
                    // When the buyer is not replying and an original review exists, the labels
                    // switch to follow-up wording whatever type was requested.
                    if (mReviewType != 3) {
                        mTextViewTitle.setText("发表追评");
                        mBtnLogin.setText("发表追评");
                        mEditTextContent.setHint("亲，体验过后有什么感言？");
                    }
                }
                if (model.getReviewType() == 2) {
                    mTextViewUserReviewAdd.setText(model.getReviewContent());
                    mTextViewAddTime.setText(model.getCreatetime());
                    mLinearLayoutReviewAdd.setVisibility(View.VISIBLE);
                    if (mReviewType != 3) {
                        mEditTextContent.setVisibility(View.GONE);
                        mBtnLogin.setVisibility(View.GONE);
                    }
                }
                if (model.getReviewType() == 3 && mReviewType == 3) {
                    mEditTextContent.setVisibility(View.GONE);
                    mBtnLogin.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the storage or media permission for the running Android version, together with the
     * camera permission the picker needs for taking photos.
     */
    private static String[] photoPermissions() {
        // From Android 13 image reads use their own permission; the legacy storage write one is not granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    /**
     * requestEachCombined emits one combined result: granted only when every permission is
     * granted; a rationale case when a denied one can still be asked again; otherwise the user is
     * sent to the app settings. The rationale dialog is added when the request is subscribed.
     */
    @SuppressLint("CheckResult")
    private void choicePhotoWrapper() {
        // The permission request and the picker intent both need an attached activity.
        if (getActivity() == null) return;
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(photoPermissions())
                .doOnSubscribe(disposable1 -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Photos taken with the camera are saved in an "njf" folder under the
                        // first app-specific external pictures directory.
                        File takePhotoDir = new File(requireContext().getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "njf");
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                                .maxChooseCount(mSelectPhotoLayout.getMaxItemCount() - mSelectPhotoLayout.getItemCount())
                                .selectedPhotos(null) // 当前已选中的图片路径集合
                                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                .build();
                        // The picked paths come back in onActivityResult under this request code.
                        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.showToast("请授予读取图片权限");
                    } else {
                        ToastUtil.showToast("请授予读取图片权限");
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void previewPhotoWrapper(int position, ArrayList<String> models) {
        if (getActivity() == null) return;
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(photoPermissions())
                .doOnSubscribe(disposable1 -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
                .subscribe(permission -> {
                    if (permission.granted) {
                        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity())
                                .previewPhotos(models) // 当前预览的图片路径集合
                                .selectedPhotos(models) // 当前已选中的图片路径集合
                                .maxChooseCount(mSelectPhotoLayout.getMaxItemCount())
                                .currentPosition(position) // 当前预览图片的索引
                                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                                .build();
                        // The kept selection returns in onActivityResult and replaces the grid.
                        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        ToastUtil.showToast("请授予读取图片权限");
                    } else {
                        ToastUtil.showToast("请授予读取图片权限");
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                });
    }

    /**
     * Hides the badge until all three ratings are non-zero, then grades their sum (3 to 15): 5 or
     * less is bad (2+2+1), 11 or more is good (4+4+3), and anything in between is medium (3+3+3 =
     * 9).
     */
    private void refreshScore(int localRatingDescribe, int localRatingExpress, int localRatingServer) {
        if (localRatingDescribe == 0 || localRatingExpress == 0 || localRatingServer == 0) {
            mImageViewScore.setVisibility(View.GONE);
            mTextViewScoreDesc.setVisibility(View.GONE);
        } else {
            mImageViewScore.setVisibility(View.VISIBLE);
            mTextViewScoreDesc.setVisibility(View.VISIBLE);

            if (localRatingDescribe + localRatingExpress + localRatingServer <= 5) {
                Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.evaluate_bad).into(mImageViewScore);
                mTextViewScoreDesc.setText("差评");
            } else if (localRatingDescribe + localRatingExpress + localRatingServer >= 11) {
                Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.evaluate_good).into(mImageViewScore);
                mTextViewScoreDesc.setText("好评");
            } else {
                Glide.with(EvaluateEditDialogFragment.this).load(R.drawable.evaluate_normal).into(mImageViewScore);
                mTextViewScoreDesc.setText("中评");
            }
        }
    }

    /**
     * Request codes used to tell the picker result apart from the preview result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1024;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 1025;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed activity results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // Selected local paths are not added to the grid directly; they are uploaded
                // first, and the grid is filled with the list the upload callback returns.
                myLoadingDialog.showDialog();
                mUpLoadFilePresenter.upLoadMultiFilePath(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
                // Preview results replace both the grid and the model's image list.
                LLog.d(TAG,BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                // The returned selection replaces the grid, so photos removed in the preview
                // disappear here as well.
                mSelectPhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
                if (mOrderModel != null) {
                    mOrderModel.setLocalShowImage(mSelectPhotoLayout.getData());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the post presenter when the view goes away.
        mPostEvaluatePresenter.detachPresenter();
    }

    /**
     * Implemented by the host to learn about a successful post; it is invoked before the dialog
     * dismisses itself.
     */
    public interface Callbacks {
        void onPostEvaluateSuccess();
    }

    private Callbacks mCallbacks;

    /**
     * May be left unset; the success handler checks for null.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }



    /**
     * Binds every view field by id. Each cast must match the view type declared in
     * evaluate_edit_dialog_layout, and this must run before initView.
     */
    private void initViews(View rootView) {
        mRelativeLayoutOutside = (RelativeLayout) rootView.findViewById(R.id.relative_layout_outside);
        mTextViewTitle = (TextView) rootView.findViewById(R.id.text_view_title);
        mImageViewClose = (ImageView) rootView.findViewById(R.id.image_view_close);
        mLinearLayoutTitle = (LinearLayout) rootView.findViewById(R.id.linear_layout_title);
        mImageViewGoodsImage = (ImageView) rootView.findViewById(R.id.image_view_goods_image);
        mTextViewGoodsName = (TextView) rootView.findViewById(R.id.text_view_goods_name);
        mTextViewSpecificationName = (TextView) rootView.findViewById(R.id.text_view_specification_name);
        mTextViewReviewTime = (TextView) rootView.findViewById(R.id.text_view_review_time);
        mImageViewQuotation = (ImageView) rootView.findViewById(R.id.image_view_quotation);
        mTextViewUserReview = (TextView) rootView.findViewById(R.id.text_view_user_review);
        mLinearLayoutReview = (LinearLayout) rootView.findViewById(R.id.linear_layout_review);
        mTextViewAddTip = (TextView) rootView.findViewById(R.id.text_view_add_tip);
        mTextViewAddTime = (TextView) rootView.findViewById(R.id.text_view_add_time);
        mImageViewQuotationAdd = (ImageView) rootView.findViewById(R.id.image_view_quotation_add);
        mTextViewUserReviewAdd = (TextView) rootView.findViewById(R.id.text_view_user_review_add);
        mLinearLayoutReviewAdd = (LinearLayout) rootView.findViewById(R.id.linear_layout_review_add);
        mEditTextContent = (EditText) rootView.findViewById(R.id.edit_text_content);
        mSelectPhotoLayout = (BGASortableNinePhotoLayout) rootView.findViewById(R.id.select_photo_layout);
        mRatingBarViewDescribe = (ScaleRatingBar) rootView.findViewById(R.id.rating_bar_view_describe);
        mRatingBarViewExpress = (ScaleRatingBar) rootView.findViewById(R.id.rating_bar_view_express);
        mRatingBarViewService = (ScaleRatingBar) rootView.findViewById(R.id.rating_bar_view_service);
        mImageViewScore = (ImageView) rootView.findViewById(R.id.image_view_score);
        mTextViewScoreDesc = (TextView) rootView.findViewById(R.id.text_view_score_desc);
        mLinearLayoutRating = (LinearLayout) rootView.findViewById(R.id.linear_layout_rating);
        mImageViewAnonymous = (ImageView) rootView.findViewById(R.id.image_view_anonymous);
        mLinearLayoutAnonymous = (LinearLayout) rootView.findViewById(R.id.linear_layout_anonymous);
        mBtnLogin = (Button) rootView.findViewById(R.id.btn_login);
        mFrameLayoutBottom = (FrameLayout) rootView.findViewById(R.id.frame_layout_bottom);
        mCoordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_layout);
    }
}
