package com.belvarel.soco.soco.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.DialogUtils
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.view.UserPostFilterView
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.PreloaderView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.viewmodel.SocoUserViewModel
import java.util.HashMap

class SocoUserTimelineFragment : BaseFragment(), PreloaderView.OnRefreshListener,
    UserPostFilterView.OnFilterListener, RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener, OnLevelDialogCancelListener {
    private lateinit var ctx: Context
    private lateinit var viewModel: SocoUserViewModel

    private var userId: String? = null
    private var username: String? = null
    private var from: String = ""

    private var nextLevelName: String? = null
    private var currentLevelName: String? = null
    private var screenType = ""
    /**
     * Default filter limits posts to four object types; "\$" keeps Kotlin from treating "$in" as a
     * string template.
     */
    private var filterPost = "{\"object_type\":{\"\$in\":[\"add-review\",\"video\",\"article\",\"collection\"]},\"is_new_response\":true}"

    private lateinit var recentlyBoughtAdapter: GenericSocoShopAdapter<Product>

    companion object

    private fun getBannerBeautyXchange() {
        // With isCountryID false nothing is requested and the card's visibility is left as the
        // layout sets it.
        if (BaseApplication.getPrefHelper().isCountryID) {
            val map = HashMap<String, String>()
            map["limit"] = "10"
            map["skip"] = "0"
            map["sort"] = "-created_at"
            map["filter"] = """{"location":"my_soco_functional_banner"}"""
            map["fields"] =
                "images.url,title,location,position,is_active,is_active_for_lulla_apps,is_active_in_lulla,is_active_in_carasun,is_active_in_cosrx,is_active_in_cosrx,start_date,end_date,is_active_in_event_microsite&rand=184"

            val data = viewModel.getEntryBanner(map)
            // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
            // requireView() here runs only while a view exists.
            data.observe(viewLifecycleOwner) { res ->
                val list = res.data
                // The card is shown only when the first banner has at least one image. Otherwise
                // it is hidden.
                if (!list.isNullOrEmpty() && !list[0].getImages().isNullOrEmpty()) {
                    val banner = list[0]
                    requireView().findViewById<View>(R.id.contenUser).findViewById<CardView>(R.id.card_soco_xchnge).visibility =
                        View.VISIBLE
                    ImageUtils.setImageByUrl(
                        ctx,
                        requireView().findViewById<View>(R.id.contenUser)
                            .findViewById<AppCompatImageView>(R.id.image_soco_banner),
                        banner.getImages()?.get(0)?.getUrl()
                    )

                    requireView().findViewById<View>(R.id.contenUser)
                        .findViewById<CardView>(R.id.card_soco_xchnge).setOnClickListener {
                            val intent =
                                Intent(ctx, BeautyExchangeLandingActivity::class.java)
                            ctx.startActivity(intent)
                        }
                } else {
                    requireView().findViewById<View>(R.id.contenUser)
                        .findViewById<CardView>(R.id.card_soco_xchnge).visibility =
                        View.GONE
                }
            }
        }
    }

    private fun getDataFromIntent() {
        val bundle = activity?.intent?.extras
        // screenType comes from the fragment arguments, but the other values come from the host
        // activity's intent. A missing key leaves the field at its previous value.
        screenType = arguments?.getString("coming_from", "") ?: ""
        if (bundle != null) {
            if (bundle.containsKey("arg_username")) username =
                activity?.intent?.getStringExtra("arg_username")
            if (bundle.containsKey("arg_user_id")) userId =
                activity?.intent?.getStringExtra("arg_user_id")
            if (bundle.containsKey("from")) from =
                activity?.intent?.getStringExtra("from") ?: ""
        }
    }

    private fun getExpertReviewWithFilterData(deptFilter: DepartmentFilterPojo) {
        // Opens a JSON filter object that stays open so each optional clause below can append ",
        // key:{...}"; the closing brace is added once after all clauses. With countries A and B
        // only, the result is {"user.is_expert_reviewer":true,"is_new_response":true,
        // "product.brand.country_tag_id":{"$in":["A", "B"]}}.
        val sb = StringBuilder("{\"user.is_expert_reviewer\":true,\"is_new_response\":true")
        // A clause is added only when its flag is set and its list is non-empty, so an empty
        // selection leaves that field out of the filter entirely.
        if (deptFilter.isOrigin && !deptFilter.selectedCountries.isNullOrEmpty()) {
            sb.append(", \"product.brand.country_tag_id\":{\"\$in\":[")
            // The first id gets no leading comma, which keeps the $in array valid JSON.
            deptFilter.selectedCountries?.forEachIndexed { index, it ->
                if (index == 0) {
                    sb.append("\"${it.countryTagId}\"")
                } else {
                    sb.append(", \"${it.countryTagId}\"")
                }
            }
            sb.append("]}")
        }
        if (deptFilter.isSelectCategoryList && !deptFilter.selectCategoryList.isNullOrEmpty()) {
            sb.append(", \"product.categories.id\":{\"\$in\":[")
            deptFilter.selectCategoryList?.forEachIndexed { index, it ->
                if (index == 0) sb.append("\"${it.id}\"") else sb.append(
                    ", \"${it.id}\""
                )
            }
            sb.append("]}")
        }
        if (deptFilter.isBrands && !deptFilter.selectedBrands.isNullOrEmpty()) {
            sb.append(", \"product.brand.id\":{\"\$in\":[")
            deptFilter.selectedBrands?.forEachIndexed { index, it ->
                if (index == 0) sb.append("\"${it}\"") else sb.append(
                    ", \"${it}\""
                )
            }
            sb.append("]}")
        }
        sb.append("}")
        // Stored in filterPost, so later loads reuse this filter instead of the default one.
        filterPost = sb.toString()
        loadExpertUserPost(userId, filterPost, false, 0)
    }

    private fun getExpirePoint() {
        viewModel.getNearExpireActivePoints().observe(viewLifecycleOwner) { response ->
            expirePointsResult(response)
        }
    }

    private fun getFeaturedCollection(userMeData: UserPojoNew) {
        // No request is made when newid is null.
        userMeData.newid?.let {
            viewModel.getFeaturedCollection(it)
                .observe(viewLifecycleOwner, featuredCollectionObserver(userMeData, this, it))
        }
    }

    /**
     * Level changes information
     * */
    private fun getLevelChangeDetail() {
        viewModel.getLevelChangeInfo().observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                // Only the first entry is used, and the dialog appears only when Utils.isInLevel
                // accepts it.
                val levelChangeModel = list[0] as LevelChangeModel
                if (Utils.isInLevel(levelChangeModel)) {
                    DialogUtils.showDialog(ctx, levelChangeModel, this)
                }
            }
        }
    }

    private fun getPointsEvaluation(userPojoNew: UserPojoNew) {
        viewModel.getPointsEValuation().observe(viewLifecycleOwner) { response ->
            val userRewards = response.data as UserRewards?
            val userRewardsData = userRewards?.data
            nextLevelName = userRewardsData?.nextLevel?.name
            currentLevelName = userRewardsData?.currentLevel?.name

            // SOCO Star stops here with no review check. The level names above are still stored
            // first, so they are set for every level.
            if (userPojoNew.userLevelNew == "SOCO Star") {
                return@observe
            } else if (userPojoNew.userLevelNew == "Diva Star") {
                checkReview(
                    userRewardsData?.currentLevel?.rules,
                    userPojoNew.level?.current,
                    userPojoNew
                )
            } else {
                checkReview(
                    userRewardsData?.nextLevel?.rules,
                    userPojoNew.level?.current,
                    userPojoNew
                )
            }
        }
    }

    private fun getRecentlyBoughtData() {
        // Hidden before the request so an earlier list does not stay visible; it is shown again
        // only on SUCCESS with a non-empty list.
        requireView().findViewById<LinearLayout>(R.id.recently_bought_layout)?.visibility =
            View.GONE
        viewModel.getRecentlyBoughtDataFromApi().observe(viewLifecycleOwner) { response ->
            if (response.status == ResponseStatus.SUCCESS && !response.data.isNullOrEmpty()) {
                recentlyBoughtAdapter.clearAddAll(response.data as MutableList<Product>)
                requireView().findViewById<LinearLayout>(R.id.recently_bought_layout)?.visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.recently_bought_layout)?.visibility =
                    View.GONE
            }
        }
    }

}
