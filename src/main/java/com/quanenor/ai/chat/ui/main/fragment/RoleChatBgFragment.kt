/*
 * Reads an optional role_id argument but creates no layout of its own, returning whatever the base
 * Fragment gives, which is no view because no layout is passed to its constructor.
 */
package com.quanenor.ai.chat.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class RoleChatBgFragment : Fragment() {

    /**
     * Empty when the fragment has no arguments or no role_id entry.
     */
    private val roleId by lazy {
        arguments?.getString("role_id") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    companion object {

    }

}
