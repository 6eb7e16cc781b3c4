package com.belvarel.soco.start

import android.app.Activity

/**
 * The start of the app as a user goes through it: the first run after a fresh install (location
 * permission not granted, country picked by hand, onboarding) and a returning user. What the user
 * does on each screen is chosen here; where to go next is always the app's own choice.
 */
object StartPath {

    /** Tab containers of the home shell's bottom menu and their label views (resource id names). */
    val TABS = listOf(
        "home_menu" to "text_bottom_menu_home",
        "lin_newsfeed" to "textNavigationNewsfeed",
        "shopping_menu" to "text_bottom_menu_shopping",
        "my_account_menu" to "text_bottom_menu_account",
        "lin_our_store" to "textNavigationOurStore"
    )

    const val HOME_SHELL = "SocoActivity"

    /** From the launcher until the home shell (returned) or until the app starts nothing more (null); [country]: the country picked ("indonesia", "vientam"). */
    fun run(walk: AppWalk, country: String = "indonesia"): Activity? {
        var activity: Activity? = walk.launch()
        var steps = 0
        while (activity != null && steps++ < 15) {
            when (activity.javaClass.simpleName) {
                HOME_SHELL -> {
                    if (walk.answerOutside()) walk.print(activity)
                    walk.tabs(activity, TABS)
                    return activity
                }
                "LocationActivity" -> walk.denyPermissions(activity)
                "LocalizationActivity", "LocationNotFoundActivity" -> walk.touch(activity, country, country)
                "UserOnboardActivity" -> onboarding(walk, activity)
            }
            activity = walk.next()
        }
        walk.current?.let { walk.out("  (the app started no further screen after ${it.javaClass.simpleName})") }
        return null
    }

    /** Goes through the carousel with Next until "Let's go" shows, then taps it (Skip if it never shows). */
    private fun onboarding(walk: AppWalk, activity: Activity) {
        var pages = 0
        while (!walk.isShown(activity, "txt_lets_go") && pages++ < 6) {
            if (!walk.tap(activity, "txt_next", "Next")) break
            walk.print(activity)
        }
        if (!walk.tap(activity, "txt_lets_go", "Let's go")) walk.tap(activity, "txt_skip", "Skip")
    }
}
