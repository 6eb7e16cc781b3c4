package com.belvarel.soco.ui.shop.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.banner.Banner

//CLASS TO HELP WITH SERIALIZATION
internal class ShopCollectionListType : TypeToken<ArrayList<Banner>>()
