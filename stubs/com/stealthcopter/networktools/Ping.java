// Stand-in for com.stealthcopter.networktools.Ping of AndroidNetworkTools (com.stealthcopter.networktools, not served).
package com.stealthcopter.networktools;

public class Ping {
}
