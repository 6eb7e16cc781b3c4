package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

/**
 * The account routes (sign-in helpers, registration checks, forgotten / reset / changed password,
 * log out). [answer] gives null for any other call, which the shared [Routes] then answers.
 * The mail and SMS that carry a reset link or code are not sent: the reset waits in
 * [ShopState.passwordResets], where a test reads it as the user would read the message.
 */
class RoutesAccount(private val state: ShopState) {

    fun answer(call: ApiCall): MockResponse? {
        val user = state.userForToken(call.token)
        return when ("${call.method} ${call.path}") {
            "POST auth/email/check" -> emailCheck(call)
            "GET auth/phone/check" -> phoneCheck(call)
            "POST auth/username/suggestions" -> userNameSuggestions(call)
            "POST auth/forget-password" -> forgetPassword(call)
            "POST auth/reset-password" -> resetPassword(call)
            "POST auth/change-password" -> if (user == null) Reply.unauthorized() else changePassword(call, user)
            "DELETE auth/logout/mobile" -> logout(call)
            "GET feature-toggles" -> Query.run(featureToggles, call).let { Reply.list(it.items, it.total) }
            "POST auth/otp/code" -> sendOtp(call, user)
            "POST auth/otp/verify" -> verifyOtp(call, user)
            "GET cities" -> Query.run(state.data.cities, call).let { Reply.list(it.items, it.total) }
            "POST auth/register/update" -> if (user == null) Reply.unauthorized() else completeProfile(call, user)
            "GET tags" -> Query.run(tags, call).let { Reply.list(it.items, it.total) }
            "POST user/me/tags" -> if (user == null) Reply.unauthorized() else saveTags(call, user)
            "POST auth/login/registration_hash" -> hashLogin(call)
            "POST auth/quick-register" -> quickRegister(call)
            "PUT auth/quick-register/resend" -> resendQuickRegister(call)
            else -> null
        }
    }

    /** EmailModel: data is true when the address already has an account. */
    private fun emailCheck(call: ApiCall): MockResponse {
        val email = call.param("email")?.trim().orEmpty()
        if (email.isEmpty()) return Reply.error(400, "email is required", "BAD_REQUEST")
        return Reply.json(200, JsonObject().apply {
            addProperty("success", true)
            addProperty("data", state.emailTaken(email))
        })
    }

    /** The number without its country code or trunk 0, e.g. ("+62", "0812") and ("", "+62812") give "812". */
    private fun national(code: String?, number: String?): String {
        var n = number?.filter { it.isDigit() } ?: ""
        val c = code?.filter { it.isDigit() } ?: ""
        if (c.isNotEmpty() && n.startsWith(c) && n.length > c.length + 5) n = n.removePrefix(c)
        return n.removePrefix("0")
    }

    private fun userByPhone(code: String?, number: String?): UserRecord? {
        val wanted = national(code, number)
        if (wanted.isEmpty()) return null
        return state.users.values.firstOrNull { u ->
            val p = u.profile
            national(p.str("phone_code"), p.str("phone_no")) == wanted
        }
    }

    private fun validNumber(number: String) = Regex("^\\+?[0-9]{6,15}$").matches(number)

    /** auth/phone/check?filter={"phone_no","phone_code"}: a number with an account is ALREADY_TAKEN. */
    private fun phoneCheck(call: ApiCall): MockResponse {
        val filter = call.query["filter"]?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        val number = filter.str("phone_no")?.trim().orEmpty()
        val code = filter.str("phone_code")
        if (!validNumber(number)) return Reply.error(400, "INVALID_PHONE_NUMBER", "INVALID_PHONE_NUMBER")
        val holder = userByPhone(code, number)
        // a number registered at a store (no app account yet) is told apart when the app asks for the new answer
        if (holder != null && holder.profile.get("is_registered_offline")?.asBoolean == true && filter.get("is_new_response")?.asBoolean == true) {
            return Reply.json(200, JsonObject().apply {
                addProperty("success", true)
                add("data", JsonObject().apply {
                    addProperty("is_registered_offline", true)
                    addProperty("is_verified_phone", holder.profile.get("is_verified_phone")?.asBoolean == true)
                    addProperty("is_profile_created", holder.profile.get("is_profile_created")?.asBoolean == true)
                    addProperty("is_profile_completed", false)
                    addProperty("user_id", holder.id)
                })
            })
        }
        if (holder != null) return Reply.error(400, "ALREADY_TAKEN", "ALREADY_TAKEN")
        return Reply.json(200, JsonObject().apply {
            addProperty("success", true)
            add("data", JsonObject().apply {
                addProperty("is_registered_offline", false)
                addProperty("is_verified_phone", false)
                addProperty("is_profile_created", false)
            })
        })
    }

    /** Free names get an empty list; a taken name gets free names made from it. */
    private fun userNameSuggestions(call: ApiCall): MockResponse {
        val name = call.param("user_name")?.trim().orEmpty()
        val free = JsonArray()
        if (name.isNotEmpty() && state.userNameTaken(name)) {
            var n = 1
            while (free.size() < 3) {
                val candidate = "$name$n"
                if (!state.userNameTaken(candidate)) free.add(candidate)
                n++
            }
        }
        return Reply.json(200, JsonObject().apply { add("data", free) })
    }

    /**
     * auth/forget-password: by email a reset link (user id, password key and token), by phone a
     * 4-digit code (the length of the code screen) for the chosen mode; both last an hour.
     */
    private fun forgetPassword(call: ApiCall): MockResponse {
        val email = call.param("email")?.trim()
        val user: UserRecord
        val reset = JsonObject()
        if (!email.isNullOrEmpty()) {
            user = state.users.values.firstOrNull { it.profile.str("email").equals(email, true) }
                ?: return Reply.error(404, "USER_NOT_FOUND", "USER_NOT_FOUND")
            reset.addProperty("password_key", state.newId("k"))
            reset.addProperty("password_token", state.newId("t"))
            reset.addProperty("sent_to", email)
        } else {
            val number = call.param("phone_no")?.trim().orEmpty()
            if (!validNumber(number)) return Reply.error(400, "INVALID_PHONE_NUMBER", "INVALID_PHONE_NUMBER")
            user = userByPhone(call.param("phone_code"), number) ?: return Reply.error(404, "USER_NOT_FOUND", "USER_NOT_FOUND")
            if (user.profile.get("is_verified_phone")?.asBoolean != true) {
                return Reply.error(400, "UNVERIFIED_PHONE", "UNVERIFIED_PHONE")
            }
            val now = state.now()
            val active = state.passwordResets.values.any {
                it.str("user_id") == user.id && it.has("code") && (it.str("expires_at") ?: "") > now
            }
            if (active) return Reply.error(400, "ACTIVE_OTP_ALREADY_SENT", "ACTIVE_OTP_ALREADY_SENT")
            reset.addProperty("code", newCode())
            reset.addProperty("mode", call.param("mode") ?: "sms")
            reset.addProperty("sent_to", number)
        }
        val expires = ShopState.iso(java.util.Date(System.currentTimeMillis() + 3600_000L))
        reset.addProperty("user_id", user.id)
        reset.addProperty("expires_at", expires)
        state.passwordResets[state.newId("r")] = reset
        return Reply.ok(JsonObject().apply {
            addProperty("user_id", user.id)
            addProperty("expires_at", expires)
        })
    }

    /** auth/reset-password with the code (phone) or with the link's key and token (email). */
    private fun resetPassword(call: ApiCall): MockResponse {
        val userId = call.param("user_id").orEmpty()
        val password = call.param("new_password").orEmpty()
        val code = call.param("code")
        val now = state.now()
        val entry = state.passwordResets.entries.firstOrNull { (_, r) ->
            r.str("user_id") == userId && (r.str("expires_at") ?: "") > now && if (code != null) r.str("code") == code
            else r.str("password_key") == call.param("password_key") && r.str("password_token") == call.param("password_token")
        } ?: return Reply.error(400, "Invalid or expired reset code", "INVALID_CODE")
        val confirmation = call.param("new_password_confirmation")
        if (password.length < 6 || (confirmation != null && confirmation != password)) {
            return Reply.error(400, "Invalid new password", "INVALID_PASSWORD")
        }
        val user = state.users[userId] ?: return Reply.notFound("User")
        if (user.password == password) return Reply.error(400, "REPEAT_PASSWORD", "REPEAT_PASSWORD")
        user.password = password
        state.passwordResets.remove(entry.key)
        return Reply.ok(JsonObject().apply {
            addProperty("success", true)
            addProperty("data", true)
        })
    }

    /**
     * auth/change-password (form current_password, new_password, new_password_confirm). The
     * screen reads the status: 403 wrong current password, 401 confirmation differs, 402 new
     * password equals the current one, 400 anything else wrong with the new password.
     */
    private fun changePassword(call: ApiCall, user: UserRecord): MockResponse {
        val current = call.param("current_password").orEmpty()
        val new = call.param("new_password").orEmpty()
        return when {
            current != user.password -> Reply.error(403, "Incorrect password", "INCORRECT_PASSWORD")
            new != call.param("new_password_confirm") -> Reply.error(401, "Password confirmation does not match", "PASSWORD_MISMATCH")
            new == current -> Reply.error(402, "New password must differ", "REPEAT_PASSWORD")
            new.length !in 6..60 -> Reply.error(400, "Invalid new password", "INVALID_PASSWORD")
            else -> {
                user.password = new
                Reply.ok(JsonObject().apply { addProperty("code", 200); addProperty("message", "Success") })
            }
        }
    }

    /** auth/logout/mobile: the token signs out (later calls with it are 401) and the device's push token is dropped. */
    private fun logout(call: ApiCall): MockResponse {
        val token = call.token ?: return Reply.unauthorized()
        if (!state.revokeToken(token)) return Reply.unauthorized()
        call.query["token"]?.let { state.pushTokens.remove(it) }
        return Reply.ok(com.google.gson.JsonPrimitive(true))
    }

    private fun newCode() = (1000 + java.security.SecureRandom().nextInt(9000)).toString()

    /** The verification channels the server offers (and two cart rules), read through feature-toggles?filter=... */
    private val featureToggles = listOf("otp_sms", "otp_whatsapp", "otp_email", "cart_verified_only_apply_points",
        "cart_verified_only_apply_voucher").map { name ->
        JsonObject().apply { addProperty("feature_name", name); addProperty("isToggleOn", name.startsWith("otp_")) }
    }

    /**
     * auth/otp/code: a 4-digit code for the signed-in user's phone number (entity phone_no, mode sms
     * or whatsapp) or email (entity email), valid 5 minutes. The code is not sent: it waits in
     * [ShopState.otpCodes]. A number another account holds is ALREADY_TAKEN; while a code for the
     * same user and entity is still valid, ACTIVE_OTP_ALREADY_SENT.
     */
    private fun sendOtp(call: ApiCall, user: UserRecord?): MockResponse {
        val owner = user ?: call.param("user_id")?.let { state.users[it] } ?: return Reply.unauthorized()
        val entity = call.param("entity") ?: return Reply.error(400, "INVALID_DATA", "INVALID_DATA")
        val sentTo = when (entity) {
            "phone_no" -> {
                val number = call.param("phone_no")?.trim().orEmpty()
                if (!validNumber(number)) return Reply.error(400, "INVALID_PHONE_NUMBER", "INVALID_PHONE_NUMBER")
                val holder = userByPhone(call.param("phone_code"), number)
                if (holder != null && holder.id != owner.id) return Reply.error(400, "ALREADY_TAKEN", "ALREADY_TAKEN")
                (call.param("phone_code") ?: "") + national(call.param("phone_code"), number)
            }
            "email" -> owner.profile.str("email") ?: return Reply.error(400, "INVALID_DATA", "INVALID_DATA")
            else -> return Reply.error(400, "INVALID_DATA", "INVALID_DATA")
        }
        val now = state.now()
        if (state.otpCodes.values.any { it.str("user_id") == owner.id && it.str("entity") == entity && (it.str("expires_at") ?: "") > now }) {
            return Reply.error(400, "ACTIVE_OTP_ALREADY_SENT", "ACTIVE_OTP_ALREADY_SENT")
        }
        state.otpCodes[state.newId("o")] = JsonObject().apply {
            addProperty("user_id", owner.id)
            addProperty("entity", entity)
            addProperty("mode", call.param("mode") ?: entity)
            addProperty("sent_to", sentTo)
            addProperty("code", newCode())
            addProperty("expires_at", ShopState.iso(java.util.Date(System.currentTimeMillis() + 300_000L)))
        }
        return Reply.ok(JsonObject().apply { addProperty("status", "sent") })
    }

    /**
     * auth/otp/verify: the code of a valid request for the user and entity marks the phone (with the
     * number it was sent to) or the email verified and is used up; entity password checks a phone
     * reset code, which the reset screen then spends. Wrong code: INCORRECT_OTP; none valid: NO_ACTIVE_OTP_REQUEST.
     */
    private fun verifyOtp(call: ApiCall, user: UserRecord?): MockResponse {
        val entity = call.param("entity")
        val code = call.param("code").orEmpty()
        val now = state.now()
        val owner = (if (entity == "password") null else user) ?: call.param("user_id")?.let { state.users[it] }
            ?: return Reply.unauthorized()
        val pending = (if (entity == "password") state.passwordResets else state.otpCodes).entries.filter { (_, r) ->
            r.str("user_id") == owner.id && r.has("code") && (r.str("expires_at") ?: "") > now &&
                (entity == "password" || r.str("entity") == entity)
        }
        if (pending.isEmpty()) return Reply.error(400, "NO_ACTIVE_OTP_REQUEST", "NO_ACTIVE_OTP_REQUEST")
        val hit = pending.firstOrNull { it.value.str("code") == code } ?: return Reply.error(400, "INCORRECT_OTP", "INCORRECT_OTP")
        when (entity) {
            "phone_no" -> {
                val sentTo = hit.value.str("sent_to").orEmpty()
                owner.profile.addProperty("phone_no", sentTo)
                owner.profile.addProperty("is_verified_phone", true)
            }
            "email" -> owner.profile.addProperty("is_verified_email", true)
        }
        if (entity != "password") state.otpCodes.remove(hit.key)
        // a store-registered user who proved the number gets the hash that opens the quick sign-up
        val quick = call.json?.get("is_quick_registering")?.asBoolean == true && owner.profile.get("is_registered_offline")?.asBoolean == true
        if (quick) owner.profile.addProperty("registration_hash", state.newId("rh"))
        return Reply.ok(JsonObject().apply {
            addProperty("status", "verified")
            add("user", state.loginView(owner).also { if (quick) it.add("registration_hash", owner.profile.get("registration_hash")) })
        })
    }

    private fun byHash(call: ApiCall): UserRecord? = call.param("hash")?.takeIf { it.isNotEmpty() }
        ?.let { h -> state.users.values.firstOrNull { it.profile.str("registration_hash") == h } }

    /** auth/login/registration_hash: the store record behind the hash, signed in, its number without the country code. */
    private fun hashLogin(call: ApiCall): MockResponse {
        val user = byHash(call) ?: return Reply.error(400, "Invalid registration hash", "INVALID_HASH")
        val token = state.issueToken(user)
        return Reply.ok(JsonObject().apply {
            addProperty("token", token)
            add("user", state.loginView(user).also {
                it.getAsJsonObject("clients").getAsJsonObject("sociolla").addProperty("token", token)
                it.addProperty("phone_no", national(user.profile.str("phone_code"), user.profile.str("phone_no")))
            })
        })
    }

    /**
     * auth/quick-register: the store record behind the hash becomes an app account with the user
     * name, email (which may be left empty), password and gender sent (its names and verified number stay); the hash is spent.
     */
    private fun quickRegister(call: ApiCall): MockResponse {
        val user = byHash(call) ?: return Reply.error(400, "Invalid registration hash", "INVALID_HASH")
        val userName = call.param("user_name")?.trim().orEmpty()
        val email = call.param("email")?.trim().orEmpty()
        val password = call.param("password").orEmpty()
        if (!(email.isEmpty() || Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) || userName.isEmpty() || password.length < 6) {
            return Reply.error(400, "Register failed", "REGISTER_FAILED")
        }
        if (email.isNotEmpty() && state.users.values.any { it.id != user.id && it.profile.str("email").equals(email, true) }) return Reply.error(403, "EMAIL_EXISTS", "EMAIL_EXISTS")
        if (state.users.values.any { it.id != user.id && it.profile.str("user_name").equals(userName, true) }) return Reply.error(403, "USERNAME_EXISTS", "USERNAME_EXISTS")
        val p = user.profile
        if (email.isNotEmpty()) p.addProperty("email", email)
        p.addProperty("user_name", userName)
        p.addProperty("username", userName)
        p.addProperty("slug", userName)
        for (key in listOf("first_name", "last_name")) {
            if (p.str(key).isNullOrEmpty()) call.param(key)?.trim()?.takeIf { it.isNotEmpty() }?.let { p.addProperty(key, it) }
        }
        call.param("gender")?.takeIf { it.isNotEmpty() }?.let { p.addProperty("gender", it) }
        p.addProperty("is_profile_created", true)
        p.remove("registration_hash")
        user.password = password
        state.joined(user)
        return Reply.ok(JsonObject().apply {
            addProperty("token", state.issueToken(user))
            add("user", state.loginView(user))
        })
    }

    /**
     * auth/quick-register/resend {entity: email or phone}: the quick sign-up link of a store record not yet signed up
     * (as sign-in answers UNFINISH_QUICK_REGISTER) goes out again with a new hash, which waits on the record.
     */
    private fun resendQuickRegister(call: ApiCall): MockResponse {
        val user = state.findLogin(call.param("entity").orEmpty())
            ?.takeIf { it.profile.get("is_registered_offline")?.asBoolean == true && it.profile.get("is_profile_created")?.asBoolean != true }
            ?: return Reply.error(404, "USER_NOT_FOUND", "USER_NOT_FOUND")
        user.profile.addProperty("registration_hash", state.newId("rh"))
        return Reply.ok(com.google.gson.JsonPrimitive(true))
    }

    /**
     * auth/register/update: the profile steps after sign-up (birthday, country, province, city, bio,
     * social links, picture, names and gender) and a changed user name are kept on the account; identity fields stay.
     * A user name another account holds is refused, as the name check finds it taken.
     */
    private fun completeProfile(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "Invalid data", "INVALID_DATA")
        val userName = body.str("user_name")?.trim().orEmpty()
        if (userName.isNotEmpty() && !userName.equals(user.profile.str("user_name"), true) && state.userNameTaken(userName)) {
            return Reply.error(403, "USERNAME_EXISTS", "USERNAME_EXISTS")
        }
        val kept = JsonObject()
        for (key in listOf("first_name", "last_name", "user_name", "gender", "date_of_birth", "bio", "country", "province", "city", "social", "image")) {
            val value = body.get(key) ?: continue
            if (value.isJsonNull || (value.isJsonPrimitive && value.asString.isEmpty())) continue
            kept.add(key, value)
        }
        state.updateProfile(user, kept)
        return Reply.ok(JsonObject().apply { addProperty("success", true) })
    }

    /** The beauty-profile and interest tags: each a group with its choices (subtags). */
    private val tags: List<JsonObject> = listOf(
        Triple("beauty-profile", "jenis-kulit", "Jenis Kulit" to listOf("Normal", "Kering", "Berminyak")),
        Triple("beauty-profile", "kondisi-kulit", "Kondisi Kulit" to listOf("Jerawat", "Kusam", "Pori Besar")),
        Triple("beauty-profile", "warna-kulit", "Warna Kulit" to listOf("Terang", "Sawo Matang")),
        Triple("beauty-profile", "jenis-rambut", "Jenis Rambut" to listOf("Lurus", "Ikal")),
        Triple("beauty-interest", "beauty", "Beauty" to listOf("Skincare", "Makeup")),
        Triple("beauty-interest", "lifestyle", "Lifestyle" to listOf("Fashion", "Travel"))
    ).map { (type, code, group) ->
        JsonObject().apply {
            addProperty("_id", "tag-$code")
            addProperty("type", type)
            addProperty("code", code)
            addProperty("name", group.first)
            add("subtags", JsonArray().apply {
                group.second.forEach { name ->
                    add(JsonObject().apply {
                        addProperty("_id", "tag-$code-" + name.lowercase().replace(' ', '-'))
                        addProperty("name", name)
                    })
                }
            })
        }
    }

    /**
     * user/me/tags: the groups sent under "beauty" (or "interest") with their chosen subtags replace
     * the user's beauty profile (or interests), named as the tag list names them; an unknown tag, a
     * group of the other kind or one without a choice is refused.
     */
    private fun saveTags(call: ApiCall, user: UserRecord): MockResponse {
        val body = call.json ?: return Reply.error(400, "Invalid data", "INVALID_DATA")
        val key = listOf("beauty", "interest").firstOrNull { body.get(it)?.isJsonArray == true }
            ?: return Reply.error(400, "Invalid data", "INVALID_DATA")
        val type = if (key == "beauty") "beauty-profile" else "beauty-interest"
        val kept = JsonArray()
        for (sent in body.getAsJsonArray(key).map { it.asJsonObject }) {
            val group = tags.firstOrNull { it.str("_id") == sent.str("_id") && it.str("type") == type }
                ?: return Reply.error(400, "Unknown tag", "INVALID_TAG")
            val chosen = sent.getAsJsonArray("subtags")?.map { it.asJsonObject.str("_id") }.orEmpty()
            val subtags = group.getAsJsonArray("subtags").map { it.asJsonObject }
            if (chosen.isEmpty() || chosen.any { id -> subtags.none { it.str("_id") == id } }) {
                return Reply.error(400, "Unknown tag", "INVALID_TAG")
            }
            kept.add(group.deepCopy().apply {
                add("subtags", JsonArray().apply { subtags.filter { it.str("_id") in chosen }.forEach { add(it.deepCopy()) } })
            })
        }
        user.profile.add(key, kept)
        if (key == "beauty") user.profile.addProperty("is_beauty_profile_completed", kept.size() > 0)
        return Reply.ok(com.google.gson.JsonPrimitive(true))
    }
}
