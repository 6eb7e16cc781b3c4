/*
 * Shows a confirmation dialog for deleting the collection attached to a news-feed item.
 * newInstance stores the item in the arguments, onCreate reads it back, onCreateView creates a
 * view model scoped to this dialog, and onViewCreated wires the yes and no buttons. On yes,
 * deleteCollection calls the view model, observes the result, and on success broadcasts the
 * deleted item over EventBus before closing.
 */
package com.belvarel.soco.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

class CollectionDeleteDialog : DialogFragment() {

    /**
     * Set in onCreateView; any call made before then through the safe call silently does nothing.
     */
    private var viewModel : CollectionsViewModel? = null
    private lateinit var ctx : Context
    private var newsfeed : NewsFeedPojo? = null
    /**
     * Created in initViews. deleteCollection relies on it, which is safe only because the yes
     * button is wired there too.
     */
    private lateinit var progressDialog: ShowLoadingCustom

    companion object {
        private const val NEWSFEED_DATA = "data"

        /**
         * Pass the item through the arguments Bundle rather than a constructor, so it survives
         * fragment re-creation.
         */
        fun newInstance(newsFeedPojo: NewsFeedPojo?): CollectionDeleteDialog {
            val myDialog = CollectionDeleteDialog()
            val args = Bundle()
            args.putParcelable(NEWSFEED_DATA, newsFeedPojo)
            myDialog.arguments = args
            return myDialog
        }
    }

    private fun deleteCollection(newsfeed: NewsFeedPojo?){
        progressDialog.show()
        // If the item has no collection id, the dialog closes without sending a request.
        val collectionId = newsfeed?.collection?._id
        if (collectionId != null) {
            val resp = viewModel?.deleteCollection(collectionId)
            // The observer is bound to this fragment's lifecycle, so it stops receiving once the
            // dialog is destroyed.
            resp?.observe(this){
                progressDialog.hide()
                if(it.status == ResponseStatus.SUCCESS) {
                    // Receivers learn which item was deleted from the event payload, so they can
                    // update their own lists.
                    EventBus.getDefault().post(MessageEvent(MessageEvent.SUCCESS_DELETE_COLLECTION_ITEM, newsfeed))
                    dismiss()
                }
                else {
                    // If the response has no message, the dialog closes with no toast.
                    it.message?.let { it1 -> Toast.makeText(ctx, it1, Toast.LENGTH_LONG).show() }
                    dismiss()
                }

            }
        } else {
            progressDialog.hide()
            dismiss()
        }
    }

    private fun initViews(){
        progressDialog = ShowLoadingCustom(requireContext())
        requireView().findViewById<TextViewBrandon>(R.id.yes_dialog).setOnClickListener {
            deleteCollection(newsfeed)
        }

        requireView().findViewById<TextViewBrandon>(R.id.no_dialog).setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is kept for the failure toast, which is shown inside the observer callback.
        ctx = context
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            if (it.containsKey(NEWSFEED_DATA))
                newsfeed = it.getParcelable(NEWSFEED_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.dialog_delete_collection, container, false)
        viewModel = ViewModelProvider(this).get(CollectionsViewModel::class.java)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
