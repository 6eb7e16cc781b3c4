/*
 * Shows SelectStoreFragment as its own screen. start packs the profile-menu flag, store id and
 * clickable flag into intent extras. onCreate reads them back through the lazy properties below
 * and passes them to SelectStoreFragment.newInstance, turning null flags into false.
 */
package com.belvarel.soco.ui.storepage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.ui.storepage.fragment.SelectStoreFragment

class SelectStoreActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.available_store_activity)
    // Runs only on first creation; a recreated activity keeps the fragment restored by the
    // fragment manager.
    if (savedInstanceState == null) supportFragmentManager
      .beginTransaction()
      .replace(
        R.id.select_store_fragment,
        SelectStoreFragment.newInstance(
          isFromProfileMenu ?: false,
          storeId,
          isClickable ?: false
        )
      )
      .commit()
  }

  companion object {
    const val LOCATION_REQUEST_CODE = 888
    /**
     * These keys are shared by start and the lazy readers, so changing one side alone breaks the
     * hand-off.
     */
    const val IS_FROM_PROFILE_MENU = "isFromProfileMenu"
    const val STORE_ID = "storeId"
    const val IS_CLICKABLE = "isClickable"

    fun start(
      mContext: Context,
      isFromProfileMenu: Boolean = false,
      storeId: String? = null,
      isClickable: Boolean = false
    ) {
      mContext.startActivity(Intent(mContext, SelectStoreActivity::class.java).apply {
        putExtra(IS_FROM_PROFILE_MENU, isFromProfileMenu)
        putExtra(STORE_ID, storeId)
        putExtra(IS_CLICKABLE, isClickable)
      })
    }
  }

  /**
   * Bundle.getString with a default returns "" when the key is missing or mapped to null, so a
   * null storeId passed to start arrives as "". It stays null only when the intent has no extras.
   */
  private val storeId by lazy {
    intent?.extras?.getString(STORE_ID,"")
  }
  private val isFromProfileMenu by lazy {
    intent?.getBooleanExtra(IS_FROM_PROFILE_MENU, false)
  }

  private val isClickable by lazy{
    intent?.getBooleanExtra(IS_CLICKABLE, false)
  }

}
