package com.belvarel.soco.data.configs

/**
 * Keys the app hands to third-party SDKs at start-up. The real token is not part of the sources,
 * so a placeholder stands in its place, like the other SDK keys.
 */
object GlobalConstant {
    const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
}
