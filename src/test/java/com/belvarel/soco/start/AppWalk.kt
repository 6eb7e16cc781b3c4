package com.belvarel.soco.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Drives the app under Robolectric the way a device and its user would: the launcher intent from
 * the manifest, each activity the app starts (taken from Robolectric's record of started
 * activities) created with its intent, the main looper run while the app's background work posts
 * back, and the user's taps on views found by their resource id. Screens are printed through
 * [out]. App classes and ids are named by string only, so this compiles whatever the build holds.
 */
class AppWalk(val out: (String) -> Unit) {

    val app: Application = RuntimeEnvironment.getApplication()

    init {
        // Material's SnackbarManager is one per process. A bar still shown when an earlier test ended
        // lost its time-out with that test's looper queue and would keep this test's bars waiting
        // behind it: each walk starts with no bar current.
        Class.forName("com.google.android.material.snackbar.SnackbarManager")
            .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        // The app's analytics SDK (Mixpanel) answers an uncaught exception with System.exit(10). A call
        // left running by an earlier test fails when that test's server stops and resumes on this test's
        // looper; ending the process there would take the test JVM and every later class with it. Here
        // any exit but Surefire's own is refused, with its caller's stack.
        if (System.getSecurityManager() == null) System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkPermission(perm: java.security.Permission, context: Any?) = Unit
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.className.startsWith("org.apache.maven.surefire.") }) return
                throw SecurityException("the app asked to end the process with $status").also { it.printStackTrace() }
            }
        })
    }
    internal val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Simple class names of the screens shown, in order. */
    val screens = mutableListOf<String>()
    private var lastToast: String? = null
    private var lastDialog: Any? = null

    /** The activity the last step showed. */
    var current: Activity? = null
        private set

    /**
     * The device is online: its active network (Wi-Fi) reaches the internet, as the app checks
     * before each server call. Robolectric's default network reports no capabilities.
     */
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java) ?: return
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The app started from its launcher icon: MAIN/LAUNCHER resolved through the package manager. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no MAIN/LAUNCHER activity")
        out("launcher intent -> ${intent.component?.className}")
        return show(intent)
    }

    /** Creates, starts, resumes and shows the activity [intent] names, then lets the user look at it. */
    fun show(intent: Intent): Activity {
        val name = intent.component?.className ?: error("started intent without a component: $intent")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) closeAll()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name, true, javaClass.classLoader) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        val activity = controller.get()
        current = activity
        screens += cls.simpleName
        out("")
        out("[screen ${screens.size}] ${cls.simpleName}")
        look()
        print(activity)
        return activity
    }

    /** The user looks at the screen for [seconds]: posted and delayed work within that time runs. */
    fun look(seconds: Long = 3) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        looper.idleFor(Duration.ofSeconds(seconds))
        waitForBackground(1500)
    }

    /**
     * Runs the main looper (its clock moving 100 ms a turn) while the app's background work posts
     * back, until [done] holds or [maxMs] of real time have passed; returns whether it held.
     */
    fun until(maxMs: Long = 20000, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /**
     * Waits until a view of [activity]'s window holds [text], running the main looper with its clock
     * held: a message the screen shows for a moment (a snackbar, a card hidden by a delayed post)
     * cannot time out while the clock stands, however slow the machine. True when it did.
     */
    fun heard(activity: Activity, text: String, maxMs: Long = 20000): Boolean {
        fun holds(v: View): Boolean = (v is TextView && v.text?.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { holds(v.getChildAt(it)) })
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (holds(activity.window.decorView)) return true
            Thread.sleep(25)
        }
        return false
    }

    /**
     * Runs the main looper while the app's background work (network calls on IO threads) posts
     * back, up to [maxMs] of real time, or until an activity has been started.
     */
    fun waitForBackground(maxMs: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (shadowOf(app).peekNextStartedActivity() != null) break
            Thread.sleep(25)
        }
        looper.idle()
    }

    /** Follows the app's own navigation: the next activity it started, or null when it started none. */
    fun next(waitMs: Long = 8000): Activity? {
        waitForBackground(waitMs)
        var intent = shadowOf(app).nextStartedActivity ?: return null
        while (intent.component == null) {
            outside(intent)
            waitForBackground(1000)
            intent = shadowOf(app).nextStartedActivity ?: return null
        }
        out("  -> the app starts ${intent.component?.shortClassName}${flags(intent)}")
        val before = controllers.toList()
        val shown = show(intent)
        before.filter { it.get().isFinishing }.forEach { close(it) }
        return shown
    }

    /**
     * Answers the intents the current screen sent outside the app (see [outside]), leaving any
     * start of an app screen queued; true when there were some.
     */
    fun answerOutside(): Boolean {
        waitForBackground(1000)
        var answered = false
        while (true) {
            val intent = shadowOf(app).peekNextStartedActivity() ?: return answered
            if (intent.component != null) return answered
            shadowOf(app).nextStartedActivity
            outside(intent)
            answered = true
        }
    }

    /**
     * An intent that leaves the app (no component of its own): a permission request through the
     * activity-result API is answered as a user who denies it; anything else (a browser, a share
     * sheet) is only printed.
     */
    private fun outside(intent: Intent) {
        val activity = current
        if (intent.action == ACTION_REQUEST_PERMISSIONS && activity != null) {
            val names = intent.getStringArrayExtra(EXTRA_PERMISSION_NAMES) ?: emptyArray()
            out("  the app asks for ${names.joinToString { it.substringAfterLast('.') }}: the user denies")
            val result = Intent().putExtra(EXTRA_PERMISSION_NAMES, names)
                .putExtra(EXTRA_PERMISSION_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_DENIED })
            try {
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result)
            } catch (e: RuntimeException) {
                out("  (the answer found no waiting screen: $e)")
            }
            look(1)
        } else {
            out("  -> the app hands $intent to the system (outside the app)")
        }
    }

    /** Answers the permission dialog the app raised, as a user who denies it; false when none was asked. */
    fun denyPermissions(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        out("  the app asks for ${request.requestedPermissions.joinToString { it.substringAfterLast('.') }}: the user denies")
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        look(1)
        return true
    }

    /** The user taps the view with resource id [idName]; false when the screen shows no such view. */
    fun tap(activity: Activity, idName: String, label: String = idName): Boolean {
        val view = find(activity, idName) ?: return false
        if (!view.isShown) return false
        out("  the user taps \"$label\"")
        view.performClick()
        look(1)
        return true
    }

    /**
     * A finger on the view [idName]: down and up at its centre, dispatched to its window's decor view, so whatever
     * lies over it takes the touch (a child that is not clickable passes it to its clickable parent). A view below the
     * fold, or scrolled out of its list's view, is first scrolled on screen, as a user would. [within] (a row of a
     * list, a sheet's window) names which of several views with that id; the touch goes to the window it lies in. With
     * [settle] false the clock stands after the touch: only the work it posted runs (what the screen shows for a
     * moment is still there). False when the screen shows no such view or it has no size.
     */
    fun touch(activity: Activity, idName: String, label: String = idName, within: View? = null, settle: Boolean = true): Boolean {
        val view = (if (within == null) find(activity, idName)
            else within.findViewById(app.resources.getIdentifier(idName, "id", app.packageName))) ?: return false
        if (!view.isShown || view.width == 0 || view.height == 0) return false
        val decor = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val seen = Rect() // the part of it the screen shows
        if (at[1] < 0 || at[1] + view.height > decor.height || !view.getGlobalVisibleRect(seen) || seen.height() < view.height) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            look(1)
            view.getLocationInWindow(at)
        }
        out("  the user taps \"$label\"")
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
        }
        if (settle) look(1) else shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    fun find(activity: Activity, idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return if (id == 0) null else activity.findViewById(id)
    }

    fun isShown(activity: Activity, idName: String): Boolean = find(activity, idName)?.isShown == true

    fun labelOf(activity: Activity, idName: String): String? =
        (find(activity, idName) as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }

    /** The user leaves the app: every activity is paused, stopped and destroyed; the process and its prefs stay. */
    fun closeAll() {
        controllers.toList().forEach { close(it) }
    }

    private fun close(controller: ActivityController<out Activity>) {
        controllers.remove(controller)
        try {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: RuntimeException) {
            out("  (closing ${controller.get().javaClass.simpleName} failed: $e)")
        }
    }

    /** Prints what [activity] shows: its shown texts, the views a user can tap, the shown fragments, toasts and dialogs. */
    fun print(activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        val taps = mutableListOf<String>()
        walk(root) { v ->
            if (v is TextView) {
                val t = v.text?.toString()?.trim().orEmpty()
                if (t.isNotEmpty()) texts += t.replace('\n', ' ')
            }
            if (v.isClickable && v.id != View.NO_ID) idName(v)?.let { taps += it }
        }
        out("  texts: " + if (texts.isEmpty()) "(none shown)" else texts.joinToString(" | "))
        val distinct = taps.distinct()
        if (distinct.isNotEmpty()) out("  taps:  " + distinct.take(12).joinToString(", ") +
            if (distinct.size > 12) " (+${distinct.size - 12} more)" else "")
        if (activity is FragmentActivity) {
            val frags = activity.supportFragmentManager.fragments.filter { it.isVisible }
            if (frags.isNotEmpty()) out("  fragments: " + frags.joinToString { it.javaClass.simpleName })
        }
        ShadowToast.getTextOfLatestToast()?.let { if (it != lastToast) { lastToast = it; out("  toast: $it") } }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog !== lastDialog && dialog.isShowing) {
            lastDialog = dialog
            val d = mutableListOf<String>()
            dialog.window?.decorView?.let { walk(it) { v -> if (v is TextView && !v.text.isNullOrBlank()) d += v.text.toString().trim() } }
            out("  dialog: " + if (d.isEmpty()) dialog.javaClass.simpleName else d.joinToString(" | "))
        }
    }

    /** The tab bar of the home shell: for each of its tab containers, its label (or id) and whether it is shown. */
    fun tabs(activity: Activity, tabIds: List<Pair<String, String>>): List<String> {
        val shown = mutableListOf<String>()
        for ((container, label) in tabIds) {
            val c = find(activity, container)
            val l = find(activity, label) as? TextView
            val name = l?.text?.toString()?.takeIf { it.isNotBlank() } ?: container
            out("  tab: $name" + if (c?.isShown == true) "" else " (not shown)")
            if (c?.isShown == true) shown += name
        }
        return shown
    }

    private fun idName(v: View): String? = try {
        app.resources.getResourceEntryName(v.id)
    } catch (e: Exception) {
        null
    }

    /** The views under [v] that show, [v] first. */
    fun views(v: View): List<View> = ArrayList<View>().also { shown -> walk(v) { shown.add(it) } }

    /** The rows the adapter of [list] makes, bound as the list shows them. */
    fun rows(list: RecyclerView): List<View> = list.adapter?.let { a ->
        (0 until a.itemCount).map { i -> a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    } ?: emptyList()

    /** Row [i] of [list] as the list draws it once scrolled to it (a row below the fold is drawn once scrolled to); null while it draws none. */
    fun drawn(list: RecyclerView, i: Int): View? {
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(i)?.itemView
    }

    private fun walk(v: View, visit: (View) -> Unit) {
        if (!v.isShown) return
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }

    private companion object {
        const val ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }

    private fun flags(intent: Intent): String {
        val names = listOf(
            Intent.FLAG_ACTIVITY_NEW_TASK to "NEW_TASK", Intent.FLAG_ACTIVITY_CLEAR_TASK to "CLEAR_TASK",
            Intent.FLAG_ACTIVITY_CLEAR_TOP to "CLEAR_TOP"
        ).filter { intent.flags and it.first != 0 }.map { it.second }
        return if (names.isEmpty()) "" else " (" + names.joinToString("|") + ")"
    }
}
