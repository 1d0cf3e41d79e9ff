/*
 * Listens for messages from connected Wear OS nodes and shows the path of each message to the user
 * as a long toast.
 */
package com.dradetra.app.android.soundeffects;

import android.widget.Toast;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerService extends WearableListenerService {
    private String nodeId;

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        nodeId = messageEvent.getSourceNodeId();
        // Only the path string is displayed; the message payload bytes are not read.
        showToast(messageEvent.getPath());
    }
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
