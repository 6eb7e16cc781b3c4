/*
 * Hosts InterestFragment for editing interests and runs a custom Save action in the toolbar menu,
 * driven by the fragment's selection state. The launching intent's "updateBeauty" flag picks the
 * toolbar title, so it is read before the toolbar is built. The menu is inflated only when
 * isLoaded is true. Its action view is wired back into onOptionsItemSelected, and enableSaveButton
 * recolours it and turns it on or off after inflation and whenever an EventObject arrives over
 * EventBus. Saving is handed to the fragment.
 */
package com.belvarel.soco.soco.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.fragment.InterestFragment
import com.belvarel.soco.model.pojo.EventObject
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditInterestActivity : BaseActivity() {
    var actionView: View? = null
    var titleMenu: TextView? = null
    /**
     * Set from the intent extra: true selects the edit title, and false, which is also the result
     * when extras are missing, selects the complete title.
     */
    private var updateBeauty : Boolean = false
    var isLoaded : Boolean= false
    public override fun onCreate(saveInstanceState: Bundle?) {
        notificaionCount = false
        super.onCreate(saveInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_edit_interest)
        getIntentData()
        setUpToolbar()
    }

    private fun getIntentData() {
       if(intent!=null){
           if(intent.extras!=null) {
               updateBeauty = intent.extras!!.getBoolean("updateBeauty", false)
           }
       }
    }

    private fun setUpToolbar() {
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_icon_bar_back)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        if (updateBeauty){
            findViewById<TextViewBrandon>(R.id.toolbar_title).text = getString(R.string.title_edit_my_interest)
        } else{
            findViewById<TextViewBrandon>(R.id.toolbar_title).text = getString(R.string.complete_beauty_part)
        }

    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // While isLoaded is false the menu stays empty and actionView and titleMenu remain null,
        // which enableSaveButton tolerates through its null checks.
        if (isLoaded)
            {menuInflater.inflate(R.menu.menu_edit_profile_1, menu)
            for (i in 0 until menu.size()) {
                val item = menu.getItem(0)
                actionView = MenuItemCompat.getActionView(item)
                titleMenu = actionView?.findViewById<TextView>(R.id.action_title)
                // A custom action view consumes its own clicks, so each click is forwarded to
                // onOptionsItemSelected to reach the save handling.
                actionView?.setOnClickListener { onOptionsItemSelected(item) }
            }
            // Applies the current selection state to the freshly created action view.
            enableSaveButton()
        }
        return true
    }


    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun subscribeEvent(eventObject: EventObject) {
     enableSaveButton()
    }

    /**
     * When the fragment reports a selection, the action is enabled with rose pink text; otherwise
     * it is disabled and grey. If no InterestFragment is in the container, nothing changes.
     */
    private fun enableSaveButton() {
        val f = supportFragmentManager
            .findFragmentById(R.id.fragment_interest_container) as InterestFragment?
        if (f != null) {
            if (f.getIsSelected()) {
                if (titleMenu != null) {
                    titleMenu!!.setTextColor(resources.getColor(R.color.colorRosePink))
                }
                if (actionView != null) {
                    actionView!!.isEnabled =true
                }
            } else {
                if (actionView != null) {
                    actionView!!.isEnabled =false
                }
                if (titleMenu != null) {
                    titleMenu!!.setTextColor(resources.getColor(R.color.grey))
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
          when (item.itemId) {
              R.id.action_save -> {
                    val f = supportFragmentManager
                        .findFragmentById(R.id.fragment_interest_container) as InterestFragment?
                    f!!.seletedData
                    f.saveInterest()
                    return true
            }
                else -> return super.onOptionsItemSelected(item)
          }
    }

    public  override fun onStart() {
        super.onStart()
        try {
            // onCreate has already registered this instance, so on the first start EventBus throws
            // for the duplicate registration and the catch absorbs it; after an onStop the
            // registration succeeds again.
            EventBus.getDefault().register(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    public  override fun onStop() {
        super.onStop()
        // Pairs with onStart, so after the first stop events arrive only while the activity is
        // started.
        EventBus.getDefault().unregister(this)
    }

}
