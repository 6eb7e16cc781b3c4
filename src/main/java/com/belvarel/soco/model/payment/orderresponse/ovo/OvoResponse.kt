/*
 * Holds a payment order response parsed by Gson, with each property bound to a JSON key through
 * SerializedName, and lets it be passed between Android components as a Parcelable. writeToParcel
 * writes every property in declaration order, and Creator.createFromParcel reads the same sequence
 * back to call the constructor positionally. Nullable ints, booleans, nested objects and lists are
 * preceded by an int marker, where 0 means null and 1 means a value follows. Both methods must
 * change together, because adding, removing or reordering one property in only one of them shifts
 * every later read. A nested response of the same type travels through the same path recursively.
 */
package com.belvarel.soco.model.payment.orderresponse.ovo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.payment.orderresponse.GoPayAction
import com.belvarel.soco.model.payment.orderresponse.banktransfer.PaymentMethod

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null. Properties
 * declared var can be reassigned by callers after parsing.
 */
data class OvoResponse(

    @field:SerializedName("amount")
    val amount: Int?,

    @field:SerializedName("approvalCode")
    val approvalCode: String?,

    @field:SerializedName("date")
    val date: String?,

    @field:SerializedName("hostDate")
    val hostDate: String?,

    @field:SerializedName("hostTime")
    val hostTime: String?,

    @field:SerializedName("id_order")
    val id_order: String?,

    @field:SerializedName("order_id")
    var order_id: String? = null,

    @field:SerializedName("orderId")
    var orderId: String? = null,

    @field:SerializedName("deeplink")
    var deeplink: String?,

    @field:SerializedName("mid")
    val mid: String?,

    @field:SerializedName("processingCode")
    val processingCode: String?,

    @field:SerializedName("referenceNumber")
    val referenceNumber: Int?,

    @field:SerializedName("responseCode")
    val responseCode: String?,

    @field:SerializedName("status")
    val status: String?,

    @field:SerializedName("tid")
    val tid: String?,

    @field:SerializedName("traceNumber")
    val traceNumber: Int?,

    @field:SerializedName("transactionRequestData")
    val transactionRequestData: TransactionRequestData?,

    @field:SerializedName("transactionResponseData")
    val transactionResponseData: TransactionResponseData?,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("error")
    val innerError: InnerError?,

    // Nested response of the same shape
    @field:SerializedName("response")
    val payment_response: OvoResponse?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("order_code")
    var order_code: String?,

	@field:SerializedName("is_removed_preorder_product")
	val is_removed_preorder_product: Boolean? = false,

    @SerializedName("redirect_url_app")
    var redirect_url_app: String?,

    @SerializedName("redirect_url_http")
    var redirect_url_http: String?,

    @field:SerializedName("redirect_url")
    var redirect_url: String?,

	@field:SerializedName("total_paid")
	val total_paid: Int?,

	@field:SerializedName("created_at")
	val created_at: String?,

    @field:SerializedName("error_code")
    val errorCode: String?,

    @field:SerializedName("payment_method")
    val payment_method: PaymentMethod? = null,

    @field:SerializedName("actions")
    var actions: List<GoPayAction>? = null,

    @field:SerializedName("reference_code")
    val reference_code: String?,

    @field:SerializedName("app_payment_url")
    val appPaymentUrl: String?,

    @field:SerializedName("qr_code_url")
    val qrCodeUrl: String?,

    @field:SerializedName("state_histories")
    val state_histories: List<StateHistories?>?,
) : Parcelable {
    // Constructor arguments are passed positionally, so each read below must line up with both the
    // constructor order and the write order in writeToParcel. For the same reason, properties that
    // have defaults are still passed explicitly.
    class Creator : Parcelable.Creator<OvoResponse> {
        override fun createFromParcel(parcel: Parcel): OvoResponse {
            return OvoResponse(
              if (parcel.readInt() == 0) {
                  null
              } else {
                  parcel.readInt()
              },
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) {
                  null
              } else {
                  parcel.readInt()
              },
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) {
                  null
              } else {
                  parcel.readInt()
              }, if (parcel.readInt() == 0) {
                  null
              } else {
                  TransactionRequestData.CREATOR.createFromParcel(parcel)
              }, if (parcel.readInt() == 0) {
                  null
              } else {
                  TransactionResponseData.CREATOR.createFromParcel(parcel)
              },
              parcel.readString(), if (parcel.readInt() == 0) {
                  null
              } else {
                  InnerError.CREATOR.createFromParcel(parcel)
              },
              if (parcel.readInt() == 0) {
                  null
              } else {
                  // CREATOR here is this class's companion field, so nested responses are read
                  // depth-first until a 0 marker ends the chain.
                  CREATOR.createFromParcel(parcel)
              },
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) {
                  null
              } else {
                  // The boolean is stored as an int after its presence marker, which preserves
                  // three states: null, true (1) and false (0).
                  parcel.readInt() != 0
              },
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) {
                  null
              } else {
                  parcel.readInt()
              },
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) {
                  null
              } else {
                  PaymentMethod.CREATOR.createFromParcel(parcel)
              },
              if (parcel.readInt() == 0) {
                  null
              } else {
                  // A list is read as a marker, then a count, then that many elements. For
                  // example, two actions arrive as 1, 2, then the data for each action. An empty
                  // list was written as 1 followed by 0 and comes back as an empty list, not null.
                  ArrayList<GoPayAction>().apply {
                      repeat(parcel.readInt()) {
                          add(GoPayAction.CREATOR.createFromParcel(parcel))
                      }
                  }
              },
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) {
                  null
              } else {
                  ArrayList<StateHistories?>().apply {
                      repeat(parcel.readInt()) {
                          add(
                              if (parcel.readInt() == 0) {
                                  null
                              } else {
                                  StateHistories.CREATOR.createFromParcel(parcel)
                              }
                          )
                      }
                  }
              },
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<OvoResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means no special contents, such as file descriptors, are flagged for this object.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here defines the parcel format that createFromParcel reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // amount is a val, so the null check above smart-casts it to Int here.
            parcel.writeInt(amount)
        }
        parcel.writeString(approvalCode)
        parcel.writeString(date)
        parcel.writeString(hostDate)
        parcel.writeString(hostTime)
        parcel.writeString(id_order)
        parcel.writeString(order_id)
        parcel.writeString(orderId)
        parcel.writeString(deeplink)
        parcel.writeString(mid)
        parcel.writeString(processingCode)
        if (referenceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(referenceNumber)
        }
        parcel.writeString(responseCode)
        parcel.writeString(status)
        parcel.writeString(tid)
        if (traceNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(traceNumber)
        }
        if (transactionRequestData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its own fields, and the same flags are passed down to it.
            transactionRequestData.writeToParcel(parcel, flags)
        }
        if (transactionResponseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transactionResponseData.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        if (innerError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            innerError.writeToParcel(parcel, flags)
        }
        if (payment_response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested response is written recursively, using the same layout as this object.
            payment_response.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(order_code)
        if (is_removed_preorder_product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value follows the presence marker as an int, 1 for true and 0 for false.
            parcel.writeInt(if (is_removed_preorder_product) 1 else 0)
        }
        parcel.writeString(redirect_url_app)
        parcel.writeString(redirect_url_http)
        parcel.writeString(redirect_url)
        if (total_paid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_paid)
        }
        parcel.writeString(created_at)
        parcel.writeString(errorCode)
        if (payment_method == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment_method.writeToParcel(parcel, flags)
        }
        if(actions == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // actions is a var, so the compiler cannot smart-cast it after the null check and the
            // non-null assertion is needed. The size is written first so the reader knows how many
            // elements to read.
            parcel.writeInt(actions!!.size)
            actions!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(reference_code)
        parcel.writeString(appPaymentUrl)
        parcel.writeString(qrCodeUrl)
        if(state_histories == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // state_histories is a val, so the smart cast holds. Its size is written before the
            // elements, and each element gets its own null marker.
            parcel.writeInt(state_histories.size)
            state_histories.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OvoResponse> = Creator()
    }
}
