/*
 * Wraps the article-related server calls: the category list, tag search, creating and editing
 * articles, and image upload. Each method creates a fresh MutableLiveData, passes a request lambda
 * and a ServerInterface callback to BaseApplication.doServerCall, and returns the LiveData at
 * once. The result arrives later, when the callback stores a Resource success or error. The class
 * keeps no state, so calls are independent and share only the single instance exposed through the
 * companion. The callbacks set value rather than posting it, so they must run on the main thread.
 */
package com.belvarel.soco.ui.article.apirepository

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.StatusCode
import com.belvarel.soco.api.request.ArticleRequest
import com.belvarel.soco.api.request.CategoryOrDepartmentRequest
import com.belvarel.soco.api.request.ImageUploadRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddArticlePojo
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.ArticleImageUploadResponse
import com.belvarel.soco.model.CategoriesNewArticlePojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.soco.api.request.BeautyJournalRequest
import com.belvarel.soco.utils.Resource
import java.util.ArrayList
import java.util.HashMap

class ArticleApiRepository {


    companion object {
        /**
         * The lazy delegate reads HOLDER.INSTANCE on first access, and that object is built once,
         * so every caller shares the same repository.
         */
        val instanceArticleApiRepository: ArticleApiRepository by lazy { HOLDER.INSTANCE }
    }

    object HOLDER {
        val INSTANCE = ArticleApiRepository()
    }

    /**
     * Success requires a non-null data field in the response. A null payload is reported with the
     * same generic message as a transport failure, so observers get identical errors for both.
     */
    fun getArticleCategoryList(): MutableLiveData<Resource<CategoriesNewArticlePojo>> {
        val liveData = MutableLiveData<Resource<CategoriesNewArticlePojo>>()
        BaseApplication.doServerCall(
                {
                    CategoryOrDepartmentRequest.getAllArticleCategory()
                },
                object : ServerInterface<CategoriesNewArticlePojo> {
                    override fun onSuccess(data: CategoriesNewArticlePojo) {
                        if (data.data!= null) {
                            liveData.value = Resource.Companion.success(data)
                        } else {
                            liveData.value = Resource.Companion.error("Something went wrong, please try again later.", null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        liveData.value = Resource.Companion.error("Something went wrong, please try again later.", null)
                    }

                    // The ApiError's message reaches the observer unchanged, unlike the fixed text
                    // used for thrown errors.
                    override fun onCustomError(e: ApiError) {
                        liveData.value = Resource.Companion.error(e.message, null)
                    }
                })
        return liveData
    }

    /**
     * Sends the article contents together with articleId to identify which article to change.
     * Unlike the category call, the OnlySuccess body is passed through without any check.
     */
    fun editArticle(addArticlePojo: AddArticlePojo,articleId:String): MutableLiveData<Resource<OnlySuccess>> {
        val liveData = MutableLiveData<Resource<OnlySuccess>>()
        BaseApplication.doServerCall(
            {
                ArticleRequest.putAddArticle(addArticlePojo,articleId)
            },
            object : ServerInterface<OnlySuccess> {
                override fun onSuccess(data: OnlySuccess) {
                    liveData.value = Resource.success(data)
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }
                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }
            }
        )
        return liveData


    }

    /**
     * The filter map goes to the request unchanged, and the result is unwrapped from the
     * list-and-meta envelope into a plain list.
     */
    internal fun getTags(filter: HashMap<String, String>): MutableLiveData<Resource<ArrayList<TagPojo>>> {
        val liveData = MutableLiveData<Resource<ArrayList<TagPojo>>>()
        BaseApplication.doServerCall(
            {
                BeautyJournalRequest.getTags(filter)
            },
            object : ServerInterface<OnlyDataListMeta<TagPojo, CodeMessagePojo>> {
                override fun onSuccess(data: OnlyDataListMeta<TagPojo, CodeMessagePojo>) {
                    // All four conditions must hold for success. For example, a reply with code
                    // SUCCESS but zero tags becomes the generic error, so an empty search reaches
                    // observers as a failure rather than an empty list.
                    if (data.meta != null && data.meta!!.code == StatusCode.SUCCESS && data.data != null && data.data!!.isNotEmpty()) {
                        // Copies the list into a new ArrayList to match the declared result type.
                        liveData.value = Resource.success(ArrayList(data.data!!))
                    } else {
                        liveData.value = Resource.error("Something went wrong, please try again later.", null)
                    }
                }

                override fun onError(e: Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }
            })
        return liveData
    }

    /**
     * Same flow as editArticle, but with no id; the OnlySuccess body is passed through unchecked.
     */
    fun postArticle(addArticlePojo: AddArticlePojo): MutableLiveData<Resource<OnlySuccess>> {
        val liveData = MutableLiveData<Resource<OnlySuccess>>()
        BaseApplication.doServerCall(
            {
                ArticleRequest.postAddArticle(addArticlePojo)
            },
            object : ServerInterface<OnlySuccess> {
                override fun onSuccess(data: OnlySuccess) {
                    liveData.value = Resource.success(data)
                }

                override fun onError(e: kotlin.Throwable) {
                    liveData.value = Resource.error("Something went wrong, please try again later.", null)
                }

                override fun onCustomError(e: ApiError) {
                    liveData.value = Resource.error(e.message, null)
                }
            }
        )
        return liveData


    }

    /**
     * Only the Uri's string form is handed to the upload request.
     */
    fun uploadImage(localImageUrl: Uri): MutableLiveData<Resource<ArticleImageUploadResponse>> {
        val liveData: MutableLiveData<Resource<ArticleImageUploadResponse>> = MutableLiveData()
        // Any exception thrown while starting the call is swallowed. The LiveData is then returned
        // with no value, so its observers are never notified.
        try {
            BaseApplication.doServerCall(
                    {
                        ImageUploadRequest.postImageUpload(localImageUrl.toString())
                    },
                    object : ServerInterface<ArticleImageUploadResponse> {
                        override fun onSuccess(data: ArticleImageUploadResponse) {
                            // The body's success flag decides the outcome. A reply that parses but
                            // has success false is turned into the generic error.
                            if (data.success) {
                                liveData.value = Resource.Companion.success(data)
                            } else {
                                liveData.value = Resource.Companion.error("Something went wrong, please try again later.", null)
                            }
                        }

                        override fun onError(e: Throwable) {
                            liveData.value = Resource.Companion.error("Something went wrong, please try again later.", null)
                        }

                        // Server-reported errors keep their own message here as well.
                        override fun onCustomError(e: ApiError) {
                            liveData.value = Resource.Companion.error(e.message, null)
                        }
                    }
            )
        } catch (e: Exception) {
        }
        return liveData
    }
}
