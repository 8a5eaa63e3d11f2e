/*
 * Extends the danmaku library's BaseDanmakuParser and overrides its parse hook, which here builds
 * no danmaku and returns null.
 */
package com.alrezo.tornado.utils;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class AcFunDanmakuParser extends BaseDanmakuParser {

    @Override
    protected IDanmakus parse() {
        return null;
    }
}
