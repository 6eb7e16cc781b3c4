/*
 * Receives a loaded collection list and switches the user timeline fragment's collection section
 * to match. An empty or null result triggers fragment.loadPosStatistic and hides both collection
 * layouts. Otherwise the user's is_expert_reviewer flag picks which of the two layouts is shown
 * and filled, and the other is hidden. The class is itself a function type, so it can be passed
 * wherever an (OnlyDataList<CollectionData>?) -> Unit callback is expected. Every lookup goes
 * through fragment.view!!, so it must only be invoked while the fragment's view exists.
 */
package com.belvarel.soco.soco.fragment

import android.view.View
import com.belvarel.soco.R
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.ui.collections.ExpertFeaturedMyCollection
import com.belvarel.soco.ui.collections.MyCollection

class FeaturedCollectionHandler(
    private var userMeData: UserPojoNew, val fragment: SocoUserTimelineFragment, val id: String
) : Function1<OnlyDataList<CollectionData>?, Unit> {

    override fun invoke(collections: OnlyDataList<CollectionData>?) {
        // isNullOrEmpty is true on a null receiver, so a null response, null data and an empty
        // list all take this branch.
        if (collections?.data.isNullOrEmpty()) {
            fragment.loadPosStatistic(id, true)
            fragment.view!!.findViewById<View>(R.id.conten_user)
                ?.findViewById<MyCollection>(R.id.featuredCollectLayout)?.apply {
                    visibility = View.GONE
                }
            fragment.view!!.findViewById<View>(R.id.conten_user)
                ?.findViewById<ExpertFeaturedMyCollection>(R.id.expertFeaturedCollectLayout)
                ?.apply {
                    visibility = View.GONE
                }
            fragment.view!!.findViewById<View>(R.id.collectionLayoutView).visibility =
                View.GONE
        } else {
            // Expert reviewers get the ExpertFeaturedMyCollection layout; everyone else gets
            // MyCollection, with fragment.isMe passed to either.
            if (userMeData.is_expert_reviewer) {

                fragment.view!!
                    .findViewById<View>(R.id.conten_user)
                    ?.findViewById<MyCollection>(R.id.featuredCollectLayout)?.apply {
                        visibility = View.GONE
                    }
                fragment.view!!
                    .findViewById<View>(R.id.conten_user)
                    ?.findViewById<ExpertFeaturedMyCollection>(R.id.expertFeaturedCollectLayout)
                    ?.apply {
                        visibility = View.VISIBLE
                    }
                fragment.view!!
                    .findViewById<View>(R.id.conten_user)
                    ?.findViewById<ExpertFeaturedMyCollection>(R.id.expertFeaturedCollectLayout)
                    ?.apply {
                        // toMutableList hands the expert layout a copy of the list; collections is
                        // non-null here because the emptiness check passed.
                        setData(collections?.data?.toMutableList(), userMeData, fragment.isMe)
                    }
            } else {
                fragment.view!!
                    .findViewById<View>(R.id.conten_user)
                    ?.findViewById<MyCollection>(R.id.featuredCollectLayout)?.apply {
                        visibility = View.VISIBLE
                    }
                fragment.view!!
                    .findViewById<View>(R.id.conten_user)
                    ?.findViewById<ExpertFeaturedMyCollection>(R.id.expertFeaturedCollectLayout)
                    ?.apply {
                        visibility = View.GONE
                    }
                fragment.view!!.findViewById<View>(R.id.conten_user)
                    ?.findViewById<MyCollection>(R.id.featuredCollectLayout)?.apply {
                        // data is known to be non-empty here, since null and empty lists were sent
                        // to the first branch.
                        setData(collections?.data!!, userMeData, fragment.isMe)
                    }
            }
            // collectionLayoutView ends hidden in both branches, whether or not collections were
            // found.
            fragment.view!!.findViewById<View>(R.id.collectionLayoutView).visibility =
                View.GONE
        }
    }
}
