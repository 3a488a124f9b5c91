/*
 * Screen that shows the points-detail layout under a set title and closes when the back button is
 * tapped.
 */
package com.syvonix.yanheng.somurgic.ui.integration;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.activity.BaseSwipeActivity;

public class DetailCostActivity extends BaseSwipeActivity {
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_cost);
        // Binding must follow setContentView so the views exist, and come before setText so the
        // field is not null.
        ButterKnife.bind(this);
        tv_comment_title.setText("积分明细");
    }

    @OnClick(R.id.im_comment_back)
    public void finishActivity() {
        finish();
    }
}
