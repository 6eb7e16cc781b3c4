/*
 * Hosts one LandingPageFragment below a toolbar for the page name given in the launch intent,
 * which start fills in. onCreate reads that name, adds the fragment under tag "1" or reattaches
 * the one left by recreation, and makes the toolbar's back arrow call onBackPressed. The fragment
 * reports its title through OnCallbackReceived into showTitle.
 */
package com.belvarel.soco.ui.landingPage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.landingPage.fragment.LandingPageFragment
import com.belvarel.soco.view.ToolbarContent

class LandingPageActivity : BaseActivity() , LandingPageFragment.OnCallbackReceived {

    private var landingPageName :String? = null
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Never shown as created here: onCreate always swaps in the restored or the new instance.
     */
    private var landingPage:LandingPageFragment = LandingPageFragment()

    companion object{
        const val LANDING_PAGE_NAME: String = "landing_Page_name"
        fun start(ctx: Context, landingPageName: String) {
            val intent = Intent()
            intent.setClass(ctx, LandingPageActivity::class.java)
            intent.putExtra(LANDING_PAGE_NAME, landingPageName)
            ctx.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_page)
        landingPageName =intent.getStringExtra(LANDING_PAGE_NAME)
        // Looking the tag up first means a recreated activity reuses the fragment the manager
        // kept, rather than adding a duplicate.
        val restoredPage = fragmentManager.findFragmentByTag("1") as? LandingPageFragment
        if (restoredPage != null) {
            landingPage = restoredPage
        } else {
            // If the extra is absent, the null name becomes the text "null" through toString.
            landingPage =LandingPageFragment.newInstance(landingPageName.toString())
            fragmentManager.beginTransaction().add(R.id.idFrameContent, landingPage, "1").show(landingPage).commit()
        }
        findViewById<ToolbarContent>(R.id.toolbarContent).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbarContent).setOnClickLeft(object : OnClickInterfaceObject<String>{
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

    }

    /**
     * Unlike the Jan variant, a null title is accepted and handed straight to setTitle.
     */
    override fun showTitle(title: String?) {
        findViewById<ToolbarContent>(R.id.toolbarContent).setTitle(title)
    }

}
