// Stand-in for com.hpplay.sdk.source.browse.api.LelinkServiceInfo of the LeBo cast SDK (com.hpplay.sdk.source.browse.api, not served).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
}
