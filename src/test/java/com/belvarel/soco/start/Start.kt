package com.belvarel.soco.start

import org.junit.runner.JUnitCore
import org.junit.runner.Request
import kotlin.system.exitProcess

/**
 * The start command: runs [StartRun] under Robolectric (the app's manifest, resources and
 * Application, SDK 35) and prints each screen of the first run and of a returning user.
 *
 *     mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.belvarel.soco.start.Start
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // as the surefire configuration does: Robolectric instruments android-all itself
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore().run(Request.aClass(StartRun::class.java))
        for (failure in result.failures) {
            println()
            println("START FAILED: ${failure.exception}")
            failure.exception.stackTrace.take(25).forEach { println("    at $it") }
            var cause = failure.exception.cause
            while (cause != null) {
                println("  caused by: $cause")
                cause.stackTrace.take(12).forEach { println("    at $it") }
                cause = cause.cause
            }
        }
        System.out.flush()
        // exec:java would otherwise wait for the app's non-daemon threads (OkHttp, timers); the exit
        // guard that AppWalk installs for the test JVM is lifted for the start command's own exit
        System.setSecurityManager(null)
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
