/*
 * Stores a tab's tint, icon and text resource ids, each setter asking for a rebind, and applies
 * them in executeBindings to the icon and text views found at construction. Ids may be plain
 * resources or theme attributes; resolveColor and resolveResource turn an attribute into what the
 * current theme gives it, and LayoutMeBottomTabBinding reuses both helpers.
 */
package databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_main_bottom_tab (R.layout.en): a tab's icon and text, tinted with a
 * colour resource or a theme attribute; the icon is a drawable or a theme attribute naming one.
 */
public class LayoutMainBottomTabBinding extends ViewDataBinding {

    public final ImageView tabIcon;
    public final TextView tabText;
    /**
     * Zero in any of these three means unset: executeBindings leaves the matching view as
     * inflated, and a later reset to zero keeps the last applied value.
     */
    private int tintColor;
    private int icon;
    private int text;

    public LayoutMainBottomTabBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tabIcon = root.findViewById(R.id.tab_icon);
        tabText = root.findViewById(R.id.tab_text);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        requestRebind();
    }

    public void setIcon(int icon) {
        this.icon = icon;
        requestRebind();
    }

    public void setText(int text) {
        this.text = text;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        if (icon != 0) {
            tabIcon.setImageResource(resolveResource(getRoot().getContext(), icon));
        }
        if (text != 0) {
            tabText.setText(text);
        }
        if (tintColor != 0) {
            int color = resolveColor(getRoot().getContext(), tintColor);
            // One resolved colour tints the icon in every state, since valueOf builds a
            // single-colour list, and also colours the text.
            ImageViewCompat.setImageTintList(tabIcon, ColorStateList.valueOf(color));
            tabText.setTextColor(color);
        }
    }

    /**
     * Returns an ARGB colour. A colour resource is read directly; an attribute is resolved in the
     * theme with references followed: if it points at a resource, that resource's colour is used,
     * otherwise the literal in value.data, e.g. 0xFFFF0000 written straight into the theme.
     */
    static int resolveColor(Context context, int resId) {
        if (!isAttr(context, resId)) {
            return ContextCompat.getColor(context, resId);
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(resId, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** A theme attribute's resource in the current theme; any other id as it is. */
    static int resolveResource(Context context, int resId) {
        if (!isAttr(context, resId)) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(resId, value, true);
        return value.resourceId;
    }

    /**
     * getResourceTypeName throws NotFoundException for an unknown id, so callers pass only nonzero
     * ids that exist.
     */
    private static boolean isAttr(Context context, int resId) {
        return "attr".equals(context.getResources().getResourceTypeName(resId));
    }
}
