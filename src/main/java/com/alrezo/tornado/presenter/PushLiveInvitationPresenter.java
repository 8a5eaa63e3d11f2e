/*
 * Pushes a live-room notice, identified by a tag name and an int tag, through
 * RemotePushLiveInvitationSource. The instance method uses the source and view held by
 * AbstractBaseSourcePresenter, where createSource supplies the source, and reports onSuccess or
 * onFailure. The static helper needs no presenter or view: it builds its own source on each call
 * and only logs the outcome. The START_LIVE, STOP_LIVE and LATER_LIVE constants are the tag
 * values.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.PushLiveInvitationView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemotePushLiveInvitationSource;
import com.alrezo.tornado.utils.LLog;

/**
 * 推送直播间信息
 */
public class PushLiveInvitationPresenter extends AbstractBaseSourcePresenter<PushLiveInvitationView, RemotePushLiveInvitationSource> {
    /**
     * Log tag used by the static helper's success and failure lines.
     */
    private static final String TAG = "PushLiveInvitationPresenter";


    public PushLiveInvitationPresenter(PushLiveInvitationView tView) {
        super(tView);
    }


    /**
     * Supplies the source that the base class keeps in its source field for pushLiveInvitation.
     */
    @Override
    protected RemotePushLiveInvitationSource createSource() {
        return new RemotePushLiveInvitationSource();
    }


    public void pushLiveInvitation(String tagName, int tag) {
        source.pushLiveInvitation(tagName, tag, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != view) {
                    // Only an exact "success" result counts as success; any other result sends the
                    // model's error to onFailure.
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                // Source-level failures reach the same onFailure as a rejected reply.
                if (null != view) {
                    view.onFailure(error);
                }
            }
        });
    }


    /******************************************************常用静态方法的封装(start)************************** **************************/
    /**
     * 推送直播开始的标志
     */
    public static final int START_LIVE = 0;
    /**
     * 推送直播结束的标志
     */
    public static final int STOP_LIVE = 1;
    /**
     * 稍后播放
     */
    public static final int LATER_LIVE = 2;


    /**
     * Fire-and-forget: a fresh source per call and no view, so the outcome only reaches the log;
     * tag is final because the anonymous callback reads it.
     */
    public static void pushLiveInvitationStatic(final String tagName, final int tag) {
        RemotePushLiveInvitationSource source = new RemotePushLiveInvitationSource();
        source.pushLiveInvitation(tagName, tag, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                LLog.d(TAG, "success push tag: " + tag);
            }

            @Override
            public void onNotAvailable(String error) {
                LLog.e(TAG, "failure push tag: " + tag + "\n" + error);
            }
        });
    }
    /******************************************************常用静态方法的封装(end)************************** **************************/

}
