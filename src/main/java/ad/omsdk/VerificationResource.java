/*
 * Immutable record of one verification vendor's key, script URL and parameter string; the factory
 * method checks its inputs before building, while the public constructor builds without checks.
 */
package ad.omsdk;

import java.net.URL;

import app.callback2.AppUtils;

/**
 * 验证资源信息
 */
public final class VerificationResource {

    /**
     * 验证供应商标识
     */
    public final String vendorKey;

    /**
     * 验证脚本的请求链接
     */
    public final URL resourceUrl;

    /**
     * 验证参数
     */
    public final String verificationParameters;

    public VerificationResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    /**
     * Checks vendorKey, then verificationParameters, through AppUtils before constructing;
     * resourceUrl is passed through unchecked.
     */
    public static VerificationResource createResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        AppUtils.checkNotEmptyWithMessage(vendorKey, "VendorKey is null or empty");
        AppUtils.checkNotEmptyWithMessage(verificationParameters, "VerificationParameters is null or empty");
        return new VerificationResource(vendorKey, resourceUrl, verificationParameters);
    }
}
