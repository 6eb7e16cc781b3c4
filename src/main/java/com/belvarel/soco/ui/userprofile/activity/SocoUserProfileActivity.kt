/*
 * Hosts a two-tab profile screen: tab 0 edits the profile and tab 1 holds the beauty profile, both
 * configured from intent extras. onCreate sets up the toolbar at once, then after a 50 ms
 * coroutine delay attaches the pager adapter and tabs and may jump to tab 1. Selecting tab 1 asks
 * the beauty fragment to show its dialog. A result for request 1234 carrying a true beauty-update
 * flag is passed back to the caller and closes the screen, and every result is also forwarded to
 * the attached fragments.
 */
package com.belvarel.soco.ui.userprofile.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.fragment.EditProfileFragment
import com.belvarel.soco.soco.fragment.SocoUserBeautyFragment
import com.belvarel.soco.view.TextViewBrandon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SocoUserProfileActivity : AppCompatActivity() {

  /**
   * Lazy so the intent is read only after the activity exists; missing extras yield false.
   */
  private val editProfile: Boolean by lazy {
    intent.extras?.getBoolean("editProfile", false) ?: false
  }

  /**
   * Null when the intent has no extras, empty string when extras exist but lack the key.
   */
  private val screenName: String? by lazy {
    intent?.extras?.getString(SCREEN_NAME_INTENT, "")
  }

  private val mSectionsPagerAdapter: ProfilePagerAdapter by lazy {
    ProfilePagerAdapter(supportFragmentManager)
  }

  /**
   * Also picks the toolbar title and is passed on to the beauty fragment.
   */
  private val updateBeauty: Boolean by lazy {
    intent.extras?.getBoolean("updateBeauty", false) ?: false
  }

  private fun setUpToolbar() {

    if (updateBeauty) {
      findViewById<TextViewBrandon>(R.id.toolbar_title)
        .text = getString(R.string.action_edit_profile)
    } else {
      findViewById<TextViewBrandon>(R.id.toolbar_title)
        .text = getString(R.string.complete_beauty_part)
    }

    val backArrow = findViewById<AppCompatImageView>(R.id.back_arrow_iv)
    backArrow.setOnClickListener { onBackPressed() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_user_profile_soco)
    setUpToolbar()

    // Runs on the main thread because it touches views; lifecycleScope cancels it if the activity
    // is destroyed before the delay ends.
    lifecycleScope.launch(Dispatchers.Main) {
      // Set up the pager after a short delay
      delay(50)

      findViewById<ViewPager>(R.id.view_pager)
        .adapter = mSectionsPagerAdapter
      findViewById<TabLayout>(R.id.tabs)
        .setupWithViewPager(findViewById(R.id.view_pager))

      // Only the presence of the key matters; its value is ignored.
      val goToBeautyProfile = intent != null && intent.extras != null && intent.extras!!
        .containsKey(BEAUTY_PROFILE_INTENT)

      if (goToBeautyProfile) {
        findViewById<ViewPager>(R.id.view_pager).currentItem =
          1
      }

      if (editProfile) {
        findViewById<ViewPager>(R.id.view_pager).currentItem =
          1

        val pager = findViewById<ViewPager>(R.id.view_pager)
        // For a FragmentPagerAdapter this returns the fragment already added for position 1 or
        // creates one, and finishUpdate commits the pending transaction so the fragment is
        // attached before it is called.
        val item = mSectionsPagerAdapter.instantiateItem(pager, 1)
        mSectionsPagerAdapter.finishUpdate(pager)
        if (item is SocoUserBeautyFragment) {
          item.showDialogOnFirst()
        }
      }
    }

    // Registered synchronously, before the delayed block sets the adapter, so the programmatic
    // jumps to tab 1 there also reach onPageSelected and call showDialog.
    findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
      }

      override fun onPageSelected(position: Int) {

        if (position == 1) {

          val pager = findViewById<ViewPager>(R.id.view_pager)
          val item = mSectionsPagerAdapter.instantiateItem(pager, 1)
          mSectionsPagerAdapter.finishUpdate(pager)
          if (item is SocoUserBeautyFragment) {
            item.showDialog()
          }
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
      }
    })

  }

  companion object {
    const val BEAUTY_PROFILE_INTENT = "BeautyFragment"
    const val SCREEN_NAME_INTENT = "screen_Name"
  }

  /**
   * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is resumed; a null
   * manager throws here.
   */
  inner class ProfilePagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(
    fm!!,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
  ) {

    override fun getItem(position: Int): Fragment {

      if (position == 0) {
        // Every position other than 0 produces the beauty fragment, with a null screen name turned
        // into an empty string.
        return EditProfileFragment.newInstance(screenName)
      } else {
        return SocoUserBeautyFragment.newInstance(
          screenName ?: "",
          "",
          updateBeauty
        )
      }

    }

    override fun getCount(): Int {
      // Must match the two cases handled by getItem and getPageTitle.
      return 2
    }

    override fun getPageTitle(position: Int): String {
      return if (position == 0) {
        getString(R.string.label_tabs_my_timeline)
      } else {
        getString(R.string.label_tabs_beauty_profile)
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 1234 with a true update flag returns to the caller; the copied flag is
    // therefore always true.
    if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
      if (data != null && data.hasExtra("is_beauty_profile_updated") && data.getBooleanExtra(
          "is_beauty_profile_updated",
          false
        )
      ) {
        val intent1 = Intent()
        intent1.putExtra(
          "is_beauty_profile_updated",
          data.getBooleanExtra(
            "is_beauty_profile_updated",
            false
          )
        )
        setResult(Activity.RESULT_OK, intent1)
        finish()
      }
    }
    // Runs even after finish() above, so fragments still see every result, including the 1234 one.
    for (fragment in supportFragmentManager.fragments) {
      fragment.onActivityResult(
        requestCode,
        resultCode,
        data
      )
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    super.onBackPressed()
    // super.onBackPressed has already run; when the intent carries a "Back" extra, whatever its
    // value, SocoActivity is started in a new task with continue_shopping set.
    if (intent.hasExtra("Back") == true) {
      val intent = Intent(
        this@SocoUserProfileActivity,
        SocoActivity::class.java
      )
      intent.putExtra("continue_shopping", true)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivity(intent)
      finish()
    } else {
      finish()
    }

  }

}
