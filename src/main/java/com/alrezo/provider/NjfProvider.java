/*
 * Subclasses the support FileProvider without adding any behaviour of its own.
 */
package com.alrezo.provider;

import android.support.v4.content.FileProvider;

public class NjfProvider extends FileProvider{

}
