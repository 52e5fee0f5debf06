/*
 * The ad list travels in the fragment's arguments, put there by newInstance and read back in
 * onCreateView, so it survives the fragment being recreated. The listener is a plain field and
 * must be set again after recreation. Picking an ad notifies the listener and dismisses the
 * dialog, Stay only dismisses it, and Exit dismisses it and finishes the host activity.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;
import com.torrono.sdk.response.AdContent;

import java.util.ArrayList;

import adapter.MoreAppAdapter;

/**
 * Asked when the user leaves an interactive ad page: other ads to try instead, "Stay" to go back
 * to the page, and "Exit" to leave it. Picking an ad hands it to the page and closes the dialog.
 */
public class ExitDialog extends DialogFragment {

    public interface OnAdSelectedListener {
        void onAdSelected(AdContent ad);
    }

    /**
     * Starts empty, so the list shows no rows when the arguments hold no ad list.
     */
    private ArrayList<AdContent> ads = new ArrayList<>();
    /**
     * May be null; a picked ad then only closes the dialog.
     */
    private OnAdSelectedListener listener;

    public static ExitDialog newInstance(ArrayList<AdContent> ads, AdContent current) {
        ExitDialog dialog = new ExitDialog();
        Bundle args = new Bundle();
        args.putSerializable("ads", ads);
        args.putSerializable("current", current);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnAdSelectedListener(OnAdSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ad_exit_dialog, container, false);
        if (getArguments() != null && getArguments().getSerializable("ads") != null) {
            // The unchecked cast holds because newInstance stores an ArrayList of AdContent under
            // "ads".
            ads = (ArrayList<AdContent>) getArguments().getSerializable("ads");
        }
        RecyclerView list = view.findViewById(R.id.exit_ads);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new MoreAppAdapter(requireContext(), ads, ad -> {
            if (listener != null) {
                listener.onAdSelected(ad);
            }
            // Dismissing with state loss allowed keeps a tap that arrives after the host saved its
            // state from throwing.
            dismissAllowingStateLoss();
        }));
        view.findViewById(R.id.exit_stay).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.exit_leave).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Finishing the host activity is what leaves the ad page itself, not just the dialog.
            requireActivity().finish();
        });
        return view;
    }
}
