package com.bribeza.base.app

import android.app.Application
import android.content.Context

/** The app's base Application: keeps the instance for the modules and code that have no Context at hand. */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        attach(this)
    }

    companion object {
        private lateinit var application: Application

        /** The application context. */
        val appContext: Context
            get() = application

        /** The running Application. */
        @JvmStatic
        fun instance(): Application = application

        /** Sets the instance (BaseApplication.onCreate; a host that runs another Application calls it itself). */
        @JvmStatic
        fun attach(app: Application) {
            application = app
        }
    }
}
