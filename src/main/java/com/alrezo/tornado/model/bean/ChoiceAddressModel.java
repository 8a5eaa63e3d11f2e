package com.alrezo.tornado.model.bean;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ChoiceAddressModel extends AbsBaseModel<Object> {
}
