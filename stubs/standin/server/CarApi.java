/*
 * Stand-in for the app's backend server (not available here): the car endpoints (banners,
 * dictionaries, brands, cities, auction lists and detail, bids, follows, browse history,
 * comments, the sellers' own listings "v2", buy requests), answered from ServerState.
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import standin.server.ApiServer.Request;
import standin.server.ServerState.Auction;
import standin.server.ServerState.Bid;
import standin.server.ServerState.Comment;
import standin.server.ServerState.Fail;
import standin.server.ServerState.Order;
import standin.server.ServerState.Release;
import standin.server.ServerState.User;

import static standin.server.ServerState.isBlank;

class CarApi {
    private static final String[] RELEASE_KEYS = {"title", "instruction", "carSeries", "carModel", "brand",
            "emissionStandard", "driveType", "gearboxPosition", "horsePower", "milage", "powerBrand", "onCardTime", "areaId"};
    private static final String[] MEDIA_KEYS = {"banner", "exterior", "interior", "chassis", "otherPic", "videos"};

    private final ServerState s;

    CarApi(ServerState state) {
        this.s = state;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("api/banner/list", this::banners);
        routes.put("api/dict/list", r -> ApiServer.ok(copy(s.dict.getJSONArray(r.get("dictCode")))));
        routes.put("api/dict/basic/data", r -> {
            r.needUser();
            return ApiServer.ok(copy(s.basicData.getJSONArray(r.get("paramCode"))));
        });
        routes.put("api/brand/list", this::brands);
        routes.put("api/area/getList", r -> ApiServer.ok(copy(s.cities)));
        routes.put("api/instruction/get", r -> {
            JSONArray list = new JSONArray();
            list.add(s.instruction);
            return ApiServer.ok(list);
        });
        routes.put("api/auction/getList", this::auctionList);
        routes.put("api/user/getUserAuction", this::myAuctions);
        routes.put("api/auction/getInfo", this::auctionDetail);
        routes.put("api/auction/getAddRecord", this::bidRecords);
        routes.put("api/auction/attention", this::follow);
        routes.put("api/auction/bidding", this::bid);
        routes.put("api/user/getAttention", r -> auctionRows(r, new ArrayList<>(reversed(follows(r.needUser())))));
        routes.put("api/user/getBrowseRecord", r -> auctionRows(r, new ArrayList<>(history(r.needUser()))));
        routes.put("api/user/delBrowseRecord", r -> {
            history(r.needUser()).clear();
            return ApiServer.ok();
        });
        routes.put("api/comment/list", this::commentList);
        routes.put("api/comment/save", this::saveComment);
        routes.put("api/v2/car/list", this::releaseList);
        routes.put("api/user/v2/release", this::myReleases);
        routes.put("api/v2/car/info", this::releaseDetail);
        routes.put("api/v2/car/save", this::saveRelease);
        routes.put("api/v2/car/submit", this::submitRelease);
        routes.put("api/v2/car/sold", this::takeDownRelease);
        routes.put("api/v2/car/del", this::deleteRelease);
        routes.put("api/v2/buycar/save", this::buyRequest);
    }

    // ------------------------------------------------------------------ static content

    private static JSONArray copy(JSONArray list) {
        JSONArray out = new JSONArray();
        if (list != null) {
            for (Object o : list) {
                out.add(new JSONObject((JSONObject) o));
            }
        }
        return out;
    }

    private JSONObject banners(Request r) {
        JSONArray items = copy(s.banners);
        for (Object o : items) {
            ((JSONObject) o).put("imgUrl", s.abs(((JSONObject) o).getString("imgUrl")));
        }
        JSONObject j = ApiServer.ok();
        j.put("items", items);
        j.put("total", items.size());
        return j;
    }

    private JSONObject brands(Request r) {
        JSONArray list = copy(s.brands);
        for (Object o : list) {
            ((JSONObject) o).put("carLogo", s.abs(((JSONObject) o).getString("carLogo")));
        }
        return ApiServer.ok(list);
    }

    // ------------------------------------------------------------------ auctions

    /**
     * An auction as the lists show it; detail adds the prices, media, server time and, for a
     * logged-in user, attention / userAuctPrice / bid / orderId.
     */
    static JSONObject auctionJson(ServerState s, Auction a, User user, boolean detail) {
        String status = s.status(a);
        Bid top = s.highest(a);
        String brand = s.brandName(a.brandId);
        JSONObject j = new JSONObject(true);
        j.put("id", a.id);
        j.put("auctionId", a.id);
        j.put("status", status);
        j.put("title", a.title);
        j.put("carPic", s.abs(!a.banner.isEmpty() ? a.banner.get(0) : a.exterior.isEmpty() ? null : a.exterior.get(0)));
        j.put("brandName", brand);
        j.put("carModelName", a.carSeries);
        j.put("areaName", s.cityName(a.areaId));
        j.put("carBrand", brand);
        j.put("carSeries", a.carSeries);
        j.put("carModel", a.carModel);
        j.put("onCardTime", a.onCardTime);
        j.put("emissionStandard", s.dictName("EMISSION", a.emissionId));
        j.put("horsePower", a.horsePower);
        j.put("milage", a.milage);
        j.put("driveType", a.driveType);
        j.put("startTime", s.time(a.start));
        j.put("endTime", s.time(a.end));
        j.put("startPrice", String.valueOf(a.startPrice));
        j.put("auctionPrice", String.valueOf(s.currentPrice(a)));
        if ("3".equals(status) || "4".equals(status)) {
            j.put("finalPrice", String.valueOf(top == null ? 0 : top.price));
        }
        j.put("guaranteedPrice", String.valueOf(a.guaranteedPrice));
        j.put("auctionAccount", String.valueOf(a.bids.size()));
        if (!detail) {
            return j;
        }
        j.put("nowDate", s.time(s.now()));
        j.put("delayTime", String.valueOf(a.delayMinutes));
        j.put("addMoney", String.valueOf(a.addMoney));
        j.put("auctionDeposit", String.valueOf(a.deposit));
        j.put("transactionFee", String.valueOf(a.fee));
        j.put("payment", String.valueOf(a.payment));
        j.put("instruction", a.instruction);
        j.put("powerBrand", a.powerBrand);
        j.put("gearboxPosition", a.gearboxPosition);
        j.put("banner", s.abs(a.banner));
        j.put("exterior", s.abs(a.exterior));
        j.put("interior", s.abs(a.interior));
        j.put("chassis", s.abs(a.chassis));
        j.put("otherPic", s.abs(a.otherPic));
        JSONArray videos = new JSONArray();
        for (Object o : a.videos) {
            JSONObject v = new JSONObject(true);
            v.put("videoUrl", s.abs(((JSONObject) o).getString("videoUrl")));
            v.put("videoCover", s.abs(((JSONObject) o).getString("videoCover")));
            videos.add(v);
        }
        j.put("videos", videos);
        Bid own = user == null ? null : s.userBid(a, user.id);
        boolean won = user != null && user.id.equals(a.winnerId);
        j.put("attention", user != null && s.follows.containsKey(user.id) && s.follows.get(user.id).contains(a.id));
        j.put("userAuctPrice", own == null ? "0" : String.valueOf(own.price));
        j.put("bid", won ? "1" : "0");
        if (won) {
            j.put("orderId", a.orderId);
        }
        j.keySet().removeAll(a.leftOut);
        return j;
    }

    private Auction auction(Request r) {
        Auction a = s.auctions.get(r.get("auctionId"));
        if (a == null) {
            throw new Fail("竞拍车辆不存在");
        }
        return a;
    }

    /**
     * The public auction list: area (blank or 全国 = all), status (3 = ended, sold or not), car
     * type, brand, emission, price (万元) and mileage (万公里) ranges, sortName 1-4.
     */
    private JSONObject auctionList(Request r) {
        String area = r.get("areaName");
        String status = r.get("status");
        double[] price = range(r.get("price"), 1000000);
        double[] milage = range(r.get("milage"), 10000);
        List<Auction> list = new ArrayList<>();
        for (Auction a : s.auctions.values()) {
            String st = s.status(a);
            if (!isBlank(area) && !"全国".equals(area) && !area.equals(s.cityName(a.areaId))) {
                continue;
            }
            if (!isBlank(status) && !(status.equals(st) || "3".equals(status) && "4".equals(st))) {
                continue;
            }
            if (!matches(r.get("carModel"), a.typeId) || !matches(r.get("carBrand"), a.brandId)
                    || !matches(r.get("emission"), a.emissionId)) {
                continue;
            }
            if (!inRange(price, s.currentPrice(a)) || !inRange(milage, ServerState.number(a.milage))) {
                continue;
            }
            list.add(a);
        }
        Comparator<Auction> order;
        switch (String.valueOf(r.get("sortName"))) {
            case "1":
                order = Comparator.comparingLong(a -> -a.start);
                break;
            case "2":
                order = Comparator.comparingLong(s::currentPrice);
                break;
            case "3":
                order = Comparator.comparingLong(a -> -ServerState.day(a.onCardTime));
                break;
            case "4":
                order = Comparator.comparingLong(a -> ServerState.number(a.milage));
                break;
            default:
                // running (ending first), upcoming (starting first), then ended (latest first)
                order = Comparator.comparingInt((Auction a) -> Math.min(3, Integer.parseInt(s.status(a))))
                        .thenComparingLong(a -> "1".equals(s.status(a)) ? a.end : "2".equals(s.status(a)) ? a.start : -a.end);
                break;
        }
        list.sort(order.thenComparingLong(a -> Long.parseLong(a.id)));
        List<JSONObject> rows = new ArrayList<>();
        for (Auction a : list) {
            rows.add(auctionJson(s, a, r.user, false));
        }
        return ApiServer.page("rows", rows, r);
    }

    private static boolean matches(String wanted, String value) {
        return isBlank(wanted) || wanted.equals(value);
    }

    /**
     * "low,high" or "low" (no upper bound) in units of unit; null when blank.
     */
    private static double[] range(String text, double unit) {
        if (isBlank(text)) {
            return null;
        }
        String[] parts = text.split(",");
        double low = ServerState.number(parts[0]) * unit;
        double high = parts.length > 1 && !isBlank(parts[1]) ? ServerState.number(parts[1]) * unit : Double.MAX_VALUE;
        return new double[]{low, high};
    }

    private static boolean inRange(double[] range, long value) {
        return range == null || value >= range[0] && value < range[1];
    }

    /**
     * The auctions the user bid on; status in the user's terms: 1 bidding, 2 won, 3 not won.
     */
    private JSONObject myAuctions(Request r) {
        User u = r.needUser();
        String wanted = r.get("status");
        List<Auction> list = new ArrayList<>();
        for (Auction a : s.auctions.values()) {
            if (s.userBid(a, u.id) != null) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((Auction a) -> -s.userBid(a, u.id).time).thenComparingLong(a -> Long.parseLong(a.id)));
        List<JSONObject> rows = new ArrayList<>();
        for (Auction a : list) {
            String st = s.status(a);
            String own = "1".equals(st) || "2".equals(st) ? "1" : u.id.equals(a.winnerId) ? "2" : "3";
            if (!isBlank(wanted) && !wanted.equals(own)) {
                continue;
            }
            JSONObject j = auctionJson(s, a, u, false);
            j.put("status", own);
            if ("2".equals(own)) {
                Order o = s.orders.get(a.orderId);
                j.put("orderId", a.orderId);
                j.put("orderStatus", o == null ? null : String.valueOf(o.status));
            }
            rows.add(j);
        }
        return ApiServer.page("rows", rows, r);
    }

    /**
     * The detail; a logged-in viewer's visit goes into the browse history.
     */
    private JSONObject auctionDetail(Request r) {
        Auction a = auction(r);
        if (r.user != null) {
            LinkedList<String> seen = history(r.user);
            seen.remove(a.id);
            seen.addFirst(a.id);
        }
        return ApiServer.ok(auctionJson(s, a, r.user, true));
    }

    /**
     * The bids of an auction, newest first, with "count" the number of all bids.
     */
    private JSONObject bidRecords(Request r) {
        r.needUser();
        Auction a = auction(r);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = a.bids.size() - 1; i >= 0; i--) {
            Bid b = a.bids.get(i);
            JSONObject j = new JSONObject(true);
            j.put("userName", b.userName);
            j.put("headUrl", s.abs(b.headUrl));
            j.put("money", String.valueOf(b.money));
            j.put("finalPrice", String.valueOf(b.price));
            j.put("addTime", s.time(b.time));
            rows.add(j);
        }
        JSONObject j = ApiServer.page("items", rows, r);
        j.put("count", rows.size());
        return j;
    }

    private JSONObject follow(Request r) {
        User u = r.needUser();
        Auction a = auction(r);
        LinkedHashSet<String> set = follows(u);
        if (!set.remove(a.id)) {
            set.add(a.id);
        }
        return ApiServer.ok();
    }

    private JSONObject bid(Request r) {
        User u = r.needUser();
        Auction a = auction(r);
        String addType = r.get("addType");
        long amount = ServerState.number("2".equals(addType) ? r.get("totalMoney") : r.get("addMoney"));
        s.placeBid(u, a, "2".equals(addType) ? "2" : "1", amount);
        return ApiServer.ok();
    }

    private LinkedHashSet<String> follows(User u) {
        return s.follows.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private LinkedList<String> history(User u) {
        return s.history.computeIfAbsent(u.id, k -> new LinkedList<>());
    }

    private static List<String> reversed(LinkedHashSet<String> set) {
        LinkedList<String> list = new LinkedList<>();
        for (String id : set) {
            list.addFirst(id);
        }
        return list;
    }

    private JSONObject auctionRows(Request r, List<String> ids) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            Auction a = s.auctions.get(id);
            if (a != null) {
                rows.add(auctionJson(s, a, r.user, false));
            }
        }
        return ApiServer.page("rows", rows, r);
    }

    // ------------------------------------------------------------------ comments

    /**
     * The comments of an auction's car, newest first, as a plain array in "data".
     */
    private JSONObject commentList(Request r) {
        String auctionId = r.get("auctionId");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            Comment c = s.comments.get(i);
            if (c.auctionId.equals(auctionId)) {
                JSONObject j = new JSONObject(true);
                j.put("id", c.id);
                j.put("userName", c.userName);
                j.put("headUrl", s.abs(c.headUrl));
                j.put("content", c.content);
                j.put("quality", c.quality);
                j.put("services", c.services);
                j.put("createdTime", s.time(c.time));
                rows.add(j);
            }
        }
        return ApiServer.ok(ApiServer.slice(rows, r));
    }

    /**
     * Rates a received car order (待评价 -> 已评价); the comment shows on the car's detail.
     */
    private JSONObject saveComment(Request r) {
        User u = r.needUser();
        Order o = s.orders.get(r.get("orderId"));
        if (o == null || !o.userId.equals(u.id) || !"1".equals(o.type)) {
            throw new Fail("订单不存在");
        }
        if (o.status != 5) {
            throw new Fail("当前订单不能评价");
        }
        long quality = ServerState.number(r.get("quality"));
        long services = ServerState.number(r.get("services"));
        if (quality < 1 || quality > 5 || services < 1 || services > 5) {
            throw new Fail("请为车辆质量和平台服务评分");
        }
        String content = r.get("content");
        if (isBlank(content)) {
            throw new Fail("请输入评价内容");
        }
        if (content.length() > 500) {
            throw new Fail("评价内容不能超过500字");
        }
        Comment c = new Comment();
        c.id = s.nextId();
        c.auctionId = o.auctionId;
        c.userName = u.userName;
        c.headUrl = u.headUrl;
        c.content = content;
        c.quality = String.valueOf(quality);
        c.services = String.valueOf(services);
        c.time = s.now();
        s.comments.add(c);
        o.status = 6;
        o.updated = s.now();
        return ApiServer.ok();
    }

    // ------------------------------------------------------------------ sellers' listings (v2)

    static String stateText(String state) {
        switch (state) {
            case "DRAFT":
                return "未提交";
            case "WAIT":
                return "审核中";
            case "PASS":
                return "已发布";
            case "REJECT":
                return "审核未通过";
            default:
                return "已下架";
        }
    }

    /**
     * A listing as the lists show it; mine adds carStatus and the buttons its state allows.
     */
    static JSONObject releaseRow(ServerState s, Release r, boolean mine) {
        JSONObject info = r.info;
        JSONObject j = new JSONObject(true);
        j.put("id", r.id);
        j.put("title", info.getString("title"));
        j.put("carPic", s.abs(firstPicture(info)));
        j.put("carBrandName", s.brandName(info.getString("brand")));
        j.put("carModelName", s.dictName("CAR_TYPE", info.getString("carModel")));
        j.put("horsePower", info.getString("horsePower"));
        j.put("onCardTime", info.getString("onCardTime"));
        j.put("milage", info.getString("milage"));
        j.put("emission", s.dictName("EMISSION", info.getString("emissionStandard")));
        j.put("areaName", s.cityName(info.getString("areaId")));
        j.put("price", info.getString("price"));
        if (mine) {
            j.put("carStatus", stateText(r.state));
            JSONObject button = new JSONObject(true);
            button.put("submit", "DRAFT".equals(r.state) || "REJECT".equals(r.state) ? 1 : 0);
            button.put("readct", "PASS".equals(r.state) || "WAIT".equals(r.state) ? 0 : 1);
            button.put("delete", "PASS".equals(r.state) ? 0 : 1);
            button.put("sold", "PASS".equals(r.state) ? 1 : 0);
            j.put("button", button);
        }
        return j;
    }

    private static String firstPicture(JSONObject info) {
        for (String key : new String[]{"banner", "exterior"}) {
            JSONArray list = info.getJSONArray(key);
            if (list != null && !list.isEmpty()) {
                return list.getString(0);
            }
        }
        return null;
    }

    /**
     * Published listings: area, car type (orderBycarModel = type name), brand (id), emission
     * (emissionl = emission name), a "全部..." value = no filter; sorted by the orderBy... key sent.
     */
    private JSONObject releaseList(Request r) {
        String area = r.get("areaName");
        String type = r.get("orderBycarModel");
        String brand = r.get("brand");
        String emission = r.get("emission");
        List<Release> list = new ArrayList<>();
        for (Release rel : s.releases.values()) {
            JSONObject info = rel.info;
            if (!"PASS".equals(rel.state)) {
                continue;
            }
            if (!isBlank(area) && !"全国".equals(area) && !area.equals(s.cityName(info.getString("areaId")))) {
                continue;
            }
            if (!all(type) && !type.equals(s.dictName("CAR_TYPE", info.getString("carModel")))) {
                continue;
            }
            if (!all(brand) && !brand.equals(info.getString("brand"))) {
                continue;
            }
            if (!all(emission) && !emission.equals(s.dictName("EMISSION", info.getString("emissionStandard")))) {
                continue;
            }
            list.add(rel);
        }
        Comparator<Release> order;
        if (!isBlank(r.get("orderByPrice"))) {
            order = Comparator.comparingLong(rel -> ServerState.number(rel.info.getString("price")));
        } else if (!isBlank(r.get("orderByCarage"))) {
            order = Comparator.comparingLong(rel -> -ServerState.day(rel.info.getString("onCardTime")));
        } else if (!isBlank(r.get("orderByMilage"))) {
            order = Comparator.comparingLong(rel -> ServerState.number(rel.info.getString("milage")));
        } else {
            order = Comparator.comparingLong(rel -> -rel.updated);
        }
        list.sort(order.thenComparingLong(rel -> Long.parseLong(rel.id)));
        List<JSONObject> rows = new ArrayList<>();
        for (Release rel : list) {
            rows.add(releaseRow(s, rel, false));
        }
        return ApiServer.page("rows", rows, r);
    }

    private static boolean all(String value) {
        return isBlank(value) || value.startsWith("全部");
    }

    /**
     * The user's own listings; type NONE (all), WAIT, PASS or REJECT.
     */
    private JSONObject myReleases(Request r) {
        User u = r.needUser();
        String type = r.get("type");
        List<Release> list = new ArrayList<>();
        for (Release rel : s.releases.values()) {
            if (rel.sellerId.equals(u.id) && (isBlank(type) || "NONE".equals(type) || type.equals(rel.state))) {
                list.add(rel);
            }
        }
        list.sort(Comparator.comparingLong((Release rel) -> -rel.updated).thenComparingLong(rel -> Long.parseLong(rel.id)));
        List<JSONObject> rows = new ArrayList<>();
        for (Release rel : list) {
            rows.add(releaseRow(s, rel, true));
        }
        return ApiServer.page("rows", rows, r);
    }

    private Release ownRelease(Request r, String id) {
        User u = r.needUser();
        Release rel = s.releases.get(id);
        if (rel == null || !rel.sellerId.equals(u.id)) {
            throw new Fail("车辆不存在");
        }
        return rel;
    }

    /**
     * A listing (ReleaseBean): the editable carInfo as saved, the pictures as URLs, the names of
     * its brand, type, emission and area, and the seller's phone. Unpublished ones only for their
     * seller.
     */
    private JSONObject releaseDetail(Request r) {
        Release rel = s.releases.get(r.get("carInfoId"));
        if (rel == null || !"PASS".equals(rel.state) && (r.user == null || !r.user.id.equals(rel.sellerId))) {
            throw new Fail("车辆不存在");
        }
        JSONObject info = rel.info;
        JSONObject carInfo = new JSONObject(true);
        carInfo.put("id", rel.id);
        carInfo.putAll(info);
        JSONObject j = new JSONObject(true);
        j.put("carInfo", carInfo);
        for (String key : new String[]{"banner", "exterior", "interior", "chassis", "otherPic"}) {
            JSONArray list = info.getJSONArray(key);
            j.put(key, s.abs(list == null ? null : list.toJavaList(String.class)));
        }
        JSONArray videos = new JSONArray();
        JSONArray urls = info.getJSONArray("videos");
        if (urls != null) {
            for (Object url : urls) {
                JSONObject v = new JSONObject(true);
                v.put("videoUrl", s.abs(String.valueOf(url)));
                v.put("videoCover", "");
                videos.add(v);
            }
        }
        j.put("videos", videos);
        j.put("emissionStandardName", s.dictName("EMISSION", info.getString("emissionStandard")));
        j.put("carBrandName", s.brandName(info.getString("brand")));
        j.put("carModelName", s.dictName("CAR_TYPE", info.getString("carModel")));
        j.put("areaName", s.cityName(info.getString("areaId")));
        User seller = s.users.get(rel.sellerId);
        j.put("telPhone", seller == null ? null : seller.telNo);
        return ApiServer.ok(j);
    }

    /**
     * Saves a listing of a certified seller: isDraft 1 (提交) sends it to review (审核中), 0 (保存)
     * keeps it as a draft (未提交). "data" is its id.
     */
    private JSONObject saveRelease(Request r) {
        User u = r.needUser();
        if (u.cert.status != 1) {
            throw new Fail("请先完成卖家认证");
        }
        boolean submit = r.params.getIntValue("isDraft") == 1;
        long price = ServerState.number(r.get("price"));
        if (submit && isBlank(r.get("title"))) {
            throw new Fail("请填写标题");
        }
        if (submit && price <= 0) {
            throw new Fail("请填写售价");
        }
        Release rel;
        if (isBlank(r.get("id"))) {
            rel = new Release();
            rel.id = s.nextId();
            rel.sellerId = u.id;
            rel.info = new JSONObject(true);
            s.releases.put(rel.id, rel);
        } else {
            rel = ownRelease(r, r.get("id"));
        }
        for (String key : RELEASE_KEYS) {
            rel.info.put(key, r.get(key));
        }
        rel.info.put("price", isBlank(r.get("price")) ? "" : String.valueOf(price));
        for (String key : MEDIA_KEYS) {
            JSONArray list = r.params.getJSONArray(key);
            rel.info.put(key, list == null ? new JSONArray() : list);
        }
        rel.state = submit ? "WAIT" : "DRAFT";
        rel.updated = s.now();
        return ApiServer.ok(rel.id);
    }

    private JSONObject submitRelease(Request r) {
        Release rel = ownRelease(r, r.get("id"));
        if (!"DRAFT".equals(rel.state) && !"REJECT".equals(rel.state)) {
            throw new Fail("当前状态不能提交审核");
        }
        rel.state = "WAIT";
        rel.updated = s.now();
        return ApiServer.ok();
    }

    private JSONObject takeDownRelease(Request r) {
        Release rel = ownRelease(r, r.get("id"));
        if (!"PASS".equals(rel.state)) {
            throw new Fail("只有已发布的车辆可以下架");
        }
        rel.state = "SOLD";
        rel.updated = s.now();
        return ApiServer.ok();
    }

    private JSONObject deleteRelease(Request r) {
        s.releases.remove(ownRelease(r, r.get("id")).id);
        return ApiServer.ok();
    }

    // ------------------------------------------------------------------ buy requests

    private JSONObject buyRequest(Request r) {
        if (isBlank(r.get("name"))) {
            throw new Fail("请输入姓名");
        }
        if (!ServerState.isMobile(r.get("telPhone"))) {
            throw new Fail("请输入正确的手机号");
        }
        JSONObject j = new JSONObject(true);
        j.put("id", s.nextId());
        j.put("name", r.get("name"));
        j.put("telPhone", r.get("telPhone"));
        j.put("budget", r.get("budget"));
        j.put("company", r.get("company"));
        j.put("carType", r.get("carType"));
        j.put("carTypeName", s.dictName("CAR_TYPE", r.get("carType")));
        j.put("area", r.get("area"));
        j.put("areaName", s.cityName(r.get("area")));
        j.put("userId", r.user == null ? null : r.user.id);
        j.put("createdTime", s.time(s.now()));
        s.buyRequests.add(j);
        return ApiServer.ok();
    }
}
