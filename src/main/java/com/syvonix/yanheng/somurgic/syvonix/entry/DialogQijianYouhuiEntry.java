package com.syvonix.yanheng.somurgic.syvonix.entry;

import java.util.List;

/**
 * 企健用户绑定成功后的优惠弹窗（companyProduct/payTypeTan.json）：标题图和推荐的商品。
 */
public class DialogQijianYouhuiEntry {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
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

        public static class TanKuangBean {
            private int product_id;
            private String product_name;
            private String icon;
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
}
