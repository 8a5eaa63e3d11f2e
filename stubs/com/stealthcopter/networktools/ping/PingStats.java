// Stand-in for com.stealthcopter.networktools.ping.PingStats of AndroidNetworkTools (com.stealthcopter.networktools.ping, not served).
package com.stealthcopter.networktools.ping;

public class PingStats {
}
