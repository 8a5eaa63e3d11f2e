/*
 * Loads a page of system messages for a tag and a message type from the remote source and passes
 * only the content list to the view. The view reference is kept in a field that detachPresenter
 * clears, and both callbacks check it before use. The reply is matched against "success" and
 * "fail" separately, so a reply with any other result reaches neither view method.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SingleMessageView;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageContentModel;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteSystemMessaggeSource;
import com.alrezo.tornado.model.source.sourceInterface.SystemMessageSource;

import java.util.ArrayList;
import java.util.List;

public class AllSystemMessagePresenter extends BasePresenter<SingleMessageView> {
    /**
     * These are the values for the tag argument, 0 for buyer and 1 for seller. They differ from
     * the 1 and 2 that AddShouhouInfosPresenter uses for the same roles.
     */
    public static final int tag_buyer = 0;
    public static final int tag_seller = 1;

    private List<SystemMessageContentModel> systemList = new ArrayList<SystemMessageContentModel>();
    private List<SystemMessageContentModel> logisticsList = new ArrayList<SystemMessageContentModel>();
    private List<SystemMessageContentModel> activityList = new ArrayList<SystemMessageContentModel>();

    private SingleMessageView singleMessageView;
    private RemoteSystemMessaggeSource remoteSystemMessaggeSource;

    public AllSystemMessagePresenter(SingleMessageView singleMessageView) {
        this.singleMessageView = singleMessageView;
        attachPresenter(singleMessageView);
        remoteSystemMessaggeSource = new RemoteSystemMessaggeSource();
    }

    /**
     * The argument order is tag, msgType, pageSize, page, and the source receives them in that
     * same order. Swapping pageSize and page at a call site would still compile, since both are
     * int.
     */
    public void getAllSystemMessage(int tag, int msgType, int pageSize, int page) {
        remoteSystemMessaggeSource.getAllSystemMessage(tag, msgType, pageSize, page, new SystemMessageSource.AllSystemMessageCallback() {
            @Override
            public void onLoaed(SystemMessageModel systemMessageModel) {
                if (singleMessageView != null) {
                    if (systemMessageModel.getResult().equals("success")) {
                        // Only getContent goes to the view, not the whole model.
                        singleMessageView.getSingleMessageSuccess(systemMessageModel.getContent());
                    } else if (systemMessageModel.getResult().equals("fail")) {
                        singleMessageView.getSingleMessageFail(systemMessageModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (singleMessageView != null) {
                    singleMessageView.getSingleMessageFail(error);
                }
            }
        });
    }

    /**
     * 解除引用
     */
    @Override
    public void detachPresenter() {
        // Does not call super; only this reference is cleared.
        singleMessageView = null;
    }
}
