/*
 * Hands category, product, highlight and profile-tag requests straight to the shared
 * recommendation repository and returns its LiveData unchanged, so observers see whatever the
 * repository posts. init must run before any getter, because the repository reference is only
 * assigned there.
 */
package com.belvarel.soco.ui.qrcode.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.BeautyUserProfilePojo
import com.belvarel.soco.model.RecommendationCategoryPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.qrcode.apirepository.RecommendationForYouApiRepository
import com.belvarel.soco.utils.Resource

class RecommendationForYouViewModel : ViewModel() {
    private var ctx: Context? = null
    /**
     * Calling a getter before init throws UninitializedPropertyAccessException, since this stays
     * unassigned until then.
     */
    private lateinit var repository: RecommendationForYouApiRepository

    /**
     * Stores the context and picks up the repository's shared instance; calling it again just
     * reassigns both.
     */
    internal fun init(ctx: Context) {
        this.ctx = ctx
        repository = RecommendationForYouApiRepository.instanceRecommendationForYouApiRepository
    }

    internal fun getCategories(): MutableLiveData<List<RecommendationCategoryPojo>> {
        return repository.getCategories()
    }

    /**
     * Both ids are passed through as given, with no checks or defaults.
     */
    internal fun getCategoryData(categoryId: Int,locationId: Int): MutableLiveData<List<Product>> {
        return repository.getCategoryData(categoryId,locationId)
    }

    internal fun getLatestHighlights(): LiveData<Resource<List<ShopPromotion>>> {
        return repository.getLatestHighlights()
    }

    internal fun getProfileTags(): MutableLiveData<Resource<List<BeautyUserProfilePojo>>> {
        return repository.getProfileTags()
    }
}
