/*
 * Holds one installed application's metadata as plain public fields that callers fill in and read
 * directly. toString renders every field for logging. Equality treats two records as the same app
 * version when packageName and versionCode match, ignoring all other fields.
 */
package cn.jiguang.commons.info;

import java.util.Arrays;

public class AppInfo {

    public int versionCode;
    public int installType;
    public int thirdSdkType;
    public String appName;
    public String packageName;
    public String versionName;
    public String signMd5;
    public String signSha1;
    public String signSha256;
    public long firstInstallTime;
    public long lastUpdateTime;
    /**
     * Printed through Arrays.toString, so a null array shows as "null" instead of throwing.
     */
    public String[] requestedPermissions;

    @Override
    public String toString() {
        return "JAppInfo{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", installType=" + installType +
                ", thirdSdkType=" + thirdSdkType +
                ", signMd5='" + signMd5 + '\'' +
                ", signSha1='" + signSha1 + '\'' +
                ", signSha256='" + signSha256 + '\'' +
                ", firstInstallTime=" + firstInstallTime +
                ", lastUpdateTime=" + lastUpdateTime +
                ", requestedPermissions=" + Arrays.toString(requestedPermissions) +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means a subclass instance never equals an AppInfo, even with
        // identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        if (versionCode != appInfo.versionCode) return false;
        // Null-safe comparison: two records whose packageName is null and whose versionCode
        // matches are equal.
        return packageName != null ? packageName.equals(appInfo.packageName) : appInfo.packageName == null;
    }
}
