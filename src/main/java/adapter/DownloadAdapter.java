/*
 * Feeds a RecyclerView from its own list, filled from the items that
 * ColorCycleDrawable.getInstance() returns; that list changes only when refresh() runs, so no rows
 * show before the first call. Each row inflates ad_download_item and fills its two text views from
 * one item.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;

import java.util.ArrayList;
import java.util.List;

import entity.BaseAdItem;
import manager.ColorCycleDrawable;

/** The SDK's download list, each download its name and address; refresh() reads the list again. */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.Holder> {
    /**
     * Row positions index into this list, and only refresh() changes its contents.
     */
    private final List<BaseAdItem> items = new ArrayList<>();

    public void refresh() {
        items.clear();
        items.addAll(ColorCycleDrawable.getInstance().getItems());
        // Every row is redrawn because the new contents may differ in length and order from the
        // old ones.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_download_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BaseAdItem item = items.get(position);
        holder.name.setText(item.name);
        holder.url.setText(item.url);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView url;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.download_name);
            url = view.findViewById(R.id.download_url);
        }
    }
}
