/*
 * Inflates the results container and adds the results page and the quick type filter as child
 * fragments in one transaction.
 */
package com.altezo.official.module.search_impl.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.altezo.official.module.search_impl.search.filter.little.SearchLittleFilterFragment
import com.tornero.altezo.official.R

/** Holds the search results page, under the quick type filter. */
class SearchResultContainerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_search_result_container, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores both children itself, so adding
        // them again would stack duplicates; checking the results page alone is enough because
        // both are added together.
        if (childFragmentManager.findFragmentById(R.id.search_result_page) == null) {
            childFragmentManager.beginTransaction().add(R.id.search_result_page, SearchResultFragment())
                .add(R.id.search_little_filter, SearchLittleFilterFragment()).commit()
        }
    }
}
