/*
 * Exposes payment-confirmation operations to the UI by forwarding calls to two repositories. Order
 * listing goes to the shopping repository. Image-URL retrieval, image saving and order
 * confirmation go to the bank-payment-confirmation repository. The two repository references,
 * taken at construction, are its only state.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.BankPaymentConfirmationRepository
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.payment.orderpostrequests.PaymentConfirmationPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class PaymentConfirmationModel : ViewModel() {

    private val  repository= MyShoppingApiRepository.instanceMyShoppingApiRepository

    /**
     * Declared nullable, so each method below asserts it with !!; a null from the accessor would
     * make those calls throw NullPointerException.
     */
    private var bankRepository: BankPaymentConfirmationRepository? = BankPaymentConfirmationRepository.getInstancebankPaymentConfirmationRepository()


    /**
     * The query map is passed through as is; the result type allows a null list inside Resource.
     */
    fun getAllOrder(map: HashMap<String, String>): MutableLiveData<Resource<MutableList<BankTransferResponse>?>> {
        return repository.getAllOrder(map)
    }

    fun getImageUrlFromS3(): LiveData<Resource<ImageUploadUrlDataPojo>> {
        return bankRepository!!.getImageUrlFromS3Server()
    }

    fun saveImageToS3Server(imageUrl: String, filePath: String): LiveData<Resource<OnlyDataMeta<OnlySuccess>>> {
        return bankRepository!!.saveImageToS3Server(imageUrl, filePath)
    }

    /**
     * Returns OnlyData without a Resource wrapper, so observers see no loading or error status;
     * orderId is nullable and passed through unchanged.
     */
    fun confirmationOrder(request: PaymentConfirmationPostRequest, orderId: String?): MutableLiveData<OnlyData<BankTransferResponse>> {
        return bankRepository!!.confirmationOrder(request, orderId)
    }

}
