/*
 * Backend replacement for the app's server, on the test class path: it serves the 25 calls of the app's HttpApiService at
 * POST /app/<method> and the ad module's six calls at their own paths, each with a JSON body and the envelope
 * {code, msg, data}, plus placeholder images under /img/. It listens on 127.0.0.1 on a free port, keeps the catalogue
 * (catalog.json beside it) and every user's state in memory and computes each answer from the request and that state.
 * Start it in-process with Server.start() (url(), stop()), or alone with main, which prints its address.
 */
package com.allarel.petsimulator.server;

import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.hardcode.AdPlatform;
import com.allarel.atmobad.ad.hardcode.AdType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

public class Server {
    private static final Gson GSON = new Gson();
    private static final long DAY = 86400000L;

    private final HttpServer http;
    private final byte[] png;
    private Catalog cat;
    private final Map<String, BiFunction<User, JsonObject, Object>> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Refusal> refusals = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>(), skinEvents = new ArrayList<>(),
            adEvents = new ArrayList<>(), positionReports = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final List<Map<String, String>> exchangeNames, welfareNames;
    private List<AdPlatform> adPlatforms;
    private Clock clock = Clock.systemDefaultZone();
    private User last;
    /** Gold of a user seen for the first time. */
    public int startGold;
    /** Platforms whose ads come with an empty positionId, which their SDK stand-ins fail to load. */
    public final Set<AdPlatform> unfilled = new HashSet<>();
    /** The cfg flags baseConfig answers (the catalogue's after reset). */
    public Map<String, Object> cfg;
    /** The latest APK heartReportEvent tells of (apkUrl relative to this server); null for none. */
    public Map<String, Object> apkInfo;

    public static Server start() throws IOException {
        return new Server();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend replacement listening at " + start().url());
    }

    private Server() throws IOException {
        try (InputStream img = Server.class.getResourceAsStream("placeholder.png")) {
            png = img.readAllBytes();
        }
        exchangeNames = new ArrayList<>();
        welfareNames = new ArrayList<>();
        reset();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Back to the catalogue's state: no users, empty logs, the catalogue's ad platforms and the system clock. */
    public synchronized void reset() {
        // the catalogue anew: exchanges count up its skins' and activities' numbers
        try (InputStream in = Server.class.getResourceAsStream("catalog.json")) {
            cat = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalog.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Skin s : cat.skins) s.skinPath = "img/skin/" + s.skinId + ".png";
        users.clear();
        refusals.clear();
        for (List<?> log : List.of(events, skinEvents, adEvents, positionReports, calls)) log.clear();
        exchangeNames.clear();
        exchangeNames.addAll(cat.exchangeNames);
        welfareNames.clear();
        welfareNames.addAll(cat.welfareNames);
        adPlatforms = cat.adPlatforms.stream().map(AdPlatform::valueOf).collect(Collectors.toList());
        startGold = cat.startGold;
        unfilled.clear();
        cfg = new HashMap<>(cat.cfg);
        apkInfo = new HashMap<>(cat.apkInfo);
        clock = Clock.systemDefaultZone();
        last = null;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized Clock clock() {
        return clock;
    }

    /** Days turn over by this clock, e.g. Clock.offset(server.clock(), Duration.ofDays(1)). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The platforms every ad position is answered with, in waterfall order; none gives ads: []. */
    public synchronized void setAdPlatforms(AdPlatform... platforms) {
        adPlatforms = Arrays.asList(platforms);
    }

    /** Calls to path answer code and msg until reset; a code of 500 or more fails them with that HTTP status. */
    public synchronized void refuse(String path, int code, String msg) {
        refusals.put(path, new Refusal(code, msg));
    }

    /** The user of the latest request, or "anon" before any. */
    public synchronized User user() {
        return last != null ? last : user("anon");
    }

    /** The user keyed by androidId, else oaid, else imei, else "anon"; created on first sight. */
    public synchronized User user(String key) {
        return users.computeIfAbsent(key, k -> new User(k, String.valueOf(10001 + users.size()), startGold));
    }

    /** Bodies of eventReportEvent and adReportEvent, each with "call", "user" and "time" added. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<JsonObject> skinEvents() {
        return new ArrayList<>(skinEvents);
    }

    /** Bodies of the ad event reports and active reports. */
    public synchronized List<JsonObject> adEvents() {
        return new ArrayList<>(adEvents);
    }

    /** Bodies of the ad position reports (/v8ds/v1/dy/pstn/reoprt). */
    public synchronized List<JsonObject> positionReports() {
        return new ArrayList<>(positionReports);
    }

    /** Paths of every call served, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        if (path.startsWith("/img/")) {
            out = png;
            type = "image/png";
        } else {
            BiFunction<User, JsonObject, Object> route = routes.get(path);
            JsonElement body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            Map<String, Object> envelope;
            if (route == null) {
                status = 404;
                envelope = m("code", 404, "msg", "没有这个接口: " + path);
            } else synchronized (this) {
                calls.add(path);
                try {
                    if (refusals.containsKey(path)) throw refusals.get(path);
                    envelope = m("code", 0, "msg", "ok", "data", route.apply(user(b), b));
                } catch (Refusal e) {
                    status = e.code >= 500 ? e.code : status;
                    envelope = m("code", e.code, "msg", e.getMessage());
                }
            }
            out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private User user(JsonObject b) {
        String key = "anon";
        for (String k : new String[]{"imei", "oaid", "androidId"}) if (!s(b, k).isEmpty()) key = s(b, k);
        last = user(key);
        LocalDate today = LocalDate.now(clock);
        if (!today.equals(last.day)) last.newDay(today);
        return last;
    }

    private void routes() {
        app("baseConfig", (u, b) -> m("cfg", cfg));
        app("adReportEvent", (u, b) -> log(events, "adReportEvent", u, b));
        app("eventReportEvent", (u, b) -> log(events, "eventReportEvent", u, b));
        app("skinReport", (u, b) -> log(skinEvents, "skinReport", u, b));
        app("heartReportEvent", (u, b) -> {
            if (apkInfo == null) return m();
            Map<String, Object> apk = new HashMap<>(apkInfo);
            apk.put("apkUrl", url() + apk.get("apkUrl"));
            return m("apkInfo", apk);
        });
        app("welfareIndex", (u, b) -> m("user", user(u), "names", welfareNames, "welfares",
                cat.welfares.stream().map(w -> welfare(u, w)).collect(Collectors.toList()),
                "requiredDiamonds", cat.requiredDiamonds, "barteringGold", cat.barteringGold, "rules", cat.rules));
        app("welfareObtain", this::welfareObtain);
        app("welfareBartering", (u, b) -> {
            if (u.diamonds < cat.requiredDiamonds) throw new Refusal("活跃度不足" + cat.requiredDiamonds + "，无法兑换");
            u.diamonds -= cat.requiredDiamonds;
            u.gold += cat.barteringGold;
            welfareNames.add(0, Map.of("name", u.label(), "balance", String.valueOf(cat.barteringGold)));
            return m("user", reward(u, cat.barteringGold, 1));
        });
        app("indexData", (u, b) -> m("cdnPrefix", url(), "skins", cat.skins.stream()
                        .filter(s -> s.tabIndex == i(b, "tabIndex") && s.skinId > l(b, "lastId")).limit(cat.pageSize)
                        .collect(Collectors.toList()), "names", exchangeNames,
                "fresh", m("gold", String.valueOf(cat.newUserGold), "attain", u.giftClaimed, "spotToday", u.spotToday()),
                "qq", cat.qq, "user", user(u), "canObtain", !u.giftClaimed, "canObtainAwards", cat.newUserGold));
        app("searchSkin", (u, b) -> m("cdnPrefix", url(), "qq", cat.qq, "skins", s(b, "skinName").isEmpty() ? List.of()
                : cat.skins.stream().filter(s -> s.skinName.contains(s(b, "skinName"))).collect(Collectors.toList())));
        app("signInInfo", this::signInInfo);
        app("signIn", this::signIn);
        app("mineIndexData", (u, b) -> m("cdnUrl", url(), "user", m("uid", u.uid, "icon", "img/avatar.png",
                "balance", String.valueOf(u.gold), "diamonds", String.valueOf(u.diamonds)),
                "tasks", cat.tasks.stream().map(t -> m("id", t.id, "name", t.name, "rewardNum", t.rewardNum,
                        "currentNum", Math.min(u.tasks.getOrDefault(t.id, 0), t.upperNum), "upperNum", t.upperNum,
                        "completeStatus", status(u, t))).collect(Collectors.toList())));
        app("taskSubmit", (u, b) -> {
            Task t = cat.tasks.stream().filter(x -> x.id == l(b, "taskId")).findFirst().orElseThrow(() -> new Refusal("没有这个任务"));
            int status = status(u, t);
            if (t.each && status == 1) u.tasks.merge(t.id, 1, Integer::sum);
            else if (status == 2) u.tasksPaid.add(t.id);
            else throw new Refusal("任务未完成");
            return m("user", grant(u, 1, t.rewardNum));
        });
        app("exchangeRecord", (u, b) -> {
            List<Map<String, Object>> barters = new ArrayList<>(u.barters);
            Collections.reverse(barters);
            return m("barters", barters);
        });
        app("gameAreaData", (u, b) -> {
            int[] counts = cat.areas.get(String.valueOf(i(b, "tabIndex")));
            int channel = i(b, "areaType"), n = counts == null || channel < 1 || channel > 4 ? 0 : counts[channel - 1];
            List<Map<String, Object>> areas = new ArrayList<>();
            for (int a = 1; a <= n; a++) areas.add(m("area", a, "areaName", cat.channels[channel - 1] + a + "区"));
            return m("areas", areas);
        });
        app("exchangeSkin", (u, b) -> {
            boolean full = u.exchanges >= cat.exchangeLimit;
            if (i(b, "action") == 1) return m("todayObtainNoPermit", full);
            Skin s = skin(l(b, "skinId"));
            if (full) throw new Refusal("今天皮肤兑换名额已满，请明天早点来哦！");
            if (u.gold < s.skinBalance) throw new Refusal("金币不足");
            u.gold -= s.skinBalance;
            u.exchanges++;
            return barter(u, b, s);
        });
        app("exchangeSkin4Activity", (u, b) -> {
            long id = l(b, "skinId");
            int activeType = i(b, "activeType");
            if (activeType == 1 && u.collect != null && u.collect.skinId == id && u.collect.chips.size() == 9) u.collect = null;
            else if (activeType == 2 && u.clockSkin == id && u.clockDays >= cat.clockIn.days) u.clockSkin = 0;
            else throw new Refusal("活动未完成");
            cat.activities.stream().filter(a -> a.baseType == activeType).forEach(a -> a.exchangeNum++);
            return barter(u, b, skin(id));
        });
        app("indexGoldReward", (u, b) -> {
            int first = i(b, "obtainFirst");
            if (b.has("obtainAward") && b.get("obtainAward").getAsBoolean()) {
                if (u.giftClaimed) throw new Refusal("新人奖励已领取");
                u.giftClaimed = true;
                return m("user", grant(u, 1, cat.newUserGold));
            }
            if (first == 0) return m("user", grant(u, 1, cat.videoGold));
            if (first != u.lastReward) throw new Refusal("没有可翻倍的奖励");
            Map<String, Object> user = grant(u, 1, first);
            u.lastReward = 0;
            return m("user", user);
        });
        app("activityList", (u, b) -> m("cdnUrl", url(), "activities", cat.activities));
        app("clockInSkinList", (u, b) -> m("cdnPrefix", url(), "skins", skins(cat.clockInSkins), "names", exchangeNames,
                "skinBean", u.clockSkin == 0 ? null : skin(u.clockSkin)));
        app("collectSkinList", (u, b) -> m("cdnPrefix", url(), "skins", skins(cat.collectSkins), "names", exchangeNames,
                "skinBean", u.collect == null ? null : skin(u.collect.skinId)));
        app("clockIn", this::clockIn);
        app("collectDetail", (u, b) -> {
            if (i(b, "action") == 2) {
                u.collect = null;
                return m();
            }
            if (u.collect == null) u.collect = new Collect(pick(cat.collectSkins, l(b, "skinId")), u.day);
            return collect(u);
        });
        app("collectReward", this::collectReward);

        routes.put("/pet/v1/active/report", (u, b) -> log(adEvents, "activeReport", u, b));
        routes.put("/pet/v1/config/adclose", (u, b) -> m("configList", cat.breaker));
        routes.put("/pet/v2/dy/query/bk", (u, b) -> cat.block);
        routes.put("/v8ds/v1/dy/pstn", (u, b) -> {
            AdFuncId id = AdFuncId.get(i(b, "adFuncId"));
            String name = id.name();
            AdType kind = name.contains("Video") ? AdType.RewardVideoAd : name.contains("Feed") ? AdType.FeedExpressAd
                    : name.contains("Interstitial") ? AdType.InteractionExpressAd : AdType.SplashAd;
            return m("causeCode", 0, "causeMsg", "", "groupId", id.ordinal(), "sceneId", i(b, "sceneId"), "actionId", 2,
                    "ads", id == AdFuncId.NO_FUNC_ID ? List.of() : adPlatforms.stream().map(p -> m("adFuncId", id.ordinal(),
                            "adType", kind.ordinal(), "adPlatformId", p.ordinal(),
                            "positionId", unfilled.contains(p) ? "" : "pos-" + id + "-" + p,
                            "extra", m("skipEnable", true))).collect(Collectors.toList()),
                    "appActiveTaskBeanList", List.of());
        });
        routes.put("/v8ds/v1/dy/pstn/reoprt", (u, b) -> {
            log(positionReports, "adPositionDyV5report", u, b);
            return "ok";
        });
        routes.put("/v8ds/v1/ad/event/report", (u, b) -> {
            log(adEvents, "adEventReport", u, b);
            return m("adSuccess", 1);
        });
    }

    private void app(String method, BiFunction<User, JsonObject, Object> handler) {
        routes.put("/app/" + method, handler);
    }

    private Object log(List<JsonObject> log, String call, User u, JsonObject b) {
        b.addProperty("call", call);
        b.addProperty("user", u.key);
        b.addProperty("time", clock.millis());
        log.add(b);
        return m();
    }

    private Map<String, Object> welfare(User u, Welfare w) {
        int times = u.welfares.getOrDefault(w.welfareId, 0);
        boolean gone = w.once && u.once.contains(w.welfareId);
        long boxCd = w.welfareType == 5 && u.boxOpened > 0 ? u.boxOpened + w.cd * 60000L : 0;
        boolean active = (w.once ? !gone : times < w.times) && (w.welfareType != 2 || u.spotToday()) && clock.millis() >= boxCd;
        return m("welfareId", w.welfareId, "welfareType", w.welfareType, "open", true, "show", !gone,
                "welfareName", w.welfareName, "active", active, "cd", w.cd, "boxCd", boxCd, "doTimes", times,
                "rewardType", w.rewardType, "rewardNum", w.rewardNum);
    }

    private Object welfareObtain(User u, JsonObject b) {
        Welfare w = cat.welfares.stream().filter(x -> x.welfareId.equals(s(b, "welfareId"))).findFirst()
                .orElseThrow(() -> new Refusal("没有这个福利"));
        Map<String, Object> item = welfare(u, w);
        if (!(Boolean) item.get("active")) throw new Refusal("暂时不能领取");
        if (w.once) u.once.add(w.welfareId);
        else u.welfares.merge(w.welfareId, 1, Integer::sum);
        if (w.welfareType == 5) u.boxOpened = clock.millis();
        Map<String, Object> user = grant(u, w.rewardType, w.rewardNum);
        return m("user", user, "welfare", welfare(u, w));
    }

    private Object signInInfo(User u, JsonObject b) {
        int signed = spotDays(u);
        List<Map<String, Object>> spots = new ArrayList<>(), online = new ArrayList<>();
        for (int d = 1; d <= cat.signIn.size(); d++) {
            Reward r = cat.signIn.get(d - 1);
            spots.add(m("obtainId", d, "rewardType", r.rewardType, "rewardNum", r.rewardNum,
                    "rewardActive", d == signed + 1 && !u.spotToday(), "done", d <= signed));
        }
        for (int d = 1; d <= cat.online.size(); d++) {
            Reward r = cat.online.get(d - 1);
            online.add(m("obtainId", d, "rewardNum", r.rewardNum, "rewardType", r.rewardType, "cd", r.cd,
                    "done", u.online.contains(d), "rewardActive", d == firstOnline(u)));
        }
        return m("spotWelfares", spots, "onlineRewards", online);
    }

    private Object signIn(User u, JsonObject b) {
        int id = Integer.parseInt(s(b, "obtainId").isEmpty() ? "0" : s(b, "obtainId"));
        if ("2".equals(s(b, "obtainType"))) {
            if (id != firstOnline(u)) throw new Refusal("请先领取前面的在线奖励");
            u.online.add(id);
            Reward r = cat.online.get(id - 1);
            return m("user", grant(u, r.rewardType, r.rewardNum));
        }
        if (u.spotToday()) throw new Refusal("今天已经签到过了");
        if (id != spotDays(u) + 1) throw new Refusal("不是今天的签到");
        u.signDays++;
        u.lastSign = u.day;
        u.tasks.merge(5L, 1, Integer::sum);
        Reward r = cat.signIn.get(id - 1);
        return m("user", grant(u, r.rewardType, r.rewardNum));
    }

    /** Days signed in the current cycle; a full cycle starts over on the next day. */
    private int spotDays(User u) {
        if (u.signDays >= cat.signIn.size() && !u.spotToday()) u.signDays = 0;
        return u.signDays;
    }

    private int firstOnline(User u) {
        for (int d = 1; d <= cat.online.size(); d++) if (!u.online.contains(d)) return d;
        return 0;
    }

    private int status(User u, Task t) {
        boolean reached = u.tasks.getOrDefault(t.id, 0) >= t.upperNum;
        return t.each ? (reached ? 3 : 1) : u.tasksPaid.contains(t.id) ? 3 : reached ? 2 : 1;
    }

    private Object barter(User u, JsonObject b, Skin s) {
        s.exchangedNum++;
        u.barters.add(m("skinName", s.skinName, "addTime", clock.millis(), "status", 1, "statusStr", "审核中",
                "tabIndex", s.tabIndex, "skinId", s.skinId, "aType", i(b, "aType"), "aArea", i(b, "aArea"),
                "aNickNam", s(b, "aNickNam"), "activeType", i(b, "activeType")));
        exchangeNames.add(0, Map.of("name", u.label(), "skinName", s.skinName));
        return m("todayObtainNoPermit", false, "user", user(u));
    }

    private Object clockIn(User u, JsonObject b) {
        int action = i(b, "action");
        if (action == 2) {
            u.clockSkin = 0;
            return m();
        }
        if (u.clockSkin == 0) {
            u.clockSkin = pick(cat.clockInSkins, l(b, "skinId"));
            u.clockDays = 0;
            u.clockDate = null;
        }
        int times = u.day.equals(u.clockDate) ? u.clockTimes : 0;
        if (action == 1) {
            if (u.clockDays >= cat.clockIn.days) throw new Refusal("打卡已完成，快去兑换吧");
            if (times >= cat.clockIn.times) throw new Refusal("今日已完成，明天再来吧");
            u.clockTimes = ++times;
            u.clockDate = u.day;
            if (times == cat.clockIn.times) u.clockDays++;
            u.tasks.merge(3L, 1, Integer::sum);
        }
        return m("clockIn", m("currentDay", u.clockDays, "currentTimes", times,
                "everyDayTotalTimes", cat.clockIn.times, "complete", u.clockDays >= cat.clockIn.days));
    }

    private Map<String, Object> collect(User u) {
        Collect c = u.collect;
        CollectRules k = cat.collect;
        long day = collectDay(u);
        List<Map<String, Object>> week = new ArrayList<>();
        for (int d = 1; d <= k.week.length; d++)
            week.add(m("obtainId", d, "rewardActive", d <= day && !c.week.contains(d), "done", c.week.contains(d)));
        long end = c.start.plusDays(k.days).atStartOfDay(clock.getZone()).toInstant().toEpochMilli();
        return m("remains", Math.max(0, end - clock.millis()), "spotWelfares", week, "boxCost", k.boxCost,
                "round", m("lotteryActive", !u.freeSpin, "upper", u.spins >= k.spins, "elements", k.elements),
                "heroChips", c.chips.stream().mapToInt(Integer::intValue).toArray(),
                "canObtainActive", c.chips.size() == 9, "boxBtnActive", u.boxes < k.boxTimes);
    }

    private static long collectDay(User u) {
        return ChronoUnit.DAYS.between(u.collect.start, u.day) + 1;
    }

    @SuppressWarnings("unchecked")
    private Object collectReward(User u, JsonObject b) {
        Collect c = u.collect;
        CollectRules k = cat.collect;
        if (c == null) throw new Refusal("请先选择一个皮肤");
        Map<String, Object> user;
        Element won = null;
        int action = i(b, "action");
        if (action == 1) {
            if (u.spins >= k.spins) throw new Refusal("今日抽奖次数已用完，明天再来吧");
            u.freeSpin = true;
            u.spins++;
            u.tasks.merge(4L, 1, Integer::sum);
            won = k.elements.get(c.spun++ % k.elements.size());
            user = won.elementType == 1 ? grant(u, 1, won.gold) : won.elementType == 3 ? piece(u) : reward(u, 0, 0);
        } else if (action == 2) {
            if (u.boxes >= k.boxTimes) throw new Refusal("今日盲盒次数已用完，明天再来吧");
            if (u.gold < k.boxCost) throw new Refusal("金币不足");
            u.gold -= k.boxCost;
            u.boxes++;
            user = k.box[c.opened++ % k.box.length] == 1 ? grant(u, 1, k.boxGold) : piece(u);
        } else {
            int d = i(b, "day");
            if (d < 1 || d > k.week.length || d > collectDay(u) || c.week.contains(d)) throw new Refusal("这一天的奖励还不能领取");
            c.week.add(d);
            user = k.week[d - 1] == 1 ? grant(u, 1, k.weekGold) : piece(u);
        }
        Map<String, Object> out = collect(u);
        out.put("user", user);
        if (won != null) ((Map<String, Object>) out.get("round")).put("elementId", won.elementId);
        return out;
    }

    /** Gives the lowest hero piece (1..9) not yet held; with all held, a duplicate 9. */
    private Map<String, Object> piece(User u) {
        int chip = 1;
        while (chip < 9 && u.collect.chips.contains(chip)) chip++;
        u.collect.chips.add(chip);
        return reward(u, 1, 3);
    }

    private Map<String, Object> grant(User u, int type, int num) {
        if (type == 1) {
            u.gold += num;
            u.lastReward = num;
        } else if (type == 2) {
            u.diamonds += num;
            u.tasks.merge(2L, 1, Integer::sum);
        }
        return reward(u, num, type);
    }

    private static Map<String, Object> reward(User u, int num, int type) {
        return m("balance", u.gold, "diamonds", u.diamonds, "obtainBalance", num, "rewardType", type);
    }

    private static Map<String, Object> user(User u) {
        return m("balance", u.gold, "diamonds", u.diamonds);
    }

    private Skin skin(long id) {
        return cat.skins.stream().filter(s -> s.skinId == id).findFirst().orElseThrow(() -> new Refusal("没有这个皮肤"));
    }

    private List<Skin> skins(long[] ids) {
        return Arrays.stream(ids).mapToObj(this::skin).collect(Collectors.toList());
    }

    private static long pick(long[] ids, long id) {
        if (Arrays.stream(ids).noneMatch(x -> x == id)) throw new Refusal("请选择一个喜欢的皮肤");
        return id;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    private static String s(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : "";
    }

    private static int i(JsonObject b, String k) {
        return (int) l(b, k);
    }

    private static long l(JsonObject b, String k) {
        return s(b, k).isEmpty() ? 0 : b.get(k).getAsLong();
    }

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(String msg) {
            this(1, msg);
        }

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A user's state; tests may read and set the fields. */
    public static class User {
        public final String key, uid;
        public int gold, diamonds, signDays, clockDays, clockTimes, lastReward;
        public boolean giftClaimed;
        public LocalDate lastSign, clockDate;
        public long clockSkin, boxOpened;
        public Collect collect;
        public final List<Map<String, Object>> barters = new ArrayList<>();
        public final Set<String> once = new HashSet<>();
        // today's
        public LocalDate day;
        public int exchanges, spins, boxes;
        public boolean freeSpin;
        public final Map<String, Integer> welfares = new HashMap<>();
        public final Map<Long, Integer> tasks = new HashMap<>();
        public final Set<Long> tasksPaid = new HashSet<>();
        public final Set<Integer> online = new HashSet<>();

        User(String key, String uid, int gold) {
            this.key = key;
            this.uid = uid;
            this.gold = gold;
        }

        void newDay(LocalDate today) {
            day = today;
            exchanges = spins = boxes = 0;
            freeSpin = false;
            welfares.clear();
            tasks.clear();
            tasksPaid.clear();
            online.clear();
        }

        boolean spotToday() {
            return day != null && day.equals(lastSign);
        }

        String label() {
            return "用户" + uid;
        }
    }

    /** The current collect activity: skin, first day, hero pieces held and week days claimed. */
    public static class Collect {
        public final long skinId;
        public final LocalDate start;
        public final Set<Integer> chips = new TreeSet<>(), week = new TreeSet<>();
        int spun, opened;

        Collect(long skinId, LocalDate start) {
            this.skinId = skinId;
            this.start = start;
        }
    }

    private static class Catalog {
        String qq, rules;
        String[] channels;
        int pageSize, exchangeLimit, startGold, newUserGold, videoGold, requiredDiamonds, barteringGold;
        Map<String, Object> cfg, apkInfo, block;
        List<Object> breaker;
        List<String> adPlatforms;
        List<Skin> skins;
        Map<String, int[]> areas;
        List<Activity> activities;
        long[] collectSkins, clockInSkins;
        CollectRules collect;
        ClockInRules clockIn;
        List<Welfare> welfares;
        List<Reward> signIn, online;
        List<Task> tasks;
        List<Map<String, String>> exchangeNames, welfareNames;
    }

    private static class Skin {
        int tabIndex, skinBalance, exchangedNum;
        long skinId;
        String skinName, skinPath;
    }

    private static class Activity {
        int baseType, exchangeNum;
        String baseName, subBaseName, pic, extra;
    }

    private static class Welfare {
        String welfareId, welfareName;
        int welfareType, rewardType, rewardNum, times, cd;
        boolean once;
    }

    private static class Reward {
        int rewardType, rewardNum, cd;
    }

    private static class Task {
        long id;
        String name;
        int rewardNum, upperNum;
        boolean each;
    }

    private static class CollectRules {
        int days, spins, boxCost, boxTimes, boxGold, weekGold;
        int[] box, week;
        List<Element> elements;
    }

    private static class Element {
        long elementId;
        int elementType, gold;
        String elementName;
    }

    private static class ClockInRules {
        int days, times;
    }
}
