/*
 * Wires the search toolbar to the view model held as variable 145, in both directions. Typing
 * writes the query live data, and focus changes, editor actions, and clear and filter clicks go to
 * the model. Each binding pass pushes back the query or a pending fill-in text, the clear button's
 * visibility, the filter icon and the keyboard state. Five live data values are observed, so a
 * change in any of them reruns executeBindings. The last keyboard request and visibility acted on
 * are kept, so the keyboard is shown or hidden only when one of them changes.
 */
package alg;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altezo.official.module.search_impl.search.toolbar.SearchToolbarViewModel;
import com.tornero.altezo.official.R;

/**
 * Binding of layout layout_search_toolbar (R.layout.layout_search_toolbar), variable 145 the
 * toolbar's view model: the query typed, its clear button, the filter button (its icon a theme
 * attribute or a drawable) and the keyboard.
 */
public class LayoutSearchToolbarBinding extends ViewDataBinding {
    public final EditText input;
    public final TextView clear;
    public final TextView filter;
    /**
     * Both start null, so the first pass counts as a change unless both live values are also null.
     */
    private Boolean keyboardRequest;
    private Boolean keyboardVisible;

    public LayoutSearchToolbarBinding(DataBindingComponent component, View root) {
        // Five observed slots, matching registrations 0 to 4 in executeBindings.
        super(component, root, 5);
        input = root.findViewById(R.id.et_input);
        clear = root.findViewById(R.id.search_clear);
        filter = root.findViewById(R.id.search_filter);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchToolbarViewModel vm = getVariable(145);
                // Writing only when the text differs stops the loop. The write reruns
                // executeBindings, which finds the box equal to the query and leaves it alone.
                if (vm != null && !s.toString().equals(vm.getQueryLive().getValue())) {
                    vm.getQueryLive().setValue(s.toString());
                }
            }
        });
        // The requestFocus and clearFocus calls in executeBindings also fire this listener, so the
        // model hears of those focus changes too.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            SearchToolbarViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onFocusChanged(hasFocus);
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            SearchToolbarViewModel vm = getVariable(145);
            // With no view model, the action is reported as unhandled and the editor's default
            // handling applies.
            return vm != null && vm.getEditorActionListener().onEditorAction(v, actionId, event);
        });
        // Clear and filter look up the view model on each tap, so taps before one is set do
        // nothing.
        clear.setOnClickListener(v -> {
            SearchToolbarViewModel vm = getVariable(145);
            if (vm != null) {
                vm.clearQuery();
            }
        });
        filter.setOnClickListener(v -> {
            SearchToolbarViewModel vm = getVariable(145);
            if (vm != null) {
                vm.onFilterClick();
            }
        });
    }

    @Override
    protected void executeBindings() {
        SearchToolbarViewModel vm = getVariable(145);
        if (vm == null) {
            return;
        }
        // Registration repeats on every pass, so a replaced view model moves observation to the
        // new model's live data.
        updateLiveDataRegistration(0, vm.getQueryLive());
        updateLiveDataRegistration(1, vm.getHintLive());
        updateLiveDataRegistration(2, vm.getSearchIconLive());
        updateLiveDataRegistration(3, vm.getKeyboardVisible());
        updateLiveDataRegistration(4, vm.getKeyboardRequest());
        // A null query counts as empty, which hides the clear button and keeps the comparison
        // below from failing.
        String query = vm.getQueryLive().getValue() == null ? "" : vm.getQueryLive().getValue();
        String shown = vm.getHintLive().getValue();
        // A filled-in query replaces the text; a cleared one empties it.
        if (shown != null && !shown.isEmpty() && !shown.equals(input.getText().toString())) {
            // Clearing the hint first makes the fill one-shot. Setting the text then fires the
            // watcher, which copies it into the query. For example, with hint "cats" and an empty
            // box, the query becomes "cats", and a later pass finds box and query equal.
            vm.getHintLive().setValue("");
            setText(shown);
        } else if (!query.equals(input.getText().toString())) {
            setText(query);
        }
        // Visibility follows the query read at the start of this pass. After a fill, the pass that
        // the watcher's write triggers brings it up to date.
        clear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        Integer icon = vm.getSearchIconLive().getValue();
        // With no icon value, the filter's background stays as it was.
        if (icon != null) {
            filter.setBackground(ContextCompat.getDrawable(getRoot().getContext(), drawableOf(icon)));
        }
        // The keyboard follows the requests as they change: shown once both ask for it, hidden
        // when either turns false.
        Boolean request = vm.getKeyboardRequest().getValue();
        Boolean visible = vm.getKeyboardVisible().getValue();
        // For example, request and visible both true show the keyboard once, and a later pass with
        // the same pair does nothing. A pair of true and null updates the stored state but neither
        // shows nor hides the keyboard.
        if (!Objects.equals(request, keyboardRequest) || !Objects.equals(visible, keyboardVisible)) {
            keyboardRequest = request;
            keyboardVisible = visible;
            InputMethodManager keyboard = (InputMethodManager) getRoot().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (Boolean.FALSE.equals(request) || Boolean.FALSE.equals(visible)) {
                keyboard.hideSoftInputFromWindow(input.getWindowToken(), 0);
                // Clearing focus also reports the lost focus to the view model through the focus
                // listener.
                input.clearFocus();
            } else if (Boolean.TRUE.equals(request) && Boolean.TRUE.equals(visible)) {
                // Focus comes first because the input method shows for the focused view.
                input.requestFocus();
                keyboard.showSoftInput(input, 0);
            }
        }
    }

    private void setText(String text) {
        input.setText(text);
        // Places the cursor after the new text.
        input.setSelection(text.length());
    }

    /** The icon's drawable: a theme attribute is resolved, a drawable taken as it is. */
    private int drawableOf(int icon) {
        Context context = getRoot().getContext();
        // An id unknown to the resources makes getResourceTypeName throw. An attribute is resolved
        // in the context's theme, and one that does not resolve gives 0.
        if (!"attr".equals(context.getResources().getResourceTypeName(icon))) {
            return icon;
        }
        TypedArray values = context.obtainStyledAttributes(new int[] {icon});
        try {
            return values.getResourceId(0, 0);
        } finally {
            // Recycling in finally releases the typed array even if reading it throws.
            values.recycle();
        }
    }
}
