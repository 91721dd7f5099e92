/*
 * Stand-in for the Realtime Database's reference to one path (see FirebaseDatabase in this
 * folder).
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    final List<String> path = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String[] segments) {
        this.database = database;
        for (String segment : segments) {
            if (!segment.isEmpty())
                path.add(segment);
        }
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A new child under a generated key that sorts after those pushed before it. */
    public DatabaseReference push() {
        List<String> child = new ArrayList<>(path);
        child.add(database.nextPushKey());
        return new DatabaseReference(database, child.toArray(new String[0]));
    }

    /** Stores the object's fields at this path, replacing what was there. */
    public Task<Void> setValue(Object value) {
        database.write(path, value == null ? null : database.gson.toJsonTree(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return Tasks.forResult(null);
    }

    /** onChildAdded for each child there now, in key order, then every later change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.listen(this, listener);
        return listener;
    }
}
