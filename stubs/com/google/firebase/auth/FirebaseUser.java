/*
 * Unlike Firebase's abstract FirebaseUser, this one is constructed directly.
 */
package com.google.firebase.auth;

/**
 * Stand-in for a Firebase user signed in by phone: the phone number is all it holds.
 */
public class FirebaseUser {

    private final String mPhoneNumber;

    public FirebaseUser(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
