/*
 * Plugs into the danmaku library's parser hierarchy by extending BaseDanmakuParser and overriding
 * its parse hook.
 */
package com.alrezo.utils;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class AcFunDanmakuParser extends BaseDanmakuParser {
    @Override
    protected IDanmakus parse() {
        return null;
    }
}
