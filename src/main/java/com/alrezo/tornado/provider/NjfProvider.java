/*
 * An empty subclass of AndroidX FileProvider; all its behaviour comes from FileProvider itself.
 */
package com.alrezo.tornado.provider;

import androidx.core.content.FileProvider;

public class NjfProvider extends FileProvider {
}
