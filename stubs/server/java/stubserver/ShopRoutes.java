/*
 * Part of the backend replacement (stubs/server): the endpoints of the shop: products, cart, orders, payment, addresses.
 * (The HPV page's order to confirm, bandSample/createHpv.json, is the gene part's; its HPV product is this seed's 9001.)
 *
 * Products, their SKUs, prices, tiers and stock come from stubs/server/seed/shop.json; the carts, the address books
 * and the orders are this part's state, per server. Province and city names come from the app's assets/city.json.
 *
 * Hooks for the other parts of the replacement: when an order is paid this part calls GeneRoutes.productPaid for its
 * products (the gene tab unlocks the report items bought), and GeneRoutes.orderPlaced when an order is placed.
 * address(store, member, id) is a delivery address of the member's book (as the app's MemberAddress); orders, cart,
 * stock and addresses read the rest of this part's state.
 * Coupons (yh_id) are the member's coupons of the mine tab's part (MineRoutes.couponsOf); an order uses one up.
 *
 * Payment: WeChat Pay is a billing service and is not rebuilt: its parameters are stand-ins and nothing here ever marks
 * an order paid by WeChat, so app/confirmPay.json answers such an order as unpaid. An order is paid only through the
 * app's zero-price path (app/payOrder.json), and only when its total is zero and its signature is right.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds the shop's per-server State once, from the shop seed and the city assets, and registers
 * routes that change it while the server holds the store lock. Cart lines become orders through
 * check and newOrder: tier prices and a coupon set the price, and stock and the coupon are taken
 * at placing. Cancelling an unpaid order returns its stock and frees its sample upgrades. Only
 * payOrder marks an order paid, adding pay_price to the member's points and telling GeneRoutes
 * about each product.
 */
public final class ShopRoutes {

    /** The key the app decrypts the order list with (OrderActivity). */
    static final String ORDER_LIST_KEY = "DES_KEY_PLACEHOLDER";
    /** The key of the zero-price payment's signature: MD5(member_id + key + order_code). */
    static final String PAY_SIGN_KEY = "YOUR_PAY_SIGN_KEY";

    static final class Line {
        int shop_cart_id;
        int product_id;
        int sku_id;
        int count_num;
    }

    static final class Address {
        int id;
        int member_id;
        String name;
        String mobile;
        int province;
        String province_name;
        int city;
        String city_name;
        String address;
    }

    static final class OrderLine {
        int product_id;
        int sku_id;
        int price;
        int num;
    }

    static final class Order {
        int id;
        String order_code;
        int member_id;
        String create_time;
        List<OrderLine> lines = new ArrayList<>();
        int pay_price;
        /** 0 normal, 1 cancelled. */
        int order_state;
        boolean paid;
        /** 1 while the order has no delivery address. */
        int need_fill_address;
        Address address;
        int childzi;
        int yh_id;
        List<String> samples = new ArrayList<>();
    }

    private static final class State {
        final Server server;
        final JsonObject seed;
        final Map<Integer, JsonObject> products = new LinkedHashMap<>();
        final Map<Integer, JsonObject> skus = new HashMap<>();
        final Map<Integer, Integer> skuProduct = new HashMap<>();
        final Map<Integer, Integer> stock = new HashMap<>();
        final Map<Integer, String> provinceNames = new HashMap<>();
        final Map<Integer, String> cityNames = new HashMap<>();
        final Map<Integer, List<Line>> carts = new HashMap<>();
        final Map<Integer, Address> addresses = new LinkedHashMap<>();
        final Map<Integer, Integer> defaultAddress = new HashMap<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        /** "sample_sn/product_id" of every sample upgraded by a paid or pending upgrade. */
        final Set<String> upgraded = new HashSet<>();
        int nextCart = 100;
        int nextAddress = 500;
        int nextOrder = 1;

        State(Server server) {
            this.server = server;
            this.seed = server.seed("shop");
            for (JsonElement p : Server.provinces()) {
                JsonObject province = p.getAsJsonObject();
                provinceNames.put(province.get("id").getAsInt(), province.get("name").getAsString());
                for (JsonElement c : province.getAsJsonObject("city_list").getAsJsonArray("city")) {
                    cityNames.put(c.getAsJsonObject().get("city_id").getAsInt(), c.getAsJsonObject().get("city_name").getAsString());
                }
            }
            for (JsonElement e : seed.getAsJsonArray("products")) {
                JsonObject product = e.getAsJsonObject();
                int productId = product.get("product_id").getAsInt();
                products.put(productId, product);
                for (JsonElement s : product.getAsJsonArray("sku")) {
                    JsonObject sku = s.getAsJsonObject();
                    int skuId = sku.get("sku_id").getAsInt();
                    skus.put(skuId, sku);
                    skuProduct.put(skuId, productId);
                    stock.put(skuId, sku.get("stock").getAsInt());
                }
            }
        }
    }

    private ShopRoutes() {
    }

    private static State state(Store store) {
        return store.part(State.class, () -> new State(store.server));
    }

    /** The member's address with that id (0: the default one) as the app's MemberAddress, or null. */
    static Map<String, Object> address(Store store, int memberId, int id) {
        State st = state(store);
        Address address = id == 0 ? defaultAddress(st, memberId) : st.addresses.get(id);
        return address == null || address.member_id != memberId ? null : addressMap(address);
    }

    /** The member's orders, newest first, as the order list shows them, with "paid" and the delivery "address". */
    public static List<Map<String, Object>> orders(Store store, int memberId) {
        State st = state(store);
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order order : st.orders.values()) {
                if (order.member_id == memberId) {
                    Map<String, Object> m = orderMap(st, order);
                    m.put("paid", order.paid);
                    m.put("address", addressMap(order.address));
                    m.put("samples", new ArrayList<>(order.samples));
                    list.add(0, m);
                }
            }
            return list;
        }
    }

    /** The member's cart: sku_id to count, in the order the lines were added. */
    public static Map<Integer, Integer> cart(Store store, int memberId) {
        State st = state(store);
        synchronized (store) {
            Map<Integer, Integer> cart = new LinkedHashMap<>();
            for (Line line : cart(st, memberId)) {
                cart.put(line.sku_id, line.count_num);
            }
            return cart;
        }
    }

    /** The pieces of the SKU left in stock. */
    public static int stock(Store store, int skuId) {
        State st = state(store);
        synchronized (store) {
            return st.stock.get(skuId);
        }
    }

    /** The member's address book, the default first. */
    public static List<Map<String, Object>> addresses(Store store, int memberId) {
        State st = state(store);
        synchronized (store) {
            List<Map<String, Object>> list = new ArrayList<>();
            Address first = defaultAddress(st, memberId);
            for (Address address : st.addresses.values()) {
                if (address.member_id == memberId) {
                    list.add(address == first ? 0 : list.size(), addressMap(address));
                }
            }
            return list;
        }
    }

    static void register(Server server) {
        final Store store = server.store;
        final State st = state(store);

        // ---- products and cart ----

        server.route("periphery/productParam.json", req -> {
            JsonObject product = st.products.get(req.num("product_id"));
            if (product == null) {
                return Server.fail(201, "商品不存在");
            }
            List<Object> skus = new ArrayList<>();
            for (JsonElement s : product.getAsJsonArray("sku")) {
                JsonObject sku = s.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sku_id", sku.get("sku_id").getAsInt());
                m.put("price", sku.get("price").getAsInt());
                m.put("icon", sku.get("icon").getAsString());
                m.put("stock", stockState(st, sku.get("sku_id").getAsInt()));
                m.put("sku_param", skuParam(sku));
                m.put("param", sku.get("param"));
                skus.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("product", productMap(product));
            data.put("sku", skus);
            data.put("mall_price_strategy", product.get("mall_price_strategy"));
            return Server.ok(data);
        });

        // whether the shop tab shows the periphery shop page and the customer-service button
        server.route("periphery/isPeriphery.json", req -> Server.ok(st.seed.get("show_periphery").getAsBoolean()));
        server.route("periphery/needCustomerService.json", req -> Server.ok(st.seed.get("show_customer_service").getAsBoolean()));

        server.route("periphery/getCar.json", req -> {
            List<Object> list = new ArrayList<>();
            for (Line line : cart(st, req.num("member_id"))) {
                JsonObject product = st.products.get(line.product_id);
                JsonObject sku = st.skus.get(line.sku_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("shop_cart_id", line.shop_cart_id);
                m.put("product_id", line.product_id);
                m.put("product_name", product.get("product_name").getAsString());
                m.put("icon", sku.get("icon").getAsString());
                m.put("manjian", Server.str(product, "manjian"));
                m.put("price", sku.get("price").getAsInt());
                m.put("salePrice", 0);
                m.put("count_num", line.count_num);
                m.put("sku_id", line.sku_id);
                m.put("stock", stockState(st, line.sku_id));
                m.put("param", paramNames(sku));
                m.put("is_click", product.getAsJsonArray("sku").size() > 1);
                m.put("mall_price_strategy", product.get("mall_price_strategy"));
                list.add(m);
            }
            return Server.ok(list);
        });

        // type "add": the product page adds count_num of sku_id; "update": a cart line's count and, with sku_id, its SKU.
        server.route("periphery/saveAndUpdateCar.json", req -> {
            int memberId = req.num("member_id");
            if (store.byId(memberId) == null) {
                return Server.fail(401, "请先登录");
            }
            int count = req.num("count_num");
            if ("add".equals(req.str("type"))) {
                int skuId = req.num("sku_id");
                if (!st.skus.containsKey(skuId) || count <= 0) {
                    return Server.fail(201, "请选择商品规格");
                }
                Line line = null;
                for (Line l : cart(st, memberId)) {
                    if (l.sku_id == skuId) {
                        line = l;
                    }
                }
                int total = (line == null ? 0 : line.count_num) + count;
                if (total > st.stock.get(skuId)) {
                    return Server.fail(502, "库存不足");
                }
                if (line == null) {
                    line = new Line();
                    line.shop_cart_id = ++st.nextCart;
                    line.product_id = st.skuProduct.get(skuId);
                    line.sku_id = skuId;
                    cart(st, memberId).add(line);
                }
                line.count_num = total;
                return Server.ok(line.shop_cart_id);
            }
            Line line = line(st, memberId, req.num("shop_cart_id"));
            if (line == null) {
                return Server.fail(201, "购物车中没有该商品");
            }
            int skuId = req.num("sku_id") > 0 ? req.num("sku_id") : line.sku_id;
            if (st.skuProduct.get(skuId) == null || st.skuProduct.get(skuId) != line.product_id) {
                return Server.fail(201, "规格不存在");
            }
            int newCount = count > 0 ? count : line.count_num;
            if (newCount > st.stock.get(skuId)) {
                return Server.fail(502, "库存不足");
            }
            line.sku_id = skuId;
            line.count_num = newCount;
            return Server.ok(null);
        });

        server.route("periphery/deleteCar.json", req -> {
            List<Integer> ids = ids(req.str("cars"));
            if (ids.isEmpty()) {
                return Server.fail(201, "请选择要删除的商品");
            }
            for (List<Line> lines : st.carts.values()) {
                lines.removeIf(l -> ids.contains(l.shop_cart_id));
            }
            return Server.ok(null);
        });

        server.route("periphery/stock.json", req -> {
            List<Integer> ids = ids(req.str("sku_ids"));
            if (ids.isEmpty()) {
                return Server.fail(201, "请选择商品");
            }
            for (int skuId : ids) {
                if (!"CZ".equals(stockState(st, skuId))) {
                    return Server.fail(502, "商品缺货");
                }
            }
            return Server.ok(null);
        });

        // The confirm-order screen of cart lines; no cars (the product page's 立即购买) takes the line added last.
        server.route("periphery/buyCar.json", req -> {
            int memberId = req.num("member_id");
            List<Line> cart = cart(st, memberId);
            List<Line> lines = new ArrayList<>();
            if (req.has("cars")) {
                for (int id : ids(req.str("cars"))) {
                    Line line = line(st, memberId, id);
                    if (line == null) {
                        return Server.fail(201, "购物车中没有该商品");
                    }
                    lines.add(line);
                }
            } else if (!cart.isEmpty()) {
                lines.add(cart.get(cart.size() - 1));
            }
            check(st, lines);
            return Server.ok(confirmData(st, memberId, lines));
        });

        server.route("shopp/orderDetails.json", req -> {
            JsonObject product = st.products.get(req.num("product_id"));
            if (product == null) {
                return Server.fail(201, "商品不存在");
            }
            Map<String, Object> data = productMap(product);
            data.put("product_content", Server.str(product, "product_content"));
            data.put("gene_num", product.get("gene_num").getAsInt());
            Address address = defaultAddress(st, req.num("member_id"));
            data.put("memberAddress", addressMap(address));
            return Server.ok(data);
        });

        server.route("companyProduct/payTypeList.json", req -> {
            JsonObject shop = st.seed.getAsJsonObject("company_shop");
            double discount = shop.get("discount").getAsDouble();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("youpin_title", shop.get("youpin_title").getAsString());
            data.put("title_img", shop.get("title_img"));
            List<Object> youpin = new ArrayList<>();
            for (JsonElement e : shop.getAsJsonArray("youpin")) {
                Map<String, Object> m = companyProduct(st.products.get(e.getAsInt()), discount);
                m.put("count", ordered(st, e.getAsInt()));
                youpin.add(m);
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement e : shop.getAsJsonArray("list")) {
                list.add(companyProduct(st.products.get(e.getAsInt()), discount));
            }
            data.put("youpin", youpin);
            data.put("list", list);
            return Server.ok(data);
        });

        // ---- upgrades of the member's samples ----

        server.route("shopp/whetherSamples.json", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("show", !upgradable(store, st, req.num("member_id"), req.num("product_id")).isEmpty());
            return Server.ok(data);
        });

        server.route("shopp/upgradeOrder.json", req -> {
            JsonObject product = st.products.get(req.num("product_id"));
            if (product == null) {
                return Server.fail(201, "商品不存在");
            }
            List<Object> samples = new ArrayList<>();
            for (GeneRoutes.Sample sample : upgradable(store, st, req.num("member_id"), req.num("product_id"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sample_sn", sample.sample_sn);
                m.put("name", sample.name);
                m.put("product_name", product.get("product_name").getAsString());
                samples.add(m);
            }
            if (samples.isEmpty()) {
                return Server.fail(201, "很抱歉，你现在没有可升级的样本");
            }
            Map<String, Object> data = productMap(product);
            data.put("product_content", Server.str(product, "product_content"));
            data.put("samples", samples);
            return Server.ok(data);
        });

        // ---- orders ----

        server.route("periphery/createGoods.json", req -> {
            int memberId = req.num("member_id");
            Address address = st.addresses.get(req.num("address_id"));
            if (address == null || address.member_id != memberId) {
                return Server.fail(201, "请添加收货地址");
            }
            List<Line> lines = new ArrayList<>();
            for (int id : ids(req.str("carList"))) {
                Line line = line(st, memberId, id);
                if (line == null) {
                    return Server.fail(201, "购物车中没有该商品");
                }
                lines.add(line);
            }
            check(st, lines);
            Order order = newOrder(store, st, memberId, lines, req.num("yh_id"));
            order.address = address;
            order.childzi = req.num("childzi");
            cart(st, memberId).removeAll(lines);
            return Server.ok(payData(st, order, req.num("payType")));
        });

        server.route("bandSample/createOrderNew1.json", req -> {
            int memberId = req.num("member_id");
            if (store.byId(memberId) == null) {
                return Server.fail(401, "请先登录");
            }
            Integer skuId = ids(req.str("sku_id")).isEmpty() ? null : ids(req.str("sku_id")).get(0);
            if (skuId == null || !st.skus.containsKey(skuId) || st.skuProduct.get(skuId) != req.num("product_id")) {
                return Server.fail(201, "请选择商品规格");
            }
            List<Line> lines = new ArrayList<>();
            lines.add(line(skuId, st.skuProduct.get(skuId), Math.max(1, req.num("buy_num"))));
            check(st, lines);
            Order order = newOrder(store, st, memberId, lines, req.num("yh_id"));
            return Server.ok(payData(st, order, 0));
        });

        server.route("bandSample/createOrderNew.json", req -> {
            int memberId = req.num("member_id");
            Address address = st.addresses.get(req.num("address_id"));
            JsonObject product = st.products.get(req.num("product_id"));
            if (address == null || address.member_id != memberId) {
                return Server.fail(201, "请添加收货地址");
            }
            if (product == null) {
                return Server.fail(201, "商品不存在");
            }
            int skuId = product.getAsJsonArray("sku").get(0).getAsJsonObject().get("sku_id").getAsInt();
            List<Line> lines = new ArrayList<>();
            lines.add(line(skuId, req.num("product_id"), Math.max(1, req.num("buy_num"))));
            check(st, lines);
            Order order = newOrder(store, st, memberId, lines, req.num("yh_id"));
            order.address = address;
            return Server.ok(payData(st, order, req.num("payType")));
        });

        // The fill-order screen: a purchase with its receiver (an address of the book, or a new one), or with up the
        // upgrade of the member's samples in sample_snList.
        server.route("app/createOrder.json", req -> {
            int memberId = req.num("member_id");
            JsonObject product = st.products.get(req.num("product_id"));
            if (store.byId(memberId) == null) {
                return Server.fail(401, "请先登录");
            }
            if (product == null) {
                return Server.fail(201, "商品不存在");
            }
            int skuId = product.getAsJsonArray("sku").get(0).getAsJsonObject().get("sku_id").getAsInt();
            List<String> samples = new ArrayList<>();
            if (req.has("up")) {
                List<String> allowed = new ArrayList<>();
                for (GeneRoutes.Sample sample : upgradable(store, st, memberId, req.num("product_id"))) {
                    allowed.add(sample.sample_sn);
                }
                for (String sn : req.str("sample_snList", "").split(",")) {
                    if (!sn.trim().isEmpty()) {
                        if (!allowed.contains(sn.trim())) {
                            return Server.fail(201, "样本" + sn.trim() + "不能升级");
                        }
                        samples.add(sn.trim());
                    }
                }
                if (samples.isEmpty()) {
                    return Server.fail(201, "请选择要升级的样本");
                }
            }
            List<Line> lines = new ArrayList<>();
            lines.add(line(skuId, req.num("product_id"), samples.isEmpty() ? Math.max(1, req.num("buy_num")) : samples.size()));
            check(st, lines);
            Address address = samples.isEmpty() ? receiver(st, memberId, req) : null;
            Order order = newOrder(store, st, memberId, lines, req.num("yh_id"));
            order.address = address;
            order.need_fill_address = address == null ? 1 : 0;
            order.childzi = req.num("childzi");
            order.samples.addAll(samples);
            for (String sn : samples) {
                st.upgraded.add(sn + "/" + req.num("product_id"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_code", order.order_code);
            data.put("pay_price", order.pay_price);
            return Server.ok(data);
        });

        server.route("app/getOrderListCar.json", req -> {
            List<Object> list = new ArrayList<>();
            for (Order order : st.orders.values()) {
                if (order.member_id == req.num("member_id")) {
                    list.add(0, orderMap(st, order));
                }
            }
            return Server.ok(Server.des(Server.GSON.toJson(list), ORDER_LIST_KEY));
        });

        server.route("app/cancelOrder.json", req -> {
            Order order = order(st, req.str("order_code"), null);
            if (order.paid) {
                return Server.fail(201, "订单已支付，不能取消");
            }
            if (order.order_state == 0) {
                order.order_state = 1;
                for (OrderLine line : order.lines) {
                    st.stock.put(line.sku_id, st.stock.get(line.sku_id) + line.num);
                }
                for (String sn : order.samples) {
                    st.upgraded.remove(sn + "/" + order.lines.get(0).product_id);
                }
            }
            return Server.ok(null);
        });

        // ---- payment ----

        server.route("app/payTypeOrder.json", req -> {
            Order order = order(st, req.str("order_code"), null);
            payable(order);
            return Server.ok(payData(st, order, req.num("pay_type")));
        });

        server.route("app/payOrder.json", req -> {
            int memberId = req.num("member_id");
            String code = req.str("order_code", "");
            if (!md5(memberId + PAY_SIGN_KEY + code).equals(req.str("key_syvonix"))) {
                return Server.fail(403, "签名错误");
            }
            Order order = order(st, code, memberId);
            payable(order);
            if (order.pay_price != 0) {
                return Server.fail(201, "订单金额不为0，请选择支付方式");
            }
            paid(store, order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("need_fill_address", String.valueOf(order.need_fill_address));
            return Server.ok(data);
        });

        server.route("app/confirmPay.json", req -> {
            Order order = order(st, req.str("order_code"), null);
            if (!order.paid) {
                return Server.fail(201, "订单尚未支付");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_code", order.order_code);
            data.put("need_fill_address", String.valueOf(order.need_fill_address));
            data.put("integral", order.pay_price);
            return Server.ok(data);
        });

        // ---- delivery of paid orders ----

        server.route("app/getOrderChildInfoAddMemAddress.json", req -> {
            int memberId = req.num("member_id");
            Order order = order(st, req.str("orderCode"), memberId);
            int geneNum = 0;
            int count = 0;
            String desription = "";
            for (OrderLine line : order.lines) {
                JsonObject product = st.products.get(line.product_id);
                geneNum = Math.max(geneNum, product.get("gene_num").getAsInt());
                count += line.num;
                desription = Server.str(product, "up_to_pro_desription").isEmpty() ? desription : Server.str(product, "up_to_pro_desription");
            }
            Address address = order.address != null ? order.address : defaultAddress(st, memberId);
            Map<String, Object> childzi = new LinkedHashMap<>();
            childzi.put("maxNum", Math.max(1, count * geneNum));
            childzi.put("integral", order.pay_price);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("address", addressMap(address));
            data.put("up_to_pro_desription", desription);
            data.put("childziInfo", childzi);
            return Server.ok(data);
        });

        server.route("app/addOrderMemberAdress.json", req -> {
            int memberId = req.num("member_id");
            Order order = order(st, req.str("orderCode"), memberId);
            if (!order.paid) {
                return Server.fail(201, "订单尚未支付");
            }
            order.address = receiver(st, memberId, req);
            order.need_fill_address = 0;
            order.childzi = req.num("childzi");
            return Server.ok(null);
        });

        // ---- address book ----

        server.route("periphery/addressList.json", req -> Server.ok(addresses(store, req.num("member_id"))));

        // With member_id a new address (answers its id), with id a change of that address; either becomes the default.
        server.route("periphery/saveAndUpdateMemberAddress.json", req -> {
            if (!complete(req)) {
                return Server.fail(201, "请填写完整的收货信息");
            }
            Address address;
            if (req.has("id") && req.num("id") != 0) {
                address = st.addresses.get(req.num("id"));
                if (address == null) {
                    return Server.fail(201, "收货地址不存在");
                }
            } else {
                if (store.byId(req.num("member_id")) == null) {
                    return Server.fail(401, "请先登录");
                }
                address = newAddress(st, req.num("member_id"));
            }
            fillAddress(st, address, req);
            st.defaultAddress.put(address.member_id, address.id);
            return Server.ok(req.has("id") ? null : address.id);
        });

        // The kit coupon's delivery address (AddressActivity, MailingAddressActivity).
        server.route("content/getAddress.json", req -> {
            Address address = defaultAddress(st, req.num("member_id"));
            return address == null ? Server.fail(201, "暂无收货地址") : Server.ok(addressMap(address));
        });

        server.route("content/updateAddress.json", req -> {
            int memberId = req.num("member_id");
            if (store.byId(memberId) == null) {
                return Server.fail(401, "请先登录");
            }
            if (!complete(req)) {
                return Server.fail(201, "请填写完整的收货信息");
            }
            int couponId = req.num("yh_id");
            if (couponId != 0 && coupon(st, memberId, couponId) == null) {
                return Server.fail(201, "优惠券不可用");
            }
            Address address = st.addresses.get(req.num("id"));
            if (address == null || address.member_id != memberId) {
                address = newAddress(st, memberId);
            }
            fillAddress(st, address, req);
            st.defaultAddress.put(memberId, address.id);
            if (couponId != 0) {
                coupon(st, memberId, couponId).put("use_flag", 1);
            }
            return Server.ok("地址确认成功，我们将尽快为你寄出");
        });
    }

    // ---- helpers ----

    /** The order with that code (and of that member, unless memberId is null); refuses the request without one. */
    private static Order order(State st, String code, Integer memberId) {
        Order order = code == null ? null : st.orders.get(code);
        if (order == null || (memberId != null && order.member_id != memberId)) {
            throw new Server.Refused(Server.fail(201, "订单不存在"));
        }
        return order;
    }

    /** Refuses the request when the order is closed or paid already. */
    private static void payable(Order order) {
        if (order.order_state != 0) {
            throw new Server.Refused(Server.fail(201, "订单已关闭"));
        }
        if (order.paid) {
            throw new Server.Refused(Server.fail(201, "订单已支付"));
        }
    }

    private static List<Line> cart(State st, int memberId) {
        return st.carts.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    private static Line line(State st, int memberId, int cartId) {
        for (Line line : cart(st, memberId)) {
            if (line.shop_cart_id == cartId) {
                return line;
            }
        }
        return null;
    }

    private static Line line(int skuId, int productId, int count) {
        Line line = new Line();
        line.sku_id = skuId;
        line.product_id = productId;
        line.count_num = count;
        return line;
    }

    private static String stockState(State st, int skuId) {
        Integer stock = st.stock.get(skuId);
        return stock != null && stock > 0 ? "CZ" : "QH";
    }

    /** Refuses the request when there are no lines or a line asks for more than the stock. */
    private static void check(State st, List<Line> lines) {
        if (lines.isEmpty()) {
            throw new Server.Refused(Server.fail(201, "请先选择商品"));
        }
        for (Line line : lines) {
            if (line.count_num > st.stock.get(line.sku_id)) {
                throw new Server.Refused(Server.fail(502, "商品缺货"));
            }
        }
    }

    private static List<String> paramNames(JsonObject sku) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : sku.getAsJsonArray("param")) {
            names.add(p.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static String skuParam(JsonObject sku) {
        return String.join("/", paramNames(sku));
    }

    /** The unit price at count pieces: the tier whose start_num count has reached, else the SKU's price. */
    private static int tierPrice(JsonObject product, int skuPrice, int count) {
        int price = skuPrice;
        for (JsonElement e : product.getAsJsonArray("mall_price_strategy")) {
            JsonObject tier = e.getAsJsonObject();
            if (count >= tier.get("start_num").getAsInt()) {
                price = tier.get("price").getAsInt();
            }
        }
        return price;
    }

    private static Map<String, Object> productMap(JsonObject product) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", product.get("product_id").getAsInt());
        m.put("product_name", product.get("product_name").getAsString());
        m.put("icon", product.get("icon").getAsString());
        m.put("price", product.get("price").getAsInt());
        m.put("original_price", product.get("original_price").getAsInt());
        return m;
    }

    private static Map<String, Object> companyProduct(JsonObject product, double discount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", product.get("product_id").getAsInt());
        m.put("product_name", product.get("product_name").getAsString());
        m.put("icon", product.get("icon").getAsString());
        m.put("price", String.valueOf(Math.round(product.get("price").getAsInt() * discount)));
        m.put("original_price", String.valueOf(product.get("price").getAsInt()));
        return m;
    }

    /** How many pieces of the product the paid orders hold. */
    private static int ordered(State st, int productId) {
        int count = 0;
        for (Order order : st.orders.values()) {
            for (OrderLine line : order.lines) {
                if (order.paid && line.product_id == productId) {
                    count += line.num;
                }
            }
        }
        return count;
    }

    private static Map<String, Object> confirmData(State st, int memberId, List<Line> lines) {
        List<Object> items = new ArrayList<>();
        int total = 0;
        int huodong = 0;
        for (Line line : lines) {
            JsonObject product = st.products.get(line.product_id);
            JsonObject sku = st.skus.get(line.sku_id);
            int price = sku.get("price").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shop_cart_id", line.shop_cart_id);
            m.put("product_id", line.product_id);
            m.put("product_name", product.get("product_name").getAsString());
            m.put("icon", sku.get("icon").getAsString());
            m.put("price", price);
            m.put("count_num", line.count_num);
            m.put("sku_id", line.sku_id);
            m.put("sku_param", skuParam(sku));
            m.put("gene_num", product.get("gene_num").getAsInt());
            items.add(m);
            total += price * line.count_num;
            huodong += (price - tierPrice(product, price, line.count_num)) * line.count_num;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item", items);
        Address address = defaultAddress(st, memberId);
        data.put("memberAddress", addressMap(address));
        data.put("total_price", total);
        data.put("huodong_price", huodong);
        return data;
    }

    /**
     * A new unpaid order of the lines: the tier prices, then the coupon (on the lines of its product, or all lines
     * when it names none), never below zero. Takes the stock and the coupon; refuses the request when the coupon can't
     * be used.
     */
    private static Order newOrder(Store store, State st, int memberId, List<Line> lines, int couponId) {
        Map<String, Object> coupon = null;
        if (couponId > 0) {
            coupon = coupon(st, memberId, couponId);
            if (coupon == null) {
                throw new Server.Refused(Server.fail(201, "优惠券不可用"));
            }
        }
        String couponProduct = coupon == null || coupon.get("productId") == null ? "" : String.valueOf(coupon.get("productId"));
        Order order = new Order();
        int total = 0;
        int huodong = 0;
        int unit = 0;
        int matching = 0;
        for (Line line : lines) {
            JsonObject product = st.products.get(line.product_id);
            OrderLine orderLine = new OrderLine();
            orderLine.product_id = line.product_id;
            orderLine.sku_id = line.sku_id;
            orderLine.price = st.skus.get(line.sku_id).get("price").getAsInt();
            orderLine.num = line.count_num;
            order.lines.add(orderLine);
            total += orderLine.price * orderLine.num;
            huodong += (orderLine.price - tierPrice(product, orderLine.price, orderLine.num)) * orderLine.num;
            if (coupon != null && (couponProduct.isEmpty() || couponProduct.equals(String.valueOf(line.product_id)))) {
                unit = unit == 0 ? orderLine.price : unit;
                matching += orderLine.price * orderLine.num;
            }
        }
        int off = coupon == null ? 0 : discount(String.valueOf(coupon.get("couponType")), String.valueOf(coupon.get("couponValue")), unit, matching);
        order.id = st.nextOrder++;
        order.order_code = "SY" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%06d", order.id);
        order.member_id = memberId;
        order.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + ".0";
        order.pay_price = Math.max(0, total - huodong - off);
        order.need_fill_address = 1;
        order.yh_id = couponId;
        for (Line line : lines) {
            st.stock.put(line.sku_id, st.stock.get(line.sku_id) - line.count_num);
            GeneRoutes.orderPlaced(store, memberId, line.product_id, order.id);
        }
        if (coupon != null) {
            coupon(st, memberId, couponId).put("use_flag", 1);
        }
        st.orders.put(order.order_code, order);
        return order;
    }

    /** The member's unused, unexpired coupon with this id (kept by the mine tab's part), or null. */
    private static Map<String, Object> coupon(State st, int memberId, int couponId) {
        for (Map<String, Object> coupon : MineRoutes.of(st.server).couponsOf(memberId)) {
            if (String.valueOf(coupon.get("id")).equals(String.valueOf(couponId)) && MineRoutes.usable(coupon)) {
                return coupon;
            }
        }
        return null;
    }

    /** The coupon price rule the app shows: "00" one piece free, "01" tenths to pay, "02" yuan off; at most total. */
    static int discount(String couponType, String couponValue, int unitPrice, int total) {
        int off = 0;
        if ("00".equals(couponType)) {
            off = unitPrice;
        } else if ("01".equals(couponType)) {
            off = total - (int) Math.round(total * Double.parseDouble(couponValue.replaceAll("[^0-9.]", "")) / 10);
        } else if ("02".equals(couponType)) {
            off = (int) Double.parseDouble(couponValue.replaceAll("[^0-9.]", ""));
        }
        return Math.max(0, Math.min(off, total));
    }

    /**
     * What paying the order takes: the order, the WeChat stand-in parameters (pay_type 0) and the 企健 stand-in page
     * and request (pay_type 1). Both kinds are stand-ins: nothing they lead to marks the order paid.
     */
    private static Map<String, Object> payData(State st, Order order, int payType) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_code", order.order_code);
        data.put("pay_price", order.pay_price);
        data.put("need_fill_address", String.valueOf(order.need_fill_address));
        data.put("integral", payType == 1 ? order.pay_price + ".00" : String.valueOf(order.pay_price));
        data.put("card", "B");
        String nonce = md5(order.order_code + System.nanoTime()).substring(0, 16);
        if (payType == 1) {
            data.put("serverUrl", st.seed.get("qijian_url").getAsString());
            data.put("partnerId", st.seed.get("qijian_partner").getAsString());
            data.put("reqData", Server.GSON.toJson(new String[]{order.order_code, String.valueOf(order.pay_price), nonce}));
            data.put("signature", md5(order.order_code + nonce));
        } else {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            data.put("appid", st.seed.get("wechat_appid").getAsString());
            data.put("partnerid", st.seed.get("wechat_partner").getAsString());
            data.put("prepayid", "stand-in-" + order.order_code);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", nonce);
            data.put("timestamp", timestamp);
            data.put("sign", md5(order.order_code + nonce + timestamp));
        }
        return data;
    }

    private static void paid(Store store, Order order) {
        order.paid = true;
        Store.Member member = store.byId(order.member_id);
        if (member != null) {
            member.points += order.pay_price;
        }
        for (OrderLine line : order.lines) {
            GeneRoutes.productPaid(store, order.member_id, line.product_id);
        }
    }

    private static Map<String, Object> orderMap(State st, Order order) {
        Map<String, Object> m = new LinkedHashMap<>();
        JsonObject first = st.products.get(order.lines.get(0).product_id);
        int buyNum = 0;
        List<Object> products = new ArrayList<>();
        for (OrderLine line : order.lines) {
            JsonObject product = st.products.get(line.product_id);
            JsonObject sku = st.skus.get(line.sku_id);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("product_type", product.get("product_type").getAsString());
            p.put("sku_url", sku.get("icon").getAsString());
            p.put("sku_param", product.get("product_name").getAsString() + " " + skuParam(sku));
            p.put("price", line.price);
            p.put("num", line.num);
            products.add(p);
            buyNum += line.num;
        }
        m.put("order_code", order.order_code);
        m.put("order_create_time", order.create_time);
        m.put("order_state", order.order_state);
        m.put("show_state", order.paid ? 1 : 0);
        m.put("need_fill_address", order.need_fill_address);
        m.put("pay_price", order.pay_price);
        m.put("buy_num", buyNum);
        m.put("product_id", first.get("product_id").getAsInt());
        m.put("product_name", first.get("product_name").getAsString());
        m.put("product_content", Server.str(first, "product_content"));
        m.put("icon", first.get("icon").getAsString());
        m.put("productList", products);
        return m;
    }

    /** The member's gene samples that the product hasn't upgraded yet. */
    private static List<GeneRoutes.Sample> upgradable(Store store, State st, int memberId, int productId) {
        List<GeneRoutes.Sample> list = new ArrayList<>();
        if (st.products.get(productId) == null || !"SHENGJIBAO".equals(Server.str(st.products.get(productId), "product_type"))) {
            return list;
        }
        for (GeneRoutes.Sample sample : GeneRoutes.boundSamples(store, memberId, "gene")) {
            if (!st.upgraded.contains(sample.sample_sn + "/" + productId)) {
                list.add(sample);
            }
        }
        return list;
    }

    private static Address newAddress(State st, int memberId) {
        Address address = new Address();
        address.id = ++st.nextAddress;
        address.member_id = memberId;
        st.addresses.put(address.id, address);
        return address;
    }

    /** Whether the request gives a whole delivery address. */
    private static boolean complete(Request req) {
        return req.has("name") && req.has("mobile") && req.has("address") && req.num("city") != 0;
    }

    /**
     * The delivery address the request gives: the member's address id (changed to the fields sent with it), or a new
     * one of the fields; it becomes the member's default. Refuses the request without one.
     */
    private static Address receiver(State st, int memberId, Request req) {
        Address address = req.num("id") != 0 ? st.addresses.get(req.num("id")) : null;
        if (address != null && address.member_id != memberId) {
            throw new Server.Refused(Server.fail(201, "收货地址不存在"));
        }
        if (address == null) {
            if (!complete(req)) {
                throw new Server.Refused(Server.fail(201, "请填写收货信息"));
            }
            address = newAddress(st, memberId);
        }
        if (complete(req)) {
            fillAddress(st, address, req);
        }
        st.defaultAddress.put(memberId, address.id);
        return address;
    }

    private static void fillAddress(State st, Address address, Request req) {
        address.name = req.str("name");
        address.mobile = req.str("mobile");
        address.address = req.str("address");
        address.province = req.num("province");
        address.city = req.num("city");
        address.province_name = req.has("province_name") ? req.str("province_name") : st.provinceNames.getOrDefault(address.province, "");
        address.city_name = req.has("city_name") ? req.str("city_name") : st.cityNames.getOrDefault(address.city, "");
    }

    private static Address defaultAddress(State st, int memberId) {
        Integer id = st.defaultAddress.get(memberId);
        if (id != null && st.addresses.containsKey(id)) {
            return st.addresses.get(id);
        }
        for (Address address : st.addresses.values()) {
            if (address.member_id == memberId) {
                return address;
            }
        }
        return null;
    }

    /** The address as the app's MemberAddress (null for none). */
    private static Map<String, Object> addressMap(Address address) {
        if (address == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", address.id);
        m.put("name", address.name);
        m.put("mobile", address.mobile);
        m.put("province", address.province);
        m.put("province_name", address.province_name);
        m.put("city", address.city);
        m.put("city_name", address.city_name);
        m.put("address", address.address);
        return m;
    }

    private static List<Integer> ids(String joined) {
        List<Integer> ids = new ArrayList<>();
        if (joined == null) {
            return ids;
        }
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(Integer.parseInt(part.trim()));
            }
        }
        return ids;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
