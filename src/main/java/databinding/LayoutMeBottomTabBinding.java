/*
 * Holds the Me tab's icon, label colour, badge and dot settings; every setter stores a value and
 * requests a rebind, and executeBindings later pushes them onto the four views found at
 * construction. Icon and colour ids go through LayoutMainBottomTabBinding's resolvers, so they may
 * be theme attributes. Badge visibility, badge text and dot visibility are written on every pass,
 * while icon, text, colour and margin are skipped when their id is zero.
 */
package databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_me_bottom_tab (R.layout.e2): the Me tab's icon and text, tinted like
 * the other tabs, and its badge: a count, or a dot alone.
 */
public class LayoutMeBottomTabBinding extends ViewDataBinding {

    public final ImageView tabIcon;
    public final TextView tabText;
    public final TextView tabBadge;
    public final View tabDot;
    /**
     * Resource ids; zero means leave the view as inflated, and a later reset to zero keeps the
     * last applied value.
     */
    private int textColorRes;
    private int iconRes;
    private int textRes;
    private boolean badgeVisible;
    private boolean dotOnly;
    private String badgeText;
    private int badgeMarginRes;

    public LayoutMeBottomTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabIcon = root.findViewById(R.id.tab_icon);
        tabText = root.findViewById(R.id.tab_text);
        tabBadge = root.findViewById(R.id.tab_badge);
        tabDot = root.findViewById(R.id.tab_dot);
    }

    /** A colour resource or a theme attribute naming one. */
    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
        requestRebind();
    }

    /** A drawable or a theme attribute naming one. */
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        requestRebind();
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
        requestRebind();
    }

    public boolean getBadgeVisible() {
        return badgeVisible;
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        requestRebind();
    }

    public boolean getDotOnly() {
        return dotOnly;
    }

    public void setDotOnly(boolean dotOnly) {
        this.dotOnly = dotOnly;
        requestRebind();
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        requestRebind();
    }

    public int getBadgeMarginRes() {
        return badgeMarginRes;
    }

    /** The badge's start margin, a dimension resource. */
    public void setBadgeMarginRes(int badgeMarginRes) {
        this.badgeMarginRes = badgeMarginRes;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (iconRes != 0) {
            tabIcon.setImageResource(LayoutMainBottomTabBinding.resolveResource(getRoot().getContext(), iconRes));
        }
        if (textRes != 0) {
            tabText.setText(textRes);
        }
        if (textColorRes != 0) {
            int color = LayoutMainBottomTabBinding.resolveColor(getRoot().getContext(), textColorRes);
            ImageViewCompat.setImageTintList(tabIcon, ColorStateList.valueOf(color));
            tabText.setTextColor(color);
        }
        // The badge and dot flags are applied independently, so both can be shown at once.
        tabBadge.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
        // A null badgeText shows as empty text, since TextView treats null as empty.
        tabBadge.setText(badgeText);
        if (badgeMarginRes != 0) {
            // The badge's layout params must be MarginLayoutParams or the cast throws; the
            // dimension is converted to pixels, e.g. 4dp at density 2.0 gives 8.
            MarginLayoutParamsCompat.setMarginStart((ViewGroup.MarginLayoutParams) tabBadge.getLayoutParams(),
                    getRoot().getResources().getDimensionPixelSize(badgeMarginRes));
            // Changing the params in place does not relayout the view, so a layout pass is
            // requested explicitly.
            tabBadge.requestLayout();
        }
        tabDot.setVisibility(dotOnly ? View.VISIBLE : View.GONE);
    }
}
