/*
 * Stand-in server, login part: SMS codes, SMS and password login (an account is made at its first
 * SMS login; one-key login can't resolve a number here), password setting, reset and change, login
 * state, and the agreement pages.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the login, password and agreement routes on StubServer. Each handler checks the call's
 * fields, changes the shared Account maps or the SMS codes, and returns an answer or throws
 * StubServer.Failure with a code and message. A matching SMS code is removed, so each code passes
 * one check. A new password needs at least 8 characters, not all digits, and an equal
 * confirmation. login closes the account's realtime sessions before issuing a new token if it
 * already had one. userInfo builds the profile map that MeApi's phone change also returns.
 */
class LoginApi {
    private final StubServer server;

    LoginApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/pub/smsCode/send", call -> {
            String phone = phone(call.string("phone"));
            server.newSmsCode(phone);
            return null;
        });
        server.route("/pub/user/loginSmsCode", call -> {
            String phone = phone(call.string("phone"));
            checkSmsCode(phone, call.string("smsCode"));
            StubServer.Account account = server.accountsByPhone.get(phone);
            if (account == null) account = server.newAccount(phone);
            return login(account);
        });
        server.route("/pub/user/loginPassword", call -> {
            StubServer.Account account = server.accountsByPhone.get(phone(call.string("phone")));
            if (account == null || account.password == null || !account.password.equals(call.string("password"))) {
                throw new StubServer.Failure(1002, "手机号或密码错误");
            }
            return login(account);
        });
        // One-key login: the code is the carrier's token for the phone's number, which only the
        // carrier's service (Shanyan) can resolve; that service is not to be had here (its SDK's
        // stand-in reports itself unavailable), so no code resolves to a number.
        server.route("/pub/user/loginDevice", call -> {
            String code = call.string("code");
            if (code == null || code.trim().isEmpty()) throw new StubServer.Failure(400, "参数错误: code");
            throw new StubServer.Failure(1008, "一键登录暂不可用，请使用验证码登录");
        });
        server.route("/pub/user/forgetPassword", call -> {
            String phone = phone(call.string("phone"));
            StubServer.Account account = server.accountsByPhone.get(phone);
            if (account == null) throw new StubServer.Failure(1003, "该手机号未注册");
            checkSmsCode(phone, call.string("smsCode"));
            account.password = newPassword(call.string("newPassword"), call.string("confirmPassword"));
            return null;
        });
        server.route("/api/account/setPassword", call -> {
            checkSmsCode(call.account.phone, call.string("smsCode"));
            call.account.password = newPassword(call.string("password"), call.string("confirmPassword"));
            return null;
        });
        server.route("/api/account/modifyPassword", call -> {
            String old = call.account.password;
            if (old == null || !old.equals(call.string("oldPassword"))) {
                throw new StubServer.Failure(1004, "原密码错误");
            }
            call.account.password = newPassword(call.string("newPassword"), call.string("confirmPassword"));
            return null;
        });
        server.route("/api/account/passwordStatus", call -> call.account.password != null);
        // Login state: the app's callbacks take the answer non-null, so an empty object.
        server.route("/api/account/loginIn", call -> {
            call.account.online = true;
            return new LinkedHashMap<>();
        });
        server.route("/api/account/loginOut", call -> {
            call.account.online = false;
            return new LinkedHashMap<>();
        });
        // The chat SDK signing out (MessageViewModel.signOut): the account stays logged in.
        server.route("/api/account/signOut", call -> {
            call.account.online = false;
            return new LinkedHashMap<>();
        });
        server.route("/pub/base/userAgreement", call -> page("用户协议",
                "使用本应用即表示您同意遵守本协议。请妥善保管账号与密码，不得利用本应用发布违法信息。"));
        server.route("/pub/base/privacyAgreement", call -> page("隐私政策",
                "我们仅收集提供服务所必需的信息，如手机号码与设备型号，并且不会向第三方出售您的个人信息。"));
        server.route("/pub/base/userServiceAgreement", call -> page("用户服务协议",
                "本协议约定您与本应用之间关于聊天、钱包等服务的权利与义务。"));
    }

    private static String page(String title, String text) {
        return "<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new StubServer.Failure(1001, "手机号格式不正确");
        return phone;
    }

    private void checkSmsCode(String phone, String code) {
        String sent = server.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new StubServer.Failure(1005, "验证码错误");
        server.smsCodes.remove(phone);
    }

    private static String newPassword(String password, String confirm) {
        if (password == null || password.length() < 8 || password.matches("\\d+")) {
            throw new StubServer.Failure(1006, "密码至少8位，且不能是纯数字");
        }
        if (!password.equals(confirm)) throw new StubServer.Failure(1007, "两次输入的密码不一致");
        return password;
    }

    /** A login replaces the account's token; a device still signed in with the old one is told. */
    private Map<String, Object> login(StubServer.Account account) {
        if (account.token != null) server.leanCloud().closeSessions(account.id, 4111, "signed in on another device");
        server.newToken(account);
        return userInfo(account);
    }

    /** UserInfo as the account itself sees it (FriendApi.profile cuts it down for others). */
    static Map<String, Object> userInfo(StubServer.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("token", account.token);
        user.put("phone", account.phone);
        user.put("nickName", account.nickName);
        user.put("avatar", account.avatar);
        user.put("sex", account.sex);
        user.put("accountStatus", account.accountStatus);
        user.put("leancloudId", account.id);
        user.put("chatId", account.id);
        user.put("silentNumber", account.number());
        user.put("createTime", StubServer.time(account.createTime));
        user.put("signatures", account.signatures);
        if (account.birthday != null) user.put("birthday", account.birthday);
        user.put("country", account.country);
        user.put("qrCode", MeApi.qrCode(account));
        user.put("addPhoneStatus", account.addPhoneStatus);
        user.put("addSilentStatus", account.addSilentStatus);
        user.put("addGroupStatus", account.addGroupStatus);
        user.put("addCodeStatus", account.addCodeStatus);
        user.put("addCardStatus", account.addCardStatus);
        user.put("verificationStatus", account.verificationStatus);
        user.put("newMessageStatus", account.newMessageStatus);
        user.put("closeStatus", account.closeStatus);
        user.put("videoStatus", account.videoStatus);
        user.put("shockStatus", account.shockStatus);
        user.put("losseCharge", StubServer.yuanValue(account.balance));
        if (account.realStatus == 1) {
            user.put("name", WalletApi.maskName(account.realName));
            user.put("idCard", WalletApi.maskIdCard(account.idCard));
        }
        return user;
    }
}
