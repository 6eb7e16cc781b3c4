/*
 * Shows a login link and a registration link for the mission screen. Every constructor runs init,
 * which stores the context, inflates the layout and binds both text views. setData must then be
 * called to set their text, underline them and attach the click handlers. Login is handed to the
 * app's preference helper, and registration starts the login/registration container in register
 * mode, both tagged with the screen name "april_mission".
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity

class AprilRamadhanLoginRegistrationView: FrameLayout {
    lateinit var viewHolder: ViewHolder
    lateinit var ctx : Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.april_ramadhan_login_view, this)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setData() {
        // Both labels come from string resources and are set again on every setData call.
        val loginString = ctx.resources.getString(R.string.login_1)
        val registrationString = ctx.resources.getString(R.string.registration_1)
        viewHolder.loginTV.text = loginString
        // OR-ing keeps the existing paint flags and adds only the underline.
        viewHolder.loginTV.paintFlags = viewHolder.loginTV.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The leading slash makes the two links read as one "login/registration" pair.
        viewHolder.registrationTv.text = "/" + registrationString
        viewHolder.registrationTv.paintFlags = viewHolder.registrationTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewHolder.loginTV.setOnClickListener {
            BaseApplication.prefHelper.handleUserNotLoggedIn(
                ctx,
                true,
                "april_mission"
            )
        }

        viewHolder.registrationTv.setOnClickListener {
            // Both extras tell the container activity to open registration and which screen the
            // user came from.
            val intent = Intent(context, LoginRegistrationContainerActivity::class.java)
            intent.putExtra("isRegister", true)
            intent.putExtra("screen_location", "april_mission")
            ctx.startActivity(intent)
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val registrationTv = view.findViewById<TextView>(R.id.registrationTv)
        val loginTV = view.findViewById<TextView>(R.id.loginTV)
    }
}
