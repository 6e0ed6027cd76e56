/*
 * Shows a dialog fragment whose layout plays a bundled video. Callers create it with `newInstance`
 * and add it with `show` or `showDialog`, which set whether it is cancelable before committing.
 * They remove it with `dismissDialog`.
 */
package com.quanenor.ai.chat.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quanenor.ai.chat.databinding.DialogLoadingBinding

/** A full-screen loading dialog that plays the loading video while work runs. */
class LoadingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLoadingBinding.inflate(inflater, container, false)
        binding.videoView.playVideo("assets://video/loading_video.mp4")
        return binding.root
    }

    fun show(fm: FragmentManager) {
        // The plain `show` is always cancelable.
        showDialog(fm, true)
    }

    fun showDialog(fm: FragmentManager, cancelable: Boolean) {
        isCancelable = cancelable
        // The tag is the instance's own string, so separate instances do not share a tag.
        // Committing while allowing state loss lets this run after the host has saved its state,
        // at the cost that the dialog may not be restored.
        fm.beginTransaction().add(this, toString()).commitAllowingStateLoss()
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(): LoadingDialog = LoadingDialog()
    }
}
