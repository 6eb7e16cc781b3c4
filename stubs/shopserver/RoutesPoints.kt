package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import java.io.File
import java.time.LocalDate
import okhttp3.mockwebserver.MockResponse

/**
 * Points, rewards and daily check-in. Each user's points are a ledger ([ShopState.pointLedgers]):
 * earnings (positive, with an expiry date) and redemptions (negative); the balance, which user/me
 * shows as points.count, is the sum of the entries that have not expired. A user's ledger starts
 * from the seed account's "point_transactions" (days_ago, valid_days). Check-ins
 * ([ShopState.checkins]) follow the catalogue's missions: one a day, the streak's n-th day earns
 * base_soco_points + (n-1) * soco_points; a missed day starts the streak again.
 * [answer] gives null for any other call.
 */
class RoutesPoints(private val state: ShopState) {

    private val missions: List<JsonObject> by lazy {
        (ShopData::class.java.getResource("catalog.json")?.readText()
            ?: File("stubs/shopserver/catalog.json").takeIf { it.isFile }?.readText())
            ?.let { com.google.gson.JsonParser.parseString(it).asJsonObject.getAsJsonArray("missions") }
            ?.map { it.asJsonObject } ?: emptyList()
    }

    fun answer(call: ApiCall): MockResponse? {
        val user = state.userForToken(call.token)
        user?.let { ledger(it) }
        val s = call.segments
        val key = "${call.method} ${call.path}"
        val needsUser = when {
            key == "GET user/me/transactions" || key == "GET user/me/rewards/level" ||
                key == "POST user/me/checkin" -> true
            call.method == "GET" && s.size == 3 && s[0] == "mission" && s[2] == "checkins" -> true
            else -> false
        }
        if (needsUser && user == null) return Reply.unauthorized()
        return when {
            key == "GET user/me/transactions" -> {
                val page = Query.run(ledger(user!!).map { view(it) }, call, defaultSort = "-created_at")
                Reply.list(page.items, page.total)
            }
            key == "GET user/me/rewards/level" -> Reply.list(emptyList())
            key == "GET missions" -> {
                val page = Query.run(missions, call)
                val mission = page.items.firstOrNull()?.asJsonObject ?: return Reply.notFound("Mission")
                Reply.ok(missionView(mission, user))
            }
            call.method == "GET" && s.size == 3 && s[0] == "mission" && s[2] == "checkins" -> {
                val mission = mission(s[1]) ?: return Reply.notFound("Mission")
                Reply.list(days(mission, user!!))
            }
            key == "POST user/me/checkin" -> checkIn(call, user!!)
            else -> null
        }
    }

    private fun mission(id: String?): JsonObject? = missions.firstOrNull { it.str("_id") == id }

    /** The user's ledger, started from the seed account's point_transactions on first use. */
    private fun ledger(user: UserRecord): MutableList<JsonObject> = state.pointLedgers.getOrPut(user.id) {
        val seed = state.data.seedUsers.firstOrNull { it.str("email").equals(user.profile.str("email"), true) }
        val list = ArrayList<JsonObject>()
        seed?.getAsJsonArray("point_transactions")?.forEach { e ->
            val t = e.asJsonObject
            val at = daysFrom(-(t.get("days_ago")?.asInt ?: 0))
            list.add(entry(user, t.get("points").asInt, t.str("header") ?: "", t.str("transaction_type") ?: "earn",
                at, t.get("valid_days")?.asInt))
        }
        list
    }.also { sync(user, it) }

    private fun entry(user: UserRecord, points: Int, header: String, type: String, at: Date, validDays: Int?) =
        JsonObject().apply {
            addProperty("_id", state.newId("pt"))
            addProperty("user_id", user.id)
            addProperty("points", points)
            addProperty("header", header)
            addProperty("content", header)
            addProperty("transaction_type", type)
            addProperty("created_at", ShopState.iso(at))
            addProperty("updated_at", ShopState.iso(at))
            if (validDays != null) addProperty("expires_at", ShopState.iso(Date(at.time + validDays * DAY)))
            addProperty("is_used", false)
        }

    private fun expired(e: JsonObject) = e.str("expires_at")?.let { it < state.now() } == true

    private fun view(e: JsonObject) = e.deepCopy().apply { addProperty("is_expired", expired(e)) }

    /** points.count of the profile (user/me) is the balance of the ledger. */
    private fun sync(user: UserRecord, ledger: List<JsonObject>) {
        val balance = ledger.filter { !expired(it) }.sumOf { it.get("points").asInt }
        user.profile.getAsJsonObject("points").addProperty("count", balance)
    }

    private fun daysFrom(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time

    private fun day(iso: String?) = iso?.take(10) ?: ""

    private fun userCheckins(user: UserRecord, missionId: String) =
        state.checkins.getOrPut("${user.id}/$missionId") { ArrayList() }

    /**
     * How many days of the current run the user has: the trailing run of consecutive check-in days
     * (ending today or yesterday), within its cycle of total_days; a full cycle ends after its last day.
     */
    private fun streak(user: UserRecord, mission: JsonObject): Int {
        val all = userCheckins(user, mission.str("_id")!!).map { LocalDate.parse(day(it.str("checkin_at"))) }
        val today = LocalDate.parse(day(state.now()))
        val last = all.lastOrNull() ?: return 0
        if (last != today && last != today.minusDays(1)) return 0
        var run = 1
        while (run < all.size && all[all.size - 1 - run] == last.minusDays(run.toLong())) run++
        val total = mission.get("total_days").asInt
        val inCycle = run % total
        return if (inCycle != 0) inCycle else if (last == today) total else 0
    }

    private fun reward(mission: JsonObject, n: Int): Int {
        val r = mission.getAsJsonObject("reward_per_action")
        return r.get("base_soco_points").asInt + n * r.get("soco_points").asInt
    }

    private fun missionView(mission: JsonObject, user: UserRecord?): JsonObject = mission.deepCopy().apply {
        addProperty("mission_id", mission.str("_id"))
        val done = user?.let { userCheckins(it, mission.str("_id")!!) } ?: emptyList<JsonObject>()
        addProperty("total_earned_soco_points", done.sumOf { it.get("points").asInt })
        addProperty("total_earned_voucher", done.count { it.get("last_checkin").asBoolean })
        add("sub_missions", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("action_id", "checkin")
                addProperty("goal", mission.get("total_days").asInt)
                addProperty("achieved", user?.let { streak(it, mission) } ?: 0)
                addProperty("today_checkin", done.lastOrNull()?.let { day(it.str("checkin_at")) == day(state.now()) } ?: false)
                add("reward_per_action", mission.get("reward_per_action").deepCopy())
            })
        })
        remove("reward_per_action")
    }

    /** One entry a day of the run: received for the days of the current streak, with each day's points. */
    private fun days(mission: JsonObject, user: UserRecord): List<JsonObject> {
        val streak = streak(user, mission)
        return (0 until mission.get("total_days").asInt).map { i ->
            JsonObject().apply {
                addProperty("mission_id", mission.str("_id"))
                addProperty("points", reward(mission, i))
                addProperty("is_received", i < streak)
            }
        }
    }

    private fun checkIn(call: ApiCall, user: UserRecord): MockResponse {
        val mission = mission(call.param("mission_id")) ?: return Reply.notFound("Mission")
        val all = userCheckins(user, mission.str("_id")!!)
        if (all.lastOrNull()?.let { day(it.str("checkin_at")) == day(state.now()) } == true) {
            return Reply.error(400, "You have already checked in today", "ALREADY_REPORTED")
        }
        val n = streak(user, mission)
        val points = reward(mission, n)
        val last = n + 1 == mission.get("total_days").asInt
        val check = JsonObject().apply {
            addProperty("_id", state.newId("ci"))
            addProperty("user_id", user.id)
            addProperty("mission_id", mission.str("_id"))
            addProperty("checkin_at", state.now())
            addProperty("points", points)
            addProperty("is_received", true)
            addProperty("start_again", n == 0 && all.isNotEmpty())
            addProperty("last_checkin", last)
        }
        all.add(check)
        val ledger = ledger(user)
        ledger.add(entry(user, points, "${mission.str("title")}: day ${n + 1}", "checkin", Date(),
            mission.get("points_valid_days")?.asInt ?: 365))
        sync(user, ledger)
        return Reply.ok(check.deepCopy().apply {
            addProperty("total_earned_soco_points", all.sumOf { it.get("points").asInt })
            addProperty("total_voucher_count", all.count { it.get("last_checkin").asBoolean })
            addProperty("description", "+$points points")
        })
    }

    private companion object {
        const val DAY = 24L * 60 * 60 * 1000
    }
}
