package com.quanenor.ai.chat.ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bytejourney.and.whisper.R
import com.quanenor.ai.base.common.BaseFragment
import com.quanenor.ai.chat.data.response.RoleItem
import com.quanenor.ai.chat.databinding.FragmentSetup4Binding
import com.quanenor.ai.chat.ui.adapter.GirlListAdapter
import com.quanenor.ai.chat.viewmodel.SetupViewModel

/**
 * Role page, the last setup page: the user picks a role from the app's role list (the first one is
 * picked until another is tapped), and the next button starts the generation. While it runs the
 * button shows its progress and takes no taps; after a failure it is a retry.
 */
class Setup4Fragment : BaseFragment() {

    companion object {
        fun newInstance() = Setup4Fragment()
    }

    private lateinit var binding: FragmentSetup4Binding
    private val viewModel: SetupViewModel by activityViewModels()
    private val adapter = GirlListAdapter()
    private var generating = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetup4Binding.inflate(inflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.roleRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.roleRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { selectRole(it) }
        binding.nextButton.setText(R.string.next)
        binding.nextButton.setOnClickListener { onNextClick() }
        viewModel.roles.observe(viewLifecycleOwner) { showRoles(it) }
    }

    private fun showRoles(roles: List<RoleItem>) {
        // setData marks the first row as selected, so the first role is the choice again.
        adapter.setData(roles)
        roles.firstOrNull()?.let { selectRole(it) }
    }

    private fun selectRole(role: RoleItem) {
        viewModel.selectRole(role)
        (activity as? SetupActivity)?.loadRoleAvatar(role.roleImage)
    }

    private fun onNextClick() {
        if (generating) return
        val role = viewModel.selectedRole() ?: return
        val activity = activity as? SetupActivity ?: return
        generating = true
        SetupActivity.pendingRoleId = role.roleId
        binding.nextButton.isEnabled = false
        setProgress(0)
        activity.startGenerating()
    }

    /** Shows the generation's progress (0..99) on the next button. */
    fun setProgress(progress: Int) {
        binding.nextButton.text = getString(R.string.generating, progress)
    }

    /** After a failed generation: the next button takes taps again, to retry. */
    fun resetGeneration() {
        generating = false
        binding.nextButton.isEnabled = true
        binding.nextButton.setText(R.string.next)
    }
}
