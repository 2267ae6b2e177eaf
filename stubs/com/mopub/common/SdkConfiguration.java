// Stand-in for MoPub's SdkConfiguration: an empty configuration made by its Builder.
package com.mopub.common;

import java.util.List;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        /**
         * The ad unit id is dropped; MoPub's builder keeps it.
         */
        public Builder(String adUnitId) {
        }

        public Builder withNetworksToInit(List<String> networksToInit) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
