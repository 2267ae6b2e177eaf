package com.google.firebase.e;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.a.a;

@Deprecated
@KeepForSdk
public interface b {
    @KeepForSdk
    Task<a> a(boolean flag);
}
