/*
 * Renders one section of the task list: a header styled by the section's rule type, then one
 * TaskItemView per item, with thin divider rows between them. The layout is inflated and its
 * children bound in the constructor, so initData can be called right after construction. Each row
 * gets the section's sample flag, which TaskItemView uses to decide whether a bind task can be
 * acted on.
 */
package com.syvonix.yanheng.somurgic.ui.integration.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.integration.entry.TaskEntry;

public class TaskItemGroupView extends LinearLayout {

    private Context mContext;
    @BindView(R.id.tv_task_section_name)
    TextView tv_task_section_name;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_task_section_name_yangben)
    TextView tv_task_section_name_yangben;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;

    public int is_use_sample;

    public TaskItemGroupView(Context context) {
        super(context);
        initView(context);
    }

    public TaskItemGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors route here. The layout is inflated into this view itself so
     * ButterKnife.bind(this) can find the four bound children, and binding must follow inflation
     * or the lookups fail.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_task_group_layout, this);
        ButterKnife.bind(this);
        mContext = context;
    }

    /**
     * Expects a non-empty item list, because the header style comes from the first item's rule
     * type and an empty list makes get(0) throw. Only bind tasks use the alternate header plus the
     * separator line. A rule type outside the four cases leaves header visibility and text as the
     * layout set them.
     */
    public void initData(TaskEntry.DataBean data) {
        switch (data.getItem().get(0).getRule_type()) {
            case "NEWBIETASK":
                tv_task_section_name.setVisibility(VISIBLE);
                tv_task_section_name_yangben.setVisibility(GONE);
                tv_line.setVisibility(GONE);
                tv_task_section_name.setText(data.getTitle());
                break;
            case "DAYTASK":
                tv_task_section_name.setVisibility(VISIBLE);
                tv_task_section_name_yangben.setVisibility(GONE);
                tv_line.setVisibility(GONE);
                tv_task_section_name.setText(data.getTitle());
                break;
            case "BINDTASK":
                tv_task_section_name.setVisibility(GONE);
                tv_task_section_name_yangben.setVisibility(VISIBLE);
                tv_line.setVisibility(VISIBLE);
                tv_task_section_name_yangben.setText(data.getTitle());
                break;
            case "OTHERTASK":
                tv_task_section_name.setVisibility(VISIBLE);
                tv_task_section_name_yangben.setVisibility(GONE);
                tv_line.setVisibility(GONE);
                tv_task_section_name.setText(data.getTitle());
                break;
        }
        // i counts the rows added so far, and comparing it with the list size skips the divider
        // after the final row. For example, 3 items give row, divider, row, divider, row. A
        // 2-pixel grey divider is built on every pass but added only when another row follows.
        // Rows are appended without clearing ll_group, so a second initData call adds a second
        // full set.
        int i = 0;
        for (TaskEntry.DataBean.ItemBean itemBean : data.getItem()) {
            TaskItemView taskItemView = new TaskItemView(mContext);
            taskItemView.initData(itemBean, data.getIs_use_sample());
            ll_group.addView(taskItemView);
            TextView textView = new TextView(mContext);
            textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setHeight(2);
            textView.setBackgroundColor(0xfff3f4f5);
            i++;
            // divider between items, none after the last one
            if (i != data.getItem().size()) {
                ll_group.addView(textView);
            }
        }
    }
}
