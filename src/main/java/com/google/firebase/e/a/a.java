/*
 * Firebase exception subclass; its protected constructor passes a null message to the superclass.
 */
package com.google.firebase.e.a;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.FirebaseException;

@KeepForSdk
public class a extends FirebaseException {
    protected a() {
        super(null);
    }
}
