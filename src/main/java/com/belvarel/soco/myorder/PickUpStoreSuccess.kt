/*
 * Confirms a completed in-store pick-up and decides where the user lands next. Back, and the
 * toolbar close icon that routes through it, finish this screen and open SocoActivity in a new
 * task with the continue_shopping flag. The done button instead starts a two-activity stack. When
 * the stored country is VN, the enjoy-product text is hidden.
 */
package com.belvarel.soco.myorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ToolbarContent

class PickUpStoreSuccess : AppCompatActivity() {
    companion object {
        fun show(ctx: Context) {
            ctx.startActivity(Intent(ctx, PickUpStoreSuccess::class.java))
        }
    }

    private fun goToSoco() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("continue_shopping", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.pick_up_suceess))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_close)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        var intent: Intent
        findViewById<ButtonBrandonNew>(R.id.txt_done).setOnClickListener {
            intent = Intent(
                this,
                MyOrderNewActivity::class.java
            )
            // startActivities puts the last intent on top. SocoActivity clears the task and
            // becomes its root, and MyOrderNewActivity opens above it, so back from the order list
            // returns to SocoActivity.
            val intent1: Intent = Intent(this, SocoActivity::class.java)
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent1.putExtra("fromBag", true)
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val intents: Array<Intent> = arrayOf(intent1, intent)

            startActivities(intents)
            finish()
        }
        if (BaseApplication.getPrefHelper().isCountryVN()) {
            findViewById<TextView>(R.id.tvEnjoyProduct).visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // super already finishes this screen; goToSoco then starts SocoActivity and calls finish
        // again.
        super.onBackPressed()
        goToSoco()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pick_up_store_success)
        setToolBar()
    }
}
