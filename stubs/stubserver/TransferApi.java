/*
 * Stand-in server, transfers: to a friend in a chat (transferType 0) or to whoever's receive-money
 * QR code was scanned (1). A transfer goes out once its wallet order is paid (WalletApi: out of the
 * payer's small change). One to a friend waits for the friend to take it and goes back to the
 * payer when EXPIRY_HOURS pass first; one by QR code reaches the payee at once.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TransferApi {
    static final int EXPIRY_HOURS = 24;
    static final int PRIVATE = 0, QRCODE = 1;
    /** Unpaid, paid and waiting, taken by the payee, back to the payer. */
    static final int UNPAID = 0, WAITING = 1, RECEIVED = 2, REFUNDED = 3;
    static final long LIMIT_FEN = 5000000;

    static class Transfer {
        String id;
        StubServer.Account payer;
        StubServer.Account payee;
        int transferType;
        long fen;
        int state = UNPAID;
        WalletApi.Order order;
        long sendTime;
        long doneTime;
    }

    private final StubServer server;
    final List<Transfer> transfers = new ArrayList<>();
    private int nextId = 1;

    TransferApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.clockWork.add(this::expire);
        server.route("/api/account/transfer", call -> {
            StubServer.Account payee = server.account(call.string("accountId"));
            if (payee == call.account) throw new StubServer.Failure(40001, "不能给自己转账");
            int type = (int) call.number("transferType", PRIVATE);
            if (type != PRIVATE && type != QRCODE) throw new StubServer.Failure(400, "参数错误: transferType");
            if (type == PRIVATE && (server.friends.relation(call.account, payee) != FriendApi.FRIEND
                    || server.friends.relation(payee, call.account) != FriendApi.FRIEND)) {
                throw new StubServer.Failure(40002, "对方不是您的好友，无法转账");
            }
            long fen = call.fen("amount");
            if (fen < 1) throw new StubServer.Failure(40003, "转账金额不能低于0.01元");
            if (fen > LIMIT_FEN) throw new StubServer.Failure(40004, "单笔转账不能超过" + StubServer.yuan(LIMIT_FEN) + "元");
            Transfer t = new Transfer();
            t.id = String.valueOf(nextId++);
            t.payer = call.account;
            t.payee = payee;
            t.transferType = type;
            t.fen = fen;
            t.order = server.wallet.order(call.account, WalletApi.TRANSFER, fen, () -> paid(t));
            t.order.describe = (type == QRCODE ? "扫码付款-给" : "转账-转给") + payee.nickName;
            transfers.add(t);
            Map<String, Object> bean = server.wallet.backBean(t.order);
            bean.put("amount", StubServer.yuanValue(fen));
            bean.put("id", t.id);
            bean.put("redId", "");
            return bean;
        });
        server.route("/api/account/transferReceive", call -> {
            Transfer t = null;
            for (Transfer x : transfers) if (x.id.equals(call.string("transferId")) && x.state != UNPAID) t = x;
            if (t == null) throw new StubServer.Failure(40005, "转账不存在");
            if (t.payee != call.account) throw new StubServer.Failure(40008, "这笔转账不是转给您的");
            if (t.state == RECEIVED) throw new StubServer.Failure(40006, "您已收款");
            if (t.state == REFUNDED) throw new StubServer.Failure(40007, "转账已过期，已退还给对方");
            receive(t);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", t.id);
            bean.put("redId", "");
            bean.put("amount", StubServer.yuanValue(t.fen));
            bean.put("createDateTime", StubServer.time(t.doneTime));
            bean.put("currency", "CNY");
            bean.put("status", "success");
            bean.put("orderStatus", WalletApi.SUCCESS);
            return bean;
        });
    }

    private void paid(Transfer t) {
        t.state = WAITING;
        t.sendTime = server.now();
        if (t.transferType == QRCODE) receive(t);
    }

    private void receive(Transfer t) {
        t.state = RECEIVED;
        t.doneTime = server.now();
        server.wallet.receive(t.payee, t.fen, "转账",
                (t.transferType == QRCODE ? "二维码收款-来自" : "收到转账-来自") + t.payer.nickName);
    }

    /** Transfers not taken for EXPIRY_HOURS go back to their payers. */
    private void expire() {
        long now = server.now();
        for (Transfer t : transfers) {
            if (t.state != WAITING || now - t.sendTime < EXPIRY_HOURS * 3_600_000L) continue;
            t.state = REFUNDED;
            t.doneTime = now;
            server.wallet.refund(t.payer, t.fen, "转账退款-" + t.payee.nickName + "未在" + EXPIRY_HOURS + "小时内收款");
        }
    }
}
