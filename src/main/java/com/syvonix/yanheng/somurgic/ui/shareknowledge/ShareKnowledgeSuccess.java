/*
 * Shows a claim-success confirmation page whose message is chosen from an integer "show_type"
 * intent extra, and closes when the return view is tapped. onCreate binds the views, reads the
 * extra, fills in the text and then attaches the click listener. That order matters, because
 * initView reads show_type and both initView and setControl use fields that binding fills.
 */
package com.syvonix.yanheng.somurgic.ui.shareknowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;

public class ShareKnowledgeSuccess extends CommenTitleActivity {
    @BindView(R.id.return_event)
    TextView returnEvent;
    @BindView(R.id.success_content)
    TextView success_content;


    /**
     * Defaults to 0 when the launching intent carries no "show_type" extra.
     */
    private int show_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_knowledge_success;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and setControl, because both use the bound fields.
        ButterKnife.bind(ShareKnowledgeSuccess.this);
        initData();
        initView();
        setControl();
    }

    private void initData() {
        show_type = getIntent().getIntExtra("show_type", 0);
    }

    private void setControl() {
        returnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareKnowledgeSuccess.this.finish();
            }
        });

    }

    private void initView() {
        setTitle("领取成功");
        // Types 1 and 2 share the shipping message. For 0, which is also the default when the
        // extra is missing, or any value outside 1–4, no case matches and the layout's own text
        // stays.
        switch (show_type) {
            case 1:
            case 2:
                success_content.setText("我们将尽快为您发货");
                break;
            case 3:
                success_content.setText("我们将立即为您选定的基因报告开放升级包。\n\n如需任何帮助，请联系客服：\n4000-000-000（工作日9:00-18:00）");
                break;
            case 4:
                success_content.setText("优惠券已放至你的账户~");
                break;

        }
    }
}
