/*
 * Declares an empty class with no members or behavior.
 */
package com.alrezo.tornado.utils

class FengKtx
