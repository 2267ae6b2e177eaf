package com.google.firebase.e;

import com.google.firebase.FirebaseApp;

public class a_2 implements FirebaseApp.d {
    @Override
    public void a(int i) {
    }
}
