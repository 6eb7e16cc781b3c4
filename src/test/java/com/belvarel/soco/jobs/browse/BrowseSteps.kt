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

    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }
}
