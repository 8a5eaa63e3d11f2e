/*
 * Serializable pair of public strings, read and written directly.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class InsurancePanBean implements Serializable {  // 保险盘

    public String baoDanNo;  //保单号
    public String baoXianImg; //保单图片

}
