/*
 * Loads comment threads for a feed item in two levels through one repository instance: top-level
 * comments, and comments under a given parent id.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.respository.CommentDetailApiRepository
import com.belvarel.soco.utils.Resource

class CommentDetailViewModel : ViewModel() {

    private val repository :CommentDetailApiRepository= CommentDetailApiRepository.instanceCommentDetailApiRepository

    /**
     * skip is passed as a string, unchanged; objectType may be null here but is required for level
     * two.
     */
    fun getCommentsLevel1(
        newsFeedId: String,
        objectType: String?,
        skip: String
    ): MutableLiveData<Resource<OnlyDataList<CommentPojo>>> {
        return repository.getCommentsLevel1(newsFeedId, objectType, skip)
    }

    /**
     * Takes the level one arguments plus parentId, and objectType is non-null in this call.
     */
    fun getCommentsLevel2(
        newsFeedId: String,
        objectType: String,
        skip: String,
        parentId: String
    ): MutableLiveData<Resource<OnlyDataList<CommentPojo>>> {
        return repository.getCommentsLevel2(newsFeedId, objectType, skip, parentId)
    }
}
