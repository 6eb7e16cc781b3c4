/*
 * Walks the user through a bundle one item at a time: each instance lets them pick a combination
 * for the item at selectedPos and then either opens a new instance for the next item or, on the
 * last item, builds a Bag and sends it through the view model's addToBag. Position, parent product
 * and the shared pack list come from the arguments in onCreate, and each step writes its choice
 * into packContent before passing the list on. Choices arrive from the adapter through
 * onAttributeSelect and gate the button. A failed call or a MessageEvent sets isError, after which
 * the button submits instead of advancing. Conflict responses open a pre-order dialog that can
 * resend the same bag with confirm set.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentBundleBinding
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
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.PreOrderAlertDialog
import com.belvarel.soco.viewmodel.ProductDetailViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BundleFragment : Fragment(), CombinationSelectListener {
    private lateinit var rootItem: View
    private lateinit var binding: FragmentBundleBinding
    /**
     * Index into packList of the item this step handles; the screen shows it 1-based.
     */
    private var selectedPos = 0
    private lateinit var ctx: Context

    private val imageUtils: ImageUtils = ImageUtils()
    /**
     * Replaced in onCreate by the list from the arguments; every step indexes it with selectedPos.
     */
    private var packList: ArrayList<Product> = arrayListOf()
    private var productCombinations: Combinations? = null
    private lateinit var product: Product
    private lateinit var viewModel: ProductDetailViewModel
    private var addToBagUtil: AddToBagUtil? = null
    /**
     * Set by a failed add-to-bag call or by a MessageEvent, and never cleared here; once true, a
     * click on a non-last step submits the bag instead of opening the next step.
     */
    private var isError = false

    /**
     * Combination last chosen in the adapter; while it is null or has an empty id, clicks on the
     * button do nothing.
     */
    private var packCombinations: Combinations? = null
    private lateinit var adapter: CombinationAdapter

    /**
     * ctx is stored here because onCreate already needs it for AddToBagUtil, and onAttach runs
     * before onCreate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBundleBinding.inflate(inflater, container, false)
        rootItem = binding.root

        viewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        // The last item gets the add-to-bag label, for example selectedPos 2 with 3 items gives 3
        // == 3; earlier items show next.
        if (selectedPos + 1 == packList.size) {
            binding.txtAddToBag.text = ctx.getString(com.belvarel.soco.R.string.add_to_bag)
        } else {
            binding.txtAddToBag.text = ctx.getString(com.belvarel.soco.R.string.next)
        }

        binding.progressBarBundleLL.visibility = View.VISIBLE
        // Both take 1-based values, so the second of three items shows a bar at 2 of max 3 and the
        // text "2 OF 3".
        setProgressBar(selectedPos + 1, packList.size)
        setProgressCount(selectedPos + 1, packList.size)


        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvAttributes.layoutManager = layoutManager
        binding.rvAttributes.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        context?.let {
            // Only the first image is loaded; an empty or null image list leaves the image view as
            // inflated.
            packList[selectedPos].images?.let { images ->
                if (images.isNotEmpty()) {
                    imageUtils.showImageWithCache(it, binding.imgProduct, images[0]!!.url!!)
                }
            }
        }
        binding.txtName.text = packList[selectedPos].brand!!.name
        binding.txtDescription.text = packList[selectedPos].name
        packList[selectedPos].name?.let {
            binding.txtDescription.text = it
        }
        // Passing this as the listener routes every choice back into onAttributeSelect.
        adapter = CombinationAdapter(
            ctx,
            packList[selectedPos].combinations!!,
            this,
            0,
            true
        )
        binding.rvAttributes.adapter = adapter
        binding.txtAddToBag.setOnClickListener {
            // The click does nothing until a combination with a non-empty id has been chosen.
            if (packCombinations != null && !packCombinations!!._id.isNullOrEmpty()) {
                val packString = packCombinations!!._id!!
                if (selectedPos + 1 == packList.size) {
                    // The current choice is saved on its item first so the packList loop below
                    // collects it together with the earlier steps' choices.
                    packList[selectedPos].packContent = Pack(
                        packList[selectedPos].id.toString(), packString,
                        packList[selectedPos].quantity
                    )
                    // The bag holds quantity 1 of the parent product, its default combination id
                    // when one is set, and that combination's pre-order flag.
                    val bag = Bag()
                    bag.action = "add"
                    val bagProduct = BagProduct()
                    bagProduct.id = product.id
                    var isPreOrder = false
                    if (product.default_combination != null) {
                        if (!TextUtils.isEmpty(product.default_combination!!._id)) {
                            bagProduct.combinationId = product.default_combination!!._id!!
                            isPreOrder = product.default_combination!!.is_pre_order == true
                        }
                    }
                    bagProduct.quantity = 1

                    // Uses !! on packContent, so every item in the list must already have one.
                    for (item in packList) {
                        bagProduct.pack!!.add(item.packContent!!)
                    }
                    // Items of pack_detail with exactly one combination, or with none, get a Pack
                    // from that single combination or from their default combination; items with
                    // several combinations add nothing in this loop.
                    for (item in product.pack_detail!!) {
                        var pack: Pack? = null
                        if (item.combinations != null && item.combinations!!.size == 1) {
                            pack = Pack(
                                item.id.toString(),
                                item.combinations!![0]._id!!,
                                item.quantity
                            )

                        } else if (item.combinations == null) {
                            pack = Pack(
                                item.id.toString(),
                                item.default_combination?._id!!,
                                item.quantity
                            )
                        }
                        if (pack != null) {
                            bagProduct.pack!!.add(pack)
                        }
                    }
                    bag.bagProduct = bagProduct
                    bag.setPreOrder(isPreOrder)
                    hitAddToBagApi(bag)
                } else {
                    // After an error, the click sends a new bag built from the current state
                    // instead of moving to the next item.
                    if (isError) {
                        val bag = Bag()
                        bag.action = "add"
                        val bagProduct = BagProduct()
                        bagProduct.id = product.id
                        var isPreOrder = false
                        if (product.default_combination != null) {
                            if (!TextUtils.isEmpty(product.default_combination!!._id)) {
                                bagProduct.combinationId = product.default_combination!!._id!!
                                isPreOrder = product.default_combination!!.is_pre_order == true
                            }
                        }
                        bagProduct.quantity = 1

                        // Unlike the last-step path, the current item's packContent is not set
                        // before this loop.
                        for (item in packList) {
                            bagProduct.pack!!.add(item.packContent!!)
                        }
                        for (item in product.pack_detail!!) {
                            var pack: Pack? = null
                            if (item.combinations != null && item.combinations!!.size == 1) {
                                pack = Pack(
                                    item.id.toString(),
                                    item.combinations!![0]._id!!,
                                    item.quantity
                                )

                            } else if (item.combinations == null) {
                                pack = Pack(
                                    item.id.toString(),
                                    item.default_combination?._id!!,
                                    item.quantity
                                )
                            }
                            if (pack != null) {
                                bagProduct.pack!!.add(pack)
                            }
                        }
                        bag.bagProduct = bagProduct
                        bag.setPreOrder(isPreOrder)
                        hitAddToBagApi(bag)
                    } else {
                        // Not last and no error: record the choice and open the next step with
                        // selectedPos + 1 and the same list.
                        packList[selectedPos].packContent = Pack(
                            packList[selectedPos].id.toString(), packString,
                            packList[selectedPos].quantity
                        )
                        val bundleFragment = BundleFragment()
                        val args = Bundle()
                        args.putParcelable("product", product)
                        args.putInt("selectedPos", selectedPos + 1)
                        args.putParcelableArrayList("packList", packList)
                        // The next step is added on top of this one rather than replacing it, and
                        // goes on the back stack, so back returns to this step.
                        bundleFragment.arguments = args
                        (ctx as AppCompatActivity)
                            .supportFragmentManager
                            .beginTransaction()
                            .add(R.id.container, bundleFragment)
                            .addToBackStack(BundleFragment::class.simpleName)
                            .commit()
                    }
                }
            }
        }
        // Closes the whole activity, leaving every step at once.
        binding.clearSearch.setOnClickListener {
            (context as AppCompatActivity).finish()
        }
        // Goes back through the back stack, to the previous step or out of the flow.
        binding.txtBack.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }
        return rootItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These three arguments are required; !! throws if one is missing.
        selectedPos = arguments?.getInt("selectedPos")!!
        product = arguments?.getParcelable("product")!!
        packList = arguments?.getParcelableArrayList("packList")!!
        productCombinations = arguments?.getParcelable("productCombination")
        // Registered here and unregistered in onDestroy, so events are still received while the
        // view is destroyed but the fragment is alive.
        EventBus.getDefault().register(this)
        addToBagUtil = AddToBagUtil(ctx)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        packCombinations?.isSelected = false
    }

    override fun onAttributeSelect(
        combinations: Combinations,
        combinedName: String,
        isPack: Boolean,
        position: Int
    ) {
        // The stored combination gates the button and later supplies the image and attribute name
        // for the bottom sheet.
        packCombinations = combinations
        combinations.images?.let { images ->
            if (images.isNotEmpty()) {
                context?.let {
                    imageUtils.showImageWithCache(
                        it,
                        binding.imgProduct,
                        packCombinations!!.images!![0].url!!
                    )
                }
            }
        }
        // A pre-order combination shows a banner with its delivery date; a missing date is passed
        // as an empty string.
        if (combinations.is_pre_order == true) {
            binding.preOrderLL.visibility = View.VISIBLE
            val text = ctx.getString(R.string.pre_order_date_text1) + " " + Utils.getIndoDateFromTimeStamp(
                combinations.delivery_date ?: "", false
            )
            binding.preOrderText.text = text
        } else {
            binding.preOrderLL.visibility = View.GONE
        }
    }

    private fun setProgressBar(progress: Int, totalSize: Int) {
        binding.progressBar.progress = progress
        binding.progressBar.max = totalSize
    }

    @SuppressLint("SetTextI18n")
    private fun setProgressCount(value: Int, total: Int) {
        binding.totalCount.text = "$value OF $total"
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Only raises the flag; an event without the error leaves it unchanged.
        if (event.errorOnAddToBagBundle) {
            isError = true
        }
    }

    /**
     * Each call adds a new observer on viewLifecycleOwner, so a retry from the dialog observes a
     * second LiveData.
     */
    fun hitAddToBagApi(bag: Bag) {
        binding.preLoader.visibility = View.VISIBLE
        val packVM = viewModel.addToBag(
            bag, BaseApplication.prefHelper.getToken()
        )
        packVM.observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                ResponseStatus.SUCCESS -> {
                    // Picks the product's first image, then the chosen combination's first image,
                    // then an empty string.
                    val url =
                        if (product.images != null && product.images!!.isNotEmpty() && !product.images!![0]!!.url.isNullOrEmpty()) {
                            product.images!![0]!!.url!!
                        } else if (packCombinations!!.images != null && packCombinations!!.images!!.isNotEmpty() && !packCombinations!!.images!![0].url.isNullOrEmpty()) {
                            packCombinations!!.images!![0].url!!
                        } else {
                            ""
                        }
                    // Posted before the bottom sheet opens; a null product id is sent as 0.
                    EventBus.getDefault().post(
                        WishListAddToBagEvent(
                            product.id ?: 0,
                            false,
                            R.string.add_to_bag,
                            product.default_combination?._id
                        )
                    )
                    AddToBagProductDetailBottomSheet.show(
                        ctx,
                        product,
                        addToBagUtil?.getCombinationName(packCombinations?.attributes),
                        url,
                        packCombinations
                    )
                }

                else -> {
                    // Any status other than SUCCESS counts as an error, so the next click
                    // resubmits.
                    isError = true
                    // Two known conflict messages open the pre-order dialog with different texts;
                    // any other message goes to a snackbar.
                    if (resource.message == "CONFLICT_DELIVERY_DATE") {
                        openDialog(ctx.resources.getString(R.string.pre_order_alert_2),bag)
                    }else if(resource.message == "CONFLICT_PRODUCT_TYPE"){
                        openDialog(ctx.resources.getString(R.string.pre_order_alert_1),bag)
                    }else {
                        SnackBarUtils.onFailed(view, resource.message)
                    }
                }
            }
            // Runs for every status, so the loader also hides after a failure.
            binding.preLoader.visibility = View.GONE
        }
    }

    /**
     * The bag built earlier is reused as it is, so a retry sends the same packs with confirm
     * added.
     */
    fun openDialog(description: String,bag:Bag) {
        PreOrderAlertDialog.openDiscardPreOrderDialog(ctx, desc = description,
            iDialogCallback = object : PreOrderAlertDialog.IDialogCallback {
                override fun addToBagDialog(dialog: AlertDialog) {
                    bag.setConfirm(true)
                    dialog.dismiss()
                    hitAddToBagApi(bag)
                }

                // Dismissing does nothing else; isError stays true and the bag is not sent.
                override fun cancelDialog(dialog: AlertDialog) {

                }
            })
    }
}
