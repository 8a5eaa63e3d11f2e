/*
 * Fetches the latest system message for a Tag and shows it through the view. The constructor keeps
 * the view, gives it to the base class and creates the remote source. On "success" the model goes
 * to getLastestMessageSuccess; on "fail", or when the source reports an error, the message is
 * shown with ToastUtil rather than passed to the view. Nothing happens for other results, or for
 * any reply once detachPresenter has nulled the view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.LastestMessageView;
import com.alrezo.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.model.source.remoteSource.RemoteSystemMessaggeSource;
import com.alrezo.model.source.sourceInterface.SystemMessageSource;
import com.alrezo.utils.ToastUtil;

public class LastestSystemMessagePresenter extends BasePresenter<LastestMessageView> {

    private LastestMessageView lastestMessageView;
    private RemoteSystemMessaggeSource remoteSystemMessaggeSource;

    public LastestSystemMessagePresenter(LastestMessageView lastestMessageView) {
        this.lastestMessageView = lastestMessageView;
        attachPresenter(this.lastestMessageView);
        remoteSystemMessaggeSource = new RemoteSystemMessaggeSource();
    }

    public void getLastSystemMessage(int Tag) {
        remoteSystemMessaggeSource.getLastSystemMessage(Tag, new SystemMessageSource.LastSystemMessageCallback() {
            @Override
            public void onLoaed(SystemMessageModel systemMessageModel) {
                if (null != lastestMessageView) {
                    if (systemMessageModel.getResult().equals("success")) {
                        lastestMessageView.getLastestMessageSuccess(systemMessageModel);
                    } else if (systemMessageModel.getResult().equals("fail")) {
                        ToastUtil.showToast(systemMessageModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // The toast is shown only while a view is attached, so errors after detaching are
                // not displayed.
                if (null != lastestMessageView) {
                    ToastUtil.showToast(error);
                }
            }
        });

    }

    @Override
    public void detachPresenter() {
        lastestMessageView = null;
    }
}
