package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for Firebase Storage, which is not served here: files are kept in a local folder, the
 * system property firebase.storage.dir, by default firebase-storage under java.io.tmpdir.
 */
public class FirebaseStorage {

    private static FirebaseStorage sInstance;

    private final File mRoot;

    private FirebaseStorage(File root) {
        mRoot = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (sInstance == null) {
            String defaultDir = new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath();
            sInstance = new FirebaseStorage(new File(System.getProperty("firebase.storage.dir", defaultDir)));
        }
        return sInstance;
    }

    public StorageReference getReference() {
        return new StorageReference(mRoot, "");
    }
}
