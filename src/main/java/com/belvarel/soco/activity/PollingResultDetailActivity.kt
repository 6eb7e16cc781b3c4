/*
 * Loads one poll's result through MyJournalViewModel and fills in the question, the voter count
 * and a list of options. The back icon leaves the screen. The error view's retry runs the same
 * load again, so getPollingResult serves both the first load and every retry.
 */
package com.belvarel.soco.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PollingResultAdapter
import com.belvarel.soco.databinding.DetailPollingResultBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.viewmodel.MyJournalViewModel
import com.belvarel.soco.utils.ResponseStatus

/**
 * The result of one poll (extra "vote_id"): its question, the number of voters and, per option,
 * the share of votes with the voters' pictures.
 */
class PollingResultDetailActivity : AppCompatActivity() {

    private lateinit var binding: DetailPollingResultBinding
    private lateinit var viewModel: MyJournalViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailPollingResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MyJournalViewModel::class.java)
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getPollingResult()
            }
        })
        binding.pollingResultRecycler.layoutManager = LinearLayoutManager(this)
        getPollingResult()
    }

    private fun getPollingResult() {
        // Without a vote_id the method returns before the loading state is shown, so the screen
        // stays empty.
        val voteId = intent.getStringExtra("vote_id") ?: return
        binding.errorView.showLoading()
        viewModel.pollingVoteAnswer(hashMapOf("vote_id" to voteId)).observe(this) { resource ->
            val vote = resource?.data?.firstOrNull { it.vote?._id == voteId }?.vote
            if (resource?.status == ResponseStatus.SUCCESS && vote != null) {
                binding.errorView.hideLoading()
                binding.question.text = vote.question
                val voters = vote.totalAnswers ?: 0
                // A missing total counts as 0. So 0 and 1 read "0 Voter" and "1 Voter", while 2
                // reads "2 Voters".
                binding.votersCount.text = if (voters > 1) "$voters Voters" else "$voters Voter"
                binding.pollingResultRecycler.adapter = PollingResultAdapter(this, vote)
            } else {
                binding.errorView.setErrorMessage(resource?.message)
            }
        }
    }
}
