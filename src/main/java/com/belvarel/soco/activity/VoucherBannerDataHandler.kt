/*
 * Filters floating banner items for the points-and-rewards screen and passes them to its
 * PnRBenefitView. The handler is invoked as a function with the response, and a null response or
 * null or empty data does nothing. An item is kept only if its status is "active" and its screen
 * type is "mobile-android". The top list also needs the current stage in the item's eligibility
 * list, and the next-tab list needs the next stage. If eligibility or its list is null, the item
 * is excluded.
 */
package com.belvarel.soco.activity

import com.belvarel.soco.R
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.userpojonew.Current
import com.belvarel.soco.model.userpojonew.Next
import com.belvarel.soco.view.PnRBenefitView

internal class VoucherBannerDataHandler(
    private val current: Current?,
    private val activity: PointsRewardsMainActivity,
    private val next: Next?
) : (OnlyDataList<NewsFeedFlotingModel>?) -> Unit {
    override fun invoke(response: OnlyDataList<NewsFeedFlotingModel>?) {
        response?.data?.takeIf { data -> data.isNotEmpty() }?.let {
            val topFloatingSocoScreen: List<NewsFeedFlotingModel>
            if (current?.stage.equals("SOCO Star")) {
                topFloatingSocoScreen =
                    it.filter { item -> (item.status == "active" && item.screen_type == "mobile-android" && item.eligibility?.list?.contains("SOCO Star") == true) }
            } else {
                topFloatingSocoScreen =
                    it.filter { item -> (item.status == "active" && item.screen_type == "mobile-android" && item.eligibility?.list?.contains(current?.stage) == true) }
            }
            val nextTabFloatingSocoScreen =
                it.filter { item -> (item.status == "active" && item.screen_type == "mobile-android" && item.eligibility?.list?.contains(next?.stage) == true) }
            // The view is looked up by id on each call, and both filtered lists are copied into
            // new ArrayLists before they are passed to setVoucherData.
            activity.findViewById<PnRBenefitView>(R.id.pnrBenefitView)
                .setVoucherData(
                    ArrayList(topFloatingSocoScreen),
                    ArrayList(nextTabFloatingSocoScreen),
                    activity
                )

        }
    }
}
