/*
 * Filter entry with a name, a selected flag (default false) and a count (default 0), keyed by
 * property name.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose

data class FilterPostPojo(@Expose
                          var name: String? = null,
                          @Expose
                          var isSelected: Boolean? = false,
                          @Expose
                          var count: Int? = 0)
