/*
 * Hosts the screen in which an EditBeautyFragment edits beauty details. The updateBeauty extra
 * chooses between an edit title and a completion title. The options menu is inflated only after
 * isLoaded is true, and it is then handed to the fragment. The save action is forwarded to the
 * fragment's saveInterest.
 */
package com.belvarel.soco.soco.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.soco.fragment.EditBeautyFragment
import com.belvarel.soco.view.TextViewBrandon

class EditBeautyActivity : BaseActivity() {


    private var updateBeauty = false
    var isLoaded = false


    override fun onCreate(savedInstanceState: Bundle?) {
        notificaionCount = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_beauty)
        getIntentData()
        setUpToolbar()
    }

    /**
     * Missing extras leave updateBeauty false, which selects the completion title.
     */
    private fun getIntentData() {
        val bundle = intent?.extras
        if (intent != null && bundle != null) {
            updateBeauty = bundle.getBoolean("updateBeauty", false)
        }
    }

    private fun setUpToolbar() {
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_icon_bar_back)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The navigation icon behaves like the system back action.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { _ -> onBackPressed() }

        if (updateBeauty) {
            findViewById<TextViewBrandon>(R.id.toolbar_title).text = getString(R.string.title_edit_beauty)

        } else {
            findViewById<TextViewBrandon>(R.id.toolbar_title).text = getString(R.string.complete_beauty_part)

        }
    }


    /**
     * Until isLoaded is true, the menu stays empty. Returning true still lets it be displayed, so
     * it is expected to be rebuilt once loading finishes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        if (isLoaded) {
            menuInflater.inflate(R.menu.menu_edit_profile_1, menu)
            for (i in 0 until menu.size()) {
                val mi = menu.getItem(0)
                val actionView = MenuItemCompat.getActionView(mi)
                // An item with an action view does not route its clicks through the menu by
                // itself, so the listener forwards them to onOptionsItemSelected.
                actionView?.setOnClickListener { onOptionsItemSelected(mi) }
            }
            val fragmentBeauty =
                supportFragmentManager.findFragmentById(R.id.fragment_beauty_container) as EditBeautyFragment?
            fragmentBeauty?.setMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for save even when no EditBeautyFragment is in the container, in which case
        // nothing is saved.
        if (item.itemId == R.id.action_save) {
            val fragmentBeauty =
                supportFragmentManager.findFragmentById(R.id.fragment_beauty_container) as EditBeautyFragment?
            fragmentBeauty?.saveInterest()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


}
