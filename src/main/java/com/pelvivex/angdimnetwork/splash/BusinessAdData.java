/*
 * Response carrying one BusinessAd together with an int index, with fixed code 0, code string "0"
 * and message.
 */
package com.pelvivex.angdimnetwork.splash;

import com.pelvivex.data.PelvivexHTTPResponse;
import com.pelvivex.data.BusinessAd;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessAdData implements PelvivexHTTPResponse {
    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public String getStringCode() {
        return "0";
    }

    @Override
    public String getMessage() {
        return "BusinessAds list";
    }

    public final BusinessAd businessAd;
    public final int index;

    public BusinessAdData(BusinessAd businessAd, int index) {
        // The ad must be non-null, while index is stored without any range check.
        Intrinsics.checkNotNullParameter(businessAd, "businessAd");
        this.businessAd = businessAd;
        this.index = index;
    }
}
