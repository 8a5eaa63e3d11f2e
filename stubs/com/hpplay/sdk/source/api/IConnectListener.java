// Stand-in for com.hpplay.sdk.source.api.IConnectListener of the LeBo cast SDK (com.hpplay.sdk.source.api, not served).
package com.hpplay.sdk.source.api;

public interface IConnectListener {
}
