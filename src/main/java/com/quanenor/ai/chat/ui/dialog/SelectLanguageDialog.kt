/*
 * Shows a fixed list of language codes in LanguageAdapter at the bottom of the screen. Save
 * compares the adapter's pick with the current language. Only when they differ does it store the
 * pick, show a loading dialog, send the locale to ChatApi and then apply the change to the host
 * activity. The old language is read before saving and passed on to
 * LocaleHelper.applyLanguageChange.
 */
package com.quanenor.ai.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.util.LocaleHelper
import com.quanenor.ai.chat.data.remote.ChatApi
import com.quanenor.ai.chat.data.request.ChatLocaleUpdateParams
import com.quanenor.ai.chat.databinding.DialogSelectLanguageBinding
import com.quanenor.ai.chat.ui.adapter.LanguageAdapter
import com.quanenor.ai.chat.widgets.LoadingDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The app language, chosen from the languages the app has texts for. Saving a new one stores it
 * (LocaleHelper), tells the server (the user's locale) and recreates the screen in it, right to
 * left where the language is written so.
 */
class SelectLanguageDialog : DialogFragment() {

    private lateinit var binding: DialogSelectLanguageBinding
    private val adapter by lazy { LanguageAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogTransparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The window is full width at the bottom with a transparent background, so the
            // layout's own shape shows through. It slides in and out with the animate_dialog
            // animation.
            window.setWindowAnimations(R.style.animate_dialog)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setData(LANGUAGES)
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.saveButton.setOnClickListener { save(adapter.selectedLanguage) }
    }

    private fun save(language: String) {
        // This is read before saveLanguage, while it is still the current value, and is passed on
        // to applyLanguageChange.
        val initLanguage = LocaleHelper.currentLanguage()
        // Picking the current language just closes the dialog, with no request and no language
        // change.
        if (language == initLanguage) {
            dismissAllowingStateLoss()
            return
        }
        LocaleHelper.saveLanguage(language)
        val loading = LoadingDialog.newInstance()
        loading.show(childFragmentManager)
        // The activity is captured now, while the fragment is attached, because the dialog is
        // dismissed inside the coroutine before the activity is used.
        val activity = requireActivity()
        // The screen changes language whether or not the server took the new locale
        lifecycleScope.launch {
            // Collecting with an empty body just waits for the request to end. The empty catch
            // stops a failed request from throwing out of the coroutine, so the loading dialog is
            // still dismissed.
            ChatApi.getInstance().updateLocale(ChatLocaleUpdateParams(language))
                .catch { }
                .collect { }
            // Both dialogs are closed before the language change is applied to the activity.
            loading.dismissDialog()
            dismissAllowingStateLoss()
            LocaleHelper.applyLanguageChange(activity, initLanguage)
        }
    }

    companion object {
        /** The languages LanguageAdapter and LocaleHelper know, in the adapter's order. */
        private val LANGUAGES = listOf(
            "ar", "en", "ja", "ko", "ru", "tr", "th", "kn", "de", "it", "zh-Hant",
            "zh-Hans", "hi", "es", "nl", "pl", "sv", "nb", "ro", "pt", "fr"
        )

        fun newInstance(): SelectLanguageDialog = SelectLanguageDialog()
    }
}
