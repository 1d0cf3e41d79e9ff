/*
 * Checks that the app's wearable listener service shows the path of each received message in a
 * toast. The service class is found through the manifest by resolving a message-received intent.
 * Robolectric then builds and creates it, and the test feeds it two stub messages in turn.
 */
package com.dradetra.app.android.soundeffects

import com.google.android.gms.wearable.MessageEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListenerServiceTest {

    /**
     * The stub supplies only a path and a source node, the two values the service is given here.
     */
    private fun message(path: String) = object : MessageEvent {
        override fun getPath() = path
        override fun getSourceNodeId() = "watch-node"
    }

    @Test
    fun aMessageFromTheWatchShowsItsPath() {
        val intent = android.content.Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", android.net.Uri.parse("wear://watch-node/play"))
        // single() fails the test unless exactly one declared service matches the intent.
        val component = RuntimeEnvironment.getApplication().packageManager.queryIntentServices(intent, 0).single().serviceInfo
        val service = Robolectric.buildService(Class.forName(component.name) as Class<ListenerService>, intent).create().get()

        service.onMessageReceived(message("/play"))
        // Each check reads only the latest toast, so the second message must produce a newer toast
        // than the first.
        assertEquals("/play", ShadowToast.getTextOfLatestToast())
        service.onMessageReceived(message("/stop"))
        assertEquals("/stop", ShadowToast.getTextOfLatestToast())
    }
}
