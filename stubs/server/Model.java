// Stand-in for the app's backend server: the in-memory records it keeps (anchors, accounts, orders, calls).
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Plain mutable records; the server guards them all with one lock. */
final class Model {

  private Model() {
  }

  /** One anchor row of anchors.tsv; media paths are made absolute with the server's base URL. */
  static final class Anchor {
    long id;
    String name;
    int age;
    String country;
    String countryCode;
    String city;
    String region;
    /** 3 online, 2 busy, 1 offline. */
    int state;
    int level;
    int callPrice;
    boolean likesBack;
    String avatar;
    String video;
    String sign;
    int baseLikes;
    int clicks;

    List<String> photos(String base) {
      return List.of(avatar, base + "files/anchor" + id + "_1.png", base + "files/anchor" + id + "_2.png");
    }

    /** Reads anchors.tsv: a header row names the columns, lines starting with # are skipped. */
    static List<Anchor> load(Path file, String base) throws IOException {
      List<Anchor> anchors = new ArrayList<>();
      String[] header = null;
      for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
        if (line.isBlank() || line.startsWith("#")) {
          continue;
        }
        String[] cells = line.split("\t", -1);
        if (header == null) {
          header = cells;
          continue;
        }
        Map<String, String> row = new HashMap<>();
        for (int i = 0; i < header.length && i < cells.length; i++) {
          row.put(header[i].trim(), cells[i].trim());
        }
        Anchor a = new Anchor();
        a.id = Long.parseLong(row.get("id"));
        a.name = row.getOrDefault("name", "Anchor " + a.id);
        a.age = Integer.parseInt(row.getOrDefault("age", "24"));
        a.country = row.getOrDefault("country", "");
        a.countryCode = row.getOrDefault("country_code", "");
        a.city = row.getOrDefault("city", "");
        a.region = row.getOrDefault("region", "");
        a.state = Integer.parseInt(row.getOrDefault("state", "3"));
        a.level = Integer.parseInt(row.getOrDefault("level", "1"));
        a.callPrice = Integer.parseInt(row.getOrDefault("call_price", "60"));
        a.likesBack = "1".equals(row.get("likes_back"));
        a.avatar = absolute(row.getOrDefault("avatar", "/files/avatar" + a.id + ".png"), base);
        a.video = absolute(row.getOrDefault("video", "/files/video" + a.id + ".mp4"), base);
        a.sign = row.getOrDefault("sign", "");
        a.baseLikes = (int) (a.id % 97) + 10;
        anchors.add(a);
      }
      return anchors;
    }

    private static String absolute(String url, String base) {
      if (url.startsWith("http://") || url.startsWith("https://")) {
        return url;
      }
      return base + (url.startsWith("/") ? url.substring(1) : url);
    }
  }

  /** One album entry of a user. */
  static final class Album {
    int resourceId;
    String url;
    boolean video;
  }

  /** A registered user with everything the server remembers about them. */
  static final class Account {
    long id;
    String token;
    String pwd;
    String name;
    String avatar;
    int gender;
    int likeGender;
    int age;
    String height;
    String introduction;
    int loginType;
    String loginKey;
    String role = "1";
    long balance;
    boolean paid;
    long vipUntil;
    String inviteCode;
    String boundInviteCode;
    int cards;
    long createdAt;
    final Set<Long> liked = new LinkedHashSet<>();
    final Set<Long> blocked = new LinkedHashSet<>();
    final List<Album> album = new ArrayList<>();
    final Set<Integer> tags = new LinkedHashSet<>();
    final Map<Integer, Integer> infoAnswers = new HashMap<>();
    final Set<String> unlockedVideos = new LinkedHashSet<>();
    final Map<String, String> unlockedMessages = new LinkedHashMap<>();
    final Map<Long, Integer> sentMessages = new HashMap<>();
    final Map<Long, Long> giftCoins = new HashMap<>();
    final Map<String, Boolean> deviceFunctions = new LinkedHashMap<>();
    final List<Map<String, Object>> callRecords = new ArrayList<>();
    final Deque<Map<String, Object>> notifies = new ArrayDeque<>();
    /** Day numbers (1-7) already signed, and the epoch day of the last sign-in. */
    int signedDays;
    long lastSignDay = -1;
    long adRewardDay = -1;
    int adRewardsToday;
    boolean intimacyRefresh;

    boolean isVip() {
      return vipUntil > System.currentTimeMillis();
    }
  }

  /** A pre-order; it stays unpaid until BackendServer.markOrderPaid is called for it. */
  static final class Order {
    String orderNo;
    long userId;
    Map<String, Object> product;
    int payment;
    String source;
    boolean paid;
    long createdAt;
  }

  /** One video call between a user and an anchor, keyed by its channel name. */
  static final class Call {
    String channel;
    long userId;
    long anchorId;
    boolean outgoing;
    /** 1 calling, 2 in call, 3 ended. */
    int state = 1;
    String endReason = "";
    long startedAt;
    long acceptedAt;
    long endedAt;
    long consumed;
    int price;
    Map<String, Object> evaluation;
  }
}
