/*
 * Builds and shows a horizontal row of actions above a long-pressed chat message. show stores the
 * message and creates the popup and its adapter on first use, then reuses them. It rebuilds the
 * action list from the message type and the recall rule, gives each entry a left, middle or right
 * background by position, and places the popup above the anchor view. A tap dismisses the popup
 * and sends the tapped entry's id to the matching OnPopWindowClickListener callback with the
 * stored message. The click handler exists only after show, so it always reads the list and
 * message that show set.
 */
package com.pelvilin.module_im.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvilin.app.uiframework.dividers.DividerUtils;
import com.pelvilin.app.uiframework.util.DensityUtils;
import com.pelvilin.app.uiframework.util.DisplayUtil;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.entity.ItemModel;
import com.pelvilin.module_im.dialog.adapter.MessageLongListAdapter;
import com.pelvilin.module_im.enums.ChatMsgType;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表长按弹框
 */
public class MessageLongClickWindow {

    /**
     * Action ids. Each one is also the index of its label in mTexts, so the values must stay 0
     * through 6 in that array's order.
     */
    private static final int COPY = 0;

    private static final int FORWARD = 1;

    private static final int RECALL = 2;

    private static final int DELETE = 3;

    private static final int MULTI_CHOOSE = 4;

    private static final int FAVOUR = 5;

    private static final int ENCRYPTALBUM = 6;

    /**
     * Background ids that index mResIds, in this order: left half circle, plain, right half
     * circle, full circle.
     */
    private static final int BG_LEFT = 0;

    private static final int BG_CENTER = 1;
    private static final int BG_RIGHT = 2;
    private static final int BG_CIRCLE = 3;
    private final Context context;
    /**
     * Created on the first show and reused by later ones, along with adapter.
     */
    private PopupWindow popupWindow;
    private MessageLongListAdapter adapter;
    /**
     * Replaced by a new list on every show. The click handler looks up tapped positions in it.
     */
    private List<ItemModel> itemModels;
    private String messageId;
    private int[] mResIds = {R.drawable.btn_blue_fill_background_left_half_circle_selector,
            R.drawable.btn_blue_fill_background_selector,
            R.drawable.btn_blue_fill_background_right_half_circle_selector,
            R.drawable.btn_blue_fill_background_circle_selector};

    private int[] mTexts = {R.string.copy, R.string.forward, R.string.recall, R.string.delete,
            R.string.multi_choose, R.string.favour, R.string.encrypt_album};

    /**
     * Message from the latest show. Every callback receives it or a value taken from it.
     */
    private ChatMsgItemViewModel selectMessage;
    private OnPopWindowClickListener listener;

    public MessageLongClickWindow(Context context) {
        this.context = context;
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_message_more, null);
        // Height is fixed at 35dp converted to pixels, and show reads it back through getHeight to
        // lift the popup above the anchor. The last argument makes the window focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(context, 35f), true);
        popupWindow.setContentView(view);
        //设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.m_long_click_list);
        recyclerView.addItemDecoration(DividerUtils.getVerDivider(context, R.dimen.px_1, R.color.white));
        adapter = new MessageLongListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes before any callback, whatever the listener does. A null message
                // or a missing listener then leaves the tap with no effect.
                popupWindow.dismiss();
                if (selectMessage == null){
                    return;
                }
                // Switches on the entry's id, not its position, because which actions appear, and
                // in what order, depends on the message type. For example, a voice message from
                // someone else lists only delete at 0 and multi-choose at 1.
                switch (itemModels.get(position).getId()){
                    case COPY:
                        if (listener != null){
                            // Copy passes only the message text, while encrypt album below passes
                            // only the message id.
                            listener.onCopy(selectMessage.getText().get());
                        }
                        break;
                    case FORWARD:
                        if (listener != null){
                            listener.onForward(selectMessage);
                        }
                        break;
                    case RECALL:
                        if (listener != null){
                            listener.onRecall(selectMessage);
                        }
                        break;
                    case DELETE:
                        if (listener != null){
                            listener.onDelete(selectMessage);
                        }
                        break;
                    case MULTI_CHOOSE:
                        if (listener != null){
                            listener.onMultiChoose(selectMessage);
                        }
                        break;
                    case FAVOUR:
                        if (listener != null){
                            listener.onFavour(selectMessage);
                        }
                        break;
                    case ENCRYPTALBUM:
                        if (listener != null){
                            listener.onEncryptAlbum(selectMessage.getMessageId());
                        }
                        break;
                }
            }
        });
    }

    public void show(View view, ChatMsgItemViewModel message) {
        this.selectMessage = message;
        if (popupWindow == null) {
            initPopWindow();
        }
        itemModels = new ArrayList<>();
        // Every listed type adds delete and multi-choose, so its list has at least two entries.
        // Recall is added only when addRecallItem's check passes. A type not listed here leaves
        // the list empty.
        switch ((ChatMsgType) message.getChatType().get()) {
            case TXT:
            {
                //文字
                //转发、复制、收藏、撤回、删除、多重选择
                addForwardItem();
                addCopyItem();
                addFavourItem();
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();

            }
            break;
            case IMG:
            case GIF:
            case VIDEO:
            {
                //转发、收藏、撤回、删除、多重选择
                addForwardItem();
                addFavourItem();
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case VOICE:
            {
                //撤回、删除、多重选择
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case RED_POCKET:
            {
                //撤回、删除、多重选择
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case TRANSFER:
            {
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case ADDRESS:
            {
                addForwardItem();
                //撤回、删除、多重选择
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case CARD:
            {
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case CHAT_RECORD:
            {
                addForwardItem();
                //撤回、删除、多重选择
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
            case THIRD_SHARE:
            {
                addRecallItem(message);
                addDeleteItem();
                addMultiChooseItem();
            }
            break;
        }
        // The first entry gets the left half circle, the last the right, and any between them the
        // plain one, so the row reads as one rounded bar. For example, a text message from someone
        // else gives forward on the left, copy, favour and delete in the middle, and multi-choose
        // on the right.
        for (int i = 0; i < itemModels.size(); i++) {
            if (i == 0){
                itemModels.get(0).setResId(mResIds[BG_LEFT]);
            }else if (i==itemModels.size()-1){
                itemModels.get(i).setResId(mResIds[BG_RIGHT]);
            }else {
                itemModels.get(i).setResId(mResIds[BG_CENTER]);
            }
        }
        adapter.setNewData(itemModels);
        messageId = selectMessage.getMessageId();
        // Holds both screen coordinates of the anchor: x at index 0 and y at index 1.
        int xOff[] = new int[2];
        view.getLocationOnScreen(xOff);
        // Gravity 0 places the window at absolute screen coordinates: left edge aligned with the
        // anchor, bottom 10dp above the anchor's top. For example, with the anchor top at 600px on
        // a density-3 screen, y is 600 - 105 - 30 = 465.
        popupWindow.showAtLocation(view, 0, xOff[0], xOff[1]-popupWindow.getHeight()-DisplayUtil.dpToPixel(context, 10f));

    }

    /**
     * Each add method appends one entry and looks up its label through mTexts with the same
     * constant as its id. The order of the calls in show sets the on-screen order.
     */
    public void addCopyItem(){
        ItemModel item = new ItemModel();
        item.setId(COPY);
        item.setText(context.getString(mTexts[COPY]));
        itemModels.add(item);
    }

    public void addForwardItem(){
        ItemModel item = new ItemModel();
        item.setId(FORWARD);
        item.setText(context.getString(mTexts[FORWARD]));
        itemModels.add(item);
    }

    /**
     * Adds recall only for the user's own message released less than two minutes ago. 2*60*1000 is
     * 120000 ms, so a message sent 119999 ms ago qualifies and one sent 120000 ms ago does not.
     */
    public void addRecallItem(ChatMsgItemViewModel message){
        //是自己发送出去的消息，并且发送时间在2分钟内可以支持撤回
        if (!message.isMineMsg().get() || (System.currentTimeMillis() - message.getReleaseTime()) >= 2*60*1000){
            return;
        }
        ItemModel item = new ItemModel();
        item.setId(RECALL);
        item.setText(context.getString(mTexts[RECALL]));
        itemModels.add(item);
    }

    public void addDeleteItem(){
        ItemModel item = new ItemModel();
        item.setId(DELETE);
        item.setText(context.getString(mTexts[DELETE]));
        itemModels.add(item);
    }

    public void addMultiChooseItem(){
        ItemModel item = new ItemModel();
        item.setId(MULTI_CHOOSE);
        item.setText(context.getString(mTexts[MULTI_CHOOSE]));
        itemModels.add(item);
    }

    public void addFavourItem(){
        ItemModel item = new ItemModel();
        item.setId(FAVOUR);
        item.setText(context.getString(mTexts[FAVOUR]));
        itemModels.add(item);
    }

    public void addEncryptAlbum(){
        ItemModel item = new ItemModel();
        item.setId(ENCRYPTALBUM);
        item.setText(context.getString(mTexts[ENCRYPTALBUM]));
        itemModels.add(item);
    }

    public OnPopWindowClickListener getListener() {
        return listener;
    }

    public void setListener(OnPopWindowClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks fired by the popup. Each runs after the popup has been dismissed.
     */
    public interface OnPopWindowClickListener {

        void onCopy(String text);

        void onForward(ChatMsgItemViewModel itemViewModel);

        void onRecall(ChatMsgItemViewModel itemViewModel);

        void onDelete(ChatMsgItemViewModel itemViewModel);

        void onMultiChoose(ChatMsgItemViewModel itemViewModel);

        void onFavour(ChatMsgItemViewModel itemViewModel);

        void onEncryptAlbum(String messageId);

    }

}
