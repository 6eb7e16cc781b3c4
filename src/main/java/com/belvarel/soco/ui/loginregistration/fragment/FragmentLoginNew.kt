package com.belvarel.soco.ui.loginregistration.fragment

/**
 * Keep this distinct from every other request code handled on this screen.
 */
const val GUEST_Login_REQUEST_CODE = 123
