// Stand-in for the Xiaomi MiPush SDK, which no registry serves here; only the region names the app passes.
package com.xiaomi.channel.commonutils.android

enum class Region {
    Global, Europe, Russia, India, China
}
