/*
 * Loads related products, videos and articles for one glossary entry. init stores the slug and tag
 * array, takes the shared glossary repository and starts all three requests with the same tags.
 * The getters then return whichever LiveData objects those requests produced.
 */
package com.belvarel.soco.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonArray
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.home.apirepository.GlossaryApiRepository
import com.belvarel.soco.utils.Resource

class GlossaryDetailViewModel : ViewModel() {
    /**
     * Assigned only in init; calling apiCalls before init throws because this lateinit field is
     * still unset.
     */
    private lateinit var repository: GlossaryApiRepository
    private lateinit var slug: String

    private var relatedProductPojo = MutableLiveData<Resource<List<Product>>>()
    private var tags = JsonArray()
    private var relatedVideoPojo = MutableLiveData<List<NewsFeedPojo>>()
    private var relatedArticlePojo = MutableLiveData<List<NewsFeedPojo>>()

    /**
     * Each line replaces a field with a new LiveData, so observers must get the getters' results
     * after this runs, or they watch the initial empty objects.
     */
    internal fun apiCalls(){
        relatedProductPojo = repository.relatedProductsData(tags)
        relatedVideoPojo = repository.relatedVideosData(tags)
        relatedArticlePojo = repository.relatedArticlesData(tags)

    }

    internal fun getRelatedProductsData(): LiveData<Resource<List<Product>>> {
        return relatedProductPojo
    }

    internal fun getRelatedVideoData(): LiveData<List<NewsFeedPojo>> {
        return relatedVideoPojo
    }

    internal fun getRelatedArticleData(): LiveData<List<NewsFeedPojo>> {
        return relatedArticlePojo
    }


    fun init(slug: String, tags: JsonArray) {
        this.slug = slug
        this.tags = tags
        repository = GlossaryApiRepository.instanceGlossaryApiRepository
        apiCalls()
    }
}
