package com.google.firebase.database;

import java.util.Locale;

/**
 * Stand-in for a Firebase Realtime Database location: see {@link FirebaseDatabase}.
 */
public class DatabaseReference extends Query {

    private static long sLastPushTime;
    private static int sPushCount;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(mDatabase, mPath.isEmpty() ? child : mPath + "/" + child);
    }

    /**
     * A child under a new unique key; keys made later sort after the ones made before.
     */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = Math.max(System.currentTimeMillis(), sLastPushTime);
            sPushCount = now == sLastPushTime ? sPushCount + 1 : 0;
            sLastPushTime = now;
            return child(String.format(Locale.US, "%013d%06d", now, sPushCount));
        }
    }

    /**
     * Stores the object itself, unlike Firebase, which converts it to plain values, and returns no
     * Task.
     */
    public void setValue(Object value) {
        mDatabase.set(mPath, value);
    }
}
