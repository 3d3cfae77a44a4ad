/*
 * Plain stand-in for the MoPub ads SDK (an ad service, not served here and not rebuilt). Only the
 * members the app calls.
 */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public final class SdkConfiguration {
    private final String adUnitId;
    private final Map<String, Map<String, String>> mediatedNetworks;

    private SdkConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.mediatedNetworks = builder.mediatedNetworks;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;
        private final Map<String, Map<String, String>> mediatedNetworks = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * This stub drops the argument, as withLogLevel and withLegitimateInterestAllowed drop
         * theirs; MoPub's builder stores each value in the configuration it builds.
         */
        public Builder withAdditionalNetwork(String network) {
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel level) {
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapter, Map<String, String> configuration) {
            mediatedNetworks.put(adapter, configuration);
            return this;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
