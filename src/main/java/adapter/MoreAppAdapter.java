/*
 * Binds each AdContent to an ad_more_app_item row with its title and icon, and decides on each tap
 * whether to hand the ad to the caller's Consumer or record the click through ClickTracker. The
 * two-argument constructor leaves the Consumer null, which selects the tracking path.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornero.altezo.official.R;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.util.ImageLoader;

import java.util.List;
import java.util.function.Consumer;

import tp.ClickTracker;

/** A list of more ads, each its icon and title; a tap opens the ad, or goes to the given handler. */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.Holder> {
    private final Context context;
    private final List<AdContent> ads;
    private final Consumer<AdContent> onSelected;

    public MoreAppAdapter(Context context, List<AdContent> ads) {
        this(context, ads, null);
    }

    public MoreAppAdapter(Context context, List<AdContent> ads, Consumer<AdContent> onSelected) {
        this.context = context;
        this.ads = ads;
        this.onSelected = onSelected;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_more_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AdContent ad = ads.get(position);
        holder.title.setText(ad.title);
        // Uses ad.icon.url when an icon object is present, otherwise ad.appIcon; an ad with no
        // icon object but an appIcon string loads that string.
        ImageLoader.load(context, holder.icon, ad.icon != null ? ad.icon.url : ad.appIcon);
        // The listener is replaced on every bind, so a recycled row's tap acts on the ad now bound
        // to it.
        holder.itemView.setOnClickListener(v -> {
            if (onSelected != null) {
                onSelected.accept(ad);
            } else {
                new ClickTracker(context, "0", "more_app").track(ad, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return ads == null ? 0 : ads.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.more_app_icon);
            title = view.findViewById(R.id.more_app_title);
        }
    }
}
