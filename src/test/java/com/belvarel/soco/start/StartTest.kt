/*
 * Runs the start path twice in one Robolectric test: a fresh install must go from the splash
 * through onboarding to the home shell with five tabs, and the returning user, after every screen
 * is closed, must go from the splash straight to it.
 */
package com.belvarel.soco.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallGoesThroughOnboardingToTheHomeShellWithFiveTabs() {
        ShopServerLink.start { }
        val walk = AppWalk { }
        walk.online()
        val home = StartPath.run(walk)
        assertNotNull("the first run did not reach the home shell: ${walk.screens}", home)
        assertEquals("SplashActivityClass", walk.screens.first())
        val onboarding = walk.screens.indexOf("UserOnboardActivity")
        // The range 1 until lastIndex means onboarding is neither the first screen nor the home
        // shell; an absent onboarding gives -1 and also fails.
        assertTrue("no onboarding before the home shell: ${walk.screens}", onboarding in 1 until walk.screens.lastIndex)
        assertEquals(StartPath.HOME_SHELL, walk.screens.last())
        assertEquals(5, walk.tabs(home!!, StartPath.TABS).size)

        walk.closeAll()
        walk.screens.clear()
        assertNotNull(StartPath.run(walk))
        assertEquals("a returning user goes from the splash to the home shell",
            listOf("SplashActivityClass", StartPath.HOME_SHELL), walk.screens)
    }
}
