/*
 * Handles a category response for the filter screen. On success it passes the category's children
 * to the activity's checkbox setter or its plain setter, chosen by isCheckBox. On any other status
 * it hides the category layout.
 */
package com.belvarel.soco.filter

import android.view.View

import com.belvarel.soco.model.category.ShopCategory
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus

internal class HitCategoryApiWithOutIdCallback(
    private val isCheckBox: Boolean,
    private val activity: CommonFilterActivity
) : ((Resource<ShopCategory>) -> Unit) {
    override fun invoke(resource: Resource<ShopCategory>) {
        if (resource.status == ResponseStatus.SUCCESS) {
            if(isCheckBox){
                activity.setCategoryItemWithCheckBox(resource.data?.children)
            }else{
                activity.setCategoryItem(resource.data?.children)
            }
        } else {
            activity.binding.categoryLayoutLL.visibility = View.GONE
        }
    }
}
