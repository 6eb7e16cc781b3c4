/*
 * Holds a regex pattern for questions, whose options default to "i", MongoDB's case-insensitive
 * flag.
 */
package com.belvarel.soco.model

data class FilterQueryQuestionPojo(
    var `$regex`: String? = null,
    var `$options`: String? = "i"
  )
