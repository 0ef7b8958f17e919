/*
 * Part of the small stand-in mart server (see MartServer): what the mart group's API, web pages and
 * postal-code service answer, worked out from the request and the in-memory state (users, their keys,
 * devices, carts, read messages and inquiries) over the seed data. Requests come one at a time from
 * the server's single dispatcher thread.
 */
package martserver;

import com.google.gson.JsonObject;

import martserver.MartData.Ctgry;
import martserver.MartData.Device;
import martserver.MartData.Goods;
import martserver.MartData.Mart;
import martserver.MartData.Msg;
import martserver.MartData.User;
import martserver.MartServer.Params;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

class MartService {

    static final int SUCCESS = 1, EXPIRED_KEY = 3, ERROR = 9;
    static final String PROVINCES = "시도";   // the Dist param1 that lists the provinces
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Seoul"));

    /** A reply other than success: resultCode 3 (the userKey is unknown or ended) or 9 (resultMsg is shown). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final MartData data;
    private final Map<String, User> keys = new HashMap<>();
    private final Set<String> pushTokens = new HashSet<>();
    private int lastUserSeqno;
    private final Map<String, Function<Params, Map<String, Object>>> api = new HashMap<>();

    MartService(MartData data) {
        this.data = data;
        this.lastUserSeqno = data.users.stream().mapToInt(u -> u.userSeqno).max().orElse(0);
        api.put("join.json", this::join);
        api.put("checkPhoneNo.json", this::checkPhoneNo);
        api.put("login.json", this::login);
        api.put("logout.json", this::logout);
        api.put("user.json", p -> ok("", "user", user(p)));
        api.put("updateUser.json", this::updateUser);
        api.put("changePassword.json", this::changePassword);
        api.put("leave.json", this::leave);
        api.put("device.json", this::device);
        api.put("deviceInfo.json", p -> ok("", "device", user(p).device));
        api.put("gcmId.json", this::gcmId);
        api.put("notiInfo.json", this::notiInfo);
        api.put("noti.json", this::noti);
        api.put("martList.json", p -> ok("", "martList", data.marts));
        api.put("main.json", this::main);
        api.put("menuMark.json", this::menuMark);
        api.put("appVer.json", this::appVer);
        api.put("messageList.json", this::messageList);
        api.put("unreadMessageCount.json", p -> ok("", "count", unread(user(p)).size()));
        api.put("unreadCouponCount.json", p -> ok("", "count", unread(user(p)).stream().filter(m -> m.msgDivCode.equals("C")).count()));
        api.put("getMartOrderCtgry.json", this::categories);
        api.put("getSmartOrderGoodsList.json", this::goodsList);
        api.put("getPurchaseHistoryGoods.json", p -> goods(user(p).bought.stream().map(data::goods).toList()));
        api.put("setGoodsCart.json", this::setGoodsCart);
        api.put("getGoodsCart.json", this::getGoodsCart);
        api.put("winplusMainGoods.json", this::winplusMainGoods);
        api.put("saveArtcl.json", this::saveArtcl);
    }

    /** The reply of the API method name, or null when there is none. */
    Map<String, Object> call(String name, Params p) {
        Function<Params, Map<String, Object>> method = api.get(name);
        if (method == null) {
            return null;
        }
        try {
            // Api.getWinplusMainGoods is the one method that sends no martGroupNo.
            if (!name.equals("winplusMainGoods.json") && num(p, "martGroupNo") != data.martGroupNo) {
                throw fail("등록되지 않은 마트 그룹입니다.");
            }
            return method.apply(p);
        } catch (Fail f) {
            return reply(f.code, f.getMessage(), null);
        }
    }

    // Users

    private Map<String, Object> join(Params p) {
        String phoneNo = need(p, "phoneNo");
        if (data.user(phoneNo) != null) {
            throw fail("이미 가입된 휴대폰 번호입니다.");
        }
        String martSeqno = p.getOrDefault("martSeqno", "");
        if (!martSeqno.isEmpty() && data.mart(num(p, "martSeqno")) == null) {
            throw fail("등록되지 않은 마트입니다.");
        }
        User u = new User();
        u.martSeqno = martSeqno.isEmpty() ? 0 : Integer.parseInt(martSeqno);
        u.phoneNo = phoneNo;
        u.userName = need(p, "userName");
        u.pwd = need(p, "pwd");
        u.zip = p.get("zip");
        u.addr1 = p.get("addr1");
        u.addr2 = p.get("addr2");
        u.couponShoppingYn = yn(p.get("pushYn"));
        u.userSeqno = ++lastUserSeqno;
        data.users.add(u);
        return ok("회원가입이 완료되었습니다.");
    }

    private Map<String, Object> checkPhoneNo(Params p) {
        boolean joined = data.user(need(p, "phoneNo")) != null;
        return ok(joined ? "이미 가입된 휴대폰 번호입니다. 로그인해 주세요." : "가입할 수 있는 휴대폰 번호입니다.", "joinYn", yn(joined));
    }

    private Map<String, Object> login(Params p) {
        User u = data.user(need(p, "phoneNo"));
        if (u == null) {
            throw fail("가입되지 않은 휴대폰 번호입니다.");
        }
        if (!u.pwd.equals(need(p, "pwd"))) {
            throw fail("비밀번호가 일치하지 않습니다.");
        }
        // The sign-in screen sends the device's own number; the app signs in with it from then on.
        String newPhoneNo = p.getOrDefault("newPhoneNo", "");
        if (!newPhoneNo.isEmpty() && data.user(newPhoneNo) == null) {
            u.phoneNo = newPhoneNo;
        }
        // One key a user: a new sign-in ends the key of the last one.
        keys.values().remove(u);
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, u);
        return ok(u.userName + "님, 환영합니다.", "userKey", key, "user", u);
    }

    private Map<String, Object> logout(Params p) {
        user(p);
        keys.remove(p.get("userKey"));
        return ok("로그아웃되었습니다.");
    }

    private Map<String, Object> updateUser(Params p) {
        User u = user(p);
        u.sex = p.getOrDefault("sex", u.sex);
        u.birth = p.getOrDefault("birth", u.birth);
        u.email = p.getOrDefault("email", u.email);
        u.zip = p.getOrDefault("zip", u.zip);
        u.addr1 = p.getOrDefault("addr1", u.addr1);
        u.addr2 = p.getOrDefault("addr2", u.addr2);
        return ok("회원정보가 변경되었습니다.", "user", u);
    }

    private Map<String, Object> changePassword(Params p) {
        User u = user(p);
        if (!u.pwd.equals(need(p, "oldPwd"))) {
            throw fail("현재 비밀번호가 일치하지 않습니다.");
        }
        u.pwd = need(p, "pwd");
        return ok("비밀번호가 변경되었습니다.");
    }

    private Map<String, Object> leave(Params p) {
        User u = user(p);
        data.users.remove(u);
        keys.values().remove(u);
        return ok("회원탈퇴가 완료되었습니다.");
    }

    // Device and push

    private Map<String, Object> device(Params p) {
        User u = user(p);
        Device d = new Device();
        d.gcmId = p.get("gcmId");
        d.os = need(p, "os");
        d.osVer = p.get("osVer");
        d.telecom = p.get("telecom");
        d.modelName = p.get("modelName");
        d.appVer = need(p, "appVer");
        u.device = d;
        return ok("");
    }

    private Map<String, Object> gcmId(Params p) {
        pushTokens.add(need(p, "gcmId"));
        return ok("");
    }

    private Map<String, Object> notiInfo(Params p) {
        User u = user(p);
        return ok("", "noti", map("userSeqno", u.userSeqno, "mannerTimeYn", u.mannerTimeYn, "couponShoppingYn", u.couponShoppingYn));
    }

    private Map<String, Object> noti(Params p) {
        User u = user(p);
        String type = need(p, "type"), yn = need(p, "yn");
        if (!yn.equals("Y") && !yn.equals("N")) {
            throw fail("yn은 Y 또는 N입니다.");
        }
        if (type.equals("coupon")) {
            u.couponShoppingYn = yn;
            return ok(yn.equals("Y") ? "쿠폰/쇼핑 알림을 받습니다." : "쿠폰/쇼핑 알림을 받지 않습니다.");
        } else if (type.equals("manner")) {
            u.mannerTimeYn = yn;
            return ok(yn.equals("Y") ? "방해 금지 시간을 설정했습니다." : "방해 금지 시간을 해제했습니다.");
        }
        throw fail("알 수 없는 알림 설정입니다.");
    }

    // Mart

    private Map<String, Object> main(Params p) {
        User u = user(p);
        Mart mart = data.mart(u.martSeqno);
        // A user with no mart is shown the group's first mart; B: the mart has not yet matched the member.
        return ok("", "userKey", p.get("userKey"), "point", u.point, "status", mart == null ? "D" : u.synced ? "A" : "B",
                "mart", mart != null ? mart : data.marts.get(0), "user", u);
    }

    private Map<String, Object> menuMark(Params p) {
        User u = user(p);
        List<Msg> unread = unread(u);
        MartData.Ver ver = u.device == null ? null : data.appVer.get(u.device.os);
        return ok("", "menuMark", map(
                "leafletYn", yn(unread.stream().anyMatch(m -> m.msgDivCode.equals("L"))),
                "messageYn", yn(!unread.isEmpty()),
                "noticeYn", yn(unread.stream().anyMatch(m -> m.msgDivCode.equals("N"))),
                "updateYn", yn(ver != null && u.device.appVer.compareTo(ver.maxVer) < 0),
                "orderYn", yn(unread.stream().anyMatch(m -> m.msgDivCode.equals("O")))));
    }

    private Map<String, Object> appVer(Params p) {
        MartData.Ver ver = data.appVer.get(need(p, "os"));
        if (ver == null) {
            throw fail("지원하지 않는 OS입니다.");
        }
        return ok("", "ver", ver);
    }

    // Messages: msgDivCode M message, C coupon, L leaflet, N notice, O order.

    private List<Msg> messages(User u) {
        return data.messages.stream().filter(m -> m.martSeqno == u.martSeqno)
                .sorted(Comparator.comparingLong((Msg m) -> m.sendDtm).reversed()).toList();
    }

    private List<Msg> unread(User u) {
        return messages(u).stream().filter(m -> !u.viewed.containsKey(m.msgSeqno)).toList();
    }

    private Map<String, Object> messageList(Params p) {
        User u = user(p);
        return ok("", "msgList", messages(u).stream().map(m -> {
            JsonObject o = MartData.GSON.toJsonTree(m).getAsJsonObject();
            Long viewed = u.viewed.get(m.msgSeqno);
            o.addProperty("martName", data.mart(m.martSeqno).martName);
            o.addProperty("sendDtmFmt", DATE.format(Instant.ofEpochMilli(m.sendDtm)));
            o.addProperty("viewYn", yn(viewed != null));
            o.addProperty("viewDtm", viewed != null ? viewed : 0);
            o.addProperty("viewDtmFmt", viewed != null ? DATE.format(Instant.ofEpochMilli(viewed)) : "");
            return o;
        }).toList());
    }

    /** A web page is not served, only a placeholder; opening a message's page reads the message. */
    String page(String menu, Params p) {
        User u = keys.get(p.get("userKey"));
        String msgSeqno = p.get("searchMsgSeqno");
        if (menu.equals("web/alarm/detail.do") && u != null && msgSeqno != null) {
            messages(u).stream().filter(m -> String.valueOf(m.msgSeqno).equals(msgSeqno)).findFirst()
                    .ifPresent(m -> u.viewed.putIfAbsent(m.msgSeqno, System.currentTimeMillis()));
        }
        return "<!DOCTYPE html><html><body><p>Placeholder page</p></body></html>";
    }

    // Shopping

    private Map<String, Object> categories(Params p) {
        user(p);
        return ok("", "martOrderCtgry", data.categories);
    }

    private Map<String, Object> goodsList(Params p) {
        user(p);
        String seqno = p.getOrDefault("searchSmartOrderCategorySeqno", ""), keyword = p.getOrDefault("searchKeyword", "");
        Ctgry category = seqno.isEmpty() ? null : data.category(seqno);
        if (!seqno.isEmpty() && category == null) {
            throw fail("없는 상품 분류입니다.");
        }
        return goods(data.goods.stream()
                .filter(g -> (category == null || category.holds(g.ctgrySeqno)) && g.goodsName.contains(keyword)).toList());
    }

    private Map<String, Object> goods(List<Goods> list) {
        return ok("", "martOrderGoodsListCount", list.size(), "martOrderGoodsList", list);
    }

    private Map<String, Object> setGoodsCart(Params p) {
        User u = user(p);
        shopMart(u);
        Goods g = data.goods(num(p, "martOrderGoodsSeqno"));
        int count = num(p, "orderCount");
        if (g == null) {
            throw fail("없는 상품입니다.");
        } else if (!g.goodsStateCode.equals("GS10")) {
            throw fail("지금은 주문할 수 없는 상품입니다.");
        } else if (count < 1) {
            throw fail("주문 수량을 확인해 주세요.");
        }
        u.cart.merge(g.martOrderGoodsSeqno, count, Integer::sum);
        u.bought.add(g.martOrderGoodsSeqno);
        return ok("장바구니에 담았습니다.", "setCartCount", count, "cartCount", u.cart.size(), "cartPrice", cartPrice(u));
    }

    private Map<String, Object> getGoodsCart(Params p) {
        User u = user(p);
        Mart m = shopMart(u);
        int price = cartPrice(u);
        boolean free = m.freePrice > 0 && price >= m.freePrice;
        return ok("", "cartCount", u.cart.size(), "cartPrice", price, "dlvryPrice", free ? 0 : m.dlvryPrice,
                "freePrice", m.freePrice, "limitPrice", price < m.limitPrice ? m.limitPrice : 0);
    }

    private Mart shopMart(User u) {
        Mart m = data.mart(u.martSeqno);
        if (m == null || !"Y".equals(m.martOrderYn)) {
            throw fail("장보기를 이용할 수 없는 마트입니다.");
        }
        return m;
    }

    private int cartPrice(User u) {
        return u.cart.entrySet().stream().mapToInt(e -> price(data.goods(e.getKey()), e.getValue())).sum();
    }

    /** dscntDivCode 1: each whole set of dscntUnit at dscntPrice, 2: all at dscntPrice from dscntUnit up, 3: at the rate's dscntPrice. */
    static int price(Goods g, int count) {
        switch (g.dscntDivCode) {
            case 1:
                int sets = g.dscntUnit < 2 ? count : count / g.dscntUnit * g.dscntUnit;
                return sets * g.dscntPrice + (count - sets) * g.expsrPrice;
            case 2:
                return (count >= g.dscntUnit ? g.dscntPrice : g.expsrPrice) * count;
            case 3:
                return g.dscntPrice * count;
            default:
                return g.expsrPrice * count;
        }
    }

    private Map<String, Object> winplusMainGoods(Params p) {
        user(p);
        return ok("", "martOrderCtgry", data.categories.stream().map(c -> {
            JsonObject o = MartData.GSON.toJsonTree(c).getAsJsonObject();
            o.add("goodsList", MartData.GSON.toJsonTree(data.goodsIn(c)));
            return o;
        }).toList());
    }

    // Customer service

    private Map<String, Object> saveArtcl(Params p) {
        user(p).inquiries.add(new MartData.Inquiry(p.get("bbsSeqno"), need(p, "title"), need(p, "cntnt"), List.copyOf(p.files)));
        return ok("문의가 접수되었습니다.");
    }

    // Postal-code service

    /**
     * {resultCode, resultMsg, districtList or addressList}. search=Dist: param1 "시도" lists the
     * provinces, a province its districts. search=C1 (road) or C2 (land): param1 "province district
     * words" lists the addresses [{Zip, Addr}] that hold the words; for a province with no districts
     * the second word (the app's "none" label) is skipped.
     */
    Map<String, Object> postal(Params p) {
        String search = String.valueOf(p.get("search")), param = p.getOrDefault("param1", "").trim();
        if (search.equals("Dist")) {
            Collection<String> names = param.equals(PROVINCES) ? data.postal.keySet()
                    : data.postal.getOrDefault(param, Map.of()).keySet().stream().filter(d -> !d.isEmpty()).toList();
            return map("resultCode", SUCCESS, "resultMsg", "", "districtList", names);
        } else if (!search.equals("C1") && !search.equals("C2")) {
            return map("resultCode", ERROR, "resultMsg", "search는 Dist, C1, C2 중 하나입니다.");
        }
        String[] words = param.split(" ", 3);
        Map<String, List<MartData.Addr>> districts = data.postal.getOrDefault(words[0], Map.of());
        String district = districts.containsKey("") ? "" : words.length > 1 ? words[1] : "";
        String text = words.length > 2 ? words[2].replace(" ", "") : "";
        String prefix = words[0] + " " + (district.isEmpty() ? "" : district + " ");
        return map("resultCode", SUCCESS, "resultMsg", "", "addressList", districts.getOrDefault(district, List.of()).stream()
                .map(a -> map("Zip", a.zip, "Addr", prefix + (search.equals("C1") ? a.road : a.land)))
                .filter(a -> ((String) a.get("Addr")).replace(" ", "").contains(text)).toList());
    }

    // Helpers

    private User user(Params p) {
        User u = keys.get(p.get("userKey"));
        if (u == null) {
            throw new Fail(EXPIRED_KEY, "로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
        }
        return u;
    }

    private static String need(Params p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw fail(name + " 값이 없습니다.");
        }
        return value;
    }

    private static int num(Params p, String name) {
        try {
            return Integer.parseInt(need(p, name));
        } catch (NumberFormatException e) {
            throw fail(name + " 값이 숫자가 아닙니다.");
        }
    }

    private static Fail fail(String message) {
        return new Fail(ERROR, message);
    }

    private static String yn(boolean yes) {
        return yes ? "Y" : "N";
    }

    private static String yn(String value) {
        return yn("Y".equals(value));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(String message, Object... resultData) {
        return reply(SUCCESS, message, map(resultData));
    }

    private static Map<String, Object> reply(int code, String message, Map<String, Object> resultData) {
        Map<String, Object> reply = map("resultCode", code, "resultMsg", message);
        if (resultData != null) {
            reply.put("resultData", resultData);
        }
        return reply;
    }
}
