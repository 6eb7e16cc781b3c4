/*
 * Supplies option lists for a department filter screen: brands grouped by letter or country,
 * categories, brand types, skin filters and brands by department or mask. It draws on three
 * repository instances. Two methods build their own query maps with fixed fields, sort order and a
 * limit of 100, then send them through the same brand letters call, so their results differ only
 * by those query values. The other methods forward their arguments and return the repository's
 * LiveData unchanged.
 */
package com.belvarel.soco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvarel.soco.model.BrandLinkedTreeMap
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.respository.AllProductFragmentApiRepository
import com.belvarel.soco.respository.DeptActivityRepository1
import com.belvarel.soco.ui.masksubscription.model.SkinFilter
import com.belvarel.soco.ui.shop.apirepository.ShopByBrandApiRepository
import com.belvarel.soco.utils.Resource

import java.util.HashMap

class DepartmentFilterViewModel : ViewModel() {

    private val shopByBrandRepository: ShopByBrandApiRepository =
        ShopByBrandApiRepository.instanceShopByBrandApiRepository

    /**
     * Public, so a screen holding this ViewModel can call the all products repository directly.
     */
    val repository: AllProductFragmentApiRepository =
        AllProductFragmentApiRepository.instanceBrandAboutFragmentApiRepository

    private val deptRepository: DeptActivityRepository1 =
        DeptActivityRepository1.instanceDeptRepository

    /**
     * Asks for brand name, logo, slug and country details, at most 100 brands sorted by name,
     * returned as a BrandLinkedTreeMap.
     */
    fun getAllBrandsLettersDataAPI(): MutableLiveData<Resource<BrandLinkedTreeMap>> {

        val hm: HashMap<String, String> = HashMap()
        hm["fields"] = "name,logo,slug,country,country_tag_id,flag"
        hm["limit"] = "100"
        hm["sort"] = "name"

        return shopByBrandRepository.getAllBrandsLettersData(
            hm
        )
    }

    /**
     * Always passes true to the repository's alphabet call.
     */
    internal fun getBrandAlphabet(): MutableLiveData<Resource<BrandLinkedTreeMap>> {
        return shopByBrandRepository.getBrandAlphabet(true)
    }


    internal fun getAllCategory(): MutableLiveData<Resource<ShopCategory>> {
        return deptRepository.getAllCategory()
    }

    /**
     * Category and brand type lists both come from the all products repository, using the caller's
     * map.
     */
    internal fun getCategoryType(map: HashMap<String, String>): MutableLiveData<Resource<List<CategorySocoBrand>>> {
        return repository.getBrandCategory(map)
    }

    internal fun getBrandType(map: HashMap<String, String>): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        return repository.getBrandsList(map)
    }

    internal fun getSkinConcern(): MutableLiveData<Resource<List<SkinFilter>>> {
        return shopByBrandRepository.getSkinType()
    }

    internal fun getSkinType(): MutableLiveData<Resource<List<SkinFilter>>> {
        return shopByBrandRepository.getSkinType()
    }

    /**
     * comingFrom defaults to an empty string and is passed by name, so callers that omit it still
     * send a value.
     */
    internal fun getBrandsByDept(
        id: String,
        comingFrom: String = ""
    ): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        return shopByBrandRepository.getBrandsByDept(id, comingFrom = comingFrom)
    }

    internal fun getBrandsByMask(
        productId: String,
        letter: String,
        fragmentScreen: String
    ): MutableLiveData<Resource<List<ManufacturerPojo>>> {
        return shopByBrandRepository.getBrandsByMask(productId, letter, fragmentScreen)
    }

    /**
     * Same repository call as the brand letters query, but requesting origin country and flag
     * fields and sorting by origin country.
     */
    fun getCountryLettersData(): MutableLiveData<Resource<BrandLinkedTreeMap>> {

        val hm: HashMap<String, String> = HashMap()
        hm["fields"] = "name,logo,slug,origins.country,origins.flag"
        // The filter value is a JSON object held in one string; the escaped quotes must stay for
        // it to remain valid JSON.
        hm["filter"] = "{\"group_by_country\":true}"
        hm["sort"] = "origins.country"
        hm["limit"] = "100"

        return shopByBrandRepository.getAllBrandsLettersData(
            hm
        )
    }
}
