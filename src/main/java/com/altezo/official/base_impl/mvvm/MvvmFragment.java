package com.altezo.official.base_impl.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import aqn.DataBindingConfig;
import aqo.MainViewModel;

/**
 * A fragment page with a view model and a data-bound layout: the view model is made in onCreate,
 * the layout bound in onCreateView, and onPageCreate runs once the view exists. Its view models
 * are found in the fragment's scope, or, shared, in its activity's.
 */
public abstract class MvvmFragment extends Fragment implements ViewModelHost<MainViewModel> {

    private MainViewModel vm;
    private ViewDataBinding dataBinding;
    private ViewModelProvider activityProvider;
    private ViewModelProvider pageProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        // A page inside another page finds its parent's view models in the parent's scope.
        Fragment parent = getParentFragment();
        if (parent != null && vm instanceof PageViewModelContract) {
            ((PageViewModelContract) vm).setParentPageProvider(new ViewModelProvider(parent));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        DataBindingConfig config = createDataBindingConfig();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, config.getLayoutId(), container, false);
        bindPage(binding, config, getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPublicEventsObserve(requireActivity(), getShowDialogFragmentManager(), getViewLifecycleOwner());
        onPageCreate();
        if (vm instanceof PageViewModelContract) {
            ((PageViewModelContract) vm).onViewCreated(view);
        }
    }

    @Override
    public MainViewModel getVm() {
        return vm;
    }

    @Override
    public void setVm(MainViewModel vm) {
        this.vm = vm;
    }

    @Override
    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    @Override
    public void setDataBinding(ViewDataBinding dataBinding) {
        this.dataBinding = dataBinding;
    }

    /** The page's view model; pages name it in several ways. */
    public MainViewModel getMainViewModel() {
        return vm;
    }

    public MainViewModel getMvvmViewModel() {
        return vm;
    }

    public MainViewModel getPageViewModel() {
        return vm;
    }

    public MainViewModel req() {
        return vm;
    }

    @Override
    public ViewModelProvider getActivityViewModelProvider() {
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(requireActivity());
        }
        return activityProvider;
    }

    @Override
    public ViewModelProvider getCurrentPageViewModelProvider() {
        if (pageProvider == null) {
            pageProvider = new ViewModelProvider(this);
        }
        return pageProvider;
    }

    /** The view model of that class in this page's scope; pages name this in several ways. */
    public <T extends ViewModel> T obtainViewModel(Class<T> clazz) {
        return getCurrentPageViewModelProvider().get(clazz);
    }

    public <T extends ViewModel> T getFragmentViewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    public <T extends ViewModel> T getFragmentMViewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    public <T extends ViewModel> T viewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    public <T extends ViewModel> T provideViewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    public <T extends ViewModel> T getViewModel(Class<T> clazz) {
        return obtainViewModel(clazz);
    }

    /** The view model of that class shared by the pages of the activity. */
    public <T extends ViewModel> T getSharedViewModel(Class<T> clazz) {
        return getActivityViewModelProvider().get(clazz);
    }

    public <T extends ViewModel> T obtainSharedViewModel(Class<T> clazz) {
        return getSharedViewModel(clazz);
    }

    @Override
    public FragmentManager getShowDialogFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Bundle bundleProvider() {
        return getArguments();
    }
}
