/*
 * Custom frame layout that shows a login/registration prompt made of three text views and makes
 * two of them open sign-in flows. Every constructor calls init, which saves the context, inflates
 * the layout into this view, looks up the text views through a ViewHolder and then calls setData.
 * Tapping the login text hands off to the shared preference helper's not-logged-in handling.
 * Tapping the registration text opens the login/registration container activity in registration
 * mode. Both taps pass the same "march_mission" location tag.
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

class GreatMissionLoginRegistrationView:FrameLayout {
    constructor (context: Context) : super(context) {
        init(context)
    }

    constructor (context: Context, attr: AttributeSet) : super(context, attr){
        init(context)
    }

     constructor (context: Context, attr: AttributeSet, defStyleAttr: Int) : super (context, attr, defStyleAttr) {
        init(context)
    }
    /**
     * Used only to cache the three text views; because the fields are non-null, creating it fails
     * if the inflated layout lacks any of these ids.
     */
    class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {

        val loginTv: TextView = view.findViewById(R.id.loginTv)
        val loginRegistrationTv: TextView = view.findViewById(R.id.loginRegistrationTv)
        val registrationTv: TextView = view.findViewById(R.id.registrationTv)
    }
    lateinit var viewHolder: ViewHolder
    lateinit var ctx : Context
    fun init(context: Context){
        ctx = context
        // The layout must be inflated into this view before the ViewHolder is built, since its
        // lookups search this view's children.
        FrameLayout.inflate(context, R.layout.login_registration_greate_mission_view, this)
        viewHolder = ViewHolder(this)
        setData()
    }

    @SuppressLint("SetTextI18n")
    fun setData() {
        val loginTextStr = ctx.resources.getString(R.string.login_1)
        val registrationTextStr = ctx.resources.getString(R.string.registration_1)
        val loginRegistrationTextStr = ctx.resources.getString(R.string.login_registration_tv)

        viewHolder.loginTv.text = loginTextStr
        // OR-ing keeps the existing paint flags and only adds the underline.
        viewHolder.loginTv.paintFlags = viewHolder.loginTv.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG

        viewHolder.registrationTv.text = "/$registrationTextStr"
        viewHolder.registrationTv.paintFlags = viewHolder.registrationTv.paintFlags or
                Paint.UNDERLINE_TEXT_FLAG

        viewHolder.loginRegistrationTv.text = " $loginRegistrationTextStr"

        viewHolder.loginTv.setOnClickListener {
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "march_mission")
        }

        viewHolder.registrationTv.setOnClickListener {

            val intent = Intent(context, LoginRegistrationContainerActivity::class.java)
            // These extras ask the activity for registration mode and record which screen the user
            // came from.
            intent.putExtra("isRegister",true)
            intent.putExtra("screen_location","march_mission")
            ctx.startActivity(intent)
        }

    }

}
