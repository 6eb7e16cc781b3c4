/*
 * Shows the product sort options as a bottom sheet of radio buttons and reports the chosen option
 * over EventBus. The sort key passed to newInstance is read in onCreate, and its button is checked
 * in onViewCreated before the change listener is attached, so the pre-selection posts no event.
 * Picking a button maps its id to a sort key, posts a SortEvent with that key and the button's
 * label, then cancels the dialog, which onCancel turns into a dismiss.
 */
package com.belvarel.soco.ui.globalsearch.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.model.eventbus.SortEvent
import org.greenrobot.eventbus.EventBus

class SortProductBottomSheet : BottomSheetDialogFragment() {

    /**
     * Sort key this sheet was opened with; it only decides which button starts checked.
     */
    private var previousAppliedSorting = ""

    /**
     * Key and label of the user's new choice, filled by the change listener just before sendEvent
     * reads them.
     */
    private var appliedSorting = ""
    private var appliedSortingText = ""

    companion object {
        /**
         * The empty key means relevance sorting, so a missing argument also lands on the relevant
         * button.
         */
        private const val SORT_RELEVANT = ""
        private const val SORT_REVIEW = "most-review"
        private const val SORT_TELARIS = "most-purchased"
        private const val SORT_HARGA_TENGI = "expensive"
        private const val SORT_HARGA_RENDAH = "cheapest"
        private const val SORT_A_TO_Z = "aToZ"
        private const val SORT_Z_TO_A = "zToA"
        private const val SORTING_FILTER = "sorting_filter"

        /**
         * The current key goes into the arguments bundle, so it is available to onCreate on each
         * creation of the fragment.
         */
        fun newInstance(sorting : String) =
            SortProductBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(SORTING_FILTER, sorting)
                }
            }
    }

    private fun sendEvent() {
        // Only the sort key and its label are filled; the other SortEvent fields are passed as
        // null, null and false.
        EventBus.getDefault().post(SortEvent(appliedSorting, null, null, false, appliedSortingText))
    }

    /**
     * A key that matches no constant checks no button, leaving the group with nothing selected.
     */
    private fun setAlreadyAppliedSorting() {
        when(this.previousAppliedSorting) {
            SORT_RELEVANT -> {
                requireView().findViewById<RadioButton>(R.id.relevant_sort_rb).isChecked = true
            }
            SORT_A_TO_Z -> {
                requireView().findViewById<RadioButton>(R.id.A_to_Z_sort_rb).isChecked = true
            }
            SORT_Z_TO_A -> {
                requireView().findViewById<RadioButton>(R.id.z_to_A_sort_rb).isChecked = true
            }
            SORT_HARGA_TENGI -> {
                requireView().findViewById<RadioButton>(R.id.harga_tengi_sort_rb).isChecked = true
            }
            SORT_TELARIS -> {
                requireView().findViewById<RadioButton>(R.id.terlaris_sort_rb).isChecked = true
            }
            SORT_REVIEW -> {
                requireView().findViewById<RadioButton>(R.id.review_sort_rb).isChecked = true
            }
            SORT_HARGA_RENDAH -> {
                requireView().findViewById<RadioButton>(R.id.harga_rendah_sort_rb).isChecked = true
            }
        }
    }

    private fun setRadioButtonClickListener() {
        requireView().findViewById<RadioGroup>(R.id.sort_radio_group).setOnCheckedChangeListener { _, i ->
            appliedSortingText = view?.findViewById<RadioButton>(i)?.text.toString()
            // Ids are compared at runtime because the when branches are expressions, not
            // constants; any unmatched id, such as -1 when the group is cleared, falls back to the
            // empty relevance key.
            this.appliedSorting = when(i) {
                requireView().findViewById<RadioButton>(R.id.relevant_sort_rb).id -> {
                    SORT_RELEVANT
                }
                requireView().findViewById<RadioButton>(R.id.review_sort_rb).id -> {
                    SORT_REVIEW
                }
                requireView().findViewById<RadioButton>(R.id.terlaris_sort_rb).id -> {
                    SORT_TELARIS
                }
                requireView().findViewById<RadioButton>(R.id.harga_tengi_sort_rb).id -> {
                    SORT_HARGA_TENGI
                }
                requireView().findViewById<RadioButton>(R.id.harga_rendah_sort_rb).id -> {
                    SORT_HARGA_RENDAH
                }
                requireView().findViewById<RadioButton>(R.id.A_to_Z_sort_rb).id -> {
                    SORT_A_TO_Z
                }
                requireView().findViewById<RadioButton>(R.id.z_to_A_sort_rb).id-> {
                    SORT_Z_TO_A
                }
                else -> {
                    ""
                }
            }

            sendEvent()
            // Cancelling rather than dismissing routes through onCancel below.
            dialog?.cancel()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissing here removes the fragment as well as closing the dialog.
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Falls back to the relevance key when no arguments or no stored string exist.
        this.previousAppliedSorting = arguments?.getString(SORTING_FILTER) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the sheet does not close it; the close icon or a selection must be used.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sort_product_bottom_sheet, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Closing via the icon sends no SortEvent, so the current sort stays as it was.
        requireView().findViewById<AppCompatImageView>(R.id.close_iv).setOnClickListener {
            this.dialog?.dismiss()
        }
        // Must run before the listener is set, otherwise restoring the old choice would post an
        // event and close the sheet at once.
        this.setAlreadyAppliedSorting()
        this.setRadioButtonClickListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
