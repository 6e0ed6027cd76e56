package com.bribeza.base.app

import android.app.Application
import android.content.Context

/** The app's base Application: keeps the application context for code that has none at hand. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    companion object {
        lateinit var appContext: Context
    }
}
