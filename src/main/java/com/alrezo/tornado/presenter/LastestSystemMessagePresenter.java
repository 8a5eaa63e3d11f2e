/*
 * Fetches the latest system message for a given tag and passes it to the view. The constructor
 * attaches the view and creates RemoteSystemMessaggeSource. The callback checks the view field,
 * which detachPresenter sets to null.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.LastestMessageView;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteSystemMessaggeSource;
import com.alrezo.tornado.model.source.sourceInterface.SystemMessageSource;

/**
 * 获取最新的系统消息
 * 追光精灵
 *
 */

public class LastestSystemMessagePresenter extends BasePresenter<LastestMessageView> {

    private LastestMessageView lastestMessageView;
    private RemoteSystemMessaggeSource remoteSystemMessaggeSource;

    public LastestSystemMessagePresenter(LastestMessageView lastestMessageView) {
        this.lastestMessageView = lastestMessageView;
        attachPresenter(this.lastestMessageView);
        remoteSystemMessaggeSource = new RemoteSystemMessaggeSource();
    }

    /**
     * tag is the only argument passed to the source. A reply whose result is neither "success" nor
     * "fail" calls no view method.
     */
    public void getLastSystemMessage(int tag) {
        remoteSystemMessaggeSource.getLastSystemMessage(tag, new SystemMessageSource.LastSystemMessageCallback() {
            // onLoaed is spelled as in the callback interface, and the spelling must match for the
            // override to compile.
            @Override
            public void onLoaed(SystemMessageModel systemMessageModel) {
                if (lastestMessageView != null) {
                    if (systemMessageModel.getResult().equals("success")) {
                        lastestMessageView.getLastestMessageSuccess(systemMessageModel);
                    } else if (systemMessageModel.getResult().equals("fail")) {
                        lastestMessageView.getLastestMessageFail(systemMessageModel.getError());
                    }
                }
            }

            // A failure at the source level goes to the same fail method as a server "fail"
            // result.
            @Override
            public void onNotAvailable(String error) {
                if (lastestMessageView != null) {
                    lastestMessageView.getLastestMessageFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        lastestMessageView = null;
    }
}
