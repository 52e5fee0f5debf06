/*
 * An EditText that lets a callback block the context-menu paste action and routes backspace to an
 * optional listener, whether it arrives as a key event or as a one-character deleteSurroundingText
 * call. Input methods reach the view through the wrapped connection built in
 * onCreateInputConnection, which turns such deletes into DEL key events. When a listener is set,
 * it consumes the DEL key-down instead of the text. Both hooks are read at the moment of each
 * event, so the setters can be called at any time.
 */
package com.altezo.official.multipack.coins.verification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 拦截粘贴操作，并将删除键事件转发给监听器
 */
public class ZanyEditText extends EditText {

    /**
     * Checked on every paste menu action; when null, paste always proceeds normally.
     */
    private OnPasteCallback pasteCallback;

    protected ZanyEditText() {
        super(null);
    }

    public ZanyEditText(Context context) {
        super(context);
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the paste item is checked; cut, copy and every other item go straight to the
        // default handling.
        if (id == android.R.id.paste
                && pasteCallback != null
        ) {
            if (pasteCallback.interceptPaste()) {
                // Returning false reports the item as not handled and skips super, so nothing is
                // inserted.
                return false;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public interface OnPasteCallback {
        boolean interceptPaste();
    }

    public void setOnPasteCallback(OnPasteCallback pasteCallback) {
        this.pasteCallback = pasteCallback;
    }

    public interface DelKeyEventListener {
        void onDelKey();
    }

    /**
     * When null, DEL events pass through to the wrapped connection and delete text as usual.
     */
    private DelKeyEventListener delKeyEventListener;

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the connection the platform would hand the input method, so its key and delete
        // calls pass through DelKeyInputConnection first.
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(DelKeyEventListener listener) {
        this.delKeyEventListener = listener;
    }

    private class DelKeyInputConnection extends InputConnectionWrapper {

        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the down half of a DEL press goes to the listener and returns true without
            // forwarding; the up half and all other keys reach the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode()
                    == KeyEvent.KEYCODE_DEL) {
                if (null != delKeyEventListener) {
                    delKeyEventListener.onDelKey();
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int before, int after) {
            // A one-character backward delete is replayed as a DEL down/up pair so it reaches the
            // listener check in sendKeyEvent; because of &&, the up event is sent only if the down
            // call returned true.
            if (before == 1 && after == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                // Multi-character or forward deletes, e.g. (2, 0) or (0, 1), bypass the listener
                // entirely.
                return super.deleteSurroundingText(before, after);
            }
        }

    }

}
