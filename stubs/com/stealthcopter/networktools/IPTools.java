// Stand-in for AndroidNetworkTools (com.stealthcopter.networktools, not served): IP address checks.
package com.stealthcopter.networktools;

import java.util.regex.Pattern;

public class IPTools {
    private static final Pattern IPV4 = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)){3}$");

    public static boolean isIPv4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }
}
