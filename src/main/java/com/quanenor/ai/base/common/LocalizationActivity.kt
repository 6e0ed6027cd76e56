/*
 * Base activity that runs each screen in the language LocaleHelper resolves. attachBaseContext
 * swaps in a context carrying that locale. onCreate records the language in effect and fixes the
 * layout direction. onResume asks LocaleHelper to recreate the activity when the current language
 * no longer matches that record.
 */
package com.quanenor.ai.base.common

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quanenor.ai.base.util.LocaleHelper

open class LocalizationActivity : AppCompatActivity {
    /**
     * Set only in loadCurrentLanguage, and onResume reads it, so the onCreate path must run before
     * the first onResume.
     */
    private lateinit var mCurrentLanguage: String

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    open fun loadCurrentLanguage() {
        mCurrentLanguage = LocaleHelper.currentLanguage()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /**
     * Errors from super.onCreate are printed and swallowed so the language setup below still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        if (LocaleHelper.isLocalizationEnabled()) {
            loadCurrentLanguage()
            LocaleHelper.applyLayoutDirection(this)
        }
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            super.onResume()
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        LocaleHelper.applyLanguageChange(this, mCurrentLanguage)
    }
}
