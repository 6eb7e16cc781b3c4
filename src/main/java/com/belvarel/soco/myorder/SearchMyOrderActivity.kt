package com.belvarel.soco.myorder

/**
 * View-state tags. Their values must stay distinct from each other.
 */
private const val ShowInitialView = "show_initial_view"

private const val ShowListView = "show_list_view"

private const val ShowErrorView = "show_error_view"
