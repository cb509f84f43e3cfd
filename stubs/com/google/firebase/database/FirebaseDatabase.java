package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database, which is not served here: one tree of values kept
 * in memory for the life of the process. A node with children is a map of child keys; any other
 * value is stored as it is given. Listeners hear on the main thread, at once and after each change
 * under or above their path.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    private final Map<String, Object> mRoot = new TreeMap<>();
    private final List<Object[]> mListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized Object get(String path) {
        Object node = mRoot;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /**
     * Stores the value at the path, creating the parents on the way; null removes it.
     */
    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        String[] keys = keys(path);
        Map<String, Object> node = mRoot;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (keys.length == 0) {
            mRoot.clear();
        } else if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        for (Object[] registration : new ArrayList<>(mListeners)) {
            String listened = ((Query) registration[0]).mPath;
            if (isUnder(path, listened) || isUnder(listened, path)) {
                deliver((Query) registration[0], (ValueEventListener) registration[1]);
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        mListeners.add(new Object[] {query, listener});
        deliver(query, listener);
    }

    /**
     * Drops the listener from every query it was added to, whereas Firebase's removeEventListener
     * removes it only from the query it is called on.
     */
    synchronized void unlisten(ValueEventListener listener) {
        for (Object[] registration : new ArrayList<>(mListeners)) {
            if (registration[1] == listener) {
                mListeners.remove(registration);
            }
        }
    }

    private void deliver(final Query query, final ValueEventListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The snapshot is read when the post runs, so several quick changes can each
                // deliver the latest state, where Firebase delivers the state after each change.
                listener.onDataChange(query.snapshot());
            }
        });
    }

    private static boolean isUnder(String path, String parent) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
