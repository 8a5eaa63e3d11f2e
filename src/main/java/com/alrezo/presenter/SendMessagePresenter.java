package com.alrezo.presenter;

import com.alrezo.contract.SendMessageView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteSendMessageSource;
import com.alrezo.model.source.sourceInterface.SendMessageSource;

/**
 * 发送信息的
 */
public class SendMessagePresenter extends BasePresenter<SendMessageView> {

    /**
     * The callbacks check this reference; it becomes null once detachPresenter runs.
     */
    private SendMessageView sendMessageView;
    private RemoteSendMessageSource remoteSendMessageSource;

    public SendMessagePresenter(SendMessageView sendMessageView) {
        this.sendMessageView = sendMessageView;
        attachPresenter(this.sendMessageView);
        remoteSendMessageSource = new RemoteSendMessageSource();
    }


    /**
     * * type  String 类型    非必填        更新状态：取消、删除、确认收获、提醒发货、申请退款、确认发货、提醒收获、拒绝退款
     * userID   int 会员ID    非必填
     * state  String 状态    非必填
     * content  String 内容    非必填
     * linkUrl  String URL
     * moduleID int ID    非必填
     * moduleName String 模块名称    非必填        订单
     * moduleImg  String 模块图片    非必填
     * orderNo  String 订单编号    非必填
     * orderKeyID String 订单ID    非必填
     * saleType int 商品类型    非必填        1-实物类，2-虚拟类
     * tag  int 自定义类型    非必填        ，1-用户充值，2-商家充值
     * @param type
     * @param userID
     * @param state
     * @param content
     * @param linkURL
     * @param moduleID
     * @param moduleName
     * @param moduleImg
     * @param orderKeyID
     * @param orderNo
     * @param saleType
     * @param tag
     */
    public void sendMessage(String type,int userID,String state,int content,String linkURL,
                            int moduleID,String moduleName,String moduleImg,String orderKeyID,String orderNo,
                            int saleType,int tag){
        // The javadoc describes content as a String, but the parameter is an int, and it is
        // forwarded as-is. Arguments are passed in the order type through tag with no validation.
        remoteSendMessageSource.sendMessage(type, userID, state, content,linkURL,moduleID,moduleName, moduleImg, orderKeyID,orderNo,saleType, tag, new SendMessageSource.SendMessageSourceCallback() {
            @Override
            public void onLoaded(BaseModel dataModel) {
                // If the view has been detached, the response is ignored, so a message may be sent
                // without the screen ever learning the outcome.
                if(sendMessageView == null){

                }else {
                    // On success the full BaseModel is handed over rather than just its content.
                    if(dataModel.getResult().equals("success")){
                        sendMessageView.sendMessageSuccess(dataModel);
                    }else {
                        sendMessageView.sendMessageFail(dataModel.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {
                if(sendMessageView == null){

                }else {
                    // Network and other failures from the data source use the same failure
                    // callback as a server-side error.
                    sendMessageView.sendMessageFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.sendMessageView = null;
    }
}
