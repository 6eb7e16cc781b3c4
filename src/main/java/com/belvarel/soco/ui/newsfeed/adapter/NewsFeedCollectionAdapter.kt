/*
 * Binds a list of news-feed collection posts into a ViewPager, one inflated page per post, showing
 * the owner's avatar and name, a product image collage, a level badge, and like and comment
 * counts. The pager calls instantiateItem, which inflates a page into the shared binding field and
 * then runs setData; setData fans out to the set* helpers, which fill that binding and attach
 * click listeners. Listeners lead to comments, the owner profile, the collection detail,
 * edit/delete or report menus, sharing, and a like toggle that calls the server. Several actions
 * first check login state or network state.
 */
package com.belvarel.soco.ui.newsfeed.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.AdapterCollectionItemBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.collections.CollectionsCommentActivity
import com.belvarel.soco.ui.collections.DetailCollectionActivity
import com.belvarel.soco.ui.collections.view.ShareCollectionBottomsheet
import com.belvarel.soco.utils.EditAndDeletePopUpWindow
import com.belvarel.soco.utils.ShareUtils
import java.text.DecimalFormat

/**
 * Owns the caller's list and reads it by position; likeCollection changes items in place.
 */
class NewsFeedCollectionAdapter(private val collectionList: MutableList<NewsFeedPojo>) :
    PagerAdapter() {
    /**
     * Holds the most recently inflated page only. Each instantiateItem overwrites it, so every
     * helper that writes through it must run inside the setData call that follows the inflate.
     */
    private lateinit var binding: AdapterCollectionItemBinding

    /**
     * instantiateItem returns the page's root view as its key, so the key and the view are the
     * same object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    @Override
    override fun getPageWidth(position: Int): Float {
        // Each page takes 46% of the pager's width, so about two pages fit side by side.
        return (0.46).toFloat();
    }

    @Override
    override fun getItemPosition(`object`: Any): Int {
        // Reports every page as changed, so notifyDataSetChanged makes the pager destroy and
        // rebuild all pages instead of reusing old views.
        return POSITION_NONE;
    }

    override fun getCount(): Int {
        return collectionList.size
    }


    @Override
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflates with attachToRoot false; the root is added to the container two lines below,
        // after setData has filled it.
        binding = AdapterCollectionItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        setData(collectionList[position])
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem returned as the page's key.
        container.removeView(`object` as View?)
    }

    /**
     * A logged-out user is sent to the login handling instead. Otherwise the comments screen gets
     * the post id, the whole post and the comment count as a String.
     */
    private fun goToCollectionCommentActivity(newsFeedPojo: NewsFeedPojo) {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(binding.root.context, "review_helpful")
        } else {
            binding.root.context.startActivity(
                Intent(
                    binding.root.context,
                    CollectionsCommentActivity::class.java
                )
                    .putExtra("newsFeedId", newsFeedPojo.id)
                    .putExtra(
                        "newsFeed",
                        newsFeedPojo
                    )
                    .putExtra("commentcount", newsFeedPojo.commentCount.toString())
            )
        }
    }

    /**
     * Opens the owner's profile using the owner's name fields and the owner id converted to text.
     */
    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        binding.root.context.startActivity(
            Intent(binding.root.context, UserProfileActivity::class.java)
                .putExtra("arg_username", newsFeedPojo.owner?.username)
                .putExtra("firstName", newsFeedPojo.owner?.firstname)
                .putExtra("lastName", newsFeedPojo.owner?.lastname)
                .putExtra("from", "")
                .putExtra("arg_user_id", newsFeedPojo.ownerId.toString())
        )
    }

    /**
     * Returns the collage views to a base state: both layouts hidden, the overflow count hidden,
     * and the fourth image at full opacity, undoing the 0.2 dimming set by setQuadCollage.
     */
    private fun hideAllCollage() {
        binding.tripleImageLl.visibility = View.GONE
        binding.quadImageLl.visibility = View.GONE
        binding.numberTv.visibility = View.GONE
        binding.quadImageFour.alpha = 1f
    }

    /**
     * Takes the page's own views as arguments, so the server callback updates the page that was
     * tapped even after the binding field has moved on to a later page. With no network, nothing
     * happens.
     */
    private fun likeCollection(likeIV: AppCompatImageView, likeCountTV: TextView, newsFeedPojo: NewsFeedPojo) {
        if (NetworkUtils.isNetworkConnected(binding.root.context)) {
            if (BaseApplication.prefHelper.isLoggedIn()) {
                val socoActionTimeline = SocoActionTimeline(binding.root.context)
                // Blocks repeat taps while the request is pending; every callback below re-enables
                // the icon.
                likeIV.isClickable = false
                // Throws if the post id is null, because of the !! on the id.
                BaseApplication.doServerCall(
                    { TimelineRequest.actionLikeUnlike(newsFeedPojo.id!!) },
                    object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                        // Follows the server's hasLiked result, not the old local state. For
                        // example, a count of 5 with hasLiked true becomes 6 and with false
                        // becomes 4. A null count stays null.
                        override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                            if (data.data?.hasLiked == true) {
                                newsFeedPojo.hasLiked = true
                                newsFeedPojo.likeCount = newsFeedPojo.likeCount?.plus(1)
                            } else {
                                newsFeedPojo.hasLiked = false
                                newsFeedPojo.likeCount = newsFeedPojo.likeCount?.minus(1)
                            }
                            likeIV.isClickable = true
                            // Redraws the icon and count, and re-attaches the click listeners with
                            // the same views and post.
                            setLikes(likeIV, likeCountTV, newsFeedPojo)
                            setLikesCount(likeCountTV, newsFeedPojo)
                        }

                        override fun onError(e: Throwable) {
                            Utils.showToast(
                                binding.root.context,
                                binding.root.context.resources.getString(R.string.error_general)
                            )
                            likeIV.isClickable = true
                        }

                        override fun onCustomError(e: ApiError) {
                            Utils.showToast(binding.root.context, e.message)
                            likeIV.isClickable = true
                        }
                    }
                )

            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(binding.root.context, true, "review_helpful")
            }
        }
    }

    private fun openEditDeletePopUp(view: View, newsFeedPojo: NewsFeedPojo) {
        EditAndDeletePopUpWindow().show(
            binding.root.context, view, newsFeedPojo, "2"
        )
    }

    private fun openReportContentBottomSheet(newsFeedPojo: NewsFeedPojo) {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            ReportContentBottomSheet.show(
                binding.root.context,
                newsFeedPojo,
                "2"
            )
        } else {
            BaseApplication.prefHelper.handleUserNotLoggedIn(binding.root.context, "review_helpful")
        }
    }

    /**
     * Fills a freshly inflated page. The name falls back from fullName to firstname to an empty
     * string.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(newsFeedPojo: NewsFeedPojo) {
        binding.nameTv.text = newsFeedPojo.owner?.fullName ?: newsFeedPojo.owner?.firstname ?: ""
        binding.collectionNameTv.text = newsFeedPojo.collection?.title

        setAvatar(newsFeedPojo)
        setCollage(newsFeedPojo)
        setExpertAndUserLevel(newsFeedPojo)
        setOptions(newsFeedPojo)
        // Saves the layout's default like-count text before setLikesCount can overwrite it, so a
        // zero count can restore it later; moving this line after setLikesCount would lose it.
        binding.likeCountTv.tag = binding.likeCountTv.text
        setLikes(binding.likeIv, binding.likeCountTv, newsFeedPojo)
        setLikesCount(binding.likeCountTv, newsFeedPojo)
        setComments(newsFeedPojo)

        binding.shareIv.setOnClickListener { share(newsFeedPojo) }
        // The tap does nothing when the collection has no _id.
        binding.mainLayout.setOnClickListener {
            newsFeedPojo.collection?._id?.let { collectionId -> DetailCollectionActivity.start(it.context, collectionId, newsFeedPojo, true, newsFeedPojo.id) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCollage(newsFeedPojo: NewsFeedPojo) {
        hideAllCollage()
        if (newsFeedPojo.collection?.products?.size == 3) {
            setTripleCollage(newsFeedPojo.collection)
        } else {
            setQuadCollage(newsFeedPojo.collection)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setComments(newsFeedPojo: NewsFeedPojo) {
        // Counts above 999 are shown in thousands with at most one decimal. For example, 1340
        // gives 1.34, formatted as "1.3" and shown as "1,3k", and 1000 gives "1k". A null or zero
        // count leaves the layout's text unchanged.
        if ((newsFeedPojo.commentCount ?: 0) > 999) {
            val df = DecimalFormat("0.#") // Round to 1 digit after point
            var number: Double = newsFeedPojo.commentCount.toString().toDouble() / 1000
            val rounded = df.format(number)
            binding.commentCountTv.text = "${rounded.replace(".", ",")}k"
        } else {
            if ((newsFeedPojo.commentCount ?: 0) > 0) {
                binding.commentCountTv.text = newsFeedPojo.commentCount.toString()
            }
        }
        binding.imageComment.setOnClickListener {
            goToCollectionCommentActivity(newsFeedPojo)
        }
    }

    /**
     * Loads the round avatar, or passes an empty URL when the owner has no image. Both the avatar
     * and the name open the profile, but only when the network is connected.
     */
    private fun setAvatar(newsFeedPojo: NewsFeedPojo) {
        ImageUtils.showImageRoundWithProfileAvatar(
            binding.root.context,
            binding.profileIv, newsFeedPojo.owner?.image ?: ""
        )
        binding.imgLayout.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(binding.root.context)) {
                goToUserProfileActivity(newsFeedPojo)
            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.resources.getString(R.string.connection_error)
                )
            }
        }

        binding.nameTv.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(binding.root.context)) {
                goToUserProfileActivity(newsFeedPojo)
            } else {
                Utils.showToast(
                    binding.root.context,
                    binding.root.context.resources.getString(R.string.connection_error)
                )
            }
        }
    }

    /**
     * Missing products become null URLs through getOrNull, so lists with fewer than four products
     * still fill every slot.
     */
    private fun setQuadCollage(cd: CollectionData?) {
        binding.quadImageLl.visibility = View.VISIBLE
        ImageUtils.setImageByUrlAndCache(
            iv = binding.quadImageOne,
            url = cd?.products?.getOrNull(0)?.image
        )
        ImageUtils.setImageByUrlAndCache(
            iv = binding.quadImageTwo,
            url = cd?.products?.getOrNull(1)?.image
        )
        ImageUtils.setImageByUrlAndCache(
            iv = binding.quadImageThree,
            url = cd?.products?.getOrNull(2)?.image
        )
        ImageUtils.setImageByUrlAndCache(
            iv = binding.quadImageFour,
            url = cd?.products?.getOrNull(3)?.image
        )
        // Uses total_products rather than the list size. For example, a total of 7 shows "+3" over
        // the fourth image and dims that image to 0.2.
        val numberOfProducts = cd?.total_products ?: 0
        if (numberOfProducts > 4) {
            binding.numberTv.text = "+${numberOfProducts - 4}"
            binding.numberTv.visibility = View.VISIBLE
            binding.quadImageFour.alpha = 0.2f
        }
    }

    /**
     * Only reached when the product list has exactly three entries.
     */
    private fun setTripleCollage(cd: CollectionData?) {
        binding.tripleImageLl.visibility = View.VISIBLE
        ImageUtils.setImageByUrlAndCache(
            iv = binding.tripleImageOne,
            url = cd?.products?.getOrNull(0)?.image
        )
        ImageUtils.setImageByUrlAndCache(
            iv = binding.tripleImageTwo,
            url = cd?.products?.getOrNull(1)?.image
        )
        ImageUtils.setImageByUrlAndCache(
            iv = binding.tripleImageThree,
            url = cd?.products?.getOrNull(2)?.image
        )
    }

    private fun setExpertAndUserLevel(newsFeedPojo: NewsFeedPojo) {
        // The expert badge needs the collection user's expert flag and a non-empty expertRole.
        // Otherwise the level icon comes from the post owner's userLevel, shown with a white ring.
        if (newsFeedPojo.collection?.user?.is_expert_reviewer == true && !newsFeedPojo.collection?.user?.expertRole.isNullOrEmpty()) {
            binding.imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
            binding.profileIv.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_expert_level_circle
            )
        } else {
            Utils.setUserLevelIcon(newsFeedPojo.owner?.userLevel, binding.imgBeautyLevel)
            binding.profileIv.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_white_circle
            )
        }
    }

    /**
     * Sets only the icon and listeners. The icon and the count text both trigger the same like
     * toggle.
     */
    private fun setLikes(likeIV: AppCompatImageView, likeCountTV: TextView, newsFeedPojo: NewsFeedPojo) {
        if (newsFeedPojo.hasLiked == true) {
            likeIV.setImageResource(R.drawable.ic_like_active_)
        } else {
            likeIV.setImageResource(R.drawable.ic_like_collection)
        }
        likeIV.setOnClickListener {
            likeCollection(likeIV, likeCountTV, newsFeedPojo)
        }
        likeCountTV.setOnClickListener {
            likeCollection(likeIV, likeCountTV, newsFeedPojo)
        }
    }

    /**
     * Works like setComments but adds a "+" before thousands. For example, 2560 becomes "+2,6k".
     */
    private fun setLikesCount(likeCountTV: TextView, newsFeedPojo: NewsFeedPojo) {
        if ((newsFeedPojo.likeCount ?: 0) > 999) {
            val df = DecimalFormat("0.#") // Round to 1 digit after point
            var number: Double = newsFeedPojo.likeCount.toString().toDouble() / 1000
            val rounded = df.format(number)
            likeCountTV.text = "+${rounded.replace(".", ",")}k"
        } else {
            // A null or zero count shows the layout's default text.
            if ((newsFeedPojo.likeCount ?: 0) > 0) {
                likeCountTV.text = newsFeedPojo.likeCount.toString()
            } else {
                // Restores the text saved in the tag by setData. If the tag is not a CharSequence,
                // the current text stays.
                likeCountTV.text = likeCountTV.tag as? CharSequence ?: likeCountTV.text
            }
        }
    }

    private fun setOptions(newsFeedPojo: NewsFeedPojo) {
        //Show Options of "Edit and Delete" option for user himself/herself
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val userName = BaseApplication.prefHelper.getUsername()?.lowercase()
            val userId = newsFeedPojo.owner?.username ?: ""
            if (userId.equals(userName, true)) {
                binding.reportIv.visibility = View.GONE
                binding.optionsIv.visibility = View.VISIBLE
            } else {
                binding.reportIv.visibility = View.VISIBLE
                binding.optionsIv.visibility = View.GONE
            }
        } else { //Show 3dot options for report option if user is not logged in.
            binding.optionsIv.visibility = View.GONE
            binding.reportIv.visibility = View.VISIBLE
        }
        // Both listeners are always attached; only the visible icon can receive taps.
        binding.optionsIv.setOnClickListener { openEditDeletePopUp(it, newsFeedPojo) }
        binding.reportIv.setOnClickListener { openReportContentBottomSheet(newsFeedPojo) }
    }

    private fun share(newsFeedPojo: NewsFeedPojo) {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(binding.root.context, "review_helpful")
        } else {
            // Copies the products into an ArrayList, and uses an empty list when the collection or
            // its products are null.
            val products = ArrayList(newsFeedPojo.collection?.products?.toMutableList() ?: listOf())

            // API levels above P open the share bottom sheet with the product images. Older levels
            // build share text and pass it to a callback that opens the system share.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ShareCollectionBottomsheet.show(
                    binding.root.context,
                    products,
                    newsFeedPojo.collection?.title,
                    newsFeedPojo.collection?.user?.userNameNew,
                    newsFeedPojo.collection?._id
                )
            } else {
                val context = binding.root.context
                ShareUtils.getShareTextForCollectionDetail(
                    context,
                    newsFeedPojo.collection?._id, newsFeedPojo.collection?.title
                ) { shareText ->
                    Utils.goShare(binding.root.context, shareText)
                }
            }
        }
    }
}
