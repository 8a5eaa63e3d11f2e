/*
 * Screen for entering or changing a seller advertisement's title, picture and internal link, and
 * then submitting them. Launch extras set the mode, the ad key and the link type, and in one mode
 * a serialized ad model prefills the fields. The picture comes from an image picker result and is
 * uploaded through UpLoadFilePresenter; the value returned by the upload becomes advImg. The link
 * arrives as a FirstEvent over EventBus, after the link row has opened a list screen. The submit
 * button sends the title, linkUrl and advImg through EditAndModADPresenter, and on success a
 * FirstEvent is posted before this screen closes.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrezo.contract.EditAndModADView;
import com.alrezo.contract.UpLoadFileView;
import com.alrezo.model.BaseAbsModel;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.EditAndModADPresenter;
import com.alrezo.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.SelectImageUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的 卖家中心 广告管理 编辑与修改
 */
public class EditAndModificationActivity extends BaseActivity implements UpLoadFileView, EditAndModADView {

    /**
     * Request code passed to the image picker and matched in onActivityResult; a result with any
     * other code is ignored.
     */
    public static final int REQUEST_CODE1 = 1;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.etxt_title)
    EditText etxtTitle;
    @BindView(R.id.iview_adpic)
    ImageView iviewAdpic;
    @BindView(R.id.txt_linkurl)
    TextView txtLinkurl;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private UpLoadFilePresenter upLoadFilePresenter;
    private EditAndModADPresenter editAndModADPresenter;
    private MyLoadingDialog myLoadingDialog;
    private Context context = this;
    private boolean isEdit;//是否是编辑广告
    /**
     * Ad key sent with every submit; it is -1 when the launch extra is missing.
     */
    private int keyID;
    /**
     * Selects which list screen the link row opens; it is -1 when absent, which matches no branch
     * in clickLink.
     */
    private int typeID;
    private String title = "";
    /**
     * Comma-separated link value that is submitted as it is; setView shows its fourth field as the
     * label. It stays empty until it is prefilled or set by an event, and while empty it blocks
     * submit.
     */
    private String linkUrl = "";
    /**
     * Picture value submitted with the ad: the prefilled model's image, the content returned by an
     * upload, or the image carried by a link event, whichever came last.
     */
    private String advImg = "";
    private AdManagerContentModel adManagerContentModel;
    private static final String ISEDIT_KEY = "ISEDIT_KEY";
    private static final String KEYID_KEY = "KEYID_KEY";
    private static final String TYPEID_KEY = "TYPEID_KEY";
    private static final String ADMANAGERCONTENTMODEL_KEY = "ADMANAGERCONTENTMODEL_KEY";
    /**
     * Messages posted on success: ISEDITE when isEdit is true, and ISMODIFICATION otherwise.
     */
    public static final String ISEDITE = "ISEDITE";
    public static final String ISMODIFICATION = "ISMODIFICATION";
    /**
     * Event message accepted by getLinkUrl; events with any other message are ignored there.
     */
    public static final String LINKURL = "LINKURL";

    @OnClick(R.id.title_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iview_adpic)
    public void clickAdpic() {
        SelectImageUtil.singleSelect(this,REQUEST_CODE1);
    }

    @OnClick(R.id.txt_linkurl)
    public void clickLink() {
        // Routes by typeID: 1, 2 and 6 to 9 open the commodity list, 3 the live list, 4 and 5 the
        // news list, 10 and 11 the Dingchuang list, and 0 the LinkActivity chooser. Any other
        // value, such as the -1 default, does nothing.
        if (typeID == 1 || typeID == 2 || typeID == 6 || typeID == 7 || typeID == 8 || typeID == 9) {
            startActivity(new Intent(this, CommodityListActivity.class));
        } else if (typeID == 3) {//3直播
            startActivity(new Intent(this, LiveListActivity.class));
        } else if (typeID == 4 || typeID == 5) {//资讯
            startActivity(new Intent(this, NewsListActivity.class));
        } else if (typeID == 10 || typeID == 11) {
            startActivity(new Intent(this, DingchuangListActivity.class));
        } else if (typeID == 0) {
            LinkActivity.intentThere(this);
        }
    }

    @OnClick(R.id.btn_sure)
    public void clickSure() {
        // Checks run in the order title, picture, link, and only the first empty one is reported,
        // so a form missing all three shows only the title message.
        if (etxtTitle.getText().toString().length() == 0) {
            ToastUtil.showToast("请输入标题");
        } else if (advImg.length() == 0) {
            ToastUtil.showToast("请添加广告图片");
        } else if (linkUrl.length() == 0) {
            ToastUtil.showToast("请添加内部链接");
        } else {
            // The user ID is read from LauncherActivity's static user bean, so a user must already
            // be loaded there. The dialog stays up until editAndModSuccess or editAndModFail
            // closes it.
            editAndModADPresenter.editAndModAD(LauncherActivity.userBean.content.userID, keyID, etxtTitle.getText().toString(), linkUrl, advImg);
            myLoadingDialog.showDialog();
        }
    }

    /**
     * @param isEdit  是否是编辑
     */
    public static void intentThere(Context context, boolean isEdit, int keyID, int typeID) {
        // Without a model extra, setView finds nothing to show and the form starts empty.
        Intent intent = new Intent(context, EditAndModificationActivity.class);
        intent.putExtra(ISEDIT_KEY, isEdit);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(TYPEID_KEY, typeID);
        context.startActivity(intent);
    }

    public static void intentThere2(Context context, boolean isEdit, int keyID, int typeID, AdManagerContentModel adManagerContentModel) {
        Intent intent = new Intent(context, EditAndModificationActivity.class);
        intent.putExtra(ISEDIT_KEY, isEdit);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(TYPEID_KEY, typeID);
        // The model travels in a Bundle as a Serializable; initView reads it back only when isEdit
        // is false, so with isEdit true it is never read.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ADMANAGERCONTENTMODEL_KEY, adManagerContentModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_and_modification);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Extras are read before initView and setView because both depend on isEdit, and clickLink
        // later depends on typeID.
        isEdit = getIntent().getBooleanExtra(ISEDIT_KEY, false);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
        typeID = getIntent().getIntExtra(TYPEID_KEY, -1);
        initView();
        // setView must follow initView, because initView is where the model is taken from the
        // intent.
        setView();
        // The dialog and presenters are created here, before onCreate returns, so they exist by
        // the time clickSure or onActivityResult use them.
        myLoadingDialog = new MyLoadingDialog(this);
        upLoadFilePresenter = new UpLoadFilePresenter(this);
        editAndModADPresenter = new EditAndModADPresenter(this);
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        // The title text and the prefill depend on the mode: only the non-edit branch loads the
        // serialized model.
        if (isEdit) {
            titleCenter.setText("编辑");
        } else {
            titleCenter.setText("修改");
            adManagerContentModel = (AdManagerContentModel) getIntent().getSerializableExtra(ADMANAGERCONTENTMODEL_KEY);
        }

        // Sizes the picture to 80% of deviceWidth, with a height of 0.5625 times that width; a
        // 1080-pixel device gives 864 by 486. The cast requires the picture's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)iviewAdpic.getLayoutParams();
        layoutParams.width =(int)(deviceWidth * 0.8);
        layoutParams.height = (int) (layoutParams.width * 0.5625);
        iviewAdpic.setLayoutParams(layoutParams);
    }

    /**
     * 显示数据
     */
    private void setView() {
        if (adManagerContentModel != null) {
            etxtTitle.setText(adManagerContentModel.getTitle());
            // advImg and linkUrl are taken from the model, so submitting without changes still
            // passes the empty checks in clickSure.
            advImg = adManagerContentModel.getAdvImg();
            Glide.with(this).load(adManagerContentModel.getAdvImg()).into(iviewAdpic);
            linkUrl = adManagerContentModel.getLinkUrl();
            // Expects at least four comma-separated fields and shows the fourth as the label; for
            // "a,b,c,Shoes" the row reads Shoes.
            String[] linkUrlArry = linkUrl.split(",");
            txtLinkurl.setText(linkUrlArry[3]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data for REQUEST_CODE1 starts an upload; a cancelled
        // pick leaves advImg unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE1) {
                    // The picked paths arrive under the "result" key and are passed to the upload
                    // as a list.
                    List<String> pathList = data.getStringArrayListExtra("result");
                    myLoadingDialog.showDialog();
                    upLoadFilePresenter.upLoadMultiFile(pathList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; EventBus keeps a reference to the subscriber
        // until it is unregistered.
        EventBus.getDefault().unregister(this);
        upLoadFilePresenter.detachPresenter();
        editAndModADPresenter.detachPresenter();
    }

    @Subscribe
    public void getLinkUrl(FirstEvent firstEvent) {
        // A LINKURL event replaces the link, the label, the title text and the picture together,
        // so any title typed or picture uploaded before it is overwritten.
        if (firstEvent.getMsg().equals(LINKURL)) {
            linkUrl = firstEvent.getExtend();
            txtLinkurl.setText(firstEvent.getExtend2());
            etxtTitle.setText(firstEvent.getExtend2());
            advImg = firstEvent.getExtend3();
            Glide.with(this).load(firstEvent.getExtend3()).into(iviewAdpic);
        }
    }

    /**
     * 上传文件  成功
     *
     * @param paths       文件路径
     * @param fileContent 返回的文件名称
     */
    @Override
    public void upLoadFileSuccess(List<String> paths, BaseModel fileContent) {
        myLoadingDialog.closeDialog();
        // The content returned by the server, not the local path, becomes advImg, and that is what
        // clickSure submits.
        advImg = fileContent.getContent();
        Glide.with(this).load(advImg).into(iviewAdpic);
    }

    /**
     * 上传文件 错误
     *
     * @param msg 错误信息
     */
    @Override
    public void upLoadFileFail(String msg) {
        ToastUtil.showToast(msg);
        myLoadingDialog.closeDialog();
    }

    /**
     * 编辑与修改广告 成功
     */
    @Override
    public void editAndModSuccess(BaseModel fileContent) {
        // Closes the dialog opened in clickSure, posts the message for the current mode, then
        // closes the screen.
        myLoadingDialog.closeDialog();
        if (isEdit) {
            ToastUtil.showToastDebug("编辑成功");
            EventBus.getDefault().post(new FirstEvent(ISEDITE));
        } else {
            ToastUtil.showToastDebug("修改成功");
            EventBus.getDefault().post(new FirstEvent(ISMODIFICATION));
        }
        finish();
    }

    /**
     * 编辑与修改广告 错误
     */
    @Override
    public void editAndModFail(String msg) {
        // The dialog closes but the screen stays open, so the user can submit again.
        ToastUtil.showToast(msg);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void onSuccess(BaseAbsModel modelObj) {

    }

    @Override
    public void onFailure(String desc) {

    }
}
