/*
 * Base for ListView adapters that keeps the items in a list and drives refreshes. add appends and
 * clear empties, and both call notifyDataSetChanged so the ListView redraws. Subclasses read datas
 * and use getLayoutInflater when they build rows in getView.
 */
package com.syvonix.yanheng.somurgic.utils.adaptetr;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：数据放在 datas 里，子类只写 getView。
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Shared with subclasses; changing it directly needs a notifyDataSetChanged call afterwards
     * before the list shows the change.
     */
    protected List<T> datas = new ArrayList<>();

    public BaseListViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    /**
     * 追加数据并刷新。
     */
    public void add(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        // Refreshes even when list is null, so add(null) acts as a plain redraw.
        notifyDataSetChanged();
    }

    /**
     * 清空数据并刷新。
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * 第 position 条数据；超出数据的行（如列表尾部）为 null。
     */
    @Override
    public T getItem(int position) {
        // getCount here equals datas.size(), so a null can appear only when a subclass reports
        // more rows than the list holds.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not stay fixed when items are inserted or removed.
        return position;
    }
}
