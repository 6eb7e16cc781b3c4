package com.belvarel.soco.ui.storepage.fragment

/**
 * Request code for the app settings screen, matched in onActivityResult.
 */
const val SETTING_REQUEST_CODE = 888
