/*
 * Drives the post-moment screen end to end. It covers the price list and place loaded on open,
 * choosing a price under VIP and level limits, publishing with sensitive-word and network
 * failures, and photo and video uploads. open logs in and launches the main activity once per
 * test, then pushes a fresh fragment on each call, so later opens reuse the same activity. The
 * helpers read views from whichever fragment is on top and compare the latest toast or dialog.
 * file writes real PNG or text files that the upload path reads back.
 */
package com.ixtevo.post.fragment;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.*;

import com.allen.fragmentstack.FragmentIntent;
import com.common.event.bus.EventBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.util.ResourceUtils;
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent;
import com.ixtevo.http.connection.HttpRequest;
import com.ixtevo.notification.app.AppNotificationBottomBannerDialog;
import com.ixtevo.post.R;
import com.ixtevo.post.presenter.PostDynamicsPresenter;
import com.live.xingchat.AppTestBase;
import com.live.xingchat.helper.AccountManager;
import com.live.xingchat.ui.biz.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

import kotlin.Unit;

public class PostDynamicsFragmentTest extends AppTestBase {
    private MainActivity activity;
    /**
     * Counts the moment state events received while this test is registered on the bus.
     */
    private int events;

    @Subscribe
    public void onEvent(OnMomentStateChangeEvent e) { events++; }

    private PostDynamicsFragment open() throws Exception {
        // The activity field doubles as the logged-in flag, so only the first call logs in and
        // launches.
        if (activity == null) {
            login("13800000001");
            activity = launch(MainActivity.ACTION_MAIN);
        }
        activity.startFragment(new FragmentIntent(PostDynamicsFragment.class));
        return (PostDynamicsFragment) activity.getTopFragment();
    }

    private TextView view(int id) { return activity.getTopFragment().getView().findViewById(id); }
    private String text(int id) { return view(id).getText().toString(); }
    private static Dialog dialog() { return ShadowDialog.getLatestDialog(); }
    private static String dialogText() { return ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString(); }
    /**
     * A resource id is turned into its string before comparing, so callers can pass either an id
     * or literal text.
     */
    private static boolean toasted(Object t) { return (t instanceof Integer ? ResourceUtils.getString((Integer) t) : t).equals(ShadowToast.getTextOfLatestToast()); }

    /**
     * Clicks the picker button, then delivers data as an OK result to the activity it started; the
     * button must start an activity, or there is no intent to answer.
     */
    private void pick(int button, Intent data) {
        view(button).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    private static Uri file(String name, String text, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        f.getParentFile().mkdirs();
        try (var out = new FileOutputStream(f)) {
            // A positive width writes a w by h PNG; otherwise the text bytes are written, giving a
            // file that does not decode as an image.
            if (w > 0) Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(text.getBytes());
        }
        return Uri.fromFile(f);
    }

    /**
     * Downloads an uploaded URL so the stored bytes can be compared with what was picked.
     */
    private static String get(String url) throws IOException { return new String(HttpRequest.send(url, null, null)); }

    @Test
    public void openingShowsPricesAndPlace() throws Exception {
        LinearLayout prices = open().getView().findViewById(R.id.ll_prices);
        waitFor(() -> prices.getChildCount() == 3 && text(R.id.tv_place).equals("Taipei"));
        // A loaded place leaves no hint; the second open below, with the server stopped, shows the
        // hint instead.
        assertNull(view(R.id.tv_place).getHint());
        server.stop();
        open();
        waitFor(() -> view(R.id.tv_place).getHint() != null);
    }

    @Test
    public void choosingAPrice() throws Exception {
        LinearLayout prices = open().getView().findViewById(R.id.ll_prices);
        waitFor(() -> prices.getChildCount() == 3);
        // Child 0 is free, while child 1 needs VIP and child 2 a higher online level, and each of
        // those is refused with a dialog.
        prices.getChildAt(0).performClick();
        waitFor(() -> text(R.id.tv_price).equals("Free"));
        prices.getChildAt(1).performClick();
        waitFor(() -> dialog() != null);
        Dialog vip = dialog();
        assertEquals("price needs VIP", dialogText());
        // The right button closes the dialog and opens the VIP page; pressing back returns to the
        // price list for the next click.
        vip.findViewById(R.id.dialog_right).performClick();
        assertFalse(vip.isShowing());
        assertTrue(activity.getTopFragment() instanceof VipFragment);
        activity.onBackPressed();
        prices.getChildAt(2).performClick();
        // Waiting for a different dialog object is how the level dialog is told apart from the VIP
        // one.
        waitFor(() -> dialog() != vip);
        assertEquals(ResourceUtils.getString(R.string.online_level_lack), dialogText());
        // A stale token makes the price request fail with a login-expired toast, and with the
        // server down the toast is the network error.
        AccountManager.getInstance().save("10001", "stale");
        prices.getChildAt(0).performClick();
        waitFor(() -> toasted("login expired"));
        server.stop();
        prices.getChildAt(0).performClick();
        waitFor(() -> toasted(R.string.net_error));
    }

    @Test
    public void publishing() throws Exception {
        var f = open();
        TextView content = view(R.id.et_content), post = view(R.id.btn_post);
        // Empty content fails before posting and sets no text on the bean; a server-rejected
        // sensitive word leaves the bean the same way.
        post.performClick();
        waitFor(() -> toasted("發佈失败"));
        assertNull(f.getBean().getText());
        content.setText("a badword");
        post.performClick();
        waitFor(() -> toasted("sensitive word: badword"));
        assertNull(f.getBean().getText());
        // Registering only here means events counts just the successful post below.
        EventBus.get().register(this);
        content.setText("hello");
        post.performClick();
        waitFor(() -> activity.getTopFragment() != f);
        assertTrue(toasted(R.string.post_moment_success));
        assertTrue(server.last("/moment/post").get("postContent").contains("hello"));
        // The banner dialog is not shown right after posting; it appears only after the main
        // looper runs 300 ms more.
        assertFalse(dialog() instanceof AppNotificationBottomBannerDialog);
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        EventBus.get().unregister(this);
        assertEquals(1, events);
        assertTrue(dialog() instanceof AppNotificationBottomBannerDialog && dialog().isShowing());
        var g = open();
        // On a second open with the server stopped, the loading dialog closes on failure and the
        // bean keeps the typed text.
        server.stop();
        view(R.id.et_content).setText("kept");
        view(R.id.btn_post).performClick();
        Dialog loading = dialog();
        waitFor(() -> !loading.isShowing());
        assertTrue(toasted("發佈失败"));
        assertEquals("kept", g.getBean().getText());
    }

    @Test
    public void photosUploadInOneBatch() throws Exception {
        // Disallowing invalid image data makes the text file fail to decode as a bitmap, so the
        // non-image path is exercised.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        var f = open();
        var clip = ClipData.newRawUri("", file("a.png", null, 40, 30));
        clip.addItem(new ClipData.Item(file("b.png", null, 20, 10)));
        clip.addItem(new ClipData.Item(file("bad.jpg", "not an image", 0, 0)));
        var data = new Intent();
        data.setClipData(clip);
        pick(R.id.btn_photo, data);
        waitFor(() -> f.getBean().getPhotos() != null);
        // All three files go up as one batch, including the non-image, which is stored as its raw
        // bytes.
        assertEquals(3, server.count("/file/upload"));
        var photos = new ArrayList<>(f.getBean().getPhotos());
        // Sorting by width puts the non-image first, as its text body confirms, followed by the 20
        // by 10 and then the 40 by 30 PNG.
        photos.sort(Comparator.comparingInt(p -> p.getWidth()));
        assertEquals("not an image", get(photos.get(0).getUrl()));
        assertEquals(10, photos.get(1).getHeight());
        assertEquals(30, photos.get(2).getHeight());
        // a later pick, two same-named images: only they upload, and they add to the photos
        clip = ClipData.newRawUri("", file("x/c.png", null, 60, 50));
        clip.addItem(new ClipData.Item(file("y/c.png", null, 80, 70)));
        data.setClipData(clip);
        pick(R.id.btn_photo, data);
        // Two files both named c.png in different folders must both upload: the count reaches 5,
        // two more than the first batch, and the photo list grows to 5 rather than being replaced.
        waitFor(() -> server.count("/file/upload") == 5 && f.getBean().getPhotos().size() == 5);
        // Idling again shows that no further upload follows.
        idle();
        assertEquals(5, server.count("/file/upload"));
        photos = new ArrayList<>(f.getBean().getPhotos());
        photos.sort(Comparator.comparingInt(p -> p.getWidth()));
        assertEquals(50, photos.get(3).getHeight());
        assertEquals(70, photos.get(4).getHeight());
    }

    @Test
    public void videoUpload() throws Exception {
        var f = open();
        var temp = RuntimeEnvironment.getApplication().getExternalFilesDir("video") + "/tempCoverVideo.mp4";
        // Registering a frame for the temp path lets the metadata retriever return a bitmap there,
        // which the thumbnail check below depends on.
        ShadowMediaMetadataRetriever.addFrame(temp, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        pick(R.id.btn_video, new Intent().setData(file("clip.mp4", "video-bytes", 0, 0)));
        waitFor(() -> f.getBean().getVideo() != null);
        var v = f.getBean().getVideo();
        // The size is the 11 bytes of the text video-bytes.
        assertEquals(11L, (long) v.getSize());
        assertEquals("video-bytes", get(v.getUrl()));
        assertFalse(get(v.getThumbUrl()).isEmpty());
        // A URI to a missing file fails the compress step: the failure toast shows and the loading
        // dialog closes.
        pick(R.id.btn_video, new Intent().setData(Uri.fromFile(new File("/none.mp4"))));
        waitFor(() -> toasted(R.string.video_copress_fail));
        assertFalse(dialog().isShowing());
        // The presenter field is declared on the fragment's superclass, so reflection looks it up
        // there.
        var field = f.getClass().getSuperclass().getDeclaredField("presenter");
        field.setAccessible(true);
        var presenter = (PostDynamicsPresenter) field.get(f);
        int[] calls = new int[2];
        // Two uploads of the same file are started back to back, and only the second callback ever
        // runs, so a newer call replaces the pending one.
        presenter.upLoadVideo(f, temp, false, false, (s, u, t) -> { calls[0]++; return Unit.INSTANCE; });
        presenter.upLoadVideo(f, temp, false, false, (s, u, t) -> { calls[1]++; return Unit.INSTANCE; });
        waitFor(() -> calls[1] == 1);
        assertEquals(0, calls[0]);
    }
}
