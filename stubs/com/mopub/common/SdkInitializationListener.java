// Stand-in for MoPub's SdkInitializationListener (a functional interface: callers pass a lambda).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
