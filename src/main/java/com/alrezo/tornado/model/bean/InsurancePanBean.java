/*
 * Serializable holder of two public Strings, baoXianImg and baoDanNo.
 */
package com.alrezo.tornado.model.bean;

import java.io.Serializable;

public class InsurancePanBean implements Serializable {

    public String baoXianImg;
    public String baoDanNo;

}
