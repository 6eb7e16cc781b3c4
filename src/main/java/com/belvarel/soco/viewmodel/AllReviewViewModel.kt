/*
 * Exposes review-screen data by forwarding each call to one of two repository instances. Review
 * photos come from the product detail repository and the user's skin type from the review
 * repository, and each result is returned as the repository's own LiveData.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.apiRepository.ProductDetailApiRepository
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.respository.AllReviewRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class AllReviewViewModel : ViewModel() {

    /**
     * Public, unlike the product detail repository below, so callers can reach the review
     * repository without going through this ViewModel.
     */
    val repository: AllReviewRepository = AllReviewRepository.instanceAllReviewRepository

    private val repositoryProductDetailApiRepository: ProductDetailApiRepository = ProductDetailApiRepository.instanceProductDetailApiRepository

    fun getReviewPhotos(id: Int): MutableLiveData<Resource<OnlyDataListMeta<UserPhotoData, CodeMessagePojo>>> {
        return repositoryProductDetailApiRepository.getReviewPhotos(id)
    }

    /*
    * Get User Skintype
    *
    * */
    fun getUserSkinType(param: HashMap<String, String>): MutableLiveData<Resource<List<NewBeautyProfilePojo>?>> {
        // The param map is passed through untouched; the list inside the Resource is nullable, so
        // observers must handle a missing list.
        return repository.getUserSkinType(param)
    }
}
