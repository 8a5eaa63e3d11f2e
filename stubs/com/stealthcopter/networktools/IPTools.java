// Stand-in for com.stealthcopter.networktools.IPTools of AndroidNetworkTools (com.stealthcopter.networktools, not served).
package com.stealthcopter.networktools;

public class IPTools {
}
