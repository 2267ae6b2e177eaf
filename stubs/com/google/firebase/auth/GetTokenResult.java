// Stand-in for Firebase Auth's GetTokenResult: only named as a type by com.google.firebase.e.b.
package com.google.firebase.auth;

public class GetTokenResult {
}
