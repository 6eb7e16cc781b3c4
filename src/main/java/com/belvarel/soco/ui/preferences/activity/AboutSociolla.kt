/*
 * Shows a static screen of policy links with a back-navigating toolbar. Each link opens a fixed
 * page in InAppBrowserActivity, and the toolbar's left icon closes the screen.
 */
package com.belvarel.soco.ui.preferences.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.belvarel.soco.R
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent

class AboutSociolla : AppCompatActivity() {
    
    /**
     * All five links pass the same policies title, so the browser header looks the same for every
     * page and only the URL tells them apart.
     */
    private fun intiViews(){
        findViewById<TextViewBrandon>(R.id.privacyPolicy).setOnClickListener {
            val title = resources.getString(R.string.policies)
            InAppBrowserActivity.start(this, "https://shop.example/page/privacypolicy", title)
        }
        findViewById<TextViewBrandon>(R.id.termsAndCondition).setOnClickListener {
            val title = resources.getString(R.string.policies)
            InAppBrowserActivity.start(this, "https://shop.example/page/termsandconditions", title)
        }
        findViewById<TextViewBrandon>(R.id.shippingPolicy).setOnClickListener {
            val title = resources.getString(R.string.policies)
            InAppBrowserActivity.start(this, "https://shop.example/page/deliverypolicy", title)
        }
        findViewById<TextViewBrandon>(R.id.paymentPolicy).setOnClickListener {
            val title = resources.getString(R.string.policies)
            InAppBrowserActivity.start(this, "https://shop.example/page/paymentpolicy", title)
        }
        findViewById<TextViewBrandon>(R.id.transactionPolicy).setOnClickListener {
            val title = resources.getString(R.string.policies)
            InAppBrowserActivity.start(this, "https://shop.example/page/transactionpolicy", title)
        }
    }
    
    /**
     * The toolbar is looked up three times, but each lookup finds the same view, so the title, the
     * icon and the click handler all go onto one toolbar.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.about_sociolla))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object: OnClickInterfaceObject<String> {
            // The clicked data string is ignored, so any left-icon click just finishes the
            // activity.
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_sociolla)
        // Both setup calls must come after setContentView, because they use findViewById, which
        // would return null before the layout exists and make the following method calls throw.
        setToolBar()
        intiViews()
    }
    
}
