// Stand-in for Firebase Cloud Messaging, which is not available here; it is not the real library,
// but own code written from the app's calls. A received message: its key-value data.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
