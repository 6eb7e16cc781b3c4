package shopserver

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/**
 * Branch's link service ([HOST]), which the app asks for a share's short link: [ShopServer.start]
 * points Branch at it (Branch.setAPIUrl). Its session calls (v1/install, v1/open) open a Branch
 * session; its link call (v1/url) gets a short link of the stand-in's own, numbered from 1, under
 * which the stand-in keeps the posted link (channel, feature, data ...) in [ShopState.links].
 * Branch reads the bare JSON answer, not the app's envelope. [answer] is null for other paths.
 */
class RoutesBranch(private val state: ShopState) {

    fun answer(call: ApiCall): MockResponse? = when {
        call.method == "POST" && call.path in setOf("v1/install", "v1/open") -> Reply.json(200, JsonObject().apply {
            val bundle = state.newId("bb")
            addProperty("session_id", state.newId("bs"))
            addProperty("randomized_bundle_token", bundle)
            addProperty("randomized_device_token", state.newId("bd"))
            addProperty("link", "$LINK_BASE?%24randomized_bundle_token=$bundle")
            // the session's referring data (a string of JSON): opened from no link
            addProperty("data", JsonObject().apply {
                addProperty("+clicked_branch_link", false)
                addProperty("+is_first_session", call.path == "v1/install")
            }.toString())
        })
        call.method == "POST" && call.path == "v1/url" -> {
            val body = call.json ?: JsonObject()
            val link = LINK_BASE + (state.links.size + 1)
            state.links[link] = body.deepCopy()
            Reply.json(200, JsonObject().apply { addProperty("url", link) })
        }
        else -> null
    }

    companion object {
        /** The host Branch's calls name (ShopServer points Branch at `<base URL>api2.branch.io/`). */
        const val HOST = "api2.branch.io"

        /** The app's link domain (its manifest opens it), under which the short links are numbered. */
        const val LINK_BASE = "https://shop.app.link.example/"
    }
}
