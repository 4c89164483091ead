// Stand-in for the app's backend server: every v1/user/parax and v1/payment/parax endpoint the app's Retrofit interfaces call.
package server;

import static server.Json.obj;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.Model.Account;
import server.Model.Album;
import server.Model.Anchor;
import server.Model.Call;
import server.Model.Order;

/**
 * Answers one request from the in-memory state. Callers hold the server lock, so nothing here is
 * synchronized. Paths are relative to v1/user/parax/, or start with "payment/" for
 * v1/payment/parax/.
 */
final class Api {

  static final String OK = "0";
  static final String TOKEN_EXPIRED = "401";
  static final String NOT_FOUND_PATH = "404";
  static final String BAD_PARAM = "1001";
  static final String LOGIN_FAILED = "1003";
  static final String NO_SUCH = "1004";
  static final String ALREADY_DONE = "1005";
  static final String CALL_BUSY = "6015";
  static final String ORDER_UNPAID = "60001";
  static final String CALL_OFFLINE = "80002";
  static final String CALL_FAILED = "80004";
  static final String SERVER_BUSY = "500";
  /** The coin-store pop-up code; sent whenever the balance is too low. */
  static final String INSUFFICIENT_BALANCE = "20100";
  /** The VIP-store pop-up code; sent when the free chat messages are used up. */
  static final String VIP_REQUIRED = "20200";

  static final long START_BALANCE = 100;
  static final int FREE_MESSAGES = 3;
  static final int UNLOCK_PRICE = 20;
  static final int PRIVATE_VIDEO_PRICE = 30;
  static final int AD_REWARDS_PER_DAY = 5;
  static final int AD_REWARD = 10;
  static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
  static final String OFFICIAL_ID = "10000";
  static final String CUSTOMER_ID = "10001";
  private static final DateTimeFormatter TIME =
      DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

  /** A failed answer: the envelope gets this code and message, success false. */
  static final class Fail extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final String code;
    final Object data;

    Fail(String code, String message) {
      this(code, message, null);
    }

    Fail(String code, String message, Object data) {
      super(message);
      this.code = code;
      this.data = data;
    }
  }

  /** One request: its JSON body, its headers and the account its token names (null if none). */
  static final class Req {
    final Map<String, Object> body;
    final Map<String, String> headers;
    Account user;

    Req(Map<String, Object> body, Map<String, String> headers) {
      this.body = body;
      this.headers = headers;
    }

    /** The first of these keys that is present, as text; null when none is. */
    String str(String... keys) {
      for (String key : keys) {
        Object v = body.get(key);
        if (v != null && !(v instanceof Map) && !(v instanceof Collection)) {
          String s = v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
          if (!s.isEmpty()) {
            return s;
          }
        }
      }
      return null;
    }

    long lng(long fallback, String... keys) {
      String s = str(keys);
      if (s == null) {
        return fallback;
      }
      try {
        return (long) Double.parseDouble(s.trim());
      } catch (NumberFormatException e) {
        return fallback;
      }
    }

    int num(int fallback, String... keys) {
      return (int) lng(fallback, keys);
    }

    boolean bool(boolean fallback, String... keys) {
      String s = str(keys);
      if (s == null) {
        return fallback;
      }
      return s.equals("true") || s.equals("1");
    }

    /** A list of numbers given as a JSON array or as comma-separated text. */
    List<Integer> ints(String... keys) {
      List<Integer> out = new ArrayList<>();
      for (String key : keys) {
        Object v = body.get(key);
        if (v instanceof Collection<?> list) {
          for (Object o : list) {
            Object id = o instanceof Map<?, ?> m ? m.get("id") : o;
            if (id != null) {
              out.add((int) Double.parseDouble(id.toString()));
            }
          }
          return out;
        }
        if (v != null && !v.toString().isBlank()) {
          for (String part : v.toString().split(",")) {
            if (!part.isBlank()) {
              out.add((int) Double.parseDouble(part.trim()));
            }
          }
          return out;
        }
      }
      return out;
    }

    /** The user or anchor the request is about. */
    long target() {
      return lng(0, "id", "anchor_id", "remote_id", "peer_id", "user_id", "receive_id", "receiver_id", "to_id", "uid");
    }
  }

  private final String base;
  private final List<Anchor> anchors;
  private final Map<Long, Anchor> anchorById = new LinkedHashMap<>();
  final Map<Long, Account> users = new LinkedHashMap<>();
  final Map<String, Account> byToken = new HashMap<>();
  private final Map<String, Account> byLoginKey = new HashMap<>();
  private final Map<String, String> registerMarks = new HashMap<>();
  final Map<String, Order> orders = new LinkedHashMap<>();
  final Map<String, Call> calls = new LinkedHashMap<>();
  final List<Map<String, Object>> reports = new ArrayList<>();
  final List<Map<String, Object>> events = new ArrayList<>();
  /** The placement ids that ad/config hands out (none until a test sets them), and whether ad/playScenes lets an ad play. */
  List<String> rewardAdIds = List.of(), interstitialAdIds = List.of(), nativeAdIds = List.of(), splashIds = List.of();
  boolean playAdScenes;
  /** Paths whose next request fails (BackendServer.refuseNext). */
  final Set<String> refused = new java.util.HashSet<>();
  Map<String, Object> lastGift;
  Map<String, Object> lastMessage;
  String lastOrderNo;
  private long nextUserId = 20001;
  private int nextResource = 1;
  private int nextOrder = 1;
  private int nextCall = 1;
  private int nextUpload = 1;
  private int nextMark = 1;

  Api(String base, List<Anchor> anchors) {
    this.base = base;
    this.anchors = anchors;
    for (Anchor a : anchors) {
      anchorById.put(a.id, a);
    }
  }

  /** Every path that needs a token; an unknown path answers 404 before any token check. */
  static final Set<String> ROUTES = Set.of(("config/agora config/heart config/officialAccount ad/playScenes ad/revenue"
      + " ad/rewardVideoAdRewardInfo ad/playRewardVideoComplete behavior/like behavior/unlike behavior/block"
      + " behavior/unblock behavior/report behavior/clickAnchor behavior/sayHi behavior/add_coins behavior/sign"
      + " list/filter list/encounter list/video list/banner list/likeMe list/myLike list/match list/black"
      + " list/dayReward message/send message/singleLock message/privateVideoInfo message/unLockPrivateVideo"
      + " gift/list gift/send call/start call/invited call/accept call/check call/cancel call/refused call/stop"
      + " call/close call/detail call/records call/evaluate call/evaluateList call/strategy call/match/type"
      + " call/match/tips call/match/prepareHeart call/deviceFunction call/unlockDeviceFunction product/homeShow"
      + " product/closeCoinLessWindow report/dynamicDialogUse payment/product/coin payment/product/coinPopUp"
      + " payment/product/vip payment/product/newProduct20300 payment/product/newProduct20301"
      + " payment/product/newProduct20302 payment/product/vipProduct20201 payment/product/disposable"
      + " payment/pay/channel payment/pay/channelPrice payment/pay/preOrder payment/pay/check profile/info"
      + " profile/detail profile/update profile/balance profile/user_pwd profile/newUserInit profile/vipEquity"
      + " profile/countdown profile/card_num profile/album/upload profile/album/delete profile/tags"
      + " profile/info/get profile/info/save profile/bind_invite_code profile/destroy userInfo intimacyInfo"
      + " userIntimacyPopInfo userChatUp tool/translate yx/list yx/notify_list yx/banner").split(" "));

  /** Routes one request; returns the data of a successful answer or throws Fail. */
  Object handle(String path, Req req) {
    if (refused.remove(path)) {
      events.add(obj("path", path, "refused", true));
      throw new Fail(SERVER_BUSY, "Server busy, try again later");
    }
    switch (path) {
      case "account/login":
        return login(req);
      case "account/register":
        return register(req);
      case "account/checkToken":
        return checkToken(req);
      case "config/global":
        return globalConfig();
      case "ad/config":
        return obj("reward_ad_ids", rewardAdIds, "interstitial_ad_ids", interstitialAdIds, "native_ad_ids", nativeAdIds,
            "splash_ids", splashIds);
      case "tool/uploadFile":
        return uploadFile(req);
      default:
        break;
    }
    if (!ROUTES.contains(path)) {
      throw new Fail(NOT_FOUND_PATH, "Unknown path: " + path);
    }
    req.user = userFor(req);
    Account u = req.user;
    switch (path) {
      // config
      case "config/agora":
        return obj("agora_key", "stub-agora-app-id", "rtm_token", "rtm-" + u.id + "-" + u.token, "uid", u.id);
      case "config/heart":
        return heart(u);
      case "config/officialAccount":
        return obj("official", OFFICIAL_ID, "customer", CUSTOMER_ID);
      // ads
      case "ad/playScenes":
        events.add(obj("path", path, "user", u.id, "body", req.body));
        return obj("is_play_ad", playAdScenes);
      case "ad/revenue", "product/closeCoinLessWindow", "report/dynamicDialogUse":
        events.add(obj("path", path, "user", u.id, "body", req.body));
        return null;
      case "ad/rewardVideoAdRewardInfo":
        return adRewardInfo(u);
      case "ad/playRewardVideoComplete":
        return adRewardComplete(u);
      // behavior
      case "behavior/like":
        return like(u, anchor(req.target()), true);
      case "behavior/unlike":
        return like(u, anchor(req.target()), false);
      case "behavior/block":
        u.blocked.add(req.target());
        u.liked.remove(req.target());
        return null;
      case "behavior/unblock":
        u.blocked.remove(req.target());
        return null;
      case "behavior/report":
        reports.add(obj("user", u.id, "target", req.target(), "reason", req.str("reason", "content", "type", "report_type")));
        return null;
      case "behavior/clickAnchor": {
        Anchor a = anchor(req.target());
        a.clicks++;
        return obj("desc", a.name + " is " + stateText(a) + " now");
      }
      case "behavior/sayHi": {
        Anchor a = anchor(req.target());
        String hi = "Hi " + a.name + ", nice to meet you!";
        lastMessage = obj("type", "say_hi", "sender_id", u.id, "receiver_id", a.id, "content", hi);
        return obj("hi_content", hi);
      }
      case "behavior/add_coins":
        return unlockMessage(u, req);
      case "behavior/sign":
        return sign(u);
      // lists
      case "list/filter":
        return filters();
      case "list/encounter":
        return obj("list", page(req, visibleAnchors(u, req), a -> encounter(u, a)));
      case "list/video":
        return obj("list", page(req, visibleAnchors(u, req), a -> videoItem(u, a)));
      case "list/banner", "yx/banner":
        return banners();
      case "list/likeMe":
        return obj("list", page(req, filter(u, a -> a.likesBack), a -> withPlace(user(a), a, "is_blur", !u.isVip())));
      case "list/myLike":
        return obj("list", page(req, filter(u, a -> u.liked.contains(a.id)), a -> withPlace(user(a), a)));
      case "list/match":
        return obj("list", page(req, filter(u, a -> a.likesBack && u.liked.contains(a.id)), a -> withPlace(user(a), a)));
      case "list/black":
        return obj("list", page(req, anchors.stream().filter(a -> u.blocked.contains(a.id)).toList(),
            a -> withPlace(user(a), a)));
      case "list/dayReward":
        return dayReward(u);
      // messages
      case "message/send":
        return sendMessage(u, req);
      case "message/singleLock":
        return singleLock(u, req.target());
      case "message/privateVideoInfo":
        return privateVideo(u, req.str("video_id", "id"));
      case "message/unLockPrivateVideo":
        return unlockPrivateVideo(u, req.str("video_id", "id"));
      // gifts
      case "gift/list":
        return obj("list", gifts());
      case "gift/send":
        return sendGift(u, req);
      // calls
      case "call/start":
        return startCall(u, req);
      case "call/invited":
        return invited(u, req);
      case "call/accept":
        return accept(u, req);
      case "call/check":
        return checkCall(u, req);
      case "call/cancel", "call/refused", "call/stop", "call/close":
        endCall(u, req, path.substring(5));
        return null;
      case "call/detail":
        return callDetail(u, req);
      case "call/records":
        return obj("list", page(req, u.callRecords, r -> r));
      case "call/evaluate":
        return evaluate(u, req);
      case "call/evaluateList":
        return evaluateList();
      case "call/strategy":
        return strategy(u);
      case "call/match/type":
        return matchTypes();
      case "call/match/tips":
        return obj("call_price", String.valueOf(firstOnline(u) == null ? 60 : firstOnline(u).callPrice),
            "count_down_time", 15, "text", "Matching you with someone online...", "is_random_match", true);
      case "call/match/prepareHeart":
        return null;
      case "call/deviceFunction":
        return deviceFunctions(u);
      case "call/unlockDeviceFunction":
        return unlockDeviceFunction(u, req.str("id", "function_id", "type"));
      // products and payment
      case "product/homeShow":
        return obj("cover", "", "pop_code", "20300");
      case "payment/product/coin":
        return obj("list", Catalog.coins(base), "extra_product", null);
      case "payment/product/coinPopUp":
        return obj("list", Catalog.coins(base).subList(0, 3), "extra_product", Catalog.offer(base));
      case "payment/product/vip":
        return obj("list", Catalog.vips(base), "extra_product", null);
      case "payment/product/newProduct20300", "payment/product/newProduct20301":
        return Catalog.offer(base);
      case "payment/product/newProduct20302":
        return obj("lottie_anim_url", null, "product", Catalog.offer(base));
      case "payment/product/vipProduct20201":
        return obj("lottie_anim_url", null, "product", Catalog.vips(base).get(0));
      case "payment/product/disposable":
        return obj("old_product", Catalog.coins(base).get(0), "new_product", Catalog.offer(base));
      case "payment/pay/channel":
        return obj("payment", Catalog.payments(base));
      case "payment/pay/channelPrice":
        return channelPrice(req);
      case "payment/pay/preOrder":
        return preOrder(u, req);
      case "payment/pay/check":
        return checkOrder(u, req);
      // profile
      case "profile/info":
        return profile(u);
      case "profile/detail":
        return profileDetail(u);
      case "profile/update":
        return updateProfile(u, req);
      case "profile/balance":
        return obj("balance", String.valueOf(u.balance));
      case "profile/user_pwd":
        return obj("id", u.id, "pwd", u.pwd);
      case "profile/newUserInit":
        return obj("is_show_new_gift", false, "is_show_vip_pop", false);
      case "profile/vipEquity":
        return Catalog.vipEquities(base);
      case "profile/countdown": {
        long left = Math.max(0, u.createdAt + 86_400_000L - System.currentTimeMillis()) / 1000;
        return obj("countdown", left, "is_show", !u.paid && left > 0);
      }
      case "profile/card_num":
        return obj("card_num", u.cards, "show_style", 1);
      case "profile/album/upload":
        return uploadAlbum(u, req);
      case "profile/album/delete":
        if (!u.album.removeIf(a -> a.resourceId == req.num(0, "resource_id", "id"))) {
          throw new Fail(NO_SUCH, "No such album item");
        }
        return null;
      case "profile/tags":
        return obj("list", Catalog.tagGroups(base, u.tags));
      case "profile/info/get":
        return Catalog.question(base, req.num(1, "info_type", "type"), u.infoAnswers);
      case "profile/info/save":
        return saveInfo(u, req);
      case "profile/bind_invite_code":
        return bindInvite(u, req.str("invite_code", "code"));
      case "profile/destroy":
        users.remove(u.id);
        byToken.remove(u.token);
        byLoginKey.values().removeIf(a -> a == u);
        return null;
      // users
      case "userInfo":
        return userDetail(u, req.target());
      case "intimacyInfo":
        return obj("intimacy", intimacy(u, anchor(req.target())));
      case "userIntimacyPopInfo":
        return intimacyPop(u, anchor(req.target()));
      case "userChatUp":
        return obj("is_display", true, "texts", List.of("Hi, how is your day?", "You look lovely!",
            "Where are you from?", "Can we have a video call?"));
      // tools and yx
      case "tool/translate":
        return translate(req);
      case "yx/list":
        return obj("page_name", "Events", "list", List.of(
            obj("id", "1", "name", "Lucky Wheel", "cover", base + "files/yx1.png", "yx_url", base + "files/yx1.html"),
            obj("id", "2", "name", "Weekly Stars", "cover", base + "files/yx2.png", "yx_url", base + "files/yx2.html")));
      case "yx/notify_list":
        return obj("list", anchors.stream().limit(5).map(a -> {
          Map<String, Object> m = user(a);
          m.put("notify_content", a.name + " won " + (a.level * 50) + " coins");
          return m;
        }).toList());
      default:
        throw new Fail(NOT_FOUND_PATH, "Unknown path: " + path);
    }
  }

  // ---- accounts ----

  private static Object globalConfig() {
    return obj("main_tab_index", 0, "tab_control", List.of(0, 1, 2, 3, 4), "strategy_start_time", 60,
        "strategy_cd_time", 300, "default_input_text", "Hi, nice to meet you!",
        "global_ad_config", obj("vip_ad_entrance", false, "coin_ad_entrance", true),
        "display_norsa_ro", true, "display_invite_code", true, "display_customer", true,
        "display_google_login", true);
  }

  private Account userFor(Req req) {
    String token = req.headers.getOrDefault("authorization", "");
    if (token.startsWith("Bearer ")) {
      token = token.substring(7);
    }
    Account u = byToken.get(token.trim());
    if (u == null) {
      throw new Fail(TOKEN_EXPIRED, "Token expired, please log in again");
    }
    return u;
  }

  private Object login(Req req) {
    String type = String.valueOf(req.str("type", "login_type")).toLowerCase(Locale.ROOT);
    String account = req.str("account", "id_token", "token", "device_id", "code", "open_id");
    if (type.equals("2") || type.equals("password")) {
      String pwd = req.str("password", "pwd");
      if (account != null && pwd == null && account.contains(":")) {
        pwd = account.substring(account.indexOf(':') + 1);
        account = account.substring(0, account.indexOf(':'));
      }
      Account u = account == null ? null : users.get(parseId(account));
      if (u == null || !u.pwd.equals(pwd)) {
        throw new Fail(LOGIN_FAILED, "Wrong account or password");
      }
      return obj("is_register", true, "register_mark", null, "user_info", accountInfo(u));
    }
    if (account == null) {
      throw new Fail(BAD_PARAM, "Missing account");
    }
    String kind = switch (type) {
      case "1", "google" -> "google";
      case "3", "device", "code", "visitor" -> "device";
      default -> type;
    };
    String key = kind + ":" + account;
    Account u = byLoginKey.get(key);
    if (u != null) {
      return obj("is_register", true, "register_mark", null, "user_info", accountInfo(u));
    }
    String mark = "rm" + (nextMark++) + "_" + Integer.toHexString(key.hashCode());
    registerMarks.put(mark, key);
    return obj("is_register", false, "register_mark", mark, "user_info", null);
  }

  private Object register(Req req) {
    String mark = req.str("register_mark");
    String key;
    if (mark == null) {
      key = "device:anonymous" + nextUserId;
    } else {
      key = registerMarks.remove(mark);
      if (key == null) {
        throw new Fail(BAD_PARAM, "Invalid register mark");
      }
    }
    Account u = new Account();
    u.id = nextUserId++;
    u.token = "tk" + u.id + "x" + Long.toHexString(Double.doubleToLongBits(Math.random()) & 0xffffffL);
    u.pwd = String.valueOf(100000 + (u.id * 7919) % 900000);
    u.name = req.str("name", "nick_name") == null ? "User" + u.id : req.str("name", "nick_name");
    u.avatar = req.str("avatar") == null ? base + "files/user" + u.id + ".png" : resolve(req.str("avatar"));
    u.gender = req.num(1, "gender");
    u.likeGender = req.num(2, "like_gender");
    u.age = req.num(22, "age");
    u.loginType = key.startsWith("google:") ? 1 : 3;
    u.loginKey = key;
    u.balance = START_BALANCE;
    u.inviteCode = "INV" + u.id;
    u.createdAt = System.currentTimeMillis();
    users.put(u.id, u);
    byToken.put(u.token, u);
    byLoginKey.put(key, u);
    return accountInfo(u);
  }

  private Object checkToken(Req req) {
    String token = req.str("token");
    if (token == null) {
      token = req.headers.getOrDefault("authorization", "");
    }
    Account u = byToken.get(token);
    if (u == null) {
      throw new Fail(TOKEN_EXPIRED, "Token expired, please log in again");
    }
    return obj("token", u.token, "id", u.id);
  }

  private Map<String, Object> accountInfo(Account u) {
    Map<String, Object> m = profile(u);
    m.put("token", u.token);
    return m;
  }

  private static long parseId(String s) {
    try {
      return Long.parseLong(s.trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  // ---- profile ----

  Map<String, Object> profile(Account u) {
    return obj("id", u.id, "name", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age,
        "login_type", u.loginType, "role", u.role, "balance", String.valueOf(u.balance), "is_vip", u.isVip(),
        "vip_expired_time", u.isVip() ? TIME.format(Instant.ofEpochMilli(u.vipUntil)) : "",
        "invite_code", u.boundInviteCode, "completeness", completeness(u), "vip_level", u.isVip() ? 1 : 0,
        "vip_desc", u.isVip() ? List.of("Unlimited messages", "Free device functions") : null, "is_paid", u.paid);
  }

  private Object profileDetail(Account u) {
    Map<String, Object> m = obj("id", u.id, "name", u.name, "avatar", u.avatar, "gender", u.gender, "age", u.age,
        "sign", u.introduction, "height", u.height, "login_type", u.loginType, "role", u.role,
        "balance", String.valueOf(u.balance), "is_vip", u.isVip(),
        "vip_expired_time", u.isVip() ? TIME.format(Instant.ofEpochMilli(u.vipUntil)) : "",
        "completeness", completeness(u));
    List<Object> album = new ArrayList<>();
    for (Album a : u.album) {
      album.add(obj("resource_id", a.resourceId, "image_url", a.url, "is_video", a.video));
    }
    m.put("album", album);
    m.put("tag", Catalog.userTags(base, u.tags));
    m.put("vip_level", u.isVip() ? 1 : 0);
    return m;
  }

  /** What a minute of a call with [a] costs [u]: half for a VIP. */
  private static int callPrice(Account u, Anchor a) {
    return u.isVip() ? a.callPrice / 2 : a.callPrice;
  }

  private static float completeness(Account u) {
    int done = 2;
    done += u.age > 0 ? 1 : 0;
    done += u.height != null && !u.height.isEmpty() ? 1 : 0;
    done += u.introduction != null && !u.introduction.isEmpty() ? 1 : 0;
    done += u.album.isEmpty() ? 0 : 1;
    done += u.tags.isEmpty() ? 0 : 1;
    done += u.infoAnswers.size() >= 3 ? 1 : 0;
    return done / 8f;
  }

  private Object updateProfile(Account u, Req req) {
    if (req.str("nick_name", "name") != null) {
      u.name = req.str("nick_name", "name");
    }
    if (req.str("avatar") != null) {
      u.avatar = resolve(req.str("avatar"));
    }
    u.gender = req.num(u.gender, "gender");
    u.age = req.num(u.age, "age");
    if (req.str("height") != null) {
      u.height = req.str("height");
    }
    if (req.str("introduction", "sign") != null) {
      u.introduction = req.str("introduction", "sign");
    }
    if (req.body.containsKey("tags") || req.body.containsKey("tag_ids") || req.body.containsKey("tag")) {
      u.tags.clear();
      u.tags.addAll(req.ints("tags", "tag_ids", "tag"));
    }
    return null;
  }

  private Object uploadAlbum(Account u, Req req) {
    String url = req.str("url", "image_url", "file_key");
    if (url == null) {
      throw new Fail(BAD_PARAM, "Missing url");
    }
    Album a = new Album();
    a.resourceId = nextResource++;
    a.url = resolve(url);
    a.video = req.bool(false, "is_video");
    u.album.add(a);
    return obj("resource_id", a.resourceId, "image_url", a.url, "is_video", a.video);
  }

  private Object saveInfo(Account u, Req req) {
    int type = req.num(0, "info_type", "type");
    int option = req.num(0, "id", "option_id");
    if (!Catalog.hasOption(type, option)) {
      throw new Fail(BAD_PARAM, "No such answer");
    }
    u.infoAnswers.put(type, option);
    return null;
  }

  private Object bindInvite(Account u, String code) {
    if (u.boundInviteCode != null) {
      throw new Fail(ALREADY_DONE, "An invite code is already bound");
    }
    Account inviter = users.values().stream().filter(a -> a.inviteCode.equalsIgnoreCase(String.valueOf(code)))
        .findFirst().orElse(null);
    if (inviter == null || inviter == u) {
      throw new Fail(NO_SUCH, "Invalid invite code");
    }
    u.boundInviteCode = inviter.inviteCode;
    u.balance += 50;
    inviter.balance += 50;
    return null;
  }

  /** A file key from the upload answer becomes the URL this server serves it at. */
  private String resolve(String url) {
    if (url.startsWith("http://") || url.startsWith("https://")) {
      return url;
    }
    String path = url.startsWith("/") ? url.substring(1) : url;
    return base + (path.startsWith("files/") ? path : "files/" + path);
  }

  // ---- anchors, feed and lists ----

  Anchor anchor(long id) {
    Anchor a = anchorById.get(id);
    if (a == null) {
      throw new Fail(NO_SUCH, "No such user: " + id);
    }
    return a;
  }

  private static String stateText(Anchor a) {
    return a.state == 3 ? "online" : a.state == 2 ? "busy" : "offline";
  }

  private Map<String, Object> user(Anchor a) {
    return obj("id", a.id, "name", a.name, "avatar", a.avatar, "age", a.age, "gender", 2);
  }

  private Map<String, Object> withPlace(Map<String, Object> m, Anchor a, Object... more) {
    m.put("country", a.country);
    m.put("city", a.city);
    m.put("country_img", flag(a));
    m.putAll(obj(more));
    return m;
  }

  private String flag(Anchor a) {
    return base + "files/flag_" + a.countryCode.toLowerCase(Locale.ROOT) + ".png";
  }

  private int likeCount(Anchor a) {
    int n = a.baseLikes;
    for (Account u : users.values()) {
      n += u.liked.contains(a.id) ? 1 : 0;
    }
    return n;
  }

  private List<Anchor> filter(Account u, java.util.function.Predicate<Anchor> test) {
    return anchors.stream().filter(a -> !u.blocked.contains(a.id) && test.test(a)).toList();
  }

  /** Feed anchors without blocked ones, narrowed by the filter type and code of the request. */
  private List<Anchor> visibleAnchors(Account u, Req req) {
    int type = req.num(0, "type", "filter_type");
    String code = String.valueOf(req.str("code", "filter_code", "country_code"));
    return filter(u, a -> switch (type) {
      case 1 -> !code.equals("online") || a.state == 3;
      case 2 -> code.equals("null") || code.equals("all") || code.equalsIgnoreCase(a.region);
      case 3 -> code.equals("null") || code.equals("all") || code.equalsIgnoreCase(a.countryCode);
      default -> true;
    });
  }

  /** One page of items: page counts from 1, size comes from page_size (or size, limit), 20 by default. */
  private static <T> List<Object> page(Req req, List<T> all, java.util.function.Function<T, Object> map) {
    int page = Math.max(1, req.num(1, "page", "page_index", "page_no"));
    int size = Math.max(1, req.num(20, "page_size", "size", "limit", "pageSize"));
    List<Object> out = new ArrayList<>();
    for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
      out.add(map.apply(all.get(i)));
    }
    return out;
  }

  private Object encounter(Account u, Anchor a) {
    Map<String, Object> m = withPlace(user(a), a);
    m.putAll(obj("photo_num", a.photos(base).size(), "unlook_photo_num", 0, "is_like", u.liked.contains(a.id),
        "anchor_state", a.state, "level", a.level, "video_url", a.video));
    return m;
  }

  private Object videoItem(Account u, Anchor a) {
    Map<String, Object> m = user(a);
    // The card's price is what a call costs this user (callPrice), as userInfo and call/start give it.
    m.putAll(obj("location", a.city + ", " + a.country, "video_url", a.video,
        "call_price", String.valueOf(callPrice(u, a)),
        "is_like", u.liked.contains(a.id), "like_user_num", likeCount(a), "online", a.state == 3,
        "user_tag", List.of(obj("tag_img", base + "files/tag_level.png", "tag_content", "Lv" + a.level))));
    return m;
  }

  private Object filters() {
    List<Object> regions = new ArrayList<>();
    List<Object> countries = new ArrayList<>();
    for (Anchor a : anchors) {
      Map<String, Object> region = filterItem(a.region, a.region.substring(0, 1).toUpperCase(Locale.ROOT)
          + a.region.substring(1), 2);
      if (!a.region.isEmpty() && !regions.contains(region)) {
        regions.add(region);
      }
      Map<String, Object> country = filterItem(a.countryCode, a.country, 3);
      country.put("icon", flag(a));
      if (!countries.contains(country)) {
        countries.add(country);
      }
    }
    Map<String, Object> all = filterItem("all", "Recommend", 0);
    all.put("selected", true);
    return obj("default_show", List.of(all), "header", List.of(filterItem("online", "Online", 1),
        filterItem("new", "New", 1)), "regions", regions, "countrys", countries);
  }

  private static Map<String, Object> filterItem(String code, String name, int type) {
    return obj("code", code, "name", name, "icon", null, "type", type, "selected", false);
  }

  private Object banners() {
    return obj("list", List.of(
        obj("id", 1, "img", base + "files/banner1.png", "type", "dialog",
            "redirect_config", obj("url", null, "pop_code", "20100", "native_content", null)),
        obj("id", 2, "img", base + "files/banner2.png", "type", "native",
            "redirect_config", obj("url", null, "pop_code", null,
                "native_content", obj("ui_page", "anchor", "user_id", anchors.get(0).id))),
        obj("id", 3, "img", base + "files/banner3.png", "type", "yx_list",
            "redirect_config", obj("url", null, "pop_code", null, "native_content", null))));
  }

  private Object like(Account u, Anchor a, boolean like) {
    boolean added = like && u.liked.add(a.id);
    if (!like) {
      u.liked.remove(a.id);
    }
    boolean mutual = like && a.likesBack;
    if (added && mutual) {
      u.notifies.add(obj("notify_type", 2, "id", a.id, "avatar", a.avatar, "title", a.name,
          "content", "You and " + a.name + " like each other!", "guide_index_img", null));
    }
    return obj("like_count", likeCount(a), "is_mutual_like", mutual);
  }

  private Object userDetail(Account u, long id) {
    Account other = users.get(id);
    if (other != null) {
      Map<String, Object> m = obj("id", other.id, "name", other.name, "avatar", other.avatar, "age", other.age,
          "gender", other.gender, "sign", other.introduction == null ? "" : other.introduction, "level", 0,
          "distance", "", "active_time", "", "is_like", false, "is_authenticate", false, "display_vip_power", false);
      return m;
    }
    Anchor a = anchor(id);
    Map<String, Object> m = withPlace(user(a), a);
    List<Object> album = new ArrayList<>();
    List<String> photos = a.photos(base);
    for (int i = 0; i < photos.size(); i++) {
      album.add(obj("image", photos.get(i), "is_private", i == photos.size() - 1 && !u.isVip(), "is_video", false));
    }
    album.add(obj("image", a.video, "is_private", false, "is_video", true));
    m.putAll(obj("vip_call_price", String.valueOf(a.callPrice / 2), "display_vip_power", !u.isVip(),
        "call_price", String.valueOf(callPrice(u, a)), "is_authenticate", true,
        "is_like", u.liked.contains(a.id), "sign", a.sign, "level", a.level, "distance", (a.id % 50 + 1) + " km",
        "active_time", a.state == 1 ? "1 hour ago" : "Online", "photos", photos,
        "info", List.of(obj("title", "Age", "content", String.valueOf(a.age)), obj("title", "Country", "content", a.country)),
        "tag", List.of(obj("tag_img", base + "files/tag_level.png", "tag_color", "#FF6B8A", "tag_content", "Lv" + a.level)),
        "album", album,
        "verify_list", List.of(obj("img_url", base + "files/verify.png", "image", base + "files/verify.png", "content", "Real person", "desc", "Verified by video")),
        // The strategy call's screen shows strategy_price as its price beside call_price struck
        // through: it is what that call is billed (newCall, callPrice), not above call_price.
        "strategy_call", obj("is_pay", u.paid, "strategy_price", String.valueOf(callPrice(u, a)),
            "strategy_call_text", a.name + " wants to video chat with you", "display_strategy", false, "user_group", "A",
            "first_pop_time", 30, "second_pop_time", 60),
        "vip_bubble", obj("display_bubble", !u.isVip(), "text", "VIP calls cost half")));
    m.put("anchor_state", a.state);
    m.put("online", a.state);
    m.put("video_url", a.video);
    return m;
  }

  private Map<String, Object> intimacy(Account u, Anchor a) {
    int level = (int) (u.giftCoins.getOrDefault(a.id, 0L) / 100);
    return obj("display", true, "front_avatar", a.avatar, "back_avatar", u.avatar, "intimacy_level", level,
        "intimacy_level_str", "Lv" + level);
  }

  private Object intimacyPop(Account u, Anchor a) {
    long coins = u.giftCoins.getOrDefault(a.id, 0L);
    int level = (int) (coins / 100);
    // The level's bounds are sent in intimacy points, the unit of intimacy_value, as the app's bar
    // takes value minus start over end minus start; the _show labels name the levels.
    return obj("end_level", (level + 1) * 100, "end_level_show", "Lv" + (level + 1), "intimacy", intimacy(u, a),
        "intimacy_value", coins, "intimacy__value_show", coins + "/" + ((level + 1) * 100),
        "start_level", level * 100, "start_level_show", "Lv" + level, "tips", "Send gifts to raise intimacy",
        "tips_list", List.of(obj("img", base + "files/tip_gift.png", "title", "Send gifts"),
            obj("img", base + "files/tip_call.png", "title", "Video calls")));
  }

  // ---- rewards ----

  private static long today() {
    return System.currentTimeMillis() / 86_400_000L;
  }

  private Object dayReward(Account u) {
    boolean signedToday = u.lastSignDay == today();
    if (!signedToday && u.signedDays >= SIGN_REWARDS.length) {
      u.signedDays = 0;
    }
    List<Object> days = new ArrayList<>();
    for (int i = 1; i <= SIGN_REWARDS.length; i++) {
      int state = i <= u.signedDays ? 1 : (i == u.signedDays + 1 && !signedToday ? 2 : 3);
      days.add(obj("day", i, "reward", SIGN_REWARDS[i - 1], "icon", base + "files/coin.png", "state", state));
    }
    return obj("is_sign", !signedToday, "next_sign_time", (today() + 1) * 86_400L, "list", days);
  }

  private Object sign(Account u) {
    dayReward(u);
    if (u.lastSignDay == today()) {
      throw new Fail(ALREADY_DONE, "Already signed in today");
    }
    int reward = SIGN_REWARDS[u.signedDays];
    u.signedDays++;
    u.lastSignDay = today();
    u.balance += reward;
    return obj("reward_content", String.valueOf(reward), "reward_type", "coin");
  }

  private Object adRewardInfo(Account u) {
    if (u.adRewardDay != today()) {
      u.adRewardDay = today();
      u.adRewardsToday = 0;
    }
    boolean more = u.adRewardsToday < AD_REWARDS_PER_DAY;
    return obj("reward_img", base + "files/coin.png", "reward", "+" + AD_REWARD, "progress", u.adRewardsToday,
        "total_progress", AD_REWARDS_PER_DAY, "is_play_ad", more,
        "toast_message", more ? "" : "No more rewards today, come back tomorrow");
  }

  private Object adRewardComplete(Account u) {
    adRewardInfo(u);
    if (u.adRewardsToday >= AD_REWARDS_PER_DAY) {
      return obj("is_give_reward", false, "reward_type", "coin", "reward_content", "0");
    }
    u.adRewardsToday++;
    u.balance += AD_REWARD;
    return obj("is_give_reward", true, "reward_type", "coin", "reward_content", String.valueOf(AD_REWARD));
  }

  private static void charge(Account u, long coins) {
    if (u.balance < coins) {
      throw new Fail(INSUFFICIENT_BALANCE, "Insufficient balance, please recharge");
    }
    u.balance -= coins;
  }

  // ---- messages, unlocks and gifts ----

  private Object heart(Account u) {
    Map<String, Object> notify = u.notifies.poll();
    boolean refresh = u.intimacyRefresh;
    u.intimacyRefresh = false;
    return obj("notify_data", notify, "intimacy_refresh", refresh);
  }

  private Object singleLock(Account u, long peer) {
    int left = Math.max(0, FREE_MESSAGES - u.sentMessages.getOrDefault(peer, 0));
    boolean locked = !u.isVip() && left == 0 && anchorById.containsKey(peer);
    return obj("is_lock", locked, "pop_code", VIP_REQUIRED, "left_free_msg", u.isVip() ? null : left);
  }

  private Object sendMessage(Account u, Req req) {
    long to = req.lng(0, "receiver_id", "receive_id", "peer_id", "to_id", "anchor_id", "id");
    if (anchorById.containsKey(to) && !u.isVip() && u.sentMessages.getOrDefault(to, 0) >= FREE_MESSAGES) {
      throw new Fail(VIP_REQUIRED, "Free messages used up, become VIP to keep chatting");
    }
    u.sentMessages.merge(to, 1, Integer::sum);
    lastMessage = new LinkedHashMap<>(req.body);
    lastMessage.put("sender", u.id);
    lastMessage.put("receiver", to);
    return null;
  }

  private Object privateVideo(Account u, String videoId) {
    if (videoId == null) {
      throw new Fail(BAD_PARAM, "Missing video_id");
    }
    return obj("price", String.valueOf(PRIVATE_VIDEO_PRICE), "lock_play_duration", 3,
        "is_lock", !u.unlockedVideos.contains(videoId), "video_url", base + "files/private_" + videoId + ".mp4");
  }

  private Object unlockPrivateVideo(Account u, String videoId) {
    if (videoId == null) {
      throw new Fail(BAD_PARAM, "Missing video_id");
    }
    if (!u.unlockedVideos.contains(videoId)) {
      charge(u, PRIVATE_VIDEO_PRICE);
      u.unlockedVideos.add(videoId);
    }
    return null;
  }

  /** Unlocks one blurred stranger message (image, or video when video_id is given) for coins. */
  private Object unlockMessage(Account u, Req req) {
    String messageId = req.str("message_id", "id");
    if (messageId == null) {
      throw new Fail(BAD_PARAM, "Missing message_id");
    }
    String url = u.unlockedMessages.get(messageId);
    if (url == null) {
      charge(u, UNLOCK_PRICE);
      String videoId = req.str("video_id");
      url = base + "files/unlocked_" + messageId + (videoId == null || videoId.equals("0") ? ".png" : ".mp4");
      u.unlockedMessages.put(messageId, url);
    }
    return obj("list", List.of(obj("id", messageId, "url", url)));
  }

  private List<Object> gifts() {
    List<Object> list = new ArrayList<>();
    for (Object[] g : Catalog.GIFTS) {
      list.add(obj("id", g[0], "gift_name", g[1], "gift_img", base + "files/gift" + g[0] + ".png",
          "gift_tag", g[3], "gift_anim", base + "files/gift" + g[0] + ".png", "gift_price", String.valueOf(g[2])));
    }
    return list;
  }

  private Object sendGift(Account u, Req req) {
    boolean named = req.str("gift_id") != null;
    int giftId = req.num(-1, "gift_id", "id");
    long to = named ? req.lng(0, "anchor_id", "receive_id", "receiver_id", "remote_id", "to_id", "peer_id", "user_id", "id")
        : req.lng(0, "anchor_id", "receive_id", "receiver_id", "remote_id", "to_id", "peer_id", "user_id");
    int count = Math.max(1, req.num(1, "count", "gift_count", "num"));
    Object[] gift = null;
    for (Object[] g : Catalog.GIFTS) {
      if ((int) g[0] == giftId) {
        gift = g;
      }
    }
    if (gift == null) {
      throw new Fail(NO_SUCH, "No such gift");
    }
    Anchor a = anchor(to);
    long cost = (long) (int) gift[2] * count;
    charge(u, cost);
    u.giftCoins.merge(a.id, cost, Long::sum);
    u.intimacyRefresh = true;
    Map<String, Object> content = obj("id", gift[0], "name", gift[1], "mid_pic", base + "files/gift" + gift[0] + ".png",
        "price", gift[2], "count", count, "labels", gift[3], "type", 0, "is_receive_gift", false);
    lastGift = obj("sender", u.id, "receiver", a.id, "gift_id", gift[0], "count", count, "coins", cost,
        "balance", u.balance);
    return obj("payload", Json.write(obj("gift_content", content)));
  }

  private Object translate(Req req) {
    String text = req.str("content", "text", "message", "msg", "source_text");
    if (text == null) {
      throw new Fail(BAD_PARAM, "Nothing to translate");
    }
    String lang = req.str("language", "lang", "target", "to", "target_language", "locale");
    if (lang == null) {
      lang = req.headers.getOrDefault("sys-language", "en");
    }
    return obj("translate_content", "[" + lang + "] " + text);
  }

  private Object uploadFile(Req req) {
    String name = String.valueOf(req.str("file_name", "name"));
    name = name.equals("null") ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    String key = "up/" + (nextUpload++) + "_" + name;
    String url = base + "files/" + key;
    return obj("res_url", url, "file_key", key, "file_key_all_path", url, "file_type", req.num(1, "file_type"),
        "aws_header", obj("x-amz-meta-source", List.of("stub-server")));
  }

  // ---- device functions ----

  private Object deviceFunctions(Account u) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (String id : List.of("camera_close", "camera_switch", "voice_mute")) {
      m.put(id, obj("id", id, "enable", u.isVip() || u.deviceFunctions.getOrDefault(id, false),
          "unlock_price", String.valueOf(UNLOCK_PRICE)));
    }
    return m;
  }

  private Object unlockDeviceFunction(Account u, String id) {
    if (!List.of("camera_close", "camera_switch", "voice_mute").contains(String.valueOf(id))) {
      throw new Fail(BAD_PARAM, "No such device function");
    }
    if (!u.isVip() && !u.deviceFunctions.getOrDefault(id, false)) {
      charge(u, UNLOCK_PRICE);
    }
    u.deviceFunctions.put(id, true);
    return null;
  }

  // ---- calls ----

  private Anchor firstOnline(Account u) {
    return anchors.stream().filter(a -> a.state == 3 && !u.blocked.contains(a.id)).findFirst().orElse(null);
  }

  private Call newCall(Account u, Anchor a, boolean outgoing) {
    Call c = new Call();
    c.channel = "ch" + (nextCall++) + "_" + u.id;
    c.userId = u.id;
    c.anchorId = a.id;
    c.outgoing = outgoing;
    c.price = callPrice(u, a);
    c.startedAt = System.currentTimeMillis();
    calls.put(c.channel, c);
    u.callRecords.add(0, withPlace(obj("id", a.id, "name", a.name, "avatar", a.avatar, "age", a.age, "gender", 2,
        "is_blur", false, "call_duration", "00:00", "start_time", TIME.format(Instant.ofEpochMilli(c.startedAt)),
        "project", c.channel, "call_type", outgoing ? "Outgoing" : "Incoming",
        "call_type_bg_color", outgoing ? "#4CAF50" : "#2196F3"), a));
    return c;
  }

  private Map<String, Object> invitedCall(Account u, Call c, List<Long> matched, long limit, Map<String, Object> fakeVideo) {
    return obj("ago_id", String.valueOf(u.id), "project", c.channel, "rtc", "rtc-" + c.channel + "-" + u.id,
        "matched_list", matched, "free_call", false, "limit_time", limit, "free_call_second", 0,
        "fake_video_content", fakeVideo, "remote_id", c.anchorId);
  }

  private Object startCall(Account u, Req req) {
    long to = req.lng(0, "remote_id", "anchor_id", "id");
    // a match (page_location "match") names its match type: the online anchors are invited
    if (to <= 0 || "match".equals(req.str("page_location"))) {
      List<Long> online = filter(u, a -> a.state == 3).stream().map(a -> a.id).toList();
      if (online.isEmpty()) {
        throw new Fail(CALL_OFFLINE, "Nobody is online right now");
      }
      Anchor a = anchor(online.get(0));
      if (u.balance < callPrice(u, a)) {
        throw new Fail(INSUFFICIENT_BALANCE, "Insufficient balance, please recharge");
      }
      return invitedCall(u, newCall(u, a, true), online, 20, null);
    }
    Anchor a = anchor(to);
    if (u.blocked.contains(a.id)) {
      throw new Fail(CALL_FAILED, "You have blocked " + a.name);
    }
    if (a.state == 1 && String.valueOf(req.str("page_location")).contains("strategy")) {
      // a strategy call whose anchor has gone offline is her recorded video: nobody is invited, the video is the call
      return invitedCall(u, newCall(u, a, true), List.of(), 0, obj("video_url", a.video, "audio_url", "",
          "blur_interval_time", 5, "experience_time", 30, "end_time", 60, "belong_remote_id", a.id));
    }
    if (a.state == 1) {
      throw new Fail(CALL_OFFLINE, a.name + " is offline");
    }
    if (a.state == 2) {
      throw new Fail(CALL_BUSY, a.name + " is busy");
    }
    if (u.balance < callPrice(u, a)) {
      throw new Fail(INSUFFICIENT_BALANCE, "Insufficient balance, please recharge");
    }
    return invitedCall(u, newCall(u, a, true), List.of(a.id), 0, null);
  }

  private Object invited(Account u, Req req) {
    Anchor a = anchor(req.lng(firstOnline(u) == null ? 0 : firstOnline(u).id, "remote_id", "anchor_id", "id"));
    return invitedCall(u, newCall(u, a, false), List.of(a.id), 0, null);
  }

  /** The anchor side's invitation of user u (what call/invited records): a new incoming call, ringing; its channel. */
  String anchorInvites(Account u, long anchorId) {
    return newCall(u, anchor(anchorId), false).channel;
  }

  private Call call(Account u, Req req) {
    Call c = calls.get(String.valueOf(req.str("channel_name", "project", "channel", "channel_id")));
    if (c == null || c.userId != u.id) {
      throw new Fail(NO_SUCH, "No such call");
    }
    return c;
  }

  private Object accept(Account u, Req req) {
    Call c = calls.get(String.valueOf(req.str("channel_name", "project", "channel")));
    if (c == null) {
      long from = req.lng(0, "remote_id", "anchor_id", "id");
      c = newCall(u, anchorById.containsKey(from) ? anchor(from) : anchors.get(0), false);
      if (req.str("channel_name") != null) {
        calls.remove(c.channel);
        c.channel = req.str("channel_name");
        calls.put(c.channel, c);
        u.callRecords.get(0).put("project", c.channel);
      }
    }
    if (c.state == 3) {
      throw new Fail(CALL_FAILED, "The call has ended");
    }
    c.state = 2;
    c.acceptedAt = System.currentTimeMillis();
    return invitedCall(u, c, List.of(c.anchorId), 0, null);
  }

  /** Bills every begun minute since the call was answered; ends the call when coins run out. */
  private void bill(Account u, Call c, long now) {
    if (c.acceptedAt == 0) {
      return;
    }
    long minutes = (now - c.acceptedAt) / 60_000L + 1;
    long due = minutes * c.price - c.consumed;
    if (due <= 0) {
      return;
    }
    long paid = Math.min(due, u.balance);
    u.balance -= paid;
    c.consumed += paid;
    if (paid < due) {
      finish(u, c, "balance", now);
    }
  }

  private void finish(Account u, Call c, String reason, long now) {
    c.state = 3;
    c.endReason = reason;
    c.endedAt = now;
    for (Map<String, Object> r : u.callRecords) {
      if (c.channel.equals(r.get("project"))) {
        r.put("call_duration", duration(c));
        if (c.acceptedAt == 0) {
          r.put("call_type", reason.equals("refused") ? "Refused" : c.outgoing ? "Canceled" : "Missed");
          r.put("call_type_bg_color", "#F44336");
        }
      }
    }
  }

  private static String duration(Call c) {
    long end = c.endedAt == 0 ? System.currentTimeMillis() : c.endedAt;
    long s = c.acceptedAt == 0 ? 0 : (end - c.acceptedAt) / 1000;
    return String.format("%02d:%02d", s / 60, s % 60);
  }

  private Object checkCall(Account u, Req req) {
    Call c = call(u, req);
    long now = System.currentTimeMillis();
    if (c.state == 1) {
      c.state = 2;
      c.acceptedAt = now;
    }
    if (c.state == 2) {
      bill(u, c, now);
    }
    boolean low = u.balance < c.price * 2L;
    return obj("project", c.channel, "state", c.state, "call_pay_info", obj("show", low ? 1 : 0, "code", "20301",
        "text", low ? "Your balance is low, recharge to keep calling" : ""));
  }

  private void endCall(Account u, Req req, String how) {
    Call c = call(u, req);
    if (c.state == 3) {
      return;
    }
    long now = System.currentTimeMillis();
    if (c.state == 2 && (how.equals("stop") || how.equals("close"))) {
      bill(u, c, now);
    }
    if (c.state != 3) {
      finish(u, c, how.equals("close") ? String.valueOf(req.str("close_reason")) : how, now);
    }
  }

  private Object callDetail(Account u, Req req) {
    Call c = call(u, req);
    return obj("duration", duration(c), "consumed", String.valueOf(c.consumed), "income", "0", "project", c.channel,
        "caller", c.outgoing ? u.id : c.anchorId, "callee", c.outgoing ? c.anchorId : u.id);
  }

  private Object evaluate(Account u, Req req) {
    Call c = call(u, req);
    c.evaluation = obj("id", req.str("id"), "maid", req.str("maid"), "marks_type", req.str("marks_type"));
    return null;
  }

  private static Object evaluateList() {
    return obj("bad_comments", List.of(obj("id", 11, "pid", 0, "type", 2, "content", "Bad video"),
            obj("id", 12, "pid", 0, "type", 2, "content", "Not friendly"), obj("id", 13, "pid", 0, "type", 2, "content", "Fake person")),
        "praise", List.of(obj("id", 1, "pid", 0, "type", 1, "content", "Beautiful"),
            obj("id", 2, "pid", 0, "type", 1, "content", "Friendly"), obj("id", 3, "pid", 0, "type", 1, "content", "Funny")));
  }

  private Object strategy(Account u) {
    Anchor a = firstOnline(u);
    return obj("anchor_id", a == null ? 0 : a.id, "is_limit", a == null, "display_strategy", a != null, "user_group", "A");
  }

  private Object matchTypes() {
    return obj("match_selectors", List.of(
        obj("id", 1, "type", 1, "name", "Random", "icon", base + "files/match_random.png", "price", "0", "selected", true,
            "display_state", 1),
        obj("id", 2, "type", 2, "name", "Goddess", "icon", base + "files/match_goddess.png", "price", "20", "selected", false,
            "display_state", 1, "display_vip_power", true, "vip_price", "10")));
  }

  // ---- payment ----

  private Map<String, Object> product(String id) {
    for (Map<String, Object> p : Catalog.allProducts(base)) {
      if (String.valueOf(p.get("id")).equals(id)) {
        return p;
      }
    }
    throw new Fail(NO_SUCH, "No such product: " + id);
  }

  private Object channelPrice(Req req) {
    Map<String, Object> p = product(String.valueOf(req.str("id", "product_id")));
    String price = String.valueOf(p.get("display_price"));
    return obj("pay_show_price", List.of(obj("pay_method_id", 1, "price", price, "tax", null, "pay", price),
        obj("pay_method_id", 2, "price", price, "tax", "0.00", "pay", price)));
  }

  private Object preOrder(Account u, Req req) {
    Order o = new Order();
    o.product = product(String.valueOf(req.str("id", "product_id")));
    o.orderNo = "ORD" + (1000 + nextOrder++) + "U" + u.id;
    o.userId = u.id;
    o.payment = req.num(1, "payment", "pay_method_id");
    o.source = req.str("source");
    o.createdAt = System.currentTimeMillis();
    orders.put(o.orderNo, o);
    lastOrderNo = o.orderNo;
    return obj("order_no", o.orderNo, "order_string", base + "pay?orderId=" + o.orderNo + "&amount="
        + o.product.get("display_price") + "&txnToken=tx" + o.orderNo + "&mid=stub");
  }

  private Object checkOrder(Account u, Req req) {
    Order o = orders.get(String.valueOf(req.str("order_no", "order_id", "orderNo")));
    if (o == null || o.userId != u.id) {
      throw new Fail(NO_SUCH, "No such order");
    }
    Map<String, Object> state = obj("order_no", o.orderNo, "status", o.paid ? 1 : 0, "is_paid", o.paid,
        "balance", String.valueOf(u.balance), "is_vip", u.isVip());
    if (!o.paid) {
      throw new Fail(ORDER_UNPAID, "The order is not paid yet", state);
    }
    return state;
  }

  /** Marks an order paid and credits its coins or VIP days; false when there is no such order. */
  boolean markPaid(String orderNo) {
    Order o = orders.get(orderNo);
    if (o == null) {
      return false;
    }
    if (o.paid) {
      return true;
    }
    o.paid = true;
    Account u = users.get(o.userId);
    if (u != null) {
      u.paid = true;
      u.balance += ((Number) o.product.get("coins")).longValue() + ((Number) o.product.get("bonus")).longValue();
      long days = ((Number) o.product.get("vip_days")).longValue();
      if (days > 0) {
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * 86_400_000L;
      }
    }
    return true;
  }
}
