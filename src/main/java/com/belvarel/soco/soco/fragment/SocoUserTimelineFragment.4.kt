package com.belvarel.soco.soco.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.utils.TempData
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.viewmodel.SocoUserViewModel

/**
 * Profile timeline screen. It also acts as the listener for refresh, post filter, bookmark,
 * helpful and level-dialog-cancel events.
 */
class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener,
    RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener,
    OnLevelDialogCancelListener {

    companion object

    private lateinit var ctx: Context
    private var isFilterApplied: Boolean = false
    private var userData: UserPojoNew? = null
    private var userMe: UserPojoNew? = null
    private var username: String? = null
    private lateinit var viewModel: SocoUserViewModel

    /**
     * Default post query for non-VN, non-expert users. It matches review, video, article and
     * collection objects. The "\$" escape keeps Kotlin from reading "$in" as a string template.
     */
    private var filterPost: String =
        "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"

    private var storeUpdateNewsFeed: String? = null
    /**
     * Starts empty so that, with no cached data, the version check loops over nothing and shows no
     * dialog.
     */
    private var updateData: ArrayList<AppVersionModel>? = ArrayList()

    private fun getUserDataForProfile() {
        showLoading(true)
        getLevelChangeDetail()
        // The observer runs on every emission, and each run rewrites all the preferences below.
        viewModel.getUserData().observe(viewLifecycleOwner, Observer { dataUser ->
            hideSkeletons()
            if (dataUser != null) {
                TempData.setUser(dataUser)
                updateAccordingToBeautyLevel(dataUser)
                view!!.findViewById<AppBarLayout>(R.id.appbar)?.scrollTo(0, 0)
                BaseApplication.getPrefHelper()
                    .saveToPreference("USER_ME_DATA", Gson().toJson(dataUser))
                BaseApplication.getPrefHelper()
                    .saveToPreference("march_token", dataUser.total_march_campaign_tokens)
                BaseApplication.getPrefHelper()
                    .saveToPreference("oct_token", dataUser.total_october_campaign_tokens)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_new_otp_user", dataUser.is_new_otp_user)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_phone", dataUser.is_verified_phone)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_email", dataUser.is_verified_email)
                BaseApplication.getPrefHelper().saveToPreference("address", dataUser.addressList?.size)
                BaseApplication.getPrefHelper().saveToPreference("address", dataUser.bio)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_already_order", dataUser.isAlreadyOrder)

                // Verification runs on the copy read back from preferences, so it sees what was
                // just saved rather than the live object.
                val data = BaseApplication.getPrefHelper().readFromPreferences("USER_ME_DATA", "")
                if (!data.isNullOrEmpty()) {
                    userMe = Gson().fromJson(data, UserPojoNew::class.java)
                    if (userMe != null) {
                        userVerification(userMe!!)

                    }
                }

                //not completing user profile
                if (dataUser.beauty != null && dataUser.interest != null) {
                    // The flag is set when both lists exist and either beauty is empty or interest
                    // is empty. For example, beauty [a] with interest [] sets it. This block only
                    // ever writes true, so an earlier true is never cleared here.
                    if (dataUser.beauty == null || dataUser.beauty!!.isNotEmpty()) {
                        if (dataUser.interest != null && dataUser.interest!!.isEmpty()) {
                            BaseApplication.getPrefHelper().saveToPreferenceBoolean(
                                "not_completing_user_profile", true)
                        }
                    } else {
                        BaseApplication.getPrefHelper()
                            .saveToPreferenceBoolean("not_completing_user_profile",
                                true)
                    }
                }


                BaseApplication.getPrefHelper()
                    .saveToPreference("is_new_otp_user", dataUser.is_new_otp_user)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_phone", dataUser.is_verified_phone)
                BaseApplication.getPrefHelper()
                    .saveToPreference("is_verified_email", dataUser.is_verified_email)

                // While a filter is active, skip the default load so it does not replace the
                // filtered results.
                if (!isFilterApplied) {
                    // Expert reviewers get the expert review list instead of the generic post
                    // feed.
                    if (dataUser.is_expert_reviewer) {
                        callReviewsByExpert()
                    } else {
                        // In VN the feed is limited to add-review objects only.
                        if (BaseApplication.getPrefHelper().isCountryVN) {
                            loadUserPost(dataUser.newid,
                                "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}",
                                false, 0)
                        } else {
                            loadUserPost(dataUser.newid, filterPost, false, 0)
                        }
                    }
                }

                // Statistics are loaded only when the user has a newid.
                dataUser.newid?.let { loadPosStatistic(it) }
                // Session data and beauty points are updated only when the profile belongs to the
                // logged-in user. The ids are compared ignoring case.
                if (BaseApplication.getPrefHelper().isLoggedIn && BaseApplication
                        .getPrefHelper().newUserId
                        .equals(dataUser.newid, ignoreCase = true)
                ) {
                    BaseApplication.getPrefHelper()
                        .saveToPreference("beauty_point", dataUser.pointbeauty)
                    BaseApplication.getPrefHelper().updateSessionData(dataUser)
                }
                setUserData(dataUser)
            } else {
                showError("Something went wrong, please try again later.")
            }
            showLoading(false)
        })
    }

    private fun getUserProfile() {
        // Without a username there is nothing to request, and the loader is never shown.
        if (username == null) return
        showLoading(true)
        viewModel.getUserProfile(username!!).observe(viewLifecycleOwner, Observer { resource ->
            hideSkeletons()
            if (resource != null && checkForError(resource.status, resource.message)) {
                if (resource.data != null) {
                    userData = resource.data
                    //not completing user profile
                    if (userData!!.beauty != null && userData!!.interest != null) {
                        if (userData!!.beauty == null || userData!!.beauty!!.isNotEmpty()) {
                            if (userData!!.interest != null && userData!!.interest!!.isEmpty()) {
                                BaseApplication.getPrefHelper().saveToPreferenceBoolean(
                                    "not_completing_user_profile", true)
                            }
                        } else {
                            BaseApplication.getPrefHelper()
                                .saveToPreferenceBoolean("not_completing_user_profile",
                                    true)
                        }
                    }

                    BaseApplication.getPrefHelper()
                        .saveToPreference("is_new_otp_user", userData!!.is_new_otp_user)
                    BaseApplication.getPrefHelper()
                        .saveToPreference("is_verified_phone", userData!!.is_verified_phone)
                    BaseApplication.getPrefHelper()
                        .saveToPreference("is_verified_email", userData!!.is_verified_email)


                    setUserData(userData!!)
                    // is_blocked and is_user_blocked lead to different block views. Only the
                    // branch where neither is set enables scrolling and loads posts and
                    // statistics.
                    if (userData!!.is_blocked) {
                        showUserBlockView(false)
                        // The action button is hidden only in the is_blocked case.
                        view!!.findViewById<View>(R.id.contenUser)
                            ?.findViewById<AppCompatButton>(R.id.buttonAction)?.visibility =
                            View.GONE
                        if (activity is UserProfileActivity) {
                            (activity as UserProfileActivity).updateUserBlock(false)
                        }
                    } else {
                        if (userData!!.is_user_blocked) {
                            showUserBlockView(true)
                            if (activity is UserProfileActivity) {
                                (activity as UserProfileActivity).updateUserBlock(false)
                            }
                        } else {
                            // This is a static flag shared by every user of
                            // CustomScrollingViewBehavior, and only the unblocked path sets it
                            // here.
                            CustomScrollingViewBehavior.canScroll = true
                            if (activity is UserProfileActivity) {
                                (activity as UserProfileActivity).updateUserBlock(true)
                            }
                            if (!isFilterApplied) {
                                if (userData!!.is_expert_reviewer) {
                                    callReviewsByExpert()
                                } else {
                                    if (BaseApplication.getPrefHelper().isCountryVN) {
                                        loadUserPost(userData?.newid,
                                            "{\"object_type\":{\"\$in\":[\"add-review\"]},\"is_new_response\":true}",
                                            false, 0)
                                    } else {
                                        loadUserPost(userData?.newid,
                                            "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}",
                                            false, 0)
                                    }
                                }

                            }
                            // This expects newid to be present, because a null newid throws here.
                            loadPosStatistic(userData!!.newid!!)
                            // Same own-profile check as in getUserDataForProfile.
                            if (BaseApplication.getPrefHelper().isLoggedIn && BaseApplication
                                    .getPrefHelper().newUserId
                                    .equals(userData!!.newid, ignoreCase = true)
                            ) {
                                BaseApplication.getPrefHelper()
                                    .saveToPreference("beauty_point", userData!!.pointbeauty)
                                BaseApplication.getPrefHelper().updateSessionData(userData!!)
                            }
                        }
                    }
                } else {
                    showError(resource.message!!)
                }
                showLoading(false)
            } else {
                showError(resource!!.message!!)
            }
        })
    }

    //get version pop up data from offline
    private fun getVersionPopUp() {
        storeUpdateNewsFeed = ApiOfflineUtility.getApiData("Updateapi").toString()
        if (storeUpdateNewsFeed!!.isNotEmpty()){
            updateData =
                Gson().fromJson(storeUpdateNewsFeed, object : TypeToken<ArrayList<AppVersionModel>>() {}.type)
        }

        // the profile page entries are only checked when every entry has an app link
        val forceToUpdate = updateData?.filter { it.mobile_apps_link == null }
        if (forceToUpdate.isNullOrEmpty()) {
            for(i in updateData!!.indices){
                // Only entries aimed at the profile page are compared.
                if (updateData!![i].mobile_apps_link?.page_type.equals("my_profile_page")){
                    // Version strings are read as dot-separated parts. Only index 1 (minor) and
                    // index 2 (patch) are compared, so the first part never affects the result.
                    val versionArray = updateData?.get(i)?.version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    if(versionArray != null && versionArray.isNotEmpty()){
                        val minorVersion = versionArray[1]
                        val patchVersion = versionArray[2]
                        try {
                            val versionName = context?.packageManager?.getPackageInfo(ctx.packageName, 0)?.versionName
                            Log.e("version number is pac", versionName.toString())
                            val array = versionName?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                            val versionNameMinor = array!![1]
                            val versionNamePatch = array[2]

                            // Here the "latest" values come from the installed app and the
                            // "current" values come from the cached entry.
                            val latestMinorVersion:Int = versionNameMinor.toInt()
                            val currentMinorVersion:Int = minorVersion.toInt()
                            if(!versionNameMinor.equals("",ignoreCase = true) && !minorVersion.equals("",ignoreCase = true)){
                                // A cached minor version higher than the installed one shows the
                                // dialog with the flag set to true. For example, cached 2.5.0
                                // against installed 2.4.9 compares 5 > 4.
                                if (currentMinorVersion > latestMinorVersion){
                                    forceUpdate(updateData!![i].message, updateData!![i].show_button, updateData!![i].button_text, updateData!![i].title, true, updateData!![i].cancel_button_title, updateData!![i].show_cancel_button)
                                }else{
                                    // When the minors are equal, a higher cached patch shows the
                                    // dialog with the flag set to false. The parts are compared as
                                    // numbers, so for cached 2.4.10 against installed 2.4.9, 10 >
                                    // 9 holds.
                                    if(currentMinorVersion == latestMinorVersion){
                                        val latestPatchVersion:Int = versionNamePatch.toInt()
                                        val currentPatchVersion:Int = patchVersion.toInt()
                                        if(latestPatchVersion < currentPatchVersion) {
                                            forceUpdate(updateData!![i].message, updateData!![i].show_button, updateData!![i].button_text, updateData!![i].title, false, updateData!![i].cancel_button_title, updateData!![i].show_cancel_button)
                                        }
                                    }


                                }
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }

            }

        }




    }
}
