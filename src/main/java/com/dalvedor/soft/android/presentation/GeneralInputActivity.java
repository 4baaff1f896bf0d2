/*
 * Shows one text field, configured from the launching intent's Title, Hint, Text and MaxLength
 * extras, and returns the entered text as the Content extra with result code 1 when the title bar
 * menu is tapped.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.R;

public class GeneralInputActivity extends BaseAppcompatActivity {

    private TitleBar mTitleBar;
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceStateBundle) {
        super.onCreate(savedInstanceStateBundle);
        setContentView(R.layout.input_general_layout);

        // Without extras the field starts empty with no length limit, and the title bar keeps
        // whatever the layout gives it.
        Intent i = getIntent();
        Bundle b = i.getExtras();
        mTitleBar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);
        etInput = findViewById(R.id.et_general_input);
        if (b != null) {
            String title =  b.getString("Title");
            String hint =  b.getString("Hint");
            String text =  b.getString("Text");
            // Bundle.getInt yields 0 when MaxLength is absent, so the filter below is then
            // skipped; e.g. MaxLength 20 installs a 20-character filter and replaces the Hint
            // extra with a hint stating that limit.
            int MaxLength =  b.getInt("MaxLength");
            mTitleBar.setTitleText(title);
            etInput.setHint(hint);
            if (text != null && text.length() > 0) {
                etInput.setText(text);
                // Places the cursor after the prefilled text, e.g. at index 5 for a five-character
                // value.
                etInput.setSelection(text.length());
            }

            if (MaxLength > 0) {
                setInputMaxLength(MaxLength);
                etInput.setHint(String.format("最多输入%d个字符", MaxLength));
            }
        }

        mTitleBar.setOnMenuClickListener(new TitleBar.OnMenuClickListener() {
            @Override
            public void onClick() {
                String strName =  etInput.getText().toString();
                // Empty input only shows a warning and keeps the screen open; text made only of
                // spaces counts as non-empty and is returned.
                if (strName.length() == 0) {
                    ToastUtils.showWarnMsg(GeneralInputActivity.this, null,"输入不能为空");
                    return;
                }

                Intent i = new Intent();
                i.putExtra("Content", strName);
                // Callers must test for result code 1, not RESULT_OK, before reading Content.
                setResult(1, i);
                finish();
            }
        });
    }

    public void setInputIsSingle(boolean isSingleLine) {
        etInput.setSingleLine(isSingleLine);
    }

    public void setInputMethod(int InputType) {
        etInput.setInputType(InputType);
    }

    public void setInputMaxLength(int MaxLength) {
        // Replaces every filter already on the field, so this length filter is the only one
        // afterward.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MaxLength)});
    }
}
