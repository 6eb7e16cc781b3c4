/*
 * Shows a pageable gallery of user photos for the id passed in the intent. A ViewPager holds the
 * large photo and a RecyclerView strip holds the thumbnails, and the two are kept on the same
 * position; the current photo's reviewer name, level badge, description and post time are shown
 * beside them. onCreate reads the intent extras, builds both adapters, then asks the view model
 * for the first page. Each non-empty response is appended to both adapters, and only the first one
 * jumps to the requested position and attaches the page listener. Scrolling the strip requests
 * further pages, and the error view offers a retry.
 */
package com.belvarel.soco.ui.helper.activities

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.view.EndlessScrollListener
import com.belvarel.soco.ui.helper.adapter.UserPhotoViewAdapter
import com.belvarel.soco.ui.helper.adapter.UserPhotosPagerAdapter
import com.belvarel.soco.ui.helper.viewmodel.UserPhotosViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.databinding.ActivityUserPhotosScreenBinding

class UserPhotosScreenActivity : AppCompatActivity(), MyUserPhotos {
    private lateinit var binding: ActivityUserPhotosScreenBinding


    /**
     * Index of the photo shown in the pager. It starts from the "selected_pos" extra and is then
     * updated by swipes, thumbnail clicks and updatePhoto.
     */
    private var selectedPos: Int = 0
    private lateinit var viewPagerAdapter: UserPhotosPagerAdapter

    private lateinit var adapter: UserPhotoViewAdapter
    /**
     * Makes the connection-error toast appear once per run of offline load attempts. It is cleared
     * again when a load is allowed to proceed.
     */
    var setCheck = false
    private var socoId = 0
    private var selectedImageId: String? = null
    private lateinit var viewModel: UserPhotosViewModel
    /**
     * Last page number reported by the scroll listener. getUserPhotos requests page + 1, so the
     * initial 0 asks for page "1".
     */
    private var page = 0
    /**
     * The list handed to the pager adapter. updatePhoto reads the current photo's details from it
     * by position.
     */
    private val userReviewPhoto: ArrayList<UserPhotoData> = ArrayList()
    /**
     * Tells onPageSelected whether the page change came from a thumbnail click. If it did, only
     * the strip's selection is set; the detail fields were already filled by updatePhoto.
     */
    private var isClicked = true

    /**
     * Stays 1 until the first non-empty page arrives. That response does the initial jump and
     * attaches the page listener exactly once.
     */
    private var first = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserPhotosScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel =
            ViewModelProvider(this)[UserPhotosViewModel::class.java]
        // Hides the main layout behind the loading view until the first response is handled.
        showLoading()
        getDataFromIntent()
        setUpToolBar()
        initViews()
        getUserPhotos()
    }

    /**
     * Returns false on an ERROR status so the caller stops processing. The message goes into the
     * full-screen error view while nothing has loaded, and into a toast once photos are already
     * shown.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var check = true
        if (status == ResponseStatus.ERROR) {
            check = false
            if (userReviewPhoto.isEmpty()) {
                binding.errorViewUser.setErrorMessage(message)
            } else {
                if (userReviewPhoto.isNotEmpty()) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return check
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("AllUserPhotos")) {
            socoId = intent.getIntExtra("AllUserPhotos", 0)
        }
        if (intent.hasExtra("selected_image_id")) {
            selectedImageId = intent.getStringExtra("selected_image_id")
        }
        if (intent.hasExtra("selected_pos")) {
            selectedPos = intent.getIntExtra("selected_pos", 0)
        }

    }


    /**
     * Each call registers a new observer on the LiveData returned for that page.
     */
    private fun getUserPhotos() {
        viewModel.getUserPhotos(socoId.toString(), (page + 1).toString())
            .observe(this, { resource: Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>?>? ->
                if (resource == null || !checkForError(resource.status, resource.message)) return@observe
                val data: List<UserPhotoData>? = resource.data?.data
                // An empty or null page adds nothing, but the loading view is still hidden below.
                if (data != null && data.isNotEmpty()) {
                    handlePhotosResponse(resource.data!!)

                }
                hideLoading()
            })

    }

    private fun handlePhotosResponse(data: OnlyDataListMeta<UserPhotoData, CodeMessagePojo>) {
        val totalCount = data.paginationPojo?.total.toString().toInt()
        // The total is shown as "/N" next to the 1-based counter filled in by updatePhoto.
        binding.totalPhotos.text = "/$totalCount"
        binding.toolbar.setTitle(getString(R.string.user_photos) + " (" + data.paginationPojo!!.total.toString().toInt() + ")")

        adapter.addAll(data.data!!)
        viewPagerAdapter.updateList(data.data)

        if (first == 1) {
            first = 0

            // Runs before the listener is attached, so jumping to the requested start position
            // does not trigger onPageSelected.
            updatePhoto(selectedPos, false)
            binding.viewPagerPhotos.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    selectedPos = position
                }

                // A swipe arrives with isClicked false. It moves the strip selection, refreshes
                // the details and scrolls the strip to match. A click arrives with isClicked true,
                // set by callback, and only resets the flag after syncing the selection.
                override fun onPageSelected(position: Int) {
                    if (isClicked) {
                        adapter.setSelectedPositionWithoutNotify(position)
                        isClicked = false
                    } else {
                        adapter.setSelectedPosition(position)
                        updatePhoto(position, false)

                        binding.userPhotosRecyclerView.scrollToPosition(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun hideLoading() {
        binding.errorViewUser.hideLoading()
        binding.mainLayout.visibility = View.VISIBLE
    }

    private fun initViews() {
        // The pager adapter receives userReviewPhoto, the same list updatePhoto indexes into.
        viewPagerAdapter = UserPhotosPagerAdapter(this, userReviewPhoto)
        binding.viewPagerPhotos.adapter = viewPagerAdapter
        adapter = UserPhotoViewAdapter(this)
        // Marks the thumbnail for the starting position before any data arrives.
        adapter.setSelectedPositionWithoutNotify(selectedPos)
        binding.userPhotosRecyclerView.adapter = adapter

        binding.userPhotosRecyclerView.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp))
        )
        binding.userPhotosRecyclerView.addOnScrollListener(object : EndlessScrollListener(binding.userPhotosRecyclerView.layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView,
                isNetworkReady: Boolean
            ) {
                // If the listener reports page 1, the stored page becomes 1 and the request asks
                // for page 2.
                if (isNetworkReady) {
                    this@UserPhotosScreenActivity.page = page
                    this@UserPhotosScreenActivity.getUserPhotos()
                    setCheck = false
                } else {
                    // While offline, repeated load-more triggers show the toast only once, until a
                    // load succeeds in starting.
                    if (!setCheck) {
                        setCheck = true
                        Utils.showToast(
                            this@UserPhotosScreenActivity,
                            resources.getString(R.string.connection_error)
                        )
                    }
                }
            }
        })
        binding.errorViewUser.setListener(object : ErrorCallBack {
            // Retry goes back to the loading state and re-requests the current page + 1.
            override fun onRetryClick() {
                showLoading()
                getUserPhotos()
            }
        })
    }

    private fun setUpToolBar() {
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setTitle(getString(R.string.user_photos))
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                this@UserPhotosScreenActivity.finish()
            }
        })
    }

    private fun showLoading() {
        binding.errorViewUser.showLoading()
        binding.mainLayout.visibility = View.GONE
    }

    /**
     * Called for a thumbnail click. Passing true makes the resulting onPageSelected skip the
     * second detail refresh.
     */
    override fun callback(position: Int) {
        updatePhoto(position, true)
    }

    /**
     * Records the position only; it does not move the pager or refresh the details.
     */
    override fun recyclerViewCallBack(position: Int) {
        selectedPos = position
    }

    private fun updatePhoto(position: Int, isClicked: Boolean) {
        // Must be set before changing currentItem, because that change can call onPageSelected
        // synchronously and the listener reads this flag.
        this.isClicked = isClicked
        // An out-of-range position throws from the list access and is swallowed here. Fields
        // assigned before the throw keep their new values.
        try {
            binding.viewPagerPhotos.currentItem = position
            selectedPos = position
            // The counter is 1-based, so position 0 shows "1".
            binding.photoValue.text = (selectedPos + 1).toString()
            binding.dummyText.text = userReviewPhoto[position].description
            val name =
                userReviewPhoto[position].review?.user?.firstname + " " + userReviewPhoto[position].review?.user?.lastname
            binding.nameReviewers.text = name
            // The level text is compared case-insensitively with six known level names to pick the
            // badge. A level matching none of them keeps the previous photo's background, while
            // the text below is still replaced.
            when {
                userReviewPhoto[selectedPos].review?.user?.user_level.equals(
                    "Soco Member",
                    true
                ) -> binding.cliValue.background =
                    AppCompatResources.getDrawable(
                        binding.cliValue.context,
                        R.drawable.ic_soco_member_band
                    )
                userReviewPhoto[selectedPos].review?.user?.user_level.equals(
                    "First Clique",
                    true
                ) -> binding.cliValue.background =
                    AppCompatResources.getDrawable(
                        binding.cliValue.context,
                        R.drawable.ic_first_clique_band
                    )
                userReviewPhoto[selectedPos].review?.user?.user_level.equals(
                    "Fab Clique",
                    true
                ) -> binding.cliValue.background =
                    AppCompatResources.getDrawable(
                        binding.cliValue.context,
                        R.drawable.ic_fab_clique_band
                    )
                userReviewPhoto[selectedPos].review?.user?.user_level.equals(
                    "Glam Clique",
                    true
                ) -> binding.cliValue.background =
                    AppCompatResources.getDrawable(
                        binding.cliValue.context,
                        R.drawable.ic_glam_clique_band
                    )
                userReviewPhoto[selectedPos].review?.user?.user_level.equals(
                    "Royal Clique",
                    true
                ) -> binding.cliValue.background =
                    AppCompatResources.getDrawable(
                        binding.cliValue.context,
                        R.drawable.ic_royal_clique_band
                    )
                userReviewPhoto[selectedPos].review?.user?.user_level.equals(
                    "Diamond Clique",
                    true
                ) -> binding.cliValue.background =
                    AppCompatResources.getDrawable(
                        binding.cliValue.context,
                        R.drawable.ic_diamond_clique_band
                    )

            }
            binding.cliValue.text = userReviewPhoto[selectedPos].review?.user?.user_level
            // The creation time is formatted by Utils.timePost before display.
            binding.timeText.text = Utils.timePost(userReviewPhoto[selectedPos].created_at)

            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                this,
                binding.reviewerImage,
                userReviewPhoto[selectedPos].review?.user?.image
            )
        } catch (e: Exception) {
        }
    }
}
