/*
 * Groups a nullable user, user rewards, clique list and fragment type in one mutable holder.
 */
package com.belvarel.soco.model.rewardsclique

import com.belvarel.soco.model.RewardPoints.UserRewards
import com.belvarel.soco.model.UserPojoNew

class RewardsAndUserPojo(
    var userPojoFull: UserPojoNew?,
    var userRewards: UserRewards?,
    var rewardsClique: List<RewardsClique>?,
    var fragmentType: Int?
)
