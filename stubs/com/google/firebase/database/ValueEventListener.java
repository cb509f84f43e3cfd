package com.google.firebase.database;

/**
 * Stand-in for Firebase's listener of a location's value: see {@link FirebaseDatabase}.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
