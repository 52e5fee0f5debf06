/*
 * Base for settings pages: it finds the bar's back and title views and defines VM, the id under
 * which page bindings and the clickable rows read their view model. Back calls onBack, which
 * subclasses may override. onTextChanged reports the text after each change, and bindTitle sets a
 * title resource. The local field count is the number of LiveData slots a subclass registers.
 */
package settingsbinding;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tornero.altezo.official.R;

/** A settings page (variable 145, its view model) with its bar: back, and the page's title. */
public abstract class SettingsPageBinding extends ViewDataBinding {

    public static final int VM = 145;

    public final TextView back;
    public final TextView title;

    protected SettingsPageBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        back = root.findViewById(R.id.settings_back);
        title = root.findViewById(R.id.settings_title);
        // A method reference, so an override of onBack in a subclass takes effect.
        back.setOnClickListener(this::onBack);
    }

    /** Back leaves the page. */
    protected void onBack(View view) {
        // Only an Activity context is handled; any other context leaves back doing nothing.
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).onBackPressed();
        }
    }

    /** Hands each text the user leaves in [field] to [onText]. */
    protected static void onTextChanged(EditText field, Consumer<String> onText) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for setText from code as well as for typing, which is why callers compare
                // with the view model before writing.
                onText.accept(s.toString());
            }
        });
    }

    protected void bindTitle(int titleRes) {
        // 0 means no title; the bar keeps its current text.
        if (titleRes != 0) {
            title.setText(titleRes);
        }
    }
}
