/*
 * Shows a variant picker for a product read from a private file, displays the price, points or
 * pre-order state of the chosen combination, and sends an add-to-bag request. onAttach stores the
 * context that onCreate needs to read the file, and onCreate closes the activity when no product
 * could be parsed. onCreateView then splits pack items into those already settled and those the
 * user must choose (packList), and binds the adapter whose callback, onAttributeSelect, stores the
 * choice and enables the button. onAddToBagClicked either builds a Bag for hitAddToBagApi or
 * passes the remaining pack choices to BundleFragment. The isError flag, set by failures or an
 * EventBus message, changes that hand-off.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentAddtobagBinding
import com.belvarel.soco.activity.AddToBagProductDetailBottomSheet
import com.belvarel.soco.adapter.CombinationAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.CombinationSelectListener
import com.belvarel.soco.model.eventbus.WishListAddToBagEvent
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.BagProduct
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Pack
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.view.DialogAttentionBeautyXchangeProduct
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.PreOrderAlertDialog
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.ObjectInputStream

/**
 * Acts as the CombinationAdapter's listener, so every row tap arrives in onAttributeSelect. The
 * host must be an AppCompatActivity, because ctx and context are cast to it for finish() and for
 * fragment transactions.
 */
class AddToBagFragment : Fragment(), CombinationSelectListener {

    /**
     * Loaded in onCreate from the product file and then changed in place: inactive pre-order
     * combinations are dropped, and for packs combinations is set to null and each settled pack
     * item gets a packContent.
     */
    private lateinit var product: Product
    private lateinit var adapter: CombinationAdapter
    private lateinit var ctx: Context
    private val imageUtils = ImageUtils()
    /**
     * The combination most recently picked in the list. It stays null until onAttributeSelect
     * runs, and onAddToBagClicked does nothing while it, or its _id, is empty.
     */
    private var combinations: Combinations? = null
    private lateinit var viewModel: ProductDetailViewModel
    private lateinit var rootItem: View
    private lateinit var binding: FragmentAddtobagBinding
    private var combinedName: String = ""
    private var isPack: Boolean = false
    /**
     * Holds pack items with two or more combinations, in pack_detail order. They are the same
     * objects held by product.pack_detail, so setting packContent on an entry also sets it inside
     * the product.
     */
    private val packList = ArrayList<Product>()
    private var addToBagUtil: AddToBagUtil? = null
    private var buyOption: String = ""
    /**
     * Only ever set to true here: by a failed add-to-bag response or by a MessageEvent with
     * errorOnAddToBag. Once set, a pack that still has several items to choose skips
     * BundleFragment and is sent at once.
     */
    private var isError: Boolean = false
    /**
     * Its action is set in onCreate, but each add-to-bag path below builds and sends its own local
     * Bag.
     */
    private var bag = Bag()

    private var isRedCarpet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs ctx, which onAttach sets before onCreate. A read or parse failure leaves product
        // uninitialised, and the check below catches that.
        getProductObjectFromFile()
        if (!this::product.isInitialized) {
            (ctx as AppCompatActivity).finish()
            return
        }
        // Runs before onCreateView, so the adapter only ever receives the filtered combination
        // list.
        removeInActivePreOrderProduct(product)

        // Registration comes after the early return, so a fragment that closed its activity is
        // never registered.
        EventBus.getDefault().register(this)
        bag.action = "add"
        addToBagUtil = AddToBagUtil(ctx)
        BaseApplication.screenTracker("SelectCombination")
    }

    /**
     * Reads one serialized object from the app-private file product_file, turns it into text with
     * toString() and parses that text as Product JSON. Any exception, including a missing file, is
     * printed and swallowed. A null parse result leaves product untouched, so callers must check
     * isInitialized.
     */
    private fun getProductObjectFromFile() {
        try {
            val fis = ctx.openFileInput("product_file")
            // Both use blocks close their stream even when readObject or Gson throws.
            fis.use {
                ObjectInputStream(fis).use { ois ->

                    val json = ois.readObject().toString()
                    val prod = Gson().fromJson(json, Product::class.java)

                    if (prod != null) {
                        product = prod
                    }
                }
            }


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Pre-order products only keep the combinations that are active
    private fun removeInActivePreOrderProduct(product: Product?) {
        // Products that are not pre-order are left as they are. A pre-order product whose
        // combinations are null ends up with an empty list, because the loop adds nothing before
        // the assignment.
        if (product?.is_pre_order == true) {
            val list: MutableList<Combinations> = ArrayList()
            product.combinations?.forEach {
                if (it.is_active_in_sociolla == true) {
                    list.add(it)
                }
            }
            product.combinations = list
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddtobagBinding.inflate(inflater, container, false)
        rootItem = binding.root
        // The ViewModel is scoped to this fragment, so each opening of the picker gets its own
        // instance.
        viewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        val rvSizeThree = LinearLayoutManager(ctx)
        rvSizeThree.orientation = RecyclerView.VERTICAL
        binding.rvAttributes.layoutManager = rvSizeThree
        binding.rvAttributes.addItemDecoration(
            DividerItemDecoration(
                ctx,
                DividerItemDecoration.VERTICAL
            )
        )
        product.let {
            // Only the first image is shown; a missing url on it throws because of the !! chain.
            if (!it.images.isNullOrEmpty()) {
                imageUtils.showImageWithCache(
                    requireContext(),
                    binding.imgProduct,
                    it.images!![0]!!.url!!
                )

            }

            // brand must be non-null here, or the fragment crashes while building its view.
            binding.txtName.text = it.brand!!.name

            // name takes priority over description; with both null, the layout's own text stays.
            when {
                it.name != null -> binding.txtDescription.text = it.name
                it.description != null -> binding.txtDescription.text = it.description
            }
        }
        // The button stays disabled until onAttributeSelect runs, so nothing can be sent before a
        // combination is chosen.
        binding.txtAddToBag.isEnabled = false
        // Clearing combinations marks the product as a pack for every later check in this class,
        // such as the points block below and the first branch of onAddToBagClicked.
        if (product.pack_detail != null && product.pack_detail!!.size > 0) {
            product.combinations = null
            for (pos in product.pack_detail!!.indices) {
                product.pack_detail!![pos].let {
                    // An item with no combinations is fixed to its default combination. If that
                    // default has a null _id, the let returns null and packContent stays null.
                    if (it.combinations.isNullOrEmpty()) {
                        it.packContent = it.default_combination!!._id?.let { attrId ->
                            Pack(
                                it.id.toString(),
                                attrId,
                                it.quantity
                            )
                        }
                        product.pack_detail!!.set(pos, it)

                    } else {
                        // A single combination is chosen automatically; two or more need the user,
                        // so the item joins packList. Example: a pack of three items with 0, 1 and
                        // 4 combinations leaves packList holding only the third.
                        if (it.combinations!!.size == 1) {
                            it.packContent =
                                Pack(
                                    it.id.toString(),
                                    it.combinations!![0]._id.toString(),
                                    it.quantity
                                )
                            product.pack_detail!!.set(pos, it)
                        } else {
                            packList.add(it)
                        }
                    }
                }
            }
        } else {
            when {
                // The discounted range wins, with price_range struck through beside it when both
                // exist. With only price_range it is shown unstruck; with neither, both price
                // views are hidden.
                !product.price_after_discount_range.isNullOrEmpty() -> {
                    binding.txtPrice.visibility = View.VISIBLE
                    binding.txtPrice.text = product.price_after_discount_range
                    if (!product.price_range.isNullOrEmpty()) {
                        binding.txtStrike.visibility = View.VISIBLE
                        binding.txtStrike.setStrike()
                        binding.txtStrike.text = product.price_range
                    } else {
                        binding.txtStrike.visibility = View.GONE
                    }
                }
                !product.price_range.isNullOrEmpty() -> {
                    binding.txtStrike.visibility = View.GONE
                    binding.txtPrice.visibility = View.VISIBLE
                    binding.txtPrice.text = product.price_range
                }
                else -> {
                    binding.txtPrice.visibility = View.GONE
                    binding.txtStrike.visibility = View.GONE
                }
            }
            // A discount range also turns the main price pink; without one the price is black.
            if (!product.discount_range.isNullOrEmpty()) {
                binding.txtDiscount.visibility = View.VISIBLE
                binding.txtDiscount.text = product.discount_range.toString()
                binding.txtPrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
            } else {
                binding.txtDiscount.visibility = View.GONE
                binding.txtPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            }

        }
        if (product.pack_detail.isNullOrEmpty() && !product.combinations.isNullOrEmpty()) {
            binding.txtAddToBag.text = ctx.getString(R.string.add_to_bag)
            // Combinations whose size attribute is named Freebies are kept on the product but not
            // offered in the list.
            val list = product.combinations?.filter {
                it.attributes?.size?.name != "Freebies"
            }

            // The list!! is non-null here because combinations were checked as non-empty just
            // above.
            if (product.combinations?.isNullOrEmpty() == false) {
                adapter =
                    CombinationAdapter(ctx, list!!, this, 0, false)
            }

            binding.rvAttributes.adapter = adapter
            if (packList.isNotEmpty()) {
                binding.txtAddToBag.text = ctx.getString(R.string.next)
                binding.progressBarLL.visibility = View.VISIBLE
                setProgressBar(1, packList.size)
                setProgressCount(1, packList.size)
            } else {
                //no variant
                binding.progressBarLL.visibility = View.GONE
            }
        } else {
            // Pack flow: the first item that needs a choice replaces the header image, brand and
            // name, and the adapter receives that item's own combinations with the pack flag set
            // to true.
            if (packList.size > 0) {
                if (!packList[0].images.isNullOrEmpty()) {
                    imageUtils.showImageWithCache(
                        requireContext(),
                        binding.imgProduct,
                        packList[0].images!![0]!!.url!!
                    )

                }

                binding.txtName.text = packList[0].brand!!.name
                binding.txtDescription.text = packList[0].name

                if (packList[0].name != null) {
                    binding.txtDescription.text = packList[0].name
                } else if (packList[0].description != null) {
                    binding.txtDescription.text = packList[0].description
                }
                adapter =
                    CombinationAdapter(ctx, packList[0].combinations!!, this, 0, true)
                binding.rvAttributes.adapter = adapter
                // When only one item needs a choice this step is the last one; otherwise the
                // button reads Next and the counter starts at 1 of packList.size.
                if (packList.size == 1) {
                    binding.txtAddToBag.text = ctx.getString(R.string.add_to_bag)
                    binding.progressBarLL.visibility = View.GONE

                } else {
                    binding.txtAddToBag.text = ctx.getString(R.string.next)
                    binding.progressBarLL.visibility = View.VISIBLE
                    setProgressBar(1, packList.size)
                    setProgressCount(1, packList.size)
                }
            }
        }

        // Only non-pack products with at least two combinations bought with points reach this.
        // point_range is split on "-": "100-500" shows "100" and " - 500" and hides the money
        // views. A range without "-" gives one part and leaves the views unchanged.
        if (!product.combinations.isNullOrEmpty()) {
            if (product.combinations!!.size > 1) {
                if (product.buyOption != null) {
                    if (product.buyOption == "point") {
                        if (!product.point_range.isNullOrEmpty()) {
                            val split = product.point_range!!.split("-")
                            if (split.size > 1) {
                                val lower = split[0]
                                val upper = split[1]
                                binding.linearPoints.visibility = View.VISIBLE
                                binding.textSocoPoints.text = lower
                                binding.textSocoPointsMax.text = " - $upper"
                                binding.textSocoPointsMax.visibility = View.VISIBLE
                                binding.txtPrice.visibility = View.GONE
                                binding.txtStrike.visibility = View.GONE
                                binding.txtDiscount.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }


        binding.clearSearch.setOnClickListener {
            (context as AppCompatActivity).finish()
        }
        binding.txtAddToBag.setOnClickListener {
            onAddToBagClicked()
        }
        return rootItem
    }

    /**
     * Decides between three paths. A pack, once the user has chosen the first open item, is sent
     * or handed to BundleFragment. A pack that has combinations goes to BundleFragment at position
     * 0. A single product is sent with the chosen combination.
     */
    private fun onAddToBagClicked() {
        // Reads the flag from the current selection, so a red-carpet choice replaced by a normal
        // one clears it.
        isRedCarpet = if (combinations?.is_red_carpet == true) {
            true
        } else false
        // Nothing happens without a selected combination that has a non-empty _id.
        if (!combinations?._id.isNullOrEmpty()) {
                // Null combinations here means a pack product, so the selection belongs to
                // packList[0].
                if (product.combinations.isNullOrEmpty()) {
                    // packList[0] is the same object as in pack_detail, so this fills that item's
                    // slot for the pack loops below.
                    packList[0].packContent = Pack(
                        packList[0].id.toString(),
                        combinations!!._id!!,
                        packList.get(0).quantity
                    )
                    if (packList.size > 1) {
                        // After an earlier error, the bag is sent straight away with the
                        // packContent each item already has. Every pack item must have one at this
                        // point, or the loop below throws.
                        if (isError){
                            EventTracker.SetUserAttributes.addToCartTrackEvent(
                                product,
                                "add_product_bag"
                            )
                            MixPanelEvent.SetUserAttributes.sendAddToBagData(product)
                            val bag = Bag()
                            bag.action = "add"
                            val bagProduct = BagProduct()
                            bagProduct.id = product.id
                            var isPreOrder = false
                            // The bag's combination id and pre-order flag come from the product's
                            // default combination, not from the user's pick; the pick is carried
                            // in the pack list.
                            product.default_combination?.let { defaultCombination ->
                                if (!TextUtils.isEmpty(defaultCombination._id)) {
                                    isPreOrder = defaultCombination.is_pre_order ?: false
                                    bagProduct.combinationId = defaultCombination._id.toString()
                                }
                            }
                            bagProduct.quantity = 1
                            // Each item's content is appended in pack_detail order;
                            // bagProduct.pack must already be non-null.
                            for (i in product.pack_detail!!) {
                                bagProduct.pack!!.add(i.packContent!!)
                            }
                            bag.bagProduct = bagProduct
                            bag.preOrder = isPreOrder

                            // Tracking was already sent just above, so isMoreTrack is false and
                            // the success callback does not track again.
                            hitAddToBagApi(bag, false)
                        } else {
                            // selectedPos 1 tells BundleFragment that the item at index 0 is done
                            // and that choosing resumes at the second open item.
                            val bundleFragment = BundleFragment()
                            val bundle = Bundle()

                            bundle.putParcelable("product", product)
                            bundle.putInt("selectedPos", 1)
                            bundle.putParcelableArrayList("packList", packList)
                            bundleFragment.arguments = bundle
                            (ctx as AppCompatActivity).supportFragmentManager.beginTransaction()
                                .add(R.id.container, bundleFragment)
                                .addToBackStack(BundleFragment::class.simpleName).commit()
                        }

                    } else {
                        // Only one item needed a choice, so every pack item now has its content
                        // and the bag can be sent.
                        if (!product.pack_detail.isNullOrEmpty()) {
                            combinedName = ""
                        }
                        EventTracker.SetUserAttributes.addToCartTrackEvent(
                            product,
                            "add_product_bag"
                        )
                        MixPanelEvent.SetUserAttributes.sendAddToBagData(product)
                        val bag = Bag()
                        bag.action = "add"
                        val bagProduct = BagProduct()
                        var isPreOrder = false
                        product.default_combination?.let { defaultCombination ->
                            if (!TextUtils.isEmpty(defaultCombination._id)) {
                                bagProduct.combinationId = defaultCombination._id.toString()
                                isPreOrder = defaultCombination.is_pre_order ?: false
                            }
                        }
                        bagProduct.quantity = 1
                        for (i in product.pack_detail!!) {
                            bagProduct.pack!!.add(i.packContent!!)
                        }

                        bagProduct.id = product.id
                        bag.bagProduct = bagProduct

                        bag.preOrder = isPreOrder
                        hitAddToBagApi(bag, false)
                    }
            } else {
                //combinations
                if (!product.pack_detail.isNullOrEmpty()) {
                    // Passes the selected combination, the product and packList to BundleFragment,
                    // starting at position 0.
                    val bundleFragment = BundleFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("productCombination", combinations)
                    bundle.putParcelable("product", product)
                    bundle.putInt("selectedPos", 0)
                    bundle.putParcelableArrayList("packList", packList)
                    bundleFragment.arguments = bundle
                    (ctx as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .add(R.id.container, bundleFragment)
                        .addToBackStack(BundleFragment::class.simpleName).commit()
                } else {
                    // Single product: the bag holds the product id, the chosen combination's id
                    // and its pre-order flag, with quantity 1.
                    val bag = Bag()
                    bag.action = "add"
                    val bagProduct = BagProduct()

                    bagProduct.id = product.id
                    var isPreOrder = false
                    if (combinations!!._id != null) {
                        bagProduct.combinationId = combinations!!._id.toString()
                        isPreOrder = combinations!!.is_pre_order ?: false

                    }
                    bagProduct.quantity = 1
                    bag.bagProduct = bagProduct
                    bag.preOrder = isPreOrder

                    // A red-carpet choice marks the bag as beautyXchange and carries the product's
                    // buy option and the combination's red-carpet id.
                    if (isRedCarpet == true) {
                        bag.beautyXchange = isRedCarpet
                        bag.bagProduct?.buyOption = product.buyOption
                        bag.bagProduct?.redcarpetId = combinations!!.id_red_carpet
                    }

                    // Tracking for this path happens only after a successful response, inside
                    // hitAddToBagApi.
                    hitAddToBagApi(bag, isMoreTrack = true)
                }
            }
        }
    }

    /**
     * Shows the loader, sends the bag with the stored token and observes the returned LiveData
     * with the view's lifecycle, so results that arrive after the view is destroyed are dropped.
     * Success shows the confirmation sheet and posts a WishListAddToBagEvent. Any failure sets
     * isError and then either offers a conflict dialog or shows the message in a snackbar. The
     * dialog callbacks call back into this method.
     */
    fun hitAddToBagApi(bag: Bag, isMoreTrack: Boolean) {
        view!!.findViewById<ProgressBar>(R.id.preLoader).visibility = View.VISIBLE
        viewModel.addToBag(
            bag,
            BaseApplication.prefHelper.token
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                ResponseStatus.SUCCESS -> {
                    view!!.findViewById<ProgressBar>(R.id.preLoader).visibility = View.GONE
                    // Product image first, then the selected combination's image
                    val imageUrl = if (!product.images.isNullOrEmpty() && !product.images!![0]!!.url.isNullOrEmpty()) {
                        product.images!![0]!!.url!!
                    } else if (!combinations!!.images.isNullOrEmpty() && !combinations!!.images!![0].url.isNullOrEmpty()) {
                        combinations!!.images!![0].url!!
                    } else {
                        ""
                    }

                    // A missing product id is posted as 0; the event carries the product's default
                    // combination id, not the selected one.
                    EventBus.getDefault().post(
                        WishListAddToBagEvent(
                            product.id ?: 0,
                            false,
                            R.string.add_to_bag,
                            product.default_combination?._id
                        )
                    )

                    // The sheet gets the readable name that AddToBagUtil builds from the selected
                    // combination's attributes, together with the image chosen above.
                    AddToBagProductDetailBottomSheet.show(
                        ctx,
                        product,
                        addToBagUtil?.getCombinationName(combinations?.attributes),
                        imageUrl,
                        combinations
                    )

                    // Only the single-product path asks for this. The cart event is skipped when
                    // no combination name can be built, but the MixPanel event is still sent.
                    if (isMoreTrack) {
                        addToBagUtil?.getCombinationName(combinations?.attributes)?.let { it1 ->
                            EventTracker.SetUserAttributes.addToCartTrackEvent(
                                product,
                                it1,
                                combinations?.price_after_discount, pageSource
                            )
                        }
                        MixPanelEvent.SetUserAttributes.sendAddToBagData(product)

                    }
                }
                else -> {
                    // Set before the message is checked, so any failure, including one that a
                    // confirmed retry later resolves, keeps the flag on for the rest of the
                    // fragment's life.
                    isError = true
                    // On a conflict code, a confirmation dialog is shown and the same bag is
                    // resent, marked confirmed, with the same isMoreTrack. Each retry attaches a new observer to a
                    // new call.
                    when (it.message) {
                        "CONFLICT_CART_TYPE" -> {
                            DialogAttentionBeautyXchangeProduct.showDialog(ctx, AddToBagConfirmListener(bag, this, isMoreTrack))
                        }
                        "CONFLICT_PRODUCT_TYPE" -> {
                            openDialog(
                                ctx.resources.getString(R.string.pre_order_alert_1),
                                bag,
                                isMoreTrack
                            )
                        }
                        "CONFLICT_DELIVERY_DATE" -> {
                            openDialog(
                                ctx.resources.getString(R.string.pre_order_alert_2),
                                bag,
                                isMoreTrack
                            )
                        }
                        else -> {
                            // Any other message, including null, is shown as a failure snackbar on
                            // this fragment's view.
                            SnackBarUtils.onFailed(view, it.message)
                        }
                    }
                }
            }
            // Runs after every emission whatever its status, so the loader is also hidden on
            // failure.
            view!!.findViewById<ProgressBar>(R.id.preLoader).visibility = View.GONE
        }
    }

    /**
     * Stores the context before onCreate reads the product file with it; every later ctx use
     * depends on this assignment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Called by CombinationAdapter each time a row is picked. It stores the choice, refreshes the
     * image, price, points and pre-order views for that combination, and enables the button. For
     * packs the choice always belongs to the item currently shown.
     */
    @SuppressLint("SetTextI18n")
    override fun onAttributeSelect(
        combinations: Combinations,
        combinedName: String,
        isPack: Boolean,
        position: Int
    ) {
        this.combinations = combinations
        this.combinedName = combinedName
        this.isPack = isPack


        // The header image changes only when the combination has a first image with a non-empty
        // url; otherwise the previous image stays.
        if (!combinations.images.isNullOrEmpty()) {
            if (!combinations.images!![0].url.isNullOrEmpty()) {
                imageUtils.showImageWithCache(
                    requireContext(),
                    binding.imgProduct,
                    combinations.images!![0].url!!
                )

            }
        }

        // Pack products skip the money display, because a pack's price does not come from a single
        // item's combination.
        if (product.pack_detail.isNullOrEmpty()) {
            binding.txtPrice.visibility = View.VISIBLE
            // The discounted price is preferred. Example: price 100000 with price_after_discount
            // 80000 shows 80000, and with a deduction type the strike line shows 100000.
            val getPrice = if (combinations.price_after_discount != null) {
                combinations.price_after_discount
            } else combinations.price
            //price
            binding.txtPrice.text = Utils.showPrice(getPrice.toString())
            //strike price & discount
            if (!TextUtils.isEmpty(combinations.deduction_type)) {
                binding.txtPrice.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.gamificationPink
                    )
                )
                binding.txtStrike.visibility = View.VISIBLE
                binding.txtDiscount.visibility = View.VISIBLE
                binding.txtStrike.text = Utils.showPrice(combinations.price.toString())
                // "amount" (in any letter case) shows the formatted deduction amount with a minus
                // sign; any other type shows the percentage, e.g. 15 becomes "-15%".
                if (combinations.deduction_type.equals("amount", true)) {
                    binding.txtDiscount.text =
                        "-" + Utils.showPrice(combinations.deduction_amount.toString())
                } else {
                    binding.txtDiscount.text = "-" + combinations.deduction_percentage.toString() + "%"
                }
            } else {
                binding.txtDiscount.visibility = View.GONE
                binding.txtStrike.visibility = View.GONE
                binding.txtPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            }
        }

        // Points products show only the combination's point value, with 0 when it is missing, and
        // hide every money view; the upper range value from onCreateView is hidden as well.
        if (product.buyOption == "point") {
            binding.linearPoints.visibility = View.VISIBLE
            binding.textSocoPoints.visibility = View.VISIBLE
            val getPoint = combinations.value_point ?: 0
            binding.textSocoPoints.text = getPoint.toString()
            binding.textSocoPointsMax.visibility = View.GONE
            binding.txtPrice.visibility = View.GONE
            binding.txtStrike.visibility = View.GONE
            binding.txtDiscount.visibility = View.GONE
        }

        // For money purchases of a red-carpet combination, the price becomes value_amount with
        // value_amount_original struck through, which overrides the values set above.
        if (product.buyOption == "amount"){
            if (combinations.is_red_carpet == true){
                binding.txtPrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                binding.txtStrike.visibility = View.VISIBLE
                binding.txtStrike.setStrike()
                binding.txtStrike.text = Utils.showPrice(combinations.value_amount_original)
                binding.txtPrice.text = Utils.showPrice(combinations.value_amount.toString())
                binding.txtDiscount.visibility = View.GONE
            }

        }
        // The view is looked up by id on the fragment's root, so it must be in the inflated
        // layout. A missing delivery_date is passed to the date formatter as an empty string.
        if (combinations.is_pre_order == true){
            view!!.findViewById<RelativeLayout>(R.id.preOrderLL).visibility = View.VISIBLE
            val preText = ctx.getString(R.string.pre_order_date_text1) + " " + Utils.getIndoDateFromTimeStamp((combinations.delivery_date ?: ""), false)
            view!!.findViewById<TextView>(R.id.preOrderText).text = preText
        }else {
            view!!.findViewById<RelativeLayout>(R.id.preOrderLL).visibility = View.GONE
        }
        // This is the only place the button is enabled, so a list that never reports a selection
        // leaves it disabled.
        binding.txtAddToBag.isEnabled = true
    }

    /**
     * Example: setProgressBar(1, 3) sets progress 1 and max 3, so the bar shows the first of three
     * open pack items.
     */
    private fun setProgressBar(progress: Int, totalSize: Int) {
        binding.progressBar.progress = progress
        binding.progressBar.max = totalSize
    }

    @SuppressLint("SetTextI18n")
    private fun setProgressCount(value: Int, total: Int) {
        // Example: value 2 and total 5 show "2 OF 5".
        binding.totalCount.text = "$value OF $total"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)

    }

    /**
     * Lets another screen tell this fragment that an add-to-bag failed, which switches later pack
     * submissions to sending directly.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.errorOnAddToBag) {
            isError = true
        }
    }

    /**
     * Shows the pre-order discard dialog with the given text. Its callback receives the same bag
     * and isMoreTrack, so a confirmed retry keeps the same tracking behaviour.
     */
    fun openDialog(description:String, bag:Bag, isMoreTrack: Boolean){
        PreOrderAlertDialog.openDiscardPreOrderDialog(ctx, desc = description, iDialogCallback = AddToBagDialogCallback(bag, this, isMoreTrack))
    }
    /**
     * Passed to the cart tracking event on a successful single-product add; empty until
     * setPageSourceScreen is called.
     */
    var pageSource = ""
    /**
     * A null argument keeps the current value; calling with no argument sets it back to an empty
     * string.
     */
    fun setPageSourceScreen(pageSource: String? = "") {
        pageSource?.let {
            this.pageSource = it
        }
    }
}
