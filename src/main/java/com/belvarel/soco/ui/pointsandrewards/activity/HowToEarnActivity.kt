/*
 * Builds a fixed list of ways to earn points from two string arrays and a list of drawables,
 * matched by index, and shows it in a RecyclerView through HowToEarnAdapter. It also shows a
 * disclaimer label rendered from HTML. initVariables must fill howToEarnList before initViews
 * hands it to the adapter, since the list is passed only once.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.HowToEarnPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.pointsandrewards.adapter.HowToEarnAdapter
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

class HowToEarnActivity : AppCompatActivity() {
    private var titlesList = arrayOf<String>()
    private var titlesDescList = arrayOf<String>()
    private var titleImages: Array<Int> = arrayOf()
    private val howToEarnList: MutableList<HowToEarnPojo> = ArrayList()
    private lateinit var textDis: String
    private lateinit var howToEarnAdapter: HowToEarnAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_earn)
        // HTML source for the disclaimer label; Html.fromHtml renders the b tag as bold.
        textDis = "<b>Disclaimer:</b>"
        setToolBar()
        initVariables()
        initViews()
    }

    private fun initViews() {
        howToEarnAdapter = HowToEarnAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = howToEarnAdapter
        howToEarnAdapter.addAll(howToEarnList)
    }

    private fun initVariables() {
        titlesList = resources.getStringArray(R.array.earn_titles)
        titlesDescList = resources.getStringArray(R.array.earn_points)
        // The order matters: drawable i is paired with title i and description i from the string
        // arrays.
        titleImages = arrayOf(
            R.drawable.shop,
            R.drawable.image_compaign,
            R.drawable.review,
            R.drawable.post,
            R.drawable.upload_video,
            R.drawable.upload_photo,
            R.drawable.create_collection,
            R.drawable.create_polling
        )
        // The loop count comes from titlesList alone, so titlesDescList and titleImages need at
        // least as many entries. Each HowToEarnPojo takes the i-th image, title and description.
        val length = titlesList.size
        for (i in 0 until length) {
            val howToEarnPojo = HowToEarnPojo()
            howToEarnPojo.image = titleImages[i]
            howToEarnPojo.title = titlesList[i]
            howToEarnPojo.titleDesc = titlesDescList[i]
            howToEarnList.add(howToEarnPojo)
        }
        (findViewById<View>(R.id.disclaimerText) as TextViewBrandon).text =
            Html.fromHtml(textDis)
    }

    /**
     * The toolbar's left back icon closes the activity.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.earn_points))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }
}
