// Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (com.umeng.socialize, not served).
package com.umeng.socialize;

public class UMShareAPI {
}
