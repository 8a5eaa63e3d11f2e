/*
 * Pairs a chat group id with its distance. The distance is stored as given, with no unit
 * conversion or rounding here. toString quotes the id, so a null id shows as 'null'.
 */
package com.alrezo.tornado.model.bean.NearbyGrouds;

import java.io.Serializable;

public class NearbyGroudsContentModel implements Serializable {
   

    private double distance;

    private String chatGroupsID; // 群id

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
