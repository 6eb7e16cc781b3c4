/*
 * Exposes the barcode repository's two lookups to the UI layer. Both methods pass their argument
 * straight through and return the repository's LiveData unchanged.
 */
package com.belvarel.soco.barcode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.barcode.repository.BarcodeRepository
import com.belvarel.soco.model.BarcodeResponse
import com.belvarel.soco.model.QrData
import com.belvarel.soco.model.pojo.OnlyData
import java.util.HashMap

class BarCodeViewModel : ViewModel() {
    /**
     * Taken from the shared repository instance, so all view models use the same repository.
     */
    private var barcodeRepository: BarcodeRepository = BarcodeRepository.instanceBarcodeRepository

    fun getBarcodeScanProduct(filter: HashMap<String, String>): MutableLiveData<OnlyData<BarcodeResponse>> {
        return barcodeRepository.productEan(filter)
    }

    fun getQrcodeProduct(scanValue: String): LiveData<OnlyData<QrData>> {
        return barcodeRepository.myQrCodeScanner(scanValue)
    }
}
