/*
 * Search screen whose keyword, history and results all live in SearchViewModel. The layout is
 * bound to that view model with this activity as lifecycle owner, so bound views follow the
 * keyword, and the tab fragments use the same instance. Every search, from the keyboard's search
 * key or a history label, runs through search(). search() writes the word into the box, sets the
 * keyword and starts the query. The history list is fed only by the searchHistory observer.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivitySearchResultBinding
import com.callenix.app.hy.home.ui.adapter.LabelAdapter
import com.callenix.app.hy.home.ui.adapter.SearchResultPagerAdapter
import com.callenix.app.hy.home.viewmodel.SearchViewModel
import com.callenix.app.hy.misc.view.SearchResultTabSelectedListener

/**
 * 搜索 (/home/search_result): the search history until a word is searched, then the dynamics and
 * topics found, in two tabs whose fragments share this activity's SearchViewModel.
 */
class SearchResultActivity : TemplateBaseActivity() {
    internal val viewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }

    private lateinit var binding: ActivitySearchResultBinding
    private lateinit var historyAdapter: LabelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)
        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        setupWithViewModel(viewModel)
        initUI()
        viewModel.searchHistory.observe(this, Observer { historyAdapter.setData(it) })
    }

    private fun initUI() = binding.apply {
        searchResultViewPager.adapter = SearchResultPagerAdapter(
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        searchResultTabLayout.setupWithViewPager(searchResultViewPager)
        searchResultTabLayout.addOnTabSelectedListener(SearchResultTabSelectedListener(0))
        historyAdapter = LabelAdapter(this@SearchResultActivity, object : LabelAdapter.Listener {
            override fun onClick(v: String) = search(v)
        })
        searchHistoryRecyclerView.layoutManager = LinearLayoutManager(this@SearchResultActivity)
        searchHistoryRecyclerView.adapter = historyAdapter
        // Other editor actions return false so they are not consumed. The search key searches the
        // trimmed text.
        searchEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(v.text.toString().trim())
            true
        }
        searchResultDeleteBtn.setOnClickListener { viewModel.cleanHistory() }
        searchResultDeleteInputBtn.setOnClickListener {
            searchEditText.setText(null)
            // Clearing the box also resets the keyword to empty in the view model.
            viewModel.setKeyword("")
        }
        searchResultCancelBtn.setOnClickListener { finish() }
    }

    /** An empty word is not searched. */
    internal fun search(word: String) {
        if (word.isEmpty()) return
        // Writing the word into the box matters when it came from a history label. The cursor is
        // placed after its last character.
        binding.searchEditText.setText(word)
        binding.searchEditText.setSelection(word.length)
        viewModel.setKeyword(word)
        viewModel.searchByKeyword()
        KeyboardUtil.hideKeyboard(binding.searchEditText)
    }
}
