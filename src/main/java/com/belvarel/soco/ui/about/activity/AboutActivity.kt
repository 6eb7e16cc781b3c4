/*
 * Hosts a how-to fragment and an FAQ fragment in one container, with a terms footer drawn in a
 * WebView and a cart badge. onCreate inflates the binding, registers with EventBus and calls
 * initView. initView picks the starting fragment and styles the two tab buttons through
 * setButtonSelector. Tab clicks go to setView, which hides activeFragment and adds or shows the
 * other fragment. onResume asks AddToBagUtil for the cart count, and the badge changes only when a
 * NotifEvent carrying the cart-count tag arrives on the main thread.
 */
package com.belvarel.soco.ui.about.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityAboutBinding
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.about.fragment.FaqFragment
import com.belvarel.soco.ui.about.fragment.HowToFragment
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding
    /**
     * Read lazily on first access; null when the intent has no extras or no value under
     * PAGE_DEFAULT_NAME.
     */
    private val isPageDefault by lazy { intent.extras?.getString(PAGE_DEFAULT_NAME) }
    private lateinit var howTo: HowToFragment
    private lateinit var faq: FaqFragment
    /**
     * The fragment now shown; setView hides it before showing another, so initView must assign it
     * before any tab click.
     */
    private lateinit var activeFragment: Fragment

    private fun initView() {
        setToolBar()
        // The tag is the class simple name, the same tag used when adding, so after recreation the
        // existing instance is reused rather than a second one being created.
        howTo = supportFragmentManager.findFragmentByTag(HowToFragment::class.java.simpleName)
            as? HowToFragment ?: HowToFragment()
        faq = supportFragmentManager.findFragmentByTag(FaqFragment::class.java.simpleName)
            as? FaqFragment ?: FaqFragment()
        // Fragments brought back by the fragment manager after recreation are reused as they are.
        val restored = listOf(howTo, faq).firstOrNull { it.isAdded && !it.isHidden }
            ?: listOf(howTo, faq).firstOrNull { it.isAdded }

        // False only when the extra is present and blank. Examples: null gives true, "" gives
        // false, "FaqFragment" gives true.
        val pageDefault = !((isPageDefault != null) && (isPageDefault!!.isBlank()))

        when {
            // A restored fragment is already in the manager, so no transaction is needed, only the
            // matching button style.
            restored != null -> {
                activeFragment = restored
                if (restored === faq) setButtonSelector(binding.btnAboutFaq, binding.btnAboutHowTo)
                else setButtonSelector(binding.btnAboutHowTo, binding.btnAboutFaq)
            }
            (pageDefault && isPageDefault == FaqFragment::class.java.simpleName) -> {
                // Reached only when nothing was restored and the extra equals FaqFragment's simple
                // name.
                setButtonSelector(binding.btnAboutFaq, binding.btnAboutHowTo)
                activeFragment = faq
                supportFragmentManager.beginTransaction()
                    .add(R.id.bodyContentView, activeFragment, activeFragment.javaClass.simpleName).commit()
            }
            else -> {
                // Covers a null, blank or any other extra value, so how-to is the default.
                setButtonSelector(binding.btnAboutHowTo, binding.btnAboutFaq)
                activeFragment = howTo
                supportFragmentManager.beginTransaction()
                    .add(R.id.bodyContentView, activeFragment, activeFragment.javaClass.simpleName).commit()
            }
        }
        setContentFooter()
        binding.btnAboutHowTo.setOnClickListener {
            setButtonSelector(binding.btnAboutHowTo, binding.btnAboutFaq)
            setView(howTo)
        }
        binding.btnAboutFaq.setOnClickListener {
            setButtonSelector(binding.btnAboutFaq, binding.btnAboutHowTo)
            setView(faq)
        }
    }

    /**
     * The selected button loses click and focus, so tapping the current tab cannot run setView
     * again; the other button is re-enabled.
     */
    private fun setButtonSelector(activeView: TextViewBrandon, inActiveView: TextViewBrandon) {
        activeView.isFocusable = false
        activeView.isClickable = false
        activeView.background = ContextCompat.getDrawable(this, R.drawable.background_black_8dp)
        activeView.setTextColor(ContextCompat.getColor(this, R.color.white))

        inActiveView.isFocusable = true
        inActiveView.isClickable = true
        inActiveView.background = ContextCompat.getDrawable(this,R.drawable.background_fff1f3_8dp)
        inActiveView.setTextColor(ContextCompat.getColor(this, R.color.dark_red))
    }

    private fun setContentFooter() {

        // Inline CSS loads a bundled font and colours links; the ordered list holds the terms and
        // one outbound help link.
        val tncFooter = "" +
                "<style> @font-face {font-family: 'Font'; src:url(\"file:///android_res/font/lato_regular.ttf\")}" +
                "body {font-family: 'Font', lato_regular; color:#000000; font-size: 13px;}" +
                "a{color: #EB395F; -webkit-tap-highlight-color:transparent; -webkit-user-select: text;}" +
                "li{padding-bottom:12px;}" +
                " * {-webkit-user-select: none;}" +
                "}" +
                "</style>" +
                "<ol type=\"1\">" +
                "<li>Bebas Ongkir tidak berlaku untuk pembelian produk Example Exchange </li>" +
                "<li>Pembelian produk atau voucher redemption tidak akan mendapatkan reward Example Point </li>" +
                "<li>Pembelian di Example Exchange tidak dapat digabungkan dengan promo Example Store lainnya </li>" +
                "<li>Pembelian produk kategori Beauty tidak dapat menggunakan metode Click & Collect </li>" +
                "<li>Pembelian produk atau voucher redemption di Example Exchange tidak dapat di tukar/ batalkan/ refund. </li>" +
                "<li>Baca tentang FAQ Example Points <a href=\"" + "https://help.example/page/help/points-faq" + "\"> <font color='#EB395F'><b>di sini</b></font></a></li>" +
                "</ol>"

        binding.includeFooter.wvTncList.apply {
            // Null base URL; the string is loaded as UTF-8 text/html.
            loadDataWithBaseURL(null, tncFooter, "text/html", "UTF-8", null)
            webViewClient =
                object : WebViewClient() {
                    // http and https links open through an ACTION_VIEW intent and return true, so
                    // the WebView does not navigate itself; any other scheme returns false and is
                    // left to the WebView.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // A null request gives the string "null", which matches neither prefix, so
                        // the method returns false.
                        val url = request?.url.toString()
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            val uri: Uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            return true
                        }
                        return false
                    }
                }
        }

        binding.includeFooter.tvTncNoted.text =
            HtmlCompat.fromHtml(resources.getString(R.string.noted_tnc), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.includeFooter.btnShopNow.setOnClickListener {
            // Posts the event for other subscribers, then closes this screen.
            EventBus.getDefault().post(MessageEvent(MessageEvent.OPEN_SOCO_XCHANGE_BEAUTY_CATEGORY))
            finish()
        }
    }

    private fun setToolBar() {
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.imgCartSoco.setOnClickListener {
            // Logged-in users open MyBagActivity with isBeauty set to true; otherwise prefHelper
            // handles the login flow with the "my_bag" key.
            if (BaseApplication.prefHelper.isLoggedIn()) {
                startActivity(
                    Intent(
                        this,
                        MyBagActivity::class.java
                    ).putExtra("isBeauty", true)
                )
            } else BaseApplication.prefHelper.handleUserNotLoggedIn(this, "my_bag")
        }
    }

    /**
     * A fragment not yet added is added under its class-name tag while the current one is hidden;
     * a fragment that is already added is just shown. activeFragment is updated after either
     * commit.
     */
    private fun setView(fragment: Fragment) {
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.bodyContentView, fragment, fragment.javaClass.simpleName)
                .hide(activeFragment).commit()
        } else {
            supportFragmentManager.beginTransaction().hide(activeFragment).show(fragment)
                .commitAllowingStateLoss()
        }
        activeFragment = fragment
    }

    companion object {
        /**
         * Intent extra key; only a value equal to FaqFragment's simple name opens the FAQ tab
         * first.
         */
        const val PAGE_DEFAULT_NAME = "isPageDefault"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy, so the subscriber receives events for the whole
        // lifetime of the activity.
        EventBus.getDefault().register(this)

        // Lay the content out behind the transparent status bar
        val decorView: View? = window?.decorView
        // Together with the transparent status bar colour below, this draws the layout under the
        // status bar.
        decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // Runs after binding is assigned, since every view setup reads it.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Asks for the count on every resume, so the badge reflects changes made on other screens.
        AddToBagUtil(this).getCartCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Other tags are ignored. The text is always set; the badge shows only for a count above
        // zero. For example, 3 shows "3", while 0 or null hides it.
        if (event.tag == "key_total_cart_items_count") {
            binding.txtCartSoco.text = "${event.counter}"
            binding.txtCartSoco.visibility =
                if (event.counter != null && event.counter!! > 0)
                    View.VISIBLE
                else View.GONE
        }
    }
}
