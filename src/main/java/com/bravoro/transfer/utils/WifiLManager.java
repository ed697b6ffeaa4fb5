/*
 * Reads the device's Wi-Fi IPv4 address and DHCP gateway as dotted strings, pulls a network name
 * and key out of colon-separated text, builds a WPA-PSK WifiConfiguration from them, and turns
 * Wi-Fi on or opens the system Wi-Fi panel. All methods are static and share no state, and each
 * fetches WifiManager from the application context. getSSidAndShareKey returns a two-entry array
 * that fits the two parameters of createWifiConfig.
 */
package com.bravoro.transfer.utils;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class WifiLManager {
    private static final String TAG = "WifiLManager";

    // 获取本机ip
    public static String getLocalIpAddress(Context context){
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager==null?null:wifiManager.getConnectionInfo();
        // A missing WifiManager or WifiInfo becomes 0, which sends control to the interface scan
        // below.
        int address = (wifiInfo==null?0:wifiInfo.getIpAddress());

        // getIpAddress packs the address little-endian, so the low byte is the first octet:
        // 0x0101A8C0 decodes to 192.168.1.1. Zero, or a negative value (last octet 128 or more),
        // skips decoding and scans interfaces instead.
        if (address > 0) {
            return (address & 0xFF) + "." +
                    ((address >> 8) & 0xFF) + "." +
                    ((address >> 16) & 0xFF) + "." +
                    (address >> 24 & 0xFF);
        } else {
            try {
                // Returns the first non-loopback IPv4 address in enumeration order, which may
                // belong to a non-Wi-Fi interface; any exception ends the scan and the method
                // returns an empty string.
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress inetAddress = addresses.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    // 获取网关IP地址
    public static String getGatewayIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager==null?null:wifiManager.getConnectionInfo();

        // connectionInfo is non-null only when wifiManager was found, so getDhcpInfo below always
        // has a manager.
        if (connectionInfo != null) {
            DhcpInfo dhcp = wifiManager.getDhcpInfo();

            if (dhcp != null) {
                int gateway = dhcp.gateway;

                // Uses the same little-endian decoding without a sign check, so a last octet of
                // 128 or more still decodes; a zero gateway gives 0.0.0.0.
                return ((gateway & 0xFF)) + "." + ((gateway >> 8) & 0xFF) + "." + ((gateway >> 16) & 0xFF) + "." + (gateway >> 24 & 0xFF);
            }
        }

        return "";
    }

    /**
     * Splits on every colon, takes field 3 as the name and field 4 as the key, and drops the last
     * two characters of each: "WIFI:T:WPA;S:Home;P:pass;;" gives "Home" and "pass". Fewer than
     * five fields, or a field shorter than two characters, throws; a colon inside the name or key
     * shifts the fields.
     */
    public static String[] getSSidAndShareKey(String text){
        String[] wifiInfo = {"",""};
        String[] split = text.split(":");
        String keyField = split[4];
        String ssidField = split[3];
        String SSID = ssidField.substring(0, ssidField.length()-2);
        String KEY = keyField.substring(0, keyField.length()-2);
        Log.i("TAG", "onActivityResult: -->" + SSID);
        Log.i("TAG", "onActivityResult: -->" + KEY);
        wifiInfo[0] = SSID;
        wifiInfo[1] = KEY;
        return wifiInfo;
    }

    /**
     * Quotes mark the name and passphrase as literal text rather than hex. The bit sets are
     * cleared, then open auth, WPA-PSK and both TKIP and CCMP are set; hiddenSSID makes the system
     * probe for the network by name.
     */
    public static WifiConfiguration createWifiConfig(String SSID, String KEY) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + SSID + "\"";
        wifiConfig.preSharedKey = "\"" + KEY + "\"";
        wifiConfig.hiddenSSID = true;
        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        return wifiConfig;
    }

    public static void openWifi(Context context){
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // From Android 10 apps can no longer switch Wi-Fi on themselves, so the user gets the
        // settings panel; wifiManager is used only on the older branch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
            context.startActivity(intent);
        }else{
            wifiManager.setWifiEnabled(true);
        }

    }
}
