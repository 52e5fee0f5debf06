/*
 * Lists a short's comments in a RecyclerView, fetching one page per loadMore from
 * CommentRepository by the video id in its arguments and the token in nextToken. The count at the
 * top comes from the parent fragment's VideoCardViewModel. Because ShortVideoCardFragment shows
 * this sheet on its child fragment manager, that is the card's own view model. Loading starts once
 * in onPageCreate and again whenever the list can no longer scroll down.
 */
package com.altezo.official.module.shorts_impl.fragment

import acv.CommentRepository
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aqn.DataBindingConfig
import aqo.VideoCardContract
import binding.FragmentShortsCommentsBinding
import com.altezo.official.base_impl.base.dialogPage.DialogPageHelper
import com.altezo.official.module.shorts_impl.viewmodel.ShortsCommentsViewModel
import com.altezo.official.module.shorts_impl.viewmodel.VideoCardViewModel
import com.tornero.altezo.official.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import videosite.SiteComment

/**
 * A short's comments sheet: the comment count its card shows, and the video's comments, a page
 * more each time the list is scrolled to its end.
 */
class ShortsCommentsDialog : DialogPageHelper<ShortsCommentsViewModel>() {

    private val comments = mutableListOf<SiteComment>()
    /**
     * An empty token asks for the first page; null means no page is left, and loadMore then
     * returns at once.
     */
    private var nextToken: String? = ""

    override fun createMainViewModel() = currentPageViewModelProvider[ShortsCommentsViewModel::class.java]

    override fun createDataBindingConfig() = DataBindingConfig(R.layout.fragment_shorts_comments, 145)

    override fun onPageCreate() {
        val binding = dataBinding as FragmentShortsCommentsBinding
        val card: VideoCardContract = ViewModelProvider(requireParentFragment())[VideoCardViewModel::class.java]
        card.subscriberCountFlow.onEach { binding.commentsCount.text = getString(R.string.shorts_comments_count, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.commentsList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentsList.adapter = CommentsAdapter(comments)
        binding.commentsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is fully in view, which is
                // when the next page is asked for.
                if (!recyclerView.canScrollVertically(1)) loadMore(recyclerView)
            }
        })
        loadMore(binding.commentsList)
    }

    private fun loadMore(list: RecyclerView) {
        val token = nextToken ?: return
        // The page's loading flag stops a second load while one runs; if the page has no loading
        // LiveData, this guard does not apply.
        if (page.loading?.value == true) return
        page.loading?.value = true
        val result = CommentRepository.fetchComments(requireArguments().getString(ARG_ID).orEmpty(), token)
        // A failed fetch, or a missing or empty next token, sets null and ends paging: a reply
        // whose token is "" is the last page loaded.
        nextToken = result?.nextToken?.takeIf { it.isNotEmpty() }
        result?.items?.let {
            comments.addAll(it)
            // The adapter holds this same list, so appending and notifying is enough to show the
            // new rows.
            list.adapter?.notifyDataSetChanged()
        }
        page.loading?.value = false
    }

    private class CommentsAdapter(private val comments: List<SiteComment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val comment = comments[position]
            (holder.itemView as TextView).text = "${comment.author}\n${comment.text}"
        }

        override fun getItemCount() = comments.size
    }

    companion object {
        private const val ARG_ID = "video_id"

        fun newInstance(videoId: String) = ShortsCommentsDialog().apply {
            arguments = Bundle().apply { putString(ARG_ID, videoId) }
        }
    }
}
