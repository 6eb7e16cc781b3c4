package com.belvarel.soco.ui.filter.review

import com.belvarel.soco.utils.StringUtils

/**
 * The class is a custom implementation of the (String?, String) function type that is used to format a
 * text with a counter.
 */

object CounterTextFormatter : (String?, String) -> String {
        override fun invoke(p1: String?, p2: String): String {
            // With p1 set, the result is p1, a space, then formatted p2 in parentheses.
            return "${if(p1 !=null) "${p1} " else ""}" +  "(${StringUtils.covertToReviewFormat(p2)})"
        }


    }
