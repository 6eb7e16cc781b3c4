/*
 * Holds one JSON item that Gson decodes, binding each property to the key named in its
 * SerializedName, and is Parcelable so it can pass between Android components. It mixes display
 * data (type, image, event timer, target URL) with order data (state, products, tracking, review
 * and refund fields). Every property's Kotlin type is nullable except products.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.model.payment.orderresponse.banktransfer.StateHistory
import com.belvarel.soco.model.promotion.PromotionInfo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Five parameters have no default, so Kotlin callers must pass more_info, can_track_order,
 * can_package_received_order, is_reviewed and partial_refund_status_histories. The RawValue lists
 * are written with Parcel.writeValue, so their elements must be types a Parcel can write at
 * runtime. Gson drops the fields without Expose when it is built to exclude unexposed fields.
 */
@Parcelize
data class ObjectTypePojo(
    @Expose
    @SerializedName("type")
    var objectType: String? = null,
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("event_timer")
    var eventTimer: String? = null,
    @Expose
    @SerializedName("product_image")
    var product_image: String? = null,
    @Expose
    @SerializedName("state")
    var state: StatePojo? = null,
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("target_url")
    var targetUrl: String? = null,
    @SerializedName("more_info")
    val more_info: PromotionInfo?,
    @SerializedName("products")
    val products: @RawValue ArrayList<Product> = arrayListOf(),
    @SerializedName("can_track_order")
    var can_track_order: Boolean?,
    @SerializedName("can_package_received_order")
    var can_package_received_order: Boolean?,
    @SerializedName("is_reviewed")
    var is_reviewed: Boolean?,
    @Expose
    @SerializedName("order_source")
    var orderSource: String? = null,
    @Expose
    @SerializedName("soco_state")
    var soco_state: String? = null,
    @Expose
    @SerializedName("reference_no")
    var reference_no: String? = null,
    @Expose
    @SerializedName("id_freebies")
    var id_freebies: String? = null,
    @Expose
    @SerializedName("refund_request_status")
    var refund_request_status: String? = null,
    @Expose
    @SerializedName("is_partial_refund")
    var is_partial_refund: Boolean? = null,
    @Expose
    @SerializedName("partial_refund_status_histories")
    val partial_refund_status_histories: @RawValue List<StateHistory>?,
    @Expose
    @SerializedName("is_omnichannel")
    var is_omnichannel: Boolean? = null,

    ) : Parcelable
