package com.ixtevo.post.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.common.event.bus.EventBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.FileDirManager;
import com.ixnetor.common.util.ResourceUtils;
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent;
import com.ixtevo.entity.moments.PostDynamicsBean;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.notification.app.AppNotificationBottomBannerDialog;
import com.ixtevo.post.R;
import com.ixtevo.post.presenter.PostDynamicsPresenter;
import com.live.xingchat.AppTestBase;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.ui.biz.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class PostDynamicsFragmentTest extends AppTestBase {
    private MainActivity activity;
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(OnMomentStateChangeEvent e) {
        events.add(e);
    }

    private PostDynamicsFragment open(String phone) throws Exception {
        if (activity == null) {
            login(phone);
            activity = launch(MainActivity.ACTION_MAIN);
        }
        activity.startFragment(new FragmentIntent(PostDynamicsFragment.class));
        return (PostDynamicsFragment) activity.getTopFragment();
    }

    private static TextView view(PostDynamicsFragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(PostDynamicsFragment f, int id) {
        return view(f, id).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    /** Taps the button and answers the system picker with data. */
    private void pick(PostDynamicsFragment f, int button, Intent data) {
        view(f, button).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    private static File file(String name, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), content.getBytes());
        return f;
    }

    private static Uri image(String name, int w, int h) throws Exception {
        File f = file(name, "");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void openingShowsPricesAndPlace() throws Exception {
        PostDynamicsFragment f = open("13800000001");
        LinearLayout prices = f.getView().findViewById(R.id.ll_prices);
        waitFor(() -> prices.getChildCount() == 3 && text(f, R.id.tv_place).equals("Taipei"));
        assertEquals("10 coins", ((TextView) prices.getChildAt(1)).getText().toString());
        assertNull(view(f, R.id.tv_place).getHint());
        server.stop();
        PostDynamicsFragment g = open(null);
        waitFor(() -> view(g, R.id.tv_place).getHint() != null);
        assertEquals("", text(g, R.id.tv_place));
    }

    @Test
    public void choosingAPrice() throws Exception {
        PostDynamicsFragment f = open("13800000001");
        LinearLayout prices = f.getView().findViewById(R.id.ll_prices);
        waitFor(() -> prices.getChildCount() == 3);
        prices.getChildAt(0).performClick();
        waitFor(() -> text(f, R.id.tv_price).equals("Free"));
        prices.getChildAt(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("price needs VIP", dialogText());
        vip.findViewById(R.id.dialog_right).performClick();
        assertFalse(vip.isShowing());
        assertTrue(activity.getTopFragment() instanceof VipFragment);
        activity.onBackPressed();
        prices.getChildAt(2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != vip);
        assertEquals(ResourceUtils.getString(R.string.online_level_lack), dialogText());
        assertEquals("Free", text(f, R.id.tv_price));
        AccountManager.getInstance().save("10001", "stale");
        prices.getChildAt(0).performClick();
        waitFor(() -> "login expired".equals(ShadowToast.getTextOfLatestToast()));
        server.stop();
        prices.getChildAt(0).performClick();
        waitFor(() -> ResourceUtils.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishing() throws Exception {
        PostDynamicsFragment f = open("13800000001");
        TextView content = view(f, R.id.et_content), post = view(f, R.id.btn_post);
        post.performClick();
        waitFor(() -> "發佈失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(f.getBean().getText());
        content.setText("a badword");
        post.performClick();
        waitFor(() -> "sensitive word: badword".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(f.getBean().getText());
        EventBus.get().register(this);
        content.setText("hello");
        post.performClick();
        waitFor(() -> activity.getTopFragment() != f);
        assertEquals(ResourceUtils.getString(R.string.post_moment_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.last("/moment/post").get("postContent").contains("hello"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        EventBus.get().unregister(this);
        assertEquals(1, events.size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppNotificationBottomBannerDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppNotificationBottomBannerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        PostDynamicsFragment g = open(null);
        server.stop();
        view(g, R.id.et_content).setText("kept");
        view(g, R.id.btn_post).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("發佈失败", ShadowToast.getTextOfLatestToast());
        assertEquals("kept", g.getBean().getText());
    }

    @Test
    public void photosUploadInOneBatch() throws Exception {
        PostDynamicsFragment f = open("13800000001");
        File bad = file("bad.jpg", "not an image");
        ClipData clip = ClipData.newRawUri("", image("a.png", 40, 30));
        clip.addItem(new ClipData.Item(image("b.png", 20, 10)));
        clip.addItem(new ClipData.Item(Uri.fromFile(bad)));
        Intent data = new Intent();
        data.setClipData(clip);
        pick(f, R.id.btn_photo, data);
        waitFor(() -> f.getBean().getPhotos() != null);
        assertEquals(3, server.count("/file/upload"));
        int area = 0;
        for (PostDynamicsBean.Photo p : f.getBean().getPhotos()) {
            area += p.getWidth() * p.getHeight();
            if (p.getWidth() <= 0) {
                assertEquals("not an image", new String(HttpRequest.send(p.getUrl(), null, null)));
            }
        }
        assertEquals(40 * 30 + 20 * 10 + 1, area);
    }

    @Test
    public void videoUpload() throws Exception {
        PostDynamicsFragment f = open("13800000001");
        String temp = FileDirManager.INSTANCE.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA) + "/tempCoverVideo.mp4";
        ShadowMediaMetadataRetriever.addFrame(temp, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pick(f, R.id.btn_video, new Intent().setData(Uri.fromFile(file("clip.mp4", "video-bytes"))));
        waitFor(() -> f.getBean().getVideo() != null);
        PostDynamicsBean.Video v = f.getBean().getVideo();
        assertEquals(11L, (long) v.getSize());
        assertEquals("video-bytes", new String(HttpRequest.send(v.getUrl(), null, null)));
        assertTrue(HttpRequest.send(v.getThumbUrl(), null, null).length > 0);

        pick(f, R.id.btn_video, new Intent().setData(Uri.fromFile(new File("/none.mp4"))));
        waitFor(() -> ResourceUtils.getString(R.string.video_copress_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Field field = BaseFragment.class.getDeclaredField("presenter");
        field.setAccessible(true);
        PostDynamicsPresenter presenter = (PostDynamicsPresenter) field.get(f);
        int[] calls = new int[2];
        presenter.upLoadVideo(f, temp, false, false, (size, url, thumb) -> { calls[0]++; return Unit.INSTANCE; });
        presenter.upLoadVideo(f, temp, false, false, (size, url, thumb) -> { calls[1]++; return Unit.INSTANCE; });
        waitFor(() -> calls[1] == 1);
        assertEquals(0, calls[0]);
    }
}
