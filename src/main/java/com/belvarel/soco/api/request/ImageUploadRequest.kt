/*
 * Uploads images to the server in two ways. In the first, getImageUploadUrl asks for an upload URL
 * under a random file name. The first postImageUpload or postImageUploadForProfile then sends the
 * raw file body to the apiUrl it is given. In the second, the one-argument postImageUpload sends a
 * multipart form straight to the fixed article-images endpoint. All calls share the single
 * imageUploadAPI service instance.
 */
package com.belvarel.soco.api.request

import android.content.Context
import android.net.Uri
import com.belvarel.soco.api.RestClient
import com.belvarel.soco.api.services.ImageUploadAPI
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ArticleImageUploadResponse
import com.belvarel.soco.model.ImageUploadUrlDataPojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.OnlySuccess
import java.io.File
import java.util.HashMap
import java.util.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

object ImageUploadRequest {
    /**
     * Built once when the object is first used; the !! at each call site throws
     * NullPointerException if the factory returned null.
     */
    private var imageUploadAPI =
            RestClient.createServiceData(ImageUploadAPI::class.java)


    /**
     * The name is a random non-negative int below Int.MAX_VALUE plus ".jpg", e.g. 48213 gives
     * "48213.jpg", whatever the content type.
     */
    suspend fun getImageUploadUrl(fromScreen: String? =""): Response<OnlyDataMeta<ImageUploadUrlDataPojo>> {
        val rand = Random()
        val intRand: Int = rand.nextInt(Int.MAX_VALUE)

        val map = HashMap<String, String>()
        map["fileName"] = "$intRand.jpg"

        // Only the exact value "egift" selects image/png. Null, empty or any other screen falls
        // back to multipart/form-data.
        if(!fromScreen.isNullOrEmpty() && fromScreen == "egift"){
            map["contentType"] = "image/png"
        }else{
            map["contentType"] = "multipart/form-data"
        }
        return imageUploadAPI!!.getImageUploadUrl(BaseApplication.prefHelper.token, map)
    }

    /**
     * This branches on "egift" the same way getImageUploadUrl does, so callers should pass the
     * same fromScreen to both, keeping the declared type in step with the one requested.
     */
    suspend fun postImageUpload(apiUrl: String, filePath: String, fromScreen: String? =""): Response<OnlyDataMeta<OnlySuccess>> {
        val hashMap=HashMap<String, String>()
        hashMap.put("Accept","application/json, text/plain, */*")


        val mFile = File(filePath)

        if(fromScreen?.isNotEmpty() == true && fromScreen == "egift"){
            val requestFile = mFile.asRequestBody("image/png".toMediaTypeOrNull())
            return imageUploadAPI!!.postImageUploadAws("image/png", "application/json, text/plain, */*", apiUrl, requestFile)
        }else{
            val requestFile = mFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return imageUploadAPI!!.postImageUploadAws("multipart/form-data", "application/json, text/plain, */*", apiUrl, requestFile)
        }

    }

    suspend fun postImageUploadForProfile(context: Context,apiUrl: String, localImageUrl: String): Response<OnlyDataMeta<OnlySuccess>> {
        val hashMap=HashMap<String, String>()
        hashMap.put("Accept","application/json, text/plain, */*")

        // The content URI is resolved to a file path first, because asRequestBody needs a File on
        // disk.
        val actualImagePath = Utils.getPathFromURI(context,Uri.parse(localImageUrl))
        print("")
        val mFile = File(actualImagePath)

        val requestFile = mFile.asRequestBody("image/jpeg".toMediaTypeOrNull())


        return imageUploadAPI!!.postImageUploadAws("multipart/form-data", "application/json, text/plain, */*", apiUrl, requestFile)
    }

    suspend fun postImageUpload(localImageUrl: String): Response<ArticleImageUploadResponse> {
        val imageForArticleUri = Uri.parse(localImageUrl)
        val actualImageForArticlePath = Utils.getPathFromURI(BaseApplication.instance,
                imageForArticleUri)
        print("")

        val mFile = File(actualImageForArticlePath)
        val articleAttachmentFile = mFile.asRequestBody("*/*".toMediaTypeOrNull())

        val uploadedImagePart =
                MultipartBody.Part.createFormData("file", mFile.name, articleAttachmentFile)
        val uploadLocation =
                mFile.name.toRequestBody(
                        "text/plain".toMediaTypeOrNull())

        return  imageUploadAPI!!.postImageUploadCommon(
                BaseApplication.prefHelper.token,
                RestClient.url("https://api.beauty-shop.example/article/images"),
                uploadedImagePart,
                uploadLocation )
    }
}
