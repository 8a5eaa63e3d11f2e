// Stand-in for TXLivePlayConfig of the served LiteAV SDK (com.tencent.liteav:LiteAVSDK_Professional 9.1), whose class
// files a JVM refuses to load (no stack map frames, VerifyError): the player settings, which the pages take as made.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
