/*
 * Shows one LandingPageJanFragment under a toolbar for the landing page name carried by the
 * launching intent. Callers open it through start. onCreate reads the name back, attaches or
 * reattaches the fragment under tag "1", and makes the toolbar's left arrow act as back. The
 * fragment sends its title through OnCallbackReceived, which showTitle puts on the toolbar.
 */
package com.belvarel.soco.ui.landingPage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.landingPage.fragment.LandingPageJanFragment
import com.belvarel.soco.view.ToolbarContent

class LandingJanPageActivity : BaseActivity() , LandingPageJanFragment.OnCallbackReceived {

    private var landingPageName :String? = null
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Placeholder only: onCreate always replaces it with the restored fragment or a newly created
     * one.
     */
    private var landingPage: LandingPageJanFragment = LandingPageJanFragment()

    companion object{
        const val LANDING_PAGE_NAME: String = "landing_Page_name"
        fun start(ctx: Context, landingPageName: String) {
            val intent = Intent()
            intent.setClass(ctx, LandingJanPageActivity::class.java)
            intent.putExtra(LANDING_PAGE_NAME, landingPageName)
            ctx.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_pages)
        landingPageName =intent.getStringExtra(LANDING_PAGE_NAME)
        // After recreation the fragment manager already holds the fragment under tag "1", so
        // reusing it keeps a second copy out of idFrameContent.
        val restored = fragmentManager.findFragmentByTag("1") as? LandingPageJanFragment
        if (restored != null) {
            landingPage = restored
        } else {
            // A missing extra leaves landingPageName null, and toString then passes the text
            // "null" to newInstance.
            landingPage =LandingPageJanFragment.newInstance(landingPageName.toString())
            fragmentManager.beginTransaction().add(R.id.idFrameContent, landingPage, "1").show(landingPage).commit()
        }
        findViewById<ToolbarContent>(R.id.toolbarContent).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbarContent).setOnClickLeft(object : OnClickInterfaceObject<String>{
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

    }

    override fun showTitle(title: String) {
        findViewById<ToolbarContent>(R.id.toolbarContent).setTitle(title)
    }

}
