package com.belvarel.soco.soco.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.viewmodel.SocoUserViewModel
import java.net.HttpURLConnection

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {

    private lateinit var viewModel: SocoUserViewModel
    private lateinit var ctx: Context

    internal var isMe: Boolean = false
    private var userMe: UserPojoNew? = null
    private var userData: UserPojoNew? = null

    private var mAdapter: UserProfileSocoAdapter? = null
    private val postData = ArrayList<NewsFeedPojo>()

    private var isFilterApplied = false
    private var departmentFilterPojo = DepartmentFilterPojo()

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is created. Only the result code 102030 is handled, so a cancelled or otherwise
     * finished filter screen leaves the current filter and list untouched.
     */
    private val launchOnActivityResultFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 102030) {
                val intent = result.data
                if (intent != null) {
                    if (intent.hasExtra("FILTER_POJO")) {
                        // API 33 adds a typed getParcelableExtra; older versions use the untyped
                        // call and a safe cast, so an extra of the wrong type becomes null rather
                        // than throwing.
                        val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                            intent.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                        } else {
                            intent.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                        }
                        // A missing or unreadable filter falls back to an empty filter, which then
                        // takes the unfiltered branch below.
                        departmentFilterPojo = filterPojo ?: DepartmentFilterPojo()
                        // Cleared before reloading so the new results replace the old list instead
                        // of being appended to it.
                        postData.clear()
                        showPostSkeleton()

                        // The filter counts as applied when any one of brands, origin or category
                        // is set. With none set, the plain expert review list is reloaded.
                        if (this.departmentFilterPojo.isBrands() || this.departmentFilterPojo.isOrigin() || this.departmentFilterPojo.isSelectCategoryList()) {
                            setFilterApplied()
                            getExpertReviewWithFilterData(this.departmentFilterPojo)
                        } else {
                            setFilterNotApplied()
                            callReviewsByExpert()
                        }
                    }
                }
            }
        }

    private fun loadExpertUserPost(id: String?, status: String?, fromLoad: Boolean, page: Int) {
        if (id != null) {
            // The server takes an item offset, not a page number, at 10 items per page. For
            // example, page 3 requests offset "30".
            viewModel.loadExpertUserPost(id, status, (page * 10).toString())
                .observe(viewLifecycleOwner) { it ->
                    if (it != null && checkForError(it.status, it.message)) {
                        if (it.data != null && it.data!!.isSuccessful) {
                            val dataPost: List<NewsFeedPojo>? = it.data!!.data
                            if (dataPost != null && dataPost.isNotEmpty()) {
                                val listPost = ArrayList<NewsFeedPojo>()
                                for (i in 0 until it.data!!.data!!.size) {
                                    // For VN only reviews are kept. Elsewhere videos, articles and
                                    // reviews are kept, and any other item is dropped.
                                    if (BaseApplication.prefHelper.isCountryVN()) {
                                        if (it.data!!.data!![i].review != null) {
                                            it.data!!.data!![i].pojoviewType = 2
                                            listPost.add(it.data!!.data!![i])
                                        }
                                    } else {
                                        if (it.data!!.data!![i].video != null ||
                                            it.data!!.data!![i].article != null ||
                                            it.data!!.data!![i].review != null
                                        ) {
                                            // Review wins over video or article: pojoviewType is 2
                                            // for a review and 1 for the rest.
                                            if (it.data!!.data!![i].review != null) {
                                                it.data!!.data!![i].pojoviewType = 2
                                                listPost.add(it.data!!.data!![i])
                                            } else {
                                                it.data!!.data!![i].pojoviewType = 1
                                                listPost.add(it.data!!.data!![i])
                                            }
                                        }
                                    }

                                }
                                if (listPost.size > 0) {
                                    mAdapter?.setExpertReview(true)
                                    setPostData(listPost, fromLoad)
                                } else {
                                    showEmpty()
                                    enableLoadMore(false)
                                }
                                // Tested on the raw server count, not on listPost. A full page of
                                // 10 items keeps loading on, even if every item was filtered out.
                                if (it.data!!.data!!.size < 10) {
                                    showLoadingPost(false)
                                }
                            } else {
                                // The list is cleared only for the first page. An empty later page
                                // keeps the items already loaded.
                                if (page == 0) {
                                    postData.clear()
                                }
                                showEmpty()
                                enableLoadMore(false)
                            }
                        } else if (it.data != null) {
                            // A 204 response means no posts and is shown as empty, not as an
                            // error.
                            if (it.data!!.code == HttpURLConnection.HTTP_NO_CONTENT) {
                                showEmpty()
                                enableLoadMore(false)

                            } else if (it.data!!.message != null) {
                                showError(it.data!!.message!!)
                            }
                        }
                    } else {
                        showLoadingPost(false)
                        showError(ctx.resources.getString(R.string.error_general))
                    }
                    // Runs on every response path, including errors, so the item loader never
                    // stays visible.
                    mAdapter?.let {
                        it.stopItemLoader()
                    }
                }
        }
    }

    /**
     * A null or empty id skips the request. On success, data is assumed non-null.
     */
    internal fun loadPosStatistic(id: String?, isFeatureCollectionEmpty: Boolean = false) {
        if (id != null && id.isNotEmpty()) {
            viewModel.loadPosStatistic(id).observe(viewLifecycleOwner, {
                if (it != null && checkForError(it.status, it.message)) {
                    val listArticle = it.data!!
                    setStatisticPost(listArticle)
                    setManageAndCreateCollectionView(listArticle, isFeatureCollectionEmpty)
                }
            })

        }
    }

    /**
     * Same paging and empty or error handling as loadExpertUserPost, but collections are also
     * kept, as pojoviewType 3.
     */
    private fun loadUserPost(id: String?, status: String?, fromLoad: Boolean, page: Int) {
        if (id != null) {
            viewModel.loadUserPost(id, status, (page * 10).toString())
                .observe(viewLifecycleOwner) { it ->
                    if (it != null && checkForError(it.status, it.message)) {
                        if (it.data != null && it.data!!.isSuccessful) {
                            val dataPost: List<NewsFeedPojo>? = it.data!!.data
                            if (dataPost != null && dataPost.isNotEmpty()) {
                                val listPost = ArrayList<NewsFeedPojo>()
                                for (i in 0 until it.data!!.data!!.size) {
                                    if (BaseApplication.prefHelper.isCountryVN()) {
                                        if (it.data!!.data!![i].review != null) {
                                            it.data!!.data!![i].pojoviewType = 2
                                            listPost.add(it.data!!.data!![i])
                                        } else if (it.data!!.data!![i].collection != null) {
                                            it.data!!.data!![i].pojoviewType = 3
                                            listPost.add(it.data!!.data!![i])
                                        }
                                    } else {
                                        if (it.data!!.data!![i].video != null ||
                                            it.data!!.data!![i].article != null ||
                                            it.data!!.data!![i].review != null ||
                                            it.data!!.data!![i].collection != null
                                        ) {
                                            // Precedence is review (2), then collection (3), then
                                            // video or article (1).
                                            if (it.data!!.data!![i].review != null) {
                                                it.data!!.data!![i].pojoviewType = 2
                                                listPost.add(it.data!!.data!![i])
                                            } else if (it.data!!.data!![i].collection != null) {
                                                it.data!!.data!![i].pojoviewType = 3
                                                listPost.add(it.data!!.data!![i])
                                            } else {
                                                it.data!!.data!![i].pojoviewType = 1
                                                listPost.add(it.data!!.data!![i])
                                            }
                                        }
                                    }
                                }
                                if (listPost.size > 0) {
                                    // On the own profile, the expert flag comes from userMe. If
                                    // userMe is missing or not an expert, userData decides, and
                                    // only when both fail does the adapter get false.
                                    if (isMe && userMe != null && userMe!!.is_expert_reviewer()) {
                                        mAdapter?.setExpertReview(true)
                                    } else {
                                        if (userData != null && userData!!.is_expert_reviewer()) {
                                            mAdapter?.setExpertReview(true)
                                        } else {
                                            mAdapter?.setExpertReview(false)
                                        }
                                    }

                                    setPostData(listPost, fromLoad)
                                } else {
                                    showEmpty()
                                    enableLoadMore(false)
                                }
                                if (it.data!!.data!!.size < 10) {
                                    showLoadingPost(false)
                                }

                            } else {
                                if (page == 0) {
                                    postData.clear()
                                }
                                showEmpty()
                                enableLoadMore(false)
                            }
                        } else if (it.data != null) {
                            if (it.data!!.code == HttpURLConnection.HTTP_NO_CONTENT) {
                                showEmpty()
                                enableLoadMore(false)

                            } else if (it.data!!.message != null) {
                                showError(it.data!!.message!!)
                            }
                        }
                    } else {
                        showLoadingPost(false)
                        showError(ctx.resources.getString(R.string.error_general))
                    }
                    mAdapter?.let {
                        it.stopItemLoader()
                    }
                }
        }
    }

    private fun openBeautyProfileSection(showUpdate: Boolean) {
        val intent = Intent(ctx, SocoUserProfileActivity::class.java)
        intent.putExtra("BeautyFragment", "BeautyFragment")
        intent.putExtra("screen_Name", "soco_android_profile_milestone")
        intent.putExtra("updateBeauty", showUpdate)
        startActivity(intent)
    }

    private fun openExpertFilterActivity() {
        val intent = CommonFilterActivity.newIntent(
            ctx,
            departmentFilterPojo,
            "expert review filter",
            isFilterApplied
        )
        // The slide transition is applied to the host, which must be an AppCompatActivity or the
        // cast throws.
        launchOnActivityResultFilter.launch(intent)
        (ctx as AppCompatActivity).overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }

    private fun openProfileActivity() {
        val intent = Intent(ctx, SocoUserProfileActivity::class.java)
        intent.putExtra("screen_Name", "soco_android_profile_milestone")
        startActivity(intent)
    }

    /**
     * A null url does nothing. If no app can handle the url, the ActivityNotFoundException is
     * caught and only logged.
     */
    private fun openUrls(url: String?) {
        try {
            if (url != null) {
                var url = url
                if (!url.startsWith("http")) {
                    url = "http://$url"
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    private fun openVerificationActivity() {
        val verificationIntent = Intent(context, VerificationActivity::class.java)
        // The stored phone number defaults to an empty string when none is saved.
        verificationIntent.putExtra(
            "mobilenumber",
            BaseApplication.prefHelper.readFromPreferences("Phone", "")
        )
        verificationIntent.putExtra("screenname", "Profile")
        ctx.startActivity(verificationIntent)
    }
}
