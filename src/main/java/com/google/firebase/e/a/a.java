package com.google.firebase.e.a;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.d_2;

@KeepForSdk
public class a extends d_2 {
    protected a() {
        super(null);
    }
}
