/*
 * Shows a list of announcements as pages of a ViewPager, each page an inflated card showing the
 * announcement's HTML description as trimmed plain text. addData replaces the list and resets the
 * tracked primary position. Because getItemPosition returns POSITION_NONE, the
 * notifyDataSetChanged call in addData makes the pager rebuild every page. When the pager is a
 * HeightWrappingViewPager, setPrimaryItem asks it to measure the newly shown card once per
 * position change. Announcements that are inactive or have no description, and taps on the close
 * icon, post an AnnouncementEvent on the default EventBus.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.announcement.AnnouncementPojo
import com.belvarel.soco.model.eventbus.AnnouncementEvent
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.apache.commons.lang3.StringUtils

class SocoHomeAnnouncementAdapter(private val context: Context) : PagerAdapter() {

	private val data: ArrayList<AnnouncementPojo> =
		ArrayList()
	private val layoutInflater: LayoutInflater =
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
	/**
	 * Set only by the secondary constructor, and stays -1 when the single-argument constructor is
	 * used.
	 */
	private var scaleType: Int = -1
	/**
	 * Last position passed to measureCurrentView; -1 means none yet, so the next setPrimaryItem
	 * measures whatever page is shown.
	 */
	private var currentPosition = -1

	constructor(context: Context, scaleType: Int) : this(context) {
		this.scaleType = scaleType
	}

	override fun getCount(): Int {
		return data.size
	}

	/**
	 * POSITION_NONE marks every existing page as stale, so after addData all pages are destroyed
	 * and instantiated again instead of being reused.
	 */
	override fun getItemPosition(`object`: Any): Int {
		return POSITION_NONE
	}

	override fun isViewFromObject(view: View, any: Any): Boolean {
		return view == any as CardView
	}

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as CardView)
	}

	@SuppressLint("InflateParams")
	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		// Inflated without a parent, so the root is added to the container explicitly below; other
		// methods cast that root to CardView.
		val v = layoutInflater.inflate(R.layout.announcement_view_image_container, null, false)
		val announcementText = v.findViewById<TextViewBrandon>(R.id.announcement_text)
		val crossImage = v.findViewById<ImageView>(R.id.crossImage)
        val hyperLinkText = data[position].description
		// The description is HTML, and fromHtml plus trim turn it into plain text, e.g. "<p> Hi
		// </p>" becomes "Hi".
		if (data[position].is_active_for_apps && hyperLinkText != null) {
            announcementText.text = StringUtils.trim(
                HtmlCompat.fromHtml(hyperLinkText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            )
		} else {
            // When there is no text to show, the event is posted while the page is being built.
            EventBus.getDefault().post(AnnouncementEvent(true,false))
        }
		// Tapping the close icon posts AnnouncementEvent(true,false) on the default EventBus.
		crossImage.setOnClickListener {
			if (BaseApplication.prefHelper.isLoggedIn()) {
                EventBus.getDefault().post(AnnouncementEvent(true,false))
            } else {
                EventBus.getDefault().post(AnnouncementEvent(true,false))
            }
		}
		container.addView(v)
		return v
	}

	fun addData(data: List<AnnouncementPojo>) {
		// toMutableList copies the entries, so later changes to the caller's list do not reach the
		// adapter.
		this.data.clear()
		this.data.addAll(data.toMutableList())
		// Resetting the position makes the next setPrimaryItem measure the page again, even if the
		// position number has not changed.
		currentPosition = -1
		notifyDataSetChanged()
	}

	override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
		super.setPrimaryItem(container, position, `object`)
		// This guard limits measuring to page changes, because the pager calls setPrimaryItem
		// repeatedly for the same page.
		if (position != currentPosition) {
			if (container is HeightWrappingViewPager) {
				val fragment = `object` as CardView
				currentPosition = position
				container.measureCurrentView(fragment)
			}
		}
	}
}
