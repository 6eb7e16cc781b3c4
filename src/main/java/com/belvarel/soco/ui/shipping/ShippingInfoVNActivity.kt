/*
 * Shows two pieces of HTML-formatted text passed in the launching Intent as "header" and
 * "description", under a toolbar whose back icon leaves the screen. onCreate inflates the layout,
 * reads both extras into fields, then calls initView, which sets up the toolbar and renders each
 * non-null text into its TextView.
 */
package com.belvarel.soco.ui.shipping

import android.os.Bundle
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.ToolbarContent

class ShippingInfoVNActivity : BaseActivity() {

    private var header: String? = null
    private var description: String? = null

    private fun initView() {
        setUpToolbar()

        // A missing extra skips the assignment, so that TextView keeps the text defined in the
        // layout.
        header?.let {
            findViewById<TextView>(R.id.tv_note).text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        description?.let {
            findViewById<TextView>(R.id.tv_delivery_time).text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    private fun setUpToolbar() {
        val toolbar = findViewById<ToolbarContent>(R.id.toolbar)
        toolbar.setIconLeft(R.drawable.ic_icon_bar_back)

        // The String passed to the callback is ignored; any left-icon click just goes back.
        toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        toolbar.setTitle(getString(R.string.title_shipping_info))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shipping_info_vn)

        // These must be read before initView runs, since initView renders only what these fields
        // hold at that moment.
        header = intent.getStringExtra("header")
        description = intent.getStringExtra("description")

        initView()
    }
}
