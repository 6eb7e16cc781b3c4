/*
 * Suspending pass-through that hands the query map to HomeRequest.campaignData unchanged.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.HomeRequest

suspend fun shopCampaignmodel(map: HashMap<String,String>) =
    HomeRequest.campaignData(map)
