// Stand-in for the MoEngage Android SDK 12 (com.moengage), which no registry serves here; it records nothing and sends nothing.
package com.moengage.inapp

import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener

class MoEInAppHelper private constructor() {
    /**
     * Stored listeners never fire here; the MoEngage SDK calls them when in-app campaigns are
     * shown or clicked.
     */
    private var clickActionListener: OnClickActionListener? = null
    private val lifeCycleListeners = mutableSetOf<InAppLifeCycleListener>()
    private var selfHandledListener: SelfHandledAvailableListener? = null

    fun setClickActionListener(listener: OnClickActionListener) {
        clickActionListener = listener
    }

    fun addInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.add(listener)
    }

    fun setSelfHandledListener(listener: SelfHandledAvailableListener) {
        selfHandledListener = listener
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
