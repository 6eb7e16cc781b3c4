/*
 * Serves the add-video screen's requests: video categories, tags matching a text, posting new
 * content and editing an existing video. Each call goes straight to the repository and returns its
 * MutableLiveData unchanged, so callers observe the Resource wrapper for status and data.
 */
package com.belvarel.soco.ui.newsfeedoperations.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.AddVideoContent
import com.belvarel.soco.model.CategoriesNewVideoPojo
import com.belvarel.soco.model.OnlySuccess
import com.belvarel.soco.model.pojo.TagPojo
import com.belvarel.soco.ui.newsfeedoperations.apirepository.AddVideoApiRepository
import com.belvarel.soco.utils.Resource

class AddVideoViewModel : ViewModel(){
    /**
     * Taken from AddVideoApiRepository.instanceAddVideoApiRepository when the view model is
     * created.
     */
    private val repository = AddVideoApiRepository.instanceAddVideoApiRepository

   fun getAllVideoCategories() : MutableLiveData<Resource<CategoriesNewVideoPojo>> {
       return repository.getAllVideoCategories()
   }

   fun getTags(tag : String) : MutableLiveData<Resource<List<TagPojo>>> {
       return repository.getTags(tag)
   }

   fun postVideo(addVideoContent: AddVideoContent) : MutableLiveData<Resource<OnlySuccess>> {
       return repository.postVideo(addVideoContent)
   }

    /**
     * The id picks the video to change, and the content is passed on unchanged.
     */
    fun editVideo(addVideoContent: AddVideoContent, videoId: String) : MutableLiveData<Resource<OnlySuccess>> {
        return repository.editVideo(addVideoContent,videoId)
    }
}
