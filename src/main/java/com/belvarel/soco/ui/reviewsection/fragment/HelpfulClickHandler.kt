/*
 * Applies the result of a helpful (like) toggle to one review held by ReviewHomeFragment. The
 * review is chosen by position from expertList when isFromPager is true, and from dataList
 * otherwise. A liked result adds a like entry and raises likeCount. An unliked result removes the
 * current user's entry and lowers the count. In both branches a non-null item is passed to
 * updateRecentReviewList, so the fragment can redraw that position.
 */
package com.belvarel.soco.ui.reviewsection.fragment

import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.pojo.HelpfullPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo

internal class HelpfulClickHandler(private val isFromPager:Boolean, private val fragment: ReviewHomeFragment, private val position: Int) : (HelpfullPojo?) -> Unit {


    override fun invoke(helpfull: HelpfullPojo?) {
        if (helpfull != null) {
            // Items in both lists are nullable, so every later step uses safe calls.
            val updateNewsFeed = if (isFromPager) fragment.expertList[position] else fragment.dataList[position]

            updateNewsFeed?.hasLiked = helpfull.has_liked
            if(helpfull.has_liked==true){
                val currentUserLike = NewNewsFeedLikePojo(helpfull.id,helpfull.newsfeedId,helpfull.user,helpfull.has_liked)
                // Inserting at index 0 puts the current user's like first. The count then goes
                // from, say, 4 to 5; a null likeCount stays null.
                updateNewsFeed?.newsfeedLike?.add(0,currentUserLike)
                updateNewsFeed?.likeCount= updateNewsFeed?.likeCount?.plus(1)
            }else{
                var currentUserLike:NewNewsFeedLikePojo?=null
                if(updateNewsFeed?.newsfeedLike!=null){
                    // The user's entry is found by comparing usernameNew with the stored username.
                    // The !! operators throw if any like has a null user or username.
                    currentUserLike = updateNewsFeed.newsfeedLike?.firstOrNull { it.user!!.usernameNew!! == BaseApplication.prefHelper.getUsername() }
                }
                // If no entry matched, null is passed and the list is unchanged.
                updateNewsFeed?.newsfeedLike?.remove(currentUserLike)
                updateNewsFeed?.likeCount= updateNewsFeed?.likeCount?.minus(1)
            }
            if(updateNewsFeed!=null){

                fragment.updateRecentReviewList(position, updateNewsFeed,isFromPager)
            }
        } else {
            // No result: keep the stored like state and refresh the item
            val updateNewsFeed = if (isFromPager) fragment.expertList[position] else fragment.dataList[position]
            if(updateNewsFeed!=null){
                updateNewsFeed.hasLiked=if (isFromPager) fragment.expertList[position]?.hasLiked else fragment.dataList[position]?.hasLiked

                fragment.updateRecentReviewList(position, updateNewsFeed,isFromPager)
            }
        }
    }

}
