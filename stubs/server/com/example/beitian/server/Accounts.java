// Stand-in for the app's server: accounts (SMS codes, register, login, tokens, profile, phone change,
// account removal), kept in memory.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {

    /** A stored account: the fields of the app's UserVO (same names and types) plus password and inviter code. */
    private static final class User {
        String userid;
        String token;
        String rongToken;
        boolean approved;
        String username;
        String headImage;
        int sex;
        String age;
        String birthday;
        String constellation;
        String signature;
        String address;
        String realAddress;
        String code;
        String phonenumber;
        String isMember = "0";
        String orangeDayNum = "0";
        Integer orangeNum = 0;
        boolean storeCommodity;
        boolean storeSkill;
        int storeMark;
        long vipExpiredTime;
        String password;
        String invitationCode;
    }

    private static final String[] INFO_FIELDS = {"userid", "username", "headImage", "sex", "age", "constellation",
            "address", "signature", "storeCommodity", "storeSkill", "storeMark", "vipExpiredTime"};
    private static final String SIGNS = "摩羯座水瓶座双鱼座白羊座金牛座双子座巨蟹座狮子座处女座天秤座天蝎座射手座摩羯座";
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 22, 22};

    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, User> USERS = new LinkedHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int nextId = 10001;

    static void register() {
        StubServer.route("GET", "SendMessage/SendVCode", false, Accounts::sendCode);
        StubServer.route("POST", "userRegister/app", false, Accounts::registerUser);
        StubServer.route("POST", "userLogin", false, Accounts::login);
        StubServer.route("PUT", "userRegister/uploadPassword", false, Accounts::resetPassword);
        StubServer.route("PUT", "usernews/update", true, Accounts::update);
        StubServer.route("GET", "user/selectPersonById", true, Accounts::person);
        StubServer.route("GET", "user/selectOthersById", true, request -> userInfo(user(request.params.get("userid"))));
        StubServer.route("POST", "logout/execute", true, Accounts::remove);
        StubServer.route("PUT", "userRegister/updatePhone", true, Accounts::changePhone);
    }

    /** For GET /stub/sms: the latest code sent to the phone, or null. */
    static String smsCode(String phone) {
        return CODES.get(phone);
    }

    /** For GET /stub/user: the stored user with that phone as JSON (password included), or null. */
    static String storedUser(String phone) {
        User user = byPhone(phone);
        return user == null ? null : StubServer.GSON.toJson(user);
    }

    static boolean isCurrentToken(String token) {
        if (token == null || token.isEmpty()) return false;
        for (User user : USERS.values()) {
            if (token.equals(user.token)) return true;
        }
        return false;
    }

    /** The SMS gateway is a device: the code is printed instead of sent. */
    private static Object sendCode(Request request) {
        String phone = required(request, "phone", "请输入手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private static Object registerUser(Request request) {
        String phone = required(request, "phone", "请输入手机号");
        String password = required(request, "password", "请输入密码");
        if (!password.equals(request.params.get("confirmPassword"))) throw new Failure("两次输入的密码不一致");
        if (byPhone(phone) != null) throw new Failure("该手机号已注册");
        useCode(phone, request.params.get("auth"));
        User user = new User();
        user.userid = String.valueOf(nextId++);
        user.phonenumber = phone;
        user.password = password;
        user.token = newToken();
        user.rongToken = newToken();
        user.code = newInviteCode();
        USERS.put(user.userid, user);
        return userVO(user);
    }

    /** "phone" is a phone number or a username; a non-empty "auth" means SMS-code login. */
    private static Object login(Request request) {
        String account = required(request, "phone", "请输入手机号");
        User user = byPhone(account);
        if (user == null) user = byUsername(account);
        if (user == null) throw new Failure("该账号未注册");
        String auth = request.params.get("auth");
        if (auth != null && !auth.isEmpty()) {
            useCode(user.phonenumber, auth);
        } else if (!user.password.equals(request.params.get("password"))) {
            throw new Failure("密码错误");
        }
        user.token = newToken();
        return userVO(user);
    }

    private static Object resetPassword(Request request) {
        String phone = required(request, "phone", "请输入手机号");
        User user = byPhone(phone);
        if (user == null) throw new Failure("该手机号未注册");
        String password = required(request, "password", "请输入密码");
        if (!password.equals(request.params.get("confirmPassword"))) throw new Failure("两次输入的密码不一致");
        useCode(phone, request.params.get("auth"));
        user.password = password;
        return userVO(user);
    }

    /**
     * Sets the fields the request has; "age" carries the birthday text (yyyy-MM-dd). The app sends an
     * empty value for a field it leaves unchanged, so an empty one keeps the stored value.
     */
    private static Object update(Request request) {
        User user = user(request.params.get("userid"));
        Map<String, String> params = request.params;
        params.values().removeIf(String::isEmpty);
        if (params.containsKey("headImage")) user.headImage = params.get("headImage");
        if (params.containsKey("sex")) user.sex = Integer.parseInt(params.get("sex"));
        if (params.containsKey("username")) user.username = params.get("username");
        if (params.containsKey("address")) user.address = params.get("address");
        if (params.containsKey("realAddress")) user.realAddress = params.get("realAddress");
        if (params.containsKey("signature")) user.signature = params.get("signature");
        if (params.containsKey("invitationCode")) user.invitationCode = params.get("invitationCode");
        if (params.containsKey("age")) {
            user.birthday = params.get("age");
            try {
                LocalDate date = LocalDate.parse(user.birthday);
                user.age = String.valueOf(Period.between(date, LocalDate.now()).getYears());
                int sign = date.getMonthValue() - 1 + (date.getDayOfMonth() >= SIGN_START_DAY[date.getMonthValue() - 1] ? 1 : 0);
                user.constellation = SIGNS.substring(sign * 3, sign * 3 + 3);
            } catch (DateTimeParseException e) {
                user.age = null;
                user.constellation = null;
            }
        }
        return userVO(user);
    }

    /** A user looked up by id: the record without its tokens, which only register and login hand out. */
    private static Object person(Request request) {
        JsonObject json = userVO(user(request.params.get("userid")));
        json.remove("token");
        json.remove("rongToken");
        return json;
    }

    /** The "cancel account" screen: the user is gone. */
    private static Object remove(Request request) {
        USERS.remove(user(request.params.get("userid")).userid);
        return null;
    }

    /** "auth" is the code sent to the new phone. */
    private static Object changePhone(Request request) {
        User user = user(request.params.get("userId"));
        if (!user.phonenumber.equals(request.params.get("phone"))) throw new Failure("原手机号不正确");
        String newPhone = required(request, "updatePhone", "请输入新手机号");
        if (byPhone(newPhone) != null) throw new Failure("该手机号已注册");
        useCode(newPhone, request.params.get("auth"));
        user.phonenumber = newPhone;
        return userVO(user);
    }

    private static String required(Request request, String name, String message) {
        String value = request.params.get(name);
        if (value == null || value.isEmpty()) throw new Failure(message);
        return value;
    }

    /** The code must be the phone's latest one; it is then used up. */
    private static void useCode(String phone, String code) {
        if (code == null || !code.equals(CODES.get(phone))) throw new Failure("验证码错误");
        CODES.remove(phone);
    }

    private static User user(String userid) {
        User user = userid == null ? null : USERS.get(userid);
        if (user == null) throw new Failure("用户不存在");
        return user;
    }

    private static User byPhone(String phone) {
        for (User user : USERS.values()) {
            if (user.phonenumber.equals(phone)) return user;
        }
        return null;
    }

    private static User byUsername(String username) {
        for (User user : USERS.values()) {
            if (username.equals(user.username)) return user;
        }
        return null;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(letters.charAt(RANDOM.nextInt(letters.length())));
            boolean taken = false;
            for (User user : USERS.values()) taken |= code.toString().equals(user.code);
            if (!taken) return code.toString();
        }
    }

    private static JsonObject userVO(User user) {
        JsonObject json = StubServer.GSON.toJsonTree(user).getAsJsonObject();
        json.remove("password");
        json.remove("invitationCode");
        return json;
    }

    private static JsonObject userInfo(User user) {
        JsonObject all = StubServer.GSON.toJsonTree(user).getAsJsonObject();
        JsonObject info = new JsonObject();
        for (String field : INFO_FIELDS) info.add(field, all.get(field));
        info.add("photoList", StubServer.GSON.toJsonTree(UserCentre.photos(user.userid)));
        return info;
    }

    /** For the real-name paths: whether the user passed verification (Failure when there is no such user). */
    static void setApproved(String userid, boolean approved) {
        user(userid).approved = approved;
    }

    /** For the other stand-in paths: fails as an unknown user does. */
    static void requireUser(String userid) {
        user(userid);
    }

    static String inviteCode(String userid) {
        return user(userid).code;
    }

    /** For the store stand-in: the stored user with all its fields, or a Failure when there is none. */
    static JsonObject stored(String userid) {
        return StubServer.GSON.toJsonTree(user(userid)).getAsJsonObject();
    }

    /** For the store stand-in: the user published a stall (mark 1) or a shop (mark 2). */
    static void opened(String userid, int mark) {
        User user = user(userid);
        user.storeMark = mark;
        user.storeSkill |= mark == 1;
        user.storeCommodity |= mark == 2;
    }

    /** For the friends and IM stand-ins: a user's public profile, or Failure when there is no such user. */
    static JsonObject info(String userid) {
        return userInfo(user(userid));
    }

    /** For the IM stand-in: the id of the user whose IM token this is, or null. */
    static String userIdOfRongToken(String rongToken) {
        for (User user : USERS.values()) {
            if (user.rongToken != null && user.rongToken.equals(rongToken)) return user.userid;
        }
        return null;
    }

    /** For the orange and store paths: the user's approval and membership (in force until it expires). */
    static boolean isApproved(String userid) {
        return user(userid).approved;
    }

    static boolean isMember(String userid) {
        User user = user(userid);
        return "1".equals(user.isMember) && user.vipExpiredTime > System.currentTimeMillis();
    }

    /** A paid membership: a member until the given time. */
    static void setMember(String userid, long until) {
        User user = user(userid);
        user.isMember = "1";
        user.vipExpiredTime = until;
    }

    /** The counts the user record shows: oranges owned and gained today. */
    static void setOranges(String userid, int total, int today) {
        User user = user(userid);
        user.orangeNum = total;
        user.orangeDayNum = String.valueOf(today);
    }

    /** The ids of the users who registered with this user's invitation code. */
    static List<String> invitees(String userid) {
        String code = user(userid).code;
        List<String> ids = new ArrayList<>();
        for (User user : USERS.values()) {
            if (code.equals(user.invitationCode)) ids.add(user.userid);
        }
        return ids;
    }

    /** Which store is open: 0 none, else its store type (1 stall, 2 shop). */
    static int storeMark(String userid) {
        return user(userid).storeMark;
    }

    static void setStoreMark(String userid, int mark) {
        user(userid).storeMark = mark;
    }
    /** For the home search: the users whose id or phone is the keyword or whose name holds it, as public profiles. */
    static List<JsonObject> search(String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (User user : new ArrayList<>(USERS.values())) {
            if (keyword.equals(user.userid) || keyword.equals(user.phonenumber) || user.username != null && user.username.contains(keyword)) found.add(userInfo(user));
        }
        return found;
    }
}
