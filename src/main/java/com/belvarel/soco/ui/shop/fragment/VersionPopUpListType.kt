package com.belvarel.soco.ui.shop.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.AppVersionModel

//CLASS TO HELP WITH SERIALIZATION
internal class VersionPopUpListType : TypeToken<ArrayList<AppVersionModel>>()
