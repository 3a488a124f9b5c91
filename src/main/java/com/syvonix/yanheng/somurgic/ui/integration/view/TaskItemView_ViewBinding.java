package com.syvonix.yanheng.somurgic.ui.integration.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class TaskItemView_ViewBinding implements Unbinder {
  private TaskItemView target;

  private View tvTodoView;

  @UiThread
  public TaskItemView_ViewBinding(TaskItemView target) {
    this(target, target);
  }

  @UiThread
  public TaskItemView_ViewBinding(final TaskItemView target, View source) {
    this.target = target;

    View view;
    target.image_task = Utils.findRequiredViewAsType(source, R.id.image_task, "field 'image_task'", ImageView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    // tv_todo is looked up once as a plain View. The same reference is cast for the field and kept
    // in tvTodoView so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_todo, "field 'tv_todo' and method 'todoTak'");
    target.tv_todo = Utils.castView(view, R.id.tv_todo, "field 'tv_todo'", TextView.class);
    tvTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.todoTak();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_task = null;
    target.tv_task_name = null;
    target.tv_jifen = null;
    target.tv_todo = null;

    // Detaching the listener drops its captured reference to target.
    tvTodoView.setOnClickListener(null);
    tvTodoView = null;
  }
}
