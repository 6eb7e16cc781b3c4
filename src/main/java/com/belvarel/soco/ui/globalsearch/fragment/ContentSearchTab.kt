/*
 * Shows one tab of a global search: the video and article matches for a query passed in through
 * the fragment arguments. The arguments choose either full-result mode, with match counts, a
 * match-type line and see-all links, or suggestion mode, which shows only the lists. Once the view
 * exists, initViews wires the two adapters and listeners, then fetchDataForContentSuggestion asks
 * the view model for up to five items of each kind. The observed response feeds the error check
 * and then the video and article section builders.
 */
package com.belvarel.soco.ui.globalsearch.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.suggestion.ContentsSuggestion
import com.belvarel.soco.ui.globalsearch.activity.ContentSeeAllActivity
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.globalsearch.adapter.ContentTabAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.SearchTabViewModel
import com.belvarel.soco.databinding.FragmentContentSearchTabBinding
import org.json.JSONObject

/**
 * Holds query and mode from the arguments, plus one adapter per content kind that later responses
 * fill.
 */
class ContentSearchTab : Fragment() {
    private lateinit var binding: FragmentContentSearchTabBinding
    private val viewModel: SearchTabViewModel by viewModels()
    private var query = ""
    /**
     * Stays -1 until onCreate reads the arguments; if the key is missing, Bundle.getInt gives 0,
     * which matches neither mode.
     */
    private var dataType = -1
    private lateinit var ctx: Context
    private var videosAdapter: ContentTabAdapter? = null
    private var articleAdapter: ContentTabAdapter? = null
    /**
     * Lazy because ctx is only set in onAttach; it is first read inside the scroll listener, after
     * the fragment is attached.
     */
    private val imm by lazy { ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    companion object {
        private const val QUERY = "QUERY"
        private const val DATA_TYPE = "DATA_TYPE"

        @JvmStatic
        fun newInstance(data: String, dataType: Int) =
            ContentSearchTab().apply {
                arguments = Bundle().apply {
                    putString(QUERY, data)
                    putInt(DATA_TYPE, dataType)
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            query = getString(QUERY, "")
            dataType = getInt(DATA_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContentSearchTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, since the response handler and checkForError read the adapters
        // it creates.
        initViews()
        fetchDataForContentSuggestion()
        BaseApplication.screenTracker("SearchResultContent")
    }

    private fun initViews() {
        // 5: full results with counts, 4: suggested content
        if (dataType == GlobalSearchActivity.TYPE_RESULT) {
            binding.videoTv.text = ctx.resources.getString(R.string.video)
            binding.articleTv.text = ctx.resources.getString(R.string.article)
        } else if (dataType == GlobalSearchActivity.TYPE_SUGGESTION) {
            binding.videoTv.text = ctx.resources.getString(R.string.suggested_videos)
            binding.articleTv.text = ctx.resources.getString(R.string.suggested_articles)
        }

        // content type 1: videos, 2: articles
        videosAdapter = ContentTabAdapter(query, ContentTabAdapter.VIDEOS)
        binding.contentVideosRootTitle.adapter = videosAdapter
        binding.contentVideosRootTitle.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

        articleAdapter = ContentTabAdapter(query, ContentTabAdapter.ARTICLE)
        binding.contentArticleRootTitle.adapter = articleAdapter
        binding.contentArticleRootTitle.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))

        binding.seeAllVideoTv.setOnClickListener {
            ContentSeeAllActivity.start(ctx, query, ContentSeeAllActivity.VIDEOS)
        }

        binding.seeAllArticleTv.setOnClickListener {
            ContentSeeAllActivity.start(ctx, query, ContentSeeAllActivity.ARTICLE)
        }

        // Hides the keyboard only while scrolling down; for example, scrollY 120 against
        // oldScrollY 100 gives +20 and hides it, while scrolling up leaves it open.
        binding.contentScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (imm.isAcceptingText) {
                if (scrollY - oldScrollY > 0) imm.hideSoftInputFromWindow(binding.contentScrollView.windowToken, 0)
            }
        })

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry runs the same request again, with the loader and hidden content.
                fetchDataForContentSuggestion()
            }
        })
    }

    private fun fetchDataForContentSuggestion() {
        binding.errorView.showLoading()
        // Hides the results while loading, so old content does not show under the loader.
        binding.contentScrollView.visibility = View.GONE
        val params = HashMap<String, String>()
        // JSONObject.quote escapes the query into a JSON string literal with its quotes, so a
        // query such as a"b becomes "a\"b" and the filter stays valid JSON.
        params["filter"] = "{\"keyword\":${JSONObject.quote(query)},\"types\":[\"article\", \"video\"]}"
        params["limit"] = "5"
        params["skip"] = "0"
        // Tied to viewLifecycleOwner, so no updates reach the binding after the view is destroyed.
        viewModel.getSuggestionContents(params).observe(viewLifecycleOwner, {
            binding.errorView.hideLoading()
            // A null response is dropped silently; an error response was already shown by
            // checkForError.
            if (it == null || !checkForError(it.status, it.message)) return@observe
            // The empty view shows only when both lists are null or empty; if just one has items,
            // the results show and the empty section collapses.
            if (it.data?.data?.video.isNullOrEmpty() && it.data?.data?.article.isNullOrEmpty()) {
                binding.contentScrollView.visibility = View.GONE
                binding.searchEmptyView.show()
            } else {
                setQueryMatchText(it.data?.data)
                binding.contentScrollView.visibility = View.VISIBLE
                binding.searchEmptyView.hide()
                setVideoLayout(it.data?.data)
                setArticleCount(it.data?.data)
            }
        })
    }

    /**
     * Returns true when the caller should go on. On ERROR it shows the message in the full-screen
     * error view if neither adapter has items yet, otherwise as a toast over the results still on
     * screen, and returns false.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            if ((videosAdapter?.itemCount ?: 0) == 0 && (articleAdapter?.itemCount ?: 0) == 0) binding.errorView.setErrorMessage(message)
            else Utils.showToast(ctx, message)
        } else return true
        return false
    }

    private fun setVideoLayout(data: ContentsSuggestion.Data?) {
        // The !! on the next line relies on this non-empty check.
        if(data?.video.isNullOrEmpty().not()) {
            videosAdapter?.addAll(ArrayList(data?.video!!))
            binding.videoTv.visibility = View.VISIBLE
            binding.contentVideosRootTitle.visibility = View.VISIBLE
            // A missing count becomes 0, which is never greater than the shown list size, so
            // see-all stays hidden.
            val videoCount = data?.videoCount ?: 0
            if (dataType == GlobalSearchActivity.TYPE_RESULT) {
                // An empty string for exact matches and "similar" otherwise fills the second
                // format argument of the plural.
                val typeText = if (data?.exactVideo == true) "" else "similar"
                // videoCount both picks the plural form and fills the first argument; with 12
                // videos and 5 returned, the text shows 12 and see-all appears.
                binding.videoCountTv.text = ctx.resources.getQuantityString(R.plurals.videos_found, videoCount, videoCount, typeText)
                binding.videoCountTv.visibility = View.VISIBLE
                // See-all appears only when more videos exist than are shown here.
                if (videoCount > (data?.video?.size ?: 0)) binding.seeAllVideoTv.visibility = View.VISIBLE
                else binding.seeAllVideoTv.visibility = View.GONE
            } else {
                // Suggestion mode hides count and see-all even when more videos exist.
                binding.videoCountTv.visibility = View.GONE
                binding.seeAllVideoTv.visibility = View.GONE
            }
        } else {
            binding.videoTv.visibility = View.GONE
            binding.videoCountTv.visibility = View.GONE
            binding.contentVideosRootTitle.visibility = View.GONE
        }
    }

    /**
     * Mirrors setVideoLayout for articles, using articleCount and the article list.
     */
    private fun setArticleCount(data: ContentsSuggestion.Data?) {
        if(data?.article.isNullOrEmpty().not()) {
            articleAdapter?.addAll(ArrayList(data?.article!!))
            binding.articleTv.visibility = View.VISIBLE
            binding.contentArticleRootTitle.visibility = View.VISIBLE
            val articleCount = data?.articleCount ?: 0
            if (dataType == GlobalSearchActivity.TYPE_RESULT) {
                // The wording here is also chosen from exactVideo, the same flag the video section
                // uses.
                val typeText = if (data?.exactVideo == true) "" else "similar"
                binding.articleCountTv.text = ctx.resources.getQuantityString(R.plurals.articles_found, articleCount, articleCount, typeText)
                binding.articleCountTv.visibility = View.VISIBLE
                // See-all appears only when more articles exist than are shown here.
                if(articleCount > (data?.article?.size ?: 0)) binding.seeAllArticleTv.visibility = View.VISIBLE
                else binding.seeAllArticleTv.visibility = View.GONE
            } else {
                // Suggestion mode hides count and see-all even when more articles exist.
                binding.articleCountTv.visibility = View.GONE
                binding.seeAllArticleTv.visibility = View.GONE
            }
        } else {
            binding.articleTv.visibility = View.GONE
            binding.articleCountTv.visibility = View.GONE
            binding.contentArticleRootTitle.visibility = View.GONE
        }
    }

    /**
     * Runs only in result mode; in other modes the match line keeps its layout state.
     */
    private fun setQueryMatchText(data: ContentsSuggestion.Data?) {
        if (dataType == GlobalSearchActivity.TYPE_RESULT) {
            binding.queryMatchText.visibility = View.VISIBLE
            val queryText = if (data?.exactVideo == true) {
                ctx.resources.getString(R.string.query_text_exact_match, query)
            } else if (data?.exactVideo == false) {
                ctx.resources.getString(R.string.query_text_similar_match, query)
            } else ""
            // The resource strings may carry HTML markup around the query, so the text is parsed
            // rather than set as is.
            val textMsg = HtmlCompat.fromHtml(queryText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.queryMatchText.text = textMsg
        }
    }
}
