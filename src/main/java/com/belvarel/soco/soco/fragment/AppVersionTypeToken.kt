/*
 * Captures the generic list type so Gson can deserialize AppVersionModel arrays.
 */
package com.belvarel.soco.soco.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.AppVersionModel

class AppVersionTypeToken : TypeToken<ArrayList<AppVersionModel>>()
