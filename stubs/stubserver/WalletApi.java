/*
 * Stand-in server, the wallet: small change (opened once with chargeAuthorize; its balance in fen),
 * real-name checks (the name and a mainland ID number with its check digit and birth date;
 * realStatus 0 wait, 1 success, 2 fail, as the app's AuthType reads it; one ID number for one
 * account), the bills (income 1, expense -1), the recharge packages, and the payment orders:
 * recharges, withdrawals, and the red packets and transfers (RedPacketApi, TransferApi) which are
 * paid out of small change.
 *
 * An order is paid through the WePay wallet, whose stand-in never pays: every order stays unpaid
 * (orderStatus INIT) and the api/upay/*Query polls say so, until the order closes unpaid after
 * ORDER_MINUTES. Only a test may report an order paid (StubServer.pay), as the wallet's server
 * would: then a recharge adds to small change, a withdrawal takes from it (the fee comes out of the
 * amount withdrawn), and a red packet or transfer takes its amount from it and goes out, or fails
 * when small change can't cover it. Also the wallet server's own calls that the WePay SDK's screens
 * make (wepay/api/...): no path of the app sets a pay password (that is the wallet's own security
 * screen) and no bank card is ever bound, so those checks fail with the reason.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class WalletApi {
    static final int RECHARGE = 0, WITHDRAW = 1, RED = 2, TRANSFER = 3;
    static final int IN = 1, OUT = -1;
    static final String INIT = "INIT", SEND = "SEND", SUCCESS = "SUCCESS", FAIL = "FAIL";
    static final String MERCHANT_ID = "888330200001";
    /** Withdrawal rules: per day, per withdrawal (in 10 000 yuan), and the fee (percent of the amount plus a fixed part). */
    static final int WITHDRAW_COUNT = 3;
    static final int WITHDRAW_QUOTA_WAN = 5;
    static final String FEE_PERCENT = "0.1";
    static final String FEE_FIXED = "1";
    /** An order left unpaid this long closes. */
    static final int ORDER_MINUTES = 30;
    /** The operations the app evokes the wallet for (the SDK's AuthType names). */
    private static final List<String> BUSINESS_TYPES =
            Arrays.asList("REDPACKET", "TRANSFER", "RECHARGE", "WITHHOLDING", "ACCESS_CARDlIST", "ACCESS_SAFETY");

    /** Something paid for through the wallet. */
    static class Order {
        String requestId;
        int kind;
        StubServer.Account account;
        long fen;
        /** A withdrawal's fee, taken out of its amount. */
        long fee;
        String state = INIT;
        String error = "";
        long time;
        String serialNumber;
        String token;
        String hmac;
        Package rechargePackage;
        /** The expense bill's text, for a red packet or transfer. */
        String describe = "";
        /** What the payment sets going (a red packet out, a transfer to its payee). */
        Runnable onPaid;
    }

    static class Bill {
        String id;
        StubServer.Account account;
        String flowType;
        String describe;
        int chargeType;
        long fen;
        long time;
    }

    static class Package {
        final String id;
        final String code;
        final String name;
        final long fen;
        int sales;

        Package(String id, String code, String name, long fen) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.fen = fen;
        }
    }

    private final StubServer server;
    private final byte[] hmacKey = new byte[32];
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Package> packages = new ArrayList<>();
    private final long packagesTime = System.currentTimeMillis();
    private int nextOrder = 1, nextBill = 1;

    WalletApi(StubServer server) {
        this.server = server;
        server.random.nextBytes(hmacKey);
        long[] yuan = {10, 30, 50, 100, 200, 500};
        for (int i = 0; i < yuan.length; i++) {
            packages.add(new Package(String.valueOf(i + 1), "RC" + String.format("%03d", yuan[i]), yuan[i] + "元", yuan[i] * 100));
        }
    }

    /** The wallet's state as BalanceBean carries it: balance, opened (chargeStatus), real name (realStatus). */
    private static Map<String, Object> balance(StubServer.Account account) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("accountId", account.id);
        bean.put("balance", StubServer.yuanValue(account.balance));
        bean.put("chargeStatus", account.chargeStatus);
        bean.put("realStatus", account.realStatus);
        return bean;
    }

    void register() {
        server.clockWork.add(() -> orders.values().forEach(this::close));
        server.route("/api/account/chargeAuthorize", call -> {
            call.account.chargeStatus = 1;
            return balance(call.account);
        });
        server.route("/api/account/balance", call -> balance(call.account));
        server.route("/api/account/real", call -> {
            StubServer.Account me = call.account;
            if (me.chargeStatus != 1) throw new StubServer.Failure(5001, "请先开通零钱");
            if (me.realStatus == 1) throw new StubServer.Failure(5002, "您已完成实名认证");
            String name = call.string("name") == null ? "" : call.string("name").trim();
            String idCard = call.string("idCard") == null ? "" : call.string("idCard").trim().toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                me.realStatus = 2;
                throw new StubServer.Failure(5003, "请输入身份证上的中文姓名");
            }
            if (!validIdCard(idCard)) {
                me.realStatus = 2;
                throw new StubServer.Failure(5004, "身份证号码有误，请核对后重新输入");
            }
            for (StubServer.Account a : server.accountsByPhone.values()) {
                if (a != me && a.realStatus == 1 && idCard.equals(a.idCard)) {
                    me.realStatus = 2;
                    throw new StubServer.Failure(5005, "该身份证已绑定其他账号");
                }
            }
            me.realName = name;
            me.idCard = idCard;
            me.realStatus = 1;
            return LoginApi.userInfo(me);
        });
        server.route("/api/account/realInfo", call -> {
            if (call.account.realStatus != 1) throw new StubServer.Failure(5006, "您还未完成实名认证");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("name", maskName(call.account.realName));
            bean.put("idCard", maskIdCard(call.account.idCard));
            return bean;
        });
        server.route("/api/account/chargeFlow", call -> {
            String type = call.string("type");
            int chargeType = type == null || type.trim().isEmpty() ? 0 : (int) call.number("type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = bills.size() - 1; i >= 0; i--) {
                Bill b = bills.get(i);
                if (b.account != call.account || chargeType != 0 && b.chargeType != chargeType) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("flowType", b.flowType);
                bean.put("flowDescribe", b.describe);
                bean.put("createTime", StubServer.time(b.time));
                bean.put("chargeType", b.chargeType);
                bean.put("amount", StubServer.yuan(b.fen));
                bean.put("id", b.id);
                list.add(bean);
            }
            return StubServer.page(list, call);
        });
        server.route("/api/account/rechargePackageList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Package p : packages) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("amount", StubServer.yuanValue(p.fen));
                bean.put("createTime", StubServer.time(packagesTime));
                bean.put("createUserId", "");
                bean.put("createUserName", "");
                bean.put("delFlag", 0);
                bean.put("id", p.id);
                bean.put("modifyTime", StubServer.time(packagesTime));
                bean.put("modifyUserId", "");
                bean.put("modifyUserName", "");
                bean.put("packageCode", p.code);
                bean.put("packageName", p.name);
                bean.put("sales", p.sales);
                list.add(bean);
            }
            return list;
        });
        server.route("/api/account/rechargeOrder", call -> {
            if (call.account.chargeStatus != 1) throw new StubServer.Failure(5001, "请先开通零钱");
            Package chosen = null;
            for (Package p : packages) if (p.id.equals(call.string("rechargePackageId"))) chosen = p;
            if (chosen == null) throw new StubServer.Failure(5010, "请选择充值金额");
            String sent = call.string("rechargeAmount");
            if (sent != null && !sent.trim().isEmpty() && call.fen("rechargeAmount") != chosen.fen) {
                throw new StubServer.Failure(5011, "充值金额与套餐不符");
            }
            Order order = order(call.account, RECHARGE, chosen.fen, null);
            order.rechargePackage = chosen;
            return backBean(order);
        });
        server.route("/api/account/withdrawRule", call -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("balance", StubServer.yuanValue(call.account.balance));
            bean.put("serviceChargeFixed", FEE_FIXED);
            bean.put("serviceChargePercent", FEE_PERCENT);
            bean.put("withdrawCount", String.valueOf(WITHDRAW_COUNT));
            bean.put("withdrawQuota", String.valueOf(WITHDRAW_QUOTA_WAN));
            return bean;
        });
        server.route("/api/account/withdrawalOrder", call -> {
            StubServer.Account me = call.account;
            if (me.chargeStatus != 1) throw new StubServer.Failure(5001, "请先开通零钱");
            if (me.realStatus != 1) throw new StubServer.Failure(5006, "请先完成实名认证");
            long fen = call.fen("withdrawAmount");
            long fee = fee(fen);
            if (fen <= 0) throw new StubServer.Failure(5020, "请输入提现金额");
            if (fen > WITHDRAW_QUOTA_WAN * 1000000L) throw new StubServer.Failure(5021, "单笔提现不能超过" + WITHDRAW_QUOTA_WAN + "万元");
            if (fen <= fee) throw new StubServer.Failure(5022, "提现金额须大于手续费" + StubServer.yuan(fee) + "元");
            if (fen > me.balance) throw new StubServer.Failure(5023, "可提现余额不足");
            int today = 0;
            for (Order o : orders.values()) {
                if (o.account == me && o.kind == WITHDRAW && !FAIL.equals(o.state) && sameDay(o.time, server.now())) today++;
            }
            if (today >= WITHDRAW_COUNT) throw new StubServer.Failure(5024, "今日提现次数已达上限");
            Order order = order(me, WITHDRAW, fen, null);
            order.fee = fee;
            return backBean(order);
        });
        server.route("/api/upay/clientTokenCreate", call -> {
            String business = call.string("businessType");
            if (!BUSINESS_TYPES.contains(business)) throw new StubServer.Failure(400, "参数错误: businessType");
            if (call.account.chargeStatus != 1) throw new StubServer.Failure(5001, "请先开通零钱");
            String token = "WT" + UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("merchantId", MERCHANT_ID);
            bean.put("walletId", walletId(call.account));
            bean.put("token", token);
            bean.put("createDateTime", StubServer.time(server.now()));
            bean.put("status", "success");
            return bean;
        });
        server.route("/api/upay/rechargeQuery", call -> query(call, RECHARGE));
        server.route("/api/upay/withdrawQuery", call -> query(call, WITHDRAW));
        server.route("/api/upay/redQuery", call -> query(call, RED));
        server.route("/api/upay/transferQuery", call -> query(call, TRANSFER));

        // The wallet server's own calls (the WePay SDK's screens; its client sends no login token).
        server.route("/wepay/api/tradePassword/check", call -> {
            String password = call.string("password");
            if (password == null || !password.matches("\\d{6}")) throw new StubServer.Failure(5030, "请输入6位数字支付密码");
            throw new StubServer.Failure(5031, "您还未设置支付密码，请先在钱包安全设置中设置");
        });
        server.route("/wepay/api/bankCard/unbind", call -> {
            String card = call.string("bindCardId");
            if (card == null || card.trim().isEmpty()) throw new StubServer.Failure(400, "参数错误: bindCardId");
            throw new StubServer.Failure(5032, "银行卡不存在或已解绑");
        });
    }

    /** A new unpaid order of `kind` for `fen`; `onPaid` runs when it is paid. */
    Order order(StubServer.Account account, int kind, long fen, Runnable onPaid) {
        Order o = new Order();
        o.time = server.now();
        o.requestId = new SimpleDateFormat("yyyyMMddHHmmss").format(o.time) + String.format("%06d", nextOrder++);
        o.kind = kind;
        o.account = account;
        o.fen = fen;
        o.onPaid = onPaid;
        o.serialNumber = "SN" + o.requestId;
        o.token = "WT" + UUID.randomUUID().toString().replace("-", "");
        o.hmac = hmac(MERCHANT_ID + "|" + o.requestId + "|" + StubServer.yuan(fen) + "|" + StubServer.time(o.time));
        orders.put(o.requestId, o);
        return o;
    }

    /** The order's part of RechargeBackBean and RedBackBean: what the app evokes the wallet with. */
    Map<String, Object> backBean(Order o) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("amount", StubServer.yuan(o.fen));
        bean.put("createDateTime", StubServer.time(o.time));
        bean.put("currency", "CNY");
        bean.put("hmac", o.hmac);
        bean.put("merchantId", MERCHANT_ID);
        bean.put("orderStatus", orderStatus(o));
        bean.put("requestId", o.requestId);
        bean.put("serialNumber", o.serialNumber);
        bean.put("status", status(o));
        bean.put("token", o.token);
        bean.put("walletId", walletId(o.account));
        return bean;
    }

    /** QueryBackBean of the caller's order of `kind` named by the call's requestId. */
    private Map<String, Object> query(StubServer.Call call, int kind) {
        Order o = orders.get(call.string("requestId"));
        if (o == null || o.account != call.account || o.kind != kind) throw new StubServer.Failure(5040, "订单不存在");
        close(o);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status(o));
        bean.put("check", o.hmac);
        bean.put("orderStatus", orderStatus(o));
        bean.put("orderErrorMessage", o.error);
        return bean;
    }

    /** An order left unpaid too long closes. */
    void close(Order o) {
        if (INIT.equals(o.state) && server.now() - o.time > ORDER_MINUTES * 60_000L) {
            o.state = FAIL;
            o.error = "订单支付超时，已关闭";
        }
    }

    /** The wallet reports `o` paid: its money moves, or it fails when small change can't cover it. */
    void paid(Order o) {
        close(o);
        if (!INIT.equals(o.state)) return;
        StubServer.Account a = o.account;
        switch (o.kind) {
            case RECHARGE:
                a.balance += o.fen;
                bill(a, IN, o.fen, "充值", "零钱充值");
                if (o.rechargePackage != null) o.rechargePackage.sales++;
                break;
            case WITHDRAW:
                if (o.fen > a.balance) {
                    fail(o, "零钱余额不足");
                    return;
                }
                a.balance -= o.fen;
                bill(a, OUT, o.fen, "提现", "零钱提现（手续费" + StubServer.yuan(o.fee) + "元，到账"
                        + StubServer.yuan(o.fen - o.fee) + "元）");
                break;
            default:
                if (o.fen > a.balance) {
                    fail(o, "零钱余额不足");
                    return;
                }
                a.balance -= o.fen;
                bill(a, OUT, o.fen, o.kind == RED ? "红包" : "转账", o.describe);
                break;
        }
        o.state = o.kind == RED || o.kind == TRANSFER ? SEND : SUCCESS;
        if (o.onPaid != null) o.onPaid.run();
    }

    private static void fail(Order o, String error) {
        o.state = FAIL;
        o.error = error;
    }

    /** Money into or out of small change is written in the account's bills. */
    void bill(StubServer.Account account, int chargeType, long fen, String flowType, String describe) {
        Bill b = new Bill();
        b.id = String.valueOf(nextBill++);
        b.account = account;
        b.chargeType = chargeType;
        b.fen = fen;
        b.flowType = flowType;
        b.describe = describe;
        b.time = server.now();
        bills.add(b);
    }

    /** Money back into small change (a red packet's rest, a transfer not taken), with its bill. */
    void refund(StubServer.Account account, long fen, String describe) {
        account.balance += fen;
        bill(account, IN, fen, "退款", describe);
    }

    /** Money received into small change, with its bill. */
    void receive(StubServer.Account account, long fen, String flowType, String describe) {
        account.balance += fen;
        bill(account, IN, fen, flowType, describe);
    }

    private static String orderStatus(Order o) {
        return o.state;
    }

    /** QueryBackBean.status: success, pending (unpaid), fail. */
    private static String status(Order o) {
        if (FAIL.equals(o.state)) return "fail";
        return INIT.equals(o.state) ? "pending" : "success";
    }

    static String walletId(StubServer.Account account) {
        return "W" + account.id;
    }

    /** The withdrawal fee: FEE_PERCENT of the amount (to the fen, rounded up) plus FEE_FIXED yuan. */
    static long fee(long fen) {
        java.math.BigDecimal percent = new java.math.BigDecimal(FEE_PERCENT);
        long part = java.math.BigDecimal.valueOf(fen).multiply(percent).movePointLeft(2)
                .setScale(0, java.math.RoundingMode.CEILING).longValue();
        return part + new java.math.BigDecimal(FEE_FIXED).movePointRight(2).longValue();
    }

    private static boolean sameDay(long a, long b) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return day.format(a).equals(day.format(b));
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A mainland resident ID number: 17 digits and a check digit (0-9 or X) by GB 11643's weights,
     * with a real birth date that is not in the future.
     */
    boolean validIdCard(String id) {
        if (!id.matches("[1-9]\\d{16}[0-9X]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(format.parse(id.substring(6, 14)));
            return birth.get(Calendar.YEAR) >= 1900 && birth.getTimeInMillis() <= server.now();
        } catch (ParseException e) {
            return false;
        }
    }

    /** "张三丰" as "*三丰": the family name hidden. */
    static String maskName(String name) {
        return name == null || name.isEmpty() ? "" : "*" + name.substring(1);
    }

    /** An ID number with only its first and last characters shown. */
    static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() < 2) return "";
        StringBuilder masked = new StringBuilder().append(idCard.charAt(0));
        for (int i = 1; i < idCard.length() - 1; i++) masked.append('*');
        return masked.append(idCard.charAt(idCard.length() - 1)).toString();
    }

    /** The unpaid orders of an account, oldest first (for StubServer.openOrders). */
    List<String> openOrders(StubServer.Account account) {
        List<String> open = new ArrayList<>();
        for (Order o : orders.values()) {
            close(o);
            if (o.account == account && INIT.equals(o.state)) open.add(o.requestId);
        }
        return open;
    }
}
