/*
 * Carries one advert entry in four public fields, filled through the single constructor because no
 * no-argument constructor is declared.
 */
package com.alrezo.model.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable {
    public int ids;
    public String name;
    public String title;
    public int type;

    public AdvertBean(int ids, String name, String title, int type) {
        this.ids = ids;
        this.name = name;
        this.title = title;
        this.type = type;
    }


}
