/*
 * Sends explicit broadcasts to both home-screen widget provider classes. One action asks them to
 * refresh. The other carries the newest photo path, which is stored in SPConfig before the
 * broadcasts go out.
 */
package app.share

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.solnevik.locketprox.config.SPConfig
import com.solnevik.locketprox.provider.MyAppWidget
import com.solnevik.locketprox.provider.MyAppWidgetProviderX2

object WidgetUpdater {


    /**
     * Receivers must read the photo path under this same extra key.
     */
    const val photoTag = "tag_photo"


    private fun sendUpdateBroadcast(context: Context, classZ: Class<out AppWidgetProvider?>) {
        val intent = Intent()
        // Setting the class makes the broadcast explicit, so only this provider receives it.
        intent.setClass(context, classZ)
        intent.action = "update_widget_action"
        context.sendBroadcast(intent)
    }

    private fun sendSmallWidgetUpdate(
        context: Context,
        path: String,
        classZ: Class<out AppWidgetProvider?>
    ) {
        val intent = Intent()
        intent.setClass(context, classZ)
        intent.action = "update_small_widget_action"
        intent.putExtra(photoTag, path)
        context.sendBroadcast(intent)
    }


    fun updateNewestPhoto(context: Context, path: String) {
        setNewestPhotoAndRefresh(context, path)
    }

    fun setNewestPhotoAndRefresh(context: Context, path: String) {
        SPConfig.newestPhotoPath = path
        // The same path goes to both providers, one broadcast each.
        sendSmallWidgetUpdate(context, path, MyAppWidget::class.java)
        sendSmallWidgetUpdate(context, path, MyAppWidgetProviderX2::class.java)
    }

    fun refreshAllWidgets(context: Context) {
        sendUpdateBroadcast(context, MyAppWidget::class.java)
        sendUpdateBroadcast(context, MyAppWidgetProviderX2::class.java)
    }

}
