/*
 * Shows the detail screen for one voucher, either a VoucherPojo or a PartnerVoucher passed as an
 * intent extra, with a tag, a product list and a bottom action chosen by a type string. onCreate
 * sets up the view model and reads the extras before building the views, because initViews
 * branches on voucherData, partnerVoucher and voucherType. Each loader method observes a LiveData
 * from VoucherDetailViewModel, with this activity as the lifecycle owner, and shows or hides the
 * heading, the list and the review text depending on what arrives. The activity is registered on
 * the default EventBus only while it is started, so a VoucherResultModel rebuilds the screen and a
 * WishListEvent refreshes list items.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityVoucherDetailBinding
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.model.voucher.VoucherResultModel
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.pointsandrewards.adapter.VoucherDetailAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.VoucherDetailViewModel
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VoucherDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVoucherDetailBinding
    private lateinit var viewModel: VoucherDetailViewModel
    private lateinit var ctx: Context
    /**
     * Filled only from the first voucher extra; when it is non-null, initViews uses it in
     * preference to partnerVoucher.
     */
    private var voucherData: VoucherPojo? = null
    private var partnerVoucher: PartnerVoucher? = null
    private var alsoLikeData: MutableList<Product>? = null
    private var reviewProductData: MutableList<Product>? = null
    /**
     * Stays empty unless the intent carries VOUCHER_TYPE; an empty value, or any value other than
     * USED, BAG or EXPIRED, takes the default branch of initViews.
     */
    private var voucherType = ""
    private lateinit var voucherDetailAdapter: VoucherDetailAdapter
    private val imageUtils = ImageUtils()
    /**
     * Non-cancelable progress dialog, shown only while a BAG voucher is being added; it is
     * replaced each time initViews runs.
     */
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(VoucherDetailViewModel::class.java)
        ctx = this
        // Runs before any loader in initViews calls into the view model.
        viewModel.init(ctx)
        // Must run before initViews, which reads the fields filled here; reversing the order would
        // always render the voucher-less default layout.
        getDataFromIntent()
        setToolbar()
        initViews()
    }

    private fun setToolbar() {
        binding.toolbar.setTitle(getString(R.string.voucher_detail))
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    @SuppressLint("RestrictedApi")
    private fun initViews() {
        // Created again on every initViews call, including the rebuild after a redeem event.
        dialog = Dialog(ctx)
        dialog.setContentView(R.layout.progress_dialog)
        val progressBar: ProgressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar) as
                ProgressBar
        progressBar.visibility = View.VISIBLE
        dialog.setCancelable(false)

        // A fresh adapter is attached on each call, so a rebuild drops the products shown before.
        voucherDetailAdapter = VoucherDetailAdapter()
        binding.usedRecyclerView.adapter = voucherDetailAdapter
        if (voucherData != null) {
            if (voucherData?.voucherInfo?.image != null) {
                ImageUtils.showImageWithCacheCustomPlaceHolder(
                    ctx, binding.voucherImage, voucherData!!.voucherInfo!!.image!!,
                    R.drawable.ic_default_voucher
                )
            }
            binding.voucherDetailView.setData(voucherData!!, voucherType)
            // With a null header the tracked name becomes "Voucher Detail-null", because Kotlin
            // string concatenation renders null as that text.
            BaseApplication.screenTracker("Voucher Detail-" + voucherData!!.voucherInfo?.header)
        } else if (partnerVoucher != null) {
            // The loader stays visible until getPartnerVoucherHistory receives a non-null history.
            binding.loader.visibility = View.VISIBLE
            if (partnerVoucher!!.thumbnail != null)
                imageUtils.showImageDefault(ctx, binding.voucherImage, partnerVoucher!!.thumbnail)
            // The !! throws if the partner voucher has no id.
            getPartnerVoucherHistory(partnerVoucher!!.id!!)
        }

        // Example: type "EXPIRED" with voucherData present shows the grey Expired tag and loads
        // recommendations, while the same type with only a partner voucher hides both the list and
        // the heading.
        when (voucherType) {
            "USED" -> {

                binding.voucherTag.visibility = View.VISIBLE
                binding.voucherTag.text = getString(R.string.used)
                binding.voucherTag.background = AppCompatDrawableManager.get().getDrawable(ctx,
                    R.drawable.background_dark_pink_radius_4dp)
                binding.headingText.text = getString(R.string.review_this_product)
                // Used vouchers list the products bought with the code so they can be reviewed;
                // without a code the whole section is hidden.
                if (voucherData?.code != null)
                    getRecentlyBoughtData(voucherData?.code!!)
                else {
                    binding.usedRecyclerView.visibility = View.GONE
                    binding.headingText.visibility = View.GONE
                    binding.writeReviewText.visibility = View.GONE
                }
            }

            "BAG" -> {
                binding.voucherTag.visibility = View.GONE
                binding.headingText.visibility = View.GONE
                binding.usedRecyclerView.visibility = View.GONE
                binding.writeReviewText.visibility = View.GONE

                // The bottom use-voucher bar appears only in BAG mode.
                binding.bottomUseVoucherLayout.visibility = View.VISIBLE

                // Without a code the button gets no listener, so tapping it does nothing.
                if (voucherData?.code != null) {
                    binding.voucherCodeText.text = voucherData?.code
                    binding.useVoucherBtn.setOnClickListener {
                        // The dialog is shown before the request starts and is dismissed in the
                        // observer set up by addVoucher.
                        dialog.show()
                        addVoucher(voucherData?.code!!)
                    }
                }
            }

            "EXPIRED" -> {
                binding.voucherTag.visibility = View.VISIBLE
                binding.voucherTag.text = getString(R.string.expired)
                binding.voucherTag.background = AppCompatDrawableManager.get().getDrawable(ctx,
                    R.drawable.background_warm_grey_radius_4dp)

                binding.headingText.text = getString(R.string.you_may_like)
                binding.writeReviewText.visibility = View.GONE
                if (voucherData != null) {
                    binding.usedRecyclerView.visibility = View.VISIBLE
                    binding.headingText.visibility = View.VISIBLE
                    getAlsoLikeData()
                } else {
                    binding.usedRecyclerView.visibility = View.GONE
                    binding.headingText.visibility = View.GONE
                }
            }

            else -> {
                binding.voucherTag.visibility = View.GONE
                binding.headingText.text = getString(R.string.you_may_like)
                binding.writeReviewText.visibility = View.GONE
                if (voucherData != null) {
                    binding.headingText.visibility = View.VISIBLE
                    binding.usedRecyclerView.visibility = View.VISIBLE
                    getAlsoLikeData()
                } else {
                    binding.headingText.visibility = View.GONE
                    binding.usedRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun getDataFromIntent() {
        // The typed getParcelableExtra only exists from API 33 on
        if (intent.hasExtra(VOUCHER_POJO_SOCIOLLA)) {
            voucherData = if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra(VOUCHER_POJO_SOCIOLLA, VoucherPojo::class.java)
            else
                intent.getParcelableExtra<Parcelable>(VOUCHER_POJO_SOCIOLLA) as? VoucherPojo
        } else if (intent.hasExtra(VOUCHER_POJO_PARTNER)) {
            partnerVoucher = if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra(VOUCHER_POJO_PARTNER, PartnerVoucher::class.java)
            else
                intent.getParcelableExtra<Parcelable>(VOUCHER_POJO_PARTNER) as? PartnerVoucher
        }

        // getString with a "" default also returns "" when the key maps to null.
        if (intent.hasExtra(VOUCHER_TYPE)) {
            val bundle: Bundle = intent?.extras!!
            voucherType = bundle.getString(VOUCHER_TYPE, "")
        }
    }

    private fun getAlsoLikeData() {
        viewModel.getYouMayAlsoLikeData().observe(this) {
            // The list appears only for a non-null response with SUCCESS status and non-empty
            // data; every other case hides the heading and the list.
            if (it != null && it.data != null && it.data!!.isNotEmpty() && (it.data as java.util.ArrayList<Product?>).size > 0
                && it.status == ResponseStatus.SUCCESS
            ) {
                binding.usedRecyclerView.visibility = View.VISIBLE
                binding.headingText.visibility = View.VISIBLE
                alsoLikeData = (it.data!!).toMutableList()
                // View type 115 marks these items as recommendations; onProductEvents forwards
                // wish-list events only for this type.
                voucherDetailAdapter.addAllNew(alsoLikeData!!, 115)
            } else {
                binding.usedRecyclerView.visibility = View.GONE
                binding.headingText.visibility = View.GONE
            }
        }
    }

    private fun getRecentlyBoughtData(voucherCode: String) {
        viewModel.getProductsFromVoucher(voucherCode).observe(this) {
            if (it != null && it.isNotEmpty()) {
                binding.writeReviewText.visibility = View.VISIBLE
                binding.usedRecyclerView.visibility = View.VISIBLE
                binding.headingText.visibility = View.VISIBLE
                reviewProductData = it.toMutableList()
                // View type 116 marks items to review, which onProductEvents ignores.
                voucherDetailAdapter.addAllNew(reviewProductData!!, 116)
            } else {
                binding.usedRecyclerView.visibility = View.GONE
                binding.headingText.visibility = View.GONE
                binding.writeReviewText.visibility = View.GONE
            }
        }
    }

    private fun addVoucher(voucherCode: String) {
        viewModel.addVoucher(voucherCode).observe(this) { response ->
            dialog.dismiss()
            if (response != null && response.status == ResponseStatus.SUCCESS && response.data != null) {
                // On success the bag opens and this screen closes; a message equal to
                // "error_input" instead shows that message in a toast and keeps the screen. A null
                // or non-success response only closes the dialog.
                if (response.message != "error_input") {
                    startActivity(Intent(ctx, MyBagActivity::class.java))
                    finish()
                } else {
                    Toast.makeText(ctx, response.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun getPartnerVoucherHistory(id: String) {
        viewModel.getPartnerVoucherHistory(id).observe(this) {
            // A null history closes the screen, because there is then nothing to display for the
            // partner voucher.
            if (it != null) {
                binding.loader.visibility = View.GONE
                binding.voucherDetailView.setData(it, voucherType)
                BaseApplication.screenTracker("Voucher Detail-" + it.title)
            } else {
                finish()
            }
        }
    }

    /**
     * Intent extra keys; if both voucher keys are set, getDataFromIntent reads only
     * VOUCHER_POJO_SOCIOLLA.
     */
    companion object {
        const val VOUCHER_POJO_SOCIOLLA: String = "VOUCHER_POJO_SOCIOLLA"
        const val VOUCHER_POJO_PARTNER: String = "VOUCHER_POJO_PARTNER"
        const val VOUCHER_TYPE: String = "VOUCHER_TYPE"
    }

    @Subscribe
    fun onPartnerVoucherRedeemSuccess(event: VoucherResultModel) {
        initViews()
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // Drops events for other view types, including the 116 review items.
        if (event.viewType != 115) return
        voucherDetailAdapter.notifyItem(event)
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop, because these non-sticky
        // subscribers miss anything posted while the activity is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
