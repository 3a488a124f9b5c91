/*
 * Part of the backend replacement (stubs/server): the endpoints of the sample kits: binding, my kits, returns.
 *
 * Which kit codes exist is stubs/server/seed/kits.json (with each kit's product, collector type, whether a
 * questionnaire follows the binding), and so are the return address, the express companies and the offer shown to
 * company users. Each code binds once: binding records the person the sample is taken from and adds the sample to
 * GeneRoutes' "a member's bound samples" (its state and express_state are the ones shown here and in the gene tab).
 * A member sees their own kits and the kits relatives let them see (FamilyRoutes' agreed requests); either side can
 * withdraw that permission. A return is a booked courier pickup (cancellable until picked up) or a self-mailing
 * recorded with its express number.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

final class KitRoutes {

    /** A bound kit. */
    private static final class Kit {
        int sample_id;
        int member_id;
        JsonObject seed;
        GeneRoutes.Sample sample;
        String first_name;
        String last_name;
        String province;
        String nation;
        String title;
        String person_id;
        Pickup pickup;
        String selfMailCompany;
        String selfMailNo;

        boolean hpv() {
            return "1".equals(seed.get("sample_type").getAsString());
        }

        boolean waiting() {
            return sample.state == 1 && sample.express_state < 2;
        }
    }

    /** A booked courier pickup of some of a member's kits. */
    private static final class Pickup {
        String mail_no;
        long time;
        String ma_id;
        final List<Kit> kits = new ArrayList<>();
        boolean cancelled;
    }

    private static final class State {
        /** Bound kits by their code without dashes. */
        final Map<String, Kit> kits = new LinkedHashMap<>();
        final Map<String, Pickup> pickups = new HashMap<>();
        /** sample_id -> members whose permission to see it was withdrawn. */
        final Map<Integer, Set<Integer>> revoked = new HashMap<>();
        int nextSampleId = 1;
        long nextMailNo = 1000000001L;
    }

    private KitRoutes() {
    }

    static void register(final Server server) {
        final Store store = server.store;
        final State st = new State();
        final JsonObject seed = server.seed("kits");

        // Scan and bind
        server.route("bandSample/checkSampleHpv.json", req -> {
            JsonObject kit = kitSeed(seed, req.str("sample_sn", ""));
            if (kit == null) {
                return Server.fail(201, "样本编码不存在，请检查后重新输入");
            }
            if (st.kits.containsKey(plain(req.str("sample_sn")))) {
                return Server.fail(202, "该样本已被绑定，请勿重复绑定");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sample_type", kit.get("sample_type").getAsString());
            return Server.ok(data);
        });
        server.route("bandSample/personList.json", req -> {
            JsonObject kit = kitSeed(seed, req.str("sample_sn", ""));
            boolean hpv = kit != null && "1".equals(kit.get("sample_type").getAsString());
            Map<String, Map<String, Object>> persons = new LinkedHashMap<>();
            for (Kit k : st.kits.values()) {
                if (k.member_id == req.num("member_id") && (!hpv || k.sample.sex == 2)) {
                    persons.put(k.sample.name, person(seed, k));
                }
            }
            return Server.ok(new ArrayList<>(persons.values()));
        });
        server.route("app/bindSampleNew.json", req -> {
            Store.Member m = req.member("请先登录");
            String sn = req.str("sample_sn", "");
            JsonObject kitSeed = kitSeed(seed, sn);
            if (kitSeed == null) {
                return Server.fail(201, "样本编码不存在，请检查后重新输入");
            }
            if (st.kits.containsKey(plain(sn))) {
                return Server.fail(202, "该样本已被绑定，请勿重复绑定");
            }
            if (!req.has("name") || !req.has("birthday") || !req.has("kinship") || req.num("sex") == 0) {
                return Server.fail(203, "请填写完整的受检人信息");
            }
            Kit kit = new Kit();
            kit.sample_id = st.nextSampleId++;
            kit.member_id = m.member_id;
            kit.seed = kitSeed;
            kit.first_name = req.str("firstName");
            kit.last_name = req.str("lastName");
            kit.province = req.str("province");
            kit.nation = req.str("nation");
            kit.title = req.str("title");
            kit.person_id = req.str("person_id");
            kit.sample = GeneRoutes.bindSample(store, m.member_id, kitSeed.get("sample_sn").getAsString(), kit.hpv() ? "hpv" : "gene",
                    req.str("name"), req.num("sex"), req.str("birthday"), req.str("kinship"));
            st.kits.put(plain(sn), kit);
            PointsRoutes.bindTaskDone(server, m);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("heal_corp_name", m.heal_corp_name);
            data.put("heal_corp_name_en", m.heal_corp_name_en);
            data.put("pay_type", m.pay_type);
            data.put("is_question", kitSeed.get("is_question").getAsBoolean());
            return Server.ok(data);
        });
        server.route("app_report/querySample.json", req -> {
            Kit kit = st.kits.get(plain(req.str("sample_sn", "")));
            if (kit == null) {
                return Server.fail(201, "样本不存在");
            }
            Map<String, Object> data = details(seed, kit);
            data.put("collector_type", kit.seed.get("collector_type").getAsInt());
            return Server.ok(data);
        });
        // The upgrade offer shown to 企健 members (pay_type 1) once a kit is bound.
        server.route("companyProduct/payTypeTan.json", req ->
                req.num("pay_type") == 1 ? Server.ok(seed.getAsJsonObject("qijian_dialog")) : Server.fail(201, "暂无优惠"));

        // My kits
        server.route("bandSample/mySampleList.json", req -> {
            int memberId = req.num("member_id");
            Map<String, Map<String, Object>> persons = new LinkedHashMap<>();
            for (Kit k : st.kits.values()) {
                if (k.member_id == memberId) {
                    addToPerson(seed, persons, "ofme:" + k.sample.name, k, "ofme", 0);
                }
            }
            for (FamilyRoutes.Application a : granted(store, st, null, memberId)) {
                Kit k = st.kits.get(plain(a.shared_sample_sn));
                addToPerson(seed, persons, "shareme:" + k.member_id + ":" + k.sample.name, k, "shareme", a.sample_tree_id);
            }
            return Server.ok(new ArrayList<>(persons.values()));
        });
        server.route("famliyTree/selectByDetails.json", req -> {
            Kit kit = byId(st, req.num("sample_id"));
            int memberId = req.num("member_id");
            if (kit == null) {
                return Server.fail(201, "样本不存在");
            }
            if (kit.member_id != memberId && granted(store, st, kit, memberId).isEmpty()) {
                return Server.fail(201, "没有权限查看该样本");
            }
            Map<String, Object> data = details(seed, kit);
            data.put("permissions_num", granted(store, st, kit, 0).size());
            data.put("informed_consent_url", kit.seed.has("informed_consent_url") ? kit.seed.get("informed_consent_url").getAsString() : null);
            return Server.ok(data);
        });
        server.route("app/getAuthorityMemberList.json", req -> {
            Kit kit = byId(st, req.num("sample_id"));
            if (kit == null || kit.member_id != req.num("share_member_id")) {
                return Server.fail(201, "样本不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (FamilyRoutes.Application a : granted(store, st, kit, 0)) {
                Store.Member viewer = store.byId(a.fromMemberId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("member_id", a.fromMemberId);
                row.put("icon", viewer == null ? "" : viewer.icon);
                row.put("share_name", a.nickname != null ? a.nickname : viewer == null ? "" : viewer.nickname);
                row.put("name", viewer == null ? "" : viewer.name);
                row.put("sample_sn", kit.sample.sample_sn);
                row.put("sample_id", String.valueOf(kit.sample_id));
                row.put("sample_tree_id", String.valueOf(a.sample_tree_id));
                list.add(row);
            }
            return Server.ok(list);
        });
        // state 1: the viewer gives up the permission; state 2: the owner withdraws it from the viewer
        server.route("app/deleteBindPermissions.json", req -> {
            Kit kit = byId(st, req.num("sample_id"));
            int viewer = req.num("member_id");
            if (kit == null || granted(store, st, kit, viewer).isEmpty()) {
                return Server.fail(201, "该授权不存在");
            }
            st.revoked.computeIfAbsent(kit.sample_id, k -> new HashSet<>()).add(viewer);
            return Server.ok(null);
        });
        server.route("app/getAllSampleListByMemberId.json", req -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String kind : new String[]{"gene", "hpv"}) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Kit k : st.kits.values()) {
                    if (k.member_id == req.num("member_id") && kind.equals(k.sample.kind)) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("name", k.sample.name);
                        row.put("sample_sn", k.sample.sample_sn);
                        row.put("bind_time", k.sample.bind_time);
                        row.put("state", k.sample.state);
                        row.put("express_state", k.sample.express_state);
                        row.put("project_suite_id", k.seed.get("project_suite_id").getAsInt());
                        list.add(row);
                    }
                }
                if (!list.isEmpty()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("name", "gene".equals(kind) ? "基因检测" : "HPV检测");
                    group.put("list", list);
                    groups.add(group);
                }
            }
            return Server.ok(groups);
        });

        // Returning a sample: courier pickup or self-mailing
        server.route("sFBack/selectSendSample.json", req -> {
            Store.Member m = req.member("请先登录");
            List<Map<String, Object>> samples = new ArrayList<>();
            for (Kit k : st.kits.values()) {
                if (k.member_id == m.member_id && k.waiting()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("sample_sn", k.sample.sample_sn);
                    row.put("name", k.sample.name);
                    row.put("product_name", k.seed.get("product_name").getAsString());
                    row.put("check", plain(k.sample.sample_sn).equals(plain(req.str("sample_sn", ""))));
                    samples.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("samples", samples);
            data.put("member_address", ShopRoutes.address(store, m.member_id, 0));
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("receiver").entrySet()) {
                data.put(e.getKey(), e.getValue().getAsString());
            }
            return Server.ok(data);
        });
        server.route("sFBack/sfSend.json", req -> {
            int memberId = req.num("member_id");
            if (!req.has("ma_id") || ShopRoutes.address(store, memberId, req.num("ma_id")) == null) {
                return Server.fail(201, "请完善寄件人信息");
            }
            long time = req.has("datetime") ? Long.parseLong(req.str("datetime")) : 0;
            if (time == 0) {
                return Server.fail(201, "请选择上门取件时间");
            }
            Pickup pickup = new Pickup();
            for (String sn : req.str("samples", "").split(",")) {
                Kit k = st.kits.get(plain(sn));
                if (k == null || k.member_id != memberId || !k.waiting()) {
                    return Server.fail(201, "样本" + sn + "不能预约回寄");
                }
                pickup.kits.add(k);
            }
            pickup.mail_no = "SF" + st.nextMailNo++;
            pickup.time = time;
            pickup.ma_id = req.str("ma_id");
            for (Kit k : pickup.kits) {
                k.pickup = pickup;
                k.sample.express_state = 2;
            }
            st.pickups.put(pickup.mail_no, pickup);
            return Server.ok(pickup.mail_no);
        });
        server.route("sFBack/sfRoute.json", req -> {
            Kit k = st.kits.get(plain(req.str("sample_sn", "")));
            if (k == null) {
                return Server.fail(201, "样本不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            if (k.pickup != null && !k.pickup.cancelled) {
                data.put("mail_no", k.pickup.mail_no);
                data.put("opcode", 0);
                data.put("remark", "快递员将于" + new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(new Date(k.pickup.time)) + "上门取件");
            } else if (k.selfMailNo != null) {
                data.put("mail_no", k.selfMailNo);
                data.put("opcode", 1);
                data.put("remark", "已通过" + k.selfMailCompany + "自行寄出");
            } else {
                return Server.fail(201, "暂无回寄信息");
            }
            return Server.ok(data);
        });
        server.route("sFBack/sfCancel.json", req -> {
            Pickup pickup = st.pickups.get(req.str("mail_no", ""));
            if (pickup == null || pickup.cancelled) {
                return Server.fail(201, "预约不存在或已取消");
            }
            pickup.cancelled = true;
            for (Kit k : pickup.kits) {
                k.pickup = null;
                k.sample.express_state = 0;
            }
            return Server.ok(null);
        });
        server.route("sFBack/selectSendCount.json", req -> {
            int count = 0;
            for (Kit k : st.kits.values()) {
                if (k.member_id == req.num("member_id") && k.waiting()) {
                    count++;
                }
            }
            return Server.ok(String.valueOf(count));
        });
        server.route("sFBack/myselfSend.json", req -> {
            Kit k = st.kits.get(plain(req.str("sample_sn", "")));
            if (k == null || k.member_id != req.num("member_id") || !k.waiting()) {
                return Server.fail(201, "该样本不能标记为已寄出");
            }
            k.sample.express_state = 2;
            return Server.ok(null);
        });
        server.route("exp/getBackExpressList.json", req -> Server.ok(seed.getAsJsonArray("express_companies")));
        server.route("exp/saveSampleBackExpress.json", req -> {
            Kit k = st.kits.get(plain(req.str("sample_sn", "")));
            if (k == null || k.member_id != req.num("member_id")) {
                return Server.fail(201, "样本不存在");
            }
            if (!k.waiting()) {
                return Server.fail(201, "该样本已在回寄中");
            }
            if (!req.has("expressNo") || !req.has("expressName")) {
                return Server.fail(201, "请填写快递公司和快递单号");
            }
            k.selfMailCompany = req.str("expressName");
            k.selfMailNo = req.str("expressNo").trim();
            k.sample.express_state = 2;
            return Server.ok(null);
        });
    }

    // ---- the work behind the endpoints ----

    /** A kit code as the user may type or scan it: dashes and spaces do not count. */
    private static String plain(String sn) {
        return sn == null ? "" : sn.replace("-", "").replace(" ", "");
    }

    private static JsonObject kitSeed(JsonObject seed, String sn) {
        for (JsonElement e : seed.getAsJsonArray("kits")) {
            if (plain(e.getAsJsonObject().get("sample_sn").getAsString()).equals(plain(sn))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Kit byId(State st, int sampleId) {
        for (Kit k : st.kits.values()) {
            if (k.sample_id == sampleId) {
                return k;
            }
        }
        return null;
    }

    /**
     * The relatives' requests the member agreed to and has not withdrawn: for one kit (kit != null), to one viewer
     * (viewer != 0), or both.
     */
    private static List<FamilyRoutes.Application> granted(Store store, State st, Kit kit, int viewer) {
        List<FamilyRoutes.Application> list = new ArrayList<>();
        FamilyRoutes.Application a;
        for (int id = 1; (a = FamilyRoutes.application(store, id)) != null; id++) {
            if (a.state != 1 || a.shared_sample_sn == null) {
                continue;
            }
            Kit shared = st.kits.get(plain(a.shared_sample_sn));
            if (shared == null || (kit != null && shared != kit) || (viewer != 0 && a.fromMemberId != viewer)) {
                continue;
            }
            Set<Integer> revoked = st.revoked.get(shared.sample_id);
            if (revoked == null || !revoked.contains(a.fromMemberId)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The kit's sample and the person it was taken from. */
    private static Map<String, Object> details(JsonObject seed, Kit kit) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sample_id", kit.sample_id);
        data.put("sample_sn", kit.sample.sample_sn);
        data.put("member_id", kit.member_id);
        data.put("name", kit.sample.name);
        data.put("first_name", kit.first_name);
        data.put("last_name", kit.last_name);
        data.put("relationship_zh", kit.sample.kinship);
        data.put("kinship", kit.sample.kinship);
        data.put("product_name", kit.seed.get("product_name").getAsString());
        data.put("project_suite_id", kit.seed.get("project_suite_id").getAsInt());
        data.put("province", kit.province);
        data.put("nation", kit.nation);
        data.put("sex", kit.sample.sex);
        data.put("birthday", kit.sample.birthday);
        data.put("bind_time", kit.sample.bind_time);
        data.put("state", kit.sample.state);
        data.put("express_state", kit.sample.express_state);
        data.put("icon", seed.get("person_icon").getAsString());
        return data;
    }

    private static Map<String, Object> person(JsonObject seed, Kit k) {
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("name", k.sample.name);
        person.put("first_name", k.first_name);
        person.put("last_name", k.last_name);
        person.put("sex", k.sample.sex);
        person.put("birthday", k.sample.birthday);
        person.put("province", k.province);
        person.put("nation", k.nation);
        person.put("kinship", k.sample.kinship);
        person.put("relationship_zh", k.sample.kinship);
        person.put("title", k.title);
        person.put("person_id", k.person_id);
        person.put("icon", seed.get("person_icon").getAsString());
        return person;
    }

    @SuppressWarnings("unchecked")
    private static void addToPerson(JsonObject seed, Map<String, Map<String, Object>> persons, String key, Kit k, String share, int treeId) {
        Map<String, Object> person = persons.get(key);
        if (person == null) {
            person = new LinkedHashMap<>();
            person.put("name", k.sample.name);
            person.put("kinship", k.sample.kinship);
            person.put("birthday", k.sample.birthday);
            person.put("nation", k.nation);
            person.put("icon", seed.get("person_icon").getAsString());
            person.put("sex", k.sample.sex);
            person.put("samples", new ArrayList<Map<String, Object>>());
            persons.put(key, person);
        }
        Map<String, Object> sample = new LinkedHashMap<>();
        sample.put("sample_id", k.sample_id);
        sample.put("sample_tree_id", treeId);
        sample.put("sample_sn", k.sample.sample_sn);
        sample.put("product_name", k.seed.get("product_name").getAsString());
        sample.put("version", k.seed.get("version").getAsString());
        sample.put("share", share);
        sample.put("sample_type", Integer.parseInt(k.seed.get("sample_type").getAsString()));
        sample.put("state", k.sample.state);
        sample.put("express_state", k.sample.express_state);
        ((List<Map<String, Object>>) person.get("samples")).add(sample);
    }
}
