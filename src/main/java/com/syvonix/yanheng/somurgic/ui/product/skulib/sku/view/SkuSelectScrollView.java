/*
 * Builds its rows from a SKU list and keeps the chosen value of each attribute type in selected.
 * Every change goes through refresh, which recolours all value views and enables a value only when
 * match finds an in-stock SKU for it. setSkuList must come first, because it fills types and
 * creates the views that refresh and getFirstUnelectedAttributeName walk; setSelectedSku and taps
 * only change selected. Taps reach the listener after the views are refreshed.
 */
package com.syvonix.yanheng.somurgic.ui.product.skulib.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.Sku;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.SkuAttribute;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU 选择列表: one row of values per attribute type (颜色, 尺码...). A value is enabled only while
 * some in-stock SKU has it together with the values chosen in the other rows; the listener hears
 * each choice, and onSkuSelected once every row has a value.
 */
public class SkuSelectScrollView extends ScrollView {

    /**
     * Vertical holder of every title and row, and the ScrollView's only child.
     */
    private final LinearLayout container;
    /**
     * Starts as an empty list, so refresh and match find nothing instead of failing before
     * setSkuList.
     */
    private List<Sku> skuList = new ArrayList<>();
    /** Attribute type -> its distinct values, in the order the SKUs list them. */
    private final Map<String, List<SkuAttribute>> types = new LinkedHashMap<>();
    /** Attribute type -> the chosen value's name. */
    private final Map<String, String> selected = new LinkedHashMap<>();
    /**
     * Every value view of every row in build order; refresh reads each one's SkuAttribute back
     * from its tag.
     */
    private final List<TextView> valueViews = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Values are grouped by type_name and kept once per name, and the first SKU to list a name
     * supplies its attribute: with SKUs 红色/XL and 红色/L the 颜色 row holds one 红色. Any earlier choice
     * is dropped, and buildViews runs before refresh because refresh only walks views that already
     * exist.
     */
    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
        types.clear();
        selected.clear();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getParam()) {
                List<SkuAttribute> values = types.get(attribute.getType_name());
                if (values == null) {
                    values = new ArrayList<>();
                    types.put(attribute.getType_name(), values);
                }
                if (find(values, attribute.getName()) == null) {
                    values.add(attribute);
                }
            }
        }
        buildViews();
        refresh();
    }

    /**
     * Shows the SKU's values as chosen, without calling the listener.
     */
    public void setSelectedSku(Sku sku) {
        // Replaces the whole choice; a type the SKU does not list is left unchosen.
        selected.clear();
        for (SkuAttribute attribute : sku.getParam()) {
            selected.put(attribute.getType_name(), attribute.getName());
        }
        refresh();
    }

    /**
     * The first attribute type still without a value, or "" when all have one.
     */
    public String getFirstUnelectedAttributeName() {
        // Walks types in the order the rows were built, so the topmost empty row is the one named.
        for (String type : types.keySet()) {
            if (!selected.containsKey(type)) {
                return type;
            }
        }
        return "";
    }

    /**
     * Every view is discarded and built again; padding is 8dp, halved for the vertical gaps.
     */
    private void buildViews() {
        container.removeAllViews();
        valueViews.clear();
        int padding = ScreenUtils.dp2PxInt(getContext(), 8);
        for (Map.Entry<String, List<SkuAttribute>> type : types.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(type.getKey());
            title.setPadding(padding, padding, padding, 0);
            container.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (final SkuAttribute attribute : type.getValue()) {
                TextView value = new TextView(getContext());
                value.setText(attribute.getName());
                value.setGravity(Gravity.CENTER);
                value.setPadding(padding, padding / 2, padding, padding / 2);
                value.setTag(attribute);
                value.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueClick(attribute);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(padding, padding / 2, 0, padding / 2);
                row.addView(value, params);
                valueViews.add(value);
            }
            container.addView(row);
        }
    }

    private void onValueClick(SkuAttribute attribute) {
        String type = attribute.getType_name();
        // Tapping the chosen value again clears that row and reports onUnselected instead of a
        // choice.
        if (attribute.getName().equals(selected.get(type))) {
            selected.remove(type);
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected.put(type, attribute.getName());
        refresh();
        if (listener == null) {
            return;
        }
        // A SKU is looked up only once every row has a value; if no in-stock SKU fits, the
        // listener hears onSelect, as for a partial choice.
        Sku sku = selected.size() == types.size() ? match(selected, null, null) : null;
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attribute);
        }
    }

    /**
     * A value is enabled when it is chosen, or when putting it in place of its row's current
     * choice still leaves an in-stock SKU. With in-stock SKUs 红色/XL and 蓝色/L and 红色 chosen, L is
     * disabled because no SKU has 红色 with L, while 蓝色 stays enabled because it replaces 红色 and
     * 蓝色/L fits. A disabled view takes no clicks, so onValueClick never sees it.
     */
    private void refresh() {
        for (TextView view : valueViews) {
            SkuAttribute attribute = (SkuAttribute) view.getTag();
            boolean isSelected = attribute.getName().equals(selected.get(attribute.getType_name()));
            boolean enabled = isSelected || match(selected, attribute.getType_name(), attribute.getName()) != null;
            view.setSelected(isSelected);
            view.setEnabled(enabled);
            view.setTextColor(isSelected ? Color.WHITE : enabled ? 0xff333333 : 0xffcccccc);
            view.setBackgroundColor(isSelected ? 0xff2692ff : 0xfff2f2f2);
        }
    }

    /**
     * The first in-stock SKU that has every chosen value, with the value of type replaced by name
     * (type null: as chosen).
     */
    private Sku match(Map<String, String> chosen, String type, String name) {
        // Copied so the caller's map, here always selected, is not changed by the swapped value.
        Map<String, String> wanted = new LinkedHashMap<>(chosen);
        if (type != null) {
            wanted.put(type, name);
        }
        for (Sku sku : skuList) {
            // Only stock "CZ" counts, and the first fitting SKU in list order wins; with nothing
            // chosen, that is simply the first in-stock SKU.
            if (!"CZ".equals(sku.getStock())) {
                continue;
            }
            boolean all = true;
            for (Map.Entry<String, String> entry : wanted.entrySet()) {
                if (!has(sku, entry.getKey(), entry.getValue())) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return sku;
            }
        }
        return null;
    }

    private static boolean has(Sku sku, String type, String name) {
        for (SkuAttribute value : sku.getParam()) {
            if (value.getType_name().equals(type) && value.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares names only, which is enough because each list holds the values of one type.
     */
    private static SkuAttribute find(List<SkuAttribute> values, String name) {
        for (SkuAttribute value : values) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
