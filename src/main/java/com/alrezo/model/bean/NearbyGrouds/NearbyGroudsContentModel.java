/*
 * Carries one nearby chat group result as a distance and a group id string through plain
 * accessors. No unit is fixed for distance. toString prints both values, quoting the id.
 */
package com.alrezo.model.bean.NearbyGrouds;

import java.io.Serializable;

public class NearbyGroudsContentModel implements Serializable {
	
	private double distance;
	private String chatGroupsID;
	

	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public String getChatGroupsID() {
		return chatGroupsID;
	}
	public void setChatGroupsID(String chatGroupsID) {
		this.chatGroupsID = chatGroupsID;
	}
	@Override
	public String toString() {
		return "NearbyGroudsContentModel{" +
				"distance=" + distance +
				", chatGroupsID='" + chatGroupsID + '\'' +
				'}';
	}
}
