/*
 * Stand-in server, the account's own settings: its profile (nickname, avatar, sex, birthday,
 * signature, region, and the user number others find it by, which must be free), its phone number
 * (changed with an SMS code sent to the new number), the new-message notices, the privacy settings
 * (the ways others may find and add it, and whether a friend request needs its approval; FriendApi
 * honours them), and cancelling the account, after which its phone number may sign up afresh.
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

class MeApi {
    private final StubServer server;

    MeApi(StubServer server) {
        this.server = server;
    }

    void register() {
        // The whole UserInfo bean comes back; only what the profile screens edit is taken from it.
        server.route("/api/account/modifyBaseInfo", call -> {
            StubServer.Account me = call.account;
            String nickName = call.string("nickName");
            if (nickName != null) {
                nickName = nickName.trim();
                if (nickName.isEmpty()) throw new StubServer.Failure(1101, "昵称不能为空");
                if (nickName.length() > 16) throw new StubServer.Failure(1102, "昵称不能超过16个字");
            }
            String number = call.string("silentNumber");
            if (number != null) number = number.trim();
            if (number != null && !number.isEmpty() && !number.equals(me.number())) checkNumber(number);
            String birthday = call.string("birthday");
            if (birthday != null && !birthday.isEmpty()) checkBirthday(birthday);
            int sex = (int) call.number("sex", me.sex);
            if (sex != 0 && sex != 1) throw new StubServer.Failure(400, "参数错误: sex");
            String signatures = call.string("signatures");
            if (signatures != null && signatures.length() > 30) throw new StubServer.Failure(1103, "个性签名不能超过30个字");

            if (nickName != null) me.nickName = nickName;
            if (number != null && !number.isEmpty()) me.silentNumber = number.equals(me.id) ? null : number;
            if (birthday != null && !birthday.isEmpty()) me.birthday = birthday;
            me.sex = sex;
            if (signatures != null) me.signatures = signatures;
            if (call.string("avatar") != null) me.avatar = call.string("avatar");
            if (call.string("country") != null) me.country = call.string("country");
            return null;
        });
        server.route("/api/account/modifyPhone", call -> {
            String phone = call.string("newPhone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Failure(1001, "手机号格式不正确");
            if (phone.equals(call.account.phone)) throw new StubServer.Failure(1104, "新手机号不能与原手机号相同");
            if (server.accountsByPhone.containsKey(phone)) throw new StubServer.Failure(1105, "该手机号已被注册");
            String sent = server.smsCodes.get(phone);
            if (sent == null || !sent.equals(call.string("smsCode"))) throw new StubServer.Failure(1005, "验证码错误");
            server.smsCodes.remove(phone);
            server.accountsByPhone.remove(call.account.phone);
            call.account.phone = phone;
            server.accountsByPhone.put(phone, call.account);
            return LoginApi.userInfo(call.account);
        });
        server.route("/api/account/modifyNewMessage", call -> {
            StubServer.Account me = call.account;
            int newMessage = flag(call, "newMessageStatus", me.newMessageStatus);
            int close = flag(call, "closeStatus", me.closeStatus);
            int video = flag(call, "videoStatus", me.videoStatus);
            int shock = flag(call, "shockStatus", me.shockStatus);
            me.newMessageStatus = newMessage;
            me.closeStatus = close;
            me.videoStatus = video;
            me.shockStatus = shock;
            return null;
        });
        // The privacy screen sends the whole ModifyPrivateBean with the notice fields left at 0:
        // only the ways to be added and the approval are its own.
        server.route("/api/account/modifyPrivate", call -> {
            StubServer.Account me = call.account;
            int phone = flag(call, "addPhoneStatus", me.addPhoneStatus);
            int number = flag(call, "addSilentStatus", me.addSilentStatus);
            int group = flag(call, "addGroupStatus", me.addGroupStatus);
            int code = flag(call, "addCodeStatus", me.addCodeStatus);
            int card = flag(call, "addCardStatus", me.addCardStatus);
            int verification = flag(call, "verificationStatus", me.verificationStatus);
            me.addPhoneStatus = phone;
            me.addSilentStatus = number;
            me.addGroupStatus = group;
            me.addCodeStatus = code;
            me.addCardStatus = card;
            me.verificationStatus = verification;
            return null;
        });
        server.route("/api/account/getBaseConfigInfo", call -> {
            StubServer.Account me = call.account;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("newMessageStatus", me.newMessageStatus);
            bean.put("closeStatus", me.closeStatus);
            bean.put("videoStatus", me.videoStatus);
            bean.put("shockStatus", me.shockStatus);
            bean.put("addPhoneStatus", me.addPhoneStatus);
            bean.put("addSilentStatus", me.addSilentStatus);
            bean.put("addGroupStatus", me.addGroupStatus);
            bean.put("addCodeStatus", me.addCodeStatus);
            bean.put("addCardStatus", me.addCardStatus);
            bean.put("verificationStatus", me.verificationStatus);
            return bean;
        });
        // Cancelling: refused while small change is left (VersionApi's notice says so); then the
        // account is gone from every friend list and group, signed out everywhere, and its phone
        // number is free to sign up again as a new account.
        server.route("/api/account/logOff", call -> {
            StubServer.Account me = call.account;
            if (me.balance > 0) {
                throw new StubServer.Failure(1106, "您的零钱还有" + StubServer.yuan(me.balance) + "元，请先提现后再注销账号");
            }
            server.friends.drop(me);
            server.groups.drop(me);
            server.accountsByPhone.remove(me.phone);
            server.accountsByToken.remove(me.token);
            server.smsCodes.remove(me.phone);
            me.token = null;
            me.online = false;
            server.leanCloud().closeSessions(me.id, 4115, "account cancelled");
            return null;
        });
    }

    /** A user number: 6 to 20 letters, digits, "_" or "-", beginning with a letter, and not taken. */
    private void checkNumber(String number) {
        if (!number.matches("[A-Za-z][A-Za-z0-9_-]{5,19}")) {
            throw new StubServer.Failure(1107, "甬聊号须为6-20位字母、数字、下划线或减号，且以字母开头");
        }
        for (StubServer.Account a : server.accountsByPhone.values()) {
            if (a.number().equalsIgnoreCase(number)) throw new StubServer.Failure(1108, "该甬聊号已被占用");
        }
    }

    /** A birthday: a real yyyy-MM-dd date, not in the future. */
    private void checkBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}") || format.parse(birthday).getTime() > server.now()) {
                throw new StubServer.Failure(1109, "生日格式不正确");
            }
        } catch (ParseException e) {
            throw new StubServer.Failure(1109, "生日格式不正确");
        }
    }

    /** A setting sent as 0 (off) or 1 (on); the current value when absent. */
    private static int flag(StubServer.Call call, String name, int current) {
        int value = (int) call.number(name, current);
        if (value != 0 && value != 1) throw new StubServer.Failure(400, "参数错误: " + name);
        return value;
    }

    /** What the account's own QR code holds, as the app's scanner reads it (QRCodeBean, type 2 = add a friend). */
    static String qrCode(StubServer.Account account) {
        com.google.gson.JsonObject info = new com.google.gson.JsonObject();
        info.addProperty("id", account.id);
        com.google.gson.JsonObject code = new com.google.gson.JsonObject();
        code.addProperty("type", 2);
        code.add("info", info);
        return code.toString();
    }
}
