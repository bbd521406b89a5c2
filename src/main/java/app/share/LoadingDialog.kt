/*
 * Keeps at most one loading spinner, held in loading. show(context) builds a centred popup holding
 * a ProgressBar, and dismiss() closes it and clears the reference. Other popups go through
 * show(popup) and are never stored in loading.
 */
package app.share

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/** Shows popups, and one loading popup at a time while a call runs. */
object LoadingDialog {
    private var loading: BasePopupView? = null

    fun show(context: Context) {
        // Dismissing first keeps a second show from leaving an earlier spinner open with no
        // reference left to close it.
        dismiss()
        loading = object : CenterPopupView(context) {
            override fun onCreate() {
                centerPopupContainer.addView(ProgressBar(context),
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }.show()
    }

    fun show(popup: BasePopupView) {
        popup.show()
    }

    fun showPopup(popup: BasePopupView) = show(popup)

    fun dismiss() {
        loading?.dismiss()
        loading = null
    }
}
