/*
 * Writes each tracked event to Logcat at info level, under the tag EventTracker.
 */
package share

import android.util.Log

/** The app's one event logger; StatHelper and util.Tracker hand their events to it. */
class EventTracker {
    fun track(event: String) {
        Log.i("EventTracker", event)
    }

    companion object {
        /**
         * Created once with the companion; every caller gets this same object.
         */
        val instance = EventTracker()
    }
}

object StatHelper {
    fun logEvent(event: String) = EventTracker.instance.track(event)
}
