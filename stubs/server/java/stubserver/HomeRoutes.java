/* Part of the backend replacement (stubs/server): the endpoints of the home tab: feed, articles, topics, life coach. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read-only content (articles, banners, the notice, topics and their questions, the life-coach feed,
 * coaches, chat messages, the popup) comes from seed/home.json; what members do with it (read notices,
 * disliked or deleted cards, chat answers, chosen coaches, shown popups) is kept here per member, their
 * collections with the member's favourites (MineRoutes); each shows on the next read.
 */
public final class HomeRoutes {

    private final Server server;
    private final JsonObject seed;

    /** Per member: notices read, feed cards removed, chat answers, coaches chosen. */
    private final Map<Integer, Set<Integer>> readNotices = new HashMap<>();
    private final Map<Integer, Set<String>> removedCards = new HashMap<>();
    private final Map<Integer, Map<String, Integer>> chatAnswers = new HashMap<>();
    private final Map<Integer, Set<Integer>> chosenCoaches = new HashMap<>();
    private final Set<Integer> popupShown = new HashSet<>();
    private final Set<Integer> feedRead = new HashSet<>();
    private final Set<Integer> tipRead = new HashSet<>();
    /** Questionnaire id -> how many times it was reset (by members or guests). */
    private final Map<String, Integer> questionnaireResets = new HashMap<>();
    /** The click reports of actlog/saveAction.json, each as the parameters the app sent. */
    public final List<Map<String, String>> actions = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private HomeRoutes(Server server) {
        this.server = server;
        this.seed = server.seed("home");
    }

    /** The home tab's state of a running replacement. */
    public static HomeRoutes of(Server server) {
        return server.store.part(HomeRoutes.class, () -> new HomeRoutes(server));
    }

    static void register(Server server) {
        of(server).routes();
    }

    private void routes() {
        // discovery feed
        server.route("app/getFindPageList164.json", req -> findPage(null));
        server.route("app/getFindPageList1682.json", req -> findPage(req.num("navigation_id")));
        server.route("bandSample/findApplyNew.json", req -> findHead(req.num("member_id"), req.num("pay_type")));
        server.route("bandSample/readNotiecLog.json", req -> {
            if (notice(req.num("notice_id")) == null) {
                return Server.fail(400, "通知不存在");
            }
            set(readNotices, req.num("member_id")).add(req.num("notice_id"));
            return Server.ok(null);
        });
        server.route("app/hasNews.json", req -> hasNews(req.num("member_id")));
        server.route("exchange/selectMyFrame.json", req -> popup(req.num("member_id")));
        server.route("actlog/saveAction.json", req -> {
            Map<String, String> action = new LinkedHashMap<>();
            for (String name : new String[]{"actionType", "memberId", "actionName", "refId1", "refId2", "refId3", "refId4", "tdId", "tdType", "actionTo", "toLinkUrl"}) {
                action.put(name, req.str(name));
            }
            actions.add(action);
            return "ok";
        });

        // article pages
        server.route("app/getSampleListByMemberId.json", req -> {
            // The member's gene samples; the example reports for a member who has none.
            List<Object> people = new ArrayList<>();
            for (GeneRoutes.Sample sample : GeneRoutes.boundSamples(server.store, req.num("member_id"), "gene")) {
                people.add(sample(sample));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("state", 200);
            body.put("memberSampleList", people.isEmpty() ? array("exampleSamples") : people);
            return body;
        });
        server.route("soap/articles/collection", req -> collect(req, "articles"));
        server.route("soap/answers/collection", req -> collect(req, "answers"));

        // topics and questionnaires
        server.route("soap/community/navigations/questions", req -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement q : array("questions")) {
                if (q.getAsJsonObject().get("navigation_id").getAsInt() == req.num("id")) {
                    questions.add(q.getAsJsonObject());
                }
            }
            return Server.rest(200, "成功", Server.page(questions, req.num("page"), req.num("pagesize")));
        });
        server.route("questions", req -> communityQuestions(req));
        server.route("community/behaviors/read_tip", req -> {
            tipRead.add(req.signedIn(Server.rest(401, "请先登录", null)).member_id);
            return Server.rest(200, "成功", null);
        });
        server.route("v2/questionnaires/reset", req -> {
            if (!req.has("id")) {
                return Server.rest(400, "缺少问卷", null);
            }
            questionnaireResets.merge(req.str("id"), 1, Integer::sum);
            return Server.rest(200, "成功", null);
        });

        // life-coach feed
        server.route("app/content.json", req -> lifeFeed(req.num("member_id")));
        server.route("app/getMoreArticles164.json", req ->
                Server.ok(Server.page(coachCards(req.num("memberId")), req.num("pageNo"), req.num("pageSize"))));
        server.route("app/unlikeReason.json", req -> removeCard(req.num("memberId"), req.str("articleId")));
        server.route("bandSample/updatePushById.json", req -> removeCard(req.num("member_id"), pushCardId(req.num("push_id"))));
        server.route("integral/getMessage.json", req -> chatMessage(req.num("member_id")));
        server.route("integral/addMemberAnswer.json", req -> chatAnswer(req));
        // The health questionnaire is filled in on an H5 page that is not served, so no member has filled it in.
        server.route("health/quesHealth.json", req -> Server.ok(Collections.singletonMap("question", "N")));
        server.route("app/getLifeCocahList.json", req -> coaches(req.num("member_id")));
        server.route("app/checked_lc.json", req -> chooseCoach(req.num("member_id"), req.num("lc_id"), null));
        server.route("app/cancel_lc.json", req -> chooseCoach(req.num("member_id"), req.num("lc_id"), false));
        server.route("app/is_my_life_cocah.json", req -> {
            if (Server.find(array("coaches"), "lc_id", req.num("lc_id")) == null) {
                return Server.fail(400, "教练不存在");
            }
            return Server.ok(set(chosenCoaches, req.num("member_id")).contains(req.num("lc_id")) ? 1 : 0);
        });
    }

    // ---- discovery feed ----

    private Object findPage(Integer navigationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : array("articles")) {
            JsonObject article = a.getAsJsonObject();
            if (navigationId == null || article.get("navigation_id").getAsInt() == navigationId) {
                list.add(article);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("state", 200);
        body.put("findPageList", list);
        return body;
    }

    private Object findHead(int memberId, int payType) {
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement b : array("banners")) {
            int audience = b.getAsJsonObject().get("pay_type").getAsInt();
            if (audience == 0 || audience == payType) {
                banners.add(b.getAsJsonObject());
            }
        }
        JsonObject notice = seed.getAsJsonObject("notice");
        boolean read = set(readNotices, memberId).contains(notice.get("product_carousel_id").getAsInt());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imgs", banners);
        data.put("apply", array("navigations"));
        data.put("has_notice", read ? "0" : "1");
        data.put("not_img", notice);
        return Server.ok(data);
    }

    private JsonObject notice(int id) {
        JsonObject notice = seed.getAsJsonObject("notice");
        return notice.get("product_carousel_id").getAsInt() == id ? notice : null;
    }

    /** The life-coach entry shows to members; it has news until the member reads the feed. */
    private Object hasNews(int memberId) {
        boolean member = server.store.byId(memberId) != null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("displayPic", member ? "Y" : "N");
        data.put("hasNews", member && !feedRead.contains(memberId) ? "Y" : "N");
        return Server.ok(data);
    }

    /** The operations popup, shown to each member once. */
    private Object popup(int memberId) {
        if (server.store.byId(memberId) == null || !popupShown.add(memberId)) {
            return Server.ok(null);
        }
        return Server.ok(seed.get("popup"));
    }

    // ---- collections (kept with the member's favourites, MineRoutes) ----

    private Object collect(Request req, String kind) {
        Store.Member member = req.signedIn(Server.rest(401, "请先登录", null));
        Map<String, Object> resource = "answers".equals(kind) ? answerResource(req.str("id")) : articleResource(req.str("id"));
        if (resource == null) {
            return Server.rest(400, "收藏的内容不存在", null);
        }
        MineRoutes favourites = MineRoutes.of(server);
        if (req.num("collection") == 1) {
            favourites.collect(member.member_id, resource);
            return Server.rest(200, "收藏成功", null);
        }
        favourites.uncollect(member.member_id, String.valueOf(resource.get("id")));
        return Server.rest(200, "取消收藏", null);
    }

    /** A discovery article (resource_type 2) or a life-coach card (1) as a favourite. */
    private Map<String, Object> articleResource(String id) {
        JsonObject article = Server.find(array("articles"), "id", id);
        if (article != null) {
            return resource(id, article.get("title").getAsString(), article.get("finalUrl").getAsString(), article.get("logo_url").getAsString(), 2, 0);
        }
        JsonObject card = Server.find(array("feed"), "id", id);
        return card == null ? null : resource(id, card.get("title").getAsString(), card.get("url").getAsString(), card.get("logoUrl").getAsString(), 1, 0);
    }

    /** An answer (resource_type 3) as a favourite: its question's answer page. */
    private Map<String, Object> answerResource(String id) {
        for (JsonElement q : array("questions")) {
            JsonObject question = q.getAsJsonObject();
            JsonElement answer = question.get("answer");
            if (answer != null && answer.isJsonObject() && answer.getAsJsonObject().get("id").getAsString().equals(id)) {
                String url = "https://app.example/mobile/app/answerDetail.html?question_id=" + question.get("id").getAsString() + "&answer_id=" + id;
                return resource(id, question.get("title").getAsString(), url, answer.getAsJsonObject().get("cover_img").getAsString(), 3, question.get("quality").getAsInt());
            }
        }
        return null;
    }

    private static Map<String, Object> resource(String id, String title, String url, String cover, int type, int quality) {
        Map<String, Object> resource = new LinkedHashMap<>();
        resource.put("id", id);
        resource.put("title", title);
        resource.put("url", url);
        resource.put("cover", cover);
        resource.put("resource_type", type);
        resource.put("quality", quality);
        return resource;
    }

    // ---- community ----

    private Object communityQuestions(Request req) {
        Store.Member member = server.store.byToken(req.token());
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement q : array("questions")) {
            questions.add(q.getAsJsonObject());
        }
        String order = req.str("order", "time");
        Comparator<JsonObject> byAnswers = Comparator.comparingInt(q -> -q.get("answer_num").getAsInt());
        if ("hot".equals(order)) {
            questions.sort(Comparator.comparingInt(q -> -q.get("hot").getAsInt()));
        } else if ("time".equals(order)) {
            questions.sort(Comparator.comparing((JsonObject q) -> q.get("create_time").getAsString()).reversed());
        } else {
            questions.sort(byAnswers);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banner", seed.getAsJsonArray("carousel").get(0));
        data.put("carousel", array("carousel"));
        data.put("navigation", array("navigations"));
        data.put("show_tip", member != null && !tipRead.contains(member.member_id));
        data.put("questions", Server.page(questions, req.num("page"), req.num("pagesize")));
        return Server.rest(200, "成功", data);
    }

    // ---- life-coach feed ----

    /** The member's feed: the seed's cards less those removed, each with the member's collection flag. */
    private List<JsonObject> feedCards(int memberId) {
        Set<String> removed = set(removedCards, memberId);
        MineRoutes favourites = MineRoutes.of(server);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement c : array("feed")) {
            JsonObject card = c.getAsJsonObject().deepCopy();
            if (removed.contains(card.get("id").getAsString())) {
                continue;
            }
            card.addProperty("collection", favourites.isCollected(memberId, card.get("id").getAsString()) ? 1 : 0);
            cards.add(card);
        }
        return cards;
    }

    /**
     * A member whose report is out reads the cards of the coaches they chose (none chosen: no cards,
     * and the app asks to choose one), first page here and the next ones by getMoreArticles; anybody
     * else reads the seed's recommended cards.
     */
    private Object lifeFeed(int memberId) {
        JsonObject config = seed.getAsJsonObject("lifeFeed");
        boolean member = server.store.byId(memberId) != null;
        if (member) {
            feedRead.add(memberId);
        }
        GeneRoutes.Sample report = GeneRoutes.openReport(server.store, memberId);
        List<Object> sampleList = new ArrayList<>();
        for (GeneRoutes.Sample sample : GeneRoutes.boundSamples(server.store, memberId, "gene")) {
            sampleList.add(sample(sample));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("myReportIsOut", report != null);
        if (report != null) {
            data.put("articles", Server.page(coachCards(memberId), 1, config.get("pageSize").getAsInt()));
        } else {
            List<JsonObject> cards = feedCards(memberId);
            data.put("articles", cards.subList(0, Math.min(config.get("recommended").getAsInt(), cards.size())));
        }
        // Each of the coach's questions runs from yesterday for its number of days.
        List<Map<String, Object>> questions = new ArrayList<>();
        long day = 24L * 3600 * 1000;
        for (JsonElement q : config.getAsJsonArray("syvonixQuestion")) {
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("questionName", q.getAsJsonObject().get("questionName").getAsString());
            question.put("startTime", System.currentTimeMillis() - day);
            question.put("endTime", System.currentTimeMillis() + q.getAsJsonObject().get("days").getAsInt() * day);
            questions.add(question);
        }
        data.put("syvonixQuestion", questions);
        data.put("tip", config.get("tip").getAsString());
        data.put("sample", report == null ? null : sample(report));
        data.put("sampleList", sampleList);
        // The member's orders as my orders lists them: the paid ones, and all of them.
        List<Map<String, Object>> orders = ShopRoutes.orders(server.store, memberId);
        data.put("memberOrderCount", orders.stream().filter(o -> Boolean.TRUE.equals(o.get("paid"))).count());
        data.put("orderCount", orders.size());
        data.put("product_id", config.get("product_id").getAsInt());
        return Server.ok(data);
    }

    /** The member's feed cards from the coaches the member chose. */
    private List<JsonObject> coachCards(int memberId) {
        Set<Integer> chosen = set(chosenCoaches, memberId);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : feedCards(memberId)) {
            if (chosen.contains(card.get("lc_id").getAsInt())) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** A sample as the app's sample beans read it. */
    private static Map<String, Object> sample(GeneRoutes.Sample sample) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", sample.name);
        map.put("sample_sn", sample.sample_sn);
        map.put("state", sample.state);
        map.put("express_state", sample.express_state);
        return map;
    }

    private String pushCardId(int pushId) {
        JsonObject card = Server.find(array("feed"), "push_id", pushId);
        return card == null ? null : card.get("id").getAsString();
    }

    /** A card the member does not like (with or without a reason) or a note deleted leaves the member's feed. */
    private Object removeCard(int memberId, String cardId) {
        if (server.store.byId(memberId) == null) {
            return Server.fail(401, "请先登录");
        }
        if (cardId == null || Server.find(array("feed"), "id", cardId) == null) {
            return Server.fail(400, "内容不存在");
        }
        set(removedCards, memberId).add(cardId);
        return Server.ok(null);
    }

    /** The first chat message the member has not answered yet; the last one once all are answered. */
    private Object chatMessage(int memberId) {
        JsonArray messages = array("chat");
        Map<String, Integer> answered = chatAnswers.getOrDefault(memberId, Collections.<String, Integer>emptyMap());
        JsonObject current = messages.get(messages.size() - 1).getAsJsonObject();
        for (JsonElement m : messages) {
            if (!answered.containsKey(m.getAsJsonObject().get("push_id").getAsString())) {
                current = m.getAsJsonObject();
                break;
            }
        }
        return Server.ok(current);
    }

    private Object chatAnswer(Request req) {
        int memberId = req.num("member_id");
        if (server.store.byId(memberId) == null) {
            return Server.fail(401, "请先登录");
        }
        for (JsonElement m : array("chat")) {
            JsonObject message = m.getAsJsonObject();
            if (message.get("push_id").getAsString().equals(req.str("push_id"))
                    && message.get("id").getAsInt() == req.num("qstn_id")
                    && Server.find(message.getAsJsonArray("item"), "id", req.num("qopt_id")) != null) {
                chatAnswers.computeIfAbsent(memberId, k -> new HashMap<>()).put(req.str("push_id"), req.num("qopt_id"));
                return Server.ok(null);
            }
        }
        return Server.fail(400, "消息不存在");
    }

    private Object coaches(int memberId) {
        Set<Integer> chosen = set(chosenCoaches, memberId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : array("coaches")) {
            JsonObject coach = c.getAsJsonObject().deepCopy();
            coach.addProperty("checked", chosen.contains(coach.get("lc_id").getAsInt()) ? "1" : "0");
            list.add(coach);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("life_cocah", list);
        data.put("message", array("coachMessages"));
        return Server.ok(data);
    }

    /** choose null toggles the member's choice of the coach (checked_lc.json); false cancels it. */
    private Object chooseCoach(int memberId, int lcId, Boolean choose) {
        if (server.store.byId(memberId) == null) {
            return Server.fail(401, "请先登录");
        }
        if (Server.find(array("coaches"), "lc_id", lcId) == null) {
            return Server.fail(400, "教练不存在");
        }
        Set<Integer> chosen = set(chosenCoaches, memberId);
        if (choose == null && !chosen.contains(lcId)) {
            chosen.add(lcId);
        } else if (!chosen.remove(lcId)) {
            return Server.fail(400, "还没有选择该教练");
        }
        return Server.ok(null);
    }

    // ---- what the tests read (from another thread: under the store's lock) ----

    /** The coaches a member has chosen. */
    public Set<Integer> chosenCoaches(int memberId) {
        synchronized (server.store) {
            return set(chosenCoaches, memberId);
        }
    }

    /** How many times a questionnaire was reset. */
    public int questionnaireResets(String id) {
        synchronized (server.store) {
            return questionnaireResets.getOrDefault(id, 0);
        }
    }

    /** Whether a member has read the notice. */
    public boolean noticeRead(int memberId, int noticeId) {
        synchronized (server.store) {
            return set(readNotices, memberId).contains(noticeId);
        }
    }

    /** Whether a member removed a card from the life-coach feed. */
    public boolean cardRemoved(int memberId, String cardId) {
        synchronized (server.store) {
            return set(removedCards, memberId).contains(cardId);
        }
    }

    // ---- helpers ----

    private JsonArray array(String name) {
        JsonArray array = seed.getAsJsonArray(name);
        return array == null ? new JsonArray() : array;
    }

    private static <K, V> Set<V> set(Map<K, Set<V>> map, K key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }
}
