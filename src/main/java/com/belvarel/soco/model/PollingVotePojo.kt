/*
 * Wraps a single vote payload read from the JSON key data.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.pojo.VotePojo

data class PollingVotePojo (
        var data: VotePojo? = null,
)
