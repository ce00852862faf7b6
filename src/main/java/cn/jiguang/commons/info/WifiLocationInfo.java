/*
 * Plain record of one scanned Wi-Fi network (SSID, state, signal level and MAC address, with a
 * timestamp) whose toString prints every field for logging.
 */
package cn.jiguang.commons.info;

public class WifiLocationInfo {
    public long time;
    public String ssid;
    public String state;
    public int level;
    public String macAddress;

    @Override
    public String toString() {
        return "JLocationWifiInfo{" +
                "time=" + time +
                ", ssid='" + ssid + '\'' +
                ", state='" + state + '\'' +
                ", level=" + level +
                ", macAddress='" + macAddress + '\'' +
                '}';
    }
}
