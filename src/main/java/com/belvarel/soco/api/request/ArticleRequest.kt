/*
 * Exposes article listing, creation and update as suspend wrappers over one ArticleAPI built by
 * createServiceData. Each call reads the stored token from prefHelper when it runs and sends it as
 * authorization.
 */
package com.belvarel.soco.api.request

import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.ArticleAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AddArticlePojo

import java.util.HashMap

object ArticleRequest {
    private val coRoutineRequest: ArticleAPI = RestClient.createServiceData(ArticleAPI::class.java)

    /**
     * Filtering and paging exist only as keys in the caller's queryMap.
     */
    suspend fun getAllArticle(queryMap: HashMap<String, String>) = coRoutineRequest.getAllArticle(
        authorization = BaseApplication.prefHelper.token,
        queryMap = queryMap,
    )

    suspend fun postAddArticle(addArticlePojo: AddArticlePojo) = coRoutineRequest.postAddArticle(
        authorization = BaseApplication.prefHelper.token,
        addArticlePojo = addArticlePojo
    )

    /**
     * Sends the same body type as postAddArticle, but aimed at the existing article named by
     * articleId.
     */
    suspend fun putAddArticle(
        addArticlePojo: AddArticlePojo, articleId: String
    ) = coRoutineRequest.putAddArticle(
        authorization = BaseApplication.prefHelper.token,
        addArticlePojo = addArticlePojo,
        articleId = articleId
    )
}
