/*
 * A plain Serializable holder for one user entry; every field is public, is set directly and is
 * never validated.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

/** 
 * 类名称：UserListBean   
 */
public class UserListBean implements Serializable {
	//用户昵称
	public String name;
	//用户头像
	public String img;
	//用户性别
	public String sex;
	//该用户最近一条消息
	public String lastMessage;
	//最近一条消息的时间
	public String time;
	//用户id
	public String usersID;
	//未读消息总数
	public int unreadMsgNum;
	//余额
	public double userGoldNum;

	@Override
	public String toString() {
		// unreadMsgNum is not part of this text.
		return "UserListBean [name=" + name + ", img=" + img + ", sex=" + sex + ", lastMessage=" + lastMessage
				+ ", time=" + time + ", usersID=" + usersID + ", userGoldNum=" + userGoldNum + "]";
	}
}
