package com.belvarel.soco.ui.shop.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.flashsale.FlashSalePojo

//CLASS TO HELP WITH SERIALIZATION
internal class FlashSaleListType : TypeToken<ArrayList<FlashSalePojo>>()
