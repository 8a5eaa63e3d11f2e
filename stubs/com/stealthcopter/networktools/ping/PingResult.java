// Stand-in for com.stealthcopter.networktools.ping.PingResult of AndroidNetworkTools (com.stealthcopter.networktools.ping, not served).
package com.stealthcopter.networktools.ping;

public class PingResult {
}
