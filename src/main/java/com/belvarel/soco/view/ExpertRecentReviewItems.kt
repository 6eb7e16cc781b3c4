/*
 * Declares an empty class with no members or supertype.
 */
package com.belvarel.soco.view

class ExpertRecentReviewItems
