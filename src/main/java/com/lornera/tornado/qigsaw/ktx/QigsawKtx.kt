/*
 * Declares QigsawKtx, an empty class with no members.
 */
package com.lornera.tornado.qigsaw.ktx

class QigsawKtx
