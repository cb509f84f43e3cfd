package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the value of a database location at one moment: see {@link FirebaseDatabase}.
 */
public class DataSnapshot {

    private final Object mValue;

    DataSnapshot(Object value) {
        mValue = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof Map) {
            for (Object child : ((Map<?, ?>) mValue).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /**
     * Only casts: a type Firebase would convert throws ClassCastException here.
     */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(mValue);
    }
}
