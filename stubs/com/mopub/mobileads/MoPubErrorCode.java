// Stand-in for MoPub's MoPubErrorCode: a callback parameter type only.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
