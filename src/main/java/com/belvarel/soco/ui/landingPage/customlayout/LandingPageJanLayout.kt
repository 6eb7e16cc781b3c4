/*
 * Binds a promo banner into a full-width frame that inflates an inner recycler layout and keeps
 * its two child views in a holder. Construction runs init, which inflates the layout before the
 * holder looks those children up by id. setData then shows the product bundle and, when the banner
 * has images, puts them in a vertical list through a fresh adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.PromoBanner
import com.belvarel.soco.soco.view.RootHeaderRecyclerLayoutRepo
import com.belvarel.soco.ui.landingPage.adapter.LandingPageImageAdapter
import org.greenrobot.eventbus.EventBus

class LandingPageJanLayout : FrameLayout {


    private val bus: EventBus = EventBus.getDefault()

    lateinit var viewHolder: ViewHolder
    private var imageUtils: ImageUtils? = null
    private var ctx: Context? = null


    private lateinit var landingPageImageAdapter: LandingPageImageAdapter

    internal var position: Int = 0
    internal var isLoggedIn: Boolean = false
    var keyword: String? = null
    internal var from = ""
    internal var border = false


    /**
     * Stores the caller's from tag before init runs; the XML-style constructor leaves from as the
     * empty string.
     */
    constructor(context: Context, from: String) : super(context) {
        this.from = from
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context?) {
        ctx = context
        // Inflation must come before the ViewHolder is built, because the holder's findViewById
        // calls search these inflated children.
        inflate(context, R.layout.landing_page_inner_recycler, this)
        // Width MATCH_PARENT and height WRAP_CONTENT replace any params set earlier, so the frame
        // spans its parent and grows with its content.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)

        imageUtils = ImageUtils()
        // The holder is built over this frame itself and is used only to keep references to the
        // two child views.
        viewHolder = ViewHolder(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bus.unregister(this)
    }


    /**
     * The bundle is made visible and its inner list gets a horizontal manager on every call, even
     * when there are no images to show.
     */
    fun setData(promoBanner: PromoBanner) {

        viewHolder.productBundle.visibility = View.VISIBLE


        viewHolder.productBundle.findViewById<RecyclerView>(R.id.recyclerViewRootContent).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With null or empty image_banners, recycler_view_image keeps the adapter from any earlier
        // call, or stays empty.
        if (!promoBanner.image_banners.isNullOrEmpty()) {

            // Each call builds a new adapter over the whole promoBanner rather than updating the
            // previous one.
            landingPageImageAdapter = LandingPageImageAdapter(promoBanner)

            viewHolder.recycler_view_image.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            viewHolder.recycler_view_image.adapter = landingPageImageAdapter

        }


    }


    // A ViewHolder describes an item view and metadata about its place within the RecyclerView
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal var productBundle: RootHeaderRecyclerLayoutRepo = view.findViewById(R.id.productBundle)

        internal var recycler_view_image: RecyclerView = view.findViewById(R.id.recycler_view_image)
    }

}
