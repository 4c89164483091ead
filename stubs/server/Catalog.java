// Stand-in for the app's backend server: its fixed catalogues (gifts, products, pay channels, tags, profile questions).
package server;

import static server.Json.obj;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Fixed data; every method builds fresh maps so callers may change what they get. */
final class Catalog {

  private Catalog() {
  }

  /** id, name, price in coins, tag. */
  static final Object[][] GIFTS = {
      {1, "Rose", 10, ""},
      {2, "Kiss", 30, "hot"},
      {3, "Teddy", 60, ""},
      {4, "Ring", 99, "hot"},
      {5, "Crown", 299, ""},
      {6, "Castle", 999, "new"},
  };

  /** id, coins, bonus, price in USD, discount. */
  private static final Object[][] COINS = {
      {101, 60, 0, "0.99", ""},
      {102, 300, 30, "4.99", "+10%"},
      {103, 650, 100, "9.99", "+15%"},
      {104, 1400, 300, "19.99", "+20%"},
  };

  /** id, VIP days, price in USD. */
  private static final Object[][] VIPS = {
      {201, 7, "2.99"},
      {202, 30, "9.99"},
      {203, 90, "24.99"},
  };

  private static final String[][] TAGS = {
      {"Personality", "1:Cheerful", "2:Gentle", "3:Humorous"},
      {"Hobbies", "4:Music", "5:Travel", "6:Movies", "7:Cooking"},
      {"Looking for", "8:Chat", "9:Friendship", "10:Love"},
  };

  /**
   * Profile question info_type 1-3 as the app means them (InfoCompleteActivity's titles): date
   * purpose, figure (shown as a picture grid), trying new things. Each type's answer ids start
   * with its number.
   */
  private static final String[][] QUESTIONS = {
      {"What are you looking for?", "11:Chat", "12:Friendship", "13:Relationship"},
      {"What is your body type?", "21:Slim", "22:Athletic", "23:Average"},
      {"Which new thing would you like to try?", "31:Cooking class", "32:Hiking", "33:Dancing", "34:Travel"},
  };

  private static Map<String, Object> product(String base, int id, String group, String name, String price, int coins,
      int bonus, int vipDays, String discount) {
    return obj("id", id, "name", name, "sub_name", group.equals("vip") ? vipDays + " days" : coins + " coins",
        "describe", bonus > 0 ? "+" + bonus + " bonus" : name, "cover", base + "files/product" + id + ".png",
        "unit", "$", "currency", "USD", "display_price", price, "google_price", price, "origin_price", price,
        "discount", discount, "bonus", bonus, "bonus_describe", bonus > 0 ? "+" + bonus + " coins" : "",
        "alias", group + "_" + id, "google", "com.parax.chat." + group + id, "is_subscribe", false,
        "product_group_type", group, "coins", coins, "vip_days", vipDays);
  }

  static List<Map<String, Object>> coins(String base) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Object[] c : COINS) {
      list.add(product(base, (int) c[0], "coin", c[1] + " Coins", (String) c[3], (int) c[1], (int) c[2], 0, (String) c[4]));
    }
    return list;
  }

  static List<Map<String, Object>> vips(String base) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (Object[] v : VIPS) {
      list.add(product(base, (int) v[0], "vip", "VIP " + v[1] + " days", (String) v[2], 0, 0, (int) v[1], ""));
    }
    return list;
  }

  /** The one-time first-recharge offer shown by the store pop-ups. */
  static Map<String, Object> offer(String base) {
    return product(base, 105, "coin", "Special offer", "0.99", 200, 100, 0, "-70%");
  }

  static List<Map<String, Object>> allProducts(String base) {
    List<Map<String, Object>> all = new ArrayList<>(coins(base));
    all.addAll(vips(base));
    all.add(offer(base));
    return all;
  }

  static List<Object> payments(String base) {
    return List.of(
        obj("name", "Google Pay", "text", "GP Pay", "settle_style", 1, "icon", base + "files/pay_google.png",
            "type", 1, "minimum_limit", null),
        obj("name", "Card", "text", "Credit or debit card", "settle_style", 2, "icon", base + "files/pay_card.png",
            "type", 1, "minimum_limit", "0.99"));
  }

  static List<Object> vipEquities(String base) {
    return List.of(
        obj("icon", base + "files/vip_msg.png", "title", "Unlimited messages", "desc", "Chat with anyone without limits"),
        obj("icon", base + "files/vip_call.png", "title", "Half-price calls", "desc", "Video calls cost half"),
        obj("icon", base + "files/vip_photo.png", "title", "Private photos", "desc", "See every private photo"));
  }

  static List<Object> tagGroups(String base, Collection<Integer> selected) {
    List<Object> groups = new ArrayList<>();
    for (String[] group : TAGS) {
      List<Object> items = new ArrayList<>();
      for (int i = 1; i < group.length; i++) {
        int id = Integer.parseInt(group[i].split(":")[0]);
        items.add(obj("id", id, "name", group[i].split(":")[1], "selected", selected.contains(id),
            "icon", base + "files/tag" + id + ".png"));
      }
      groups.add(obj("title", group[0], "subLabel", items));
    }
    return groups;
  }

  /** The user's chosen tags in the tag_img, tag_color, tag_content shape of a profile. */
  static List<Object> userTags(String base, Collection<Integer> selected) {
    List<Object> tags = new ArrayList<>();
    for (String[] group : TAGS) {
      for (int i = 1; i < group.length; i++) {
        int id = Integer.parseInt(group[i].split(":")[0]);
        if (selected.contains(id)) {
          tags.add(obj("tag_img", base + "files/tag" + id + ".png", "tag_color", "#FF6B8A",
              "tag_content", group[i].split(":")[1]));
        }
      }
    }
    return tags;
  }

  /** Profile question 1-3 with its answers, marking the one the user saved. */
  static Object question(String base, int type, Map<Integer, Integer> answers) {
    if (type < 1 || type > QUESTIONS.length) {
      throw new Api.Fail(Api.BAD_PARAM, "No such question: " + type);
    }
    String[] q = QUESTIONS[type - 1];
    List<Object> list = new ArrayList<>();
    for (int i = 1; i < q.length; i++) {
      int id = Integer.parseInt(q[i].split(":")[0]);
      list.add(obj("id", id, "content", q[i].split(":")[1], "url", base + "files/info" + id + ".png",
          "is_selected", answers.get(type) != null && answers.get(type) == id));
    }
    return obj("title", q[0], "info_type", type, "list", list);
  }

  static boolean hasOption(int type, int option) {
    if (type < 1 || type > QUESTIONS.length) {
      return false;
    }
    for (String answer : QUESTIONS[type - 1]) {
      if (answer.startsWith(option + ":")) {
        return true;
      }
    }
    return false;
  }
}
