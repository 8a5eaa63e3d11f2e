package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * The users of a live course's chat room, as the live page of a course keeps them.
 */
public class ChatRoomUserModel extends BaseAbsModel {
}
