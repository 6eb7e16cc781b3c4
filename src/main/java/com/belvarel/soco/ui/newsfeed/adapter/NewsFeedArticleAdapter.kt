/*
 * Binds a fixed list of news feed articles to RecyclerView rows, each inflated from its own layout
 * binding and wrapped in a NewsFeedArticleView.
 */
package com.belvarel.soco.ui.newsfeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.databinding.AdapterArticleItemBinding
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.view.NewsFeedArticleView

class NewsFeedArticleAdapter(private val articleList: List<NewsFeedPojo>) : RecyclerView.Adapter<NewsFeedArticleView>() {
    override fun getItemCount() = articleList.size

    override fun onBindViewHolder(holder: NewsFeedArticleView, position: Int) {
        // The callback given to bind redraws this row by running onBindViewHolder again for the
        // same position.
        holder.bind(articleList[position]) {
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsFeedArticleView {
        val binding = AdapterArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsFeedArticleView(binding)
    }
}
