/*
 * Shows a recommended-products list and sends the user on to SocoActivity, either from a button or
 * from the back key. onCreate gets the SocoUserViewModel first, then sets up the adapter and the
 * horizontal list, and only then observes getRecommended(). This order lets each emitted result
 * find both the view model and the adapter in place.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.home.adapter.GenericHomeAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.viewmodel.SocoUserViewModel

class BeautyProfileCompletedActivity : AppCompatActivity() {

    private var recommendedProductAdapter: GenericHomeAdapter? = null
    private lateinit var viewModel: SocoUserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beauty_profile_completed)
        // viewModel must be set before getProducts runs, because getProducts reads it at once.
        viewModel = ViewModelProvider(this)[SocoUserViewModel::class.java]
        clickListener()
        initRecycler()
        getProducts()

    }

    private fun clickListener() {
        val button: Button? = findViewById<ButtonBrandonNew>(R.id.button_go_homepage)
        // The button and the back key do the same thing: open SocoActivity with is_from_login set
        // to true and FLAG_ACTIVITY_CLEAR_TOP, then finish. If SocoActivity is already in the
        // task, the activities above it are cleared.
        button?.setOnClickListener {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("is_from_login", true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * Back never returns to the previous screen; it always goes to SocoActivity.
     */
    override fun onBackPressed() {
        goToMainActivity()
    }

    private fun goToMainActivity() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("is_from_login", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun initRecycler() {
        recommendedProductAdapter = GenericHomeAdapter(GenericHomeAdapter.PRODUCT_YOU_LOVE)
        // The RecyclerView is looked up by id inside the RootTitleRecycler section, not in the
        // activity layout directly.
        findViewById<RootTitleRecycler>(R.id.view_recommended_products)
            .findViewById<RecyclerView>(R.id.recylerView).adapter = recommendedProductAdapter
        findViewById<RootTitleRecycler>(R.id.view_recommended_products)
            .findViewById<RecyclerView>(R.id.recylerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }



    fun getProducts() {
        // The observer is tied to this activity's lifecycle and runs on every emission. The whole
        // section is hidden when the result is null, its data is null or empty, or its status is
        // anything other than SUCCESS. Otherwise the data is passed to the adapter's addAll.
        viewModel.getRecommended().observe(this) { result ->
            if (result?.data.isNullOrEmpty() || (result != null && (result.data as ArrayList<*>).size <= 0) || result?.status != ResponseStatus.SUCCESS)
               findViewById<RootTitleRecycler>(R.id.view_recommended_products).visibility=View.GONE
            else {
                recommendedProductAdapter?.addAll(result!!.data as List<*>)

            }
        }
    }

}
