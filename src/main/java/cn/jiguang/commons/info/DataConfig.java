/*
 * Holds one collection and reporting schedule behind getters and setters: delays, intervals,
 * background state, frequency, protection and expiry times, and a count. It also provides toString
 * for logging and toJson for serialization. Several fields are long, but their setters take int,
 * so values set through those setters stay within the int range. registerProtectionTime and
 * expiredTime have long setters. reportDelay has a setter but no getter, so outside code sees it
 * only through toString and toJson.
 */
package cn.jiguang.commons.info;

import org.json.JSONException;
import org.json.JSONObject;

public class DataConfig {
    private int id;
    /** 冷启动延迟时间 */
    private long coolStartCollectDelay;
    /** 上报延迟时间 */
    private long reportDelay;
    /** 采集数据的间隔 */
    private long collectInterval;
    /** 数据上报时间间隔 */
    private long reportInterval;
    private int backgroundState;
    private int methodFreq;
    /**
     * 注册保护时间
     */
    private long registerProtectionTime;

    /**
     * 数据过期时间
     */
    private long expiredTime;
    private int collectCount;

    public int getBackgroundState() {
        return backgroundState;
    }

    /**
     * Widens the int field to long; since the setter takes int, the value never exceeds the int
     * range.
     */
    public long getCollectCount() {
        return collectCount;
    }

    public long getCollectInterval() {
        return collectInterval;
    }

    public long getCoolStartCollectDelay() {
        return coolStartCollectDelay;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getId() {
        return id;
    }

    public int getMethodFreq() {
        return methodFreq;
    }

    public long getRegisterProtectionTime() {
        return registerProtectionTime;
    }

    public long getReportInterval() {
        return reportInterval;
    }

    @Override
    public String toString() {
        return "JDataConfig{" +
                "id=" + id +
                ", coolStartCollectDelay=" + coolStartCollectDelay +
                ", reportDelay=" + reportDelay +
                ", collectInterval=" + collectInterval +
                ", reportInterval=" + reportInterval +
                ", backgroundState=" + backgroundState +
                ", methodFreq=" + methodFreq +
                ", registerProtectionTime=" + registerProtectionTime +
                ", expiredTime=" + expiredTime +
                ", collectCount=" + collectCount +
                '}';
    }

    public void setBackgroundState(int backgroundState) {
        this.backgroundState = backgroundState;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * Takes an int although the field is long, so the largest interval settable here is
     * Integer.MAX_VALUE, 2147483647.
     */
    public void setCollectInterval(int collectInterval) {
        this.collectInterval = collectInterval;
    }

    public void setCoolStartCollectDelay(int coolStartCollectDelay) {
        this.coolStartCollectDelay = coolStartCollectDelay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethodFreq(int methodFreq) {
        this.methodFreq = methodFreq;
    }

    /**
     * No getter exists for this field, so it surfaces only in toString and toJson.
     */
    public void setReportDelay(int reportDelay) {
        this.reportDelay = reportDelay;
    }

    public void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }
    /**
     * Long parameter, unlike the delay and interval setters, so expiry values beyond the int range
     * can be stored.
     */
    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRegisterProtectionTime(long registerProtectionTime) {
        this.registerProtectionTime = registerProtectionTime;
    }

    /**
     * 转成json格式的配置数据
     */
    public JSONObject toJson() {
        try {
            // Chains put calls; each returns the same JSONObject, so the whole chain yields one
            // object.
            return new JSONObject()
                    .put("", id)
                    .put("", coolStartCollectDelay)
                    .put("", reportDelay)
                    .put("", collectInterval)
                    .put("", reportInterval)
                    .put("", backgroundState)
                    .put("", methodFreq)
                    .put("", registerProtectionTime)
                    .put("", expiredTime)
                    .put("", collectCount);
        } catch (JSONException e) {
            // Any JSONException during the chain makes the result null rather than a partial
            // object, so callers must check for null.
            return null;
        }
    }
}
