package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firebase query: the children of a location ordered by one child's value, kept
 * when that value is a number within the inclusive bounds. See {@link FirebaseDatabase}.
 */
public class Query {

    final FirebaseDatabase mDatabase;
    final String mPath;
    private final String mOrderBy;
    private final Double mStart;
    private final Double mEnd;

    Query(FirebaseDatabase database, String path, String orderBy, Double start, Double end) {
        mDatabase = database;
        mPath = path;
        mOrderBy = orderBy;
        mStart = start;
        mEnd = end;
    }

    /**
     * A slashed path is taken as one key by childValue, while Firebase follows it into nested
     * children.
     */
    public Query orderByChild(String path) {
        return new Query(mDatabase, mPath, path, mStart, mEnd);
    }

    public Query startAt(double value) {
        return new Query(mDatabase, mPath, mOrderBy, value, mEnd);
    }

    public Query endAt(double value) {
        return new Query(mDatabase, mPath, mOrderBy, mStart, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.unlisten(listener);
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object value = mDatabase.get(mPath);
        if (!(value instanceof Map) || mOrderBy == null) {
            return new DataSnapshot(value);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
            Object orderValue = childValue(child.getValue(), mOrderBy);
            // With a bound set, a child whose value is missing or not a number is dropped, though
            // Firebase's endAt alone keeps null and boolean values, which sort before numbers.
            boolean inRange = !(orderValue instanceof Number)
                    ? mStart == null && mEnd == null
                    : (mStart == null || ((Number) orderValue).doubleValue() >= mStart)
                    && (mEnd == null || ((Number) orderValue).doubleValue() <= mEnd);
            if (inRange) {
                children.add(child);
            }
        }
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                Object va = childValue(a.getValue(), mOrderBy);
                Object vb = childValue(b.getValue(), mOrderBy);
                // Non-numbers fall back to key order among the numbers, whereas Firebase sorts
                // null, false, true, numbers, strings, then objects.
                if (va instanceof Number && vb instanceof Number) {
                    int order = Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue());
                    if (order != 0) {
                        return order;
                    }
                }
                return a.getKey().compareTo(b.getKey());
            }
        });
        Map<String, Object> ordered = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            ordered.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(ordered);
    }

    /**
     * A child's value of a map node, or of a stored object through its getter or field.
     */
    private static Object childValue(Object node, String child) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(child);
        }
        String property = Character.toUpperCase(child.charAt(0)) + child.substring(1);
        for (String name : new String[] {"get" + property, "is" + property}) {
            try {
                Method getter = node.getClass().getMethod(name);
                return getter.invoke(node);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        try {
            Field field = node.getClass().getDeclaredField(child);
            field.setAccessible(true);
            return field.get(node);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
