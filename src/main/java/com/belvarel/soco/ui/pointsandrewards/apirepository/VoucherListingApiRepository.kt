/*
 * Builds query maps for voucher, partner-voucher, product and cart-voucher endpoints and runs each
 * through BaseApplication.doServerCall with a ServerInterface callback. Each method creates a
 * fresh MutableLiveData, returns it, and lets the callback fill it later with the response payload
 * or with null on any error. No state is kept between calls, so each caller observes only the
 * LiveData its own call returned. Only the delete call shows feedback to the user, through toasts
 * built from the Context it is given.
 */
package com.belvarel.soco.ui.pointsandrewards.apirepository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.DeleteVoucherPost
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.voucher.PartnerVoucher
import com.belvarel.soco.model.voucher.VoucherPojo
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.soco.api.request.TimelineRequest

class VoucherListingApiRepository {

    companion object {
        /**
         * Lazily hands out HOLDER.INSTANCE, so callers going through the companion and callers
         * reading HOLDER.INSTANCE directly get the same repository object.
         */
        val instanceVoucherListingApiRepository: VoucherListingApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = VoucherListingApiRepository()
    }

    /**
     * Sends skip as given, with limit fixed at "10" and sort "date_to", so a caller paging forward
     * passes "0", "10", "20" and so on.
     */
    internal fun getValidData(skip: String): MutableLiveData<List<VoucherPojo>> {
        val list: MutableLiveData<List<VoucherPojo>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = skip
        map["limit"] = "10"
        map["sort"] = "date_to"

        BaseApplication.Companion.doServerCall(
            { TimelineRequest.getValidVoucherData(map) },
            object : ServerInterface<OnlyDataList<VoucherPojo>> {
                override fun onSuccess(data: OnlyDataList<VoucherPojo>) {
                    // The payload list is passed through unchanged, so observers see null both
                    // when the call fails and when the response carries no list; an empty list is
                    // the only way to tell "nothing found" apart.
                    list.value = data.data
                }

                override fun onError(e: Throwable) {
                    // Errors are not forwarded: both error callbacks post null, so observers
                    // cannot tell a thrown error from an ApiError.
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )

        return list
    }

    /**
     * Same query and callback shape as getValidData; only the TimelineRequest endpoint differs.
     */
    internal fun getExpiredData(skip: String): MutableLiveData<List<VoucherPojo>> {
        val list: MutableLiveData<List<VoucherPojo>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = skip
        map["limit"] = "10"
        map["sort"] = "date_to"

        BaseApplication.Companion.doServerCall(
            { TimelineRequest.getExpiredVoucherData(map) },
            object : ServerInterface<OnlyDataList<VoucherPojo>> {
                override fun onSuccess(data: OnlyDataList<VoucherPojo>) {
                    list.value = data.data
                }

                override fun onError(e: Throwable) {
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )

        return list
    }

    /**
     * Same query and callback shape as getValidData, aimed at the used-voucher endpoint.
     */
    internal fun getUsedData(skip: String): MutableLiveData<List<VoucherPojo>> {
        val list: MutableLiveData<List<VoucherPojo>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = skip
        map["limit"] = "10"
        map["sort"] = "date_to"

        BaseApplication.Companion.doServerCall(
            { TimelineRequest.getUsedVoucherData(map) },
            object : ServerInterface<OnlyDataList<VoucherPojo>> {
                override fun onSuccess(data: OnlyDataList<VoucherPojo>) {
                    list.value = data.data
                }

                override fun onError(e: Throwable) {
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )

        return list
    }

    internal fun getPartnerVoucherData(
        valid: Boolean,
        skip: String
    ): MutableLiveData<List<PartnerVoucher>> {
        val list: MutableLiveData<List<PartnerVoucher>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = skip
        map["limit"] = "10"
        // One timestamp is read once and reused, so both bounds of the valid filter compare
        // against the same instant.
        val currentDate: String = Utils.getFullTimestamp()
        // Valid means active, started on or before now and ending on or after now, sorted by
        // end_date; otherwise active with end_date on or before now, sorted by date_to. Because
        // both use inclusive bounds, a voucher whose end_date equals currentDate matches both
        // filters.
        if (valid) {
            map["sort"] = "end_date"
            // The backslash before each dollar sign stops Kotlin from treating $lte and $gte as
            // string templates, so the literal operator names reach the server while $currentDate
            // is still interpolated.
            map["filter"] =
                "{\"is_active\":1,\"start_date\":{\"\$lte\":\"$currentDate\"},\"end_date\":{\"\$gte\":\"$currentDate\"}}"
        } else {
            map["sort"] = "date_to"
            map["filter"] = "{\"is_active\":1,\"end_date\":{\"\$lte\":\"$currentDate\"}}"
        }

        BaseApplication.Companion.doServerCall(
            { TimelineRequest.getPartnerVoucherData(map) },
            object : ServerInterface<OnlyDataList<PartnerVoucher>> {
                override fun onSuccess(data: OnlyDataList<PartnerVoucher>) {
                    list.value = data.data
                }

                override fun onError(e: Throwable) {
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )

        return list
    }

    internal fun getUsedPartnerVoucher(skip: String): MutableLiveData<List<PartnerVoucher>> {
        val list: MutableLiveData<List<PartnerVoucher>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = skip
        map["limit"] = "10"
        // Unlike the other methods, the sort key carries a leading minus and no filter is sent, so
        // the endpoint alone decides which partner vouchers count as used.
        map["sort"] = "-end_date"
        BaseApplication.Companion.doServerCall(
            { TimelineRequest.getUsedPartnerVoucher(map) },
            object : ServerInterface<OnlyDataList<PartnerVoucher>> {
                override fun onSuccess(data: OnlyDataList<PartnerVoucher>) {
                    list.value = data.data
                }

                override fun onError(e: Throwable) {
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )

        return list
    }

    /**
     * Always asks for the first ten products (skip "0"), so there is no paging through this
     * method.
     */
    internal fun getRecentlyBoughtData(): MutableLiveData<ArrayList<Product>> {
        val list: MutableLiveData<ArrayList<Product>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = "0"
        map["limit"] = "10"
        BaseApplication.Companion.doServerCall(
            { TimelineRequest.getAllProductsFromVoucher(map) },
            object : ServerInterface<OnlyDataList<Product>> {
                override fun onSuccess(data: OnlyDataList<Product>) {
                    // The list is copied into an ArrayList to match the return type; a missing
                    // list is posted as null rather than an empty ArrayList.
                    if (data.data != null) {
                        list.value = ArrayList(data.data!!)
                    } else {
                        list.value = null
                    }
                }

                override fun onError(e: Throwable) {
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )
        return list
    }

    /**
     * Pages by 30 rather than 10, so a caller moving forward passes skip "0", "30", "60".
     */
    internal fun getVoucherList(
        skip: String,
        cartId: String,
        isInStorePickup: Boolean
    ): MutableLiveData<List<VoucherPojoData>> {
        val list: MutableLiveData<List<VoucherPojoData>> = MutableLiveData()
        val map: HashMap<String, String> = HashMap()
        map["skip"] = skip
        map["limit"] = "30"
        // Guest sessions filter on "id" with the guest cart ID from preferences and ignore the
        // cartId argument; signed-in users filter on "cart_id". isInStorePickup goes in unquoted
        // as a JSON boolean, e.g. cartId "abc" with false gives
        // {"cart_id":"abc","is_in_store_pickup":false}.
        if (BaseApplication.Companion.getPrefHelper().isGuestLogined){
            map["filter"] = "{\"id\":\"${BaseApplication.Companion.getPrefHelper().guestCartID}\",\"is_in_store_pickup\":$isInStorePickup}"
        }else{
            map["filter"] = "{\"cart_id\":\"$cartId\",\"is_in_store_pickup\":$isInStorePickup}"
        }

        BaseApplication.Companion.doServerCall(
            { CartRequest.getUsedVoucherData(map) },
            object : ServerInterface<OnlyDataList<VoucherPojoData>> {
                override fun onSuccess(data: OnlyDataList<VoucherPojoData>) {
                    list.value = data.data
                }

                override fun onError(e: Throwable) {
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    list.value = null
                }
            }
        )

        return list
    }

    /**
     * Wraps type in a DeleteVoucherPost body; ctx is used only to show toasts when the call fails.
     */
    internal fun deleteExpiredVouchers(
        type: String,
        ctx: Context
    ): MutableLiveData<OnlySuccess> {
        val list: MutableLiveData<OnlySuccess> = MutableLiveData()
        val deleteVoucherPost = DeleteVoucherPost(type)
        BaseApplication.Companion.doServerCall(
            { TimelineRequest.deleteExpiredVouchers(deleteVoucherPost) },
            object : ServerInterface<OnlySuccess> {
                override fun onSuccess(data: OnlySuccess) {
                    // On success the whole OnlySuccess response is posted, not a list, despite the
                    // local variable's name.
                    list.value = data
                }

                override fun onError(e: Throwable) {
                    Utils.showToast(ctx, "Something went wrong, please try again later.")
                    list.value = null
                }

                override fun onCustomError(e: ApiError) {
                    // A no-internet ApiError gets a fixed message, and any other ApiError shows
                    // the server's own message text.
                    if (e.code != null && e.code == ApiError.NO_INTERNET) {
                        Utils.showToast(ctx, "No internet connection. Please try again.")
                    } else {
                        Utils.showToast(ctx, e.message)
                    }
                    // In both failure branches null is posted after the toast, so observers see
                    // the same null whatever the cause.
                    list.value = null
                }
            }
        )
        return list
    }

}
