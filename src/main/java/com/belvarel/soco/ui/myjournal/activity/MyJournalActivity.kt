/*
 * Shows a tabbed journal screen whose starting tab can be chosen by an intent extra, under a
 * toolbar that shows a back icon and a badge. onCreate inflates the binding, registers with the
 * default EventBus, reads the extra, sets up the toolbar and then builds the pager. While
 * registered, the activity closes when its own toolbar reports a hamburger click, and updates the
 * badge from NotifEvent posts. onDestroy releases both the activity's and the toolbar's EventBus
 * registrations.
 */
package com.belvarel.soco.ui.myjournal.activity

import android.os.Bundle
import android.view.View
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.databinding.ActivityMyJournalBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.myjournal.adapter.MyJournalTabAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyJournalActivity : BaseActivity(){

    private lateinit var binding: ActivityMyJournalBinding
    /**
     * Pager index to open. It stays 0 (the article tab) unless the intent extra overrides it.
     */
    private var selectedFragment : Int = 0

    private lateinit var adapter : MyJournalTabAdapter

    companion object {
        const val selectedJournalFragment = "SelectedJournalFragment"
        const val articleFragment = 0
        const val videoFragment = 1
        const val reviewFragment = 2
        const val pollingFragment = 3
    }


    private fun getDataFromIntent(){
        if (intent.hasExtra(selectedJournalFragment)){
            // Callers pass one of the four index constants above, for example videoFragment gives
            // 1 and opens the second tab.
            selectedFragment = intent.getIntExtra(selectedJournalFragment,articleFragment)
        }

    }

    /*--first Configuration of tab--*/
    private fun intiViews(){

        val titles = resources.getStringArray(R.array.tab_journal)
        adapter = MyJournalTabAdapter(this.supportFragmentManager, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(findViewById(R.id.viewPager))
        // This works only because getDataFromIntent runs before intiViews in onCreate, so
        // selectedFragment is already set.
        binding.viewPager.currentItem = selectedFragment

    }

    private fun setUpToolBar() {
        binding.toolbar.setIconBack()
        binding.toolbar.setTextToolbar(  getString(R.string.my_journal))
        binding.toolbar.showSearch(false)
        binding.toolbar.searchScreen(false)
    }

    @Subscribe
    fun backToolbar(hamburgerClicked: HamburgerClicked) {
        // Every registered screen receives each HamburgerClicked post, so the context check makes
        // only the screen whose own toolbar was tapped finish.
        if (hamburgerClicked.context == this) {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolBar()
        intiViews()


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The toolbar keeps its own EventBus registration, which has to be released separately
        // from the activity's.
        binding.toolbar.unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Any other tag is ignored. With the cart tag, a counter of 0 sets the text "0" but hides
        // the badge, and 3 shows it.
        when (event.tag) {

            "pref_notif_counter" -> {
                binding.toolbar.setNotificationText(Utils.getNotificationCountStr(event.counter))
                binding.toolbar.setNotificationTextVisibility(if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE)

            }
            "key_total_cart_items_count" -> {
                binding.toolbar.setNotificationText(event.counter.toString())
                binding.toolbar.setNotificationTextVisibility(if (event.counter != null && event.counter > 0) View.VISIBLE else View.GONE)
            }
        }
    }


}
