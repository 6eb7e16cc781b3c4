/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.belvarel.soco.ui.loginregistration.fragment

class MyProfileCreated
