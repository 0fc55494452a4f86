/*
 * Reads network interface hardware addresses from sysfs; an unreadable file yields an empty
 * string.
 */
package com.selrador.tltv.util.system;

public class MacAddressUtil {

    public static String getEthMac() {
        return TextFile.readFile("/sys/class/net/eth0/address");
    }
    
    public static String getWlanMac() {
    	return TextFile.readFile("/sys/class/net/wlan0/address");
    }

}
