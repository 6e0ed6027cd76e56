/*
 * An EditText whose input connection keeps the keyboard's enter action available. After the base
 * class fills editorInfo, onCreateInputConnection clears IME_FLAG_NO_ENTER_ACTION, which lets the
 * keyboard show the action key for multi-line text.
 */
package com.quanenor.ai.chat.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class TextMultiLineEditText extends AppCompatEditText {

    public TextMultiLineEditText(Context context) {
        super(context);
    }

    public TextMultiLineEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextMultiLineEditText(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // The flag is cleared only when a connection exists; when it is null, editorInfo stays as
        // the base class filled it.
        if (inputConnection != null) {
            //移除禁用回车动作的标志
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return inputConnection;
    }
}
