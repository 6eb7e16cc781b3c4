package com.belvarel.soco.jobs.account

import android.app.Activity
import com.belvarel.soco.R
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val a = AccountWalk()
    private fun str(id: Int) = a.walk.app.getString(id)

    /** The app's repositories outlive a test in one JVM: screens left open would go on observing them. */
    @org.junit.After
    fun closeScreens() = a.walk.closeAll()

    /**
     * The Facebook row hands over to the Facebook SDK's login screen (not rebuilt here); email
     * and password typed on the login screen open the home shell with the server's token kept.
     */
    @Test
    fun signInWithEmailAndPassword() {
        val login = a.loginScreen()
        a.tapOnTop(login, "loginButtonLL")
        assertTrue(a.walk.until { a.started() })
        assertTrue(shadowOf(a.walk.app).nextStartedActivity.component!!.className.startsWith("com.facebook."))
        assertEquals("SocoActivity", a.signIn(login, DEMO, PASSWORD)?.javaClass?.simpleName)
        assertEquals(DEMO, a.tokenOwner())
        assertTrue(a.prefs.getBoolean("IsLoggedIn", false))
    }

    /** Empty fields never reach the server; an unknown user and a wrong password are told apart; nothing is kept. */
    @Test
    fun signInRefusesEmptyFieldsUnknownUserAndWrongPassword() {
        val login = a.loginScreen()
        a.tapOnTop(login, "buttonLogin")
        assertEquals(str(R.string.message_required_emails_1), a.fieldError(login, "inputLayoutPassword"))

        fun attempt(email: String, password: String) {
            a.type(login, "username", email)
            a.type(login, "password", password)
            a.tapOnTop(login, "buttonLogin")
        }
        attempt("nobody@shop.example", PASSWORD)
        assertTrue(a.walk.until { a.fieldError(login, "inputLayoutUsername") == str(R.string.username_not_found_1) })

        attempt(DEMO, "wrong-password")
        assertTrue(a.walk.heard(login, str(R.string.incorrect_passowrd_login)))
        assertFalse(a.started())
        assertNull(a.tokenOwner())
        assertFalse(a.prefs.getBoolean("IsLoggedIn", false))
    }

    private fun registration(email: String): Activity {
        val page = a.loginScreen()
        a.walk.tap(page, "loginBottomTextHeading", "Daftar")
        a.type(page, "firstName", "Rina")
        a.type(page, "lastName", "Putri")
        a.type(page, "username", "rinaputri")
        a.type(page, "email", email)
        a.type(page, "edtPhone", "81298765432")
        a.type(page, "password", "secret123")
        a.tapOnTop(page, "genderMrs")
        a.tapOnTop(page, "checkTc")
        // ticking the terms has the app check the email and the number with the server: the user taps Register once both checks answered
        assertTrue(a.walk.until { listOf("preLoaderEmail", "preLoaderPhone").none { a.view(page, it).visibility == android.view.View.VISIBLE } })
        a.tapOnTop(page, "buttonRegister")
        return page
    }

    /** The full form from the login screen's sign-up link, "Mr" chosen; the account exists with that gender and its token is kept. */
    @Test
    fun registerWithTheFullForm() {
        registration("rina@shop.example")
        assertEquals("VerificationActivity", a.following()?.javaClass?.simpleName)
        assertEquals("rina@shop.example", a.tokenOwner())
        val profile = a.accountOf("rina@shop.example").profile
        assertEquals("+6281298765432 rinaputri Male",
            listOf("phone_no", "user_name", "gender").joinToString(" ") { profile.get(it).asString })
        val kept = a.prefs.getString("pref_json", "")!! // the account the app keeps on the device holds no password
        assertTrue(kept.contains("rinaputri") && !kept.contains("secret123"))
    }

    /** Switching between sign-in and sign-up with the footer link, and back from sign-up, leaves one page in the container. */
    @Test
    fun switchingSignInAndSignUpKeepsOnePage() {
        val page = a.loginScreen() as androidx.fragment.app.FragmentActivity
        a.walk.tap(page, "loginBottomTextHeading", "Daftar")
        a.walk.tap(page, "loginBottomTextHeading", "Masuk sekarang")
        a.walk.tap(page, "loginBottomTextHeading", "Daftar")
        page.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        assertEquals(listOf("FragmentLoginNew"), page.supportFragmentManager.fragments.filter { it.id == R.id.container }.map { it.javaClass.simpleName })
    }

    /** An email that already has an account is refused and no second account is made. */
    @Test
    fun registrationRefusesAnEmailWithAnAccount() {
        val before = a.server.withState { it.users.size }
        val page = registration(DEMO)
        assertTrue(a.walk.until { a.fieldError(page, "inputLayoutEmail") == str(R.string.email_already_exit) })
        assertEquals(before, a.server.withState { it.users.size })
        assertNull(a.tokenOwner())
    }

    /** Reaching the phone field checks the fields above it: an empty first name is told. */
    @Test
    fun registrationChecksTheNamesOnReachingThePhoneField() {
        val page = a.loginScreen()
        a.walk.tap(page, "loginBottomTextHeading", "Daftar")
        assertTrue(a.walk.touch(page, "edtPhone", within = a.view(page, "edtPhone")))
        assertEquals(str(R.string.message_required_first_name_1), a.fieldError(page, "inputLayoutFirstName"))
    }

    /** From the verification choice the app opened: SMS picked and the number confirmed; the code screen. */
    private fun codeBySms(): Activity {
        val choice = a.following() ?: error("no verification screen")
        assertTrue(a.walk.until { a.walk.isShown(choice, "normal_sms_cardview") })
        assertTrue(a.walk.touch(choice, "normal_sms_cardview", "SMS"))
        val confirm = a.following() ?: error("no confirmation screen")
        a.walk.tap(confirm, "yes_confirmation_btn", "Yes")
        return a.following() ?: error("no code screen")
    }

    private fun enter(page: Activity, code: String) {
        (a.walk.find(page, "otpView") as com.belvarel.soco.view.otpview.OtpTextView).setOTP(code)
        a.walk.tap(page, "button_verification", "Verify")
    }

    /**
     * After registering, the SMS channel the server offers is picked and the number confirmed; a
     * wrong code is refused, the code the server sent verifies the phone and the profile steps open.
     */
    @Test
    fun verifyPhoneByCode() {
        registration("rina@shop.example")
        val page = codeBySms()
        assertTrue(a.walk.until { a.server.withState { it.otpCodes.size } == 1 })
        val sent = a.server.withState { s -> s.otpCodes.values.single() }
        assertEquals("+6281298765432", sent.get("sent_to").asString)
        enter(page, if (sent.get("code").asString == "1111") "2222" else "1111")
        assertTrue(a.walk.until { a.walk.labelOf(page, "otp_error_textview") == str(R.string.invalid_verification_code) })
        assertFalse(a.accountOf("rina@shop.example").profile.get("is_verified_phone").asBoolean)
        enter(page, sent.get("code").asString)
        assertEquals("CompleteProfileActivity", a.following()?.javaClass?.simpleName)
        assertTrue(a.accountOf("rina@shop.example").profile.get("is_verified_phone").asBoolean)
        assertTrue(a.prefs.getBoolean("is_verified_phone", false))
    }

    /**
     * Quick sign-up: a shopper registered at a store (names and number, no app account) activates
     * it from the login screen (signing in with its number offers to resend its sign-up link): an unknown number is refused; the code sent by SMS proves the store's
     * number, and the quick form (names and number kept) makes the account with what the user types
     * (an email that has an account is refused); the hash that opened the form is spent.
     */
    @Test
    fun quickSignUpOfAStoreRegisteredShopper() {
        a.server.withState { s -> s.register(com.google.gson.JsonParser.parseString(
            "{\"first_name\": \"Sari\", \"last_name\": \"Wulan\", \"phone_no\": \"+6281377778888\", \"phone_code\": \"+62\"}").asJsonObject)
            .profile.addProperty("is_registered_offline", true) }
        val login = a.loginScreen()
        // signing in with the store record's number meets its unfinished quick sign-up: OK resends its link (a new hash on the record)
        a.type(login, "username", "081377778888")
        a.type(login, "password", "secret123")
        a.tapOnTop(login, "buttonLogin")
        assertTrue(a.walk.until { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.desc_dialog)?.text?.toString() == str(R.string.registration_link_txt) })
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.yes_dialog).performClick()
        assertTrue(a.walk.until { a.server.withState { s -> s.findLogin("081377778888")!!.profile.has("registration_hash") } })
        a.tapOnTop(login, "labelActivateAccount")
        a.type(login, "edtPhone", "81300001111")
        a.tapOnTop(login, "button_confirm")
        assertTrue(a.walk.until { a.fieldError(login, "inputLayoutMobile") == str(R.string.phone_number_not_registered) })
        a.type(login, "edtPhone", "81377778888")
        a.tapOnTop(login, "button_confirm")
        val page = codeBySms()
        assertTrue(a.walk.until { a.server.withState { it.otpCodes.size } == 1 })
        enter(page, a.server.withState { s -> s.otpCodes.values.single().get("code").asString })
        val form = a.following() ?: error("no quick sign-up form")
        assertEquals("QuickRegistrationActivity", form.javaClass.simpleName)
        assertTrue(a.walk.until { a.walk.labelOf(form, "first_name") == "Sari" })
        a.type(form, "username", "sariwulan")
        a.type(form, "email", DEMO) // an address that already has an account is refused
        a.type(form, "password", "secret123")
        assertFalse(a.view(form, "buttonRegister").isEnabled)
        a.tapOnTop(form, "check_tc")
        a.tapOnTop(form, "buttonRegister")
        assertTrue(a.walk.heard(form, str(R.string.email_already_exist_en)))
        assertFalse(a.server.withState { it.userNameTaken("sariwulan") })
        a.type(form, "email", "sari@shop.example")
        a.tapOnTop(form, "buttonRegister")
        assertEquals("LoginRegistrationContainerActivity", a.following()?.javaClass?.simpleName)
        assertEquals("sari@shop.example", a.tokenOwner())
        val account = a.accountOf("sari@shop.example")
        assertEquals("secret123 sariwulan Sari Wulan Female +6281377778888 true", account.password + " " +
            listOf("user_name", "first_name", "last_name", "gender", "phone_no", "is_verified_phone").joinToString(" ") { account.profile.get(it).asString })
        assertFalse(account.profile.has("registration_hash"))
        val kept = a.prefs.getString("pref_json", "")!! // the account the app keeps on the device holds no password
        assertTrue(kept.contains("sariwulan") && !kept.contains("secret123"))
    }

    /** The user taps the entry [label] of the list dialog on top. */
    private fun pick(label: String) {
        val list = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        println("  the user picks \"$label\"")
        list.performItemClick(null, i, i.toLong())
        a.walk.until(500) { false }
    }

    private fun listShows(label: String) = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
        ?.listView?.adapter?.let { ad -> (0 until ad.count).any { ad.getItem(it).toString() == label } } == true

    /**
     * After sign-up the user skips the phone check and completes the profile: an empty birthday
     * is refused; the birthday, province and city picked in the app's lists and the bio are kept on
     * the account, and the beauty profile step follows.
     */
    @Test
    fun completeProfileAfterSignUp() {
        registration("rina@shop.example")
        val choice = a.following() ?: error("registration opened no screen")
        assertTrue(a.walk.tap(choice, "skip_over_text", "Skip"))
        val page = a.following() as? androidx.fragment.app.FragmentActivity ?: error("no profile screen")
        assertEquals("CompleteProfileActivity", page.javaClass.simpleName)
        a.tapOnTop(page, "txt_next")
        assertEquals(str(R.string.empty_validation_message), a.fieldError(page, "input_layout_dob"))

        assertTrue(a.walk.touch(page, "edt_birthday", "Birthday", within = a.view(page, "edt_birthday")))
        val dates = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dates.isShowing)
        fun picker(v: android.view.View): android.widget.DatePicker? = v as? android.widget.DatePicker
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        picker(dates.window!!.decorView)!!.updateDate(1995, 4, 17)
        dates.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(a.walk.touch(page, "edt_province", "Province", within = a.view(page, "edt_province")))
        assertTrue(listShows("Jawa Barat"))
        pick("Jawa Barat")
        assertTrue(a.walk.until { listShows("Kota Bandung") })
        pick("Kota Bandung")
        a.type(page, "edt_biodata", "Skincare first")
        a.tapOnTop(page, "txt_next")
        assertTrue(a.walk.until { page.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BeautyProfileFragment" } })
        val p = a.accountOf("rina@shop.example").profile
        assertEquals("1995-05-17 Jawa Barat Bandung 3273 Skincare first", listOf(p.get("date_of_birth").asString,
            p.getAsJsonObject("province").get("name").asString, p.getAsJsonObject("city").get("name").asString,
            p.getAsJsonObject("city").get("id").asString, p.get("bio").asString).joinToString(" "))

        // the beauty profile in two steps (Next stays off until each group has a choice), then the interests
        choose(page, "Berminyak", "Jerawat", "Sawo Matang")
        a.tapOnTop(page, "button_next")
        assertTrue(a.walk.until { (page.supportFragmentManager.fragments.lastOrNull { it.view != null } as? com.belvarel.soco.fragment.BeautyProfileFragment)?.isSecond() == true })
        assertFalse(a.view(page, "button_next").isEnabled)
        choose(page, "Ikal")
        assertTrue(a.view(page, "button_next").isEnabled)
        a.tapOnTop(page, "button_next")
        assertTrue(a.walk.until { page.supportFragmentManager.fragments.lastOrNull { it.view != null }?.javaClass?.simpleName == "UserInterestFragment" })
        choose(page, "Skincare", "Travel")
        a.tapOnTop(page, "button_next")
        assertEquals("EmailNewsLetterActivity", a.following()?.javaClass?.simpleName)
        assertEquals("Jenis Kulit: Berminyak, Jenis Rambut: Ikal, Kondisi Kulit: Jerawat, Warna Kulit: Sawo Matang | Beauty: Skincare, Lifestyle: Travel",
            tagsOf("rina@shop.example"))
    }

    /** A new account's profile step, after sign-up, filled with a birthday, province and city; the beauty profile step follows. */
    private fun profileFilledAfterSignUp(): androidx.fragment.app.FragmentActivity {
        registration("rina@shop.example")
        assertTrue(a.walk.tap(a.following() ?: error("registration opened no screen"), "skip_over_text", "Skip"))
        val page = a.following() as? androidx.fragment.app.FragmentActivity ?: error("no profile screen")
        assertTrue(a.walk.touch(page, "edt_birthday", "Birthday", within = a.view(page, "edt_birthday")))
        val dates = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        fun picker(v: android.view.View): android.widget.DatePicker? = v as? android.widget.DatePicker
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        picker(dates.window!!.decorView)!!.updateDate(1995, 4, 17)
        dates.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(a.walk.touch(page, "edt_province", "Province", within = a.view(page, "edt_province")))
        assertTrue(listShows("Jawa Barat"))
        pick("Jawa Barat")
        assertTrue(a.walk.until { listShows("Kota Bandung") })
        pick("Kota Bandung")
        a.tapOnTop(page, "txt_next")
        assertTrue(a.walk.until { page.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BeautyProfileFragment" } })
        return page
    }

    /** Next on the beauty profile's first step before any choice still opens the second step. */
    @Test
    fun beautyProfileNextBeforeAnyChoiceOpensTheSecondStep() {
        val page = profileFilledAfterSignUp()
        assertTrue(a.walk.until { a.shows(page, "Berminyak") }) // the first step's choices are listed; none is picked
        a.tapOnTop(page, "button_next")
        assertTrue(a.walk.until { (page.supportFragmentManager.fragments.lastOrNull { it.view != null } as? com.belvarel.soco.fragment.BeautyProfileFragment)?.isSecond() == true })
        assertFalse(a.view(page, "button_next").isEnabled)
    }

    /** The user's beauty profile | interests on the server, as "group: choices" sorted by group. */
    private fun tagsOf(email: String) = a.accountOf(email).profile.let { p ->
        listOf("beauty", "interest").joinToString(" | ") { key ->
            p.getAsJsonArray(key).map { it.asJsonObject }.map { g ->
                g.get("name").asString + ": " + g.getAsJsonArray("subtags").joinToString(", ") { it.asJsonObject.get("name").asString }
            }.sorted().joinToString(", ")
        }
    }

    /** The user taps the choices [labels] in the lists of the step on top of [page]. */
    private fun choose(page: android.app.Activity, vararg labels: String) {
        fun top(): android.view.View = (page as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.lastOrNull { it.view != null && it.javaClass.simpleName != "SupportRequestManagerFragment" }?.requireView() ?: page.window.decorView
        fun find(v: android.view.View, label: String): android.view.View? =
            if (v.id == R.id.container_item && v.findViewById<android.widget.TextView>(R.id.item_title)?.text?.toString() == label) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), label) } }
        for (label in labels) {
            assertTrue("no choice $label", a.walk.until { find(top(), label) != null })
            println("  the user picks \"$label\"")
            find(top(), label)!!.performClick()
            a.walk.until(300) { false }
        }
    }

    /** "forgot password" by email; the server holds a reset link for that account and the screen closes. */
    @Test
    fun forgotPasswordByEmail() {
        val login = a.loginScreen()
        a.tapOnTop(login, "lupaPassword")
        a.tapOnTop(login, "emailTextview")
        a.type(login, "email", DEMO)
        a.tapOnTop(login, "buttonKirim")
        assertTrue(a.walk.until { login.isFinishing })
        val resetFor = a.server.withState { s -> s.passwordResets.values.map { r -> s.users[r.get("user_id").asString]?.profile?.get("email")?.asString } }
        assertEquals(listOf(DEMO), resetFor)
    }

    /**
     * "forgot password" by a verified phone number: the code the server sent by SMS is typed
     * in, a new password is set on the reset screen, and the account signs in with it afterwards.
     */
    @Test
    fun resetPasswordByPhoneCode() {
        val reset = resetScreenByPhoneCode()
        assertEquals("ResetPasswordActivity", reset.javaClass.simpleName)
        a.type(reset, "newPassword", "fresh-pass7")
        a.type(reset, "confirmNewPassword", "fresh-pass7")
        a.walk.tap(reset, "buttonReset", "Reset")
        assertTrue(a.walk.until { a.accountOf(DEMO).password == "fresh-pass7" })
        assertTrue(a.server.withState { it.passwordResets.isEmpty() })
    }

    /** A verified phone's "forgot password": the code the server sent by SMS is typed in, and the reset screen opens. */
    private fun resetScreenByPhoneCode(): android.app.Activity {
        a.server.withState { s -> s.findLogin(DEMO)!!.profile.addProperty("is_verified_phone", true) }
        val login = a.loginScreen()
        a.tapOnTop(login, "lupaPassword")
        a.tapOnTop(login, "mobileTextview")
        a.type(login, "edt_phone", "081234567890")
        a.tapOnTop(login, "buttonKirim")
        val page = codeBySms()
        assertTrue(a.walk.until { a.server.withState { it.passwordResets.size } == 1 })
        enter(page, a.server.withState { s -> s.passwordResets.values.single().get("code").asString })
        return a.following() ?: error("no reset screen")
    }

    /** A new password shorter than six characters is refused on the reset screen, not sent. */
    @Test
    fun resetPasswordRefusesAShortPassword() {
        val reset = resetScreenByPhoneCode()
        a.type(reset, "newPassword", "fresh")
        a.type(reset, "confirmNewPassword", "fresh")
        a.walk.tap(reset, "buttonReset", "Reset")
        assertEquals(str(R.string.password_minimal_6_karakter), a.fieldError(reset, "inputLayoutNewPassword"))
        assertFalse(a.walk.heard(reset, "Invalid new password", 3000))
    }

    private fun settings(): Activity {
        val home = a.user.signedIn()
        assertTrue(a.walk.tap(home, "shopping_menu", "Shop"))
        assertTrue(a.walk.tap(home, "imgSettingIcon", "settings"))
        return a.walk.next() ?: error("settings did not open")
    }

    /** Settings, Edit profile: the user's own profile, on its beauty profile tab. */
    private fun beautyTabOfOwnProfile(): Activity {
        val profile = settings().let { a.walk.tap(it, "editProfile", "Edit profile"); a.walk.next()!! }
        val tabs = { a.walk.find(profile, "tabs") as com.google.android.material.tabs.TabLayout }
        assertTrue(a.walk.until { tabs().tabCount == 2 })
        tabs().getTabAt(1)!!.view.performClick()
        return profile
    }

    /**
     * From the settings' "edit profile", the beauty profile tab of the user's own profile: the
     * empty profile's "complete" button opens the editor, the choices are saved from its toolbar and
     * the tab then lists them, and so do the interests; then the details tab changes the user name (kept, shown) and saves a new first name and bio.
     */
    @Test
    fun editProfileAndBeautyProfileFromTheSettings() {
        a.server.withState { s -> s.findLogin(DEMO)!!.profile.apply { // details the user gave before
            addProperty("date_of_birth", "1992-03-04")
            add("province", com.google.gson.JsonParser.parseString("{\"id\": \"32\", \"name\": \"Jawa Barat\"}"))
            add("city", com.google.gson.JsonParser.parseString("{\"id\": \"3273\", \"name\": \"Kota Bandung\"}"))
        } }
        val profile = beautyTabOfOwnProfile()
        assertEquals("SocoUserProfileActivity", profile.javaClass.simpleName)
        assertTrue(a.walk.until { a.walk.isShown(profile, "buttonCompleteBeauty") })
        a.walk.tap(profile, "buttonCompleteBeauty", "Complete beauty profile")
        val edit = a.walk.next() ?: error("no beauty profile editor")
        assertEquals("EditBeautyActivity", edit.javaClass.simpleName)
        choose(edit, "Normal", "Kusam", "Terang", "Lurus")
        assertTrue(shadowOf(edit).clickMenuItem(R.id.action_save))
        assertTrue(a.walk.until { edit.isFinishing })
        assertEquals("Jenis Kulit: Normal, Jenis Rambut: Lurus, Kondisi Kulit: Kusam, Warna Kulit: Terang | ", tagsOf(DEMO))
        assertTrue(a.walk.until { a.walk.isShown(profile, "editBeautyView") })

        // the interests: the empty section's "complete" button opens their editor; the choices are saved and listed
        a.walk.tap(profile, "buttonCompleteInterest", "Complete interests")
        val interests = a.walk.next() ?: error("no interest editor")
        assertEquals("EditInterestActivity", interests.javaClass.simpleName)
        choose(interests, "Makeup", "Fashion")
        assertTrue(shadowOf(interests).clickMenuItem(R.id.action_save))
        assertTrue(a.walk.until { interests.isFinishing })
        assertEquals("Jenis Kulit: Normal, Jenis Rambut: Lurus, Kondisi Kulit: Kusam, Warna Kulit: Terang | Beauty: Makeup, Lifestyle: Fashion", tagsOf(DEMO))
        assertTrue(a.waitShown(profile, "Makeup") && a.shows(profile, "Fashion"))

        // the details tab: an empty first name is refused; a new name and bio are saved and the screen closes
        (a.walk.find(profile, "tabs") as com.google.android.material.tabs.TabLayout).getTabAt(0)!!.view.performClick()
        assertTrue(a.walk.until { a.walk.labelOf(profile, "first_name") == "Demo" })
        // the user name: the change sheet's free name is kept on the server and the details tab shows it
        a.walk.tap(profile, "change_button", "Change")
        assertTrue(a.walk.until { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.addAddress) != null })
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.EditText>(R.id.username).setText("dewishop")
        assertTrue(a.walk.until { sheet.findViewById<android.view.View>(R.id.usernameError).visibility == android.view.View.VISIBLE })
        sheet.findViewById<android.view.View>(R.id.addAddress).performClick()
        assertTrue(a.walk.until { a.walk.labelOf(profile, "username") == "dewishop" })
        assertEquals("dewishop", a.accountOf(DEMO).profile.get("user_name").asString)
        fun save(firstName: String) {
            (a.walk.find(profile, "first_name") as android.widget.EditText).setText(firstName)
            a.walk.tap(profile, "saveButtonLayout", "Save")
        }
        save("")
        assertEquals(str(R.string.message_required_first_name),
            (a.walk.find(profile, "inputLayoutFirstName") as com.google.android.material.textfield.TextInputLayout).error?.toString())
        (a.walk.find(profile, "biodata") as android.widget.EditText).setText("Sunscreen every day")
        save("Dewi")
        assertTrue(a.walk.until { profile.isFinishing })
        assertEquals("Dewi Shopper: Sunscreen every day", a.accountOf(DEMO).profile.let { p ->
            p.get("first_name").asString + " " + p.get("last_name").asString + ": " + p.get("bio").asString })
        assertEquals("dewishop", a.accountOf(DEMO).profile.get("user_name").asString)
    }

    /** A save of the interests with a group left empty is refused; the choice added, the save keeps each group once on the server. */
    @Test
    fun interestsSavedAfterARefusedSaveKeepEachGroupOnce() {
        val profile = beautyTabOfOwnProfile()
        assertTrue(a.walk.until { a.walk.isShown(profile, "buttonCompleteInterest") })
        a.walk.tap(profile, "buttonCompleteInterest", "Complete interests")
        val interests = a.walk.next() ?: error("no interest editor")
        choose(interests, "Fashion")
        assertTrue(shadowOf(interests).clickMenuItem(R.id.action_save))
        assertFalse(interests.isFinishing)
        choose(interests, "Makeup")
        assertTrue(shadowOf(interests).clickMenuItem(R.id.action_save))
        assertTrue(a.walk.until { interests.isFinishing })
        assertEquals(" | Beauty: Makeup, Lifestyle: Fashion", tagsOf(DEMO))
    }

    /** A beauty profile save that fails (the device offline) keeps every choice listed: a changed choice is saved once online. */
    @Test
    fun beautyProfileSaveThatFailsKeepsEveryChoice() {
        val profile = beautyTabOfOwnProfile()
        assertTrue(a.walk.until { a.walk.isShown(profile, "buttonCompleteBeauty") })
        a.walk.tap(profile, "buttonCompleteBeauty", "Complete beauty profile")
        val edit = a.walk.next() ?: error("no beauty profile editor")
        choose(edit, "Normal", "Kusam", "Terang", "Lurus")
        val cm = a.walk.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        assertTrue(shadowOf(edit).clickMenuItem(R.id.action_save))
        a.walk.until(1000) { false }
        assertFalse(edit.isFinishing)
        a.walk.online()
        choose(edit, "Kering")
        assertTrue(shadowOf(edit).clickMenuItem(R.id.action_save))
        assertTrue(a.walk.until { edit.isFinishing })
        assertEquals("Jenis Kulit: Kering, Jenis Rambut: Lurus, Kondisi Kulit: Kusam, Warna Kulit: Terang | ", tagsOf(DEMO))
    }

    /** Interests whose first save the server fails stay listed in full: a choice added then is sent with the next save. */
    @Test
    fun interestsSaveThatFailsKeepsEveryChoice() {
        val page = profileFilledAfterSignUp()
        choose(page, "Berminyak", "Jerawat", "Sawo Matang")
        a.tapOnTop(page, "button_next")
        assertTrue(a.walk.until { (page.supportFragmentManager.fragments.lastOrNull { it.view != null } as? com.belvarel.soco.fragment.BeautyProfileFragment)?.isSecond() == true })
        choose(page, "Ikal")
        a.tapOnTop(page, "button_next")
        assertTrue(a.walk.until { page.supportFragmentManager.fragments.lastOrNull { it.view != null }?.javaClass?.simpleName == "UserInterestFragment" })
        choose(page, "Skincare", "Travel")
        // the server fails the first save of the interests
        val mock = a.server.javaClass.getDeclaredField("server").apply { isAccessible = true }.get(a.server) as okhttp3.mockwebserver.MockWebServer
        val served = mock.dispatcher
        val failed = java.util.concurrent.atomic.AtomicInteger()
        mock.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): okhttp3.mockwebserver.MockResponse =
                if (request.path.orEmpty().endsWith("user/me/tags")) okhttp3.mockwebserver.MockResponse().setResponseCode(503).also { failed.incrementAndGet() }
                else served.dispatch(request)
        }
        try {
            a.tapOnTop(page, "button_next")
            assertTrue(a.walk.until { failed.get() == 1 })
            a.walk.until(1000) { false }
        } finally {
            mock.dispatcher = served
        }
        assertFalse(page.isFinishing)
        choose(page, "Makeup")
        a.tapOnTop(page, "button_next")
        assertEquals("EmailNewsLetterActivity", a.following()?.javaClass?.simpleName)
        assertEquals("Beauty: Skincare, Makeup, Lifestyle: Travel", tagsOf("rina@shop.example").substringAfter(" | "))
    }

    /** Change password from the settings; a wrong current password is refused, then the right one changes it. */
    @Test
    fun changePasswordRefusesAWrongCurrentPassword() {
        val page = settings().let { a.walk.tap(it, "changePassword", "Change password"); a.walk.next()!! }
        fun change(current: String) {
            a.type(page, "current_password", current)
            a.type(page, "new_password", "newSecret9")
            a.type(page, "confirm_password", "newSecret9")
            a.walk.tap(page, "button_change", "Change")
        }
        change("not-my-password")
        // Awaited by what lasts: the screen has taken the answer (its spinner gone, the page still open) and the server kept the
        // password; the message is a snackbar, which leaves no record and may be gone by then on a slow machine.
        assertTrue(a.walk.until { !a.walk.isShown(page, "progress_loading") && a.walk.isShown(page, "button_change") })
        assertFalse(page.isFinishing)
        assertEquals(PASSWORD, a.accountOf(DEMO).password)
        change(PASSWORD)
        assertTrue(a.walk.until { a.accountOf(DEMO).password == "newSecret9" })
    }

    /** Log out from the settings; the server signs the token out and the app forgets the user. */
    @Test
    fun logOut() {
        val page = settings()
        val token = a.prefs.getString("token_soco", "")!!.removePrefix("Bearer ")
        a.walk.tap(page, "logout", "Logout")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.yes_dialog).performClick()
        val shell = a.following() ?: error("log out opened no screen")
        assertEquals("SocoActivity", shell.javaClass.simpleName)
        assertTrue(a.walk.isShown(shell, "swipeLayoutShop")) // the home shell comes up again on its shop tab
        assertTrue(a.walk.until { a.server.withState { it.userForToken(token) } == null })
        assertEquals("", a.prefs.getString("token_soco", ""))
        assertFalse(a.prefs.getBoolean("IsLoggedIn", false))
    }

    /**
     * An installed version older (same minor, lower patch) than the server's newest: the home
     * shell opens the update prompt with the server's text and its "later" button, which closes it.
     */
    @Test
    fun updatePromptForAnOlderVersion() {
        shadowOf(a.walk.app.packageManager).getInternalMutablePackageInfo(a.walk.app.packageName).versionName = "1.18.2"
        a.walk.online()
        StartPath.run(a.walk) ?: error("no home shell")
        val prompt = a.following() ?: error("no update prompt")
        assertEquals("AppUpdateActivity", prompt.javaClass.simpleName)
        val latest = a.server.withState { s -> s.data.appVersions.first() }
        assertEquals(latest.get("message").asString, a.walk.labelOf(prompt, "updateText"))
        assertTrue(a.walk.tap(prompt, "noThanks", latest.get("cancel_button_title").asString))
        assertTrue(prompt.isFinishing)
    }

    private companion object {
        const val DEMO = "demo@shop.example"
        const val PASSWORD = "password123"
    }
}
