// Stand-in for AndroidNetworkTools (com.stealthcopter.networktools, not served): the summary of a series of pings.
package com.stealthcopter.networktools.ping;

public class PingStats {
    private final long noPings;
    private final long packetsLost;
    private final boolean isReachable;

    public PingStats(long noPings, long packetsLost) {
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        this.isReachable = noPings > packetsLost;
    }

    public long getNoPings() {
        return noPings;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public boolean isReachable() {
        return isReachable;
    }
}
