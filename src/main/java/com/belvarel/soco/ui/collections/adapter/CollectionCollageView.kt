/*
 * Binds one feed entry that holds a product collection into a list row: the owner header, a
 * collage of one to four product images, an expert or user-level badge, a summary of likes,
 * comments and re-shares, and the row's click actions. setData is the only public entry point. It
 * calls the private setters in a fixed order, then replaces the click listeners so they capture
 * the current item. Several setters read visibility that earlier setters left behind:
 * setReShareCount reads the comments view, and setBottomVisibility reads the likes, comments and
 * re-share views. The actions check login state, and some also check network state, before opening
 * activities, popups or bottom sheets.
 */
package com.belvarel.soco.ui.collections.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.collections.CollectionsCommentActivity
import com.belvarel.soco.ui.collections.DetailCollectionActivity
import com.belvarel.soco.ui.collections.view.ShareCollectionBottomsheet
import com.belvarel.soco.utils.EditAndDeletePopUpWindow
import com.belvarel.soco.utils.ShareUtils
import java.text.DecimalFormat

/**
 * Looks up every child view once, when the holder is created. The same holder is reused for other
 * feed items, so each bind must set or reset anything an earlier item may have changed.
 */
class CollectionCollageView(val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Taken from the row view. It is used for resources, image loading, toasts and starting
     * activities.
     */
    private val context: Context = view.context
    private val profileIV = view.findViewById<AppCompatImageView>(R.id.profile_iv)
    private val socoStarTV = view.findViewById<TextView>(R.id.soco_start_iv)
    private val nameTV = view.findViewById<TextView>(R.id.name_tv)
    private val timeTV = view.findViewById<TextView>(R.id.time_tv)
    private val likeIV = view.findViewById<AppCompatImageView>(R.id.like_iv)
    private val shareIV = view.findViewById<AppCompatImageView>(R.id.share_iv)
    private val threeDotOptionsIV = view.findViewById<AppCompatImageView>(R.id.options_iv)
    private val infoIV = view.findViewById<AppCompatImageView>(R.id.info_iv)
    private val seeCollectionTV = view.findViewById<TextView>(R.id.see_collection_tv)
    private val collectionDescriptionTV =
        view.findViewById<TextView>(R.id.collection_discription_tv)
    private val collectionNameTv = view.findViewById<TextView>(R.id.collection_name_tv)

    /**
     * Only one of these four collage containers is shown at a time. setCollage hides all of them
     * through hideAllCollage, then shows the one that matches the product count.
     */
    private val singleImage = view.findViewById<AppCompatImageView>(R.id.single_image)
    private val doubleCollageLL = view.findViewById<LinearLayout>(R.id.double_image_ll)
    private val tripleCollageLL = view.findViewById<LinearLayout>(R.id.triple_image_ll)
    private val quadCollageLL = view.findViewById<LinearLayout>(R.id.quad_image_ll)

    private val doubleImageOne = view.findViewById<AppCompatImageView>(R.id.double_image_one)
    private val doubleImageTwo = view.findViewById<AppCompatImageView>(R.id.double_image_two)

    private val tripleImageOne = view.findViewById<AppCompatImageView>(R.id.triple_image_one)
    private val tripleImageTwo = view.findViewById<AppCompatImageView>(R.id.triple_image_two)
    private val tripleImageThree = view.findViewById<AppCompatImageView>(R.id.triple_image_three)

    private val quadImageOne = view.findViewById<AppCompatImageView>(R.id.quad_image_one)
    private val quadImageTwo = view.findViewById<AppCompatImageView>(R.id.quad_image_two)
    private val quadImageThree = view.findViewById<AppCompatImageView>(R.id.quad_image_three)
    private val quadImageFour = view.findViewById<AppCompatImageView>(R.id.quad_image_four)

    private val likesAvatarLL = view.findViewById<LinearLayout>(R.id.likes_avatar_ll)
    private val avatarOneIV = view.findViewById<AppCompatImageView>(R.id.img_avatar1)
    private val avatarTwoIV = view.findViewById<AppCompatImageView>(R.id.img_avatar2)
    private val avatarThreeIV = view.findViewById<AppCompatImageView>(R.id.img_avatar3)
    private val likesCountTV = view.findViewById<TextView>(R.id.text_count_likes)
    private val textLikesTV = view.findViewById<TextView>(R.id.text_likes_)
    private val commentsTV = view.findViewById<TextView>(R.id.text_comments)
    private val reSharesTV = view.findViewById<TextView>(R.id.text_re_shares)
    /**
     * Separator dot between the comment and re-share texts. setReShareCount shows it only when
     * both texts are visible.
     */
    private val ovalIV = view.findViewById<AppCompatImageView>(R.id.img_oval)
    private val likeCommentLL = view.findViewById<LinearLayout>(R.id.like_comment_ll)
    private val imageComment = view.findViewById<AppCompatImageView>(R.id.image_comment)
    private val imgBeautyLevel = view.findViewById<ImageView>(R.id.imgBeautyLevel)
    /**
     * Overlay on the fourth quad image that shows how many products are not pictured, for example
     * "+5".
     */
    private val numberTV = view.findViewById<TextView>(R.id.number_tv)

    /**
     * Cover card for expert reviewers. It is shown only by expertCoverImageView, and only when the
     * cover URL is non-empty.
     */
    private val expertCoverImageLayout = view.findViewById<CardView>(R.id.expertCoverImageLayout)
    private val expertCoverImage = view.findViewById<AppCompatImageView>(R.id.expertCoverImage)
    /**
     * Hidden at the end of setData when the collection's visibility_to is exactly "private".
     */
    private val bottomView = view.findViewById<LinearLayout>(R.id.bottom_view)

    /**
     * A null cover makes cover?.url null, so isNullOrEmpty is true and the card is hidden. The
     * card is therefore visible only when a real URL exists.
     */
    private fun expertCoverImageView(collection: CollectionData) {
        val cover=collection.cover
        if (!cover?.url.isNullOrEmpty()) {
            expertCoverImageLayout.visibility = View.VISIBLE
            ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(
                expertCoverImage,
                collection.cover?.url
            )
        } else {
            expertCoverImageLayout.visibility = View.GONE
        }
    }

    /**
     * Sends the feed id, the whole feed object and the comment count as a string to the comment
     * screen.
     */
    private fun  goToCollectionCommentActivity(newsFeedPojo: NewsFeedPojo){
        context.startActivity(
            Intent(context, CollectionsCommentActivity::class.java).putExtra(
                "newsFeedId",
                newsFeedPojo.id
            )
                .putExtra("newsFeed", newsFeedPojo)
                .putExtra(
                    "commentcount",
                    newsFeedPojo.commentCount.toString()
                ))
    }

    /**
     * Builds the profile intent from owner fields, any of which may be null because owner is
     * nullable. ownerId is passed as a string.
     */
    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        context.startActivity(
            Intent(context.applicationContext, UserProfileActivity::class.java).putExtra(
                "arg_username", newsFeedPojo.owner?.username
            ).putExtra(
                "firstName", newsFeedPojo.owner?.firstname
            ).putExtra("lastName", newsFeedPojo.owner?.lastname)
                .putExtra("from", "")
                .putExtra(
                    "arg_user_id", newsFeedPojo.ownerId.toString()
                )
        )
    }

    /**
     * Resets the collage before each bind. The alpha reset matters because setQuadCollage dims the
     * fourth image to 0.2 when there are more than four products. Without the reset, a recycled
     * row that later shows four or fewer products would keep that image faded.
     */
    private fun hideAllCollage() {
        singleImage.visibility = View.GONE
        doubleCollageLL.visibility = View.GONE
        tripleCollageLL.visibility = View.GONE
        quadCollageLL.visibility = View.GONE
        numberTV.visibility = View.GONE
        quadImageFour.alpha = 1f
    }

    /**
     * Returns silently when offline, with no toast, unlike the avatar click. A logged-out user is
     * sent to the login handler. Otherwise the like or unlike is delegated to SocoActionTimeline.
     */
    private fun likeCollection(newsFeedPojo: NewsFeedPojo) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return
        }

        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                context,
                true,
                "review_helpful"
            )
            return
        }

        // A new SocoActionTimeline is created on every click. The feed data must be set before
        // goLikeUnlike is called, so the action knows which item it targets.
        val socoActionTimeline = SocoActionTimeline(context)
        socoActionTimeline.setNewsFeedData(newsFeedPojo)
        socoActionTimeline.goLikeUnlike(newsFeedPojo.objectType)

    }


    /**
     * The edit/delete popup is anchored to the clicked view. It is reached only from the three-dot
     * icon, which setOptions shows only to the owner.
     */
    private fun openEditDeletePopUp(view: View, newsFeedPojo: NewsFeedPojo) {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                context,
                "review_helpful"
            )

        } else {
            val editAndDeletePopUpWindow = EditAndDeletePopUpWindow()
            editAndDeletePopUpWindow.show(context, view, newsFeedPojo, "2")
        }
    }

    /**
     * The report sheet gets the same "2" argument as the edit/delete popup. It is reached from the
     * info icon, which setOptions shows only to logged-in non-owners.
     */
    private fun openReportContentBottomSheet(newsFeedPojo: NewsFeedPojo) {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                context,
                "review_helpful"
            )

        } else {
            ReportContentBottomSheet.show(context, newsFeedPojo, "2")
        }
    }

    /**
     * A missing owner image is replaced with an empty string before loading. Tapping the avatar
     * opens the profile when connected; otherwise it shows a connection-error toast.
     */
    private fun setAvatar(newsFeedPojo: NewsFeedPojo) {
        val avatar = newsFeedPojo.owner?.image ?: ""
        ImageUtils.showImageRoundWithProfileAvatar(context, profileIV, avatar)
        profileIV.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(context)) {
                goToUserProfileActivity(newsFeedPojo)
            } else {
                Utils.showToast(
                    context,
                    context.resources.getString(com.belvarel.soco.R.string.connection_error)
                )
            }
        }
    }

    /**
     * Shows the whole like/comment row if any of its three parts is visible. It must run after
     * setLikesAvatar, setComments and setReShareCount, because it reads the visibility those
     * setters leave.
     */
    private fun setBottomVisibility() {
        if (likesAvatarLL.visibility == View.VISIBLE || commentsTV.visibility == View.VISIBLE || reSharesTV.visibility == View.VISIBLE) {
            likeCommentLL.visibility = View.VISIBLE
        } else {
            likeCommentLL.visibility = View.GONE
        }
    }


    /**
     * Chooses the layout by the size of the loaded products list. Sizes 1, 2 and 3 get their own
     * layouts, and 0 keeps everything hidden. Any other value, including a null count when the
     * collection or its products list is null, goes to the quad layout.
     */
    private fun setCollage(newsFeedPojo: NewsFeedPojo) {
        hideAllCollage()
        val collection = newsFeedPojo.collection
        // This is the size of the loaded list, not total_products. The quad layout uses
        // total_products separately for its "+N" overlay.
        val productCount = collection?.products?.size
        when (productCount) {
            0 -> {
                hideAllCollage()
            }
            1 -> {
                setSingleCollage(collection)
            }
            2 -> {
                setDoubleCollage(collection)
            }
            3 -> {
                setTripleCollage(collection)
            }
            else -> {
                setQuadCollage(collection)
            }

        }
    }

    /**
     * getQuantityString picks the plural form from commentCount and formats the same value into
     * it. A count of 1 selects the singular form; 0 or null hides the text instead.
     */
    private fun setComments(newsFeedPojo: NewsFeedPojo) {
        val commentCount = newsFeedPojo.commentCount
        if (commentCount != null && commentCount > 0) {
            commentsTV.visibility = View.VISIBLE
            commentsTV.text =
                context.resources.getQuantityString(
                    com.belvarel.soco.R.plurals.comment_count,
                    commentCount,
                    newsFeedPojo.commentCount
                )

        } else {
            commentsTV.visibility = View.GONE
        }
    }

    /**
     * getOrNull avoids an index error. A missing product image is passed to showImage as null.
     */
    private fun setDoubleCollage(cd: CollectionData?) {
        doubleCollageLL.visibility = View.VISIBLE
        ImageUtils.showImage(doubleImageOne, cd?.products?.getOrNull(0)?.image)
        ImageUtils.showImage(doubleImageTwo, cd?.products?.getOrNull(1)?.image)
    }

    /**
     * The expert branch needs all three conditions: a non-null user, is_expert_reviewer set, and a
     * non-empty expertRole. Every other case gets the ordinary user-level tag and icon from the
     * owner, a white profile ring, and a hidden expert cover.
     */
    private fun setExpertAndUserLevel(newsFeedPojo: NewsFeedPojo) {
        val collection = newsFeedPojo.collection
        val user = collection?.user

        if (user != null && user.is_expert_reviewer && !user.expertRole.isNullOrEmpty()) {
            socoStarTV.background =
                ContextCompat.getDrawable(context, com.belvarel.soco.R.drawable.rounded_expert_8dp)
            // The badge text comes from Utils.findByExpertLevel, applied to the user's expertRole.
            socoStarTV.text = Utils.findByExpertLevel(user.expertRole)
            imgBeautyLevel.setImageResource(
                com.belvarel.soco.R.drawable.ic_expert_reviewer
            )
            profileIV.background = ContextCompat.getDrawable(
                context,
                com.belvarel.soco.R.drawable.bg_expert_level_circle
            )
            // The expert cover is only considered in this branch. The else branch always hides the
            // cover card.
            newsFeedPojo.collection?.let { expertCoverImageView(it) }
        } else {
            // Clears the text left by a previous bind before Utils.setUserLevelTag applies the
            // owner's level.
            socoStarTV.text = ""
            val owner = newsFeedPojo.owner
            Utils.setUserLevelTag(context, owner?.userLevel, socoStarTV)
            Utils.setUserLevelIcon(owner?.userLevel, imgBeautyLevel)
            profileIV.background = ContextCompat.getDrawable(
                context,
                com.belvarel.soco.R.drawable.bg_white_circle
            )
            expertCoverImageLayout.visibility = View.GONE
        }

    }

    /**
     * isLike is checked first. If it is present with a non-empty userID, the active icon is used.
     * Otherwise hasLiked being true also selects the active icon. Anything else shows the default
     * collection like icon.
     */
    private fun setLikes(newsFeedPojo: NewsFeedPojo) {

        when {
            newsFeedPojo.isLike != null &&
                    newsFeedPojo.isLike!!.userID!!.isNotEmpty() -> {
                likeIV.setImageResource(R.drawable.ic_like_active_)
            }

            newsFeedPojo.hasLiked != null && newsFeedPojo.hasLiked!! -> {
                likeIV.setImageResource(R.drawable.ic_like_active_)
            }

            else -> {
                likeIV.setImageResource(R.drawable.ic_like_collection)
            }
        }
    }

    /**
     * Shows up to three liker avatars in reverse order of the first three list entries. With three
     * or more, avatar one shows list[2] and avatar three shows list[0].
     */
    private fun setLikesAvatar(newsFeedPojo: NewsFeedPojo) {

        // Hides everything first so a recycled row does not keep avatars or counts from the
        // previous item.
        avatarOneIV.visibility = View.GONE
        avatarTwoIV.visibility = View.GONE
        avatarThreeIV.visibility = View.GONE
        likesCountTV.visibility = View.GONE
        textLikesTV.visibility = View.GONE
        val list = newsFeedPojo.newsfeedLike
        if (list != null && list.isNotEmpty()) {
            if (list.size == 1) {
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    context,
                    avatarOneIV,
                    list[0].user?.image
                )
                likesCountTV.text = "1"
                avatarOneIV.visibility = View.VISIBLE
                avatarTwoIV.visibility = View.GONE
                avatarThreeIV.visibility = View.GONE

            } else if (list.size == 2) {

                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    context,
                    avatarOneIV,
                    list[1].user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    context,
                    avatarTwoIV,
                    list[0].user?.image
                )
                likesCountTV.text = "2"
                avatarOneIV.visibility = View.VISIBLE
                avatarTwoIV.visibility = View.VISIBLE
                avatarThreeIV.visibility = View.GONE

            } else if (list.size >= 3) {

                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    context,
                    avatarOneIV,
                    list[2].user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    context,
                    avatarTwoIV,
                    list[1].user?.image
                )
                ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                    context,
                    avatarThreeIV,
                    list[0].user?.image
                )
                likesCountTV.text = "3"
                avatarOneIV.visibility = View.VISIBLE
                avatarTwoIV.visibility = View.VISIBLE
                avatarThreeIV.visibility = View.VISIBLE

                // With three or more likers, a non-zero likeCount replaces the default "3". For
                // example, a likeCount of 3 still shows "3".
                if (newsFeedPojo.likeCount != null) {
                    val likeCount = newsFeedPojo.likeCount
                    if (likeCount != 0) {
                        likesCountTV.text = likeCount.toString()
                    }
                }
                // From four likes up, the three avatars stand for three likes and the rest are
                // shown as a plus count. For example, likeCount 10 gives "+7".
                if ((newsFeedPojo.likeCount ?: 0)>=4){
                    val newInt = newsFeedPojo.likeCount!! - 3
                    // Above 999 the remainder is shown in thousands with one optional decimal,
                    // written with a comma. For example, likeCount 1503 gives 1500, which becomes
                    // 1.5 and then "+1,5k". A remainder of 2000 gives "+2k".
                    if (newInt>999){
                        // Show counts above 999 in thousands, e.g. "+1,2k"
                        val likeCountNo=newInt.toString().toDouble()/1000
                        val decFrmt = DecimalFormat("0.#")
                        val temp = decFrmt.format(likeCountNo)
                        val temp1 = "+" + temp.replace(".", ",") + "k"
                        likesCountTV.text =temp1
                    }else {
                        likesCountTV.text = "+$newInt"
                    }
                    likesCountTV.visibility = View.VISIBLE
                    textLikesTV.visibility = View.VISIBLE
                }

            }
            // For any non-empty list, the count, label and avatar container end up visible.
            // setBottomVisibility later reads likesAvatarLL.
            likesCountTV.visibility = View.VISIBLE
            textLikesTV.visibility = View.VISIBLE
            likesAvatarLL.visibility = View.VISIBLE
        } else {
            // A null or empty list hides the whole avatar block.
            likesAvatarLL.visibility = View.GONE
        }
    }

    /**
     * Compares the owner's username with the stored username, ignoring case. The owner sees the
     * three-dot menu, other logged-in users see the info icon, and logged-out users see neither.
     */
    private fun setOptions(newsFeedPojo: NewsFeedPojo) {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val username = BaseApplication.prefHelper.username?.lowercase()
            if ((newsFeedPojo.owner?.username ?: "").equals(username, ignoreCase = true)) {
                infoIV.visibility = View.GONE
                threeDotOptionsIV.visibility = View.VISIBLE

            } else {
                infoIV.visibility = View.VISIBLE
                threeDotOptionsIV.visibility = View.GONE
            }
        } else {
            threeDotOptionsIV.visibility = View.GONE
            infoIV.visibility = View.GONE
        }
    }

    /**
     * Fills the four tiles by index. When total_products exceeds 4, the fourth tile is dimmed and
     * overlaid with the number of remaining products. For example, total_products 9 shows "+5".
     * hideAllCollage has already hidden the overlay and restored the alpha for rows that do not
     * meet this condition.
     */
    private fun setQuadCollage(cd: CollectionData?) {
        quadCollageLL.visibility = View.VISIBLE
        ImageUtils.showImage(quadImageOne, cd?.products?.getOrNull(0)?.image)
        ImageUtils.showImage(quadImageTwo, cd?.products?.getOrNull(1)?.image)
        ImageUtils.showImage(quadImageThree, cd?.products?.getOrNull(2)?.image)
        ImageUtils.showImage(quadImageFour, cd?.products?.getOrNull(3)?.image)

        val allCount = cd?.total_products ?: 0
        if (allCount > 4) {
            val count = (cd?.total_products ?: 0) - 4
            numberTV.text = "+${count}"
            numberTV.visibility = View.VISIBLE
            quadImageFour.alpha = 0.2f
        }
    }

    /**
     * The plural form and value come from shareCount. The separator dot depends on the comments
     * view's visibility, so setComments must run before this.
     */
    private fun setReShareCount(newsFeedPojo: NewsFeedPojo) {
        val shareCount = newsFeedPojo.shareCount
        if (shareCount != null && shareCount > 0) {
            reSharesTV.visibility = View.VISIBLE
            ovalIV.visibility = if (commentsTV.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            reSharesTV.text =
                context.resources.getQuantityString(
                    com.belvarel.soco.R.plurals.re_share_count,
                    shareCount,
                    newsFeedPojo.shareCount
                )

        } else {
            reSharesTV.visibility = View.GONE
            ovalIV.visibility = View.GONE
        }
    }

    private fun setSingleCollage(cd: CollectionData?) {
        singleImage.visibility = View.VISIBLE
        ImageUtils.showImage(singleImage, cd?.products?.getOrNull(0)?.image)
    }

    /**
     * Localizes the short time string from Utils.timePost. Strings containing "d" have every "d"
     * replaced with a space and the day word. Otherwise, strings containing "m" but not "mo" get
     * the minute word, so month-style strings are left alone. For example, "5d" becomes "5 "
     * followed by the day word. Any "-" is then removed, and a missing createdAt leaves the time
     * blank.
     */
    private fun setTimeOfPost(newsFeedPojo: NewsFeedPojo) {

        if (newsFeedPojo.createdAt != null) {
            val feedTime: String = Utils.timePost(newsFeedPojo.createdAt!!, true)
            var finalTime = feedTime
            if (finalTime.contains("d")) {
                finalTime =
                    feedTime.replace("d", " " + context.resources.getString(com.belvarel.soco.R.string.day))
            } else if (finalTime.contains("m") && !finalTime.contains("mo")) {
                finalTime =
                    feedTime.replace("m", " " + context.resources.getString(com.belvarel.soco.R.string.minute))
            }

            timeTV.text = finalTime.replace("-", "")
        } else {
            timeTV.text = ""
        }
    }

    private fun setTripleCollage(cd: CollectionData?) {
        tripleCollageLL.visibility = View.VISIBLE
        ImageUtils.showImage(tripleImageOne, cd?.products?.getOrNull(0)?.image)
        ImageUtils.showImage(tripleImageTwo, cd?.products?.getOrNull(1)?.image)
        ImageUtils.showImage(tripleImageThree, cd?.products?.getOrNull(2)?.image)

    }

    /**
     * Logged-out users go to the login handler. On API levels above 28 (Android P), a bottom sheet
     * opens with a copy of the products, the title, the owner name and the id; a null collection
     * gives an empty list. On older levels, ShareUtils builds the share text and its callback
     * hands the result to Utils.goShare.
     */
    private fun share(newsFeedPojo: NewsFeedPojo) {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                context,
                "review_helpful"
            )

        } else {
            val collection = newsFeedPojo.collection
            val products = collection?.products ?: listOf()
            val productList = ArrayList(products)
            val currentAPIVersion = Build.VERSION.SDK_INT
            if (currentAPIVersion > Build.VERSION_CODES.P) {
                val producListCollection = collection?.title
                val userName = collection?.user?.userNameNew
                val collectionId = collection?._id
                ShareCollectionBottomsheet.show(
                    context,
                    productList,
                    producListCollection,
                    userName,
                    collectionId
                )
            } else {
                ShareUtils.getShareTextForCollectionDetail(
                    context,
                    collection?._id,
                    collection?.title
                ) { urlShare ->
                    Utils.goShare(context, urlShare)
                }
            }
        }
    }

    /**
     * Called on every bind. The setter order matters: setReShareCount needs setComments, and
     * setBottomVisibility needs the three count setters. Each listener is replaced here, so it
     * captures this item rather than one bound earlier.
     */
    fun setData(newsFeedPojo: NewsFeedPojo) {
        val owner = newsFeedPojo.owner
        // fullName is preferred, then firstname; if neither exists, the name is left blank.
        val userName = owner?.fullName ?: owner?.firstname ?: ""
        nameTV.text = userName
        val collection = newsFeedPojo.collection
        collectionDescriptionTV.text = collection?.description
        collectionNameTv.text = collection?.title
        setTimeOfPost(newsFeedPojo)
        setAvatar(newsFeedPojo)
        setCollage(newsFeedPojo)
        setExpertAndUserLevel(newsFeedPojo)
        setOptions(newsFeedPojo)
        setLikes(newsFeedPojo)
        setLikesAvatar(newsFeedPojo)
        setComments(newsFeedPojo)
        setReShareCount(newsFeedPojo)
        setBottomVisibility()
        likeIV.setOnClickListener {
            likeCollection(newsFeedPojo)
        }

        shareIV.setOnClickListener {
            share(newsFeedPojo)
        }

        threeDotOptionsIV.setOnClickListener {
            openEditDeletePopUp(it, newsFeedPojo)
        }

        infoIV.setOnClickListener {
            openReportContentBottomSheet(newsFeedPojo)
        }

        // Opens the detail screen only when the collection and its id are non-null. Otherwise the
        // tap does nothing.
        seeCollectionTV.setOnClickListener {
            newsFeedPojo.collection?._id?.let {
                DetailCollectionActivity.start(context, it, newsFeedPojo, true)
            }
        }

        imageComment.setOnClickListener {
            goToCollectionCommentActivity(newsFeedPojo)
        }
        // The comparison with "private" is exact and case-sensitive, so null or any other value
        // shows the bottom view. Both branches assign visibility so a recycled row does not keep
        // the previous item's state.
        if (newsFeedPojo.collection?.visibility_to == "private"){
            bottomView.visibility = View.GONE
        }else{
            bottomView.visibility = View.VISIBLE
        }

    }
}
