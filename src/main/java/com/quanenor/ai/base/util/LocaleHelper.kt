/*
 * Resolves and applies the app language. currentLanguage prefers the value Prefs.Ductings gives
 * for "sp_key_setting_save_language_chat" and otherwise derives a code from the system locale.
 * wrapContext and currentLocale turn that code into a Locale, with "zh-Hans" mapped to China and
 * "zh-Hant" to Taiwan. saveLanguage writes under the same key, so a later applyLanguageChange sees
 * the difference and recreates the activity.
 */
package com.quanenor.ai.base.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.TextUtils
import com.bribeza.base.app.BaseApplication
import Tolanes.Allottee_2 as Prefs
import java.util.Locale

object LocaleHelper {
    private var languageChanged = false

    fun isLocalizationEnabled(): Boolean = true

    var isLanguageChangedFlag: Boolean
        get() = languageChanged
        set(value) {
            languageChanged = value
        }

    private fun recreateActivity(activity: Activity) {
        activity.recreate()
    }

    fun currentLocale(): Locale? {
        val language = currentLanguage()
        return when {
            TextUtils.isEmpty(language) -> Resources.getSystem().configuration.locale
            "zh-Hans" == language -> Locale.CHINA
            "zh-Hant" == language -> Locale.TAIWAN
            else -> Locale(language)
        }
    }

    fun wrapContext(baseContext: Context): Context? {
        if (!isLocalizationEnabled()) {
            return baseContext
        }

        val language = currentLanguage()
        // Other codes go straight to Locale(language), so "pt" gives a Portuguese locale with no
        // country.
        var locale =  Locale(language)
        if ("zh-Hant" == language) {
            locale = Locale.TAIWAN
        } else if ("zh-Hans" == language) {
            locale = Locale.CHINA
        }

        // The layout direction follows the new locale, so "ar" yields right-to-left resources in
        // the returned context.
        val configuration: Configuration = baseContext.resources.configuration
        configuration.setLocale(locale)

        configuration.setLayoutDirection(configuration.locale)
        // The process default locale, and on API 24+ the default LocaleList, are replaced too, so
        // locale-sensitive formatting elsewhere follows the app language.
        Locale.setDefault(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
        }

        return baseContext.createConfigurationContext(configuration)
    }


    fun isCurrentLanguage(language: String): Boolean = TextUtils.equals(language, currentLanguage())

    fun currentLanguage(): String {
        var defLanguage = Prefs.Ductings("sp_key_setting_save_language_chat", "")
        if (defLanguage.isEmpty()) {
            defLanguage = systemLanguage()
        }
        return defLanguage
    }

    fun applyLayoutDirection(activity: Activity) {
        if (!isLocalizationEnabled()) {
            return
        }
        // Copies the configuration's direction onto the decor view only when they differ, for
        // example a left-to-right window left over after switching to "ar".
        val layoutDirection = activity.resources.configuration.layoutDirection
        val actualScreenLayoutDirection = activity.window.decorView.layoutDirection
        if (layoutDirection != actualScreenLayoutDirection) {
            activity.window.decorView.layoutDirection = layoutDirection
        }
    }

    fun saveLanguage(language: String) {
        Prefs.Hematonic("sp_key_setting_save_language_chat", language)
    }

    fun applyLanguageChange(activity: Activity, initLanguage: String) {
        if (!isLocalizationEnabled()) {
            return
        }
        if (!isCurrentLanguage(initLanguage)) {
            // The recreate is posted rather than run inline, so it happens after the current
            // lifecycle callback returns. Handler() binds to the calling thread's Looper, which is
            // the main thread when called from onResume.
            Handler().post { this.recreateActivity(activity);  }
        }
    }

    fun systemLanguage(): String {
        return try {
            val locale = BaseApplication.instance().resources.configuration.locale
            val language = locale.language.lowercase(Locale.ROOT)
            val country = locale.country.lowercase(Locale.ROOT)
            // Checks run top to bottom, so country "ru" or "tr" only decides the result when the
            // language matched nothing earlier. "zh" with country "sg" falls through to "en".
            when {
                language == "de" -> "de" //German
                language == "fr" -> "fr" //French
                language == "es" -> "es" //Spanish
                language == "ja" -> "ja" //Japanese
                language == "ko" -> "ko" //Korean
                language == "it" -> "it" //Italian
                language == "ro" -> "ro" //Romanian
                language == "sv" -> "sv" //Swedish
                language == "hi" -> "hi" //Hindi
                language == "pt" -> "pt" //Portuguese
                language == "zh" && country == "cn" -> "zh-Hans" //simplified chinese
                language == "zh" && (country == "tw" || country == "hk") -> "zh-Hant" //traditional chinese
                language == "nb" -> "nb" //Norwegian
                language == "nl" -> "nl" //Dutch
                language == "pl" -> "pl" //Polish
                language == "eg" -> "ar" //Arabic (Egypt)
                language == "ar" -> "ar" //Arabic
                language == "th" -> "th" //Thai
                language == "ru" || country == "ru" -> "ru" //Russian
                language == "kn" -> "kn" //Kannada
                country == "tr" -> "tr" //Turkish
                else -> "en"
            }
        } catch (ignore: Throwable) {
            "en"
        }
    }
}
