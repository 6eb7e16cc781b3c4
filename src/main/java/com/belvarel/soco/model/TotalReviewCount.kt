/*
 * Carries four review counts as non-null strings, so every field must be given and numeric use
 * needs parsing.
 */
package com.belvarel.soco.model

data class TotalReviewCount( var countAll: String,
                             var countExpert: String,
                             var countTrusted: String,
                             var countWithPhotos: String)
