package com.belvarel.soco.barcode.fragment

/**
 * Argument keys. Each string must match wherever the value is written and read.
 */
private const val PRODUCT = "product"
private const val MY_SOCIOLLA_SQL_ID = "my_sociolla_sql_id"
private const val PRODUCT_NAME = "product_name"
private const val PRODUCT_SCREEN = "product_Screen"
private const val ID_PRODUCT_SOCO = "id_product_soco"
private const val FROM_CLASS_VALUE = "from_class_value"
