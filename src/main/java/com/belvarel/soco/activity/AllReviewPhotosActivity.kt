/*
 * Shows a reviewer's review photos full screen in a ViewPager, with a horizontal thumbnail strip
 * and a header for the reviewer's name, level tag, post time and avatar. onCreate inflates the
 * binding, reads the photo list and reviewer details from the intent, and then wires the views.
 * That order matters because initViews depends on reviewImages and selectedImageId. Page swipes
 * update the counter, caption and thumbnail highlight. The activity is handed to the thumbnail
 * adapter as its MyUserPhotos listener, and its callback moves the pager to a given position.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.AllReviewPhotosAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.PhotosScreenBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.MyUserPhotos
import com.belvarel.soco.model.ReviewImages
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.TextViewBrandon

class AllReviewPhotosActivity :AppCompatActivity(), MyUserPhotos{
    private var imageUtils: ImageUtils? = null
    private lateinit var binding: PhotosScreenBinding
    private lateinit var layOutInflater: LayoutInflater
    /**
     * Built when the activity is constructed, but getCount reads the lateinit userReviewPhoto, so
     * the pager is attached only after getDataFromIntent has filled that list.
     */
    private val pager: ViewPagerAdapter = ViewPagerAdapter()
    internal var reviewImages: ArrayList<ReviewImages> = ArrayList()
    internal lateinit var adapter: AllReviewPhotosAdapter
    /**
     * Index of the page currently shown, written by onPageSelected, callback and
     * recyclerViewCallBack.
     */
    internal var newpos: Int = 0
    /**
     * Holds the same list object as reviewImages, so the pager count and the thumbnail data always
     * agree.
     */
    internal lateinit var userReviewPhoto: ArrayList<ReviewImages>
    internal var firstName : String? = null
    internal var lastname : String?= null
    internal var createdAt : String? = null
    internal var levelName : String? = null
    internal var image : String? = null
    internal var isExpertReviewer: Boolean? = false
    internal var expertRole: String? = ""
    private var socoId = 0
    /**
     * Used as a position in reviewImages, not as an id. The -1 default, when the extra is absent,
     * skips the header and start-position setup.
     */
    private var selectedImageId = 0

    private fun getDataFromIntent() {
        imageUtils = ImageUtils()
        // API 33 and above use the typed overload. The trailing !! throws if "userImagePojo" is
        // missing, so the screen cannot open without a photo list.
        reviewImages = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("userImagePojo", ReviewImages::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("userImagePojo")
        }!!

        userReviewPhoto = reviewImages
        firstName = intent.getStringExtra("firstName")
        lastname = intent.getStringExtra("lastname")
        createdAt = intent.getStringExtra("created_at")
        image = intent.getStringExtra("image")
        levelName = intent.getStringExtra("level_name")
        isExpertReviewer = intent.getBooleanExtra("isExpertReviewer",false)
        expertRole = intent.getStringExtra("expertRole")
        socoId = intent.getIntExtra("AllUserPhotos",0)
        selectedImageId = intent.getIntExtra("selected_image_id",-1)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {

        binding.userphotos.text = "REVIEW PHOTOS"

        layOutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        adapter = AllReviewPhotosAdapter(this, reviewImages)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.userPhotosRecyclerview.layoutManager = layoutManager
        binding.viewPagerProductDetail.adapter = pager

        binding.imgCloseLike.setOnClickListener { this@AllReviewPhotosActivity.finish() }

        // Without a selected index, the pager starts at page 0 and the header, counter and caption
        // keep their layout defaults.
        if (selectedImageId != -1) {
            if (!reviewImages.isEmpty()) {
                // Pairs with photoValue to read, for example, "3/5 " when page 2 of 5 is shown.
                binding.totalPhotos.text = "/" + reviewImages.size + " "
            }

            binding.nameReviewers.text = firstName
            setLevelName()
            binding.timeText.text = Utils.timePost(createdAt)
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.reviewerImage, image)

            // If selectedImageId is 2 and there are 5 images, the pager opens on page 2 and the
            // counter shows 3. An index past the end matches nothing, and nothing is moved.
            for (i in reviewImages.indices) {
                if (i == selectedImageId) {
                    // The page listener is added only afterwards, so this jump does not reach
                    // onPageSelected. That is why the counter and caption are set by hand here.
                    binding.viewPagerProductDetail.currentItem = i
                    binding.userPhotosRecyclerview.scrollToPosition(i)
                    binding.photoValue.text = (i + 1).toString()
                    binding.dummyText.text = reviewImages[i].description
                    break
                }
            }
        }

        pager.notifyDataSetChanged()
        binding.userPhotosRecyclerview.adapter = adapter

        binding.viewPagerProductDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Any exception, such as an index outside the list, is swallowed, and the previous
                // counter and caption stay on screen.
                this@AllReviewPhotosActivity.runOnUiThread(Runnable {
                    try {
                        this@AllReviewPhotosActivity.binding.viewPagerProductDetail.currentItem = position
                        this@AllReviewPhotosActivity.newpos = position
                        binding.photoValue.text = (newpos + 1).toString()
                        this@AllReviewPhotosActivity.findViewById<TextViewBrandon>(R.id.dummyText)!!.text = reviewImages[newpos].description

                    } catch (ignored: Exception) {
                    }
                })
            }

            // Runs many times during a drag. Each call rewrites every isClicked flag so that only
            // the thumbnail at position is marked, then redraws the whole strip.
            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

                // Mark only the thumbnail of the current page as selected
                for (i in reviewImages.indices) {
                    reviewImages[i].isClicked = i == position
                }

                binding.userPhotosRecyclerview.scrollToPosition(position)
                binding.userPhotosRecyclerview.adapter!!.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Only an expert reviewer with a non-empty role gets the expert background, 6dp side padding
     * and a label from Utils.findByExpertLevel. A null or false isExpertReviewer, or an expert
     * with no role, falls back to the normal level tag.
     */
    private fun setLevelName(){
        if (isExpertReviewer == true){
            if(!expertRole.isNullOrEmpty()){
                val button: ButtonBrandonNew? = findViewById(R.id.cliValue)
                button?.background = ContextCompat.getDrawable(this, R.drawable.rounded_expert_8dp)
                button?.setPadding(Utils.dp2px(6f),0, Utils.dp2px(6f),0)
                button?.text = Utils.findByExpertLevel(expertRole)
            } else{
                Utils.setUserLevelTag(this, levelName,
                        findViewById(R.id.cliValue))
            }
        }else{
            Utils.setUserLevelTag(this, levelName,
                    findViewById(R.id.cliValue))
        }
    }


    /**
     * Moving the pager to a different page also fires onPageSelected, which repeats the counter
     * and caption update. If image is null, the !! throws inside the try after the text fields are
     * already set, so only the avatar is skipped.
     */
    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun callback(position: Int) {
        try {
            binding.viewPagerProductDetail.currentItem = position
            newpos = position
            binding.photoValue.text = (newpos + 1).toString()
            binding.dummyText.text = reviewImages[newpos].description
            binding.nameReviewers.text = firstName
            setLevelName()
            binding.timeText.text = Utils.timePost(createdAt)
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(this, binding.reviewerImage, image!!)

        } catch (ignored: Exception) {

        }
    }


    /**
     * Each page's inflated view is also its key object, so isViewFromObject compares by identity.
     */
    inner class ViewPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return userReviewPhoto.size
        }

        @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            val view = `object` as View
            (container as ViewPager).removeView(view)

        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Uses the activity's layoutInflater, not the layOutInflater field. The view is
            // inflated unattached and added to the container at the end.
            val itemView: View = layoutInflater.inflate(R.layout.image_viewpager,
                    container, false)
            imageUtils = ImageUtils()
            val imageView = itemView.findViewById<ImageView>(R.id.image_view_pure)

            try {
                // A non-empty url is preferred, otherwise name is loaded. A load failure is only
                // printed, and the page is still added without its image.
                if (reviewImages[position].url != null &&
                        reviewImages[position].url != "") {
                    imageUtils!!.showImageDefaults(this@AllReviewPhotosActivity,
                            imageView, reviewImages[position].url)
                } else {
                    imageUtils!!.showImageDefaults(this@AllReviewPhotosActivity,
                            imageView, reviewImages[position].name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            container.addView(itemView)

            return itemView
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every view access goes through binding, so it must exist before initViews runs.
        binding = PhotosScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataFromIntent()
        initViews()
        BaseApplication.screenTracker("Image Viewer")
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops the androidx saved-state registry entry from the bundle right after super has
        // written it, so that entry is not carried into the saved state.
        val key = "androidx.lifecycle.BundlableSavedStateRegistry.key"
        outState.remove(key)
    }

    /**
     * Only records the position. The pager, counter and caption are not changed here.
     */
    override fun recyclerViewCallBack(position: Int) {
        newpos = position
    }
}
