/*
 * Fills the config dialog from a view model stored as variable 145. executeBindings watches the
 * model's content and progress LiveData, then writes the title and description, picks the button
 * text and shows the close view only for secondary content. It also hands button and close taps
 * back to the view model.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.config_dialog_impl.config.Content;
import com.altezo.official.module.config_dialog_impl.config_dialog.ConfigDialogViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout dialog_config: the texts of the config dialog's content (variable 145), its
 * button, which shows a download's progress while one runs, and a close for secondary content.
 */
public class DialogConfigBinding extends ViewDataBinding {

    public final TextView close;
    public final TextView title;
    public final TextView desc;
    public final Button button;

    public DialogConfigBinding(DataBindingComponent component, View root) {
        // Reserves two observer slots, ids 0 and 1, for the content and progress registrations in
        // executeBindings; a registration id at or beyond this count has no slot.
        super(component, root, 2);
        close = root.findViewById(R.id.config_dialog_close);
        title = root.findViewById(R.id.config_dialog_title);
        desc = root.findViewById(R.id.config_dialog_desc);
        button = root.findViewById(R.id.config_dialog_button);
    }

    @Override
    protected void executeBindings() {
        ConfigDialogViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getContent());
        updateLiveDataRegistration(1, vm.getProgressText());
        Content content = vm.getContent().getValue();
        String progress = vm.getProgressText().getValue();
        title.setText(content == null ? null : content.getTitle());
        desc.setText(content == null ? null : content.getDesc());
        // Progress text takes priority over the content's label. Progress "45%" with button
        // "Download" shows "45%", null progress shows "Download", and with no content the text is
        // cleared.
        button.setText(progress != null ? progress : content == null ? null : content.getButton());
        close.setVisibility(content != null && content.isSecondary() ? View.VISIBLE : View.GONE);
        button.setOnClickListener(vm::onClick);
        close.setOnClickListener(v -> vm.showSecondary());
    }
}
