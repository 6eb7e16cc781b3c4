/*
 * Retrofit service for listing, creating and updating articles, each sending a non-null
 * Authorization header. The list call filters through the query map. Create and update send the
 * same AddArticlePojo body and return an OnlySuccess reply.
 */
package com.belvarel.soco.api.services

import com.belvarel.soco.model.AddArticlePojo
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ArticleAPI {

    @GET("/articles")
    suspend fun getAllArticle(
        @Header("Authorization") authorization:String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<OnlyDataMeta<List<ArticlePojo>>>


    @POST("/articles")
    suspend fun postAddArticle(
        @Header("Authorization") authorization: String,
        @Body addArticlePojo: AddArticlePojo
    ): Response<OnlySuccess>

    /**
     * Retrofit binds parameters by annotation, so the article id can follow the body in the
     * parameter list.
     */
    @PUT("/articles/{articleId}")
    suspend fun putAddArticle(
        @Header("Authorization") authorization: String,
        @Body addArticlePojo: AddArticlePojo,
        @Path("articleId") articleId: String
    ): Response<OnlySuccess>

}
