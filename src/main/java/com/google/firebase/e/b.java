/*
 * Deprecated interface with one method that maps a boolean flag to a Task yielding a
 * GetTokenResult.
 */
package com.google.firebase.e;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

@Deprecated
@KeepForSdk
public interface b {
    @KeepForSdk
    Task<GetTokenResult> a(boolean flag);
}
