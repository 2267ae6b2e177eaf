// Stand-in for MoPub's SDK entry point: initializing finishes at once, with nothing to load.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        // Calls back at once, unlike MoPub, whose initialization finishes asynchronously.
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }
}
