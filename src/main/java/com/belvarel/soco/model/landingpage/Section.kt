/*
 * Holds the content and display settings of one landing-page section in a single data class where
 * every constructor parameter has a default, so a Section can be built with no arguments or any
 * subset of them.
 */
package com.belvarel.soco.model.landingpage

import com.belvarel.soco.model.VideoPojo
import com.belvarel.soco.model.landingpage.campaign.Column
import com.belvarel.soco.model.product.Product

/**
 * Each instance gets its own fresh default lists, but copy() shares list references with the
 * source. Since equals and hashCode cover every property, changing a var such as loadedProduct or
 * catId after a Section is stored in a hash-based collection changes its hash. Unset, catId is
 * "0", loadedProduct is empty rather than null, and landingBannerType is Int.MAX_VALUE.
 */
data class Section (
    var article: ArrayList<ArticleData>? = arrayListOf(),
    var banner: ArrayList<Banner>? = arrayListOf(),
    val brands: ArrayList<Any?>? = arrayListOf(),
    val categories: ArrayList<Any?>? = arrayListOf(),
    val custom_background: CustomBackground? = null,
    val faq: ArrayList<Any?>? = arrayListOf(),
    val glossary: ArrayList<ArticleData>? = arrayListOf(),
    val is_automated: Boolean = false,
    var is_product_slider : Boolean = false,
    val product: ArrayList<Product>? = arrayListOf(),
    val see_more_url: String? = null,
    val tags: ArrayList<Any?>? = arrayListOf(),
    var title: String? = null,
    var hero_key: String? = null,
    val type: String? = null,
    var sub_type: String? = null,
    val video: ArrayList<VideoShopModel>? = arrayListOf(),
    val video_manual: ArrayList<VideoPojo>? = arrayListOf(),
    var slugName : String? = null,
    var compaignName :String? = null,
    var loadedProduct: ArrayList<Product> = arrayListOf(),
    var brandType : String? = null,
    val more_info : MoreInfo? = null,
    var title_section_display: String? = null,
    var catId: String = "0",
    var is_child: Boolean = false,
    var is_banner_slider: Boolean = false,
    var tab_key :  String? = null,
    var product_category : ArrayList<ProductCategory>? = arrayListOf(),
    val column : Column? = null,
    val banner_type : String? = null,
    val is_slider: Boolean? = null,
    val is_direct_add_to_bag : Boolean? = null,
    val tab_code : String? = null,
    val description : String? = null,
    val label : String? = null,
    val article_layout: String? = null,
    val position: Int? = null,
    val quiz : ArrayList<String>? = null,
    var landingBannerType: Int = Int.MAX_VALUE,
    var isPopupType : Boolean?=false

)
