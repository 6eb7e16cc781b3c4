package com.belvarel.soco.jobs.account

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.start.AppWalk
import com.belvarel.soco.start.StartPath
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The account jobs' user: a first run to the home shell, then the login screen the Home tab opens for a guest. */
class AccountWalk {
    val server: ShopServer = ShopServer.start().also { it.reset() }
    val walk = AppWalk { println(it) }
    val prefs: SharedPreferences get() = walk.app.getSharedPreferences("pref_basic", Context.MODE_PRIVATE)

    /** Fresh install to the home shell; a guest's tap on Home opens the login screen. */
    fun loginScreen(): Activity {
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        walk.tap(home, "home_menu", "Home")
        val login = walk.next() ?: error("Home opened no screen")
        assertEquals("LoginRegistrationContainerActivity", login.javaClass.simpleName)
        return login
    }

    fun type(activity: Activity, idName: String, text: String) {
        (view(activity, idName) as EditText).setText(text)
    }

    /** The view in the page on top of the login screen's container (login, registration and forgot password stack there). */
    fun view(activity: Activity, idName: String): View {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        val top = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.view != null }
        return top?.requireView()?.findViewById(id) ?: activity.findViewById(id) ?: error("no view $idName")
    }

    fun tapOnTop(activity: Activity, idName: String) {
        println("  the user taps \"$idName\"")
        view(activity, idName).performClick()
        walk.look(1)
    }

    /** True when a shown TextView of the screen (snackbars included) reads [text]. */
    fun shows(activity: Activity, text: String): Boolean {
        fun visit(v: View): Boolean = v.isShown && ((v is TextView && v.text?.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { visit(v.getChildAt(it)) }))
        return visit(activity.window.decorView)
    }

    /** Lets the screen's calls and delayed steps run, then follows the screen the app started (null: none). */
    fun following(): Activity? {
        repeat(5) {
            if (shadowOf(walk.app).peekNextStartedActivity() != null) return walk.next()
            walk.look(2)
        }
        return walk.next(1000)
    }

    fun signIn(login: Activity, email: String, password: String): Activity? {
        type(login, "username", email)
        type(login, "password", password)
        tapOnTop(login, "buttonLogin")
        return following()
    }

    fun fieldError(activity: Activity, layoutId: String): String? =
        (view(activity, layoutId) as TextInputLayout).error?.toString()

    /** The signed-in user's email on the server, for the token the app keeps ("Bearer <token>"). */
    fun tokenOwner(): String? {
        val stored = prefs.getString("token_soco", "") ?: ""
        if (!stored.startsWith("Bearer ")) return null
        return server.withState { s -> s.userForToken(stored.removePrefix("Bearer "))?.profile?.get("email")?.asString }
    }
}
