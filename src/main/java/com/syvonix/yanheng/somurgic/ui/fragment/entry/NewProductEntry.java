/*
 * Holds one response as a tree of mutable value objects: a top level with a message, a status code
 * and a DataBean, which carries a product, a best coupon, a list of SKUs and a list of titled
 * parameter groups. Every class is a plain field-plus-accessor holder with no logic, validation or
 * copying, so whatever a setter receives is exactly what the matching getter returns. All nested
 * classes are static, so code can create any level without an enclosing instance and fill it
 * through its setters in any order.
 */
package com.syvonix.yanheng.somurgic.ui.fragment.entry;

import java.util.List;

/**
 * Outermost holder, and the only type here that is not nested; everything else is reached through
 * getData().
 */
public class NewProductEntry {

    private String msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getProduct().getPrice()
     * throws NullPointerException on an instance whose data was never set.
     */
    private DataBean data;
    /**
     * A primitive int, so an instance built without setStatus reports 0; a status that was never
     * set cannot be told apart from one set to 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups four independent parts that hold no references to one another. Nothing checks that
     * they agree: a SkuBean with product_id 7 can sit beside a ProductBean with product_id 8 and
     * both are kept as given.
     */
    public static class DataBean {

        /**
         * Null until set; code reading the coupon must check for null before reading any of its
         * fields.
         */
        private BestCouponBean bestCoupon;
        private ProductBean product;
        /**
         * The getter returns this same List object, not a copy, so adding or removing through
         * getSku() changes this DataBean. A null list (never set) and an empty list are different
         * states here.
         */
        private List<SkuBean> sku;
        /**
         * Each element is a titled group with its own inner list. The element type differs from
         * the one in SkuBean.getParam(), although both outer fields are lists of parameter
         * entries.
         */
        private List<ParamsBeanX> params;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public BestCouponBean getBestCoupon() {
            return bestCoupon;
        }

        public void setBestCoupon(BestCouponBean bestCoupon) {
            this.bestCoupon = bestCoupon;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        /**
         * Stores the caller's reference as is, so later changes the caller makes to that list also
         * show through getSku().
         */
        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public List<ParamsBeanX> getParams() {
            return params;
        }

        public void setParams(List<ParamsBeanX> params) {
            this.params = params;
        }

        /**
         * Mixes String and int fields. Every int reads 0 until its setter runs, and each String
         * and the list-free fields read null.
         */
        public static class ProductBean {

            private String gene;
            private String introduce;
            private int gene_picker_num;
            private String icon;
            private String title;
            private String product_name;
            private int sample_type;
            private String product_type;
            /**
             * price and original_price are stored independently and nothing keeps one below the
             * other. With price 80 and original_price 100, a caller computing original_price -
             * price gets 20; with price 120 the same expression gives -20, which this class still
             * accepts.
             */
            private int price;
            private int product_id;
            private int state;
            /**
             * An int rather than a boolean, so any value is kept: setIs_gene(2) makes getIs_gene()
             * return 2, and callers decide which values count as true.
             */
            private int is_gene;
            private int original_price;
            private String icon_detil;
            private String product_content;

            public int getOriginal_price() {
                return original_price;
            }

            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public String getIcon_detil() {
                return icon_detil;
            }

            public void setIcon_detil(String icon_detil) {
                this.icon_detil = icon_detil;
            }

            public String getProduct_content() {
                return product_content;
            }

            public void setProduct_content(String product_content) {
                this.product_content = product_content;
            }

            public String getGene() {
                return gene;
            }

            public void setGene(String gene) {
                this.gene = gene;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getGene_picker_num() {
                return gene_picker_num;
            }

            public void setGene_picker_num(int gene_picker_num) {
                this.gene_picker_num = gene_picker_num;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getSample_type() {
                return sample_type;
            }

            public void setSample_type(int sample_type) {
                this.sample_type = sample_type;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getIs_gene() {
                return is_gene;
            }

            public void setIs_gene(int is_gene) {
                this.is_gene = is_gene;
            }
        }

        /**
         * Mixes int ids with String fields such as stock and sku_param_id. Any numeric use of
         * those strings is the caller's job; Integer.parseInt("12") gives 12, while a null or
         * non-numeric value makes parseInt throw NumberFormatException.
         */
        public static class SkuBean {

            private int sku_id;
            private int product_id;
            /**
             * Independent of ProductBean.price and of the prices in mall_price_strategy; no field
             * here is derived from another, so changing one leaves the others as they were.
             */
            private int price;
            private String stock;
            private String manjian;
            private String strategy;
            private int gene_num;
            private String sku_param_id;
            private String sku_param;
            private String icon;
            private String icon_deile;
            /**
             * Per-SKU entries of ParamBean; like the other lists it is returned by reference and
             * is null until set.
             */
            private List<ParamBean> param;
            /**
             * A list of MallPriceStrategyBean entries; their order is whatever order the list was
             * given in, as nothing here sorts or merges them.
             */
            private List<MallPriceStrategyBean> mall_price_strategy;

            public String getSku_param() {
                return sku_param;
            }

            public void setSku_param(String sku_param) {
                this.sku_param = sku_param;
            }

            public String getSku_param_id() {
                return sku_param_id;
            }

            public void setSku_param_id(String sku_param_id) {
                this.sku_param_id = sku_param_id;
            }

            public int getGene_num() {
                return gene_num;
            }

            public void setGene_num(int gene_num) {
                this.gene_num = gene_num;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIcon_deile() {
                return icon_deile;
            }

            public void setIcon_deile(String icon_deile) {
                this.icon_deile = icon_deile;
            }

            public int getSku_id() {
                return sku_id;
            }

            public void setSku_id(int sku_id) {
                this.sku_id = sku_id;
            }

            public String getManjian() {
                return manjian;
            }

            public void setManjian(String manjian) {
                this.manjian = manjian;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getStrategy() {
                return strategy;
            }

            public void setStrategy(String strategy) {
                this.strategy = strategy;
            }

            public List<ParamBean> getParam() {
                return param;
            }

            public void setParam(List<ParamBean> param) {
                this.param = param;
            }

            public List<MallPriceStrategyBean> getMall_price_strategy() {
                return mall_price_strategy;
            }

            public void setMall_price_strategy(List<MallPriceStrategyBean> mall_price_strategy) {
                this.mall_price_strategy = mall_price_strategy;
            }

            /**
             * Carries type_name on top of the name, target_id and param_id fields that
             * ParamsBeanX.ParamsBean also has. The two classes are unrelated types, so a
             * List<ParamBean> cannot be passed to ParamsBeanX.setParams or the reverse.
             */
            public static class ParamBean {

                private int param_id;
                private String name;
                private int target_id;
                private String type_name;

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getTarget_id() {
                    return target_id;
                }

                public void setTarget_id(int target_id) {
                    this.target_id = target_id;
                }

                public int getParam_id() {
                    return param_id;
                }

                public void setParam_id(int param_id) {
                    this.param_id = param_id;
                }
            }

            /**
             * Holds three independent ints. Any ordering between start_num and end_num, or any
             * rule about overlapping entries in the list, must be kept by whoever fills or reads
             * these objects, as the setters accept any values such as start_num 5 with end_num 2.
             */
            public static class MallPriceStrategyBean{

                private int start_num;
                private int price;
                private int end_num;

                /**
                 * Reads 0 when never set, which is also a valid stored value, so a default-built
                 * entry looks like one explicitly set to 0.
                 */
                public int getStart_num() {
                    return start_num;
                }

                public void setStart_num(int start_num) {
                    this.start_num = start_num;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public int getEnd_num() {
                    return end_num;
                }

                public void setEnd_num(int end_num) {
                    this.end_num = end_num;
                }
            }
        }

        /**
         * Many fields are typed Object, so each holds whatever runtime value the filling code
         * stored, or null. Callers must test with instanceof before casting; a wrong cast throws
         * ClassCastException at the read site, not at the setter.
         */
        public static class BestCouponBean {

            private String desc;
            private Object discount;
            /**
             * A primitive int, unlike the Object-typed discount beside it, so it reads 0 when
             * absent while discount reads null.
             */
            private int amount;
            private Object productName;
            private Object productId;
            private int id;
            private Object coupon_num;
            private int coupon_type_id;
            private int coupon_source_id;
            private int coupon_good_id;
            private int member_id;
            private int member_relationship_id;
            private int use_flag;
            private int is_delete;
            private int expiry_day;
            private Object create_time;
            private Object bind_time;
            private Object use_time;
            /**
             * expiry_time (String) and expiryTime (Object) are separate fields with separate
             * accessors; setting one leaves the other unchanged, so code must read the one that
             * was filled.
             */
            private String expiry_time;
            private Object bady_name;
            private Object coupon_code;
            /**
             * The three picker counts are independent ints that default to 0; nothing relates them
             * to ProductBean's own gene_picker_num.
             */
            private int gene_picker_num;
            private int mom_picker_num;
            private int baby_picker_num;
            /**
             * name, couponName and coupon_name are three distinct fields, the first a String and
             * the other two Object, and each setter writes only its own field.
             */
            private String name;
            private Object icon;
            private String couponType;
            private String couponValue;
            private Object couponName;
            private Object couponDesc;
            private Object expiryTime;
            private Object isExpriry;
            private Object couponProduct;
            /**
             * Typed Object here while ProductBean and SkuBean use int, so comparing a coupon price
             * with a product price needs an explicit check and conversion rather than a direct
             * numeric comparison.
             */
            private Object price;
            private Object product_type;
            private Object coupon_name;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public Object getProductName() {
                return productName;
            }

            public void setProductName(Object productName) {
                this.productName = productName;
            }

            public Object getProductId() {
                return productId;
            }

            public void setProductId(Object productId) {
                this.productId = productId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(Object coupon_num) {
                this.coupon_num = coupon_num;
            }

            public int getCoupon_type_id() {
                return coupon_type_id;
            }

            public void setCoupon_type_id(int coupon_type_id) {
                this.coupon_type_id = coupon_type_id;
            }

            public int getCoupon_source_id() {
                return coupon_source_id;
            }

            public void setCoupon_source_id(int coupon_source_id) {
                this.coupon_source_id = coupon_source_id;
            }

            public int getCoupon_good_id() {
                return coupon_good_id;
            }

            public void setCoupon_good_id(int coupon_good_id) {
                this.coupon_good_id = coupon_good_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public int getMember_relationship_id() {
                return member_relationship_id;
            }

            public void setMember_relationship_id(int member_relationship_id) {
                this.member_relationship_id = member_relationship_id;
            }

            public int getUse_flag() {
                return use_flag;
            }

            public void setUse_flag(int use_flag) {
                this.use_flag = use_flag;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public int getExpiry_day() {
                return expiry_day;
            }

            public void setExpiry_day(int expiry_day) {
                this.expiry_day = expiry_day;
            }

            public Object getCreate_time() {
                return create_time;
            }

            public void setCreate_time(Object create_time) {
                this.create_time = create_time;
            }

            public Object getBind_time() {
                return bind_time;
            }

            public void setBind_time(Object bind_time) {
                this.bind_time = bind_time;
            }

            public Object getUse_time() {
                return use_time;
            }

            public void setUse_time(Object use_time) {
                this.use_time = use_time;
            }

            public String getExpiry_time() {
                return expiry_time;
            }

            public void setExpiry_time(String expiry_time) {
                this.expiry_time = expiry_time;
            }

            public Object getBady_name() {
                return bady_name;
            }

            public void setBady_name(Object bady_name) {
                this.bady_name = bady_name;
            }

            public Object getCoupon_code() {
                return coupon_code;
            }

            public void setCoupon_code(Object coupon_code) {
                this.coupon_code = coupon_code;
            }

            public int getGene_picker_num() {
                return gene_picker_num;
            }

            public void setGene_picker_num(int gene_picker_num) {
                this.gene_picker_num = gene_picker_num;
            }

            public int getMom_picker_num() {
                return mom_picker_num;
            }

            public void setMom_picker_num(int mom_picker_num) {
                this.mom_picker_num = mom_picker_num;
            }

            public int getBaby_picker_num() {
                return baby_picker_num;
            }

            public void setBaby_picker_num(int baby_picker_num) {
                this.baby_picker_num = baby_picker_num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getIcon() {
                return icon;
            }

            public void setIcon(Object icon) {
                this.icon = icon;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(String couponValue) {
                this.couponValue = couponValue;
            }

            public Object getCouponName() {
                return couponName;
            }

            public void setCouponName(Object couponName) {
                this.couponName = couponName;
            }

            public Object getCouponDesc() {
                return couponDesc;
            }

            public void setCouponDesc(Object couponDesc) {
                this.couponDesc = couponDesc;
            }

            public Object getExpiryTime() {
                return expiryTime;
            }

            public void setExpiryTime(Object expiryTime) {
                this.expiryTime = expiryTime;
            }

            public Object getIsExpriry() {
                return isExpriry;
            }

            public void setIsExpriry(Object isExpriry) {
                this.isExpriry = isExpriry;
            }

            public Object getCouponProduct() {
                return couponProduct;
            }

            public void setCouponProduct(Object couponProduct) {
                this.couponProduct = couponProduct;
            }

            /**
             * Returns the stored reference unchanged; a caller that expects a number must check
             * its type first, for example with instanceof Number before calling intValue().
             */
            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getProduct_type() {
                return product_type;
            }

            public void setProduct_type(Object product_type) {
                this.product_type = product_type;
            }

            public Object getCoupon_name() {
                return coupon_name;
            }

            public void setCoupon_name(Object coupon_name) {
                this.coupon_name = coupon_name;
            }
        }

        /**
         * A titled group of entries; its list field shares the name params with DataBean's field
         * but holds ParamsBean, not ParamsBeanX, so the nesting goes exactly two levels deep.
         */
        public static class ParamsBeanX {

            private String title;
            /**
             * Returned and stored by reference like the other lists here; null until setParams is
             * called, which differs from an empty group.
             */
            private List<ParamsBean> params;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ParamsBean> getParams() {
                return params;
            }

            public void setParams(List<ParamsBean> params) {
                this.params = params;
            }

            /**
             * Holds name, target_id and param_id, with ints reading 0 when unset; it has no
             * type_name, which is the one field that separates it from SkuBean.ParamBean.
             */
            public static class ParamsBean {

                private String name;
                private int target_id;
                private int param_id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getTarget_id() {
                    return target_id;
                }

                public void setTarget_id(int target_id) {
                    this.target_id = target_id;
                }

                public int getParam_id() {
                    return param_id;
                }

                public void setParam_id(int param_id) {
                    this.param_id = param_id;
                }
            }
        }
    }
}
