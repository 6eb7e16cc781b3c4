package com.belvarel.soco.ui.shop.fragment

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.product.Product

//CLASS TO HELP WITH SERIALIZATION
internal class ValueDataListType : TypeToken<ArrayList<Product>>()
