/*
 * Throttles per listener instance, since each one holds its own last-run time.
 */
package click

import android.os.SystemClock
import android.view.View

/** Runs block for a click, dropping clicks that come less than interval ms after the last run. */
class ThrottleClickListener(private val interval: Int, private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // lastClick 0 marks no run yet; with interval 1000, clicks at 5000 and 5600 ms run only
        // the first.
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        block(v)
    }
}
