package com.belvarel.soco.ui.shop.activity

/**
 * The department detail screen is ShopByDepartmentDetailActivity1; older callers use this name.
 */
typealias ShopByDepartmentDetailActivity = ShopByDepartmentDetailActivity1
