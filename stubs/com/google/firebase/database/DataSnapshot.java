// Stand-in for Firebase Realtime Database's DataSnapshot: one node of the JSON tree (a JSONObject, a plain
// value or null). getValue fills a class's public fields and throws when a value doesn't fit, as Firebase does.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children in the file's order; none unless this node is an object. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String childKey = keys.next();
                children.add(new DataSnapshot(object.opt(childKey)));
            }
        }
        return children;
    }

    /** Fills the public fields of a new T from this node's keys; throws when a value doesn't fit its field. */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = type.getConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object v = object.opt(field.getName());
                if (v == null) {
                    continue; // a field that the node lacks keeps its default
                }
                if (field.getType() == String.class ? !(v instanceof String) : !(v instanceof Integer)) {
                    throw new DatabaseException("Failed to convert value of type " + v.getClass().getName()
                            + " to " + field.getType().getName() + " for field " + field.getName());
                }
                field.set(result, v);
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't make a " + type.getName() + ": " + e);
        }
    }
}
