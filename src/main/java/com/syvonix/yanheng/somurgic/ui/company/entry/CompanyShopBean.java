/*
 * Read-only holder for the welfare shop page: three lists and one title, all readable only through
 * getters. Recommended items reuse the plain product fields by extending ListBean, so code that
 * handles ListBean also accepts them.
 */
package com.syvonix.yanheng.somurgic.ui.company.entry;

import java.util.List;

/**
 * The company welfare shop (companyProduct/payTypeList.json): banner images, the recommended
 * (优品) row with its title, and the product list.
 */
public class CompanyShopBean {

    private String youpin_title;
    private List<TitleImgBean> title_img;
    private List<YoupinBean> youpin;
    private List<ListBean> list;

    public String getYoupin_title() {
        return youpin_title;
    }

    public List<TitleImgBean> getTitle_img() {
        return title_img;
    }

    public List<YoupinBean> getYoupin() {
        return youpin;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TitleImgBean {
        /**
         * Each banner entry is just an image address string.
         */
        private String img;

        public String getImg() {
            return img;
        }
    }

    /** A product (as ListBean) with its count. */
    public static class YoupinBean extends ListBean {
        /**
         * count is an int that defaults to 0 when unset.
         */
        private int count;

        public int getCount() {
            return count;
        }
    }

    public static class ListBean {
        private int product_id;
        private String product_name;
        private String icon;
        /**
         * Prices are kept as strings here, so they show as given and must be parsed before any
         * arithmetic.
         */
        private String price;
        private String original_price;

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }
    }
}
