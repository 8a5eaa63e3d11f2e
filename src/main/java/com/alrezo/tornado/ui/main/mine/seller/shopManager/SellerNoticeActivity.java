/*
 * Shows a seller notice in one of two modes chosen by the HADDATAS_KEY extra. intentThere passes a
 * title and content, and onCreate shows them and returns before any network setup. intentThere2
 * passes IDs; onCreate then shows a fixed title, opens a loading dialog and asks
 * MerchantInfosPresenter for the merchant's data, which comes back through the MerchantInfosView
 * callbacks. The presenter and the dialog exist only in this fetch mode, which is why onDestroy
 * checks the presenter for null.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.MerchantInfosView;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.presenter.MerchantInfosPresenter;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

public class SellerNoticeActivity extends AppCompatActivity implements MerchantInfosView {

    public static final String HADDATAS_KEY = "HADDATAS_KEY";
    public static final String USERID_KEY = "USERID_KEY";
    public static final String MERCHANTID_KEY = "MERCHANTID_KEY";
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String CONTENT_KEY = "CONTENT_KEY";

    private MyLoadingDialog myLoadingDialog;

    /**
     * (获取商户信息)
     */
    private MerchantInfosPresenter merchantInfosPresenter;
    private int userID;
    private int merchantID;

    private boolean hadDatas;
    private String strTitle;
    private String strContent;

    /**
     * Only the hadDatas == true branch of onCreate reads TITLE_KEY and CONTENT_KEY, so these
     * extras are shown only when hadDatas is true.
     */
    public static void intentThere(Context context,String strTitle,String strContent,boolean hadDatas){
        Intent intent=new Intent(context, SellerNoticeActivity.class);
        intent.putExtra(TITLE_KEY,strTitle);
        intent.putExtra(CONTENT_KEY,strContent);
        intent.putExtra(HADDATAS_KEY,hadDatas);
        context.startActivity(intent);
    }

    /**
     * Starts the fetch mode when hadDatas is false; merchantID is the value onCreate sends to the
     * presenter.
     */
    public static void intentThere2(Context context,int userID,int merchantID,boolean hadDatas){
        Intent intent=new Intent(context, SellerNoticeActivity.class);
        intent.putExtra(USERID_KEY,userID);
        intent.putExtra(MERCHANTID_KEY,merchantID);
        intent.putExtra(HADDATAS_KEY,hadDatas);
        context.startActivity(intent);
    }

    /**********************************/
    /***        生命周期
     /********************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        initViews();
        // The right-hand title area is hidden in both modes, so this runs before the early return
        // below.
        titleRight.setVisibility(View.GONE);

        /*  (有数据) */
        hadDatas=getIntent().getBooleanExtra(HADDATAS_KEY,false);
        if (hadDatas){
            strTitle=getIntent().getStringExtra(TITLE_KEY);
            strContent=getIntent().getStringExtra(CONTENT_KEY);

            txtContent.setText(strContent);
            titleCenter.setText(strTitle);

            // Returning here skips creating the dialog and the presenter, so neither callback
            // below can fire in this mode.
            return;
        }

        /* (网络请求数据) **/
        titleCenter.setText("卖家公告");

        myLoadingDialog=new MyLoadingDialog(this);

        userID=getIntent().getIntExtra(USERID_KEY,0);
        // A missing extra yields 0, which is passed to getMerchantInfos unchanged.
        merchantID=getIntent().getIntExtra(MERCHANTID_KEY,0);

        merchantInfosPresenter=new MerchantInfosPresenter(this);
        merchantInfosPresenter.getMerchantInfos(merchantID);
        myLoadingDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (merchantInfosPresenter!=null){
            merchantInfosPresenter.detachPresenter();
        }
    }

    /**********************************/
    /***     获取商户信息
     /********************************/
    @Override
    public void getMerchantInfosSuccess(MerchantModel merchantModel) {
        // myLoadingDialog is set whenever this runs, because the presenter that calls back is
        // created only after the dialog.
        myLoadingDialog.closeDialog();
        txtContent.setText(merchantModel.getContent().getNotice());
        // Records the shown merchant's ID as text; for example, merchantID 42 is stored as "42".
        FengSettings.setReadMerchantNoticeId(""+merchantID);
    }

    @Override
    public void getMerchantInfosFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    /**********************************/
    /***      视图绑定
     /********************************/
    TextView titleCenter;
    RelativeLayout titleRight;
    TextView txtContent;

    /**
     * Must run right after setContentView, because onCreate uses titleRight, txtContent and
     * titleCenter straight afterwards.
     */
    private void initViews() {
        titleCenter=findViewById(R.id.title_center);
        titleRight=findViewById(R.id.title_right);
        txtContent=findViewById(R.id.txt_content);

        findViewById(R.id.title_back).setOnClickListener((v)->finish());
    }
}
