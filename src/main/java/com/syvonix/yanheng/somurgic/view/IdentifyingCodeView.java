/*
 * SMS code input built in code: a row of digit boxes with a transparent, full-size EditText on top
 * of it. The EditText takes all the typing. After each change, a TextWatcher copies one character
 * into each box, then reports a deletion or a full code to the listener. getTextContent,
 * getEditText and clearAllText all act on that EditText, so it is the only place the code is
 * stored.
 */
package com.syvonix.yanheng.somurgic.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：一排 CODE_LENGTH 个格子显示已输入的数字，输入由盖在上面的透明 EditText 接收。
 * 输满时回调 inputComplete，删除时回调 deleteContent；输入的验证码由 getTextContent 取得。
 */
public class IdentifyingCodeView extends FrameLayout {

    /**
     * Sets both the number of boxes and the EditText's length limit, so the two always match.
     */
    public static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setBackgroundColor(0xFFF3F4F6);
            // Each box is 44×52dp with 4dp on each side, which makes the row 312dp wide for six
            // boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(44), dp(52));
            lp.setMargins(dp(4), 0, dp(4), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first so the EditText added later lies on top and receives the touches.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor leave the boxes as the only visible display.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts pasted text to six characters, so afterTextChanged never sees more than
        // CODE_LENGTH.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the text length from just before the change, for the deletion check.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recorded before each edit so that afterTextChanged can tell whether the text got
                // shorter.
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every box is rewritten on each change, so pasting, deleting in the middle and
                // clearing all show correctly.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are updated before this check, so the display works even when no
                // listener is set.
                if (inputCompleteListener == null) {
                    return;
                }
                // Deletion is checked first: going from 6 digits to 5 calls deleteContent, and
                // going from 5 digits to 6, or pasting 6 digits at once, calls inputComplete.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        // MATCH_PARENT makes the invisible EditText cover the whole row, so a tap anywhere focuses
        // it.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 已输入的验证码。
     */
    public String getTextContent() {
        return editText.getText().toString();
    }

    public void clearAllText() {
        // Clearing a non-empty code goes through the watcher, so it empties every box and calls
        // deleteContent; clearing an empty field calls nothing.
        editText.setText("");
    }

    private int dp(float value) {
        // Converts dp with this view's display metrics, truncating any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
