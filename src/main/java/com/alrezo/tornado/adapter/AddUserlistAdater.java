package com.alrezo.tornado.adapter;

/**
 * The adapter of the friend and group requests that VerityMessageListActivity keeps as a field;
 * that screen calls no member of it.
 */
public class AddUserlistAdater {
}
