/*
 * Subclasses the AndroidX FileProvider without adding or overriding anything, so it behaves
 * exactly as FileProvider does.
 */
package com.alrezo.tornado.provider;

import androidx.core.content.FileProvider;

public class NongProvider extends FileProvider {
}
