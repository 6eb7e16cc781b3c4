/*
 * Gives the UI email-newsletter and email-preference operations. Each call goes to one shared
 * repository instance, and its LiveData comes back unchanged, so callers observe the repository's
 * results directly.
 */
package com.belvarel.soco.ui.preferences.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.NewsletterUserResponse
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.preferences.apirepository.EmailNewsLetterApiRepo
import com.belvarel.soco.utils.Resource

class EmailNewsLetterViewModel : ViewModel() {

    private val repository: EmailNewsLetterApiRepo =
        EmailNewsLetterApiRepo.instanceEmailNewsLetterApiRepo

    fun getUserData(): MutableLiveData<Resource<UserPojoNew?>> {
        return repository.getUserData()
    }

    fun loadNewsletter(): MutableLiveData<Resource<List<NewsletterUserResponse>?>> {
        return repository.loadNewsletter()
    }


    /**
     * The four flags and edit go to the repository in the same order they arrive; no mapping or
     * checking happens here.
     */
    fun updatePreferences(checked: Boolean, checked1: Boolean, checked2: Boolean, checked3: Boolean, edit: Boolean): MutableLiveData<Resource<UserPojoNew?>> {
        return repository.updatePreferences(checked, checked1, checked2, checked3, edit)
    }
}
