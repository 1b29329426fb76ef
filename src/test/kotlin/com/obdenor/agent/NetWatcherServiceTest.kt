/*
 * Checks that the network-watch loop posts notification 2001 only when connectivity changes, not
 * on every check. The test creates NetWatcherService through Robolectric, sets the active
 * network's capabilities with setOnline, and drives NetWatchLoop on runTest's virtual clock with
 * runCurrent and advanceTimeBy. It tells a repost from a kept notification by comparing object
 * identity, and it reads service.lastConnected to see the state the loop recorded.
 */
package com.obdenor.agent

import agent.tasks.NetWatchLoop
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetWatcherServiceTest {

    /**
     * Replaces the active network's capabilities with a fresh set that either has or lacks
     * NET_CAPABILITY_INTERNET. This is the only input the test changes between checks.
     */
    private fun setOnline(service: Context, online: Boolean) {
        val manager = service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        else shadowOf(capabilities).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun notification2001IsPostedOnAChangeOnly() = runTest {
        val service = Robolectric.buildService(NetWatcherService::class.java).create().get()
        val notifications = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        setOnline(service, true)

        // The loop runs as a child of the runTest scope, so its delays follow the virtual clock.
        // It is cancelled at the end so that runTest does not keep waiting on it.
        val loop = launch { NetWatchLoop(service) }
        // Runs only the work that is due now, with no virtual time passing, so the first check
        // happens as soon as the loop starts.
        runCurrent()
        val online = notifications.getNotification(2001)
        assertNotNull(online)
        assertEquals(true, service.lastConnected)

        // One millisecond past 15 000 ms of virtual time lets later checks run while the network
        // is still online; getting the same Notification instance back shows nothing was reposted.
        advanceTimeBy(15_001)
        assertSame(online, notifications.getNotification(2001))

        setOnline(service, false)
        advanceTimeBy(15_000)
        val offline = notifications.getNotification(2001)
        // A different instance within the next 15 000 ms shows that the change to offline caused a
        // repost.
        assertNotSame(online, offline)
        assertEquals(false, service.lastConnected)

        advanceTimeBy(15_000)
        // Another 15 000 ms offline leaves the offline notification in place, so repeated offline
        // checks do not repost.
        assertSame(offline, notifications.getNotification(2001))
        loop.cancel()
    }
}
