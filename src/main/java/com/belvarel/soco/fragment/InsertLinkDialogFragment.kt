/*
 * Asks the user for a link and hands it to a listener supplied by the caller. Image and video
 * links are passed on as ready-made HTML, and hyperlinks as a plain URL. setOnInsertClickListener
 * must be called with a link type before the insert button is pressed, or the button does nothing.
 * An entry that trims to nothing only shows a toast.
 */
package com.belvarel.soco.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.belvarel.soco.R

class InsertLinkDialogFragment : AppCompatDialogFragment() {

    interface OnInsertClickListener {

        fun onInsertClick(title: String?, url: String?)
        fun onInsertClickHtml(html: String)

    }

    enum class LinkType {
        ONLY_IMAGE, ONLY_VIDEO, HREF
    }

    private var listener: OnInsertClickListener? = null
    private var linkType: LinkType? = null


    /**
     * Both values live in plain fields, not in the arguments bundle, so they exist only on the
     * instance they were set on.
     */
    fun setOnInsertClickListener(linkType: LinkType?, listener: OnInsertClickListener) {
        this.linkType = linkType
        this.listener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog!!.window != null) {
            // Asks for the soft keyboard to open with the dialog so the link can be typed at once.
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_insert_link, null)
        val linkTo = view.findViewById<EditText>(R.id.link_to)
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity,  R.style.AlertDialogCustom))
        builder.setView(view)
        builder.setPositiveButton(R.string.insert) { _, _ ->
            val l = linkTo.text.toString().trim { it <= ' ' }
            if (l.isNotEmpty()) {
                if (listener != null) {
                    when (linkType) {
                        LinkType.ONLY_IMAGE -> listener!!.onInsertClickHtml(
                            getImageHtml(l)
                        )
                        LinkType.ONLY_VIDEO -> listener!!.onInsertClickHtml(
                            getVideoHtml(l)
                        )
                        // Hyperlinks get an empty title and the raw URL; a null link type falls to
                        // the else branch and inserts nothing.
                        LinkType.HREF -> listener!!.onInsertClick("", l)
                        else -> {
                        }
                    }
                }
            } else {
                // AlertDialog closes after its button handler runs, so this toast appears with the
                // dialog already gone.
                Toast.makeText(
                    context,
                    context!!.getString(R.string.required_link),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _ ->
            dialog.cancel()
        }
        val createdDialog = builder.create()
        return createdDialog
    }

    private fun getImageHtml(url: String): String {
        // For example, a.png becomes an img tag whose src is a.png.
        return "<img src=\"$url\">"
    }

    private fun getVideoHtml(url: String): String {
        return "<br>" +
                "<video width=\"320\" height=\"240\" controls>" +
                " <source src=\"$url\"> Your browser does not support the video tag. </video>"
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipping a tag already present in the manager keeps a repeated call from stacking a
        // second copy of the dialog.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): InsertLinkDialogFragment {
            return InsertLinkDialogFragment()
        }
    }
}
