/*
 * Shows the recommend-and-repurchase rating as one step of the write-review flow hosted by
 * WriteReviewContainerActivity. Once the view exists, the rating strings are read from the
 * fragment arguments and pushed into a HighlyRecommendedRatingView, whose next button is hidden.
 * At the same point, the host's toolbar title and progress bar are updated.
 */
package com.belvarel.soco.soco.writereview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.view.HighlyRecommendedRatingView

class RecommendRepurchaseFragment : BaseFragment() {

    private lateinit var ctx: Context
    private var ratingValue = ""
    private var ratingData = ""

    companion object {

        const val BACK_TO_PREVIOUS_SCREEN = "BACK_TO_PREVIOUS_SCREEN"
        /**
         * Stores only the BACK_TO_PREVIOUS_SCREEN flag; the rating strings read later use the keys
         * Rating_Value and Rating.
         */
        fun newInstance(backToPreviousScreen: Boolean): RecommendRepurchaseFragment {
            val fragment = RecommendRepurchaseFragment()
            val args = Bundle()
            args.putBoolean(BACK_TO_PREVIOUS_SCREEN, backToPreviousScreen)
            fragment.arguments = args
            return fragment
        }
    }

    private fun getDataFromIntent() {
        val bundle = arguments
        // Missing arguments or missing keys leave both fields as empty strings, not null.
        ratingValue = bundle?.getString("Rating_Value","") ?: ""
        ratingData = bundle?.getString("Rating","").orEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for resolving the background colour in onViewCreated, which runs after attach.
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container:
        ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recommend_repurchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setTxtRating below so the fields hold the argument values. The casts
        // that follow assume the host is a WriteReviewContainerActivity and throw otherwise.
        getDataFromIntent()
        (activity as WriteReviewContainerActivity).setToolBarTitle(getString(R.string.recommend_repurchase_title))
        (activity as WriteReviewContainerActivity).setProgressBar(4, 8)
        view.findViewById<HighlyRecommendedRatingView>(R.id.recommended_repurchase_view).setBackgroundColor(ContextCompat.getColor(ctx, R.color.pink_bg_light))
        view.findViewById<HighlyRecommendedRatingView>(R.id.recommended_repurchase_view).viewHolder.buttonNext.visibility = View.GONE
        view.findViewById<HighlyRecommendedRatingView>(R.id.recommended_repurchase_view).setTxtRating(
                    ratingValue,ratingData)

    }

}
