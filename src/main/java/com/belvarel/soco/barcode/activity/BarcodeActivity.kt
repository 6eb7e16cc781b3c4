/*
 * Runs a two-page barcode tutorial before the scanner screen. A ViewPager uses BarcodeAdapter,
 * with a circle indicator bound to it. Its page listener updates the heading, message, Next label
 * and Skip visibility, and stores the page in currentSelectedItemInViewPager. Next reads that
 * stored page: on page 0 it moves to page 1, and on page 1 it opens BarcodeScannerActivity. Skip
 * always opens the scanner, and the "show" extra decides whether the back button appears.
 */
package com.belvarel.soco.barcode.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BarcodeAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.view.TextViewBrandon
import me.relex.circleindicator.CircleIndicator

class BarcodeActivity : AppCompatActivity() {
    private lateinit var barcodeTutorialViewPager: ViewPager
    private var showToolbar: String? = null
    /**
     * Holds the last page reported by onPageSelected; it starts at 0 to match the pager's first
     * page before any swipe is reported.
     */
    private var currentSelectedItemInViewPager = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_tutorial_first)
        initializeXML()
        // Runs after initializeXML, so this screen name is logged after "Barcode Screen".
        BaseApplication.screenTracker("BarcodeInfo")

    }

    private fun initializeXML() {
        showToolbar = intent.getStringExtra( "show")
        // The back button appears only when the extra equals "show" ignoring case; for example,
        // "SHOW" also shows it.
        if (showToolbar!!.equals("show", ignoreCase = true)) {
            findViewById<LinearLayout>(R.id.backButton).visibility = View.VISIBLE
        }
        barcodeTutorialViewPager = findViewById(R.id.barcodeTutorialViewPager)
        val adapter = BarcodeAdapter(this)
        barcodeTutorialViewPager.adapter = adapter
        val indicator = findViewById<CircleIndicator>(R.id.viewpagerPagerIndicator)
        indicator.setViewPager(barcodeTutorialViewPager)
        findViewById<TextViewBrandon>( R.id.textNext).setOnClickListener {
            // Reads the stored page rather than the pager itself, so it depends on onPageSelected
            // having updated the value.
            if (currentSelectedItemInViewPager == 0) {
                barcodeTutorialViewPager.currentItem = 1
            } else {
                val intent =
                    Intent(this, BarcodeScannerActivity::class.java)
                // CLEAR_TOP together with finish keeps the tutorial off the back stack once the
                // scanner opens.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
        findViewById<TextViewBrandon>( R.id.textSkip).setOnClickListener {
            val intent =
                Intent(this, BarcodeScannerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        // Only onPageSelected does any work; positions other than 0 and 1 leave the texts
        // unchanged.
        barcodeTutorialViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        findViewById<TextViewBrandon>( R.id.barcodeText).text = getString(R.string.scan_product)
                        findViewById<TextViewBrandon>( R.id.barcodeScreen).text =
                            getString(R.string.scan_product_msg)
                        currentSelectedItemInViewPager = 0
                        findViewById<TextViewBrandon>( R.id.textNext).text = getString(R.string.scan_next)
                        findViewById<TextViewBrandon>( R.id.textSkip).visibility = View.VISIBLE
                    }
                    1 -> {
                        findViewById<TextViewBrandon>( R.id.barcodeText).text = getString(R.string.barcodeHeadText)
                        findViewById<TextViewBrandon>( R.id.barcodeScreen).text =
                            getString(R.string.barcodeScreenText)
                        currentSelectedItemInViewPager = 1
                        findViewById<TextViewBrandon>( R.id.textNext).text = getString(R.string.done_text)
                        // Skip is hidden on the last page, because Next, now labelled done,
                        // already leads to the scanner.
                        findViewById<TextViewBrandon>( R.id.textSkip).visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        BaseApplication.screenTracker("Barcode Screen")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
