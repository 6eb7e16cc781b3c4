package com.belvarel.soco.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity

/**
 * Continues browsing the page given in the "url" extra inside the app's browser, then closes
 * itself. Without a url nothing opens.
 */
class ContinueBrowsingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        if (!url.isNullOrEmpty()) {
            InAppBrowserActivity.start(this, url, "Continue Browsing")
        }
        finish()
    }

    companion object {
        fun getIntent(context: Context?): Intent = Intent(context, ContinueBrowsingActivity::class.java)
    }
}
