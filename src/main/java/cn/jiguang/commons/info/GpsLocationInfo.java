/*
 * Plain record of one location fix: coordinates, altitude, bearing, accuracy, speed, the provider
 * and whether it came from a mock provider, plus two timestamps and a tag. toString prints every
 * field for logging.
 */
package cn.jiguang.commons.info;

public class GpsLocationInfo {
    public String tag;
    public long time;
    public long fetchTime;
    public double latitude;
    public double longitude;
    public double altitude;
    public double bearing;//方向
    public double accuracy;
    public double speed;//速度
    public String provider;
    public boolean isFromMockProvider;

    @Override
    public String toString() {
        return "JLocationGpsInfo{" +
                "time=" + time +
                ", fetchTime=" + fetchTime +
                ", tag='" + tag + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", bearing=" + bearing +
                ", accuracy=" + accuracy +
                ", speed=" + speed +
                ", provider='" + provider + '\'' +
                ", isFromMockProvider=" + isFromMockProvider +
                '}';
    }
}
