/*
 * Shows the "recommendation for you" screen. It lists the user's profile subtags, a row of latest
 * highlights, and one horizontal product row per recommended category. The activity starts in a
 * loading state. The profile-tags response decides the next step: with no tags it asks the user to
 * complete their profile, and with tags it requests the category list. Every category that has an
 * id then gets its own data request. Loading ends when the response for the last category that has
 * an id arrives, or when a no-data or no-recommendations view is shown. Latest highlights are
 * observed on their own path, separate from this chain.
 */
package com.belvarel.soco.ui.qrcode.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.qrcode.adapter.RecommendationForYouAdapter
import com.belvarel.soco.ui.qrcode.viewmodel.RecommendationForYouViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.NoRecommendationView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.ToolbarContent

/*
    This activity screen displays recommendations
    */
class RecommendationForYouActivity : BaseActivity() {

    private lateinit var viewModel: RecommendationForYouViewModel
    /**
     * Starts true and becomes false once any category returns a non-empty product list. It is only
     * read when the response flagged hideLoader arrives.
     */
    private var showNoRecommendation: Boolean = true
    private lateinit var ctx: Context
    private lateinit var tagsAdapter: RecommendationForYouAdapter
    private lateinit var latestHighlightAdapter: RecommendationForYouAdapter

    /**
     * Stays -1 when the intent has no LOCATION_ID extra. Either way it is passed with every
     * category data request.
     */
    private var locationId = -1

    companion object {
        const val LOCATION_ID = "LOCATION_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommendation_for_you)

        /**init*/
        viewModel = ViewModelProvider(this).get(RecommendationForYouViewModel::class.java)
        // ctx must be set before viewModel.init and before the adapters in initViews use it.
        ctx = this
        viewModel.init(ctx)

        /**show loading initially*/
        showLoading()

        /**get location ID if intent has*/
        getIdFromIntent()

        /**set toolbar*/
        setToolbar()

        /**init views*/
        initViews()

        /**observers*/
        setObservers()
    }

    /**get id from intent*/
    private fun getIdFromIntent() {
        if (intent.hasExtra(LOCATION_ID))
            locationId = intent.getIntExtra(LOCATION_ID, -1)
    }

    /**init views of UI*/
    private fun initViews() {
        tagsAdapter = RecommendationForYouAdapter(ctx, RecommendationForYouAdapter.TYPE_TAGS_BEAUTY)
        findViewById<RecyclerView>(R.id.beauty_tags_recycler).adapter = tagsAdapter

        latestHighlightAdapter = RecommendationForYouAdapter(ctx, RecommendationForYouAdapter.TYPE_HIGHLIGHTS)
        findViewById<RootTitleRecycler>(R.id.latest_highlights).recyclerView.adapter = latestHighlightAdapter
        findViewById<RootTitleRecycler>(R.id.latest_highlights).recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        findViewById<RootTitleRecycler>(R.id.latest_highlights).recyclerView.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

        // Tapping the error view puts the screen back into loading and calls setObservers again.
        // That registers fresh observers on the LiveData the view model returns this time.
        findViewById<ErrorView>(R.id.errorView_recommen).setOnClickListener {
            showLoading()
            setObservers()
        }
    }

    /**
     * Display error view on api failure/error
     * @param message
     */
    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.errorView_recommen).hideLoading()
        findViewById<ErrorView>(R.id.errorView_recommen).setErrorMessage(message)
    }

    /**
     * Display loading on api call
     */
    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView_recommen).showLoading()
        // While loading, the whole scroll content is hidden so that only the ErrorView's loading
        // state is visible.
        findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.GONE
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView_recommen).hideLoading()
        findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
    }

    /**these are all observers*/
    private fun setObservers() {

        /**tags call*/
        viewModel.getProfileTags().observe(this, Observer { res ->
            if (res != null && checkForError(res.status, res.message)) {
                // Runs only when the response is not an error. A null or empty tag list shows the
                // complete-your-profile message, and no category request is made.
                if (res.data.isNullOrEmpty()) {
                    /**show no data views*/
                    findViewById<LinearLayout>(R.id.profileTagsLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.dynamicCategoryLayout).visibility = View.GONE
                    findViewById<NoRecommendationView>(R.id.noRecommendationView).setHeading((resources.getString(R.string.please_complete_your_profile)))
                    findViewById<NoRecommendationView>(R.id.noRecommendationView).setHeadingDescription((resources.getString(R.string.beauty_assistant)))
                    findViewById<NoRecommendationView>(R.id.noRecommendationView).visibility = View.VISIBLE
                    hideLoading()
                } else {
                    findViewById<NoRecommendationView>(R.id.noRecommendationView).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.profileTagsLayout).visibility = View.VISIBLE

                    val tagsList = ArrayList<String>()
                    // Flattens every tag's subtags into one list of names. Tags with a null
                    // subtags list and subtags with a null name are skipped. For example, tags
                    // with subtags [A, unnamed] and null give the list [A].
                    for (i in res.data!!.indices) {
                        if (res.data!![i].subtags != null) {
                            res.data!![i].subtags!!.let {
                                for (j in it) {
                                    if (j.name != null)
                                        tagsList.add(j.name!!)
                                }
                            }
                        }
                    }
                    /**add tags*/
                    tagsAdapter.addAll(tagsList)

                    /**get all recommendations*/
                    getRecommendedCategories()
                }
            }
        })

        /**latest highlights*/
        viewModel.getLatestHighlights().observe(this, Observer { res ->
            if (res.status == ResponseStatus.SUCCESS){
                // The highlights row is shown only on SUCCESS and is hidden for any other status.
                // res.data is cast directly to ArrayList before being added to the adapter.
                findViewById<RootTitleRecycler>(R.id.latest_highlights).visibility = View.VISIBLE
                latestHighlightAdapter.addAll(res.data as ArrayList<ShopPromotion>)
            }else
                findViewById<RootTitleRecycler>(R.id.latest_highlights).visibility = View.GONE
        })

    }


    /**shows the error and returns false when the status is ERROR*/
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        // Returns false only for ERROR, after showing the message. Every other status lets the
        // caller carry on.
        return if (status == ResponseStatus.ERROR) {
            showError(message)
            false
        } else
            true
    }

    /**get recommended categories*/
    private fun getRecommendedCategories() {
        viewModel.getCategories().observe(this, Observer { list ->
            val lastIndex = list?.indexOfLast { !it.category.isNullOrEmpty() } ?: -1
            if (list != null && lastIndex >= 0) {
                findViewById<LinearLayout>(R.id.dynamicCategoryLayout).visibility = View.VISIBLE
                findViewById<NoRecommendationView>(R.id.noRecommendationView).visibility = View.GONE
                // Only the last entry with a category id passes hideLoader as true, so the loader
                // is hidden when that category's response arrives.
                for (i in list.indices) {

                    val pojo = list[i]
                    if (pojo.category != null && pojo.category!!.isNotEmpty()) {
                        // For ids ["12", null, "7", ""], entry 0 is requested with hideLoader
                        // false and entry 2 with true. Entries 1 and 3 are skipped.
                        if (i == lastIndex)
                            getCategoryData(pojo.category, pojo.screenImageName, true)
                        else
                            getCategoryData(pojo.category, pojo.screenImageName, false)
                    }
                }

            } else {
                // A null or empty category list, or one with no category id, shows the
                // could-not-find-recommendations message.
                noRecommendations()
            }
        })
    }

    /**get category data*/
    private fun getCategoryData(categoryId: String?, screenImageName: String?, hideLoader: Boolean) {
        if (categoryId == null)
            return

        // Category ids arrive as strings and are converted to Int for the view model request.
        val catID = categoryId.toInt()
        viewModel.getCategoryData(catID, locationId).observe(this, Observer { list ->
            if (list != null && list.isNotEmpty()) {
                // Each non-empty result builds a new titled horizontal row and appends it to
                // dynamicCategoryLayout. Rows therefore appear in the order their responses
                // arrive.
                val rootTitleRecycler = RootTitleRecycler(ctx)
                rootTitleRecycler.setHeaderText((screenImageName))
                rootTitleRecycler.setHeaderSize(resources.getDimensionPixelOffset(R.dimen.size_14sp))
                rootTitleRecycler.setHeaderFont(Typeface.BOLD)
                rootTitleRecycler.setHeaderCaps(true)

                val adapter = RecommendationForYouAdapter(ctx, RecommendationForYouAdapter.TYPE_PRODUCT)
                rootTitleRecycler.recyclerView.adapter = adapter
                rootTitleRecycler.recyclerView.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                rootTitleRecycler.recyclerView.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

                findViewById<LinearLayout>(R.id.dynamicCategoryLayout).addView(rootTitleRecycler)
                adapter.addAll(ArrayList(list))

                showNoRecommendation = false
            }

            // Only the observer created with hideLoader true ends loading. If no category had
            // returned products by then, the no-recommendations message is shown first.
            if (hideLoader) {
                if (showNoRecommendation)
                    noRecommendations()
                hideLoading()
            }
        })
    }

    /**when no recommendations are found*/
    private fun noRecommendations() {

        // Hides the category container and shows the no-recommendations heading with the
        // beauty-assistant description. It also ends loading, so it can serve as the final state
        // on its own.
        findViewById<LinearLayout>(R.id.dynamicCategoryLayout).visibility = View.GONE
        findViewById<NoRecommendationView>(R.id.noRecommendationView).setHeading((resources.getString(R.string.couldnt_find_recommendations)))
        findViewById<NoRecommendationView>(R.id.noRecommendationView).setHeadingDescription((resources.getString(R.string.beauty_assistant)))
        findViewById<NoRecommendationView>(R.id.noRecommendationView).visibility = View.VISIBLE
        hideLoading()
    }


    /**
     * set toolbar view
     * name and on click listeners
     */
    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.recommendation_for_you))
        findViewById<ToolbarContent>(R.id.toolbar).isToolbarLine(false)
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        // The left back arrow closes the activity.
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }
}
