/*
 * Runs a two-step screen: the first step invites phone-book contacts by server call plus SMS, and
 * the second lets the user follow people already on the service. onCreate reads the phone book and
 * sends the numbers to GetMemberHomeViewModel in batches. The contactRelations observer then drops
 * contacts the server already knows and shows the invite step. Sending an invite first registers
 * it through doInviteByPhone, then opens an SMS with the referral link and removes those contacts
 * from the list. contactsList, generatedDeepLink and the cached contactRelations value are shared
 * by both steps and by the search box.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.belvarel.soco.CommonUtils
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ContactsAdapter
import com.belvarel.soco.adapter.FollowFriendsAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.contacts.Contact
import com.belvarel.soco.contacts.Contacts
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.model.GetMemberFollowUserRequest
import com.belvarel.soco.model.UserFollowData
import com.belvarel.soco.model.GetMemberFollowIds
import com.belvarel.soco.model.pojo.PhoneMultipleInvite
import com.belvarel.soco.model.pojo.ResponseNoData
import com.belvarel.soco.model.pojo.ShareLinkInvite
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.get_member.viewmodel.GetMemberHomeViewModel
import com.belvarel.soco.utils.ItemOffsetDecoration
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon

import com.belvarel.soco.databinding.ActivityInviteFriendsBinding

import kotlin.math.abs

import retrofit2.Response

/**
 * The current step is not kept in a field. It is read back from buttonNext's label: when it equals
 * done_invite_contact the follow step is showing, otherwise the invite step. Back, the toolbar
 * back image, Next and showSuccessView all branch on that comparison.
 */
class InviteFriendsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInviteFriendsBinding

    companion object {
        /**
         * Passes no extras; everything the screen needs is loaded in onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteFriendsActivity::class.java))
        }
    }

    private lateinit var viewModel: GetMemberHomeViewModel
    /**
     * Assigned only in initRecycler, which runs on the first switch to the follow step; the
     * adapter holds this same list instance.
     */
    private lateinit var followList: ArrayList<UserFollowData>
    /**
     * Null until getReferralLink finds TempData.user; the SMS builders use it with !!, and they
     * are reached only after sendPhoneInvitedToApi has seen it non-empty.
     */
    private var generatedDeepLink: String? = null
    private lateinit var adapter: FollowFriendsAdapter
    private var contactAdapter: ContactsAdapter? = null
    /**
     * Replaced by the list ContactsAdapter passes to getSelected; getAppendedNumbers reads it to
     * build the SMS recipients.
     */
    private var mSelectedInvites = arrayListOf<String>()
    private var isReferralSent: Boolean = false
    private lateinit var typingDelay: TypingDelay
    /**
     * Set once the contacts request succeeds; until then the follow step hides Follow All and
     * Skip.
     */
    private var isRequestSuccess: Boolean = false
    /**
     * Starts empty, then holds phone-book contacts whose first number passes the digit check,
     * later narrowed to those the server did not return; search and the empty-view checks read it.
     */
    private var contactsList = arrayListOf<Contact>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteFriendsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(GetMemberHomeViewModel::class.java)

        // Done action on the keyboard; the search itself runs from the debounced text watcher.
        binding.editSearchContact.imeOptions = EditorInfo.IME_ACTION_DONE
        // Stays visible until contactRelations emits, which hides it whatever the status.
        binding.centerProgressBar.visibility = View.VISIBLE
        CustomScrollingViewBehavior.canScroll = false

        changeTextSizeVn()
        getReferralLink()
        // Must run before getContacts, because the contactRelations observer pushes the filtered
        // list into contactAdapter, and with a null adapter that update would be skipped.
        initViews()

        // Contacts must be initialized before getContacts runs its query.
        Contacts.initialize(this@InviteFriendsActivity)
        getContacts()

        setEdittextSearch()
        setAppBar()
    }

    /**
     * In the follow step, back returns to the invite step instead of closing the screen.
     */
    override fun onBackPressed() {
        val btnText = binding.buttonNext.text
        if (btnText == resources.getString(R.string.done_invite_contact)) {
            switchToInvite()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * True hides the search card; the follow step passes true even with contacts present, because
     * search applies only to the invite list.
     */
    private fun changeCardVisible(isEmpty: Boolean) {
        binding.cardSearch.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun changeTextSizeVn() {
        if (BaseApplication.getPrefHelper().isCountryVN) {
            binding.textNumberFriends.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.textEmptyContact.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            binding.textDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    /**
     * Finishes at once when the follow list is empty or nothing is selected. Otherwise
     * sendFollowIds runs, and the screen closes only if that call reports success.
     */
    private fun followUser() {
        val listFollow = adapter.getList()
        val listBodyFollow = arrayListOf<GetMemberFollowIds>()
        if (listFollow.isNotEmpty()) {
            for (d in listFollow) {
                if (d.isSelected) {
                    listBodyFollow.add(GetMemberFollowIds(d._id))
                }
            }

            if (listBodyFollow.isNotEmpty()) {
                val bodyRequest = GetMemberFollowUserRequest()
                sendFollowIds(bodyRequest)
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Builds an SMS URI with recipients separated by semicolons. Example: ["0812", "0813"] gives
     * "smsto:0812;0813". Null or empty entries are skipped.
     */
    private fun getAppendedNumbers(): String {
        val uri = StringBuilder()
        uri.append("smsto:")
        for (i in mSelectedInvites.indices) {
            if (!mSelectedInvites[i].isNullOrEmpty()) {
                if (i == mSelectedInvites.size - 1) {
                    uri.append(mSelectedInvites[i])
                } else {
                    uri.append(mSelectedInvites[i])
                    uri.append(";")
                }
            }
        }
        return uri.toString()
    }

    /**
     * Keeps contacts whose first number, after viewModel.cleansingPhone, contains five consecutive
     * digits. It then asks the server which of them already joined or were invited. The observer
     * is registered on each call, including retries from the error view.
     */
    private fun getContacts() {
        val contacts = Contacts.getQuery().hasPhoneNumber().find()
        contactsList = ArrayList(
            contacts.filter {
                it.phoneNumbers.isNotEmpty() &&
                    Regex("\\d{5}").containsMatchIn(viewModel.cleansingPhone(it.phoneNumbers[0].number ?: ""))
            }
        )
        val listNumber = contactsList.map { getNumber(it) ?: "" }
        // Batches of at most 50 digit-only numbers; for example 120 numbers become batches of 50,
        // 50 and 20.
        val listInitialInvite = listNumber.filter { it.isNotEmpty() }.chunked(50)
        val userId = BaseApplication.getPrefHelper().newUserId
        // newUserId must be non-null here, or the !! throws.
        viewModel.getContactInvitedOrJoined(listInitialInvite, userId!!)

        // Shows the empty state right away from the local result, before the server answers.
        showInviteEmptyView(contactsList.isEmpty())

        viewModel.contactRelations.observe(this) {
            binding.centerProgressBar.visibility = View.GONE
            when (it.status) {
                ResponseStatus.SUCCESS -> {
                    // Runs before the list is narrowed; the narrowed list reaches the adapter
                    // through updateList below.
                    showSuccessView()
                    val listFriend = viewModel.userJoinInvited
                    // Every returned user needs a phone_no, or the !! throws. Matching compares
                    // these values with the cleansed form of each contact's first raw number.
                    val numbersFromServer = listFriend.map { user -> user.phone_no!! }
                    val listNonFollowed = arrayListOf<Contact>()
                    for (i in contactsList.indices) {
                        val phone = contactsList[i].phoneNumbers[0].number ?: ""
                        if (!numbersFromServer.contains(viewModel.cleansingPhone(phone))) {
                            listNonFollowed.add(contactsList[i])
                        }
                    }
                    // Replacing contactsList means search and switchToInvite from now on see only
                    // contacts the server did not return.
                    contactsList = listNonFollowed
                    contactAdapter?.updateList(contactsList)
                }
                else -> showErrorView()
            }
        }
    }

    // Digits of the contact's first phone number, or null when it has none
    private fun getNumber(contact: Contact): String? {
        if (!contact.phoneNumbers.isNullOrEmpty()) {
            // Strips every non-digit, so "+62 812-34" becomes "6281234".
            return Regex("[\\D]").replace(contact.phoneNumbers[0].number, "")
        }
        return null
    }

    /**
     * Does nothing when TempData.user is null. Otherwise it uses referral_url, or a register URL
     * built from the stored username when referral_url is empty, and registers that link with the
     * server.
     */
    private fun getReferralLink() {
        val dtUser = TempData.user
        dtUser?.let {
            generatedDeepLink = it.referral_url.ifEmpty {
                "https://www.app.example//register/${BaseApplication.getPrefHelper().username}"
            }
            sendSharingLink(generatedDeepLink ?: it.referral_url)
        }
    }

    /**
     * Creates followList and its adapter; guarded by isInitialized in switchToFollowFriends, so it
     * runs once per activity instance.
     */
    private fun initRecycler() {
        followList = arrayListOf()
        // Selecting every entry here bypasses ISelectCallback, so the button is disabled and
        // greyed directly.
        binding.buttonFollowAll.setOnClickListener {
            (0 until followList.size)
                .filter { !followList[it].isSelected }
                .forEach { followList[it].isSelected = true }
            it.isEnabled = false
            it.setBackgroundResource(R.drawable.fill_grey_radius_4)
            adapter.notifyDataSetChanged()
        }

        val callback = object : FollowFriendsAdapter.ISelectCallback {
            // Keeps Follow All enabled and red only while some entries are still unselected.
            override fun selectedIds(selectedList: HashSet<Int>, dataSet: ArrayList<UserFollowData>) {
                if (selectedList.size != dataSet.size) {
                    binding.buttonFollowAll.isEnabled = true
                    binding.buttonFollowAll.setBackgroundResource(R.drawable.fill_red_radius_4)
                } else {
                    binding.buttonFollowAll.isEnabled = false
                    binding.buttonFollowAll.setBackgroundResource(R.drawable.fill_grey_radius_4)
                }
            }
        }
        adapter = FollowFriendsAdapter(this@InviteFriendsActivity, followList, callback)
        // Three columns.
        binding.recyclerFollow.layoutManager = GridLayoutManager(this, 3)
        val itemDecoration = ItemOffsetDecoration(this@InviteFriendsActivity, R.dimen.size_8dp)
        binding.recyclerFollow.addItemDecoration(itemDecoration)
        binding.recyclerFollow.adapter = adapter
    }

    /**
     * Wires the contact list and all buttons. The adapter is built over the still-empty
     * contactsList and is filled later by the contactRelations observer.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        contactAdapter = ContactsAdapter(this, contactsList, object : ContactsAdapter.ISelectCallback {
            @SuppressLint("SetTextI18n")
            override fun getSelected(selectedInvites: ArrayList<String>) {
                if (selectedInvites.isNotEmpty()) {
                    binding.buttonInvite.background = ContextCompat.getDrawable(this@InviteFriendsActivity, R.drawable.fill_red_radius_4)
                    // Example: three selected gives the invite label followed by " (3)".
                    binding.buttonInvite.text = resources.getString(R.string.invite) + " (" + selectedInvites.size + ")"
                    binding.buttonInvite.isEnabled = true
                } else {
                    binding.buttonInvite.isEnabled = false
                    binding.buttonInvite.background = ContextCompat.getDrawable(this@InviteFriendsActivity, R.drawable.fill_grey_radius_4)
                    binding.buttonInvite.text = resources.getString(R.string.invite)
                }

                mSelectedInvites = selectedInvites
                binding.constraintSelectAll.visibility = if (selectedInvites.size > 0) View.VISIBLE else View.GONE
                // Shows the count against 15, for example "3/15" plus the friends_selected text;
                // this line does not enforce the limit.
                binding.textNumberFriends.text = "${selectedInvites.size}/15 ${resources.getString(R.string.friends_selected)}"
            }

            // A single-contact action invites that contact at once, without the Invite button.
            override fun getSingleSelected(selected: Contact) {
                sendPhoneInvitedToApi(listOf(selected))
            }
        })
        binding.recyclerContacts.layoutManager = LinearLayoutManager(this)
        binding.recyclerContacts.adapter = contactAdapter

        // Next acts as Done in the follow step, sending follows; otherwise it moves to the follow
        // step.
        binding.buttonNext.setOnClickListener {
            if (binding.buttonNext.text == resources.getString(R.string.done_invite_contact)) {
                followUser()
            } else {
                switchToFollowFriends()
            }
        }

        binding.imageBack.setOnClickListener {
            if (binding.buttonNext.text == resources.getString(R.string.done_invite_contact)) {
                switchToInvite()
            } else {
                finish()
            }
        }

        binding.buttonInvite.setOnClickListener {
            // Invites the adapter's lastContactSelected, not mSelectedInvites; an empty or null
            // list makes sendPhoneInvitedToApi return at once.
            if (binding.buttonInvite.isEnabled) sendPhoneInvitedToApi(contactAdapter?.lastContactSelected ?: emptyList())
        }

        binding.textSkip.setOnClickListener { finish() }
        binding.textNumberFriends.text = "0/15 ${resources.getString(R.string.friends_selected)}"

        // Retry reruns the whole phone-book read and server lookup.
        binding.errorView.findViewById<TextViewBrandon>(R.id.txtRetry).setOnClickListener { getContacts() }
    }

    /**
     * Reads the last cached contactRelations value rather than making a new request. A null value
     * or null data leaves the follow list unchanged, and an empty list shows the "no friends yet"
     * state.
     */
    private fun parseContacts() {
        val value = viewModel.contactRelations.value
        value?.let {
            val data = value.data
            data?.let { users ->
                if (users.isEmpty()) {
                    setEmptyViewFollowFriend(false)
                } else {
                    setFollowFriendsData(ArrayList(users))
                }
            }
        }
    }

    /**
     * Case-insensitive substring match on givenName only, so "an" matches "Andi" and "Diana".
     * Contacts without a given name never match, and blank text matches every named contact.
     */
    private fun searchContacts(textSearch: String): ArrayList<Contact> {
        val contacts = arrayListOf<Contact>()
        if (contactsList.isNotEmpty()) {
            contactsList.forEach { c ->
                val name = c.givenName
                if (!name.isNullOrEmpty() && name.contains(textSearch, true)) {
                    contacts.add(c)
                }
            }
        }
        return contacts
    }

    /**
     * Shows progress, then decodes a ResponseNoData from the success body or, on an HTTP error, by
     * parsing the error body with Gson; a parse failure yields null. Only success == true shows
     * the toast and closes the screen; otherwise the user stays on the follow step.
     */
    private fun sendFollowIds(getMemberFollowUserRequest: GetMemberFollowUserRequest) {
        binding.centerProgressBar.visibility = View.VISIBLE
        viewModel.sendFollowIds(getMemberFollowUserRequest).observe(this) {
            binding.centerProgressBar.visibility = View.GONE
            val response = if (it != null) {
                val temp = it.data as Response<*>?
                if (temp?.isSuccessful == true) {
                    temp.body() as ResponseNoData?
                } else if (temp?.isSuccessful == false) {
                    try {
                        val gson = Gson()
                        gson.fromJson(temp.errorBody()?.string(), ResponseNoData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else null
            } else null

            if (response?.success == true) {
                Toast.makeText(this, "Follow Request sent Successfully", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Fills the "username" and "sharelink" placeholders of message_share_body. The name is used
     * only when exactly one contact is selected; otherwise "username" is replaced with an empty
     * string. Recipients come from mSelectedInvites, and the contacts removed afterwards come from
     * lastContactSelected.
     */
    private fun sendMessageMultiple() {
        val messageFormat = resources.getString(R.string.message_share_body)
        val displayName = if (contactAdapter?.lastContactSelected != null && contactAdapter?.lastContactSelected?.size == 1) {
            contactAdapter?.lastContactSelected!![0].displayName
        } else ""
        var shareMessage = messageFormat.replace("username", displayName ?: "")
        shareMessage = shareMessage.replace("sharelink", generatedDeepLink!!)
        CommonUtils.sendMessage(this, shareMessage, getAppendedNumbers())
        contactAdapter?.let {
            it.removeContact(it.lastContactSelected ?: emptyList())
        }
    }

    /**
     * Uses the contact's first number as stored, with no digit stripping, in the smsto URI.
     */
    private fun sendMessageSingle(contact: Contact) {
        val messageFormat = resources.getString(R.string.message_share_body)
        val username = contact.displayName
        var shareMessage = messageFormat.replace("username", username ?: "")
        shareMessage = shareMessage.replace("sharelink", generatedDeepLink!!)
        val number = "smsto:${contact.phoneNumbers[0].number}"
        CommonUtils.sendMessage(this, shareMessage, number)
        contactAdapter?.removeContact(listOf(contact))
    }

    /**
     * Returns on an empty list. If no referral link exists yet, it only starts fetching one, and
     * no invite is sent on that call. Otherwise it posts the invites and, on success, opens the
     * SMS flow.
     */
    private fun sendPhoneInvitedToApi(contact: List<Contact>) {
        if (contact.isEmpty()) return

        if (generatedDeepLink.isNullOrEmpty()) {
            getReferralLink()
        } else {
            val inviteList = contact.map { inviteFriend ->
                val inviteName = inviteFriend.displayName ?: ""
                // Prefers normalizedNumber and falls back to the raw number, in both cases keeping
                // only '+' and digits; for example "(021) 555-01" becomes "02155501".
                val invitePhone =
                    if (inviteFriend.phoneNumbers[0].normalizedNumber.isNullOrBlank()) {
                        inviteFriend.phoneNumbers[0].number.replace("[^+0-9]".toRegex(), "")
                    } else {
                        inviteFriend.phoneNumbers[0].normalizedNumber!!.replace("[^+0-9]".toRegex(), "")
                    }
                PhoneMultipleInvite.ContactPojo(inviteName, invitePhone).apply {
                    this.tempPhone = viewModel.cleansingPhone(phone)
                }
            }.distinctBy { it.tempPhone }
            viewModel.doInviteByPhone(inviteList).observe(this) {
                when (it.status) {
                    ResponseStatus.SUCCESS -> {
                        if (contact.isNotEmpty()) {
                            // The SMS path follows the size of the original list, not of the
                            // de-duplicated one.
                            if (contact.size > 1) {
                                sendMessageMultiple()
                            } else {
                                sendMessageSingle(contact[0])
                            }
                        } else {
                            SnackBarUtils.onFailed(binding.root, getString(R.string.error_general))
                        }
                    }
                    else -> SnackBarUtils.onFailed(binding.root, it.message)
                }
            }
        }
    }

    /**
     * Decodes the response the same way sendFollowIds does; only success sets isReferralSent, and
     * failures are silently ignored.
     */
    private fun sendSharingLink(sharingLink: String) {
        val request = ShareLinkInvite(true, sharingLink)
        viewModel.getShareLink(request).observe(this) {
            val response = if (it != null) {
                val temp = it.data as Response<*>?
                if (temp?.isSuccessful == true) {
                    temp.body() as ResponseNoData?
                } else if (temp?.isSuccessful == false) {
                    try {
                        val gson = Gson()
                        gson.fromJson(temp.errorBody()?.string(), ResponseNoData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else null
            } else null

            if (response?.success == true) {
                isReferralSent = true
            }
        }
    }

    private fun setAppBar() {
        binding.collapsingToolbarAppbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (abs(offset) >= binding.collapsingToolbarAppbarlayout.totalScrollRange) {
                binding.linearDesc.visibility = View.GONE
                binding.toolbarTitle.visibility = View.VISIBLE
                binding.linearToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            } else {
                binding.linearToolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
                binding.linearDesc.visibility = View.VISIBLE
                binding.toolbarTitle.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * Debounces the search box. Each change removes the pending TypingDelay runnable and posts it
     * again after typingDelay.delay, so only a pause in typing triggers searchContacts on the
     * trimmed text.
     */
    private fun setEdittextSearch() {
        typingDelay = TypingDelay()
        typingDelay.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (isOkay) {
                    val contacts = searchContacts(binding.editSearchContact.text.toString().trim())
                    contactAdapter?.updateList(contacts)
                    contactAdapter?.notifyDataSetChanged()
                }
            }
        })

        binding.editSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                typingDelay.typingHandler.removeCallbacks(typingDelay)
            }

            override fun afterTextChanged(s: Editable) {
                typingDelay.lastTextEdit = System.currentTimeMillis()
                typingDelay.typingHandler.postDelayed(typingDelay, typingDelay.delay)
            }
        })
    }

    /**
     * The false path, used by parseContacts, shows the "no friends yet" text with the empty image.
     * Both paths collapse the follow controls and the search card.
     */
    private fun setEmptyViewFollowFriend(isEmptyPhoneBook: Boolean) {
        binding.collapsingToolbarAppbarlayout.setExpanded(true)
        changeCardVisible(true)
        if (isEmptyPhoneBook) {
            showEmptyView(true)
        } else {
            binding.textDesc.text = resources.getString(R.string.ups_belum_ada_temanmu)
            showEmptyView(false)
        }
        binding.buttonFollowAll.visibility = View.GONE
        binding.textSkip.visibility = View.GONE
        binding.recyclerFollow.visibility = View.GONE
    }

    /**
     * Mutates followList in place because the adapter holds that same list instance.
     */
    private fun setFollowFriendsData(data: ArrayList<UserFollowData>) {
        followList.clear()
        followList.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the shared error view, whose retry is wired in initViews, and hides the invite
     * controls.
     */
    private fun showErrorView() {
        val errorView = findViewById<ErrorView>(R.id.errorView)
        errorView.visibility = View.VISIBLE
        errorView.setErrorMessage()

        binding.constraintSelectAll.visibility = View.GONE
        binding.cardSearch.visibility = View.GONE
        binding.textDesc.visibility = View.GONE
    }

    /**
     * True hides the description, search card and contact list and shows the empty image and text;
     * false does the reverse.
     */
    private fun showInviteEmptyView(isEmpty: Boolean) {
        binding.textDesc.visibility = if (isEmpty) View.GONE else View.VISIBLE
        showEmptyView(isEmpty)
        changeCardVisible(isEmpty)
        binding.recyclerContacts.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Restores the views hidden by showErrorView. It then re-enters whichever step the button
     * label shows, so a retry keeps the user on the same step.
     */
    private fun showSuccessView() {
        isRequestSuccess = true
        binding.errorView.visibility = View.GONE
        binding.constraintSelectAll.visibility = View.VISIBLE
        binding.cardSearch.visibility = View.VISIBLE
        binding.textDesc.visibility = View.VISIBLE
        binding.recyclerContacts.visibility = View.VISIBLE

        if (binding.buttonNext.text == resources.getString(R.string.done_invite_contact)) {
            switchToFollowFriends()
        } else {
            switchToInvite()
        }
    }

    /**
     * Setting the label to done_invite_contact is what marks this step for the other handlers. The
     * follow list is then refilled from the cached contacts response.
     */
    private fun switchToFollowFriends() {
        visibleFollowView(true)
        changeCardVisible(true)
        binding.buttonNext.text = resources.getString(R.string.done_invite_contact)
        binding.textDesc.text = resources.getString(R.string.temanmu_telah_follow)
        binding.textInviteFriends.text = resources.getString(R.string.follow_friends)
        binding.textNumber2.background = ContextCompat.getDrawable(this, R.drawable.bg_round_pink_circle)
        binding.textNumber2.setTextColor(ContextCompat.getColor(this, R.color.white))

        if (!::adapter.isInitialized) {
            initRecycler()
        }
        parseContacts()
    }

    /**
     * Restores the invite step. If the last contacts response was an error, the search card,
     * select-all row and description stay hidden.
     */
    private fun switchToInvite() {
        visibleFollowView(false)
        showInviteEmptyView(contactsList.isEmpty())
        binding.buttonNext.text = resources.getString(R.string.next)
        binding.textDesc.text = resources.getString(R.string.kami_menemukan_daftar_teman_dari_kontakmu_yuk_ajak_mereka_untuk_bergabung_k)
        binding.textInviteFriends.text = resources.getString(R.string.invite_your_friends)
        binding.textNumber2.background = ContextCompat.getDrawable(this, R.drawable.bg_round_grey_circle)
        binding.textNumber2.setTextColor(ContextCompat.getColor(this, R.color.white))

        val value = viewModel.contactRelations.value
        if (value?.status == ResponseStatus.ERROR) {
            binding.constraintSelectAll.visibility = View.GONE
            binding.cardSearch.visibility = View.GONE
            binding.textDesc.visibility = View.GONE
        }
    }

    /**
     * Follow All and Skip appear only in the follow step and only after the contacts request has
     * succeeded.
     */
    private fun visibleFollowView(isVisible: Boolean) {
        binding.collapsingToolbarAppbarlayout.setExpanded(true)
        binding.constraintSelectAll.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.recyclerContacts.visibility = if (isVisible) View.GONE else View.VISIBLE

        binding.buttonFollowAll.visibility = if (isVisible && isRequestSuccess) View.VISIBLE else View.GONE
        binding.textSkip.visibility = if (isVisible && isRequestSuccess) View.VISIBLE else View.GONE
        binding.recyclerFollow.visibility = if (isVisible) View.VISIBLE else View.GONE

        val value = viewModel.contactRelations.value
        if (value?.status == ResponseStatus.ERROR) {
            binding.constraintSelectAll.visibility = View.GONE
            binding.cardSearch.visibility = View.GONE
            binding.textDesc.visibility = View.GONE
        }
    }

    /**
     * Toggles the empty-contacts image and text together.
     */
    fun showEmptyView(isVisible: Boolean) {
        binding.textEmptyContact.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.imageContact.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
