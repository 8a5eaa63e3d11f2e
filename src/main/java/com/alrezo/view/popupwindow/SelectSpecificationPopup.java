/*
 * Popup for picking a product specification from a flow of tags, with an add-to-cart presenter
 * attached. The constructor binds views with ButterKnife, fills the tag list, creates the
 * presenter with this popup as its view, and creates a loading dialog. It then sets a full-screen,
 * transparent, bottom-animated window. Tapping a tag shows a toast and writes the chosen tag into
 * the "已选" line. The close and outside views dismiss the popup, and the presenter's success and
 * failure callbacks leave it unchanged.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.adapter.MyTagAdapter;
import com.alrezo.tornado.contract.AddCartView;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.presenter.AddCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecificationPopup extends PopupWindow implements AddCartView {

    /**
     * Every bound field is filled by ButterKnife.bind in the constructor and is null before that
     * call.
     */
    @BindView(R.id.iview_close)
        ImageView iviewClose;
    @BindView(R.id.iview_commodity)
        RoundImageView iviewCommodity;
    @BindView(R.id.txt_price)
        TextView txtPrice;
    @BindView(R.id.txt_stoke)
        TextView txtStoke;
    @BindView(R.id.txt_remark)
        TextView txtRemark;

    @BindView(R.id.txt_reduce)
        TextView txtReduce;
    @BindView(R.id.etxt_num)
        EditText etxtNum;
    @BindView(R.id.txt_add)
        TextView txtAdd;
    @BindView(R.id.txt_selected)
        TextView txtSelected;
    @BindView(R.id.txt_sure)
        TextView txtSure;
    @BindView(R.id.flowlayout)
        TagFlowLayout flowlayout;

    private MyTagAdapter mMyTagAdapter;
    private AddCartPresenter addCartPresenter;
    /**
     * The same list instance is handed to the tag adapter, so tag positions index directly into
     * it.
     */
    private List<String> datasList=new ArrayList<>();

    private View view;
    private Context mContext;

    private MyLoadingDialog myLoadingDialog;

    //操作的类型
    public static final int TYPE_BUYNOW=1;
    /**
     * Operation kinds exposed to callers as plain int constants.
     */
    public static final int TYPE_PRE=2;
    public static final int TYPE_OPEN_GROUP=3;
    public static final int TYPE_JOIN_GROUP=3;
    public static final int TYPE_ACTIVITY=4;
    public static final int TYPE_JOINSHOPCAR=5;

    /**
     * ButterKnife routes taps on these three views here. The close icon and the outside area both
     * dismiss the popup.
     */
    @OnClick({R.id.iview_outside,R.id.iview_close,R.id.txt_sure})
        void click(View view){
            switch (view.getId()){
                case R.id.iview_close:
                    dismiss();
                    break;
                case R.id.iview_outside:
                    dismiss();
                    break;
                case R.id.txt_sure:
                    break;
            }
        }

    public SelectSpecificationPopup(Context mContext, CommodityDetailsBean commodityDetail, GroupListBean.Content groupCommodity, final int type){
        view= LayoutInflater.from(mContext).inflate(R.layout.select0specificationpopup_layout, null);
        // Must run before initTagAdapter, which uses the bound flowlayout.
        ButterKnife.bind(this,view);
        // Runs before mContext is assigned; this is harmless because tag setup does not read the
        // context.
        initTagAdapter();
        this.mContext=mContext;
        addCartPresenter=new AddCartPresenter(this);
        myLoadingDialog=new MyLoadingDialog(this.mContext);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    //初始化标签
    private void initTagAdapter(){
        // The adapter is created on the still-empty list, and notifyDataChange afterwards makes it
        // redraw with the added items.
        mMyTagAdapter=new MyTagAdapter(datasList);
        flowlayout.setAdapter(mMyTagAdapter);
        datasList.add("示例昵称");
        datasList.add("河源");
        datasList.add("示例用户");
        datasList.add("示例用户001");
        datasList.add("示例用户0");
        datasList.add("9999999999999999999");
        datasList.add("33333");
        // Repeated strings become separate tags with distinct positions, since selection uses the
        // index, not the text.
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("33333");
        datasList.add("2222222222");
        mMyTagAdapter.notifyDataChange(datasList);
        mMyTagAdapter.setClickListener(new MyTagAdapter.ClickListener() {
            @Override
            public void clickItem(String strContent, int position) {
                ToastUtil.showToastDebug(strContent+"\n"+position);
                // The position refers to datasList, the same list the adapter displays.
                setSomeViewData(position);
            }
        });
    }
    //标签被选中后,需要刷新界面的数据

    private void setSomeViewData(int position){
        // For example, position 0 sets the text to 已选: "示例昵称".
        txtSelected.setText("已选: \""+datasList.get(position)+"\"");

    }

    /**
     * Presenter callback for a successful add-to-cart; the popup's views are left as they are.
     */
    @Override
    public void addCartSuccess(BaseModel baseModel) {

    }

    /**
     * Presenter callback for a failed add-to-cart; the error text is not shown.
     */
    @Override
    public void addCartFail(String error) {

    }
}
