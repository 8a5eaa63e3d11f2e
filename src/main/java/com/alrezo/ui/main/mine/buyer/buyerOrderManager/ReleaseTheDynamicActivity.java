/*
 * Lets a buyer write a text post with up to five images for an ordered item and submit it. The
 * order number, merchant ID and goods ID arrive as intent extras. Images are chosen with the ISNav
 * picker, trimmed to the free slots, and uploaded by UpLoadFilePresenter. The returned links go
 * into commoditImgsList, which the three-column grid shows, with a trailing "img" placeholder
 * acting as the add button while fewer than five images are held. Releasing joins the links with
 * commas and hands them, with the text and location, to ReleaseTheDynamicPresenter. A successful
 * release closes the page.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.adapter.ReleaseCommodityImageAdapter;
import com.alrezo.tornado.contract.ReleaseTheDynamicView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ReleaseTheDynamicPresenter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 买家发布动态页面（评论）
 */
public class ReleaseTheDynamicActivity extends BaseActivity implements UpLoadFileView,ReleaseTheDynamicView {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.etxt_content)//动态描述
            EditText etxtContent;
    @BindView(R.id.rcview_pic)//图片
            RecyclerView rcviewPic;
    /**
     * Shown while an upload or a release request runs, and closed again in their success and
     * failure callbacks.
     */
    private MyLoadingDialog myLoadingDialog;

    private UpLoadFilePresenter upLoadFilePresenter;
    private ReleaseTheDynamicPresenter releaseTheDynamicPresenter;

    private ReleaseCommodityImageAdapter adapter;

    /**
     * Local file paths returned by the picker, cut down to the free slots before they are passed
     * to the upload presenter.
     */
    private List<String> commoditImgs_PathList;
    /**
     * The placeholder is kept only while fewer than five links are held; release and
     * upLoadFileSuccess strip it, change the list, then re-add it under that limit.
     */
    private List<String> commoditImgsList=new ArrayList<>();//图片链接，末尾的"img"是添加按钮占位
    private List<String> tList=new ArrayList<>();//暂时储存的地方
    /**
     * Set in clickItem before the single picker opens, then read in onActivityResult to remove
     * that entry and in onFailure to reinsert it.
     */
    private int pos;//点击图片时的下标
    /**
     * Null while no replacement is pending.
     */
    private String replacedImg;//单张替换时移除的原图片链接
    /**
     * Passed to the picker so onActivityResult can tell a single replacement (0) from a
     * multi-select add (1).
     */
    private final int REQUEST_CODE=0;
    private final int REQUEST_CODES=1;
    private String commodityImgStr="";//商品图片的连接

    private String orderNo;
    private int merchantID;
    private int goodsID;
    private static final String ORDERNO_KEY="orderNo_key";
    private static final String MERCHANTID_KEY="merchantID_key";
    private static final String GOODSID_KEY="goodsID_key";
    @OnClick(R.id.title_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.btn_release)
    public void release(){
        ToastUtil.showToastDebug("release");
        // With empty text no request is sent and the dialog is not shown.
        if (etxtContent.getText().toString().length()>0){
            myLoadingDialog.showDialog();
            // Size 1 means only the placeholder is present, so no links are joined and
            // commodityImgStr stays empty.
            commodityImgStr="";
            if (commoditImgsList.size()>1){
                //把最后一个img去掉
                if (commoditImgsList.get(commoditImgsList.size()-1).equals("img")){
                    commoditImgsList.remove(commoditImgsList.size()-1);
                }
                for (String s : commoditImgsList) {
                    // Each link is prepended, so for links a and b the string becomes "a," then
                    // "b,a,", joined in reverse list order.
                    commodityImgStr=s+","+commodityImgStr;
                }
                // Drops the trailing comma, so "b,a," becomes "b,a"; the string is never empty
                // here because at least one link remains.
                commodityImgStr=commodityImgStr.substring(0,commodityImgStr.length()-1);
                // Restores the placeholder so the grid still offers the add button after release
                // fails.
                if (commoditImgsList.size()<5){
                    commoditImgsList.add("img");
                }
            }
            // Location comes from the shared Constants coordinates and the user ID from the
            // logged-in user held by LauncherActivity.
            releaseTheDynamicPresenter.releaseTheDynamic(LauncherActivity.userBean.getContent().getUserID(),orderNo,merchantID,goodsID,etxtContent.getText().toString(),commodityImgStr,Constants.myLongitude,Constants.myLatitude);
        }else {
            ToastUtil.showToast("请发表的你想法。");
        }
    }
    /**
     * Puts the three values under the same keys that onCreate reads back.
     */
    public static void intentThere(Context context,String orderNo,int merchantID,int goodsID){
        Intent intent=new Intent(context,ReleaseTheDynamicActivity.class);
        intent.putExtra(ORDERNO_KEY,orderNo);
        intent.putExtra(MERCHANTID_KEY,merchantID);
        intent.putExtra(GOODSID_KEY,goodsID);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_the_dynamic);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        orderNo=intent.getStringExtra(ORDERNO_KEY);
        // A missing merchant or goods ID arrives as 0 rather than failing.
        merchantID=intent.getIntExtra(MERCHANTID_KEY,0);
        goodsID=intent.getIntExtra(GOODSID_KEY,0);
        LLog.d("获取到的参数","orderNo:"+orderNo+"\nmerchantID:"+merchantID+"\ngoodsID:"+goodsID);
        commoditImgs_PathList=new ArrayList<>();
        commoditImgsList=new ArrayList<>();
        // The grid starts with only the add placeholder.
        commoditImgsList.add("img");
        myLoadingDialog=new MyLoadingDialog(this);
        imgTitleRight.setVisibility(View.GONE);
        titleCenter.setText("发布动态");
        upLoadFilePresenter=new UpLoadFilePresenter(this);
        releaseTheDynamicPresenter=new ReleaseTheDynamicPresenter(this);

        adapter=new ReleaseCommodityImageAdapter();
        rcviewPic.setLayoutManager(new GridLayoutManager(this,3));
        rcviewPic.setAdapter(adapter);
        adapter.notifyDataChange(commoditImgsList);

        adapter.setImageAdapterDeleteClickLisenter(new ReleaseCommodityImageAdapter.ImageAdapterDeleteClickLisenter() {
            @Override
            public void clickDelete(int position) {
                // After a removal the placeholder is re-added if it is missing, so deleting one of
                // five images brings the add button back.
                commoditImgsList.remove(position);
                if (!commoditImgsList.get(commoditImgsList.size()-1).equals("img")){//加上图片
                    commoditImgsList.add("img");
                }
                adapter.notifyDataChange(commoditImgsList);
            }

            @Override
            public void clickItem(int position) {
                // Tapping the placeholder adds images; tapping a real image opens the single
                // picker to replace that image.
                if (commoditImgsList.get(position).equals("img")){
                    multiselect();
                }else {
                    pos=position;
                    single();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenters from calling back into the destroyed activity.
        upLoadFilePresenter.detachPresenter();
        releaseTheDynamicPresenter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no result, so the list is left unchanged.
        if (resultCode==RESULT_OK && data!=null){
            List<String> pathes=data.getStringArrayListExtra("result");
            LLog.d("onActivityResultpathes",""+pathes);
            commoditImgs_PathList.clear();
            commoditImgs_PathList.addAll(pathes);
            replacedImg=null;
            if (requestCode==REQUEST_CODE){//单张
                // The old link is removed before the count check, so the new image takes its slot.
                replacedImg=commoditImgsList.remove(pos);
            }
            // The count treats the last entry as the placeholder: with three images plus "img"
            // (size 4) and four picked, 3+4=7>5, lastIndex=5-4+1=2, so only the first two paths
            // are kept, giving five.
            if (commoditImgsList.size()-1+commoditImgs_PathList.size()>5){//图片已经超过了五张
                tList.clear();
                int lastIndex=5-commoditImgsList.size()+1;
                LLog.d("chulishuju","lastIndex:"+lastIndex+"\nsize:"+commoditImgs_PathList.size());
                tList.addAll(commoditImgs_PathList.subList(0,lastIndex));
                commoditImgs_PathList.clear();
                commoditImgs_PathList.addAll(tList);
            }
            // The list is changed only when upLoadFileSuccess runs; until then the dialog blocks
            // the page.
            upLoadFilePresenter.upLoadMultiFilePath(commoditImgs_PathList);
            myLoadingDialog.showDialog();

        }
    }
    /**
     * Opens the picker for one image, cropped square at 400 by 400, and marks the result as a
     * replacement.
     */
    public void single() {
        //参数很多，根据需要添加
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.WHITE)
                .btnTextColor(getResources().getColor(R.color.themecolor))
                .statusBarColor(getResources().getColor(R.color.themecolor))
                .backResId(R.drawable.back)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.themecolor))
                .cropSize(1, 1, 400, 400)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config,REQUEST_CODE);
    }

    /**
     * Opens the picker with up to nine picks; onActivityResult later cuts the picks down to the
     * free slots.
     */
    public void multiselect(){
        //参数很多，根据需要添加
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(getResources().getColor(R.color.themecolor))
                .btnTextColor(Color.WHITE)
                .statusBarColor(getResources().getColor(R.color.themecolor))
                .backResId(R.drawable.back)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.themecolor))
                .cropSize(1, 1, 400, 400)
                .needCrop(true)
                .needCamera(true)
                .maxNum(9)
                .build();
        ISNav.getInstance().toListActivity(this, config,REQUEST_CODES);
    }
    @Override
    public void upLoadFileSuccess(List<String> list, BaseModel baseModel) {
        // Uploaded links are appended at the end, so a replaced image's new link lands last rather
        // than at its old position.
        if (commoditImgsList.get(commoditImgsList.size()-1).equals("img")){
            commoditImgsList.remove(commoditImgsList.size()-1);
        }
        commoditImgsList.addAll(list);
        // The placeholder returns only while fewer than five links are held.
        if (commoditImgsList.size()<5){
            commoditImgsList.add("img");
        }
        adapter.notifyDataChange(commoditImgsList);
        myLoadingDialog.closeDialog();
    }

    @Override
    public void onProgressUpdate(int progress) {
        // Progress is only logged; the loading dialog shows no percentage.
        LLog.d("ReleaseTheDynamic", "progress: " + progress + "%");
    }

    @Override
    public void upLoadFileFail(String error) {
        // The dialog is closed, but the list is not restored here.
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }
    @Override
    public void onSuccess(BaseAbsModel baseAbsModel) {

    }

    @Override
    public void onFailure(String error) {
        // Every failed upload, a network one too, comes here, so a replaced image is put back.
        if (replacedImg!=null){
            // Puts the removed link back at the index it was taken from, then clears replacedImg
            // so it cannot be reinserted twice.
            commoditImgsList.add(pos,replacedImg);
            replacedImg=null;
            adapter.notifyDataChange(commoditImgsList);
        }
    }
    @Override
    public void releaseTheDynamicSuccess(String string) {
        ToastUtil.showToast(string);
        myLoadingDialog.closeDialog();
        // Closing the page after a successful post stops the same post from being sent twice.
        finish();
    }

    @Override
    public void releaseTheDynamicFail(String error) {
        // The page stays open so the user can edit and send again.
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }
}
