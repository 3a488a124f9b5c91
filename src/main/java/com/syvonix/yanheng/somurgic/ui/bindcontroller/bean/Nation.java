/*
 * Holds the parsed nation list for a picker; each entry shows its name as the picker text.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 民族列表（assets/nation.json）：{"data": [{"id", "name"}]}。
 */
public class Nation {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {
        /**
         * Only name is kept per entry, and getPickerViewText returns it unchanged, null included.
         */
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
