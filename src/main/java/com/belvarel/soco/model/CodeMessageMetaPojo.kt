package com.belvarel.soco.model

/**
 * A response holding a list in data and the status in meta (code and message).
 */
data class CodeMessageMetaPojo<T>(
    var data: List<T>? = null,
    var meta: CodeMessagePojo? = null
)
