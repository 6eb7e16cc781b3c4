package com.belvarel.soco.jobs.account

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvarel.soco.jobs.points.PointsWalk
import com.belvarel.soco.start.StartPath
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** The account jobs' user: a first run to the home shell, then the login screen the Home tab opens for a guest. */
class AccountWalk {
    val user = PointsWalk()
    val server = user.server
    val walk = user.walk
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

    fun type(activity: Activity, idName: String, text: String) = user.type(activity, idName, text)

    /** The view in the page on top of the screen (forgot password stacks on the login page in one container). */
    fun view(activity: Activity, idName: String): View = user.onTop(activity, idName)

    fun tapOnTop(activity: Activity, idName: String) {
        println("  the user taps \"$idName\"")
        view(activity, idName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** True when a shown TextView of the screen (snackbars included) reads [text]. */
    fun shows(activity: Activity, text: String): Boolean {
        fun visit(v: View): Boolean = v.isShown && ((v is TextView && v.text?.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { visit(v.getChildAt(it)) }))
        return visit(activity.window.decorView)
    }

    /** Waits until [activity] shows [text]; true when it did. */
    fun waitShown(activity: Activity, text: String) = walk.until { shows(activity, text) }

    fun started() = shadowOf(walk.app).peekNextStartedActivity() != null

    /** Waits for the screen the app starts and follows it (null: none within [maxMs]). */
    fun following(maxMs: Long = 30000): Activity? = if (walk.until(maxMs) { started() }) walk.next() else null

    /** Email and password typed on the login screen and sent; the screen the app opens next (null: none). */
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

    fun accountOf(email: String) = server.withState { s -> s.users.values.single { it.profile.get("email").asString == email } }
}
