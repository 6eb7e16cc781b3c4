/*
 * Hosts the e-gift card purchase flow: it resolves a product from the launch intent, loads its
 * details and stacks the design, delivery-info and confirmation fragments into one container. The
 * product is found either by numeric id or, when a slug extra is given, by first resolving the
 * slug to an id and then fetching the gift detail. Fragments call loadFragment, setProgressBar,
 * setProgressCount, changeProgressViewVisibility and initToolbarTitle to drive the shared toolbar
 * and the two-step progress indicator. onCreate must read the intent and build the toolbar before
 * the first fetch, and the EventBus subscription opened there is closed in onDestroy.
 */
package com.belvarel.soco.egiftcard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.R
import com.belvarel.soco.databinding.EgiftCardContainerActivityBinding
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.EgiftConfirmationFragment
import com.belvarel.soco.fragment.FillEgiftDeliveryInfoFragment
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.GiftDetailViewModel
import com.belvarel.soco.viewmodel.ProductDetailViewModel


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EGiftCardContainerActivity : AppCompatActivity() {
    private lateinit var binding: EgiftCardContainerActivityBinding

    private lateinit var viewModel: GiftDetailViewModel
    private lateinit var productDetailViewModel: ProductDetailViewModel
    /**
     * Built in setUpToolbar and reused as the content of every popup; getGiftDetail fills it with
     * the product name once loaded, so it stays null until the toolbar is set up.
     */
    var promotionMenuTimeline: PromotionMenuTimeline? = null
    /**
     * Empty means launch by id; a non-empty slug makes initViews resolve the product through
     * getProductDetailSlug instead.
     */
    var slugName: String = ""
    private var product: Product? = null
    /**
     * Id sent to getProductDetail; it is 0 when no id extra is present, and it is overwritten by
     * the id returned from the slug lookup.
     */
    private var productId: Int = 0
    companion object {
        private const val SLUG_NAME = "slug_name"
        const val ARG_PRODUCT_ID = "product_id"

        /**
         * Each starter puts exactly one of the two extras on the intent; getDataIntent reads
         * whichever is present.
         */
        fun start(ctx: Context, productId: Int) {
            val intent = Intent(ctx, EGiftCardContainerActivity::class.java)
            intent.putExtra(ARG_PRODUCT_ID, productId)
            ctx.startActivity(intent)
        }
        fun start(ctx: Context, slugName: String) {
            val intent = Intent(ctx, EGiftCardContainerActivity::class.java)
            intent.putExtra(SLUG_NAME, slugName)
            ctx.startActivity(intent)
        }
    }

    /**
     * Fills slugName and productId from the launch intent. A string extra keyed literally
     * ARG_PRODUCT_ID is parsed with toInt, which throws NumberFormatException for non-numeric
     * text; otherwise the int extra product_id is read, defaulting to 0.
     */
    private fun getDataIntent() {
        if (intent.extras != null){
           if(intent.hasExtra(SLUG_NAME)) {
               slugName = intent.getStringExtra(SLUG_NAME)?:""
           }
        }

        productId = if (intent.hasExtra("ARG_PRODUCT_ID")) {
            intent.extras!!.getString("ARG_PRODUCT_ID", "").toInt()
        } else {
            intent.getIntExtra("product_id", 0)
        }
    }

    /**
     * Shows the loading state on the error view, fetches the product by id and observes the
     * result. Success stores the product, hands it to setupProductDetail (which adds the design
     * fragment) and labels the promotion menu. Any other status turns the same view into an error
     * message, and its retry button calls this method again.
     */
    private fun getGiftDetail() {
        showLoading()
        viewModel.getProductDetail(productId.toString()).observe(this) { listResource ->
            hideLoading()
            if (listResource.status == ResponseStatus.SUCCESS) {
                product = listResource.data
                setupProductDetail(product)

                promotionMenuTimeline?.setData(getString(R.string.egift), productId.toString(), productName = product?.name ?: "")
            }else{
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.setErrorMessage(getString(R.string.error_general))
            }
        }
    }

    /**
     * Resolves the slug to a product with the saved user token, then copies its id into productId
     * and runs getGiftDetail, so a slug launch makes two requests. A failed or empty response
     * leaves the screen as it is, with no error shown.
     */
    private fun getProductDetailSlug() {
        productDetailViewModel.getProductDetailWithSlug(slugName, BaseApplication.getPrefHelper().token).observe(this) { ProductRes ->
            if((ProductRes?.status == ResponseStatus.SUCCESS) && (ProductRes.data != null)) {
                this.product = ProductRes.data

                productId = product?.id ?: 0
                getGiftDetail()
            }
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.errorView.visibility = View.GONE
    }

    /**
     * Chooses between the id path and the slug path, so getDataIntent must have run first.
     */
    private fun initViews() {
        if(slugName == ""){
            getGiftDetail()
        }else{
            getProductDetailSlug()
        }

        // Retry always goes through the id path, using whatever productId holds at that moment.
        binding.errorView.setListener(object : ErrorCallBack{
            override fun onRetryClick() {
                getGiftDetail()
            }

        })
    }

    /**
     * Sets the back arrow, the three-dot promotion menu and the bag shortcut.
     * promotionMenuTimeline is created here, before initViews starts any request, so the fetch
     * callback finds it non-null.
     */
    private fun setUpToolbar() {
        binding.toolbarContent.setTitle(getString(R.string.detail_product))
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.isToolbarLine(false)
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                handleBackPress()
            }
        })
        binding.toolbarContent.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        promotionMenuTimeline = PromotionMenuTimeline(this)

        binding.toolbarContent.viewHolder.icMenuThreeDots.setOnClickListener {
            // Each click builds a new focusable popup 210 dp wide around the same
            // promotionMenuTimeline view and hands the popup to it through setPopup.
            val popup = PopupWindow(promotionMenuTimeline, Utils.dp2px(210F), ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                promotionMenuTimeline?.setPopup(this)
                animationStyle = android.R.style.Animation_Dialog
                this.setBackgroundDrawable(ContextCompat.getDrawable(this@EGiftCardContainerActivity, R.drawable.transparent))
                isOutsideTouchable = false
            }
            popup.showAsDropDown(it)
        }
        binding.toolbarContent.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolbarContent.viewHolder.frameMyBag.setOnClickListener {
            // Logged-in and guest users open the bag; anyone else goes through
            // handleUserNotLoggedIn with the my_bag source.
            if (BaseApplication.getPrefHelper().isLoggedIn || BaseApplication.getPrefHelper().isGuestLogined) {
                startActivity(Intent(this@EGiftCardContainerActivity, MyBagActivity::class.java))
            } else {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(this@EGiftCardContainerActivity, "my_bag")
            }
        }
    }

    /**
     * product!! means a successful response without data throws here. The design fragment is added
     * on the back stack, so it counts as one entry, which handleBackPress treats as the first
     * screen.
     */
    private fun setupProductDetail(product: Product?) {
        binding.toolbarContent.setTitle(product?.name)
        BaseApplication.screenTracker("E-Gift Card detail-"+product?.name)
        EventTracker.SetUserAttributes.viewContentTrackEvent(product!!,"Egift Page")
        loadFragment(EGiftCardPhotoDesignFragment.newInstance(product), "EGiftCardPhotoDesignFragment")
    }

    private fun showLoading() {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.showLoading()
    }

    fun changeProgressViewVisibility(visibility: Int) {
        binding.progressEGift.visibility = visibility
    }

    /**
     * Shared by the toolbar arrow and the system back key. A launch carrying the Back extra
     * returns to SocoActivity in continue-shopping mode and closes this screen. With more than one
     * back stack entry, the step indicator is updated and one entry is popped. With one entry or
     * none, the activity finishes, so the first design fragment is never popped into an empty
     * container.
     */
    fun handleBackPress() {
        when {
            intent.hasExtra("Back") -> {
                val intent = Intent(this, SocoActivity::class.java)
                intent.putExtra("continue_shopping", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
            // Example: with the design, delivery-info and confirmation fragments stacked, the
            // count is 3; the last fragment is the confirmation one, so progress 2 and "2 of 2"
            // are set before the pop.
            supportFragmentManager.backStackEntryCount > 1 -> {
                // Only the topmost fragment decides how the toolbar and progress look after going back
                for (i in supportFragmentManager.fragments.indices) {
                    if (i == supportFragmentManager.fragments.size - 1) {
                        if (supportFragmentManager.fragments[i] is EgiftConfirmationFragment){
                            initToolbarTitle(product?.name, true)
                            setProgressBar(2, View.VISIBLE)
                            setProgressCount(2)
                            changeProgressViewVisibility(View.VISIBLE)
                        } else if (supportFragmentManager.fragments[i] is FillEgiftDeliveryInfoFragment) {
                            initToolbarTitle(product?.name, true)
                            setProgressBar(1, View.VISIBLE)
                            setProgressCount(1)
                            changeProgressViewVisibility(View.VISIBLE)
                        } else if (supportFragmentManager.fragments[i] is EGiftCardPhotoDesignFragment) {
                        }
                    }

                }
                supportFragmentManager.popBackStack()
            }
            else -> {
                finish()
            }
        }

    }

    /**
     * One flag shows or hides both the bag shortcut and the three-dot menu.
     */
    fun initToolbarTitle(title:String?, visibility:Boolean){
        binding.toolbarContent.setTitle(title)
        binding.toolbarContent.viewHolder.frameMyBag.visibility = if(visibility) View.VISIBLE else View.GONE
        binding.toolbarContent.viewHolder.icMenuThreeDots.visibility = if(visibility) View.VISIBLE else View.GONE
    }

    /**
     * add keeps earlier fragments in the container under the new one, and addToBackStack lets
     * handleBackPress pop back to them; replaceFragment below removes the current ones instead.
     */
    fun loadFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.e_gift_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Pairs with the register call in onCreate, so the bus drops this activity's subscriptions
     * before it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The locale is applied before inflating, the binding exists before any view work, and
     * getDataIntent and setUpToolbar run before initViews starts the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(this)
        binding = EgiftCardContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(GiftDetailViewModel::class.java)
        productDetailViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        getDataIntent()
        setUpToolbar()
        // The cart count is only requested for logged-in or guest users.
        if (BaseApplication.getPrefHelper().isLoggedIn || BaseApplication.getPrefHelper().isGuestLogined) {
            viewModel.getCartCount()
        }
        initViews()
    }

    /**
     * Delivered on the main thread because it touches views. Only the cart-count tag updates the
     * bag badge: the count is written as text, and the badge is hidden when the count is 0 or
     * less. counter!! throws if the event carries no count. The notification-counter tag is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "pref_notif_counter") {
        } else if (event.tag == "key_total_cart_items_count") {
            binding.toolbarContent.viewHolder.txtNotifMyBag.text = event.counter.toString()
            binding.toolbarContent.viewHolder.txtNotifMyBag.visibility = if (event.counter!! > 0) View.VISIBLE else View.GONE
        }
    }

    fun replaceFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.e_gift_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }

    fun setProgressBar(progress: Int, visibility: Int) {
        binding.progressBar.progress = progress
        binding.progressBar.visibility = visibility
    }

    /**
     * Maps 1 to "1 of 2" and every other value, 0 included, to "2 of 2".
     */
    @SuppressLint("SetTextI18n")
    fun setProgressCount(value: Int) {
        if (value == 1){
            binding.totalCount.text = "1 of 2"
        }else{
            binding.totalCount.text = "2 of 2"
        }
    }
}
