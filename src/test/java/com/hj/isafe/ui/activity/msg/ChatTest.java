/*
 * Robolectric tests of the chat list and chat screens against the in-process backend and the
 * JMessage client, where messages sent as one member are checked after logging in as the other.
 * Each test logs in with loginAs and opens the department group chat from the department tab, or a
 * single chat through the name and tel extras, then sends text, pictures or voice. Voice goes
 * through RecordingService: press starts it, writes the recorded bytes into its file and backdates
 * its start time by reflection, and where the touch is released decides whether the clip is sent,
 * discarded or refused. Outages, a deleted picture and a signed-out IM client check the toast, the
 * kept text and the closed loading dialog.
 */
package com.hj.isafe.ui.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.hj.isafe.AppTest;
import com.hj.isafe.MainActivity;
import com.hj.isafe.R;
import com.hj.isafe.backend.ChatApi;
import com.hj.isafe.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.jpush.im.android.api.JMessageAdmin;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.content.VoiceContent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTest {

    /** Starts the screen the activity asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The department group chat, from the department tab's entry. */
    private static ClassMessageSoloActivity groupChat(MainActivity main) throws Exception {
        return groupChatScreen(main).get();
    }

    /** The same, as a screen the test can close. */
    private static ActivityController<ClassMessageSoloActivity> groupChatScreen(MainActivity main) throws Exception {
        click(main, R.id.main_tab2);
        // The group entry becomes visible only after the tab has loaded the department, so the
        // click waits for it.
        waitFor(() -> main.findViewById(R.id.home2_class_msg).getVisibility() == View.VISIBLE);
        click(main, R.id.home2_class_msg);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassMessageSoloActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the whole start-up, and the controller is returned so a test can pause, stop
        // and destroy the screen.
        return Robolectric.buildActivity(ClassMessageSoloActivity.class, intent).setup();
    }

    /** A single chat as a member's details screen opens it (UserInfoActivity: "name" and "tel"). */
    private static ClassMessageSoloActivity singleChat(String name, String tel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassMessageSoloActivity.class)
                .putExtra("name", name).putExtra("tel", tel);
        return Robolectric.buildActivity(ClassMessageSoloActivity.class, intent).setup().get();
    }

    private static void send(ClassMessageSoloActivity chat, String text) throws Exception {
        // Rows are counted first, so the wait ends once exactly one new message row has appeared.
        int before = rows(chat);
        type(chat, R.id.im_edit, text);
        click(chat, R.id.im_send);
        waitFor(() -> rows(chat) == before + 1);
    }

    private static int rows(Activity chat) {
        return ((RecyclerView) chat.findViewById(R.id.class_msg_rv)).getAdapter().getItemCount();
    }

    /** A view of the given row of a list, laid out as on screen. */
    private static View view(RecyclerView rv, int position, int id) {
        // RecyclerView binds no rows until laid out, so it is measured 800 px wide and laid out at
        // least 4000 px tall; a row outside that area gives no view holder and a null pointer.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 800, Math.max(rv.getMeasuredHeight(), 4000));
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) view(rv, position, id)).getText().toString();
    }

    private static RecyclerView messages(Activity chat) {
        return chat.findViewById(R.id.class_msg_rv);
    }

    private static void touch(View view, int action, float y) {
        // One touch event at x 10 and the given y with no meta state; the main looper is idled so
        // work posted by the touch runs before the test goes on.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses the record button: RecordingService starts and records for the given time. */
    private static RecordingService press(ClassMessageSoloActivity chat, int millis) throws Exception {
        touch(chat.findViewById(R.id.im_voice_btn), MotionEvent.ACTION_DOWN, 10);
        // The button label changes as soon as the press starts.
        assertEquals("松开 结束", ((TextView) chat.findViewById(R.id.im_voice_btn)).getText().toString());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RecordingService.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        RecordingService service = Robolectric.buildService(RecordingService.class, start).create().startCommand(0, 1).get();
        // MediaRecorder writes nothing here: the test writes what the microphone would have recorded.
        Files.write(new File((String) ReflectionHelpers.getField(service, "mFilePath")).toPath(), "ADTS audio".getBytes());
        // Backdating the start by millis makes the service see that length at release: 3200 ms
        // shows as 3" in the row.
        ReflectionHelpers.setField(service, "mStartingTimeMillis", System.currentTimeMillis() - millis);
        return service;
    }

    @Test
    public void chatListShowsEachChatAndOpeningOneResetsItsUnreadCount() throws Exception {
        MainActivity leader = loginAs(Store.LEADER_TEL);
        // The leader writes once in the group and once to the worker, the two chats the worker's
        // list must show.
        send(groupChat(leader), "明早七点集合");
        send(singleChat("李工", Store.WORKER_TEL), "收到请回复");
        // The worker is in a second group too; its news arrives last and is not listed.
        long project = JMessageAdmin.createGroup("项目部");
        JMessageAdmin.addGroupMember(project, Store.LEADER_TEL);
        JMessageAdmin.addGroupMember(project, Store.WORKER_TEL);
        JMessageClient.sendMessage(JMessageClient.createGroupTextMessage(project, "项目部通知"));

        MainActivity worker = loginAs(Store.WORKER_TEL);
        RecyclerView list = worker.findViewById(R.id.home1_rv2);
        // Two rows though the worker is in three chats, the project group being left out; the
        // single chat comes first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张班长", text(list, 0, R.id.msg_title));
        // The badge shows the first character of a single chat's title, and 群 for a group.
        assertEquals("张", text(list, 0, R.id.msg_num));
        // An unread chat shows a fixed placeholder instead of its text.
        assertEquals("[您有一条未读消息]", text(list, 0, R.id.msg_conent));
        assertEquals("钢筋一班", text(list, 1, R.id.msg_title));
        assertEquals("群", text(list, 1, R.id.msg_num));

        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        ClassMessageSoloActivity chat = next(worker, ClassMessageSoloActivity.class);
        assertEquals("张班长", ((TextView) chat.findViewById(R.id.class_msg_name_tv)).getText().toString());
        assertEquals("收到请回复", text(messages(chat), 0, R.id.im_conent_tv1));
        // Opening the chat clears only its own unread count; the project group and the department
        // group each keep one unread message.
        assertEquals(0, JMessageClient.getSingleConversation(Store.LEADER_TEL, "").getUnReadMsgCnt());
        assertEquals(1, JMessageClient.getGroupConversation(project).getUnReadMsgCnt());
        assertEquals(1, JMessageClient.getGroupConversation(backend.store.dept(backend.store.byTel(Store.WORKER_TEL)).groupId)
                .getUnReadMsgCnt());

        // Switching tabs away and back reloads the list: the opened chat now shows its last text,
        // the group still the placeholder.
        click(worker, R.id.main_tab2);
        click(worker, R.id.main_tab1);
        waitFor(() -> "收到请回复".equals(text(list, 0, R.id.msg_conent)));
        assertEquals("[您有一条未读消息]", text(list, 1, R.id.msg_conent));
    }

    @Test
    public void textReachesTheGroupAndTheOtherMember() throws Exception {
        MainActivity main = loginAs(Store.LEADER_TEL);
        ClassMessageSoloActivity group = groupChat(main);
        assertEquals("钢筋一班", ((TextView) group.findViewById(R.id.class_msg_name_tv)).getText().toString());
        send(group, "明早七点集合");
        // The sender's own messages fill the views ending in 2, received ones those ending in 1,
        // as the worker's rows below show.
        assertEquals("明早七点集合", text(messages(group), 0, R.id.im_conent_tv2));
        // The edit box is cleared after a successful send.
        assertEquals("", ((TextView) group.findViewById(R.id.im_edit)).getText().toString());
        ClassMessageSoloActivity single = singleChat("李工", Store.WORKER_TEL);
        send(single, "收到请回复");
        // The single chat shows only its own message, not the group one sent before.
        assertEquals(1, rows(single));

        MainActivity worker = loginAs(Store.WORKER_TEL);
        ClassMessageSoloActivity seen = groupChat(worker);
        assertEquals(1, rows(seen));
        // A received group message shows its sender's name above the text.
        assertEquals("张班长", text(messages(seen), 0, R.id.im_name));
        assertEquals("明早七点集合", text(messages(seen), 0, R.id.im_conent_tv1));
        // The single message reached the worker's conversation with the leader.
        assertEquals("收到请回复", ((cn.jpush.im.android.api.content.TextContent) JMessageClient
                .getSingleConversation(Store.LEADER_TEL, "").getLatestMessage().getContent()).getText());
    }

    @Test
    public void picturesFromTheCameraAndTheAlbumAreSentAndOpenFullScreen() throws Exception {
        File picture = picture("site.png");
        ClassMessageSoloActivity chat = groupChat(loginAs(Store.WORKER_TEL));
        // The camera, in a fresh chat, writes the picture into the file the dialog named; the compressed copy is sent.
        click(chat, R.id.im_more);
        click(chat, R.id.im_icon_btn);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pop_upload_takephoto_btn).performClick());
        // The camera is started for a result with EXTRA_OUTPUT naming the file to write.
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output uri's path starts with /external/; the rest is read relative to external
        // storage to find that file.
        File photoFile = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // A 120 × 80 JPEG; the copy that is sent is checked below to keep these bounds.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is empty, so the screen must read the file it named itself.
        shadowOf(chat).receiveResult(camera.intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        waitFor(() -> rows(chat) == 1);

        click(chat, R.id.im_more);
        click(chat, R.id.im_icon_btn);
        pickFromAlbum(chat);
        waitFor(() -> rows(chat) == 2);
        // The second row is the album picture, shown in the sender's picture view.
        ImageView shown = (ImageView) view(messages(chat), 1, R.id.im_conent_iv2);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertTrue(shown.performClick());
        PhotoActivity photo = next(chat, PhotoActivity.class);
        // The full-screen viewer gets the album file's path in the imgUrl extra.
        assertEquals(picture.getAbsolutePath(), photo.getIntent().getStringExtra("imgUrl"));
        waitFor(() -> ((ImageView) photo.findViewById(R.id.photo_iv)).getDrawable() != null);

        ClassMessageSoloActivity leader = groupChat(loginAs(Store.LEADER_TEL));
        assertEquals(2, rows(leader));
        assertEquals(View.VISIBLE, view(messages(leader), 0, R.id.im_conent_iv1).getVisibility());
        // Messages come in sending order: the camera picture first, then the album picture.
        java.util.List<cn.jpush.im.android.api.model.Message> received = JMessageClient.getGroupConversation(
                backend.store.dept(backend.store.byTel(Store.LEADER_TEL)).groupId).getAllMessage();
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height, without decoding the pixels.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(((ImageContent) received.get(0).getContent()).getImg_link(), size);
        assertEquals(120, size.outWidth);
        assertEquals(80, size.outHeight);
        // The album picture is sent from its own path, not as a copy.
        assertEquals(picture.getAbsolutePath(), ((ImageContent) received.get(1).getContent()).getImg_link());
    }

    @Test
    public void voiceIsRecordedSentPushedAndPlayed() throws Exception {
        ClassMessageSoloActivity chat = groupChat(loginAs(Store.WORKER_TEL));
        click(chat, R.id.im_voice);
        // Voice mode shows the record button.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.im_voice_btn).getVisibility());
        RecordingService service = press(chat, 3200);
        File recorded = new File((String) ReflectionHelpers.getField(service, "mFilePath"));
        // Released at y 20, on the button, so the clip is sent.
        touch(chat.findViewById(R.id.im_voice_btn), MotionEvent.ACTION_UP, 20);
        waitFor(() -> rows(chat) == 1);
        // The sender's row puts the length before the label; the receiver's row below puts it
        // after.
        assertEquals("3\" 语音消息", text(messages(chat), 0, R.id.im_conent_av2));
        assertEquals("按住 说话", ((TextView) chat.findViewById(R.id.im_voice_btn)).getText().toString());

        // The upload runs apart from the message: one push with the sender's id, and the object
        // store holds the recorded bytes under im/ plus the push's filename.
        waitFor(() -> backend.chat.voices.size() == 1);
        ChatApi.VoicePush push = backend.chat.voices.get(0);
        assertEquals(backend.store.byTel(Store.WORKER_TEL).id, push.userId);
        assertArrayEquals(Files.readAllBytes(recorded.toPath()), backend.store.objects.get("im/" + push.filename));

        ClassMessageSoloActivity leader = groupChat(loginAs(Store.LEADER_TEL));
        assertEquals("语音消息 3\"", text(messages(leader), 0, R.id.im_conent_av1));
        VoiceContent voice = (VoiceContent) JMessageClient.getGroupConversation(
                backend.store.dept(backend.store.byTel(Store.LEADER_TEL)).groupId).getLatestMessage().getContent();
        assertEquals(recorded.getAbsolutePath(), voice.getLocalPath());
        // ShadowMediaPlayer needs media info for the data source, here a 3200 ms length with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(voice.getLocalPath())), new ShadowMediaPlayer.MediaInfo(3200, 0));
        assertTrue(view(messages(leader), 0, R.id.im_conent_av1).performClick());
        // The adapter's player is private, so it is read by reflection to check playback.
        SimpleExoPlayer player = ReflectionHelpers.getField(messages(leader).getAdapter(), "player");
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void aChatShowsOnlyItsOwnMessagesAndAFailedSendKeepsTheText() throws Exception {
        loginAs(Store.LEADER_TEL);
        ClassMessageSoloActivity chat = singleChat("李工", Store.WORKER_TEL);
        send(chat, "收到请回复");
        // The worker answers in this chat, then writes to the department group.
        UserInfo worker = new UserInfo(Store.WORKER_TEL);
        long group = backend.store.dept(backend.store.byTel(Store.WORKER_TEL)).groupId;
        // The worker answers in the single chat and writes to the group; only the answer belongs
        // in this chat.
        JMessageClient.sendMessage(new Message(worker, ConversationType.single, Store.LEADER_TEL, new TextContent("收到")));
        JMessageClient.sendMessage(new Message(worker, ConversationType.group, "" + group, new TextContent("明天下雨")));
        // Idling runs the receive handlers before the rows are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, rows(chat));
        assertEquals("收到", text(messages(chat), 1, R.id.im_conent_tv1));

        // Signed out of the IM service (the account was opened on another phone), the text is not sent.
        JMessageClient.logout();
        type(chat, R.id.im_edit, "几点到");
        click(chat, R.id.im_send);
        // The failed send adds no row and leaves the typed text in the box.
        waitForToast("请求失败");
        assertEquals(2, rows(chat));
        assertEquals("几点到", ((TextView) chat.findViewById(R.id.im_edit)).getText().toString());
    }

    @Test
    public void aPictureThatCannotBeOpenedLeavesNoLoadingDialog() throws Exception {
        File picture = picture("site.png");
        ClassMessageSoloActivity chat = groupChat(loginAs(Store.WORKER_TEL));
        click(chat, R.id.im_more);
        click(chat, R.id.im_icon_btn);
        // The picture is deleted while the album shows it.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pop_upload_album_btn).performClick());
        // Idling lets the dialog's click start the album request.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        // The album is built from the requested intent so its real result can be passed back.
        Activity album = Robolectric.buildActivity(com.bilibili.boxing_impl.ui.BoxingActivity.class, request.intent).setup().get();
        assertTrue(picture.delete());
        ((android.widget.ListView) album.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // The album's own result code and intent are handed back to the chat.
        shadowOf(chat).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("文件加载失败", ShadowToast.getTextOfLatestToast());
        // The loading dialog is a private field, read by reflection to check that the failure
        // closed it.
        assertFalse(((android.app.Dialog) ReflectionHelpers.getField(chat, "loadingDialog")).isShowing());
        assertEquals(0, rows(chat));
    }

    @Test
    public void groupVoiceSurvivesAnErrorStatusOfTheUploadAndStopsWithTheChat() throws Exception {
        // The upload credentials path fails with 500, so the voice upload cannot run.
        backend.outage("/oss/sts", 500);
        ActivityController<ClassMessageSoloActivity> screen = groupChatScreen(loginAs(Store.WORKER_TEL));
        ClassMessageSoloActivity chat = screen.get();
        click(chat, R.id.im_voice);
        RecordingService service = press(chat, 3200);
        File recorded = new File((String) ReflectionHelpers.getField(service, "mFilePath"));
        touch(chat.findViewById(R.id.im_voice_btn), MotionEvent.ACTION_UP, 20);
        waitForToast("请求失败");
        // The message is still listed though the upload failed, and no push reaches the backend.
        waitFor(() -> rows(chat) == 1);
        assertTrue(backend.chat.voices.isEmpty());

        // Closing the chat stops the voice it plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(recorded.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(3200, 0));
        assertTrue(view(messages(chat), 0, R.id.im_conent_av2).performClick());
        SimpleExoPlayer player = ReflectionHelpers.getField(messages(chat).getAdapter(), "player");
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        // Destroying the screen must return the player to idle.
        screen.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void voiceSlidAwayIsDiscardedAndTooShortIsRefused() throws Exception {
        ClassMessageSoloActivity chat = groupChat(loginAs(Store.WORKER_TEL));
        click(chat, R.id.im_voice);
        RecordingService service = press(chat, 3000);
        File recorded = new File((String) ReflectionHelpers.getField(service, "mFilePath"));
        // Sliding up to y -180 switches the label to the cancel hint while still recording.
        touch(chat.findViewById(R.id.im_voice_btn), MotionEvent.ACTION_MOVE, -180);
        assertEquals("向上滑动 结束录制", ((TextView) chat.findViewById(R.id.im_voice_btn)).getText().toString());
        // Released further up at y -300: the clip is discarded and its file deleted.
        touch(chat.findViewById(R.id.im_voice_btn), MotionEvent.ACTION_UP, -300);
        assertFalse(recorded.exists());

        // A new press within a second of the last one is ignored.
        Thread.sleep(1000);
        // 400 ms is refused as too short, and its file is deleted too.
        service = press(chat, 400);
        recorded = new File((String) ReflectionHelpers.getField(service, "mFilePath"));
        touch(chat.findViewById(R.id.im_voice_btn), MotionEvent.ACTION_UP, 20);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertFalse(recorded.exists());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows(chat));
        // No group conversation exists at all, since nothing was ever sent.
        assertNull(JMessageClient.getGroupConversation(backend.store.dept(backend.store.byTel(Store.WORKER_TEL)).groupId));
        assertTrue(backend.chat.voices.isEmpty());
    }

    @Test
    public void classMessagesAndSystemMessagesOpenFromTheDrawer() throws Exception {
        MainActivity main = loginAs(Store.WORKER_TEL);
        click(main, R.id.menu_class_msg);
        ClassMessageActivity classMsg = next(main, ClassMessageActivity.class);
        click(classMsg, R.id.im_send);
        // An empty send is refused with a toast before anything is sent.
        assertEquals("没有内容无法发送", ShadowToast.getTextOfLatestToast());
        type(classMsg, R.id.im_edit, "今天几点收工");
        click(classMsg, R.id.im_send);
        // Back finishes the screen.
        click(classMsg, R.id.back);
        assertTrue(classMsg.isFinishing());

        click(main, R.id.menu_xitong);
        MessageXiTongActivity xitong = next(main, MessageXiTongActivity.class);
        // With no system messages the screen shows its empty text.
        assertTrue(shadowOf(xitong.getWindow().getDecorView()).innerText().contains("暂无系统消息"));
    }
}
