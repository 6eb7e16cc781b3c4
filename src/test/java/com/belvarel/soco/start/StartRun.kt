package com.belvarel.soco.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start as the start command shows it (run by [Start], not by surefire): the first run after a
 * fresh install, then a returning user in the same process with the prefs the first run left, then
 * the returning user opening each tab of the home shell. Everything is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    @Test
    fun start() {
        val say: (String) -> Unit = { println(it); System.out.flush() }
        ShopServerLink.start(say)
        val walk = AppWalk(say)
        walk.online()
        say("== first run (fresh install, location permission not granted)")
        StartPath.run(walk) ?: throw AssertionError("the first run did not reach the home shell; screens: ${walk.screens}")

        walk.closeAll()
        say("")
        say("== returning user (same prefs)")
        val home = StartPath.run(walk) ?: throw AssertionError("the returning user did not reach the home shell; screens: ${walk.screens}")

        say("")
        say("== the returning user opens each tab")
        for ((container, label) in StartPath.TABS.drop(1) + StartPath.TABS.take(1)) {
            val shown = walk.current ?: home
            if (!walk.tap(shown, container, walk.labelOf(shown, label) ?: container)) continue
            walk.print(shown)
            // the home tab asks a logged-out user to log in: the app opens its login screen
            walk.next(1500)
        }
        ShopServerLink.requestCount()?.let { say("\nthe shop server stand-in answered $it requests") }
    }
}
