/*
 * Read-only holder in which every field has a getter and no setter. It carries a status and a data
 * block with one title image and a list of products; each product has all of
 * CompanyShopBean.ListBean's fields and nothing added.
 */
package com.syvonix.yanheng.somurgic.syvonix.entry;

import com.syvonix.yanheng.somurgic.ui.company.entry.CompanyShopBean;

import java.util.List;

/**
 * 企健用户绑定成功后的优惠弹窗（companyProduct/payTypeTan.json）：标题图和推荐的商品。
 */
public class DialogQijianYouhuiEntry {
    /**
     * Primitive, so it reads 0 when never set, unlike data, which stays null.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TitleBean title;
        private List<TanKuangBean> tanKuang;

        public TitleBean getTitle() {
            return title;
        }

        public List<TanKuangBean> getTanKuang() {
            return tanKuang;
        }

        public static class TitleBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        /** The product offered, as CompanyShopBean.ListBean. */
        public static class TanKuangBean extends CompanyShopBean.ListBean {
        }
    }
}
