/*
 * Binds the edit page: the text field and the view model's text LiveData both ways, plus the hint,
 * length limit and title from the view model, and Save enabled by a second LiveData. Slots 0 and 1
 * observe text and save-enabled, so a change to either reruns executeBindings. The watcher writes
 * back only differing text, which stops the loop between setText and the watcher.
 */
package settingsbinding;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.altezo.official.module.settings_impl.edit.EditViewModel;
import com.tornero.altezo.official.R;

/** Binding of layout fragment_edit: the text (both ways) and Save, enabled when the text changed. */
public class FragmentEditBinding extends SettingsPageBinding {

    public final EditText editText;
    public final Button save;

    public FragmentEditBinding(DataBindingComponent component, View root) {
        super(component, root, 2);
        editText = root.findViewById(R.id.editText);
        save = root.findViewById(R.id.edit_save);
        onTextChanged(editText, text -> {
            EditViewModel vm = getVariable(VM);
            if (vm != null && !text.equals(vm.getText().getValue())) {
                vm.getText().setValue(text);
            }
        });
        save.setOnClickListener(v -> {
            EditViewModel vm = getVariable(VM);
            if (vm != null) {
                vm.onSave(v);
            }
        });
    }

    @Override
    protected void executeBindings() {
        EditViewModel vm = getVariable(VM);
        if (vm == null) {
            return;
        }
        updateLiveDataRegistration(0, vm.getText());
        updateLiveDataRegistration(1, vm.getSaveEnabled());
        bindTitle(vm.getTitleRes());
        editText.setHint(vm.getHintRes());
        // Each pass replaces any filters the layout set with a single length limit of
        // getMaxLength().
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(vm.getMaxLength())});
        String text = vm.getText().getValue();
        if (text != null && !text.equals(editText.getText().toString())) {
            editText.setText(text);
            // Moves the cursor to the end of text set by the view model, so typing continues after
            // it; for "abc" the cursor lands at 3.
            editText.setSelection(text.length());
        }
        save.setEnabled(Boolean.TRUE.equals(vm.getSaveEnabled().getValue()));
    }
}
