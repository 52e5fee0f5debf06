/*
 * Data flows both ways between the feedback dialog and the FeedbackSubmitViewModel held as
 * variable 145. Edits to the message and contact fields are written into the view model's
 * LiveData, while executeBindings reads the upload flag and the three picture slots back into the
 * views. Taps on the slots, the clear buttons, send and close call the view model with the tapped
 * view, and for a slot or its clear button also with the slot's index.
 */
package feedback_binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.altezo.official.module.feedback_impl.page.dialog.FeedbackSubmitViewModel;
import com.tornero.altezo.official.R;

import picture.PicItem;

/**
 * Binding of layout dialog_feedback_submit (R.layout.dn): the message and contact the user writes
 * into the view model (variable 145), its picture slots (a tap picks, the x clears), send, close,
 * and the busy mark while a picture uploads or the feedback is sent.
 */
public class DialogFeedbackSubmitBinding extends ViewDataBinding {

    public final EditText message;
    public final EditText contact;
    public final TextView[] pictures;
    public final View[] clears;
    public final View submit;
    public final View close;
    public final View busy;

    public DialogFeedbackSubmitBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        message = root.findViewById(R.id.feedback_message);
        contact = root.findViewById(R.id.feedback_contact);
        // Position i in this array, in clears and in the view model's picture list refers to the
        // same slot; executeBindings reads getPicItems() at each of the three positions.
        pictures = new TextView[] {root.findViewById(R.id.feedback_pic_0), root.findViewById(R.id.feedback_pic_1), root.findViewById(R.id.feedback_pic_2)};
        clears = new View[] {root.findViewById(R.id.feedback_pic_clear_0), root.findViewById(R.id.feedback_pic_clear_1), root.findViewById(R.id.feedback_pic_clear_2)};
        submit = root.findViewById(R.id.feedback_submit);
        close = root.findViewById(R.id.feedback_close);
        busy = root.findViewById(R.id.feedback_busy);
        message.addTextChangedListener(writer(true));
        contact.addTextChangedListener(writer(false));
        for (int i = 0; i < pictures.length; i++) {
            // This final copy of the loop index is captured by the lambdas below, so each slot
            // reports its own position; the second slot always passes 1.
            int index = i;
            pictures[i].setOnClickListener(v -> vm().selectPic(v, index));
            clears[i].setOnClickListener(v -> vm().clearPic(v, index));
        }
        submit.setOnClickListener(v -> vm().submit(v));
        close.setOnClickListener(v -> vm().requestDismiss(v));
    }

    private FeedbackSubmitViewModel vm() {
        return getVariable(145);
    }

    /**
     * Builds one watcher per field: true writes to the message LiveData, false to the contact
     * LiveData.
     */
    private TextWatcher writer(boolean isMessage) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                FeedbackSubmitViewModel vm = vm();
                if (vm != null) {
                    (isMessage ? vm.getInputMsg() : vm.getContactInfo()).setValue(s.toString());
                }
            }
        };
    }

    @Override
    protected void executeBindings() {
        FeedbackSubmitViewModel vm = vm();
        if (vm == null) {
            return;
        }
        // Registration slot 0 is the upload flag and the pictures take slots 1 to 3, so a change
        // to any of them runs the bindings again.
        updateLiveDataRegistration(0, vm.getUploadingPic());
        busy.setVisibility(Boolean.TRUE.equals(vm.getUploadingPic().getValue()) ? View.VISIBLE : View.GONE);
        for (int i = 0; i < pictures.length; i++) {
            MutableLiveData<PicItem> slot = vm.getPicItems().get(i);
            updateLiveDataRegistration(1 + i, slot);
            PicItem picture = slot.getValue();
            // A slot counts as empty when it has no item or its item has no URL. An empty slot
            // shows "+" and hides its clear button; a filled one shows the picture's name.
            boolean empty = picture == null || picture.getUrl() == null;
            pictures[i].setText(empty ? "+" : picture.getName());
            clears[i].setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
