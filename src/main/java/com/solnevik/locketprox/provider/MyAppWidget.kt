/*
 * Provides a home-screen widget that shows one photo, center-cropped with rounded corners, and
 * relaunches the app when tapped. Custom broadcasts drive it: one carries a photo path extra,
 * while another and the system onUpdate use the newest path stored in SPConfig. Every update goes
 * through updateView, which loads the bitmap with Glide and pushes one RemoteViews to all given
 * widget ids; a failed load triggers a single retry that builds its own RemoteViews. The tap
 * PendingIntent targets this same class, so the click returns through onReceive.
 */
package com.solnevik.locketprox.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solnevik.locketprox.R
import com.solnevik.locketprox.config.SPConfig
import share.EventTracker
import java.util.UUID

/**
 * Keep stops code shrinking from removing or renaming this provider class.
 */
@Keep
open class MyAppWidget : AppWidgetProvider() {


    /**
     * Second load with the same options; it builds a fresh RemoteViews with the click handler
     * because the one from updateView is not passed in. If this load fails too, only the base
     * handler runs and no widget is updated.
     */
    private fun retry(
        appWidgetIds: IntArray?,
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        photoPath: String?
    ) {
        // 使用 Glide 加载图片
        Glide.with(context!!.applicationContext)
            .asBitmap()
            .override(800, 800)
            .load(photoPath)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(20f)))
                    .placeholder(R.mipmap.img_kong)
                    .error(R.mipmap.img_kong)
                    .fallback(R.mipmap.img_kong)
            )
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val remoteViews =
                        RemoteViews(AppUtils.getAppPackageName(), R.layout.app_widget)
                    setOnclick(context, remoteViews)
                    remoteViews.setImageViewBitmap(R.id.iv_photo, resource)
                    appWidgetManager?.updateAppWidget(appWidgetIds, remoteViews)
                }
            })
    }

    /**
     * 设置点击动作
     *
     * @param context      context
     * @param remoteViews  remoteViews
     */
    private fun setOnclick(context: Context?, remoteViews: RemoteViews) {
        val intent = Intent()
        // javaClass is the runtime class, so a subclass receives its own click broadcasts.
        intent.setClass(context!!, javaClass)
        intent.action = "click_action_open_app"
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            UUID.randomUUID().hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        remoteViews.setOnClickPendingIntent(R.id.iv_photo, pendingIntent)
    }


    /**
     * 处理Widget的刷新方法
     *
     * @param context       上下文
     * @param appWidgetManager AppWidgetManager
     * @param appWidgetIds  widget id
     */
    private fun updateView(
        appWidgetIds: IntArray?,
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        photoPath: String?
    ) {
        // Null ids end silently, while an empty array logs a warning before returning.
        if (appWidgetIds == null) {
            return
        }
        if (appWidgetIds.isEmpty()) {
            LogUtils.w("MyAppWidget", "array is empty")
            return
        }
        val remoteViews = RemoteViews(AppUtils.getAppPackageName(), R.layout.app_widget)
        setOnclick(context, remoteViews)

        // A null path ends here without updating any widget.
        if (photoPath == null) {
            return
        }

        // 使用 Glide 加载图片
        Glide.with(context!!.applicationContext)
            .asBitmap()
            .override(800, 800)
            .load(photoPath)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(20f)))
                    .placeholder(R.mipmap.img_kong)
                    .error(R.mipmap.img_kong)
                    .fallback(R.mipmap.img_kong)
            )
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Only one retry happens, since retry's failure callback does not call back
                    // into updateView.
                    retry(appWidgetIds, context, appWidgetManager, photoPath)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    remoteViews.setImageViewBitmap(R.id.iv_photo, resource)
                    // updateAppWidget replaces the whole view for every id, so all instances show
                    // the same bitmap.
                    appWidgetManager?.updateAppWidget(appWidgetIds, remoteViews)
                }
            })
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches standard widget broadcasts such as updates to onUpdate; the
        // custom actions are checked below.
        super.onReceive(context, intent)
        if (intent!!.action == "update_small_widget_action") {
            // A missing extra yields null, which makes updateView return without updating.
            val photoPath = intent.getStringExtra("tag_photo")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds =
                appWidgetManager.getAppWidgetIds(ComponentName(context!!, javaClass))
            updateView(appWidgetIds, context, appWidgetManager, photoPath)
        }

        if (intent.action == "update_widget_action") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds =
                appWidgetManager.getAppWidgetIds(ComponentName(context!!, javaClass))
            // Refreshes from the stored newest path rather than an intent extra.
            updateView(appWidgetIds, context, appWidgetManager, SPConfig.newestPhotoPath)
        }

        if (intent.action == "click_action_open_app") {
            // The tap is tracked before the app is relaunched.
            EventTracker.instance.track("wedget.CK")
            AppUtils.relaunchApp()
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.e("MyAppWidget", "SPConfig.newestPhotoPath = " + SPConfig.newestPhotoPath)
        // System-driven refreshes use the same stored path as the update_widget_action broadcast.
        updateView(appWidgetIds, context, appWidgetManager, SPConfig.newestPhotoPath)
    }
}
