package com.lornera.app.v3.helper

/**
 * Holds no members; only its file location is carried by it.
 */
private class ComposeHelper
