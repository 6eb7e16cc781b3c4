package com.belvarel.soco.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.ArticleContentPojo
import com.belvarel.soco.model.pojo.FilterPostPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.adapter.UserProfileSocoAdapter
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.collections.ExpertFeaturedMyCollection
import com.belvarel.soco.ui.collections.MyCollection
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener,OnLevelDialogCancelListener {
    private val postData: ArrayList<NewsFeedPojo> = arrayListOf()
    private var from = ""
    private var isFirstTime = true
    /**
     * The \$ escape keeps Kotlin from reading $in as a string template, so the filter text carries
     * a literal "$in" operator over the four post types.
     */
    private var filterPost =
        "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
    private var filterData: String? = null

    private lateinit var ctx: Context
    private var mAdapter: UserProfileSocoAdapter? = null
    private var userData: UserPojoNew? = null
    var isMe = false


    private fun setManageAndCreateCollectionView(listCounter: List<ArticleContentPojo>, isFeatureCollectionEmpty: Boolean = false) {
        // Only the profile owner with no featured collection sees this prompt. The featured
        // layouts are hidden so the prompt takes their place.
        if (isFeatureCollectionEmpty && isMe) {
            var arrCollection: MutableList<ArticleContentPojo> = mutableListOf()
            for (data in listCounter) {
                if (data.object_type == "collection") {
                    arrCollection.add(data)
                }
            }
                //HANDLE VIEW IN COLLECTION LAYOUT HERE
                
                requireView().findViewById<View>(R.id.collection_layout_view).visibility = View.VISIBLE
                val innerView = requireView().findViewById<View>(R.id.contenUser)
                
                innerView?.findViewById<MyCollection>(R.id.featured_collect_layout)?.visibility = View.GONE
                innerView?.findViewById<ExpertFeaturedMyCollection>(R.id.expert_featured_collect_layout)?.visibility = View.GONE
                // The first collection entry's count decides the text: above zero shows "manage",
                // and null, zero or no entry shows "create".
                if (arrCollection.isNotEmpty() && arrCollection[0].count ?: 0 > 0) {
                    setCollectionMessage(
                        ctx.resources.getString(R.string.manage_collection_header_text),
                        ctx.resources.getString(R.string.manage_collection_title_text),
                        ctx.resources.getString(R.string.manage_collection_button_text)
                    )
                } else {
                    setCollectionMessage(
                        ctx.resources.getString(R.string.create_collection_header_text),
                        ctx.resources.getString(R.string.create_collection_title_text),
                        ctx.resources.getString(R.string.create_collection_button_text)
                    )

                }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setPostData(dataPost: List<NewsFeedPojo>, append: Boolean) {
        try {
            hidePostSkeletons()
            // isFirstTime flips on each non-empty batch, so successive calls alternate between
            // these two branches. An empty batch only hides the skeletons and leaves the list and
            // the flag as they are.
            if (!isFirstTime && dataPost.isNotEmpty()) {
                // A non-append call replaces the list and an append call extends it. A null
                // adapter makes the !! throw, and the catch below swallows it.
                if (!append) {
                    if (mAdapter!!.itemCount > 0) {
                        postData.clear()
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                postData.addAll(dataPost)
                mAdapter?.stopItemLoader()
                mAdapter?.notifyDataSetChanged()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.GONE

                // Setting the flag back to true sends the next non-empty batch through the else
                // branch.
                isFirstTime = true
            } else if (dataPost.isNotEmpty()) {
                if (!append) {
                    postData.clear()
                    mAdapter!!.notifyDataSetChanged()
                }

                postData.addAll(dataPost)
                mAdapter?.stopItemLoader()
                mAdapter?.notifyDataSetChanged()


                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                requireView().findViewById<LinearLayout>(R.id.contentMessage).visibility = View.GONE

                isFirstTime = false

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setStatisticPost(counter: List<ArticleContentPojo?>?, isFromDeleteCollection: Boolean = false) {

        val arrData = arrayListOf<FilterPostPojo>()


        // In VN only a Review filter is built, so a selected "Semua" or collection filter from
        // elsewhere is never shown here.
        if (BaseApplication.prefHelper.isCountryVN) {
            try {
                //HIDE FILTER HERE 
                    val data3 = FilterPostPojo()
                    data3.name = "Review"
                    data3.isSelected = from.equals("review", true)
                    // Fixed indices are read from counter: 0 article, 1 video, 2 review, 5
                    // collection, 6 total. A shorter list throws inside the try, and the filter
                    // bar is then never set.
                    data3.count = counter?.get(2)?.count ?: 0
                    arrData.add(data3)
                    requireView().findViewById<UserPostFilterView>(R.id.containerFilter)
                        .setData(
                            arrData, true,
                            fullName = userData?.firstNameNew
                        )

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                    val data1 = FilterPostPojo()
                    data1.name = "Semua"
                    // "Semua" is selected only when from is empty, meaning no type was chosen.
                    data1.isSelected = from.equals("", true)
                    data1.count = counter?.get(6)?.count ?: 0
                    // The total drops the counts at indices 3 and 4. For example, 50 - 5 - 3 gives
                    // 42. If the total is null, the !! throws and the catch stops the whole bar.
                    data1.count =
                        data1.count!! - (counter?.get(3)?.count ?: 0) - (counter?.get(4)?.count
                            ?: 0)
                    arrData.add(data1)

                    val data2 = FilterPostPojo()
                    data2.name = "Review"
                    data2.isSelected = from.equals("review", true)
                    data2.count = counter?.get(2)?.count ?: 0
                    arrData.add(data2)

                    val data3 = FilterPostPojo()
                    data3.name = "Video"
                    data3.isSelected = false
                    data3.count = counter?.get(1)?.count ?: 0
                    arrData.add(data3)

                    val data4 = FilterPostPojo()
                    data4.name = "Artikel"
                    data4.isSelected = false
                    data4.count = counter?.get(0)?.count ?: 0
                    arrData.add(data4)

                    val dataC = FilterPostPojo()
                    dataC.name = "collection"
                    dataC.isSelected = from.equals("collection", true)
                    dataC.count = counter?.get(5)?.count ?: 0
                    arrData.add(dataC)
                    requireView().findViewById<UserPostFilterView>(R.id.containerFilter)
                        .setData(
                            arrData, true,
                            fullName = userData?.firstNameNew
                        )
                

                
                // After a collection is deleted, an active "Semua" filter is reset to all types
                // and the list reloads with load-more turned back on.
                if (isFromDeleteCollection) {
                    if (data1.isSelected!!) {
                        filterPost =
                            "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"
                        mAdapter?.isLoadMoreEnabled(true)
                        onRefresh()
                        filterData = "Semua"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
