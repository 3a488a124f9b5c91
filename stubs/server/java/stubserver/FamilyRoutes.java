/*
 * Part of the backend replacement (stubs/server): the endpoints of the family tab and the health-exam reports.
 *
 * Hooks for the parts that are not rebuilt (all take the server's Store, so each server keeps its own state):
 * - apply(store, relative, phone, sampleName, shareSampleName) records a relative's request to see the gene report of
 *   the member with that phone (the family-tree H5 page, which is not served, sends it); application(store, id) reads
 *   its answer.
 * - resolveRecord(store, member, recordId) marks a health-exam record as read by the analysts (their work is not
 *   rebuilt; a new record stays RESOLVING until then); records(store, member) lists a member's records;
 *   reportState(store, member) is "OPEN" once one of them is read (the gene tab's 体检报告 tool and the old mine tab
 *   then open the health report's web page).
 * Uploaded report photos are kept and their URLs recorded; they are not served back, as the app never loads them.
 * The research consent asked before the health report is Store.Member.researchConsent, the one the start-up dialog
 * answers. Read-only content (exam organisations, the questionnaire page) is stubs/server/seed/family.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class FamilyRoutes {

    /** A relative's request to see a member's gene report, and its answer. */
    public static final class Application {
        public int id;
        public int fromMemberId;
        public String toMobile;
        /** The name the relative gave the member in the relative's family tree. */
        public String sample_name;
        /** The relative's own sample shared in return. */
        public String share_sample_name;
        public int sample_tree_id;
        /** 0 waiting, 1 agreed, 2 refused. */
        public int state;
        /** The member's sample the relative may now see (when agreed). */
        public String shared_sample_sn;
        public String nickname;
    }

    /** A health-exam report a member entered. */
    public static final class Record {
        public int record_id;
        public int org_id;
        public String org;
        public String exam_time;
        public String exam_code;
        public String upload_time;
        /** RESOLVING until the analysts have read it, then RESOLVED. */
        public String exam_state = "RESOLVING";
        public List<String> urls = new ArrayList<>();
    }

    private static final class Info {
        String name;
        String birthday;
        int sex;
    }

    private static final class State {
        final List<Application> applications = new ArrayList<>();
        final Map<Integer, List<Record>> records = new HashMap<>();
        final Map<Integer, Info> infos = new HashMap<>();
        final Set<String> uploads = new HashSet<>();
        int nextApplication = 1;
        int nextRecord = 1;
    }

    private FamilyRoutes() {
    }

    private static State state(Store store) {
        return store.part(State.class, State::new);
    }

    /** A relative asks the member with this phone to let them see a gene report; returns the request's id. */
    public static int apply(Store store, int fromMemberId, String toMobile, String sampleName, String shareSampleName) {
        State st = state(store);
        synchronized (store) {
            Application a = new Application();
            a.id = st.nextApplication++;
            a.fromMemberId = fromMemberId;
            a.toMobile = toMobile;
            a.sample_name = sampleName;
            a.share_sample_name = shareSampleName;
            a.sample_tree_id = 100 + a.id;
            st.applications.add(a);
            return a.id;
        }
    }

    public static Application application(Store store, int id) {
        State st = state(store);
        synchronized (store) {
            return find(st, id);
        }
    }

    public static List<Record> records(Store store, int memberId) {
        State st = state(store);
        synchronized (store) {
            return new ArrayList<>(list(st, memberId));
        }
    }

    public static void resolveRecord(Store store, int memberId, int recordId) {
        State st = state(store);
        synchronized (store) {
            for (Record r : list(st, memberId)) {
                if (r.record_id == recordId) {
                    r.exam_state = "RESOLVED";
                }
            }
        }
    }

    public static String reportState(Store store, int memberId) {
        for (Record r : records(store, memberId)) {
            if ("RESOLVED".equals(r.exam_state)) {
                return "OPEN";
            }
        }
        return "CLOSE";
    }

    static void register(Server server) {
        final Store store = server.store;
        final State st = state(store);
        final JsonObject seed = server.seed("family");

        // The requests waiting for the member with this phone, each with the member's samples to choose from.
        server.route("famliyTree/selectMySample.json", req -> {
            Store.Member me = store.byMobile(req.str("phone"));
            if (me == null) {
                return Server.fail(201, "用户不存在");
            }
            List<Map<String, Object>> samples = new ArrayList<>();
            List<GeneRoutes.Sample> bound = GeneRoutes.boundSamples(store, me.member_id, "gene");
            for (int i = 0; i < bound.size(); i++) {
                GeneRoutes.Sample s = bound.get(i);
                Map<String, Object> sample = new LinkedHashMap<>();
                sample.put("sample_id", i + 1);
                sample.put("name", s.name);
                sample.put("sample_sn", s.sample_sn);
                sample.put("icon", "");
                // Only a sample whose report is open can be shown to a relative.
                sample.put("enable", s.state == 4 ? 0 : 1);
                samples.add(sample);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Application a : st.applications) {
                if (a.state != 0 || !a.toMobile.equals(me.mobile)) {
                    continue;
                }
                Store.Member from = store.byId(a.fromMemberId);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", a.id);
                entry.put("member_name", from == null ? "" : from.name);
                entry.put("mobile", from == null ? "" : from.mobile);
                entry.put("share_sample_name", a.share_sample_name);
                entry.put("sample_name", a.sample_name);
                entry.put("sample_tree_id", a.sample_tree_id);
                entry.put("samples", samples);
                data.add(entry);
            }
            return Server.ok(data);
        });

        // The member's answer; state 1 shares the chosen sample, 2 refuses.
        server.route("famliyTree/agree.json", req -> {
            Application a = find(st, req.num("famliy_tree_apply_id"));
            if (a == null || a.sample_tree_id != req.num("sample_tree_id")) {
                return Server.fail(201, "申请不存在");
            }
            if (a.state != 0) {
                return Server.fail(201, "该申请已处理");
            }
            int state = req.num("state");
            if (state == 1) {
                Store.Member me = store.byMobile(a.toMobile);
                List<GeneRoutes.Sample> bound = GeneRoutes.boundSamples(store, me == null ? 0 : me.member_id, "gene");
                int index = req.num("sample_id") - 1;
                if (index < 0 || index >= bound.size() || bound.get(index).state != 4) {
                    return Server.fail(201, "该样本暂不能授权");
                }
                a.shared_sample_sn = bound.get(index).sample_sn;
            } else if (state != 2) {
                return Server.fail(201, "参数错误");
            }
            a.state = state;
            a.nickname = req.str("nickname", "");
            return Server.ok(null);
        });

        // The research consent asked before the health report; data true while it is still to be given.
        server.route("companyProduct/selectYanJiuXieYi.json", req -> Server.ok(!"y".equals(req.member().researchConsent)));
        server.route("companyProduct/addYanJiuXieYi.json", req -> {
            req.member().researchConsent = "y";
            return Server.ok(null);
        });

        // Whether the gene test and the questionnaire (an H5 page that is not served) are done.
        server.route("health/explainHealth.json", req -> {
            Store.Member m = req.member();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gene", GeneRoutes.openReport(store, m.member_id) != null ? "Y" : "N");
            data.put("question", "N");
            data.put("url", seed.get("question_url").getAsString() + "?member_id=" + m.member_id);
            return Server.ok(data);
        });

        server.route("health/selectMyRecord.json", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Record> records = list(st, req.num("member_id"));
            for (int i = records.size() - 1; i >= 0; i--) {
                Record r = records.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("record_id", String.valueOf(r.record_id));
                row.put("upload_time", r.upload_time);
                row.put("org", r.org);
                row.put("exam_time", r.exam_time);
                row.put("exam_code", r.exam_code);
                row.put("exam_state", r.exam_state);
                list.add(row);
            }
            return Server.ok(Collections.singletonMap("list", list));
        });

        // Show "Y" asks for name, sex and birthday (prefilled from the profile) until a record has given them.
        server.route("health/myInfo.json", req -> {
            Store.Member m = req.member();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", m.real_name.isEmpty() ? m.name : m.real_name);
            info.put("birthday", m.birthday);
            info.put("sex", m.sex);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("show", st.infos.containsKey(m.member_id) ? "N" : "Y");
            data.put("info", info);
            return Server.ok(data);
        });

        server.route("health/selectOrg.json", req ->
                Server.ok(Collections.singletonMap("list", seed.get("orgs"))));

        server.route("health/upload.json", req -> {
            if (req.files.isEmpty()) {
                return Server.fail(201, "请选择图片");
            }
            File file = req.files.get(0);
            String url = server.baseUrl() + "uploads/" + file.getName();
            st.uploads.add(url);
            return Server.ok(url);
        });

        server.route("health/addRecord.json", req -> {
            Store.Member m = req.member();
            JsonObject org = Server.find(seed.getAsJsonArray("orgs"), "exam_org_id", req.str("org_id"));
            if (org == null) {
                return Server.fail(201, "请选择体检机构");
            }
            String examTime = req.str("record_time", "");
            if (!isDate(examTime)) {
                return Server.fail(201, "请选择体检日期");
            }
            Info info = st.infos.get(m.member_id);
            if (info == null) {
                info = new Info();
                info.name = req.str("real_name", "");
                info.birthday = req.str("birthday", "");
                info.sex = req.num("sex");
                if (info.name.isEmpty() || !isDate(info.birthday) || (info.sex != 1 && info.sex != 2)) {
                    return Server.fail(201, "请完善体检信息");
                }
            }
            List<String> urls = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(req.str("urls", "")).getAsJsonArray()) {
                    urls.add(e.getAsString());
                }
            } catch (RuntimeException e) {
                return Server.fail(201, "图片地址有误");
            }
            if (urls.isEmpty() || !st.uploads.containsAll(urls)) {
                return Server.fail(201, "请先上传报告图片");
            }
            st.infos.put(m.member_id, info);
            Record r = new Record();
            r.record_id = st.nextRecord++;
            r.org_id = org.get("exam_org_id").getAsInt();
            r.org = org.get("org_name").getAsString();
            r.exam_time = examTime;
            r.upload_time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            r.exam_code = "TJ" + examTime.replace("-", "") + String.format("%04d", r.record_id);
            r.urls = urls;
            list(st, m.member_id).add(r);
            return Server.ok(null);
        });
    }

    private static Application find(State st, int id) {
        for (Application a : st.applications) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private static List<Record> list(State st, int memberId) {
        return st.records.computeIfAbsent(memberId, k -> new ArrayList<>());
    }

    private static boolean isDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
