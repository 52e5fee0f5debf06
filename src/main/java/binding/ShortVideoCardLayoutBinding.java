/*
 * Looks up the eight views of a short-video card. Four of them, like, dislike, share and
 * subscribe, are wired to the card's view model in variable 145. The model is read through withVm
 * on each tap rather than captured at construction, so a model set or swapped after the binding is
 * built is the one that receives the call. Comments, player, channel and title get no listener
 * here.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.shorts_impl.viewmodel.VideoCardViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout short_video_card_layout: a short's player, its channel and title, and its
 * buttons; like, dislike, share and subscribe go to the card's view model.
 */
public class ShortVideoCardLayoutBinding extends ViewDataBinding {

    public final TextView shortPlayer;
    public final TextView shortLike;
    public final TextView shortDislike;
    public final TextView shortComments;
    public final TextView shortShare;
    public final TextView shortChannel;
    public final TextView shortSubscribe;
    public final TextView shortTitle;

    public ShortVideoCardLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        shortPlayer = root.findViewById(R.id.short_player);
        shortLike = root.findViewById(R.id.short_like);
        shortDislike = root.findViewById(R.id.short_dislike);
        shortComments = root.findViewById(R.id.short_comments);
        shortShare = root.findViewById(R.id.short_share);
        shortChannel = root.findViewById(R.id.short_channel);
        shortSubscribe = root.findViewById(R.id.short_subscribe);
        shortTitle = root.findViewById(R.id.short_title);
        // Each view given a listener must exist in the layout, because a missing id leaves the
        // field null and this call throws in the constructor.
        shortLike.setOnClickListener(v -> withVm().likeVideo());
        shortDislike.setOnClickListener(v -> withVm().dislikeVideo());
        shortShare.setOnClickListener(v -> withVm().shareVideo());
        shortSubscribe.setOnClickListener(v -> withVm().toggleSubscribe());
    }

    private VideoCardViewModel withVm() {
        return getVariable(145);
    }
}
