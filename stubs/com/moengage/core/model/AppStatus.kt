// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.core.model

enum class AppStatus {
    INSTALL, UPDATE
}
