/*
 * Shows a fixed FAQ of eleven question and answer pairs from string resources as expandable rows
 * inside the llAboutFaq container. onCreateView inflates fragment_faq. onViewCreated then calls
 * setupView, which needs the created view because it finds the container through requireView, and
 * afterwards records the screen with BaseApplication.screenTracker. Each row shows its question as
 * plain text and its answer parsed as HTML, and tapping a row shows or hides the answer and swaps
 * the arrow icon.
 */
package com.belvarel.soco.ui.about.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.about.Faq
import com.belvarel.soco.view.TextViewBrandon

class FaqFragment : Fragment() {

    /**
     * Each row is inflated with a null root and attached later by addView, which is the inflate
     * pattern this lint suppression covers.
     */
    @SuppressLint("InflateParams")
    private fun setupView() {
        // The order of this list is the order of the rows on screen; map is called only for the
        // work inside its lambda, and its result is not used.
        listOf(
            Faq(
                resources.getString(R.string.faq_question_1),
                resources.getString(R.string.faq_answer_1)
            ),
            Faq(
                resources.getString(R.string.faq_question_2),
                resources.getString(R.string.faq_answer_2)
            ),
            Faq(
                resources.getString(R.string.faq_question_3),
                resources.getString(R.string.faq_answer_3)
            ),
            Faq(
                resources.getString(R.string.faq_question_4),
                resources.getString(R.string.faq_answer_4)
            ),
            Faq(
                resources.getString(R.string.faq_question_5),
                resources.getString(R.string.faq_answer_5)
            ),
            Faq(
                resources.getString(R.string.faq_question_6),
                resources.getString(R.string.faq_answer_6)
            ),
            Faq(
                resources.getString(R.string.faq_question_7),
                resources.getString(R.string.faq_answer_7)
            ),
            Faq(
                resources.getString(R.string.faq_question_8),
                resources.getString(R.string.faq_answer_8)
            ),
            Faq(
                resources.getString(R.string.faq_question_9),
                resources.getString(R.string.faq_answer_9)
            ),
            Faq(
                resources.getString(R.string.faq_question_10),
                resources.getString(R.string.faq_answer_10)
            ),
            Faq(
                resources.getString(R.string.faq_question_11),
                resources.getString(R.string.faq_answer_11)
            ),
        ).map { faq ->
            val faqView = layoutInflater.inflate(R.layout.item_about_faq, null)
            faqView.findViewById<TextViewBrandon>(R.id.tv_question).text = faq.question
            // The answer resource is parsed as HTML in legacy mode, so any markup in it becomes
            // styled text.
            faqView.findViewById<TextViewBrandon>(R.id.tv_answer).text =
                HtmlCompat.fromHtml(faq.answer.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The row must be added before the cast below, because a view inflated with a null
            // root has no layout params until the container assigns its default ones.
            requireView().findViewById<LinearLayoutCompat>(R.id.llAboutFaq).addView(faqView)
            (faqView.layoutParams as MarginLayoutParams).setMargins(
                Utils.dp2px(16f),
                Utils.dp2px(6f),
                Utils.dp2px(16f),
                Utils.dp2px(6f)
            )
            // The margins are changed on the existing params object, so a layout pass is requested
            // to apply them; each row sits 16dp from the sides and 6dp from its neighbour, so two
            // rows end up 12dp apart.
            faqView.requestLayout()
            faqView.setOnClickListener {
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the
                // next tap expands the answer and shows the up arrow.
                if (faqView.findViewById<TextViewBrandon>(R.id.tv_answer).visibility == View.VISIBLE) {
                    faqView.findViewById<TextViewBrandon>(R.id.tv_answer).visibility = View.GONE
                    faqView.findViewById<AppCompatImageView>(R.id.show_hide_combinations_iv)
                        .setImageResource(R.drawable.ic_arrow_down_rvw)
                } else {
                    faqView.findViewById<TextViewBrandon>(R.id.tv_answer).visibility =
                        View.VISIBLE
                    faqView.findViewById<AppCompatImageView>(R.id.show_hide_combinations_iv)
                        .setImageResource(R.drawable.ic_arrow_up_rvw)
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        BaseApplication.screenTracker("SocoXchangeFaq")
    }
}
