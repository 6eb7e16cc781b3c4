/*
 * Keeps the full generic list type for Gson to deserialize AppVersionModel arrays.
 */
package com.belvarel.soco.ui.reviewsection.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.AppVersionModel

class AppVersionListToken : TypeToken<ArrayList<AppVersionModel>>() {
}
