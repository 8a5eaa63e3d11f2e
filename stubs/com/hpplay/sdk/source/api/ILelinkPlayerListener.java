// Stand-in for com.hpplay.sdk.source.api.ILelinkPlayerListener of the LeBo cast SDK (com.hpplay.sdk.source.api, not served).
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
}
