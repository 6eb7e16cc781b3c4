/*
 * Suspendable callable that forwards the map given at construction to TimelineRequest.getGlossary
 * and returns the raw Retrofit Response unchanged.
 */
package com.belvarel.soco.ui.home.apirepository

import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import retrofit2.Response

class GlossaryDataRequest(private val map: HashMap<String, String>) {
    suspend operator fun invoke(): Response<OnlyDataList<Glossary>> {
        return TimelineRequest.getGlossary(map)
    }
}
