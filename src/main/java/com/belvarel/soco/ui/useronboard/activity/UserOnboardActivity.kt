/*
 * Shows a welcome frame for two seconds, then reveals a ViewPager of onboarding pages with a row
 * of dot indicators beneath it. Selecting a page updates the dots, swaps the Skip/Next frame for
 * the final "Lets go" button on the fourth page, stores a per-page screen name and recolours the
 * status and navigation bars. Both Skip and "Lets go" save the boolean "on_board" preference as
 * true and open SocoActivity. onCreate must set the adapter before building the dots, because the
 * dots are counted from the adapter and later indexed by page position.
 */
package com.belvarel.soco.ui.useronboard.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityUserBoardBinding
import com.belvarel.soco.databinding.LayoutWelcomeScreenBinding
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.useronboard.adapter.UserOnBoardAdapter

class UserOnboardActivity : BaseActivity() {
    private lateinit var binding: ActivityUserBoardBinding
    private lateinit var ctx: Context
    private var layoutWelcomeScreenBinding: LayoutWelcomeScreenBinding? = null
    private lateinit var pager: UserOnBoardAdapter
    /**
     * Holds one dot view per page, so the index of each dot matches its pager position;
     * onPageSelected reads image[position], so there must be a dot for every page.
     */
    private var image = ArrayList<ImageView>()
    private var screenName: String = ""

    private fun initWelcomeScreen() {
        // Posts to the main looper; after 2000 ms the included welcome frame is hidden and the
        // onboarding frame shown.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.includeFrame.root.visibility = View.GONE
            binding.frameOnBoard.visibility = View.VISIBLE
        }, 2000)
    }

    private fun setAdapter() {
        pager = UserOnBoardAdapter(ctx)
        binding.viewPager.adapter = pager
        // Keeps one page on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 1
    }

    private fun setUpBullet() {
        // With zero pages no dots are built, which also keeps image[0] below from throwing.
        if (pager.count > 0) {
            binding.linearRound.removeAllViews()
            for (i in 0 until pager.count) {
                val mImageView: ImageView = ImageView(this)
                mImageView.setImageResource(R.drawable.select_non_dot_onboard)
                image.add(mImageView)
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so each dot gets 12 px on both sides, leaving 24 px
                // between neighbours.
                params.setMargins(12, 0, 12, 0)
                binding.linearRound.addView(mImageView, params)
            }
            // Page 0 gets the selected dot here because the change listener is attached later and
            // only reacts to later selections.
            image[0].setImageResource(R.drawable.select_dot_white)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen)
        super.onCreate(savedInstanceState)
        BaseApplication.eventTracker("Instal", "Instal")
        binding = ActivityUserBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setAdapter reads ctx, so it must be assigned before that call.
        ctx = this
        initWelcomeScreen()
        BaseApplication.screenTracker("OnBoard Screen")


        binding.txtSkip.setOnClickListener {
            BaseApplication.prefHelper.saveToPreferenceBoolean("on_board", true)
            val intent = Intent(this, SocoActivity::class.java)
            // Clearing the task makes SocoActivity the new root, so Back cannot return to
            // onboarding.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()

        }

        binding.txtNext.setOnClickListener {
            // ViewPager clamps the index to the last page, so a tap on the final page leaves it in
            // place.
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }

        // setUpBullet reads pager.count, so this order must be kept.
        setAdapter()
        setUpBullet()
        // These are the starting colours; the per-page colours below apply only once the listener
        // sees a selection.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.pink_top)
        window.statusBarColor = ContextCompat.getColor(this, R.color.pink_top)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            @SuppressLint("RestrictedApi")
            override fun onPageSelected(position: Int) {
                // Every dot is reset to the unselected drawable before the chosen one is
                // highlighted, e.g. moving to position 2 leaves only image[2] white.
                for (i in image) {
                    i.setImageDrawable(
                        AppCompatDrawableManager.get().getDrawable(
                            this@UserOnboardActivity,
                            R.drawable.select_non_dot_onboard
                        )
                    )
                }
                image[position].setImageDrawable(
                    AppCompatDrawableManager.get().getDrawable(
                        this@UserOnboardActivity,
                        R.drawable.select_dot_white
                    )
                )
                // Only positions 0 to 3 have cases; any other position changes only the dots.
                when (position) {
                    0 -> {
                        binding.txtLetsGo.visibility = View.GONE
                        binding.frameSkipNext.visibility = View.VISIBLE
                        screenName = getString(R.string.signup_screen_form_one)
                        window.navigationBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.dark_red)
                        window.statusBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.pink_top)
                    }
                    1 -> {
                        binding.txtLetsGo.visibility = View.GONE
                        binding.frameSkipNext.visibility = View.VISIBLE
                        screenName = getString(R.string.signup_screen_form_two)
                        window.navigationBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.pink_top)
                        window.statusBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.pink_light_top)
                    }
                    2 -> {
                        binding.txtLetsGo.visibility = View.GONE
                        binding.frameSkipNext.visibility = View.VISIBLE
                        screenName = getString(R.string.signup_screen_form_three)
                        window.navigationBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.dark_red)
                        window.statusBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.pink_top)

                    }
                    3 -> {

                        // On the last page the Skip/Next frame is replaced by the "Lets go"
                        // button.
                        binding.txtLetsGo.visibility = View.VISIBLE
                        binding.frameSkipNext.visibility = View.GONE
                        screenName = getString(R.string.signup_screen_form_four)
                        window.navigationBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.pink_light_top)
                        window.statusBarColor =
                            ContextCompat.getColor(this@UserOnboardActivity, R.color.pink_light_top)

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })

        binding.txtLetsGo.setOnClickListener {
            BaseApplication.prefHelper.saveToPreferenceBoolean("on_board", true)
            // Unlike Skip, this starts SocoActivity without clearing the task; finish() still
            // removes this screen from the back stack.
            startActivity(Intent(this, SocoActivity::class.java))
            finish()

        }


    }


}
