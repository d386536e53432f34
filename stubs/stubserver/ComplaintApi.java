/*
 * Stand-in server, complaints: the reasons to choose from (type 1 against a user, type 2 against a
 * group, as ComplainReasonListActivity asks for them), the complaint notice, and the complaints
 * made (complaintType 0 a user, 1 a group), kept with their pictures.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ComplaintApi {
    static class Reason {
        final String id;
        final int type;
        final String reason;
        final int sort;

        Reason(String id, int type, String reason, int sort) {
            this.id = id;
            this.type = type;
            this.reason = reason;
            this.sort = sort;
        }
    }

    static class Complaint {
        String id;
        StubServer.Account by;
        int complaintType;
        Reason reason;
        String content;
        String beComplaintId;
        List<String> pics = new ArrayList<>();
        long time = System.currentTimeMillis();
    }

    private final StubServer server;
    final List<Reason> reasons = new ArrayList<>();
    final List<Complaint> complaints = new ArrayList<>();

    ComplaintApi(StubServer server) {
        this.server = server;
        String[] user = {"发布色情、违法信息", "存在欺诈骗钱行为", "冒充他人", "发布垃圾广告、营销信息",
                "骚扰、辱骂他人", "侵犯未成年人权益", "其他"};
        String[] group = {"群成员存在赌博行为", "群成员存在欺诈骗钱行为", "群内发布色情、违法信息",
                "群内发布垃圾广告、营销信息", "侵犯未成年人权益", "其他"};
        for (int i = 0; i < user.length; i++) reasons.add(new Reason(String.valueOf(101 + i), 1, user[i], i + 1));
        for (int i = 0; i < group.length; i++) reasons.add(new Reason(String.valueOf(201 + i), 2, group[i], i + 1));
    }

    void register() {
        server.route("/pub/base/complaintReasonList", call -> {
            int type = (int) call.number("type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Reason r : reasons) {
                if (r.type != type) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", r.id);
                bean.put("reason", r.reason);
                bean.put("sort", String.valueOf(r.sort));
                list.add(bean);
            }
            return StubServer.page(list, call);
        });
        server.route("/pub/base/complaints", call -> "<p>投诉须知</p>"
                + "<p>1. 请如实选择投诉原因并描述经过，恶意投诉将被追究责任。</p>"
                + "<p>2. 可上传聊天截图等证据，最多9张，证据越充分处理越快。</p>"
                + "<p>3. 我们会在3个工作日内核实处理，处理结果将通过系统消息通知您。</p>");
        server.route("/api/account/complaint", call -> {
            Complaint c = new Complaint();
            c.by = call.account;
            c.complaintType = (int) call.number("complaintType", 0);
            int reasonType = c.complaintType == 0 ? 1 : 2;
            for (Reason r : reasons) if (r.id.equals(call.string("complaintReasonId")) && r.type == reasonType) c.reason = r;
            if (c.reason == null) throw new StubServer.Failure(4001, "请选择投诉原因");
            c.beComplaintId = call.string("beComplaintId");
            boolean known = c.complaintType == 0 ? server.accountById(c.beComplaintId) != null
                    : server.groups.group(c.beComplaintId) != null;
            if (!known) throw new StubServer.Failure(4002, "投诉对象不存在");
            c.content = call.string("complaintContent") == null ? "" : call.string("complaintContent");
            c.pics = call.strings("pics");
            c.id = String.valueOf(complaints.size() + 1);
            complaints.add(c);
            return c.id;
        });
    }
}
