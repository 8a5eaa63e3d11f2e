/*
 * Requests one page of system messages from the remote source and forwards the outcome to the
 * attached SingleMessageView. getAllSystemMessage passes the tag, message type, page size and page
 * number straight through, and the answer arrives later through an anonymous callback. The
 * constructor, that callback and detachPresenter share the view reference. Once detachPresenter
 * has cleared it, any later answer is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SingleMessageView;
import com.alrezo.model.bean.systemmessage.SystemMessageContentModel;
import com.alrezo.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.model.source.remoteSource.RemoteSystemMessaggeSource;
import com.alrezo.model.source.sourceInterface.SystemMessageSource;

import java.util.ArrayList;
import java.util.List;

public class AllSystemMessagePresenter extends BasePresenter<SingleMessageView> {
    private RemoteSystemMessaggeSource remoteSystemMessaggeSource;
    /**
     * The view is held here as well as in the base class so the callbacks can test it; it is null
     * after detachPresenter.
     */
    private SingleMessageView singleMessageView;
    private List<SystemMessageContentModel> systemList = new ArrayList<>();
    private List<SystemMessageContentModel> logisticsList = new ArrayList<>();
    private List<SystemMessageContentModel> activityList = new ArrayList<>();
    public static final int tag_buyer = 0;
    public static final int tag_seller = 1;

    public AllSystemMessagePresenter(SingleMessageView singleMessageView) {
        this.singleMessageView = singleMessageView;
        attachPresenter(singleMessageView);
        remoteSystemMessaggeSource = new RemoteSystemMessaggeSource();
    }

    public void getAllSystemMessage(int tag, int msgType, int pageSize, int page) {
        remoteSystemMessaggeSource.getAllSystemMessage(tag, msgType, pageSize, page, new SystemMessageSource.AllSystemMessageCallback() {
            @Override
            public void onLoaed(SystemMessageModel systemMessageModel) {
                if (singleMessageView != null) {
                    // Only a result of exactly "success" or "fail" reaches the view. Any other
                    // result string leaves the view without a call, so the screen gets neither
                    // outcome.
                    if (systemMessageModel.getResult().equals("success")) {
                        singleMessageView.getSingleMessageSuccess(systemMessageModel.getContent());
                    } else if (systemMessageModel.getResult().equals("fail")) {
                        singleMessageView.getSingleMessageFail(systemMessageModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (singleMessageView != null) {
                    // A transport-level failure uses the same fail method as a "fail" result, so
                    // the view cannot tell the two apart.
                    singleMessageView.getSingleMessageFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clearing the reference is what keeps pending callbacks off a destroyed view. Nothing
        // here cancels the request already in flight.
        singleMessageView = null;
    }
}
