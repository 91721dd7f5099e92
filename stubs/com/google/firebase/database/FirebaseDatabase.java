/*
 * Stand-in for the Firebase Realtime Database (a server, not served here): one JSON tree in
 * memory, started from firebase-database.json in stubs/. Writes change the tree at once; child
 * events and completions reach the app on the main thread, as the real client delivers them.
 * Only the members this app calls are here.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;
    final Gson gson = new Gson();
    private final JsonObject root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DatabaseReference> listenedReferences = new ArrayList<>();
    private final List<ChildEventListener> listeners = new ArrayList<>();
    private long lastPushTime;

    private FirebaseDatabase(JsonObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            try (Reader reader = new InputStreamReader(
                    FirebaseDatabase.class.getResourceAsStream("/firebase-database.json"), StandardCharsets.UTF_8)) {
                sInstance = new FirebaseDatabase(new JsonParser().parse(reader).getAsJsonObject());
            } catch (Exception e) {
                throw new IllegalStateException("firebase-database.json could not be read", e);
            }
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path.split("/"));
    }

    /** A key that sorts after every key pushed before it. */
    synchronized String nextPushKey() {
        // Real push keys are 20-character strings built from the time and random characters. This
        // stub makes a dash plus the millisecond count padded to 16 digits, adding one when two
        // pushes share a millisecond.
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format("-%016d", lastPushTime);
    }

    /** The children of the node at path, in key order; none when it is missing or a leaf. */
    Map<String, JsonElement> children(List<String> path) {
        JsonElement node = root;
        for (String segment : path) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(segment) : null;
            if (node == null)
                return new TreeMap<>();
        }
        // TreeMap sorts keys as plain strings. The real database lists keys that parse as 32-bit
        // integers first, in numeric order.
        Map<String, JsonElement> children = new TreeMap<>();
        if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet())
                children.put(entry.getKey(), entry.getValue().deepCopy());
        }
        return children;
    }

    /** Replaces the node at path with value, or removes it when value is null. */
    synchronized void write(List<String> path, JsonElement value) {
        List<Map<String, JsonElement>> before = new ArrayList<>();
        for (DatabaseReference reference : listenedReferences)
            before.add(children(reference.path));

        JsonObject parent = root;
        for (String segment : path.subList(0, path.size() - 1)) {
            JsonElement child = parent.get(segment);
            if (child == null || !child.isJsonObject()) {
                if (value == null)
                    return;
                child = new JsonObject();
                parent.add(segment, child);
            }
            parent = child.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        // Removal here leaves a parent that becomes empty, whereas the real database keeps no
        // empty nodes.
        if (value == null)
            parent.remove(last);
        else
            parent.add(last, value);

        for (int i = 0; i < listenedReferences.size(); i++)
            postChanges(listeners.get(i), before.get(i), children(listenedReferences.get(i).path));
    }

    synchronized void listen(DatabaseReference reference, ChildEventListener listener) {
        listenedReferences.add(reference);
        listeners.add(listener);
        postChanges(listener, new TreeMap<String, JsonElement>(), children(reference.path));
    }

    private void postChanges(final ChildEventListener listener, Map<String, JsonElement> before,
                             Map<String, JsonElement> after) {
        for (final Map.Entry<String, JsonElement> entry : before.entrySet()) {
            if (!after.containsKey(entry.getKey())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(new DataSnapshot(gson, entry.getKey(), entry.getValue()));
                    }
                });
            }
        }
        String previous = null;
        for (final Map.Entry<String, JsonElement> entry : after.entrySet()) {
            final JsonElement old = before.get(entry.getKey());
            final String previousKey = previous;
            previous = entry.getKey();
            if (entry.getValue().equals(old))
                continue;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DataSnapshot snapshot = new DataSnapshot(gson, entry.getKey(), entry.getValue());
                    if (old == null)
                        listener.onChildAdded(snapshot, previousKey);
                    else
                        listener.onChildChanged(snapshot, previousKey);
                }
            });
        }
    }
}
