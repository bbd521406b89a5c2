/*
 * Hands each event to the shared EventTracker, which logs it.
 */
package util

import share.EventTracker

object Tracker {
    fun track(event: String) = EventTracker.instance.track(event)
}
