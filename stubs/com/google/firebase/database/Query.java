// Stand-in for Firebase Realtime Database's Query: listeners get the node's value from the served file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private boolean synced;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public void keepSynced(boolean keepSynced) {
        synced = keepSynced;
    }

    /** Delivers the current value once; the served file is not watched for later changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    // Like the real client, listeners are called on the main thread, after the current call returns.
    private void deliver(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            try {
                value = read();
            } catch (Exception e) {
                listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, e.toString()));
                return;
            }
            listener.onDataChange(new DataSnapshot(key(), value));
        });
    }

    private Object read() throws Exception {
        JsonElement node;
        try (Reader reader = new FileReader(database.file())) {
            node = JsonParser.parseReader(reader);
        }
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(part);
        }
        return DataSnapshot.toValue(node);
    }

    private String key() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }
}
