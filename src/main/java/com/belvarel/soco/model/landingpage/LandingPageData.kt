/*
 * Holds one landing page record: its name, slug and template, its start and end dates kept as raw
 * strings, on/off and icon flags for each platform, and its sections.
 */
package com.belvarel.soco.model.landingpage

/**
 * Every field except category is read-only and non-null; category is a var, so only it can be
 * reassigned after construction.
 */
data class LandingPageData (
    val __v:Int,
    val _id:String,
    val created_at:String,
    val created_by:String,
    val created_from:String,
    val end_date:String,
    val is_active:Boolean,
    val is_active_for_android:Boolean,
    val is_active_for_ios:Boolean,
    val is_active_for_lulla:Boolean,
    val is_active_for_sociolla_vn:Boolean,
    val is_deleted:Boolean,
    val is_display_icon_android:Boolean,
    val is_display_icon_ios:Boolean,
    val is_display_icon_lulla:Boolean,
    val is_display_icon_sociolla_vn:Boolean,
    val is_display_icon_web:Boolean,
    val name:String,
    val object_type:String,
    val sections:ArrayList<Section>,
    val slug:String,
    val templates:String,
    val start_date:String,
    val updated_at:String,
    val updated_by:String,
    var category: Category
)
