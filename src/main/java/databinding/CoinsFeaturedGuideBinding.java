/*
 * Holds the guide bubble's text view and exposes its maximum width, so the guide's width is the
 * TextView's own max-width rather than a stored value.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** Binding of layout layout_coins_guide_view (R.layout.wp): the coins guide bubble, its text and width. */
public class CoinsFeaturedGuideBinding extends ViewDataBinding {

    public final TextView tvGuide;

    public CoinsFeaturedGuideBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvGuide = root.findViewById(R.id.tv_guide);
    }

    public int getGuideWidth() {
        return tvGuide.getMaxWidth();
    }

    /**
     * The width is in pixels, and text longer than this wraps onto more lines.
     */
    public void setGuideWidth(int width) {
        tvGuide.setMaxWidth(width);
    }
}
