package com.altezo.official.module.feedback_impl.page.report.copyright.form

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentCopyrightFormBinding
import aqn.DataBindingConfig
import aqo.MainViewModel
import aql.ViewModelHelper
import toast.ToastHelper
import adevent.AdEvent
import com.altezo.official.ad.ad_interface.AdEventTracker
import com.altezo.official.base_impl.mvvm.BasePageFragment
import com.altezo.official.module.feedback_impl.init.FeedbackApp
import com.altezo.official.page.list_business_interface.BaseGroupAdapter
import com.altezo.official.util.lifecycle.AutoClearedValue
import com.tornero.altezo.official.R
import com.xwray.groupie.GroupieViewHolder

class CopyrightFromFragment : BasePageFragment() {

    /**
     * The trailing block calls unbind() on the held binding; the AutoClearedValue delegate decides
     * when it runs.
     */
    override var dataBinding: ViewDataBinding by AutoClearedValue(ViewDataBinding::class, this, true) { unbind() }

    private var groupAdapter: BaseGroupAdapter<GroupieViewHolder> by AutoClearedValue<BaseGroupAdapter<GroupieViewHolder>>(
        BaseGroupAdapter::class, this, true
    ) { clear() }

    /**
     * Each read calls ViewModelHelper.obtain again instead of caching the result in a field.
     */
    val _mainViewModel: CopyrightFromViewModel
        get() = ViewModelHelper.obtain(this, CopyrightFromViewModel::class.java)

    // 145 is the data binding variable id
    override fun createDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_copyright_form, 145)

    override fun createMainViewModel(): MainViewModel {
        return _mainViewModel
    }

    /**
     * This cast only holds while the config uses R.layout.fragment_copyright_form; any other
     * layout binding throws ClassCastException here.
     */
    private fun _binding(): FragmentCopyrightFormBinding = dataBinding as FragmentCopyrightFormBinding

    override fun onPageCreate() {
        // The adapter must exist before the groups observer is registered, because that observer
        // calls groupAdapter.update.
        groupAdapter = BaseGroupAdapter()
        _binding().recyclerview.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = groupAdapter
        }
        (req() as CopyrightFromViewModel).getGroups().observe(viewLifecycleOwner) {
            groupAdapter.update(it)
        }
        // onScrolled fires on every scroll step, so the flag is set many times during one fling.
        _binding().recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                (req() as CopyrightFromViewModel).showScrollToTop.setValue(canScrollUp(_binding().recyclerview))
            }
        })
        _binding().backToTop.setOnClickListener {
            _binding().recyclerview.smoothScrollToPosition(0)
        }
        (req() as CopyrightFromViewModel).getUiEvent().observe(viewLifecycleOwner, ::handleUiAction)
    }

    /**
     * Scrolling partway down while item 0 is still visible still gives false. An empty list gives
     * a first position of -1, which also gives false, as does any layout manager other than
     * LinearLayoutManager.
     */
    private fun canScrollUp(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            return layoutManager.findFirstVisibleItemPosition() > 0
        }
        return false
    }

    private fun handleUiAction(event: CopyrightFromViewModel.UiEvent) {
        when (event) {
            is CopyrightFromViewModel.UiEvent.Idle -> {
                checkStoragePermission()
            }

            is CopyrightFromViewModel.UiEvent.ErrorCount -> {
                // The error count is used directly as the target list position.
                scrollToPosition(event.count)
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // A negative position is clamped, so -3 becomes 0.
        _binding().recyclerview.smoothScrollToPosition(position.coerceAtLeast(0))
    }

    private fun checkStoragePermission() {
        val context = activity ?: return
        // The runtime check only happens on API 23 to 29; other versions go straight to the
        // picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Both permissions are requested, but only WRITE_EXTERNAL_STORAGE is checked
                // afterwards; code 200 is matched in onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 200
                )
            } else {
                openImagePicker()
            }
        } else {
            openImagePicker()
        }
    }

    private fun openImagePicker() {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Checking for a handling activity first avoids the ActivityNotFoundException that
        // startActivityForResult throws when no app matches; in that case a toast is shown
        // instead.
        val informRes =
            FeedbackApp.app.packageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY)
        if (informRes.isNotEmpty()) {
            AdEventTracker.track(AdEvent.FeedbackJump)
            startActivityForResult(i, 100)
        } else {
            ToastHelper.show(this, R.string.no_app_to_pick_image)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // This rechecks the write permission instead of reading grantResults, so a denial simply
        // does nothing.
        if (requestCode == 200) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openImagePicker()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or other request codes are ignored, and a null intent or a null URI is
        // skipped.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                (req() as CopyrightFromViewModel).uploadPic(it)
            }
        }
    }

}
