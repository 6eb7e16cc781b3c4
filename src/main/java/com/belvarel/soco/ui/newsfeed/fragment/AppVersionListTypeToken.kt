/*
 * Captures the generic type ArrayList<AppVersionModel> so Gson can deserialize whole lists.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.AppVersionModel

class AppVersionListTypeToken : TypeToken<ArrayList<AppVersionModel>>()
