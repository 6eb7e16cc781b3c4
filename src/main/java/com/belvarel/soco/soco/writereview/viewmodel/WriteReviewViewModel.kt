/*
 * Exposes the write-review screen's operations to the UI by handing each call straight to one of
 * three repository singletons. It returns the repository's LiveData unchanged, so observers get
 * whatever the repository posts. It holds no state besides those references.
 */
package com.belvarel.soco.soco.writereview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvarel.soco.apiRepository.SocoActivityApiRepository
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.TagsDataResponse
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.writereview.repository.WriteReviewRepository
import com.belvarel.soco.ui.globalsearch.apirepository.GlobalSearchApiRepository
import com.belvarel.soco.utils.Resource
import java.util.ArrayList

class WriteReviewViewModel : ViewModel() {

    /**
     * Handles product detail, search, tags and review posting.
     */
    private var writeReviewRepository = WriteReviewRepository.instanceWriteReviewRepository

    /**
     * to get popular products from server
     */
    internal fun getPopularProducts(): MutableLiveData<Resource<List<Product>>> {
        // repositoryGlobal is declared further down, but property initializers run during
        // construction, so it is set before any method can be called.
        return repositoryGlobal.getPopularProductsWriteReview()
    }


    fun getProductDetailNew(id_produc_soco:String): LiveData<OnlyData<Product>> {
        return writeReviewRepository.getProductDetailNew(id_produc_soco
        )
    }

    fun getProductSearch(
        search_kayword: String,
        count: String
    ): MutableLiveData<Resource<OnlyDataList<Product>>> {
        return writeReviewRepository.getProductSearch(search_kayword, count)
    }

    /**
     * With no argument, the keyword passed on is a single space rather than an empty string.
     */
    fun getTags(keyword: String = " "): LiveData<OnlyData<ArrayList<TagsDataResponse>>> {
        return writeReviewRepository.getTags(keyword)
    }

    /**
     * isEdit and reviewId are passed through unchanged; the repository decides how they select
     * between creating and updating.
     */
    fun postReviewToServer(
        reviewBody: WriteReviewPojo,
        isEdit: Boolean,
        reviewId: String
    ): LiveData<Resource<OnlyData<WriteReviewPojo>>> {
        return writeReviewRepository.postReviewToServer(reviewBody, isEdit, reviewId)
    }

    private val repositoryGlobal =
        GlobalSearchApiRepository.instanceGlobalSearchApiRepository

    /**
     * Used only for the coach mark flag.
     */
    private val repositoryUser =
        SocoActivityApiRepository.getInstanceSocoActivityApiRepository()

    internal fun setCoachMarkVisited(
        userId: String,
        coachMarkFlagDataModel: CoachMarkFlagDataModel
    ): MutableLiveData<CoachMarkFlagDataModel> {
        return repositoryUser.setCoachMarkVisited(userId, coachMarkFlagDataModel)
    }

}
