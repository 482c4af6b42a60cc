/*
 * Stand-in for the app's backend server (not available here): a small HTTP server on loopback
 * serving every endpoint the app calls, with its data in memory (ServerState, loaded from
 * seed.json). Answers are JSON envelopes {"code":200,"message":...,"data":...}; a refused request
 * has another code and a Chinese message, 401 when the login token (header "token") is missing or
 * unknown. Run it alone with ApiServer.main (port 8088).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /**
     * One call: its parameters (query string, JSON or form body, multipart fields), the uploaded
     * file part "imgFile", and the user of the token when it is valid.
     */
    static class Request {
        final JSONObject params = new JSONObject();
        ServerState.User user;
        String fileName, fileType;
        byte[] file;

        String get(String key) {
            return params.getString(key);
        }

        ServerState.User needUser() {
            if (user == null) {
                throw new ServerState.Fail(401, "请先登录");
            }
            return user;
        }
    }

    interface Handler {
        JSONObject handle(Request request);
    }

    private final int port;
    private final ServerState state = new ServerState();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public ApiServer(int port) {
        this.port = port;
        AccountApi account = new AccountApi(state);
        CarApi car = new CarApi(state);
        account.register(routes);
        car.register(routes);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(8088);
        server.start();
        System.out.println("Backend stand-in listening on " + server.state.base);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        synchronized (state) {
            state.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // ------------------------------------------------------------------ for tests

    /**
     * The last SMS code sent to the phone (any purpose), null when none.
     */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    /**
     * Fixes the server's clock at millis; 0 returns to the system clock.
     */
    public void setNow(long millis) {
        synchronized (state) {
            state.setNow(millis);
            state.settleAll();
        }
    }

    public long now() {
        synchronized (state) {
            return state.now();
        }
    }

    /**
     * Moves an auction's start and end (milliseconds).
     */
    public void setAuctionTimes(String auctionId, long start, long end) {
        synchronized (state) {
            ServerState.Auction a = state.auctions.get(auctionId);
            a.start = start;
            a.end = end;
            state.settleAll();
        }
    }

    /**
     * Acts as the payment provider (or the office for an offline car payment): a pending top-up is
     * paid and credited to the balance, a car order awaiting payment moves to 待收货.
     * False when there is no such pending order.
     */
    public boolean confirmPayment(String orderNo) {
        synchronized (state) {
            ServerState.Order o = state.orderByNo(orderNo);
            if (o == null || o.status != 0) {
                return false;
            }
            o.status = 1;
            o.updated = state.now();
            if ("2".equals(o.type)) {
                state.users.get(o.userId).balance += o.money;
            } else if ("1".equals(o.type)) {
                state.addMessage(o.userId, "1", o.id, o.auctionId, "您的订单" + o.orderNo + "已确认收款，请等待交车。");
            }
            return true;
        }
    }

    /**
     * Withdraws the bid notice of an order (none issued yet).
     */
    public void clearBidNotice(String orderNo) {
        synchronized (state) {
            state.orderByNo(orderNo).bidNotice = null;
        }
    }

    /**
     * Leaves a field (e.g. addTime, orderType) out of the order's detail and ledger rows, as a
     * server may send them without it.
     */
    public void leaveOutOfOrder(String orderNo, String field) {
        synchronized (state) {
            state.orderByNo(orderNo).leftOut.add(field);
        }
    }

    /**
     * Leaves a field (e.g. status, auctionAccount) out of the auction's detail, as a server may
     * send it without it.
     */
    public void leaveOutOfAuction(String auctionId, String field) {
        synchronized (state) {
            state.auctions.get(auctionId).leftOut.add(field);
        }
    }

    /**
     * The user's messages as api/message/list shows them, newest first.
     */
    public List<JSONObject> messages(String userId) {
        synchronized (state) {
            return AccountApi.messageRows(state, state.users.get(userId));
        }
    }

    public void approveCertification(String userId) {
        synchronized (state) {
            state.users.get(userId).cert.status = 1;
        }
    }

    public void rejectCertification(String userId) {
        synchronized (state) {
            state.users.get(userId).cert.status = 3;
        }
    }

    /**
     * A bid by another user as the app would place it (addType "1", raising by addMoney fen);
     * null when taken, otherwise the refusal message.
     */
    public String placeBid(String userId, String auctionId, long addMoney) {
        synchronized (state) {
            try {
                state.placeBid(state.users.get(userId), state.auctions.get(auctionId), "1", addMoney);
                return null;
            } catch (ServerState.Fail f) {
                return f.getMessage();
            }
        }
    }

    /**
     * A comment on an auction's car by the user, as rating the car's order leaves one.
     */
    public void addComment(String auctionId, String userId, String content, int quality, int services) {
        synchronized (state) {
            ServerState.User u = state.users.get(userId);
            ServerState.Comment c = new ServerState.Comment();
            c.id = state.nextId();
            c.auctionId = auctionId;
            c.userName = u.userName;
            c.headUrl = u.headUrl;
            c.content = content;
            c.quality = String.valueOf(quality);
            c.services = String.valueOf(services);
            c.time = state.now();
            state.comments.add(c);
        }
    }

    public void setBalance(String userId, long fen) {
        synchronized (state) {
            state.users.get(userId).balance = fen;
        }
    }

    /**
     * The id of the user with this phone, null when none.
     */
    public String userId(String phone) {
        synchronized (state) {
            ServerState.User u = state.userByPhone(phone);
            return u == null ? null : u.id;
        }
    }

    /**
     * The user as api/user/getInfo shows it, plus password, balance, freezeDeposit and authStatus.
     */
    public JSONObject user(String userId) {
        synchronized (state) {
            ServerState.User u = state.users.get(userId);
            if (u == null) {
                return null;
            }
            JSONObject j = AccountApi.userJson(state, u);
            j.put("password", u.password);
            j.put("payPassword", u.payPassword);
            j.put("balance", u.balance);
            j.put("freezeDeposit", u.freezeDeposit);
            j.put("authStatus", u.cert.status);
            return j;
        }
    }

    /**
     * The auction as api/auction/getInfo shows it to a visitor.
     */
    public JSONObject auction(String auctionId) {
        synchronized (state) {
            state.settleAll();
            return CarApi.auctionJson(state, state.auctions.get(auctionId), null, true);
        }
    }

    /**
     * The user's orders as api/order/get shows them, oldest first.
     */
    public List<JSONObject> orders(String userId) {
        synchronized (state) {
            state.settleAll();
            List<JSONObject> list = new ArrayList<>();
            for (ServerState.Order o : state.orders.values()) {
                if (o.userId.equals(userId)) {
                    list.add(AccountApi.orderJson(state, o));
                }
            }
            return list;
        }
    }

    /**
     * The user's listings as api/user/v2/release shows them, with "state" (DRAFT, WAIT, PASS,
     * REJECT, SOLD) and "carInfo" added.
     */
    public List<JSONObject> releases(String userId) {
        synchronized (state) {
            List<JSONObject> list = new ArrayList<>();
            for (ServerState.Release r : state.releases.values()) {
                if (r.sellerId.equals(userId)) {
                    JSONObject j = CarApi.releaseRow(state, r, true);
                    j.put("state", r.state);
                    j.put("carInfo", r.info);
                    list.add(j);
                }
            }
            return list;
        }
    }

    public List<JSONObject> buyRequests() {
        synchronized (state) {
            return new ArrayList<>(state.buyRequests);
        }
    }

    // ------------------------------------------------------------------ envelope

    static JSONObject ok() {
        JSONObject j = new JSONObject(true);
        j.put("code", 200);
        j.put("message", "操作成功");
        return j;
    }

    static JSONObject ok(Object data) {
        JSONObject j = ok();
        j.put("data", data);
        return j;
    }

    /**
     * A page of a list at the top level under key ("rows" or "items"), with the total count.
     */
    static JSONObject page(String key, List<?> all, Request r) {
        JSONObject j = ok();
        j.put(key, slice(all, r));
        j.put("total", all.size());
        return j;
    }

    /**
     * The page pageNum (from 1, default 1) of pageSize (default 10) items.
     */
    static JSONArray slice(List<?> all, Request r) {
        int pageNum = Math.max(1, (int) ServerState.number(r.get("pageNum")));
        int pageSize = (int) ServerState.number(r.get("pageSize"));
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int from = (int) Math.min(all.size(), (long) (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new JSONArray(new ArrayList<Object>(all.subList(from, to)));
    }

    private static JSONObject fail(int code, String message) {
        JSONObject j = new JSONObject(true);
        j.put("code", code);
        j.put("message", message);
        return j;
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                ServerState.StoredFile file;
                synchronized (state) {
                    file = state.files.get(path);
                }
                if (file != null) {
                    send(exchange, 200, file.type, file.bytes);
                } else {
                    send(exchange, 404, "application/json;charset=UTF-8", json(fail(404, "接口不存在")));
                }
                return;
            }
            Request request = parse(exchange, body);
            JSONObject answer;
            synchronized (state) {
                state.settleAll();
                request.user = state.userByToken(exchange.getRequestHeaders().getFirst("token"));
                try {
                    answer = handler.handle(request);
                } catch (ServerState.Fail f) {
                    answer = fail(f.code, f.getMessage());
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", json(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=UTF-8", json(fail(500, "服务器内部错误")));
        }
    }

    private static byte[] json(JSONObject j) {
        return JSON.toJSONString(j).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Request parse(HttpExchange exchange, byte[] body) {
        Request r = new Request();
        addForm(r.params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (body.length == 0) {
            return r;
        }
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), r);
            }
        } else if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            addForm(r.params, new String(body, StandardCharsets.UTF_8));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.params.putAll(JSON.parseObject(text));
            }
        }
        return r;
    }

    private static void addForm(JSONObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the parts of a multipart/form-data body: the file part "imgFile" into the request's
     * file, plain fields into its parameters.
     */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                if ("imgFile".equals(name)) {
                    r.fileName = fileName;
                    Matcher m = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    r.fileType = m.find() ? m.group(1).trim() : null;
                    r.file = content;
                }
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
