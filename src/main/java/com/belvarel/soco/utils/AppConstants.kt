/*
 * Shared constants: region names, a deep link for a courier service, and a regular expression for
 * markup tags.
 */
package com.belvarel.soco.utils

const val JAWA_TIMUR = "Jawa Timur"

const val JAWA_BARAT = "Jawa Barat"

const val JAWA_TENGAH = "Jawa Tengah"

const val DKI_JAKARTA = "DKI Jakarta"

const val DI_YOGYAKARTA = "DI Yogyakarta"

const val BANTEN = "Banten"

const val GOSEND_URL =
    "https://gojek.onelink.me/71Tp?pid=&c=SEND%20Sociolla&af_channel=Merchant&af_adset=SEND%20Sociolla&af_ad=SEND%20Sociolla&is_retargeting=true&af_click_lookback=7d&af_dp=gojek://gosend/instant&af_web_dp=&utm_source=&utm_medium=Merchant&utm_campaign=SEND%20Sociolla&utm_term=SEND%20Sociolla&utm_content=SEND%20Sociolla&af_force_deeplink=true"

/**
 * Matches one tag from "<" to ">"; quoted attribute values are consumed whole, so a ">" inside
 * quotes does not end the match.
 */
const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
