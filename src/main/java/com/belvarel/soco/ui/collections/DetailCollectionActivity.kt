/*
 * Shows one product collection: it fetches the collection's detail in pages of 20 through
 * CollectionsViewModel and fills in the owner header, the description, the like and comment
 * summary, and a two-column product grid. It also lets the viewer follow the owner, like, comment,
 * share, feature, edit or add products. Each network action returns a LiveData observed with this
 * activity as lifecycle owner, and the callbacks change view visibility directly, so results only
 * arrive once the activity is at least started. The shared fields page, isLoaded, isProcessing and
 * isLiked coordinate paging and block repeated taps. When the screen is opened from a profile or
 * news feed tab with a NewsFeedPojo, that object is updated in place and posted over EventBus, and
 * the activity in turn reacts to MessageEvent, NotifEvent and WishListEvent posts.
 */
package com.belvarel.soco.ui.collections

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityDetailCollectionBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.view.AddMoreProductBottomSheetFragment
import com.belvarel.soco.ui.collections.view.ShareCollectionBottomsheet
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.ui.notification.activity.NotificationMainActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.ShareUtils

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class DetailCollectionActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything else touches it; every view access goes through it.
     */
    lateinit var binding: ActivityDetailCollectionBinding
    /**
     * The most recent detail response, replaced on every page load; it is handed to the edit and
     * add-product bottom sheets and to sharing.
     */
    private var detailCollectionData: DetailCollectionData? = null
    /**
     * Taken from the intent extra in onCreate; onCreate asserts it is non-null, so launching
     * without it throws.
     */
    var collectionId: String? = null
    /**
     * username and userId are only filled when the viewer is not the owner, and the follow,
     * unfollow and profile calls return early while they are null.
     */
    var username: String? = null
    var userId: String? = null
    var commentCount: String? = null
    /**
     * May come from the intent; otherwise it is taken from the first detail response, and the like
     * data can only be fetched once it is known.
     */
    var newsfeedId: String? = null
    private var viewModel: CollectionsViewModel? = null
    /**
     * Set to true when the collection's owner id matches the logged-in user; nothing in this class
     * sets it back to false.
     */
    private var isMyProfile = false
    private lateinit var productAdapter: ProductGenericAdapter
    /**
     * The backing list handed to the adapter at construction; the adapter's addNewList and addMore
     * calls are what change the grid.
     */
    private val productList = arrayListOf<Product>()
    /**
     * True while the last page came back full (exactly 20 items). The scroll listener clears it
     * after each bottom-of-list trigger, so one arrival at the bottom causes at most one request.
     */
    private var isLoaded = true
    /**
     * Item offset sent as "skip"; it moves in steps of 20 to match the fixed "limit".
     */
    var page = 0
    /**
     * Guards the like button against double taps; it is set on tap and cleared when the like
     * summary is fetched successfully.
     */
    private var isLiked = false
    var newsFeedPojo: NewsFeedPojo? = null
    /**
     * Set while a follow or unfollow call is running so repeated taps are ignored; it is cleared
     * on any emission of that call.
     */
    private var isProcessing = false
    private var isFromProfileAndNewsFeedTab: Boolean = false
    private var isFromWishListTab: Boolean = false
    /**
     * Holds products awaiting deletion; the undo action and a successful delete both remove
     * entries from it.
     */
    var deletedList = arrayListOf<Product>()

    /**
     * Unfollows the collection owner. On a successful response it swaps the Following block for
     * the Follow block, and the loading view is hidden whatever the outcome.
     */
    private fun actionUnFollow() {
        val userId = userId ?: return
        isProcessing = true
        binding.errorView.showLoading()
        viewModel?.actionUnFollow(userId)?.observe(this@DetailCollectionActivity) {
            isProcessing = false
            binding.errorView.hideLoading()
            if (it.data != null && it.data.success) {
                binding.linearFollowing.visibility = View.GONE
                binding.linearFollow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the cover image block only when the collection has a non-empty cover URL; otherwise
     * the whole block is hidden.
     */
    private fun expertCoverImageView(data: DetailCollectionData) {
        if (!data.cover?.url.isNullOrEmpty()) {
            binding.expertCoverImageLayout.visibility = View.VISIBLE
            ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(
                binding.expertCoverImage,
                data.cover?.url
            )
        } else {
            binding.expertCoverImageLayout.visibility = View.GONE
        }
    }

    /**
     * Private collections hide the like, comment and share buttons; any other visibility value
     * shows all three.
     */
    private fun expertNonExpertWithPrivate(data: DetailCollectionData) {
        if (data.visibility == "private") {
            binding.imageLike.visibility = View.GONE
            binding.imageComment.visibility = View.GONE
            binding.imageShare.visibility = View.GONE
        } else {
            binding.imageLike.visibility = View.VISIBLE
            binding.imageComment.visibility = View.VISIBLE
            binding.imageShare.visibility = View.VISIBLE
        }
    }

    /**
     * Loads one page of products together with the collection metadata. A fresh load resets the
     * offset and a load-more advances it before the request is sent: the first call sends skip=0,
     * the next load-more sends skip=20, then 40. The offset advances even if that page later comes
     * back empty.
     */
    private fun getCollectionDetail(
        collectionId: String,
        loadMore: Boolean,
        updateNewsFeed: Boolean = false
    ) {
        if (!loadMore) {
            page = 0
        } else {
            page += 20
        }
        val map = hashMapOf<String, String>()
        map["skip"] = page.toString()
        map["limit"] = "20"
        binding.errorView.showLoading()
        viewModel?.getCollectionDetail(collectionId, map)
            ?.observe(this@DetailCollectionActivity) {
                // A null payload only switches off the adapter's load-more footer; the current
                // grid and header stay as they are.
                if (it.data != null) {
                    detailCollectionData = it.data
                    // Only the ADDED_PRODUCTS_COLLECTION event asks for this, so the caller's
                    // NewsFeedPojo gets the refreshed product list.
                    if(updateNewsFeed) updateNewsFeedProducts(it.data.totalProducts?: 0,it.data.products)
                    // Owner check: the owner sees edit and add controls. Anyone else has the
                    // featured controls hidden and triggers a profile lookup to decide between
                    // Follow and Following.
                    if (it.data.user?.id?.equals(BaseApplication.prefHelper.newUserId) == true) {
                        isMyProfile = true
                        binding.imageEdit.visibility = View.VISIBLE
                        binding.textAddMoreProducts.visibility = View.VISIBLE
                    } else {
                        binding.linearFeatured.visibility = View.GONE
                        binding.linearSetFeatured.visibility = View.GONE
                        binding.textAddMoreProducts.visibility = View.GONE
                        binding.imageEdit.visibility = View.GONE
                        username = it?.data?.user?.usernameNew
                        userId = it?.data?.user?.id
                        getUserProfile()
                    }
                    // A news feed id passed in the intent wins. Otherwise the first response
                    // supplies it and the like summary is fetched once; later pages skip this
                    // because the id is then set.
                    if (newsfeedId.isNullOrEmpty()) {
                        newsfeedId = it?.data?.newsfeedId
                        getUserLikesData()
                    }
                    setUserData(it.data)
                    setProductsData(it.data.products, loadMore)
                } else {
                    productAdapter.isLoadMoreEnabled(false)
                }
                binding.errorView.hideLoading()
            }
    }

    /**
     * Fetches the like and comment summary for the news feed item. It updates the like button,
     * avatars and comment count, and optionally mirrors the numbers into newsFeedPojo. With
     * updateEvent true (after a like action) the updated pojo is posted so other screens can
     * refresh.
     */
    @SuppressLint("SetTextI18n")
    private fun getUserLikesData(updateEvent: Boolean = false) {
        newsfeedId?.let {
            viewModel?.getCollectionLikeData(it)?.observe(this@DetailCollectionActivity) { resources ->
                if (resources.data != null && resources.status == ResponseStatus.SUCCESS) {
                    // Re-enables the like button for another tap once fresh data is in.
                    isLiked = false
                    // newsFeedPojo is only mirrored when the screen was opened from a profile or
                    // news feed tab with a pojo supplied.
                    if (newsFeedPojo != null && isFromProfileAndNewsFeedTab) {
                        val list = ArrayList<NewNewsFeedLikePojo>()
                        if (resources.data.newsfeedLike.isNullOrEmpty().not()) {
                            resources.data.newsfeedLike?.forEach {
                                // Each like's id is passed for both id arguments, and the trailing
                                // flag is always true.
                                list.add(
                                    NewNewsFeedLikePojo(
                                        it.id, it.id, UserPojo(usernameNew = it.newUserLikePojo?.userName, image = it.newUserLikePojo?.image),
                                        true
                                    )
                                )
                            }
                            newsFeedPojo?.newsfeedLike = list
                        } else {
                            newsFeedPojo?.newsfeedLike = list
                        }
                        newsFeedPojo?.likeCount = resources.data.likeCount
                        newsFeedPojo?.hasLiked = resources.data.hasLiked
                        newsFeedPojo?.commentCount = resources.data.commentCount
                        if (updateEvent) {
                            newsFeedPojo?.flag = SocoActionTimeline.LIKE
                            EventBus.getDefault().post(newsFeedPojo)
                        }
                    }
                    // The comment count label appears only for a positive count; a null count is
                    // treated as zero.
                    if ((resources.data.commentCount ?: 0) > 0) {
                        binding.textCommentCount.visibility = View.VISIBLE
                        binding.textCommentCount.text =
                            "${resources.data.commentCount} ${this@DetailCollectionActivity.resources.getString(R.string.comments_col)}"
                    } else binding.textCommentCount.visibility = View.GONE
                    // Kept as text for the comment screen's intent extra; a null count becomes the
                    // string "null".
                    commentCount = resources.data.commentCount.toString()
                    // Only switches the icon to active; the inactive icon is set by likeCollection
                    // when the server reports the item unliked.
                    if (resources.data.hasLiked == true) {
                        binding.imageLike.setImageResource(R.drawable.wishlist_heart_icon_active)
                    }
                    if (
                        resources.data.newsfeedLike.isNullOrEmpty()
                    ) {
                        // INVISIBLE rather than GONE, so the avatar row keeps its space when
                        // nobody has liked the item.
                        binding.linearAvatarActionUser.visibility = View.INVISIBLE
                    } else {
                        setUserLikeImages(resources.data)
                    }
                }
            }
        }
    }

    /**
     * Looks up the owner's relation to the viewer. "friend" and "following" show Following,
     * "follow_by" shows Follow with the follow-back label, and "follow" or any other value shows
     * Follow.
     */
    private fun getUserProfile() {
        val username = username ?: return
        viewModel?.getUserProfile(username)?.observe(this@DetailCollectionActivity) {
            if (it.data != null) {
                when (it.data.hasRelation) {
                    "friend" -> binding.linearFollowing.visibility = View.VISIBLE
                    "following" -> binding.linearFollowing.visibility = View.VISIBLE
                    "follow" -> binding.linearFollow.visibility = View.VISIBLE
                    "follow_by" -> {
                        binding.linearFollow.visibility = View.VISIBLE
                        binding.textFollow.text = resources.getString(R.string.label_follow_back)
                    }
                    else -> binding.linearFollow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Follows the owner and, on a successful response, swaps the Follow block for the Following
     * block; the loading view and isProcessing are cleared on any emission.
     */
    private fun goFollow() {
        val userId = userId ?: return
        binding.errorView.showLoading()
        isProcessing = true
        viewModel?.goFollow(userId)?.observe(this@DetailCollectionActivity) {
            binding.errorView.hideLoading()
            isProcessing = false
            if (it.data != null && it.data.success) {
                binding.linearFollowing.visibility = View.VISIBLE
                binding.linearFollow.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the initial status bar colour and installs a scroll listener that toggles the toolbar
     * styling and triggers paging. setUserData calls it again on every page load, which replaces
     * the previous listener.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun handleViewOnScroll(data: DetailCollectionData) {
        setStatusColor(false, data.user?.is_expert_reviewer)
        binding.scrollContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->

                val containerFollowingPos =
                    (findViewById<LinearLayout>(R.id.profile_bg)).y - 53

                // Once the scroll passes that threshold the toolbar turns white, its bottom line
                // appears and the status bar switches to its scrolled colour; above it the toolbar
                // is transparent again.
                if (scrollY >= containerFollowingPos) {
                    findViewById<LinearLayout>(R.id.toolbar)?.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.white)
                    )
                    setStatusColor(true, data.user?.is_expert_reviewer)
                    findViewById<View>(R.id.bottom_line_toolbar)?.visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.toolbar)?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.transparent
                        )
                    )
                    setStatusColor(false, data.user?.is_expert_reviewer)
                    findViewById<View>(R.id.bottom_line_toolbar)?.visibility = View.GONE
                }

                // Bottom detection compares scrollY with content height minus viewport height. For
                // example, with content 3000 px tall and a 1800 px viewport it fires at scrollY
                // 1200 or more, and only while scrolling down.
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Load the next page once the bottom is reached while scrolling down (scrollY > oldScrollY)
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        // The listener can fire before the adapter exists, so paging is skipped
                        // until it is created.
                        if (::productAdapter.isInitialized) {
                            // With isLoaded true the footer is shown and the next page is
                            // requested. Clearing the flag straight after means further scroll
                            // events do nothing until setProductsData sees another full page.
                            if (isLoaded) {
                                productAdapter.isLoadMoreEnabled(true)
                                collectionId?.let { getCollectionDetail(it, true) }
                            } else {
                                productAdapter.isLoadMoreEnabled(false)
                            }
                            isLoaded = false
                        }
                    }
                }
            })
    }

    /**
     * Wires every click listener on the screen. Follow, comment, like and share ask a logged-out
     * user to sign in first, while unfollow, featuring, edit and add-products have no login check
     * here.
     */
    private fun initLike() {
        binding.imgCloseBar.setOnClickListener {
            finish()
        }
        binding.linearSetFeatured.setOnClickListener {
            setFeatured()
        }
        binding.linearFeatured.setOnClickListener {
            setFeatured()
        }
        binding.linearFollow.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn.not()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    this@DetailCollectionActivity,
                    true,
                    "write_review"
                )
                return@setOnClickListener
            }

            // isProcessing is raised here before the call so a second tap within the same frame is
            // ignored; goFollow sets it again itself.
            if (!isProcessing && userId != null) {
                isProcessing = true
                goFollow()
            }
        }
        binding.imageComment.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn.not()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    this@DetailCollectionActivity, true, "write_review"
                )
                return@setOnClickListener
            }
            // The comment screen receives the news feed id, the pojo when present, and the last
            // known comment count as text.
            val intent = Intent(this, CollectionsCommentActivity::class.java)
            intent.putExtra("newsFeedId", newsfeedId)
            newsFeedPojo?.let {
                intent.putExtra("newsFeed", it)
            }
            intent.putExtra("commentcount", commentCount)
            startActivity(intent)
        }
        binding.linearFollowing.setOnClickListener {
            if (!isProcessing && userId != null) {
                isProcessing = true
                actionUnFollow()
            }
        }
        // The edit sheet gets the current detail and the pojo. isSeeCollection is only added when
        // the screen came from a profile or news feed tab.
        binding.imageEdit.setOnClickListener{
            val bottomSheetFragment = EditCollectionBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("collectionData", detailCollectionData)
            args.putParcelable("newsFeedData", newsFeedPojo)
            args.putBoolean("isFromProfileAndNewsFeedTab", isFromProfileAndNewsFeedTab)
            if (isFromProfileAndNewsFeedTab) args.putBoolean("isSeeCollection", true)
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(supportFragmentManager, "editCollectionBottomSheetFragment")
        }
        binding.textAddMoreProducts.setOnClickListener{
            val bottomSheetFragment = AddMoreProductBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("collectionData", detailCollectionData)
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(supportFragmentManager, "addMoreProductBottomSheetFragment")
        }
        binding.imageLike.setOnClickListener {

            if (BaseApplication.prefHelper.isLoggedIn.not()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    this@DetailCollectionActivity, true,
                    "write_review"
                )
                return@setOnClickListener
            }

            // Only one like request at a time; the flag is released when getUserLikesData next
            // succeeds.
            if (!isLiked) {
                isLiked = true
                likeCollection()
            }
        }
        binding.imageShare.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn.not()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    it.context, "review_helpful"
                )
                return@setOnClickListener
            }

            // On API 29 and above the share sheet receives a copy of the adapter's current
            // non-null products; older versions fall back to a text share built by ShareUtils.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ShareCollectionBottomsheet.show(
                    this@DetailCollectionActivity,
                    ArrayList(productAdapter.dataSet?.filterNotNull() ?: emptyList()),
                    detailCollectionData?.title,
                    detailCollectionData?.user?.usernameNew,
                    collectionId
                )
            } else {
                ShareUtils.getShareTextForCollectionDetail(
                    this,
                    collectionId,
                    detailCollectionData?.title
                ) {
                    this.detailCollectionData
                }
            }
        }

        // Notifications require login; the cart button opens the bag for any user.
        binding.imgNotificationSoco.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                startActivity(Intent(this@DetailCollectionActivity, NotificationMainActivity::class.java))
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this@DetailCollectionActivity, "notification")
            }
        }

        binding.imgCartSoco.setOnClickListener {
            startActivity(Intent(this@DetailCollectionActivity, MyBagActivity::class.java))
        }
    }

    /**
     * Builds the two-column grid with 8dp spacing. The 788 passed to the adapter is the same value
     * onWishListEvent matches, so wishlist updates reach this adapter.
     */
    private fun initProductsCollection() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerProductsCollection.layoutManager = gridLayoutManager
        productAdapter = ProductGenericAdapter(788, binding.recyclerProductsCollection, productList, null)
        binding.recyclerProductsCollection.adapter = productAdapter
        binding.recyclerProductsCollection.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )
        productAdapter.setPageSourceMethod("Detail Collection Page")
    }

    /**
     * Sends the like action for the news feed item. The response's hasLiked picks the active or
     * inactive icon, and the summary is then refetched with updateEvent true so the pojo is
     * broadcast.
     */
    private fun likeCollection() {
        newsfeedId?.let {
            viewModel?.likeCollection(it)?.observe(this@DetailCollectionActivity) { response ->
                if (response.data != null) {
                    if (response.data.hasLiked == true) {
                        binding.imageLike.setImageResource(R.drawable.wishlist_heart_icon_active)
                    } else {
                        binding.imageLike.setImageResource(R.drawable.wishlist_heart_icon_deactive)
                    }
                    getUserLikesData(true)
                }
            }
        }
    }

    /**
     * Styles the header by reviewer type. Expert reviewers get the expert badge, background,
     * circle frame, an expert tag when a role is present, and the optional cover. Everyone else
     * gets the level tag and pink styling with no cover. The private-visibility rule is applied
     * last in both cases.
     */
    private fun setExpertNonExpertViewLevel(data: DetailCollectionData) {
        ImageUtils.showImageRoundWithProfileAvatar(
            this, findViewById<AppCompatImageView>(R.id.avatar), data.user?.image
        )
        if (data.user?.is_expert_reviewer == true) {
            binding.expertLevelImage.visibility = View.VISIBLE
            binding.expertLevelImage.setImageResource(R.drawable.ic_expert_reviewer)
            binding.imageViewBackGround.setImageResource(R.drawable.expert_bg_detail_collection)
            binding.frameImageAvtar.background =
                ContextCompat.getDrawable(this, R.drawable.bg_expert_level_circle)
            // The tag keeps its previous text and background when an expert has no role.
            if (data.user?.expertRole.isNullOrEmpty().not()) {
                binding.textTag.background =
                    AppCompatResources.getDrawable(this, R.drawable.rounded_expert_8dp)
                binding.textTag.text = Utils.findByExpertLevel(data.user?.expertRole)
            }
            expertCoverImageView(data)
        } else {
            binding.expertLevelImage.visibility = View.GONE
            binding.frameImageAvtar.background =
                ContextCompat.getDrawable(this, R.drawable.bg_oval_light_pink)
            Utils.setUserLevelTag(this, data.user?.userLevel, binding.textTag)
            binding.imageViewBackGround.setImageResource(R.color.pink_bg)
            binding.expertCoverImageLayout.visibility = View.GONE
        }
        expertNonExpertWithPrivate(data)
    }

    /**
     * Both the Featured and Set Featured buttons call the same endpoint; the returned is_featured
     * flag, not the button tapped, decides which block shows.
     */
    private fun setFeatured() {
        collectionId?.let {
            binding.errorView.showLoading()
            viewModel?.setFeatured(it)?.observe(this@DetailCollectionActivity) { response ->
                binding.errorView.hideLoading()
                if (response.data != null && response.status == ResponseStatus.SUCCESS) {
                    if (response.data.is_featured == true) {
                        binding.linearFeatured.visibility = View.VISIBLE
                        binding.linearSetFeatured.visibility = View.GONE
                        showSuccessPopupFeatured(
                            message = resources.getString(R.string.collection_berhasil_difeatured_di_profile_anda)
                        )
                    } else {
                        binding.linearFeatured.visibility = View.GONE
                        binding.linearSetFeatured.visibility = View.VISIBLE
                        showSuccessPopupFeatured(
                            message = resources.getString(R.string.feature_collection_di_non)
                        )
                    }
                } else if (response.status == ResponseStatus.ERROR) {
                    if (response.message == "EXCEED_MAX_LIMIT") {
                        showSuccessPopupFeatured(
                            message = resources.getString(R.string.maksimal_featured_collection),
                            isError = true
                        )
                    } else showSuccessPopupFeatured(
                        message = response.message, isError = true
                    )
                }
            }
        }
    }

    /**
     * Appends on load-more and replaces on a fresh load. isLoaded is true only for a full page: 20
     * items allow another request, while 13 items stop paging. An empty list just switches off the
     * footer and leaves the adapter's current items in place.
     */
    private fun setProductsData(products: List<Product>, loadMore: Boolean) {
        // Tells the adapter the collection belongs to someone else whenever the viewer is not its
        // owner.
        productAdapter.isOtherDetailCollection = isMyProfile.not()
        if (products.isNullOrEmpty().not()) {
            if (loadMore) productAdapter.addMore(products)
            else productAdapter.addNewList(products)
            isLoaded = products.size == 20
        } else {
            productAdapter.isLoadMoreEnabled(false)
        }
    }

    /**
     * Colour table: for expert reviewers it is white when scrolled and pink_color_4 otherwise; for
     * everyone else it is white when scrolled and pink_bg otherwise.
     */
    private fun setStatusColor(scroll: Boolean?, expertReviewer: Boolean?) {
        window?.statusBarColor =
            ContextCompat.getColor(
                this,
                if (expertReviewer == true) {
                    if (scroll == true) R.color.white else R.color.pink_color_4
                } else if (scroll == true) {
                    R.color.white
                } else R.color.pink_bg
            )
    }

    /**
     * Expands the short relative time from Utils.timePost. Tracing the code, "5d" becomes "5 "
     * plus the day string and "3m" becomes "3 " plus the minute string, while anything containing
     * "mo" is left unchanged so the month form is not read as minutes.
     */
    private fun setTime(createdAt: String?) {
        var timeText = Utils.timePost(createdAt, true)
        if (timeText.contains("d")) {
            timeText = timeText.replace("d", " " + resources.getString(R.string.day))
        } else if (! timeText.contains("mo") && timeText.contains("m")) {
            timeText = timeText.replace("m", " " + resources.getString(R.string.minute))
        }
        findViewById<TextView>(R.id.text_time).text = timeText
    }

    /**
     * Fills the header, description and product count from one page of detail. For the owner, a
     * private collection hides both featured blocks; otherwise exactly one of Featured or Set
     * Featured shows, according to isFeatured.
     */
    @SuppressLint("SetTextI18n", "NewApi")
    private fun setUserData(data: DetailCollectionData) {
        if (isMyProfile) {
            if (data.isFeatured == true) {
                binding.linearSetFeatured.visibility = View.GONE
                if (data.visibility == "private") binding.linearFeatured.visibility = View.GONE
                else binding.linearFeatured.visibility = View.VISIBLE
            } else {
                binding.linearFeatured.visibility = View.GONE
                if (data.visibility == "private") binding.linearSetFeatured.visibility = View.GONE
                else binding.linearSetFeatured.visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.fullname).text = data.user?.firstname ?: ""
        setExpertNonExpertViewLevel(data)
        handleViewOnScroll(data)
        setTime(data.createdAt)
        binding.textHead.text = data.title
        binding.textDescription.text = data.description
        // The description is first laid out with up to 100 lines so that lineCount reflects the
        // whole text when it is measured after the delay.
        binding.textDescription.maxLines = 100
        binding.readMore.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.ic_down_read_more),
            null
        )

        // The 100 ms delay gives the TextView time to lay out, because lineCount is not meaningful
        // before layout.
        Handler(Looper.getMainLooper()).postDelayed({
            // Longer than two lines: it collapses to two ellipsized lines and shows a toggle. Two
            // lines or fewer: the toggle is hidden and no ellipsis is applied.
            if (binding.textDescription.lineCount > 2) {
                binding.readMore.text = resources.getString(R.string.read_more_col)
                binding.readMore.visibility = View.VISIBLE
                binding.textDescription.ellipsize = TextUtils.TruncateAt.END
                binding.textDescription.maxLines = 2
                // The toggle's state is read from its own label: the read-more text means
                // collapsed, so a tap expands, and anything else collapses.
                binding.readMore.setOnClickListener {
                    if (binding.readMore.text.toString() == resources.getString(R.string.read_more_col)) {
                        binding.textDescription.maxLines = 100
                        binding.textDescription.text = data.description
                        binding.readMore.text = resources.getString(R.string.read_less_col)
                        binding.textDescription.ellipsize = null
                        binding.readMore.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(this, R.drawable.ic_read_less_col),
                            null
                        )
                    } else {
                        binding.textDescription.maxLines = 2
                        binding.readMore.text = resources.getString(R.string.read_more_col)
                        binding.textDescription.ellipsize = TextUtils.TruncateAt.END

                        binding.readMore.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(this, R.drawable.ic_down_read_more),
                            null
                        )
                    }
                }
            } else {
                binding.textDescription.maxLines = 2
                binding.readMore.visibility = View.GONE
                binding.textDescription.ellipsize = null
            }
        }, 100)
        // A missing total shows as 0.
        updateProductsCount((data.totalProducts ?: 0).toString())
    }

    /**
     * Shows up to three liker avatars and a like label. The caller only invokes this with a
     * non-empty like list, which the non-null assertion on its size requires.
     */
    @SuppressLint("SetTextI18n")
    private fun setUserLikeImages(data: PollingPojo) {
        binding.textCountLikes.visibility = View.GONE
        binding.linearAvatarActionUser.visibility = View.VISIBLE
        (if (data.newsfeedLike?.size == 1) {
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this,
                binding.imgAvatar1,
                data.newsfeedLike?.get(0)?.newUserLikePojo?.image ?: ""
            )
            binding.imgAvatar1.visibility = View.VISIBLE
            binding.imgAvatar2.visibility = View.GONE
            binding.imgAvatar3.visibility = View.GONE
        } else null)

        // Exactly two likers fill the first two avatars and hide the third; exactly one fills only
        // the first.
        if (data.newsfeedLike?.size == 2) {
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this, binding.imgAvatar1, data.newsfeedLike?.getOrNull(0)?.newUserLikePojo?.image
            )
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this, binding.imgAvatar2,
                data.newsfeedLike?.getOrNull(1)?.newUserLikePojo?.image
            )

            binding.imgAvatar1.visibility = View.VISIBLE
            binding.imgAvatar2.visibility = View.VISIBLE
            binding.imgAvatar3.visibility = View.GONE
        }

        // A count of 1 uses the singular label and a count above 1 the plural. With four or more
        // likes and at least three avatars, the branch below replaces this label with a "+N"
        // figure.
        if ((data.likeCount == 1)) {
            binding.textCountLikes.text =
                "${data.likeCount} ${resources.getString(R.string.like_col)}"
            binding.textCountLikes.visibility = View.VISIBLE
        } else if ((data.likeCount ?: 0) > 1) {
            binding.textCountLikes.text =
                "${data.likeCount} ${resources.getString(R.string.likes_col)}"
            binding.textCountLikes.visibility = View.VISIBLE
        }

        if (data.newsfeedLike?.size!! >= 3) {
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this, binding.imgAvatar1, data.newsfeedLike?.getOrNull(0)?.newUserLikePojo?.image
            )
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this, binding.imgAvatar2,
                data.newsfeedLike?.getOrNull(1)?.newUserLikePojo?.image
            )
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this, binding.imgAvatar3,
                data.newsfeedLike?.getOrNull(2)?.newUserLikePojo?.image
            )

            binding.imgAvatar1.visibility = View.VISIBLE
            binding.imgAvatar2.visibility = View.VISIBLE
            binding.imgAvatar3.visibility = View.VISIBLE
            // Shows the likes beyond the three avatars. For example, likeCount 10 shows "+7", and
            // likeCount 1503 gives 1500, which is formatted as 1.5 with one optional decimal and
            // shown as "+1,5k" with the dot replaced by a comma.
            if ((data.likeCount ?: 0) >= 4) {
                val totalCount = data.likeCount!! - 3
                if (totalCount > 999) {
                    var result = totalCount.toString()
                    val decimalvalue: Double = result.toDouble() / 1000
                    decimalvalue.toString().replace(".", ",")
                    val df = DecimalFormat("0.#")
                    val abbreviate = df.format(decimalvalue)
                    result = abbreviate.replace(".", ",")
                    binding.textCountLikes.text = "+${result}k"
                } else {
                    binding.textCountLikes.text = "+$totalCount"
                }
                binding.textCountLikes.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the shared toast card with a message. An error uses the error icon, and a part after
     * "qa" is shown bold in the lipstick colour. With a selected collection, the text before
     * "name" is followed by the bold collection name. The card hides itself after 2 seconds.
     */
    private fun showSuccessPopupFeatured(
        message: String? = null,
        isUndo: Boolean = false,
        isError: Boolean = false,
        selectedCollection: String? = null,
        deleteProduct: Product? = null
    ) {
        binding.cardViewSuccessFeatured.visibility = View.VISIBLE
        if (message.isNullOrEmpty().not()) binding.errorTextMessage.text = message
        binding.ivClose.setOnClickListener {
            binding.cardViewSuccessFeatured.visibility = View.GONE
        }
        if (isError && message.isNullOrEmpty().not()) {
            binding.errorImage.setImageResource(R.drawable.ic_login_error)
            if (message!!.contains("qa")) {
                // Only the first two pieces of the split are used; any text after a second "qa" is
                // dropped.
                val splitMsg = message.split("qa")
                val ssb = SpannableStringBuilder()
                ssb.append(splitMsg[0])

                if (splitMsg[1].isNotEmpty()) {
                    val bold =
                        Utils.makeStringBold(splitMsg[1])
                    bold.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                this, R.color.colorLipstick
                            )
                        ), 0, splitMsg[1].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(bold)
                }

                binding.errorTextMessage.setText(ssb, TextView.BufferType.SPANNABLE)
            }
        } else {
            binding.errorImage.setImageResource(R.drawable.ic_toast_icon)
        }

        if (selectedCollection.isNullOrEmpty().not()) {
            val splitMsg = message?.split("name")
            val ssb = SpannableStringBuilder()
            if (splitMsg != null) {
                ssb.append(splitMsg[0])
            }
            val bold = Utils.makeStringBold(selectedCollection!!)
            bold.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this, R.color.gamificationPink
                    )
                ), 0, selectedCollection.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.append(bold)
            binding.errorTextMessage.setText(ssb, TextView.BufferType.SPANNABLE)
        }

        // Captured by both the Undo listener and the delayed runnable, so each call of this method
        // tracks its own undo state.
        var isUndoPressed = false
        // Undo mode swaps the close icon for an Undo action; tapping it hides the card and drops
        // the product from deletedList, which cancels the pending delete.
        if(isUndo){
            binding.textUndo.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
            binding.textUndo.setOnClickListener {
                isUndoPressed = true
                binding.cardViewSuccessFeatured.visibility = View.GONE
                if (deleteProduct != null) {
                    deletedList.remove(deleteProduct)
                }
            }
        } else {
            binding.textUndo.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
        }

        // After 2 seconds an undo popup that was not undone carries out the deletion through
        // deleteProductApi; in every case the card is then hidden.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isUndo && !isUndoPressed && deleteProduct != null) {
                deleteProductApi(deleteProduct)
            }
            binding.cardViewSuccessFeatured.visibility = View.GONE
        }, 2000)
    }

    /**
     * Success toast with the given message followed by the collection title in bold and quotation
     * marks, first letter capitalised, rendered from HTML and hidden after 2 seconds.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeaturedMessage(
        message: String, title: String?
    ) {
        binding.cardViewSuccessFeatured.visibility = View.VISIBLE
        binding.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.errorTextMessage.text = HtmlCompat.fromHtml(
            message + " <b>“${Utils.getFirstCharacterInCap(title)}”</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Handler(Looper.getMainLooper()).postDelayed({
            binding.cardViewSuccessFeatured.visibility = View.GONE
        }, 2000)
    }

    /**
     * Keeps the caller's NewsFeedPojo in step with this screen: it removes a deleted product or
     * replaces the product list, then sets the image of each of the first five products to its
     * first image URL. Finally it updates the total and posts SUCCESS_EDIT_COLLECTION_ITEM. It
     * does nothing unless the pojo and its collection exist and the screen came from a profile or
     * news feed tab.
     */
    private fun updateNewsFeedProducts(
        totalProducts: Int? = null,
        products: ArrayList<Product>? = null,
        deleteProduct: Product? = null
    ) {
        if (newsFeedPojo != null) if (newsFeedPojo!!.collection != null && isFromProfileAndNewsFeedTab) {
            try {
                if (deleteProduct != null) {
                    newsFeedPojo!!.collection!!.products?.remove(deleteProduct)
                } else if (products.isNullOrEmpty().not()) {
                    newsFeedPojo!!.collection!!.products = products
                }
                // The loop runs over every product, but only positions 0 to 4 are changed, and
                // only where the product has at least one image.
                for (pos in 0 until newsFeedPojo!!.collection!!.products?.size!!) {
                    if (pos < 5) {
                        if (newsFeedPojo!!.collection?.products?.get(pos)?.images.isNullOrEmpty()
                                .not()
                        ) newsFeedPojo!!.collection?.products?.get(pos)!!.image =
                            newsFeedPojo!!.collection?.products?.get(pos)!!.images!![0]?.url
                    }
                }
                if (totalProducts != null) newsFeedPojo!!.collection!!.total_products = totalProducts
                EventBus.getDefault().post(
                    newsFeedPojo?.let { MessageEvent(MessageEvent.SUCCESS_EDIT_COLLECTION_ITEM, it) })
            } catch (e: java.lang.Exception) {

            }
        }
    }

    /**
     * Renders the products label with the count in parentheses, for example "<label> (12)".
     */
    @SuppressLint("SetTextI18n")
    private fun updateProductsCount(totalProduct: String) {
        binding.textProductsNumber.text =
            "${resources.getString(R.string.products_col)} (${totalProduct})"
    }

    /**
     * Deletes one product from the collection. A collection showing 3 or fewer products refuses
     * with an error toast and sends no request. On success it removes the product from
     * deletedList, the pojo and the adapter, and lowers the total by one without going below 1: 2
     * becomes 1, and 1 stays 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteProductApi(product: Product) {
        if ((productAdapter.dataSet?.size ?: 0) <= 3) {
            showSuccessPopupFeatured(
                message = resources.getString(R.string.must_have_3_products), isError = true
            )
            return
        }
        binding.errorView.showLoading()
        if (!collectionId.isNullOrEmpty() && product.id != null) {
            viewModel?.deleteProduct(collectionId!!, product.id.toString())
                ?.observe(this@DetailCollectionActivity) {
                    binding.errorView.hideLoading()
                    if (it.status == ResponseStatus.SUCCESS) {
                        deletedList.remove(product)
                        updateNewsFeedProducts(deleteProduct = product)
                        productAdapter.dataSet?.remove(product)
                        productAdapter.notifyDataSetChanged()
                        if((detailCollectionData?.totalProducts?:0) > 1) detailCollectionData?.totalProducts = detailCollectionData?.totalProducts?.minus(1)
                        updateProductsCount((detailCollectionData?.totalProducts?:0).toString())
                        // Only a screen opened from the wishlist tab posts
                        // SUCCESS_EDIT_COLLECTION. Since this activity also subscribes to that
                        // event, it then reloads itself as well.
                        if(isFromWishListTab) EventBus.getDefault().post(MessageEvent(MessageEvent.SUCCESS_EDIT_COLLECTION, ""))
                    } else {
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                }
        }
    }

    /**
     * Setup order: bind the views, register with EventBus, create the view model, read the extras,
     * request the first page, then build the adapter and listeners. The first page's observer only
     * fires once the activity is started, so productAdapter exists by the time setProductsData
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(CollectionsViewModel::class.java)
        // Asks for the cart count; the badge itself is updated by the NotifEvent handler.
        viewModel?.getCartCount()
        intent?.extras?.let { intent ->
            if (intent.getString(COLLECTION_ID) != null)
                collectionId = intent.getString(COLLECTION_ID)!!
        }
        intent?.extras?.let { intent ->
            if (intent.getString("newsfeedid") != null)
                newsfeedId = intent.getString("newsfeedid")!!
        }
        // Flags a missing extra as false; start() never sets isFromWishListTab, so only other
        // launchers can turn it on.
        intent?.extras?.let { intent ->
            isFromProfileAndNewsFeedTab = intent.getBoolean("isFromProfileAndNewsFeedTab")
        }
        intent?.extras?.let { intent ->
            isFromWishListTab = intent.getBoolean("isFromWishListTab")
        }
        intent?.extras?.let { intent ->
            intent["newsFeed"]?.let {
                newsFeedPojo = it as NewsFeedPojo
            }
        }
        getCollectionDetail(collectionId!!, false)
        initProductsCollection()
        initLike()
        BaseApplication.screenTracker("CollectionDetail")
    }

    /**
     * Unregistering pairs with the register call in onCreate, so no events reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reacts to collection events posted by the bottom sheets and by this activity. With no
     * threadMode given, EventBus calls it on the posting thread.
     */
    @Subscribe
    fun onReceivedEvent(messageEvent: MessageEvent) {
        if (messageEvent.statustr == MessageEvent.ADDED_PRODUCTS_COLLECTION) {
            showSuccessPopupFeatured(
                message = resources.getString(R.string.product_berhasil)
            )
            // Reloads the first page and, through updateNewsFeed, pushes the new product list into
            // the caller's pojo.
            collectionId?.let { this.getCollectionDetail(it, false, true) }
        } else if (messageEvent.statustr == MessageEvent.DELETE_PRODUCTS_COLLECTION) {
            // The same minimum of three products is checked before the confirmation dialog opens,
            // so the dialog never appears for a collection that cannot shrink.
            if ((productAdapter.dataSet?.size ?: 0) <= 3) {
                showSuccessPopupFeatured(
                    message = resources.getString(R.string.must_have_3_products), isError = true
                )
                return
            }
            CollectionPublishDialog.openCancelConfirmationDialog(
                this,
                header = resources.getString(R.string.hapus_product_dari),
                description = resources.getString(R.string.apakah_kamu_yakin_ingin),
                noBtnText = resources.getString(R.string.cancel_col),
                yesBtnText = resources.getString(R.string.delete),
                iDialogCallback = object : CollectionPublishDialog.IDialogCallback {
                    override fun denialDone(dialog: AlertDialog) {
                    }

                    // Confirming does not delete right away; it opens the undo popup, and the
                    // delete request is sent 2 seconds later unless Undo is tapped.
                    override fun approvalDone(dialog: AlertDialog) {
                        showSuccessPopupFeatured(
                            message = resources.getString(R.string.berhasil_delete_dari_collectionmu),
                            isUndo = true,
                            deleteProduct = messageEvent.data as Product
                        )
                    }
                })
        } else if (messageEvent.statustr == MessageEvent.SUCCESS_EDIT_COLLECTION) {
            // Shows the updated toast and reloads the first page so the header and grid reflect
            // the edit.
            showSuccessPopupFeatured(resources.getString(R.string.collection_berhasil_diupdate))
            collectionId?.let { this.getCollectionDetail(it, false) }
        } else if (messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION) {
            if (messageEvent.data != null) {
                val cartData = messageEvent.data as DetailCollectionData
                showSuccessPopupFeatured(
                    message = resources.getString(R.string.product_added_to_collection_msg_1)
                )
            }
        } else if (messageEvent.statustr == MessageEvent.CREATE_COLLECTION_FROM_ADD_PRODUCT) {
            showSuccessPopupFeatured(
                message = resources.getString(R.string.success_create_publish_msg)
            )
        }else if (messageEvent.statustr == MessageEvent.PRODUCT_ALREADY_ADDED) {
            showSuccessPopupFeatured(
                message = resources.getString(R.string.produk_sudah_ada_kolesimu),
                isError = true
            )
        } else if (messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            // Shows the wishlist-specific toast with the target collection's title, which is taken
            // from the event's DetailCollectionData.
            if (messageEvent.data != null) {
                val cartData = messageEvent.data as DetailCollectionData
                showSuccessPopupFeaturedMessage(
                    message = resources.getString(R.string.product_added_to_collection_msg_2),
                    cartData.title
                )
            }
        }
    }

    /**
     * Refetching on every resume keeps the like and comment figures current, for example after
     * returning from the comment screen.
     */
    override fun onResume() {
        super.onResume()
        getUserLikesData(false)
    }

    /**
     * Updates the cart and notification badges on the main thread; each badge is shown only for a
     * positive counter, and the notification text is formatted by Utils.getNotificationCountStr.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "key_total_cart_items_count" -> {
                binding.txtCartSoco.text = event.counter.toString()
                binding.txtCartSoco.visibility =
                    if (event.counter != null && event.counter!! > 0) View.VISIBLE else View.GONE
            }
            "pref_notif_counter" -> {
                binding.txtNotifSoco.text = Utils.getNotificationCountStr(event.counter)
                binding.txtNotifSoco.visibility =
                    if (event.counter != null && event.counter!! > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Only wishlist events for the 788 view type are passed to the adapter, which is the type used
     * to build this grid.
     */
    @Subscribe
    fun onWishListEvent(wishListEvent: WishListEvent) {
        if (wishListEvent.viewType == 788) productAdapter.notifyItem(wishListEvent)
    }

    /**
     * COLLECTION_ID is the extra key shared by start() and onCreate.
     */
    companion object {
        private const val COLLECTION_ID = "collectionid"

        /**
         * Launches the screen for one collection. The pojo and news feed id are only added when
         * non-null, and isFromWishListTab is never set here, so it stays false.
         */
        fun start(
            context: Context,
            collectionId: String,
            newsFeedPojo: NewsFeedPojo? = null,
            isFromProfileAndNewsFeedTab: Boolean = false,
            newsfeedid: String? = null
        ) {
            val intent = Intent(context, DetailCollectionActivity::class.java)
            intent.putExtra(COLLECTION_ID, collectionId)
            intent.putExtra("isFromProfileAndNewsFeedTab", isFromProfileAndNewsFeedTab)
            newsFeedPojo?.let { intent.putExtra("newsFeed", it) }
            newsfeedid?.let { intent.putExtra("newsfeedid", it) }
            context.startActivity(intent)
        }
    }
}
