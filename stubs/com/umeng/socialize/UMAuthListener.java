// Stand-in for com.umeng.socialize.UMAuthListener of the Umeng share SDK (com.umeng.socialize, not served).
package com.umeng.socialize;

public interface UMAuthListener {
}
