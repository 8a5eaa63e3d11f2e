/*
 * Shows one category of system messages as a paged list with pull-to-refresh and load-more. type
 * and tag come from the launch intent: type picks the title, and both go with every page request
 * to AllSystemMessagePresenter. Each successful page replaces the list when page is 1 and is
 * appended otherwise, and the whole list goes to the adapter. Every successful load then reports
 * the category as viewed through LookSystemNewsPresenter, whose success posts a MessageStatusEvent
 * on EventBus.
 */
package com.alrezo.ui.main.commom.messagemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.SingleMessageAdapter;
import com.alrezo.contract.LookSystemNewsView;
import com.alrezo.contract.SingleMessageView;
import com.alrezo.eventbus.MessageStatusEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.systemmessage.SystemMessageContentModel;
import com.alrezo.presenter.AllSystemMessagePresenter;
import com.alrezo.presenter.LookSystemNewsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleMessageAvtivity extends BaseActivity implements SingleMessageView,
        XRecyclerView.LoadingListener, LookSystemNewsView {

    @BindView(R.id.title_center)
    TextView titleCenter;

    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_message)
    XRecyclerView rcviewMessage;
    private SingleMessageAdapter singleMessageAdapter;
    private List<SystemMessageContentModel> datasList = new ArrayList<>();
    /**
     * Both default to -1 when the extra is missing. A value outside 0..5 leaves the title unset
     * but is still sent with each request.
     */
    private int type, tag;
    /**
     * page starts at 1; onRefresh resets it to 1, and onLoadMore raises it before requesting.
     * Every request asks for 12 items.
     */
    private int page = 1, pageSize = 12;
    private MyLoadingDialog myLoadingDialog;
    private AllSystemMessagePresenter allSystemMessagePresenter;
    private LookSystemNewsPresenter mLookSystemNewsPresenter;

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    private static final String type_key = "type_key";
    private static final String tag_key = "tag_key";

    public static void intentThere(Context mContext, int type, int tag) {
        Intent mIntent = new Intent(mContext, SingleMessageAvtivity.class);
        mIntent.putExtra(SingleMessageAvtivity.type_key, type);
        mIntent.putExtra(SingleMessageAvtivity.tag_key, tag);
        mContext.startActivity(mIntent);
    }

    /**
     * initView runs before the presenters and the first request, so the adapter and dialog already
     * exist when a callback arrives. The first page is requested only when LoginUtil.isLogin is
     * true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_message_avtivity);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra(type_key, -1);
        tag = getIntent().getIntExtra(tag_key, -1);


        initView();
        mLookSystemNewsPresenter = new LookSystemNewsPresenter(this);
        allSystemMessagePresenter = new AllSystemMessagePresenter(this);
        if (LoginUtil.isLogin)
            allSystemMessagePresenter.getAllSystemMessage(tag, type, pageSize, page);
        myLoadingDialog.showDialog();
    }

    /**
     * GONE removes the title's right area from the layout entirely. Registering this activity as
     * the loading listener sends pull and scroll-end gestures to onRefresh and onLoadMore.
     */
    private void initView() {
        myLoadingDialog=new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        if (type == 0) {
            titleCenter.setText(getString(R.string.msg_safe));
        } else if (type == 1) {
            titleCenter.setText(getString(R.string.msg_trade));
        } else if (type == 2) {
            titleCenter.setText(getString(R.string.msg_shouhou));
        } else if (type == 3) {
            titleCenter.setText(getString(R.string.msg_member));
        } else if (type == 4) {
            titleCenter.setText(getString(R.string.msg_goods));
        } else if (type == 5) {
            titleCenter.setText(getString(R.string.msg_activity));
        }
        singleMessageAdapter = new SingleMessageAdapter();
        rcviewMessage.setLayoutManager(new LinearLayoutManager(this));
        rcviewMessage.setAdapter(singleMessageAdapter);
        rcviewMessage.setLoadingListener(this);
    }


    /**
     * Both indicators are ended because the callback does not track which gesture started the
     * load. Example: page 1 clears the list and adds 12 items; after one load-more, page 2 appends
     * up to 12 more, for up to 24. Every successful page, not only the first, triggers
     * lookSystemNews(type).
     */
    @Override
    public void getSingleMessageSuccess(List<SystemMessageContentModel> dataList) {
        myLoadingDialog.closeDialog();
        rcviewMessage.refreshComplete();
        rcviewMessage.loadMoreComplete();
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(dataList);

        singleMessageAdapter.notifyDataChange(datasList);
        mLookSystemNewsPresenter.lookSystemNews(type);
    }

    /**
     * Clears both indicators and the dialog so the list is not left spinning. page is not changed
     * here.
     */
    @Override
    public void getSingleMessageFail(String error) {
        rcviewMessage.refreshComplete();
        rcviewMessage.loadMoreComplete();
        myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
    }

    @Override
    public void onRefresh() {
        page = 1;
        allSystemMessagePresenter.getAllSystemMessage(tag, type, pageSize, page);
    }

    /**
     * From page 1, the first load-more requests page 2 with the same tag, type and pageSize.
     */
    @Override
    public void onLoadMore() {
        page++;
        allSystemMessagePresenter.getAllSystemMessage(tag, type, pageSize, page);
    }

    /**
     * On success, a MessageStatusEvent built from this screen's type is posted to the default
     * EventBus.
     */
    @Override
    public void lookSystemNewsSuccess(BaseModel dataList) {
        LLog.d("lookSystemNewsSuccess", "lookSystemNewsSuccess");
        EventBus.getDefault().post(new MessageStatusEvent(type, 0, true));
    }

    /**
     * A failure is only logged, and the user sees nothing.
     */
    @Override
    public void lookSystemNewsFail(String error) {
        LLog.d("lookSystemNewsFail", "_" + error);
    }
}
