/*
 * Two data-free signals for a channel: subscription done, or an event arrived.
 */
package io.weltanor.android.reactive

sealed class PusherChannelEvent {
    object Subscribed : PusherChannelEvent()
    object Event: PusherChannelEvent()
}
