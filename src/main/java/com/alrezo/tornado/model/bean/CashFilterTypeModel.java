/*
 * Filter option built from a display name and a type code, stored in inherited BaseTypeModel
 * fields.
 */
package com.alrezo.tornado.model.bean;

public class CashFilterTypeModel extends BaseTypeModel{
    public CashFilterTypeModel(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }
}
