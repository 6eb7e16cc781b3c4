/*
 * Offers a bottom-sheet menu for one collection: edit, share, make public or private, and remove.
 * The caller calls show(), then passes in state through setItemPosition, setListener and
 * setVisibility. onActivityCreated reads that state once to wire the row clicks and set the
 * labels. Each tap reports an action string and the stored position to the listener. The listener
 * is handed the fragment so it can dismiss it, because the rows never close the sheet themselves.
 */
package com.belvarel.soco.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.BottomSheetMoreCollectionBinding

class BottomSheetMoreCollection : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Read only in onActivityCreated, so calling setVisibility after that point does not update
     * the share row or the label.
     */
    private var visibilityTo: String? = null
    private var clickListener: ClickListener? = null
    private lateinit var binding: BottomSheetMoreCollectionBinding
    /**
     * Stays -1 if setItemPosition is never called, and listeners receive that value.
     */
    private var position: Int = -1
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        binding.editLayout.setOnClickListener {
            // With no listener set, the tap does nothing and the sheet stays open.
            clickListener?.onSelect(dialog = this@BottomSheetMoreCollection,"edit_collection",position)
        }

        binding.shareLayout.setOnClickListener {
            clickListener?.onSelect(dialog = this@BottomSheetMoreCollection,"share_collection",position)
        }

        binding.makePublicLayout.setOnClickListener {
            clickListener?.onSelect(dialog = this@BottomSheetMoreCollection,"make_public_private_collection",position)
        }

        binding.removeLayout.setOnClickListener {
            clickListener?.onSelect(dialog = this@BottomSheetMoreCollection,"remove_collection",position)
        }
        // The comparison ignores case, so "PRIVATE" also hides sharing. A null value compares
        // false and takes the public branch, which shows sharing and the "make private" label.
        if(this.visibilityTo.equals("private",true)){
            binding.shareLayout.visibility = View.GONE
            binding.tvMakePublic.text = getString(R.string.make_public_label)
        }else{
            binding.shareLayout.visibility = View.VISIBLE
            binding.tvMakePublic.text = getString(R.string.make_private_label)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = BottomSheetMoreCollectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The behavior is looked up here because the view sits inside the sheet container by now;
        // if the parent is not a View, expansion is skipped.
        mBehavior = (view?.parent as? View)?.let { BottomSheetBehavior.from(it) }
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * FragmentManager commits are asynchronous, so setters called right after show() still run
         * before onActivityCreated reads their values.
         */
        fun show(context: Context ):BottomSheetMoreCollection{
            val editTextBottomSheet = BottomSheetMoreCollection()
            editTextBottomSheet.isCancelable = false
            editTextBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_more_collection")
            return editTextBottomSheet
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun setItemPosition(position:Int){
        this.position = position
    }

    fun setListener(listener: ClickListener){
        this.clickListener = listener
    }
    fun setVisibility(visibilityTo:String?){
        this.visibilityTo = visibilityTo
    }
    /**
     * The item argument is one of the four fixed action strings, passed with the position given
     * through setItemPosition.
     */
    interface ClickListener{
        fun onSelect(dialog: BottomSheetMoreCollection, item:String, position:Int)
    }
}
