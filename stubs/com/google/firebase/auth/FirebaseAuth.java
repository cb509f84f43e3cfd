/*
 * Unlike Firebase, listeners run at once on the thread calling addAuthStateListener or
 * setCurrentUser, not posted to the main thread.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Authentication, which is not served here: it holds the signed-in user of
 * this process and tells the added listeners of every change. Nobody is signed in at start.
 */
public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private final List<AuthStateListener> mListeners = new ArrayList<>();
    private FirebaseUser mCurrentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * The listener is told the current state at once, then on every sign-in and sign-out.
     */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        mListeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Signs the given user in, or signs out with null. The stand-in sign-in screen and
     * AuthUI.signOut call it.
     */
    public void setCurrentUser(FirebaseUser user) {
        mCurrentUser = user;
        for (AuthStateListener listener : new ArrayList<>(mListeners)) {
            listener.onAuthStateChanged(this);
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }
}
