/*
 * Turns the outcome of a glossary fetch into a value on a caller-supplied LiveData: the list on
 * success, and null on either error path.
 */
package com.belvarel.soco.ui.home.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.pojo.OnlyDataList

class GlossaryDataCallback(val glossaryPojo: MutableLiveData<List<Glossary>>) : ServerInterface<OnlyDataList<Glossary>> {

    override fun onCustomError(e: ApiError) {
        glossaryPojo.value = null
    }

    override fun onError(e: Throwable) {
        glossaryPojo.value = null
    }

    override fun onSuccess(data: OnlyDataList<Glossary>) {
        // Only the inner list is kept; the wrapper object is dropped.
        glossaryPojo.value = data.data
    }
}
