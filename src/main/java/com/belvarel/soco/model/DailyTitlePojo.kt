/*
 * @Parcelize generates the Parcelable code from the single nullable images property.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data  class  DailyTitlePojo(val images: List<com.belvarel.soco.model.brands.Image>?): Parcelable
