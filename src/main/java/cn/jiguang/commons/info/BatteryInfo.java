/*
 * Carries one battery snapshot, with -1 and false marking fields that were never filled, and
 * serializes it to JSON in two sizes. toJson writes the five numeric readings, and toJsonFull
 * builds on that object by adding the plug and charging fields.
 */
package cn.jiguang.commons.info;

import org.json.JSONException;
import org.json.JSONObject;

public class BatteryInfo {
    public int level = -1;
    public int scale = -1;
    public int status = -1;
    public int temperature = -1;
    public int voltage = -1;
    public boolean isCharging = false;
    public boolean isPlugged = false;
    public int plugged = -1;

    @Override
    public String toString() {
        return "JBatteryInfo{" +
                "level=" + level +
                ", scale=" + scale +
                ", status=" + status +
                ", temperature=" + temperature +
                ", voltage=" + voltage +
                ", isCharging=" + isCharging +
                ", isPlugged=" + isPlugged +
                ", plugged=" + plugged +
                '}';
    }

    public JSONObject toJsonFull() {
        // Starting from the compact object means both forms share the same five keys; if adding an
        // extra key fails, the object is still returned without the keys not yet added.
        JSONObject json = toJson();
        try {
            json.put("plugged", plugged);
            json.put("isPlugged", isPlugged);
            json.put("isCharging", isCharging);
        } catch (JSONException e) {
        }
        return json;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Unset readings are written as their -1 default rather than left out.
            json.put("level", level);
            json.put("scale", scale);
            json.put("status", status);
            json.put("voltage", voltage);
            json.put("temperature", temperature);
        } catch (JSONException e) {
        }
        return json;
    }

}
