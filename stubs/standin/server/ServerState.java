/*
 * Stand-in for the app's backend server (not available here): the server's data, kept in memory
 * and loaded from seed.json, with its clock and the rules that several groups of endpoints share
 * (SMS codes, tokens, wallet, orders, messages, auction bids and settlement, stored files).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.common.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * All of the server's state. Callers hold the lock of this object (ApiServer does for every
 * request and every test call).
 */
class ServerState {
    static final long CODE_LIFETIME = 5 * 60 * 1000L;
    /**
     * The closing window of an auction, as the app's countdown counts it (Constants): a bid
     * placed in it extends the end by the auction's delay minutes.
     */
    static final long CLOSING_WINDOW = ((Constants.DELAY_MINUTE - 1) * 60L + Constants.DELAY_SECONDE) * 1000L;
    static final String SEED_PATH = "stubs/standin/server/seed.json";

    static class User {
        String id, telNo, password, payPassword, userName, headUrl, areaId;
        long balance, freezeDeposit;
        /**
         * Time the old phone number was confirmed by code (first step of a phone change), 0 = not.
         */
        long oldTelVerified;
        Certification cert = new Certification();
    }

    static class Certification {
        int status;//0 未认证, 1 已认证, 2 审核中, 3 认证失败
        String type, name, companyName, telNo, front, behind, license;
    }

    static class Code {
        String phone, purpose, code;
        long expires;
    }

    static class Auction {
        String id, title, brandId, carSeries, carModel, typeId, emissionId, driveType, gearboxPosition,
                horsePower, milage, powerBrand, onCardTime, areaId, instruction;
        long startPrice, guaranteedPrice, addMoney, deposit, fee, payment, start, end;
        int delayMinutes;
        List<String> banner, exterior, interior, chassis, otherPic;
        JSONArray videos;
        List<Bid> bids = new ArrayList<>();
        boolean settled, sold;
        String winnerId, orderId;
        /**
         * Fields the auction's detail leaves out (ApiServer.leaveOutOfAuction).
         */
        final List<String> leftOut = new ArrayList<>();
    }

    static class Bid {
        String userId, userName, headUrl;
        long money, price, time;
        boolean fixed;
    }

    static class Order {
        String id, orderNo, userId, type, desc, remark, buyType, auctionId, bidNotice;
        int status;
        long money, created, updated;
        /**
         * Fields the order's rows leave out (ApiServer.leaveOutOfOrder).
         */
        final List<String> leftOut = new ArrayList<>();
    }

    static class Message {
        String id, userId, type, busiId, auctionId, content;
        long time;
        boolean read;
    }

    static class Comment {
        String id, auctionId, userName, headUrl, content, quality, services;
        long time;
    }

    static class Release {
        String id, sellerId, state;//DRAFT, WAIT, PASS, REJECT, SOLD
        JSONObject info;
        long updated;
    }

    static class StoredFile {
        byte[] bytes;
        String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /**
     * A request the server refuses: code 400 with a message for the user, 401 when a login is
     * needed.
     */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(400, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /**
     * "accountType:openId" of a QQ/WeChat account -> user id.
     */
    final Map<String, String> thirdBindings = new HashMap<>();
    final Map<String, Auction> auctions = new LinkedHashMap<>();
    final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    final Map<String, LinkedList<String>> history = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Release> releases = new LinkedHashMap<>();
    final List<JSONObject> buyRequests = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();

    JSONArray brands, cities, banners;
    JSONObject dict, basicData, instruction;

    /**
     * Fixed server time set by a test, 0 = the system clock.
     */
    private long fixedNow;
    private long nextId = 1000;
    private final SecureRandom random = new SecureRandom();
    /**
     * "http://127.0.0.1:port/", set when the server is bound.
     */
    String base = "http://127.0.0.1:8088/";

    ServerState() {
        load(readSeed());
    }

    long now() {
        return fixedNow > 0 ? fixedNow : System.currentTimeMillis();
    }

    void setNow(long millis) {
        fixedNow = millis;
    }

    String nextId() {
        return String.valueOf(++nextId);
    }

    // ------------------------------------------------------------------ seed

    private static JSONObject readSeed() {
        try {
            File file = new File(SEED_PATH);
            InputStream in = file.isFile() ? new FileInputStream(file) : ServerState.class.getResourceAsStream("seed.json");
            if (in == null) {
                throw new IllegalStateException("seed.json not found (" + SEED_PATH + " or the classpath)");
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load(JSONObject seed) {
        JSONObject images = seed.getJSONObject("images");
        for (String name : images.keySet()) {
            files.put("img/" + name + ".png", new StoredFile(png(images.getString(name)), "image/png"));
        }
        brands = seed.getJSONArray("brands");
        cities = seed.getJSONArray("cities");
        banners = seed.getJSONArray("banners");
        dict = seed.getJSONObject("dict");
        basicData = seed.getJSONObject("basicData");
        instruction = seed.getJSONObject("instruction");
        for (Object o : seed.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = new User();
            u.id = j.getString("id");
            u.telNo = j.getString("telNo");
            u.password = j.getString("password");
            u.payPassword = j.getString("payPassword");
            u.userName = j.getString("userName");
            u.headUrl = j.getString("headUrl");
            u.areaId = j.getString("areaId");
            u.balance = j.getLongValue("balance");
            JSONObject c = j.getJSONObject("certification");
            if (c != null) {
                u.cert.status = c.getIntValue("status");
                u.cert.type = c.getString("authenticationType");
                u.cert.name = c.getString("authenticationName");
                u.cert.companyName = c.getString("companyName");
                u.cert.telNo = c.getString("telNo");
            }
            users.put(u.id, u);
        }
        long loaded = now();
        for (Object o : seed.getJSONArray("auctions")) {
            JSONObject j = (JSONObject) o;
            Auction a = new Auction();
            a.id = j.getString("id");
            a.title = j.getString("title");
            a.brandId = j.getString("brandId");
            a.carSeries = j.getString("carSeries");
            a.carModel = j.getString("carModel");
            a.typeId = j.getString("typeId");
            a.emissionId = j.getString("emissionId");
            a.driveType = j.getString("driveType");
            a.gearboxPosition = j.getString("gearboxPosition");
            a.horsePower = j.getString("horsePower");
            a.milage = j.getString("milage");
            a.powerBrand = j.getString("powerBrand");
            a.onCardTime = j.getString("onCardTime");
            a.areaId = j.getString("areaId");
            a.instruction = j.getString("instruction");
            a.startPrice = j.getLongValue("startPrice");
            a.guaranteedPrice = j.getLongValue("guaranteedPrice");
            a.addMoney = j.getLongValue("addMoney");
            a.deposit = j.getLongValue("auctionDeposit");
            a.fee = j.getLongValue("transactionFee");
            a.payment = j.getLongValue("payment");
            a.delayMinutes = j.getIntValue("delayTime");
            a.start = loaded + j.getLongValue("startMinutes") * 60000L;
            a.end = a.start + j.getLongValue("durationMinutes") * 60000L;
            a.banner = j.getJSONArray("banner").toJavaList(String.class);
            a.exterior = j.getJSONArray("exterior").toJavaList(String.class);
            a.interior = j.getJSONArray("interior").toJavaList(String.class);
            a.chassis = j.getJSONArray("chassis").toJavaList(String.class);
            a.otherPic = j.getJSONArray("otherPic").toJavaList(String.class);
            a.videos = j.getJSONArray("videos");
            auctions.put(a.id, a);
            for (Object b : j.getJSONArray("bids")) {
                JSONObject bid = (JSONObject) b;
                User bidder = userByPhone(bid.getString("phone"));
                long price = bid.getLongValue("price");
                long before = a.bids.isEmpty() ? a.startPrice : a.bids.get(a.bids.size() - 1).price;
                addBid(a, bidder, price - before, price, false, a.start + bid.getLongValue("minute") * 60000L);
            }
        }
        for (Object o : seed.getJSONArray("releases")) {
            JSONObject j = (JSONObject) o;
            Release r = new Release();
            r.id = j.getString("id");
            r.sellerId = userByPhone(j.getString("sellerPhone")).id;
            r.state = j.getString("state");
            r.updated = loaded - j.getLongValue("daysAgo") * 24 * 3600 * 1000L;
            r.info = new JSONObject(true);
            for (String key : new String[]{"title", "instruction", "price", "carSeries", "carModel", "brand",
                    "emissionStandard", "driveType", "gearboxPosition", "horsePower", "milage", "powerBrand",
                    "onCardTime", "areaId", "banner", "exterior", "interior", "chassis", "otherPic", "videos"}) {
                r.info.put(key, j.get(key));
            }
            r.info.put("price", j.getString("price"));
            releases.put(r.id, r);
        }
        settleAll();
    }

    // ------------------------------------------------------------------ users, codes, tokens

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.telNo.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userByToken(String token) {
        if (token == null) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.id);
        return token;
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(id -> id.equals(u.id));
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Makes a new 6-digit code for the phone and purpose and hands it to the SMS gateway, here the
     * server's log.
     */
    void sendCode(String phone, String purpose) {
        if (isBlank(phone)) {
            throw new Fail("请输入手机号");
        }
        if (!isMobile(phone)) {
            throw new Fail("手机号格式不正确");
        }
        Code c = new Code();
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = now() + CODE_LIFETIME;
        codes.put(phone + "|" + purpose, c);
        lastCodes.put(phone, c.code);
        System.out.println("[SMS] " + phone + " 验证码 " + c.code + " (" + purpose + ", 5分钟内有效)");
    }

    /**
     * Checks a code the user typed; a matching code is used up.
     */
    void checkCode(String phone, String purpose, String code) {
        if (isBlank(code)) {
            throw new Fail("请输入验证码");
        }
        Code c = codes.get(phone + "|" + purpose);
        if (c == null || !c.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        if (now() > c.expires) {
            codes.remove(phone + "|" + purpose);
            throw new Fail("验证码已过期，请重新获取");
        }
        codes.remove(phone + "|" + purpose);
    }

    // ------------------------------------------------------------------ orders, messages, files

    Order addOrder(User u, String type, String desc, int status, long money, String buyType, String remark, String auctionId) {
        Order o = new Order();
        o.id = nextId();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + o.id;
        o.userId = u.id;
        o.type = type;
        o.desc = desc;
        o.status = status;
        o.money = money;
        o.buyType = buyType;
        o.remark = remark;
        o.auctionId = auctionId;
        o.created = now();
        o.updated = o.created;
        orders.put(o.id, o);
        return o;
    }

    Order orderByNo(String orderNo) {
        for (Order o : orders.values()) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    Message addMessage(String userId, String type, String busiId, String auctionId, String content) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.type = type;
        m.busiId = busiId;
        m.auctionId = auctionId;
        m.content = content;
        m.time = now();
        messages.add(m);
        return m;
    }

    /**
     * Stores an uploaded file and returns its path below the host root, e.g. "files/1003.jpg".
     */
    String storeFile(String fileName, String type, byte[] bytes) {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.')).toLowerCase();
        }
        String path = "files/" + nextId() + ext;
        files.put(path, new StoredFile(bytes, isBlank(type) ? "application/octet-stream" : type));
        return path;
    }

    /**
     * An absolute URL for a path below the host root; URLs and blanks stay as they are.
     */
    String abs(String path) {
        if (isBlank(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    List<String> abs(List<String> paths) {
        List<String> list = new ArrayList<>();
        if (paths != null) {
            for (String p : paths) {
                list.add(abs(p));
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ auctions

    /**
     * "1" running, "2" upcoming, "3" sold, "4" unsold, from the clock.
     */
    String status(Auction a) {
        long t = now();
        if (t < a.start) {
            return "2";
        }
        if (t < a.end) {
            return "1";
        }
        settle(a);
        return a.sold ? "3" : "4";
    }

    Bid highest(Auction a) {
        return a.bids.isEmpty() ? null : a.bids.get(a.bids.size() - 1);
    }

    long currentPrice(Auction a) {
        Bid top = highest(a);
        return top == null ? a.startPrice : top.price;
    }

    Bid userBid(Auction a, String userId) {
        Bid found = null;
        for (Bid b : a.bids) {
            if (b.userId.equals(userId)) {
                found = b;
            }
        }
        return found;
    }

    void settleAll() {
        for (Auction a : auctions.values()) {
            if (!a.settled && now() >= a.end) {
                settle(a);
            }
        }
    }

    /**
     * Ends an auction once: the highest bid at or above the reserve wins and gets a car order,
     * the other bidders get their deposit back.
     */
    private void settle(Auction a) {
        if (a.settled) {
            return;
        }
        a.settled = true;
        Bid top = highest(a);
        if (top != null && top.price >= a.guaranteedPrice && users.containsKey(top.userId)) {
            User winner = users.get(top.userId);
            a.sold = true;
            a.winnerId = winner.id;
            Order o = addOrder(winner, "1", "车款", 0, top.price + a.fee + a.payment, "", "", a.id);
            o.created = a.end;
            o.updated = a.end;
            o.bidNotice = storeNotice(o, a, top);
            a.orderId = o.id;
            addMessage(winner.id, "1", o.id, a.id, "恭喜您以" + yuan(top.price) + "元竞得「" + a.title + "」，请尽快完成支付。").time = a.end;
        }
        LinkedHashSet<String> bidders = new LinkedHashSet<>();
        for (Bid b : a.bids) {
            bidders.add(b.userId);
        }
        for (String id : bidders) {
            User u = users.get(id);
            if (u == null || id.equals(a.winnerId)) {
                continue;
            }
            u.freezeDeposit -= a.deposit;
            u.balance += a.deposit;
            Order refund = addOrder(u, "3", "退保证金", 1, a.deposit, "1", a.title, a.id);
            refund.created = a.end;
            refund.updated = a.end;
            addMessage(u.id, "2", a.id, a.id, "「" + a.title + "」竞拍已结束，您未中标，保证金" + yuan(a.deposit) + "元已退回钱包。").time = a.end;
        }
    }

    /**
     * Places a bid by the rules; throws Fail with the reason when it is refused. addType "1" raises
     * the current price by amount, "2" (一口价) bids amount as the new price.
     */
    void placeBid(User u, Auction a, String addType, long amount) {
        String status = status(a);
        if ("2".equals(status)) {
            throw new Fail("竞拍尚未开始");
        }
        if (!"1".equals(status)) {
            throw new Fail("竞拍已结束");
        }
        long current = currentPrice(a);
        long price;
        boolean fixed = "2".equals(addType);
        if (fixed) {
            for (Bid b : a.bids) {
                if (b.fixed && b.userId.equals(u.id)) {
                    throw new Fail("一口价每人只能加价一次");
                }
            }
            if (amount < current + a.addMoney) {
                throw new Fail("一口价不能低于" + yuan(current + a.addMoney) + "元");
            }
            price = amount;
        } else {
            if (amount < a.addMoney) {
                throw new Fail("加价不能低于" + yuan(a.addMoney) + "元");
            }
            price = current + amount;
        }
        if (userBid(a, u.id) == null && u.balance < a.deposit) {
            throw new Fail("余额不足，请充值保证金");
        }
        Bid before = highest(a);
        addBid(a, u, price - current, price, fixed, now());
        if (before != null && !before.userId.equals(u.id)) {
            addMessage(before.userId, "2", a.id, a.id, "您在「" + a.title + "」的出价已被超越，当前最高出价" + yuan(price) + "元。");
        }
        if (a.end - now() <= CLOSING_WINDOW) {
            a.end += a.delayMinutes * 60000L;
        }
    }

    private void addBid(Auction a, User u, long money, long price, boolean fixed, long time) {
        if (userBid(a, u.id) == null) {
            u.balance -= a.deposit;
            u.freezeDeposit += a.deposit;
            Order o = addOrder(u, "4", "竞拍保证金", 1, a.deposit, "1", a.title, a.id);
            o.created = time;
            o.updated = time;
        }
        Bid b = new Bid();
        b.userId = u.id;
        b.userName = u.userName;
        b.headUrl = u.headUrl;
        b.money = money;
        b.price = price;
        b.fixed = fixed;
        b.time = time;
        a.bids.add(b);
    }

    // ------------------------------------------------------------------ dictionaries

    String dictName(String code, String id) {
        JSONArray list = dict.getJSONArray(code);
        if (list != null && id != null) {
            for (Object o : list) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    return ((JSONObject) o).getString("dictName");
                }
            }
        }
        return null;
    }

    String brandName(String id) {
        for (Object o : brands) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return ((JSONObject) o).getString("name");
            }
        }
        return null;
    }

    String cityName(String id) {
        for (Object o : cities) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return ((JSONObject) o).getString("cityName");
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ formats

    String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * Milliseconds of a "yyyy-M-d HH:mm:ss" time (zero-padded or not), 0 when unreadable.
     */
    static long day(String time) {
        if (isBlank(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(time.trim()).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-M-d").parse(time.trim()).getTime();
            } catch (ParseException e2) {
                return 0;
            }
        }
    }

    static String yuan(long fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0);
    }

    static long number(String text) {
        try {
            return isBlank(text) ? 0 : Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }

    // ------------------------------------------------------------------ generated files

    /**
     * The bid notice of a won car, a one-page PDF stored under files/.
     */
    private String storeNotice(Order o, Auction a, Bid top) {
        String[] lines = {
                "Bid Notice",
                "Order No: " + o.orderNo,
                "Auction ID: " + a.id,
                "Final bid: " + yuan(top.price) + " CNY",
                "Total to pay: " + yuan(o.money) + " CNY",
                "Date: " + time(a.end)};
        String path = "files/notice_" + o.orderNo + ".pdf";
        files.put(path, new StoredFile(pdf(lines), "application/pdf"));
        return path;
    }

    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 60 760 Td 22 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * A 64x64 PNG of one colour ("#RRGGBB").
     */
    static byte[] png(String color) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
