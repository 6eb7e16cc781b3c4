/*
 * Renders a single row that combines a horizontal banner strip, the featured experts pager and a
 * See All link. The ViewHolder wires the banner adapter and its spacing once when created. bind
 * then sets visibility from whether bannerList and mainList are empty, feeds mainList to the
 * featured layout, attaches the See All click and applies isExpertTitleVisible. The item count is
 * fixed at one, so the row exists even when both lists are empty, just with those sections hidden.
 */
package com.belvarel.soco.ui.meetOurExpert.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.AdapterExpertReviewBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.utils.SpacesItemDecoration
import com.belvarel.soco.ui.meetOurExpert.activity.MeetOurExpertsActivity

/**
 * isExpertTitleVisible holds a View visibility constant and is read at bind time, so a change
 * takes effect on the next bind.
 */
class ExpertReviewAdapter(
    private val context: Context,
    private val bannerList: ArrayList<NewsFeedFlotingModel>,
    private val mainList: ArrayList<ArrayList<UserPojoNew>>,
    var isExpertTitleVisible: Int = View.GONE

) :
    RecyclerView.Adapter<ExpertReviewAdapter.ViewHolder>() {
    /**
     * Set in each ViewHolder's init; with a single row, it holds that row's banner adapter.
     */
    private lateinit var expertReviewBannerAdapter: ExpertsReviewBannerAdapter

    inner class ViewHolder(private val binding: AdapterExpertReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per ViewHolder, so the spacing decoration is added once rather than on every
         * bind, where repeated decorations would stack their offsets.
         */
        init {
            expertReviewBannerAdapter = ExpertsReviewBannerAdapter(bannerList)
            binding.expertBannerRecycler.adapter = expertReviewBannerAdapter
            binding.root.context?.resources?.let {
                // The same pixel size goes to left and right; top and bottom are zero.
                val space = it.getDimensionPixelSize(R.dimen.size_6dp)
                val spacesItemDecoration = SpacesItemDecoration(space, space, 0, 0, SpacesItemDecoration.HORIZONTAL)
                binding.expertBannerRecycler.addItemDecoration(spacesItemDecoration)
            }
        }

        private fun setBannerLayout() {
            if (bannerList.isEmpty()) {
                binding.expertBannerRecycler.visibility = View.GONE
            } else {
                binding.expertBannerRecycler.visibility = View.VISIBLE
            }
        }

        /**
         * With an empty mainList, the pager, its label, See All and the divider are hidden
         * together and setData is skipped. Otherwise setData receives the full list of pages.
         */
        private fun setExpertLayout() {
            if (mainList.isEmpty()) {
                binding.expertFeaturedLayout.visibility = View.GONE
                binding.meetOurExpertsLabel.visibility = View.GONE
                binding.seeAllLabel.visibility = View.GONE
                binding.view2.visibility = View.GONE

            } else {
                binding.expertFeaturedLayout.visibility = View.VISIBLE
                binding.meetOurExpertsLabel.visibility = View.VISIBLE
                binding.seeAllLabel.visibility = View.VISIBLE
                binding.view2.visibility = View.VISIBLE
                binding.expertFeaturedLayout.setData(mainList)
            }
        }

        /**
         * Opens the full experts list only when connected and shows a toast otherwise. The
         * listener is replaced on each bind.
         */
        private fun setSeeAllClickListener() {
            binding.seeAllLabel.setOnClickListener {
                if (NetworkUtils.isNetworkConnected(context)) {
                    val intent = Intent(
                        context,
                        MeetOurExpertsActivity::class.java
                    )
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, context.resources.getString(R.string.internet_connection), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        private fun showExpertTitle() {
            binding.expertTitle.visibility = isExpertTitleVisible
        }

        /**
         * Every piece of row state is reapplied from the adapter's lists and flag here, so after
         * those change, a notify call that rebinds the row is what refreshes it.
         */
        fun bind() {
            setExpertLayout()
            setBannerLayout()
            setSeeAllClickListener()
            showExpertTitle()
        }
    }

    /**
     * Always one row: the lists decide what shows inside it, not how many rows there are.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterExpertReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

}
