package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Calendar
import java.util.Date
import java.time.LocalDate
import okhttp3.mockwebserver.MockResponse

/**
 * Points, rewards and daily check-in. Each user's points are a ledger ([ShopState.pointLedgers]):
 * earnings (positive, with an expiry date) and redemptions (negative); the balance, which user/me
 * shows as points.count, is the sum of the entries that have not expired. A user's ledger starts
 * from the seed account's "point_transactions" (days_ago, valid_days). Check-ins
 * ([ShopState.checkins]) follow the catalogue's missions: one a day, the streak's n-th day earns
 * base_soco_points + (n-1) * soco_points; a missed day starts the streak again.
 * Reward campaigns (catalogue "reward_campaigns"; who joined: [ShopState.campaignJoins]), referrals ([ShopState.invitations]) and the vouchers a user adds by code ([ShopState.myVouchers]).
 * Partner vouchers (catalogue "partner_vouchers") and Beauty Xchange programs ("partnership_programs", shown under the
 * categories of "xchange_settings") are bought with points: each redemption is a ledger entry that keeps its redeem code
 * (an Xchange one is_beauty_xchange, which the Xchange history lists).
 * Points also go to a partner's own account (catalogue "partners", each with its redeem_values).
 * [answer] gives null for any other call.
 */
class RoutesPoints(private val state: ShopState) {

    private val missions: List<JsonObject> by lazy { ShopData.catalogList("missions") }

    fun answer(call: ApiCall): MockResponse? {
        val user = state.userForToken(call.token)
        user?.let { ledger(it) }
        val s = call.segments
        val key = "${call.method} ${call.path}"
        val needsUser = when {
            key == "GET user/me/transactions" || key == "GET user/me/rewards/level" ||
                key == "POST user/me/checkin" || key == "POST user/me/referral" || key.startsWith("GET user-invitations") ||
                key == "GET user/rewards" || key == "GET sociolla-vouchers" -> true
            call.method == "POST" && s.size == 3 && s[0] == "voucher" && s[2] == "apply" -> true
            call.method == "POST" && s.size == 3 && s[0] == "campaigns" && s[2] == "join" -> true
            call.method == "GET" && s.size == 3 && s[0] == "mission" && s[2] == "checkins" -> true
            call.method == "GET" && s.size == 2 && s[0] == "mission-histories" -> true
            call.method == "POST" && s.size == 3 && s[0] == "partner-vouchers" && s[2] == "redeem" -> true
            call.method == "PUT" && s.size == 2 && s[0] == "partner-vouchers" -> true
            key == "GET partner-vouchers/redeems" || (key == "GET partner-vouchers" && call.host == null) -> true
            key == "POST user/me/points/redeem" -> true
            call.method == "POST" && s.size == 3 && s[0] == "partnership-programs" && s[2] == "redeem" -> true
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
            call.method == "GET" && s.size == 2 && s[0] == "mission-histories" -> {
                val mission = mission(s[1]) ?: return Reply.notFound("Mission")
                val page = Query.run(userCheckins(user!!, s[1]).map { history(mission, it) }, call, defaultSort = "-created_at")
                Reply.list(page.items, page.total)
            }
            key == "POST user/me/checkin" -> checkIn(call, user!!)
            key == "POST user/me/referral" -> refer(call, user!!)
            key == "GET user/rewards" -> Reply.ok(rewardProgress(user!!))
            key == "GET rewards" -> Reply.list(ShopData.catalogList("rewards"))
            call.method == "POST" && s.size == 3 && s[0] == "voucher" && s[2] == "apply" -> addVoucher(s[1], user!!)
            key == "GET campaigns" -> {
                val page = Query.run(campaigns.map { campaignView(it, user) }, call)
                Reply.list(page.items, page.total)
            }
            call.method == "GET" && s.size == 2 && s[0] == "campaigns" ->
                campaigns.firstOrNull { it.str("_id") == s[1] }?.let { Reply.ok(campaignView(it, user)) } ?: Reply.notFound("Campaign")
            call.method == "POST" && s.size == 3 && s[0] == "campaigns" && s[2] == "join" -> {
                val campaign = campaigns.firstOrNull { it.str("_id") == s[1] } ?: return Reply.notFound("Campaign")
                if ((campaign.str("end_date") ?: "") <= state.now()) return Reply.error(400, "The campaign has ended", "CAMPAIGN_ENDED")
                val joined = state.campaignJoins.getOrPut(s[1]) { LinkedHashSet() }.add(user!!.id)
                Reply.json(200, JsonObject().apply { addProperty("success", joined) })
            }
            key == "GET sociolla-vouchers" -> {
                val codes = state.myVouchers[user!!.id].orEmpty()
                val mine = state.data.vouchers.filter { it.str("code") in codes && current(it) }.map { voucherView(it) }
                val page = Query.run(mine, call, defaultSort = "to_date")
                Reply.list(page.items, page.total)
            }
            key == "GET sociolla-vouchers/expired" || key == "GET sociolla-vouchers/used" -> {
                // The user's vouchers past their end date, or those the user's orders used.
                val me = user ?: return Reply.unauthorized()
                val rows = if (s[1] == "expired") state.data.vouchers.filter { it.str("code") in state.myVouchers[me.id].orEmpty() && (it.str("to_date") ?: "9") < state.now() }
                else state.orders.values.filter { it.str("user_id") == me.id }.mapNotNull { o -> state.data.vouchers.firstOrNull { it.str("code") == o.str("voucher_code") } }.distinct()
                val page = Query.run(rows.map { voucherView(it) }, call, defaultSort = "to_date")
                Reply.list(page.items, page.total)
            }
            key == "GET partner-vouchers" && call.host == null -> {
                val page = Query.run(ledger(user!!).filter { it.has("partnership_program_id") }.map { redeemedVoucher(it) }, call, defaultSort = "-redeem_date")
                Reply.list(page.items, page.total)
            }
            key == "GET partner-vouchers" -> {
                val page = Query.run(partnerVouchers.map { partnerVoucherView(it, user) }, call)
                Reply.list(page.items, page.total)
            }
            key == "GET partner-vouchers/redeems" -> {
                val mine = partnerVouchers.map { partnerVoucherView(it, user) }.filter { it.getAsJsonArray("history").size() > 0 }
                val page = Query.run(mine, call)
                Reply.list(page.items, page.total)
            }
            call.method == "GET" && s.size == 2 && s[0] == "partner-vouchers" ->
                partnerVouchers.firstOrNull { it.str("_id") == s[1] }?.let { Reply.ok(partnerVoucherView(it, user)) } ?: Reply.notFound("Partner voucher")
            call.method == "POST" && s.size == 3 && s[0] == "partner-vouchers" && s[2] == "redeem" -> redeemPartnerVoucher(s[1], user!!)
            call.method == "PUT" && s.size == 2 && s[0] == "partner-vouchers" -> {
                // a redeemed Beauty Xchange voucher (its ledger entry, as My vouchers lists it) marked used as sent
                val e = ledger(user!!).firstOrNull { it.str("_id") == s[1] && it.has("partnership_program_id") } ?: return Reply.notFound("Voucher")
                e.addProperty("is_used", call.json?.get("is_used")?.asBoolean == true)
                Reply.ok(JsonPrimitive(true))
            }
            key == "GET settings" -> Query.run(ShopData.catalogList("xchange_settings"), call, aliases = mapOf("categories.is_active" to "menu.categories.is_active")).items.firstOrNull()?.let { Reply.ok(it) } ?: Reply.notFound("Settings")
            key == "GET v3/users/me/red-carpets" -> {
                val now = state.now()
                val current = ShopData.catalogList("red_carpets").filter { (it.str("start_date") ?: "") <= now && (it.str("end_date") ?: "9") >= now }
                Reply.ok(Query.run(current, call).items.firstOrNull())
            }
            call.method == "GET" && s.size == 4 && s[0] == "v3" && s[1] == "red-carpets" && s[3] == "products" -> {
                val carpet = ShopData.catalogList("red_carpets").firstOrNull { it.str("_id") == s[2] } ?: return Reply.notFound("Red carpet")
                val items = carpet.getAsJsonArray("products").map { carpetProduct(carpet, it.asJsonObject) }
                val id = call.param("filter")?.let { com.google.gson.JsonParser.parseString(it).asJsonObject.get("id")?.asInt }
                if (id != null) return items.firstOrNull { it.get("id").asInt == id }?.let { Reply.ok(it) } ?: Reply.notFound("Product")
                val page = Query.run(items, call)
                Reply.list(page.items, page.total)
            }
            call.method == "GET" && s.size == 5 && s[0] == "v3" && s[1] == "red-carpets" && s[4] == "count" ->
                ShopData.catalogList("red_carpets").firstOrNull { it.str("_id") == s[2] }?.let { Reply.ok(JsonPrimitive(it.getAsJsonArray("products").size())) } ?: Reply.notFound("Red carpet")
            key == "GET partnership-programs" -> {
                val page = Query.run(programs.map { programView(it, user) }, call)
                Reply.list(page.items, page.total)
            }
            call.method == "GET" && s.size == 2 && s[0] == "partnership-programs" ->
                programs.firstOrNull { it.str("_id") == s[1] }?.let { Reply.ok(programView(it, user)) } ?: Reply.notFound("Program")
            call.method == "POST" && s.size == 3 && s[0] == "partnership-programs" && s[2] == "redeem" -> redeemProgram(s[1], user!!)
            key == "GET partners" -> {
                val page = Query.run(ShopData.catalogList("partners"), call, defaultSort = "-created_at")
                Reply.list(page.items, page.total)
            }
            key == "POST user/me/points/redeem" -> exchangePoints(call, user!!)
            key == "GET user-invitations/count" -> Reply.ok(JsonPrimitive(Query.run(invited(user!!), call).total))
            key == "GET user-invitations" -> {
                val page = Query.run(invited(user!!), call, defaultSort = "-created_at")
                Reply.list(page.items, page.total)
            }
            else -> null
        }
    }

    /** A red carpet's product as the shop shows it, its one combination priced in points (value_point) or money (value_amount). */
    private fun carpetProduct(carpet: JsonObject, rule: JsonObject): JsonObject {
        val p = state.data.productView(state.data.product(rule.get("id").asInt)!!)
        val points = rule.get("value_point").asInt
        p.getAsJsonArray("combinations").forEach { c ->
            c.asJsonObject.addProperty("is_red_carpet", true)
            c.asJsonObject.addProperty("id_red_carpet", carpet.str("_id"))
            c.asJsonObject.addProperty("value_point", points)
            c.asJsonObject.addProperty("value_amount", rule.get("value_amount").asInt)
            c.asJsonObject.addProperty("value_amount_formatted", ShopData.rupiah(rule.get("value_amount").asInt))
        }
        p.addProperty("is_red_carpet", true)
        p.addProperty("value_point", points)
        p.addProperty("point_range", "$points")
        return p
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

    /** Points [user] earns for [header] (RoutesCheckout: an order received), valid for a year. */
    fun earn(user: UserRecord, points: Int, header: String) {
        val ledger = ledger(user)
        ledger.add(entry(user, points, header, "earn", Date(), 365))
        sync(user, ledger)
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

    /** mission-histories/{id}: a check-in of the user's as the history lists it, the points it earned. */
    private fun history(mission: JsonObject, check: JsonObject) = JsonObject().apply {
        val points = check.get("points").asInt
        addProperty("_id", check.str("_id"))
        addProperty("mission_id", mission.str("_id"))
        addProperty("user_id", check.str("user_id"))
        addProperty("reward_type", "soco_points")
        addProperty("soco_points", points)
        addProperty("earned_reward", "$points")
        addProperty("description", "${mission.str("title")} on ${day(check.str("checkin_at"))}: +$points points")
        addProperty("created_at", check.str("checkin_at"))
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

    private val campaigns: List<JsonObject> by lazy { ShopData.catalogList("reward_campaigns") }

    private fun campaignView(c: JsonObject, user: UserRecord?) = c.deepCopy().apply {
        addProperty("is_joined", user != null && state.campaignJoins[c.str("_id")]?.contains(user.id) == true)
    }

    /** user/rewards: the balance against the points the next level needs (the profile's level). */
    private fun rewardProgress(user: UserRecord): JsonObject {
        val level = user.profile.getAsJsonObject("level")
        val current = level?.getAsJsonObject("current")
        val next = level?.getAsJsonObject("next")
        return JsonObject().apply {
            addProperty("current_point", user.profile.getAsJsonObject("points").get("count").asInt)
            next?.get("points_needed")?.let { add("next_point", it) }
            add("progress", JsonArray())
            current?.let { add("current_level", JsonObject().apply { add("name", it.get("stage")); add("rules", JsonArray()) }) }
            next?.let { add("next_level", JsonObject().apply { add("name", it.get("stage")); add("rules", JsonArray()) }) }
        }
    }

    private fun current(v: JsonObject): Boolean {
        val now = state.now()
        return (v.str("from_date") ?: "") <= now && (v.str("to_date") ?: "9") >= now && (v.get("available_quota")?.asInt ?: 1) > 0
    }

    private fun voucherView(v: JsonObject) = v.deepCopy().apply {
        add("voucher_info", JsonObject().apply { addProperty("header", v.str("name")); addProperty("body", v.str("description")) })
    }

    /** voucher/{code}/apply: a current voucher's code (any case) joins the user's vouchers once; otherwise success is false. */
    private fun addVoucher(code: String, user: UserRecord): MockResponse {
        val voucher = state.data.vouchers.firstOrNull { it.str("code").equals(code.trim(), true) && current(it) }
        val mine = state.myVouchers.getOrPut(user.id) { ArrayList() }
        val message = when {
            voucher == null -> "Voucher $code is not valid"
            voucher.str("code") in mine -> "Voucher ${voucher.str("code")} is already in your vouchers"
            else -> null
        }
        if (message == null) mine.add(voucher!!.str("code")!!)
        return Reply.json(200, JsonObject().apply {
            addProperty("success", message == null)
            addProperty("message", message ?: "Voucher added")
        })
    }

    private val partnerVouchers: List<JsonObject> by lazy { ShopData.catalogList("partner_vouchers") }

    /** A partner voucher with the user's redemptions of it (the ledger's entries that name it) as its history. */
    private fun partnerVoucherView(v: JsonObject, user: UserRecord?) = v.deepCopy().apply {
        add("history", JsonArray().apply {
            user?.let { ledger(it) }?.filter { it.str("partner_voucher_id") == v.str("_id") }?.forEach { e ->
                add(JsonObject().apply {
                    addProperty("redeem_code", e.str("redeem_code"))
                    addProperty("redeem_date", e.str("created_at"))
                    addProperty("created_at", e.str("created_at"))
                })
            }
        })
    }

    /**
     * partner-vouchers/{id}/redeem: a current voucher, within its quota per user, for its points_value
     * taken from the balance; the ledger entry keeps the redeem code. Otherwise success is false.
     */
    private fun redeemPartnerVoucher(id: String, user: UserRecord): MockResponse {
        val v = partnerVouchers.firstOrNull { it.str("_id") == id } ?: return Reply.notFound("Partner voucher")
        val cost = v.get("points_value")?.asInt ?: 0
        val ledger = ledger(user)
        val balance = user.profile.getAsJsonObject("points").get("count").asInt
        val now = state.now()
        val message = when {
            (v.str("start_date") ?: "") > now || (v.str("end_date") ?: "9") < now -> "The voucher is not available"
            ledger.count { it.str("partner_voucher_id") == id } >= (v.get("quota_per_user")?.asInt ?: 1) -> "You have used up this voucher's quota"
            balance < cost -> "Not enough points: $cost needed, $balance left"
            else -> null
        }
        if (message != null) return Reply.json(200, JsonObject().apply { addProperty("success", false); addProperty("message", message) })
        val code = "PV-${state.newId("").take(8).uppercase()}"
        ledger.add(entry(user, -cost, v.str("name") ?: "Partner voucher", "redeem", Date(), null).apply {
            addProperty("partner_voucher_id", id)
            addProperty("redeem_code", code)
        })
        sync(user, ledger)
        return Reply.json(200, JsonObject().apply {
            addProperty("success", true)
            add("data", JsonObject().apply { addProperty("redeem_code", code) })
        })
    }

    private val programs: List<JsonObject> by lazy { ShopData.catalogList("partnership_programs") }

    private fun programRedeems(id: String?) = state.pointLedgers.values.flatten().filter { it.str("partnership_program_id") == id }

    /** A Beauty Xchange program with its quota left (available_quota) and whether this user has used up theirs (is_redeem). */
    private fun programView(p: JsonObject, user: UserRecord?) = p.deepCopy().apply {
        val all = programRedeems(p.str("_id"))
        addProperty("available_quota", (p.get("total_quota")?.asInt ?: 0) - all.size)
        addProperty("is_redeem", user != null && all.count { it.str("user_id") == user.id } >= (p.get("quota_per_user")?.asInt ?: 1))
    }

    /**
     * A Beauty Xchange voucher the user redeemed (a ledger entry naming its program), as My rewards (/partner-vouchers
     * at the host's root) lists it: the program with the entry's id, code and date; active while neither used nor expired.
     */
    private fun redeemedVoucher(e: JsonObject) = programs.first { it.str("_id") == e.str("partnership_program_id") }.deepCopy().apply {
        val expired = (str("end_date") ?: "9") < state.now()
        addProperty("_id", e.str("_id"))
        addProperty("partnership_program_id", e.str("partnership_program_id"))
        addProperty("voucher_code", e.str("redeem_code"))
        addProperty("redeem_date", e.str("created_at"))
        addProperty("is_used", e.get("is_used").asBoolean)
        addProperty("is_expired", expired)
        addProperty("is_active", !expired && !e.get("is_used").asBoolean)
    }

    /**
     * partnership-programs/{id}/redeem: a current program with quota left, within the user's quota, for its
     * selling_soco_points taken from the balance, answered with the program and the points left (remaining_points);
     * refused otherwise with the reason.
     */
    private fun redeemProgram(id: String, user: UserRecord): MockResponse {
        val p = programs.firstOrNull { it.str("_id") == id } ?: return Reply.notFound("Program")
        val view = programView(p, user)
        val cost = p.getAsJsonObject("soco_points")?.get("selling_soco_points")?.asInt ?: 0
        val ledger = ledger(user)
        val balance = user.profile.getAsJsonObject("points").get("count").asInt
        val now = state.now()
        val message = when {
            (p.str("start_date") ?: "") > now || (p.str("end_date") ?: "9") < now -> "The voucher is not available"
            view.get("is_redeem").asBoolean -> "You have already redeemed this voucher"
            view.get("available_quota").asInt <= 0 -> "The voucher has run out"
            balance < cost -> "Not enough points: $cost needed, $balance left"
            else -> null
        }
        if (message != null) return Reply.error(400, message, "REDEEM_REFUSED")
        ledger.add(entry(user, -cost, p.str("title") ?: "Beauty Xchange", "redeem", Date(), null).apply {
            addProperty("partnership_program_id", id)
            addProperty("is_beauty_xchange", true)
            addProperty("redeem_code", "${p.getAsJsonObject("partner")?.str("name")?.take(4)?.uppercase() ?: "BX"}-${state.newId("").take(8).uppercase()}")
        })
        sync(user, ledger)
        return Reply.ok(programView(p, user).apply { addProperty("remaining_points", user.profile.getAsJsonObject("points").get("count").asInt) })
    }

    /**
     * user/me/points/redeem {points, partner_id, partner_name, phone_no}: one of the partner's redeem values, within
     * the balance, goes to the partner account of that phone number; the ledger entry keeps partner and number.
     * The answer is {success}; a refused exchange is success false.
     */
    private fun exchangePoints(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        val partner = ShopData.catalogList("partners").firstOrNull { it.str("_id") == body.str("partner_id") } ?: return Reply.notFound("Partner")
        val points = body.get("points")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val ledger = ledger(user)
        val ok = partner.getAsJsonArray("redeem_values").any { it.asJsonObject.get("point").asInt == points } &&
            !body.str("phone_no").isNullOrBlank() && points <= user.profile.getAsJsonObject("points").get("count").asInt
        if (ok) {
            ledger.add(entry(user, -points, "Points to ${partner.str("name")}", "redeem", Date(), null).apply {
                addProperty("partner_id", partner.str("_id"))
                addProperty("phone_no", body.str("phone_no"))
            })
            sync(user, ledger)
        }
        return Reply.json(200, JsonObject().apply { addProperty("success", ok) })
    }

    private fun invited(user: UserRecord) = state.invitations[user.id].orEmpty().filter { it.str("email") != null }

    /**
     * user/me/referral: an email invitation, refused for an address that already has an account or
     * that this user already invited; or a shared referral link (is_share_link_invitation), noted.
     */
    private fun refer(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "A JSON body is required", "BAD_REQUEST")
        val sent = state.invitations.getOrPut(user.id) { ArrayList() }
        val email = body.str("email")?.trim()?.lowercase()
        if (email.isNullOrEmpty()) {
            if (body.get("is_share_link_invitation")?.asBoolean != true) return Reply.error(400, "An email is required", "BAD_REQUEST")
            sent.add(JsonObject().apply { addProperty("link", body.str("link_invitation")); addProperty("created_at", state.now()) })
            return Reply.ok(null)
        }
        if (state.findLogin(email) != null) return Reply.error(400, "$email already has an account", "ALREADY_JOIN")
        if (sent.any { it.str("email") == email }) return Reply.error(400, "$email was already invited", "USER_ALREADY_INVITED")
        sent.add(JsonObject().apply {
            addProperty("_id", state.newId("inv"))
            addProperty("email", email)
            addProperty("status", "invited")
            addProperty("invited_by", user.id)
            addProperty("invitation_mode", "email")
            addProperty("is_registered", false)
            addProperty("created_at", state.now())
        })
        return Reply.ok(null)
    }

    private companion object {
        const val DAY = 24L * 60 * 60 * 1000
    }
}
