package com.solnevik.locketprox.provider

import androidx.annotation.Keep

/** The larger home-screen widget: the same newest photo, from its own provider. */
@Keep
class MyAppWidgetProviderX2 : MyAppWidget()
