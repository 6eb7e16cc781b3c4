/*
 * Shows the missed-out message and sends the user to the shop, either from its button or from
 * back. Back instead returns normally when the activity was started with the "Back" extra set to
 * true. Going to the shop selects the shop tab over EventBus and restarts SocoActivity in a fresh
 * task.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.MissedOutScreenBinding
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.soco.SocoActivity
import org.greenrobot.eventbus.EventBus

/**
 * Shown when a pre-order product was removed from the order: tells the user they missed it and
 * leads back to the shop.
 */
class SorryMissedOutActivity : AppCompatActivity() {

    private lateinit var binding: MissedOutScreenBinding
    private var isBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MissedOutScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isBack = intent.getBooleanExtra("Back", false)
        binding.shopOtherProducts.setOnClickListener {
            goToShop()
        }
        BaseApplication.screenTracker("Sorry Missed Out")
    }

    override fun onBackPressed() {
        // When "Back" is false, back does not return to the previous screen but goes to the shop.
        if (isBack) {
            super.onBackPressed()
        } else {
            goToShop()
        }
    }

    private fun goToShop() {
        EventBus.getDefault().post(BottomMenuClicked(R.id.action_shop))
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("fromBag", true)
        // CLEAR_TASK together with NEW_TASK clears the task SocoActivity starts in, so
        // SocoActivity becomes that task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        fun start(ctx: Context, isBack: Boolean) {
            val intent = Intent(ctx, SorryMissedOutActivity::class.java)
            intent.putExtra("Back", isBack)
            // No task flags are added here, so the activity joins the caller's task.
            ctx.startActivity(intent)
        }
    }
}
