/*
 * A picker screen whose button returns that button's label to the calling activity as the "info"
 * extra, with result code 2. The back icon closes the screen without setting a result.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

public class ChoiceRelationActivity extends BaseActivity {

    /**
     * The caller must check for this value, 2, and not for RESULT_OK.
     */
    private static final int CHOICE_OK =2;

    @BindView(R.id.activity_choiceRelation_back)
    AppCompatImageView activityChoiceRelationBack;
    @BindView(R.id.activity_choiceRelation_Title)
    RelativeLayout activityChoiceRelationTitle;
    @BindView(R.id.activity_choiceRelation_info)
    Button activityChoiceRelationInfo;

    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_relation);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.activity_choiceRelation_back, R.id.activity_choiceRelation_info})
    public void onViewClicked(View view) {
        // A fast repeated click is dropped here before the id switch, so neither branch runs.
        if (!FastClickUtils.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_choiceRelation_back:
                finish();
                break;
            case R.id.activity_choiceRelation_info:
                // The result is the button's current label, not a fixed value.
                info = activityChoiceRelationInfo.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("info", info);
                // The result is set before finish so that it reaches the caller when the screen
                // closes.
                setResult(CHOICE_OK, intent);
                finish();

                break;
        }
    }
}
