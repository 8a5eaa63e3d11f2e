package com.alrezo.tornado.tim.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Chat row of the message list that a {@link com.alrezo.tornado.tim.model.Message} draws itself
 * into: a bubble and a status on the left for received messages and on the right for sent ones.
 */
public class ChatAdapter {

    /**
     * Views of one chat row, filled by the message: left for received, right for sent. sending and
     * error show the send status.
     */
    public static class ViewHolder {
        public View leftPanel;
        public View rightPanel;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public ProgressBar sending;
        public ImageView error;
        public TextView systemMessage;
    }
}
