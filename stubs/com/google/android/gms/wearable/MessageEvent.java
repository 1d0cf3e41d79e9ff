// Stand-in for Google Play services' Wearable API (not served; the watch and the wearable service are a device and a host):
// a message from a connected node.
package com.google.android.gms.wearable;

/**
 * Has no getData or getRequestId, unlike the Wearable API.
 */
public interface MessageEvent {
    String getPath();

    String getSourceNodeId();
}
