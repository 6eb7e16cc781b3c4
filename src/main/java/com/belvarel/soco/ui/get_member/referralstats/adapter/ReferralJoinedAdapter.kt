/*
 * Drives a RecyclerView list of referral rows of three kinds: an empty-state message, a single
 * loading row and a referred-user row. Callers show or hide the loader with showLoading and feed
 * pages through addData. Each change is notified by posting on the RecyclerView stored in
 * onAttachedToRecyclerView, so while none is attached the list changes without any notification.
 * Binding the last row while hasMoredata is set asks the lazy-loader listener for the next page.
 * The isVn and isVnUser flags decide whether the profile-verified checkbox and the points line
 * appear.
 */
package com.belvarel.soco.ui.get_member.referralstats.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ItemReferralJoinedBinding
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.ui.get_member.referralstats.adapter.holder.EmptyReferralViewHolder
import com.belvarel.soco.ui.get_member.referralstats.adapter.holder.LoadMoreViewHolder
import com.belvarel.soco.ui.get_member.referralstats.model.ReferralStatsModel

class ReferralJoinedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<ReferralStatsModel>()

    private var recyclerView: RecyclerView? = null
    private var onClickListener: OnClickListener? = null
    private var lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener? = null
    /**
     * Set only through setHasMoreData; while true, every bind of the last row fires a load-more
     * request.
     */
    private var hasMoredata = false
    private var isVn: Boolean = false




    /**
     * Points appear only when this and isVn are both true, on top of the item's own phone and
     * profile flags.
     */
    private var isVnUser: Boolean = false


    interface OnClickListener {
        fun onItemClicked(userInvitedPojo: ReferralStatsModel.ReferralDataModel)
    }

    /**
     * With isLoadMore the loader is appended after the rows already there; without it all rows are
     * cleared first, so the loader is the only row. For example, with 5 rows, a load-more call
     * puts the loader at index 5, and itemCount - 1 is read when the posted block runs.
     */
    fun showLoading(showLoading: Boolean = true, isLoadMore: Boolean) {
        if (showLoading) {
            if (isLoadMore) {
                data.add(ReferralStatsModel.LoaderModel)
                recyclerView?.post {
                    this@ReferralJoinedAdapter.notifyItemInserted(itemCount - 1)
                }
            } else {
                this@ReferralJoinedAdapter.data.clear()
                data.add(ReferralStatsModel.LoaderModel)
                recyclerView?.post {
                    this@ReferralJoinedAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // Only the first loader found is removed; if there is none, nothing changes and
            // nothing is notified.
            val loaderIndex = data.indexOf(ReferralStatsModel.LoaderModel)
            if (loaderIndex >= 0) {
                data.removeAt(loaderIndex)
                recyclerView?.post {
                    this@ReferralJoinedAdapter.notifyItemRemoved(loaderIndex)
                }
            }
        }
    }

    fun setIsVnApp(isVn: Boolean) {
        this.isVn = isVn
    }

    fun setIsVnUser(isVnUser: Boolean) {
        this.isVnUser = isVnUser
    }

    fun addData(
        referralModel: List<ReferralStatsModel>,
        text: String
    ) {
        // A loader still in the list makes data non-empty, so this empty-state branch is taken
        // only after the loader has been hidden or the list cleared.
        if (data.isEmpty()) {
            if (referralModel.isEmpty()) {
                data.add(ReferralStatsModel.EmptyModel(text))
            } else {
                data.addAll(referralModel)
            }
            recyclerView?.post { notifyDataSetChanged() }
        } else {
            // For example, 10 rows plus a page of 10 gives notifyItemRangeInserted(10, 10); an
            // empty page here adds no rows and no empty message.
            val prevItemCount = this.data.size
            data.addAll(referralModel)
            recyclerView?.post { notifyItemRangeInserted(prevItemCount, data.size - prevItemCount) }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * The when has no else branch, so every row kind must be covered here; onCreateViewHolder maps
     * each constant back to its holder.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is ReferralStatsModel.EmptyModel -> EMPTY_VIEW
        is ReferralStatsModel.LoaderModel -> LOADER_VIEW
        is ReferralStatsModel.ReferralDataModel -> DATA_VIEW
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so the data-change methods can post their notifications on this view.
        this.recyclerView = recyclerView
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ask for the next page once the last item gets bound
        if (lazyLoaderRecycleAdapterListener != null && position + 1 == this@ReferralJoinedAdapter.itemCount && hasMoredata) {
            // The position of the last row is passed and both other arguments are null.
            lazyLoaderRecycleAdapterListener?.onRecycleAdapterLoadMore(
                position,
                null,
                null
            )
        }

        // Loader rows need no binding, so a LoadMoreViewHolder matches no branch.
        when (holder) {
            is EmptyReferralViewHolder -> holder.textInfoView.text = (data[position] as ReferralStatsModel.EmptyModel).text
            is ViewHolder -> {
                holder.itemView.apply {
                    val binding = ItemReferralJoinedBinding.bind(this)
                    val item = data[position] as ReferralStatsModel.ReferralDataModel
                    // A null or blank image shows the placeholder at once; any other value goes to
                    // Glide, which falls back to the same drawable on error.
                    if (item.image.isNullOrBlank()) {
                        binding.referralImgUser.setImageResource(R.drawable.ic_avatar_referral)
                    } else {
                        Glide.with(this@apply).load(item.image ?: "")
                            .error(R.drawable.ic_avatar_referral)
                            .into(binding.referralImgUser)
                    }
                    binding.referralTvuserName.text = "@${item.userName}"


                    binding.referralCbPhoneVerified.isChecked = item.isVerifiedPhone

                    // The checkbox is still checked or unchecked below even when it is hidden.
                    if (isVn) {
                        binding.referralCbProfileVerified.visibility = View.GONE
                    } else {
                        binding.referralCbProfileVerified.visibility = View.VISIBLE
                    }
                    binding.referralCbProfileVerified.isChecked = item.isCompletedProfile


                    // For example, an item with a completed profile and a verified phone shows its
                    // points only when both isVn and isVnUser are true; otherwise the points line
                    // is hidden.
                    if (item.isCompletedProfile && item.isVerifiedPhone && isVn && isVnUser) {
                        binding.linearPoint.visibility = View.VISIBLE
                        binding.referralTvPoints.text = item.points.toString()
                    } else {
                        binding.linearPoint.visibility = View.GONE
                    }


                    // The listener reads data[position] when the click happens, using the position
                    // captured at bind time.
                    binding.referralImgUser.setOnClickListener {
                        this@ReferralJoinedAdapter.onClickListener?.onItemClicked(this@ReferralJoinedAdapter.data[position] as ReferralStatsModel.ReferralDataModel)
                    }
                    binding.referralTvuserName.setOnClickListener {
                        this@ReferralJoinedAdapter.onClickListener?.onItemClicked(this@ReferralJoinedAdapter.data[position] as ReferralStatsModel.ReferralDataModel)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_VIEW -> EmptyReferralViewHolder.createView(parent)
            LOADER_VIEW -> LoadMoreViewHolder.createView(parent)
            else -> ViewHolder.createView(parent)
        }
    }

    /**
     * Holds no view references; onBindViewHolder binds the item layout anew on each call.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            fun createView(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_referral_joined,
                        parent,
                        false
                    )
                )
            }
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.onClickListener = listener
    }

    fun setLazyLoaderListener(listener: LazyLoaderRecycleAdapterListener) {
        this.lazyLoaderRecycleAdapterListener = listener
    }

    fun setHasMoreData(hasMoredata: Boolean) {
        this.hasMoredata = hasMoredata
    }

    companion object {
        private const val EMPTY_VIEW = 0
        private const val DATA_VIEW = 1
        private const val LOADER_VIEW = 2
    }
}
