/*
 * Builds a JSON filter string from a GlobalSearchFilter, sends it through
 * BaseApplication.doServerCall, and returns a MutableLiveData that the server callback fills later
 * with a Resource success or error. Both methods start the filter the same way: a keyword search
 * when comingFrom is "search", otherwise the keyword is used as a category id. Each then adds an
 * availability clause. getAllBrands also adds optional letter and brand-name clauses plus paging,
 * while getLettersByKeyword closes the object straight away.
 */
package com.belvarel.soco.ui.globalsearch.apirepository

import androidx.lifecycle.MutableLiveData
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.BrandRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.globalsearchfilter.GlobalSearchFilter
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.utils.Resource

class FilterBottomApiRepository {

  companion object {
    /**
     * Lazily takes the HOLDER instance, so every caller shares one repository; the class keeps no
     * state between calls.
     */
    val instanceFilterBottomApiRepository: FilterBottomApiRepository by lazy { HOLDER.INSTANCE }
  }

  object HOLDER {
    val INSTANCE = FilterBottomApiRepository()
  }

  // Escapes a value placed inside a JSON string literal of the filter
  private fun jsonEscape(value: String?): String? =
    value?.replace("\\", "\\\\")?.replace("\"", "\\\"")

  internal fun getAllBrands(
    globalSearchFilter: GlobalSearchFilter,
    skip: String,
    searchQuery: String,
    selectedAlphabet: String
  ): MutableLiveData<Resource<List<ManufacturerPojo>>> {
    val mutableData = MutableLiveData<Resource<List<ManufacturerPojo>>>()
    val hashmap = HashMap<String, String>()
    // Example: comingFrom "search", keyword shoes, availableForOrder true, selectedAlphabet "A"
    // and an empty searchQuery give {"elasticSearch":true , "keyword":"shoes",
    // "is_active_in_sociolla":true, "letters":"A"}.
    var filter = if (globalSearchFilter.comingFrom == "search") "{\"elasticSearch\":true , \"keyword\":\"${jsonEscape(globalSearchFilter.keyword)}\""
    else "{\"categories.id\": \"${jsonEscape(globalSearchFilter.keyword)}\""

    filter += if (globalSearchFilter.availableForOrder) ", \"is_active_in_sociolla\":true"
    else ", \"\$or\":[{\"is_active_in_review\":true},{\"is_active_in_sociolla\":true}]"

    filter += if (selectedAlphabet.isNotEmpty()) ", \"letters\":\"${selectedAlphabet}\"" else ""
    // Both branches append the closing brace, so the object is closed exactly once whether or not
    // a name clause is added.
    filter += if (searchQuery.isNotEmpty()) ",\"brand.name\":\"${jsonEscape(searchQuery)}\"}" else "}"
    hashmap["filter"] = filter
    // The page size is fixed at 10, and skip is passed through unchanged as the offset.
    hashmap["limit"] = "10"
    hashmap["skip"] = skip
    // The returned LiveData holds no value until one of the three callbacks sets it.
    BaseApplication.doServerCall({ TimelineRequest.getBrandsByCategory(hashmap) },
      object : ServerInterface<OnlyDataList<ManufacturerPojo>> {
        override fun onCustomError(e: ApiError) {
          mutableData.value = Resource.error(e.message, null)
        }

        override fun onError(e: Throwable) {
          // Details of the throwable are dropped, and a fixed message is used instead.
          mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }

        override fun onSuccess(data: OnlyDataList<ManufacturerPojo>) {
          mutableData.value = Resource.success(data.data)
        }
      })
    return mutableData
  }

  internal fun getLettersByKeyword(globalSearchFilter: GlobalSearchFilter): MutableLiveData<Resource<BrandLinkedTreeMap>> {
    val mutableData = MutableLiveData<Resource<BrandLinkedTreeMap>>()
    val hashmap = HashMap<String, String>()
    var filter = if (globalSearchFilter.comingFrom == "search") "{\"elasticSearch\":true , \"keyword\":\"${jsonEscape(globalSearchFilter.keyword)}\""
    else "{\"categories.id\": \"${jsonEscape(globalSearchFilter.keyword)}\""

    filter += if (globalSearchFilter.availableForOrder) ", \"is_active_in_sociolla\":true"
    else ", \"\$or\":[{\"is_active_in_review\":true},{\"is_active_in_sociolla\":true}]"

    // No letters or brand-name clause is added here, so only the search or category clause and the
    // availability clause narrow the letters returned.
    filter += "}"
    hashmap["filter"] = filter
    BaseApplication.doServerCall({ BrandRequest.getLettersByKeyword(hashmap) },
      object : ServerInterface<BrandLinkedTreeMap> {
        override fun onCustomError(e: ApiError) {
          mutableData.value = Resource.error(e.message, null)
        }

        override fun onError(e: Throwable) {
          mutableData.value = Resource.error("Something went wrong, please try again later.", null)
        }

        override fun onSuccess(data: BrandLinkedTreeMap) {
          mutableData.value = Resource.success(data)
        }
      })
    return mutableData
  }

}
