/*
 * Shows a yes/no confirmation whose binding exists only while its view does; Yes dismisses this
 * dialog, then the parent fragment if that is a DialogFragment.
 */
package com.belvarel.soco.ui.collections.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belvarel.soco.databinding.DialogCancelShareStoryBinding

/**
 * Asks whether to leave the share-story sheet. Yes closes this dialog and the sheet that showed
 * it (its parent fragment); No only closes the dialog.
 */
class CancelShareStoryDialog : DialogFragment() {

    private var _binding: DialogCancelShareStoryBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only from view
     * callbacks.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCancelShareStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there is no parent fragment, or it is not a DialogFragment, Yes closes only this
        // dialog.
        binding.yesBtn.setOnClickListener {
            dismiss()
            (parentFragment as? DialogFragment)?.dismiss()
        }
        binding.noBtn.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        _binding = null
    }

    companion object {
        fun newInstance(): CancelShareStoryDialog = CancelShareStoryDialog()
    }
}
