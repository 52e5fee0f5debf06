/*
 * History settings page that turns two boolean view-model events into confirmation dialogs.
 * onPageCreate syncs the history switch, then observes the clear-data event, which opens the clear
 * dialog, and the navigate event, which opens the pause dialog. Confirming the clear dialog
 * empties HistoryStore and the search service history, while confirming the pause dialog calls
 * pauseHistory on the view model.
 */
package com.altezo.official.module.settings_impl.history;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import aql.ViewModelHelper;

import aqo.MainViewModel;

import toast.ToastHelper;

import historystore.HistoryStore;

import com.altezo.official.module.settings_impl.AbstractSettingsFragment;

import com.tornero.altezo.official.R;

public final class HistorySettingsFragment extends AbstractSettingsFragment {
    /**
     * Static bridge that lets the anonymous observers reach the private dialog method;
     * launchClearHistoryDialog below does the same for the clear dialog.
     */
    public static final void launchPauseHistoryDialog(HistorySettingsFragment fragment) {
        fragment.showPauseHistoryDialog();
    }

    public static final void launchClearHistoryDialog(HistorySettingsFragment fragment) {
        fragment.showClearHistoryDialog();
    }

    @Override
    public MainViewModel createMainViewModel() {
        return obtainViewModel();
    }

    public HistorySettingsViewModel obtainViewModel() {
        return (HistorySettingsViewModel) ViewModelHelper.getViewModel(this, HistorySettingsViewModel.class);
    }

    @Override
    public void onPageCreate() {
        // The observers use this fragment as lifecycle owner, so they receive events only while
        // the fragment is active and are dropped when it is destroyed.
        super.onPageCreate();
        ((HistorySettingsViewModel) getMainViewModel()).syncHistorySwitch();
        ((HistorySettingsViewModel) getMainViewModel()).getClearDataEvent().observe((LifecycleOwner) this, (Observer) new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Only true opens a dialog; the value must be non-null, since unboxing null throws
                // NullPointerException.
                if (!it.booleanValue()) {
                    return;
                }
                // setValue(false) is called after the dialog is shown. This observer skips false, so
                // that call opens nothing.
                HistorySettingsFragment.launchClearHistoryDialog(HistorySettingsFragment.this);
                ((HistorySettingsViewModel) HistorySettingsFragment.this.getMainViewModel()).getClearDataEvent().setValue(false);
            }
        });
        ((HistorySettingsViewModel) getMainViewModel()).getNavigateEvent().observe((LifecycleOwner) this, (Observer) new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Despite the event's name, a true value here opens the pause-history confirmation
                // rather than navigating anywhere.
                if (!it.booleanValue()) {
                    return;
                }
                HistorySettingsFragment.launchPauseHistoryDialog(HistorySettingsFragment.this);
                ((HistorySettingsViewModel) HistorySettingsFragment.this.getMainViewModel()).getNavigateEvent().setValue(false);
            }
        });
    }

    private final void showClearHistoryDialog() {
        // requireContext throws if the fragment is not attached, so this must run while the page
        // is attached; a new dialog is built on every call.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setMessage(R.string.clear_history_message).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) HistoryClearDismissListener.INSTANCE).setPositiveButton(R.string.confirm, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Confirm clears the local store first, then the search service's history, then
                // shows the toast; AlertDialog closes itself after a button click.
                HistoryStore.INSTANCE.clear();
                com.altezo.official.module.search_interface.SearchService.Companion.getInstance().clearHistory();
                ToastHelper.show(HistorySettingsFragment.this, R.string.history_cleared);
            }
        }).create().show();
    }

    private final void showPauseHistoryDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setMessage(R.string.pause_history_message).setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) HistoryPauseDismissListener.INSTANCE).setPositiveButton(R.string.confirm, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ((HistorySettingsViewModel) HistorySettingsFragment.this.getMainViewModel()).pauseHistory();
            }
        }).create().show();
    }
}
