/*
 * Shows a seller notice in one of two modes, chosen by a boolean extra. With the flag set, the
 * title and body come straight from the launching Intent and no request is made. Otherwise the
 * screen asks MerchantInfosPresenter for the merchant info, shows a loading dialog, and fills the
 * body from the success callback. The presenter, the dialog and the two ids are set up only in
 * that fetch mode, which is why teardown checks the presenter for null.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.MerchantInfosView;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.presenter.MerchantInfosPresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

/**
 * 卖家公告页面
 */

public class SellerNoticeActivity extends AppCompatActivity implements MerchantInfosView {

    /**
     * Extra keys shared by the two launchers below. intentThere fills TITLE_KEY and CONTENT_KEY,
     * intentThere2 fills the id keys, and both set HADDATAS_KEY, which picks the mode in onCreate.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String CONTENT_KEY = "CONTENT_KEY";
    public static final String HADDATAS_KEY = "HADDATAS_KEY";

    public static final String USERID_KEY = "USERID_KEY";
    public static final String MERCHANTID_KEY = "MERCHANTID_KEY";

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private String strTitle,strContent;
    private boolean hadDatas;

    private MerchantInfosPresenter merchantInfosPresenter;
    private MyLoadingDialog myLoadingDialog;
    private int userID,merchantID;

    @OnClick(R.id.title_back)
    void back(){
        finish();
    }

    /**
     * Launches in direct-content mode when hadDatas is true. Passing false makes onCreate ignore
     * the title and content and fetch with both ids read as 0, since those extras are absent.
     */
    public static void intentThere(Context context, String myTitle, String myContent, boolean hadDatas) {
        Intent intent = new Intent(context, SellerNoticeActivity.class);

        intent.putExtra(TITLE_KEY, myTitle);
        intent.putExtra(CONTENT_KEY, myContent);
        intent.putExtra(HADDATAS_KEY, hadDatas);

        context.startActivity(intent);
    }

    /**
     * Launches in fetch mode when hadDatas is false. Passing true makes onCreate ignore the ids
     * and read the absent title and content extras as null, so both texts stay empty.
     */
    public static void intentThere2(Context context, int userID, int merchantID, boolean hadDatas) {
        Intent intent = new Intent(context, SellerNoticeActivity.class);

        intent.putExtra(USERID_KEY, userID);
        intent.putExtra(MERCHANTID_KEY, merchantID);
        intent.putExtra(HADDATAS_KEY, hadDatas);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);

        titleRight.setVisibility(View.GONE);

        // A missing extra reads as false, so fetch mode is the default.
        hadDatas = getIntent().getBooleanExtra(HADDATAS_KEY, false);

        if (hadDatas) {
            // 内容由调用方直接传入
            strTitle = getIntent().getStringExtra(TITLE_KEY);
            strContent = getIntent().getStringExtra(CONTENT_KEY);

            txtContent.setText(strContent);
            titleCenter.setText(strTitle);
        } else {
            titleCenter.setText("卖家公告");

            myLoadingDialog = new MyLoadingDialog(this);

            userID = getIntent().getIntExtra(USERID_KEY, 0);
            merchantID = getIntent().getIntExtra(MERCHANTID_KEY, 0);

            merchantInfosPresenter = new MerchantInfosPresenter(this);
            // Results come back through getMerchantInfosSuccess or getMerchantInfosFail on this
            // activity, which passed itself to the presenter.
            merchantInfosPresenter.getMerchantInfos(userID, merchantID);

            myLoadingDialog.showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is non-null only in fetch mode, so direct-content launches skip the
        // detach.
        if (merchantInfosPresenter != null) {
            merchantInfosPresenter.detachPresenter();
        }
    }

    /**
     * This callback belongs to fetch mode, where myLoadingDialog was created next to the
     * presenter. After showing the notice body, it passes the merchant id as a decimal string to
     * PreferenceUtils.setReadMerchantNoticeId; for example, 42 becomes "42".
     */
    @Override
    public void getMerchantInfosSuccess(MerchantModel merchantModel) {
        myLoadingDialog.closeDialog();
        txtContent.setText(merchantModel.getContent().getNotice());

        PreferenceUtils.setReadMerchantNoticeId(""+merchantID);
    }

    /**
     * Closes the dialog and shows the presenter's message as a toast. The body text stays empty.
     */
    @Override
    public void getMerchantInfosFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }
}
