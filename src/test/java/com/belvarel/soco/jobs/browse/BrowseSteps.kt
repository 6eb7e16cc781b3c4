package com.belvarel.soco.jobs.browse

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvarel.soco.start.AppWalk
import com.belvarel.soco.start.ShopServerLink
import com.belvarel.soco.start.StartPath
import shopserver.ShopServer

/** A returning user in the home shell (the start path run from the launcher), with the shop tab open. */
class BrowseSteps {
    val walk = AppWalk { }

    fun shopTab(): Activity {
        ShopServerLink.start { }
        ShopServer.start().reset()
        walk.online()
        val home = StartPath.run(walk) ?: error("the start did not reach the home shell: ${walk.screens}")
        walk.tap(home, "shopping_menu", "Shop")
        return home
    }

    fun texts(a: Activity): List<String> =
        views(a.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString().trim() }

    /**
     * The user taps the shown text [text] (the nearest view that listens for taps), inside the view
     * with id [within] if given; false when it is not shown.
     */
    fun tapText(a: Activity, text: String, within: String? = null): Boolean {
        val root = if (within == null) a.window.decorView else walk.find(a, within) ?: return false
        var v: View? = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } ?: return false
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v?.performClick() ?: return false
        walk.look(2)
        return true
    }

    /** The shown texts inside the view with id [idName]. */
    fun textsIn(a: Activity, idName: String): List<String> =
        walk.find(a, idName)?.let { root -> views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString().trim() } } ?: emptyList()

    /** The user taps the view [idName] of the row (list item) that shows [text]; false when there is none. */
    fun tapRow(a: Activity, text: String, idName: String): Boolean {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        var v: View? = views(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } ?: return false
        while (v != null) {
            val target = v.findViewById<View>(id)
            if (target != null && target.hasOnClickListeners()) { target.performClick(); walk.look(2); return true }
            v = v.parent as? View
        }
        return false
    }

    /** The word on the view [idName] of the row (list item) that shows [text]; null when there is none. */
    fun rowLabel(a: Activity, text: String, idName: String): String? {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        var v: View? = views(a.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        while (v != null) { (v.findViewById<View>(id) as? TextView)?.let { return it.text.toString() }; v = v.parent as? View }
        return null
    }

    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }
}
