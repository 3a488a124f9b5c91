/*
 * Part of the backend replacement (stubs/server): the endpoints of the gene tab: reports, tools, search, X-gene, HPV.
 *
 * Hooks for the other parts of the replacement (all take the server's Store, so each server keeps its own state):
 * - bindSample(store, member, ...) adds a sample to "a member's bound samples" (the kits' binding calls it; a sample's
 *   report opens once its state is 4); boundSamples(store, member[, kind]) lists them, openReport(store, member) gives
 *   the first gene sample whose report is open.
 * - productPaid(store, member, product) unlocks the report items sold as that product for the member's samples (the
 *   shop calls it when an order is paid); orderPlaced(store, member, product, order) records an unpaid order for it.
 * The tools' 体检报告 opens the health report once FamilyRoutes.reportState says so.
 * Read-only content (report items, tools, search tree, X-gene cards, HPV result types) is stubs/server/seed/gene.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GeneRoutes {

    /** The two example reports everybody may read: 230 male, 231 female. */
    static final String MALE_DEMO = "230";
    static final String FEMALE_DEMO = "231";

    /** A sample kit bound to a member, and the person it was taken from. */
    public static final class Sample {
        public String sample_sn;
        /** "gene" or "hpv". */
        public String kind;
        public String name;
        public int sex;
        public String birthday;
        public String kinship;
        public int person_id;
        /** 1 waiting for return, 2 returned, 3 checking, 4 report open. */
        public int state = 1;
        public int express_state;
        public String bind_time;
    }

    private static final class State {
        final Map<Integer, List<Sample>> samples = new LinkedHashMap<>();
        final Map<Integer, Set<Integer>> paid = new HashMap<>();
        final Map<Integer, Map<Integer, Integer>> orders = new HashMap<>();
        final Map<Integer, Set<Integer>> clickedTools = new HashMap<>();
        final Map<Integer, LinkedList<Integer>> history = new HashMap<>();
        /** Samples whose report the member has looked at: their items are no longer "new". */
        final Set<String> viewed = new HashSet<>();
        /** Samples whose "your report is ready" popup the member has closed. */
        final Set<String> dialogRead = new HashSet<>();
        int nextPersonId = 1;
    }

    private GeneRoutes() {
    }

    private static State state(Store store) {
        return store.part(State.class, State::new);
    }

    /** Binds a sample to the member; a person with the same name keeps one person id across samples. */
    public static Sample bindSample(Store store, int memberId, String sampleSn, String kind, String name, int sex, String birthday, String kinship) {
        synchronized (store) {
            List<Sample> list = state(store).samples.computeIfAbsent(memberId, k -> new ArrayList<>());
            Sample sample = new Sample();
            sample.sample_sn = sampleSn;
            sample.kind = kind;
            sample.name = name;
            sample.sex = sex;
            sample.birthday = birthday;
            sample.kinship = kinship;
            sample.bind_time = Server.today();
            for (Sample other : list) {
                if (other.name.equals(name)) {
                    sample.person_id = other.person_id;
                }
            }
            if (sample.person_id == 0) {
                sample.person_id = state(store).nextPersonId++;
            }
            list.add(sample);
            Store.Member member = store.byId(memberId);
            if (member != null) {
                member.sample_id = 1;
                member.newReport = true;
            }
            return sample;
        }
    }

    /** The member's bound samples, in binding order. */
    public static List<Sample> boundSamples(Store store, int memberId) {
        return boundSamples(store, memberId, null);
    }

    /** The member's bound samples of that kind ("gene" or "hpv"; null: all), in binding order. */
    public static List<Sample> boundSamples(Store store, int memberId, String kind) {
        synchronized (store) {
            List<Sample> list = new ArrayList<>();
            for (Sample s : state(store).samples.getOrDefault(memberId, Collections.<Sample>emptyList())) {
                if (kind == null || kind.equals(s.kind)) {
                    list.add(s);
                }
            }
            return list;
        }
    }

    /** The member's first gene sample whose report is open, or null. */
    static Sample openReport(Store store, int memberId) {
        for (Sample s : boundSamples(store, memberId, "gene")) {
            if (s.state == 4) {
                return s;
            }
        }
        return null;
    }

    /** An order for the product was paid: its report items unlock. */
    public static void productPaid(Store store, int memberId, int productId) {
        synchronized (store) {
            State st = state(store);
            st.paid.computeIfAbsent(memberId, k -> new HashSet<>()).add(productId);
            st.orders.computeIfAbsent(memberId, k -> new HashMap<>()).remove(productId);
        }
    }

    /** An order for the product was placed but not paid yet: its locked items point to that order. */
    public static void orderPlaced(Store store, int memberId, int productId, int orderId) {
        synchronized (store) {
            state(store).orders.computeIfAbsent(memberId, k -> new HashMap<>()).put(productId, orderId);
        }
    }

    static void register(Server server) {
        final Store store = server.store;
        final State st = state(store);
        final JsonObject seed = server.seed("gene");

        // The gene tab's sample switcher: the member's gene samples, or the two example reports.
        server.route("app/is_have_sample15.json", req -> {
            int memberId = req.num("member_id");
            if (memberId != 0 && store.byId(memberId) == null) {
                return Server.fail(201, "用户不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            String last = "";
            for (Sample s : boundSamples(store, memberId, "gene")) {
                list.add(sampleEntry(seed, s.sample_sn, s.name, s.sex, unlocked(st, memberId, ancestryProduct(seed))));
                last = s.sample_sn;
            }
            int count = list.size();
            if (count == 0) {
                list.add(sampleEntry(seed, MALE_DEMO, "男性示例报告", 1, true));
                list.add(sampleEntry(seed, FEMALE_DEMO, "女性示例报告", 2, true));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bing_sample_sn", last);
            data.put("sample_title", Server.str(seed, "report_title"));
            data.put("is_have_sample", count);
            data.put("sample_list", list);
            return Server.ok(data);
        });

        // One sample's report: unlocked items (show), items still to buy (hide) and the tools grid.
        server.route("app_report/getReportPackage.json", req -> {
            int memberId = req.num("member_id");
            String sn = req.str("sample_sn", "");
            Store.Member member = store.byId(memberId);
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> show = new ArrayList<>();
            List<Map<String, Object>> hide = new ArrayList<>();
            if (isDemo(sn)) {
                data.put("sample_sn", sn);
                data.put("name", MALE_DEMO.equals(sn) ? "男性示例报告" : "女性示例报告");
                data.put("sex", MALE_DEMO.equals(sn) ? 1 : 2);
                data.put("isMe", false);
                data.put("is_pro", 1);
                data.put("is_display_open_report", "N");
                for (JsonElement item : seed.getAsJsonArray("items")) {
                    show.add(reportItem(item.getAsJsonObject(), sn, "", 0));
                }
            } else {
                Sample sample = own(st, memberId, sn);
                if (sample == null || !"gene".equals(sample.kind)) {
                    return Server.fail(201, "没有查看该报告的权限");
                }
                if (sample.state < 4) {
                    return Server.fail(201, "报告还未生成，请耐心等待");
                }
                String projectState = st.viewed.add(sn) ? "new" : "";
                if (member != null) {
                    member.newReport = false;
                }
                Map<Integer, Integer> orders = st.orders.containsKey(memberId) ? st.orders.get(memberId) : new HashMap<Integer, Integer>();
                for (JsonElement e : seed.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    int product = item.get("product_id").getAsInt();
                    if (unlocked(st, memberId, product)) {
                        show.add(reportItem(item, sn, projectState, 0));
                    } else {
                        Integer order = orders.get(product);
                        hide.add(reportItem(item, sn, "", order == null ? 0 : order));
                    }
                }
                data.put("sample_sn", sn);
                data.put("name", sample.name);
                data.put("sex", sample.sex);
                data.put("isMe", "本人".equals(sample.kinship));
                data.put("is_pro", hide.isEmpty() ? 1 : 0);
                data.put("is_display_open_report", "Y");
                data.put("open_report_backgroud_url", Server.str(seed, "open_report_backgroud_url"));
            }
            data.put("card", Server.str(seed, "card"));
            data.put("gene", "");
            data.put("show", show);
            data.put("hide", hide);
            data.put("module", tools(seed, store, st, memberId));
            return Server.ok(data);
        });

        // The "your report is ready" popup: the first open report whose popup the member has not closed.
        server.route("pro/getOpenState.json", req -> {
            int memberId = req.num("member_id");
            Map<String, Object> data = new LinkedHashMap<>();
            for (Sample s : boundSamples(store, memberId, "gene")) {
                if (s.state == 4 && !st.dialogRead.contains(s.sample_sn)) {
                    data.put("sample_sn", s.sample_sn);
                    data.put("is_open", 1);
                    data.put("is_display_open_report", "Y");
                    data.put("open_report_dialog_url", Server.str(seed, "open_report_dialog_url"));
                    data.put("open_report_backgroud_url", Server.str(seed, "open_report_backgroud_url"));
                    break;
                }
            }
            return Server.ok(data);
        });

        server.route("pro/updateOpenState.json", req -> {
            Store.Member member = req.signedIn(Server.fail(401, "请先登录"));
            String sn = req.str("sample_sn", "");
            if (own(st, member.member_id, sn) == null) {
                return Server.fail(201, "没有查看该报告的权限");
            }
            st.dialogRead.add(sn);
            return Server.ok(new LinkedHashMap<String, Object>());
        });

        // A tap on a tool of the grid: its red dot goes away for this member.
        server.route("bandSample/addApply.json", req -> {
            int memberId = req.num("member_id");
            int toolId = req.num("apply_id");
            req.member();
            if (Server.find(seed.getAsJsonArray("tools"), "id", toolId) == null) {
                return Server.fail(201, "该应用不存在");
            }
            st.clickedTools.computeIfAbsent(memberId, k -> new HashSet<>()).add(toolId);
            return Server.ok(null);
        });

        // Search in the gene tab: the member's history and the project tree.
        server.route("app_report/getSampleProjectSearch.json", req -> {
            Store.Member member = store.byToken(req.token());
            return Server.ok(searchPage(seed, st, member == null ? 0 : member.member_id, false));
        });

        server.route("app_report/searchSampleProject.json", req ->
                Server.ok(matches(seed, req.str("searchName", ""))));

        // A project of the sample's report: its result, when the sample's report includes it.
        server.route("app_report/saveSearchProject.json", req -> {
            Store.Member member = req.signedIn(Server.fail(401, "请先登录"));
            String sn = req.str("sample_sn", "");
            if (!isDemo(sn) && own(st, member.member_id, sn) == null) {
                return Server.fail(201, "没有查看该报告的权限");
            }
            return projectResult(seed, st, isDemo(sn) ? -1 : member.member_id, req.num("projectId"));
        });

        // The result of a project in the member's own report (gene tags of an article).
        server.route("discoveryPage/getProjectResult.json", req -> {
            Store.Member member = req.signedIn(Server.fail(401, "请先登录"));
            if (openReport(store, member.member_id) == null) {
                return Server.fail(201, "您还没有可查看的基因报告");
            }
            return projectResult(seed, st, member.member_id, req.num("projectId"));
        });

        server.route("discoveryPage/getDiscoveryPage.json", req -> {
            Store.Member member = store.byToken(req.token());
            return Server.ok(searchPage(seed, st, member == null ? 0 : member.member_id, true));
        });

        server.route("famliyTree/selectProjectSearch.json", req ->
                Server.ok(searchPage(seed, st, req.num("member_id"), true)));

        server.route("famliyTree/selectProjectList.json", req ->
                Server.ok(matches(seed, req.str("project_name", ""))));

        server.route("famliyTree/addSearchHistory.json", req -> {
            int memberId = req.num("member_id");
            int projectId = req.num("project_id");
            req.member();
            if (project(seed, projectId) == null) {
                return Server.fail(201, "该项目不存在");
            }
            LinkedList<Integer> history = st.history.computeIfAbsent(memberId, k -> new LinkedList<>());
            history.remove(Integer.valueOf(projectId));
            history.addFirst(projectId);
            while (history.size() > 10) {
                history.removeLast();
            }
            return Server.ok(null);
        });

        // My X-GENE cards of a sample (or of the member's first open report), page by page.
        server.route("famliyTree/getMyGeneList.json", req -> {
            int memberId = req.num("member_id");
            String sn = req.str("sample_sn", "");
            if (sn.isEmpty() && openReport(store, memberId) != null) {
                sn = openReport(store, memberId).sample_sn;
            }
            if (!sn.isEmpty() && !isDemo(sn) && own(st, memberId, sn) == null) {
                return Server.fail(201, "没有查看该报告的权限");
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement card : seed.getAsJsonArray("xgene")) {
                cards.add(xgeneCard(seed, card.getAsJsonObject()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", cards.size());
            data.put("list", Server.page(cards, req.num("pageNo"), Math.max(1, req.num("pageSize"))));
            return Server.ok(data);
        });

        server.route("famliyTree/showQrcode.json", req -> {
            int cardId = req.num("x_gene_id");
            if (Server.find(seed.getAsJsonArray("xgene"), "id", cardId) == null) {
                return Server.fail(201, "该卡片不存在");
            }
            return Server.ok(Server.str(seed, "qrcode_url") + "?member_id=" + req.num("member_id") + "&x_gene_id=" + cardId);
        });

        // The older X-GENE screen: the sample's first card as a picture, and the upload of its share picture.
        server.route("shopp/myGene.json", req -> {
            JsonObject first = xgeneCard(seed, seed.getAsJsonArray("xgene").get(0).getAsJsonObject());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("img_show", true);
            data.put("result", Collections.singletonList(Collections.singletonMap("img", first.get("detail_icon_url"))));
            return Server.ok(data);
        });

        server.route("shopp/add.json", req -> req.files.isEmpty()
                ? Server.fail(201, "没有上传图片")
                : Server.ok(req.files.get(0).getName()));

        // HPV: the persons of the member's HPV samples, and one person's samples with their results.
        server.route("bandSample/selectHpvPersonList.json", req -> {
            int memberId = req.num("member_id");
            List<Map<String, Object>> persons = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (Sample s : boundSamples(store, memberId, "hpv")) {
                if (seen.add(s.person_id)) {
                    Map<String, Object> person = new LinkedHashMap<>();
                    person.put("person_id", s.person_id);
                    person.put("name", s.name);
                    persons.add(person);
                }
            }
            if (persons.isEmpty()) {
                return Server.fail(201, "您还没有绑定HPV样本");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("product_id", seed.getAsJsonObject("hpv").get("product_id").getAsString());
            data.put("personList", persons);
            data.put("details", hpvDetails(seed, store, memberId, (Integer) persons.get(0).get("person_id")));
            return Server.ok(data);
        });

        server.route("bandSample/selectHpvPersonDetails.json", req -> {
            Map<String, Object> details = hpvDetails(seed, store, req.num("member_id"), req.num("person_id"));
            return details == null ? Server.fail(201, "没有该人员的HPV样本") : Server.ok(details);
        });

        // "Buy HPV" on the HPV page: the order to confirm, one HPV kit.
        server.route("bandSample/createHpv.json", req -> {
            JsonObject hpv = seed.getAsJsonObject("hpv");
            req.member();
            if (req.num("product_id") != hpv.get("product_id").getAsInt()) {
                return Server.fail(201, "商品不存在");
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("shop_cart_id", 0);
            item.put("product_id", req.num("product_id"));
            item.put("product_name", Server.str(hpv, "product_name"));
            item.put("icon", Server.str(hpv, "product_icon"));
            item.put("price", hpv.get("price").getAsInt());
            item.put("count_num", 1);
            item.put("sku_id", 0);
            item.put("sku_param", "");
            item.put("gene_num", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("item", Collections.singletonList(item));
            data.put("memberAddress", null);
            data.put("total_price", hpv.get("price").getAsInt());
            data.put("huodong_price", 0);
            return Server.ok(data);
        });

        // The original HPV report (a PDF the report page links to).
        server.route(seed.getAsJsonObject("hpv").get("report_pdf").getAsString(), req -> pdf("HPV Report"));
    }

    private static boolean isDemo(String sn) {
        return MALE_DEMO.equals(sn) || FEMALE_DEMO.equals(sn);
    }

    private static Sample own(State st, int memberId, String sn) {
        for (Sample s : st.samples.getOrDefault(memberId, Collections.<Sample>emptyList())) {
            if (s.sample_sn.equals(sn)) {
                return s;
            }
        }
        return null;
    }

    /** Items sold as product 0 come with every sample; the others once their product is paid. */
    private static boolean unlocked(State st, int memberId, int product) {
        return product == 0 || memberId == -1 || st.paid.getOrDefault(memberId, Collections.<Integer>emptySet()).contains(product);
    }

    /** The product that unlocks the ancestry report (the "origin" item). */
    private static int ancestryProduct(JsonObject seed) {
        return Server.find(seed.getAsJsonArray("items"), "code", "origin").get("product_id").getAsInt();
    }

    /** is_zy: the sample's ancestry report is open (an example report includes it). */
    private static Map<String, Object> sampleEntry(JsonObject seed, String sn, String name, int sex, boolean ancestry) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("name", name);
        entry.put("sample_sn", sn);
        entry.put("show", sex == 2 ? "女" : "男");
        entry.put("sample_url", Server.str(seed, "report_url") + sn);
        entry.put("sample_url_new", Server.str(seed, "report_url") + sn);
        entry.put("project_suite_id", 1);
        entry.put("is_zy", ancestry);
        return entry;
    }

    /** A report item of the seed as the report's unit: its label, and its fields with the sample's state. */
    private static Map<String, Object> reportItem(JsonObject item, String sn, String projectState, int orderId) {
        Map<String, Object> val = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!"label".equals(e.getKey())) {
                val.put(e.getKey(), e.getValue());
            }
        }
        val.put("sample_sn", sn);
        val.put("project_state", projectState);
        val.put("order_id", orderId);
        val.put("show_new_bg_tag", 0);
        Map<String, Object> unit = new LinkedHashMap<>();
        unit.put("key", "O");
        unit.put("label", item.get("label").getAsString());
        unit.put("val", val);
        return unit;
    }

    private static List<Map<String, Object>> tools(JsonObject seed, Store store, State st, int memberId) {
        boolean hasHpv = !boundSamples(store, memberId, "hpv").isEmpty();
        String reportState = FamilyRoutes.reportState(store, memberId);
        List<Map<String, Object>> tools = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tools")) {
            JsonObject tool = e.getAsJsonObject();
            Map<String, Object> t = new LinkedHashMap<>();
            int id = tool.get("id").getAsInt();
            t.put("id", id);
            t.put("type", tool.get("type").getAsInt());
            t.put("title", Server.str(tool, "title"));
            t.put("background_img", Server.str(tool, "background_img"));
            t.put("content_url", Server.str(tool, "content_url"));
            t.put("report_state", reportState);
            t.put("is_show_hpv_buy", Server.str(tool, "is_show_hpv_buy"));
            t.put("product_id", tool.has("product_id") ? tool.get("product_id").getAsInt() : 0);
            t.put("hpv_bind", hasHpv ? "bind" : "unbind");
            t.put("click", memberId != 0 && !st.clickedTools.getOrDefault(memberId, Collections.<Integer>emptySet()).contains(id) ? "Y" : "N");
            tools.add(t);
        }
        return tools;
    }

    private static JsonObject project(JsonObject seed, int projectId) {
        for (JsonElement first : seed.getAsJsonArray("search_tree")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject p = Server.find(second.getAsJsonObject().getAsJsonArray("list"), "project_id", projectId);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> projectEntry(JsonObject seed, JsonObject p) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("project_id", p.get("project_id").getAsInt());
        entry.put("project_name", Server.str(p, "project_name"));
        entry.put("link_url", Server.str(seed, "project_url") + p.get("project_id").getAsInt());
        return entry;
    }

    private static List<Map<String, Object>> matches(JsonObject seed, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement first : seed.getAsJsonArray("search_tree")) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement p : second.getAsJsonObject().getAsJsonArray("list")) {
                    if (!keyword.isEmpty() && Server.str(p.getAsJsonObject(), "project_name").contains(keyword)) {
                        list.add(projectEntry(seed, p.getAsJsonObject()));
                    }
                }
            }
        }
        return list;
    }

    /** memberId -1: an example report, which includes every project. */
    private static Map<String, Object> projectResult(JsonObject seed, State st, int memberId, int projectId) {
        JsonObject p = project(seed, projectId);
        if (p == null) {
            return Server.fail(201, "该项目不存在");
        }
        JsonObject item = Server.find(seed.getAsJsonArray("items"), "code", Server.str(p, "item"));
        if (item == null || !unlocked(st, memberId, item.get("product_id").getAsInt())) {
            return Server.fail(201, "该项目尚未解锁，升级后可查看");
        }
        Map<String, Object> entry = projectEntry(seed, p);
        entry.put("project_result", Server.str(p, "project_name") + "：" + Server.str(p, "result"));
        return Server.ok(entry);
    }

    /** The search page: history (and what others look at), then the project tree. */
    private static Map<String, Object> searchPage(JsonObject seed, State st, int memberId, boolean withPopular) {
        List<Map<String, Object>> search = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();
        if (st.history.containsKey(memberId)) {
            for (int id : st.history.get(memberId)) {
                history.add(projectEntry(seed, project(seed, id)));
            }
        }
        search.add(group("历史搜索", history));
        if (withPopular) {
            List<Map<String, Object>> popular = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonArray("popular")) {
                popular.add(projectEntry(seed, project(seed, id.getAsInt())));
            }
            search.add(group("大家都在看", popular));
        }
        List<Map<String, Object>> tree = new ArrayList<>();
        for (JsonElement first : seed.getAsJsonArray("search_tree")) {
            List<Map<String, Object>> seconds = new ArrayList<>();
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("list")) {
                List<Map<String, Object>> projects = new ArrayList<>();
                for (JsonElement p : second.getAsJsonObject().getAsJsonArray("list")) {
                    projects.add(projectEntry(seed, p.getAsJsonObject()));
                }
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("title", Server.str(second.getAsJsonObject(), "title"));
                s.put("category_name", Server.str(second.getAsJsonObject(), "category_name"));
                s.put("list", projects);
                seconds.add(s);
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("name", Server.str(first.getAsJsonObject(), "name"));
            f.put("list", seconds);
            tree.add(f);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("search", search);
        data.put("tree", tree);
        return data;
    }

    private static Map<String, Object> group(String title, List<Map<String, Object>> list) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", title);
        group.put("list", list);
        return group;
    }

    /** An X-GENE card of the seed with its pictures. */
    private static JsonObject xgeneCard(JsonObject seed, JsonObject card) {
        JsonObject c = card.deepCopy();
        int id = card.get("id").getAsInt();
        c.addProperty("main_icon_url", Server.str(seed, "xgene_img") + id + "_main.png");
        c.addProperty("detail_icon_url", Server.str(seed, "xgene_img") + id + "_detail.png");
        return c;
    }

    private static Map<String, Object> hpvDetails(JsonObject seed, Store store, int memberId, int personId) {
        Map<String, Object> person = null;
        List<Map<String, Object>> samples = new ArrayList<>();
        for (Sample s : boundSamples(store, memberId, "hpv")) {
            if (s.person_id != personId) {
                continue;
            }
            person = new LinkedHashMap<>();
            person.put("name", s.name);
            person.put("icon", "");
            person.put("birthday", s.birthday);
            person.put("kinship", s.kinship);
            person.put("sex", s.sex);
            List<Map<String, Object>> results = new ArrayList<>();
            for (JsonElement r : seed.getAsJsonObject("hpv").getAsJsonArray("results")) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("HPVresultName", Server.str(r.getAsJsonObject(), "HPVresultName"));
                result.put("HPVicon", Server.str(r.getAsJsonObject(), "HPVicon"));
                result.put("HPVresult", s.state == 4 ? Server.str(r.getAsJsonObject(), "HPVresult") : "");
                results.add(result);
            }
            Map<String, Object> sample = new LinkedHashMap<>();
            sample.put("sample_sn", s.sample_sn);
            sample.put("bind_time", s.bind_time);
            sample.put("state", s.state);
            sample.put("express_state", s.express_state);
            sample.put("results", results);
            samples.add(sample);
        }
        if (person == null) {
            return null;
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("person", person);
        details.put("samples", samples);
        return details;
    }

    /** A one-page PDF showing the title (plain ASCII, so it travels as the handler's text). */
    static String pdf(String title) {
        String content = "BT /F1 24 Tf 72 720 Td (" + title + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.toString().getBytes(StandardCharsets.US_ASCII).length;
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }
}
