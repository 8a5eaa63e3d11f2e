// Stand-in for com.hpplay.sdk.source.browse.api.IBrowseListener of the LeBo cast SDK (com.hpplay.sdk.source.browse.api, not served).
package com.hpplay.sdk.source.browse.api;

public interface IBrowseListener {
}
