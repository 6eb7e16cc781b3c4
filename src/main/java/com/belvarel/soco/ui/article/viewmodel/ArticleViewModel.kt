/*
 * Hands article work (image upload, category list, posting, editing and tag lookup) straight to
 * the shared ArticleApiRepository instance and returns the LiveData it produces, so callers
 * observe a Resource wrapper for each request. The repository is set only in init, so init must
 * run before any other method.
 */
package com.belvarel.soco.ui.article.viewmodel

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.AddArticlePojo
import com.belvarel.soco.model.ArticleImageUploadResponse
import com.belvarel.soco.model.CategoriesNewArticlePojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.ui.article.apirepository.ArticleApiRepository
import com.belvarel.soco.utils.Resource

import java.util.ArrayList
import java.util.HashMap

class ArticleViewModel : ViewModel() {
    private lateinit var repository: ArticleApiRepository
    /**
     * Without this call every method below throws UninitializedPropertyAccessException, because
     * the lateinit repository is never assigned.
     */
    internal fun init() {
        repository = ArticleApiRepository.instanceArticleApiRepository
    }

    fun uploadImage(resultUri: Uri): MutableLiveData<Resource<ArticleImageUploadResponse>> {
        return repository.uploadImage(resultUri)
    }

    fun getArticleList(): MutableLiveData<Resource<CategoriesNewArticlePojo>> {
        return repository.getArticleCategoryList()
    }

    fun postArticle(addVideoContent: AddArticlePojo): MutableLiveData<Resource<OnlySuccess>> {
        return repository.postArticle(addVideoContent)
    }

    fun editArticle(
        addVideoContent: AddArticlePojo,
        data: String
    ): MutableLiveData<Resource<OnlySuccess>> {
        return repository.editArticle(addVideoContent,data)
    }

    fun getTags(map: HashMap<String, String>): MutableLiveData<Resource<ArrayList<TagPojo>>> {
        return repository.getTags(map)
    }

}
