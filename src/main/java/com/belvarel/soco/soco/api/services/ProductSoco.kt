/*
 * Declares the product, search and review HTTP calls that Retrofit turns into suspend requests;
 * callers pass filters as query maps and, for most calls, an Authorization header. Every method
 * returns Response, so a non-2xx status comes back with isSuccessful false instead of throwing,
 * while network failures still throw from the suspend call. Paths with a leading slash resolve
 * from the host root and drop any path segment in the base URL, while the two category paths
 * without one are appended to the base URL.
 */
package com.belvarel.soco.soco.api.services

import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.OnlyDataListMeta
import com.belvarel.soco.model.ProductSocoPojo
import com.belvarel.soco.model.WriteReviewPojo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.product.Product

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.QueryName

interface ProductSoco {

    /**
     * Sends the same request and decodes the same result type as getSocoProductCategory; each map
     * entry becomes one query parameter.
     */
    @GET("v3/categories/distinct/products")

    suspend fun getBrandCategory(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CategorySocoBrand>>

    @GET("v3/categories/distinct/products")
    suspend fun getSocoProductCategory(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<CategorySocoBrand>>

    @GET("/v3/products")
    suspend fun getSocoProduct(
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<Product, CodeMessagePojo>>

    /**
     * Each QueryName argument is appended as a bare query name with no value, so passing "a" and
     * "b" yields ?a&b after the product id path.
     */
    @GET("/products/{id}")
    suspend fun getProductSocoId(
        @Header("Authorization") auth: String,
        @Path("id") productID: String?,
        @QueryName isReview: String,
        @QueryName is_show_freebies_combination: String
    ): Response<OnlyData<Product>>


    @GET("/v1/product")
    suspend fun getProductSoco(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataListMeta<ProductSocoPojo, CodeMessagePojo>>


    /**
     * Hits the same path as getProductSoco; only the decoded shape differs, a plain data list here
     * instead of a list with meta.
     */
    @GET("/v1/product")
    suspend fun getProductSocoNew(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @GET("/v3/search")
    suspend fun getProductSearch(
        @Header("Authorization") auth: String,
        @QueryMap data: HashMap<String, String>
    ): Response<OnlyDataList<Product>>

    @POST("/reviews")
    suspend fun createReviewProduct(
        @Header("Authorization") auth: String,
        @Body reviewPojo: WriteReviewPojo
    ): Response<OnlyData<WriteReviewPojo>>

    /**
     * The id path value selects the review, and the WriteReviewPojo body goes out through PUT
     * instead of the POST used by createReviewProduct.
     */
    @PUT("/reviews/{id}")
    suspend fun editReviewProduct(
        @Header("Authorization") auth: String,
        @Path("id") productID: String?,
        @Body reviewPojo: WriteReviewPojo
    ): Response<OnlyData<WriteReviewPojo>>
}
