/*
 * Shows a user's badges grouped by category, built from a badge list and an optional user name
 * passed in the launching Intent. onCreate binds the layout and calls getListFromIntent, which
 * reads the extras, groups badges into labelled categories, counts total and unlocked badges, and
 * then sets the summary text and the adapter. setToolbar runs after that, because it reads the
 * userName that getListFromIntent fills in. A null userName gives the own-badges wording, while a
 * non-null one puts that person's first word in the title and bolds the full name in the summary.
 */
package com.belvarel.soco.activity

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.adapter.MyBadgesListAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityBadgesBinding
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.presenter.OnClickInterfaceObject

class BadgesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBadgesBinding
    private var mBadgesAdapter: MyBadgesListAdapter? = null
    private var userName: String? = null
    private var badgesListfromIntent: ArrayList<BadgesItemList> = ArrayList()
    private var unlockedBadges: Int = 0
    private var totalBadges: Int = 0

    private fun getListFromIntent() {
        // API 33 added the type-checked overload of getParcelableArrayListExtra, and older
        // versions use the untyped one; the "badges_list" extra must be present for the cast to
        // succeed.
        badgesListfromIntent = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("badges_list", BadgesItemList::class.java)
        } else {
            intent.getParcelableArrayListExtra<BadgesItemList>("badges_list")
        }) as ArrayList<BadgesItemList>

        userName = intent.getStringExtra("userName")
        val groupedList: ArrayList<BadgesItemList> = ArrayList()

        if (badgesListfromIntent.isNotEmpty()) {
            // groupBy keeps slugs in first-seen order; e.g. slugs login, shopping, login give a
            // login group of two, then a shopping group of one. Every badge needs a non-null
            // name_slug for entry.key!! to pass.
            val grouped = badgesListfromIntent.groupBy { it.name_slug }
            unlockedBadges = 0
            totalBadges = 0
            for (entry in grouped.entries) {
                // Slugs that map to no label are dropped, so their badges count toward neither the
                // total nor the unlocked number.
                if (modifyTitles(entry.key!!).isNotEmpty()) {
                    val badgesItemList = BadgesItemList()
                    badgesItemList.name_slug = modifyTitles(entry.key!!)
                    badgesItemList.badgesList = entry.value as ArrayList<BadgesItemList>
                    if (badgesItemList.badgesList?.isNotEmpty() == true) {
                        // E.g. a login group of 5 badges with 2 unlocked adds 5 to totalBadges and
                        // 2 to unlockedBadges.
                        totalBadges += badgesItemList.badgesList?.size ?: 0
                        badgesItemList.badgesList?.forEach {
                            if (it.unlocked == true)
                                unlockedBadges += 1
                        }
                    }
                    groupedList.add(badgesItemList)
                }
            }
            Log.e("grouped list", Gson().toJson(groupedList))
        }

        // Must follow the counting loop, since setCount reads unlockedBadges and totalBadges.
        setCount()
        mBadgesAdapter = MyBadgesListAdapter(this, groupedList, userName)
        binding.itemListBadges.adapter = mBadgesAdapter
        mBadgesAdapter!!.notifyDataSetChanged()

    }

    /**
     * Maps a slug to its display label; an unknown slug gives an empty string, which the caller
     * uses to skip that group.
     */
    private fun modifyTitles(titleString: String): String {
        return when (titleString) {
            "login" -> {
                this.getString(R.string.daily_login)
            }

            "add-review" -> {
                this.getString(R.string.review)
            }

            "get-follow" -> {
                this.getString(R.string.label_followers)
            }

            "give-like" -> {
                this.getString(R.string.like)
            }

            "get-like" -> {
                this.getString(R.string.get_like)
            }

            "published-article" -> {
                this.getString(R.string.article)
            }

            "published-video" -> {
                this.getString(R.string.video)
            }

            "shopping" -> {
                this.getString(R.string.shopping)
            }

            else -> {
                ""
            }
        }
    }

    private fun setCount() {
        val setDesc: String
        if (userName != null) {
            setDesc = userName + " " + resources.getString(
                R.string.has_unlocked_x_badges,
                unlockedBadges
            )
        } else {
            // Own-badges text has three cases: none unlocked; some unlocked, where the template's
            // R.string.all_small word is replaced case-sensitively by the count (e.g. 3 of 8 gives
            // "3" in its place); or all unlocked, which uses the template as is.
            setDesc = if (unlockedBadges == 0)
                resources.getString(R.string.no_badges_desc)
            else if (unlockedBadges != 0 && unlockedBadges != totalBadges) {
                resources.getString(R.string.you_already_unlocked_badges_desc).replace(
                    this.getString(R.string.all_small),
                    "" + unlockedBadges, false
                )
            } else {
                resources.getString(R.string.you_already_unlocked_badges_desc)
            }
        }

        if (userName != null) {
            val spannableStringBuilder =
                SpannableStringBuilder(setDesc)
            // Bolds exactly the name, since setDesc starts with userName.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                userName?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.textBadgeDesc.text =
                spannableStringBuilder
        } else {
            // For the own-badges texts, the bold range is a fixed character count from the start
            // instead of a length measured from setDesc.
            if (unlockedBadges == 0) {
                val spannableStringBuilder =
                    SpannableStringBuilder(setDesc)
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, 18,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.textBadgeDesc.text =
                    spannableStringBuilder
            } else {
                val spannableStringBuilder =
                    SpannableStringBuilder(setDesc)
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, 31,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.textBadgeDesc.text =
                    spannableStringBuilder
            }
        }
    }

    private fun setToolbar() {
        if (userName == null)
            binding.toolbar.setTitle(this.getString(R.string.my_badges))
        else {
            // The title uses only the first space-separated word of the name, followed by the
            // badges label.
            val splitNames = userName?.split(" ")
            var modifiedName = userName
            if (splitNames?.isNotEmpty() == true)
                modifiedName = splitNames[0]
            binding.toolbar.setTitle("$modifiedName's ${this.getString(R.string.badges)}")
        }

        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        // The left arrow icon closes the screen.
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBadgesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before setToolbar, which depends on the userName read here.
        getListFromIntent()
        setToolbar()
        BaseApplication.screenTracker("My Badges")
    }
}
